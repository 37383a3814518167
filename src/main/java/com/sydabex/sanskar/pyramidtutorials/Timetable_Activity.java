/*
 * Fetches the time table of the stored student's class for the stored school, branch and year, and
 * lists one row per period. onCreate binds the views and helpers and starts the request only when
 * CommunicationManager reports a connection; offline it calls noNetwork. The Retrofit call runs
 * asynchronously between showing and dismissing the progress dialog. Its callback either maps the
 * beans into SimpleAdapter rows or reveals the no-record text.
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

import models.TimeTableBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Shows the periods of the stored student's class time table.
 */
public class Timetable_Activity extends AppCompatActivity {
    ListView timetableListView;
    TextView noRecordTextView;
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable);
        timetableListView = (ListView) findViewById(R.id.timetableListView);
        noRecordTextView = (TextView) findViewById(R.id.noRecordTextView);
        communicationManager = new CommunicationManager(this);
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = CustomProgressBar.getInstance(this);

        if (communicationManager.isOnline(this)) {
            getTimeTable();
        } else {
            communicationManager.noNetwork();
        }
    }

    private void getTimeTable() {
        customProgressBar.showDialog();
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        // The request sends the school, student, branch and year ids, all read from SharedValues.
        Call<List<TimeTableBean>> listCall = webApi.mobileGetTimeTable(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.studentId),
                sharedValues.getData(SharedValues.branchId),
                sharedValues.getData(SharedValues.yearId));
        listCall.enqueue(new Callback<List<TimeTableBean>>() {
            @Override
            public void onResponse(Call<List<TimeTableBean>> call, Response<List<TimeTableBean>> response) {
                customProgressBar.dismissDialog();
                // A 200 reply with an empty list is treated like an error code and shows the
                // no-record text.
                if (response.code() == 200 && response.body().size() > 0) {
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (TimeTableBean timeTableBean : response.body()) {
                        Map<String, String> row = new HashMap<>();
                        // Builds each row from one bean. The title joins day and period; for
                        // example, day "Monday" and period 3 give "Monday - Period 3". The time
                        // fills the date view, and the detail is the subject name followed by the
                        // teacher name in parentheses.
                        row.put("title", timeTableBean.getDay() + " - Period " + timeTableBean.getPeriod());
                        row.put("date", timeTableBean.getTime());
                        row.put("detail", timeTableBean.getSubjectname() + " (" + timeTableBean.getTeachername() + ")");
                        rows.add(row);
                    }
                    // The key array and the view-id array pair up by position: title with
                    // titleTextView, date with dateTextView, detail with detailTextView.
                    timetableListView.setAdapter(new SimpleAdapter(Timetable_Activity.this, rows, R.layout.list_row_module,
                            new String[]{"title", "date", "detail"}, new int[]{R.id.titleTextView, R.id.dateTextView, R.id.detailTextView}));
                } else {
                    noRecordTextView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<TimeTableBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                // A transport failure also shows the no-record text, so it looks the same as an
                // empty time table; the cause goes only to the log.
                noRecordTextView.setVisibility(View.VISIBLE);
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animations play after the activity has been finished.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
