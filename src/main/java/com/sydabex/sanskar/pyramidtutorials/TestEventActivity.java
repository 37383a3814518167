package com.sydabex.sanskar.pyramidtutorials;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydabex.sanskar.pyramidtutorials.databinding.CustomTestMarkBinding;

import java.util.ArrayList;
import java.util.List;

import models.TestMarkBean;

/**
 * Shows a fixed list of 20 placeholder marks built locally, without any network call.
 */
public class TestEventActivity extends AppCompatActivity {
    List<TestMarkBean> testMarkBeanList;
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_event);
        mRecyclerView = (RecyclerView) findViewById(R.id.collapsing_toolbar_recycler_view);
        // populateData must run before the adapter is built, because the adapter keeps the list
        // reference it receives.
        setUpRecyclerView();
        populateData();
        TestMarkAdapter recyclerAdapter = new TestMarkAdapter(this, testMarkBeanList);
        mRecyclerView.setAdapter(recyclerAdapter);

    }
    private void setUpRecyclerView() {
        // The list is never changed after setup, so a fixed size skips re-measuring the recycler
        // view.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //this is to provide the divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    private void populateData() {
        testMarkBeanList = new ArrayList<>();
        // Twenty entries named "Item #0" to "Item #19"; only the subject name is set.
        for (int i = 0; i < 20; i++) {
            TestMarkBean testMarkBean =new TestMarkBean();
            testMarkBean.setSubjectname("Item #" + i);
            testMarkBeanList.add(testMarkBean);
        }
    }

    /**
     * Uses the same row binding as the test marks adapter, with one view type per position.
     */
    public class TestMarkAdapter extends RecyclerView.Adapter<TestMarkAdapter.MyViewHolder> {
        private List<TestMarkBean> testMarkBeanList;
        private Activity context;

        private TestMarkAdapter(Activity context, List<TestMarkBean> testMarkBeanList) {
            this.testMarkBeanList = testMarkBeanList;
            this.context = context;
        }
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
             * Applies the bean immediately so the row is correct before it is drawn.
             */
            public void bind(TestMarkBean item) {
                itemBinding.setTestMarkBean(item);
                itemBinding.executePendingBindings();
            }
        }
    }
}
