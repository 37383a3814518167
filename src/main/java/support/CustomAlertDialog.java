/*
 * Shows a non-cancelable, full-screen dialog with a message and one button, and the button's click
 * resets the stored session. The constructor builds the dialog once and records whether the active
 * student is the primary account; showDialog then sets the text and the click handler. On click,
 * the code takes one of three paths: wipe all students and preferences; drop only the current
 * student and switch the stored session to the primary one; or just clear preferences. Each path
 * ends by starting the splash screen and finishing the activity.
 */
package support;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;
import com.sydabex.sanskar.pyramidtutorials.SplashScreen_Activity;

import db.delete.DeleteData;
import db.get.GetData;
import db.update.UpdateData;

import models.StudentBean;

public class CustomAlertDialog {

    SharedValues sharedValues;
    public Activity activity;
    private DeleteData deleteData;
    private GetData getData;
    private UpdateData updateData;
    /**
     * Read once in the constructor for the student id saved at that moment, so the click handler
     * doesn't see a change of active student made after construction.
     */
    private boolean isPrimaryAccount;

    AlertDialog.Builder dialogBuilder;
    Button btnStatus;
    TextView tvText;
    AlertDialog alertDialog;

    public CustomAlertDialog(Activity activity) {
        sharedValues = SharedValues.getInstance(activity);
        this.activity = activity;
        deleteData = new DeleteData(activity);
        getData = GetData.getInstance(activity);
        updateData = new UpdateData(activity);
        isPrimaryAccount = getData.getActiveStatus(sharedValues.getData(SharedValues.studentId));
        dialogBuilder = new AlertDialog.Builder(activity);
        // Back presses and outside touches don't dismiss it, so the user leaves it through the
        // button.
        dialogBuilder.setCancelable(false);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.status_dialog, null);
        btnStatus = (Button) dialogView.findViewById(R.id.btn_status);
        tvText = (TextView) dialogView.findViewById(R.id.tvText);
        dialogBuilder.setView(dialogView);
        // The window settings below are applied to the created dialog before it is first shown;
        // requestWindowFeature needs this order, because it must run before the dialog's content
        // is set up.
        alertDialog = dialogBuilder.create();
        //Remove title
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //make transparent background
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        //fullscreen
        alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showDialog(String strText) {
        alertDialog.show();
        tvText.setText(strText);

        // The dialog and its views are built once and reused, so each call replaces the previous
        // listener on the same button.
        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // When getTableCount returns true, the account-aware paths below run; when it
                // returns false, no database rows change and only the preferences are cleared
                // before the restart.
                if (getData.getTableCount()) {
                    if (isPrimaryAccount) {
                        deleteData.allRecords("STUDENT_TABLE");
                        sharedValues.clearShared();
                        Intent loginIntent = new Intent(v.getContext(), SplashScreen_Activity.class);
                        v.getContext().startActivity(loginIntent);
                        activity.finish();
                    } else {  //switch to primary account
                        // The current student is deleted before the primary one is fetched, and
                        // the keys below are then overwritten from that record, so they describe
                        // the primary student.
                        deleteData.deleteStudent(sharedValues.getData(SharedValues.studentId));
                        StudentBean studentBean = getData.getPrimaryStudentData();

                        sharedValues.saveBooleanData(SharedValues.firstTime, false);
                        sharedValues.saveData(SharedValues.studentId, studentBean.getStudentId());
                        sharedValues.saveData(SharedValues.studentName, studentBean.getStudentName());
                        sharedValues.saveData(SharedValues.classId, studentBean.getClassId());
                        sharedValues.saveData(SharedValues.classname, studentBean.getClassName());
                        sharedValues.saveData(SharedValues.divisionId, studentBean.getDivisionId());
                        sharedValues.saveData(SharedValues.divisionname, studentBean.getDivisionName());
                        sharedValues.saveData(SharedValues.fatherName, studentBean.getFatherName());
                        sharedValues.saveData(SharedValues.motherName, studentBean.getMotherName());
                        sharedValues.saveData(SharedValues.lastName, studentBean.getLastName());
                        sharedValues.saveData(SharedValues.mobileNumber, studentBean.getMobileNo());
                        sharedValues.saveData(SharedValues.schoolId, studentBean.getSchoolId());
                        sharedValues.saveData(SharedValues.schoolName, studentBean.getSchoolName());
                        sharedValues.saveData(SharedValues.branchId, studentBean.getBranchId());
                        sharedValues.saveData(SharedValues.branchName, studentBean.getBranchName());
                        sharedValues.saveData(SharedValues.yearId, studentBean.getYearId());
                        // Joins the class name and division name with a space; for example, "Std
                        // 5" and "A" give "Std 5 A".
                        sharedValues.saveData(SharedValues.classDivision, (studentBean.getClassName() + " " + studentBean.getDivisionName()));
                        sharedValues.saveData(SharedValues.password, studentBean.getPassword());
                        sharedValues.saveBooleanData(SharedValues.callWebservice, true);
                        sharedValues.saveBooleanData(SharedValues.isFcmRegister, true);
                        sharedValues.saveIntData(SharedValues.isDialogShow, 2);

                        // The inactive update runs first. The active update then reads studentId,
                        // which was already saved above, so it marks the primary student.
                        updateData.updateInActiveStatus();
                        updateData.updateActiveStatus(sharedValues.getData(SharedValues.studentId));


                        // The splash screen is started before this activity finishes, so the app
                        // restarts from the splash screen with the new session instead of coming
                        // back here.
                        Intent loginIntent = new Intent(v.getContext(), SplashScreen_Activity.class);
                        v.getContext().startActivity(loginIntent);
                        activity.finish();

                    }
                } else {
                    sharedValues.clearShared();
                    Intent loginIntent = new Intent(v.getContext(), SplashScreen_Activity.class);
                    v.getContext().startActivity(loginIntent);
                    activity.finish();
                }
            }
        });

    }
}
