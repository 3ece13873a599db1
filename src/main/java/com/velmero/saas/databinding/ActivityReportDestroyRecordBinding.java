/*
 * Connects the activity_report_destroy_record layout to a ReportDestroyRecordViewModel and exposes
 * a header view, a SmartRefreshLayout and a RecyclerView. A static id map gives each of those
 * views a slot in the array that mapBindings fills, and the constructor casts each slot into its
 * field. The constructor then calls invalidateAll, which marks mDirtyFlags under a lock and
 * requests a rebind. executeBindings later clears the flags, and nothing from the record model
 * reaches the views.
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
import com.velmero.saas.ViewModel.ReportDestroyRecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityReportDestroyRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SmartRefreshLayout commonRefresh;
    @Nullable
    public final View headerLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView reportDestroyRecordRv;
    @Nullable
    private ReportDestroyRecordViewModel mRecord;
    /**
     * The initial -1 keeps hasPendingBindings true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The slots do not follow field order: common_refresh is slot 2 and the RecyclerView is
        // slot 3, and the constructor reads the same indexes, so changing one side without the
        // other would cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.common_refresh, 2);
        sViewsWithIds.put(R.id.report_destroy_record_rv, 3);
    }

    public ActivityReportDestroyRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at index 0 and the three mapped views at indexes 1 to 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commonRefresh = ((SmartRefreshLayout) bindings[2]);
        // The header is kept only as a plain View and may be null.
        this.headerLayout = (View) bindings[1];
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Removes the root's layout tag once mapping is done; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.reportDestroyRecordRv = ((RecyclerView) bindings[3]);
        setRootTag(root);
        // invalidate all to refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value marks the binding as pending; requestRebind is called outside the
            // lock.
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
        // Accepts only id 22 and then stores it through setRecord; any other id is refused with
        // false.
        if (22 == variableId) {
            setRecord((ReportDestroyRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecord(@Nullable ReportDestroyRecordViewModel Record) {
        // Replaces the stored model without scheduling a rebind; null clears it.
        this.mRecord = Record;
    }

    @Nullable
    public ReportDestroyRecordViewModel getRecord() {
        return mRecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No model fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Only the flags are reset; no view is written during this pass.
            mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static ActivityReportDestroyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportDestroyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityReportDestroyRecordBinding>inflate(inflater, R.layout.activity_report_destroy_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReportDestroyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportDestroyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The freshly inflated view has no parent, and bind still checks its tag before the
        // binding is built.
        return bind(inflater.inflate(R.layout.activity_report_destroy_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReportDestroyRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportDestroyRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag raises a RuntimeException, so a view inflated from another
        // layout cannot be bound here.
        if (!"layout/activity_report_destroy_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportDestroyRecordBinding(bindingComponent, view);
    }
}
