/*
 * Robolectric tests for the gallery grid and the full-screen pager it opens, run against
 * SchoolServiceRule's local service after signing in student 101. gallery waits for the three
 * images and then lays the grid out so its children exist. The tap test follows the started intent
 * into FullScreenViewActivity to check that the pager receives the tapped image's album and
 * position. A last test stops the service to check the failure toast.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import models.GalleryListBean;
import support.SharedValues;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Rule
    public SchoolServiceRule school = new SchoolServiceRule();

    /**
     * Returned by signIn and used to seed and read the GALLERY counter.
     */
    private SharedValues sharedValues;

    @Before
    public void signIn() throws Exception {
        sharedValues = SchoolServiceRule.signIn("101");
    }

    private static RecyclerView gallery(GalleryListActivity activity) throws Exception {
        final RecyclerView grid = activity.recyclerView;
        // Three images are expected; the exact 1080 by 4000 layout then creates each cell so
        // getChildAt can reach it.
        SchoolServiceRule.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    @Test
    public void galleryListsTheImagesAndClearsItsCount() throws Exception {
        // Seeds the counter at 2; the screen must reset it to 0 once it loads.
        sharedValues.saveIntData(SharedValues.GALLERY, 2);
        RecyclerView grid = gallery(Robolectric.buildActivity(GalleryListActivity.class).setup().get());
        assertEquals("On stage", ((TextView) grid.getChildAt(0).findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Volcano model", ((TextView) grid.getChildAt(2).findViewById(R.id.titleTextView)).getText().toString());
        SchoolServiceRule.waitFor(() -> sharedValues.getIntData(SharedValues.GALLERY) == 0);
    }

    @Test
    public void aTapShowsTheAlbumFullScreenFromThatImage() throws Exception {
        GalleryListActivity activity = Robolectric.buildActivity(GalleryListActivity.class).setup().get();
        gallery(activity).getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenViewActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the tapped position, the album id and only that album's images: two,
        // though the grid shows three.
        assertEquals(1, next.getIntExtra("position", 0));
        assertEquals("1", next.getStringExtra("albumID"));
        List<GalleryListBean.TableBean> album = (List<GalleryListBean.TableBean>) next.getSerializableExtra("galleryList");
        assertEquals(2, album.size());
        assertEquals("The choir", album.get(1).getTitle());

        FullScreenViewActivity fullScreen = Robolectric.buildActivity(FullScreenViewActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) fullScreen.findViewById(R.id.pager);
        // Built from that intent, the pager holds the two images and starts on position 1; a left
        // arrow scroll moves it to 0.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.arrowScroll(View.FOCUS_LEFT);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void anUnreachableServerShowsNoRecord() throws Exception {
        // With the service stopped the list load fails, and only the toast is checked.
        school.service.stop();
        Robolectric.buildActivity(GalleryListActivity.class).setup();
        SchoolServiceRule.waitFor(() -> "Record not found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
