/*
 * Shows the e-library documents for one subject in a two-column grid, fetched from the server, and
 * lets the user view or download each one. onCreate sets up views and helpers through
 * bindUiElements, reads the subject id from the intent and, when online, calls getDocDetails. That
 * method sends a Retrofit request carrying school and branch ids from SharedValues and appends the
 * returned rows to the list the adapter shares. Tapping a row's overflow area stores that row's
 * title and document name in adapter fields and opens a popup menu, which either opens
 * ViewDocActivity or runs downloadFile to save the file with AQuery and post a notification.
 * Whenever the firstTime flag is set, these taps close the activity instead.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.DocBean;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.AppConstant;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class ViewLibraryActivity extends AppCompatActivity implements ICommonUtilities {

    SharedValues sharedValues;
    CommunicationManager communicationManager;
    int subjectId;
    CustomProgressBar customProgressBar;
    RecyclerView recyclerView;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * The adapter holds this same list instance, so adding to it and calling notifyDataSetChanged
     * is how fetched rows reach the grid; assigning a new list here would leave the adapter
     * showing the old one.
     */
    List<DocBean.TableBean> tableBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_library);
        // Must run before the isOnline check below, because communicationManager, sharedValues and
        // the adapter are all created there.
        bindUiElements();

        // Falls back to 0 when the extra is absent, and that value goes unchanged into the
        // request.
        subjectId = getIntent().getIntExtra("subjectid",0);

        if (communicationManager.isOnline(this)) {
            getDocDetails();
        } else {
            // On this branch no request is made, so the grid stays empty.
            communicationManager.noNetwork();
        }
    }

    /**
     * The progress dialog opened first is closed in both onResponse and onFailure, so it stays up
     * until the call finishes either way. The new rows are added after any existing ones, so
     * calling this again adds to the list rather than replacing it.
     */
    public void getDocDetails() {
        customProgressBar.showDialog();
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(com.sydabex.sanskar.pyramidtutorials.CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);

        Call<DocBean> responseBeanCall = webApi.mobileGetAllElibraryDocumentBySubjectId(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.branchId),subjectId);
        responseBeanCall.enqueue(new retrofit2.Callback<DocBean>() {
            @Override
            public void onResponse(Call<DocBean> call, Response<DocBean> response) {
                // Only HTTP 200 counts as success; any other status shows the same "Record not
                // found" toast as an empty table.
                if (response.code() == 200) {
                    DocBean elibraryPojo = response.body();

                    List<DocBean.TableBean> table = elibraryPojo.getTable();
                    if (table.size() > 0) {
                        // Rows are appended in server order, then the adapter is told to redraw
                        // everything.
                        tableBeanList.addAll(table);
                        recyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ViewLibraryActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ViewLibraryActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<DocBean> call, Throwable t) {
                // A network or parsing error lands here and gives the user the same message as an
                // empty result.
                Log.e("", "onFailure: " + t.getMessage());
                customProgressBar.dismissDialog();
                Toast.makeText(ViewLibraryActivity.this, "Record not found", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void bindUiElements() {
        customProgressBar = CustomProgressBar.getInstance(this);
        communicationManager = new com.sydabex.sanskar.pyramidtutorials.CommunicationManager(this);
        sharedValues = SharedValues.getInstance(this);

        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        // The grid has two columns, so rows fill left to right, two per line.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        tableBeanList = new ArrayList<>();
        recyclerViewAdapter = new RecyclerViewAdapter(tableBeanList);
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolders> {

        /**
         * These hold the most recently tapped row, so the popup menu and downloadFile act on the
         * last item whose overflow was clicked, not on the position of the menu.
         */
        String documentName,title;
        private List<DocBean.TableBean> tableBeanList;

        public RecyclerViewAdapter(List<DocBean.TableBean> tableBeanList) {
            this.tableBeanList = tableBeanList;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_view_library, parent, false);
            RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
            layoutView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return rcv;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolders holder, int position) {

            // Each bind reads the row at its adapter position from the shared list.
            final DocBean.TableBean items = tableBeanList.get(position);

            String documentname = items.getDocumentname();
            try {
                if (documentname != null) {
                    // The extension is taken from the last "." onward and keeps the dot, so
                    // "notes.PDF" gives ".PDF", which matches the pdf icon because the comparisons
                    // ignore case. A name with no dot makes lastIndexOf return -1, so substring
                    // throws; the catch below then logs it and this row gets no icon, title or
                    // click listener.
                    String fileExt = items.getDocumentname().substring(items.getDocumentname().lastIndexOf("."));

                    if (fileExt.equalsIgnoreCase(".xls") || fileExt.equalsIgnoreCase(".xlsx")) {
                        holder.docImageView.setImageResource(R.drawable.excel);
                        holder.titleTextView.setText(items.getTitle());
                    } else if (fileExt.equalsIgnoreCase(".doc") || fileExt.equalsIgnoreCase(".docx")) {
                        holder.docImageView.setImageResource(R.drawable.doc);
                        holder.titleTextView.setText(items.getTitle());
                    } else if (fileExt.equalsIgnoreCase(".pdf")) {
                        holder.docImageView.setImageResource(R.drawable.pdf);
                        holder.titleTextView.setText(items.getTitle());
                    } else if (fileExt.equalsIgnoreCase(".txt")) {
                        holder.docImageView.setImageResource(R.drawable.notepad_doc);
                        holder.titleTextView.setText(items.getTitle());
                    } else {
                        holder.docImageView.setImageResource(R.drawable.unknowndoc);
                        holder.titleTextView.setText(items.getTitle());
                    }

                    // The listener captures this row's item and holder, so a click reports the row
                    // that was bound last to this view.
                    holder.overFlowRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            title = items.getTitle();
                            // When the firstTime flag is true the activity is closed and the popup
                            // is never shown.
                            if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                                finish();
                            } else {
                                documentName = items.getDocumentname();
                                showPopupMenu(holder.overflow);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Maps the stored document name's extension to a MIME type, which is later used only in
         * the notification's view intent. It builds a timestamped file name under an
         * external-storage folder, checks that the target stays in that folder, and then downloads
         * with a progress dialog.
         */
        private void downloadFile() {
            final String mimeType;
            String fileExt = documentName.substring(documentName.lastIndexOf("."));
            if (fileExt.equalsIgnoreCase(".pdf")) {
                mimeType = "application/pdf";
            } else if (fileExt.equalsIgnoreCase(".doc") || fileExt.equalsIgnoreCase(".docx")) {
                mimeType = "application/msword";
            } else if (fileExt.equalsIgnoreCase(".xlsx") || fileExt.equalsIgnoreCase(".xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (fileExt.equalsIgnoreCase(".txt")) {
                mimeType = "text/plain";
            } else {
                // An unknown extension gets a wildcard type, so the system chooses from any app
                // that can view files.
                mimeType = "*/*";
            }

            // The timestamp goes down to the second, so downloading the same title twice gives two
            // separate file names unless both happen within one second.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss");
            String date = simpleDateFormat.format(new Date());
            // For example, title "Notes" and document "files/a.pdf" give
            // "Notes_<dd-MM-yyyy_HH-mm-ss>.pdf". The extension keeps its dot because it is taken
            // from the last "." onward.
            final String fileName = title + "_" + date + documentName.substring(documentName.lastIndexOf("."));

            // The folder is the external storage root plus a folder name from string resources,
            // and it is created together with any missing parent folders.
            final File directoryFile = new File(Environment.getExternalStorageDirectory()
                    + "/" + getResources().getString(R.string.str_attachment_folder_name));
            if (!directoryFile.exists()) {
                directoryFile.mkdirs();
            }

            final File target = new File(directoryFile, fileName);
            // If the title contains path segments such as "../", the file could resolve outside
            // the folder; this check then stops the download before any request is made.
            if (!isInsideDirectory(directoryFile, target)) {
                Toast.makeText(ViewLibraryActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }

            // A horizontal dialog with a 0 to 100 range is handed to AQuery, which updates it
            // while downloading. Because it cannot be cancelled, the user waits until the download
            // ends.
            ProgressDialog prgDialog = new ProgressDialog(ViewLibraryActivity.this);
            prgDialog.setMessage("Downloading. Please wait...");
            prgDialog.setIndeterminate(false);
            prgDialog.setMax(100);
            prgDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            prgDialog.setCancelable(false);

            AQuery aq = new AQuery(ViewLibraryActivity.this);
            // The stored document name is used directly as the download URL, after turning any
            // backslashes into forward slashes.
            aq.progress(prgDialog).download(documentName.replace("\\","/"), target, new AjaxCallback<File>() {
                @Override
                public void callback(String url, File object, AjaxStatus status) {

                    super.callback(url, object, status);
                    // A non-null file means AQuery saved the download to target; null covers every
                    // kind of failure.
                    if (object != null) {
                        Toast.makeText(ViewLibraryActivity.this, "Download Completed. File downloaded to path - storage/" + getResources().getString(R.string.str_attachment_folder_name), Toast.LENGTH_LONG).show();
                        AppConstant.showFilesInGallery(ViewLibraryActivity.this, object);

                        //display notification on download
                        int icon = R.drawable.notification_icon;
                        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        //Creating an intent for notification

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // mimeType is final so this callback can read it; the intent opens the
                        // saved file with the type chosen above.
                        intent.setDataAndType(Uri.fromFile(target),mimeType);

                        // FLAG_CANCEL_CURRENT with request code 0 replaces any earlier pending
                        // intent from this screen, so the notification opens the newest file.
                        PendingIntent pendingIntent = PendingIntent.getActivity(ViewLibraryActivity.this, 0, intent,PendingIntent.FLAG_CANCEL_CURRENT);

                        NotificationCompat.Builder myNotification = new NotificationCompat.Builder(ViewLibraryActivity.this);
                        myNotification.setSmallIcon(icon)
                                .setContentTitle(getString(R.string.app_name))
                                .setContentText("File saved in " + getString(R.string.str_attachment_folder_name) + " folder")
                                .setAutoCancel(true)
                                .setSound(uri);
                        myNotification.setContentIntent(pendingIntent);

                        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        Notification note = myNotification.build();
                        // Default vibration and sound are added to the built notification on top
                        // of the ringtone URI set on the builder.
                        note.defaults |= Notification.DEFAULT_VIBRATE;
                        note.defaults |= Notification.DEFAULT_SOUND;
                        // Every download uses notification id 0, so each new one replaces the
                        // previous notification instead of stacking.
                        mNotificationManager.notify(0, note);
                    } else {
                        Toast.makeText(ViewLibraryActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        /**
         * Compares canonical paths, which resolve ".." and symbolic links. The target must start
         * with the folder's path plus a separator, so a sibling folder whose name merely starts
         * with the same text does not match. Any IOException is treated as outside.
         */
        private boolean isInsideDirectory(File directory, File file) {
            try {
                String base = directory.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(base);
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public int getItemCount() {
            return this.tableBeanList.size();
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the item id, so ids follow the order of the list rather than
            // the documents themselves.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so a holder created for
            // one position is never recycled for another.
            return position;
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        /**
         * The popup is anchored to the row's overflow image and uses the menu_album resource for
         * its items.
         */
        private void showPopupMenu(View view) {
            // inflate menu
            PopupMenu popup = new PopupMenu(ViewLibraryActivity.this, view);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_album, popup.getMenu());
            popup.setOnMenuItemClickListener(new MyMenuItemClickListener());
            popup.show();
        }

        class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
            public MyMenuItemClickListener() {
            }

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Returning true marks the click as handled; any item id other than these two
                // falls through and returns false.
                switch (menuItem.getItemId()) {
                    case R.id.action_download:
                        if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                            finish();
                        } else {
                            downloadFile();
                        }
                        return true;
                    case R.id.action_view:
                        if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                            finish();
                        } else {
                            Intent viewIntent = new Intent(ViewLibraryActivity.this, ViewDocActivity.class);
                            // The raw document name goes to ViewDocActivity under the "url" key,
                            // with no backslash replacement, unlike the download path.
                            viewIntent.putExtra("url",documentName);
                            startActivity(viewIntent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                        return true;
                    default:
                }
                return false;
            }
        }

        /**
         * Looks up the row's views once, when the holder is created, so binding only has to set
         * their values.
         */
        public class RecyclerViewHolders extends RecyclerView.ViewHolder {

            public TextView titleTextView;
            public ImageView docImageView,overflow;
            RelativeLayout overFlowRelativeLayout;

            public RecyclerViewHolders(final View itemView) {
                super(itemView);

                this.titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
                this.docImageView = (ImageView) itemView.findViewById(R.id.docImageView);
                this.overflow = (ImageView) itemView.findViewById(R.id.overflow);
                this.overFlowRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.overflow_RelativeLayout);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back navigation uses the same slide animation pair as opening ViewDocActivity.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
