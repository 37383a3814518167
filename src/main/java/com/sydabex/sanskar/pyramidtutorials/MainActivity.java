/*
 * Runs the main three-tab screen (Today's, Diary, Alert), with a ViewPager of fragments, a
 * TabLayout whose custom tab views carry count badges, and a header message counter. onCreate
 * reads the school, branch, student and year ids from SharedValues, builds the header and pager,
 * then calls callWebService. That call may register the FCM token, downloads the profile when no
 * names are stored, totals switch-account counts for the header (getCount), and checks the parent
 * status. An active status fetches per-module counts into the static CountBean fields and
 * SharedValues, and badgeCount then redraws the tab badges. Local broadcasts trigger later
 * refreshes, and the lifecycle methods set the static SharedValues.countService flag.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import db.get.GetData;
import db.update.UpdateData;

import java.util.ArrayList;
import java.util.List;

import models.AccountNotificationCount;
import models.CountBean;
import models.GcmBean;
import models.NotificationCountBean;
import models.ParentStatusBean;
import models.PostStudentId;
import models.ResponseBean;
import models.StudentBean;
import models.StudentProfileBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import support.AlertDialogManager;
import support.CreateGson;
import support.CustomAlertDialog;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Implements the listener interfaces of all three tab fragments so they can be attached here,
 * though onFragmentInteraction does nothing. Three local broadcast receivers are registered in
 * onStart, and network results come back through Retrofit callbacks that update the views.
 */
public class MainActivity extends AppCompatActivity implements DashboardFragment.OnFragmentInteractionListener,SchoolDiaryFragment.OnFragmentInteractionListener, AlertFragment.OnFragmentInteractionListener {

    CommunicationManager cmMgr;
    AlertDialogManager alertDialogManager;
    CustomProgressBar customProgressBar;
    CustomAlertDialog customAlertDialog;
    SharedValues sharedValues;
    List<StudentBean> studentBeanList;
    NotificationManager notificationManager;

    GetData getData;
    UpdateData updateData;

    TextView tv_header;
    LinearLayout ll_headerParent;

    ImageView ivAdd, ivMenu;
    TextView tvMessageCounter;

    String schoolid;
    String branchid;
    String studentid;
    String yearid;
    /**
     * The array order fixes the tab positions 0, 1 and 2. setupViewPager, setupTabIcons,
     * prepareTabView, badgeCount and broadcastReceiver all index it by these fixed positions.
     */
    String[] tabTitle = {"Today's", "Diary", "Alert"};

    int todaysCount = 0;
    /**
     * diaryCount and alertCount are read only by prepareTabView when the tab views are built.
     * broadcastReceiver writes them, and in the "clear_*" branches it briefly uses them to hold a
     * tab index.
     */
    int diaryCount = 0;
    int alertCount = 0;

    /**
     * Both are filled from the first entry of the parent status response. Only parentStatus is
     * tested afterwards.
     */
    String parentStatus = "";
    String planId = "";

    /**
     * Set only when back is pressed on the first tab. onPause and onStop read it so that leaving
     * through back keeps SharedValues.countService false.
     */
    boolean isBackPress = false;

    ViewPagerAdapter viewPagerAdapter;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Accumulators for one getCount round. count is the number of returned entries, totalCount is
     * the number of ids sent, and displayCount is their summed notification counts. getCount
     * resets all three before each request.
     */
    private int count = 0;
    private int totalCount = 0;
    private int displayCount = 0;


    /**
     * Registered in onStart for CommonUtilities.DISPLAY_MESSAGE_ACTION. Every sender must include
     * an "inactive" string extra, because it is dereferenced without a check. The value "inactive"
     * (any case) shows the deactivation dialog and broadcasts "sessionClear". Any other value
     * reloads the module counts from the server.
     */
    private BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String newMessage = intent.getStringExtra("inactive");
            if (newMessage.equalsIgnoreCase("inactive")) {
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(MainActivity.this);
                customAlertDialog.showDialog("Your account is deactivated.Kindly contact to administrator.");
                LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(MainActivity.this);
                Intent i = new Intent("sessionClear");
                lbm.sendBroadcast(i);
            } else {
                refreshNotificationCounts();
            }
        }
    };

    /**
     * Registered in onStart for "count_Receiver". It acts only when the "count" extra equals
     * "showcount", ignoring case, and like the receiver above it needs that extra to be present.
     */
    private BroadcastReceiver countReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String countCheck = intent.getStringExtra("count");
            if (countCheck.equalsIgnoreCase("showcount")) {
                // This local shadows the field of the same name. Only the stored count from
                // getData is shown; a zero count hides the badge.
                int displayCount = getData.getNotificationCount();
                if (displayCount != 0) {
                    tvMessageCounter.setVisibility(View.VISIBLE);
                    // The header badge is capped: a stored count of 101 shows "100+", while 100
                    // shows "100".
                    if (displayCount > 100) {
                        tvMessageCounter.setText("100+");
                    } else {
                        tvMessageCounter.setText("" + displayCount);
                    }
                } else {
                    tvMessageCounter.setVisibility(View.GONE);
                }

            }

        }
    };

    /**
     * The order matters here. headerConfig must assign tvMessageCounter before any count callback
     * touches it. The adapter must be filled before setupWithViewPager so the tabs exist, and
     * setupTabIcons needs those tabs to exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        cmMgr = new CommunicationManager(this);
        alertDialogManager = new AlertDialogManager();
        customProgressBar = CustomProgressBar.getInstance(this);
        customAlertDialog = new CustomAlertDialog(this);
        sharedValues = SharedValues.getInstance(this);
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        getData = GetData.getInstance(this);
        updateData = new UpdateData(this);

        studentBeanList = new ArrayList<>();

        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        studentid = sharedValues.getData(SharedValues.studentId);
        yearid = sharedValues.getData(SharedValues.yearId);

        // Resets the stored notification id to 0 each time this screen is created. onBackPressed
        // does the same.
        sharedValues.saveIntData(SharedValues.NOTIFICATION_ID, 0);

        headerConfig();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // With three pages, a limit of 1 keeps only the neighbours of the current page alive. From
        // Today's, the Alert fragment may be torn down and rebuilt.
        viewPager.setOffscreenPageLimit(1);


        // Starts with the count service flag off. Later, selecting a tab or pausing the screen
        // turns it on.
        SharedValues.countService = false;

        // notificationManager.cancelAll runs on both paths, so a failure while building the tab
        // views still clears the status bar notifications.
        try {
            setupTabIcons();
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
            notificationManager.cancelAll();
        }

        // Called once, after the views exist. Its callbacks write to tvMessageCounter and the tab
        // views.
        callWebService();

        // The pager is moved explicitly on each selection. Selecting Diary or Alert broadcasts a
        // refresh for that fragment and sets countService to true. Selecting Today's only changes
        // the page.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);
                if (position == 1) {
                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(MainActivity.this);
                    Intent i = new Intent("Diary_Refresh");
                    lbm.sendBroadcast(i);
                    SharedValues.countService = true;
                } else if (position == 2) {
                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(MainActivity.this);
                    Intent i = new Intent("Alert_Refresh");
                    lbm.sendBroadcast(i);
                    SharedValues.countService = true;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Entry point for the startup network work. All requests are enqueued asynchronously, and none
     * waits for another. A stored password of "NO" stops everything with a login prompt. An
     * offline device gets an alert instead of any calls. Exceptions are caught and printed, so a
     * failure part way through skips the remaining calls.
     */
    public void callWebService() {
        String password = sharedValues.getData(SharedValues.password);
        boolean isFcmRegister = sharedValues.getBooleanData(SharedValues.isFcmRegister);

        try {

            if (password.equals("NO")) {
                customAlertDialog.showDialog("Please login to continue");
            } else if (cmMgr.isOnline(this)) {

                // The flag stays true until the server answers "success". On the next call it then
                // switches to false, so the device is registered only until one registration
                // succeeds.
                if (isFcmRegister) {
                    GcmBean gcmBean = new GcmBean();

                    // If getToken throws, the empty string is sent as the token. A null token is
                    // sent as null and is not saved.
                    String refreshedToken = "";

                    try {
                        //Getting registration token
                        refreshedToken = FirebaseInstanceId.getInstance().getToken();

                        //Displaying token on logcat
                        Log.d("", "Refreshed token : " + refreshedToken);

                        if (refreshedToken != null) {
                            sharedValues.saveData(SharedValues.tokenId, refreshedToken);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
                    Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
                    WebApi webApi = retrofit.create(WebApi.class);


                    gcmBean.setSchoolid(sharedValues.getData(SharedValues.schoolId));
                    gcmBean.setStudentid(sharedValues.getData(SharedValues.studentId));

                    gcmBean.setDeviceTokan(refreshedToken);
                    gcmBean.setDevicetype("Android");
                    // The unique device id is read from a static field of SplashScreen_Activity.
                    // It holds whatever value that screen set before this one.
                    gcmBean.setDeviceUniqueId(SplashScreen_Activity.SecureID);
                    gcmBean.setResult("");

                    Gson gson = new Gson();
                    String request = gson.toJson(gcmBean);
                    Log.e("", "RegisterDeviceForNotification: " + request);

                    Call<List<GcmBean>> listCall = webApi.mobileRegisterDeviceForNotification(gcmBean);
                    listCall.enqueue(new Callback<List<GcmBean>>() {
                        @Override
                        public void onResponse(Call<List<GcmBean>> call, retrofit2.Response<List<GcmBean>> response) {
                            if (response.code() == 200) {
                                List<GcmBean> gcmBeanList = response.body();
                                if (gcmBeanList.size() > 0) {
                                    // Only the first list entry's result is checked. An empty list
                                    // or a non-200 response leaves the flag set, so the
                                    // registration is retried on the next callWebService.
                                    if (gcmBeanList.get(0).getResult().equals("success")) {
                                        Log.e("", "onResponse: successfully register");
                                        sharedValues.saveBooleanData(SharedValues.isFcmRegister, false);
                                    } else {
                                        Log.e("", "onResponse: unsuccessfully register");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<List<GcmBean>> call, Throwable t) {
                            Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                        }
                    });
                }

                String studentName = sharedValues.getData(SharedValues.studentName);
                String fatherName = sharedValues.getData(SharedValues.fatherName);
                String motherName = sharedValues.getData(SharedValues.motherName);

                Log.e("", "callWebService: " + studentName);

                // The profile is downloaded only when all three stored names are empty. Once
                // downloadStudentInfo saves them, later calls skip the download.
                if (studentName.length() == 0 && fatherName.length() == 0 && motherName.length() == 0) {
                    downloadStudentInfo();
                } else {
                    Log.e("", "callWebService: " + studentName);
                }

                // Both run whether or not the registration above has finished, because every
                // request here is asynchronous.
                getCount();
                mobileGetParentStatusPass();


            } else {
                alertDialogManager.showAlertDialog(this, "Internet Connection Error", "Please connect to working Internet connection", false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the current student's profile using the id fields loaded in onCreate. The url string
     * is built only for the log, and Retrofit builds its own request. On a 200 with at least one
     * entry, the first entry is stored. The student name is saved as first name plus a space plus
     * last name, and the father's name is taken from the middle name field.
     */
    public void downloadStudentInfo() {

        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);

        Call<List<StudentProfileBean>> listCall = webApi.mobileGetStudentProfileInfo(schoolid, branchid, yearid, studentid);

        String url = CommunicationManager.finalUrl + "mobile_GetStudentProfileInformations?schoolid="
                + schoolid + "&branchid=" + branchid
                + "&yearid=" + yearid + "&studentid=" + studentid;
        Log.e("", "request url: " + url);

        listCall.enqueue(new Callback<List<StudentProfileBean>>() {
            @Override
            public void onResponse(Call<List<StudentProfileBean>> call, retrofit2.Response<List<StudentProfileBean>> response) {

                int resCode = response.code();
                List<StudentProfileBean> studentProfileBeanList = response.body();

                Log.e("", "onResponse code: " + resCode);
                Log.e("", "onResponse: " + (studentProfileBeanList == null ? 0 : studentProfileBeanList.size()));

                int size = studentProfileBeanList == null ? 0 : studentProfileBeanList.size();
                if (resCode == 200 && size > 0) {
                    String studName = studentProfileBeanList.get(0).getFirstname() + " " + studentProfileBeanList.get(0).getLastname();
                    String fatherName = studentProfileBeanList.get(0).getMiddlename();
                    String motherName = studentProfileBeanList.get(0).getMothername();
                    String lastName = studentProfileBeanList.get(0).getLastname();
                    String mobileNumber = studentProfileBeanList.get(0).getPrimarymobile();

                    sharedValues.saveData(SharedValues.studentName, studName);
                    sharedValues.saveData(SharedValues.fatherName, fatherName);
                    sharedValues.saveData(SharedValues.motherName, motherName);
                    sharedValues.saveData(SharedValues.lastName, lastName);
                    sharedValues.saveData(SharedValues.mobileNumber, mobileNumber);
                }
            }

            @Override
            public void onFailure(Call<List<StudentProfileBean>> call, Throwable t) {
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });

    }


    /**
     * Runs only when getData.getStudentCount() returns true. updateData first marks every local
     * student inactive and then marks the current studentid active. Only after that does
     * getStudentIds(0) build the id list posted to the switch-account count endpoint. The
     * accumulators are reset here so that totals from an earlier round never carry over.
     */
    private void getCount() {
        if (getData.getStudentCount()) {
            count = 0;
            totalCount = 0;
            displayCount = 0;
            updateData.updateInActiveStatus();
            updateData.updateActiveStatus(studentid);
            RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
            Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
            WebApi webApi = retrofit.create(WebApi.class);
            List<PostStudentId> postStudentIdList = getData.getStudentIds(0);
            totalCount = postStudentIdList.size();
            Call<List<AccountNotificationCount>> listCall = webApi.notificationCountForSwitchAccount(postStudentIdList);


            String url = CommunicationManager.finalUrl
                    + "NotificationCountForSwitchAccount";
            Log.e("", "onResponse: " + url);

            String toJson = CreateGson.toJson(postStudentIdList);
            Log.e("", "show: " + toJson);
            listCall.enqueue(new Callback<List<AccountNotificationCount>>() {
                @Override
                public void onResponse(Call<List<AccountNotificationCount>> call, retrofit2.Response<List<AccountNotificationCount>> response) {
                    int resCode = response.code();

                    List<AccountNotificationCount> accountNotificationCountList = response.body();

                    Log.e("", "onResponse code: " + resCode);
                    Log.e("", "onResponse: " + accountNotificationCountList);


                    // Entries are summed as they arrive. The comparison below then checks whether
                    // the server returned one entry per id sent, for example 3 entries for 3 ids.
                    if (resCode == 200 && accountNotificationCountList.size() > 0) {
                        int size = accountNotificationCountList.size();
                        Log.e("", "onResponse: " + size);
                        for (AccountNotificationCount bean : accountNotificationCountList) {
                            count++;
                            // Worked example: three ids with counts 4, 0 and 98 give displayCount
                            // 102, which is shown as "100+". A total of exactly 100 is shown as
                            // "100". A total of 0 hides the badge.
                            displayCount = displayCount + bean.getNotificationCounts();
                        }

                        // the badge is shown only once every linked account has reported its count
                        if (count == totalCount) {
                            if (displayCount != 0) {
                                tvMessageCounter.setVisibility(View.VISIBLE);
                                if (displayCount > 100) {
                                    tvMessageCounter.setText("100+");
                                } else {
                                    tvMessageCounter.setText("" + displayCount);
                                }
                            } else {
                                tvMessageCounter.setVisibility(View.GONE);
                            }
                        } else {
                            // The entry count differs from the ids sent, so the header counter
                            // keeps its previous state.
                            Log.e("", "show: not ok");
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<AccountNotificationCount>> call, Throwable t) {
                    Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                }
            });
        }
    }

    /**
     * Posts the current ids and stored password, with PlanID "0" and empty result and date fields,
     * and shows the progress dialog until the reply arrives. The first entry's result string
     * selects the outcome. "true" stores the server date and starts the module count fetch.
     * "password has been changed." shows the logout string resource. "false", "failure" and
     * "Error" show the deactivation dialog. Any other value shows nothing.
     */
    public void mobileGetParentStatusPass() {

        String password = sharedValues.getData(SharedValues.password);

        customProgressBar.showDialog();

        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        ParentStatusBean parentStatusBean = new ParentStatusBean();

        parentStatusBean.setSchoolid(schoolid);
        parentStatusBean.setPlanID("0");
        parentStatusBean.setResult("");
        parentStatusBean.setStudentid(studentid);
        parentStatusBean.setBranchid(branchid);
        parentStatusBean.setYearid(yearid);
        parentStatusBean.setPassword(password);

        parentStatusBean.setTodaysDate("");

        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ParentStatusBean>> listCall = webApi.mobileGetParentStatusPass(parentStatusBean);

        listCall.enqueue(new Callback<List<ParentStatusBean>>() {
            @Override
            public void onResponse(Call<List<ParentStatusBean>> call, retrofit2.Response<List<ParentStatusBean>> response) {
                int resCode = response.code();
                List<ParentStatusBean> responseBeanList = response.body();

                Log.e("", "onResponse code: " + resCode);
                Log.e("", "onResponse: " + responseBeanList);

                if (resCode == 200) {
                    parentStatus = responseBeanList.get(0).getResult();
                    planId = responseBeanList.get(0).getPlanID();

                    // Only an active status ("true") saves the server date and chains the
                    // per-module count fetch, which then feeds saveNotificationCounts.
                    if (parentStatus.equalsIgnoreCase("true")) {

                        String todaysDate = responseBeanList.get(0).getTodaysDate();
                        sharedValues.saveData(SharedValues.serverDate, todaysDate);

                        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
                        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
                        WebApi webApi = retrofit.create(WebApi.class);
                        Call<List<NotificationCountBean>> listCall = webApi.mobileGetNotificationCount(schoolid, branchid, studentid, yearid);
                        listCall.enqueue(new Callback<List<NotificationCountBean>>() {
                            @Override
                            public void onResponse(Call<List<NotificationCountBean>> call, retrofit2.Response<List<NotificationCountBean>> response) {
                                int resCode = response.code();
                                List<NotificationCountBean> responseBeanList = response.body();

                                Log.e("", "onResponse code: " + resCode);
                                Log.e("", "onResponse: " + responseBeanList);

                                if (resCode == 200 && responseBeanList.size() > 0) {
                                    saveNotificationCounts(responseBeanList);
                                }
                            }

                            @Override
                            public void onFailure(Call<List<NotificationCountBean>> call, Throwable t) {
                                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                            }
                        });


                    } else if (parentStatus.equalsIgnoreCase("password has been changed.")) {
                        String str_pswd_change = getResources().getString(R.string.str_logout_pswdchange);
                        customAlertDialog.showDialog(str_pswd_change);
                    } else if (parentStatus.equalsIgnoreCase("false")) {
                        customProgressBar.dismissDialog();
                        customAlertDialog.showDialog("Your account is deactivated.Kindly contact to administrator.");
                    } else if (parentStatus.equalsIgnoreCase("failure") || parentStatus.equalsIgnoreCase("Error")) {
                        customProgressBar.dismissDialog();
                        customAlertDialog.showDialog("Your account is deactivated.Kindly contact to administrator.");
                    }
                }

                // Reached after every branch of a completed response, including non-200 codes. The
                // dialog is therefore always dismissed, even where a branch above already
                // dismissed it.
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<List<ParentStatusBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    /**
     * Maps the server list by fixed position: 0 to 3, 5 to 8 and 10 to 12. Positions 4 and 9 are
     * not read. Any list shorter than 13 entries throws inside the try. For example, with 7
     * entries, positions 0, 1, 2, 3, 6 and 5 update CountBean, and then get(7) throws. GALLERY
     * onward keep their old values, nothing is written to SharedValues, and badgeCount is skipped.
     */
    public void saveNotificationCounts(List<NotificationCountBean> responseBeanList) {
        try {
            if (responseBeanList.size() != 0)

            {
                CountBean.ABSEN = responseBeanList.get(0).getNotificationCount();
                CountBean.DIARY = responseBeanList.get(1).getNotificationCount();
                CountBean.COMMENT = responseBeanList.get(2).getNotificationCount();
                CountBean.fragAlertCount = responseBeanList.get(3).getNotificationCount();
                // The diary tab count comes from position 6 and the alert tab count from position
                // 3. The same index mapping is repeated in refreshNotificationCounts, so any change
                // must be made in both places.
                CountBean.fragDiaryCount = responseBeanList.get(6).getNotificationCount();
                CountBean.EVENT = responseBeanList.get(5).getNotificationCount();
                CountBean.GALLERY = responseBeanList.get(7).getNotificationCount();
                CountBean.DAYCARE = responseBeanList.get(8).getNotificationCount();
                CountBean.FEEDBACK = responseBeanList.get(10).getNotificationCount();
                CountBean.SUBCOMMUNICATION = responseBeanList.get(11).getNotificationCount();
                CountBean.SubjectWiseAbsentee = responseBeanList.get(12).getNotificationCount();

                // SharedValues gets the same values as the CountBean block, with the same index
                // mapping, so the counts survive after the static fields are lost.
                sharedValues.saveIntData(SharedValues.ABSEN, responseBeanList.get(0).getNotificationCount());
                sharedValues.saveIntData(SharedValues.DIARY, responseBeanList.get(1).getNotificationCount());
                sharedValues.saveIntData(SharedValues.COMMENT, responseBeanList.get(2).getNotificationCount());
                sharedValues.saveIntData(SharedValues.fragAlertCount, responseBeanList.get(3).getNotificationCount());
                sharedValues.saveIntData(SharedValues.fragDiaryCount, responseBeanList.get(6).getNotificationCount());
                sharedValues.saveIntData(SharedValues.EVENT, responseBeanList.get(5).getNotificationCount());
                sharedValues.saveIntData(SharedValues.GALLERY, responseBeanList.get(7).getNotificationCount());
                sharedValues.saveIntData(SharedValues.DAYCARE, responseBeanList.get(8).getNotificationCount());
                sharedValues.saveIntData(SharedValues.FEEDBACK, responseBeanList.get(10).getNotificationCount());
                sharedValues.saveIntData(SharedValues.SUBCOMMUNICATION, responseBeanList.get(11).getNotificationCount());
                sharedValues.saveIntData(SharedValues.SubjectWiseAbsentee, responseBeanList.get(12).getNotificationCount());


            }
            // Also reached with an empty list. In that case the badges are redrawn from whatever
            // CountBean already holds.
            badgeCount();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the Diary and Alert tab badges from the static CountBean counts, without the "100+"
     * cap used in the header. It works only when tab 1 has a custom view, so before setupTabIcons
     * nothing changes. It ends by broadcasting "set_count" so that other listeners can re-read the
     * counts stored in SharedValues. Exceptions, such as a missing custom view on tab 2, are
     * printed and skipped.
     */
    private void badgeCount() {

        try {

            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab.getCustomView() != null) {
                View view = tab.getCustomView();
                TextView diary_title = (TextView) view.findViewById(R.id.tv_title);
                TextView diary_badge = (TextView) view.findViewById(R.id.tv_count);
                diary_title.setText(tabTitle[1]);
                if (CountBean.fragDiaryCount > 0) {
                    diary_badge.setText("" + CountBean.fragDiaryCount);
                    diary_badge.setVisibility(View.VISIBLE);
                } else {
                    diary_badge.setVisibility(View.GONE);
                }

                TabLayout.Tab tab1 = tabLayout.getTabAt(2);
                View view1 = tab1.getCustomView();
                TextView alert_title = (TextView) view1.findViewById(R.id.tv_title);
                TextView alert_badge = (TextView) view1.findViewById(R.id.tv_count);
                alert_title.setText(tabTitle[2]);
                if (CountBean.fragAlertCount > 0) {
                    alert_badge.setText("" + CountBean.fragAlertCount);
                    alert_badge.setVisibility(View.VISIBLE);
                } else {
                    alert_badge.setVisibility(View.GONE);
                }
                // The comment count is read only for the log line.
                int commentCount = sharedValues.getIntData(SharedValues.COMMENT);
                Log.e("", "badgeCount: " + commentCount);
                LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(MainActivity.this);
                Intent i = new Intent("set_count");
                lbm.sendBroadcast(i);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameters shadow the fields of the same names. The call asks the server to reset the
     * count for one module. The reply message is only logged, and the local CountBean and
     * SharedValues counts are not changed here. Its callers have already hidden the badge.
     */
    public void clearNotificationCount(String schoolid, String studentid, String branchid, String yearid, String moduleName) {
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ResponseBean>> listCall = webApi.mobileClearNotificationCount(schoolid, studentid, branchid, yearid, moduleName);
        listCall.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, retrofit2.Response<List<ResponseBean>> response) {
                try {
                    int resCode = response.code();
                    List<ResponseBean> responseBeanList = response.body();

                    Log.e("", "onResponse code: " + resCode);
                    Log.e("", "onResponse: " + responseBeanList);
                    if (resCode == 200) {
                        String message = responseBeanList.get(0).getMessage();
                        Log.e("", "response message: " + message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });

    }

    /**
     * Starts from true, meaning background, and switches to false only when this package is found
     * in the foreground. Above KITKAT_WATCH it scans the running processes for one with
     * IMPORTANCE_FOREGROUND whose pkgList contains this package. On older versions it compares the
     * top activity of the most recent task. Any exception leaves the result true.
     */
    public boolean isAppIsInBackground() {
        boolean isInBackground = true;

        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : processInfo.pkgList) {
                            if (activeProcess.equals(getPackageName())) {
                                isInBackground = false;
                            }
                        }
                    }
                }
            } else {
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                if (componentInfo.getPackageName().equals(getPackageName())) {
                    isInBackground = false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isInBackground;
    }

    /**
     * Used by mHandleMessageReceiver to reload the module counts. Unlike the startup path, it does
     * not check the parent status first.
     */
    public void refreshNotificationCounts() {
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<NotificationCountBean>> listCall = webApi.mobileGetNotificationCount(schoolid, branchid, studentid, yearid);
        listCall.enqueue(new Callback<List<NotificationCountBean>>() {
            @Override
            public void onResponse(Call<List<NotificationCountBean>> call, retrofit2.Response<List<NotificationCountBean>> response) {
                int resCode = response.code();
                List<NotificationCountBean> responseBeanList = response.body();

                Log.e("", "onResponse code: " + resCode);
                Log.e("", "onResponse: " + responseBeanList);

                if (resCode == 200 && responseBeanList.size() > 0) {
                    // Same fixed index mapping as saveNotificationCounts, but with no try/catch here. The
                    // size check only guarantees one entry, while positions up to 12 are read.
                    CountBean.ABSEN = responseBeanList.get(0).getNotificationCount();
                    CountBean.DIARY = responseBeanList.get(1).getNotificationCount();
                    CountBean.COMMENT = responseBeanList.get(2).getNotificationCount();
                    CountBean.fragAlertCount = responseBeanList.get(3).getNotificationCount();
                    CountBean.fragDiaryCount = responseBeanList.get(6).getNotificationCount();
                    CountBean.EVENT = responseBeanList.get(5).getNotificationCount();
                    CountBean.GALLERY = responseBeanList.get(7).getNotificationCount();
                    CountBean.DAYCARE = responseBeanList.get(8).getNotificationCount();
                    CountBean.FEEDBACK = responseBeanList.get(10).getNotificationCount();
                    CountBean.SUBCOMMUNICATION = responseBeanList.get(11).getNotificationCount();
                    CountBean.SubjectWiseAbsentee = responseBeanList.get(12).getNotificationCount();

                    sharedValues.saveIntData(SharedValues.ABSEN, responseBeanList.get(0).getNotificationCount());
                    sharedValues.saveIntData(SharedValues.DIARY, responseBeanList.get(1).getNotificationCount());
                    sharedValues.saveIntData(SharedValues.COMMENT, responseBeanList.get(2).getNotificationCount());
                    sharedValues.saveIntData(SharedValues.fragAlertCount, responseBeanList.get(3).getNotificationCount());
                    sharedValues.saveIntData(SharedValues.fragDiaryCount, responseBeanList.get(6).getNotificationCount());
                    sharedValues.saveIntData(SharedValues.EVENT, responseBeanList.get(5).getNotificationCount());
                    sharedValues.saveIntData(SharedValues.GALLERY, responseBeanList.get(7).getNotificationCount());
                    sharedValues.saveIntData(SharedValues.DAYCARE, responseBeanList.get(8).getNotificationCount());
                    sharedValues.saveIntData(SharedValues.FEEDBACK, responseBeanList.get(10).getNotificationCount());
                    sharedValues.saveIntData(SharedValues.SUBCOMMUNICATION, responseBeanList.get(11).getNotificationCount());
                    sharedValues.saveIntData(SharedValues.SubjectWiseAbsentee, responseBeanList.get(12).getNotificationCount());


                }
                // Runs even for a non-200 reply, which redraws the badges from the previous
                // CountBean values. Notifications are cleared only while the app is in the
                // foreground, so a background refresh leaves them in the status bar.
                badgeCount();
                if (isAppIsInBackground()) {
                    Log.e("", "onResponse: app background");
                } else {
                    notificationManager.cancelAll();
                }

            }

            @Override
            public void onFailure(Call<List<NotificationCountBean>> call, Throwable t) {
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }


    /**
     * Binds the header views and sets their colours. It must run before getCount or countReceiver
     * use tvMessageCounter.
     */
    void headerConfig() {

        ll_headerParent = (LinearLayout) findViewById(R.id.ll_headerParent);
        ll_headerParent.setBackgroundColor(Color.WHITE);

        ivAdd = (ImageView) findViewById(R.id.ivAdd);
        ivAdd.setVisibility(View.VISIBLE);
        ivMenu = (ImageView) findViewById(R.id.ivMenu);
        ivMenu.setVisibility(View.VISIBLE);
        tv_header = (TextView) findViewById(R.id.tv_header);
        tv_header.setTextColor(Color.BLACK);
        tvMessageCounter = (TextView) findViewById(R.id.tvMessageCounter);
    }


    /**
     * The order of addFragment calls gives the page positions, which must match tabTitle and the
     * position checks in the tab listener and badgeCount. setAdapter runs after each add, and the
     * last call leaves the adapter holding all three pages.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter.addFragment(new DashboardFragment(), tabTitle[0]);
        viewPager.setAdapter(viewPagerAdapter);

        viewPagerAdapter.addFragment(new SchoolDiaryFragment(), tabTitle[1]);
        viewPager.setAdapter(viewPagerAdapter);

        viewPagerAdapter.addFragment(new AlertFragment(), tabTitle[2]);
        viewPager.setAdapter(viewPagerAdapter);

    }

    /**
     * Replaces each tab's default view with an inflated custom_tab view. This needs
     * setupWithViewPager to have created one tab per title first, or getTabAt returns null and the
     * caller's catch takes over.
     */
    private void setupTabIcons() {
        for (int i = 0; i < tabTitle.length; i++) {
            tabLayout.getTabAt(i).setCustomView(prepareTabView(i));
        }
    }

    /**
     * Inflates without a parent, then sets the title and badge for the given position. Today's
     * never shows a badge. When called from onCreate, diaryCount and alertCount are still 0
     * because broadcastReceiver is not yet registered, so every badge starts hidden until
     * badgeCount or a broadcast fills it.
     */
    private View prepareTabView(int pos) {
        View view = getLayoutInflater().inflate(R.layout.custom_tab, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
        tv_title.setText(tabTitle[pos]);
        if (pos == 0) {
            tv_count.setVisibility(View.GONE);
        } else if (pos == 1) {
            if (diaryCount > 0) {
                tv_count.setVisibility(View.VISIBLE);
                tv_count.setText("" + diaryCount);
            } else {
                tv_count.setVisibility(View.GONE);
            }
        } else if (pos == 2) {
            if (alertCount > 0) {
                tv_count.setVisibility(View.VISIBLE);
                tv_count.setText("" + alertCount);
            } else {
                tv_count.setVisibility(View.GONE);
            }
        }

        return view;
    }


    /**
     * From the Diary or Alert page, back returns to Today's instead of leaving. From Today's, the
     * screen closes with the slide animation, the stored notification id is reset, and isBackPress
     * makes the pause and stop handlers keep countService false.
     */
    @Override
    public void onBackPressed() {

        if (viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            sharedValues.saveIntData(SharedValues.NOTIFICATION_ID, 0);
            SharedValues.countService = false;
            isBackPress = true;
        } else {
            viewPager.setCurrentItem(0, true);
        }

    }

    
    /**
     * Unregisters all three receivers registered in onStart.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(countReceiver);
        super.onDestroy();
    }

    @Override
    protected void onStart() {

        super.onStart();
        // Receivers are registered in onStart but unregistered only in onDestroy, so they keep
        // receiving while the screen is stopped. A restart first drops the earlier registration,
        // so each broadcast is handled once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(countReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(mHandleMessageReceiver,
                new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter("fragment_Refresh"));
        LocalBroadcastManager.getInstance(this).registerReceiver(countReceiver,
                new IntentFilter("count_Receiver"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears every notification of the app whenever this screen comes to the front.
        notificationManager.cancelAll();
    }

    /**
     * Opens the menu dialog, passing the tapped view's width and height to DialogMenuTitleBar.
     */
    public void menuTitleBar(View view) {
        DialogMenuTitleBar dialogMenuTitlebar = new DialogMenuTitleBar(MainActivity.this, view.getWidth(), view.getHeight());
        dialogMenuTitlebar.show();
    }

    /**
     * Opens the add dialog, passing the tapped view's width and height to DialogAddTitleBar.
     */
    public void addTitleBar(View view) {
        DialogAddTitleBar dialogAddTitlebar = new DialogAddTitleBar(MainActivity.this, view.getWidth(), view.getHeight());
        dialogAddTitlebar.show();
    }

    /**
     * Turns countService on whenever the screen pauses, unless the pause comes from leaving
     * through back on the first tab. onStop repeats the same rule.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isBackPress) {
            SharedValues.countService = false;
        } else {
            SharedValues.countService = true;
        }

        Log.e("", "onPause: ");
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (isBackPress) {
            SharedValues.countService = false;
        } else {
            SharedValues.countService = true;
        }

        Log.e("", "onStop: ");
    }


    /**
     * Registered in onStart for "fragment_Refresh". Every sender must include a "frag_Count"
     * extra. The position extras default to 0 and pick the tab whose custom view is changed. The
     * title text, however, always comes from the fixed tabTitle entry for the branch, so a wrong
     * position relabels another tab.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("fragment_Refresh")) {
                String frag_Count = intent.getStringExtra("frag_Count");

                if (frag_Count.equals("clear_diary")) {
                    // diaryCount briefly holds the tab index and is then reset to 0. The badge is
                    // hidden at once, and the server count for "Activity_Timeline" is cleared only
                    // when the cached diary count is above 0. CountBean itself is not zeroed.
                    diaryCount = intent.getIntExtra("diary_position", 0);
                    TabLayout.Tab tab = tabLayout.getTabAt(diaryCount);
                    View view = tab.getCustomView();
                    diaryCount = 0;
                    TextView diary_title = (TextView) view.findViewById(R.id.tv_title);
                    TextView diary_badge = (TextView) view.findViewById(R.id.tv_count);
                    diary_title.setText(tabTitle[1]);
                    diary_badge.setVisibility(View.GONE);
                    if (CountBean.fragDiaryCount > 0) {
                        clearNotificationCount(schoolid, studentid, branchid, yearid, "Activity_Timeline");
                    }
                } else if (frag_Count.equals("clear_alert")) {
                    // The same steps as the diary branch apply, using alert_position, alertCount
                    // and the "Alert" module.
                    alertCount = intent.getIntExtra("alert_position", 0);
                    TabLayout.Tab tab = tabLayout.getTabAt(alertCount);
                    View view = tab.getCustomView();
                    alertCount = 0;
                    TextView alert_title = (TextView) view.findViewById(R.id.tv_title);
                    TextView alert_badge = (TextView) view.findViewById(R.id.tv_count);
                    alert_title.setText(tabTitle[2]);
                    alert_badge.setVisibility(View.GONE);

                    if (CountBean.fragAlertCount > 0) {
                        clearNotificationCount(schoolid, studentid, branchid, yearid, "Alert");
                    }
                } else if (frag_Count.equals("notCount")) {
                    // Setting both fields to 1 only affects tab views that prepareTabView builds
                    // later. The badges drawn below use the CountBean values, and the Today's
                    // badge is always hidden.
                    diaryCount = 1;
                    alertCount = 1;
                    int diaryPosition = intent.getIntExtra("diary_position", 0);
                    TabLayout.Tab tab = tabLayout.getTabAt(diaryPosition);
                    View view = tab.getCustomView();
                    TextView diary_title = (TextView) view.findViewById(R.id.tv_title);
                    TextView diary_badge = (TextView) view.findViewById(R.id.tv_count);
                    diary_title.setText(tabTitle[1]);
                    if (CountBean.fragDiaryCount > 0) {
                        diary_badge.setVisibility(View.VISIBLE);
                        diary_badge.setText("" + CountBean.fragDiaryCount);
                    } else {
                        diary_badge.setVisibility(View.GONE);
                    }

                    int alertPosition = intent.getIntExtra("alert_position", 0);
                    TabLayout.Tab tab1 = tabLayout.getTabAt(alertPosition);
                    View view1 = tab1.getCustomView();
                    TextView alert_title = (TextView) view1.findViewById(R.id.tv_title);
                    TextView alert_badge = (TextView) view1.findViewById(R.id.tv_count);
                    alert_title.setText(tabTitle[2]);
                    if (CountBean.fragAlertCount > 0) {
                        alert_badge.setVisibility(View.VISIBLE);
                        alert_badge.setText("" + CountBean.fragAlertCount);
                    } else {
                        alert_badge.setVisibility(View.GONE);
                    }


                    int todaysPosition = intent.getIntExtra("todays_position", 0);
                    TabLayout.Tab tab3 = tabLayout.getTabAt(todaysPosition);
                    View view3 = tab3.getCustomView();
                    TextView todays_title3 = (TextView) view3.findViewById(R.id.tv_title);
                    TextView todays_count3 = (TextView) view3.findViewById(R.id.tv_count);
                    todays_title3.setText(tabTitle[0]);
                    todays_count3.setVisibility(View.GONE);

                }
            }
        }
    };

    /**
     * Keeps fragments and titles in two lists of the same length, which addFragment grows
     * together. getItem returns the stored instance, so each page always maps to the fragment
     * added at that position. setupWithViewPager reads the titles from getPageTitle before the
     * custom tab views replace them.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
