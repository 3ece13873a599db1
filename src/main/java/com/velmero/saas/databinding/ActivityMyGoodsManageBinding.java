/*
 * Binds the activity_my_goods_manage layout to a root LinearLayout holding one ViewPager, which is
 * exposed as a public field next to an optional MyGoodsManageViewModel. Each static inflate and
 * bind factory ends in the constructor. The constructor looks up views through the ID table, tags
 * the root and marks the binding dirty so a rebind is scheduled. invalidateAll, hasPendingBindings
 * and executeBindings share the dirty flags and touch them only under the instance lock. No view
 * value is written from the model: executeBindings just clears the flags.
 */
package com.velmero.saas.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.MyGoodsManageViewModel;

public class ActivityMyGoodsManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private MyGoodsManageViewModel mMyGoodsManage;
    @NonNull
    public final ViewPager myGoodsManageVp;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager lands in slot 1 of the bindings array and slot 0 is kept for the root, which
        // is why mapBindings is asked for 2 slots.
        ActivityMyGoodsManageBinding.sViewsWithIds.put(R.id.my_goods_manage_vp, 1);
    }

    public ActivityMyGoodsManageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, ActivityMyGoodsManageBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        this.myGoodsManageVp = (ViewPager)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 marks the layout dirty, so hasPendingBindings turns true; it returns
            // false again only after executeBindings resets the flags to 0.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 19 is accepted. Any other id returns false and leaves the model
        // unchanged, and a non-null object of another class fails the cast with
        // ClassCastException.
        if (19 == variableId) {
            this.setMyGoodsManage((MyGoodsManageViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMyGoodsManage(@Nullable final MyGoodsManageViewModel MyGoodsManage) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mMyGoodsManage = MyGoodsManage;
    }

    @Nullable
    public MyGoodsManageViewModel getMyGoodsManage() {
        return this.mMyGoodsManage;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMyGoodsManageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyGoodsManageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_goods_manage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyGoodsManageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyGoodsManageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_goods_manage, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyGoodsManageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyGoodsManageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one with no tag at all, falls through to the
        // exception, whose message shows the tag found (null when absent).
        if ("layout/activity_my_goods_manage_0".equals(view.getTag())) {
            return new ActivityMyGoodsManageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor registers zero observed fields with super, so there is no field change
        // to handle.
        return false;
    }
}
