/*
 * Connects the activity_login layout to a LoginViewModel with two-way text binding. The model's
 * username and password ObservableFields fill the account and password EditTexts, and text typed
 * into those boxes is written back to the fields. A 64-bit dirty word records what changed, with
 * bits 0 to 3 standing for password, username, the whole view model and a full refresh. Setters
 * and field callbacks set bits and request a rebind, while executeBindings reads and clears the
 * bits and then updates only the views whose masks match. The button and the register text take
 * their click listeners from the model.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.LoginViewModel;

public class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final EditText loginAccount;
    @NonNull
    public final Button loginBt;
    @NonNull
    public final EditText loginPassword;
    @NonNull
    public final TextView loginRegister;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private LoginViewModel mViewModel;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable-field slots: 0 for password and 1 for username. These are
        // the slot numbers used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Five slots are mapped: the root at 0, then account, password, button and register text
        // at the positions the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loginAccount = (EditText) bindings[1];
        // Each mapped view has its binding tag cleared so the marker is not left on the view.
        this.loginAccount.setTag(null);
        this.loginBt = (Button) bindings[3];
        this.loginBt.setTag(null);
        this.loginPassword = (EditText) bindings[2];
        this.loginPassword.setTag(null);
        this.loginRegister = (TextView) bindings[4];
        this.loginRegister.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate all to refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8L is the full-refresh bit. Every mask in executeBindings includes it, so the
                // next pass reads all values, and it is the only bit that attaches the text
                // watchers.
                mDirtyFlags = 0x8L;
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
        // Only id 33 sets the model. notifyPropertyChanged in the setter reuses the same id.
        if (33 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR-ing keeps bits already pending. Flag 0x4L is part of masks 0xd, 0xc and 0xe, so a
            // new model causes the password, the listeners and the username to be re-read in the
            // next pass.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear about the model change before the rebind is requested.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the password field and 1 is
        // the username field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Only fieldId 0 marks the password as dirty (0x1L) and returns true. Any other id returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(android.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        // Username follows the same rule and marks 0x2L.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelLoginOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelRegisterAndroidViewViewOnClickListener = null;
        com.velmero.saas.ViewModel.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelUsernameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;

        // 0xf covers all four bits. When the word is zero, nothing is read from the model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is password, model or full refresh. For example, a username-only change leaves
            // dirtyFlags at 0x2, and 0x2 & 0xd is 0, so the password field is neither re-read nor
            // re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    // Registering slot 0 on every read keeps the listener on whichever password
                    // field the current model holds. With a null model or field, null is passed
                    // and the password text below stays null.
                    updateRegistration(0, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            // 0xc is model or full refresh only, so field edits never reach the click listeners.
            // With a null model both listeners stay null and the views lose their handlers.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginOnClick
                        viewModelLoginOnClickAndroidViewViewOnClickListener = viewModel.loginOnClick;
                        // read viewModel.register
                        viewModelRegisterAndroidViewViewOnClickListener = viewModel.register;
                    }
            }
            // 0xe is username, model or full refresh. For example, typing in the account box sets
            // 0x2, and 0x2 & 0xe is 2, so the username is re-read and written to loginAccount.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    // Slot 1 follows the current username field in the same way slot 0 follows the
                    // password field.
                    updateRegistration(1, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Puts the current username into the account box. The value is null when the model or
            // its field is null.
            TextViewBindingAdapter.setText(this.loginAccount, viewModelUsernameGet);
        }
        // Only the full-refresh bit reaches this block, so the watchers are attached after
        // invalidateAll and not on each field change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.loginAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both listeners are replaced together, even when the model holds the same objects.
            this.loginBt.setOnClickListener(viewModelLoginOnClickAndroidViewViewOnClickListener);
            this.loginRegister.setOnClickListener(viewModelRegisterAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The password box is written only under mask 0xd, so a username change alone never
            // overwrites it.
            TextViewBindingAdapter.setText(this.loginPassword, viewModelPasswordGet);
        }
    }
    private android.databinding.InverseBindingListener loginAccountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginAccount);
            // viewModel
            com.velmero.saas.ViewModel.LoginViewModel viewModel = mViewModel;


            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username
            android.databinding.ObservableField<java.lang.String> viewModelUsername = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model, or a model whose username field is null, the typed text is dropped.
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.username;

                if (viewModelUsername != null) {
                    // This set fires onChangeViewModelUsername, which marks 0x2L, so a later pass
                    // writes the same text back into loginAccount.
                    viewModelUsername.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener loginPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPassword);
            // viewModel
            com.velmero.saas.ViewModel.LoginViewModel viewModel = mViewModel;


            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Text is discarded when the model or its password field is null.
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                if (viewModelPassword != null) {
                    // This set marks 0x1L through onChangeViewModelPassword, which leads to a pass
                    // that writes the text back to loginPassword.
                    viewModelPassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.username
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaching inflation that defaults the component to DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id, with the given parent and attach choice.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation ends in bind, so the root tag check below runs.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as the activity_login root, including one with a null tag, is
        // rejected with a RuntimeException that reports the tag it carried.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
