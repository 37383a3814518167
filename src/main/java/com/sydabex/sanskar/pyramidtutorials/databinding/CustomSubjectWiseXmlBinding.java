/*
 * Binds one subject-attendance row, writing subject name, attendance status and added-on text into
 * three text views under a root layout. setSubjectWiseReportBean stores the record and sets dirty
 * bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears those bits under a lock,
 * then writes all three texts from a single read of the record. The two-argument bind checks the
 * root's layout tag before construction.
 */
package com.sydabex.sanskar.pyramidtutorials.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;

import models.SubjectWiseReportBean;

/**
 * Shows one attendance record (SubjectWiseReportBean.TableBean) in custom_subject_wise_xml: subject,
 * status and time added.
 */
public class CustomSubjectWiseXmlBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every mapped view here is found by binding tag, none by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLinearLayout;
    @NonNull
    private final TextView subjectNameTextView;
    @NonNull
    private final TextView attendanceStatusTextView;
    @NonNull
    private final TextView addedOnTextView;
    @Nullable
    private SubjectWiseReportBean.TableBean mSubjectWiseReportBean;
    /**
     * Bit 0x1 marks a new record and 0x2 a full refresh; the starting -1 is replaced by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CustomSubjectWiseXmlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root and 1 to 3 are the bound text views, and each one's tag is
        // cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addedOnTextView = (TextView) bindings[3];
        this.addedOnTextView.setTag(null);
        this.attendanceStatusTextView = (TextView) bindings[2];
        this.attendanceStatusTextView.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.subjectNameTextView = (TextView) bindings[1];
        this.subjectNameTextView.setTag(null);
        setRootTag(root);
        // The first executeBindings sees 0x2 and writes all three texts, as nulls if no record is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 rather than adding to it; 0x2 on its own still rebinds
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 29 is routed to the setter, and a value of the wrong type fails the cast with
        // ClassCastException. Any other id returns false.
        if (29 == variableId) {
            setSubjectWiseReportBean((SubjectWiseReportBean.TableBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubjectWiseReportBean(@Nullable SubjectWiseReportBean.TableBean SubjectWiseReportBean) {
        this.mSubjectWiseReportBean = SubjectWiseReportBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the same id 29 that setVariable matches, then schedules executeBindings.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public SubjectWiseReportBean.TableBean getSubjectWiseReportBean() {
        return mSubjectWiseReportBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs mid-bind leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String subjectWiseReportBeanSubjectName = null;
        java.lang.String subjectWiseReportBeanAttendanceStatus = null;
        java.lang.String subjectWiseReportBeanAddedOn = null;
        // Read once, so all three texts come from the same record even if the setter runs during
        // binding.
        SubjectWiseReportBean.TableBean subjectWiseReportBean = mSubjectWiseReportBean;

        // Example: flags of 0x1 or 0x2 each give a nonzero result with 0x3, so either cause
        // rewrites all three views. A null record leaves all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (subjectWiseReportBean != null) {
                subjectWiseReportBeanSubjectName = subjectWiseReportBean.getSubjectName();
                subjectWiseReportBeanAttendanceStatus = subjectWiseReportBean.getAttendanceStatus();
                subjectWiseReportBeanAddedOn = subjectWiseReportBean.getAddedOn();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subjectNameTextView, subjectWiseReportBeanSubjectName);
            TextViewBindingAdapter.setText(this.attendanceStatusTextView, subjectWiseReportBeanAttendanceStatus);
            TextViewBindingAdapter.setText(this.addedOnTextView, subjectWiseReportBeanAddedOn);
        }
    }

    @NonNull
    public static CustomSubjectWiseXmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomSubjectWiseXmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomSubjectWiseXmlBinding>inflate(inflater, R.layout.custom_subject_wise_xml, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomSubjectWiseXmlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomSubjectWiseXmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind's tag check.
        return bind(inflater.inflate(R.layout.custom_subject_wise_xml, null, false), bindingComponent);
    }

    @NonNull
    public static CustomSubjectWiseXmlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomSubjectWiseXmlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged layout/custom_subject_wise_xml_0, including an untagged one, throws
        // RuntimeException.
        if (!"layout/custom_subject_wise_xml_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomSubjectWiseXmlBinding(bindingComponent, view);
    }
}
