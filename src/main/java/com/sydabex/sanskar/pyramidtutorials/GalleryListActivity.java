/*
 * Shows the school's gallery images in a three-column grid and, on a tap, opens
 * FullScreenViewActivity with only the images of the tapped image's album and its position within
 * them. getGallery appends the response rows to tableBeanList, which GalleryAdapter reads
 * directly, then notifies the adapter. After any HTTP response it reloads the stored gallery count
 * into CountBean.GALLERY and, when that is nonzero, clearGalleryCount sends a "Gallery" clear
 * request. Only a 200 reply to that request zeros both CountBean.GALLERY and the stored count;
 * otherwise they remain as they were.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import models.CountBean;
import models.GalleryListBean;
import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Gallery tile: the school's images; a tap shows the image's album full screen from that image.
 */
public class GalleryListActivity extends AppCompatActivity implements ICommonUtilities {
    SharedValues sharedValues;
    CommunicationManager communicationManager;
    CustomProgressBar customProgressBar;
    RecyclerView recyclerView;
    GalleryAdapter galleryAdapter;
    /**
     * Shared with GalleryAdapter, which has no list of its own; it starts empty, so the grid shows
     * nothing until the response is appended.
     */
    List<GalleryListBean.TableBean> tableBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_list);
        // Must run before the online check, because communicationManager is created inside
        // bindUiElements.
        bindUiElements();

        if (communicationManager.isOnline(this)) {
            getGallery();
        } else {
            // Offline, no request is made and the grid stays empty.
            communicationManager.noNetwork();
        }
    }

    @Override
    public void bindUiElements() {
        sharedValues = SharedValues.getInstance(this);
        communicationManager = new CommunicationManager(this);
        customProgressBar = CustomProgressBar.getInstance(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tableBeanList = new ArrayList<>();
        // Created with no data; it reads tableBeanList on every bind.
        galleryAdapter = new GalleryAdapter();
        recyclerView.setAdapter(galleryAdapter);
    }

    private void getGallery() {
        customProgressBar.showDialog();
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<GalleryListBean> galleryCall = webApi.mobileGetGallery(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.studentId), sharedValues.getData(SharedValues.branchId),
                sharedValues.getData(SharedValues.yearId));
        galleryCall.enqueue(new Callback<GalleryListBean>() {
            @Override
            public void onResponse(Call<GalleryListBean> call, Response<GalleryListBean> response) {
                customProgressBar.dismissDialog();
                // Only a 200 with at least one image fills the grid; any other code or an empty
                // table shows the toast.
                if (response.code() == 200 && response.body().getTable().size() > 0) {
                    tableBeanList.addAll(response.body().getTable());
                    // Needed because the rows were added straight into the shared list, so the
                    // adapter must be told to redraw.
                    galleryAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(GalleryListActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
                // Read after every HTTP response, even the not-found case; onFailure skips it, so
                // a failed load never clears the count.
                CountBean.GALLERY = sharedValues.getIntData(SharedValues.GALLERY);
                // Skips the clear request when there is nothing to clear.
                if (CountBean.GALLERY != 0) {
                    clearGalleryCount();
                }
            }

            @Override
            public void onFailure(Call<GalleryListBean> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(GalleryListActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the clear request for the "Gallery" count with the stored school, student, branch and
     * year ids.
     */
    private void clearGalleryCount() {
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ResponseBean>> listCall = webApi.mobileClearNotificationCount(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.studentId), sharedValues.getData(SharedValues.branchId),
                sharedValues.getData(SharedValues.yearId), "Gallery");
        listCall.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                // Only on 200 are the in-memory and stored counts zeroed; another code leaves both
                // unchanged.
                if (response.code() == 200) {
                    Log.e("", "response message: " + response.body().get(0).getMessage());
                    CountBean.GALLERY = 0;
                    // Saved so the next read of SharedValues.GALLERY returns 0 and the clear
                    // request is skipped next time.
                    sharedValues.saveIntData(SharedValues.GALLERY, CountBean.GALLERY);
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                // Only logged; the stored count stays nonzero, so the next successful gallery load
                // sends the clear request again.
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    /**
     * Collects, in grid order, the images sharing the tapped image's album id, e.g. for [A1 (album
     * 5), B1 (album 7), A2 (album 5)] tapping A2 gives [A1, A2].
     */
    private void openFullScreen(GalleryListBean.TableBean tableBean) {
        ArrayList<GalleryListBean.TableBean> albumList = new ArrayList<>();
        for (GalleryListBean.TableBean bean : tableBeanList) {
            if (bean.getAlbumid().equals(tableBean.getAlbumid())) {
                albumList.add(bean);
            }
        }
        // The tapped bean is itself in tableBeanList, so it is in albumList; in the example above
        // its position is 1.
        startActivity(new Intent(this, FullScreenViewActivity.class).putExtra("position", albumList.indexOf(tableBean))
                .putExtra("albumID", tableBean.getAlbumid()).putExtra("galleryList", albumList));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView galleryImageView;
            TextView titleTextView;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Both views come from the custom_gallery_image layout inflated below.
                galleryImageView = (ImageView) itemView.findViewById(R.id.galleryImageView);
                titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_gallery_image, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final GalleryListBean.TableBean tableBean = tableBeanList.get(position);
            holder.titleTextView.setText(tableBean.getTitle());
            // The image path has backslashes turned into slashes and spaces into %20, e.g.
            // "uploads\gallery\my pic.jpg" becomes "uploads/gallery/my%20pic.jpg"; no_photo_icon
            // shows while loading and default_imagethumb on error.
            Picasso.with(GalleryListActivity.this)
                    .load(tableBean.getImagename().replace("\\", "/").replaceAll(" ", "%20"))
                    .placeholder(R.drawable.no_photo_icon)
                    .error(R.drawable.default_imagethumb)
                    .into(holder.galleryImageView);
            // Set on every bind, so a recycled holder opens the image it currently shows, not the
            // one it first showed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFullScreen(tableBean);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the gallery response is appended.
            return tableBeanList.size();
        }
    }
}
