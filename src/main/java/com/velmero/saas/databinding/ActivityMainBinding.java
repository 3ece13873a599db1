/*
 * Connects the activity_main layout to a MainViewModel, whose loginOnClick listener is put on the
 * login button. The constructor maps the layout's views into fields, marks the binding dirty and
 * asks for a rebind. Later, setMain or invalidateAll set bits in mDirtyFlags and request another
 * rebind. executeBindings takes and clears those bits under the object's lock, then pushes the
 * listener the view model holds at that moment to the button. The static inflate and bind methods
 * create instances, and bind refuses any root whose tag does not belong to this layout.
 */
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
import android.widget.LinearLayout;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.MainViewModel;

public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both lookup tables stay null because the layout has no included layouts and no view is
        // located by id; the button is found through its binding tag instead.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final Button mainLoginBt;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private MainViewModel mMain;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root into an array of two slots: slot 0 is the root
        // LinearLayout and slot 1 is the tagged button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mainLoginBt = (Button) bindings[1];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mainLoginBt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to its root view so the binding can be looked up from that view
        // again.
        setRootTag(root);
        // invalidate all to refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone passes the 0x3 mask in executeBindings
            // and refreshes the button anyway.
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1L and only return to zero in executeBindings, so this stays
            // true from construction until the first binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted. Any other id returns false so the caller learns this binding has
        // no such variable, and a value that is not a MainViewModel fails the cast.
        if (16 == variableId) {
            setMain((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMain(@Nullable MainViewModel Main) {
        this.mMain = Main;
        synchronized (this) {
            // ORs in bit 0x1, so a pending 0x2 from invalidateAll is kept rather than overwritten.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 16 that setVariable matches, then schedules the rebind that applies the
        // new listener.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public MainViewModel getMain() {
        return mMain;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a reported change never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setMain that arrives while the views are
            // updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mainLoginOnClickAndroidViewViewOnClickListener = null;
        com.velmero.saas.ViewModel.MainViewModel main = mMain;

        // The mask 0x3 covers both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 =
        // 2, so the listener is set; after only setMain they are 0x1, which passes too.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the listener stays null, so the button's earlier listener is
                // cleared.
                if (main != null) {
                    // read main.loginOnClick
                    mainLoginOnClickAndroidViewViewOnClickListener = main.loginOnClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mainLoginBt.setOnClickListener(mainLoginOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent; the four-argument form lets
        // DataBindingUtil pick the binding for R.layout.activity_main.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind's tag check to accept
        // the root.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout and its variant; a view inflated from any other
        // layout fails here, with its actual tag in the message.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): main
        flag 1 (0x2L): null
    flag mapping end*/
}
