/*
 * Wraps the confirm dialog layout, holding its title and message text views and its no and yes
 * buttons as final fields for callers to fill in and wire up. The constructor maps all four views
 * from the root in one walk, clears the root tag, attaches the binding to the root and requests a
 * first pass. Instances come from inflate(), which creates the tree for custom_logout_option, or
 * from bind(), which checks the root tag first. No data flows into the views, so the flag methods
 * only track whether a pass is pending.
 */
package com.sydabex.sanskar.pyramidtutorials.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;

/**
 * Holds the views of the confirm dialog custom_logout_option. No variables.
 */
public class CustomLogoutOptionBinding extends ViewDataBinding {

    /**
     * No included layouts, so no nested bindings need to be resolved during mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and these four ids take slots 1 to 4, so the mapped array has size 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.messageTextView, 2);
        sViewsWithIds.put(R.id.btnNo, 3);
        sViewsWithIds.put(R.id.btnYes, 4);
    }

    @NonNull
    public final Button btnNo;
    @NonNull
    public final Button btnYes;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    private final LinearLayout rootLinearLayout;
    /**
     * Starts with every bit set, so a pass counts as pending until executeBindings clears it. The
     * constructor's invalidateAll first sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CustomLogoutOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the views indexed by the slots above. A slot holding a different widget class
        // than its cast expects throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNo = (Button) bindings[3];
        this.btnYes = (Button) bindings[4];
        this.messageTextView = (TextView) bindings[2];
        this.rootLinearLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked. A later bind() on the same view finds a null
        // tag and throws.
        this.rootLinearLayout.setTag(null);
        this.titleTextView = (TextView) bindings[1];
        // Attaches this binding to the root so the library can retrieve it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the pass that reaches executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running executeBindings on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock means a request made during this pass sets them
            // again and is still picked up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomLogoutOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. root is attached to only if attachToRoot is true;
        // otherwise it only supplies the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomLogoutOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomLogoutOptionBinding>inflate(inflater, R.layout.custom_logout_option, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomLogoutOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomLogoutOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind() on the resulting tree.
        return bind(inflater.inflate(R.layout.custom_logout_option, null, false), bindingComponent);
    }

    @NonNull
    public static CustomLogoutOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomLogoutOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag, a root from another layout, or a view whose tag was already
        // cleared by an earlier binding.
        if (!"layout/custom_logout_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomLogoutOptionBinding(bindingComponent, view);
    }
}
