/*
 * Wraps one ProgressDialog. getInstance makes a new one on each call, so showDialog and
 * dismissDialog only pair up when called on the same instance.
 */
package support;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Non-cancelable "Please wait" dialog shown while a request runs.
 */
public class CustomProgressBar {

    private ProgressDialog progressDialog;

    private CustomProgressBar(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
    }

    public static CustomProgressBar getInstance(Context context) {
        return new CustomProgressBar(context);
    }

    public void showDialog() {
        // Guarded so that repeated calls never show the dialog twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog.isShowing()) {
            // dismiss can throw IllegalArgumentException when the window is already gone, such as
            // when the activity closed mid-request. The exception is caught and printed.
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
