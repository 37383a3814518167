/*
 * Copies one LoanDocumentBean into the document row layout, writing its document name and file
 * name into two text views. A caller supplies the bean through setLoanDocumentBean, or through
 * setVariable with id 15. That sets dirty bit 0x1, notifies property callbacks and schedules a
 * pass. invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * lock. If either bit is set, it reads both strings from the bean, using null for both when no
 * bean is set, and writes them to the views.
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

import models.LoanDocumentBean;

/**
 * Shows one LoanDocumentBean in custom_show_document_list: document name and file name.
 */
public class CustomShowDocumentListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. mapBindings finds the two text views by their tags
     * instead and puts them in slots 1 and 2, after the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLinearLayout;
    @NonNull
    private final TextView docNameTextView;
    @NonNull
    private final TextView fileNameTextView;
    /**
     * Null until a bean is set. executeBindings then writes null to both text views.
     */
    @Nullable
    private LoanDocumentBean mLoanDocumentBean;
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means invalidateAll was called. Starting at -1L
     * sets every bit, so the first pass always binds.
     */
    private long mDirtyFlags = -1L;

    public CustomShowDocumentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.docNameTextView = (TextView) bindings[1];
        // Clears the view's tag once it has been mapped, as is done for the file name view and the
        // root below.
        this.docNameTextView.setTag(null);
        this.fileNameTextView = (TextView) bindings[2];
        this.fileNameTextView.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        // Attaches this binding to the root view so the library can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 with 0x2. Both bits lie inside the 0x3 mask, so the next
            // pass still refreshes both texts.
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
        // Only id 15 is accepted; any other id returns false and leaves the bean as it was. For id
        // 15, a value that is not a LoanDocumentBean throws ClassCastException at the cast.
        if (15 == variableId) {
            setLoanDocumentBean((LoanDocumentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoanDocumentBean(@Nullable LoanDocumentBean LoanDocumentBean) {
        // The bean is stored before the flag is set, so the pass the flag triggers reads the new
        // bean.
        this.mLoanDocumentBean = LoanDocumentBean;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll. For example, 0x2 becomes 0x3, and one
            // pass still handles both.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that property 15 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public LoanDocumentBean getLoanDocumentBean() {
        return mLoanDocumentBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every id falls through to false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a bean set during this pass raises 0x1 again
            // and causes another pass.
            mDirtyFlags = 0;
        }

        java.lang.String loanDocumentBeanDocname = null;
        java.lang.String loanDocumentBeanFilename = null;
        // Reads the field once into a local, so both strings come from the same bean even if the
        // field is replaced meanwhile.
        LoanDocumentBean loanDocumentBean = mLoanDocumentBean;

        // Example: after setLoanDocumentBean the flags are 0x1, and 0x1 & 0x3 is 1, so both
        // getters run. When the flags are 0, neither the reads nor the writes below happen.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no bean, both strings stay null and are still passed to setText below.
            if (loanDocumentBean != null) {
                loanDocumentBeanDocname = loanDocumentBean.getDocname();
                loanDocumentBeanFilename = loanDocumentBean.getFilename();
            }
        }
        // Both views are written whenever either bit is set, even if only one of the two strings
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.docNameTextView, loanDocumentBeanDocname);
            TextViewBindingAdapter.setText(this.fileNameTextView, loanDocumentBeanFilename);
        }
    }

    @NonNull
    public static CustomShowDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomShowDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomShowDocumentListBinding>inflate(inflater, R.layout.custom_show_document_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomShowDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomShowDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.custom_show_document_list, null, false), bindingComponent);
    }

    @NonNull
    public static CustomShowDocumentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomShowDocumentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/custom_show_document_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomShowDocumentListBinding(bindingComponent, view);
    }
}
