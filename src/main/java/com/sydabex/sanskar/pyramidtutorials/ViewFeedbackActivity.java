/*
 * Fetches the student's feedback entries over the network when the screen opens and fills a
 * ListView with them, or shows the empty-record text instead. onCreate wires the views and
 * helpers, then either calls getFeedback or hands the offline case to CommunicationManager.
 * getFeedback sends the school, student, branch and year ids kept in SharedValues and handles the
 * answer in a Retrofit callback. After any HTTP response, clearNotificationCount resets the
 * feedback counter; a failed call leaves the counter alone.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.CountBean;
import models.FeedbackBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Lists the parent's feedback with the school's replies and clears the feedback count.
 */
public class ViewFeedbackActivity extends AppCompatActivity {
    /**
     * Gets one row per feedback entry, and gets no adapter when there is nothing to show.
     */
    ListView feedbackListView;
    /**
     * Made visible when a call returns no rows, returns a status other than 200, or fails.
     */
    TextView noRecordTextView;
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_feedback);
        feedbackListView = (ListView) findViewById(R.id.feedbackListView);
        noRecordTextView = (TextView) findViewById(R.id.noRecordTextView);
        communicationManager = new CommunicationManager(this);
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = CustomProgressBar.getInstance(this);

        // With no network no request is sent, so neither the list nor the empty text changes here.
        if (communicationManager.isOnline(this)) {
            getFeedback();
        } else {
            communicationManager.noNetwork();
        }
    }

    private void getFeedback() {
        // The dialog stays up until one of the two callbacks below dismisses it.
        customProgressBar.showDialog();
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<FeedbackBean>> listCall = webApi.mobileGetFeedback(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.studentId),
                sharedValues.getData(SharedValues.branchId),
                sharedValues.getData(SharedValues.yearId));
        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, so they may touch views directly.
        listCall.enqueue(new Callback<List<FeedbackBean>>() {
            @Override
            public void onResponse(Call<List<FeedbackBean>> call, Response<List<FeedbackBean>> response) {
                customProgressBar.dismissDialog();
                // Any status other than 200, and a 200 with an empty list, both end in the
                // empty-record text.
                if (response.code() == 200 && response.body().size() > 0) {
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (FeedbackBean feedbackBean : response.body()) {
                        Map<String, String> row = new HashMap<>();
                        row.put("title", feedbackBean.getFeedback());
                        row.put("date", feedbackBean.getAddedon());
                        // An empty reply becomes "No reply yet", and a reply of "See you Monday"
                        // becomes "Reply: See you Monday".
                        row.put("detail", feedbackBean.getReply().length() == 0 ? "No reply yet" : "Reply: " + feedbackBean.getReply());
                        rows.add(row);
                    }
                    // Keys and view ids pair by position: title goes to titleTextView, date to
                    // dateTextView and detail to detailTextView.
                    feedbackListView.setAdapter(new SimpleAdapter(ViewFeedbackActivity.this, rows, R.layout.list_row_module,
                            new String[]{"title", "date", "detail"}, new int[]{R.id.titleTextView, R.id.dateTextView, R.id.detailTextView}));
                } else {
                    noRecordTextView.setVisibility(View.VISIBLE);
                }
                // Runs for empty and non-200 responses too, so the counter is cleared whenever the
                // server answered at all.
                clearNotificationCount();
            }

            @Override
            public void onFailure(Call<List<FeedbackBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                // A failed call shows the same empty text as an empty list, but skips
                // clearNotificationCount.
                noRecordTextView.setVisibility(View.VISIBLE);
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    private void clearNotificationCount() {
        // Loads the stored count into CountBean first, so CountBean holds the saved value until
        // the Runnable below sets it to 0. When that Runnable runs is decided by
        // CommunicationManager.
        CountBean.FEEDBACK = sharedValues.getIntData(SharedValues.FEEDBACK);
        communicationManager.clearNotificationCount(SharedValues.FEEDBACK, "Feedback", new Runnable() {
            @Override
            public void run() {
                CountBean.FEEDBACK = 0;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, which finishes the activity, so these slide animations
        // replace the default exit transition.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
