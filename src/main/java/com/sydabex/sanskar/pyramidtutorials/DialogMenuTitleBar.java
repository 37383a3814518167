package com.sydabex.sanskar.pyramidtutorials;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.databinding.CustomLogoutOptionBinding;

import db.delete.DeleteData;

import support.SharedValues;

/**
 * Header menu: the signed-in student and a confirmed sign-out.
 */
public class DialogMenuTitleBar {
    private Activity activity;
    private Dialog dialog;
    private CustomLogoutOptionBinding customLogoutOptionBinding;
    private AlertDialog logoutAlertDialog;
    private Button btnLogout;
    SharedValues sharedValues;
    private DeleteData deleteData;
    private int x, y;

    public DialogMenuTitleBar(Activity activity, int x, int y) {
        this.activity = activity;
        this.x = x;
        this.y = y;

        viewDialog();
        initListener();
    }

    void viewDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_menu_titlebar, null, false);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(view);

        sharedValues = SharedValues.getInstance(activity);
        deleteData = new DeleteData(activity);

        ((TextView) view.findViewById(R.id.studentNameTextView)).setText(sharedValues.getData(SharedValues.studentName));
        ((TextView) view.findViewById(R.id.classTextView)).setText(sharedValues.getData(SharedValues.classname) + " "
                + sharedValues.getData(SharedValues.divisionname));
        btnLogout = (Button) view.findViewById(R.id.btnLogout);

        AlertDialog.Builder logoutBuilder = new AlertDialog.Builder(activity);
        customLogoutOptionBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_logout_option, null, false);
        logoutBuilder.setView(customLogoutOptionBinding.getRoot());
        logoutAlertDialog = logoutBuilder.create();
        logoutAlertDialog.setCancelable(false);
    }

    private void initListener() {
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                customLogoutOptionBinding.titleTextView.setText("Confirm Logout");
                customLogoutOptionBinding.messageTextView.setText("Are you sure you want to logout?");
                logoutAlertDialog.show();
            }
        });

        customLogoutOptionBinding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutAlertDialog.dismiss();
                deleteData.allRecords("STUDENT_TABLE");
                sharedValues.clearShared();
                activity.startActivity(new Intent(activity, SplashScreen_Activity.class));
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                activity.finish();
            }
        });

        customLogoutOptionBinding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutAlertDialog.dismiss();
            }
        });
    }

    void show() {
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.RIGHT;
        wmlp.x = x / 12;
        wmlp.y = y;
        dialog.show();
    }

    void dismiss() {
        dialog.dismiss();
    }
}
