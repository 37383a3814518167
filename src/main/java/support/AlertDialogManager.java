/*
 * Builds and shows a new one-button message dialog on every call; nothing is kept between calls.
 */
package support;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Simple message dialog with an OK button.
 */
public class AlertDialogManager {

    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // The boxed status selects the icon: true gives the info icon, false the alert icon, and
        // null leaves the dialog without an icon.
        if (status != null) {
            builder.setIcon(status ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
        }
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK only closes the dialog; no other action runs.
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
