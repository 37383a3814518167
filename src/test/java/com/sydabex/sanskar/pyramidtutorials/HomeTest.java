/*
 * Robolectric tests that drive the home screen, MainActivity, through its tabs, dashboard tiles,
 * badges, dialogs, push messages and sign-out paths, and check what it shows and stores. Each test
 * first signs in as student 101 through the shared rule and may seed accounts or preferences
 * before calling start(). Activities built by start() are kept in a list so that close() can tear
 * every one down after the test. Small static helpers read badges, dialog text, started intents
 * and list rows so the tests can compare plain strings and resource ids.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import db.get.GetData;
import db.insert.InsertData;
import db.update.UpdateData;
import models.NotificationCountBean;
import models.StudentBean;
import support.SharedValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Status text the tests expect in the dialog when an account is reported deactivated; it is
     * compared exactly, including the missing space after the full stop.
     */
    private static final String DEACTIVATED = "Your account is deactivated.Kindly contact to administrator.";

    @Rule
    public SchoolServiceRule school = new SchoolServiceRule();

    private Context context;
    private SharedValues sharedValues;
    /**
     * Every controller built by start(), in build order, so close() can destroy each one and
     * inactivePushSignsOutFromEveryListeningScreen can reach the first one.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The returned SharedValues is kept so tests can seed and read the same preferences the
        // activity uses.
        sharedValues = SchoolServiceRule.signIn("101");
    }

    /**
     * Inserts one student row with fixed school, branch and year ids of "1". The primary flag and
     * status are stored exactly as given, so each test picks which account is primary and what
     * status it carries.
     */
    private void storeAccount(String studentId, String password, int primary, int status) {
        StudentBean bean = new StudentBean();
        bean.setStudentId(studentId);
        bean.setStudentName("Student " + studentId);
        bean.setSchoolId("1");
        bean.setBranchId("1");
        bean.setYearId("1");
        bean.setPassword(password);
        bean.setPrimaryAccount(primary);
        bean.setStatus(status);
        new InsertData(context).studentData(bean);
    }

    @After
    public void close() {
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible before the tests touch
     * its views; the controller is recorded before the activity is returned.
     */
    private MainActivity start() {
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    /**
     * Reads the badge inside the custom view of the tab at the given position; a hidden badge
     * reads as "".
     */
    private static String tabCount(MainActivity activity, int position) {
        View view = ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).getCustomView();
        return shown((TextView) view.findViewById(R.id.tv_count));
    }

    /**
     * Maps a hidden TextView to "", so a test can assert "" to mean that no badge is shown,
     * whatever text the view still holds.
     */
    private static String shown(TextView textView) {
        return textView.getVisibility() == View.VISIBLE ? textView.getText().toString() : "";
    }

    /**
     * Returns the first attached fragment of the requested class; if none is attached it throws
     * AssertionError, which fails the test with the missing type's name.
     */
    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Calls the refresh listener directly, so a pull-to-refresh runs without touch events. The
     * listener is read from SwipeRefreshLayout's private mListener field by reflection; if the
     * support library renamed that field, getDeclaredField would throw NoSuchFieldException.
     */
    private static void pull(View page) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    private static String statusText() {
        // Returns "" while no dialog exists or the latest one is not showing, so a wait on this
        // text can start before the status dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.tvText)).getText().toString() : "";
    }

    private static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call sees the next start; "" means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? "" : intent.getComponent().getClassName();
    }

    /**
     * Walks the view tree depth first and collects the text of visible TextViews. Only each
     * TextView's own visibility is checked, so a visible label inside a hidden layout is still
     * collected.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static int icon(View row) {
        // Returns the resource id the drawable was created from, which tests compare with
        // R.drawable.read and R.drawable.unread.
        return shadowOf(((ImageView) row.findViewById(R.id.seenUnseenImageView)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds size beans that all carry the same count; counts(5, 7) gives five beans with count 7.
     */
    private static List<NotificationCountBean> counts(int size, int value) {
        List<NotificationCountBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            NotificationCountBean bean = new NotificationCountBean();
            bean.setNotificationCount(value);
            list.add(bean);
        }
        return list;
    }

    @Test
    public void tabsOpenTheirPagesAndBackReturnsToTheFirst() throws Exception {
        MainActivity activity = start();
        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tabs);
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewpager);
        // Checks the titles of the three tabs by position.
        for (int i = 0; i < 3; i++) {
            TextView title = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_title);
            assertEquals(new String[]{"Today's", "Diary", "Alert"}[i], title.getText().toString());
        }

        // Selecting a tab should load its fragment's list, so the test waits for diary rows and
        // then for exactly three alerts before going back.
        tabLayout.getTabAt(1).select();
        final ListView diary = (ListView) fragment(activity, SchoolDiaryFragment.class).getView().findViewById(R.id.lv_activity);
        SchoolServiceRule.waitFor(() -> diary.getAdapter().getCount() > 0);
        tabLayout.getTabAt(2).select();
        final ListView alerts = (ListView) fragment(activity, AlertFragment.class).getView().findViewById(R.id.lv_alert);
        SchoolServiceRule.waitFor(() -> alerts.getAdapter().getCount() == 3);

        // Back from a tab other than the first is expected to return to page 0 and tab 0 rather
        // than finish the activity.
        activity.onBackPressed();
        assertEquals(0, viewPager.getCurrentItem());
        assertEquals(0, tabLayout.getSelectedTabPosition());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void countsAndServerDateShowOnTilesTabsAndFeedbackAndComeBackOnRefresh() throws Exception {
        final MainActivity activity = start();
        // A diary badge of "4" is the sign that counts have loaded; the other badges and tiles are
        // checked only after it.
        SchoolServiceRule.waitFor(() -> "4".equals(tabCount(activity, 1)));
        View dashboard = fragment(activity, DashboardFragment.class).getView();
        assertEquals("2", tabCount(activity, 2));
        // The first tab is expected to show no badge.
        assertEquals("", tabCount(activity, 0));
        assertEquals("1", shown((TextView) dashboard.findViewById(R.id.absenteeCountTextView)));
        assertEquals("1", shown((TextView) dashboard.findViewById(R.id.commentCountTextView)));
        assertEquals("2", shown((TextView) dashboard.findViewById(R.id.eventCountTextView)));
        assertEquals("2", shown((TextView) dashboard.findViewById(R.id.galleryCountTextView)));
        assertEquals("3", shown((TextView) dashboard.findViewById(R.id.subjectCountTextView)));
        assertEquals("2", shown((TextView) dashboard.findViewById(R.id.subjectWiseReportCountTextView)));
        // The stored server date is compared with the device's own date in yyyy-MM-dd form, so the
        // two clocks must agree on the day.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), sharedValues.getData(SharedValues.serverDate));

        // The add button opens a dialog whose texts must include the feedback count.
        activity.findViewById(R.id.ivAdd).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("View Feedback (1)"));
        ShadowDialog.getLatestDialog().dismiss();

        final View badge = dashboard.findViewById(R.id.absenteeCountRelativeLayout);
        // Opening a tile hides that tile's badge and starts its screen; the pull that follows must
        // make the badge visible again.
        dashboard.findViewById(R.id.ll_Attendance).performClick();
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(AttendanceReport_Activity.class.getName(), nextScreen(activity));

        pull(dashboard);
        SchoolServiceRule.waitFor(() -> badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void countsOf99AndAboveShow99PlusAndAShortListChangesNothing() throws Exception {
        final MainActivity activity = start();
        SchoolServiceRule.waitFor(() -> "4".equals(tabCount(activity, 1)));
        DashboardFragment dashboard = fragment(activity, DashboardFragment.class);

        // Five entries passed to the activity leave the diary badge at "4", which the test treats
        // as a list too short to change anything.
        activity.saveNotificationCounts(counts(5, 7));
        ShadowLooper.idleMainLooper();
        assertEquals("4", tabCount(activity, 1));

        // Thirteen entries each of 99 make the dashboard tiles show "99+", while the alert tab
        // shows "99".
        dashboard.saveNotificationCounts(counts(13, 99));
        ShadowLooper.idleMainLooper();
        assertEquals("99+", shown((TextView) dashboard.getView().findViewById(R.id.absenteeCountTextView)));
        assertEquals("99+", shown((TextView) dashboard.getView().findViewById(R.id.galleryCountTextView)));
        assertEquals("99", tabCount(activity, 2));
    }

    @Test
    public void eachTileOpensTheScreenItNames() {
        MainActivity activity = start();
        View dashboard = fragment(activity, DashboardFragment.class).getView();
        // Tiles and screens are paired by index, so both arrays must keep the same order and
        // length, twelve each.
        int[] tiles = {R.id.ll_Attendance, R.id.ll_SubjectWiseReport, R.id.ll_Comment, R.id.ll_TimeTable, R.id.ll_MealCalendar,
                R.id.ll_Events, R.id.ll_Gallery, R.id.feesLayout, R.id.elibraryLayout, R.id.subjectCommunicationLayout,
                R.id.testLinearLayout, R.id.loanLinearLayout};
        Class<?>[] screens = {AttendanceReport_Activity.class, SubjectWiseReportActivity.class, PersonalComment_Activity.class,
                Timetable_Activity.class, MealReport_Activity.class, Event_Activity.class, GalleryListActivity.class,
                FeesActivity.class, ElibraryActivity.class, SubjectCommunicationActivity.class, TestActivity.class,
                LoanDashboardActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            dashboard.findViewById(tiles[i]).performClick();
            // Each click is checked against the intent it just started, because
            // getNextStartedActivity removes that intent from the queue.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void aChangedPasswordSignsThePrimaryAccountOut() throws Exception {
        // The stored primary account's password differs from the password in preferences, which
        // should bring up the password-changed status dialog.
        storeAccount("101", "aarav123", 1, 1);
        sharedValues.saveData(SharedValues.password, "old-password");
        MainActivity activity = start();
        final String text = activity.getString(R.string.str_logout_pswdchange);
        SchoolServiceRule.waitFor(() -> text.equals(statusText()));

        // Confirming should empty the student table, clear the stored student id and return to the
        // splash screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_status).performClick();
        assertFalse(GetData.getInstance(context).getTableCount());
        assertEquals("", sharedValues.getData(SharedValues.studentId));
        assertEquals(SplashScreen_Activity.class.getName(), nextScreen(activity));
    }

    @Test
    public void inactiveLinkedAccountSwitchesToThePrimary() throws Exception {
        // Account 103 is signed in as the linked account and 101 is stored as the primary.
        storeAccount("101", "aarav123", 1, 0);
        storeAccount("103", "kabir123", 0, 1);
        sharedValues.saveData(SharedValues.studentId, "103");
        sharedValues.saveData(SharedValues.password, "kabir123");
        MainActivity activity = start();
        SchoolServiceRule.waitFor(() -> DEACTIVATED.equals(statusText()));

        // Confirming switches the preferences to the primary account's id and password, deletes
        // the row for 103 and restarts at the splash screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_status).performClick();
        assertEquals("101", sharedValues.getData(SharedValues.studentId));
        assertEquals("aarav123", sharedValues.getData(SharedValues.password));
        assertFalse(GetData.getInstance(context).getStudent("103"));
        assertEquals(SplashScreen_Activity.class.getName(), nextScreen(activity));
    }

    @Test
    public void failureStatusWithNoStoredAccountClearsTheSession() throws Exception {
        // No stored row exists for student 999, so confirming the deactivated dialog can only
        // clear the session.
        sharedValues.saveData(SharedValues.studentId, "999");
        MainActivity activity = start();
        SchoolServiceRule.waitFor(() -> DEACTIVATED.equals(statusText()));

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_status).performClick();
        assertEquals("", sharedValues.getData(SharedValues.studentId));
        assertEquals(SplashScreen_Activity.class.getName(), nextScreen(activity));
    }

    @Test
    public void withoutAPasswordTheHomeScreenAsksToSignIn() {
        // A stored password of "NO" means no user is signed in, and the first dialog shown must
        // ask for sign-in.
        sharedValues.saveData(SharedValues.password, "NO");
        start();
        Dialog dialog = ShadowDialog.getShownDialogs().get(0);
        assertEquals("Please login to continue", ((TextView) dialog.findViewById(R.id.tvText)).getText().toString());
    }

    @Test
    public void profileIsFetchedAndDeviceRegistered() throws Exception {
        // The profile fields are blanked and the FCM flag set, so the wait proves both that the
        // profile was fetched and that registration cleared the flag.
        sharedValues.saveData(SharedValues.studentName, "");
        sharedValues.saveData(SharedValues.fatherName, "");
        sharedValues.saveData(SharedValues.motherName, "");
        sharedValues.saveBooleanData(SharedValues.isFcmRegister, true);
        start();
        SchoolServiceRule.waitFor(() -> "Aarav Sharma".equals(sharedValues.getData(SharedValues.studentName))
                && !sharedValues.getBooleanData(SharedValues.isFcmRegister));
        assertEquals("Rajesh", sharedValues.getData(SharedValues.fatherName));
        assertEquals("Priya", sharedValues.getData(SharedValues.motherName));
        assertEquals("Sharma", sharedValues.getData(SharedValues.lastName));
        assertEquals("9876500001", sharedValues.getData(SharedValues.mobileNumber));
    }

    @Test
    public void linkedAccountsCountShowsOnTheHeader() throws Exception {
        // Two accounts are stored so the header shows their combined count.
        storeAccount("101", "aarav123", 1, 1);
        storeAccount("102", "diya123", 0, 0);
        final MainActivity activity = start();
        final TextView counter = (TextView) activity.findViewById(R.id.tvMessageCounter);
        SchoolServiceRule.waitFor(() -> "10".equals(shown(counter)));

        // After account 102's count is raised to 150, the broadcast asks the activity to redraw
        // the header, and 150 is expected to show as "100+". The header caps at 100+ while
        // dashboard tiles cap at 99+.
        new UpdateData(context).updateNotificationCount("102", 150);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("count_Receiver").putExtra("count", "showcount"));
        ShadowLooper.idleMainLooper();
        assertEquals("100+", shown(counter));
    }

    @Test
    public void alertTabListsAlertsAndClearsTheirCount() throws Exception {
        final MainActivity activity = start();
        // The alert badge must show "2" before the tab is opened, so the clearing checked below is
        // a real change.
        SchoolServiceRule.waitFor(() -> "2".equals(tabCount(activity, 2)));
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        final ListView alerts = (ListView) fragment(activity, AlertFragment.class).getView().findViewById(R.id.lv_alert);
        SchoolServiceRule.waitFor(() -> alerts.getAdapter().getCount() == 3);

        // getView with a null convertView builds a new row from the adapter's current data, so
        // each call reflects the latest read state.
        View first = alerts.getAdapter().getView(0, null, alerts);
        assertTrue(texts(first).contains("School stays closed tomorrow for the elections."));
        assertTrue(texts(first).contains("Holiday"));
        // The first alert should start unread and the third read; opening the tab should hide the
        // alert badge.
        assertEquals(R.drawable.unread, icon(first));
        assertEquals(R.drawable.read, icon(alerts.getAdapter().getView(2, null, alerts)));
        assertEquals("", tabCount(activity, 2));
        // Waits for a logged success reply, after which the refresh should show the first alert as
        // read.
        SchoolServiceRule.waitFor(() -> SchoolServiceRule.logged("response message: success") > 0);

        pull(fragment(activity, AlertFragment.class).getView());
        SchoolServiceRule.waitFor(() -> icon(alerts.getAdapter().getView(0, null, alerts)) == R.drawable.read);
    }

    @Test
    public void alertTabShowsNoRecordsWhenTheServiceFails() throws Exception {
        // Nothing listens on port 1 of the loopback address, so every service call fails and the
        // alert list must fall back to its no-records view.
        CommunicationManager.finalUrl = "http://127.0.0.1:1/api/";
        MainActivity activity = start();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        final View noRecords = fragment(activity, AlertFragment.class).getView().findViewById(R.id.tvNoRecords);
        SchoolServiceRule.waitFor(() -> noRecords.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pushPostsANotificationRefreshesTheCountsAndKeepsTheToken() throws Exception {
        final MainActivity activity = start();
        SchoolServiceRule.waitFor(() -> "4".equals(tabCount(activity, 1)));
        final TextView diaryBadge = (TextView) ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).getCustomView()
                .findViewById(R.id.tv_count);
        // Hiding the badge by hand means the later wait can pass only if the push made it visible
        // again with "4".
        diaryBadge.setVisibility(View.GONE);

        PushMessageService service = Robolectric.setupService(PushMessageService.class);
        // A data message is expected to post notification 0, move the stored notification id to 1
        // and refresh the counts.
        service.onMessageReceived(new RemoteMessage.Builder("school").addData("message", "New diary entry").build());
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notificationManager).getNotification(0));
        assertEquals(1, sharedValues.getIntData(SharedValues.NOTIFICATION_ID));
        SchoolServiceRule.waitFor(() -> "4".equals(shown(diaryBadge)));

        // A new token is stored and the FCM flag is set so that it will be registered.
        service.onNewToken("token-1");
        assertEquals("token-1", sharedValues.getData(SharedValues.tokenId));
        assertTrue(sharedValues.getBooleanData(SharedValues.isFcmRegister));
    }

    @Test
    public void inactivePushSignsOutFromEveryListeningScreen() throws Exception {
        MainActivity activity = start();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        started.get(0).pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        // Clearing the dialog record first means only dialogs raised by the inactive push are
        // counted.
        ShadowDialog.reset();

        Robolectric.setupService(PushMessageService.class)
                .onMessageReceived(new RemoteMessage.Builder("school").addData("inactive", "inactive").build());
        ShadowLooper.idleMainLooper();
        // The test expects exactly three deactivated dialogs, and confirming the latest one must
        // clear the stored student id.
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown += DEACTIVATED.equals(((TextView) dialog.findViewById(R.id.tvText)).getText().toString()) ? 1 : 0;
        }
        assertEquals(3, shown);

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_status).performClick();
        assertEquals("", sharedValues.getData(SharedValues.studentId));
    }

    @Test
    public void menuShowsTheStudentAndSignsOutOnConfirm() {
        storeAccount("101", "aarav123", 1, 1);
        MainActivity activity = start();
        // The menu dialog must show the student's name and class.
        activity.findViewById(R.id.ivMenu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(texts(menu.getWindow().getDecorView()).contains("Aarav Sharma"));
        assertTrue(texts(menu.getWindow().getDecorView()).contains("Std 5 A"));

        menu.findViewById(R.id.btnLogout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Are you sure you want to logout?"));
        // Answering No closes the confirmation and leaves the session unchanged.
        confirm.findViewById(R.id.btnNo).performClick();
        assertFalse(confirm.isShowing());
        assertEquals("101", sharedValues.getData(SharedValues.studentId));

        menu.findViewById(R.id.btnLogout).performClick();
        // Answering Yes empties the student table, clears the student id and starts the splash
        // screen.
        confirm.findViewById(R.id.btnYes).performClick();
        assertFalse(GetData.getInstance(context).getTableCount());
        assertEquals("", sharedValues.getData(SharedValues.studentId));
        assertEquals(SplashScreen_Activity.class.getName(), nextScreen(activity));
    }
}
