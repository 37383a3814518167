package com.sydabex.sanskar.pyramidtutorials;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sydabex.sanskar.pyramidtutorials.databinding.ActivityTestBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomTestMarkBinding;

import java.util.List;

import models.TestMarkBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Shows the stored student's test marks, loaded once when the screen is created.
 */
public class TestActivity extends AppCompatActivity {
    ActivityTestBinding activityTestBinding;
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityTestBinding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        communicationManager = new CommunicationManager(this);
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = CustomProgressBar.getInstance(this);
        activityTestBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // When offline, the notice is shown but the screen stays open with an empty list.
        if (communicationManager.isOnline(this)) {
            getTestMark();
        } else {
            communicationManager.noNetwork();
        }
    }
    /**
     * Fetches the marks and installs a new adapter for each non-empty successful reply.
     */
    private void getTestMark() {
        customProgressBar.showDialog();
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        // Arguments go in the order school, year, student, branch; this differs from the group
        // details call.
        Call<List<TestMarkBean>> listCall = webApi.mobileGetTestMarksForStudents(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.yearId),
                sharedValues.getData(SharedValues.studentId),
                sharedValues.getData(SharedValues.branchId));
        listCall.enqueue(new Callback<List<TestMarkBean>>() {
            @Override
            public void onResponse(Call<List<TestMarkBean>> call, Response<List<TestMarkBean>> response) {
                if (response.code() == 200) {
                    List<TestMarkBean> testMarkBeanList = response.body();
                    // An empty reply sets no adapter, so the list stays blank and only the toast
                    // appears.
                    if (testMarkBeanList.size() > 0) {
                        TestMarkAdapter testMarkAdapter = new TestMarkAdapter(TestActivity.this, testMarkBeanList);
                        activityTestBinding.recyclerView.setAdapter(testMarkAdapter);
                        testMarkAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(TestActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(TestActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
                // Every response path dismisses the dialog here; onFailure dismisses it on its
                // own.
                customProgressBar.dismissDialog();
            }
            @Override
            public void onFailure(Call<List<TestMarkBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(TestActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
    /**
     * Adapter over the list passed at construction; nothing here changes that list.
     */
    public class TestMarkAdapter extends RecyclerView.Adapter<TestMarkAdapter.MyViewHolder> {
        private List<TestMarkBean> testMarkBeanList;
        private Activity context;

        private TestMarkAdapter(Activity context, List<TestMarkBean> testMarkBeanList) {
            this.testMarkBeanList = testMarkBeanList;
            this.context = context;
        }
        /**
         * One view type per position, so holders are only reused for the same row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CustomTestMarkBinding itemBinding = CustomTestMarkBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MyViewHolder(itemBinding);
        }
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            TestMarkBean testMarkBean = testMarkBeanList.get(position);
            holder.bind(testMarkBean);
        }
        @Override
        public int getItemCount() {
            return testMarkBeanList.size();
        }
        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }
        public class MyViewHolder extends RecyclerView.ViewHolder {
            CustomTestMarkBinding itemBinding;

            private MyViewHolder(CustomTestMarkBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }

            /**
             * executePendingBindings applies the bean immediately, so the row shows its values now
             * instead of on the next frame.
             */
            public void bind(TestMarkBean item) {
                itemBinding.setTestMarkBean(item);
                itemBinding.executePendingBindings();
            }
        }
    }
}
