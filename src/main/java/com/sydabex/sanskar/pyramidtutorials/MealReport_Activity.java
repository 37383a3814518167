/*
 * Fetches the meal calendar for the school and branch stored in SharedValues and shows it as a
 * list. onCreate binds the views and helpers, then starts getMealCalendar only when
 * CommunicationManager reports a connection; offline it calls noNetwork and the list stays empty.
 * The Retrofit request runs asynchronously. Its callback hides the progress dialog, then either
 * fills the list through a SimpleAdapter or reveals the no-record text.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.MealBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Shows the school's meal calendar.
 */
public class MealReport_Activity extends AppCompatActivity {
    ListView mealListView;
    TextView noRecordTextView;
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_report);
        mealListView = (ListView) findViewById(R.id.mealListView);
        noRecordTextView = (TextView) findViewById(R.id.noRecordTextView);
        communicationManager = new CommunicationManager(this);
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = CustomProgressBar.getInstance(this);

        if (communicationManager.isOnline(this)) {
            getMealCalendar();
        } else {
            communicationManager.noNetwork();
        }
    }

    /**
     * The progress dialog is shown before the call is enqueued so that both callback paths can
     * dismiss it. The request is keyed on the stored schoolId and branchId only, not on the
     * student.
     */
    private void getMealCalendar() {
        customProgressBar.showDialog();
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<MealBean>> listCall = webApi.mobileGetMealCalendar(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.branchId));
        listCall.enqueue(new Callback<List<MealBean>>() {
            @Override
            public void onResponse(Call<List<MealBean>> call, Response<List<MealBean>> response) {
                customProgressBar.dismissDialog();
                // A 200 reply with an empty list takes the else branch, the same as any other
                // status code, so the user sees the no-record text in both cases.
                if (response.code() == 200 && response.body().size() > 0) {
                    // Each MealBean becomes one row map. Its keys "title", "date" and "detail"
                    // must match the from-array passed to the adapter below. For example, a bean
                    // whose mealtype is "Lunch" puts "Lunch" into titleTextView.
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (MealBean mealBean : response.body()) {
                        Map<String, String> row = new HashMap<>();
                        row.put("title", mealBean.getMealtype());
                        row.put("date", mealBean.getMealdate());
                        row.put("detail", mealBean.getMenu());
                        rows.add(row);
                    }
                    mealListView.setAdapter(new SimpleAdapter(MealReport_Activity.this, rows, R.layout.list_row_module,
                            new String[]{"title", "date", "detail"}, new int[]{R.id.titleTextView, R.id.dateTextView, R.id.detailTextView}));
                } else {
                    noRecordTextView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<MealBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                // A transport failure also reveals the no-record text, so an error looks the same
                // as an empty calendar; the cause goes only to the log.
                noRecordTextView.setVisibility(View.VISIBLE);
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animations are applied after super.onBackPressed has finished the activity, so
        // they play on the way out.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
