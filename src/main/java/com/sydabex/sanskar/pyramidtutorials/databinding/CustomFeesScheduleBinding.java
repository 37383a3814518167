/*
 * Shows one FeesScheduleBean as a row of three text views: installment number, due date and
 * amount. Creation runs through the static inflate or bind methods into the constructor, which
 * picks the text views out of the tagged layout and requests a first full refresh.
 * setFeesScheduleBean stores the bean and schedules a rebind, and executeBindings later reads the
 * three strings and writes them to the views. Pending work is kept in mDirtyFlags, which is read
 * and written only under the object lock.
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

import models.FeesScheduleBean;

public class CustomFeesScheduleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView amountTextView;
    @NonNull
    public final TextView installmentTextView;
    @NonNull
    public final TextView lastDateTextView;
    @Nullable
    private FeesScheduleBean mFeesScheduleBean;
    /**
     * Bit 0x1 means a new bean was set and 0x2 a full refresh. The all-ones start value keeps
     * hasPendingBindings true until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public CustomFeesScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root at 0, installment at 1, due date at 2 and amount at 3. The casts below
        // depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.amountTextView = (TextView) bindings[3];
        // Each bound view's lookup tag is cleared once mapBindings has located it.
        this.amountTextView.setTag(null);
        this.installmentTextView = (TextView) bindings[1];
        this.installmentTextView.setTag(null);
        this.lastDateTextView = (TextView) bindings[2];
        this.lastDateTextView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first pass, so the text views are written even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 10 is accepted. Other ids return false, and a non-FeesScheduleBean
        // value under id 10 throws ClassCastException.
        if (10 == variableId) {
            setFeesScheduleBean((FeesScheduleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeesScheduleBean(@Nullable FeesScheduleBean FeesScheduleBean) {
        this.mFeesScheduleBean = FeesScheduleBean;
        synchronized (this) {
            // Example: flags 0x2 after construction become 0x3 here, so the next pass rewrites all
            // three views.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 10 changed. requestRebind then
        // schedules executeBindings rather than updating the views immediately.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public FeesScheduleBean getFeesScheduleBean() {
        return mFeesScheduleBean;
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
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a bean set during the view
            // updates raises a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String feesScheduleBeanInstallmentNo = null;
        java.lang.String feesScheduleBeanAmount = null;
        FeesScheduleBean feesScheduleBean = mFeesScheduleBean;
        java.lang.String feesScheduleBeanDueDate = null;

        // The three getters are called only when a bit is set. With a null bean all three strings
        // stay null, and each text view is set to null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (feesScheduleBean != null) {
                feesScheduleBeanInstallmentNo = feesScheduleBean.getInstallmentNo();
                feesScheduleBeanAmount = feesScheduleBean.getAmount();
                feesScheduleBeanDueDate = feesScheduleBean.getDueDate();
            }
        }
        // Example: flags are 0x1 after a new bean, and 0x1 & 0x3 = 1, so all three views are
        // rewritten even if only one value differs.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amountTextView, feesScheduleBeanAmount);
            TextViewBindingAdapter.setText(this.installmentTextView, feesScheduleBeanInstallmentNo);
            TextViewBindingAdapter.setText(this.lastDateTextView, feesScheduleBeanDueDate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): feesScheduleBean
        flag 1 (0x2L): null
        flag mapping end*/


    @NonNull
    public static CustomFeesScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomFeesScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomFeesScheduleBinding>inflate(inflater, R.layout.custom_fees_schedule, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomFeesScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomFeesScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.custom_fees_schedule, null, false), bindingComponent);
    }

    @NonNull
    public static CustomFeesScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomFeesScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails this tag comparison and causes a RuntimeException.
        if (!"layout/custom_fees_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomFeesScheduleBinding(bindingComponent, view);
    }
}
