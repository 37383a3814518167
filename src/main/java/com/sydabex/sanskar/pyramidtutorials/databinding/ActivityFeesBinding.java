/*
 * Binds a FeesBinding object to the fees screen's text views. setFeesBinding or setVariable stores
 * the object, registers it for change callbacks and marks it dirty, and onChangeFeesBinding maps
 * each observed field id to its own dirty bit. executeBindings later takes and clears the dirty
 * mask under the lock, reads only the getters whose bits are set, and pushes those strings into
 * the matching views. The bits are 0x1 for the whole object, 0x2, 0x4 and 0x8 for field ids 4, 20
 * and 32, and 0x10 for invalidateAll.
 */
package com.sydabex.sanskar.pyramidtutorials.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydabex.sanskar.pyramidtutorials.R;

import databinding.FeesBinding;

public class ActivityFeesBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feesRecyclerView, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView feesDetailsTextView;
    @NonNull
    public final android.support.v7.widget.RecyclerView feesRecyclerView;
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    @NonNull
    public final android.widget.Button paymentScheduleButton;
    @NonNull
    public final android.widget.TextView pendingFeesAmountTextView;
    @NonNull
    public final android.widget.TextView summaryDetailsTextView;
    @NonNull
    public final android.widget.TextView totalFeesAmountTextView;
    @NonNull
    public final android.widget.TextView totalFeesReceiveAmountTextView;
    // variables
    @Nullable
    private FeesBinding mFeesBinding;

    // Methods
    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask in one locked step, so a change flagged while the views are
        // being updated sets a fresh bit that stays pending for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feesBindingViewPaymentSchedule = null;
        java.lang.String feesBindingPendingAmt = null;
        java.lang.String feesBindingFeesDetails = null;
        java.lang.String feesBindingCollectedAmt = null;
        java.lang.String feesBindingSummaryDetails = null;
        java.lang.String feesBindingTotalAmt = null;
        FeesBinding feesBinding = mFeesBinding;

        // 0x1f is the union of all five bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x11 is the whole-object bit plus the invalidateAll bit, so these three strings are
            // reread only when the object is replaced, when field id 0 fires or on a full refresh,
            // never on the per-field bits.
            if (((dirtyFlags & 0x11L) != 0)) {

                    // With no FeesBinding set the locals stay null and the views below are passed
                    // null text.
                    if (feesBinding != null) {
                        // read feesBinding.viewPaymentSchedule
                        feesBindingViewPaymentSchedule = feesBinding.getViewPaymentSchedule();
                        // read feesBinding.feesDetails
                        feesBindingFeesDetails = feesBinding.getFeesDetails();
                        // read feesBinding.summaryDetails
                        feesBindingSummaryDetails = feesBinding.getSummaryDetails();
                    }
            }
            // Example: a change to field id 20 sets only 0x4; 0x4 & 0x15 is nonzero while 0x4 &
            // 0x11, 0x4 & 0x13 and 0x4 & 0x19 are all zero, so only pendingAmt is read and only
            // pendingFeesAmountTextView is updated.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (feesBinding != null) {
                        // read feesBinding.pendingAmt
                        feesBindingPendingAmt = feesBinding.getPendingAmt();
                    }
            }
            // 0x13 adds bit 0x2, which field id 4 sets.
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (feesBinding != null) {
                        // read feesBinding.collectedAmt
                        feesBindingCollectedAmt = feesBinding.getCollectedAmt();
                    }
            }
            // 0x19 adds bit 0x8, which field id 32 sets.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (feesBinding != null) {
                        // read feesBinding.totalAmt
                        feesBindingTotalAmt = feesBinding.getTotalAmt();
                    }
            }
        }
        // Each write below uses the same mask as its read, so a view is never set from a local
        // that was skipped and left null by that skip.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.feesDetailsTextView, feesBindingFeesDetails);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentScheduleButton, feesBindingViewPaymentSchedule);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryDetailsTextView, feesBindingSummaryDetails);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.pendingFeesAmountTextView, feesBindingPendingAmt);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalFeesAmountTextView, feesBindingTotalAmt);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalFeesReceiveAmountTextView, feesBindingCollectedAmt);
        }
    }
    // Property Setters
    public void setFeesBinding(@Nullable FeesBinding FeesBinding) {
        // Registers the new object under local id 0, the only id onFieldChange handles, so its
        // property callbacks reach onChangeFeesBinding; bit 0x1 then passes every read mask, so
        // every text is reread.
        updateRegistration(0, FeesBinding);
        this.mFeesBinding = FeesBinding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under variable id 9, the same id setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public FeesBinding getFeesBinding() {
        return mFeesBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 9 is handled; any other id returns false, and a value of another type fails the
        // cast with ClassCastException.
        if (variableId == 9) {
            setFeesBinding((FeesBinding) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeesBinding((FeesBinding) object, fieldId);
        }
        return false;
    }
    // Field ids come from the generated BR class.
    private boolean onChangeFeesBinding(FeesBinding FeesBinding, int fieldId) {
        // Field id 0 stands for all properties at once and is treated like replacing the object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other field ids mark nothing dirty and return false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone passes every mask check in executeBindings,
                // so all views are rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    // Instantiate and Inflate Binding Classes
    @NonNull
    public static ActivityFeesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFeesBinding>inflate(inflater, com.sydabex.sanskar.pyramidtutorials.R.layout.activity_fees, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.sydabex.sanskar.pyramidtutorials.R.layout.activity_fees, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFeesBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, is rejected
        // with RuntimeException.
        if (!"layout/activity_fees_0".equals(view.getTag())) throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityFeesBinding(bindingComponent, view);
    }

    public ActivityFeesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eight slots: the tagged root and views at 0 to 6 and the id-mapped RecyclerView at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.feesDetailsTextView = (android.widget.TextView) bindings[1];
        // Tags are cleared only on views found by binding tag; feesRecyclerView was found by id
        // and is left untouched.
        this.feesDetailsTextView.setTag(null);
        this.feesRecyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.paymentScheduleButton = (android.widget.Button) bindings[5];
        this.paymentScheduleButton.setTag(null);
        this.pendingFeesAmountTextView = (android.widget.TextView) bindings[3];
        this.pendingFeesAmountTextView.setTag(null);
        this.summaryDetailsTextView = (android.widget.TextView) bindings[6];
        this.summaryDetailsTextView.setTag(null);
        this.totalFeesAmountTextView = (android.widget.TextView) bindings[4];
        this.totalFeesAmountTextView.setTag(null);
        this.totalFeesReceiveAmountTextView = (android.widget.TextView) bindings[2];
        this.totalFeesReceiveAmountTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set, but the constructor's final invalidateAll call replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1L;
}
