/*
 * Shows a student's fee details: onCreate fills the data-binding model with zero placeholders,
 * then, when online, starts two Retrofit requests, a silent fee-schedule fetch and the list of
 * fees paid. The paid-fees response writes the collected, pending and total amounts into
 * feesBinding and feeds a list of payment rows into a RecyclerView through MyAdapter. The schedule
 * response appends into feesScheduleBeanList, the same list instance FeesScheduleAdapter shows
 * inside scheduleDialog. paymentSchedule either shows that dialog from the cached list or, when
 * the list is empty, fetches again in the visible mode, which opens the dialog once a response
 * arrives.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sydabex.sanskar.pyramidtutorials.databinding.ActivityFeesBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomShowFeesBinding;

import databinding.FeesBinding;

import java.util.ArrayList;
import java.util.List;

import models.FeesBean;
import models.FeesScheduleBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class FeesActivity extends AppCompatActivity {


    ActivityFeesBinding activityFeesBinding;
    FeesBinding feesBinding;
    CustomProgressBar customProgressBar;
    SharedValues sharedValues;
    /**
     * Shared with FeesScheduleAdapter; getFeesSchedule only appends to it, and its size decides in
     * paymentSchedule whether to show the cached schedule or fetch again.
     */
    List<FeesScheduleBean> feesScheduleBeanList;

    /**
     * Built once in onCreate and reused; paymentSchedule and mode-1 schedule responses show it,
     * and only the close icon dismisses it.
     */
    Dialog scheduleDialog;
    FeesScheduleAdapter feesScheduleAdapter;
    ListView paymentListView;

    CommunicationManager communicationManager;
    ImageView closeImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityFeesBinding = DataBindingUtil.setContentView(this, R.layout.activity_fees);

        // Amounts start as "0" so the screen has text before the fees response replaces them.
        feesBinding = new FeesBinding();
        feesBinding.setFeesDetails("Fees Details");
        feesBinding.setSummaryDetails("Summary Details");
        feesBinding.setViewPaymentSchedule("View Payment Schedule");
        feesBinding.setCollectedAmt("Collected Amount: 0");
        feesBinding.setPendingAmt("Pending Amount: 0");
        feesBinding.setTotalAmt("Total Amount: 0");
        activityFeesBinding.setFeesBinding(feesBinding);

        customProgressBar = CustomProgressBar.getInstance(FeesActivity.this);
        sharedValues = SharedValues.getInstance(FeesActivity.this);

        activityFeesBinding.feesRecyclerView.setLayoutManager(new LinearLayoutManager(FeesActivity.this));
        CommunicationManager communicationManager =  new CommunicationManager(FeesActivity.this);
        // The requests run only when online; the dialog and adapter below are still built either
        // way, so paymentSchedule can retry later.
        if (communicationManager.isOnline(FeesActivity.this))
        {
            // Mode 2 shows no progress dialog, no toast and no schedule dialog; it only preloads
            // the schedule so the button becomes visible.
            getFeesSchedule(2);
            getFeesListParent();
        }
        else
        {
            communicationManager.noNetwork();
        }

        // The callbacks of the requests above use this list and the adapter built below; Retrofit
        // delivers Android callbacks on the main thread, so they run only after onCreate has
        // returned and these are assigned.
        feesScheduleBeanList = new ArrayList<>();
        scheduleDialog = new Dialog(FeesActivity.this);
        scheduleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside taps are ignored and closeImageView is the way out.
        scheduleDialog.setCancelable(false);
        scheduleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        scheduleDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        scheduleDialog.setContentView(R.layout.dialog_fees_schedule);
         paymentListView = (ListView) scheduleDialog.findViewById(R.id.paymentListView);
         closeImageView = (ImageView) scheduleDialog.findViewById(R.id.closeImageView);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scheduleDialog.dismiss();
            }
        });
        // The adapter holds the same list object as feesScheduleBeanList, so addAll plus
        // notifyDataSetChanged in the schedule callback refresh the dialog; getView inflates its
        // own row layout rather than the passed resource.
        feesScheduleAdapter = new FeesScheduleAdapter(this,
                android.R.layout.simple_list_item_2, feesScheduleBeanList);
        paymentListView.setAdapter(feesScheduleAdapter);
    }

    /**
     * With a cached schedule the dialog opens at once; with an empty list it calls
     * getFeesSchedule(1), whose response opens the dialog even if nothing was found.
     */
    public void paymentSchedule(View view)
    {
        if(feesScheduleBeanList.size() > 0)
        {
            scheduleDialog.show();
        }
        else
        {
            getFeesSchedule(1);
        }
    }



    public void getFeesListParent(){
        customProgressBar.showDialog();
        RetrofitBuilder retrofitBuilder= RetrofitBuilder.getInstance();
        Retrofit retrofit= retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi= retrofit.create(WebApi.class);
        // The school and student ids come from SharedValues.
        Call<List<FeesBean>> listCall = webApi.mobileFeesListParent(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.studentId));

        listCall.enqueue(new Callback<List<FeesBean>>() {
            @Override
            public void onResponse(Call<List<FeesBean>> call, Response<List<FeesBean>> response) {

                try {
                    int resCode=response.code();
                    List<FeesBean>  feesBeanList =response.body();
                    Log.e("","onResponse code: "+resCode);

                    // Only code 200 reads the body; any other code shows a toast, and a null body
                    // on 200 throws into the catch below.
                    if (resCode == 200 ) {
                        if(feesBeanList.size() > 0)
                        {
                            // The summary amounts are taken from the first element only.
                            String totalFeesAmount = feesBeanList.get(0).getTotalFeesAmount();
                            String totalFeesReceiveAmount = feesBeanList.get(0).getTotalFeesReceiveAmount();
                            String pendingFeesAmount = feesBeanList.get(0).getPendingFeesAmount();

                            feesBinding.setCollectedAmt("Collected Amount: "+totalFeesReceiveAmount);
                            feesBinding.setPendingAmt("Pending Amount: "+pendingFeesAmount);
                            feesBinding.setTotalAmt("Total Amount: "+totalFeesAmount);

                            // The loop keeps the lst of the last element, so with three beans the
                            // third bean's rows are shown; a null or empty last list sets no
                            // adapter.
                            List<FeesBean.LstBean> lstBeanList = null;
                            for(FeesBean feesBean : feesBeanList)
                            {
                                 lstBeanList = feesBean.getLst();
                            }

                            if(lstBeanList != null && lstBeanList.size() > 0)
                            {
                                MyAdapter myAdapter = new MyAdapter(FeesActivity.this,lstBeanList);
                                activityFeesBinding.feesRecyclerView.setAdapter(myAdapter);
                            }
                        }
                        else {
                             Toast.makeText(FeesActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(FeesActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                    }
                    // Dismissed on every path, including the catch, so the progress dialog never
                    // stays up after a response.
                    customProgressBar.dismissDialog();
                } catch (Exception e) {
                    customProgressBar.dismissDialog();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<List<FeesBean>> call, Throwable t) {
                // A network failure only hides the progress dialog and logs; nothing is shown to
                // the user.
                customProgressBar.dismissDialog();
                Log.e("failed", "yes "+t.getMessage() +" === "+t.toString());
            }
        });
    }

    /**
     * what == 1 is the user-triggered mode with progress dialog, toasts and the schedule dialog;
     * any other value runs silently.
     */
    public void getFeesSchedule(int what){

        if(what == 1) {
            customProgressBar.showDialog();
        }

        RetrofitBuilder retrofitBuilder= RetrofitBuilder.getInstance();
        Retrofit retrofit= retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi= retrofit.create(WebApi.class);

        String schoolId = sharedValues.getData(SharedValues.schoolId);
        String studId = sharedValues.getData(SharedValues.studentId);
        String classId = sharedValues.getData(SharedValues.classId);


            // This request also sends the class id stored in SharedValues.
            Call<List<FeesScheduleBean>> listCall = webApi.mobileFeeSchedule(schoolId, studId,classId);

        listCall.enqueue(new Callback<List<FeesScheduleBean>>() {
            @Override
            public void onResponse(Call<List<FeesScheduleBean>> call, Response<List<FeesScheduleBean>> response) {

                int resCode=response.code();
                List<FeesScheduleBean>  scheduleBeanList =response.body();
                Log.e("","onResponse code: "+resCode);

                if (resCode == 200 ) {
                    // A non-empty result is appended, not replaced; paymentSchedule refetches only
                    // while the list is empty, which keeps rows from being added twice through it.
                    if(scheduleBeanList.size() > 0) {
                        // The schedule button becomes visible only here, when at least one
                        // installment arrived.
                        activityFeesBinding.paymentScheduleButton.setVisibility(View.VISIBLE);
                        feesScheduleBeanList.addAll(scheduleBeanList);
                        feesScheduleAdapter.notifyDataSetChanged();
                    }
                    else{
                        if(what == 1) {
                            Toast.makeText(FeesActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                        }
                        Log.e("","onResponse: "+"Record not found");
                    }
                }
                else {

                    if(what == 1) {
                        Toast.makeText(FeesActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                    Log.e("","onResponse: "+"Record not found");
                }

                // In mode 1 the dialog opens after any response, so an empty or failed result
                // shows an empty list beside the toast.
                if(what == 1) {
                    customProgressBar.dismissDialog();

                    scheduleDialog.show();
                }


            }

            @Override
            public void onFailure(Call<List<FeesScheduleBean>> call, Throwable t) {

                // On failure the dialog is not opened; only mode 1 has a progress dialog to hide.
                if(what == 1) {
                    customProgressBar.dismissDialog();
                }

                Log.e("failed", "yes "+t.getMessage() +" === "+t.toString());
            }
        });
    }

    /**
     * Binds each paid-fee row through the CustomShowFeesBinding layout, alternating row
     * backgrounds.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {


        private Context context;

        private List<FeesBean.LstBean> lstBeanList = null;


        public MyAdapter(Context context, List<FeesBean.LstBean> lstBeanList) {
            this.context = context;
            this.lstBeanList = lstBeanList ;
            // Reassigns the activity's sharedValues field, which the fetch methods read.
            sharedValues=SharedValues.getInstance(context);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CustomShowFeesBinding customShowFeesBinding = CustomShowFeesBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            return new MyViewHolder(customShowFeesBinding);
        }


        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            FeesBean.LstBean bean = lstBeanList.get(position) ;
            holder.bind(bean);
            // Even positions get white, odd positions light grey, so position 0 is white and
            // position 1 grey.
            if(position%2==0) {
                holder.customShowFeesBinding.tableLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.customShowFeesBinding.tableLayout.setBackgroundColor(Color.parseColor("#F6F6F6"));
            }

        }

        @Override
        public int getItemCount() {
            return lstBeanList.size();
        }

        /**
         * Ids are the positions themselves, so a row's id changes if rows shift.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position makes every row its own view type, so RecyclerView never reuses
         * one row's holder for another position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CustomShowFeesBinding customShowFeesBinding;
            public MyViewHolder(CustomShowFeesBinding customShowFeesBinding) {
                super(customShowFeesBinding.getRoot());
                this.customShowFeesBinding=customShowFeesBinding;
            }

            public void bind(FeesBean.LstBean bean) {

                // Cheque rows show the cheque number and date layouts, Cash and Online hide them;
                // any other text, matched ignoring case, leaves their visibility as it was.
                if(bean.getPaymentModeText().equalsIgnoreCase("Cash")) {
                    customShowFeesBinding.chequeNoLayout.setVisibility(View.GONE);
                    customShowFeesBinding.chequeDateLayout.setVisibility(View.GONE);
                } else if(bean.getPaymentModeText().equalsIgnoreCase("Cheque"))
                {
                    customShowFeesBinding.chequeNoLayout.setVisibility(View.VISIBLE);
                    customShowFeesBinding.chequeDateLayout.setVisibility(View.VISIBLE);
                } else if(bean.getPaymentModeText().equalsIgnoreCase("Online"))
                {
                    customShowFeesBinding.chequeNoLayout.setVisibility(View.GONE);
                    customShowFeesBinding.chequeDateLayout.setVisibility(View.GONE);
                }
                customShowFeesBinding.setFeesBean(bean);
                // Applies the bound bean immediately so the row is measured with its data rather
                // than on the next frame.
                customShowFeesBinding.executePendingBindings();
            }
        }
    }

    /**
     * Renders each installment of the payment schedule as number, due date and amount in the
     * dialog's ListView.
     */
    private class FeesScheduleAdapter extends ArrayAdapter<FeesScheduleBean>
    {
        Context context;
        List<FeesScheduleBean> feesScheduleBeanList;
        public FeesScheduleAdapter(@NonNull Context context, @LayoutRes int resource,
                                   @NonNull List<FeesScheduleBean> objects) {
            super(context, resource, objects);
            this.context = context;
            this.feesScheduleBeanList = objects;
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            FeesScheduleAdapter.ViewHolder holder = null;
            LayoutInflater mInflater = getLayoutInflater();

            // Inflates a row only when there is no recycled view and caches its three TextViews in
            // the tag, so recycled rows skip the findViewById lookups.
            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.custom_fees_schedule, null);
                holder = new FeesScheduleAdapter.ViewHolder();
                holder.installmentTextView = (TextView) convertView.findViewById(R.id.installmentTextView);
                holder.lastDateTextView = (TextView) convertView.findViewById(R.id.lastDateTextView);
                holder.amountTextView = (TextView) convertView.findViewById(R.id.amountTextView);


                convertView.setTag(holder);
            } else {
                holder = (FeesScheduleAdapter.ViewHolder) convertView.getTag();
            }

            holder.installmentTextView.setText(feesScheduleBeanList.get(position).getInstallmentNo());
            holder.lastDateTextView.setText(feesScheduleBeanList.get(position).getDueDate());
            holder.amountTextView.setText(feesScheduleBeanList.get(position).getAmount());

            return convertView;
        }

        public class ViewHolder {
            TextView installmentTextView;
            TextView lastDateTextView;
            TextView amountTextView;
        }
    }

    /**
     * Plays the slide animations on leaving, applied after the activity finishes.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

    }
}
