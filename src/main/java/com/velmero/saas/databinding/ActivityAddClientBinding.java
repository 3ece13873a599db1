/*
 * Binds the add-client screen's views to a Customer and an AddClientViewModel in both directions.
 * The setters and the observable-field callbacks record what changed as bits in mDirtyFlags under
 * a lock and ask for a rebind. executeBindings later takes and clears those bits and refreshes
 * only the views whose inputs are marked. Text typed into the name, address and phone views flows
 * back through the three inverse listeners into the customer or into the view model's addressTv.
 * The inflate and bind factories build the binding, and bind rejects any view whose tag does not
 * name this layout.
 */
package com.velmero.saas.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.AddClientViewModel;
import com.renmemex.www.apiservice.Models.Customer;

public class ActivityAddClientBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the two views that carry an id but no binding expression, mapped to their slots 8 and
     * 9 in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 8);
        sViewsWithIds.put(R.id.add_client_ll, 9);
    }

    @NonNull
    public final LinearLayout addClientLl;
    @NonNull
    public final LinearLayout addressLl;
    @NonNull
    public final EditText clientNameEt;
    @Nullable
    public final View headerLayout;
    /**
     * Copies the name field's text into the current customer on every change; if no customer is
     * set, the edit is kept only in the view.
     */
    private InverseBindingListener clientNameEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  customer.name
            String customerName = TextViewBindingAdapter.getTextString(clientNameEt);
            // customer != null
            //  customer.name = customerName
            Customer customer = mCustomer;
            boolean customerJavaLangObjectNull = customer != null;
            if (customerJavaLangObjectNull) {
                //  customer.name
                customer.setName(customerName);
            }
        }
    };
    /**
     * Copies the address view's text into the view model's addressTv; nothing is written when
     * either the view model or that field is null.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // ((addClient != null ? addClient.addressTv : null) != null)
            // addClient.addressTv.set(address)
            String address = TextViewBindingAdapter.getTextString(mboundView3);
            AddClientViewModel addClient = mAddClient;
            boolean addClientJavaLangObjectNull = addClient != null;
            boolean addClientAddressTvJavaLangObjectNull = false;
            if (addClientJavaLangObjectNull) {
                addClientAddressTvJavaLangObjectNull = addClient.addressTv != null;
                if (addClientAddressTvJavaLangObjectNull) {
                    // If the value differs, the field notifies its registered listener, which is
                    // onFieldChange slot 0, and that marks bit 0 for the next pass.
                    addClient.addressTv.set(address);
                }
            }
        }
    };
    /**
     * Copies the phone field's text into customer.mobile, with the same rule as the name: a null
     * customer means the edit is not stored.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // (customer != null)
            // customer.mobile = mobile
            String mobile = TextViewBindingAdapter.getTextString(mboundView4);
            Customer customer = mCustomer;
            boolean customerJavaLangObjectNull = customer != null;
            if (customerJavaLangObjectNull) {
                customer.setMobile(mobile);
            }
        }
    };
    /**
     * Pending-change bits, one per input as listed in the mapping at the end of the class.
     * Starting at -1 counts everything as dirty until the constructor's invalidateAll narrows the
     * flags to 0x10.
     */
    private long mDirtyFlags = -1L;
    //  根布局
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final Button mboundView7;
    /**
     * Both inputs may be null; executeBindings then writes null texts and null click listeners
     * into the views.
     */
    @Nullable
    private Customer mCustomer;
    @Nullable
    private AddClientViewModel mAddClient;

    /**
     * Collects every view of the inflated layout into the bindings array by tag or id and clears
     * the tags used to find them. Then it marks all inputs dirty. The 2 passed to super is the
     * number of observable-field slots, which matches the two cases in onFieldChange.
     */
    public ActivityAddClientBinding(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        //  databinding 本地可观察字段数量 2
        super(bindingComponent, root, 2);
        //  10 见 UI 共  10 组件注意是 include 
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        //  R.id.add_client_ll 控件
        this.addClientLl = (LinearLayout) bindings[9];
        this.addressLl = (LinearLayout) bindings[2];
        this.addressLl.setTag(null);
        //  id clientNameEt
        this.clientNameEt = (EditText) bindings[1];
        //  tag
        this.clientNameEt.setTag(null);
        //  自身布局中的 include  tag 为 @+id/header_layout 的控件
        this.headerLayout = (View) bindings[8];
        //  root id
        this.mboundView0 = (LinearLayout) bindings[0];
        //  tag null
        this.mboundView0.setTag(null);
        //  root 下的 TextView 具体为地址
        this.mboundView3 = (TextView) bindings[3];
        //  tag null
        this.mboundView3.setTag(null);
        //  root 下的 EditText 具体为 电话
        this.mboundView4 = (EditText) bindings[4];
        //  tag null
        this.mboundView4.setTag(null);
        //  root 下的 LinearLayout 具体为类型的大布局
        this.mboundView5 = (LinearLayout) bindings[5];
        //  tag null
        this.mboundView5.setTag(null);
        //  root 下的 TextView 具体为类型的显示处  如  分销
        this.mboundView6 = (TextView) bindings[6];
        //  tag null
        this.mboundView6.setTag(null);
        //  root 下的 Button  具体为提交按钮
        this.mboundView7 = (Button) bindings[7];
        //  tag null
        this.mboundView7.setTag(null);
        //  给 root 设置 tag 为当前 binding
        setRootTag(root);
        //  标记全部需要刷新并请求绑定
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them. Bit 4 alone is enough because every mask
     * tested in executeBindings includes 0x10, so the next pass rewrites all views and attaches
     * the text watchers.
     */
    @Override
    public void invalidateAll() {
        //  加了同步锁，避免刷新数据与异步加载数据错乱
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings for a later frame; it does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        //  是否有待刷新的数据
        synchronized (this) {
            // Any nonzero bit, including the 0x10 left by invalidateAll, means a change has not
            // yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 goes to setAddClient and id 6 goes to setCustomer, the same ids that those setters pass
     * to notifyPropertyChanged. Any other id returns false. A value of the wrong type for id 1 or
     * 6 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            //  设置 ViewModel
            setAddClient((AddClientViewModel) variable);
        } else if (6 == variableId) {
            //  设置 javaBean
            setCustomer((Customer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the view model sets bit 2, which falls inside the 0x14, 0x15 and 0x16 masks. The
     * next pass therefore rewires all three click listeners and registers on the new addressTv and
     * type fields.
     */
    public void setAddClient(@Nullable AddClientViewModel AddClient) {
        //  设置 AddClient
        this.mAddClient = AddClient;
        synchronized (this) {
            //  数据绑定通过位运算标识 1L << 2L =  4L
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public
    @Nullable
    AddClientViewModel getAddClient() {
        //  取出 AddClientViewModel
        return mAddClient;
    }

    /**
     * Bit 3 is covered only by the 0x18 mask, so a new customer refreshes just the name and phone
     * texts. The click listeners and the field registrations stay as they are.
     */
    public void setCustomer(@Nullable Customer Customer) {
        //  设置 customer
        this.mCustomer = Customer;
        synchronized (this) {
            //  数据绑定通过位运算标识 1L << 3L = 8L
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public
    @Nullable
    Customer getCustomer() {
        //  取出  customer
        return mCustomer;
    }

    /**
     * Routes callbacks from the two registered ObservableFields by slot: slot 0 is addressTv and
     * slot 1 is type, the same numbers that executeBindings passes to updateRegistration.
     * Returning true makes the base class request a rebind. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddClientAddressTv(
                        (android.databinding.ObservableField<java.lang.String>) object,
                        fieldId);
            case 1:
                return onChangeAddClientType(
                        (android.databinding.ObservableField<java.lang.String>) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeAddClientAddressTv(
            android.databinding.ObservableField<java.lang.String> AddClientAddressTv,
            int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports when set, marks bit 0;
        // every other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                //  AddClientAddressTv  数据变化时 进行相应的数据绑定
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddClientType(
            android.databinding.ObservableField<java.lang.String> AddClientType,
            int fieldId) {
        // Same rule as for the address, but it marks bit 1, so only the type text and its
        // registration are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                //  AddClientType  数据变化时 进行相应的数据绑定
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the flags, computes every new value first, and then applies each group of views
     * only when its mask hits a set bit. Example: after only setCustomer, dirtyFlags is 0x8. 0x8 &
     * 0x17 is 0, so the view-model reads are skipped. 0x8 & 0x18 is 8, so name and phone are
     * rewritten. Watchers, address and type are left alone. The watchers are attached only under
     * bit 4, so passes that do not set bit 4 do not re-add them.
     */
    @Override
    protected void executeBindings() {
        String typeGetAddClientType = null;
        String stringValuesAddClientAddressTvGet = null;
        String customerMobile = null;
        //  View.OnClickListener
        View.OnClickListener addressLlAddressAndroidViewViewOnClickListener = null;
        //  View.OnClickListener
        View.OnClickListener mboundView5AndroidViewViewOnClickListenerAddClientSelectTypeAndroidViewViewOnClickListener = null;
        //  View.OnClickListener
        View.OnClickListener mboundView7AndroidViewViewOnClickListenerAddClientConfirmAndroidViewViewOnClickListener = null;
        //  用户信息
        String customerName = null;
        // 赋值
        long dirtyFlags = 0;
        // 开始赋值
        synchronized (this) {
            //  取出并清空脏标记
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives during this pass sets fresh
            // bits and is applied by the following pass instead of being lost.
            mDirtyFlags = 0;
        }

        //  取出  Activity  set 进来的  addClient
        AddClientViewModel addClient = mAddClient;

        //  取出  Activity  set 进来的  customer
        Customer customer = mCustomer;

        //  addClient.addressTv
        android.databinding.ObservableField<java.lang.String> addClientAddressTv = null;
        //  addClient.type
        android.databinding.ObservableField<java.lang.String> addClientType = null;

        //  ((addClient != null ? addClient.addressTv : null) != null) 地址属性不为空
        boolean addClientAddressTvAddClientJavaLangObjectNull = false;
        // (addClient != null ? addClient.type : null) != null
        boolean addClientTypeAddClientJavaLangObjectNull = false;


        // 0x17 is the union of every mask that reads from addClient, so this whole block is
        // skipped when only the customer changed.
        if ((dirtyFlags & 0x17L) != 0) {
            //  0x14L =  (1L << 2L) | (1L << 4L)
            if ((dirtyFlags & 0x14L) != 0) {
                if (addClient != null) {
                    // view 可点击的布局点击事件
                    mboundView7AndroidViewViewOnClickListenerAddClientConfirmAndroidViewViewOnClickListener = addClient.confirm;// 提交按钮
                    addressLlAddressAndroidViewViewOnClickListener = addClient.address;// 地址
                    mboundView5AndroidViewViewOnClickListenerAddClientSelectTypeAndroidViewViewOnClickListener = addClient.selectType;// 类型
                }
            }
            //  0x15L =   (1L << 0L) | (1L << 2L) | (1L << 4L)
            if ((dirtyFlags & 0x15L) != 0) {
                if (addClient != null) {
                    // The updateRegistration call below moves slot 0's listener from the
                    // previously held field to this one. When addClient is null the field stays
                    // null, so the old listener is dropped and stale updates stop arriving.
                    addClientAddressTv = addClient.addressTv;
                }
                //  addClientAddressTv  更新 UI 中的内容 this 添加到 ObservableField 中的
                updateRegistration(0, addClientAddressTv);
                //  地址属性不为空
                addClientAddressTvAddClientJavaLangObjectNull = (addClientAddressTv) != (null);
                if (addClientAddressTvAddClientJavaLangObjectNull) {
                    // 确定 ObservableField  不为空 从中取出 address属性
                    stringValuesAddClientAddressTvGet = addClientAddressTv.get();
                }
            }
            //  0x16L =  (1L << 1L) | (1L << 2L) | (1L << 4L)
            if ((dirtyFlags & 0x16L) != 0) {
                if (addClient != null) {
                    addClientType = addClient.type;
                }
                //  更新 UI 中的内容 this 添加到 ObservableField 中的
                updateRegistration(1, addClientType);
                addClientTypeAddClientJavaLangObjectNull = (addClientType) != (null);
                if (addClientTypeAddClientJavaLangObjectNull) {
                    //  取出 type 属性
                    typeGetAddClientType = addClientType.get();
                }
            }
        }

        //  if (dirtyFlags & 0x18L) != 0   0x18L =   (1L << 3L) | (1L << 4L)   customer != null
        if (((dirtyFlags & 0x18L) != 0)) {
            //  取出用户名
            if (customer != null) {
                // With a null customer both values stay null, which empties the name and phone
                // fields when the 0x18 block below runs.
                customerName = customer.getName();// 用户名
                customerMobile = customer.getMobile();// 电话
            }
        }

        //  if ((dirtyFlags & 0x14L) != 0) 0x14L =  (1L << 2L) | (1L << 4L)     View.OnClickListener 数据绑定 判断有无数据
        if ((dirtyFlags & 0x14L) != 0) {
            //  addressLl 设置点击事件 ExecutePendingBindings()
            this.addressLl.setOnClickListener(addressLlAddressAndroidViewViewOnClickListener);
            //  设置点击事件 ExecutePendingBindings()
            this.mboundView5.setOnClickListener(mboundView5AndroidViewViewOnClickListenerAddClientSelectTypeAndroidViewViewOnClickListener);
            //  设置点击事件 ExecutePendingBindings()
            this.mboundView7.setOnClickListener(mboundView7AndroidViewViewOnClickListenerAddClientConfirmAndroidViewViewOnClickListener);
        }

        //  (dirtyFlags & 0x18L) != 0   0x18L =   (1L << 3L) | (1L << 4L)
        if ((dirtyFlags & 0x18L) != 0) {
            // 更新用户名与手机 ExecutePendingBindings()
            TextViewBindingAdapter.setText(this.clientNameEt, customerName);
            // This write happens before the watchers are attached on the first pass. On later
            // passes it also fires mboundView4's inverse listener, which stores the same mobile
            // back into the customer.
            TextViewBindingAdapter.setText(this.mboundView4, customerMobile);
        }

        //  (dirtyFlags & 0x10L) != 0   0x10L =   1L << 4L
        if ((dirtyFlags & 0x10L) != 0) {
            //  ExecutePendingBindings() 给 名字输入框 添加监听 回写 customer.name
            TextViewBindingAdapter.setTextWatcher(this.clientNameEt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, clientNameEtandroidTextAttrChanged);
            //  ExecutePendingBindings() 给 地址     View 后的 TextView 添加监听 回写 addClient.addressTv
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
            //  ExecutePendingBindings() 给 电话     输入框   添加监听 回写 customer.mobile
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView4androidTextAttrChanged);
        }

        //  (dirtyFlags & 0x15L) != 0  == (1L << 0L) | (1L << 2L) | (1L << 4L)
        if ((dirtyFlags & 0x15L) != 0) {
            // ExecutePendingBindings()   给 地址 View  后的  TextView  更新地址
            TextViewBindingAdapter.setText(this.mboundView3, stringValuesAddClientAddressTvGet);
        }

        //  (dirtyFlags & 0x16L) != 0  == (1L << 1L) | (1L << 2L) | (1L << 4L)
        if ((dirtyFlags & 0x16L) != 0) {
            //  ExecutePendingBindings()  // 类型分销    类型的展示框
            TextViewBindingAdapter.setText(this.mboundView6, typeGetAddClientType);
        }
    }


    //  初始化 ViewDataBinding
    @NonNull
    public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Uses the application-wide default component; the four-argument overload does the actual
        // inflating.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    //  DataBindingUtil.inflate
    @NonNull
    public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_add_client and returns its binding, attaching the root
        // to parent only when attachToParent is true.
        return DataBindingUtil.<ActivityAddClientBinding>inflate(inflater, com.velmero.saas.R.layout.activity_add_client, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    //  inflate   bind(view, component)
    @NonNull
    public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters declared on the root are not applied, then
        // checks the tag and binds through bind.
        return bind(inflater.inflate(com.velmero.saas.R.layout.activity_add_client, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddClientBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityAddClientBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        //  校验 tag 是否为该布局
        if (!"layout/activity_add_client_0".equals(view.getTag())) {
            // Any other view, including one with a null tag, gets a RuntimeException naming the
            // tag it actually has instead of a binding.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        //  ViewDataBinding
        return new ActivityAddClientBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): addClient.addressTv
        flag 1 (0x2L): addClient.type
        flag 2 (0x4L): addClient
        flag 3 (0x8L): customer
        flag 4 (0x10L): null
    flag mapping end*/

}
