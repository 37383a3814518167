/*
 * Supplies pages to a view pager, one per image record in the list given to the constructor. Each
 * page is inflated from the full-screen image layout and has its like and share icons hidden. The
 * record's image name is turned into a URL and loaded with Picasso, which shows a placeholder
 * while loading and another drawable on error. The pager adds pages through instantiateItem,
 * removes them through destroyItem, and matches each page to its view with isViewFromObject.
 */
package models;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydabex.sanskar.pyramidtutorials.R;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class NewFullScreenImageAdapter extends PagerAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    List<CommentsReplyBean.TableBean> responseBeanList;
    /**
     * Each instantiateItem call writes this field, so it holds the URL of whichever page was built
     * last; only that same call reads it back.
     */
    String encodedUrl;


    // constructor
    public NewFullScreenImageAdapter(Activity activity,
                                     List<CommentsReplyBean.TableBean> responseBeanList) {
        this.activity = activity;
        this.responseBeanList = responseBeanList;
    }

    @Override
    public int getCount() {
        return responseBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the inflated root view itself, so a page matches only its own view;
        // like destroyItem, the cast requires the layout's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container,
                    false);

            ImageView imgDisplay = (ImageView) viewLayout.findViewById(R.id.imgDisplay);
            ImageView iv_share = (ImageView) viewLayout.findViewById(R.id.iv_share);
            ImageView iv_like = (ImageView) viewLayout.findViewById(R.id.iv_like);

            iv_like.setVisibility(View.GONE);
            iv_share.setVisibility(View.GONE);



            String url = responseBeanList.get(position).getImagename();
            if (url != null) {
                // Spaces are percent-escaped before parsing, so "my pic.jpg" becomes
                // "my%20pic.jpg"; new URL then checks that the string parses, and toString returns
                // its external form.
                url = url.replaceAll(" ", "%20");
                try {
                    URL sourceUrl = new URL(url);
                    encodedUrl = sourceUrl.toString();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // Nothing loads then, so the page keeps its placeholder, not an earlier image.
                    encodedUrl = null;
                }
                Picasso.with(activity)
                        .load(encodedUrl)
                        .placeholder(R.drawable.no_photo_icon)
                        .error(R.drawable.default_imagethumb)
                        .into(imgDisplay);
            }
            // A null image name skips loading, but the page is still added, so the pager keeps one
            // page per record.
            container.addView(viewLayout);

            return viewLayout;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);

    }
}
