package com.sydabex.sanskar.pyramidtutorials;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydabex.sanskar.pyramidtutorials.databinding.ActivitySubjectCommunicationBinding;

import java.util.ArrayList;
import java.util.List;

import models.CountBean;
import models.GroupDetailBean;
import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Lists the subject communication groups for the stored student. While the receivers are
 * registered, local broadcasts keep the list refreshed.
 */
public class SubjectCommunicationActivity extends AppCompatActivity {
    ActivitySubjectCommunicationBinding activitySubjectCommunicationBinding;
    List<GroupDetailBean> groupDetailBeanList;
    SubjectCommunicationAdapter subjectCommunicationAdapter;
    CustomProgressBar customProgressBar;
    CommunicationManager communicationManager;
    SharedValues sharedValues;

    private BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sender must put an "inactive" string extra. That value, in any case, closes the
            // screen; any other value reloads the groups.
            if (intent.getStringExtra("inactive").equalsIgnoreCase("inactive")) {
                onBackPressed();
            } else {
                getGroupDetails();
            }
        }
    };
    /**
     * Any "clear_count_notification" broadcast reloads the groups, so the badge counts follow the
     * server.
     */
    private BroadcastReceiver clearCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getGroupDetails();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySubjectCommunicationBinding = DataBindingUtil.setContentView(this, R.layout.activity_subject_communication);
        sharedValues = SharedValues.getInstance(this);
        communicationManager = new CommunicationManager(this);
        customProgressBar = CustomProgressBar.getInstance(this);
        // The adapter keeps this same list instance, so reloads must change its contents rather
        // than assign a new list.
        groupDetailBeanList = new ArrayList<>();
        activitySubjectCommunicationBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        subjectCommunicationAdapter = new SubjectCommunicationAdapter(this, groupDetailBeanList);
        activitySubjectCommunicationBinding.recyclerView.setAdapter(subjectCommunicationAdapter);

        // Without a connection the screen closes right after the no-network notice.
        if (communicationManager.isOnline(SubjectCommunicationActivity.this)) {
            getGroupDetails();
        } else {
            communicationManager.noNetwork();
            onBackPressed();
        }
    }
    /**
     * Loads every group for the stored school, student, branch and year. When the stored unread
     * count is not zero, it then asks the server to clear that count.
     */
    private void getGroupDetails() {
        customProgressBar.showDialog();
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        // Arguments go in the order school, student, branch, year.
        Call<List<GroupDetailBean>> listCall = webApi.mobileGetAllGroupDetails(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.studentId),
                sharedValues.getData(SharedValues.branchId),
                sharedValues.getData(SharedValues.yearId));
        listCall.enqueue(new Callback<List<GroupDetailBean>>() {
            @Override
            public void onResponse(Call<List<GroupDetailBean>> call, Response<List<GroupDetailBean>> response) {
                if (response.code() == 200) {
                    List<GroupDetailBean> responseGroupList = response.body();
                    // An empty reply only shows a toast and leaves the previous rows in place.
                    if (responseGroupList.size() > 0) {
                        groupDetailBeanList.clear();
                        groupDetailBeanList.addAll(responseGroupList);
                        subjectCommunicationAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(SubjectCommunicationActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SubjectCommunicationActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
                // Every response path dismisses the dialog here, and the failure callback
                // dismisses it too.
                customProgressBar.dismissDialog();
                // Reloads the stored count first; 0 means no clear call is sent.
                CountBean.SUBCOMMUNICATION = sharedValues.getIntData(SharedValues.SUBCOMMUNICATION);
                if (CountBean.SUBCOMMUNICATION==0){
                    Log.e("", "onResponse: no need to clear notification");
                }else{
                    RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
                    Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
                    WebApi webApi = retrofit.create(WebApi.class);
                    // The "Subject_Communication" tag limits the clear to this module's count.
                    Call<List<ResponseBean>> listCall = webApi.mobileClearNotificationCount(sharedValues.getData(SharedValues.schoolId),
                            sharedValues.getData(SharedValues.studentId),
                            sharedValues.getData(SharedValues.branchId),
                            sharedValues.getData(SharedValues.yearId),"Subject_Communication");
                    listCall.enqueue(new Callback<List<ResponseBean>>() {
                        @Override
                        public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                            int resCode = response.code();
                            List<ResponseBean> responseBeanList = response.body();
                            Log.e("", "onResponse code: " + resCode);
                            // The count is zeroed in memory and in shared values only after a 200
                            // reply. A failed clear keeps the count, so the next load sends the
                            // clear again. A 200 reply is expected to hold at least one entry.
                            if (resCode == 200) {
                                String message = responseBeanList.get(0).getMessage();
                                Log.e("", "response message: " + message);
                                CountBean.SUBCOMMUNICATION = 0;
                                sharedValues.saveIntData(SharedValues.SUBCOMMUNICATION,CountBean.SUBCOMMUNICATION);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                            // A failure is only logged, and the stored count is left unchanged.
                            Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                        }
                    });
                }
            }
            @Override
            public void onFailure(Call<List<GroupDetailBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(SubjectCommunicationActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Receivers are registered in onStart and removed here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(clearCountReceiver);
        super.onDestroy();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // They stay registered while a group is open on top, whose broadcasts reload this list. A
        // restart first drops the earlier registration, so each broadcast reloads once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(clearCountReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(mHandleMessageReceiver,
                new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
        LocalBroadcastManager.getInstance(this).registerReceiver(clearCountReceiver, new IntentFilter("clear_count_notification"));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
    /**
     * Adapter over the activity's group list. ButterKnife fills the four fields below on each
     * inflate, and the new holder copies them.
     */
    public class SubjectCommunicationAdapter extends RecyclerView.Adapter<SubjectCommunicationAdapter.RecyclerViewHolders> {
        @BindView(R.id.countTextView)
        TextView commentCountTextView;
        @BindView(R.id.countRelativeLayout)
        RelativeLayout countRelativeLayout;
        @BindView(R.id.groupNameTextView)
        TextView groupNameTextView;
        @BindView(R.id.mainLinearLayout)
        LinearLayout mainLinearLayout;
        private Context context;
        private List<GroupDetailBean> groupDetailBeanList;
        @Override
        public void setHasStableIds(boolean hasStableIds) {super.setHasStableIds(hasStableIds);}
        public SubjectCommunicationAdapter(Context context, List<GroupDetailBean> groupDetailBeanList) {
            this.context = context;
            this.groupDetailBeanList = groupDetailBeanList;
        }
        /**
         * Each position is its own view type, so a holder is only reused for the same row.
         */
        @Override
        public int getItemViewType(int position) {return position;}
        /**
         * Ids are positions; they only matter if stable ids are switched on.
         */
        @Override
        public long getItemId(int position) {return position;}
        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_sub_communication, viewGroup, false);
            // Must come before the holder is built: the holder's field initialisers copy these
            // freshly bound views.
            ButterKnife.bind(this, layoutView);
            return new RecyclerViewHolders(layoutView);
        }
        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, int position) {
            final GroupDetailBean items = groupDetailBeanList.get(position);
            holder.mainLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While firstTime is set, a tap shows the inactive-status message and opens
                    // nothing.
                    if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                        Toast.makeText(SubjectCommunicationActivity.this, getResources().getString(R.string.str_status_inactive), Toast.LENGTH_SHORT).show();
                    } else {
                        // Clears the badge locally before opening the group; the server count is
                        // not touched here.
                        if (items.getNotificationCount()==0){
                            Log.e("", "onClick: no need to change value");
                        }else{
                            items.setNotificationCount(0);
                            notifyDataSetChanged();
                        }
                        // GroupDetailsActivity reads these extras by these keys.
                        startActivity(new Intent(context, GroupDetailsActivity.class)
                                .putExtra("groupId", items.getGroupid())
                                .putExtra("groupName", items.getGroupname())
                                .putExtra("subjectId", items.getSubjectid())
                                .putExtra("subjectName", items.getSubjectname())
                                .putExtra("status",items.getStatus()));
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                }
            });
            holder.groupNameTextView.setText(items.getGroupname());
            // The badge is hidden at 0. Counts of 99 or more show "99+": 150 shows "99+", 42 shows
            // "42".
            if (items.getNotificationCount()==0){
                holder.countRelativeLayout.setVisibility(View.GONE);
            }else{
                holder.countRelativeLayout.setVisibility(View.VISIBLE);
                if (items.getNotificationCount()>=99){
                    holder.commentCountTextView.setText("99+");
                }else{
                    holder.commentCountTextView.setText(""+items.getNotificationCount());
                }

            }
        }
        @Override
        public int getItemCount() {
            return this.groupDetailBeanList.size();
        }
        public class RecyclerViewHolders extends RecyclerView.ViewHolder {
            // Views bound on the adapter just before this holder is created
            TextView groupNameTextView = SubjectCommunicationAdapter.this.groupNameTextView;
            TextView commentCountTextView = SubjectCommunicationAdapter.this.commentCountTextView;
            LinearLayout mainLinearLayout = SubjectCommunicationAdapter.this.mainLinearLayout;
            RelativeLayout countRelativeLayout = SubjectCommunicationAdapter.this.countRelativeLayout;
            public RecyclerViewHolders(View itemView) {
                super(itemView);
            }
        }
    }
}
