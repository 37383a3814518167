/*
 * Binds the single RecyclerView of activity_subject_communication and its root LinearLayout to
 * fields, carrying no data variables. Inflation or bind leads to the constructor, which collects
 * both views from a two-slot array and requests one rebind. That rebind only zeroes the dirty
 * flags, so filling the list is up to the code that holds this binding.
 */
package com.sydabex.sanskar.pyramidtutorials.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sydabex.sanskar.pyramidtutorials.R;

/**
 * Holds the group list of activity_subject_communication. No variables.
 */
public class ActivitySubjectCommunicationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds one id, the RecyclerView, at slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLinearLayout;
    /**
     * All bits are set at start, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubjectCommunicationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 is the root and slot 1 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.rootLinearLayout = (LinearLayout) bindings[0];
        // After mapping, the root's tag is cleared, and setRootTag ties the root to this binding.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier value is overwritten with 0x1 rather than combined.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true whenever a pass has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, though there is nowhere to store it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass copies and clears the flags under the lock and binds nothing else.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySubjectCommunicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingUtil component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubjectCommunicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and attach according to attachToRoot.
        return DataBindingUtil.<ActivitySubjectCommunicationBinding>inflate(inflater, R.layout.activity_subject_communication, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySubjectCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubjectCommunicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, and then its tag is checked in bind.
        return bind(inflater.inflate(R.layout.activity_subject_communication, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySubjectCommunicationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubjectCommunicationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the tag equals this string exactly, which guards against binding a view
        // from some other layout.
        if (!"layout/activity_subject_communication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubjectCommunicationBinding(bindingComponent, view);
    }
}
