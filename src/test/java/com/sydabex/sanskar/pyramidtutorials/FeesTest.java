/*
 * Robolectric tests for the fees, subject-wise attendance, test marks and TestEvent screens, run
 * against the local school service that SchoolServiceRule sets up. The @Before step signs in
 * student 101 and stores today as the server date, so every expected date is built from a day
 * offset against the test's own clock. Tests of the empty case sign in again as 103, for which
 * each screen is expected to report no records. Lists are checked by waiting for the adapter's row
 * count, forcing a tall layout and flattening each row's TextViews in order with texts. Calendar
 * tests build taps and swipes from the cell geometry of a fixed 1050 by 700 layout.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.sydabex.sanskar.pyramidtutorials.databinding.ContentScrollingBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomShowFeesBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import support.SharedValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Issue 6: fees and their schedule, subject-wise attendance, test marks and the TestEvent list.
 */
@RunWith(RobolectricTestRunner.class)
public class FeesTest {
    @Rule
    public SchoolServiceRule school = new SchoolServiceRule();

    /**
     * SharedValues for the test application, used to seed the SubjectWiseAbsentee counter and to
     * check that the screen resets it.
     */
    private final SharedValues sharedValues = SharedValues.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void signIn() throws Exception {
        // Student 101 is the account with fees, attendance and marks; tests of the empty case
        // switch to 103 after this has run.
        signIn("101");
    }

    private void signIn(String studentId) throws Exception {
        // The server date is stored as today in yyyy-MM-dd, so the screens and the expected
        // strings, both derived from the same clock, agree on which day is today.
        SchoolServiceRule.signIn(studentId).saveData(SharedValues.serverDate, day(0, "yyyy-MM-dd"));
    }

    /**
     * Today shifted by offset days, so -20 is twenty days ago; Calendar rolls the month and year
     * over as needed.
     */
    private static Calendar calendar(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar;
    }

    private static String day(int offset, String pattern) {
        // Locale.US keeps month names from MMMM in English whatever the JVM locale, so they match
        // the expected strings.
        return new SimpleDateFormat(pattern, Locale.US).format(calendar(offset).getTime());
    }

    private static RecyclerView shown(final RecyclerView recyclerView, final int rows) throws Exception {
        // Blocks until the adapter is set and holds exactly rows items, so the assertions that
        // follow don't race the asynchronous load.
        SchoolServiceRule.waitFor(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == rows);
        // An exact 1080 by 4000 layout binds rows that would otherwise stay off-screen, so
        // getChildAt and findViewHolderForAdapterPosition can reach them.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView;
    }

    /**
     * Collects the text of every TextView under view, depth first in child order; other leaf views
     * add nothing. Row assertions rely on this order, e.g. index 7 of a fee row is its payment
     * mode.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static String text(TextView textView) {
        return textView.getText().toString();
    }

    @Test
    public void feesShowTheTotalsAndThePaymentsWithChequeRowsOnlyForCheques() throws Exception {
        FeesActivity activity = Robolectric.buildActivity(FeesActivity.class).setup().get();
        // Three payments are expected, and the pending total is the total minus the collected
        // amount: 30000 - 21000 = 9000.
        RecyclerView payments = shown(activity.activityFeesBinding.feesRecyclerView, 3);
        assertEquals("Total Amount: 30000", text(activity.activityFeesBinding.totalFeesAmountTextView));
        assertEquals("Collected Amount: 21000", text(activity.activityFeesBinding.totalFeesReceiveAmountTextView));
        assertEquals("Pending Amount: 9000", text(activity.activityFeesBinding.pendingFeesAmountTextView));
        String[] modes = {"Cash", "Cheque", "Online"};
        for (int i = 0; i < 3; i++) {
            CustomShowFeesBinding row = ((FeesActivity.MyAdapter.MyViewHolder) payments.findViewHolderForAdapterPosition(i)).customShowFeesBinding;
            assertEquals(modes[i], texts(row.getRoot()).get(7));
            // Only the second payment, the cheque, shows the cheque number and date layouts; the
            // cash and online rows hide both with GONE.
            int cheque = i == 1 ? View.VISIBLE : View.GONE;
            assertEquals(cheque, row.chequeNoLayout.getVisibility());
            assertEquals(cheque, row.chequeDateLayout.getVisibility());
        }
        // Child 1 is the cheque row; containsAll ignores order, so only the presence of receipt,
        // amount, payment date, cheque number, cheque date and bank is checked.
        assertTrue(texts(payments.getChildAt(1)).containsAll(Arrays.asList("R-1042", "6000", day(-20, "dd/MM/yyyy"),
                "456123", day(-21, "dd/MM/yyyy"), "State Bank")));
    }

    @Test
    public void paymentScheduleOpensFromTheButtonAndClosesWithItsIcon() throws Exception {
        final FeesActivity activity = Robolectric.buildActivity(FeesActivity.class).setup().get();
        // Waits until the schedule button is shown; with no records it stays GONE, as the next
        // test checks.
        SchoolServiceRule.waitFor(() -> activity.activityFeesBinding.paymentScheduleButton.getVisibility() == View.VISIBLE);
        activity.activityFeesBinding.paymentScheduleButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView schedule = (ListView) dialog.findViewById(R.id.paymentListView);
        assertEquals(3, schedule.getAdapter().getCount());
        // Row 1 is built straight from the adapter and lists the instalment number, a due date 30
        // days ahead and the amount.
        View row = schedule.getAdapter().getView(1, null, schedule);
        assertEquals(Arrays.asList("2", day(30, "dd/MM/yyyy"), "12000"), texts(row));
        dialog.findViewById(R.id.closeImageView).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feesWithoutRecordsSayRecordNotFound() throws Exception {
        signIn("103");
        FeesActivity activity = Robolectric.buildActivity(FeesActivity.class).setup().get();
        // Waits on the toast, because with no records there are no rows to count.
        SchoolServiceRule.waitFor(() -> "Record not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Total Amount: 0", text(activity.activityFeesBinding.totalFeesAmountTextView));
        assertEquals(View.GONE, activity.activityFeesBinding.paymentScheduleButton.getVisibility());
    }

    /**
     * Starts the subject-wise screen and waits only for the event list's adapter to be set;
     * callers then wait for the rows they need.
     */
    private static SubjectWiseReportActivity subjectWise() throws Exception {
        final SubjectWiseReportActivity activity = Robolectric.buildActivity(SubjectWiseReportActivity.class).setup().get();
        SchoolServiceRule.waitFor(() -> activity.activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.getAdapter() != null);
        return activity;
    }

    private static void tapDay(CompactCalendarView calendarView, Calendar day) {
        // Lays the calendar out at 1050 by 700 so that cells are seven 150-pixel columns and
        // 100-pixel rows, which the touch position below depends on.
        calendarView.measure(View.MeasureSpec.makeMeasureSpec(1050, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        calendarView.layout(0, 0, 1050, 700);
        calendarView.draw(new Canvas(Bitmap.createBitmap(1050, 700, Bitmap.Config.ARGB_8888)));
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index in a Monday-first grid: DAY_OF_WEEK runs Sunday=1 to Saturday=7, so (dow + 5)
        // % 7 maps Monday to 0 and Sunday to 6. For a month starting on a Wednesday (4), day 10
        // gives 2 + 9 = 11.
        int cell = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + day.get(Calendar.DAY_OF_MONTH) - 1;
        // Centre of that cell, one 100-pixel row down from the top. Cell 11 is column 4 and row 1,
        // so x = 4*150+75 = 675 and y = 2*100+50 = 250.
        float x = (cell % 7) * 150 + 75, y = (cell / 7 + 1) * 100 + 50;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart act as a tap.
        calendarView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendarView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * First day of the month monthOffset months away, formatted as the date header reads after an
     * arrow changes the month.
     */
    private static String firstOfMonth(int monthOffset) {
        Calendar month = calendar(0);
        month.add(Calendar.MONTH, monthOffset);
        month.set(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(month.getTime());
    }

    /**
     * A horizontal drag from x 100 to 900 at y 300, in eight 100-pixel moves over 100 ms; the test
     * shows it brings back the previous month.
     */
    private static void swipeRight(CompactCalendarView calendarView) {
        long now = SystemClock.uptimeMillis();
        calendarView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 8; i++) {
            calendarView.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 100 + i * 100, 300, 0));
        }
        calendarView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 900, 300, 0));
    }

    /**
     * Number of calendar events in the month monthOffset months from now, as CompactCalendarView
     * groups them.
     */
    private static int eventsIn(CompactCalendarView calendarView, int monthOffset) {
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, monthOffset);
        return calendarView.getEventsForMonth(month.getTime()).size();
    }

    /**
     * Counts how many of the attendance days, given as offsets from today, fall in that month; the
     * tests expect it to equal the calendar's event count, and today appears twice for its two
     * rows. On the 15th of a month, 0, 0, -1 and -1 stay in it while -35 and earlier fall before
     * it, so seededIn(0) is 4.
     */
    private static int seededIn(int monthOffset) {
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, monthOffset);
        int count = 0;
        for (int offset : new int[]{0, 0, -1, -1, -35, -36, -64}) {
            Calendar day = calendar(offset);
            count += day.get(Calendar.MONTH) == month.get(Calendar.MONTH) && day.get(Calendar.YEAR) == month.get(Calendar.YEAR) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void subjectWiseCalendarMarksTheMonthListsTheServerDateAndClearsTheCount() throws Exception {
        // Seeds the subject-wise counter at 2 so the last step can check that the screen sets it
        // back to 0.
        sharedValues.saveIntData(SharedValues.SubjectWiseAbsentee, 2);
        SubjectWiseReportActivity activity = subjectWise();
        ContentScrollingBinding content = activity.activitySubjectWiseReportBinding.contentScrolling;
        CompactCalendarView calendarView = activity.activitySubjectWiseReportBinding.compactcalendarView;
        // On open, the header shows the server date, which signIn set to today.
        assertEquals(day(0, "MMMM d, yyyy"), text(content.dateTextView));
        assertEquals(seededIn(0), eventsIn(calendarView, 0));
        // Each event carries its details as one string; the first event of today is the 08:40
        // Maths entry.
        assertEquals("AddedOn: " + day(0, "dd/MM/yyyy") + " 08:40 AM\nStatus: Present\nSubject: Maths",
                calendarView.getEvents(calendar(0).getTime()).get(0).getData());
        // Today has two rows, Maths and English, in time order.
        RecyclerView rows = shown(content.eventRecyclerView, 2);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(Arrays.asList("Maths", "Present", day(0, "dd/MM/yyyy") + " 08:40 AM"), texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("English", "Absent", day(0, "dd/MM/yyyy") + " 09:20 AM"), texts(rows.getChildAt(1)));
        SchoolServiceRule.waitFor(() -> sharedValues.getIntData(SharedValues.SubjectWiseAbsentee) == 0);
    }

    @Test
    public void aDayTapListsThatDayOrSaysNoAttendanceFound() throws Exception {
        SubjectWiseReportActivity activity = subjectWise();
        ContentScrollingBinding content = activity.activitySubjectWiseReportBinding.contentScrolling;
        CompactCalendarView calendarView = activity.activitySubjectWiseReportBinding.compactcalendarView;
        Calendar today = calendar(0);
        // Picks a day in this month with no attendance: tomorrow, or on the month's last day the
        // 1st. Either way it stays in the displayed month, so the tap lands on a visible cell.
        Calendar empty = calendar(today.get(Calendar.DAY_OF_MONTH) < today.getActualMaximum(Calendar.DAY_OF_MONTH) ? 1 : 0);
        if (empty.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
            empty.set(Calendar.DAY_OF_MONTH, 1);
        }
        tapDay(calendarView, empty);
        assertEquals(new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(empty.getTime()), text(content.dateTextView));
        assertEquals(View.VISIBLE, content.noEventTV.getVisibility());
        assertEquals("No Attendance Found", text(content.noEventTV));
        assertEquals(View.GONE, content.eventRecyclerView.getVisibility());

        // Tapping today swaps the notice back for the two-row list.
        tapDay(calendarView, today);
        assertEquals(View.GONE, content.noEventTV.getVisibility());
        RecyclerView rows = shown(content.eventRecyclerView, 2);
        assertEquals("English", texts(rows.getChildAt(1)).get(0));
    }

    @Test
    public void arrowsAndSwipesReloadTheMonthAndAnEmptyMonthSaysNoRecords() throws Exception {
        final SubjectWiseReportActivity activity = subjectWise();
        final ContentScrollingBinding content = activity.activitySubjectWiseReportBinding.contentScrolling;
        final CompactCalendarView calendarView = activity.activitySubjectWiseReportBinding.compactcalendarView;
        // The date header's parent holds the arrows; the date assertions show that child 2 moves a
        // month forward and child 0 a month back.
        ViewGroup arrows = (ViewGroup) content.dateTextView.getParent();
        arrows.getChildAt(2).performClick();
        // Next month has no attendance, so the screen shows the no-records notice instead of
        // events.
        SchoolServiceRule.waitFor(() -> content.tvReport.getVisibility() == View.VISIBLE);
        assertEquals("No records found", text(content.tvReport));
        assertEquals(firstOfMonth(1), text(content.dateTextView));

        swipeRight(calendarView);
        // Swiping right returns to the current month; waiting on the event count confirms its
        // attendance was loaded again.
        SchoolServiceRule.waitFor(() -> eventsIn(calendarView, 0) == seededIn(0));
        assertEquals(day(0, "MMMM d, yyyy"), text(content.dateTextView));

        arrows.getChildAt(0).performClick();
        // Going back a month must show that month's events with the day list hidden.
        SchoolServiceRule.waitFor(() -> eventsIn(calendarView, -1) == seededIn(-1) && content.eventRecyclerView.getVisibility() == View.GONE);
        assertEquals(firstOfMonth(-1), text(content.dateTextView));
        // After a pause and a drained main looper the count is checked again, so a later response
        // can't leave the month with a different number of events.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(seededIn(-1), eventsIn(calendarView, -1));
    }

    @Test
    public void goToDateJumpsToThePickedDayAndRefusesAnEmptyDate() throws Exception {
        final SubjectWiseReportActivity activity = subjectWise();
        final ContentScrollingBinding content = activity.activitySubjectWiseReportBinding.contentScrolling;
        // The floating button opens the go-to-date dialog, prefilled with the server date.
        activity.activitySubjectWiseReportBinding.fab.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView date = (TextView) dialog.findViewById(R.id.startDateEditText);
        assertEquals(day(0, "yyyy-MM-dd"), text(date));
        // An empty date must be refused with a toast, and the dialog must stay open.
        date.setText("");
        dialog.findViewById(R.id.searchBtn).performClick();
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A valid date is put back before the field is tapped, which opens the date picker.
        date.setText(day(0, "yyyy-MM-dd"));
        date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar picked = calendar(-35);
        // Picks the day 35 days ago, one of the attendance days, and confirms it; draining the
        // looper lets the choice reach the field as yyyy-MM-dd.
        picker.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(day(-35, "yyyy-MM-dd"), text(date));
        // Searching closes the dialog and moves the screen to that day, whose single row is an
        // absent Maths period.
        dialog.findViewById(R.id.searchBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(day(-35, "MMMM d, yyyy"), text(content.dateTextView));
        RecyclerView rows = shown(content.eventRecyclerView, 1);
        assertEquals(Arrays.asList("Maths", "Absent", day(-35, "dd/MM/yyyy") + " 08:40 AM"), texts(rows.getChildAt(0)));
    }

    @Test
    public void testMarksListTheStudentsMarks() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Four marks rows; the texts of each row run exam, subject, label, marks, slash, maximum,
        // date.
        RecyclerView marks = shown(activity.activityTestBinding.recyclerView, 4);
        assertEquals(Arrays.asList("Unit Test 1", "Maths", "Marks:", "18", "/", "20", day(-20, "dd/MM/yyyy")), texts(marks.getChildAt(0)));
        assertEquals(Arrays.asList("Half-yearly", "Maths", "Marks:", "72", "/", "100", day(-45, "dd/MM/yyyy")), texts(marks.getChildAt(3)));
    }

    @Test
    public void testMarksAndSubjectWiseWithoutRecordsSaySo() throws Exception {
        signIn("103");
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        SchoolServiceRule.waitFor(() -> "Record not found".equals(ShadowToast.getTextOfLatestToast()));
        // With no records, the marks list gets no adapter at all.
        assertEquals(null, activity.activityTestBinding.recyclerView.getAdapter());
        // The subject-wise screen for the same student shows its no-records notice.
        final SubjectWiseReportActivity subjectWise = Robolectric.buildActivity(SubjectWiseReportActivity.class).setup().get();
        final ContentScrollingBinding content = subjectWise.activitySubjectWiseReportBinding.contentScrolling;
        SchoolServiceRule.waitFor(() -> content.tvReport.getVisibility() == View.VISIBLE);
        assertEquals("No records found", text(content.tvReport));
    }

    @Test
    public void testEventShowsItsTwentyLocalRows() throws Exception {
        TestEventActivity activity = Robolectric.buildActivity(TestEventActivity.class).setup().get();
        // TestEvent's list has 20 rows labelled Item #0 to Item #19, at text index 1 of each row.
        RecyclerView rows = shown(activity.mRecyclerView, 20);
        assertEquals("Item #0", texts(rows.getChildAt(0)).get(1));
        // Position 19 is fetched through its holder, which the tall layout has bound.
        assertEquals("Item #19", texts(rows.findViewHolderForAdapterPosition(19).itemView).get(1));
    }
}
