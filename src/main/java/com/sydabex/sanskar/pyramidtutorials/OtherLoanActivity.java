/*
 * Reuses the EducationLoanActivity form for loan type 2. The constructor sets the loan type, title
 * and purpose choices before the inherited lifecycle runs. setLayout inflates the other-loan
 * layout and hands its widgets to the fields the parent works with.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.databinding.DataBindingUtil;

import com.sydabex.sanskar.pyramidtutorials.databinding.ActivityOtherLoanBinding;

/**
 * The loan form for any other loan (loan type 2), on its own layout.
 */
public class OtherLoanActivity extends EducationLoanActivity {

    public OtherLoanActivity() {
        loanTypeId = 2;
        title = "Other Loan";
        purposes = new String[]{"Laptop", "Medical", "Travel", "Other"};
    }

    @Override
    protected void setLayout() {
        // Binds the shared educationLoanBinding model to this layout. It then copies the bound
        // toolbar, spinner and buttons into the inherited fields so the parent's logic drives this
        // layout's widgets.
        ActivityOtherLoanBinding activityOtherLoanBinding = DataBindingUtil.setContentView(this, R.layout.activity_other_loan);
        activityOtherLoanBinding.setEducationLoanBinding(educationLoanBinding);
        toolbar = activityOtherLoanBinding.toolbar;
        spinnerLoanType = activityOtherLoanBinding.spinnerLoanType;
        submitButton = activityOtherLoanBinding.submitButton;
        buttonok = activityOtherLoanBinding.buttonok;
    }
}
