/*
 * Ties the education loan form layout to an EducationLoanBinding model in both directions. The
 * constructor locates the 35 views of the inflated layout, builds one text listener per editable
 * field that copies typed text back into the model, and forces a first full bind. Model property
 * notifications arrive through onFieldChange, which turns each property id into one bit of
 * mDirtyFlags. executeBindings later takes and clears those bits under the object lock and writes
 * only the views those bits select. The static inflate and bind factories are the entry points,
 * and bind rejects any view whose tag does not name this layout.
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
 * Holds references to the form's views and the current model, plus a bitmask of model properties
 * still waiting to be pushed into views. Every change to that mask happens inside
 * synchronized(this), so a notification and the binding pass cannot overwrite each other's bits.
 */
public class ActivityEducationLoanBinding extends ViewDataBinding {
    /**
     * No other layouts are included, so this stays null and mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of the four views found by id rather than by binding tag to their
     * slots 31 to 34 in the array mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way field: executeBindings writes the model's account number here, and
     * accountNoEditTextandroidTextAttrChanged writes the user's edits back. The other public
     * EditText fields follow the same pattern, each with its own model property.
     */
    @NonNull
    public final EditText accountNoEditText;
    @NonNull
    public final EditText bankNameEditText;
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
     * One-way label, filled from getLoanAmountText only when bit 0 or bit 15 is dirty, like the
     * private mboundView labels.
     */
    @NonNull
    public final TextView loanAmountTextView;
    /**
     * Root layout in slot 0; no value is bound to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Private labels named by their slot in the binding array. Each shows text from one of the
     * model's ...Text getters and is refreshed only by a model swap, a fieldId 0 notice or a full
     * rebind.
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
     * The scroll view, toolbar, spinner and submit button are reached through sViewsWithIds and
     * receive no bound values; they are exposed only as plain references.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Spinner spinnerLoanType;
    @NonNull
    public final EditText studentNameEditText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView textViewAddress;
    @NonNull
    public final Toolbar toolbar;
    /**
     * One inverse listener per editable field. All are created in the constructor and attached to
     * their EditText only during a full rebind (bit 15).
     */
    private InverseBindingListener accountNoEditTextandroidTextAttrChanged;
    private InverseBindingListener bankNameEditTextandroidTextAttrChanged;
    /**
     * Current model, null until setEducationLoanBinding runs. While it is null, the listeners drop
     * edits and executeBindings writes null text to every bound view.
     */
    @Nullable
    private EducationLoanBinding mEducationLoanBinding;
    /**
     * Pending-work bitmask. Bit 0 (1) means the model object or all its properties changed, bits 1
     * to 14 (2 to 16384) each mark one model property, and bit 15 (32768) requests a full rebind
     * that also attaches the text watchers. Starting at -1 sets every bit; the constructor's
     * invalidateAll then narrows it to 32768.
     */
    private long mDirtyFlags = -1L;
    private InverseBindingListener editTextAddressandroidTextAttrChanged;
    private InverseBindingListener emailIdEditTextandroidTextAttrChanged;
    private InverseBindingListener fatherNameEditTextandroidTextAttrChanged;
    private InverseBindingListener ifscCodeEditTextandroidTextAttrChanged;
    private InverseBindingListener loanAmountEditTextandroidTextAttrChanged;
    private InverseBindingListener mobileNoEditTextandroidTextAttrChanged;
    private InverseBindingListener motherNameEditTextandroidTextAttrChanged;
    private InverseBindingListener schoolAddressEditTextandroidTextAttrChanged;
    private InverseBindingListener schoolEmailEditTextandroidTextAttrChanged;
    private InverseBindingListener schoolMobileNoEditTextandroidTextAttrChanged;
    private InverseBindingListener schoolNameEditTextandroidTextAttrChanged;
    private InverseBindingListener studentNameEditTextandroidTextAttrChanged;

    /**
     * Expects a root view already tagged for this layout; bind checks that before calling here.
     * The order matters: listeners are built first, views are located second, and invalidateAll
     * comes last, so the first binding pass sees every field assigned.
     */
    public ActivityEducationLoanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; the model is registered in slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Runs after each text change in the account field. It reads the current text as a String
        // and, if a model is set, stores it with setAccountNo. Because of the null check, typing
        // before a model is attached changes only the view, and that text is replaced once a model
        // arrives and bit 0 rebinds the field.
        this.accountNoEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.accountNoEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setAccountNo(callbackArg_0);
                }
            }
        };
        // Same shape as the account listener, storing the bank name field through setBankName.
        this.bankNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.bankNameEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setBankName(callbackArg_0);
                }
            }
        };
        // editTextAddress writes through setAddress; the label textViewAddress is one-way and does
        // not feed the model.
        this.editTextAddressandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.editTextAddress);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setAddress(callbackArg_0);
                }
            }
        };
        // The parent e-mail field writes through setParentEmailId.
        this.emailIdEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.emailIdEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setParentEmailId(callbackArg_0);
                }
            }
        };
        this.fatherNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.fatherNameEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setFatherName(callbackArg_0);
                }
            }
        };
        this.ifscCodeEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.ifscCodeEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setIfscCode(callbackArg_0);
                }
            }
        };
        // Stores the loan amount as raw text; the String from getTextString is passed on
        // unconverted, so parsing is left to the model.
        this.loanAmountEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.loanAmountEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setLoanAmount(callbackArg_0);
                }
            }
        };
        // mobileNoEditText feeds setParentMobile.
        this.mobileNoEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.mobileNoEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setParentMobile(callbackArg_0);
                }
            }
        };
        this.motherNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.motherNameEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setMotherName(callbackArg_0);
                }
            }
        };
        this.schoolAddressEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.schoolAddressEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setSchoolAddress(callbackArg_0);
                }
            }
        };
        // schoolEmailEditText feeds setSchoolNameEmailId.
        this.schoolEmailEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.schoolEmailEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setSchoolNameEmailId(callbackArg_0);
                }
            }
        };
        this.schoolMobileNoEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.schoolMobileNoEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setSchoolMobileNo(callbackArg_0);
                }
            }
        };
        this.schoolNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.schoolNameEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setSchoolName(callbackArg_0);
                }
            }
        };
        // studentNameEditText feeds setStudName, and the same property comes back to this field
        // through mask 32773.
        this.studentNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityEducationLoanBinding.this.studentNameEditText);
                EducationLoanBinding educationLoanBinding = ActivityEducationLoanBinding.this.mEducationLoanBinding;
                boolean educationLoanBindingJavaLangObjectNull = educationLoanBinding != null;
                if (educationLoanBindingJavaLangObjectNull) {
                    educationLoanBinding.setStudName(callbackArg_0);
                }
            }
        };
        // Collects the layout's 35 views into an array indexed by slot: tagged views land at their
        // tag number, and the ids in sViewsWithIds land at 31 to 34. The indexes cast below must
        // match those slots, or a cast fails with ClassCastException or picks the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.accountNoEditText = (EditText) bindings[29];
        // Each view located by tag has its tag cleared once it is stored. The four views in slots
        // 31 to 34 came from ids and are left untouched.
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
        this.scrollView = (ScrollView) bindings[32];
        this.spinnerLoanType = (Spinner) bindings[33];
        this.studentNameEditText = (EditText) bindings[5];
        this.studentNameEditText.setTag(null);
        this.submitButton = (Button) bindings[34];
        this.textViewAddress = (TextView) bindings[14];
        this.textViewAddress.setTag(null);
        this.toolbar = (Toolbar) bindings[31];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 15 and schedules the first pass, which attaches the watchers and fills every
        // view.
        invalidateAll();
    }

    static {
        sIncludes = null;
        // Filled once at class load, before any constructor can pass it to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 31);
        sViewsWithIds.put(R.id.scrollView, 32);
        sViewsWithIds.put(R.id.spinnerLoanType, 33);
        sViewsWithIds.put(R.id.submitButton, 34);
    }

    /**
     * Replaces the mask with bit 15 instead of OR-ing it in, so earlier pending bits are dropped.
     * Nothing is lost, because every mask tested in executeBindings contains 32768, so all views
     * and watchers are refreshed.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the stretch between construction and the first pass.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 6 and casts to EducationLoanBinding, so another type passed under
     * id 6 throws ClassCastException. Any other id returns false, which tells the caller this
     * layout does not use that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 6:
                setEducationLoanBinding((EducationLoanBinding) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * updateRegistration runs first, so notifications in slot 0 come from the new model. Then the
     * field is swapped, and bit 0 is set so the next pass reads every property, labels included.
     * notifyPropertyChanged uses the same id 6 as setVariable. Passing null gives null text on the
     * next pass.
     */
    public void setEducationLoanBinding(@Nullable EducationLoanBinding EducationLoanBinding) {
        updateRegistration(0, EducationLoanBinding);
        this.mEducationLoanBinding = EducationLoanBinding;
        synchronized (this) {
            // OR keeps any bits already pending, such as bit 15 from construction.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public EducationLoanBinding getEducationLoanBinding() {
        return this.mEducationLoanBinding;
    }

    /**
     * Called with the slot a notification came from. Slot 0 is the only one registered; other
     * slots return false, so no rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEducationLoanBinding((EducationLoanBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a property id from the model into a dirty bit and returns true to request a rebind;
     * unknown ids return false and are ignored. Example: fieldId 13 sets 8192, and in
     * executeBindings only mask 40961 (32768 + 8192 + 1) contains that bit, so only
     * ifscCodeEditText is rewritten.
     */
    private boolean onChangeEducationLoanBinding(EducationLoanBinding EducationLoanBinding, int fieldId) {
        // Id 0 sets bit 0, which every mask includes, so it refreshes all views and labels like a
        // model swap.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId != 1) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
    }

    /**
     * Runs one binding pass. Single property notifications never refresh the label texts from the
     * ...Text getters; only bit 0 or bit 15, tested with mask 32769, reaches them.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears the mask in one locked step, so a notification that
        // arrives during this pass sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String educationLoanBindingParentMobileNoText = null;
        String educationLoanBindingMotherNameText = null;
        String educationLoanBindingStudNameText = null;
        String educationLoanBindingParentMobile = null;
        String educationLoanBindingAddressText = null;
        String educationLoanBindingStudName = null;
        String educationLoanBindingLoanAmount = null;
        String educationLoanBindingParentEmailId = null;
        String educationLoanBindingSchoolNameEmailId = null;
        String educationLoanBindingFatherNameText = null;
        String educationLoanBindingSchoolNameEmailIdText = null;
        String educationLoanBindingPurposeOfLoanText = null;
        String educationLoanBindingAccountNoText = null;
        String educationLoanBindingAddress = null;
        String educationLoanBindingBankName = null;
        String educationLoanBindingSchoolAddressText = null;
        String educationLoanBindingSchoolNameText = null;
        String educationLoanBindingBankNameText = null;
        String educationLoanBindingIfscCodeText = null;
        String educationLoanBindingSchoolAddress = null;
        String educationLoanBindingAccountNo = null;
        String educationLoanBindingSchoolMobileNoText = null;
        String educationLoanBindingFatherName = null;
        String educationLoanBindingMotherName = null;
        String educationLoanBindingParentEmailIdText = null;
        String educationLoanBindingDocumentText = null;
        String educationLoanBindingSchoolMobileNo = null;
        String educationLoanBindingIfscCode = null;
        String educationLoanBindingLoanAmountText = null;
        String educationLoanBindingSchoolName = null;
        // Read once into a local so the whole pass uses one model, even if setEducationLoanBinding
        // runs in the meantime.
        EducationLoanBinding educationLoanBinding = this.mEducationLoanBinding;
        // 65535 covers bits 0 to 15, every bit the mask can hold. When none is set, no getter runs
        // and every write below is skipped as well.
        if ((dirtyFlags & 65535) != 0) {
            // Each getter runs only if its own bit, bit 0 or bit 15 is set, and only with a
            // non-null model. Otherwise the local stays null and the matching view gets null text.
            if ((dirtyFlags & 32769) != 0 && educationLoanBinding != null) {
                educationLoanBindingParentMobileNoText = educationLoanBinding.getParentMobileNoText();
                educationLoanBindingMotherNameText = educationLoanBinding.getMotherNameText();
                educationLoanBindingStudNameText = educationLoanBinding.getStudNameText();
                educationLoanBindingAddressText = educationLoanBinding.getAddressText();
                educationLoanBindingFatherNameText = educationLoanBinding.getFatherNameText();
                educationLoanBindingSchoolNameEmailIdText = educationLoanBinding.getSchoolNameEmailIdText();
                educationLoanBindingPurposeOfLoanText = educationLoanBinding.getPurposeOfLoanText();
                educationLoanBindingAccountNoText = educationLoanBinding.getAccountNoText();
                educationLoanBindingSchoolAddressText = educationLoanBinding.getSchoolAddressText();
                educationLoanBindingSchoolNameText = educationLoanBinding.getSchoolNameText();
                educationLoanBindingBankNameText = educationLoanBinding.getBankNameText();
                educationLoanBindingIfscCodeText = educationLoanBinding.getIfscCodeText();
                educationLoanBindingSchoolMobileNoText = educationLoanBinding.getSchoolMobileNoText();
                educationLoanBindingParentEmailIdText = educationLoanBinding.getParentEmailIdText();
                educationLoanBindingDocumentText = educationLoanBinding.getDocumentText();
                educationLoanBindingLoanAmountText = educationLoanBinding.getLoanAmountText();
            }
            // Each property mask is 32768 + 1 + the property bit; parent mobile uses bit 64,
            // giving 32833.
            if ((dirtyFlags & 32833) != 0 && educationLoanBinding != null) {
                educationLoanBindingParentMobile = educationLoanBinding.getParentMobile();
            }
            if ((dirtyFlags & 32773) != 0 && educationLoanBinding != null) {
                educationLoanBindingStudName = educationLoanBinding.getStudName();
            }
            if ((dirtyFlags & 32771) != 0 && educationLoanBinding != null) {
                educationLoanBindingLoanAmount = educationLoanBinding.getLoanAmount();
            }
            if ((dirtyFlags & 32801) != 0 && educationLoanBinding != null) {
                educationLoanBindingParentEmailId = educationLoanBinding.getParentEmailId();
            }
            if ((dirtyFlags & 33281) != 0 && educationLoanBinding != null) {
                educationLoanBindingSchoolNameEmailId = educationLoanBinding.getSchoolNameEmailId();
            }
            if ((dirtyFlags & 32897) != 0 && educationLoanBinding != null) {
                educationLoanBindingAddress = educationLoanBinding.getAddress();
            }
            // 36865 = 32768 + 4096 + 1, the bank name bit set by fieldId 3.
            if ((dirtyFlags & 36865) != 0 && educationLoanBinding != null) {
                educationLoanBindingBankName = educationLoanBinding.getBankName();
            }
            if ((dirtyFlags & 34817) != 0 && educationLoanBinding != null) {
                educationLoanBindingSchoolAddress = educationLoanBinding.getSchoolAddress();
            }
            // 49153 = 32768 + 16384 + 1, the account number bit.
            if ((dirtyFlags & 49153) != 0 && educationLoanBinding != null) {
                educationLoanBindingAccountNo = educationLoanBinding.getAccountNo();
            }
            if ((dirtyFlags & 32777) != 0 && educationLoanBinding != null) {
                educationLoanBindingFatherName = educationLoanBinding.getFatherName();
            }
            if ((dirtyFlags & 32785) != 0 && educationLoanBinding != null) {
                educationLoanBindingMotherName = educationLoanBinding.getMotherName();
            }
            if ((dirtyFlags & 33793) != 0 && educationLoanBinding != null) {
                educationLoanBindingSchoolMobileNo = educationLoanBinding.getSchoolMobileNo();
            }
            if ((dirtyFlags & 40961) != 0 && educationLoanBinding != null) {
                educationLoanBindingIfscCode = educationLoanBinding.getIfscCode();
            }
            if ((dirtyFlags & 33025) != 0 && educationLoanBinding != null) {
                educationLoanBindingSchoolName = educationLoanBinding.getSchoolName();
            }
        }
        // Writes use the same masks as the reads above, so a view is written only in a pass where
        // its value was fetched. Changing one mask without the other would push a stale null.
        if ((dirtyFlags & 49153) != 0) {
            TextViewBindingAdapter.setText(this.accountNoEditText, educationLoanBindingAccountNo);
        }
        // Only a full rebind attaches the watchers. A model swap (bit 0) keeps the ones already
        // attached, and they still reach the new model because each listener reads
        // mEducationLoanBinding when the text changes.
        if ((dirtyFlags & 32768) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountNoEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.accountNoEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bankNameEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.bankNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextAddress, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.editTextAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailIdEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.emailIdEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fatherNameEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.fatherNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ifscCodeEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.ifscCodeEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loanAmountEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.loanAmountEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mobileNoEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mobileNoEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.motherNameEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.motherNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.schoolAddressEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.schoolAddressEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.schoolEmailEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.schoolEmailEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.schoolMobileNoEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.schoolMobileNoEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.schoolNameEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.schoolNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.studentNameEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.studentNameEditTextandroidTextAttrChanged);
        }
        // Bank name field, written for bit 4096, bit 0 or bit 15.
        if ((dirtyFlags & 36865) != 0) {
            TextViewBindingAdapter.setText(this.bankNameEditText, educationLoanBindingBankName);
        }
        // Labels plus the buttonok caption, which comes from getDocumentText; all read together
        // under bit 0 or bit 15.
        if ((dirtyFlags & 32769) != 0) {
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
        // The address property goes to editTextAddress, while the label textViewAddress above
        // shows getAddressText.
        if ((dirtyFlags & 32897) != 0) {
            TextViewBindingAdapter.setText(this.editTextAddress, educationLoanBindingAddress);
        }
        if ((dirtyFlags & 32801) != 0) {
            TextViewBindingAdapter.setText(this.emailIdEditText, educationLoanBindingParentEmailId);
        }
        if ((dirtyFlags & 32777) != 0) {
            TextViewBindingAdapter.setText(this.fatherNameEditText, educationLoanBindingFatherName);
        }
        if ((dirtyFlags & 40961) != 0) {
            TextViewBindingAdapter.setText(this.ifscCodeEditText, educationLoanBindingIfscCode);
        }
        if ((dirtyFlags & 32771) != 0) {
            TextViewBindingAdapter.setText(this.loanAmountEditText, educationLoanBindingLoanAmount);
        }
        // The parent mobile value goes to mobileNoEditText, matching the setter its listener
        // calls.
        if ((dirtyFlags & 32833) != 0) {
            TextViewBindingAdapter.setText(this.mobileNoEditText, educationLoanBindingParentMobile);
        }
        if ((dirtyFlags & 32785) != 0) {
            TextViewBindingAdapter.setText(this.motherNameEditText, educationLoanBindingMotherName);
        }
        if ((dirtyFlags & 34817) != 0) {
            TextViewBindingAdapter.setText(this.schoolAddressEditText, educationLoanBindingSchoolAddress);
        }
        if ((dirtyFlags & 33281) != 0) {
            TextViewBindingAdapter.setText(this.schoolEmailEditText, educationLoanBindingSchoolNameEmailId);
        }
        if ((dirtyFlags & 33793) != 0) {
            TextViewBindingAdapter.setText(this.schoolMobileNoEditText, educationLoanBindingSchoolMobileNo);
        }
        if ((dirtyFlags & 33025) != 0) {
            TextViewBindingAdapter.setText(this.schoolNameEditText, educationLoanBindingSchoolName);
        }
        if ((dirtyFlags & 32773) != 0) {
            TextViewBindingAdapter.setText(this.studentNameEditText, educationLoanBindingStudName);
        }
    }

    /**
     * Uses the default DataBindingComponent; the four-argument overload does the work.
     */
    @NonNull
    public static ActivityEducationLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates activity_education_loan and returns its binding. root
     * supplies layout parameters and, when attachToRoot is true, the parent.
     */
    @NonNull
    public static ActivityEducationLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_education_loan, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static ActivityEducationLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no container layout parameters are applied, then goes through
     * bind for the tag check.
     */
    @NonNull
    public static ActivityEducationLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_education_loan, null, false), bindingComponent);
    }

    /**
     * Wraps an already inflated view using the default component.
     */
    @NonNull
    public static ActivityEducationLoanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is exactly layout/activity_education_loan_0. A null tag or any
     * other value throws RuntimeException with the tag in the message.
     */
    @NonNull
    public static ActivityEducationLoanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_education_loan_0".equals(view.getTag())) {
            return new ActivityEducationLoanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
