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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.RegisterViewModel;

public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @Nullable
    public final View headerLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private RegisterViewModel mRegister;
    @NonNull
    public final EditText registerAccount;
    @NonNull
    public final Button registerBt;
    @NonNull
    public final EditText registerName;
    @NonNull
    public final EditText registerPassword;
    @NonNull
    public final EditText registerPasswordConfirm;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 6 follow the put order and index 0 is the root, giving the 7 slots
        // requested from mapBindings.
        ActivityRegisterBinding.sViewsWithIds.put(R.id.header_layout, 1);
        ActivityRegisterBinding.sViewsWithIds.put(R.id.register_name, 2);
        ActivityRegisterBinding.sViewsWithIds.put(R.id.register_account, 3);
        ActivityRegisterBinding.sViewsWithIds.put(R.id.register_password, 4);
        ActivityRegisterBinding.sViewsWithIds.put(R.id.register_password_confirm, 5);
        ActivityRegisterBinding.sViewsWithIds.put(R.id.register_bt, 6);
    }

    public ActivityRegisterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Each field below reads the slot its ID was given in the table, for example
        // register_account from 3 and register_bt from 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivityRegisterBinding.sIncludes, ActivityRegisterBinding.sViewsWithIds);
        this.headerLayout = (View)bindings[1];
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        this.registerAccount = (EditText)bindings[3];
        this.registerBt = (Button)bindings[6];
        this.registerName = (EditText)bindings[2];
        this.registerPassword = (EditText)bindings[4];
        this.registerPasswordConfirm = (EditText)bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 marks everything dirty. From here until executeBindings runs,
            // hasPendingBindings returns true.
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
        // Id 23 is the only one handled. For any other id the method returns false and the model
        // stays as it was.
        if (23 == variableId) {
            this.setRegister((RegisterViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRegister(@Nullable final RegisterViewModel Register) {
        // Only the field changes: no dirty flag is set and no rebind is requested.
        this.mRegister = Register;
    }

    @Nullable
    public RegisterViewModel getRegister() {
        return this.mRegister;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are taken and reset under the same lock as invalidateAll, and the copied
            // value is not used afterwards.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The parent argument is null, so the root's layout_* attributes are not applied against a
        // container before bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view lacking this exact tag, including one tagged for another layout, ends in the
        // RuntimeException below.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With zero observed fields registered in the constructor, false is the only answer this
        // method gives.
        return false;
    }
}
