/*
 * Loan dashboard whose three buttons each open another screen with the same slide animation. The
 * education and other loan screens receive the "key" extra that started this activity, passed on
 * unchanged. The view-loans screen gets no extras. Pressing back also plays the slide animation.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sydabex.sanskar.pyramidtutorials.databinding.ActivityLoanDashboardBinding;

/**
 * Loan tile: apply for an education or another loan, or view the applications made.
 */
public class LoanDashboardActivity extends AppCompatActivity {
    ActivityLoanDashboardBinding activityLoanDashboardBinding;
    /**
     * Read from the starting intent; it is null when the caller passed no "key", and is forwarded
     * as is.
     */
    String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityLoanDashboardBinding = DataBindingUtil.setContentView(this, R.layout.activity_loan_dashboard);
        key = getIntent().getStringExtra("key");

        activityLoanDashboardBinding.educationLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same key so the education loan screen sees what this dashboard was
                // opened with.
                startActivity(new Intent(LoanDashboardActivity.this, EducationLoanActivity.class).putExtra("key", key));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        activityLoanDashboardBinding.otherLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoanDashboardActivity.this, OtherLoanActivity.class).putExtra("key", key));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        activityLoanDashboardBinding.viewLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened without the key, unlike the two apply buttons.
                startActivity(new Intent(LoanDashboardActivity.this, ViewLoanActivity.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide animation for the return to the previous screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
