/*
 * Holds typed references to the views of the row_event layout, found once when the binding is
 * built. Each static inflate or bind method ends in the constructor; the bind path first confirms
 * the view carries this layout's tag. Nothing is bound from variables, so the dirty flag only
 * records that a rebind was requested. Callers set the row's date, time, name and inviter text on
 * the public fields themselves.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;

public class RowEventBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each child id its slot, 1 to 5, in the mapped array. The root takes slot 0 and is
     * exposed as mainLinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewLine1, 1);
        sViewsWithIds.put(R.id.tvEventDate, 2);
        sViewsWithIds.put(R.id.tvEventTime, 3);
        sViewsWithIds.put(R.id.tvEventName, 4);
        sViewsWithIds.put(R.id.tvInvitedBy, 5);
    }

    @NonNull
    public final LinearLayout mainLinearLayout;
    @NonNull
    public final TextView tvEventDate;
    @NonNull
    public final TextView tvEventName;
    @NonNull
    public final TextView tvEventTime;
    @NonNull
    public final TextView tvInvitedBy;
    /**
     * Typed as a plain View, so the cast from the mapped array works for any view type with this
     * id.
     */
    @NonNull
    public final View viewLine1;

    /**
     * All bits are set until the first executeBindings, so a freshly built row reports pending
     * bindings.
     */
    private long mDirtyFlags = -1L;

    public RowEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five mapped ids. Changing the id map means changing this
        // count and the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mainLinearLayout = (LinearLayout) bindings[0];
        // The root's tag held the layout marker that bind checked. It is cleared before setRootTag
        // stores this binding on the root.
        this.mainLinearLayout.setTag(null);
        this.tvEventDate = (TextView) bindings[2];
        this.tvEventName = (TextView) bindings[4];
        this.tvEventTime = (TextView) bindings[3];
        this.tvInvitedBy = (TextView) bindings[5];
        this.viewLine1 = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Collapses the flags to one dirty bit inside the lock, then asks for a rebind outside
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any non-zero flags: the initial -1 or the 1 set by invalidateAll.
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
            dirtyFlags = mDirtyFlags;
            // Swaps the flags out under the lock, so a concurrent invalidateAll either lands
            // before the swap or marks the binding dirty again after it.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, a non-null root only supplies layout params. When it is
        // true, the inflated row is added to root.
        return DataBindingUtil.<RowEventBinding>inflate(inflater, R.layout.row_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the row root has no container layout params; bind still validates
        // the tag.
        return bind(inflater.inflate(R.layout.row_event, null, false), bindingComponent);
    }
    @NonNull
    public static RowEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag, with a
        // RuntimeException.
        if (!"layout/row_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowEventBinding(bindingComponent, view);
    }
}
