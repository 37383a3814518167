package com.sydabex.sanskar.pyramidtutorials;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import models.StudentAlertBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomAlertDialog;
import support.CustomListAlertAdapter;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Alert tab: the student's alerts, reloaded on "Alert_Refresh" and on pull-to-refresh.
 */
public class AlertFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    ListView lv_alert;
    TextView tvNoRecords;
    SwipeRefreshLayout swipeRefreshLayout;
    List<StudentAlertBean.TableBean> studentAlertBeanList;
    CustomListAlertAdapter customListAlertAdapter;
    SharedValues sharedValues;
    CommunicationManager communicationManager;
    CustomProgressBar customProgressBar;
    MyReceiver myReceiver;
    private BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sessionClear();
        }
    };

    public static AlertFragment newInstance(String param1, String param2) {
        AlertFragment fragment = new AlertFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public AlertFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_alert, container, false);
        init(convertView);
        return convertView;
    }

    private void init(View convertView) {
        sharedValues = SharedValues.getInstance(getActivity());
        customProgressBar = CustomProgressBar.getInstance(getActivity());
        communicationManager = new CommunicationManager(getActivity());
        lv_alert = (ListView) convertView.findViewById(R.id.lv_alert);
        tvNoRecords = (TextView) convertView.findViewById(R.id.tvNoRecords);
        swipeRefreshLayout = (SwipeRefreshLayout) convertView.findViewById(R.id.swipeRefreshLayout);
        studentAlertBeanList = new ArrayList<>();
        customListAlertAdapter = new CustomListAlertAdapter(getActivity(), R.layout.list_row_alert, studentAlertBeanList);
        lv_alert.setAdapter(customListAlertAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                refresh();
            }
        });
    }

    public void refresh() {
        if (communicationManager.isOnline(getActivity())) {
            getAlerts();
        } else {
            Toast.makeText(getActivity(), getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
        }
    }

    private void getAlerts() {
        customProgressBar.showDialog();
        RetrofitBuilder rb = RetrofitBuilder.getInstance();
        Retrofit retrofit = rb.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<StudentAlertBean> call = webApi.mobileGetStudentAlerts(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.studentId), sharedValues.getData(SharedValues.branchId),
                sharedValues.getData(SharedValues.yearId));
        call.enqueue(new Callback<StudentAlertBean>() {
            @Override
            public void onResponse(Call<StudentAlertBean> call, Response<StudentAlertBean> response) {
                customProgressBar.dismissDialog();
                studentAlertBeanList.clear();
                if (response.code() == 200 && response.body() != null && response.body().getTable().size() > 0) {
                    studentAlertBeanList.addAll(response.body().getTable());
                    tvNoRecords.setVisibility(View.GONE);
                } else {
                    tvNoRecords.setVisibility(View.VISIBLE);
                }
                customListAlertAdapter.notifyDataSetChanged();
                clearAlertCount();
            }

            @Override
            public void onFailure(Call<StudentAlertBean> call, Throwable t) {
                customProgressBar.dismissDialog();
                tvNoRecords.setVisibility(View.VISIBLE);
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    private void clearAlertCount() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
        Intent broadcastIntent = new Intent("fragment_Refresh");
        broadcastIntent.putExtra("frag_Count", "clear_alert");
        broadcastIntent.putExtra("alert_position", 2);
        lbm.sendBroadcast(broadcastIntent);
    }

    private void sessionClear() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity());
        customAlertDialog.showDialog("Your account is deactivated.Kindly contact to administrator.");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(sessionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        myReceiver = new MyReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myReceiver,
                new IntentFilter("Alert_Refresh"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(sessionReceiver,
                new IntentFilter("sessionClear"));
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
