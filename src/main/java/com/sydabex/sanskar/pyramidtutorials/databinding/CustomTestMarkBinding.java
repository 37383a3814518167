/*
 * Binds one test result to five text views: test name, subject, marks, out-of total and test date.
 * setTestMarkBean stores the result and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under a lock, then writes all five texts from one read
 * of the result. Marks and total are shown as separate strings; nothing is computed or checked
 * here.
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

import models.TestMarkBean;

/**
 * Shows one TestMarkBean in custom_test_mark: test name, subject, marks out of total and test date.
 */
public class CustomTestMarkBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root and all five text views are found by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLinearLayout;
    @NonNull
    private final TextView testNameTextView;
    @NonNull
    private final TextView subjectNameTextView;
    @NonNull
    private final TextView marksTextView;
    @NonNull
    private final TextView outOfTextView;
    @NonNull
    private final TextView testDateTextView;
    @Nullable
    private TestMarkBean mTestMarkBean;
    /**
     * Bit 0x1 marks a new result and 0x2 a full refresh; the starting -1 is replaced in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public CustomTestMarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, and 1 to 5 are the bound text views in the order name,
        // subject, marks, out-of, date.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.marksTextView = (TextView) bindings[3];
        this.marksTextView.setTag(null);
        this.outOfTextView = (TextView) bindings[4];
        this.outOfTextView.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.subjectNameTextView = (TextView) bindings[2];
        this.subjectNameTextView.setTag(null);
        this.testDateTextView = (TextView) bindings[5];
        this.testDateTextView.setTag(null);
        this.testNameTextView = (TextView) bindings[1];
        this.testNameTextView.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass writes all five texts, as nulls if no result has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1; 0x2 on its own still rebinds every view.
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
        // Only id 31 reaches the setter, and a non-null value that is not a TestMarkBean throws
        // ClassCastException at the cast. Any other id returns false.
        if (31 == variableId) {
            setTestMarkBean((TestMarkBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTestMarkBean(@Nullable TestMarkBean TestMarkBean) {
        this.mTestMarkBean = TestMarkBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 31, matching setVariable, then schedules executeBindings.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Nullable
    public TestMarkBean getTestMarkBean() {
        return mTestMarkBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String testMarkBeanTestname = null;
        java.lang.String testMarkBeanSubjectname = null;
        java.lang.String testMarkBeanMarks = null;
        java.lang.String testMarkBeanOutof = null;
        java.lang.String testMarkBeanTestdate = null;
        // Read once, so all five texts come from the same result even if the setter runs during
        // binding.
        TestMarkBean testMarkBean = mTestMarkBean;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2 is nonzero, so all
        // five views are rewritten. A null result leaves every string null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (testMarkBean != null) {
                testMarkBeanTestname = testMarkBean.getTestname();
                testMarkBeanSubjectname = testMarkBean.getSubjectname();
                testMarkBeanMarks = testMarkBean.getMarks();
                testMarkBeanOutof = testMarkBean.getOutof();
                testMarkBeanTestdate = testMarkBean.getTestdate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.testNameTextView, testMarkBeanTestname);
            TextViewBindingAdapter.setText(this.subjectNameTextView, testMarkBeanSubjectname);
            TextViewBindingAdapter.setText(this.marksTextView, testMarkBeanMarks);
            TextViewBindingAdapter.setText(this.outOfTextView, testMarkBeanOutof);
            TextViewBindingAdapter.setText(this.testDateTextView, testMarkBeanTestdate);
        }
    }

    @NonNull
    public static CustomTestMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomTestMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomTestMarkBinding>inflate(inflater, R.layout.custom_test_mark, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomTestMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomTestMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.custom_test_mark, null, false), bindingComponent);
    }

    @NonNull
    public static CustomTestMarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomTestMarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for any layout other than custom_test_mark_0, or untagged, throws
        // RuntimeException.
        if (!"layout/custom_test_mark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomTestMarkBinding(bindingComponent, view);
    }
}
