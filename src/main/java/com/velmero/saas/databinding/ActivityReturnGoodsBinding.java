/*
 * Connects the activity_return_goods layout to a ReturnGoodsViewModel and exposes a header view, a
 * TabLayout and a ViewPager as public fields. The static id map places each of those views at a
 * fixed index in the array that mapBindings returns, and the constructor reads those indexes into
 * the fields. The constructor ends with invalidateAll, which sets mDirtyFlags under a lock and
 * requests a rebind. executeBindings only clears the flags, so the model is kept but drives no
 * view.
 */
package com.velmero.saas.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.ReturnGoodsViewModel;

public class ActivityReturnGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View headerLayout;
    @NonNull
    public final TabLayout idTablayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager returnGoodsVp;
    @Nullable
    private ReturnGoodsViewModel mReturnGoods;
    /**
     * Starting at -1 marks everything pending until the first binding pass clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is always the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.id_tablayout, 2);
        sViewsWithIds.put(R.id.return_goods_vp, 3);
    }

    public ActivityReturnGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 must cover the highest mapped slot, 3, plus the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The header comes back as a plain View and is annotated @Nullable.
        this.headerLayout = (View) bindings[1];
        this.idTablayout = (TabLayout) bindings[2];
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.returnGoodsVp = (ViewPager) bindings[3];
        setRootTag(root);
        // invalidate all to refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write is done under the lock so it cannot interleave with the reset in
            // executeBindings; the rebind request follows outside it.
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
        // Only id 26 is handled; the return value tells the caller whether the model was accepted.
        if (26 == variableId) {
            setReturnGoods((ReturnGoodsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReturnGoods(@Nullable ReturnGoodsViewModel ReturnGoods) {
        // Stores the model, or null, without marking anything dirty.
        this.mReturnGoods = ReturnGoods;
    }

    @Nullable
    public ReturnGoodsViewModel getReturnGoods() {
        return mReturnGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so this always declines to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // The flags go back to zero and no view is updated from the model.
            mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static ActivityReturnGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReturnGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityReturnGoodsBinding>inflate(inflater, R.layout.activity_return_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReturnGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReturnGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_return_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReturnGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReturnGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Unless the root tag equals this layout's tag, a RuntimeException is thrown that reports
        // the tag actually found.
        if (!"layout/activity_return_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReturnGoodsBinding(bindingComponent, view);
    }
}
