/*
 * Binds the activity_inventory layout to one InventoryViewModel reference. It maps a LinearLayout
 * root and a header view found by id. The constructor maps both views, clears the root's layout
 * tag, attaches the binding to the root, and calls invalidateAll so the first pass is requested. A
 * long dirty-flag word, read and written only under the object's lock, records pending work
 * between invalidateAll and executeBindings. The static inflate and bind overloads all end in the
 * constructor, and bind rejects a root with the wrong tag.
 */
package com.velmero.saas.databinding;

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

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.InventoryViewModel;

public class ActivityInventoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // header_layout is the only id looked up. It lands in slot 1 of the mapped array, and the
        // tagged root takes slot 0.
        sViewsWithIds.put(R.id.header_layout, 1);
    }
    // views
    @Nullable
    public final View headerLayout;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private InventoryViewModel mInventory;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityInventoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots cover the root and the header view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.headerLayout = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been mapped, so the marker bind checked is
        // gone from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate all to refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the null entry in the flag mapping. Assigning it overwrites any earlier bits
            // and marks a full pass as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero word, including the starting -1L, is reported as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 12 sets the model. Other ids return false, and a value of the wrong type with id
        // 12 fails at the cast.
        if (12 == variableId) {
            setInventory((InventoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInventory(@Nullable InventoryViewModel Inventory) {
        // This keeps the reference only. No dirty bit is set and no rebind is requested.
        this.mInventory = Inventory;
    }

    @Nullable
    public InventoryViewModel getInventory() {
        return mInventory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields passed to the super constructor, there are no local fields
        // to handle, so every change returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing the word inside one lock means a bit set by another thread
            // afterwards survives to the next pass. Nothing is applied to the views from the
            // snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This overload accepts a parent and an attach flag. The shorter overloads supply
        // DataBindingUtil's default component.
        return DataBindingUtil.<ActivityInventoryBinding>inflate(inflater, R.layout.activity_inventory, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates without a parent and then calls bind, so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_inventory, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInventoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInventoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with a null tag, is rejected with a
        // RuntimeException showing the tag it carried.
        if (!"layout/activity_inventory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInventoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inventory
        flag 1 (0x2L): null
    flag mapping end*/
}
