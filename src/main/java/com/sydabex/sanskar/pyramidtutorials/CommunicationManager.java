package com.sydabex.sanskar.pyramidtutorials;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Base URL of the school web service and the connectivity check made before each request.
 */
public class CommunicationManager {

    public static String finalUrl = System.getProperty("school.url", "http://127.0.0.1:8089/api/");

    private Context context;

    public CommunicationManager(Context context) {
        this.context = context;
    }

    public boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void noNetwork() {
        Toast.makeText(context, context.getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears a module's notification count on the server when the count stored under key is not 0; once the server
     * answers, stores 0 under key and runs cleared.
     */
    public void clearNotificationCount(final String key, String moduleName, final Runnable cleared) {
        final SharedValues sharedValues = SharedValues.getInstance(context);
        if (sharedValues.getIntData(key) == 0) {
            return;
        }
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(finalUrl).create(WebApi.class);
        Call<List<ResponseBean>> listCall = webApi.mobileClearNotificationCount(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.studentId),
                sharedValues.getData(SharedValues.branchId),
                sharedValues.getData(SharedValues.yearId), moduleName);
        listCall.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                if (response.code() == 200) {
                    cleared.run();
                    sharedValues.saveIntData(key, 0);
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    /** Reads the chosen file behind uri as the base64 text that an upload sends. */
    public String encodeFile(Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        inputStream.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
