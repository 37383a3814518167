package com.sydabex.sanskar.pyramidtutorials;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.sydabex.sanskar.pyramidtutorials.databinding.ActivityEducationLoanBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomDocumentBinding;
import com.sydabex.sanskar.pyramidtutorials.databinding.CustomDocumentPickBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import databinding.EducationLoanBinding;

import models.LoanDetailsBean;
import models.LoanDocumentBean;
import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * Education loan form: a new application (key "insert") or an existing one (key "update", bean in "MyClass"),
 * then its documents.
 */
public class EducationLoanActivity extends AppCompatActivity {
    static final int PICK_FILE = 1;
    int loanTypeId = 1;
    String title = "Education Loan";
    String[] purposes = {"Tuition fees", "Admission fees", "Books and uniform", "Hostel fees"};

    EducationLoanBinding educationLoanBinding;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;
    CommunicationManager communicationManager;
    LoanDetailsBean loanDetailsBean;
    Toolbar toolbar;
    Spinner spinnerLoanType;
    Button submitButton, buttonok;
    CustomDocumentPickBinding customDocumentPickBinding;
    AlertDialog documentPickDialog;
    List<LoanDocumentBean> documentBeanList;
    String fileName = "";
    Uri fileUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedValues = SharedValues.getInstance(this);
        customProgressBar = CustomProgressBar.getInstance(this);
        communicationManager = new CommunicationManager(this);
        educationLoanBinding = new EducationLoanBinding();
        setLabels();
        setLayout();
        toolbar.setTitle(educationLoanBinding.getTitle());
        spinnerLoanType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, purposes));

        if ("update".equals(getIntent().getStringExtra("key"))) {
            loanDetailsBean = (LoanDetailsBean) getIntent().getSerializableExtra("MyClass");
            fillFromLoan();
        } else {
            loanDetailsBean = new LoanDetailsBean();
            educationLoanBinding.setStudName(sharedValues.getData(SharedValues.studentName));
            educationLoanBinding.setFatherName(sharedValues.getData(SharedValues.fatherName));
            educationLoanBinding.setMotherName(sharedValues.getData(SharedValues.motherName));
            educationLoanBinding.setParentMobile(sharedValues.getData(SharedValues.mobileNumber));
            educationLoanBinding.setSchoolName(sharedValues.getData(SharedValues.schoolName));
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (communicationManager.isOnline(EducationLoanActivity.this)) {
                    if (isValid()) {
                        saveLoan();
                    }
                } else {
                    communicationManager.noNetwork();
                }
            }
        });
        buttonok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loanDetailsBean.getLoanid() == 0) {
                    Toast.makeText(EducationLoanActivity.this, "Please submit the loan application first", Toast.LENGTH_SHORT).show();
                } else {
                    showDocumentPick();
                }
            }
        });
    }

    protected void setLayout() {
        ActivityEducationLoanBinding activityEducationLoanBinding = DataBindingUtil.setContentView(this, R.layout.activity_education_loan);
        activityEducationLoanBinding.setEducationLoanBinding(educationLoanBinding);
        toolbar = activityEducationLoanBinding.toolbar;
        spinnerLoanType = activityEducationLoanBinding.spinnerLoanType;
        submitButton = activityEducationLoanBinding.submitButton;
        buttonok = activityEducationLoanBinding.buttonok;
    }

    private void setLabels() {
        educationLoanBinding.setTitle(title);
        educationLoanBinding.setLoanAmountText("Loan Amount");
        educationLoanBinding.setPurposeOfLoanText("Purpose of Loan");
        educationLoanBinding.setStudNameText("Student Name");
        educationLoanBinding.setFatherNameText("Father Name");
        educationLoanBinding.setMotherNameText("Mother Name");
        educationLoanBinding.setParentEmailIdText("Parent Email Id");
        educationLoanBinding.setParentMobileNoText("Parent Mobile No");
        educationLoanBinding.setAddressText("Address");
        educationLoanBinding.setSchoolNameText("School Name");
        educationLoanBinding.setSchoolNameEmailIdText("School Email Id");
        educationLoanBinding.setSchoolMobileNoText("School Mobile No");
        educationLoanBinding.setSchoolAddressText("School Address");
        educationLoanBinding.setBankNameText("Bank Name");
        educationLoanBinding.setIfscCodeText("IFSC Code");
        educationLoanBinding.setAccountNoText("Account No");
        educationLoanBinding.setDocumentText("Upload Documents");
        educationLoanBinding.setPanCard("PAN Card");
        educationLoanBinding.setAadharCard("Aadhar Card");
        educationLoanBinding.setThreeMonth("Salary slip (3 months)");
        educationLoanBinding.setSixMonth("Bank statement (6 months)");
        educationLoanBinding.setDateOfJoin("Date of joining letter");
    }

    private void fillFromLoan() {
        educationLoanBinding.setLoanAmount(loanDetailsBean.getLoanamount());
        educationLoanBinding.setStudName(loanDetailsBean.getFullname());
        educationLoanBinding.setFatherName(loanDetailsBean.getFathername());
        educationLoanBinding.setMotherName(loanDetailsBean.getMothername());
        educationLoanBinding.setParentEmailId(loanDetailsBean.getParentemailid());
        educationLoanBinding.setParentMobile(loanDetailsBean.getParentmobile());
        educationLoanBinding.setAddress(loanDetailsBean.getParentaddress());
        educationLoanBinding.setSchoolName(loanDetailsBean.getSchoolname());
        educationLoanBinding.setSchoolNameEmailId(loanDetailsBean.getSchoolemailid());
        educationLoanBinding.setSchoolMobileNo(loanDetailsBean.getSchoolmobileno());
        educationLoanBinding.setSchoolAddress(loanDetailsBean.getSchooladdress());
        educationLoanBinding.setBankName(loanDetailsBean.getBankname());
        educationLoanBinding.setIfscCode(loanDetailsBean.getIFSCcode());
        educationLoanBinding.setAccountNo(loanDetailsBean.getAccountno());
        spinnerLoanType.setSelection(Math.max(Arrays.asList(purposes).indexOf(loanDetailsBean.getLoanpurpose()), 0));
    }

    private boolean isValid() {
        String[][] required = {
                {educationLoanBinding.getLoanAmount(), educationLoanBinding.getLoanAmountText()},
                {educationLoanBinding.getStudName(), educationLoanBinding.getStudNameText()},
                {educationLoanBinding.getFatherName(), educationLoanBinding.getFatherNameText()},
                {educationLoanBinding.getMotherName(), educationLoanBinding.getMotherNameText()},
                {educationLoanBinding.getParentMobile(), educationLoanBinding.getParentMobileNoText()},
                {educationLoanBinding.getAddress(), educationLoanBinding.getAddressText()},
                {educationLoanBinding.getSchoolName(), educationLoanBinding.getSchoolNameText()},
                {educationLoanBinding.getBankName(), educationLoanBinding.getBankNameText()},
                {educationLoanBinding.getIfscCode(), educationLoanBinding.getIfscCodeText()},
                {educationLoanBinding.getAccountNo(), educationLoanBinding.getAccountNoText()}};
        for (String[] field : required) {
            if (field[0] == null || field[0].trim().length() == 0) {
                Toast.makeText(this, "Please enter " + field[1], Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private void saveLoan() {
        educationLoanBinding.setPurposeOfLoan(spinnerLoanType.getSelectedItem().toString());
        loanDetailsBean.setStudentid(Integer.parseInt(sharedValues.getData(SharedValues.studentId)));
        loanDetailsBean.setSchoolid(Integer.parseInt(sharedValues.getData(SharedValues.schoolId)));
        loanDetailsBean.setLoantypeid(loanTypeId);
        loanDetailsBean.setLoanamount(educationLoanBinding.getLoanAmount().trim());
        loanDetailsBean.setLoanpurpose(educationLoanBinding.getPurposeOfLoan());
        loanDetailsBean.setFullname(educationLoanBinding.getStudName().trim());
        loanDetailsBean.setFathername(educationLoanBinding.getFatherName().trim());
        loanDetailsBean.setMothername(educationLoanBinding.getMotherName().trim());
        loanDetailsBean.setParentemailid(educationLoanBinding.getParentEmailId());
        loanDetailsBean.setParentmobile(educationLoanBinding.getParentMobile().trim());
        loanDetailsBean.setParentaddress(educationLoanBinding.getAddress().trim());
        loanDetailsBean.setSchoolname(educationLoanBinding.getSchoolName().trim());
        loanDetailsBean.setSchoolemailid(educationLoanBinding.getSchoolNameEmailId());
        loanDetailsBean.setSchoolmobileno(educationLoanBinding.getSchoolMobileNo());
        loanDetailsBean.setSchooladdress(educationLoanBinding.getSchoolAddress());
        loanDetailsBean.setBankname(educationLoanBinding.getBankName().trim());
        loanDetailsBean.setIFSCcode(educationLoanBinding.getIfscCode().trim());
        loanDetailsBean.setAccountno(educationLoanBinding.getAccountNo().trim());

        customProgressBar.showDialog();
        RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
        Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ResponseBean>> listCall = webApi.mobileSaveLoan(loanDetailsBean);
        listCall.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                customProgressBar.dismissDialog();
                if (response.code() == 200 && response.body().size() > 0) {
                    ResponseBean responseBean = response.body().get(0);
                    if ("success".equalsIgnoreCase(responseBean.getMessage())) {
                        loanDetailsBean.setLoanid(responseBean.getLoanid());
                        Toast.makeText(EducationLoanActivity.this, "Loan application saved. Loan id: " + responseBean.getLoanid(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EducationLoanActivity.this, responseBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(EducationLoanActivity.this, "Loan application not saved", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                Toast.makeText(EducationLoanActivity.this, "Loan application not saved", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDocumentPick() {
        AlertDialog.Builder documentPickBuilder = new AlertDialog.Builder(this);
        customDocumentPickBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_document_pick, null, false);
        customDocumentPickBinding.setEducationLoanBinding(educationLoanBinding);
        documentPickBuilder.setView(customDocumentPickBinding.getRoot());
        documentPickDialog = documentPickBuilder.create();
        documentPickDialog.setCancelable(false);
        documentPickDialog.show();

        fileName = "";
        documentBeanList = new ArrayList<>();
        for (String docname : new String[]{educationLoanBinding.getPanCard(), educationLoanBinding.getAadharCard(),
                educationLoanBinding.getThreeMonth(), educationLoanBinding.getSixMonth(), educationLoanBinding.getDateOfJoin()}) {
            LoanDocumentBean loanDocumentBean = new LoanDocumentBean();
            loanDocumentBean.setDocname(docname);
            documentBeanList.add(loanDocumentBean);
        }
        customDocumentPickBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        customDocumentPickBinding.recyclerView.setAdapter(new DocumentAdapter());

        customDocumentPickBinding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                documentPickDialog.dismiss();
            }
        });
        customDocumentPickBinding.chooseFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_FILE);
            }
        });
        customDocumentPickBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDocument();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            fileUri = data.getData();
            fileName = fileUri.getLastPathSegment();
            Cursor cursor = getContentResolver().query(fileUri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
                cursor.close();
            }
            customDocumentPickBinding.fileNameTextView.setText(fileName);
        }
    }

    private void submitDocument() {
        LoanDocumentBean selectedBean = null;
        for (LoanDocumentBean loanDocumentBean : documentBeanList) {
            if (loanDocumentBean.isSelected()) {
                selectedBean = loanDocumentBean;
            }
        }
        if (selectedBean == null) {
            Toast.makeText(this, "Please select the document", Toast.LENGTH_SHORT).show();
        } else if (fileName.length() == 0) {
            Toast.makeText(this, "Please choose a file", Toast.LENGTH_SHORT).show();
        } else if (communicationManager.isOnline(this)) {
            selectedBean.setLoanid(loanDetailsBean.getLoanid());
            selectedBean.setFilename(fileName);
            try {
                selectedBean.setFiledata(communicationManager.encodeFile(fileUri));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to read the file", Toast.LENGTH_SHORT).show();
                return;
            }
            customProgressBar.showDialog();
            RetrofitBuilder retrofitBuilder = RetrofitBuilder.getInstance();
            Retrofit retrofit = retrofitBuilder.getRetrofit(CommunicationManager.finalUrl);
            WebApi webApi = retrofit.create(WebApi.class);
            Call<List<ResponseBean>> listCall = webApi.mobileSaveLoanDocument(selectedBean);
            listCall.enqueue(new Callback<List<ResponseBean>>() {
                @Override
                public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                    customProgressBar.dismissDialog();
                    if (response.code() == 200 && response.body().size() > 0 && "success".equalsIgnoreCase(response.body().get(0).getMessage())) {
                        Toast.makeText(EducationLoanActivity.this, "Document uploaded", Toast.LENGTH_SHORT).show();
                        documentPickDialog.dismiss();
                    } else {
                        Toast.makeText(EducationLoanActivity.this, "Document not uploaded", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                    customProgressBar.dismissDialog();
                    Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                    Toast.makeText(EducationLoanActivity.this, "Document not uploaded", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            communicationManager.noNetwork();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Rows of the document dialog: one radio button per document kind, only one selected.
     */
    public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CustomDocumentBinding customDocumentBinding;

            public MyViewHolder(CustomDocumentBinding customDocumentBinding) {
                super(customDocumentBinding.getRoot());
                this.customDocumentBinding = customDocumentBinding;
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(CustomDocumentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final LoanDocumentBean loanDocumentBean = documentBeanList.get(position);
            holder.customDocumentBinding.setLoanDocumentBean(loanDocumentBean);
            holder.customDocumentBinding.executePendingBindings();
            holder.customDocumentBinding.documentRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (LoanDocumentBean bean : documentBeanList) {
                        bean.setSelected(bean == loanDocumentBean);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return documentBeanList.size();
        }
    }
}
