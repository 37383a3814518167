package com.sydabex.sanskar.pyramidtutorials;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * One diary entry, shown from the extras that SchoolDiaryFragment puts.
 */
public class ActivityCenterDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_detail);

        showText(R.id.activityNameTextView, "", getIntent().getStringExtra("ActivityName"));
        showText(R.id.dateTextView, "", getIntent().getStringExtra("Date"));
        showText(R.id.timeTextView, "", getIntent().getStringExtra("time"));
        showText(R.id.descTextView, "", getIntent().getStringExtra("Desc"));
        showText(R.id.likeTextView, "", "True".equals(getIntent().getStringExtra("Islike")) ? "Liked" : "Not liked");
        showText(R.id.attachmentTextView, "Attachment: ", getIntent().getStringExtra("Attachment"));
        showText(R.id.fileTypeTextView, "File type: ", getIntent().getStringExtra("File"));
        showText(R.id.wakeupTimeTextView, "Wake up time: ", getIntent().getStringExtra("wakeuptime"));
        showText(R.id.foodTextView, "Food: ", getIntent().getStringExtra("Food_Percentage"));

        RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        try {
            ratingBar.setRating(Float.parseFloat(getIntent().getStringExtra("Rating")));
        } catch (Exception e) {
            ratingBar.setRating(0);
        }
        ratingBar.setVisibility(ratingBar.getRating() > 0 ? View.VISIBLE : View.GONE);
    }

    private void showText(int id, String label, String value) {
        TextView textView = (TextView) findViewById(id);
        if (value == null || value.trim().length() == 0 || value.equals("null")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(label + value);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
