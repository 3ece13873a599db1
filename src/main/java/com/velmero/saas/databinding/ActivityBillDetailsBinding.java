/*
 * Wraps the inflated bill-details layout and exposes its header, pull-to-refresh container and
 * list as typed fields. A caller gets an instance through inflate or bind, and both end in the
 * constructor. The constructor maps the view tree once, marks the binding dirty and asks for a
 * rebind. The bill-details view model is only stored and handed back: no view reads it, so a
 * binding pass just clears the dirty flags.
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

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.BillDetailsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityBillDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the three views found by id take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.common_refresh, 2);
        sViewsWithIds.put(R.id.bill_details_rv, 3);
    }
    @NonNull
    public final RecyclerView billDetailsRv;
    @NonNull
    public final SmartRefreshLayout commonRefresh;
    @Nullable
    public final View headerLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private BillDetailsViewModel mBillDetails;
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists;
     * invalidateAll in the constructor then narrows it to the single bit 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBillDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once into four slots, indexed as in sViewsWithIds with the root at 0. The
        // casts below rely on each slot holding the view type the layout puts there.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.billDetailsRv = (RecyclerView) bindings[3];
        this.commonRefresh = (SmartRefreshLayout) bindings[2];
        this.headerLayout = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's lookup tag once mapping is done, so the view no longer carries the
        // binding marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the binding's own lock because hasPendingBindings and executeBindings read
        // and reset the same flags.
        synchronized(this) {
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
        // Only variable id 4 is recognised. Any other id leaves the model untouched and returns
        // false, so the caller learns the variable was not handled here.
        if (4 == variableId) {
            setBillDetails((BillDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Nullable
    public BillDetailsViewModel getBillDetails() {
        return mBillDetails;
    }

    /**
     * Stores the reference only; it sets no dirty bit and does not request a rebind.
     */
    public void setBillDetails(@Nullable BillDetailsViewModel BillDetails) {
        this.mBillDetails = BillDetails;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags in one locked step, so a change that arrives during a pass is
        // kept for the next pass; nothing is bound after that.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root's tag is checked before
        // the binding is built.
        return bind(inflater.inflate(R.layout.activity_bill_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBillDetailsBinding>inflate(inflater, R.layout.activity_bill_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBillDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBillDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, a null tag included, with a
        // RuntimeException that quotes the tag it found.
        if (!"layout/activity_bill_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillDetailsBinding(bindingComponent, view);
    }
}
