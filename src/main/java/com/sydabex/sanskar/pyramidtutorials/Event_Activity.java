/*
 * Fetches the events for the stored school, student, branch and year and shows them as a vertical
 * list of row_event rows. After the binding and helpers are set up, getEvents is called only when
 * online. A 200 response with items gets a new EventAdapter over the response list; any other HTTP
 * response shows noEventTV instead. After every HTTP response, including an empty one,
 * clearNotificationCount copies the stored event count into CountBean.EVENT and passes the "Event"
 * key to communicationManager with a Runnable that sets CountBean.EVENT to 0. A network failure
 * shows noEventTV and leaves the count untouched.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydabex.sanskar.pyramidtutorials.databinding.ActivityEventBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.RowEventBinding;

import java.util.List;

import models.CountBean;
import models.EventBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Shows the school's events and clears the event count.
 */
public class Event_Activity extends AppCompatActivity {
    /**
     * Generated from activity_event; it exposes eventRecyclerView and noEventTV used below.
     */
    ActivityEventBinding activityEventBinding;
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityEventBinding = DataBindingUtil.setContentView(this, R.layout.activity_event);
        communicationManager = new CommunicationManager(this);
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = CustomProgressBar.getInstance(this);
        // The layout manager is set now; the adapter is attached only when events arrive.
        activityEventBinding.eventRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (communicationManager.isOnline(this)) {
            getEvents();
        } else {
            // Offline, nothing is fetched and no adapter is set.
            communicationManager.noNetwork();
        }
    }

    private void getEvents() {
        customProgressBar.showDialog();
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        // All four ids come from SharedValues, so they must have been saved before this screen
        // opens.
        Call<List<EventBean>> listCall = webApi.mobileGetEvents(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.studentId),
                sharedValues.getData(SharedValues.branchId),
                sharedValues.getData(SharedValues.yearId));
        listCall.enqueue(new Callback<List<EventBean>>() {
            @Override
            public void onResponse(Call<List<EventBean>> call, Response<List<EventBean>> response) {
                customProgressBar.dismissDialog();
                // Only a 200 with at least one event builds the adapter; an empty list or other
                // code shows the no-events text.
                if (response.code() == 200 && response.body().size() > 0) {
                    activityEventBinding.eventRecyclerView.setAdapter(new EventAdapter(response.body()));
                } else {
                    activityEventBinding.noEventTV.setVisibility(View.VISIBLE);
                }
                // Runs after both branches, so the count is cleared even when no events were
                // listed; onFailure does not reach it.
                clearNotificationCount();
            }

            @Override
            public void onFailure(Call<List<EventBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                // A failed request shows the same empty-state text as an empty response.
                activityEventBinding.noEventTV.setVisibility(View.VISIBLE);
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    /**
     * Loads the stored count into CountBean.EVENT first, so CountBean.EVENT holds that value until
     * the Runnable resets it to 0.
     */
    private void clearNotificationCount() {
        CountBean.EVENT = sharedValues.getIntData(SharedValues.EVENT);
        communicationManager.clearNotificationCount(SharedValues.EVENT, "Event", new Runnable() {
            @Override
            public void run() {
                CountBean.EVENT = 0;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * One row_event row per event.
     */
    public class EventAdapter extends RecyclerView.Adapter<EventAdapter.MyViewHolder> {
        /**
         * The response body list itself; the adapter only reads it.
         */
        private List<EventBean> eventBeanList;

        private EventAdapter(List<EventBean> eventBeanList) {
            this.eventBeanList = eventBeanList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(RowEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            EventBean eventBean = eventBeanList.get(position);
            holder.rowEventBinding.tvEventName.setText(eventBean.getEventname());
            holder.rowEventBinding.tvEventDate.setText(eventBean.getEventdate());
            holder.rowEventBinding.tvEventTime.setText(eventBean.getEventtime());
            // Prefixes the inviter, e.g. "Invited by: Principal".
            holder.rowEventBinding.tvInvitedBy.setText("Invited by: " + eventBean.getInvitedby());
        }

        @Override
        public int getItemCount() {
            // One row per event in the response.
            return eventBeanList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * Binding for row_event, giving direct access to the four text views.
             */
            RowEventBinding rowEventBinding;

            private MyViewHolder(RowEventBinding rowEventBinding) {
                super(rowEventBinding.getRoot());
                this.rowEventBinding = rowEventBinding;
            }
        }
    }
}
