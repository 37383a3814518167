/*
 * Drives the loan screens end to end under Robolectric. Each test builds a real activity, fills or
 * clicks its data-bound views, and then pumps the main looper until the reply from the
 * SchoolService started by the rule shows up as a toast, a started intent or filled rows. The rule
 * starts the service before each test, and signIn then stores student 101's session. The helpers
 * shown, loanList, loanRow and documentList turn an asynchronously filled RecyclerView into
 * laid-out rows that texts can read. Tests that save data read it back through a freshly built
 * ViewLoanActivity, so the list check reflects what the service stored rather than what the form
 * holds.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.databinding.ActivityEducationLoanBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.ActivityOtherLoanBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import models.LoanDetailsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoanTest {
    @Rule
    public SchoolServiceRule school = new SchoolServiceRule();

    @Before
    public void signIn() throws Exception {
        // JUnit rules wrap @Before methods, so this runs after the service has started and the URL
        // has been set. aStudentWithoutLoansSeesNoRecord overwrites this session with student 102.
        SchoolServiceRule.signIn("101");
    }

    private static void waitForToast(final String text) throws Exception {
        // Only the latest toast is compared, so a matching toast that a later one has replaced
        // does not count. waitFor throws AssertionError after ten seconds.
        SchoolServiceRule.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView shown(final RecyclerView recyclerView, final int rows) throws Exception {
        // Waits for an exact row count, not just any data. The explicit measure and layout at 1080
        // by 4000 pixels then create child views for the rows that just arrived. getChildAt and
        // findViewHolderForAdapterPosition only see laid-out children, and 4000 pixels is tall
        // enough for the two or three rows these tests expect.
        SchoolServiceRule.waitFor(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == rows);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView;
    }

    /**
     * Collects text depth-first in child order, including invisible views. Any TextView subclass,
     * such as a Button or EditText, counts as a leaf. A view that is neither a TextView nor a
     * ViewGroup contributes nothing, so a row of "Tuition fees", "40000" and "Pending" text views
     * yields exactly those strings in layout order.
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

    private static RecyclerView loanList() throws Exception {
        // A new activity is built on every call, and its list fills asynchronously. Callers
        // therefore pass the result through shown or wait on a toast before reading rows.
        ViewLoanActivity activity = Robolectric.buildActivity(ViewLoanActivity.class).setup().get();
        return activity.activityViewEducationLoanBinding.recyclerView;
    }

    private static ViewLoanActivity.MyAdapter.MyViewHolder loanRow(RecyclerView recyclerView, int position) {
        // Returns null for a position that has no laid-out child, so shown must run first or the
        // caller's click throws NullPointerException.
        return (ViewLoanActivity.MyAdapter.MyViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static RecyclerView documentList(int rows) throws Exception {
        // The document list lives inside the dialog opened by a row's view-document icon. The test
        // waits until the latest dialog is showing and already contains the list, then applies the
        // same row-count wait and layout as shown.
        SchoolServiceRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);
        return shown((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), rows);
    }

    @Test
    public void dashboardOpensTheLoanScreens() {
        // Checks that the dashboard forwards its "key" extra unchanged to both loan forms. The
        // view-loan button is checked only for its target class.
        LoanDashboardActivity activity = Robolectric.buildActivity(LoanDashboardActivity.class,
                new Intent().putExtra("key", "insert")).setup().get();
        activity.activityLoanDashboardBinding.educationLoanButton.performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // exactly once, in click order.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EducationLoanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("insert", next.getStringExtra("key"));
        activity.activityLoanDashboardBinding.otherLoanButton.performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherLoanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("insert", next.getStringExtra("key"));
        activity.activityLoanDashboardBinding.viewLoanButton.performClick();
        assertEquals(ViewLoanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyForAnEducationLoan() throws Exception {
        Activity activity = Robolectric.buildActivity(EducationLoanActivity.class, new Intent().putExtra("key", "insert")).setup().get();
        // Any view inside the bound layout leads to its binding, and the toolbar is used here. The
        // name and school fields are expected to be filled before anything is typed.
        ActivityEducationLoanBinding form = DataBindingUtil.findBinding(activity.findViewById(R.id.toolbar));
        assertEquals("Aarav Sharma", form.studentNameEditText.getText().toString());
        assertEquals("Rajesh", form.fatherNameEditText.getText().toString());
        assertEquals("Pyramid Tutorials", form.schoolNameEditText.getText().toString());
        form.loanAmountEditText.setText("40000");
        form.editTextAddress.setText("12 Lake Road, Pune");
        form.bankNameEditText.setText("State Bank");
        form.ifscCodeEditText.setText("SBIN0001234");
        form.accountNoEditText.setText("123456789012");
        form.submitButton.performClick();
        // Loan id 3 means the student already had two loans. That is why the list below expects
        // three rows, with the new loan at position 2.
        waitForToast("Loan application saved. Loan id: 3");

        RecyclerView loans = shown(loanList(), 3);
        assertTrue(texts(loans.getChildAt(2)).containsAll(Arrays.asList("Tuition fees", "40000", "Pending")));
        loanRow(loans, 2).customLoanListBinding.viewDocumentImageView.performClick();
        // A loan with no uploaded documents answers the view-document icon with this toast instead
        // of a document dialog.
        waitForToast("Record not found");
    }

    @Test
    public void submitRefusesAMissingFieldAndDocumentsBeforeSaving() {
        Activity activity = Robolectric.buildActivity(EducationLoanActivity.class, new Intent().putExtra("key", "insert")).setup().get();
        ActivityEducationLoanBinding form = DataBindingUtil.findBinding(activity.findViewById(R.id.toolbar));
        form.submitButton.performClick();
        // With nothing typed, the first complaint names the loan amount.
        assertEquals("Please enter Loan Amount", ShadowToast.getTextOfLatestToast());
        form.buttonok.performClick();
        // In insert mode the document button refuses to work until an application has been
        // submitted.
        assertEquals("Please submit the loan application first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openALoanFromTheListAndUpdateIt() throws Exception {
        RecyclerView loans = shown(loanList(), 2);
        assertTrue(texts(loans.getChildAt(1)).containsAll(Arrays.asList("Laptop", "15000")));
        // The card click starts the next screen from a callback. Polling with
        // peekNextStartedActivity, which does not consume the intent, lets getNextStartedActivity
        // read it afterwards.
        loanRow(loans, 1).customLoanListBinding.cardView.performClick();
        // The list's context is the ViewLoanActivity that loanList built, which is how the test
        // reaches its shadow without keeping a reference to the activity.
        final ShadowActivity list = shadowOf((Activity) loans.getContext());
        SchoolServiceRule.waitFor(() -> list.peekNextStartedActivity() != null);
        Intent edit = list.getNextStartedActivity();
        assertEquals(OtherLoanActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("update", edit.getStringExtra("key"));
        // The "from" extra carries 2, the same id the save toast reports after the update.
        assertEquals(2, edit.getIntExtra("from", 0));

        // The captured intent is replayed into a new OtherLoanActivity, so the form shows exactly
        // what the list passed: amount 15000 and the Laptop spinner item.
        Activity activity = Robolectric.buildActivity(OtherLoanActivity.class, edit).setup().get();
        ActivityOtherLoanBinding form = DataBindingUtil.findBinding(activity.findViewById(R.id.toolbar));
        assertEquals("15000", form.loanAmountEditText.getText().toString());
        assertEquals("Laptop", form.spinnerLoanType.getSelectedItem());
        form.loanAmountEditText.setText("20000");
        form.submitButton.performClick();
        // An update keeps the loan's id, so the list still holds two rows, and the second one now
        // reads 20000.
        waitForToast("Loan application saved. Loan id: 2");
        assertTrue(texts(shown(loanList(), 2).getChildAt(1)).contains("20000"));
    }

    @Test
    public void listTheDocumentsOfALoan() throws Exception {
        RecyclerView loans = shown(loanList(), 2);
        loanRow(loans, 0).customLoanListBinding.viewDocumentImageView.performClick();
        // Loan 0 is expected to start with two documents, listed in the order PAN Card, then
        // Aadhar Card.
        RecyclerView documents = documentList(2);
        assertTrue(texts(documents.getChildAt(0)).contains("PAN Card"));
        assertTrue(texts(documents.getChildAt(1)).contains("Aadhar Card"));
    }

    @Test
    public void uploadADocumentOfALoan() throws Exception {
        LoanDetailsBean loan = new LoanDetailsBean();
        loan.setLoanid(1);
        // Only the loan id is set on the bean passed as "MyClass", and that is enough for the
        // update-mode form to open the document picker.
        EducationLoanActivity activity = Robolectric.buildActivity(EducationLoanActivity.class,
                new Intent().putExtra("key", "update").putExtra("MyClass", loan).putExtra("from", 1)).setup().get();
        ActivityEducationLoanBinding form = DataBindingUtil.findBinding(activity.findViewById(R.id.toolbar));
        form.buttonok.performClick();
        // Captured before the upload so the test can later check that a successful upload
        // dismisses it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker offers five document kinds. Validation first rejects the submit because no
        // kind is selected. After the fifth kind is tapped, it rejects the submit because no file
        // has been chosen.
        RecyclerView kinds = shown(activity.customDocumentPickBinding.recyclerView, 5);
        activity.customDocumentPickBinding.submitButton.performClick();
        assertEquals("Please select the document", ShadowToast.getTextOfLatestToast());
        kinds.getChildAt(4).performClick();
        activity.customDocumentPickBinding.submitButton.performClick();
        assertEquals("Please choose a file", ShadowToast.getTextOfLatestToast());

        // The timestamp makes the download comparison below fail if the service returns an older
        // file with the same name.
        String content = "Joined on " + System.currentTimeMillis();
        File file = new File(activity.getCacheDir(), "joining-letter.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        activity.customDocumentPickBinding.chooseFileButton.performClick();
        // The chooser goes out through startActivityForResult with ACTION_GET_CONTENT.
        // receiveResult hands back a file Uri for the cache file as if a user had picked it, and
        // the picker shows the file's name.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("joining-letter.pdf", activity.customDocumentPickBinding.fileNameTextView.getText().toString());
        activity.customDocumentPickBinding.submitButton.performClick();
        waitForToast("Document uploaded");
        assertTrue(!dialog.isShowing());

        // Loan 0 now lists three documents. The upload is the third row: its first text is the
        // kind's label and its second is the URL it is served from.
        loanRow(shown(loanList(), 2), 0).customLoanListBinding.viewDocumentImageView.performClick();
        RecyclerView documents = documentList(3);
        List<String> uploaded = texts(documents.getChildAt(2));
        assertEquals("Date of joining letter", uploaded.get(0));
        try (Scanner served = new Scanner(new URL(uploaded.get(1)).openStream(), "UTF-8")) {
            // The \A delimiter makes Scanner return the whole stream as one token, so the
            // assertion compares the entire body with what was written.
            assertEquals(content, served.useDelimiter("\\A").next());
        }
    }

    @Test
    public void aStudentWithoutLoansSeesNoRecord() throws Exception {
        // Student 102 is expected to have no loans, so the list never fills and the toast is the
        // only outcome to wait for.
        SchoolServiceRule.signIn("102");
        loanList();
        waitForToast("Record not found");
    }
}
