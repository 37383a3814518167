/*
 * Shows gallery images full screen in a swipeable ViewPager, starting at the image that was
 * tapped. The intent supplies the start position, the album id and the serialized image list,
 * which are handed to FullScreenImageAdapter.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import models.GalleryListBean;

import support.FullScreenImageAdapter;

public class FullScreenViewActivity extends AppCompatActivity {

    private FullScreenImageAdapter adapter;
    private ViewPager viewPager;
    String albumID = "";

    List<GalleryListBean.TableBean> tableBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_view);

        viewPager = (ViewPager) findViewById(R.id.pager);

        Intent i = getIntent();
        // Defaults to 0, the first image, when no position is passed.
        int position = i.getIntExtra("position", 0);
        albumID = i.getStringExtra("albumID");
        // The extra is cast to an ArrayList, so callers must put that type under "galleryList".
        tableBeanList = (ArrayList<GalleryListBean.TableBean>) i.getSerializableExtra("galleryList");



        adapter = new FullScreenImageAdapter(FullScreenViewActivity.this,
                 tableBeanList,albumID);

        viewPager.setAdapter(adapter);

        // displaying selected image first
        viewPager.setCurrentItem(position);
    }
}
