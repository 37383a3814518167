package com.sydabex.sanskar.pyramidtutorials;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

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
}
