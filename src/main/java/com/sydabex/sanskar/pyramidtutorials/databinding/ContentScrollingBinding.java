/*
 * Binds four id-carrying views of content_scrolling and its root NestedScrollView to fields, with
 * no data variables. Every inflate and bind path ends in the constructor. The constructor takes
 * the views from a five-slot array, clears the root's tag and requests one rebind. That pass only
 * resets the dirty flags, so the date text, list and empty texts are all set by the code that
 * holds this binding.
 */
package com.sydabex.sanskar.pyramidtutorials.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;

/**
 * Holds the views of content_scrolling, which activity_subject_wise_report includes: the selected
 * day, its attendance list and the two empty-list texts. No variables.
 */
public class ContentScrollingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four ids to slots 1 to 4; the constructor reads the same indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dateTextView, 1);
        sViewsWithIds.put(R.id.eventRecyclerView, 2);
        sViewsWithIds.put(R.id.noEventTV, 3);
        sViewsWithIds.put(R.id.tvReport, 4);
    }

    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final RecyclerView eventRecyclerView;
    @NonNull
    public final TextView noEventTV;
    @NonNull
    public final TextView tvReport;
    @NonNull
    private final NestedScrollView rootNestedScrollView;
    /**
     * All bits are set at start, so a pass is pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public ContentScrollingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 plus four views; adding an id to the map needs this count raised
        // to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dateTextView = (TextView) bindings[1];
        this.eventRecyclerView = (RecyclerView) bindings[2];
        this.noEventTV = (TextView) bindings[3];
        // The root here is a NestedScrollView, not a LinearLayout, so the cast must follow the
        // layout's root type.
        this.rootNestedScrollView = (NestedScrollView) bindings[0];
        // The tag is cleared after mapping, and setRootTag below stores this binding on the root.
        this.rootNestedScrollView.setTag(null);
        this.tvReport = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to 0x1 and schedules a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until the pass has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass copies and zeroes the flags under the lock and touches no view.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and builds the binding, honouring attachToRoot.
        return DataBindingUtil.<ContentScrollingBinding>inflate(inflater, R.layout.content_scrolling, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.content_scrolling, null, false), bindingComponent);
    }

    @NonNull
    public static ContentScrollingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentScrollingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws on a null tag or on a tag from another layout, so the five casts in the
        // constructor only run on this layout's views.
        if (!"layout/content_scrolling_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentScrollingBinding(bindingComponent, view);
    }
}
