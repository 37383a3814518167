/*
 * Shows a student's loan applications as a list fetched from the server, and lets each row open
 * that loan for editing or list its documents. onCreate inflates the layout, and bindUI then
 * builds the helpers and an empty list that the activity and MyAdapter share, fetching only when
 * online. getLoanList enqueues a request keyed by the stored student id, and its callback refills
 * the shared list in place before notifying the adapter. Taps on a row start further requests: the
 * card fetches full loan details and hands them to one of two editing screens, while the document
 * icon fills a dialog backed by DocumentListAdapter. A progress dialog is shown before each
 * request and dismissed in both of its callbacks.
 */
package com.sydabex.sanskar.pyramidtutorials;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sydabex.sanskar.pyramidtutorials.databinding.ActivityViewEducationLoanBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomDocumentListBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomLoanListBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomShowDocumentListBinding;

import java.util.ArrayList;
import java.util.List;

import models.LoanDetailsBean;
import models.LoanDocumentBean;
import models.LoanListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class ViewLoanActivity extends AppCompatActivity {
	ActivityViewEducationLoanBinding activityViewEducationLoanBinding;
	SharedValues sharedValues;
	CustomProgressBar customProgressBar;
	CommunicationManager communicationManager;
	/**
	 * The same list instance is handed to MyAdapter, so it must be changed in place with clear and
	 * addAll; assigning a new list here would leave the adapter showing the old one.
	 */
	List<LoanListBean> loanListBeanList;
	MyAdapter myAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView both sets the layout and returns the binding, and bindUI must run after
		// it because it reads the binding's recyclerView.
		activityViewEducationLoanBinding = DataBindingUtil.setContentView(ViewLoanActivity.this, R.layout.activity_view_education_loan);
		bindUI();
	}

	private void bindUI() {
		sharedValues = SharedValues.getInstance(ViewLoanActivity.this);
		customProgressBar = CustomProgressBar.getInstance(ViewLoanActivity.this);
		communicationManager = new CommunicationManager(ViewLoanActivity.this);
		loanListBeanList = new ArrayList<>();
		activityViewEducationLoanBinding.recyclerView.setLayoutManager(new LinearLayoutManager(ViewLoanActivity.this));
		// The adapter is attached before any fetch, so the RecyclerView shows an empty list until
		// the response arrives.
		myAdapter = new MyAdapter(ViewLoanActivity.this, loanListBeanList);
		activityViewEducationLoanBinding.recyclerView.setAdapter(myAdapter);
		// When offline no request is made and the list stays empty.
		if (communicationManager.isOnline(ViewLoanActivity.this)) {
			getLoanList();
		} else {
			communicationManager.noNetwork();
		}
	}

	private void getLoanList() {
		customProgressBar.showDialog();
		RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
		Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
		WebApi webApi = retrofit.create(WebApi.class);
		// The loan list is looked up by the student id held in SharedValues.
		final Call<List<LoanListBean>> listCall = webApi.mobileLoanListByStudentId(sharedValues.getData(SharedValues.studentId));
		// enqueue runs the request in the background; on Android, Retrofit delivers these
		// callbacks on the main thread, so the list and adapter can be touched directly inside
		// them.
		listCall.enqueue(new Callback<List<LoanListBean>>() {
			@Override
			public void onResponse(Call<List<LoanListBean>> call, Response<List<LoanListBean>> response) {
				customProgressBar.dismissDialog();
				int resCode = response.code();
				List<LoanListBean> responseList = response.body();
				Log.e("", "onResponse code: " + resCode);
				// Only status 200 counts as success; any other code, such as 404 or 500, gets the
				// same toast as an empty result.
				if (resCode == 200) {
					// An empty body leaves whatever the list already held and only shows the
					// toast.
					if (responseList.size() > 0) {
						loanListBeanList.clear();
						loanListBeanList.addAll(responseList);
						myAdapter.notifyDataSetChanged();
					} else Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
				} else Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onFailure(Call<List<LoanListBean>> call, Throwable t) {
				customProgressBar.dismissDialog();
				// A network or parse failure is logged and shown as no records.
				Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
				Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
			}
		});


	}


	/**
	 * super.onBackPressed finishes the activity, and the slide animations are then applied to that
	 * exit.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}

	/**
	 * Binds loan rows from the list shared with the activity and uses the activity's progress bar
	 * and SharedValues for the requests started by row taps.
	 */
	public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
		private List<LoanListBean> loanListBeanList;
		private Context context;

		public MyAdapter(Context context, List<LoanListBean> loanListBeanList) {
			this.context = context;
			this.loanListBeanList = loanListBeanList;

		}

		public class MyViewHolder extends RecyclerView.ViewHolder {
			CustomLoanListBinding customLoanListBinding;

			public MyViewHolder(CustomLoanListBinding customLoanListBinding) {
				super(customLoanListBinding.getRoot());
				this.customLoanListBinding = customLoanListBinding;
			}

			public void bind(LoanListBean loanListBean) {
				customLoanListBinding.setLoanListBean(loanListBean);
				// executePendingBindings pushes the bean into the views at once, so a recycled row
				// does not briefly show the previous loan.
				customLoanListBinding.executePendingBindings();
			}
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// attachToParent is false because the RecyclerView adds the row view itself.
			CustomLoanListBinding customLoanListBinding = CustomLoanListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new MyViewHolder(customLoanListBinding);
		}

		@Override
		public void onBindViewHolder(MyViewHolder holder, int position) {
			// Declared final so both click listeners below capture the bean of this position.
			final LoanListBean loanListBean = loanListBeanList.get(position);
			holder.bind(loanListBean);

			// A new listener is set on every bind and replaces the old one, so a reused holder
			// always acts on its current loan.
			holder.customLoanListBinding.cardView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					customProgressBar.showDialog();
					RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
					Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
					WebApi webApi = retrofit.create(WebApi.class);
					// Details are requested by both the student id and this row's loan id.
					final Call<List<LoanDetailsBean>> listCall = webApi.mobileGetLoanByLoanId(sharedValues.getData(SharedValues.studentId), loanListBean.getLoanid());
					listCall.enqueue(new Callback<List<LoanDetailsBean>>() {
						@Override
						public void onResponse(Call<List<LoanDetailsBean>> call, Response<List<LoanDetailsBean>> response) {
							customProgressBar.dismissDialog();
							int resCode = response.code();
							List<LoanDetailsBean> loanDetailsBeanList = response.body();
							Log.e("", "onResponse code: " + resCode);
							if (resCode == 200) {
								// Only the first element of a non-empty body is used; its fields
								// are copied one by one into a new bean that travels as an intent
								// extra.
								if (loanDetailsBeanList.size() > 0) {
									LoanDetailsBean loanDetailsBean = new LoanDetailsBean();
									loanDetailsBean.setLoanid(loanDetailsBeanList.get(0).getLoanid());
									loanDetailsBean.setStudentid(loanDetailsBeanList.get(0).getStudentid());
									loanDetailsBean.setLoantypeid(loanDetailsBeanList.get(0).getLoantypeid());
									loanDetailsBean.setSchooltypeid(loanDetailsBeanList.get(0).getSchooltypeid());
									loanDetailsBean.setFullname(loanDetailsBeanList.get(0).getFullname());
									loanDetailsBean.setFathername(loanDetailsBeanList.get(0).getFathername());
									loanDetailsBean.setMothername(loanDetailsBeanList.get(0).getMothername());
									loanDetailsBean.setParentaddress(loanDetailsBeanList.get(0).getParentaddress());
									loanDetailsBean.setParentemailid(loanDetailsBeanList.get(0).getParentemailid());
									loanDetailsBean.setParentmobile(loanDetailsBeanList.get(0).getParentmobile());
									loanDetailsBean.setSchoolid(loanDetailsBeanList.get(0).getSchoolid());
									loanDetailsBean.setSchoolname(loanDetailsBeanList.get(0).getSchoolname());
									loanDetailsBean.setSchoolemailid(loanDetailsBeanList.get(0).getSchoolemailid());
									loanDetailsBean.setSchoolmobileno(loanDetailsBeanList.get(0).getSchoolmobileno());
									loanDetailsBean.setSchooladdress(loanDetailsBeanList.get(0).getSchooladdress());
									loanDetailsBean.setLoanamount(loanDetailsBeanList.get(0).getLoanamount());
									loanDetailsBean.setLoanpurpose(loanDetailsBeanList.get(0).getLoanpurpose());
									loanDetailsBean.setBankname(loanDetailsBeanList.get(0).getBankname());
									loanDetailsBean.setIFSCcode(loanDetailsBeanList.get(0).getIFSCcode());
									loanDetailsBean.setAccountno(loanDetailsBeanList.get(0).getAccountno());
									loanDetailsBean.setLoanstatus(loanDetailsBeanList.get(0).getLoanstatus());
									loanDetailsBean.setDisbursedamount(loanDetailsBeanList.get(0).getDisbursedamount());

									// Loan type id 1 opens EducationLoanActivity with from set to
									// 1; any other id, for example 3, opens OtherLoanActivity with
									// from set to 2; both get key "update".
									if (loanListBean.getLoantypeid() == 1) {
										startActivity(new Intent(context, EducationLoanActivity.class).putExtra("key", "update")
												.putExtra("MyClass", loanDetailsBean).putExtra("from", 1));
										overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
										// finish removes this list from the back stack once the
										// editing screen is started.
										finish();
									} else {
										startActivity(new Intent(context, OtherLoanActivity.class).putExtra("key", "update")
												.putExtra("MyClass", loanDetailsBean).putExtra("from", 2));
										overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
										finish();
									}

								} else
									Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
							} else
								Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();

						}

						// Unlike the list fetch, a failed detail request only dismisses the dialog
						// and logs, with no toast.
						@Override
						public void onFailure(Call<List<LoanDetailsBean>> call, Throwable t) {
							customProgressBar.dismissDialog();
							Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
						}
					});

				}
			});

			holder.customLoanListBinding.viewDocumentImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					customProgressBar.showDialog();
					RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
					Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
					WebApi webApi = retrofit.create(WebApi.class);
					// Documents are requested by loan id alone.
					final Call<List<LoanDocumentBean>> listCall = webApi.mobileLoanDocsByLoanid(loanListBean.getLoanid());
					listCall.enqueue(new Callback<List<LoanDocumentBean>>() {
						@Override
						public void onResponse(Call<List<LoanDocumentBean>> call, Response<List<LoanDocumentBean>> response) {
							customProgressBar.dismissDialog();
							int resCode = response.code();
							List<LoanDocumentBean> loanDocumentBeanList = response.body();
							Log.e("", "onResponse code: " + resCode);
							if (resCode == 200) {
								if (loanDocumentBeanList.size() > 0) {
									AlertDialog.Builder documentListBuilder = new AlertDialog.Builder(ViewLoanActivity.this);
									// Inflated with no parent because the dialog hosts the view.
									CustomDocumentListBinding customDocumentListBinding = DataBindingUtil.inflate(LayoutInflater.from(ViewLoanActivity.this), R.layout.custom_document_list, null, false);
									documentListBuilder.setView(customDocumentListBinding.getRoot());
									final AlertDialog documentListDialog = documentListBuilder.create();
									// Not cancelable, so Back or a tap outside does not close it;
									// the close icon set up below is the way out.
									documentListDialog.setCancelable(false);
									// The dialog is shown before its RecyclerView is wired up;
									// rows appear once the adapter is set just after.
									documentListDialog.show();
									customDocumentListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(ViewLoanActivity.this));
									// setHasFixedSize tells the RecyclerView that changes in its
									// contents do not change its own size.
									customDocumentListBinding.recyclerView.setHasFixedSize(true);
									DocumentListAdapter documentListAdapter = new DocumentListAdapter(ViewLoanActivity.this, loanDocumentBeanList);
									customDocumentListBinding.recyclerView.setAdapter(documentListAdapter);
									documentListAdapter.notifyDataSetChanged();

									// Only dismisses the dialog; nothing is refreshed in the loan
									// list.
									customDocumentListBinding.closeImageView.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											documentListDialog.dismiss();
										}
									});

								} else
									Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
							} else
								Toast.makeText(ViewLoanActivity.this, "Record not found", Toast.LENGTH_SHORT).show();

						}

						@Override
						public void onFailure(Call<List<LoanDocumentBean>> call, Throwable t) {
							customProgressBar.dismissDialog();
							Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
						}
					});
				}
			});

		}

		/**
		 * Ids equal positions, so the same loan gets a different id if its position changes.
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each position is its own view type, so a holder is only reused for the same position;
		 * onCreateViewHolder ignores viewType and inflates the same row layout for all of them.
		 */
		@Override
		public int getItemViewType(int position) {
			return position;
		}

		/**
		 * Only calls the superclass.
		 */
		@Override
		public void setHasStableIds(boolean hasStableIds) {
			super.setHasStableIds(hasStableIds);
		}

		@Override
		public int getItemCount() {
			// Reads the shared list each time, so the count follows the clear and addAll done in
			// getLoanList.
			return loanListBeanList.size();
		}

	}

	/**
	 * Shows the documents of one loan inside the dialog, using the response body as its list; rows
	 * only display data and take no clicks.
	 */
	public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.MyViewHolder> {
		private List<LoanDocumentBean> loanDocumentBeanList;
		private Context context;

		public DocumentListAdapter(Context context, List<LoanDocumentBean> loanDocumentBeanList) {
			this.context = context;
			this.loanDocumentBeanList = loanDocumentBeanList;

		}

		public class MyViewHolder extends RecyclerView.ViewHolder {
			CustomShowDocumentListBinding customShowDocumentListBinding;

			public MyViewHolder(CustomShowDocumentListBinding customShowDocumentListBinding) {
				super(customShowDocumentListBinding.getRoot());
				this.customShowDocumentListBinding = customShowDocumentListBinding;
			}

			public void bind(LoanDocumentBean loanDocumentBean) {
				customShowDocumentListBinding.setLoanDocumentBean(loanDocumentBean);
				customShowDocumentListBinding.executePendingBindings();
			}
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			CustomShowDocumentListBinding customShowDocumentListBinding = CustomShowDocumentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new MyViewHolder(customShowDocumentListBinding);
		}

		@Override
		public void onBindViewHolder(MyViewHolder holder, int position) {
			// The bean is bound with no listeners, so tapping a document row does nothing.
			final LoanDocumentBean loanDocumentBean = loanDocumentBeanList.get(position);
			holder.bind(loanDocumentBean);


		}

		/**
		 * As in MyAdapter, ids equal positions.
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each position again has its own view type, though every type inflates the same layout.
		 */
		@Override
		public int getItemViewType(int position) {
			return position;
		}

		@Override
		public void setHasStableIds(boolean hasStableIds) {
			super.setHasStableIds(hasStableIds);
		}

		@Override
		public int getItemCount() {
			// The list comes straight from the response and was checked to be non-empty before
			// this adapter was built.
			return loanDocumentBeanList.size();
		}

	}
}
