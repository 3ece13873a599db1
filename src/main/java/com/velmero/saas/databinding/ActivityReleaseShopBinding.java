/*
 * Connects the activity_release_shop layout to a ReleaseShopViewModel. The static inflate and bind
 * methods produce or take the root view, check its layout tag, and then build the binding. The
 * constructor maps only the root LinearLayout and calls invalidateAll, which sets the shared
 * mDirtyFlags under a lock and schedules a rebind. executeBindings later clears those flags, so
 * hasPendingBindings is true only between those two steps. The view model is stored and returned
 * but never written into any view.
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
import com.velmero.saas.ViewModel.ReleaseShopViewModel;

public class ActivityReleaseShopBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ReleaseShopViewModel mReleaseShop;
    /**
     * Starts at -1 so every bit is set, which makes hasPendingBindings true even before the
     * constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityReleaseShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects one view: slot 0 is the root, and with no includes and no id map there are no
        // other slots.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so DataBindingUtil can return it for
        // that view later.
        setRootTag(root);
        // invalidate all to refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending, and the rebind is requested only after the
            // lock is released.
            mDirtyFlags = 2L;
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
        // Only id 24 is accepted; for any other id nothing is stored and the false result tells
        // the caller the variable was not taken.
        if (24 == variableId) {
            setReleaseShop((ReleaseShopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReleaseShop(@Nullable ReleaseShopViewModel ReleaseShop) {
        // Stores the model without requesting a rebind; passing null just clears it.
        this.mReleaseShop = ReleaseShop;
    }

    @Nullable
    public ReleaseShopViewModel getReleaseShop() {
        return mReleaseShop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so a change inside the model never triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, so hasPendingBindings reads false until
            // invalidateAll runs again.
            mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static ActivityReleaseShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReleaseShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityReleaseShopBinding>inflate(inflater, R.layout.activity_release_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReleaseShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReleaseShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent still goes through bind, so the layout tag check applies on
        // this path too.
        return bind(inflater.inflate(R.layout.activity_release_shop, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReleaseShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReleaseShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag that is null or belongs to another layout fails equals and raises a
        // RuntimeException that names the tag found.
        if (!"layout/activity_release_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReleaseShopBinding(bindingComponent, view);
    }
}
