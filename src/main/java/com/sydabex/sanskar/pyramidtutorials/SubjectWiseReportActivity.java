/*
 * Shows one student's subject-wise attendance on a month calendar. onCreate reads the ids and the
 * server date from SharedValues, then downloadAttendanceReport fetches the rows for a date range,
 * marks each row as a calendar event and lists the rows of a single day. Swiping months,
 * previousClick, nextClick and the fabClick date dialog all work out a first-to-last-day range and
 * call downloadAttendanceReport again. They fall back to mode 1 whenever the shown month is the
 * server date's month. The latest rows stay in tableBeanList, which onDayClick filters by date
 * string to refill the list. After each answered report request, a pending subject-wise absentee
 * notification count is cleared on the server and in SharedValues.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Activity;
import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sydabex.sanskar.pyramidtutorials.databinding.ActivitySubjectWiseReportBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomSelectDateXmlBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomSubjectWiseXmlBinding;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import models.CountBean;
import models.ResponseBean;
import models.SubjectWiseReportBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.PickDateClass;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class SubjectWiseReportActivity extends AppCompatActivity {
    ActivitySubjectWiseReportBinding activitySubjectWiseReportBinding;
    Menu eventMenu;
    String eventName;
    /**
     * The ids are read from SharedValues in getViews. currentDate holds the first day of the
     * server date's month in yyyy-MM-dd, and monthName holds that month as "MMMM, yyyy"; onCreate
     * sets both and they mark the home month. listedDate is the dd/MM/yyyy day whose rows are
     * listed after a response, and gotoDate is the dialog's picked day in dd/MM/yyyy.
     */
    String schoolid, branchid, yearid, studentid, currentDate, monthName, serverDate, classId, divisionId,
            listedDate, gotoDate;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;
    CommunicationManager cmMgr;
    /**
     * Rows from the most recent 200 response. Each such response replaces them rather than adding
     * to them, and onDayClick reads this field to filter the clicked day.
     */
    List<SubjectWiseReportBean.TableBean> tableBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySubjectWiseReportBinding = DataBindingUtil.setContentView(this, R.layout.activity_subject_wise_report);
        // Must run after the binding is created, because it reads views from it. It must also run
        // before the online check, since it fills cmMgr and serverDate, which are used below.
        getViews();

        if (cmMgr.isOnline(SubjectWiseReportActivity.this)) {
            // new Date(String) reads slash dates month first, so serverDate in yyyy-MM-dd is
            // turned into MM/dd/yyyy before the Date is built.
            String convertDate = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", serverDate);
            Log.e("", "onResponse: " + convertDate);

            Date serverDay = new Date(convertDate);
            activitySubjectWiseReportBinding.compactcalendarView.setCurrentDate(serverDay);
            // Moving the calendar to the server day and then asking for its month start gives the
            // first day of the server date's month.
            Date firstDayOfCurrentMonth = activitySubjectWiseReportBinding.compactcalendarView.getFirstDayOfCurrentMonth();

            // These two values are set only here and define the home month for the life of the
            // activity; every later navigation compares its month label with monthName.
            currentDate = (String) DateFormat.format("yyyy-MM-dd", firstDayOfCurrentMonth);
            monthName = (String) DateFormat.format("MMMM, yyyy", serverDay);

            // Mode 1 asks for the first of the home month up to the server date itself, not the
            // month end, and lists the server date's rows. For example, a server date on the 15th
            // gives a range of days 1 to 15.
            downloadAttendanceReport(1, currentDate, serverDate);
        } else {
            // When offline no request is made, so the calendar shows no events.
            Toast.makeText(SubjectWiseReportActivity.this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Builds the helpers, reads the stored ids and attaches the calendar and app-bar listeners; no
     * network call happens here.
     */
    private void getViews() {
        sharedValues = SharedValues.getInstance(SubjectWiseReportActivity.this);
        customProgressBar = CustomProgressBar.getInstance(SubjectWiseReportActivity.this);
        cmMgr = new CommunicationManager(SubjectWiseReportActivity.this);

        setSupportActionBar(activitySubjectWiseReportBinding.toolbar);
        sharedValues = SharedValues.getInstance(this);
        tableBeanList = new ArrayList<>();
        activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        studentid = sharedValues.getData(SharedValues.studentId);
        classId = sharedValues.getData(SharedValues.classId);
        divisionId = sharedValues.getData(SharedValues.divisionId);
        // serverDate is expected in yyyy-MM-dd; every conversion from it in this class assumes
        // that pattern.
        serverDate = sharedValues.getData(SharedValues.serverDate);

        // Calendar weeks start on Monday.
        activitySubjectWiseReportBinding.compactcalendarView.setFirstDayOfWeek(Calendar.MONDAY);
        activitySubjectWiseReportBinding.compactcalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                eventName = "";
                List<Event> eventList = activitySubjectWiseReportBinding.compactcalendarView.getEvents(dateClicked);
                Log.e("", "Day was clicked: " + dateClicked + " with eventList " + eventList);
                String dayLabel = (String) DateFormat.format("MMMM d, yyyy", dateClicked);
                activitySubjectWiseReportBinding.contentScrolling.dateTextView.setText(dayLabel);

                // The clicked day is formatted as dd/MM/yyyy because rows are matched by plain
                // string equality on getAttendanceDate(), so the server must send the same
                // zero-padded form for a day to match.
                String clickedDate = (String) DateFormat.format("dd/MM/yyyy", dateClicked);
                Log.e("", "onDayClick: " + clickedDate);

                List<SubjectWiseReportBean.TableBean> tempTableBeanList = new ArrayList<>();
                // The list is hidden first and only shown once a matching row is found, so a day
                // with no rows leaves it hidden.
                activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.GONE);
                if (tableBeanList.size() > 0) {
                    for (SubjectWiseReportBean.TableBean tableBean : tableBeanList) {
                        if (clickedDate.equals(tableBean.getAttendanceDate())) {
                            activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.VISIBLE);
                            // Matching rows are copied into new beans that carry only the added-on
                            // time, status and subject.
                            SubjectWiseReportBean.TableBean tableBean1 = new SubjectWiseReportBean.TableBean();
                            tableBean1.setAddedOn(tableBean.getAddedOn());
                            tableBean1.setAttendanceStatus(tableBean.getAttendanceStatus());
                            tableBean1.setSubjectName(tableBean.getSubjectName());
                            tempTableBeanList.add(tableBean1);
                        }
                    }
                    // A new adapter is set on every click even when nothing matched, so the list
                    // never keeps rows from a previously clicked day.
                    EventDetailAdapter customEventDetailAdapter = new EventDetailAdapter(SubjectWiseReportActivity.this, tempTableBeanList);
                    activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setAdapter(customEventDetailAdapter);

                    if (tempTableBeanList.size() > 0) {
                        activitySubjectWiseReportBinding.contentScrolling.noEventTV.setVisibility(View.GONE);
                    } else {
                        activitySubjectWiseReportBinding.contentScrolling.noEventTV.setVisibility(View.VISIBLE);
                        activitySubjectWiseReportBinding.contentScrolling.noEventTV.setText("No Attendance Found");
                    }
                } else {
                    // With no rows at all for the loaded range, the generic no-records text is
                    // shown instead of the per-day "No Attendance Found" text.
                    displayMsg();
                }

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                String dayLabel = (String) DateFormat.format("MMMM d, yyyy", firstDayOfNewMonth);
                activitySubjectWiseReportBinding.contentScrolling.dateTextView.setText(dayLabel);
                activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.GONE);

                // The two locals below shadow the fields of the same names. The home-month branch
                // reaches the field through SubjectWiseReportActivity.this, so it still sends the
                // first day of the home month.
                String currentMonth = (String) DateFormat.format("MMMM, yyyy", firstDayOfNewMonth);
                String currentDate = (String) DateFormat.format("yyyy-MM-dd", firstDayOfNewMonth);

                // Formatting to yyyy-MM-dd and parsing back gives a Date at midnight of the
                // month's first day. Setting DATE to getActualMaximum then moves it to the last
                // day, for example 30 for a 30-day month and 28 or 29 for February.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date convertedDate = null;
                try {
                    convertedDate = dateFormat.parse(currentDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(convertedDate);
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                Date lastDayOfMonth = calendar.getTime();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String lastDate = sdf.format(lastDayOfMonth);

                System.out.println("First Day of Month: " + currentDate);
                System.out.println("Last Day of Month: " + lastDate);

                // In the home month the range stays first day to server date (mode 1). Any other
                // month is asked for whole, first to last day, and its first day is listed (mode
                // 2).
                if (currentMonth.equals(SubjectWiseReportActivity.this.monthName)) {
                    downloadAttendanceReport(1, SubjectWiseReportActivity.this.currentDate, serverDate);
                } else {
                    downloadAttendanceReport(2, currentDate, lastDate);
                }

            }
        });

        activitySubjectWiseReportBinding.collapsingToolbarLayout.setTitle(" ");
        activitySubjectWiseReportBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow records whether the app name is showing, so the title is reset only once on
            // leaving the collapsed state and not on every offset change. scrollRange uses -1 to
            // mean "not read yet".
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //Initialize the size of the scroll
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                //Check if the view is collapsed
                if (scrollRange + verticalOffset == 0) {
                    activitySubjectWiseReportBinding.collapsingToolbarLayout.setTitle(getResources().getString(R.string.app_name));
                    isShow = true;
                } else if (isShow) {
                    activitySubjectWiseReportBinding.collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });

    }

    /**
     * Opens a dialog to pick a date and jump the calendar to that month. Because it is not
     * cancelable, it closes only through a search with a date or through the close icon.
     */
    public void fabClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SubjectWiseReportActivity.this);
        final CustomSelectDateXmlBinding customSelectDateXmlBinding;
        customSelectDateXmlBinding = DataBindingUtil.inflate(LayoutInflater.from(SubjectWiseReportActivity.this), R.layout.custom_select_date_xml, null, false);
        builder.setView(customSelectDateXmlBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The field is not focusable, so a tap opens PickDateClass's picker instead of a keyboard.
        // It starts out filled with serverDate in yyyy-MM-dd.
        customSelectDateXmlBinding.startDateEditText.setFocusable(false);
        customSelectDateXmlBinding.startDateEditText.setText(serverDate);
        customSelectDateXmlBinding.startDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickDateClass pickDateClass = new PickDateClass(customSelectDateXmlBinding.startDateEditText, SubjectWiseReportActivity.this);
                pickDateClass.pickDate();
            }
        });

        customSelectDateXmlBinding.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cmMgr.isOnline(SubjectWiseReportActivity.this)) {
                    // A cleared field is rejected and the dialog stays open.
                    if (customSelectDateXmlBinding.startDateEditText.getText().toString().trim().length() == 0) {
                        Toast.makeText(SubjectWiseReportActivity.this, "Please select date", Toast.LENGTH_SHORT).show();
                    } else {
                        alertDialog.dismiss();
                        activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.GONE);

                        // The field text is taken as yyyy-MM-dd, the same as the prefilled
                        // serverDate, and turned into MM/dd/yyyy for new Date(String).
                        String convertDate = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", customSelectDateXmlBinding.startDateEditText.getText().toString());
                        Date firstDayOfCurrentMonth = new Date(convertDate);

                        // gotoDate keeps the picked day in dd/MM/yyyy. Mode 3 uses it both for the
                        // date label and to pick which rows are listed after the response.
                        gotoDate = PickDateClass.convertDate("yyyy-MM-dd", "dd/MM/yyyy", customSelectDateXmlBinding.startDateEditText.getText().toString());

                        // The calendar is moved to the picked date first, so
                        // getFirstDayOfCurrentMonth returns that month's first day.
                        activitySubjectWiseReportBinding.compactcalendarView.setCurrentDate(firstDayOfCurrentMonth);
                        firstDayOfCurrentMonth = activitySubjectWiseReportBinding.compactcalendarView.getFirstDayOfCurrentMonth();
                        String currentDate = (String) DateFormat.format("yyyy-MM-dd", firstDayOfCurrentMonth);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date convertedDate = null;
                        try {
                            convertedDate = dateFormat.parse(currentDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(convertedDate);
                        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                        Date lastDayOfMonth = calendar.getTime();

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String lastDate = sdf.format(lastDayOfMonth);

                        System.out.println("First Day of Month: " + currentDate);
                        System.out.println("Last Day of Month: " + lastDate);

                        String currentMonth = (String) DateFormat.format("MMMM, yyyy", firstDayOfCurrentMonth);
                        // In the home month the dialog falls back to mode 1, so the label and the
                        // listed rows follow serverDate rather than the picked day. Other months
                        // are asked for in full and list the picked day (mode 3).
                        if (currentMonth.equals(monthName)) {
                            downloadAttendanceReport(1, SubjectWiseReportActivity.this.currentDate, serverDate);
                        } else {
                            downloadAttendanceReport(3, currentDate, lastDate);

                        }
                    }
                } else {
                    Toast.makeText(SubjectWiseReportActivity.this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
                }

            }
        });

        customSelectDateXmlBinding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing sends no request and leaves the calendar where it was.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Steps the calendar back one month and asks for it using the same home-month rule as
     * onMonthScroll. The app bar is expanded first so the calendar is in view.
     */
    public void previousClick(View v) {
        activitySubjectWiseReportBinding.appBarLayout.setExpanded(true);
        activitySubjectWiseReportBinding.compactcalendarView.showPreviousMonth();
        Date firstDayOfCurrentMonth = activitySubjectWiseReportBinding.compactcalendarView.getFirstDayOfCurrentMonth();

        String currentDate = (String) DateFormat.format("yyyy-MM-dd", firstDayOfCurrentMonth);

        // Same first-to-last-day calculation as in onMonthScroll: parse the month start, then set
        // DATE to the month's actual maximum.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date convertedDate = null;
        try {
            convertedDate = dateFormat.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(convertedDate);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        Date lastDayOfMonth = calendar.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String lastDate = sdf.format(lastDayOfMonth);

        System.out.println("Last Day of Month: " + lastDate);


        String currentMonth = (String) DateFormat.format("MMMM, yyyy", firstDayOfCurrentMonth);
        // Comparing month labels decides whether the range ends at serverDate (mode 1) or at the
        // month's last day (mode 2).
        if (currentMonth.equals(this.monthName)) {
            downloadAttendanceReport(1, SubjectWiseReportActivity.this.currentDate, serverDate);
        } else {
            downloadAttendanceReport(2, currentDate, lastDate);
        }
    }

    /**
     * Same as previousClick but one month forward; it also hides the day list before the new
     * request.
     */
    public void nextClick(View v) {
        activitySubjectWiseReportBinding.appBarLayout.setExpanded(true);
        activitySubjectWiseReportBinding.compactcalendarView.showNextMonth();
        Date firstDayOfCurrentMonth = activitySubjectWiseReportBinding.compactcalendarView.getFirstDayOfCurrentMonth();
        activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.GONE);
        String currentDate = (String) DateFormat.format("yyyy-MM-dd", firstDayOfCurrentMonth);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date convertedDate = null;
        try {
            convertedDate = dateFormat.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(convertedDate);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        Date lastDayOfMonth = calendar.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String lastDate = sdf.format(lastDayOfMonth);

        System.out.println("Last Day of Month: " + lastDate);


        String currentMonth = (String) DateFormat.format("MMMM, yyyy", firstDayOfCurrentMonth);
        if (currentMonth.equals(this.monthName)) {
            downloadAttendanceReport(1, SubjectWiseReportActivity.this.currentDate, serverDate);
        } else {
            downloadAttendanceReport(2, currentDate, lastDate);
        }
    }

    /**
     * Shows the generic no-records text. downloadAttendanceReport hides it again at the start of
     * each request.
     */
    public void displayMsg() {
        activitySubjectWiseReportBinding.contentScrolling.tvReport.setVisibility(View.VISIBLE);
        activitySubjectWiseReportBinding.contentScrolling.tvReport.setText(getString(R.string.str_no_records));

    }

    /**
     * Asks for the student's subject attendance from currentDate to lastDate (both yyyy-MM-dd) and
     * redraws the calendar and day list from the answer. The what argument chooses the date label
     * and the listed day. 1 is the home month: both come from lastDate, the server date, and the
     * calendar is reset to serverDate. 2 is another month: both come from currentDate, its first
     * day. 3 is a month chosen in the dialog: both come from gotoDate. The parameters shadow the
     * fields of the same names.
     */
    private void downloadAttendanceReport(final int what, final String currentDate, final String lastDate) {
        // The progress dialog shown here is dismissed by the callbacks below, on success, error
        // code, exception and failure alike.
        customProgressBar.showDialog();
        // Old events and messages are cleared before the request, so the previous range's marks do
        // not show while waiting.
        activitySubjectWiseReportBinding.compactcalendarView.removeAllEvents();
        activitySubjectWiseReportBinding.contentScrolling.tvReport.setVisibility(View.GONE);
        activitySubjectWiseReportBinding.contentScrolling.noEventTV.setVisibility(View.GONE);

        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<SubjectWiseReportBean> listCall = webApi.mobileGetStudentAttendanceInfoForSubject(schoolid, branchid, classId, divisionId, yearid, studentid, currentDate, lastDate);

        // This URL is built only for the log line; the request itself is the WebApi call above.
        String url = CommunicationManager.finalUrl + "mobile_GetStudentAttendanceInfoForSubject?schoolid=" + schoolid + "&branchid=" + branchid +
                "&classid=" + classId + "&divisionid=" + divisionId + "&yearid=" + yearid + "&studentid=" + studentid + "&currentDate="
                + currentDate + "&lastDate=" + lastDate;

        Log.e("", "downloadAttendance: " + url);
        if (what == 1) {
            String convertDate = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", lastDate);
            Log.e("", "onResponse: " + convertDate);

            Date shownDay = new Date(convertDate);
            String dayLabel = (String) DateFormat.format("MMMM d, yyyy", shownDay);
            activitySubjectWiseReportBinding.contentScrolling.dateTextView.setText(dayLabel);

            // Mode 1 also moves the calendar back to serverDate, so returning to the home month
            // lands on the server day rather than the first of the month.
            convertDate = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", serverDate);

            shownDay = new Date(convertDate);
            activitySubjectWiseReportBinding.compactcalendarView.setCurrentDate(shownDay);

        } else if (what == 2) {
            String convertDate = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", currentDate);
            Log.e("", "onResponse: " + convertDate);
            Date shownDay = new Date(convertDate);
            String dayLabel = (String) DateFormat.format("MMMM d, yyyy", shownDay);
            activitySubjectWiseReportBinding.contentScrolling.dateTextView.setText(dayLabel);

        } else if (what == 3) {
            String convertDate = PickDateClass.convertDate("dd/MM/yyyy", "MM/dd/yyyy", gotoDate);
            Log.e("", "onResponse: " + convertDate);
            Date shownDay = new Date(convertDate);
            String dayLabel = (String) DateFormat.format("MMMM d, yyyy", shownDay);
            activitySubjectWiseReportBinding.contentScrolling.dateTextView.setText(dayLabel);
        }
        // Retrofit 2 on Android delivers these callbacks on the main thread, so views are updated
        // directly.
        listCall.enqueue(new Callback<SubjectWiseReportBean>() {
            @Override
            public void onResponse(Call<SubjectWiseReportBean> call, Response<SubjectWiseReportBean> response) {
                try {
                    int resCode = response.code();
                    if (resCode == 200) {
                        SubjectWiseReportBean attendanceBean = response.body();
                        // The old list is emptied and then replaced by the response's list.
                        // onDayClick reads the field, so later clicks filter the new rows.
                        tableBeanList.clear();
                        tableBeanList = attendanceBean.getTable();
                        activitySubjectWiseReportBinding.compactcalendarView.removeAllEvents();
                        // An empty table shows the generic no-records text and adds no events.
                        if (tableBeanList.size() > 0) {
                            final List<SubjectWiseReportBean.TableBean> tempTableBeanList = new ArrayList<>();
                            Calendar calendar = Calendar.getInstance();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            try {
                                // listedDate becomes the listed day in dd/MM/yyyy. Parsing and
                                // formatting again only normalizes the text; in mode 3 gotoDate is
                                // already in that format.
                                if (what == 1) {
                                    // Mode 1 lists the server day (lastDate), mode 2 the month's
                                    // first day (currentDate).
                                    String convertDate = PickDateClass.convertDate("yyyy-MM-dd", "dd/MM/yyyy", lastDate);
                                    Date date = sdf.parse(convertDate);
                                    listedDate = (String) DateFormat.format("dd/MM/yyyy", date);
                                    Log.e("", "onDayClick: " + listedDate);
                                } else if (what == 2) {
                                    String convertDate = PickDateClass.convertDate("yyyy-MM-dd", "dd/MM/yyyy", currentDate);
                                    Date date = sdf.parse(convertDate);
                                    listedDate = (String) DateFormat.format("dd/MM/yyyy", date);
                                    Log.e("", "onDayClick: " + listedDate);
                                } else if (what == 3) {
                                    listedDate = gotoDate;
                                }

                                // Server dates are parsed as dd/MM/yyyy and then matched to
                                // listedDate as plain strings, so both must use the same padding.
                                // A zero-padded date never equals an unpadded one.
                                for (SubjectWiseReportBean.TableBean tableBean : tableBeanList) {
                                    String eventDate = tableBean.getAttendanceDate();
                                    // Each row's date becomes a calendar event at local midnight
                                    // of that day. Several rows on one day, one per subject, give
                                    // several events on that day.
                                    Date date = sdf.parse(eventDate);
                                    calendar.setTime(date);
                                    long milliTime = calendar.getTimeInMillis();
                                    // The event text puts the added-on time, status and subject on
                                    // separate lines; every row gets the same color.
                                    Event event = new Event(Color.parseColor("#41b4fa"), milliTime, "AddedOn: " + tableBean.getAddedOn() + "\nStatus: " + tableBean.getAttendanceStatus() + "\nSubject: " + tableBean.getSubjectName());
                                    activitySubjectWiseReportBinding.compactcalendarView.addEvent(event);

                                    if (listedDate.equals(eventDate)) {
                                        SubjectWiseReportBean.TableBean tableBean1 = new SubjectWiseReportBean.TableBean();
                                        tableBean1.setAddedOn(tableBean.getAddedOn());
                                        tableBean1.setAttendanceStatus(tableBean.getAttendanceStatus());
                                        tableBean1.setSubjectName(tableBean.getSubjectName());
                                        tempTableBeanList.add(tableBean1);
                                    }
                                }

                                // Only rows of listedDate reach the list; other rows appear only
                                // as calendar marks until their day is clicked.
                                if (tempTableBeanList.size() > 0) {
                                    activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.VISIBLE);
                                    EventDetailAdapter customEventDetailAdapter = new EventDetailAdapter(SubjectWiseReportActivity.this, tempTableBeanList);
                                    activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setAdapter(customEventDetailAdapter);
                                } else {
                                    activitySubjectWiseReportBinding.contentScrolling.eventRecyclerView.setVisibility(View.GONE);
                                }
                            } catch (ParseException e) {
                                // A row date that fails to parse ends the loop, so later rows get
                                // no event and the day list is not refreshed; the progress dialog
                                // is still dismissed below.
                                e.printStackTrace();
                            }
                        } else {
                            displayMsg();
                        }
                    } else {
                        // Any non-200 code shows the no-records text, and the calendar stays
                        // without events.
                        displayMsg();
                    }
                    customProgressBar.dismissDialog();
                } catch (Exception e) {
                    // Any other exception while reading the body, such as a null table, dismisses
                    // the progress dialog and shows the no-records text.
                    customProgressBar.dismissDialog();
                    e.printStackTrace();
                    displayMsg();
                }

                // This runs after every report response, whatever its code, but not after
                // onFailure. The count is reloaded from SharedValues into the static CountBean
                // field, and zero means there is nothing to clear.
                CountBean.SubjectWiseAbsentee = sharedValues.getIntData(SharedValues.SubjectWiseAbsentee);
                if (CountBean.SubjectWiseAbsentee == 0) {
                    Log.e("", "onResponse: no need to clear notification");
                } else {
                    RetrofitBuilder retrofitBuilder1 = RetrofitBuilder.getInstance();
                    Retrofit retrofit1 = retrofitBuilder1.getRetrofit(CommunicationManager.finalUrl);
                    WebApi webApi1 = retrofit1.create(WebApi.class);
                    // Asks the server to reset the Subject_Wise_Absentee counter for this student.
                    Call<List<ResponseBean>> listCall1 = webApi1.mobileClearNotificationCount(schoolid, studentid, branchid, yearid, "Subject_Wise_Absentee");
                    listCall1.enqueue(new Callback<List<ResponseBean>>() {
                        @Override
                        public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                            int resCode = response.code();
                            List<ResponseBean> responseBeanList = response.body();
                            Log.e("", "onResponse code: " + resCode);
                            if (resCode == 200) {
                                // The first bean's message is only logged. Only a 200 reply sets
                                // the count to zero in memory and in SharedValues, so if clearing
                                // fails it is tried again after the next report response.
                                String message = responseBeanList.get(0).getMessage();
                                Log.e("", "response message: " + message);
                                CountBean.SubjectWiseAbsentee = 0;
                                sharedValues.saveIntData(SharedValues.SubjectWiseAbsentee, CountBean.SubjectWiseAbsentee);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                            // On failure the stored count stays as it was.
                            Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<SubjectWiseReportBean> call, Throwable t) {
                // On network failure no events are added and the no-records text is shown; no
                // notification clearing is tried.
                customProgressBar.dismissDialog();
                displayMsg();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide animations on leaving. overridePendingTransition takes effect because
        // super.onBackPressed has just finished the activity.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Shows one row for each attendance entry of the listed day. A new adapter with a new list is
     * made on each day click or response instead of updating this one.
     */
    public class EventDetailAdapter extends RecyclerView.Adapter<EventDetailAdapter.MyViewHolder> {
        /**
         * The Activity is used only to get a LayoutInflater for the rows.
         */
        private Activity context;
        List<SubjectWiseReportBean.TableBean> tableBeanList;

        private EventDetailAdapter(Activity context, List<SubjectWiseReportBean.TableBean> tableBeanList) {
            this.tableBeanList = tableBeanList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final CustomSubjectWiseXmlBinding itemBinding;
            itemBinding = CustomSubjectWiseXmlBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MyViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            SubjectWiseReportBean.TableBean tableBean = tableBeanList.get(position);
            holder.bind(tableBean);
        }

        @Override
        public int getItemCount() {
            return tableBeanList.size();
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so a holder is only reused
            // at the same position.
            return position;
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CustomSubjectWiseXmlBinding itemBinding;

            private MyViewHolder(CustomSubjectWiseXmlBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;

            }

            /**
             * executePendingBindings applies the bean to the views at once instead of on the next
             * frame, so a reused row is not drawn with the previous bean's values.
             */
            public void bind(SubjectWiseReportBean.TableBean tableBean) {
                itemBinding.setSubjectWiseReportBean(tableBean);
                itemBinding.executePendingBindings();
            }
        }
    }
}
