/*
 * Feeds a ViewPager with one full-screen page per gallery image. getCount follows the list.
 * instantiateItem inflates a page, hides the share and like views, starts a Picasso load and adds
 * the page to the container. destroyItem removes that page. The page view itself serves as the key
 * object, which is why isViewFromObject compares the two directly.
 */
package support;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.sydabex.sanskar.pyramidtutorials.R;

import java.util.List;

import models.GalleryListBean;

/**
 * Pager adapter that shows the images of one gallery album full screen, one page per image.
 */
public class FullScreenImageAdapter extends PagerAdapter {
    private Activity activity;
    private List<GalleryListBean.TableBean> tableBeanList;

    public FullScreenImageAdapter(Activity activity, List<GalleryListBean.TableBean> tableBeanList, String albumID) {
        this.activity = activity;
        this.tableBeanList = tableBeanList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of failing.
        return tableBeanList == null ? 0 : tableBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast expects the inflated layout's root to be a LinearLayout, since that root is
        // what instantiateItem returns.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the page is added to the container explicitly below.
        View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container, false);

        ImageView imgDisplay = (ImageView) viewLayout.findViewById(R.id.imgDisplay);
        viewLayout.findViewById(R.id.iv_share).setVisibility(View.GONE);
        viewLayout.findViewById(R.id.iv_like).setVisibility(View.GONE);

        String url = tableBeanList.get(position).getImagename();
        // A null or blank name skips loading and leaves the ImageView as laid out.
        if (url != null && url.trim().length() > 0) {
            // Trims the name and turns backslashes into slashes and spaces into %20; for example,
            // " a\b c.jpg" becomes "a/b%20c.jpg". The placeholder shows while loading, and the
            // error image shows if the load fails.
            Picasso.with(activity)
                    .load(url.trim().replace("\\", "/").replaceAll(" ", "%20"))
                    .placeholder(R.drawable.no_photo_icon)
                    .error(R.drawable.default_imagethumb)
                    .into(imgDisplay);
        }
        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned for this position.
        container.removeView((LinearLayout) object);
    }
}
