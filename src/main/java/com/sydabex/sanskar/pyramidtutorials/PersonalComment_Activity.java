/*
 * Lists the teachers' comments for the stored school, student, branch and year, and shows a
 * comment's reply images in a full-screen pager. onCreate builds the reply dialog once, installs
 * the row-tap handler, then loads the comments if online. Tapping a row reads its TableBean and,
 * when online, fetches the replies for its comment id; a non-empty reply table becomes the pager's
 * adapter and the dialog opens. Every comment-list response, empty or not, then triggers
 * clearNotificationCount, which syncs CountBean.COMMENT with the stored count and asks
 * CommunicationManager to clear it.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import models.CommentsReplyBean;
import models.CountBean;
import models.CustomPersonalListAdapter;
import models.NewFullScreenImageAdapter;
import models.TeacherCommentBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Shows the teachers' comments on the stored student; tapping a comment pages through its reply
 * images full screen.
 */
public class PersonalComment_Activity extends AppCompatActivity {
    ListView commentListView;
    TextView noRecordTextView;
    Dialog replyDialog;
    ViewPager replyViewPager;
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_comment);
        commentListView = (ListView) findViewById(R.id.commentListView);
        noRecordTextView = (TextView) findViewById(R.id.noRecordTextView);
        communicationManager = new CommunicationManager(this);
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = CustomProgressBar.getInstance(this);

        // The full-screen dialog and its pager are created once and reused for every tapped
        // comment. Each reply load replaces only the pager's adapter.
        replyDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        replyDialog.setContentView(R.layout.activity_full_screen_view);
        replyViewPager = (ViewPager) replyDialog.findViewById(R.id.pager);

        commentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter set in getComments returning TableBean objects
                // from getItemAtPosition. Until that adapter is set the list has no rows to tap.
                TeacherCommentBean.TableBean tableBean = (TeacherCommentBean.TableBean) parent.getItemAtPosition(position);
                if (communicationManager.isOnline(PersonalComment_Activity.this)) {
                    getCommentReply(tableBean.getCommentid());
                } else {
                    communicationManager.noNetwork();
                }
            }
        });

        if (communicationManager.isOnline(this)) {
            getComments();
        } else {
            communicationManager.noNetwork();
        }
    }

    private void getComments() {
        customProgressBar.showDialog();
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        // The comment list is requested by school, student, branch and year, all read from
        // SharedValues.
        Call<TeacherCommentBean> call = webApi.mobileGetTeacherComments(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.studentId),
                sharedValues.getData(SharedValues.branchId),
                sharedValues.getData(SharedValues.yearId));
        call.enqueue(new Callback<TeacherCommentBean>() {
            @Override
            public void onResponse(Call<TeacherCommentBean> call, Response<TeacherCommentBean> response) {
                customProgressBar.dismissDialog();
                if (response.code() == 200 && response.body().getTable().size() > 0) {
                    commentListView.setAdapter(new CustomPersonalListAdapter(PersonalComment_Activity.this,
                            R.layout.personal_commentlist, response.body().getTable()));
                } else {
                    noRecordTextView.setVisibility(View.VISIBLE);
                }
                // This runs on every HTTP response, including the no-record case, but not in
                // onFailure. A failed request therefore leaves the notification count uncleared.
                clearNotificationCount();
            }

            @Override
            public void onFailure(Call<TeacherCommentBean> call, Throwable t) {
                customProgressBar.dismissDialog();
                noRecordTextView.setVisibility(View.VISIBLE);
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    private void getCommentReply(int commentId) {
        customProgressBar.showDialog();
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        // The reply request sends only the school and student ids with the tapped comment's id;
        // branch and year are not used here.
        Call<CommentsReplyBean> call = webApi.mobileGetCommentsReply(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.studentId), commentId);
        call.enqueue(new Callback<CommentsReplyBean>() {
            @Override
            public void onResponse(Call<CommentsReplyBean> call, Response<CommentsReplyBean> response) {
                customProgressBar.dismissDialog();
                if (response.code() == 200 && response.body().getTable().size() > 0) {
                    replyViewPager.setAdapter(new NewFullScreenImageAdapter(PersonalComment_Activity.this, response.body().getTable()));
                    replyDialog.show();
                } else {
                    // An empty reply table or a non-200 code gives a toast, and the dialog is not
                    // opened.
                    Toast.makeText(PersonalComment_Activity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommentsReplyBean> call, Throwable t) {
                // On failure the dialog is dismissed and the error logged. The user gets no toast.
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    /**
     * First copies the stored comment count into CountBean.COMMENT. The Runnable handed to
     * CommunicationManager then resets it to 0; when that Runnable runs is decided by
     * clearNotificationCount.
     */
    private void clearNotificationCount() {
        CountBean.COMMENT = sharedValues.getIntData(SharedValues.COMMENT);
        communicationManager.clearNotificationCount(SharedValues.COMMENT, "Teacher_Comment", new Runnable() {
            @Override
            public void run() {
                CountBean.COMMENT = 0;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animations play as the finished screen closes.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
