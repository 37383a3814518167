package com.sydabex.sanskar.pyramidtutorials;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import models.AttendanceBean;
import models.CountBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomAttendanceAdapter;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Shows the stored student's day-wise attendance and clears the attendance count.
 */
public class AttendanceReport_Activity extends AppCompatActivity {
    ListView attendanceListView;
    TextView noRecordTextView;
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_report);
        attendanceListView = (ListView) findViewById(R.id.attendanceListView);
        noRecordTextView = (TextView) findViewById(R.id.noRecordTextView);
        communicationManager = new CommunicationManager(this);
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = CustomProgressBar.getInstance(this);

        if (communicationManager.isOnline(this)) {
            getAttendance();
        } else {
            communicationManager.noNetwork();
        }
    }

    private void getAttendance() {
        customProgressBar.showDialog();
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<AttendanceBean> call = webApi.mobileGetAttendance(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.studentId),
                sharedValues.getData(SharedValues.branchId),
                sharedValues.getData(SharedValues.yearId));
        call.enqueue(new Callback<AttendanceBean>() {
            @Override
            public void onResponse(Call<AttendanceBean> call, Response<AttendanceBean> response) {
                customProgressBar.dismissDialog();
                if (response.code() == 200 && response.body().getTable().size() > 0) {
                    attendanceListView.setAdapter(new CustomAttendanceAdapter(AttendanceReport_Activity.this,
                            R.layout.list_row_attendance, response.body().getTable()));
                } else {
                    noRecordTextView.setVisibility(View.VISIBLE);
                }
                clearNotificationCount();
            }

            @Override
            public void onFailure(Call<AttendanceBean> call, Throwable t) {
                customProgressBar.dismissDialog();
                noRecordTextView.setVisibility(View.VISIBLE);
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    private void clearNotificationCount() {
        CountBean.ABSEN = sharedValues.getIntData(SharedValues.ABSEN);
        communicationManager.clearNotificationCount(SharedValues.ABSEN, "Attendance", new Runnable() {
            @Override
            public void run() {
                CountBean.ABSEN = 0;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
