/*
 * Binds one LoanDocumentBean to a single RadioButton, copying the bean's document name into the
 * button text and its selected flag into the checked state. The static inflate and bind methods
 * create the binding. The constructor locates the button and marks everything dirty, and the
 * setter records the bean and schedules a rebind. mDirtyFlags is the shared state: setters and
 * invalidateAll set bits under the object lock, and executeBindings takes and clears them before
 * touching the view, so the button changes only when a bit is pending.
 */
package com.sydabex.sanskar.pyramidtutorials.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.sydabex.sanskar.pyramidtutorials.R;

import models.LoanDocumentBean;

public class CustomDocumentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RadioButton documentRadioButton;
    @Nullable
    private LoanDocumentBean mLoanDocumentBean;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x2. Bit 0x1 means the bean was replaced and 0x2 means
     * a full refresh.
     */
    private long mDirtyFlags = -1;

    public CustomDocumentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout yields one slot, so the array has length 1 and the radio button, which is
        // also the root view, sits at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.documentRadioButton = (RadioButton) bindings[0];
        this.documentRadioButton.setTag(null);
        setRootTag(root);
        // Without this first invalidate, the button would keep the text and checked state it was
        // inflated with until a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-refresh bit already covers any pending
            // bean change.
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
        // Only variable id 15 is accepted; any other id returns false and leaves the bean
        // unchanged. A value of another type passed with id 15 fails the cast with
        // ClassCastException.
        if (15 == variableId) {
            setLoanDocumentBean((LoanDocumentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoanDocumentBean(@Nullable LoanDocumentBean LoanDocumentBean) {
        this.mLoanDocumentBean = LoanDocumentBean;
        synchronized (this) {
            // Example: after construction the flags are 0x2, this OR makes them 0x3, and the next
            // executeBindings sees 0x3 & 0x3 as nonzero and refreshes the button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public LoanDocumentBean getLoanDocumentBean() {
        return mLoanDocumentBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A setter that runs while the view is
        // being updated therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean loanDocumentBeanSelected = false;
        java.lang.String loanDocumentBeanDocname = null;
        LoanDocumentBean loanDocumentBean = mLoanDocumentBean;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the defaults stay, so the button gets null text and is unchecked.
            if (loanDocumentBean != null) {
                loanDocumentBeanSelected = loanDocumentBean.isSelected();
                loanDocumentBeanDocname = loanDocumentBean.getDocname();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.documentRadioButton, loanDocumentBeanDocname);
            CompoundButtonBindingAdapter.setChecked(this.documentRadioButton, loanDocumentBeanSelected);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loanDocumentBean
        flag 1 (0x2L): null
        flag mapping end*/


    @NonNull
    public static CustomDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomDocumentBinding>inflate(inflater, R.layout.custom_document, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.custom_document, null, false), bindingComponent);
    }

    @NonNull
    public static CustomDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDocumentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this root tag and is rejected with a
        // RuntimeException before any field is read.
        if (!"layout/custom_document_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomDocumentBinding(bindingComponent, view);
    }
}
