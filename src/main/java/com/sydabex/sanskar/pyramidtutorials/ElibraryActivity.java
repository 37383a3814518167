/*
 * Lists the subjects for the stored school and branch and, on a tap, opens ViewLibraryActivity
 * with the tapped subject's id. onCreate first builds the helpers, the list and its click listener
 * through bindUiElements, then fetches with getSubjects only when online. A successful response
 * fills two parallel structures kept at matching positions: subjectBeanList holds the beans and
 * subjectAdapter holds their names. The click listener relies on that match to map a row back to
 * its bean. The progress dialog is shown before the request and dismissed in both callbacks.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import models.ElibrarySubjectBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * E-library tile: the school's subjects; a tap opens the documents of that subject.
 */
public class ElibraryActivity extends AppCompatActivity implements ICommonUtilities {
    SharedValues sharedValues;
    CommunicationManager communicationManager;
    CustomProgressBar customProgressBar;
    ListView subjectListView;
    /**
     * Beans in the same order as the names in subjectAdapter; the click listener indexes it by row
     * position, so both must always be appended together.
     */
    List<ElibrarySubjectBean> subjectBeanList;
    /**
     * Holds only the subject names; it starts empty and grows as getSubjects adds names.
     */
    ArrayAdapter<String> subjectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elibrary);
        // Must run before the online check, because communicationManager is created inside
        // bindUiElements.
        bindUiElements();

        if (communicationManager.isOnline(this)) {
            getSubjects();
        } else {
            // Offline, no request is made and the list stays empty.
            communicationManager.noNetwork();
        }
    }

    @Override
    public void bindUiElements() {
        sharedValues = SharedValues.getInstance(this);
        communicationManager = new CommunicationManager(this);
        customProgressBar = CustomProgressBar.getInstance(this);
        subjectBeanList = new ArrayList<>();
        // Backed by a new mutable ArrayList so that later add calls can grow it; an adapter built
        // from a fixed array could not be added to.
        subjectAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        subjectListView = (ListView) findViewById(R.id.subjectListView);
        subjectListView.setAdapter(subjectAdapter);
        subjectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes subjectBeanList directly, e.g. tapping the second row
                // sends subjectBeanList.get(1)'s subject id.
                startActivity(new Intent(ElibraryActivity.this, ViewLibraryActivity.class)
                        .putExtra("subjectid", subjectBeanList.get(position).getSubjectid()));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    /**
     * Asks the server for the subjects of the stored school and branch ids and fills the list when
     * they arrive.
     */
    private void getSubjects() {
        customProgressBar.showDialog();
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ElibrarySubjectBean>> listCall = webApi.mobileGetElibrarySubjects(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.branchId));
        listCall.enqueue(new Callback<List<ElibrarySubjectBean>>() {
            @Override
            public void onResponse(Call<List<ElibrarySubjectBean>> call, Response<List<ElibrarySubjectBean>> response) {
                // Dismissed first so the dialog closes whatever the outcome.
                customProgressBar.dismissDialog();
                List<ElibrarySubjectBean> beanList = response.body();
                // Only a 200 with at least one subject fills the list; an empty list or any other
                // code shows the toast instead.
                if (response.code() == 200 && beanList.size() > 0) {
                    subjectBeanList.addAll(beanList);
                    // With three subjects, indexes 0 to 2 of subjectBeanList and of the adapter
                    // end up describing the same subjects.
                    for (ElibrarySubjectBean bean : beanList) {
                        subjectAdapter.add(bean.getSubjectname());
                    }
                } else {
                    Toast.makeText(ElibraryActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ElibrarySubjectBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                // A network failure shows the same toast as an empty result, so the user cannot
                // tell the two apart.
                Toast.makeText(ElibraryActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide animation for the return to the previous screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
