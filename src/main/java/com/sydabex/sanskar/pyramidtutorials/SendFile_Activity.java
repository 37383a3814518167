/*
 * Collects a feedback message and an optional attached file, then posts both to the server in a
 * FeedbackBean. The choose button opens the system file picker. onActivityResult keeps the picked
 * Uri and shows its last path segment. The send button requires non-blank text and a connection,
 * then sendFeedback fills the bean from the stored ids and the text, Base64-style encodes the file
 * through CommunicationManager if one is set, and enqueues the request. A "success" reply shows a
 * toast and closes the screen.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

import models.FeedbackBean;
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
 * Feedback box: sends the school a message, with the chosen file when there is one.
 */
public class SendFile_Activity extends AppCompatActivity {
    /**
     * This request code ties the picker's result back to onActivityResult.
     */
    private static final int PICK_FILE = 1;
    EditText feedbackEditText;
    Button chooseFileButton, sendButton;
    TextView fileNameTextView;
    /**
     * Stays null until a file is picked, and a later pick replaces it. Nothing resets it, so a
     * picked file stays attached for further sends from this screen.
     */
    Uri fileUri;
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_file);
        feedbackEditText = (EditText) findViewById(R.id.feedbackEditText);
        chooseFileButton = (Button) findViewById(R.id.chooseFileButton);
        sendButton = (Button) findViewById(R.id.sendButton);
        fileNameTextView = (TextView) findViewById(R.id.fileNameTextView);
        communicationManager = new CommunicationManager(this);
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = CustomProgressBar.getInstance(this);

        chooseFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_FILE);
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of whitespace counts as empty.
                if (feedbackEditText.getText().toString().trim().length() == 0) {
                    Toast.makeText(SendFile_Activity.this, "Please enter feedback", Toast.LENGTH_SHORT).show();
                } else if (communicationManager.isOnline(SendFile_Activity.this)) {
                    sendFeedback();
                } else {
                    communicationManager.noNetwork();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, leaves the previous fileUri and file name
        // unchanged.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            fileUri = data.getData();
            fileNameTextView.setText(fileUri.getLastPathSegment());
        }
    }

    private void sendFeedback() {
        FeedbackBean feedbackBean = new FeedbackBean();
        feedbackBean.setSchoolid(sharedValues.getData(SharedValues.schoolId));
        feedbackBean.setStudentid(sharedValues.getData(SharedValues.studentId));
        feedbackBean.setBranchid(sharedValues.getData(SharedValues.branchId));
        feedbackBean.setYearid(sharedValues.getData(SharedValues.yearId));
        feedbackBean.setFeedback(feedbackEditText.getText().toString().trim());
        // The file is encoded before the progress dialog is shown. If reading fails, the method
        // toasts and returns with no request sent and no dialog left to dismiss.
        if (fileUri != null) {
            try {
                feedbackBean.setFiledata(communicationManager.encodeFile(fileUri));
                feedbackBean.setFilename(fileUri.getLastPathSegment());
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to read the file", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        customProgressBar.showDialog();
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ResponseBean>> listCall = webApi.mobileSendFeedback(feedbackBean);
        listCall.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                customProgressBar.dismissDialog();
                // Success means a 200 code and a first element whose message equals "success"
                // exactly, with case mattering. Any other message or code shows the generic error
                // toast and keeps the screen open.
                if (response.code() == 200 && response.body().get(0).getMessage().equals("success")) {
                    Toast.makeText(SendFile_Activity.this, "Feedback sent successfully", Toast.LENGTH_SHORT).show();
                    // Closes the screen through the overridden onBackPressed, so the slide
                    // animation plays.
                    onBackPressed();
                } else {
                    Toast.makeText(SendFile_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                // On a transport failure the user sees the same toast as for a rejected reply; the
                // cause goes only to the log.
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(SendFile_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
