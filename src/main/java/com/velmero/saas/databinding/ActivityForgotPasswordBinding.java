/*
 * Binds a forgot-password form to a ForgotPasswordViewModel by linking three EditTexts to the
 * model's oldpassword, password and cpassword ObservableFields in both directions and wiring a
 * Button's click listener. Setting the model, or a set() on any of the three fields, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, re-reads
 * only the fields whose masks overlap them, re-registers those fields, and pushes their values
 * into the matching views. Edits to an EditText run an inverse listener that stores the text back
 * in its field. The field's change callback then dirties that view again. The static inflate and
 * bind helpers create the binding after checking the root view's layout tag.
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

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.ForgotPasswordViewModel;

public class ActivityForgotPasswordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only header_layout is found by id, in bindings slot 5; slots 0 to 4 are the bound views,
     * which mapBindings locates by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_layout, 5);
    }
    // views
    @Nullable
    public final android.view.View headerLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    @Nullable
    private ForgotPasswordViewModel mForgotPassword;

    public ActivityForgotPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots are reserved: 0 for cpassword, 1 for oldpassword and 2 for
        // password. The slot order differs from the view order, where mboundView1 shows
        // oldpassword and mboundView3 shows cpassword.
        super(bindingComponent, root, 3);
        // Six slots cover the five bound views plus the header.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headerLayout = (android.view.View) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find the bound views are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starting with only the invalidateAll bit (0x10) set is enough, because 0x10 is inside
        // every mask checked in executeBindings, so the first pass reads the whole model and
        // attaches all three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains, whether it came from the model, a field
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one accepted, and it is the same id setForgotPassword reports
        // through notifyPropertyChanged.
        if (9 == variableId) {
            setForgotPassword((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForgotPassword(@Nullable ForgotPasswordViewModel ForgotPassword) {
        // The model reference is written outside the lock, while the flag update below is made
        // under it.
        this.mForgotPassword = ForgotPassword;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x19, 0x1a, 0x1c and 0x18, so a new model, or null, refreshes
            // all three texts, re-registers all three fields and resets the button listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ForgotPasswordViewModel getForgotPassword() {
        return mForgotPassword;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number passed to updateRegistration in executeBindings; an
        // unknown slot returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeForgotPasswordCpassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeForgotPasswordOldpassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeForgotPasswordPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotPasswordCpassword(android.databinding.ObservableField<java.lang.String> ForgotPasswordCpassword, int fieldId) {
        // A set() on an ObservableField notifies with fieldId 0; only that case marks bit 0x1 and
        // asks the caller to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgotPasswordOldpassword(android.databinding.ObservableField<java.lang.String> ForgotPasswordOldpassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgotPasswordPassword(android.databinding.ObservableField<java.lang.String> ForgotPasswordPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a field change during this pass is kept
            // for the next one rather than being wiped afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener forgotPasswordForgotOnClickAndroidViewViewOnClickListener = null;
        java.lang.String forgotPasswordCpasswordGet = null;
        com.velmero.saas.ViewModel.ForgotPasswordViewModel forgotPassword = mForgotPassword;
        java.lang.String forgotPasswordOldpasswordGet = null;
        android.databinding.ObservableField<java.lang.String> forgotPasswordOldpassword = null;
        android.databinding.ObservableField<java.lang.String> forgotPasswordPassword = null;
        java.lang.String forgotPasswordPasswordGet = null;
        android.databinding.ObservableField<java.lang.String> forgotPasswordCpassword = null;

        // 0x1f is the union of all five bits, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is cpassword, model and invalidateAll. For example, typing in mboundView2
            // sets password, which gives flags 0x4: 0x4 & 0x1c is nonzero, so only password is
            // re-read and mboundView2 updated, while 0x4 & 0x19, 0x4 & 0x1a and 0x4 & 0x18 are all
            // zero.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (forgotPassword != null) {
                        // read forgotPassword.cpassword
                        forgotPasswordCpassword = forgotPassword.cpassword;
                    }
                    // Passing a null field clears slot 0, so a model without cpassword no longer
                    // reports into this binding.
                    updateRegistration(0, forgotPasswordCpassword);


                    if (forgotPasswordCpassword != null) {
                        // read forgotPassword.cpassword.get()
                        forgotPasswordCpasswordGet = forgotPasswordCpassword.get();
                    }
            }
            // Mask 0x1a covers oldpassword, the model and invalidateAll, and registers oldpassword
            // in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (forgotPassword != null) {
                        // read forgotPassword.oldpassword
                        forgotPasswordOldpassword = forgotPassword.oldpassword;
                    }
                    updateRegistration(1, forgotPasswordOldpassword);


                    if (forgotPasswordOldpassword != null) {
                        // read forgotPassword.oldpassword.get()
                        forgotPasswordOldpasswordGet = forgotPasswordOldpassword.get();
                    }
            }
            // The button listener depends only on the model object or a full refresh, so field
            // edits never reset it.
            if (((dirtyFlags & 0x18L) != 0)) {

                    if (forgotPassword != null) {
                        // read forgotPassword.forgotOnClick
                        forgotPasswordForgotOnClickAndroidViewViewOnClickListener = forgotPassword.forgotOnClick;
                    }
            }
            // Mask 0x1c covers password, the model and invalidateAll, and registers password in
            // slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (forgotPassword != null) {
                        // read forgotPassword.password
                        forgotPasswordPassword = forgotPassword.password;
                    }
                    updateRegistration(2, forgotPasswordPassword);


                    if (forgotPasswordPassword != null) {
                        // read forgotPassword.password.get()
                        forgotPasswordPasswordGet = forgotPasswordPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null model or field leaves oldpasswordGet null, which is passed to setText as it
            // is.
            TextViewBindingAdapter.setText(this.mboundView1, forgotPasswordOldpasswordGet);
        }
        // The three text watchers are attached only on a pass that includes invalidateAll, which
        // the constructor's call guarantees, and are not added again on later field changes.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // mboundView2 is driven by password, which is in slot 2.
            TextViewBindingAdapter.setText(this.mboundView2, forgotPasswordPasswordGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView3 is driven by cpassword, which is in slot 0, so its update depends on bit
            // 0x1.
            TextViewBindingAdapter.setText(this.mboundView3, forgotPasswordCpasswordGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null model clears the button's click listener.
            this.mboundView4.setOnClickListener(forgotPasswordForgotOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Runs when mboundView1's text changes and stores it in oldpassword; that set returns through
     * onFieldChange as bit 0x2 and schedules another pass.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgotPassword.oldpassword.get()
            //         is forgotPassword.oldpassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // forgotPassword
            com.velmero.saas.ViewModel.ForgotPasswordViewModel forgotPassword = mForgotPassword;

            // The text is dropped if there is no model or the model's oldpassword is null.
            if ((forgotPassword) != (null)) {
                // forgotPassword.oldpassword != null
                boolean forgotPasswordOldpasswordJavaLangObjectNull = false;
                // forgotPassword.oldpassword
                android.databinding.ObservableField<java.lang.String> forgotPasswordOldpassword = null;

                forgotPasswordOldpassword = forgotPassword.oldpassword;
                forgotPasswordOldpasswordJavaLangObjectNull = (forgotPasswordOldpassword) != (null);
                if (forgotPasswordOldpasswordJavaLangObjectNull) {

                    forgotPasswordOldpassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Inverse path for mboundView2: its text goes into password, whose change comes back as bit
     * 0x4.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgotPassword.password.get()
            //         is forgotPassword.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // forgotPassword
            com.velmero.saas.ViewModel.ForgotPasswordViewModel forgotPassword = mForgotPassword;


            // forgotPassword != null
            boolean forgotPasswordJavaLangObjectNull = false;
            // forgotPassword.password
            android.databinding.ObservableField<java.lang.String> forgotPasswordPassword = null;

            // The text is stored only when both the model and its password field are present.
            forgotPasswordJavaLangObjectNull = (forgotPassword) != (null);
            if (forgotPasswordJavaLangObjectNull) {


                forgotPasswordPassword = forgotPassword.password;

                if (forgotPasswordPassword != null) {
                    forgotPasswordPassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Inverse path for mboundView3: its text goes into cpassword, whose change comes back as bit
     * 0x1.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgotPassword.cpassword.get()
            //         is forgotPassword.cpassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // forgotPassword
            com.velmero.saas.ViewModel.ForgotPasswordViewModel forgotPassword = mForgotPassword;


            // forgotPassword != null
            boolean forgotPasswordJavaLangObjectNull = false;
            // forgotPassword.cpassword
            android.databinding.ObservableField<java.lang.String> forgotPasswordCpassword = null;

            // Nothing is written when the model or its cpassword field is null.
            forgotPasswordJavaLangObjectNull = (forgotPassword) != (null);
            if (forgotPasswordJavaLangObjectNull) {


                forgotPasswordCpassword = forgotPassword.cpassword;

                if (forgotPasswordCpassword != null) {
                    forgotPasswordCpassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgotPassword.cpassword
        flag 1 (0x2L): forgotPassword.oldpassword
        flag 2 (0x4L): forgotPassword.password
        flag 3 (0x8L): forgotPassword
        flag 4 (0x10L): invalidateAll
    flag mapping end*/

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The binding class returned is chosen from the layout resource, so this relies on
        // R.layout.activity_forgot_password resolving to this type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and bound straight away, bypassing the parent-aware
        // inflate path.
        return bind(inflater.inflate(R.layout.activity_forgot_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the layout's own tag is accepted; any other tag, or none, throws a
        // RuntimeException that includes the tag found.
        if (!"layout/activity_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotPasswordBinding(bindingComponent, view);
    }
}
