/*
 * Shows one student's diary timeline as a paged list, fetched from a web service and flattened
 * into date header rows, each followed by that day's activity rows. refresh() resets the paging
 * counters and asks for page 1. getData() reads the school, year and student ids from SharedValues
 * and hands them to updateData(), which starts a thread that calls
 * mobileGetTimelineDateByParentId(); its callback appends rows to the shared static list and calls
 * refreshList(), which redraws the list, takes the total page count from the first row and
 * advances currentCount. The scroll listener asks for further pages while currentCount is at most
 * serverCount, and the loading flag blocks repeat requests until refreshList() clears it. The
 * adapter renders both row kinds, sends like changes and downloads attachments with a completion
 * notification, while local broadcasts registered in onResume() trigger a refresh or an account
 * dialog.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import models.ActivityCenterInfo;
import models.ResponseBean;
import models.TimeLineParent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomAlertDialog;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class SchoolDiaryFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ListView mActivity_list;

    private String classDivision;
    /**
     * Static, so it is shared by every instance of this fragment; init() replaces it with a fresh
     * list each time a view is created, and the adapter wraps that same instance, so changes made
     * here show up in the list.
     */
    static ArrayList<ActivityCenterInfo> activityCenterInfoArrayList;
    CustomProgressBar customProgressBar;
    ActivityAdapter activityAdapter;
    /**
     * Row count of the list after the last page was shown; refreshList() scrolls to this index
     * when a later page arrives, then stores the new size.
     */
    private int PrevListSize = 0;
    /**
     * Set by the scroll listener before it requests a page and cleared only by refreshList(), so
     * reaching the list end again cannot fire a second request while one is in progress.
     */
    boolean loading = false;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    MyReceiver myReceiver;
    SharedValues sharedValues;
    CommunicationManager communicationManager;
    TextView tvNoRecords;
    /**
     * Handles the "sessionClear" local broadcast by showing the deactivated-account dialog; it is
     * registered in onResume() and unregistered in onPause().
     */
    private BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sessionClear();
        }
    };
    /**
     * Set by getData() from SharedValues before each page request; updateIsSeen() reuses these
     * values, so it relies on at least one getData() call having run.
     */
    String m_parentid, m_schoolId, m_yearId, m_branchId;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Like flag sent to the server by likeUnLike(): "0" when the row is stored as liked, "1"
     * otherwise.
     */
    String flag = "1";
    /**
     * Next page number to request, starting at 1; refreshList() adds one after each page is shown,
     * and refresh() resets it to 1.
     */
    int currentCount = 1;
    /**
     * Total page count reported by the server, read by refreshList() from the first row. While it
     * is 0 the scroll listener never requests a page, so the first page has to come from
     * refresh().
     */
    int serverCount = 0;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SchoolDiaryFragment.
     */
    public static SchoolDiaryFragment newInstance(String param1, String param2) {
        SchoolDiaryFragment fragment = new SchoolDiaryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SchoolDiaryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the two strings that newInstance() stored in the arguments bundle; with no
        // arguments both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View convertView = inflater.inflate(R.layout.fragment_school_diary, container, false);
        init(convertView);
        return convertView;
    }

    private void init(View convertView) {

        // The list is created before the adapter because the adapter keeps a reference to this
        // exact instance and reads rows from it.
        activityCenterInfoArrayList = new ArrayList<>();
        sharedValues = SharedValues.getInstance(getActivity());
        classDivision = sharedValues.getData(SharedValues.classDivision);
        customProgressBar = CustomProgressBar.getInstance(getActivity());
        // Used for the online checks made before a tap opens a row and before refresh() starts a
        // reload.
        communicationManager = new CommunicationManager(getActivity());
        mActivity_list = (ListView) convertView
                .findViewById(R.id.lv_activity);
        tvNoRecords = (TextView) convertView
                .findViewById(R.id.tvNoRecords);
        swipeRefreshLayout = (SwipeRefreshLayout) convertView.findViewById(R.id.swipeRefreshLayout);
        // The layout id passed here does not affect the rows, because getView() inflates its own
        // row layout.
        activityAdapter = new ActivityAdapter(getActivity(),
                android.R.layout.simple_list_item_1, activityCenterInfoArrayList);
        mActivity_list.setAdapter(activityAdapter);
        activityAdapter.notifyDataSetChanged();

        mActivity_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                Log.e("in scroll", "kk");
                // Position one past the last visible row. Example: rows 10 to 14 visible gives 10
                // + 5 = 15, so with 15 rows in total the end has been reached.
                final int lastItem = firstVisibleItem + visibleItemCount;
                // Load the next page once the end of the list is reached
                if (lastItem >= totalItemCount && loading == false) {
                    loading = true;
                    // The flag is set even when no page is left. Example: with serverCount 3,
                    // pages 2 and 3 load on later scrolls; once currentCount reaches 4 no further
                    // request is made.
                    if (currentCount <= serverCount) {
                        getData(currentCount);
                    }
                }
                // Pull-to-refresh is allowed only while the first row is in view, so a downward
                // drag in the middle of the list scrolls it instead of reloading.
                if (firstVisibleItem == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        mActivity_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (communicationManager.isOnline(getActivity())) {
                    // Header rows carry "true" here and do nothing when tapped; only activity rows
                    // open the detail screen.
                    if (activityCenterInfoArrayList.get(position).getIsOnlyDate().equals("false")) {

                        Intent viewIntent = new Intent(getActivity(),
                                ActivityCenterDetailActivity.class);
                        // The detail activity reads all of these fields from the intent extras
                        // rather than reloading the activity.
                        viewIntent.putExtra("ActivityId", activityCenterInfoArrayList.get(position).getActivityId());
                        viewIntent.putExtra("ActivityName", activityCenterInfoArrayList.get(position).getActivityName());
                        viewIntent.putExtra("Date", activityCenterInfoArrayList.get(position).getDate());
                        viewIntent.putExtra("Desc", activityCenterInfoArrayList.get(position).getActivityText());
                        viewIntent.putExtra("Rating", activityCenterInfoArrayList.get(position).getRating_Count());
                        viewIntent.putExtra("Islike", activityCenterInfoArrayList.get(position).getIsLike());
                        viewIntent.putExtra("Attachment", activityCenterInfoArrayList.get(position).getAttachment());
                        viewIntent.putExtra("File", activityCenterInfoArrayList.get(position).getFile_text_type());
                        viewIntent.putExtra("time", activityCenterInfoArrayList.get(position).getTime());
                        viewIntent.putExtra("wakeuptime", activityCenterInfoArrayList.get(position).getWakeupTime());
                        viewIntent.putExtra("Food_Percentage", activityCenterInfoArrayList.get(position).getFood_Percentage());
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        startActivity(viewIntent);
                        // Only unseen rows (0) are reported, so tapping a row already marked seen
                        // sends no request.
                        int isSeen = activityCenterInfoArrayList.get(position).getIsseen();

                        if (isSeen == 0) {
                            updateIsSeen(position, activityCenterInfoArrayList.get(position).getActivityId());
                        }

                    }
                } else
                    Toast.makeText(getActivity(), getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();

            }
        });
        swipeRefreshLayout.setOnRefreshListener(

                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The swipe spinner is stopped at once; the progress dialog shown by
                        // mobileGetTimelineDateByParentId() marks the load instead.
                        swipeRefreshLayout.setRefreshing(false);
                        refresh();
                    }
                }
        );
    }

    private void getData(int page) {
        // The stored student id is what gets sent as the parent id parameter of the timeline
        // request.
        m_parentid = sharedValues.getData(SharedValues.studentId);
        m_schoolId = sharedValues.getData(SharedValues.schoolId);
        m_yearId = sharedValues.getData(SharedValues.yearId);
        m_branchId = sharedValues.getData(SharedValues.branchId);

        updateData(m_schoolId, m_yearId, m_parentid, String.valueOf(page));
    }

    public void refresh() {
        // Resets paging and empties the list before asking for page 1, so the reloaded rows
        // replace the old ones rather than being added after them.
        if (communicationManager.isOnline(getActivity())) {
            Log.i("Refresh", "YES");
            // Sends a local broadcast before reloading; see clearDiaryCount() for its action and
            // extras.
            clearDiaryCount();
            currentCount = 1;
            serverCount = 0;
            activityCenterInfoArrayList.clear();
            getData(currentCount);
        } else {
            Toast.makeText(getActivity(), getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
            // When offline, the toast is shown and the host activity is closed.
            getActivity().finish();
        }
    }

    public void mobileGetTimelineDateByParentId(final String schoolId, final String yearId, final String parentid, final String pageNumber) {
        // Called on the background thread started by updateData(), so the dialog and list changes
        // are posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                customProgressBar.showDialog();
                // Page "1" means a full reload, so any rows already shown are dropped and the
                // adapter is told before new rows arrive.
                if (pageNumber.equals("1")) {
                    activityCenterInfoArrayList.clear();
                    activityAdapter.notifyDataSetChanged();
                }
            }
        });

        RetrofitBuilder rb = RetrofitBuilder.getInstance();
        Retrofit retrofit = rb.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<TimeLineParent>> listCall = webApi.mobileGetTimelineDateByParentId(schoolId, yearId, parentid, pageNumber);

        // This URL is built only for the log line; the request itself is made by the WebApi call
        // above.
        String requestUrl = CommunicationManager.finalUrl + "Mobile_getTimelinedatebyParentId" + "?schoolid=" + schoolId
                + "&yearId=" + yearId + "&parentid=" + parentid + "&pagenumber=" + pageNumber;
        Log.e("", "schoolId: " + requestUrl);
        listCall.enqueue(new Callback<List<TimeLineParent>>() {
            @Override
            public void onResponse(Call<List<TimeLineParent>> call, Response<List<TimeLineParent>> response) {
                try {
                    int resCode = response.code();
                    List<TimeLineParent> responseBeanList = response.body();
                    Log.e("", "onResponse code: " + resCode);
                    Log.e("", "onResponse: " + responseBeanList);
                    customProgressBar.dismissDialog();
                    if (resCode == 200) {
                        // Each day object becomes one header row followed by one row per entry.
                        // Example: two days with 3 and 2 entries add 2 + 3 + 2 = 7 rows, in server
                        // order.
                        if (responseBeanList.size() > 0) {
                            for (TimeLineParent timeLineParent : responseBeanList) {
                                List<TimeLineParent.LstBean> lstBeen = timeLineParent.getList();
                                String date = timeLineParent.getReportdate();
                                String sName = timeLineParent.getStudentname();
                                String sPic = timeLineParent.getStudentpic();
                                // Every header row stores this total; refreshList() reads it from
                                // row 0 only.
                                int totPageCount = timeLineParent.getTotal_pagecount();

                                ActivityCenterInfo dateHeaderInfo = new ActivityCenterInfo();
                                dateHeaderInfo.setDate(date);
                                dateHeaderInfo.setStudentName(sName);
                                dateHeaderInfo.setStudentPic(sPic);
                                dateHeaderInfo.setTotalPageCount(String.valueOf(totPageCount));
                                // The string "true" marks a header row; the adapter and the click
                                // listener both test this value.
                                dateHeaderInfo.setIsOnlyDate("true");
                                activityCenterInfoArrayList.add(dateHeaderInfo);

                                for (TimeLineParent.LstBean lstBean : lstBeen) {
                                    ActivityCenterInfo activityCenterInfo = new ActivityCenterInfo();
                                    activityCenterInfo.setActivityName(lstBean.getActivityname());
                                    activityCenterInfo.setIsLike(lstBean.getIslike());
                                    activityCenterInfo.setIcon(lstBean.getIcon());
                                    activityCenterInfo.setActivityText(lstBean.getActivitytext());
                                    activityCenterInfo.setActivityId(lstBean.getActivityid());
                                    activityCenterInfo.setTemplateId(lstBean.getTemplateId());
                                    activityCenterInfo.setRating_Count(lstBean.getRating_count());
                                    activityCenterInfo.setAttachment(lstBean.getAttachment());
                                    activityCenterInfo.setTime(lstBean.getTime());
                                    activityCenterInfo.setWakeupTime(lstBean.getWakeupTime());
                                    // Each activity row copies its day's date so the detail screen
                                    // can show it.
                                    activityCenterInfo.setDate(date);
                                    activityCenterInfo.setIsOnlyDate("false");
                                    activityCenterInfo.setFile_text_type(lstBean.getFile_text_type());
                                    activityCenterInfo.setFood_Percentage(lstBean.getFood_Percentage());
                                    activityCenterInfo.setIsseen(lstBean.getIsseen());
                                    // The "Added By: " prefix is stored with the value, so the
                                    // adapter shows the text unchanged.
                                    activityCenterInfo.setAddedby("Added By: " + lstBean.getAddedby());
                                    activityCenterInfoArrayList.add(activityCenterInfo);
                                }
                            }
                            if (activityCenterInfoArrayList.size() > 0) {
                                refreshList();
                            } else {
                                tvNoRecords.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty page, including an empty later page, shows the no-records
                            // text even when earlier rows are still in the list.
                            tvNoRecords.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvNoRecords.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                    // Any exception, for example a null body on a 200 response, closes the dialog
                    // and shows the no-records text instead of crashing the callback.
                    customProgressBar.dismissDialog();
                    e.printStackTrace();
                    tvNoRecords.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<TimeLineParent>> call, Throwable t) {

                // Network failures end the same way as an empty result: dialog closed and
                // no-records text shown.
                customProgressBar.dismissDialog();
                tvNoRecords.setVisibility(View.VISIBLE);
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    /**
     * Starts a new thread for each page request; the method it calls posts its own UI work back
     * with runOnUiThread.
     */
    public void updateData(final String schoolId, final String yearId, final String parentid, final String pageNumber) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                mobileGetTimelineDateByParentId(schoolId, yearId, parentid, pageNumber);
            }
        });
        thread.start();
    }

    public void refreshList() {
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Runs on the UI thread after rows were appended; an empty list shows the
                // no-records text and leaves the paging counters untouched.
                if (activityCenterInfoArrayList.size() > 0) {
                    tvNoRecords.setVisibility(View.GONE);
                    Log.e("student Pic", activityCenterInfoArrayList.get(0).getStudentPic());
                    loading = false;
                    // A later page opens at its first row, which follows the rows shown before.
                    if (currentCount > 1)
                        mActivity_list.setSelection(PrevListSize);
                    // Example: page 1 gave 10 rows and page 2 adds 8, so the list first jumps to
                    // index 10 and then PrevListSize becomes 18.
                    PrevListSize = activityCenterInfoArrayList.size();
                    activityAdapter.notifyDataSetChanged();
                    mActivity_list.invalidateViews();
                    // Row 0 is always a header row, because each day in a response begins with
                    // one, so it carries the total page count; a non-number here throws
                    // NumberFormatException.
                    serverCount = Integer.parseInt(activityCenterInfoArrayList.get(0).getTotalPageCount());
                    // The next scroll to the end requests this page number, as long as it is at
                    // most serverCount.
                    currentCount += 1;
                } else {
                    tvNoRecords.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Tells the server this activity was seen and, on a "success" message, marks the row at the
     * given position so the adapter swaps the unread icon for the read one.
     */
    public void updateIsSeen(final int position, String activityId) {
        RetrofitBuilder rb = RetrofitBuilder.getInstance();
        Retrofit retrofit = rb.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ResponseBean>> listCall = webApi.mobileSeenTimelineByActivityIdForParent(m_schoolId,
                m_yearId, m_parentid, activityId);
        listCall.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                if (response.code() == 200) {
                    List<ResponseBean> responseBeanList = response.body();
                    // A 200 response with an empty list, or any message other than "success",
                    // leaves the row unseen; failures are only logged.
                    if (responseBeanList.size() > 0) {
                        if (responseBeanList.get(0).getMessage().equals("success")) {
                            activityCenterInfoArrayList.get(position).setIsseen(1);
                            activityAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                Log.e("", "onFailure: " + t.getMessage());
            }
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; otherwise attaching
        // fails with a RuntimeException.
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
        // Dropped on detach so onButtonPressed() does nothing while no host is attached.
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the two receivers registered in onResume(), so neither broadcast reaches the
        // fragment while it is paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(sessionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new refresh receiver is made on each resume and paired with the unregister call in
        // onPause().
        myReceiver = new MyReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myReceiver,
                new IntentFilter("Diary_Refresh"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(sessionReceiver,
                new IntentFilter("sessionClear"));
        try {
            // Redraws rows on return, for example to show like or seen changes made while another
            // screen was in front.
            activityAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the diary from page 1 whenever a "Diary_Refresh" local broadcast arrives while the
     * fragment is resumed.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    }

    /**
     * Sends the "fragment_Refresh" local broadcast with frag_Count set to "clear_diary" and
     * diary_position set to 1; refresh() calls it before every reload.
     */
    private void clearDiaryCount() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
        Intent broadcastIntent = new Intent("fragment_Refresh");
        broadcastIntent.putExtra("frag_Count", "clear_diary");
        broadcastIntent.putExtra("diary_position", 1);
        lbm.sendBroadcast(broadcastIntent);
    }

    private void sessionClear() {

        // Shows a fixed deactivated-account message in a CustomAlertDialog.
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(
                getActivity());
        customAlertDialog
                .showDialog("Your account is deactivated.Kindly contact to administrator.");
    }

    /**
     * Renders header and activity rows from the same list, showing one layout block and hiding the
     * other, depending on the row's isOnlyDate value.
     */
    private class ActivityAdapter extends ArrayAdapter<ActivityCenterInfo> {
        /**
         * The same list object the fragment fills, so rows appended or changed by the fragment
         * appear after notifyDataSetChanged().
         */
        ArrayList<ActivityCenterInfo> MainEvalList;
        Context context;

        public ActivityAdapter(@NonNull Context context, @LayoutRes int resource,
                               @NonNull ArrayList<ActivityCenterInfo> MainEvalList) {
            super(context, resource, MainEvalList);
            this.context = context;
            this.MainEvalList = MainEvalList;
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {

            View tempView = convertView;
            ViewHolder holder;
            // Row views are recycled: a new view is inflated and its children looked up once, and
            // the holder kept in the tag is reused later, so every branch below must reset any
            // state an earlier row may have left.
            if (convertView == null) {
                LayoutInflater inflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                tempView = inflater.inflate(R.layout.eval_detail_row, null);
                holder = new ViewHolder();
                holder.txt_headingDate = (TextView) tempView.findViewById(R.id.txt_date);
                holder.txt_activity_title = (TextView) tempView.findViewById(R.id.activity_title);
                holder.addedByTextView = (TextView) tempView.findViewById(R.id.addedByTextView);
                holder.txt_description = (TextView) tempView.findViewById(R.id.activity_descrption);
                holder.img_activity = (ImageView) tempView.findViewById(R.id.activity_img);
                holder.img_head = (ImageView) tempView.findViewById(R.id.img_head);
                holder.img_Like = (LikeButton) tempView.findViewById(R.id.like_img);
                holder.ratingBar = (RatingBar) tempView.findViewById(R.id.ratingbar);
                holder.txt_time = (TextView) tempView.findViewById(R.id.activity_time);
                holder.ll_date = (LinearLayout) tempView.findViewById(R.id.ll_daterow);
                holder.ll_act = (LinearLayout) tempView.findViewById(R.id.ll_activityrow);
                holder.ivDownload = (ImageView) tempView.findViewById(R.id.ivDownload);
                tempView.setTag(holder);
            }else {
                holder = (ViewHolder) tempView.getTag();
            }

                // Activity rows alternate colors by list position: even positions are white, odd
                // positions use the other color.
                if (position % 2 == 0) {
                    holder.ll_act.setBackgroundColor(Color.WHITE);
                } else
                    holder.ll_act.setBackgroundColor(Color.parseColor("#D9D6D6"));

                // Header row: only the date block is shown, and the activity widgets are hidden so
                // a recycled activity row does not show through.
                if (MainEvalList.get(position).getIsOnlyDate().equals("true")) {
                    holder.ll_date.setVisibility(View.VISIBLE);
                    holder.ll_act.setVisibility(View.GONE);
                    holder.txt_headingDate.setVisibility(View.VISIBLE);
                    holder.img_head.setVisibility(View.VISIBLE);
                    // Dates are expected as "MMM dd, yyyy" with English month names. Example: "Jan
                    // 05, 2019" shows "January" followed by "05, 2019" in blue. On a
                    // ParseException the heading text is left unchanged.
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
                    final String inputDateStr = MainEvalList.get(position).getDate();
                    try {
                        Date d = sdf.parse(inputDateStr);
                        // These output formats use the device's default locale, so the month name
                        // follows the device language even though parsing expects English.
                        SimpleDateFormat sdMonth = new SimpleDateFormat("MMMM");
                        String month = sdMonth.format(d);
                        SimpleDateFormat sddd = new SimpleDateFormat("dd");
                        String date = sddd.format(d);
                        SimpleDateFormat sdYear = new SimpleDateFormat("yyyy");
                        String year = sdYear.format(d);
                        holder.txt_headingDate.setText(Html.fromHtml(month + " <font color='blue'>" + date + ", " + year + "</font>"));
                        Log.e("Month", month);
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                    holder.txt_activity_title.setVisibility(View.GONE);
                    holder.txt_description.setVisibility(View.GONE);
                    holder.img_activity.setVisibility(View.GONE);
                    holder.img_Like.setVisibility(View.GONE);
                    holder.ratingBar.setVisibility(View.GONE);
                    holder.txt_time.setVisibility(View.GONE);
                    // The first row of the list uses the topcal image and every later header uses
                    // midcal.
                    if(position == 0)
                    holder.img_head.setImageResource(R.drawable.topcal);
                    else
                    holder.img_head.setImageResource(R.drawable.midcal);
                } else {
                    // Activity row: the date block is hidden and the title, time and "added by"
                    // text come from the stored item.
                    holder.ll_date.setVisibility(View.GONE);
                    holder.ll_act.setVisibility(View.VISIBLE);
                    holder.txt_headingDate.setVisibility(View.GONE);
                    holder.img_activity.setVisibility(View.VISIBLE);
                    holder.img_head.setVisibility(View.GONE);
                    holder.txt_activity_title.setVisibility(View.VISIBLE);
                    holder.txt_activity_title.setText(MainEvalList.get(position).getActivityName());
                    holder.txt_time.setVisibility(View.VISIBLE);
                    holder.txt_time.setText(MainEvalList.get(position).getTime());
                    holder.addedByTextView.setText(MainEvalList.get(position).getAddedby());
                    // The unread or read icon is drawn below the time text, chosen by the stored
                    // seen value (0 means unseen).
                    int seen = MainEvalList.get(position).getIsseen();
                    if (seen == 0) {
                        holder.txt_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.unread);
                    } else {
                        holder.txt_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.read);
                    }
                    // An empty description hides its view; the Attachment branch below makes it
                    // visible again to show the file extension.
                    if (MainEvalList.get(position).getActivityText().equals("")) {
                        holder.txt_description.setVisibility(View.GONE);
                    } else {
                        holder.txt_description.setVisibility(View.VISIBLE);
                        holder.txt_description.setText(MainEvalList.get(position).getActivityText());
                    }

                    holder.img_Like.setVisibility(View.VISIBLE);

                    // Only the exact string "True" counts as liked; any other value, including
                    // "true", shows the button as not liked.
                    if (MainEvalList.get(position).getIsLike().equals("True")) {
                        holder.img_Like.setLiked(true);
                    } else {
                        holder.img_Like.setLiked(false);
                    }

                    // The activity name picks the icon and extra widgets. For "Activities" a
                    // rating of "0" hides the bar; otherwise, for example, "3.5" shows three and a
                    // half stars.
                    if (MainEvalList.get(position).getActivityName().equals("Activities")) {
                        String rting = MainEvalList.get(position).getRating_Count();
                        if(!rting.equals("0")) {
                            holder.ratingBar.setVisibility(View.VISIBLE);
                            holder.ratingBar.setRating(Float.parseFloat(rting));
                        }
                        else
                            holder.ratingBar.setVisibility(View.GONE);
                        holder.img_activity.setImageResource(R.drawable.activity_connect);
                        // INVISIBLE keeps the download icon's space in the layout, so rows line up
                        // whether or not it is shown.
                        holder.ivDownload.setVisibility(View.INVISIBLE);
                    } else if (MainEvalList.get(position).getActivityName().equals("Attachment")) {
                        holder.ratingBar.setVisibility(View.GONE);
                        holder.img_activity.setImageResource(R.drawable.attachment);
                        holder.txt_description.setVisibility(View.VISIBLE);
                        holder.ivDownload.setVisibility(View.VISIBLE);

                        String get_attachment = MainEvalList.get(position).getAttachment();
                        // Shows the extension, dot included: "files/report.pdf" shows ".pdf".
                        holder.txt_description.setText(get_attachment.substring(get_attachment.lastIndexOf(".")));
                        String type = "*/*";
                        final String filenames = MainEvalList.get(position).getAttachment();
                        String fileExt = filenames.substring(filenames.lastIndexOf("."));

                        if (fileExt.equalsIgnoreCase(".jpg") || fileExt.equalsIgnoreCase(".jpeg") || fileExt.equalsIgnoreCase(".png") || fileExt.equalsIgnoreCase(".gif") || fileExt.equalsIgnoreCase(".bmp")) {
                            type = "image/*";
                        } else if (fileExt.equalsIgnoreCase(".pdf")) {
                            type = "application/pdf";
                        } else if (fileExt.equalsIgnoreCase(".doc") || fileExt.equalsIgnoreCase(".docx")) {
                            type = "application/msword";
                        } else if (fileExt.equalsIgnoreCase(".xlsx") || fileExt.equalsIgnoreCase(".xls")) {
                            type = "application/vnd.ms-excel";
                        } else if (fileExt.equalsIgnoreCase(".txt")) {
                            type = "text/plain";
                        } else if (fileExt.equalsIgnoreCase(".mp4") || fileExt.equalsIgnoreCase(".3gp") || fileExt.equalsIgnoreCase(".flv") || fileExt.equalsIgnoreCase(".avi") || fileExt.equalsIgnoreCase(".mov") || fileExt.equalsIgnoreCase(".mpg") || fileExt.equalsIgnoreCase(".mpeg") || fileExt.equalsIgnoreCase(".wmv") || fileExt.equalsIgnoreCase(".mpeg4")) {
                            type = "video/*";
                        } else {
                            type = "*/*";
                        }
                        final String mimeType = type;
                        holder.ivDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final String attachmentPath = MainEvalList.get(position).getAttachment();
                                // The file name starts after the last slash or backslash. Example:
                                // "docs\\week1\\plan.pdf" gives "plan.pdf", which is then prefixed
                                // with the attachment folder name.
                                final int nameStart = Math.max(attachmentPath.lastIndexOf("\\"), attachmentPath.lastIndexOf("/")) + 1;
                                final String finalName = getResources().getString(R.string.str_attachment_folder_name) +
                                        attachmentPath.substring(nameStart);
                                // Files are saved in a folder of that name at the external storage
                                // root, created on first use.
                                File directoryFile = new File(Environment.getExternalStorageDirectory()
                                        + "/" + getResources().getString(R.string.str_attachment_folder_name));
                                if (!directoryFile.exists()) {
                                    directoryFile.mkdirs();
                                }
                                // The target file lives in the folder and its name also begins
                                // with the folder name.
                                final File target = new File(directoryFile, finalName);
                                ProgressDialog prgDialog;
                                prgDialog = new ProgressDialog(getActivity());
                                prgDialog.setMessage("Downloading. Please wait...");
                                prgDialog.setIndeterminate(false);
                                prgDialog.setMax(100);
                                prgDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                prgDialog.setCancelable(false);
                                AQuery aqud = new AQuery(getActivity());
                                // AQuery downloads to the target file and updates the horizontal
                                // progress dialog; backslashes in the stored path become forward
                                // slashes to form the URL.
                                aqud.progress(prgDialog)
                                        .download(MainEvalList.get(position).getAttachment().trim().replace("\\", "/"), target, new AjaxCallback<File>() {
                                            @Override
                                            public void callback(String url, File object, AjaxStatus status) {
                                                super.callback(url, object, status);

                                                // A non-null file means the download succeeded;
                                                // otherwise only a failure toast is shown.
                                                if (object != null) {
                                                    Toast.makeText(getActivity(),
                                                            "Download Completed. File downloaded to path - storage/" +
                                                                    getResources().getString(R.string.str_attachment_folder_name), Toast.LENGTH_LONG).show();
                                                    int icon = R.drawable.notification_icon;
                                                    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_VIEW);
                                                    // The notification opens the saved file with an
                                                    // ACTION_VIEW intent using the MIME type chosen from
                                                    // the extension.
                                                    intent.setDataAndType(Uri.fromFile(target), mimeType);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    // Request code 0 with FLAG_CANCEL_CURRENT cancels
                                                    // the pending intent of an earlier download
                                                    // notification and replaces it with this one.
                                                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                                                    NotificationCompat.Builder myNotification = new NotificationCompat.Builder(getActivity());
                                                    myNotification.setSmallIcon(icon)
                                                            .setContentTitle(getString(R.string.app_name))
                                                            .setContentText("File saved in "+getString(R.string.str_attachment_folder_name)+" folder")
                                                            .setAutoCancel(true)
                                                            .setSound(defaultSoundUri);
                                                    myNotification.setContentIntent(pendingIntent);
                                                    NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                                                    Notification note = myNotification.build();
                                                    // Default vibration and sound are added to the flags
                                                    // after build, on top of the explicit sound set on
                                                    // the builder.
                                                    note.defaults |= Notification.DEFAULT_VIBRATE;
                                                    note.defaults |= Notification.DEFAULT_SOUND;
                                                    // Notification id 0 is fixed, so each completed
                                                    // download replaces the previous download
                                                    // notification.
                                                    mNotificationManager.notify(0, note);
                                                } else
                                                    Toast.makeText(getActivity(), "Download Failed", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }
                        });
                    } else if (MainEvalList.get(position).getActivityName().equals("Naps")) {
                        // The remaining named kinds differ only in icon, with no rating and no
                        // download icon; any other name uses the activity icon.
                        holder.ratingBar.setVisibility(View.GONE);
                        holder.ivDownload.setVisibility(View.INVISIBLE);
                        holder.img_activity.setImageResource(R.drawable.naps_connect);
                    } else if (MainEvalList.get(position).getActivityName().equals("Note")) {
                        holder.ratingBar.setVisibility(View.GONE);
                        holder.ivDownload.setVisibility(View.INVISIBLE);
                        holder.img_activity.setImageResource(R.drawable.note_connect);
                    } else if (MainEvalList.get(position).getActivityName().equals("Food")) {
                        holder.ratingBar.setVisibility(View.GONE);
                        holder.ivDownload.setVisibility(View.INVISIBLE);
                        holder.img_activity.setImageResource(R.drawable.food_connect);
                    } else if (MainEvalList.get(position).getActivityName().equals("Moods")) {
                        holder.ratingBar.setVisibility(View.GONE);
                        holder.ivDownload.setVisibility(View.INVISIBLE);
                        holder.img_activity.setImageResource(R.drawable.mood_connect);
                    } else if (MainEvalList.get(position).getActivityName().equals("Medications")) {
                        holder.ratingBar.setVisibility(View.GONE);
                        holder.ivDownload.setVisibility(View.INVISIBLE);
                        holder.img_activity.setImageResource(R.drawable.medications_connect);
                    } else {
                        holder.ratingBar.setVisibility(View.GONE);
                        holder.img_activity.setImageResource(R.drawable.activity_connect);
                        holder.ivDownload.setVisibility(View.INVISIBLE);
                    }

                    // A new listener is set on every bind so it captures this row's position; both
                    // directions call likeUnLike(), which sends the opposite of the stored like
                    // value.
                    final ViewHolder finalHolder = holder;
                    holder.img_Like.setOnLikeListener(new OnLikeListener() {
                        @Override
                        public void liked(LikeButton likeButton) {
                            finalHolder.img_Like.setLiked(true);
                            likeUnLike(position);
                        }

                        @Override
                        public void unLiked(LikeButton likeButton) {
                            finalHolder.img_Like.setLiked(false);
                            likeUnLike(position);
                        }
                    });

                }

            return tempView;
        }

        /**
         * Holds a row's child views so getView() looks them up only when a view is first inflated.
         */
        private class ViewHolder {
            public TextView txt_headingDate;
            public TextView txt_activity_title, txt_description, txt_time;
            public TextView addedByTextView;
            public ImageView img_activity, img_head, ivDownload;
            LikeButton img_Like;
            public RatingBar ratingBar;
            public LinearLayout ll_act, ll_date;
        }


        /**
         * Sends the opposite of the row's stored like value to the server. Example: stored "True"
         * sends flag "0", and a "success" reply stores "False".
         */
        public void likeUnLike(final int position) {
            // The school id is reread here instead of relying on getData() having set it.
            m_schoolId = sharedValues.getData(SharedValues.schoolId);
            if (MainEvalList.get(position).getIsLike().equals("True")) {
                flag = "0";
            } else {
                flag = "1";
            }
            // The callback reads this copy, since another row's request may change flag first.
            final String sentFlag = flag;
            RetrofitBuilder rb = RetrofitBuilder.getInstance();
            Retrofit retrofit = rb.getRetrofit(CommunicationManager.finalUrl);
            WebApi webApi = retrofit.create(WebApi.class);
            Call<List<ResponseBean>> listCall = webApi.mobileLikeUnlikeTimeline(m_schoolId,
                    MainEvalList.get(position).getActivityId(), flag);
            listCall.enqueue(new Callback<List<ResponseBean>>() {
                @Override
                public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                    try {
                        int resCode = response.code();
                        List<ResponseBean> responseBeanList = response.body();
                        Log.e("", "onResponse code: " + resCode);
                        if (resCode == 200) {
                            if (responseBeanList.size() > 0) {
                                if (responseBeanList.get(0).getMessage().equals("success")) {
                                    // The stored value changes only after a successful reply; on
                                    // failure it stays as it was, and the next getView() sets the
                                    // button back from it.
                                    if (sentFlag.equals("0"))
                                        MainEvalList.get(position).setIsLike("False");
                                    else
                                        MainEvalList.get(position).setIsLike("True");
                                    // Redraws the rows so every view bound to this item reflects
                                    // the stored value.
                                    notifyDataSetChanged();
                                }
                            }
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
    }

    /**
     * The host activity must implement this interface; onAttach() enforces it and
     * onButtonPressed() forwards a Uri to it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
