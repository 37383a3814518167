/*
 * Robolectric tests for the e-library: the subject list, the document grid for a subject, and the
 * overflow menu's view and download actions. library() builds the document screen for a subject
 * id, waits for the expected number of documents, then lays the grid out so its cells exist;
 * menu() then opens a cell's popup and fires one of its items. Downloads are checked in the
 * external-storage folder returned by folder() and by the notification they post.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import support.SharedValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Rule
    public SchoolServiceRule school = new SchoolServiceRule();

    @Before
    public void signIn() throws Exception {
        SchoolServiceRule.signIn("101");
    }

    /**
     * Waits until the adapter holds exactly the expected number of documents, then measures and
     * lays the grid out at 1080 by 4000 pixels. Without that layout pass, recyclerView.getChildAt
     * would return null and the cell lookups in the tests would fail.
     */
    private static ViewLibraryActivity library(int subjectId, final int documents) throws Exception {
        ViewLibraryActivity activity = Robolectric.buildActivity(ViewLibraryActivity.class,
                new Intent().putExtra("subjectid", subjectId)).setup().get();
        final RecyclerView grid = activity.recyclerView;
        SchoolServiceRule.waitFor(() -> grid.getAdapter().getItemCount() == documents);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return activity;
    }

    /**
     * Opens the overflow of the cell at position and passes the chosen item straight to the
     * popup's click listener, so no menu needs to be drawn.
     */
    private static void menu(ViewLibraryActivity activity, int position, int itemId) {
        activity.recyclerView.getChildAt(position).findViewById(R.id.overflow_RelativeLayout).performClick();
        PopupMenu popupMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popupMenu).getOnMenuItemClickListener().onMenuItemClick(popupMenu.getMenu().findItem(itemId));
    }

    private static File folder() {
        // Folder under external storage where downloaded documents are expected to be saved.
        return new File(Environment.getExternalStorageDirectory(), "PyramidTutorials");
    }

    @Test
    public void subjectsOpenTheirDocuments() throws Exception {
        ElibraryActivity activity = Robolectric.buildActivity(ElibraryActivity.class).setup().get();
        final ListView subjects = activity.subjectListView;
        // Three subjects are expected; clicking position 1, "Science", must start the document
        // screen with subject id 2.
        SchoolServiceRule.waitFor(() -> subjects.getAdapter().getCount() == 3);
        assertEquals("Science", subjects.getAdapter().getItem(1));
        subjects.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewLibraryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("subjectid", 0));
    }

    @Test
    public void subjectsNeedTheNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, opening the subject list should only show the connection toast.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(ElibraryActivity.class).setup();
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void documentsOfASubjectShowTitleAndIcon() throws Exception {
        ViewLibraryActivity activity = library(1, 3);
        View cell = activity.recyclerView.getChildAt(0);
        // The first document's cell shows the PDF icon and the second shows the text-document
        // icon.
        assertEquals("Fractions notes", ((TextView) cell.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals(R.drawable.pdf, shadowOf(((ImageView) cell.findViewById(R.id.docImageView)).getDrawable()).getCreatedFromResId());
        View textCell = activity.recyclerView.getChildAt(1);
        assertEquals(R.drawable.notepad_doc, shadowOf(((ImageView) textCell.findViewById(R.id.docImageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSubjectWithoutDocumentsShowsNoRecord() throws Exception {
        // Subject 3 has no documents, so the screen should report that no record was found.
        Robolectric.buildActivity(ViewLibraryActivity.class, new Intent().putExtra("subjectid", 3)).setup();
        SchoolServiceRule.waitFor(() -> "Record not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void viewADocument() throws Exception {
        ViewLibraryActivity activity = library(1, 3);
        menu(activity, 0, R.id.action_view);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewDocActivity.class.getName(), view.getComponent().getClassName());
        String url = view.getStringExtra("url");
        // The URL passed to the viewer must end with the document's file path, and the viewer's
        // WebView must load that same URL.
        assertTrue(url.endsWith("/files/fractions-notes.pdf"));
        ViewDocActivity doc = Robolectric.buildActivity(ViewDocActivity.class, view).setup().get();
        assertEquals(url, shadowOf((WebView) doc.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void downloadADocumentIntoTheAttachmentFolder() throws Exception {
        ViewLibraryActivity activity = library(1, 3);
        menu(activity, 0, R.id.action_download);
        // A successful download leaves exactly one file named after the document title plus "_"
        // and ending in .pdf, with content, and posts a notification whose tap opens it with
        // ACTION_VIEW.
        SchoolServiceRule.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Download Completed"));
        File[] files = folder().listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("Fractions notes_") && files[0].getName().endsWith(".pdf"));
        assertTrue(files[0].length() > 0);
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(Intent.ACTION_VIEW, shadowOf(shadowOf(notificationManager).getNotification(0).contentIntent).getSavedIntent().getAction());
    }

    @Test
    public void aDownloadThatWouldLeaveTheFolderIsRefused() throws Exception {
        ViewLibraryActivity activity = library(2, 2);
        // The second document of subject 2 is expected to be refused, because its name would place
        // the file outside the folder.
        menu(activity, 1, R.id.action_download);
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whileFirstTimeTheMenuClosesTheScreen() throws Exception {
        // With the first-time flag set, tapping a cell's overflow is expected to finish the screen
        // rather than open the menu.
        SharedValues.getInstance(RuntimeEnvironment.getApplication()).saveBooleanData(SharedValues.firstTime, true);
        ViewLibraryActivity activity = library(1, 3);
        activity.recyclerView.getChildAt(0).findViewById(R.id.overflow_RelativeLayout).performClick();
        assertTrue(activity.isFinishing());
    }
}
