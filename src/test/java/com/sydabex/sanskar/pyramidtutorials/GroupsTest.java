/*
 * Robolectric tests for the subject communication group list and the group message screen, run
 * against SchoolServiceRule's local service with student 101 signed in before each test. Helpers
 * lay a RecyclerView out at 1080 by 4000 and fetch bound holders by position, so badges, message
 * fields and attachment icons can be read directly. openGroup returns the controller so that a
 * test can drive the screen's lifecycle later. Downloads are checked on the PyramidTutorials
 * folder in external storage and on the notification they post. The last tests set the firstTime
 * flag or send DISPLAY_MESSAGE_ACTION broadcasts through LocalBroadcastManager and check how both
 * screens react.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import support.SharedValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 7: subject communication groups, their messages, the image dialog and attachment downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    @Rule
    public SchoolServiceRule school = new SchoolServiceRule();

    /**
     * Used to seed the SUBCOMMUNICATION counter and to set the firstTime flag.
     */
    private final SharedValues sharedValues = SharedValues.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void signIn() throws Exception {
        SchoolServiceRule.signIn("101");
    }

    private static RecyclerView shown(final RecyclerView recyclerView, final int rows) throws Exception {
        // Waits until the list holds exactly rows items, then lays it out.
        SchoolServiceRule.waitFor(() -> recyclerView.getAdapter().getItemCount() == rows);
        return shown(recyclerView);
    }

    /**
     * An exact 1080 by 4000 layout gives rows that would be off-screen their views and holders.
     */
    private static RecyclerView shown(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView;
    }

    /**
     * Lays the list out again before each lookup, so that a holder fetched after the data changes
     * reflects the current rows.
     */
    private static SubjectCommunicationActivity.SubjectCommunicationAdapter.RecyclerViewHolders group(RecyclerView groups, int position) {
        shown(groups);
        return (SubjectCommunicationActivity.SubjectCommunicationAdapter.RecyclerViewHolders) groups.findViewHolderForAdapterPosition(position);
    }

    private static GroupDetailsActivity.GroupRecyclerViewAdapter.RecyclerViewHolders message(GroupDetailsActivity activity, int position) {
        shown(activity.activityGroupDetailsBinding.recyclerView);
        return (GroupDetailsActivity.GroupRecyclerViewAdapter.RecyclerViewHolders)
                activity.activityGroupDetailsBinding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * The extras use the same keys the group list puts in its intent; returning the controller
     * lets a test pause, stop and resume this screen later.
     */
    private static ActivityController<GroupDetailsActivity> openGroup(int groupId, String groupName, String subjectName, int messages) throws Exception {
        ActivityController<GroupDetailsActivity> controller = Robolectric.buildActivity(GroupDetailsActivity.class, new Intent()
                .putExtra("groupId", groupId).putExtra("groupName", groupName).putExtra("subjectId", 1)
                .putExtra("subjectName", subjectName).putExtra("status", 1)).setup();
        shown(controller.get().activityGroupDetailsBinding.recyclerView, messages);
        return controller;
    }

    private static GroupDetailsActivity groupDetails(int groupId, String groupName, String subjectName, int messages) throws Exception {
        return openGroup(groupId, groupName, subjectName, messages).get();
    }

    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.getTime());
    }

    /**
     * Folder where a download is expected to land, under external storage.
     */
    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "PyramidTutorials");
    }

    /**
     * Resource id the drawable was created from, read through Robolectric's shadow; 0 when the
     * view has no drawable.
     */
    private static int resourceOf(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * An image counts as loaded once it has a drawable other than the no_icon placeholder.
     */
    private static boolean loaded(ImageView imageView) {
        return imageView.getDrawable() != null && resourceOf(imageView) != R.drawable.no_icon;
    }

    @Test
    public void groupsShowUnreadBadgesClearTheModuleCountAndOpenAGroup() throws Exception {
        // Seeds the module counter at 3; opening the screen must reset it to 0.
        sharedValues.saveIntData(SharedValues.SUBCOMMUNICATION, 3);
        SubjectCommunicationActivity activity = Robolectric.buildActivity(SubjectCommunicationActivity.class).setup().get();
        RecyclerView groups = shown(activity.activitySubjectCommunicationBinding.recyclerView, 2);
        assertEquals("Std 5 A Maths", group(groups, 0).groupNameTextView.getText().toString());
        assertEquals(View.VISIBLE, group(groups, 0).countRelativeLayout.getVisibility());
        assertEquals("2", group(groups, 0).commentCountTextView.getText().toString());
        assertEquals("Std 5 A Science", group(groups, 1).groupNameTextView.getText().toString());
        assertEquals("1", group(groups, 1).commentCountTextView.getText().toString());
        SchoolServiceRule.waitFor(() -> sharedValues.getIntData(SharedValues.SUBCOMMUNICATION) == 0);
        // A second screen still shows 2 and 1, so the per-group badges don't depend on the module
        // counter that was just cleared.
        RecyclerView again = shown(Robolectric.buildActivity(SubjectCommunicationActivity.class).setup().get()
                .activitySubjectCommunicationBinding.recyclerView, 2);
        assertEquals("2", group(again, 0).commentCountTextView.getText().toString());
        assertEquals("1", group(again, 1).commentCountTextView.getText().toString());

        // Clicking a group starts GroupDetailsActivity with its id, name, subject and status, and
        // hides that group's badge.
        group(groups, 0).mainLinearLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("groupId", 0));
        assertEquals("Std 5 A Maths", next.getStringExtra("groupName"));
        assertEquals(1, next.getIntExtra("subjectId", 0));
        assertEquals("Maths", next.getStringExtra("subjectName"));
        assertEquals(1, next.getIntExtra("status", 0));
        assertEquals(View.GONE, group(groups, 0).countRelativeLayout.getVisibility());
    }

    @Test
    public void messagesShowTheGroupTheirAttachmentsAndTheLastMessage() throws Exception {
        GroupDetailsActivity activity = groupDetails(11, "Std 5 A Maths", "Maths", 3);
        assertEquals("Group Name: Std 5 A Maths", activity.activityGroupDetailsBinding.groupNameTextView.getText().toString());
        assertEquals("Subject Name: Maths", activity.activityGroupDetailsBinding.subjectNameTextView.getText().toString());
        assertEquals("Fractions worksheet for the week.", message(activity, 0).commentTextView.getText().toString());
        assertEquals("Mrs. Kavita Rao", message(activity, 0).addedByTextView.getText().toString());
        // The timestamp is three days ago at 10:00 AM, in dd/MM/yyyy form.
        assertEquals(day(-3) + " 10:00 AM", message(activity, 0).addedOnTextView.getText().toString());
        // A PDF attachment shows the pdf icon and the download control.
        assertEquals(R.drawable.pdf, resourceOf(message(activity, 0).showGroupImageView));
        assertEquals(View.VISIBLE, message(activity, 0).downloadImageViewLayout.getVisibility());
        final ImageView thumbnail = message(activity, 1).showGroupImageView;
        // The image message: waits until its thumbnail has loaded past the placeholder.
        SchoolServiceRule.waitFor(() -> loaded(thumbnail));
        assertEquals("Test on Monday: chapters 4 and 5.", message(activity, 2).commentTextView.getText().toString());
        // A text-only message hides both the image area and the download control.
        assertEquals(View.GONE, message(activity, 2).imageViewLinearLayout.getVisibility());
        assertEquals(View.GONE, message(activity, 2).downloadImageViewLayout.getVisibility());
        // The list is scrolled so that the last of the three messages is visible.
        assertEquals(2, ((android.support.v7.widget.LinearLayoutManager) activity.activityGroupDetailsBinding.recyclerView
                .getLayoutManager()).findLastVisibleItemPosition());

        GroupDetailsActivity science = groupDetails(12, "Std 5 A Science", "Science", 3);
        // In the Science group, the third message shows the notepad_doc icon.
        assertEquals(R.drawable.notepad_doc, resourceOf(message(science, 2).showGroupImageView));
    }

    @Test
    public void anImageOpensFullSizeInTheDialog() throws Exception {
        GroupDetailsActivity activity = groupDetails(11, "Std 5 A Maths", "Maths", 3);
        message(activity, 1).showGroupImageView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        final ImageView full = (ImageView) dialog.findViewById(R.id.showImageView);
        // Each poll sleeps 50 ms before checking, which gives the full-size image time to load
        // between checks.
        SchoolServiceRule.waitFor(() -> {
            SystemClock.sleep(50);
            return loaded(full);
        });
        dialog.findViewById(R.id.closeImageView).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadSavesTheAttachmentInTheFolderWithANotification() throws Exception {
        GroupDetailsActivity activity = groupDetails(11, "Std 5 A Maths", "Maths", 3);
        message(activity, 0).downloadGroupImageView.performClick();
        // Waits on the toast's prefix, then checks the whole message including its path.
        SchoolServiceRule.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Download Completed"));
        assertEquals("Download Completed. File downloaded to path - storage/PyramidTutorials", ShadowToast.getTextOfLatestToast());
        File[] files = folder().listFiles();
        assertEquals(1, files.length);
        // The saved name starts with the sender and an underscore, ends in .pdf and holds no
        // colon; the content must begin with the PDF signature %PDF.
        assertTrue(files[0].getName().startsWith("Mrs. Kavita Rao_") && files[0].getName().endsWith(".pdf"));
        assertFalse(files[0].getName().contains(":"));
        assertTrue(new String(Files.readAllBytes(files[0].toPath()), "ISO-8859-1").startsWith("%PDF"));
        // The download posts notification 0, whose tap opens the file with ACTION_VIEW as
        // application/pdf.
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notificationManager).getNotification(0);
        assertEquals("File saved in PyramidTutorials folder", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void aDownloadThatWouldLeaveTheFolderIsRefused() throws Exception {
        GroupDetailsActivity activity = groupDetails(12, "Std 5 A Science", "Science", 3);
        // This sender name contains ../.., which as part of a file name would point outside the
        // folder; the download must fail with a toast and write nothing.
        assertEquals("../../Former teacher", message(activity, 0).addedByTextView.getText().toString());
        message(activity, 0).downloadGroupImageView.performClick();
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, folder().listFiles().length);
    }

    @Test
    public void emptyListsSayRecordNotFound() throws Exception {
        // Student 103 has no groups. The toast is reset before the second part, so the next wait
        // can't match this first toast.
        SchoolServiceRule.signIn("103");
        SubjectCommunicationActivity groups = Robolectric.buildActivity(SubjectCommunicationActivity.class).setup().get();
        SchoolServiceRule.waitFor(() -> "Record not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, groups.activitySubjectCommunicationBinding.recyclerView.getAdapter().getItemCount());
        ShadowToast.reset();
        SchoolServiceRule.signIn("101");
        // Back as 101, group 99 has no messages.
        GroupDetailsActivity messages = Robolectric.buildActivity(GroupDetailsActivity.class,
                new Intent().putExtra("groupId", 99)).setup().get();
        SchoolServiceRule.waitFor(() -> "Record not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, messages.activityGroupDetailsBinding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void whileFirstTimeIsSetGroupsAndDownloadsAreRefused() throws Exception {
        GroupDetailsActivity details = groupDetails(11, "Std 5 A Maths", "Maths", 3);
        // firstTime is set after the screen has opened; tapping download must then give the
        // inactive-status toast and save nothing.
        sharedValues.saveBooleanData(SharedValues.firstTime, true);
        String inactive = RuntimeEnvironment.getApplication().getString(R.string.str_status_inactive);
        message(details, 0).downloadGroupImageView.performClick();
        assertEquals(inactive, ShadowToast.getTextOfLatestToast());
        // Passes whether the folder was never created or is empty.
        assertFalse(folder().exists() && folder().listFiles().length > 0);

        SubjectCommunicationActivity activity = Robolectric.buildActivity(SubjectCommunicationActivity.class).setup().get();
        RecyclerView groups = shown(activity.activitySubjectCommunicationBinding.recyclerView, 2);
        ShadowToast.reset();
        // Opening a group is refused the same way, and no activity is started.
        group(groups, 0).mainLinearLayout.performClick();
        assertEquals(inactive, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pushMessagesReloadTheScreensOrCloseThemWhenInactive() throws Exception {
        ActivityController<SubjectCommunicationActivity> list = Robolectric.buildActivity(SubjectCommunicationActivity.class).setup();
        SubjectCommunicationActivity activity = list.get();
        RecyclerView groups = shown(activity.activitySubjectCommunicationBinding.recyclerView, 2);
        assertEquals("2", group(groups, 0).commentCountTextView.getText().toString());
        ActivityController<GroupDetailsActivity> opened = openGroup(11, "Std 5 A Maths", "Maths", 3);
        GroupDetailsActivity details = opened.get();
        // Both screens go through a full pause, stop, restart, start and resume before the
        // broadcasts are sent.
        list.pause().stop().restart().start().resume();
        opened.pause().stop().restart().start().resume();
        // Clears the log so that logged() counts only lines written from here on.
        ShadowLog.reset();
        final List<String> cleared = new ArrayList<>();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // Records each clear_count_notification broadcast the screens send.
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                cleared.add(intent.getAction());
            }
        }, new IntentFilter("clear_count_notification"));

        // A push whose inactive extra is empty must send one clear-count broadcast and reload the
        // groups, after which the first badge is gone and the second still reads 1.
        broadcasts.sendBroadcast(new Intent(CommonUtilities.DISPLAY_MESSAGE_ACTION).putExtra("inactive", ""));
        ShadowLooper.idleMainLooper();
        assertEquals(1, cleared.size());
        SchoolServiceRule.waitFor(() -> group(groups, 0).countRelativeLayout.getVisibility() == View.GONE);
        assertEquals("1", group(groups, 1).commentCountTextView.getText().toString());
        // Once pending work settles, the no-need-to-clear log line must have appeared exactly
        // twice.
        SchoolServiceRule.settle();
        assertEquals(2, SchoolServiceRule.logged("onResponse: no need to clear notification"));

        message(details, 1).showGroupImageView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A push whose inactive extra is "inactive" must dismiss the open image dialog and finish
        // both screens.
        broadcasts.sendBroadcast(new Intent(CommonUtilities.DISPLAY_MESSAGE_ACTION).putExtra("inactive", "inactive"));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(details.isFinishing());
        assertTrue(activity.isFinishing());
    }
}
