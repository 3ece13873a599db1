/*
 * Binds a deal-detail screen's layout to a DealDetailViewModel, linking two TextViews to the
 * model's start_tv and end ObservableFields in both directions and wiring their click listeners.
 * Setting the model, or a change to either watched field, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * masks overlap them. Text typed into either TextView reaches the inverse listeners, which write
 * it back into the matching field. The static inflate and bind methods build the binding, and bind
 * rejects a root view that lacks the expected layout tag.
 */
package com.velmero.saas.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.DealDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityDealDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with an id are placed in bindings slots 3 to 5 by id; slots 0 to 2 are the views the
     * layout binds expressions to, which mapBindings finds by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.common_refresh, 4);
        sViewsWithIds.put(R.id.deal_detail_rv, 5);
    }
    // views
    @NonNull
    public final SmartRefreshLayout commonRefresh;
    @NonNull
    public final RecyclerView dealDetailRv;
    @Nullable
    public final android.view.View headerLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private DealDetailViewModel mDealDetail;

    public ActivityDealDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable slots this binding can watch at once;
        // slots 0 and 1 are the local ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Six is the total number of slots: the three bound views plus the three id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.commonRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.dealDetailRv = (android.support.v7.widget.RecyclerView) bindings[5];
        this.headerLayout = (android.view.View) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it has been collected, so the tag is no longer set
        // on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty, so the first executeBindings reads the
        // model, registers both fields and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it is enough, because 0x8 is part of every mask
                // tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one for a field whose view has not yet been refreshed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled; any other id leaves the binding unchanged and returns
        // false.
        if (8 == variableId) {
            setDealDetail((DealDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDealDetail(@Nullable DealDetailViewModel DealDetail) {
        this.mDealDetail = DealDetail;
        synchronized(this) {
            // Bit 0x4 lies inside masks 0xd, 0xe and 0xc, so replacing the model refreshes both
            // texts and both click listeners, and re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public DealDetailViewModel getDealDetail() {
        return mDealDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for end and 1 for start_tv; any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDealDetailEnd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDealDetailStartTv((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDealDetailEnd(android.databinding.ObservableField<java.lang.String> DealDetailEnd, int fieldId) {
        // ObservableField.set reports fieldId 0; any other id is ignored and returns false, so no
        // bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDealDetailStartTv(android.databinding.ObservableField<java.lang.String> DealDetailStartTv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> dealDetailEnd = null;
        android.view.View.OnClickListener dealDetailStartOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dealDetailEndOnClickAndroidViewViewOnClickListener = null;
        com.velmero.saas.ViewModel.DealDetailViewModel dealDetail = mDealDetail;
        android.databinding.ObservableField<java.lang.String> dealDetailStartTv = null;
        java.lang.String dealDetailEndGet = null;
        java.lang.String dealDetailStartTvGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is end, model and invalidateAll. For example, an end change alone gives
            // flags 0x1: 0x1 & 0xd is nonzero, so end is re-read and mboundView2 updated, while
            // 0x1 & 0xe and 0x1 & 0xc are zero, so start_tv and the listeners are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (dealDetail != null) {
                        // read dealDetail.end
                        dealDetailEnd = dealDetail.end;
                    }
                    // Registering a null field removes any earlier watch on slot 0, so a model
                    // without end stops reporting changes.
                    updateRegistration(0, dealDetailEnd);


                    if (dealDetailEnd != null) {
                        // read dealDetail.end.get()
                        dealDetailEndGet = dealDetailEnd.get();
                    }
            }
            // The click listeners depend only on the model object (0x4) or a full refresh (0x8),
            // not on either text field.
            if (((dirtyFlags & 0xcL) != 0)) {

                    if (dealDetail != null) {
                        // read dealDetail.startOnClick
                        dealDetailStartOnClickAndroidViewViewOnClickListener = dealDetail.startOnClick;
                        // read dealDetail.endOnClick
                        dealDetailEndOnClickAndroidViewViewOnClickListener = dealDetail.endOnClick;
                    }
            }
            // Mask 0xe is start_tv, model and invalidateAll, so it mirrors the end block for slot
            // 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (dealDetail != null) {
                        // read dealDetail.start_tv
                        dealDetailStartTv = dealDetail.start_tv;
                    }
                    updateRegistration(1, dealDetailStartTv);


                    if (dealDetailStartTv != null) {
                        // read dealDetail.start_tv.get()
                        dealDetailStartTvGet = dealDetailStartTv.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // If the model is null, both listeners are set to null, which removes any earlier
            // click handling.
            this.mboundView1.setOnClickListener(dealDetailStartOnClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(dealDetailEndOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dealDetailStartTvGet);
        }
        // Text watchers are attached only when the invalidateAll bit is set, which the constructor
        // guarantees once, so they are not added again on every field change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, dealDetailEndGet);
        }
    }
    /**
     * Runs when the text in mboundView1 changes and copies that text into start_tv; the set then
     * comes back through onFieldChange as bit 0x2.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dealDetail.start_tv.get()
            //         is dealDetail.start_tv.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // dealDetail
            com.velmero.saas.ViewModel.DealDetailViewModel dealDetail = mDealDetail;

            // With no model, or a model whose start_tv is null, the typed text is not stored
            // anywhere.
            if ((dealDetail != null)) {
                // dealDetail.start_tv != null
                boolean dealDetailStartTvJavaLangObjectNull = false;
                // dealDetail.start_tv
                android.databinding.ObservableField<java.lang.String> dealDetailStartTv = null;

                dealDetailStartTv = dealDetail.start_tv;
                dealDetailStartTvJavaLangObjectNull = (dealDetailStartTv) != (null);
                if (dealDetailStartTvJavaLangObjectNull) {

                    dealDetailStartTv.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same inverse path for mboundView2 and end, whose set comes back as bit 0x1.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dealDetail.end.get()
            //         is dealDetail.end.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // dealDetail
            com.velmero.saas.ViewModel.DealDetailViewModel dealDetail = mDealDetail;


            // dealDetail != null
            boolean dealDetailJavaLangObjectNull = false;
            // dealDetail.end
            android.databinding.ObservableField<java.lang.String> dealDetailEnd = null;

            dealDetailJavaLangObjectNull = (dealDetail) != (null);
            if (dealDetailJavaLangObjectNull) {


                dealDetailEnd = dealDetail.end;

                if (dealDetailEnd != null) {
                    dealDetailEnd.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealDetail.end
        flag 1 (0x2L): dealDetail.start_tv
        flag 2 (0x4L): dealDetail
        flag 3 (0x8L): invalidateAll
    flag mapping end*/

    @NonNull
    public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource decides the binding type returned, so this overload relies on
        // R.layout.activity_deal_detail mapping to this class.
        return DataBindingUtil.inflate(inflater, R.layout.activity_deal_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then bound directly, so the layout parameters
        // come from no container.
        return bind(inflater.inflate(R.layout.activity_deal_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDealDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDealDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout gives its root view; any other view, including
        // one with a null tag, throws instead of being bound.
        if (!"layout/activity_deal_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDealDetailBinding(bindingComponent, view);
    }
}
