/*
 * Shows one StudentBean in custom_active_inactive_account; this is the only binding here with a
 * variable. setStudentBean stores the bean, sets its dirty bit and requests a rebind, and
 * executeBindings copies the bean's student name into studentNameTextView. Five views are found
 * through the id map, while the root and the name view take slots 0 and 1 without an id entry. The
 * image and count views are exposed as fields for the caller to change.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydabex.sanskar.pyramidtutorials.R;

import models.StudentBean;

/**
 * Shows one linked StudentBean in custom_active_inactive_account: the student name comes from the
 * bean; the icons and the count badge are set by the caller.
 */
public class CustomActiveInactiveAccountBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is absent from this map because studentNameTextView takes it without an id entry.
        sViewsWithIds.put(R.id.activeImage, 2);
        sViewsWithIds.put(R.id.primaryAccountImage, 3);
        sViewsWithIds.put(R.id.deleteAccountImage, 4);
        sViewsWithIds.put(R.id.countRelativeLayout, 5);
        sViewsWithIds.put(R.id.countTextView, 6);
    }

    @NonNull
    public final ImageView activeImage;
    @NonNull
    public final RelativeLayout countRelativeLayout;
    @NonNull
    public final TextView countTextView;
    @NonNull
    public final ImageView deleteAccountImage;
    @NonNull
    public final ImageView primaryAccountImage;
    @NonNull
    public final TextView studentNameTextView;
    @NonNull
    private final LinearLayout rootLinearLayout;
    /**
     * Null until setStudentBean or setVariable supplies a bean.
     */
    @Nullable
    private StudentBean mStudentBean;
    /**
     * Bit 0x1 marks a new StudentBean and bit 0x2 a full invalidate; -1 sets both, so the first
     * pass always writes the name.
     */
    private long mDirtyFlags = -1L;

    public CustomActiveInactiveAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0, the name view at 1 and five id-mapped views at 2 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activeImage = (ImageView) bindings[2];
        this.countRelativeLayout = (RelativeLayout) bindings[5];
        this.countTextView = (TextView) bindings[6];
        this.deleteAccountImage = (ImageView) bindings[4];
        this.primaryAccountImage = (ImageView) bindings[3];
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.studentNameTextView = (TextView) bindings[1];
        // The name view's tag is cleared after mapping, just as the root's is.
        this.studentNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate bit; executeBindings tests the mask 0x3, so this still
            // rewrites the name.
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
        // 27 is the only id this binding accepts. Any other id returns false and leaves the bean
        // unchanged.
        if (27 == variableId) {
            setStudentBean((StudentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null bean is allowed; the next pass then gives the name view null text.
     */
    public void setStudentBean(@Nullable StudentBean StudentBean) {
        this.mStudentBean = StudentBean;
        synchronized (this) {
            // OR keeps a pending invalidate bit: with flags at 0x2 this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 27, the same id that setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public StudentBean getStudentBean() {
        return mStudentBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every id falls to the default and returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setStudentBean call during this
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String studentBeanStudentName = null;
        // Reads the field once, so the whole pass works on one bean even if setStudentBean
        // replaces it meanwhile.
        StudentBean studentBean = mStudentBean;

        // Mask 0x3 covers both bits: flags of 0x1 after a new bean, or 0x2 after invalidateAll,
        // both lead to the update below.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves the name null, and the view is given that null.
            if (studentBean != null) {
                studentBeanStudentName = studentBean.getStudentName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the name view is written here; the images and the count badge keep whatever the
            // caller set.
            TextViewBindingAdapter.setText(this.studentNameTextView, studentBeanStudentName);
        }
    }

    @NonNull
    public static CustomActiveInactiveAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomActiveInactiveAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and returns the binding, honouring root and
        // attachToRoot.
        return DataBindingUtil.<CustomActiveInactiveAccountBinding>inflate(inflater, R.layout.custom_active_inactive_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomActiveInactiveAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomActiveInactiveAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller adds the row view to its container.
        return bind(inflater.inflate(R.layout.custom_active_inactive_account, null, false), bindingComponent);
    }

    @NonNull
    public static CustomActiveInactiveAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomActiveInactiveAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws, so only a root from custom_active_inactive_account
        // reaches the constructor's seven casts.
        if (!"layout/custom_active_inactive_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomActiveInactiveAccountBinding(bindingComponent, view);
    }
}
