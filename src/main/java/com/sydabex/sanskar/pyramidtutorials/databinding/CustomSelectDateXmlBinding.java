/*
 * Wraps the go-to-date dialog layout, exposing its close image, its start-date text field and its
 * search button as final fields for the caller to read and wire up. All three views and the root
 * come from one mapBindings walk in the constructor, which then clears the root tag, attaches the
 * binding to the root and requests a pass. inflate() builds the tree for custom_select_date_xml.
 * bind() checks the root tag before constructing. No data is bound, so the dirty flags only record
 * that a pass is pending.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydabex.sanskar.pyramidtutorials.R;

/**
 * Holds the views of the go-to-date dialog custom_select_date_xml. No variables.
 */
public class CustomSelectDateXmlBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapping resolves no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root takes slot 0 and these three ids take slots 1 to 3, so the constructor requests an
     * array of 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeImageView, 1);
        sViewsWithIds.put(R.id.startDateEditText, 2);
        sViewsWithIds.put(R.id.searchBtn, 3);
    }

    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final Button searchBtn;
    @NonNull
    public final EditText startDateEditText;
    @NonNull
    private final LinearLayout rootLinearLayout;
    /**
     * All bits are set initially, so a pass is pending at once. The constructor's invalidateAll
     * sets the flags to 0x1, and executeBindings resets them to 0.
     */
    private long mDirtyFlags = -1L;

    public CustomSelectDateXmlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree fills every slot. Each cast below must match the class the layout
        // declares there, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.closeImageView = (ImageView) bindings[1];
        this.rootLinearLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind() checked. view.getTag() is null afterwards, so binding the
        // same view again throws.
        this.rootLinearLayout.setTag(null);
        this.searchBtn = (Button) bindings[3];
        this.startDateEditText = (EditText) bindings[2];
        // Attaches this binding to the root so the library can look it up from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules the pass that ends in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running executeBindings on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction or invalidateAll until a pass has cleared it.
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
            // Takes and clears the flags in one locked step, so a request arriving during this
            // pass sets them again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomSelectDateXmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The view is added to root only if attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomSelectDateXmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CustomSelectDateXmlBinding>inflate(inflater, R.layout.custom_select_date_xml, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomSelectDateXmlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomSelectDateXmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent container, then applies the tag check in bind().
        return bind(inflater.inflate(R.layout.custom_select_date_xml, null, false), bindingComponent);
    }

    @NonNull
    public static CustomSelectDateXmlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomSelectDateXmlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag, another layout's root, or a view whose tag an earlier binding
        // already cleared.
        if (!"layout/custom_select_date_xml_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomSelectDateXmlBinding(bindingComponent, view);
    }
}
