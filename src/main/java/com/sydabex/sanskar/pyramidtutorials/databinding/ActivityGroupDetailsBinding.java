/*
 * Binds a GroupBinding object to two text views on the group details screen. setGroupBinding or
 * setVariable stores and registers the object and flags it dirty; onChangeGroupBinding turns field
 * ids 12 and 28 into bits 0x2 and 0x4, and executeBindings reads and sets only what those bits
 * select. Bit 0x1 stands for the whole object and 0x8 for invalidateAll, and the inflate and bind
 * factories build instances from a root tagged for this layout.
 */
package com.sydabex.sanskar.pyramidtutorials.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydabex.sanskar.pyramidtutorials.R;

import databinding.GroupBinding;

public class ActivityGroupDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // mainLinearLayout and recyclerView have no expressions and are located by id at slots 3
        // and 4.
        sViewsWithIds.put(R.id.mainLinearLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView groupNameTextView;
    @NonNull
    public final android.widget.LinearLayout mainLinearLayout;
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView subjectNameTextView;
    // variables
    @Nullable
    private GroupBinding mGroupBinding;

    // Methods
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step so a change flagged during this pass stays
        // pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupBindingSubjectName = null;
        java.lang.String groupBindingGroupName = null;
        GroupBinding groupBinding = mGroupBinding;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: subjectName is reread when the object is replaced, field id
            // 28 changes or everything is invalidated. Example: field id 12 sets only 0x2, and 0x2
            // & 0xd is zero, so subjectName is skipped.
            if (((dirtyFlags & 0xdL) != 0)) {

                    // If no GroupBinding is set both strings stay null and the views are passed
                    // null text.
                    if (groupBinding != null) {
                        // read groupBinding.subjectName
                        groupBindingSubjectName = groupBinding.getSubjectName();
                    }
            }
            // 0xb is 0x1, 0x2 and 0x8, so a change to field id 12 rereads groupName only.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (groupBinding != null) {
                        // read groupBinding.groupName
                        groupBindingGroupName = groupBinding.getGroupName();
                    }
            }
        }
        // Write masks match the read masks, so a view is written only when its string was just
        // read.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameTextView, groupBindingGroupName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subjectNameTextView, groupBindingSubjectName);
        }
    }
    // Property Setters
    public void setGroupBinding(@Nullable GroupBinding GroupBinding) {
        // Local id 0 is the slot onFieldChange checks, so property changes on this object reach
        // onChangeGroupBinding.
        updateRegistration(0, GroupBinding);
        this.mGroupBinding = GroupBinding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable id 11 is also the only id setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public GroupBinding getGroupBinding() {
        return mGroupBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false; a value that is not a GroupBinding fails the cast.
        if (variableId == 11) {
            setGroupBinding((GroupBinding) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroupBinding((GroupBinding) object, fieldId);
        }
        return false;
    }
    // Field ids come from the generated BR class.
    private boolean onChangeGroupBinding(GroupBinding GroupBinding, int fieldId) {
        // Field id 0 marks the whole object dirty, which rereads both names.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unknown field ids mark nothing and return false.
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
                // 0x8 by itself passes both masks, so both text views are rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    // Instantiate and Inflate Binding Classes
    @NonNull
    public static ActivityGroupDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGroupDetailsBinding>inflate(inflater, com.sydabex.sanskar.pyramidtutorials.R.layout.activity_group_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGroupDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.sydabex.sanskar.pyramidtutorials.R.layout.activity_group_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGroupDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects, with RuntimeException, any view whose tag is not this layout's root tag.
        if (!"layout/activity_group_details_0".equals(view.getTag())) throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityGroupDetailsBinding(bindingComponent, view);
    }

    public ActivityGroupDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five slots: the tagged root and text views at 0 to 2 and the id-mapped views at 3 and 4;
        // only the tagged ones have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.groupNameTextView = (android.widget.TextView) bindings[1];
        this.groupNameTextView.setTag(null);
        this.mainLinearLayout = (android.widget.LinearLayout) bindings[3];
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.subjectNameTextView = (android.widget.TextView) bindings[2];
        this.subjectNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
}
