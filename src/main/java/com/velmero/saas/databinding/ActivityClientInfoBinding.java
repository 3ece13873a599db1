/*
 * Binds a client-info screen to two sources: a customer record fills three text views, and a
 * client-info view model's observable type and trade amount fill two more, while its click
 * listener goes on a row. Setters and observable callbacks OR bits into mDirtyFlags.
 * executeBindings takes those bits, re-reads only the values behind them and pushes them to the
 * views. Edits made in the five text views flow back through inverse listeners into the customer's
 * setters or the observable fields. Construction sets the full-refresh bit, so the first pass
 * installs the text watchers and fills every view.
 */
package com.velmero.saas.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.ClientInfoViewModel;
import com.renmemex.www.apiservice.Models.Customer;

public class ActivityClientInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header is found by id, in slot 7; slots 0 to 6 hold the root and the six bound
        // views.
        sViewsWithIds.put(R.id.header_layout, 7);
    }
    @Nullable
    public final View headerLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @Nullable
    private ClientInfoViewModel mClientInfo;
    /**
     * The customer is never registered for observation, so changes made inside it reach the views
     * only when setCustomer is called again.
     */
    @Nullable
    private Customer mCustomer;
    /**
     * Runs after the user edits the name view. It copies the view's current text into the customer
     * through setName and drops the edit when no customer is bound. The customer is not observed,
     * so this write triggers no rebind.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Customer.getName()
            //         is Customer.setName((java.lang.String) arg0)
            String name = TextViewBindingAdapter.getTextString(mboundView1);
            Customer customer = mCustomer;
            // localize variables for thread safety
                // customer != null
            boolean customerJavaLangObjectNull = false;



            customerJavaLangObjectNull = (customer) != (null);
            if (customerJavaLangObjectNull) {




                customer.setName(((java.lang.String) (name)));
            }
        }
    };
    /**
     * Same path for the address view, writing through setAddress.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Customer.getAddress()
            //         is Customer.setAddress((java.lang.String) arg0)
            String address = TextViewBindingAdapter.getTextString(mboundView2);
            Customer customer = mCustomer;
            // localize variables for thread safety
                // customer != null
            boolean customerJavaLangObjectNull = false;



            customerJavaLangObjectNull = (customer) != (null);
            if (customerJavaLangObjectNull) {




                customer.setAddress(((java.lang.String) (address)));
            }
        }
    };
    /**
     * Same path for the mobile view, writing through setMobile.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Customer.getMobile()
            //         is Customer.setMobile((java.lang.String) arg0)
            String mobile = TextViewBindingAdapter.getTextString(mboundView3);
            Customer customer = mCustomer;
            // localize variables for thread safety
                // customer != null
            boolean customerJavaLangObjectNull = false;



            customerJavaLangObjectNull = (customer) != (null);
            if (customerJavaLangObjectNull) {




                customer.setMobile(((java.lang.String) (mobile)));
            }
        }
    };
    /**
     * Writes the type view's text back into the view model's observable type field. The view model
     * and the field must both be non-null, or the edit is dropped.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of clientInfo.type
            String type = TextViewBindingAdapter.getTextString(mboundView4);
            ClientInfoViewModel clientInfo = mClientInfo;
            // localize variables for thread safety
                // clientInfo != null
            boolean clientInfoJavaLangObjectNull = false;
                // clientInfo.type != null
            boolean clientInfoTypeJavaLangObjectNull = false;



            clientInfoJavaLangObjectNull = (clientInfo) != (null);
            if (clientInfoJavaLangObjectNull) {


                clientInfoTypeJavaLangObjectNull = (((clientInfo.type)) != (null));
                if (clientInfoTypeJavaLangObjectNull) {




                    // Setting the observable notifies its listeners, which reaches
                    // onChangeClientInfoType through slot 0 and marks bit 0x1, so a later pass
                    // re-reads the field for this view.
                    clientInfo.type.set(((java.lang.String) (type)));
                }
            }
        }
    };
    /**
     * Same two null checks for the trade amount view, writing into the tradeamount observable,
     * which marks bit 0x2 in turn.
     */
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of clientInfo.tradeamount
            String tradeamount = TextViewBindingAdapter.getTextString(mboundView6);
            ClientInfoViewModel clientInfo = mClientInfo;
            // localize variables for thread safety
                // clientInfo != null
            boolean clientInfoJavaLangObjectNull = false;
                // clientInfo.tradeamount != null
            boolean clientInfoTradeamountJavaLangObjectNull = false;



            clientInfoJavaLangObjectNull = (clientInfo) != (null);
            if (clientInfoJavaLangObjectNull) {


                clientInfoTradeamountJavaLangObjectNull = (((clientInfo.tradeamount)) != (null));
                if (clientInfoTradeamountJavaLangObjectNull) {




                    clientInfo.tradeamount.set(((java.lang.String) (tradeamount)));
                }
            }
        }
    };

    /**
     * All bits set until the constructor's invalidateAll narrows the flags to the full-refresh bit
     * 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityClientInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable slots. Slot 0 tracks the type field and slot 1 the trade amount
        // field, matching the ids given to updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Eight slots: the root at 0, the six bound views at 1 to 6 and the header at 7. The casts
        // below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.headerLayout = (View) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which every mask in executeBindings includes. As a check,
                // 0x10 ANDed with 0x17, 0x15, 0x16, 0x14 and 0x18 is non-zero each time, so one
                // pass refreshes every view and also installs the text watchers.
                mDirtyFlags = 0x10L;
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
        // Ids 5 and 6 go to the two setters; any other id returns false, with nothing changed.
        if (5 == variableId) {
            setClientInfo((ClientInfoViewModel) variable);
        }
        else if (6 == variableId) {
            setCustomer((Customer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, so 0 is the type field
        // and 1 the trade amount field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeClientInfoType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeClientInfoTradeamount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClientInfoType(android.databinding.ObservableField<java.lang.String> ClientInfoType, int fieldId) {
        // Reacts only to field id 0, the id an ObservableField reports when its value is set.
        // Returning true tells the base binding that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClientInfoTradeamount(android.databinding.ObservableField<java.lang.String> ClientInfoTradeamount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is tested only by the masks 0x17 and 0x16, so a trade amount change
                    // refreshes just the trade amount view.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Nullable
    public ClientInfoViewModel getClientInfo() {
        return mClientInfo;
    }

    public void setClientInfo(@Nullable ClientInfoViewModel ClientInfo) {
        this.mClientInfo = ClientInfo;
        synchronized(this) {
            // Bit 0x4 is in the masks 0x15, 0x16 and 0x14. A new view model therefore refreshes
            // the type, the trade amount and the row's click listener, and moves both observable
            // registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 5 changed, then schedules a pass to apply
        // the new dirty bit.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public Customer getCustomer() {
        return mCustomer;
    }

    public void setCustomer(@Nullable Customer Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            // Bit 0x8 is tested only by the mask 0x18, so a new customer refreshes just the name,
            // address and mobile views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a setter or an observer after this
            // point stay for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clientInfoType = null;
        android.view.View.OnClickListener clientInfoDealDetails = null;
        java.lang.String clientInfoTradeamountJavaLangStringClientInfoTradeamount = null;
        java.lang.String customerName = null;
        java.lang.String customerAddress = null;
        android.databinding.ObservableField<java.lang.String> clientInfoType1 = null;
        java.lang.String clientInfoTradeamount = null;
        android.databinding.ObservableField<java.lang.String> clientInfoTradeamount1 = null;
        java.lang.String customerMobile = null;
        // Each variable is read once, so the whole pass works from the same two references even if
        // a setter runs meanwhile.
        ClientInfoViewModel clientInfo = mClientInfo;
        Customer customer = mCustomer;

        // 0x17 covers every bit tied to the view model. Worked example: a type change sets 0x1,
        // which passes here and at 0x15 but fails 0x16 and 0x14, so only the type is re-read.
        if ((dirtyFlags & 0x17L) != 0) {



                clientInfoType1 = null;
            if ((dirtyFlags & 0x15L) != 0) {

                if (clientInfo != null) {
                    // read clientInfo.type
                    clientInfoType1 = clientInfo.type;
                }
                // Points observable slot 0 at the current type field, or clears it when the view
                // model or field is null, so a replaced view model stops driving this view.
                updateRegistration(0, clientInfoType1);


                if ((dirtyFlags & 0x15L) != 0) {
                    if (clientInfoType1 != null) {
                        // read clientInfo.type.get()
                        clientInfoType = clientInfoType1.get();
                    }
                }
            }
                clientInfoTradeamount1 = null;
            if ((dirtyFlags & 0x16L) != 0) {

                if (clientInfo != null) {
                    // read clientInfo.tradeamount
                    clientInfoTradeamount1 = clientInfo.tradeamount;
                }
                // Same re-pointing for slot 1 and the trade amount field.
                updateRegistration(1, clientInfoTradeamount1);


                if ((dirtyFlags & 0x16L) != 0) {
                    if (clientInfoTradeamount1 != null) {
                        // read clientInfo.tradeamount.get()
                        clientInfoTradeamount = clientInfoTradeamount1.get();
                    }
                }
            }
                clientInfoDealDetails = null;
            // The click listener is a plain field, not an observable, so it is re-read only when
            // the whole view model changes (0x4) or on a full refresh (0x10).
            if ((dirtyFlags & 0x14L) != 0) {

                if (clientInfo != null) {
                    // read clientInfo.dealDetails
                    clientInfoDealDetails = clientInfo.dealDetails;
                }
            }
                // read clientInfo.tradeamount.get()
                clientInfoTradeamountJavaLangStringClientInfoTradeamount = clientInfoTradeamount;
        }
        // Worked example: setCustomer leaves 0x8, which fails 0x17 but passes here, so all three
        // customer values are read. A null customer leaves them null, and the three views then get
        // null text.
        if ((dirtyFlags & 0x18L) != 0) {



            if (customer != null) {
                // read customer.name
                customerName = customer.getName();
                // read customer.address
                customerAddress = customer.getAddress();
                // read customer.mobile
                customerMobile = customer.getMobile();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, customerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, customerAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, customerMobile);
        }
        // Watchers are attached only when bit 0x10 is set, as after construction or invalidateAll,
        // so ordinary value changes do not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, clientInfoType);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null listener here removes any earlier click handler from the row.
            this.mboundView5.setOnClickListener(clientInfoDealDetails);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, clientInfoTradeamountJavaLangStringClientInfoTradeamount);
        }
    }

    @NonNull
    public static ActivityClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root's tag is checked before the
        // binding is built.
        return bind(inflater.inflate(R.layout.activity_client_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityClientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityClientInfoBinding>inflate(inflater, R.layout.activity_client_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityClientInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClientInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, a null tag included, fails with a
        // RuntimeException that names the tag found.
        if (!"layout/activity_client_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClientInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clientInfo.type
        flag 1 (0x2L): clientInfo.tradeamount
        flag 2 (0x4L): clientInfo
        flag 3 (0x8L): customer
        flag 4 (0x10L): null
    flag mapping end*/
}
