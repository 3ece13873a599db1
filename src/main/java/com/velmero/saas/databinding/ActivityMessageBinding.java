/*
 * Connects the activity_message layout to a MessageViewModel held in mMessageBR. The constructor
 * finds the root LinearLayout and the header_layout view, marks the binding dirty and requests a
 * rebind. executeBindings only takes and clears the dirty bits, since no view here is driven by
 * the view model. setVariable with id 17 stores the view model, and the static inflate and bind
 * methods create instances, with bind rejecting a root whose tag does not belong to this layout.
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
import android.widget.LinearLayout;

import com.velmero.saas.R;
import com.velmero.saas.ViewModel.MessageViewModel;

public class ActivityMessageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // header_layout is the one view found by id rather than by tag, and mapBindings places it
        // in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
    }
    // views
    @Nullable
    public final View headerLayout;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private MessageViewModel mMessageBR;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The two slots hold the root at index 0 and the header view at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Unlike the root, the header view keeps its tag.
        this.headerLayout = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the binding marker that mapBindings used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate all to refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the starting value of -1L to the single bit 0x2, which still counts as
            // pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags only go back to zero in executeBindings, so this is true from construction
            // until the first binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted. Any other id returns false, and a value of another type fails
        // the cast.
        if (17 == variableId) {
            setMessageBR((MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageBR(@Nullable MessageViewModel MessageBR) {
        // Only the field is written; unlike invalidateAll, this method does not touch mDirtyFlags
        // or request a rebind.
        this.mMessageBR = MessageBR;
    }

    @Nullable
    public MessageViewModel getMessageBR() {
        return mMessageBR;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a reported field change never makes this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resetting to zero under the lock is what makes hasPendingBindings return false once
            // this pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMessageBinding>inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then passes the root through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.activity_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout and its variant; any other view fails, with its own
        // tag in the message.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): messageBR
        flag 1 (0x2L): null
    flag mapping end*/
}
