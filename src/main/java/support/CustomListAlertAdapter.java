/*
 * Turns a list of student alerts into list rows showing the comment, category, posted-by line,
 * date, time and a read or unread icon. getView inflates a row only when no recycled row is given,
 * and it keeps the row's looked-up views in a ViewHolder stored as the row's tag, so reused rows
 * skip findViewById.
 */
package support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;

import java.util.List;

import models.StudentAlertBean;

public class CustomListAlertAdapter extends ArrayAdapter<StudentAlertBean.TableBean> {
    /**
     * Each adapter keeps the inflater of its own context.
     */
    private LayoutInflater inflater = null;
    Typeface mTypeFace;
    String listType = "";
    Context context;
    List<StudentAlertBean.TableBean> studentAlertBeanList;

    public CustomListAlertAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<StudentAlertBean.TableBean> studentAlertBeanList) {
        super(context, resource, studentAlertBeanList);

        this.context = context;
        this.studentAlertBeanList = studentAlertBeanList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row gets a new holder; a recycled row already carries the holder set here,
        // which is why every value below is set again on each call.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.list_row_alert, null);
            holder = new ViewHolder();

            holder.rel = (LinearLayout) convertView.findViewById(R.id.lid);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.postedBy = (TextView) convertView.findViewById(R.id.tv_posted_by);
            holder.category = (TextView) convertView.findViewById(R.id.tv_category);
            holder.addedOn = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.bell = (ImageView) convertView.findViewById(R.id.ivUserPic);
            holder.seenUnseenImageView = (ImageView) convertView.findViewById(R.id.seenUnseenImageView);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Setting all values in listview
        if (position % 2 == 1) {
            // Odd positions get light gray and even positions get white, so position 0 is white
            // and position 1 is gray.
            holder.rel.setBackgroundColor(Color.rgb(236, 236, 236));

        } else {
            holder.rel.setBackgroundColor(Color.WHITE);

        }
        holder.title.setText(studentAlertBeanList.get(position).getComment());

        holder.category.setText(studentAlertBeanList.get(position).getCategoryname());

        // The added-on string must have at least four space-separated tokens, and the first four
        // form the date text; for example, tokens A B C D E give "A B C D".
        String[] arrDateTime = studentAlertBeanList.get(position).getAddedOn1().split(" ");
        holder.addedOn.setText(arrDateTime[0] + " " + arrDateTime[1] + " " + arrDateTime[2] + " " + arrDateTime[3]);

        // Takes the last eight characters as the time, so the string must be at least eight
        // characters long; for a value ending in 10:15:30, the time shown is "10:15:30".
        holder.tv_time.setText(studentAlertBeanList.get(position).getAddedOn1().substring(studentAlertBeanList.get(position).getAddedOn1().length() - 8, studentAlertBeanList.get(position).getAddedOn1().length()));

        // Only the "Posted by" prefix is wrapped in a black font tag. Html.fromHtml turns that
        // markup into styled text, and the poster's name follows in the view's own color.
        String postedBy = "<font color=\"black\">Posted by </font>" + studentAlertBeanList.get(position).getPostedBy();
        holder.postedBy.setText(Html.fromHtml(postedBy));

        // Exactly "0" shows the unread icon and any other value shows the read icon; the value
        // must be non-null, because equals is called on it.
        if (studentAlertBeanList.get(position).getIsseen().equals("0"))
            holder.seenUnseenImageView.setImageResource(R.drawable.unread);
        else
            holder.seenUnseenImageView.setImageResource(R.drawable.read);
        return convertView;
    }

    /**
     * Holds a row's views so they are looked up once for each inflated row.
     */
    public class ViewHolder {
        TextView title, category, addedOn, postedBy, tv_time;
        ImageView bell, thumb_image, seenUnseenImageView;
        TextView time;
        LinearLayout rel;
    }
}
