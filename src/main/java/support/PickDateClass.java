/*
 * pickDate opens a DatePickerDialog at the date already in the EditText, or at today if that text
 * does not parse, and writes the chosen day back as yyyy-MM-dd. convertDate is a static helper
 * that reformats a date string from one pattern to another.
 */
package support;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker that writes the chosen day as yyyy-MM-dd into an EditText, and a date format
 * converter.
 */
public class PickDateClass {

    private EditText editText;
    private Activity activity;

    public PickDateClass(EditText editText, Activity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    public void pickDate() {
        final Calendar calendar = Calendar.getInstance();
        try {
            // Empty or malformed text throws ParseException, which is printed, so the calendar
            // stays at today's date.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(editText.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Picker months are 0-based, hence month + 1; month 2 with day 5 is written with
                // "-03-05" at the end, zero-padded.
                editText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    public static String convertDate(String fromPattern, String toPattern, String value) {
        // null gives "", while text that fails to parse comes back unchanged. Callers therefore
        // cannot tell a failed conversion from input already in the target form.
        if (value == null) {
            return "";
        }
        try {
            // Both formats use Locale.US, so digits and month names do not depend on the device
            // locale.
            return new SimpleDateFormat(toPattern, Locale.US).format(new SimpleDateFormat(fromPattern, Locale.US).parse(value));
        } catch (ParseException e) {
            e.printStackTrace();
            return value;
        }
    }
}
