/*
 * Keeps an activity_other_loan view tree and an EducationLoanBinding model in step, both ways.
 * Model values reach the EditTexts and label TextViews inside executeBindings. User edits go back
 * through one InverseBindingListener per EditText, each of which calls the matching model setter.
 * Pending work is tracked in the mDirtyFlags bit mask: setEducationLoanBinding,
 * onChangeEducationLoanBinding and invalidateAll set bits, and executeBindings takes and clears
 * the mask under the object's lock, then reads and writes only what the set bits select. Instances
 * come from bind or inflate, which check the root tag, map 35 view slots and end with
 * invalidateAll, so the first pass fills every view and attaches the text watchers.
 */
package com.sydabex.sanskar.pyramidtutorials.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;

import databinding.EducationLoanBinding;

/**
 * Holds one final field per view slot plus the current model. The public fields are the editable
 * views and those with ids. The private mboundView fields are label TextViews that only
 * executeBindings writes.
 */
public class ActivityOtherLoanBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no nested binding layouts, so mapBindings creates no child
     * bindings and hasPendingBindings only needs to check this object's own mask.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slots in
     * the bindings array, so mapBindings can place them after the tagged slots 0 to 30.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Slots 31 to 34 follow the tagged slots, which is why mapBindings is asked for 35 slots.
        // The constructor reads these views but never clears their tags.
        sViewsWithIds.put(R.id.toolbar, 31);
        sViewsWithIds.put(R.id.scrollView, 32);
        sViewsWithIds.put(R.id.spinnerLoanType, 33);
        sViewsWithIds.put(R.id.submitButton, 34);
    }
    // views
    @NonNull
    public final EditText accountNoEditText;
    @NonNull
    public final EditText bankNameEditText;
    /**
     * Shows the model's documentText. It is refreshed together with the other labels, and nothing
     * here attaches click handling to it.
     */
    @NonNull
    public final Button buttonok;
    @NonNull
    public final EditText editTextAddress;
    @NonNull
    public final EditText emailIdEditText;
    @NonNull
    public final EditText fatherNameEditText;
    @NonNull
    public final EditText ifscCodeEditText;
    @NonNull
    public final EditText loanAmountEditText;
    /**
     * Read-only label fed from loanAmountText. It is separate from loanAmountEditText, which holds
     * the editable loanAmount value.
     */
    @NonNull
    public final TextView loanAmountTextView;
    /**
     * LinearLayout taken from slot 0. It is kept so that its binding tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The private TextViews are named after their slot numbers. Each shows one of the model's
     * ...Text strings and is written only in the 0x8001 block of executeBindings.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final EditText mobileNoEditText;
    @NonNull
    public final EditText motherNameEditText;
    @NonNull
    public final EditText schoolAddressEditText;
    @NonNull
    public final EditText schoolEmailEditText;
    @NonNull
    public final EditText schoolMobileNoEditText;
    @NonNull
    public final EditText schoolNameEditText;
    /**
     * Found by id rather than by tag, so it has no binding expression and executeBindings never
     * touches it.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * Nothing in this class reads or writes the spinner. It is only exposed to callers.
     */
    @NonNull
    public final Spinner spinnerLoanType;
    @NonNull
    public final EditText studentNameEditText;
    /**
     * Unlike buttonok, submitButton is found by id and gets no text from the model.
     */
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView textViewAddress;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private EducationLoanBinding mEducationLoanBinding;
    // listeners
    private android.databinding.InverseBindingListener accountNoEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when accountNoEditText's text changes, once executeBindings has attached this
        // listener under the 0x8000 bit. It reads the current text as a String and passes it to
        // setAccountNo. With no model set, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.accountNo
            //         is educationLoanBinding.setAccountNo((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountNoEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            // The model was first copied into a final local, so a concurrent
            // setEducationLoanBinding cannot change it to null between this test and the setter
            // call.
            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setAccountNo((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                // If this setter reports a change with fieldId 1, onChangeEducationLoanBinding
                // sets 0x4000 and the next pass writes getAccountNo back into this same EditText.
                educationLoanBinding.setAccountNo(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same shape as the account-number listener, but it reads bankNameEditText and stores the text
     * through setBankName.
     */
    private android.databinding.InverseBindingListener bankNameEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.bankName
            //         is educationLoanBinding.setBankName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bankNameEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setBankName((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                educationLoanBinding.setBankName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Forwards editTextAddress to setAddress. The separate textViewAddress label is fed from
     * addressText and is not touched by this path.
     */
    private android.databinding.InverseBindingListener editTextAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.address
            //         is educationLoanBinding.setAddress((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextAddress);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;


            // educationLoanBinding != null
            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            if (educationLoanBindingJavaLangObjectNull) {




                // A cleared field passes an empty string rather than skipping the call. Only a
                // null model skips it.
                educationLoanBinding.setAddress(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The view is named emailIdEditText, but its text goes to setParentEmailId, the same property
     * executeBindings reads back into it.
     */
    private android.databinding.InverseBindingListener emailIdEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.parentEmailId
            //         is educationLoanBinding.setParentEmailId((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailIdEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setParentEmailId((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                educationLoanBinding.setParentEmailId(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Forwards fatherNameEditText to setFatherName. The label above it, mboundView6, shows
     * fatherNameText and is not affected.
     */
    private android.databinding.InverseBindingListener fatherNameEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.fatherName
            //         is educationLoanBinding.setFatherName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(fatherNameEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setFatherName((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                educationLoanBinding.setFatherName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Forwards ifscCodeEditText to setIfscCode as the raw text; no case change or length check
     * happens here.
     */
    private android.databinding.InverseBindingListener ifscCodeEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.ifscCode
            //         is educationLoanBinding.setIfscCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ifscCodeEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setIfscCode((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                educationLoanBinding.setIfscCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Passes the loan amount as a String with no numeric parsing, so any typed characters reach
     * setLoanAmount unchanged.
     */
    private android.databinding.InverseBindingListener loanAmountEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.loanAmount
            //         is educationLoanBinding.setLoanAmount((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loanAmountEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setLoanAmount((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                educationLoanBinding.setLoanAmount(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Forwards mobileNoEditText to setParentMobile. The matching label, mboundView12, shows
     * parentMobileNoText.
     */
    private android.databinding.InverseBindingListener mobileNoEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.parentMobile
            //         is educationLoanBinding.setParentMobile((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mobileNoEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setParentMobile((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                educationLoanBinding.setParentMobile(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Forwards motherNameEditText to setMotherName, with the same null-model skip as the other
     * listeners.
     */
    private android.databinding.InverseBindingListener motherNameEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.motherName
            //         is educationLoanBinding.setMotherName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(motherNameEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setMotherName((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                educationLoanBinding.setMotherName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Forwards schoolAddressEditText to setSchoolAddress. Its label, mboundView22, is fed from
     * schoolAddressText.
     */
    private android.databinding.InverseBindingListener schoolAddressEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.schoolAddress
            //         is educationLoanBinding.setSchoolAddress((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(schoolAddressEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setSchoolAddress((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                educationLoanBinding.setSchoolAddress(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The view is named schoolEmailEditText, but it writes through setSchoolNameEmailId, the
     * property read back into it.
     */
    private android.databinding.InverseBindingListener schoolEmailEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.schoolNameEmailId
            //         is educationLoanBinding.setSchoolNameEmailId((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(schoolEmailEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setSchoolNameEmailId((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                educationLoanBinding.setSchoolNameEmailId(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Forwards schoolMobileNoEditText to setSchoolMobileNo as plain text.
     */
    private android.databinding.InverseBindingListener schoolMobileNoEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.schoolMobileNo
            //         is educationLoanBinding.setSchoolMobileNo((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(schoolMobileNoEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setSchoolMobileNo((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                educationLoanBinding.setSchoolMobileNo(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Forwards schoolNameEditText to setSchoolName. Its label, mboundView16, shows schoolNameText.
     */
    private android.databinding.InverseBindingListener schoolNameEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.schoolName
            //         is educationLoanBinding.setSchoolName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(schoolNameEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setSchoolName((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                educationLoanBinding.setSchoolName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Forwards studentNameEditText to setStudName, the property that executeBindings reads back
     * under mask 0x8005.
     */
    private android.databinding.InverseBindingListener studentNameEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of educationLoanBinding.studName
            //         is educationLoanBinding.setStudName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(studentNameEditText);
            // localize variables for thread safety
            // educationLoanBinding != null
            boolean educationLoanBindingJavaLangObjectNull = false;
            // educationLoanBinding
            final EducationLoanBinding educationLoanBinding = mEducationLoanBinding;



            educationLoanBindingJavaLangObjectNull = (educationLoanBinding) != (null);
            // educationLoanBinding.setStudName((java.lang.String) callbackArg_0)
            if (educationLoanBindingJavaLangObjectNull) {


                educationLoanBinding.setStudName(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * Used by bind. mapBindings walks the tree under root and fills a 35-slot array: tagged views
     * go to the index in their tag, and id-only views go to the slots listed in sViewsWithIds.
     */
    public ActivityOtherLoanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the base constructor is the count of observable fields. It matches the
     * single local field id 0 that updateRegistration and onFieldChange use for the model.
     */
    private ActivityOtherLoanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // Each cast depends on the slot numbering of the layout; an index that points at the wrong
        // view gives a ClassCastException or binds the wrong widget. Each setTag(null) clears the
        // tag that mapBindings used to find the view.
        this.accountNoEditText = (EditText) bindings[29];
        this.accountNoEditText.setTag(null);
        this.bankNameEditText = (EditText) bindings[25];
        this.bankNameEditText.setTag(null);
        this.buttonok = (Button) bindings[30];
        this.buttonok.setTag(null);
        this.editTextAddress = (EditText) bindings[15];
        this.editTextAddress.setTag(null);
        this.emailIdEditText = (EditText) bindings[11];
        this.emailIdEditText.setTag(null);
        this.fatherNameEditText = (EditText) bindings[7];
        this.fatherNameEditText.setTag(null);
        this.ifscCodeEditText = (EditText) bindings[27];
        this.ifscCodeEditText.setTag(null);
        this.loanAmountEditText = (EditText) bindings[2];
        this.loanAmountEditText.setTag(null);
        this.loanAmountTextView = (TextView) bindings[1];
        this.loanAmountTextView.setTag(null);
        // Slot 0 holds a LinearLayout. Unlike slots 31 to 34, it has a binding tag, so its tag is
        // cleared as well.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mobileNoEditText = (EditText) bindings[13];
        this.mobileNoEditText.setTag(null);
        this.motherNameEditText = (EditText) bindings[9];
        this.motherNameEditText.setTag(null);
        this.schoolAddressEditText = (EditText) bindings[23];
        this.schoolAddressEditText.setTag(null);
        this.schoolEmailEditText = (EditText) bindings[19];
        this.schoolEmailEditText.setTag(null);
        this.schoolMobileNoEditText = (EditText) bindings[21];
        this.schoolMobileNoEditText.setTag(null);
        this.schoolNameEditText = (EditText) bindings[17];
        this.schoolNameEditText.setTag(null);
        // The id-only views in slots 31 to 34 are read without setTag(null), because mapBindings
        // found them by id and there is no binding tag to clear.
        this.scrollView = (ScrollView) bindings[32];
        this.spinnerLoanType = (Spinner) bindings[33];
        this.studentNameEditText = (EditText) bindings[5];
        this.studentNameEditText.setTag(null);
        this.submitButton = (Button) bindings[34];
        this.textViewAddress = (TextView) bindings[14];
        this.textViewAddress.setTag(null);
        this.toolbar = (Toolbar) bindings[31];
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Must come after every view field is assigned, because the pass it schedules writes to
        // all of them. It also replaces the all-ones starting value of mDirtyFlags with 0x8000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters and change callbacks on other threads while
        // executeBindings swaps the mask out.
        synchronized(this) {
                // Assigns rather than ORs. 0x8000 alone is enough because every mask tested in
                // executeBindings includes it; for example, 0x8000 & 0x9001 = 0x8000, which is
                // non-zero. So all getters run, all texts are set and all watchers are reattached.
                mDirtyFlags = 0x8000L;
        }
        // Schedules the pass instead of running it here, so repeated calls before the pass runs
        // lead to a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set. Once executeBindings clears the mask
            // this returns false until a setter, a field change or invalidateAll sets a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id accepted. setEducationLoanBinding announces the same id
        // through notifyPropertyChanged.
        if (6 == variableId) {
            // The cast throws ClassCastException if the object given for id 6 is not an
            // EducationLoanBinding. A null passes the cast and clears the model.
            setEducationLoanBinding((EducationLoanBinding) variable);
        }
        else {
            // Returning false tells the caller that no variable with that id exists in this
            // layout; the binding is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setEducationLoanBinding(@Nullable EducationLoanBinding EducationLoanBinding) {
        // Runs before the field is stored. It removes the change listener from the previous model
        // under local field id 0 and adds one to the new model, so later property changes reach
        // onFieldChange. Passing null only removes the listener.
        updateRegistration(0, EducationLoanBinding);
        this.mEducationLoanBinding = EducationLoanBinding;
        synchronized(this) {
            // Bit 0x1 is in every read and write mask, so the next pass refreshes all fields and
            // labels from the new model. With a null model every getter is skipped and each view
            // is given null text.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding object learn that the variable with id 6 changed.
        notifyPropertyChanged(6);
        // Schedules a pass without going through invalidateAll. The 0x8000 bit stays clear, so a
        // model swap does not reattach the text watchers.
        super.requestRebind();
    }
    @Nullable
    public EducationLoanBinding getEducationLoanBinding() {
        return mEducationLoanBinding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable. Any other id falls through to false,
        // which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEducationLoanBinding((EducationLoanBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEducationLoanBinding(EducationLoanBinding EducationLoanBinding, int fieldId) {
        // fieldId 0 sets 0x1, the same bit as swapping the model, so every getter is reread in the
        // next pass. Returning true here and in each branch below makes the base class request
        // that pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // fieldId 14 marks loanAmount with 0x2, so the next pass reads getLoanAmount and
            // writes loanAmountEditText under mask 0x8003.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // fieldId 26 marks studName with 0x4, which refreshes studentNameEditText under mask
            // 0x8005.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // fieldId 7 marks fatherName with 0x8, which refreshes fatherNameEditText under mask
            // 0x8009.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // fieldId 17 marks motherName with 0x10, which refreshes motherNameEditText under mask
            // 0x8011.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // fieldId 18 marks parentEmailId with 0x20, which refreshes emailIdEditText under mask
            // 0x8021.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // fieldId 19 marks parentMobile with 0x40, which refreshes mobileNoEditText under mask
            // 0x8041.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // fieldId 2 marks address with 0x80, which refreshes editTextAddress under mask
            // 0x8081. textViewAddress follows only 0x8001.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // fieldId 24 marks schoolName with 0x100, which refreshes schoolNameEditText under
            // mask 0x8101.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // fieldId 25 marks schoolNameEmailId with 0x200, which refreshes schoolEmailEditText
            // under mask 0x8201.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // fieldId 23 marks schoolMobileNo with 0x400, which refreshes schoolMobileNoEditText
            // under mask 0x8401.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // fieldId 22 marks schoolAddress with 0x800, which refreshes schoolAddressEditText
            // under mask 0x8801.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // fieldId 3 marks bankName with 0x1000, which refreshes bankNameEditText under mask
            // 0x9001.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // fieldId 13 marks ifscCode with 0x2000, which refreshes ifscCodeEditText under mask
            // 0xA001.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // fieldId 1 marks accountNo with 0x4000, the highest property bit, which refreshes
            // accountNoEditText under mask 0xC001.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Any other fieldId marks nothing. No branch covers the ...Text label getters, so labels
        // change only on a model swap, on fieldId 0 or after invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes mDirtyFlags under the lock. A change that arrives during the pass sets
        // a fresh bit for the next pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null and stays null when its bit is clear or the model is null. Each
        // local is written to a view only under the same mask it was read under, so an unread null
        // never reaches a view.
        java.lang.String educationLoanBindingParentMobileNoText = null;
        java.lang.String educationLoanBindingMotherNameText = null;
        java.lang.String educationLoanBindingStudName = null;
        java.lang.String educationLoanBindingParentMobile = null;
        java.lang.String educationLoanBindingAddressText = null;
        java.lang.String educationLoanBindingStudNameText = null;
        java.lang.String educationLoanBindingLoanAmount = null;
        java.lang.String educationLoanBindingParentEmailId = null;
        java.lang.String educationLoanBindingSchoolNameEmailId = null;
        java.lang.String educationLoanBindingFatherNameText = null;
        java.lang.String educationLoanBindingSchoolNameEmailIdText = null;
        java.lang.String educationLoanBindingPurposeOfLoanText = null;
        java.lang.String educationLoanBindingAccountNoText = null;
        java.lang.String educationLoanBindingAddress = null;
        java.lang.String educationLoanBindingBankName = null;
        java.lang.String educationLoanBindingSchoolAddressText = null;
        java.lang.String educationLoanBindingSchoolNameText = null;
        java.lang.String educationLoanBindingBankNameText = null;
        java.lang.String educationLoanBindingIfscCodeText = null;
        java.lang.String educationLoanBindingSchoolAddress = null;
        java.lang.String educationLoanBindingAccountNo = null;
        java.lang.String educationLoanBindingSchoolMobileNoText = null;
        java.lang.String educationLoanBindingFatherName = null;
        java.lang.String educationLoanBindingMotherName = null;
        java.lang.String educationLoanBindingParentEmailIdText = null;
        java.lang.String educationLoanBindingDocumentText = null;
        java.lang.String educationLoanBindingSchoolMobileNo = null;
        java.lang.String educationLoanBindingIfscCode = null;
        java.lang.String educationLoanBindingLoanAmountText = null;
        java.lang.String educationLoanBindingSchoolName = null;
        // Read once into a local, so the whole pass works on one model even if
        // setEducationLoanBinding runs meanwhile.
        EducationLoanBinding educationLoanBinding = mEducationLoanBinding;

        // The outer guard covers bits 0 to 15 and every later test is a subset of it, so a pass
        // with no bits set reads nothing.
        if ((dirtyFlags & 0xFFFFL) != 0) {
        // The label strings are read only on 0x8000 or 0x1. A lone property bit such as 0x2 skips
        // this block, even though loanAmountTextView sits beside loanAmountEditText.
        if ((dirtyFlags & 0x8001L) != 0) {

                // With a null model all sixteen label locals stay null, and the 0x8001 write block
                // then gives each label null text.
                if (educationLoanBinding != null) {
                    // read educationLoanBinding.parentMobileNoText
                    educationLoanBindingParentMobileNoText = educationLoanBinding.getParentMobileNoText();
                    // read educationLoanBinding.motherNameText
                    educationLoanBindingMotherNameText = educationLoanBinding.getMotherNameText();
                    // read educationLoanBinding.studNameText
                    educationLoanBindingStudNameText = educationLoanBinding.getStudNameText();
                    // read educationLoanBinding.addressText
                    educationLoanBindingAddressText = educationLoanBinding.getAddressText();
                    // read educationLoanBinding.fatherNameText
                    educationLoanBindingFatherNameText = educationLoanBinding.getFatherNameText();
                    // read educationLoanBinding.schoolNameEmailIdText
                    educationLoanBindingSchoolNameEmailIdText = educationLoanBinding.getSchoolNameEmailIdText();
                    // read educationLoanBinding.purposeOfLoanText
                    educationLoanBindingPurposeOfLoanText = educationLoanBinding.getPurposeOfLoanText();
                    // read educationLoanBinding.accountNoText
                    educationLoanBindingAccountNoText = educationLoanBinding.getAccountNoText();
                    // read educationLoanBinding.schoolAddressText
                    educationLoanBindingSchoolAddressText = educationLoanBinding.getSchoolAddressText();
                    // read educationLoanBinding.schoolNameText
                    educationLoanBindingSchoolNameText = educationLoanBinding.getSchoolNameText();
                    // read educationLoanBinding.bankNameText
                    educationLoanBindingBankNameText = educationLoanBinding.getBankNameText();
                    // read educationLoanBinding.ifscCodeText
                    educationLoanBindingIfscCodeText = educationLoanBinding.getIfscCodeText();
                    // read educationLoanBinding.schoolMobileNoText
                    educationLoanBindingSchoolMobileNoText = educationLoanBinding.getSchoolMobileNoText();
                    // read educationLoanBinding.parentEmailIdText
                    educationLoanBindingParentEmailIdText = educationLoanBinding.getParentEmailIdText();
                    // read educationLoanBinding.documentText
                    educationLoanBindingDocumentText = educationLoanBinding.getDocumentText();
                    // read educationLoanBinding.loanAmountText
                    educationLoanBindingLoanAmountText = educationLoanBinding.getLoanAmountText();
                }
        }
        // Worked case: a fieldId 19 change leaves dirtyFlags = 0x40, and 0x40 & 0x8041 is
        // non-zero, so only getParentMobile runs among these reads and only mobileNoEditText is
        // written below.
        if ((dirtyFlags & 0x8041L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.parentMobile
                    educationLoanBindingParentMobile = educationLoanBinding.getParentMobile();
                }
        }
        // The studName bit 0x4 pairs with the invalidation bit 0x8000 and the model bit 0x1 to
        // give 0x8005.
        if ((dirtyFlags & 0x8005L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.studName
                    educationLoanBindingStudName = educationLoanBinding.getStudName();
                }
        }
        if ((dirtyFlags & 0x8003L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.loanAmount
                    educationLoanBindingLoanAmount = educationLoanBinding.getLoanAmount();
                }
        }
        if ((dirtyFlags & 0x8021L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.parentEmailId
                    educationLoanBindingParentEmailId = educationLoanBinding.getParentEmailId();
                }
        }
        if ((dirtyFlags & 0x8201L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.schoolNameEmailId
                    educationLoanBindingSchoolNameEmailId = educationLoanBinding.getSchoolNameEmailId();
                }
        }
        if ((dirtyFlags & 0x8081L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.address
                    educationLoanBindingAddress = educationLoanBinding.getAddress();
                }
        }
        if ((dirtyFlags & 0x9001L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.bankName
                    educationLoanBindingBankName = educationLoanBinding.getBankName();
                }
        }
        if ((dirtyFlags & 0x8801L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.schoolAddress
                    educationLoanBindingSchoolAddress = educationLoanBinding.getSchoolAddress();
                }
        }
        // 0xC001 = 0x8000 | 0x4000 | 0x1: full invalidation, the accountNo change bit and the
        // model bit.
        if ((dirtyFlags & 0xC001L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.accountNo
                    educationLoanBindingAccountNo = educationLoanBinding.getAccountNo();
                }
        }
        if ((dirtyFlags & 0x8009L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.fatherName
                    educationLoanBindingFatherName = educationLoanBinding.getFatherName();
                }
        }
        if ((dirtyFlags & 0x8011L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.motherName
                    educationLoanBindingMotherName = educationLoanBinding.getMotherName();
                }
        }
        if ((dirtyFlags & 0x8401L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.schoolMobileNo
                    educationLoanBindingSchoolMobileNo = educationLoanBinding.getSchoolMobileNo();
                }
        }
        // 0xA001 combines invalidation, ifscCode's 0x2000 and the model bit. A bankName change
        // (0x1000) does not match, so getIfscCode is skipped.
        if ((dirtyFlags & 0xA001L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.ifscCode
                    educationLoanBindingIfscCode = educationLoanBinding.getIfscCode();
                }
        }
        if ((dirtyFlags & 0x8101L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.schoolName
                    educationLoanBindingSchoolName = educationLoanBinding.getSchoolName();
                }
        }
        }
        // Each write block repeats the mask of its read block, so a view is written only in a pass
        // where its value was actually fetched.
        if ((dirtyFlags & 0xC001L) != 0) {

            TextViewBindingAdapter.setText(this.accountNoEditText, educationLoanBindingAccountNo);
        }
        // Watchers are attached only under 0x8000, meaning the first pass after construction and
        // any later invalidateAll. A model swap keeps the existing watchers, which read
        // mEducationLoanBinding when they fire and so already reach the new model.
        if ((dirtyFlags & 0x8000L) != 0) {

            // The before-, on- and after-change callbacks are all null. Only the
            // InverseBindingListener is passed, so each watcher only forwards edits to the model.
            TextViewBindingAdapter.setTextWatcher(this.accountNoEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountNoEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bankNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bankNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailIdEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailIdEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fatherNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fatherNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ifscCodeEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ifscCodeEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loanAmountEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loanAmountEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mobileNoEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileNoEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.motherNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, motherNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.schoolAddressEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, schoolAddressEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.schoolEmailEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, schoolEmailEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.schoolMobileNoEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, schoolMobileNoEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.schoolNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, schoolNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.studentNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, studentNameEditTextandroidTextAttrChanged);
        }
        // Runs for a bankName change (0x1000), a model change (0x1) or full invalidation (0x8000).
        if ((dirtyFlags & 0x9001L) != 0) {

            TextViewBindingAdapter.setText(this.bankNameEditText, educationLoanBindingBankName);
        }
        // All sixteen labels, including the buttonok caption, are written together because they
        // share the 0x8001 mask.
        if ((dirtyFlags & 0x8001L) != 0) {

            TextViewBindingAdapter.setText(this.buttonok, educationLoanBindingDocumentText);
            TextViewBindingAdapter.setText(this.loanAmountTextView, educationLoanBindingLoanAmountText);
            TextViewBindingAdapter.setText(this.mboundView10, educationLoanBindingParentEmailIdText);
            TextViewBindingAdapter.setText(this.mboundView12, educationLoanBindingParentMobileNoText);
            TextViewBindingAdapter.setText(this.mboundView16, educationLoanBindingSchoolNameText);
            TextViewBindingAdapter.setText(this.mboundView18, educationLoanBindingSchoolNameEmailIdText);
            TextViewBindingAdapter.setText(this.mboundView20, educationLoanBindingSchoolMobileNoText);
            TextViewBindingAdapter.setText(this.mboundView22, educationLoanBindingSchoolAddressText);
            TextViewBindingAdapter.setText(this.mboundView24, educationLoanBindingBankNameText);
            TextViewBindingAdapter.setText(this.mboundView26, educationLoanBindingIfscCodeText);
            TextViewBindingAdapter.setText(this.mboundView28, educationLoanBindingAccountNoText);
            TextViewBindingAdapter.setText(this.mboundView3, educationLoanBindingPurposeOfLoanText);
            TextViewBindingAdapter.setText(this.mboundView4, educationLoanBindingStudNameText);
            TextViewBindingAdapter.setText(this.mboundView6, educationLoanBindingFatherNameText);
            TextViewBindingAdapter.setText(this.mboundView8, educationLoanBindingMotherNameText);
            TextViewBindingAdapter.setText(this.textViewAddress, educationLoanBindingAddressText);
        }
        // editTextAddress receives address, while textViewAddress above received addressText.
        if ((dirtyFlags & 0x8081L) != 0) {

            TextViewBindingAdapter.setText(this.editTextAddress, educationLoanBindingAddress);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            TextViewBindingAdapter.setText(this.emailIdEditText, educationLoanBindingParentEmailId);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            TextViewBindingAdapter.setText(this.fatherNameEditText, educationLoanBindingFatherName);
        }
        if ((dirtyFlags & 0xA001L) != 0) {

            TextViewBindingAdapter.setText(this.ifscCodeEditText, educationLoanBindingIfscCode);
        }
        // loanAmountEditText receives the model's loanAmount string as it is, with no formatting
        // applied here.
        if ((dirtyFlags & 0x8003L) != 0) {

            TextViewBindingAdapter.setText(this.loanAmountEditText, educationLoanBindingLoanAmount);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            TextViewBindingAdapter.setText(this.mobileNoEditText, educationLoanBindingParentMobile);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            TextViewBindingAdapter.setText(this.motherNameEditText, educationLoanBindingMotherName);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            TextViewBindingAdapter.setText(this.schoolAddressEditText, educationLoanBindingSchoolAddress);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            TextViewBindingAdapter.setText(this.schoolEmailEditText, educationLoanBindingSchoolNameEmailId);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            TextViewBindingAdapter.setText(this.schoolMobileNoEditText, educationLoanBindingSchoolMobileNo);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            TextViewBindingAdapter.setText(this.schoolNameEditText, educationLoanBindingSchoolName);
        }
        // Each block touches a different view, so the order of these write blocks does not change
        // the result.
        if ((dirtyFlags & 0x8005L) != 0) {

            TextViewBindingAdapter.setText(this.studentNameEditText, educationLoanBindingStudName);
        }
    }

    @NonNull
    public static ActivityOtherLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent for this inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so root and attachToRoot are honoured. The inflated root
        // must carry this layout's tag for the result to be this class.
        return DataBindingUtil.inflate(inflater, R.layout.activity_other_loan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtherLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then checks the tag and binds through bind.
        // The caller must add the returned root to a view hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_other_loan, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOtherLoanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherLoanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from the one this layout's root carries, throwing a
        // RuntimeException that shows the actual tag.
        if (!"layout/activity_other_loan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Hands off to the public constructor, which maps the views and schedules the first full
        // pass.
        return new ActivityOtherLoanBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): educationLoanBinding
        flag 1 (0x2L): educationLoanBinding.loanAmount
        flag 2 (0x4L): educationLoanBinding.studName
        flag 3 (0x8L): educationLoanBinding.fatherName
        flag 4 (0x10L): educationLoanBinding.motherName
        flag 5 (0x20L): educationLoanBinding.parentEmailId
        flag 6 (0x40L): educationLoanBinding.parentMobile
        flag 7 (0x80L): educationLoanBinding.address
        flag 8 (0x100L): educationLoanBinding.schoolName
        flag 9 (0x200L): educationLoanBinding.schoolNameEmailId
        flag 10 (0x400L): educationLoanBinding.schoolMobileNo
        flag 11 (0x800L): educationLoanBinding.schoolAddress
        flag 12 (0x1000L): educationLoanBinding.bankName
        flag 13 (0x2000L): educationLoanBinding.ifscCode
        flag 14 (0x4000L): educationLoanBinding.accountNo
        flag 15 (0x8000L): null
    flag mapping end*/
}
