/*
 * Displays one LoanListBean as a card of five text fields (purpose, loan amount, disbursed amount,
 * date added and status) and exposes two image views to the caller. The static inflate and bind
 * methods create the binding. The constructor fills the fields from the slot array and requests a
 * full refresh, setLoanListBean stores a new bean and schedules a rebind, and executeBindings
 * copies the bean's five strings into the text views. mDirtyFlags, guarded by the object lock,
 * records whether a refresh is owed.
 */
package com.sydabex.sanskar.pyramidtutorials.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;

import models.LoanListBean;

public class CustomLoanListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the two image views are found by id, at slots 6 and 7. The root and the five text
        // views fill slots 0 to 5, and the constructor's casts rely on these numbers.
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.viewDocumentImageView, 7);
    }

    /**
     * Cast from slot 6 as an ImageView, so the view carrying this id in the layout must be an
     * ImageView or construction throws ClassCastException.
     */
    @NonNull
    public final ImageView cardView;
    @NonNull
    public final ImageView viewDocumentImageView;
    @NonNull
    private final CardView rootCardView;
    @Nullable
    private LoanListBean mLoanListBean;
    /**
     * The text views are private, so callers change their content only by setting a new bean.
     */
    @NonNull
    private final TextView loanPurposeTextView;
    @NonNull
    private final TextView loanAmountTextView;
    @NonNull
    private final TextView disbursedAmountTextView;
    @NonNull
    private final TextView addedOnTextView;
    @NonNull
    private final TextView loanStatusTextView;
    /**
     * Bit 0x1 marks a new bean and 0x2 a full refresh. The all-ones start value reports pending
     * work until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public CustomLoanListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root, the five text views and the two image views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardView = (ImageView) bindings[6];
        this.rootCardView = (CardView) bindings[0];
        // Clears each tag used to locate a bound view, once that view has been found.
        this.rootCardView.setTag(null);
        this.loanPurposeTextView = (TextView) bindings[1];
        this.loanPurposeTextView.setTag(null);
        this.loanAmountTextView = (TextView) bindings[2];
        this.loanAmountTextView.setTag(null);
        this.disbursedAmountTextView = (TextView) bindings[3];
        this.disbursedAmountTextView.setTag(null);
        this.addedOnTextView = (TextView) bindings[4];
        this.addedOnTextView.setTag(null);
        this.loanStatusTextView = (TextView) bindings[5];
        this.loanStatusTextView.setTag(null);
        this.viewDocumentImageView = (ImageView) bindings[7];
        setRootTag(root);
        // Schedules the first pass, so the text views are written from the current bean, or set to
        // null text if none is set.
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
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; other ids return false. A value of another type under
        // id 16 fails the cast.
        if (16 == variableId) {
            setLoanListBean((LoanListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoanListBean(@Nullable LoanListBean LoanListBean) {
        this.mLoanListBean = LoanListBean;
        synchronized (this) {
            // Example: flags 0x2 from construction become 0x3, and either bit is enough for
            // executeBindings to rewrite the card.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 16 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public LoanListBean getLoanListBean() {
        return mLoanListBean;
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
            // Snapshot and reset happen together under the lock, so a bean set while the views are
            // updating raises a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String loanListBeanDisbursedamount = null;
        java.lang.String loanListBeanAddedon = null;
        java.lang.String loanListBeanLoanamount = null;
        java.lang.String loanListBeanLoanpurpose = null;
        java.lang.String loanListBeanLoanstatus = null;
        LoanListBean loanListBean = mLoanListBean;

        // A null bean leaves all five strings null, so every text view is set to null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (loanListBean != null) {
                loanListBeanDisbursedamount = loanListBean.getDisbursedamount();
                loanListBeanAddedon = loanListBean.getAddedon();
                loanListBeanLoanamount = loanListBean.getLoanamount();
                loanListBeanLoanpurpose = loanListBean.getLoanpurpose();
                loanListBeanLoanstatus = loanListBean.getLoanstatus();
            }
        }
        // Example: invalidateAll alone gives 0x2, and 0x2 & 0x3 = 2, so all five views are
        // rewritten from the current bean even if it has not changed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.loanPurposeTextView, loanListBeanLoanpurpose);
            TextViewBindingAdapter.setText(this.loanAmountTextView, loanListBeanLoanamount);
            TextViewBindingAdapter.setText(this.disbursedAmountTextView, loanListBeanDisbursedamount);
            TextViewBindingAdapter.setText(this.addedOnTextView, loanListBeanAddedon);
            TextViewBindingAdapter.setText(this.loanStatusTextView, loanListBeanLoanstatus);
        }
    }

    @NonNull
    public static CustomLoanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomLoanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates into the given parent and returns this
        // binding type.
        return DataBindingUtil.<CustomLoanListBinding>inflate(inflater, R.layout.custom_loan_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomLoanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomLoanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind so the root tag is verified.
        return bind(inflater.inflate(R.layout.custom_loan_list, null, false), bindingComponent);
    }

    @NonNull
    public static CustomLoanListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomLoanListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this root tag and is rejected with a
        // RuntimeException.
        if (!"layout/custom_loan_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomLoanListBinding(bindingComponent, view);
    }
}
