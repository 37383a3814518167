/*
 * Shows a dashboard of tiles that open the app's feature screens, with count badges and "new"
 * markers on six of them. onCreateView calls init, which reads the student and school identifiers
 * and the password from SharedValues, binds every view, wires the tap handlers and starts a silent
 * account status check. Pull to refresh fetches notification counts and repeats the status check
 * with a progress dialog. Counts are written both to static CountBean fields and to SharedValues,
 * and badgeCount redraws the badges from SharedValues. A redraw also follows a "set_count" local
 * broadcast received while the fragment is resumed, or a resume after the static
 * SharedValues.countService flag has been set by a tile tap.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import models.CountBean;
import models.NotificationCountBean;
import models.ParentStatusBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomAlertDialog;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class DashboardFragment extends Fragment {
    /**
     * Every view field below is bound in init from the inflated layout. Each counted tile pairs a
     * RelativeLayout badge container, a TextView holding its number and an ImageView marker, which
     * badgeCount and the tap handlers always toggle together.
     */
    LinearLayout llAttendance, llSubjectWiseReport, llComment, llTimeTable, llMealCalendar, llEvents, llGallery;
    LinearLayout busLayout, feesLayout, loanLinearLayout, subjectCommunicationLayout, testLinearLayout;
    LinearLayout elibraryLayout;
    ImageView ivCommentsNew, ivTimeTableNew, ivMealCalendarNew, ivEventsNew, ivGalleryNew;
    ImageView busIV, feesIV, iv_SubjectWiseReport_new;
    ImageView ivAttendanceNew, ivSubjectNew, ivTestNew;
    RelativeLayout absenteeCountRelativeLayout, commentCountRelativeLayout, eventCountRelativeLayout, galleryCountRelativeLayout;
    RelativeLayout subjectCountRelativeLayout, testCountRelativeLayout, subjectWiseReportCountRelativeLayout;
    TextView absenteeCountTextView, commentCountTextView, eventCountTextView, galleryCountTextView;
    TextView subjectCountTextView, testCountTextView, subjectWiseReportCountTextView;
    /**
     * Replaced with a new instance on every onResume and unregistered in onPause, so it only
     * receives "set_count" broadcasts while the fragment is resumed.
     */
    MyReceiver myReceiver;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in init; both network calls take their base URL from the static
     * CommunicationManager.finalUrl rather than from this instance.
     */
    CommunicationManager cmMgr;
    /**
     * The identifiers and password are copied from SharedValues in init and sent with both
     * requests. parentStatus and planId start empty and are overwritten from the first element of
     * each HTTP 200 status response.
     */
    String mStudentid, schoolid, branchid, password, yearid, parentStatus = "", planId = "";
    /**
     * Shared by the tap handlers that build an intent before launching; each such tap overwrites
     * it.
     */
    Intent intent;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;
    CustomAlertDialog customAlertDialog;
    /**
     * Bundle keys for the two optional string arguments set by newInstance and read back in
     * onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public DashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardFragment.
     */
    public static DashboardFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle instead of constructor parameters so the platform can restore
        // them when it recreates the fragment through the empty constructor.
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created through the bare constructor has no arguments, so both parameters
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View convertView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // init has to run before the view is returned, because it binds every view field that the
        // listeners and badgeCount use and it sends the first status request.
        init(convertView);
        return convertView;
    }

//................................................................NOTIFICATION COUNT...................................................................................//

    private void getNotificationCount() {
        // Runs asynchronously and in this class is started only from the swipe refresh listener.
        // Startup does not fetch counts, so the first badges come from values already saved in
        // SharedValues.
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<NotificationCountBean>> listCall = webApi.mobileGetNotificationCount(schoolid, branchid, mStudentid, yearid);
        listCall.enqueue(new Callback<List<NotificationCountBean>>() {
            @Override
            public void onResponse(Call<List<NotificationCountBean>> call, Response<List<NotificationCountBean>> response) {
                // Only an HTTP 200 reply with a non-empty list is saved. Other codes and network
                // failures are just logged and leave the stored counts and the badges as they
                // were.
                int resCode = response.code();
                List<NotificationCountBean> responseBeanList = response.body();
                Log.e("", "onResponse code: " + resCode);
                Log.e("", "onResponse: " + responseBeanList);
                if (resCode == 200) {
                    if (responseBeanList.size() > 0) {
                        saveNotificationCounts(responseBeanList);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<NotificationCountBean>> call, Throwable t) {
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    // ....................................................Initialization..............................................................//
    private void init(View convertView) {
        // SharedValues must be obtained before the reads below. All ids must be read before
        // mobileGetParentStatusPass(2) at the end of this method sends them.
        sharedValues = SharedValues.getInstance(getActivity());
        cmMgr = new CommunicationManager(getActivity());
        customProgressBar = CustomProgressBar.getInstance(getActivity());
        customAlertDialog = new CustomAlertDialog(getActivity());

        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        mStudentid = sharedValues.getData(SharedValues.studentId);
        password = sharedValues.getData(SharedValues.password);

        // Views are looked up in the given root. The tap handlers and badgeCount use these fields
        // directly, so each id must exist in the fragment_dashboard layout.
        llAttendance = convertView.findViewById(R.id.ll_Attendance);
        llSubjectWiseReport = convertView.findViewById(R.id.ll_SubjectWiseReport);
        llComment = convertView.findViewById(R.id.ll_Comment);
        llTimeTable = convertView.findViewById(R.id.ll_TimeTable);
        llMealCalendar = convertView.findViewById(R.id.ll_MealCalendar);
        llEvents = convertView.findViewById(R.id.ll_Events);
        llGallery = convertView.findViewById(R.id.ll_Gallery);
        busLayout = convertView.findViewById(R.id.busLayout);
        feesLayout = convertView.findViewById(R.id.feesLayout);
        loanLinearLayout = convertView.findViewById(R.id.loanLinearLayout);
        subjectCommunicationLayout = convertView.findViewById(R.id.subjectCommunicationLayout);
        testLinearLayout = convertView.findViewById(R.id.testLinearLayout);
        elibraryLayout = convertView.findViewById(R.id.elibraryLayout);

        absenteeCountRelativeLayout = convertView.findViewById(R.id.absenteeCountRelativeLayout);
        commentCountRelativeLayout = convertView.findViewById(R.id.commentCountRelativeLayout);
        eventCountRelativeLayout = convertView.findViewById(R.id.eventCountRelativeLayout);
        galleryCountRelativeLayout = convertView.findViewById(R.id.galleryCountRelativeLayout);
        subjectCountRelativeLayout = convertView.findViewById(R.id.subjectCountRelativeLayout);
        testCountRelativeLayout = convertView.findViewById(R.id.testCountRelativeLayout);
        subjectWiseReportCountRelativeLayout = convertView.findViewById(R.id.subjectWiseReportCountRelativeLayout);

        swipeRefreshLayout = convertView.findViewById(R.id.swipeRefreshLayout);

        ivCommentsNew = convertView.findViewById(R.id.iv_comments_new);
        ivTimeTableNew = convertView.findViewById(R.id.iv_time_table_new);
        ivMealCalendarNew = convertView.findViewById(R.id.iv_meal_calendar_new);
        ivEventsNew = convertView.findViewById(R.id.iv_events_new);
        ivGalleryNew = convertView.findViewById(R.id.iv_gallery_new);
        busIV = convertView.findViewById(R.id.busIV);
        feesIV = convertView.findViewById(R.id.feesIV);
        ivSubjectNew = convertView.findViewById(R.id.iv_subject_new);
        ivAttendanceNew = convertView.findViewById(R.id.iv_attendance_new);
        ivTestNew = convertView.findViewById(R.id.iv_test_new);
        iv_SubjectWiseReport_new = convertView.findViewById(R.id.iv_SubjectWiseReport_new);

        absenteeCountTextView = convertView.findViewById(R.id.absenteeCountTextView);
        commentCountTextView = convertView.findViewById(R.id.commentCountTextView);
        eventCountTextView = convertView.findViewById(R.id.eventCountTextView);
        galleryCountTextView = convertView.findViewById(R.id.galleryCountTextView);
        subjectCountTextView = convertView.findViewById(R.id.subjectCountTextView);
        testCountTextView = convertView.findViewById(R.id.testCountTextView);
        subjectWiseReportCountTextView = convertView.findViewById(R.id.subjectWiseReportCountTextView);

        // Each counted tile follows the same pattern. It sets the static countService flag so that
        // onResume redraws badges when the user comes back, hides this tile's marker (INVISIBLE)
        // and badge (GONE) at once, then starts the screen with the slide animation.
        llAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedValues.countService = true;
                ivAttendanceNew.setVisibility(View.INVISIBLE);
                absenteeCountRelativeLayout.setVisibility(View.GONE);

                // The shared intent field is reassigned here, so the previous tap's intent is
                // simply discarded.
                intent = new Intent(getActivity(), AttendanceReport_Activity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });
        llSubjectWiseReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedValues.countService = true;
                subjectWiseReportCountRelativeLayout.setVisibility(View.GONE);
                iv_SubjectWiseReport_new.setVisibility(View.INVISIBLE);

                startActivity(new Intent(getActivity(), SubjectWiseReportActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedValues.countService = true;
                ivCommentsNew.setVisibility(View.INVISIBLE);
                commentCountRelativeLayout.setVisibility(View.GONE);

                intent = new Intent(getActivity(), PersonalComment_Activity.class);
                // Both extras are plain strings. This tile and the events tile both send "RECENT"
                // as CALL_TYPE.
                intent.putExtra("ACTIVITY_NAME", "PersonalComment_Activity");
                intent.putExtra("CALL_TYPE", "RECENT");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });
        // The time table, meal calendar, fees, e-library and loan tiles have no badge. Their
        // handlers only set the flag and start the screen.
        llTimeTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedValues.countService = true;
                startActivity(new Intent(getActivity(), Timetable_Activity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });
        llMealCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedValues.countService = true;
                intent = new Intent(getActivity(), MealReport_Activity.class);
                intent.putExtra("ACTIVITY_NAME", "MealReport_Activity");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });
        llEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedValues.countService = true;
                ivEventsNew.setVisibility(View.INVISIBLE);
                eventCountRelativeLayout.setVisibility(View.GONE);
                intent = new Intent(getActivity(), Event_Activity.class);
                intent.putExtra("ACTIVITY_NAME", "Event_Activity");
                intent.putExtra("CALL_TYPE", "RECENT");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });
        llGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedValues.countService = true;

                ivGalleryNew.setVisibility(View.INVISIBLE);
                galleryCountRelativeLayout.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), GalleryListActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });
        feesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;

                startActivity(new Intent(getActivity(), FeesActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        elibraryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;

                startActivity(new Intent(getActivity(), ElibraryActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        subjectCommunicationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;

                ivSubjectNew.setVisibility(View.INVISIBLE);
                subjectCountRelativeLayout.setVisibility(View.GONE);

                startActivity(new Intent(getActivity(), SubjectCommunicationActivity.class));

                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        testLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;

                ivTestNew.setVisibility(View.INVISIBLE);
                testCountRelativeLayout.setVisibility(View.GONE);

                startActivity(new Intent(getActivity(), TestActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        loanLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;

                // The loan screen is started with the extra "key" set to "insert", attached inline
                // to the new intent.
                startActivity(new Intent(getActivity(), LoanDashboardActivity.class).putExtra("key", "insert"));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once. Because the status request below is sent
                // with which set to 1, the custom progress dialog stands in as the busy indicator
                // while that request runs.
                swipeRefreshLayout.setRefreshing(false);
                // The count request and the status request are enqueued independently, so their
                // responses can arrive in either order and do not depend on each other.
                getNotificationCount();
                mobileGetParentStatusPass(1);
            }
        });
        // The startup check passes 2, which skips the progress dialog. No count request is sent
        // here, only the status check.
        mobileGetParentStatusPass(2);
    }

//................................................................BADGE COUNT...................................................................................//

    private void badgeCount() {
        // Reads the six counts back from SharedValues instead of trusting the CountBean values, so
        // the refresh path, the receiver path and the resume path all render the same stored
        // numbers.
        CountBean.ABSEN = sharedValues.getIntData(SharedValues.ABSEN);
        CountBean.COMMENT = sharedValues.getIntData(SharedValues.COMMENT);
        CountBean.EVENT = sharedValues.getIntData(SharedValues.EVENT);
        CountBean.GALLERY = sharedValues.getIntData(SharedValues.GALLERY);
        CountBean.SUBCOMMUNICATION = sharedValues.getIntData(SharedValues.SUBCOMMUNICATION);
        CountBean.SubjectWiseAbsentee = sharedValues.getIntData(SharedValues.SubjectWiseAbsentee);
        // Each of the six blocks applies one rule. Zero hides the marker and removes the badge;
        // any other value shows both and caps the text. For example 7 shows "7" and 98 shows "98",
        // while 99 and 150 both show "99+". A negative value takes the else branch and is shown as
        // its number.
        if (CountBean.ABSEN == 0) {
            Log.e("", "badgeCount: count zero");
            ivAttendanceNew.setVisibility(View.INVISIBLE);
            absenteeCountRelativeLayout.setVisibility(View.GONE);
        } else {
            absenteeCountRelativeLayout.setVisibility(View.VISIBLE);
            ivAttendanceNew.setVisibility(View.VISIBLE);
            if (CountBean.ABSEN >= 99) {
                absenteeCountTextView.setText("99+");
            } else {
                absenteeCountTextView.setText("" + CountBean.ABSEN);
            }
        }
        if (CountBean.COMMENT == 0) {
            Log.e("", "badgeCount: count zero");
            ivCommentsNew.setVisibility(View.INVISIBLE);
            commentCountRelativeLayout.setVisibility(View.GONE);
        } else {
            commentCountRelativeLayout.setVisibility(View.VISIBLE);
            ivCommentsNew.setVisibility(View.VISIBLE);
            if (CountBean.COMMENT >= 99) {
                commentCountTextView.setText("99+");
            } else {
                commentCountTextView.setText("" + CountBean.COMMENT);
            }
        }
        if (CountBean.EVENT == 0) {
            Log.e("", "badgeCount: count zero");
            ivEventsNew.setVisibility(View.INVISIBLE);
            eventCountRelativeLayout.setVisibility(View.GONE);
        } else {
            eventCountRelativeLayout.setVisibility(View.VISIBLE);
            ivEventsNew.setVisibility(View.VISIBLE);
            if (CountBean.EVENT >= 99) {
                eventCountTextView.setText("99+");
            } else {
                eventCountTextView.setText("" + CountBean.EVENT);
            }
        }
        if (CountBean.GALLERY == 0) {
            Log.e("", "badgeCount: count zero");
            ivGalleryNew.setVisibility(View.INVISIBLE);
            galleryCountRelativeLayout.setVisibility(View.GONE);
        } else {
            galleryCountRelativeLayout.setVisibility(View.VISIBLE);
            ivGalleryNew.setVisibility(View.VISIBLE);
            if (CountBean.GALLERY >= 99) {
                galleryCountTextView.setText("99+");
            } else {
                galleryCountTextView.setText("" + CountBean.GALLERY);
            }
        }
        if (CountBean.SUBCOMMUNICATION == 0) {
            Log.e("", "badgeCount: count zero");
            ivSubjectNew.setVisibility(View.INVISIBLE);
            subjectCountRelativeLayout.setVisibility(View.GONE);
        } else {
            subjectCountRelativeLayout.setVisibility(View.VISIBLE);
            ivSubjectNew.setVisibility(View.VISIBLE);
            if (CountBean.SUBCOMMUNICATION >= 99) {
                subjectCountTextView.setText("99+");
            } else {
                subjectCountTextView.setText("" + CountBean.SUBCOMMUNICATION);
            }
        }
        if (CountBean.SubjectWiseAbsentee == 0) {
            Log.e("", "badgeCount: count zero");
            iv_SubjectWiseReport_new.setVisibility(View.INVISIBLE);
            subjectWiseReportCountRelativeLayout.setVisibility(View.GONE);
        } else {
            subjectWiseReportCountRelativeLayout.setVisibility(View.VISIBLE);
            iv_SubjectWiseReport_new.setVisibility(View.VISIBLE);
            if (CountBean.SubjectWiseAbsentee >= 99) {
                subjectWiseReportCountTextView.setText("99+");
            } else {
                subjectWiseReportCountTextView.setText("" + CountBean.SubjectWiseAbsentee);
            }
        }
    }
//....................................................................Inner Class For Receiver......................................//

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            badgeCount();
        }
    }

    //.....................................................................  API Calling for password validations.............................//
    public void mobileGetParentStatusPass(int which) {
        if (which == 1) {
            customProgressBar.showDialog();
        }
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        ParentStatusBean parentStatusBean = new ParentStatusBean();
        parentStatusBean.setSchoolid(schoolid);
        parentStatusBean.setPlanID("0");
        parentStatusBean.setResult("");
        parentStatusBean.setStudentid(mStudentid);
        parentStatusBean.setBranchid(branchid);
        parentStatusBean.setYearid(yearid);
        parentStatusBean.setPassword(password);
        parentStatusBean.setTodaysDate("");
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ParentStatusBean>> listCall = webApi.mobileGetParentStatusPass(parentStatusBean);
        listCall.enqueue(new Callback<List<ParentStatusBean>>() {
            @Override
            public void onResponse(Call<List<ParentStatusBean>> call, Response<List<ParentStatusBean>> response) {
                int resCode = response.code();
                List<ParentStatusBean> responseBeanList = response.body();
                Log.e("", "onResponse code: " + resCode);
                Log.e("", "onResponse: " + responseBeanList);

                // A non-200 reply skips the status handling and only reaches the final dismiss. A
                // 200 reply must hold at least one element, because get(0) is read without a size
                // check.
                if (resCode == 200) {
                    parentStatus = responseBeanList.get(0).getResult();
                    planId = responseBeanList.get(0).getPlanID();
                    // Status strings are compared ignoring case. "true" stores the server's date
                    // under SharedValues.serverDate, the other listed strings each show an alert,
                    // and any unlisted string leads to nothing beyond the final dismiss.
                    if (parentStatus.equalsIgnoreCase("true")) {
                        Log.d("", "onResponse() returned: okkk ");
                        String todaysDate = responseBeanList.get(0).getTodaysDate();
                        sharedValues.saveData(SharedValues.serverDate, todaysDate);

                    } else if (parentStatus.equalsIgnoreCase("password has been changed.") && isAdded()) {
                        if (which == 1) {
                            customProgressBar.dismissDialog();
                        }
                        String str_pswd_change = getResources().getString(R.string.str_logout_pswdchange);
                        customAlertDialog.showDialog(str_pswd_change);
                    } else if (parentStatus.equalsIgnoreCase("false")) {
                        if (which == 1) {
                            customProgressBar.dismissDialog();
                        }
                        customAlertDialog.showDialog("Your account is deactivated.Kindly contact to administrator.");
                    } else if (parentStatus.equalsIgnoreCase("failure") || parentStatus.equalsIgnoreCase("Error")) {
                        // Inside each alert branch the progress dialog is dismissed before the
                        // alert is shown, so the alert is not covered by the dialog.
                        if (which == 1) {
                            customProgressBar.dismissDialog();
                        }
                        customAlertDialog.showDialog("Your account is deactivated.Kindly contact to administrator.");
                    }
                }
                // Runs after every branch and after non-200 codes too, so the refresh dialog is
                // closed on every response. It may be dismissed twice when an alert branch already
                // closed it.
                if (which == 1) {
                    customProgressBar.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<List<ParentStatusBean>> call, Throwable t) {
                // A network failure still has to close the refresh dialog, or it would stay on
                // screen. The error is only logged and no alert is shown.
                if (which == 1) {
                    customProgressBar.dismissDialog();
                }
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    // ...................................................SAVE NOTIFICATION COUNTS .........................//
    public void saveNotificationCounts(List<NotificationCountBean> responseBeanList) {
        // The list is read by fixed position, so it must hold at least 13 entries in the server's
        // order. Positions 4 and 9 are not read, and position 6 feeds fragDiaryCount while
        // position 5 feeds EVENT. A non-empty list shorter than 13 throws
        // IndexOutOfBoundsException partway through, after some CountBean fields are already set.
        if (responseBeanList.size() != 0) {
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

            // Each count is also saved to SharedValues under its matching key. badgeCount and
            // later resumes read from there, not from CountBean, so this step is what the badges
            // show.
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
        // Also reached with an empty list, in which case the badges are redrawn from the
        // previously saved values.
        badgeCount();

        // Posts "fragment_Refresh" through the local broadcast manager with position extras 1, 0
        // and 2 and frag_Count "notCount". This fragment's own receiver listens only for
        // "set_count", so it does not receive this broadcast.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
        Intent broadcastIntent = new Intent("fragment_Refresh");
        broadcastIntent.putExtra("frag_Count", "notCount");
        broadcastIntent.putExtra("diary_position", 1);
        broadcastIntent.putExtra("todays_position", 0);
        broadcastIntent.putExtra("alert_position", 2);
        lbm.sendBroadcast(broadcastIntent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no receiver stays registered while the
        // fragment is paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is created on each resume and removed in onPause, which keeps every
        // registration matched by exactly one unregistration.
        myReceiver = new MyReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myReceiver, new IntentFilter("set_count"));
        // countService is set by tile taps, so coming back from a feature screen redraws the
        // badges. The flag is static and nothing in this class clears it, so after the first tap
        // every later resume redraws as well.
        if (SharedValues.countService) {
            badgeCount();
        }

    }

    /**
     * Forwards the uri to the host activity only while attached. After onDetach the listener is
     * null and the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException naming that host.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity; onButtonPressed
        // checks for null before using it.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
