/*
 * Robolectric tests for the header "+" dialog and the screens it opens, checking views, toasts,
 * started intents, shared values and the local student table. Before each test student 101 is
 * signed in. Tests that need several linked accounts insert rows with store() before MainActivity
 * is built, so the list reads them on start. Server answers arrive asynchronously, so tests poll
 * with SchoolServiceRule.waitFor until a toast, count or view state appears, and only then assert.
 * Account rows are read by binding adapter holders directly. A restart is confirmed by the
 * activity finishing and starting the splash screen.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import db.create.CreateDatabase;
import db.delete.DeleteData;
import db.get.GetData;
import db.insert.InsertData;
import models.CountBean;
import models.StudentBean;
import support.SharedValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The header "+" dialog of issue 5: absentee form, feedback box, view feedback and the linked accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    @Rule
    public SchoolServiceRule school = new SchoolServiceRule();

    /**
     * Gives the tests the same store the app reads and writes, e.g. the current student id checked
     * after an account switch.
     */
    private final SharedValues sharedValues = SharedValues.getInstance(RuntimeEnvironment.getApplication());
    private GetData getData;

    @Before
    public void signIn() throws Exception {
        // The tests read getStudentData() for stored rows in insertion order and compare
        // getLimitCount() with the number of stored accounts.
        getData = GetData.getInstance(RuntimeEnvironment.getApplication());
        // Makes 101 the signed-in student for every test. A test that needs another current
        // student signs in again, as anotherAccountSeesNoDeleteIcon does with 102.
        SchoolServiceRule.signIn("101");
    }

    /**
     * Inserts one student with school, branch and year all "1". primary and status are the 0/1
     * flags the account list shows as markers, e.g. (1, 1) gives a primary account that is also
     * the active one. The assertTrue stops the test here if the insert fails, rather than letting
     * it surface later as a view mismatch.
     */
    private static void store(String studentId, String name, int primary, int status) {
        StudentBean studentBean = new StudentBean();
        studentBean.setStudentId(studentId);
        studentBean.setStudentName(name);
        studentBean.setSchoolId("1");
        studentBean.setBranchId("1");
        studentBean.setYearId("1");
        studentBean.setPrimaryAccount(primary);
        studentBean.setStatus(status);
        assertTrue(new InsertData(RuntimeEnvironment.getApplication()).studentData(studentBean));
    }

    /**
     * Clicking the add icon shows the plus dialog, which is taken as the newest dialog Robolectric
     * recorded. Nothing else may open a dialog between the click and this read.
     */
    private static Dialog openPlusDialog(MainActivity activity) {
        activity.findViewById(R.id.ivAdd).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The add-account form is an AlertDialog, so it is read from the alert-dialog shadow rather
     * than the plain dialog shadow.
     */
    private static AlertDialog openAddAccount(MainActivity activity) {
        openPlusDialog(activity).findViewById(R.id.btnAddAccount).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Fills both fields and presses Enter in one step. Calling it again on the same dialog
     * overwrites the earlier text, which the refusal test relies on to try several logins in a
     * row.
     */
    private static void enter(AlertDialog addAccount, String userName, String password) {
        ((EditText) addAccount.findViewById(R.id.etUserName)).setText(userName);
        ((EditText) addAccount.findViewById(R.id.etUserPassword)).setText(password);
        addAccount.findViewById(R.id.btnEnter).performClick();
    }

    /**
     * Toasts for server answers appear only after the asynchronous call returns. This helper polls
     * until the latest toast has exactly this text instead of asserting at once.
     */
    private static void waitForToast(final String text) throws Exception {
        SchoolServiceRule.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Creates and binds a fresh holder for the given position instead of reading laid-out
     * children. Each call therefore reflects the adapter data at that moment, which lets waitFor
     * loops rebind until counts arrive. View type 0 is used for every row.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View accountRow(Dialog plusDialog, int position) {
        RecyclerView recyclerView = (RecyclerView) plusDialog.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Switching, adding or removing an account ends in a restart. The current activity finishes
     * and the next intent it started names SplashScreen_Activity.
     */
    private static void assertRestarted(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(SplashScreen_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Months are zero-based as in DatePicker, so year 2026, month 11, day 21 appears as
     * 2026-12-21. Idling the main looper runs the posted callbacks before the field is read.
     */
    private static void pickDate(EditText editText, int year, int month, int day) {
        editText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void plusMenuShowsTheFeedbackCountAndOpensTheForms() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feedback count is loaded asynchronously into the static CountBean.FEEDBACK. The
        // dialog is opened only once it reaches 1, so the button label asserted below can include
        // the count.
        SchoolServiceRule.waitFor(() -> CountBean.FEEDBACK == 1);
        Dialog plusDialog = openPlusDialog(activity);
        Button viewFeedback = (Button) plusDialog.findViewById(R.id.btnViewFeedbackBox);
        assertEquals("View Feedback (1)", viewFeedback.getText().toString());
        // With only the signed-in student and no rows inserted by store(), the account list in the
        // dialog has no adapter.
        assertNull(((RecyclerView) plusDialog.findViewById(R.id.recyclerView)).getAdapter());

        // buttons and screens are parallel arrays: position i pairs a plus-dialog button with the
        // activity it must start.
        int[] buttons = {R.id.btnAddAbsenteeForm, R.id.btnFeedbackBox, R.id.btnViewFeedbackBox};
        Class<?>[] screens = {AbsenteeForm_Activity.class, SendFile_Activity.class, ViewFeedbackActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // The dialog is reopened on each pass because a button click dismisses it, as the next
            // assertion checks.
            Dialog dialog = openPlusDialog(activity);
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void absenteeFormRefusesEmptyFieldsAndSendsTheAbsence() throws Exception {
        AbsenteeForm_Activity activity = Robolectric.buildActivity(AbsenteeForm_Activity.class).setup().get();
        // Submitting with every field empty is refused synchronously, so the toast is read at once
        // without waiting.
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        EditText fromDate = (EditText) activity.findViewById(R.id.fromDateEditText);
        pickDate(fromDate, 2026, 11, 21);
        assertEquals("2026-12-21", fromDate.getText().toString());
        pickDate((EditText) activity.findViewById(R.id.toDateEditText), 2026, 11, 22);
        ((EditText) activity.findViewById(R.id.reasonEditText)).setText("Fever");
        // With both dates and a reason set, the form is submitted. The activity finishes after the
        // success toast appears.
        activity.findViewById(R.id.submitButton).performClick();
        waitForToast("Absentee form submitted successfully");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackBoxRefusesAnEmptyMessageAndSendsOneWithAFile() throws Exception {
        SendFile_Activity activity = Robolectric.buildActivity(SendFile_Activity.class).setup().get();
        activity.findViewById(R.id.sendButton).performClick();
        assertEquals("Please enter feedback", ShadowToast.getTextOfLatestToast());

        // A real file is written to the app cache so the returned Uri points at readable content.
        // The screen must then show its name, notes.txt.
        File file = new File(activity.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("Reading list".getBytes("UTF-8"));
        }
        activity.findViewById(R.id.chooseFileButton).performClick();
        // Choose File must start an ACTION_GET_CONTENT intent for a result. The test then delivers
        // a RESULT_OK reply carrying the file Uri, as a system picker would.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("notes.txt", ((TextView) activity.findViewById(R.id.fileNameTextView)).getText().toString());

        ((EditText) activity.findViewById(R.id.feedbackEditText)).setText("Please send the reading list.");
        activity.findViewById(R.id.sendButton).performClick();
        waitForToast("Feedback sent successfully");
        assertTrue(activity.isFinishing());

        // Opening View Feedback afterwards shows the message just sent at position 0, so the
        // newest entry comes first.
        ViewFeedbackActivity feedback = Robolectric.buildActivity(ViewFeedbackActivity.class).setup().get();
        final ListView list = (ListView) feedback.findViewById(R.id.feedbackListView);
        SchoolServiceRule.waitFor(() -> list.getAdapter() != null);
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Please send the reading list.", ((TextView) newest.findViewById(R.id.titleTextView)).getText().toString());
    }

    @Test
    public void viewFeedbackListsTheRepliesAndClearsItsCount() throws Exception {
        // The stored feedback count is set to 1 first so that the screen's reset to 0 can be seen.
        // The wait ends only when the list has its adapter and the count is 0.
        sharedValues.saveIntData(SharedValues.FEEDBACK, 1);
        ViewFeedbackActivity activity = Robolectric.buildActivity(ViewFeedbackActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.feedbackListView);
        SchoolServiceRule.waitFor(() -> list.getAdapter() != null && sharedValues.getIntData(SharedValues.FEEDBACK) == 0);

        // The list holds two entries. The answered one has its reply prefixed with "Reply: " and
        // the open one shows "No reply yet".
        assertEquals(2, list.getAdapter().getCount());
        View answered = list.getAdapter().getView(0, null, list);
        assertEquals("Please share the picnic schedule.", ((TextView) answered.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Reply: The picnic is on the 20th; an alert with details follows.",
                ((TextView) answered.findViewById(R.id.detailTextView)).getText().toString());
        View open = list.getAdapter().getView(1, null, list);
        assertEquals("No reply yet", ((TextView) open.findViewById(R.id.detailTextView)).getText().toString());
    }

    @Test
    public void addAccountStoresBothStudentsSwitchesToTheNewOneAndBack() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        enter(openAddAccount(activity), "diya", "diya123");
        // A successful add ends by finishing MainActivity, so the test waits for that before
        // checking stored state.
        SchoolServiceRule.waitFor(activity::isFinishing);

        assertRestarted(activity);
        // The new student becomes current, with its id and class division saved in shared values.
        assertEquals("102", sharedValues.getData(SharedValues.studentId));
        assertEquals("Std 3 B", sharedValues.getData(SharedValues.classDivision));
        // Both students are now stored in insertion order. 101 stays primary but is inactive
        // (status 0). 102 is active, carries the user name used to log in and has fcmRegister set
        // to 1.
        List<StudentBean> accounts = getData.getStudentData();
        assertEquals(2, accounts.size());
        assertEquals("101", accounts.get(0).getStudentId());
        assertEquals(1, accounts.get(0).getPrimaryAccount());
        assertEquals(0, accounts.get(0).getStatus());
        assertEquals("102", accounts.get(1).getStudentId());
        assertEquals("diya", accounts.get(1).getUserName());
        assertEquals(1, accounts.get(1).getStatus());
        assertEquals(1, accounts.get(1).getFcmRegister());

        // A fresh MainActivity stands in for the restart. Choosing row 0 and confirming switches
        // back to 101, whose name and class then appear in the side menu.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        accountRow(openPlusDialog(activity), 0).findViewById(R.id.studentNameTextView).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnYes).performClick();
        assertRestarted(activity);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ivMenu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("Aarav Sharma", ((TextView) menu.findViewById(R.id.studentNameTextView)).getText().toString());
        assertEquals("Std 5 A", ((TextView) menu.findViewById(R.id.classTextView)).getText().toString());
    }

    @Test
    public void addAccountRefusesEmptyWrongInactiveAndStoredStudents() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog addAccount = openAddAccount(activity);
        // Empty fields are refused locally, so the toast is checked at once. Each later attempt
        // waits for its server toast.
        enter(addAccount, "", "");
        assertEquals("Please enter user name and password", ShadowToast.getTextOfLatestToast());
        enter(addAccount, "diya", "wrong");
        waitForToast("Invalid Username or Password");
        // A wrong password also clears the user name field.
        assertEquals("", ((EditText) addAccount.findViewById(R.id.etUserName)).getText().toString());
        enter(addAccount, "kabir", "kabir123");
        waitForToast("Account Deactivated.Please Contact Administrator");
        enter(addAccount, "aarav", "aarav123");
        waitForToast("User already logged in, please try another user.");
        // After every refusal only the signed-in student is counted, and the activity keeps
        // running.
        assertEquals(1, getData.getLimitCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFourthAccountIsRefused() throws Exception {
        // Three stored accounts reach the limit, so any further add is refused.
        store("101", "Aarav Sharma", 1, 1);
        store("102", "Diya Patel", 0, 0);
        store("103", "Kabir Singh", 0, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the latest alert dialog is closed, so it is not mistaken for an add-account
        // form in the check below.
        SchoolServiceRule.waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        openPlusDialog(activity).findViewById(R.id.btnAddAccount).performClick();
        assertEquals("You can not add more than three accounts", ShadowToast.getTextOfLatestToast());
        // Refusal means no add-account form is left open: either no alert dialog exists or the
        // latest one is not showing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void accountListShowsTheMarksAndCountsAndSwitchesAccount() throws Exception {
        store("101", "Aarav Sharma", 1, 1);
        store("102", "Diya Patel", 0, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final Dialog plusDialog = openPlusDialog(activity);
        // The other account's count arrives asynchronously and row 1's count area becomes visible
        // only then, so the row is rebound until it does.
        SchoolServiceRule.waitFor(() -> accountRow(plusDialog, 1).findViewById(R.id.countRelativeLayout).getVisibility() == View.VISIBLE);

        // Row 0 is the current primary account, so both its active and primary markers are
        // visible. Row 1 shows neither.
        View current = accountRow(plusDialog, 0);
        assertEquals("Aarav Sharma", ((TextView) current.findViewById(R.id.studentNameTextView)).getText().toString());
        assertEquals(View.VISIBLE, current.findViewById(R.id.activeImage).getVisibility());
        assertEquals(View.VISIBLE, current.findViewById(R.id.primaryAccountImage).getVisibility());
        View other = accountRow(plusDialog, 1);
        assertEquals("Diya Patel", ((TextView) other.findViewById(R.id.studentNameTextView)).getText().toString());
        assertEquals(View.GONE, other.findViewById(R.id.activeImage).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.primaryAccountImage).getVisibility());
        // The badge must show the same number that the local table holds for that student.
        assertEquals(String.valueOf(getData.getStudentData().get(1).getNotificationCount()),
                ((TextView) other.findViewById(R.id.countTextView)).getText().toString());

        // Tapping another student's name asks for confirmation. After Yes, 102 becomes current in
        // shared values and the two status flags swap.
        other.findViewById(R.id.studentNameTextView).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to switch account?", ((TextView) confirm.findViewById(R.id.messageTextView)).getText().toString());
        confirm.findViewById(R.id.btnYes).performClick();

        assertRestarted(activity);
        assertEquals("102", sharedValues.getData(SharedValues.studentId));
        assertEquals("Diya Patel", sharedValues.getData(SharedValues.studentName));
        assertEquals(1, getData.getStudentData().get(1).getStatus());
        assertEquals(0, getData.getStudentData().get(0).getStatus());
    }

    @Test
    public void thePrimaryAccountRemovesAnotherButNotItself() throws Exception {
        store("101", "Aarav Sharma", 1, 1);
        store("102", "Diya Patel", 0, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog plusDialog = openPlusDialog(activity);

        // Deleting the primary row is refused with a toast and nothing is removed, so two accounts
        // remain.
        accountRow(plusDialog, 0).findViewById(R.id.deleteAccountImage).performClick();
        assertEquals("Sorry you can not remove primary account", ShadowToast.getTextOfLatestToast());
        assertEquals(2, getData.getLimitCount());

        // The primary account sees a delete icon on the other row. Confirming removes that
        // student, leaving one account, and restarts the app.
        View other = accountRow(plusDialog, 1);
        assertEquals(View.VISIBLE, other.findViewById(R.id.deleteAccountImage).getVisibility());
        other.findViewById(R.id.deleteAccountImage).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Remove", ((TextView) confirm.findViewById(R.id.titleTextView)).getText().toString());
        confirm.findViewById(R.id.btnYes).performClick();

        assertEquals("Account removed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, getData.getLimitCount());
        assertRestarted(activity);
    }

    @Test
    public void deletingStoredStudentsReportsSuccess() {
        // Each DeleteData call must report true: removing one student, clearing the student table
        // and resetting its autoincrement counter.
        store("101", "Aarav Sharma", 1, 1);
        DeleteData deleteData = new DeleteData(RuntimeEnvironment.getApplication());
        assertTrue(deleteData.deleteStudent("101"));
        assertTrue(deleteData.allRecords(CreateDatabase.STUDENT_TABLE));
        assertTrue(deleteData.resetAutoincrement(CreateDatabase.STUDENT_TABLE));
    }

    @Test
    public void anotherAccountSeesNoDeleteIcon() throws Exception {
        // Here 102 is the signed-in, active account, while 101 stays primary but inactive. With a
        // non-primary account current, neither row shows a delete icon.
        store("101", "Aarav Sharma", 1, 0);
        store("102", "Diya Patel", 0, 1);
        SchoolServiceRule.signIn("102");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog plusDialog = openPlusDialog(activity);
        assertEquals(View.GONE, accountRow(plusDialog, 0).findViewById(R.id.deleteAccountImage).getVisibility());
        assertEquals(View.GONE, accountRow(plusDialog, 1).findViewById(R.id.deleteAccountImage).getVisibility());
    }
}
