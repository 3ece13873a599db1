/*
 * Connects the activity_shop_manage layout to a ShopManageViewModel kept in mShopManage. The
 * constructor maps the root LinearLayout and the header_layout view into fields, then marks the
 * binding dirty and requests a rebind. A binding pass in executeBindings only takes and clears the
 * dirty bits, because no view depends on the view model. The view model is set through setVariable
 * with id 30 or setShopManage, and instances come from the static inflate and bind methods, which
 * check the root's layout tag.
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
import com.velmero.saas.ViewModel.ShopManageViewModel;

public class ActivityShopManageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // header_layout is located by id, so it is mapped here to slot 1 of the bindings array.
        sViewsWithIds.put(R.id.header_layout, 1);
    }
    // views
    @Nullable
    public final View headerLayout;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private ShopManageViewModel mShopManage;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityShopManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at index 0 and the header view at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The header view keeps its tag; only the root's tag is cleared.
        this.headerLayout = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view for later lookup from that view.
        setRootTag(root);
        // invalidate all to refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows -1L to 0x2, which keeps the binding marked as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Flags return to zero only in executeBindings, so until then a pass is reported as
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 30 is the only one handled. Any other id gives false, and a value of another type
        // fails the cast.
        if (30 == variableId) {
            setShopManage((ShopManageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShopManage(@Nullable ShopManageViewModel ShopManage) {
        // Writes the field only, with no dirty bit set and no rebind requested.
        this.mShopManage = ShopManage;
    }

    @Nullable
    public ShopManageViewModel getShopManage() {
        return mShopManage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a reported field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked step means an invalidateAll on another thread
            // lands either before this pass or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShopManageBinding>inflate(inflater, R.layout.activity_shop_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then applies bind's tag check to the root.
        return bind(inflater.inflate(R.layout.activity_shop_manage, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag fails, and the message shows the tag it
        // carries.
        if (!"layout/activity_shop_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopManageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): shopManage
        flag 1 (0x2L): null
    flag mapping end*/
}
