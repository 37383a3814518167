/*
 * Holds typed references to the views of a document-picking card (title, close icon, list, file
 * chooser button, file name text and submit button) and an optional EducationLoanBinding variable.
 * This binding writes no view content: executeBindings only clears the dirty flags, so callers
 * fill the views through the public fields. The static inflate and bind methods build the
 * instance, and the constructor fills the fields from the slot array returned by mapBindings.
 * mDirtyFlags, touched only under the object lock, tracks pending work.
 */
package com.sydabex.sanskar.pyramidtutorials.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;

import databinding.EducationLoanBinding;

public class CustomDocumentPickBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id gets a fixed slot in the array mapBindings returns, with slot 0 left for
        // the root. The constructor casts by these same numbers, so changing one side alone puts
        // the wrong view in a field or throws ClassCastException.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.closeImageView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.f, 6);
        sViewsWithIds.put(R.id.chooseFileButton, 7);
        sViewsWithIds.put(R.id.fileNameTextView, 8);
        sViewsWithIds.put(R.id.submitButton, 9);
    }

    @Nullable
    private EducationLoanBinding mEducationLoanBinding;
    /**
     * All bits start set. invalidateAll replaces them with 0x2, and 0x1 marks a change reported
     * for the EducationLoanBinding.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Button chooseFileButton;
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final TextView fileNameTextView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    private final LinearLayout rootLayout;

    public CustomDocumentPickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observed local field, the slot that onFieldChange
        // handles as case 0.
        super(bindingComponent, root, 1);
        // Ten slots: the root plus the nine ids registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[1];
        this.chooseFileButton = (Button) bindings[7];
        this.closeImageView = (ImageView) bindings[4];
        this.f = (LinearLayout) bindings[6];
        this.fileNameTextView = (TextView) bindings[8];
        this.linearLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the root has been found; setRootTag
        // then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.submitButton = (Button) bindings[9];
        this.titleTextView = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit, replacing any partial bits, then schedules
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; other ids return false and change nothing.
        if (6 == variableId) {
            setEducationLoanBinding((EducationLoanBinding) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEducationLoanBinding(@Nullable EducationLoanBinding EducationLoanBinding) {
        // Only stores the reference; no dirty bit is set and no rebind is scheduled.
        this.mEducationLoanBinding = EducationLoanBinding;
    }

    @Nullable
    public EducationLoanBinding getEducationLoanBinding() {
        return mEducationLoanBinding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the EducationLoanBinding slot; any other local field id reports
                // no change.
                return onChangeEducationLoanBinding((EducationLoanBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEducationLoanBinding(EducationLoanBinding EducationLoanBinding, int fieldId) {
        // Only field id 0 sets flag 0x1 and returns true; changes to other fields of the observed
        // object are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending flags under the lock. Nothing is bound afterwards, so a
        // pass only returns hasPendingBindings to false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    /* flag mapping
        flag 0 (0x1L): educationLoanBinding
        flag 1 (0x2L): null
        flag mapping end*/


    @NonNull
    public static CustomDocumentPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDocumentPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the given parent and create the binding.
        return DataBindingUtil.<CustomDocumentPickBinding>inflate(inflater, R.layout.custom_document_pick, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomDocumentPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDocumentPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.custom_document_pick, null, false), bindingComponent);
    }

    @NonNull
    public static CustomDocumentPickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDocumentPickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view that does not carry this layout's root tag.
        if (!"layout/custom_document_pick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomDocumentPickBinding(bindingComponent, view);
    }
}
