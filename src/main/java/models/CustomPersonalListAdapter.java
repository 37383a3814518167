/*
 * Binds a list of staff comment entries to rows through ArrayAdapter: each row shows the staff
 * name, a thumbnail, a shortened date and the time, on alternating background shades. Row views
 * are reused through a ViewHolder kept in each view's tag. The constructor builds one dialog that
 * every row's thumbnail tap reuses to show the full photo.
 */
package models;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomShowImageBinding;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomPersonalListAdapter extends ArrayAdapter<TeacherCommentBean.TableBean>  {

    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * The same list object handed to super; getView reads every row's data straight from it by
     * position.
     */
    List<TeacherCommentBean.TableBean> tableBeanList;
    Dialog innerDialog;
    CustomShowImageBinding customShowImageBinding;

    public CustomPersonalListAdapter(@NonNull Activity activity, int resource,
                                     @NonNull List<TeacherCommentBean.TableBean> tableBeanList)
    {
        super(activity, resource, tableBeanList);
        this.activity = activity;
        this.tableBeanList = tableBeanList;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        innerDialog = new Dialog(activity);
        customShowImageBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_show_image, null, false);
        innerDialog.setContentView(customShowImageBinding.getRoot());
        // Not cancelable, so the back key and outside taps leave it open; only the close image's
        // listener, set in getView, dismisses it.
        innerDialog.setCancelable(false);
    }

    private class ViewHolder
    {
        TextView title, time, addedOn, tv_category, tv_date_new;
        ImageView thumb_image, bell, ivcalpic;

        LinearLayout rel;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {


        final ViewHolder holder;

        // Inflates the row and looks up its child views only for a fresh row; a recycled row
        // reuses the holder stored in its tag.
        if (convertView == null)
        {
            convertView = inflater.inflate(
                    R.layout.personal_commentlist, null);
            holder = new ViewHolder();
            holder.rel = (LinearLayout)convertView.findViewById(R.id.lid);

            holder.title = (TextView) convertView.findViewById(R.id.tv_seen1);
            holder.addedOn = (TextView) convertView .findViewById(R.id.tv_date);
            holder.ivcalpic = (ImageView) convertView .findViewById(R.id.ivcalPic);
            holder.thumb_image = (ImageView) convertView .findViewById(R.id.list_image);
            holder.tv_category = (TextView) convertView .findViewById(R.id.tv_category);
            holder.tv_date_new = (TextView) convertView .findViewById(R.id.tv_date_new);
            holder.bell = (ImageView) convertView.findViewById(R.id.ivUserchat);

            convertView.setTag(holder);

        }
        else
            holder = (ViewHolder) convertView.getTag();


        // Odd positions get grey 236,236,236 and even ones white, so position 3 is grey and 4 is
        // white. Both branches set a colour because a recycled row would otherwise keep its old
        // one.
        if((position%2)==1)
        {
            holder.rel.setBackgroundColor(Color.rgb(236, 236, 236 ));
        }
        else
        {
            holder.rel.setBackgroundColor(Color.WHITE);
        }

        holder.tv_category.setText(tableBeanList.get(position).getStaffname());

        // Final so that the click listener below can capture it. A null URL throws at equals, and
        // the catch then shows the default icon.
        final String photoUri = tableBeanList.get(position).getPhotoURL();
        try {


            if(!photoUri.equals(""))
            {

                Glide.with(activity)

                        .load(photoUri)
                        .placeholder(R.drawable.no_photo_icon)
                        .error(R.drawable.no_photo_icon)
                        .override(60, 60)//width,height
                        .dontAnimate()
                        .into(holder.thumb_image);

                holder.thumb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The dialog is shown before Picasso fills it, so the no_icon placeholder
                        // may appear first. The title is cleared because the one dialog serves
                        // every row.
                        innerDialog.show();
                        Picasso.with(activity).load(photoUri).placeholder(R.drawable.no_icon).error(R.drawable.no_icon).into(customShowImageBinding.showImageView);
                        customShowImageBinding.titleTextView.setText("");
                        customShowImageBinding.closeImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                innerDialog.dismiss();
                            }
                        });
                    }
                });
            }
            else
            {
                // A recycled row drops the previous person's pending load and photo tap.
                Glide.clear(holder.thumb_image);
                holder.thumb_image.setOnClickListener(null);
                Bitmap bitMap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.no_photo_icon); //default icon
                holder.thumb_image.setImageBitmap(bitMap);

            }


        } catch (final Exception e) {


            e.printStackTrace();
            Bitmap bitMap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.no_photo_icon); //default icon
            holder.thumb_image.setImageBitmap(bitMap);

        }



        // Splits the added-on text on single spaces and shows its first four tokens, so "a b c d
        // e" gives "a b c d". Fewer than four tokens throws ArrayIndexOutOfBoundsException, and
        // this code sits outside the try block.
        String[] arrDateTime = tableBeanList.get(position).getAddedon1().split(" ");

        /*Format the date and time here*/

        holder.tv_date_new.setText(arrDateTime[0]+" " +arrDateTime[1] +" "+ arrDateTime[2]+" "+ arrDateTime[3]);
        // Shows the last eight characters as the time; for a 24-character value that is indexes 16
        // through 23. A value shorter than eight characters makes substring throw.
        holder.addedOn.setText(tableBeanList.get(position).getAddedon1().substring(tableBeanList.get(position).getAddedon1().length() - 8, tableBeanList.get(position).getAddedon1().length()));

        holder.title.setText("Comment from");

        // Set on every bind, so the thumbnail is visible whichever branch above ran.
        holder.thumb_image.setVisibility(View.VISIBLE);

        return convertView;
    }
}
