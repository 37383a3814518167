/*
 * Shows a group's details and its message list fetched from a web service, opens image attachments
 * in a dialog, and downloads any attachment to external storage. onCreate reads the group and
 * subject from the launching intent, then getView builds the header binding, the list adapter and
 * the image dialog, and starts the first fetch. getGroupMessage refills the one message list that
 * the adapter also holds, so every refresh goes through that shared list. A local broadcast
 * receiver, registered in onStart, either refreshes the list or closes the screen. A finished
 * download posts a notification that opens the file.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sydabex.sanskar.pyramidtutorials.databinding.ActivityGroupDetailsBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomShowImageBinding;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import databinding.GroupBinding;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.GroupMessageBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class GroupDetailsActivity extends AppCompatActivity {

    ActivityGroupDetailsBinding activityGroupDetailsBinding;
    GroupBinding groupBinding;
    CustomShowImageBinding customShowImageBinding;
    GroupRecyclerViewAdapter recyclerViewAdapter;
    CommunicationManager communicationManager;
    CustomProgressBar customProgressBar;

    SharedValues sharedValues;

    /**
     * Filled from the launching intent; the ids are 0 when the extra is absent.
     */
    int groupId, subjectId, status;
    String groupName, subjectName;

    /**
     * The one list instance shared with the adapter; it is refilled in place and never replaced.
     */
    List<GroupMessageBean> groupMessageBeanList;

    private LocalBroadcastManager broadcaster;

    /**
     * Full-size image dialog built once in getView; the receiver also dismisses it.
     */
    private Dialog innerDialog;

    /**
     * Handles local broadcasts of CommonUtilities.DISPLAY_MESSAGE_ACTION. When the "inactive"
     * extra equals "inactive" in any case, it closes the image dialog and leaves the screen. Any
     * other value reloads the messages and sends clear_count_notification. The extra must be
     * present, because equalsIgnoreCase is called on it directly.
     */
    private BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("inactive").equalsIgnoreCase("inactive")) {
                // Dismissed before leaving, so no image dialog stays attached to the closing
                // window.
                innerDialog.dismiss();
                GroupDetailsActivity.this.onBackPressed();
            } else {
                getGroupMessage();
                Intent intent1 = new Intent("clear_count_notification");
                broadcaster.sendBroadcast(intent1);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityGroupDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_details);
        communicationManager = new CommunicationManager(this);
        customProgressBar = CustomProgressBar.getInstance(this);

        sharedValues = SharedValues.getInstance(this);

        groupMessageBeanList = new ArrayList<>();

        broadcaster = LocalBroadcastManager.getInstance(this);
        // A missing int extra becomes 0 and a missing string becomes null, which the header
        // concatenation then shows as the text "null".
        Intent intent = getIntent();
        groupId = intent.getIntExtra("groupId", 0);
        groupName = intent.getStringExtra("groupName");
        subjectId = intent.getIntExtra("subjectId", 0);
        subjectName = intent.getStringExtra("subjectName");
        status = intent.getIntExtra("status", 0);

        // Runs last because the header text and the adapter need the extras and the list set
        // above.
        getView();
    }

    /**
     * Sets up the screen and returns nothing: it builds the header text, attaches the adapter,
     * fetches messages when online, and builds the reusable image dialog.
     */
    private void getView() {
        groupBinding = new GroupBinding();
        groupBinding.setGroupName("Group Name: " + groupName);
        groupBinding.setSubjectName("Subject Name: " + subjectName);

        activityGroupDetailsBinding.setGroupBinding(groupBinding);

        activityGroupDetailsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object, so later clear and addAll calls on
        // groupMessageBeanList appear in it after notifyDataSetChanged.
        recyclerViewAdapter = new GroupRecyclerViewAdapter(this, groupMessageBeanList);
        activityGroupDetailsBinding.recyclerView.setAdapter(recyclerViewAdapter);

        // When offline no fetch is made, and the list stays empty until a broadcast calls
        // getGroupMessage.
        if (communicationManager.isOnline(this)) {
            getGroupMessage();
        } else {
            communicationManager.noNetwork();
        }

        // Built once and reused for every image tap; only its image and title are replaced on each
        // tap.
        innerDialog = new Dialog(this);
        customShowImageBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_show_image, null, false);
        innerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        innerDialog.setContentView(customShowImageBinding.getRoot());
        // Not cancelable, so back or an outside tap leaves it open; only the close icon or the
        // inactive broadcast closes it.
        innerDialog.setCancelable(false);

        customShowImageBinding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                innerDialog.dismiss();
            }
        });
    }

    /**
     * Fetches all messages for this group. It passes school, year, student and branch ids from
     * SharedValues plus groupId as a string, and shows the progress dialog until the call ends.
     */
    private void getGroupMessage() {
        customProgressBar.showDialog();
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<GroupMessageBean>> listCall = webApi.mobileGetAllMessageByGroupId(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.yearId), String.valueOf(groupId), sharedValues.getData(SharedValues.studentId),
                sharedValues.getData(SharedValues.branchId));
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks back on the main thread, so the list and adapter can be touched directly.
        listCall.enqueue(new Callback<List<GroupMessageBean>>() {
            @Override
            public void onResponse(Call<List<GroupMessageBean>> call, Response<List<GroupMessageBean>> response) {
                // Only status 200 counts as success. Any other code, such as 404 or 500, shows the
                // same "Record not found" toast and leaves the list as it was.
                if (response.code() == 200) {
                    List<GroupMessageBean> responseMessageList = response.body();
                    // An empty response also keeps the old messages rather than clearing them.
                    if (responseMessageList.size() > 0) {
                        groupMessageBeanList.clear();
                        groupMessageBeanList.addAll(responseMessageList);
                        // Scrolls to the last index of the new list, so 12 messages give position
                        // 11 and the last entry is in view.
                        activityGroupDetailsBinding.recyclerView.scrollToPosition(groupMessageBeanList.size() - 1);
                        recyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(GroupDetailsActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GroupDetailsActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on both the success path and the error-code path; onFailure dismisses
                // it on its own.
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<List<GroupMessageBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(GroupDetailsActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows one row per GroupMessageBean. ButterKnife binds each new row's views onto this
     * adapter's own fields in onCreateViewHolder, and the holder's field initializers then copy
     * those fields. Each holder therefore keeps the views of the row it was created for.
     */
    public class GroupRecyclerViewAdapter extends RecyclerView.Adapter<GroupRecyclerViewAdapter.RecyclerViewHolders> {

        @BindView(R.id.addedByTextView)
        TextView addedByTextView;
        @BindView(R.id.addedOnTextView)
        TextView addedOnTextView;
        @BindView(R.id.commentTextView)
        TextView commentTextView;
        @BindView(R.id.downloadGroupImageView)
        ImageView downloadGroupImageView;
        @BindView(R.id.downloadImageViewLayout)
        LinearLayout downloadImageViewLayout;
        @BindView(R.id.imageViewLinearLayout)
        LinearLayout imageViewLinearLayout;
        @BindView(R.id.showGroupImageView)
        ImageView showGroupImageView;

        private Context context;
        private List<GroupMessageBean> groupMessageBeanList;

        private GroupRecyclerViewAdapter(Context context, List<GroupMessageBean> groupMessageBeanList) {
            this.context = context;
            this.groupMessageBeanList = groupMessageBeanList;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_show_group_details, parent, false);
            // Must come before the holder is constructed, because the holder's field initializers
            // read these adapter fields when it is built.
            ButterKnife.bind(this, layoutView);
            return new RecyclerViewHolders(layoutView);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, int position) {
            // Fills in the text fields, then picks a preview and a mime type from the attachment's
            // extension. An empty filenames string hides both attachment layouts.
            final GroupMessageBean items = groupMessageBeanList.get(position);

            holder.commentTextView.setText(items.getGroupmsg());
            holder.addedOnTextView.setText(items.getAddedon());
            holder.addedByTextView.setText(items.getFullname());

            // Any exception in the attachment part is printed, and the row keeps only its text,
            // with the layouts possibly already visible. Examples are a null filenames value, or a
            // name with no dot, where lastIndexOf gives -1 and substring throws.
            try {
                final String filenames = items.getFilenames();
                final String fullName = items.getFullname();

                if (!filenames.equals("")) {
                    holder.imageViewLinearLayout.setVisibility(View.VISIBLE);
                    holder.downloadImageViewLayout.setVisibility(View.VISIBLE);

                    // Both are final because the download listener below captures them; every
                    // branch assigns fileMimeType exactly once.
                    final String fileMimeType, fileExt;
                    // Takes everything from the last dot onward, dot included: "notes.v2.PDF"
                    // gives ".PDF", which the case-insensitive checks treat as a pdf.
                    fileExt = filenames.substring(filenames.lastIndexOf("."));

                    if (fileExt.equalsIgnoreCase(".jpg") || fileExt.equalsIgnoreCase(".jpeg")
                            || fileExt.equalsIgnoreCase(".png") || fileExt.equalsIgnoreCase(".gif")
                            || fileExt.equalsIgnoreCase(".bmp")) {
                        // Images get a 150 by 150 thumbnail with no animation, showing no_icon
                        // while loading and on error.
                        Glide.with(GroupDetailsActivity.this)
                                .load(filenames)
                                .placeholder(R.drawable.no_icon)
                                .error(R.drawable.no_icon)
                                .dontAnimate()
                                .override(150, 150)
                                .into(holder.showGroupImageView);
                        fileMimeType = "image/*";

                        holder.showGroupImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Shows the shared dialog, then loads the full image into it; the
                                // title is blanked on each tap because the dialog is reused.
                                innerDialog.show();
                                Picasso.with(context)
                                        .load(filenames)
                                        .placeholder(R.drawable.no_icon)
                                        .error(R.drawable.no_icon)
                                        .into(customShowImageBinding.showImageView);
                                customShowImageBinding.titleTextView.setText("");
                            }
                        });
                    } else if (fileExt.equalsIgnoreCase(".pdf")) {
                        // Non-image types get only a fixed icon, with no tap action on the
                        // preview.
                        holder.showGroupImageView.setImageResource(R.drawable.pdf);
                        fileMimeType = "application/pdf";
                    } else if (fileExt.equalsIgnoreCase(".doc") || fileExt.equalsIgnoreCase(".docx")) {
                        holder.showGroupImageView.setImageResource(R.drawable.doc);
                        fileMimeType = "application/msword";
                    } else if (fileExt.equalsIgnoreCase(".xlsx") || fileExt.equalsIgnoreCase(".xls")) {
                        holder.showGroupImageView.setImageResource(R.drawable.excel);
                        fileMimeType = "application/vnd.ms-excel";
                    } else if (fileExt.equalsIgnoreCase(".txt")) {
                        holder.showGroupImageView.setImageResource(R.drawable.notepad_doc);
                        fileMimeType = "text/plain";
                    } else {
                        holder.showGroupImageView.setImageResource(R.drawable.unknowndoc);
                        fileMimeType = "*/*";
                    }

                    holder.downloadGroupImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When the firstTime flag is set, a status message is shown and
                            // nothing is downloaded.
                            if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                                Toast.makeText(context,
                                        getResources().getString(R.string.str_status_inactive),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // The name has the form fullName_dd-MM-yyyy_HH-mm-ss plus the
                                // extension, so downloads of one attachment made in different
                                // seconds do not collide. External storage refuses colons.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss");
                                String date = simpleDateFormat.format(new Date());
                                final String fileName = fullName + "_" + date + fileExt;

                                // The folder sits directly under external storage and is created,
                                // along with any parent folders, on first use.
                                File directoryFile = new File(Environment.getExternalStorageDirectory() + "/" +
                                        context.getResources().getString(R.string.str_attachment_folder_name));
                                if (!directoryFile.exists()) {
                                    directoryFile.mkdirs();
                                }
                                final File target = new File(directoryFile, fileName);
                                // fullName comes from the server, so a name with separators such
                                // as "a/../../b" could resolve outside the folder; such a target
                                // is refused before anything is written.
                                if (!isInsideFolder(directoryFile, target)) {
                                    Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // A horizontal bar out of 100, handed to AQuery, which shows and
                                // updates it during this download.
                                ProgressDialog prgDialog = new ProgressDialog(context);
                                prgDialog.setMessage("Downloading. Please wait...");
                                prgDialog.setIndeterminate(false);
                                prgDialog.setMax(100);
                                prgDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                prgDialog.setCancelable(false);

                                AQuery aQuery = new AQuery(context).progress(prgDialog);
                                // Backslashes become forward slashes, so "files\a.pdf" becomes
                                // "files/a.pdf"; surrounding spaces are trimmed first.
                                String url = filenames.trim().replace("\\", "/");
                                aQuery.download(url, target, new AjaxCallback<File>() {
                                    @Override
                                    public void callback(String url, File object, AjaxStatus status) {
                                        super.callback(url, object, status);
                                        // A null file means the download did not produce the file.
                                        if (object != null) {
                                            Toast.makeText(context, "Download Completed. File downloaded to path - storage/" +
                                                    context.getResources().getString(R.string.str_attachment_folder_name), Toast.LENGTH_LONG).show();

                                            int icon = R.drawable.notification_icon;

                                            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                            Intent myIntent = new Intent();
                                            myIntent.setAction(android.content.Intent.ACTION_VIEW);
                                            // Opens the saved target through a file Uri, with the
                                            // mime type chosen from the extension.
                                            myIntent.setDataAndType(Uri.fromFile(target), fileMimeType);
                                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // Request code 0 with FLAG_CANCEL_CURRENT, plus
                                            // notification id 0 below, means each finished
                                            // download replaces the previous notification and
                                            // cancels its intent.
                                            PendingIntent pIntent = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                                            NotificationCompat.Builder myNotification = new NotificationCompat.Builder(context);
                                            myNotification.setSmallIcon(icon)
                                                    .setContentTitle(context.getResources().getString(R.string.app_name))
                                                    .setContentText("File saved in " + context.getResources().getString(R.string.str_attachment_folder_name) + " folder")
                                                    .setAutoCancel(true)
                                                    .setSound(alarmSound);
                                            myNotification.setContentIntent(pIntent);

                                            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                            Notification note = myNotification.build();
                                            // Vibration and the default sound are added on top of
                                            // the sound already set on the builder.
                                            note.defaults |= Notification.DEFAULT_VIBRATE;
                                            note.defaults |= Notification.DEFAULT_SOUND;

                                            mNotificationManager.notify(0, note);
                                        } else {
                                            Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    holder.imageViewLinearLayout.setVisibility(View.GONE);
                    holder.downloadImageViewLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return this.groupMessageBeanList.size();
        }

        /**
         * Ids equal positions; RecyclerView uses them only when stable ids are turned on.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, so RecyclerView reuses a holder only at the same
         * position and calls onCreateViewHolder for every new position, which the adapter-field
         * binding relies on.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        class RecyclerViewHolders extends RecyclerView.ViewHolder {

            // Views are bound onto the adapter just before the holder is created, then copied here
            TextView commentTextView = GroupRecyclerViewAdapter.this.commentTextView;
            TextView addedByTextView = GroupRecyclerViewAdapter.this.addedByTextView;
            TextView addedOnTextView = GroupRecyclerViewAdapter.this.addedOnTextView;
            LinearLayout imageViewLinearLayout = GroupRecyclerViewAdapter.this.imageViewLinearLayout;
            ImageView showGroupImageView = GroupRecyclerViewAdapter.this.showGroupImageView;
            ImageView downloadGroupImageView = GroupRecyclerViewAdapter.this.downloadGroupImageView;
            LinearLayout downloadImageViewLayout = GroupRecyclerViewAdapter.this.downloadImageViewLayout;

            /**
             * By the time this body runs, the field initializers have already copied the views,
             * since they run right after super(itemView).
             */
            private RecyclerViewHolders(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Compares canonical paths, which resolve ".." segments and symbolic links. Adding the
     * separator to the base stops a sibling such as /sdcard/Files2/a from passing for
     * /sdcard/Files. An IOException counts as outside the folder.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Removes the receiver registered in onStart before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A restart first drops the earlier registration, so each broadcast is handled once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(mHandleMessageReceiver,
                new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
    }

    /**
     * Plays the slide animation after the normal back handling; the receiver also uses this method
     * to leave the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
