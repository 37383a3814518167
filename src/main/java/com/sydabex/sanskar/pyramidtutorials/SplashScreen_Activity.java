/*
 * Launch screen that either goes straight home or signs the parent in. onCreate first stores the
 * device's ANDROID_ID in the static SecureID. If a student id is already stored, it opens
 * MainActivity and finishes without showing a layout. Otherwise it reuses the add-account form as
 * a sign-in screen. The enter button checks connectivity and input, and signIn sends the school
 * and branch ids from string resources together with the typed credentials. On "success" the
 * account's ids, names and flags are saved to SharedValues and home opens; any other result shows
 * a toast and clears both fields.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sydabex.sanskar.pyramidtutorials.databinding.CustomAddAccountBinding;

import java.util.List;

import models.ResponseBean;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Launcher: opens the home screen for a signed-in student, otherwise signs the parent in.
 */
public class SplashScreen_Activity extends AppCompatActivity {
    /**
     * Public and static so other classes can read it. It is assigned at the start of each
     * onCreate, before the signed-in check.
     */
    public static String SecureID;
    private CustomAddAccountBinding customAddAccountBinding;
    private CommunicationManager communicationManager;
    private CustomProgressBar customProgressBar;
    private SharedValues sharedValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SecureID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        sharedValues = SharedValues.getInstance(this);
        // A non-empty stored studentId marks a signed-in user; signIn writes it on success, so the
        // next launch skips the form. The early return leaves communicationManager,
        // customProgressBar and the binding unset on this path.
        if (sharedValues.getData(SharedValues.studentId).length() > 0) {
            openHome();
            return;
        }
        communicationManager = new CommunicationManager(this);
        customProgressBar = CustomProgressBar.getInstance(this);
        customAddAccountBinding = DataBindingUtil.setContentView(this, R.layout.custom_add_account);
        // Hides the close icon and retitles the add-account layout as "Sign in" for this first
        // screen.
        customAddAccountBinding.closeImageView.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.titleTextView)).setText("Sign in");
        customAddAccountBinding.btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (communicationManager.isOnline(SplashScreen_Activity.this)) {
                    // The prompt appears only when both trimmed fields are empty. If just one is
                    // filled, the request is still sent.
                    if (customAddAccountBinding.etUserName.getText().toString().trim().length() == 0 && customAddAccountBinding.etUserPassword.getText().toString().trim().length() == 0) {
                        Toast.makeText(SplashScreen_Activity.this, "Please enter user name and password", Toast.LENGTH_SHORT).show();
                    } else {
                        signIn(customAddAccountBinding.etUserName, customAddAccountBinding.etUserPassword);
                    }
                } else {
                    communicationManager.noNetwork();
                }
            }
        });
    }

    private void signIn(final EditText userNameEditText, final EditText passwordEditText) {
        customProgressBar.showDialog();
        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        // School and branch ids come from string resources, and on success those same values are
        // saved to SharedValues.
        Call<List<ResponseBean>> listCall = webApi.addAccount(getString(R.string.str_school_id), getString(R.string.str_branch_id),
                userNameEditText.getText().toString(), passwordEditText.getText().toString());
        listCall.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                customProgressBar.dismissDialog();
                // A non-200 code yields an empty result. It matches none of the known strings and
                // so reaches the "Login failed" branch. All comparisons ignore case.
                String result = response.code() == 200 ? response.body().get(0).getResult() : "";
                if (result.equalsIgnoreCase("Invalid Data")) {
                    Toast.makeText(SplashScreen_Activity.this, "Invalid Username or Password", Toast.LENGTH_SHORT).show();
                } else if (result.equalsIgnoreCase("Inactive Student")) {
                    Toast.makeText(SplashScreen_Activity.this, "Account Deactivated.Please Contact Administrator", Toast.LENGTH_SHORT).show();
                } else if (result.equalsIgnoreCase("success")) {
                    ResponseBean bean = response.body().get(0);
                    // Saves in one pass the values other screens read back. classDivision joins
                    // the class and division names with a space; for example, "5" and "A" give "5
                    // A". callWebservice and isFcmRegister are set to true here as well.
                    sharedValues.saveBooleanData(SharedValues.firstTime, false);
                    sharedValues.saveData(SharedValues.schoolId, getString(R.string.str_school_id));
                    sharedValues.saveData(SharedValues.schoolName, getString(R.string.str_school_name));
                    sharedValues.saveData(SharedValues.branchId, getString(R.string.str_branch_id));
                    sharedValues.saveData(SharedValues.branchName, getString(R.string.str_branchName));
                    sharedValues.saveData(SharedValues.studentId, String.valueOf(bean.getStudentid()));
                    sharedValues.saveData(SharedValues.yearId, String.valueOf(bean.getYearid()));
                    sharedValues.saveData(SharedValues.classDivision, bean.getClassname() + " " + bean.getDivisionname());
                    sharedValues.saveData(SharedValues.classId, String.valueOf(bean.getClassid()));
                    sharedValues.saveData(SharedValues.divisionId, String.valueOf(bean.getDivisionid()));
                    sharedValues.saveData(SharedValues.classname, String.valueOf(bean.getClassname()));
                    sharedValues.saveData(SharedValues.divisionname, String.valueOf(bean.getDivisionname()));
                    sharedValues.saveData(SharedValues.studentName, String.valueOf(bean.getStudentname()));
                    sharedValues.saveData(SharedValues.fatherName, String.valueOf(bean.getFathername()));
                    sharedValues.saveData(SharedValues.motherName, String.valueOf(bean.getMothername()));
                    sharedValues.saveData(SharedValues.mobileNumber, String.valueOf(bean.getPrimarymobile()));
                    sharedValues.saveData(SharedValues.password, passwordEditText.getText().toString().trim());
                    sharedValues.saveBooleanData(SharedValues.callWebservice, true);
                    sharedValues.saveBooleanData(SharedValues.isFcmRegister, true);
                    // The return skips the field clearing below, which only non-success results
                    // reach.
                    openHome();
                    return;
                } else {
                    Toast.makeText(SplashScreen_Activity.this, "Login failed try again", Toast.LENGTH_SHORT).show();
                }
                // Clears both fields after any rejected or unrecognised result.
                userNameEditText.setText("");
                passwordEditText.setText("");
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                // A transport failure only dismisses the dialog and logs the cause. The typed
                // fields are kept.
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    private void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        // finish removes this screen from the back stack, so pressing back on the home screen does
        // not return here.
        finish();
    }
}
