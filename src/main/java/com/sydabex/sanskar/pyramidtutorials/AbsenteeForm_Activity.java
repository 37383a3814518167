package com.sydabex.sanskar.pyramidtutorials;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

import models.AbsenteeBean;
import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.PickDateClass;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Reports the stored student's absence (dates and reason) to the school.
 */
public class AbsenteeForm_Activity extends AppCompatActivity {
    EditText fromDateEditText, toDateEditText, reasonEditText;
    Button submitButton;
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absentee_form);
        fromDateEditText = (EditText) findViewById(R.id.fromDateEditText);
        toDateEditText = (EditText) findViewById(R.id.toDateEditText);
        reasonEditText = (EditText) findViewById(R.id.reasonEditText);
        submitButton = (Button) findViewById(R.id.submitButton);
        communicationManager = new CommunicationManager(this);
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = CustomProgressBar.getInstance(this);

        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickDateClass(fromDateEditText, AbsenteeForm_Activity.this).pickDate();
            }
        });
        toDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickDateClass(toDateEditText, AbsenteeForm_Activity.this).pickDate();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromDateEditText.getText().toString().length() == 0 || toDateEditText.getText().toString().length() == 0
                        || reasonEditText.getText().toString().trim().length() == 0) {
                    Toast.makeText(AbsenteeForm_Activity.this, "Please fill all fields", Toast.LENGTH_SHORT).show();
                } else if (communicationManager.isOnline(AbsenteeForm_Activity.this)) {
                    saveAbsentee();
                } else {
                    communicationManager.noNetwork();
                }
            }
        });
    }

    private void saveAbsentee() {
        customProgressBar.showDialog();
        AbsenteeBean absenteeBean = new AbsenteeBean();
        absenteeBean.setSchoolid(sharedValues.getData(SharedValues.schoolId));
        absenteeBean.setStudentid(sharedValues.getData(SharedValues.studentId));
        absenteeBean.setBranchid(sharedValues.getData(SharedValues.branchId));
        absenteeBean.setYearid(sharedValues.getData(SharedValues.yearId));
        absenteeBean.setFromdate(fromDateEditText.getText().toString());
        absenteeBean.setTodate(toDateEditText.getText().toString());
        absenteeBean.setReason(reasonEditText.getText().toString().trim());
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ResponseBean>> listCall = webApi.mobileSaveAbsentee(absenteeBean);
        listCall.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                customProgressBar.dismissDialog();
                if (response.code() == 200 && response.body().get(0).getMessage().equals("success")) {
                    Toast.makeText(AbsenteeForm_Activity.this, "Absentee form submitted successfully", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                } else {
                    Toast.makeText(AbsenteeForm_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(AbsenteeForm_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
