/*
 * Checks the dashboard module screens (attendance, teachers' comments, timetable, meals and
 * events) against SchoolService as student 101. Each test builds the activity and waits through
 * SchoolServiceRule.waitFor until its adapter appears or a stored counter changes. It then
 * inflates single rows straight from the adapter with getView or createViewHolder and checks their
 * text, colours, drawables and visibility. Unread counters in SharedValues under ABSEN, COMMENT
 * and EVENT are set before a screen opens and are expected to drop to zero once it has loaded.
 * Expected dates are built by day as today plus an offset.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import support.SharedValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard modules of issue 11: attendance, teachers' comments, time table, meal calendar and events.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    @Rule
    public SchoolServiceRule school = new SchoolServiceRule();

    /**
     * The tests write counters here and then watch the activities reset them. This relies on this
     * instance seeing the same stored values as the app running under the same application.
     */
    private final SharedValues sharedValues = SharedValues.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void signIn() throws Exception {
        SchoolServiceRule.signIn("101");
    }

    /**
     * Calendar.add rolls across month and year ends, so an offset of -1 on the first of a month
     * gives the last day of the previous month. Locale.US keeps day and month names in English
     * whatever the machine's locale.
     */
    private static String day(int offset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    private static ListView loadedList(Activity activity, int id) throws Exception {
        final ListView listView = (ListView) activity.findViewById(id);
        // Only waits for an adapter to be set, not for any particular count. Each test checks the
        // count itself.
        SchoolServiceRule.waitFor(() -> listView.getAdapter() != null);
        return listView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView listView, int position) {
        // Passing no convertView makes the adapter inflate and bind a fresh row without any list
        // layout. Clicks on its child views still reach their listeners, but the row is not a
        // child of the list.
        return listView.getAdapter().getView(position, null, listView);
    }

    /**
     * Other dialogs, such as the photo viewer, may also have been shown. The loop therefore looks
     * for a showing dialog whose pager already has an adapter. Returning null lets waitFor keep
     * polling until the reply dialog is ready.
     */
    private static ViewPager replyPager() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewPager pager = (ViewPager) dialog.findViewById(R.id.pager);
            if (dialog.isShowing() && pager != null && pager.getAdapter() != null) {
                return pager;
            }
        }
        return null;
    }

    private static void assertAttendance(View row, int image, int dateColor, int statusVisibility, int holidayColor) {
        assertEquals(image, shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
        assertEquals(dateColor, ((TextView) row.findViewById(R.id.attendance_date)).getCurrentTextColor());
        assertEquals(statusVisibility, row.findViewById(R.id.attendance_status).getVisibility());
        // The tr3 row must be VISIBLE exactly when the status is not VISIBLE. An INVISIBLE status
        // therefore expects tr3 shown, and a VISIBLE one expects tr3 GONE.
        assertEquals(statusVisibility == View.VISIBLE ? View.GONE : View.VISIBLE, row.findViewById(R.id.tr3).getVisibility());
        assertEquals(holidayColor, ((TextView) row.findViewById(R.id.tv_holiday)).getCurrentTextColor());
    }

    @Test
    public void attendanceShowsEachStatusAndClearsItsCount() throws Exception {
        // A count of 1 is stored before opening, and the wait below needs the screen to reset it
        // to 0.
        sharedValues.saveIntData(SharedValues.ABSEN, 1);
        ListView list = loadedList(Robolectric.buildActivity(AttendanceReport_Activity.class).setup().get(), R.id.attendanceListView);
        SchoolServiceRule.waitFor(() -> sharedValues.getIntData(SharedValues.ABSEN) == 0);

        // Seven rows are expected. Row 0 is today's present entry, and row 5 is a leave. Rows 1, 3
        // and 4 are checked only for drawable, colours and status visibility.
        assertEquals(7, list.getAdapter().getCount());
        View present = row(list, 0);
        assertEquals(day(0, "dd/MM/yyyy"), text(present, R.id.attendance_date));
        assertEquals("Present", text(present, R.id.attendance_status));
        assertAttendance(present, R.drawable.calgreen, Color.rgb(57, 178, 73), View.VISIBLE, Color.BLACK);
        assertAttendance(row(list, 1), R.drawable.calred, Color.RED, View.VISIBLE, Color.BLACK);
        assertAttendance(row(list, 3), R.drawable.calblue, Color.rgb(91, 155, 213), View.INVISIBLE, Color.BLACK);
        assertAttendance(row(list, 4), R.drawable.calblue, Color.BLACK, View.INVISIBLE, Color.RED);
        View leave = row(list, 5);
        assertEquals("Leave", text(leave, R.id.attendance_status));
        assertAttendance(leave, R.drawable.calgray, Color.BLACK, View.VISIBLE, Color.BLACK);
    }

    @Test
    public void commentsShowTheTeacherAndPhotoAndPageTheReplyImages() throws Exception {
        // Same counter pattern as attendance, under COMMENT.
        sharedValues.saveIntData(SharedValues.COMMENT, 1);
        ListView list = loadedList(Robolectric.buildActivity(PersonalComment_Activity.class).setup().get(), R.id.commentListView);
        SchoolServiceRule.waitFor(() -> sharedValues.getIntData(SharedValues.COMMENT) == 0);

        View withPhoto = row(list, 0);
        assertEquals("Comment from", text(withPhoto, R.id.tv_seen1));
        assertEquals("Mrs. Kavita Rao", text(withPhoto, R.id.tv_category));
        assertEquals(day(-1, "EEE, dd MMM yyyy"), text(withPhoto, R.id.tv_date_new));
        assertEquals("11:20 AM", text(withPhoto, R.id.tv_date));
        // Only a comment that has a photo wires list_image to open a dialog containing
        // showImageView.
        withPhoto.findViewById(R.id.list_image).performClick();
        Dialog photoDialog = ShadowDialog.getLatestDialog();
        assertTrue(photoDialog.isShowing());
        assertTrue(photoDialog.findViewById(R.id.showImageView) != null);

        View withoutPhoto = row(list, 1);
        assertEquals("Mr. Suresh Iyer", text(withoutPhoto, R.id.tv_category));
        assertFalse(withoutPhoto.findViewById(R.id.list_image).hasOnClickListeners());

        // Clicking the comment without a photo yields no replies, so the screen reports no record.
        list.performItemClick(withoutPhoto, 1, 1);
        SchoolServiceRule.waitFor(() -> "Record not found".equals(ShadowToast.getTextOfLatestToast()));

        list.performItemClick(withPhoto, 0, 0);
        SchoolServiceRule.waitFor(() -> replyPager() != null);
        // Clicking the comment with a photo opens a dialog whose pager pages through two reply
        // images.
        assertEquals(2, replyPager().getAdapter().getCount());
        // Rebinding row 0's view for position 1 must remove the photo listener. Otherwise a reused
        // view would still open a photo for a comment that has none.
        View recycled = list.getAdapter().getView(1, row(list, 0), list);
        assertFalse(recycled.findViewById(R.id.list_image).hasOnClickListeners());
    }

    @Test
    public void timetableListsTheClassPeriods() throws Exception {
        ListView list = loadedList(Robolectric.buildActivity(Timetable_Activity.class).setup().get(), R.id.timetableListView);

        // The first row combines day and period into the title, the time range into the date
        // field, and subject and teacher into the detail.
        assertEquals(4, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("Monday - Period 1", text(first, R.id.titleTextView));
        assertEquals("08:00 - 08:40", text(first, R.id.dateTextView));
        assertEquals("Maths (Mrs. Kavita Rao)", text(first, R.id.detailTextView));
    }

    @Test
    public void mealCalendarListsTheMealsByDate() throws Exception {
        ListView list = loadedList(Robolectric.buildActivity(MealReport_Activity.class).setup().get(), R.id.mealListView);

        // The first meal row is yesterday's lunch, with the meal name as its title and the dishes
        // as its detail.
        assertEquals(4, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("Lunch", text(first, R.id.titleTextView));
        assertEquals(day(-1, "dd/MM/yyyy"), text(first, R.id.dateTextView));
        assertEquals("Vegetable pulao, curd", text(first, R.id.detailTextView));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void eventsShowEachEventRowAndClearTheCount() throws Exception {
        sharedValues.saveIntData(SharedValues.EVENT, 2);
        Event_Activity activity = Robolectric.buildActivity(Event_Activity.class).setup().get();
        final RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.eventRecyclerView);
        // The adapter and the counter reset are waited for together, so the test does not depend
        // on which arrives first.
        SchoolServiceRule.waitFor(() -> recyclerView.getAdapter() != null && sharedValues.getIntData(SharedValues.EVENT) == 0);

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // Binds position 0 into a fresh holder of view type 0 directly through the adapter,
        // because no layout is forced on this RecyclerView. The raw adapter type is why the
        // warnings are suppressed.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("Annual Day", text(holder.itemView, R.id.tvEventName));
        assertEquals(day(10, "dd/MM/yyyy"), text(holder.itemView, R.id.tvEventDate));
        assertEquals("05:30 PM", text(holder.itemView, R.id.tvEventTime));
        assertEquals("Invited by: Principal", text(holder.itemView, R.id.tvInvitedBy));
        // The no-event message stays hidden once events have loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.noEventTV).getVisibility());
    }

    @Test
    public void eachModuleSaysWhenThereIsNoRecord() throws Exception {
        // Overwrites the session from @Before with school 9 and student 999, which are expected to
        // have no data. Each list screen must then show noRecordTextView. Event_Activity uses its
        // own noEventTV, so it is checked separately.
        sharedValues.saveData(SharedValues.schoolId, "9");
        sharedValues.saveData(SharedValues.studentId, "999");
        Class<?>[] screens = {AttendanceReport_Activity.class, PersonalComment_Activity.class, Timetable_Activity.class,
                MealReport_Activity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            final Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            SchoolServiceRule.waitFor(() -> activity.findViewById(R.id.noRecordTextView).getVisibility() == View.VISIBLE);
        }
        final Event_Activity events = Robolectric.buildActivity(Event_Activity.class).setup().get();
        SchoolServiceRule.waitFor(() -> events.findViewById(R.id.noEventTV).getVisibility() == View.VISIBLE);
    }
}
