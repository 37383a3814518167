/*
 * Shows a popup panel pinned to the top right of the screen. It offers shortcuts to the absentee
 * form and to sending or viewing feedback, and it manages the student accounts kept in the local
 * database: listing them, adding one through a server login, switching the active one and removing
 * non-primary ones. The constructor must run viewDialog, then initUi, then initListener, because
 * the later two use the bindings and helpers the first one creates. show() lists accounts from
 * local data, then refreshes their notification counts from the server and rebuilds the list
 * through callAdapter. Adding or switching an account overwrites the current-account values in
 * SharedValues, then restarts the app at SplashScreen_Activity.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.sydabex.sanskar.pyramidtutorials.databinding.CustomActiveInactiveAccountBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomAddAccountBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomLogoutOptionBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.DialogAddTitlebarBinding;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import db.delete.DeleteData;
import db.get.GetData;
import db.insert.InsertData;
import db.update.UpdateData;

import java.util.List;

import models.AccountNotificationCount;
import models.CountBean;
import models.GcmBean;
import models.PostStudentId;
import models.ResponseBean;
import models.StudentBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CreateGson;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Holds one popup Dialog plus two AlertDialogs that it builds once and reuses: one for the
 * add-account login form and one for yes/no confirmations. The inner adapter reaches the
 * confirmation dialog, the helpers and dismiss() through this enclosing instance.
 */
public class DialogAddTitleBar {
    private Activity activity;
    private Dialog dialog;
    private DialogAddTitlebarBinding dialogAddTitlebarBinding;
    private DisplayMetrics displaymetrics;
    /**
     * Shared progress indicator, shown while the login request runs; every reply branch of
     * checkUserAuthentication has to dismiss it.
     */
    CustomProgressBar customProgressBar;
    private InsertData insertData;
    private DeleteData deleteData;
    private UpdateData updateData;
    private AlertDialog.Builder addAccountBuilder;
    private AlertDialog addAccountDialog;
    private CustomAddAccountBinding customAddAccountBinding;
    private CustomLogoutOptionBinding customLogoutOptionBinding;
    private AlertDialog.Builder logoutBuilder;
    private AlertDialog logoutAlertDialog;
    /**
     * Gives the online check used before login and shows the no-network message when offline.
     */
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    GetData getData;
    /**
     * Snapshot of the current account's ids, read from SharedValues once in viewDialog; later
     * changes to the preferences do not update these fields.
     */
    String schoolid,studentId,yearid,branchid;
    private LocalBroadcastManager broadcaster;
    /**
     * Offsets supplied by the caller for placing the popup; show() uses x / 12 as the horizontal
     * offset and y unchanged as the vertical one.
     */
    private int x,y;
    /**
     * Result of getData.getActiveStatus for the student id read at construction; passed to every
     * adapter and decides whether each row shows a delete icon.
     */
    private boolean isPrimaryAccount;
    /**
     * count is raised once per entry in the notification-count reply and compared with totalCount,
     * the number of ids sent; displayCount holds the last count written to the database.
     */
    private int count=0,totalCount=0,displayCount=0;

    /**
     * Stores the anchor offsets, then builds the popup, fills labels and dialogs, and attaches
     * listeners, in that order; nothing is shown until show() is called.
     */
    public DialogAddTitleBar(Activity activity, int x, int y) {
        this.activity = activity;
        displaymetrics = new DisplayMetrics();
        this.x = x;
        this.y = y;

        viewDialog();
        initUi();
        initListener();
    }

    private void initUi() {
        // The button label carries the feedback count from the static CountBean.FEEDBACK: 0 gives
        // "View Feedback", and 4 gives "View Feedback (4)". It is read once here, so a later
        // change to the count does not reach this instance.
        if (CountBean.FEEDBACK == 0) {
            dialogAddTitlebarBinding.btnViewFeedbackBox.setText("View Feedback");
        } else {
            dialogAddTitlebarBinding.btnViewFeedbackBox.setText("View Feedback (" + CountBean.FEEDBACK + ")");
        }

        // The add-account form is built once and made non-cancelable, so back presses and outside
        // taps do not close it; only its close icon or a finished login does.
        addAccountBuilder = new AlertDialog.Builder(activity);
        customAddAccountBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.custom_add_account,null,false);
        addAccountBuilder.setView(customAddAccountBinding.getRoot());
        addAccountDialog = addAccountBuilder.create();
        addAccountDialog.setCancelable(false);

        // One confirmation dialog serves both "remove account" and "switch account". Its title,
        // message and yes/no listeners are replaced each time a row action opens it, so whatever
        // was set last decides what "Yes" does.
        logoutBuilder = new AlertDialog.Builder(activity);
        customLogoutOptionBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.custom_logout_option,null,false);
        logoutBuilder.setView(customLogoutOptionBinding.getRoot());
        logoutAlertDialog = logoutBuilder.create();
        logoutAlertDialog.setCancelable(false);

    }

    private void initListener() {

        // Each of the three navigation buttons closes the popup before starting its screen with
        // the shared slide animation.
        dialogAddTitlebarBinding.btnAddAbsenteeForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.startActivity(new Intent(activity, AbsenteeForm_Activity.class));
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        dialogAddTitlebarBinding.btnFeedbackBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.startActivity(new Intent(activity, SendFile_Activity.class));
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        dialogAddTitlebarBinding.btnViewFeedbackBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.startActivity(new Intent(activity, ViewFeedbackActivity.class));
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Before the add form opens, the account now in use is saved to the local table if it is
        // not there yet, so the first login also becomes a listed account.
        dialogAddTitlebarBinding.btnAddAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // Looks up the current student id from SharedValues; a true result means the row
                // already exists and nothing is inserted.
                boolean isStored=getData.getStudent(sharedValues.getData(SharedValues.studentId));
                if (isStored){
                    Log.d("", "getUI() returned: ok");
                }else{
                    // Builds the row for the account now in use from the stored preference values,
                    // marked as primary (1), active (1), FCM-registered (1) and with zero
                    // notifications; the user name is left empty.
                    StudentBean studentBean =new StudentBean();

                    studentBean.setStudentId(sharedValues.getData(SharedValues.studentId));
                    studentBean.setStudentName(sharedValues.getData(SharedValues.studentName));
                    studentBean.setClassId(sharedValues.getData(SharedValues.classId));
                    studentBean.setClassName(sharedValues.getData(SharedValues.classname));
                    studentBean.setDivisionId(sharedValues.getData(SharedValues.divisionId));
                    studentBean.setDivisionName(sharedValues.getData(SharedValues.divisionname));
                    studentBean.setFatherName(sharedValues.getData(SharedValues.fatherName));
                    studentBean.setMotherName(sharedValues.getData(SharedValues.motherName));
                    studentBean.setLastName(sharedValues.getData(SharedValues.lastName));
                    studentBean.setMobileNo(sharedValues.getData(SharedValues.mobileNumber));
                    studentBean.setSchoolId(sharedValues.getData(SharedValues.schoolId));
                    studentBean.setSchoolName(sharedValues.getData(SharedValues.schoolName));
                    studentBean.setBranchId(sharedValues.getData(SharedValues.branchId));
                    studentBean.setBranchName(sharedValues.getData(SharedValues.branchName));
                    studentBean.setYearId(sharedValues.getData(SharedValues.yearId));
                    studentBean.setUserName("");
                    studentBean.setPassword(sharedValues.getData(SharedValues.password));
                    studentBean.setFirstTime(0);
                    studentBean.setFcmRegister(1);
                    studentBean.setPrimaryAccount(1);
                    studentBean.setStatus(1);
                    studentBean.setNotificationCount(0);

                    insertData.studentData(studentBean);
                }

                // Limits accounts to three using getLimitCount(): a value of 2 opens the form,
                // while 3 shows the "more than three" toast instead. The current account was
                // inserted just above, so it counts toward the limit.
                if (getData.getLimitCount()<3){
                    addAccountDialog.show();
                }else{
                    Toast.makeText(activity,"You can not add more than three accounts",Toast.LENGTH_SHORT).show();
                }
            }
        });


        customAddAccountBinding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addAccountDialog.dismiss();
            }
        });

        // Login goes ahead only when the device is online and both fields contain something other
        // than whitespace. A password of "  " counts as empty because the check trims.
        customAddAccountBinding.btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (communicationManager.isOnline(activity)){
                    if (customAddAccountBinding.etUserName.getText().toString().trim().length() == 0 || customAddAccountBinding.etUserPassword.getText().toString().trim().length() == 0){
                        Toast.makeText(activity,"Please enter user name and password",Toast.LENGTH_SHORT).show();
                    }else{
                        checkUserAuthentication(customAddAccountBinding.etUserName,customAddAccountBinding.etUserPassword);
                    }
                }else{
                    communicationManager.noNetwork();
                }

            }
        });


    }

    /**
     * Inflates the popup layout and sets up a titleless, fullscreen window with a transparent
     * background. It also creates the database, preference, progress and network helpers that the
     * rest of the class uses. Since initUi and initListener rely on these objects, this method has
     * to run first.
     */
    void viewDialog() {

        dialogAddTitlebarBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.dialog_add_titlebar,null,false);
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(dialogAddTitlebarBinding.getRoot());

        sharedValues=SharedValues.getInstance(activity);
        getData=GetData.getInstance(activity);
        insertData=new InsertData(activity);
        deleteData=new DeleteData(activity);
        updateData=new UpdateData(activity);
        customProgressBar=CustomProgressBar.getInstance(activity);
        communicationManager=new CommunicationManager(activity);

        // Reads the ids of the current account from preferences at build time; isPrimaryAccount is
        // fixed here for the whole life of this popup.
        studentId=sharedValues.getData(SharedValues.studentId);
        yearid=sharedValues.getData(SharedValues.yearId);
        branchid=sharedValues.getData(SharedValues.branchId);
        schoolid=sharedValues.getData(SharedValues.schoolId);
        isPrimaryAccount=getData.getActiveStatus(studentId);

        broadcaster=LocalBroadcastManager.getInstance(activity);
    }

    /**
     * Takes one of two paths depending on getData.getStudentCount(). When it returns true, the
     * popup is sized and placed, shown with the local list, and then refreshed from the server.
     * Otherwise the popup is only placed and shown.
     */
    void show() {
        boolean hasLinkedAccounts=getData.getStudentCount();
        if (hasLinkedAccounts){

            // Copies the window's current attributes, then stretches the width to the parent and
            // wraps the height. With TOP|RIGHT gravity, x counts in from the right edge: for x =
            // 720 the offset is 720 / 12 = 60 pixels.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.TOP | Gravity.RIGHT;
            lp.x = x / 12;
            lp.y = y;
            dialog.getWindow().setAttributes(lp);

            // The dialog is shown first and the list filled from local data right away, so rows
            // appear with stored counts while the network request is still running.
            dialog.show();

            dialogAddTitlebarBinding.noteTextView.setVisibility(View.VISIBLE);
            dialogAddTitlebarBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            dialogAddTitlebarBinding.recyclerView.setHasFixedSize(true);

            // This first adapter is built before the status updates below, so its rows show the
            // database as it was; the callback's callAdapter re-reads the table after the updates.
            callAdapter();

            // The no-argument updateInActiveStatus runs before updateActiveStatus(studentId); the
            // account-switch handler uses the same pair in the same order.
            updateData.updateInActiveStatus();

            updateData.updateActiveStatus(studentId);
            Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
            WebApi webApi = retrofit.create(WebApi.class);

            // Builds the request body from getStudentIds(1); totalCount keeps its size so the
            // reply can be compared against it. For example, three stored ids give totalCount = 3.
            List<PostStudentId> postStudentIds =getData.getStudentIds(1);
            totalCount=postStudentIds.size();
            Call<List<AccountNotificationCount>>listCall=webApi.notificationCountForSwitchAccount(postStudentIds);

            // The URL and the JSON body are built only so they can be logged; the call itself uses
            // WebApi.notificationCountForSwitchAccount.
            String mainUrl= CommunicationManager.finalUrl+"NotificationCountForSwitchAccount";
            Log.e("", "onResponse: "+mainUrl );
            String str=CreateGson.toJson((postStudentIds));
            Log.e("", "show: "+str );

            listCall.enqueue(new Callback<List<AccountNotificationCount>>() {
                @Override
                public void onResponse(Call<List<AccountNotificationCount>> call, Response<List<AccountNotificationCount>> response) {

                    int code = response.code();
                    List<AccountNotificationCount>accountNotificationCounts =response.body();
                    Log.e("", "onResponse code: "+code );
                    Log.e("", "onResponse: "+accountNotificationCounts);

                    // On HTTP 200 with entries, each returned count is written to its student's
                    // row. For example, three ids sent and three entries back make count 3 equal
                    // totalCount 3, and the list is rebuilt. If only two entries come back, the
                    // counts are still stored but the list keeps the earlier adapter and only "not
                    // ok" is logged.
                    if(code == 200){

                        if (accountNotificationCounts.size()>0){

                            int m=accountNotificationCounts.size();
                            Log.e( "","onResponse: "+m );
                            for (AccountNotificationCount accountBean:accountNotificationCounts){

                                count=count+1;
                                displayCount=accountBean.getNotificationCounts();
                                updateData.updateNotificationCount(accountBean.getStudentId(),displayCount);

                            }

                            if (count == totalCount){
                                callAdapter();
                            }else{
                                Log.e("", "show: not ok" );
                            }

                        }else{
                            // An empty reply, a non-200 code or a failed request each still
                            // rebuild the list from local data, so the popup always ends up
                            // showing the stored rows.
                            callAdapter();
                        }
                    }else{
                        callAdapter();
                    }
                }

                @Override
                public void onFailure(Call<List<AccountNotificationCount>> call, Throwable t) {

                    Log.e("failed", "yes "+t.getMessage()+" === "+t.toString());
                    callAdapter();


                }
            });

        }else{
            // Changes the window's attributes object in place to set top-right gravity and the
            // same x / 12 and y offsets. Width and height are left as they were, and no adapter is
            // set on the list in this branch.
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.gravity = Gravity.TOP | Gravity.RIGHT;
            wmlp.x = x / 12;
            wmlp.y = y;
            dialog.show();
        }
    }

    /**
     * Re-reads every student row from the local table and attaches a fresh adapter, so counts or
     * statuses written since the last call appear.
     */
    private void callAdapter() {
        List<StudentBean> studentBeans =
                getData.getStudentData();

        int m = studentBeans.size();
        Log.e("", "getUI: " + m);


       DialogAddTitleAdapter dialogAddTitleAdapter = new DialogAddTitleAdapter(activity,studentBeans, isPrimaryAccount);
        dialogAddTitlebarBinding.recyclerView.setAdapter(dialogAddTitleAdapter);
        dialogAddTitleAdapter.notifyDataSetChanged();

        // When getStudentCount() is true, a local broadcast with action "count_Receiver" and extra
        // count = "showcount" is sent; only receivers registered in this app with
        // LocalBroadcastManager for that action get it.
        boolean hasLinkedAccounts = getData.getStudentCount();

        if (hasLinkedAccounts){
            Intent intent = new Intent("count_Receiver");
            intent.putExtra("count", "showcount");
            broadcaster.sendBroadcast(intent);
        }


    }

    /**
     * Closes only the popup; the add-account and confirmation dialogs are separate and keep their
     * own state.
     */
    void dismiss() {
        dialog.dismiss();
    }



    /**
     * Sends the entered user name and password, together with the school and branch ids from
     * string resources (not from preferences), to the addAccount endpoint. It then acts on the
     * result text in the first element of the reply. The progress dialog is shown here, and each
     * branch of the reply dismisses it.
     */
    public void checkUserAuthentication(final EditText userNameEditText, final EditText passwordEditText) {
        customProgressBar.showDialog();

        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ResponseBean>> listCall = webApi.addAccount(
                activity.getResources().getString(R.string.str_school_id),
                activity.getResources().getString(R.string.str_branch_id),
                userNameEditText.getText().toString(),
                passwordEditText.getText().toString());

        listCall.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                int code = response.code();
                List<ResponseBean> responseBeanList = response.body();
                Log.e("", "onResponse code: " + code);
                Log.e("", "onResponse: " + responseBeanList);
                // The result text is compared without regard to case: "Invalid Data" and "Inactive
                // Student" each show their own message and clear both fields; "success" continues
                // below; any other text, or any non-200 code, shows the generic failure toast and
                // clears the fields.
                if (code == 200) {
                    String result = responseBeanList.get(0).getResult();

                    if (result.equalsIgnoreCase("Invalid Data")) {
                        customProgressBar.dismissDialog();
                        Toast.makeText(activity, "Invalid Username or Password", Toast.LENGTH_SHORT).show();
                        userNameEditText.setText("");
                        passwordEditText.setText("");
                    } else if (result.equalsIgnoreCase("Inactive Student")) {
                        customProgressBar.dismissDialog();
                        Toast.makeText(activity, "Account Deactivated.Please Contact Administrator", Toast.LENGTH_SHORT).show();

                        userNameEditText.setText("");
                        passwordEditText.setText("");
                    } else if (result.equalsIgnoreCase("success")) {

                        String str_studentId = String.valueOf(responseBeanList.get(0).getStudentid());

                        // A student id that is already in the local table is refused, so the same
                        // account cannot be listed twice.
                        boolean alreadyAdded = getData.getStudent(str_studentId);

                        if(alreadyAdded) {
                            userNameEditText.setText("");
                            passwordEditText.setText("");
                            customProgressBar.dismissDialog();
                            Toast.makeText(activity, "User already logged in, please try another user.", Toast.LENGTH_SHORT).show();
                        }else{

                            // Runs before the new row is inserted; the inserted row is given
                            // status 1 further down.
                            updateData.updateInActiveStatus();

                            // Copies the server's reply into SharedValues, which makes the new
                            // login the current account. Ids are converted with String.valueOf,
                            // and the class-division value is the class name and division name
                            // joined by a space.
                            String str_yearId = String.valueOf(responseBeanList.get(0).getYearid());
                            String planId = String.valueOf(responseBeanList.get(0).getPlanid());

                            String str_classDivision = responseBeanList.get(0).getClassname() + " " + responseBeanList.get(0).getDivisionname();
                            String str_classId = String.valueOf(responseBeanList.get(0).getClassid());
                            String str_divisionId = String.valueOf(responseBeanList.get(0).getDivisionid());
                            String division = String.valueOf(responseBeanList.get(0).getDivisionname());
                            String className = String.valueOf(responseBeanList.get(0).getClassname());
                            String StudentName = String.valueOf(responseBeanList.get(0).getStudentname());
                            String fatherName = String.valueOf(responseBeanList.get(0).getFathername());
                            String motherName = String.valueOf(responseBeanList.get(0).getMothername());
                            String mobileNumber = String.valueOf(responseBeanList.get(0).getPrimarymobile());
                            sharedValues.saveBooleanData(SharedValues.firstTime, false);
                            sharedValues.saveData(SharedValues.schoolId,activity.getResources().getString(R.string.str_school_id));
                            sharedValues.saveData(SharedValues.schoolName, activity.getResources().getString(R.string.str_school_name));
                            sharedValues.saveData(SharedValues.branchId, activity.getResources().getString(R.string.str_branch_id));
                            sharedValues.saveData(SharedValues.branchName, activity.getResources().getString(R.string.str_branchName));
                            sharedValues.saveData(SharedValues.studentId, str_studentId);
                            sharedValues.saveData(SharedValues.yearId, str_yearId);
                            sharedValues.saveData(SharedValues.classDivision, str_classDivision);
                            sharedValues.saveData(SharedValues.classId, str_classId);
                            sharedValues.saveData(SharedValues.divisionId, str_divisionId);
                            sharedValues.saveData(SharedValues.classname, className);
                            sharedValues.saveData(SharedValues.divisionname, division);
                            sharedValues.saveData(SharedValues.studentName, StudentName);
                            sharedValues.saveData(SharedValues.fatherName, fatherName);
                            sharedValues.saveData(SharedValues.motherName, motherName);
                            sharedValues.saveData(SharedValues.mobileNumber, mobileNumber);
                            // The password is stored trimmed, and the inserted row reads it back
                            // from preferences.
                            sharedValues.saveData(SharedValues.password, passwordEditText.getText().toString().trim());
                            sharedValues.saveBooleanData(SharedValues.callWebservice, true);

                            //insert student data
                            StudentBean studentBean = new StudentBean();
                            studentBean.setStudentId(sharedValues.getData(SharedValues.studentId));
                            studentBean.setStudentName(sharedValues.getData(SharedValues.studentName));
                            studentBean.setClassId(sharedValues.getData(SharedValues.classId));
                            studentBean.setClassName(sharedValues.getData(SharedValues.classname));
                            studentBean.setDivisionId(sharedValues.getData(SharedValues.divisionId));
                            studentBean.setDivisionName(sharedValues.getData(SharedValues.divisionname));
                            studentBean.setFatherName(sharedValues.getData(SharedValues.fatherName));
                            studentBean.setMotherName(sharedValues.getData(SharedValues.motherName));
                            studentBean.setLastName(sharedValues.getData(SharedValues.lastName));
                            studentBean.setMobileNo(sharedValues.getData(SharedValues.mobileNumber));
                            studentBean.setSchoolId(sharedValues.getData(SharedValues.schoolId));
                            studentBean.setSchoolName(sharedValues.getData(SharedValues.schoolName));
                            studentBean.setBranchId(sharedValues.getData(SharedValues.branchId));
                            studentBean.setBranchName(sharedValues.getData(SharedValues.branchName));
                            studentBean.setYearId(sharedValues.getData(SharedValues.yearId));
                            studentBean.setUserName(userNameEditText.getText().toString().trim());
                            studentBean.setPassword(sharedValues.getData(SharedValues.password));
                            studentBean.setFirstTime(0);
                            studentBean.setStatus(1);
                            studentBean.setPrimaryAccount(0);
                            studentBean.setFcmRegister(0);
                            studentBean.setNotificationCount(0);

                            insertData.studentData(studentBean);

                            GcmBean gcmBean = new GcmBean();


                            // Gets the Firebase token for the registration request. If getToken()
                            // throws, the empty string stays; if it returns null, null is sent in
                            // the request and the saved token is left unchanged.
                            String refreshedToken="";
                            try {
                              refreshedToken = FirebaseInstanceId.getInstance().getToken();
                                Log.d("", "Refreshed token : " + refreshedToken);
                                if(refreshedToken!=null){
                                    sharedValues.saveData(SharedValues.tokenId,refreshedToken);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // Registers this device for the new student's notifications, with
                            // device type "Android" and the unique id held in the static
                            // SplashScreen_Activity.SecureID. The account has already been
                            // inserted, so it stays added whether or not this request succeeds.
                            Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
                            WebApi webApi = retrofit.create(WebApi.class);
                            gcmBean.setSchoolid(activity.getResources().getString(R.string.str_school_id));
                            gcmBean.setStudentid(str_studentId);
                            gcmBean.setDeviceTokan(refreshedToken);
                            gcmBean.setDevicetype("Android");
                            gcmBean.setDeviceUniqueId(SplashScreen_Activity.SecureID);
                            gcmBean.setResult("");
                            Gson gson = new Gson();
                            String request = gson.toJson(gcmBean);
                            Call<List<GcmBean>> listCall = webApi.mobileRegisterDeviceForNotification(gcmBean);
                            Log.e("", "RegisterDeviceForNotification: " + request);
                            listCall.enqueue(new Callback<List<GcmBean>>() {
                                @Override
                                public void onResponse(Call<List<GcmBean>> call, Response<List<GcmBean>> response) {
                                    int code = response.code();
                                    // Only an HTTP 200 whose first entry reads exactly "success"
                                    // (case-sensitive here) clears the isFcmRegister flag and sets
                                    // the row's fcmRegister to 1; otherwise the row keeps 0.
                                    if (code == 200) {
                                        List<GcmBean> gcmBeanList = response.body();
                                        if (gcmBeanList.size() > 0) {
                                            if (gcmBeanList.get(0).getResult().equals("success")) {
                                                Log.e("", "onResponse: successfully register");
                                                sharedValues.saveBooleanData(SharedValues.isFcmRegister, false);
                                                updateData.updateFcmRegister(sharedValues.getData(SharedValues.studentId),1);
                                            }
                                        }

                                    }

                                    // Both the response path and the failure path close the
                                    // progress and login dialogs, restart at SplashScreen_Activity
                                    // and finish this activity, so the app reloads as the new
                                    // current account.
                                    customProgressBar.dismissDialog();
                                    addAccountDialog.dismiss();
                                    activity.startActivity(new Intent(activity, SplashScreen_Activity.class));
                                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                    activity.finish();

                                }

                                @Override
                                public void onFailure(Call<List<GcmBean>> call, Throwable t) {
                                    Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());

                                    customProgressBar.dismissDialog();
                                    addAccountDialog.dismiss();
                                    activity.startActivity(new Intent(activity, SplashScreen_Activity.class));
                                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                    activity.finish();
                                }
                            });

                        }



                    } else {
                        userNameEditText.setText("");
                        passwordEditText.setText("");
                        customProgressBar.dismissDialog();
                        Toast.makeText(activity, "Login failed try again", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    userNameEditText.setText("");
                    passwordEditText.setText("");
                   customProgressBar.dismissDialog();
                    Toast.makeText(activity, "Login failed try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());

            }
        });
    }



    /**
     * Inner adapter that lists the stored student accounts. Each row shows active, primary and
     * notification-count badges, a tap on the name switches to that account, and the delete icon
     * removes it. Being an inner class, it uses the enclosing popup's confirmation dialog, helpers
     * and dismiss().
     */
    public class DialogAddTitleAdapter extends RecyclerView.Adapter<DialogAddTitleAdapter.MyViewHolder>{

        private Activity activity;
        private List<StudentBean>studentBeanList;
        boolean isPrimaryAccount;

        /**
         * Keeps the list passed in and the isPrimaryAccount flag, which controls the delete icon
         * on every row alike.
         */
        public DialogAddTitleAdapter(Activity activity, List<StudentBean> studentBeanList, boolean isPrimaryAccount) {
            this.activity = activity;
            this.studentBeanList =studentBeanList;
            this.isPrimaryAccount = isPrimaryAccount;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflates one row's binding, which the view holder keeps so binding a row needs no
            // view lookups.
            CustomActiveInactiveAccountBinding customActiveInactiveAccountBinding = CustomActiveInactiveAccountBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new MyViewHolder(customActiveInactiveAccountBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            // The bean is final so the click listeners created below can capture this row's
            // account.
            final StudentBean studentBean = studentBeanList.get(position);

            holder.bind(studentBean);

            // Badges follow the stored integer flags: status 1 shows the active mark, and
            // primaryAccount 1 shows the primary mark; any other value hides them.
            if (studentBean.getStatus() == 1){
                holder.customActiveInactiveAccountBinding.activeImage.setVisibility(View.VISIBLE);
            }else{
                holder.customActiveInactiveAccountBinding.activeImage.setVisibility(View.GONE);

            }

            if (studentBean.getPrimaryAccount() == 1){
                holder.customActiveInactiveAccountBinding.primaryAccountImage.setVisibility(View.VISIBLE);
            }else{
                holder.customActiveInactiveAccountBinding.primaryAccountImage.setVisibility(View.GONE);

            }

            if (isPrimaryAccount){
                holder.customActiveInactiveAccountBinding.deleteAccountImage.setVisibility(View.VISIBLE);
            }else{
                holder.customActiveInactiveAccountBinding.deleteAccountImage.setVisibility(View.GONE);
            }

            // A count of 0 hides the badge; otherwise the number is shown as text, so 5 becomes
            // "5".
            if (studentBean.getNotificationCount() == 0){

                holder.customActiveInactiveAccountBinding.countRelativeLayout.setVisibility(View.GONE);

            }else{
                holder.customActiveInactiveAccountBinding.countRelativeLayout.setVisibility(View.VISIBLE);

                holder.customActiveInactiveAccountBinding.countTextView.setText(""+studentBean.getNotificationCount());

            }

            // Removing a row is refused when that row is the primary account. For any other row,
            // the shared confirmation dialog is given "remove" texts and a new Yes listener bound
            // to this row's student id.
            holder.customActiveInactiveAccountBinding.deleteAccountImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (studentBean.getPrimaryAccount() == 1){

                        Toast.makeText(activity,"Sorry you can not remove primary account",Toast.LENGTH_SHORT).show();
                    }else{

                        customLogoutOptionBinding.titleTextView.setText("Confirm Remove");
                        customLogoutOptionBinding.messageTextView.setText("Are you sure you want to remove account?");
                        logoutAlertDialog.show();

                        customLogoutOptionBinding.btnYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // After confirmation the row is deleted by student id, and the app
                                // restarts at SplashScreen_Activity; the popup is not closed first
                                // on this path.
                                logoutAlertDialog.dismiss();

                                Toast.makeText(activity,"Account removed successfully",Toast.LENGTH_SHORT).show();

                                deleteData.deleteStudent(studentBean.getStudentId());
                                activity.startActivity(new Intent(activity,SplashScreen_Activity.class));
                                activity.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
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
                }
            });

            // Tapping the name closes the popup and asks for confirmation, reusing the shared
            // dialog with "switch" texts. The Yes listener set here replaces any remove listener
            // left from an earlier tap.
            holder.customActiveInactiveAccountBinding.studentNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    customLogoutOptionBinding.titleTextView.setText("Confirm");
                    customLogoutOptionBinding.messageTextView.setText("Are you sure you want to switch account?");
                    dismiss();
                    logoutAlertDialog.show();

                    customLogoutOptionBinding.btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Marks this row as the active one using the same update order as
                            // show(), then copies all of its stored fields, including the saved
                            // password, into SharedValues. It does this without contacting the
                            // server, then restarts at SplashScreen_Activity.
                            logoutAlertDialog.dismiss();

                            updateData.updateInActiveStatus();

                            updateData.updateActiveStatus(studentBean.getStudentId());

                            sharedValues.saveData(SharedValues.studentId,studentBean.getStudentId());
                            sharedValues.saveData(SharedValues.studentName,studentBean.getStudentName());
                            sharedValues.saveData(SharedValues.classId,studentBean.getClassId());
                            sharedValues.saveData(SharedValues.classname,studentBean.getClassName());
                            sharedValues.saveData(SharedValues.divisionId,studentBean.getDivisionId());
                            sharedValues.saveData(SharedValues.divisionname,studentBean.getDivisionName());
                            sharedValues.saveData(SharedValues.fatherName,studentBean.getFatherName());
                            sharedValues.saveData(SharedValues.motherName,studentBean.getMotherName());
                            sharedValues.saveData(SharedValues.lastName,studentBean.getLastName());
                            sharedValues.saveData(SharedValues.mobileNumber,studentBean.getMobileNo());
                            sharedValues.saveData(SharedValues.schoolId,studentBean.getSchoolId());
                            sharedValues.saveData(SharedValues.schoolName,studentBean.getSchoolName());
                            sharedValues.saveData(SharedValues.branchId,studentBean.getBranchId());
                            sharedValues.saveData(SharedValues.branchName,studentBean.getBranchName());
                            sharedValues.saveData(SharedValues.yearId,studentBean.getYearId());
                            sharedValues.saveData(SharedValues.password,studentBean.getPassword());

                            // Sets firstTime to false and isFcmRegister to true before the
                            // restart; the add-account success path sets isFcmRegister to false
                            // instead.
                            sharedValues.saveBooleanData(SharedValues.firstTime,false);
                            sharedValues.saveBooleanData(SharedValues.isFcmRegister,true);

                            activity.startActivity(new Intent(activity,SplashScreen_Activity.class));
                            activity.overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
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
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the list handed in when this adapter was built;
            // callAdapter builds a new adapter rather than changing this one.
            return studentBeanList.size();
        }

        /**
         * Holds the row's data-binding object so onBindViewHolder can reach the badge, icon and
         * name views directly.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder{

            CustomActiveInactiveAccountBinding customActiveInactiveAccountBinding;

            public MyViewHolder(CustomActiveInactiveAccountBinding customActiveInactiveAccountBinding) {
                super(customActiveInactiveAccountBinding.getRoot());

                    this.customActiveInactiveAccountBinding=customActiveInactiveAccountBinding;

            }

            /**
             * Sets the binding's student variable and runs pending bindings at once, so the row
             * shows this bean's values before it is drawn instead of on the next frame.
             */
            public void bind(StudentBean bean){
                customActiveInactiveAccountBinding.setStudentBean(bean);
                customActiveInactiveAccountBinding.executePendingBindings();
            }
        }
    }
}
