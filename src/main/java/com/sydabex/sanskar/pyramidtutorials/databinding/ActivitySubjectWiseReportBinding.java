/*
 * Holds the views of the subject-wise report screen, including a nested binding for the included
 * content_scrolling layout. It keeps no variables or expressions of its own: executeBindings
 * clears its mask and hands the work to the included binding, while hasPendingBindings and
 * invalidateAll check or refresh both levels. The inflate and bind factories build instances from
 * a root tagged for this layout.
 */
package com.sydabex.sanskar.pyramidtutorials.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydabex.sanskar.pyramidtutorials.R;

public class ActivitySubjectWiseReportBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all; the include sits under the root at slot 0 and its binding
        // lands in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"content_scrolling"},
            new int[] {1},
            new int[] {com.sydabex.sanskar.pyramidtutorials.R.layout.content_scrolling});
        // The app bar, collapsing toolbar, calendar, toolbar and action button carry no
        // expressions and are found by id at slots 2 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
        sViewsWithIds.put(R.id.compactcalendar_view, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fab, 6);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final com.github.sundeepk.compactcalendarview.CompactCalendarView compactcalendarView;
    @Nullable
    public final com.sydabex.sanskar.pyramidtutorials.databinding.ContentScrollingBinding contentScrolling;
    @NonNull
    public final android.support.design.widget.FloatingActionButton fab;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootCoordinatorLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    // Methods
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is cleared but never tested, since no view here is bound to an expression; only
        // the included binding's own pass updates anything.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentScrolling);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentScrolling((ContentScrollingBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 means the whole included binding changed.
    private boolean onChangeContentScrolling(ContentScrollingBinding ContentScrolling, int fieldId) {
        // A change reported for the included binding sets bit 0x1, which only keeps
        // hasPendingBindings true until the next executeBindings clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist here; every id is reported as handled and the value is not stored.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first, then the included binding's pending state
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentScrolling.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; the included binding is invalidated too, so both
                // levels are rebound.
                mDirtyFlags = 0x2L;
        }
        contentScrolling.invalidateAll();
        requestRebind();
    }
    // Instantiate and Inflate Binding Classes
    @NonNull
    public static ActivitySubjectWiseReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySubjectWiseReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySubjectWiseReportBinding>inflate(inflater, com.sydabex.sanskar.pyramidtutorials.R.layout.activity_subject_wise_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySubjectWiseReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySubjectWiseReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.sydabex.sanskar.pyramidtutorials.R.layout.activity_subject_wise_report, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySubjectWiseReportBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySubjectWiseReportBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag is rejected with RuntimeException.
        if (!"layout/activity_subject_wise_report_0".equals(view.getTag())) throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivitySubjectWiseReportBinding(bindingComponent, view);
    }

    public ActivitySubjectWiseReportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The IncludedLayouts table lets this call place the content_scrolling binding in slot 1
        // alongside the plain views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[3];
        this.compactcalendarView = (com.github.sundeepk.compactcalendarview.CompactCalendarView) bindings[4];
        this.contentScrolling = (com.sydabex.sanskar.pyramidtutorials.databinding.ContentScrollingBinding) bindings[1];
        setContainedBinding(this.contentScrolling);
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[6];
        this.rootCoordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the root's tag is cleared; the other views were found by id and keep theirs.
        this.rootCoordinatorLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
}
