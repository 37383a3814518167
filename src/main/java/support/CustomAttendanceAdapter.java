/*
 * Turns a list of attendance records into list rows, one per record, showing the record's added-on
 * value as the date and styling the row by its status. Rows are reused through convertView. The
 * Calibri typeface is loaded once in the constructor and applied to each row's text views. The
 * status picks one of five looks: absent, present, holiday, sunday, or anything else.
 */
package support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;

import java.util.List;

import models.AttendanceBean;

public class CustomAttendanceAdapter extends ArrayAdapter<AttendanceBean.TableBean> {

    private Activity activity;
    private List<AttendanceBean.TableBean> data;
    /**
     * Each adapter keeps the inflater of its own context.
     */
    private LayoutInflater inflater = null;
    /**
     * Created from the asset font once per adapter rather than once per row, since getView runs
     * for every row that comes into view.
     */
    Typeface mTypeFace;

    public CustomAttendanceAdapter(Activity activity, int textViewResourceId, List<AttendanceBean.TableBean> mAttendanceList) {
        super(activity, textViewResourceId, mAttendanceList);
        this.activity = activity;
        data = mAttendanceList;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mTypeFace = Typeface.createFromAsset(activity.getAssets(),
                "fonts/calibri.ttf");
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row keeps every color, image and visibility from its previous record, which
        // is why each branch below sets all of them again.
        if (convertView == null)
            vi = inflater.inflate(R.layout.list_row_attendance, null);

        LinearLayout LinearLayout1 = (LinearLayout) vi.findViewById(R.id.LinearLayout1);

        TableRow tr3 = (TableRow) vi.findViewById(R.id.tr3);

        TextView tvholiday = (TextView) vi.findViewById(R.id.tv_holiday);

        TextView attendance_date = (TextView) vi.findViewById(R.id.attendance_date);
        ImageView imageView = (ImageView) vi.findViewById(R.id.imageView1);
        ImageView ivholiday = ( ImageView) vi.findViewById(R.id.iv_holiday);
        TextView attendance_status = (TextView) vi.findViewById(R.id.attendance_status);

        attendance_date.setTypeface(mTypeFace);
        attendance_status.setTypeface(mTypeFace);
        tvholiday.setTypeface(mTypeFace);

        // Alternates stripes by position: positions 0, 2 and 4 get the White color resource, and
        // positions 1, 3 and 5 get the light gray #F6F6F6.
        if (position % 2 == 0)
            LinearLayout1.setBackgroundColor(activity.getResources().getColor(R.color.White));
        else
            LinearLayout1.setBackgroundColor(Color.parseColor("#F6F6F6"));


        attendance_date.setText(data.get(position).getAddedOn());

        // Statuses are compared ignoring case, so "ABSENT" and "absent" both pick this branch; the
        // status must be non-null, because equalsIgnoreCase is called on it.
        if (data.get(position).getAttendanceStatus().equalsIgnoreCase("Absent")) {
            attendance_date.setTextColor(Color.RED); // date
            attendance_status.setTextColor(Color.RED); // status
            tvholiday.setTextColor(Color.BLACK);

            imageView.setImageResource(R.drawable.calred);
            attendance_status.setText(data.get(position).getAttendanceStatus());
            attendance_status.setVisibility(View.VISIBLE);
            // With INVISIBLE, the holiday icon and text still take up space, while GONE on tr3
            // removes that row from the layout entirely.
            ivholiday.setVisibility(View.INVISIBLE);
            tvholiday.setVisibility(View.INVISIBLE);
            tr3.setVisibility(View.GONE);
        } else if (data.get(position).getAttendanceStatus().equalsIgnoreCase("present")) {
            attendance_date.setTextColor(Color.rgb(57, 178, 73)); // date
            attendance_status.setTextColor(Color.BLACK); // status
            tvholiday.setTextColor(Color.BLACK);
            attendance_status.setText(data.get(position).getAttendanceStatus());
            imageView.setImageResource(R.drawable.calgreen);
            attendance_status.setVisibility(View.VISIBLE);
            ivholiday.setVisibility(View.INVISIBLE);
            tvholiday.setVisibility(View.INVISIBLE);
            tr3.setVisibility(View.GONE);

        } else if (data.get(position).getAttendanceStatus().equalsIgnoreCase("holiday")) {
            // Holiday and sunday rows swap the visible parts: the status text becomes INVISIBLE,
            // and tr3 appears with the holiday icon and text. The two branches differ only in text
            // colors, and sunday's holiday text is red.
            attendance_date.setTextColor(Color.rgb(91, 155, 213)); // date
            attendance_status.setTextColor(Color.rgb(91, 155, 213)); // status
            tvholiday.setTextColor(Color.BLACK);
            attendance_status.setText(data.get(position).getAttendanceStatus());
            imageView.setImageResource(R.drawable.calblue);
            tvholiday.setVisibility(View.VISIBLE);
            ivholiday.setVisibility(View.VISIBLE);
            attendance_status.setVisibility(View.INVISIBLE);
            tr3.setVisibility(View.VISIBLE);
        }else if (data.get(position).getAttendanceStatus().equalsIgnoreCase("sunday")) {
            attendance_date.setTextColor(Color.BLACK); // date
            attendance_status.setTextColor(Color.BLACK); // status
            tvholiday.setTextColor(Color.RED);
            attendance_status.setText(data.get(position).getAttendanceStatus());
            imageView.setImageResource(R.drawable.calblue);
            tvholiday.setVisibility(View.VISIBLE);
            ivholiday.setVisibility(View.VISIBLE);
            attendance_status.setVisibility(View.INVISIBLE);
            tr3.setVisibility(View.VISIBLE);
        }else {
            // Any other status, including an empty one, lands here and shows the gray calendar
            // with black text.
            attendance_date.setTextColor(Color.BLACK); // date
            attendance_status.setTextColor(Color.BLACK); // status
            tvholiday.setTextColor(Color.BLACK);
            attendance_status.setText(data.get(position).getAttendanceStatus());
            imageView.setImageResource(R.drawable.calgray);
            attendance_status.setVisibility(View.VISIBLE);
            ivholiday.setVisibility(View.INVISIBLE);
            tvholiday.setVisibility(View.INVISIBLE);
            tr3.setVisibility(View.GONE);
        }

        return vi;
    }

}
