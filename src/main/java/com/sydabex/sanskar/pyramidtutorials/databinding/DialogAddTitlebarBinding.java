/*
 * Binds the dialog_add_titlebar layout to typed view references. The static inflate methods either
 * let DataBindingUtil inflate the layout or inflate it themselves and pass it to bind, which
 * checks the layout tag before the constructor maps the tagged views into final fields once. No
 * variables or observable fields are bound, so the dirty-flag methods only record whether a rebind
 * is pending, and executeBindings just clears that flag. Callers work with the public button, text
 * and list fields directly after inflating.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;

public class DialogAddTitlebarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so these ids fill slots 1 to 7, and the casts in the constructor must use the same
     * numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnAddAbsenteeForm, 1);
        sViewsWithIds.put(R.id.btnFeedbackBox, 2);
        sViewsWithIds.put(R.id.btnViewFeedbackBox, 3);
        sViewsWithIds.put(R.id.btnAddAccount, 4);
        sViewsWithIds.put(R.id.switchAccountButton, 5);
        sViewsWithIds.put(R.id.noteTextView, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    @NonNull
    public final Button btnAddAbsenteeForm;
    @NonNull
    public final Button btnAddAccount;
    @NonNull
    public final Button btnFeedbackBox;
    @NonNull
    public final Button btnViewFeedbackBox;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView noteTextView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button switchAccountButton;

    /**
     * Starts with every bit set, so a new binding counts as pending before its first
     * executeBindings. Reads and writes are guarded by this binding's monitor.
     */
    private long mDirtyFlags = -1L;

    public DialogAddTitlebarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 8 is the slot count: the root plus the seven mapped ids. Adding a view to
        // sViewsWithIds means raising this size and adding a matching cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnAddAbsenteeForm = (Button) bindings[1];
        this.btnAddAccount = (Button) bindings[4];
        this.btnFeedbackBox = (Button) bindings[2];
        this.btnViewFeedbackBox = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, the one bind checked, before setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.noteTextView = (TextView) bindings[6];
        this.recyclerView = (RecyclerView) bindings[7];
        this.switchAccountButton = (Button) bindings[5];
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested, so hasPendingBindings reports
        // true straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit under the lock. requestRebind is called after the lock is
            // released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial all-ones value.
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
            // Takes and resets the flags in one locked step, so hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogAddTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component; the four-argument overload accepts an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogAddTitlebarBinding>inflate(inflater, R.layout.dialog_add_titlebar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAddTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container. The result still goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.dialog_add_titlebar, null, false), bindingComponent);
    }
    @NonNull
    public static DialogAddTitlebarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddTitlebarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails here with a RuntimeException
        // instead of being bound.
        if (!"layout/dialog_add_titlebar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddTitlebarBinding(bindingComponent, view);
    }
}
