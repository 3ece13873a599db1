/*
 * Binds the all-goods screen, locating a header, a tab layout, a view pager and an image view by
 * id, and clearing the tags on its two tagged containers. It accepts an AllGoodsViewModel but only
 * stores it: setting it marks nothing dirty and requests no rebind. The class has no observable
 * slots, its onFieldChange never reports a change, and its executeBindings only clears the dirty
 * flags. As a result, the stored model does not change any view through this class.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.AllGoodsViewModel;

public class ActivityAllGoodsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 2 to 5. Slots 0 and 1 are the tagged root and content
        // containers.
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.all_goods_tablayout, 3);
        sViewsWithIds.put(R.id.all_goods_viewpager, 4);
        sViewsWithIds.put(R.id.add_shop_iv, 5);
    }
    // views
    @NonNull
    public final ImageView addShopIv;
    @NonNull
    public final TabLayout allGoodsTablayout;
    @NonNull
    public final ViewPager allGoodsViewpager;
    @Nullable
    public final android.view.View headerLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    // variables
    @Nullable
    private AllGoodsViewModel mAllgoods;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityAllGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because no field is registered for change callbacks.
        super(bindingComponent, root, 0);
        // mapBindings fills six slots, indexed as in the static table plus the two tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addShopIv = (ImageView) bindings[5];
        this.allGoodsTablayout = (TabLayout) bindings[3];
        this.allGoodsViewpager = (ViewPager) bindings[4];
        this.headerLayout = (android.view.View) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags on the tagged containers are cleared once they have been located.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class uses. It marks a pending pass until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 selects the view model. Any other id returns false.
        if (3 == variableId) {
            setAllgoods((AllGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAllgoods(@Nullable AllGoodsViewModel Allgoods) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mAllgoods = Allgoods;
    }
    @Nullable
    public AllGoodsViewModel getAllgoods() {
        return mAllgoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because no observable field was ever registered, so every callback returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits is all this pass does, and it makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAllGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAllGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAllGoodsBinding>inflate(inflater, com.velmero.saas.R.layout.activity_all_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAllGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAllGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velmero.saas.R.layout.activity_all_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAllGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAllGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Roots without this exact layout tag throw instead of being bound.
        if (!"layout/activity_all_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAllGoodsBinding(bindingComponent, view);
    }
}
