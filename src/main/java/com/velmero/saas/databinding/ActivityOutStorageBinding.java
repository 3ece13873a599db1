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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.OutStorageViewModel;

public class ActivityOutStorageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout bottomLl;
    @Nullable
    public final View headerLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private OutStorageViewModel mOutStorage;
    @NonNull
    public final EditText outStorageMerchantEt;
    @NonNull
    public final EditText outStoragePaidin;
    @NonNull
    public final EditText outStoragePhoneEt;
    @NonNull
    public final EditText outStoragePreferentialEt;
    @NonNull
    public final TextView outStorageTotalamunt;
    @NonNull
    public final LinearLayout searchLl;
    @NonNull
    public final RecyclerView storageRv;
    @NonNull
    public final Button submitBt;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // header_layout takes index 1 and submit_bt index 10, so with index 0 for the root the
        // array from mapBindings needs 11 slots, the count given in the constructor. Adding an ID
        // means adding a put here and raising that count to match.
        ActivityOutStorageBinding.sViewsWithIds.put(R.id.header_layout, 1);
        ActivityOutStorageBinding.sViewsWithIds.put(R.id.search_ll, 2);
        ActivityOutStorageBinding.sViewsWithIds.put(R.id.storage_rv, 3);
        ActivityOutStorageBinding.sViewsWithIds.put(R.id.bottom_ll, 4);
        ActivityOutStorageBinding.sViewsWithIds.put(R.id.out_storage_merchant_et, 5);
        ActivityOutStorageBinding.sViewsWithIds.put(R.id.out_storage_phone_et, 6);
        ActivityOutStorageBinding.sViewsWithIds.put(R.id.out_storage_totalamunt, 7);
        ActivityOutStorageBinding.sViewsWithIds.put(R.id.out_storage_preferential_et, 8);
        ActivityOutStorageBinding.sViewsWithIds.put(R.id.out_storage_paidin, 9);
        ActivityOutStorageBinding.sViewsWithIds.put(R.id.submit_bt, 10);
    }

    public ActivityOutStorageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // sIncludes is null, so no included layouts are bound separately; every view is found by
        // its ID alone.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, ActivityOutStorageBinding.sIncludes, ActivityOutStorageBinding.sViewsWithIds);
        this.bottomLl = (LinearLayout)bindings[4];
        this.headerLayout = (View)bindings[1];
        (this.mboundView0 = (RelativeLayout)bindings[0]).setTag(null);
        this.outStorageMerchantEt = (EditText)bindings[5];
        this.outStoragePaidin = (EditText)bindings[9];
        this.outStoragePhoneEt = (EditText)bindings[6];
        this.outStoragePreferentialEt = (EditText)bindings[8];
        this.outStorageTotalamunt = (TextView)bindings[7];
        this.searchLl = (LinearLayout)bindings[2];
        this.storageRv = (RecyclerView)bindings[3];
        this.submitBt = (Button)bindings[10];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the value 2 is ever stored apart from 0 and the constructor's -1. After this
            // line mDirtyFlags is non-zero, so hasPendingBindings returns true until the scheduled
            // executeBindings clears it.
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
        // Only variable id 21 is handled. A null passes the cast and clears the stored model,
        // while an object of another class throws ClassCastException.
        if (21 == variableId) {
            this.setOutStorage((OutStorageViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOutStorage(@Nullable final OutStorageViewModel OutStorage) {
        // Stores the reference without marking the binding dirty, so no rebind follows from this
        // call.
        this.mOutStorage = OutStorage;
    }

    @Nullable
    public OutStorageViewModel getOutStorage() {
        return this.mOutStorage;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Reads and zeros the flags in one locked step. An invalidateAll from another thread
            // is therefore either consumed here or left pending for the next pass.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityOutStorageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOutStorageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, the root's layout params still come from
        // that parent, but the tree is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_out_storage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOutStorageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOutStorageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_out_storage, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOutStorageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOutStorageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, or no tag at all, leads to a RuntimeException
        // naming what was found.
        if ("layout/activity_out_storage_0".equals(view.getTag())) {
            return new ActivityOutStorageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields exist because zero was passed to super, so nothing is reported as
        // changed.
        return false;
    }
}
