/*
 * Binds one fee-payment record to seven text views in a table row. The constructor maps the
 * inflated views and marks everything dirty. setFeesBean stores the record and marks it dirty.
 * Each rebind ends in executeBindings, which copies and clears the dirty bits under a lock and
 * then writes all seven strings together. The two-argument bind checks the root's layout tag
 * before a binding is built.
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
import android.widget.TableLayout;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;

import models.FeesBean;

/**
 * Shows one received payment (FeesBean.LstBean) in custom_show_fees. The caller shows or hides the
 * cheque rows by payment mode.
 */
public class CustomShowFeesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no bound expression to slots 8 and 9 of the array that
     * mapBindings returns; the two cheque row layouts are reached this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chequeNoLayout, 8);
        sViewsWithIds.put(R.id.chequeDateLayout, 9);
    }

    @NonNull
    public final LinearLayout chequeDateLayout;
    @NonNull
    public final LinearLayout chequeNoLayout;
    @NonNull
    public final TableLayout tableLayout;
    @NonNull
    private final TextView receiptNoTextView;
    @NonNull
    private final TextView amountTextView;
    @NonNull
    private final TextView paymentDateTextView;
    @NonNull
    private final TextView paymentModeTextView;
    @NonNull
    private final TextView chequeNoTextView;
    @NonNull
    private final TextView chequeDateTextView;
    @NonNull
    private final TextView bankNameTextView;
    @Nullable
    private FeesBean.LstBean mFeesBean;
    /**
     * Bit 0x1 means the record changed and 0x2 means a full refresh. The starting -1 sets every
     * bit, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CustomShowFeesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 10 slots: 0 to 7 are the tagged views with bound text, and 8 and 9 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.amountTextView = (TextView) bindings[2];
        // Each bound view has its tag cleared once mapped; the two cheque layouts are not touched.
        this.amountTextView.setTag(null);
        this.bankNameTextView = (TextView) bindings[7];
        this.bankNameTextView.setTag(null);
        this.chequeDateLayout = (LinearLayout) bindings[9];
        this.chequeDateTextView = (TextView) bindings[6];
        this.chequeDateTextView.setTag(null);
        this.chequeNoLayout = (LinearLayout) bindings[8];
        this.chequeNoTextView = (TextView) bindings[5];
        this.chequeNoTextView.setTag(null);
        this.paymentDateTextView = (TextView) bindings[3];
        this.paymentDateTextView.setTag(null);
        this.paymentModeTextView = (TextView) bindings[4];
        this.paymentModeTextView.setTag(null);
        this.receiptNoTextView = (TextView) bindings[1];
        this.receiptNoTextView.setTag(null);
        this.tableLayout = (TableLayout) bindings[0];
        this.tableLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first executeBindings writes every text, as nulls if no
        // record is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still rebinds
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
        // Only variable id 8 is routed to setFeesBean, and a non-null value of another type fails
        // the cast with ClassCastException. Any other id returns false and changes nothing.
        if (8 == variableId) {
            setFeesBean((FeesBean.LstBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeesBean(@Nullable FeesBean.LstBean FeesBean) {
        // Null is accepted, and the next pass then clears all seven views.
        this.mFeesBean = FeesBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the same id 8 that setVariable matches, then schedules executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public FeesBean.LstBean getFeesBean() {
        return mFeesBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every field change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter that runs while views are
            // being written sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String feesBeanReceiptNo = null;
        java.lang.String feesBeanAmount = null;
        java.lang.String feesBeanPaymentDate = null;
        java.lang.String feesBeanPaymentModeText = null;
        java.lang.String feesBeanChequeNo = null;
        java.lang.String feesBeanChequeDate = null;
        java.lang.String feesBeanBankName = null;
        // The record is read once into a local, so all seven texts come from the same object even
        // if setFeesBean runs meanwhile.
        FeesBean.LstBean feesBean = mFeesBean;

        // Example: flags are 0x1 after setFeesBean and 0x2 after invalidateAll. Both 0x1 & 0x3 and
        // 0x2 & 0x3 are nonzero, so either cause rebinds every view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (feesBean != null) {
                feesBeanReceiptNo = feesBean.getReceiptNo();
                feesBeanAmount = feesBean.getAmount();
                feesBeanPaymentDate = feesBean.getPaymentDate();
                feesBeanPaymentModeText = feesBean.getPaymentModeText();
                feesBeanChequeNo = feesBean.getChequeNo();
                feesBeanChequeDate = feesBean.getChequeDate();
                feesBeanBankName = feesBean.getBankName();
            }
        }
        // Cheque number, cheque date and bank name are written for every payment mode; this class
        // never changes the visibility of their rows.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.receiptNoTextView, feesBeanReceiptNo);
            TextViewBindingAdapter.setText(this.amountTextView, feesBeanAmount);
            TextViewBindingAdapter.setText(this.paymentDateTextView, feesBeanPaymentDate);
            TextViewBindingAdapter.setText(this.paymentModeTextView, feesBeanPaymentModeText);
            TextViewBindingAdapter.setText(this.chequeNoTextView, feesBeanChequeNo);
            TextViewBindingAdapter.setText(this.chequeDateTextView, feesBeanChequeDate);
            TextViewBindingAdapter.setText(this.bankNameTextView, feesBeanBankName);
        }
    }

    @NonNull
    public static CustomShowFeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomShowFeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so a parent and an attach flag can be given.
        return DataBindingUtil.<CustomShowFeesBinding>inflate(inflater, R.layout.custom_show_fees, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomShowFeesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomShowFeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.custom_show_fees, null, false), bindingComponent);
    }

    @NonNull
    public static CustomShowFeesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomShowFeesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/custom_show_fees_0. Any other tag, or none, throws
        // RuntimeException before a binding is built.
        if (!"layout/custom_show_fees_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomShowFeesBinding(bindingComponent, view);
    }
}
