/*
 * Robolectric tests for the diary tab of MainActivity: the timeline list and its paging, read
 * marks, likes, attachment download, the detail screen and the diary badge. Each test signs in
 * student 101 and builds MainActivity through a controller. The controller is kept in a field so
 * @After can pause, stop and destroy the activity. Helpers find a fragment's view by fragment
 * type, wait until the first page has at least 15 rows, and rebuild row views from the adapter.
 * Pull-to-refresh is triggered by calling the swipe layout's listener directly.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.like.LikeButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import models.CountBean;
import support.SharedValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    @Rule
    public SchoolServiceRule school = new SchoolServiceRule();

    private Context context;
    private SharedValues sharedValues;
    /**
     * Set by each test that builds MainActivity. close() tears down only when it has been set.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // signIn returns the SharedValues it wrote. A test can then change the signed-in student
        // before the activity starts.
        sharedValues = SchoolServiceRule.signIn("101");
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity openDiary() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Tab index 1 is the diary tab, as diaryTab below assumes.
        diaryTab(controller.get()).select();
        return controller.get();
    }

    private static TabLayout.Tab diaryTab(MainActivity activity) {
        return ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1);
    }

    private static View page(MainActivity activity) {
        return page(activity, SchoolDiaryFragment.class);
    }

    /**
     * Returns the view of the first attached fragment of the given type. If none is attached, the
     * test fails with an AssertionError naming that type.
     */
    private static View page(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void pull(MainActivity activity, Class<? extends Fragment> type) throws Exception {
        // The listener is read from the private mListener field by reflection and called directly.
        // This runs the same reload a pull gesture would, without simulating touches. If that
        // field is renamed, this helper stops working.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page(activity, type).findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    private static ListView loaded(MainActivity activity) throws Exception {
        final ListView list = (ListView) page(activity).findViewById(R.id.lv_activity);
        // The first page loads asynchronously. The tests expect 15 rows, date headers included,
        // after page one and 19 after page two.
        SchoolServiceRule.waitFor(() -> list.getAdapter().getCount() >= 15);
        return list;
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int readMark(View row) {
        // Index 3 of getCompoundDrawables() is the bottom drawable (left, top, right, bottom). Its
        // source resource id tells read from unread.
        return shadowOf(((TextView) row.findViewById(R.id.activity_time)).getCompoundDrawables()[3]).getCreatedFromResId();
    }

    @Test
    public void diaryShowsDatedPagesAndLoadsTheNextPageAtTheEnd() throws Exception {
        ListView list = loaded(openDiary());
        // Row 0 is the date header for today, formatted with the pattern MMMM dd, yyyy in the
        // default locale. Entries start at row 1.
        assertEquals(new SimpleDateFormat("MMMM dd, yyyy").format(new Date()), text(row(list, 0), R.id.txt_date));
        View entry = row(list, 1);
        assertEquals("Activities", text(entry, R.id.activity_title));
        assertEquals("09:30 AM", text(entry, R.id.activity_time));
        assertEquals("Drawing competition practice", text(entry, R.id.activity_descrption));
        assertEquals("Added By: Mrs. Kavita Rao", text(entry, R.id.addedByTextView));
        // The rating is compared with zero tolerance, so it must be exactly 4.
        assertEquals(4f, ((RatingBar) entry.findViewById(R.id.ratingbar)).getRating(), 0f);
        assertEquals(R.drawable.unread, readMark(entry));
        // Row 5 is an attachment entry whose description is the file extension. It is already
        // liked and read.
        assertEquals("Attachment", text(row(list, 5), R.id.activity_title));
        assertEquals(".pdf", text(row(list, 5), R.id.activity_descrption));
        assertTrue(((LikeButton) row(list, 5).findViewById(R.id.like_img)).isLiked());
        assertEquals(R.drawable.read, readMark(row(list, 5)));

        // Selecting the last row loads the next page, growing the list from 15 to 19 rows. The
        // selection is then expected at position 15.
        list.setSelection(list.getAdapter().getCount() - 1);
        SchoolServiceRule.waitFor(() -> list.getAdapter().getCount() == 19);
        assertEquals("Food", text(row(list, 18), R.id.activity_title));
        assertEquals(15, list.getSelectedItemPosition());
    }

    @Test
    public void viewingTheDiaryClearsItsCountAndPullReloadsPageOne() throws Exception {
        // The tab is not selected yet, so the badge can be checked before the diary is viewed.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View badge = diaryTab(activity).getCustomView().findViewById(R.id.tv_count);
        SchoolServiceRule.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        diaryTab(activity).select();
        ListView list = loaded(activity);
        assertEquals(View.GONE, badge.getVisibility());
        // Waits until a successful response has been logged, so the dashboard reload runs after it
        // and CountBean.fragDiaryCount can reach 0.
        SchoolServiceRule.waitFor(() -> SchoolServiceRule.logged("response message: success") > 0);
        pull(activity, DashboardFragment.class);
        SchoolServiceRule.waitFor(() -> CountBean.fragDiaryCount == 0);

        // After paging to 19 rows, pulling the diary reloads from page one. The list drops back to
        // 15 rows and row 1 shows unread again.
        list.setSelection(list.getAdapter().getCount() - 1);
        SchoolServiceRule.waitFor(() -> list.getAdapter().getCount() == 19);
        pull(activity, SchoolDiaryFragment.class);
        SchoolServiceRule.waitFor(() -> list.getAdapter().getCount() == 15);
        assertEquals(R.drawable.unread, readMark(row(list, 1)));
    }

    @Test
    public void anEmptyTimelineShowsNoRecords() throws Exception {
        // Student 103 and its password are made current before the activity starts. Its empty
        // timeline must show the no-records text.
        sharedValues.saveData(SharedValues.studentId, "103");
        sharedValues.saveData(SharedValues.password, "kabir123");
        View noRecords = page(openDiary()).findViewById(R.id.tvNoRecords);
        SchoolServiceRule.waitFor(() -> noRecords.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailingServiceShowsNoRecords() throws Exception {
        // Points the service at port 1 on the loopback address, where the test expects the
        // connection to fail. A failed load must show the same no-records text as an empty
        // timeline.
        CommunicationManager.finalUrl = "http://127.0.0.1:1/api/";
        View noRecords = page(openDiary()).findViewById(R.id.tvNoRecords);
        SchoolServiceRule.waitFor(() -> noRecords.getVisibility() == View.VISIBLE);
    }

    @Test
    public void openingAnUnseenEntryShowsItAndMarksItSeen() throws Exception {
        MainActivity activity = openDiary();
        ListView list = loaded(activity);
        // Clicking row 2 starts the detail screen with the entry id as a string extra. That same
        // intent then builds the detail activity.
        list.performItemClick(row(list, 2), 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityCenterDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1002", intent.getStringExtra("ActivityId"));

        View detail = Robolectric.buildActivity(ActivityCenterDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("Food", text(detail, R.id.activityNameTextView));
        assertEquals("12:45 PM", text(detail, R.id.timeTextView));
        assertEquals("Finished the whole lunch", text(detail, R.id.descTextView));
        assertEquals("Food: 100", text(detail, R.id.foodTextView));
        assertEquals("Not liked", text(detail, R.id.likeTextView));
        assertEquals(View.GONE, detail.findViewById(R.id.attachmentTextView).getVisibility());

        // Row 2's read mark changes asynchronously, so the row is rebound until it shows read.
        SchoolServiceRule.waitFor(() -> readMark(row(list, 2)) == R.drawable.read);
    }

    @Test
    public void tappingAnEntryOfflineShowsTheNetworkError() throws Exception {
        MainActivity activity = openDiary();
        ListView list = loaded(activity);
        // With no active network info the app sees no connection. A tap then only shows the
        // network-error toast and starts nothing.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals(context.getString(R.string.str_networkError), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void likeAndUnlikeAnEntry() throws Exception {
        ListView list = loaded(openDiary());
        // Each check rebuilds the row from the adapter, so the liked state reflects the adapter
        // data after the server replies, not just the clicked view.
        row(list, 1).findViewById(R.id.like_img).performClick();
        SchoolServiceRule.waitFor(() -> ((LikeButton) row(list, 1).findViewById(R.id.like_img)).isLiked());

        row(list, 1).findViewById(R.id.like_img).performClick();
        SchoolServiceRule.waitFor(() -> !((LikeButton) row(list, 1).findViewById(R.id.like_img)).isLiked());
    }

    @Test
    public void downloadAnAttachment() throws Exception {
        ListView list = loaded(openDiary());
        row(list, 5).findViewById(R.id.ivDownload).performClick();
        // String.valueOf turns a missing toast into "null", so startsWith is never called on null
        // while polling.
        SchoolServiceRule.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Download Completed"));

        File file = new File(new File(Environment.getExternalStorageDirectory(), "PyramidTutorials"), "PyramidTutorialshomework.pdf");
        // ISO-8859-1 maps each byte to one char, so the first four bytes are compared exactly with
        // the PDF signature.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The content intent of notification 0 must open the saved file with type application/pdf.
        Intent open = shadowOf(shadowOf(notificationManager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("application/pdf", open.getType());
    }
}
