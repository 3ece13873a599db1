/*
 * Connects the activity_my_shop layout to a root LinearLayout and eleven mapped child views,
 * exposed as public final fields: a header view, eight TextViews and two RecyclerViews. It also
 * holds an optional MyShopViewModel. Each static factory funnels into the constructor, which fills
 * the fields from the ID table, moves the root's identity from its layout tag to the binding and
 * calls invalidateAll to schedule the first rebind. The dirty flags are read and written only
 * inside synchronized blocks, and executeBindings consumes them without pushing any model value
 * into the views.
 */
package com.velmero.saas.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.MyShopViewModel;

public class ActivityMyShopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final TextView dealNumberTv;
    @NonNull
    public final TextView deliverGoodsNumberTv;
    @NonNull
    public final TextView evaluateNumberTv;
    @Nullable
    public final View headerLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private MyShopViewModel mMyshop;
    @NonNull
    public final RecyclerView operationRv;
    @NonNull
    public final TextView orderNumberTv;
    @NonNull
    public final TextView paymentNumberTv;
    @NonNull
    public final TextView refundNumberTv;
    @NonNull
    public final TextView selfLiftingNumberTv;
    @NonNull
    public final RecyclerView shopRv;
    @NonNull
    public final TextView visitorNumberTv;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID maps to the array index its view gets in mapBindings, 1 through 11 here, with 0
        // kept for the root. The 12 requested in the constructor therefore covers all of them, and
        // an ID absent from the inflated layout leaves its slot null.
        ActivityMyShopBinding.sViewsWithIds.put(R.id.header_layout, 1);
        ActivityMyShopBinding.sViewsWithIds.put(R.id.order_number_tv, 2);
        ActivityMyShopBinding.sViewsWithIds.put(R.id.payment_number_tv, 3);
        ActivityMyShopBinding.sViewsWithIds.put(R.id.deliver_goods_number_tv, 4);
        ActivityMyShopBinding.sViewsWithIds.put(R.id.self_lifting_number_tv, 5);
        ActivityMyShopBinding.sViewsWithIds.put(R.id.evaluate_number_tv, 6);
        ActivityMyShopBinding.sViewsWithIds.put(R.id.refund_number_tv, 7);
        ActivityMyShopBinding.sViewsWithIds.put(R.id.deal_number_tv, 8);
        ActivityMyShopBinding.sViewsWithIds.put(R.id.visitor_number_tv, 9);
        ActivityMyShopBinding.sViewsWithIds.put(R.id.operation_rv, 10);
        ActivityMyShopBinding.sViewsWithIds.put(R.id.shop_rv, 11);
    }

    public ActivityMyShopBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, ActivityMyShopBinding.sIncludes, ActivityMyShopBinding.sViewsWithIds);
        // Each cast relies on the layout giving that ID the matching widget type; a mismatch
        // throws ClassCastException here, during construction.
        this.dealNumberTv = (TextView)bindings[8];
        this.deliverGoodsNumberTv = (TextView)bindings[4];
        this.evaluateNumberTv = (TextView)bindings[6];
        // Unlike the other fields, this one is typed as a plain View and annotated nullable, so
        // code using it should check for null.
        this.headerLayout = (View)bindings[1];
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        this.operationRv = (RecyclerView)bindings[10];
        this.orderNumberTv = (TextView)bindings[2];
        this.paymentNumberTv = (TextView)bindings[3];
        this.refundNumberTv = (TextView)bindings[7];
        this.selfLiftingNumberTv = (TextView)bindings[5];
        this.shopRv = (RecyclerView)bindings[11];
        this.visitorNumberTv = (TextView)bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the value 2 makes hasPendingBindings report true. requestRebind then asks
            // the library to run executeBindings later, which drops the flags back to 0.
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
        // Only id 20 selects the shop model; other ids return false, telling the caller this
        // binding has no such variable.
        if (20 == variableId) {
            this.setMyshop((MyShopViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMyshop(@Nullable final MyShopViewModel Myshop) {
        // Assignment only: no flag is raised, no rebind is requested, and executeBindings does not
        // read the model.
        this.mMyshop = Myshop;
    }

    @Nullable
    public MyShopViewModel getMyshop() {
        return this.mMyshop;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are copied and cleared under the lock, after which hasPendingBindings
            // returns false until the next invalidateAll. The copy itself drives no view updates.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMyShopBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyShopBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyShopBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyShopBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passed to bind, so the tag check there
        // also guards this path.
        return bind(inflater.inflate(R.layout.activity_my_shop, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyShopBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyShopBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // An untagged view yields null, equals returns false, and the exception reports null as
        // the tag.
        if ("layout/activity_my_shop_0".equals(view.getTag())) {
            return new ActivityMyShopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Zero observable fields were passed to super, so returning false reports that no change
        // was handled.
        return false;
    }
}
