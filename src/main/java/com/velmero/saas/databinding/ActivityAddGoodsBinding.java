/*
 * Connects the add-goods screen's views to two bound objects. An AddGoodsViewModel supplies six
 * ObservableField<String> values and three click listeners, and an Items object supplies a name
 * and a spec. Setters and observable-field callbacks record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings then takes a snapshot of those bits, clears them, and
 * reads and writes only the values whose bits are set. The inverse listeners run the other way,
 * copying text the user types back into the matching field or setter. The constructor calls
 * invalidateAll, so the first pass writes every value and installs the text watchers.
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
import com.velmero.saas.ViewModel.AddGoodsViewModel;
import com.renmemex.www.apiservice.Models.Items;

public class ActivityAddGoodsBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header is located by its view id and stored in slot 10, the last of the 11 slots
        // that mapBindings fills; slots 0 to 9 hold the views found by binding tags.
        sViewsWithIds.put(R.id.header_layout, 10);
    }
    // views
    @NonNull
    public final TextView classificationEt;
    @NonNull
    public final TextView expirationdateEt;
    @NonNull
    public final EditText goodsnameEt;
    /**
     * Unlike the other views, it is typed as a plain View, may be null, and its tag is never
     * cleared.
     */
    @Nullable
    public final android.view.View headerLayout;
    @NonNull
    public final EditText leastEt;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button addConfirmButton;
    @NonNull
    public final EditText mostEt;
    @NonNull
    public final EditText nowinventoryEt;
    @NonNull
    public final EditText specificationsEt;
    @NonNull
    public final EditText unitEt;
    // variables
    @Nullable
    private AddGoodsViewModel mAddGoodsA;
    /**
     * Replacing this object sets dirty bit 0x80, which only the name/spec branch (mask 0x180)
     * tests.
     */
    @Nullable
    private Items mItems;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener classificationEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs through the text watcher that executeBindings installs on classificationEt. It
        // copies the view's current text into addGoodsA.classification. If the view model or that
        // field is still null, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of addGoodsA.classification.get()
            //         is addGoodsA.classification.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(classificationEt);
            // addGoodsA.classification
            android.databinding.ObservableField<java.lang.String> addGoodsAClassification = null;
            // addGoodsA
            com.velmero.saas.ViewModel.AddGoodsViewModel addGoodsA = mAddGoodsA;
            // addGoodsA != null
            boolean addGoodsAJavaLangObjectNull = false;
            // addGoodsA.classification != null
            boolean addGoodsAClassificationJavaLangObjectNull = false;



            addGoodsAJavaLangObjectNull = (addGoodsA) != (null);
            if (addGoodsAJavaLangObjectNull) {


                addGoodsAClassification = addGoodsA.classification;

                addGoodsAClassificationJavaLangObjectNull = (addGoodsAClassification) != (null);
                if (addGoodsAClassificationJavaLangObjectNull) {




                    // set() notifies the field's observers, which leads to onFieldChange slot 5
                    // and dirty bit 0x20. The next pass writes the same text back, and the
                    // library's setText returns early when the text is unchanged, so the echo does
                    // not loop.
                    addGoodsAClassification.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener expirationdateEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern as the classification listener, for expirationdateEt and
        // addGoodsA.expirationtime (dirty bit 0x4 through slot 2).
        @Override
        public void onChange() {
            // Inverse of addGoodsA.expirationtime.get()
            //         is addGoodsA.expirationtime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(expirationdateEt);
            // addGoodsA != null
            boolean addGoodsAJavaLangObjectNull = false;
            // addGoodsA
            com.velmero.saas.ViewModel.AddGoodsViewModel addGoodsA = mAddGoodsA;
            // addGoodsA.expirationtime
            android.databinding.ObservableField<java.lang.String> addGoodsAExpirationtime = null;
            // addGoodsA.expirationtime != null
            boolean addGoodsAExpirationtimeJavaLangObjectNull = false;



            addGoodsAJavaLangObjectNull = (addGoodsA) != (null);
            if (addGoodsAJavaLangObjectNull) {


                addGoodsAExpirationtime = addGoodsA.expirationtime;

                addGoodsAExpirationtimeJavaLangObjectNull = (addGoodsAExpirationtime) != (null);
                if (addGoodsAExpirationtimeJavaLangObjectNull) {




                    addGoodsAExpirationtime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener goodsnameEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies goodsnameEt's text into items through setName, or drops it when no Items is
        // bound.
        @Override
        public void onChange() {
            // Inverse of items.name
            //         is items.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(goodsnameEt);
            // items != null
            boolean itemsJavaLangObjectNull = false;
            // items
            com.renmemex.www.apiservice.Models.Items items = mItems;



            itemsJavaLangObjectNull = (items) != (null);
            if (itemsJavaLangObjectNull) {




                // Items is never passed to updateRegistration, so this write schedules no rebind.
                // goodsnameEt is refreshed from items only after setItems sets bit 0x80 again.
                items.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener leastEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies leastEt's text into addGoodsA.least, which is observed in slot 0 (dirty bit 0x1).
        // Nothing is written if the view model or the field is null.
        @Override
        public void onChange() {
            // Inverse of addGoodsA.least.get()
            //         is addGoodsA.least.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(leastEt);
            // addGoodsA != null
            boolean addGoodsAJavaLangObjectNull = false;
            // addGoodsA
            com.velmero.saas.ViewModel.AddGoodsViewModel addGoodsA = mAddGoodsA;
            // addGoodsA.least
            android.databinding.ObservableField<java.lang.String> addGoodsALeast = null;
            // addGoodsA.least != null
            boolean addGoodsALeastJavaLangObjectNull = false;



            addGoodsAJavaLangObjectNull = (addGoodsA) != (null);
            if (addGoodsAJavaLangObjectNull) {


                addGoodsALeast = addGoodsA.least;

                addGoodsALeastJavaLangObjectNull = (addGoodsALeast) != (null);
                if (addGoodsALeastJavaLangObjectNull) {




                    addGoodsALeast.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mostEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies mostEt's text into addGoodsA.most, which is observed in slot 4 (dirty bit 0x10).
        @Override
        public void onChange() {
            // Inverse of addGoodsA.most.get()
            //         is addGoodsA.most.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mostEt);
            // addGoodsA != null
            boolean addGoodsAJavaLangObjectNull = false;
            // addGoodsA
            com.velmero.saas.ViewModel.AddGoodsViewModel addGoodsA = mAddGoodsA;
            // addGoodsA.most
            android.databinding.ObservableField<java.lang.String> addGoodsAMost = null;
            // addGoodsA.most != null
            boolean addGoodsAMostJavaLangObjectNull = false;



            addGoodsAJavaLangObjectNull = (addGoodsA) != (null);
            if (addGoodsAJavaLangObjectNull) {


                addGoodsAMost = addGoodsA.most;

                addGoodsAMostJavaLangObjectNull = (addGoodsAMost) != (null);
                if (addGoodsAMostJavaLangObjectNull) {




                    addGoodsAMost.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener nowinventoryEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies nowinventoryEt's text into addGoodsA.nowinventory, which is observed in slot 3
        // (dirty bit 0x8).
        @Override
        public void onChange() {
            // Inverse of addGoodsA.nowinventory.get()
            //         is addGoodsA.nowinventory.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nowinventoryEt);
            // addGoodsA != null
            boolean addGoodsAJavaLangObjectNull = false;
            // addGoodsA
            com.velmero.saas.ViewModel.AddGoodsViewModel addGoodsA = mAddGoodsA;
            // addGoodsA.nowinventory
            android.databinding.ObservableField<java.lang.String> addGoodsANowinventory = null;
            // addGoodsA.nowinventory != null
            boolean addGoodsANowinventoryJavaLangObjectNull = false;



            addGoodsAJavaLangObjectNull = (addGoodsA) != (null);
            if (addGoodsAJavaLangObjectNull) {


                addGoodsANowinventory = addGoodsA.nowinventory;

                addGoodsANowinventoryJavaLangObjectNull = (addGoodsANowinventory) != (null);
                if (addGoodsANowinventoryJavaLangObjectNull) {




                    addGoodsANowinventory.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener specificationsEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies specificationsEt's text into items through setSpec. As with the name, this
        // triggers no rebind because Items is not observed here.
        @Override
        public void onChange() {
            // Inverse of items.spec
            //         is items.setSpec((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(specificationsEt);
            // items != null
            boolean itemsJavaLangObjectNull = false;
            // items
            com.renmemex.www.apiservice.Models.Items items = mItems;



            itemsJavaLangObjectNull = (items) != (null);
            if (itemsJavaLangObjectNull) {




                items.setSpec(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener unitEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies unitEt's text into addGoodsA.unit, which is observed in slot 1 (dirty bit 0x2).
        @Override
        public void onChange() {
            // Inverse of addGoodsA.unit.get()
            //         is addGoodsA.unit.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(unitEt);
            // addGoodsA
            com.velmero.saas.ViewModel.AddGoodsViewModel addGoodsA = mAddGoodsA;
            // addGoodsA.unit
            android.databinding.ObservableField<java.lang.String> addGoodsAUnit = null;
            // addGoodsA != null
            boolean addGoodsAJavaLangObjectNull = false;
            // addGoodsA.unit != null
            boolean addGoodsAUnitJavaLangObjectNull = false;



            addGoodsAJavaLangObjectNull = (addGoodsA) != (null);
            if (addGoodsAJavaLangObjectNull) {


                addGoodsAUnit = addGoodsA.unit;

                addGoodsAUnitJavaLangObjectNull = (addGoodsAUnit) != (null);
                if (addGoodsAUnitJavaLangObjectNull) {




                    addGoodsAUnit.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The root must already carry the layout tag that bind() checks.
     */
    public ActivityAddGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed to the base class is the number of observable slots. It matches local field
        // ids 0 to 5, used both by updateRegistration and by onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.classificationEt = (TextView) bindings[2];
        // Each tagged view's tag is cleared once mapBindings has used it to locate the view. The
        // header, found by id, keeps its tag.
        this.classificationEt.setTag(null);
        this.expirationdateEt = (TextView) bindings[8];
        this.expirationdateEt.setTag(null);
        this.goodsnameEt = (EditText) bindings[1];
        this.goodsnameEt.setTag(null);
        this.headerLayout = (android.view.View) bindings[10];
        this.leastEt = (EditText) bindings[7];
        this.leastEt.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addConfirmButton = (Button) bindings[9];
        this.addConfirmButton.setTag(null);
        this.mostEt = (EditText) bindings[6];
        this.mostEt.setTag(null);
        this.nowinventoryEt = (EditText) bindings[3];
        this.nowinventoryEt.setTag(null);
        this.specificationsEt = (EditText) bindings[5];
        this.specificationsEt.setTag(null);
        this.unitEt = (EditText) bindings[4];
        this.unitEt.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts the first full pass, so every value is written and every watcher is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask tested in executeBindings, so setting it alone
                // forces every branch to run. It replaces the current bits rather than OR-ing into
                // them.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAddGoodsA((AddGoodsViewModel) variable);
        }
        else if (15 == variableId) {
            setItems((Items) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 makes the next pass re-read all six fields and the three click listeners. It also
     * moves the observers from the old model's fields to the new model's. Passing null clears the
     * texts and the click listeners.
     */
    public void setAddGoodsA(@Nullable AddGoodsViewModel AddGoodsA) {
        this.mAddGoodsA = AddGoodsA;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public AddGoodsViewModel getAddGoodsA() {
        return mAddGoodsA;
    }
    /**
     * Only the name/spec branch reruns. For example, the dirty bits become 0x80, and 0x80 & 0x180
     * is nonzero while every view-model mask misses it.
     */
    public void setItems(@Nullable Items Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public Items getItems() {
        return mItems;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddGoodsALeast((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddGoodsAUnit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddGoodsAExpirationtime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddGoodsANowinventory((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAddGoodsAMost((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAddGoodsAClassification((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddGoodsALeast(android.databinding.ObservableField<java.lang.String> AddGoodsALeast, int fieldId) {
        // ObservableField.set reports fieldId 0, meaning the whole value changed. Any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddGoodsAUnit(android.databinding.ObservableField<java.lang.String> AddGoodsAUnit, int fieldId) {
        // Slot 1 maps to bit 0x2, which is covered by mask 0x142 (unitEt).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddGoodsAExpirationtime(android.databinding.ObservableField<java.lang.String> AddGoodsAExpirationtime, int fieldId) {
        // Slot 2 maps to bit 0x4, which is covered by mask 0x144 (expirationdateEt).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddGoodsANowinventory(android.databinding.ObservableField<java.lang.String> AddGoodsANowinventory, int fieldId) {
        // Slot 3 maps to bit 0x8, which is covered by mask 0x148 (nowinventoryEt).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddGoodsAMost(android.databinding.ObservableField<java.lang.String> AddGoodsAMost, int fieldId) {
        // Slot 4 maps to bit 0x10, which is covered by mask 0x150 (mostEt).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddGoodsAClassification(android.databinding.ObservableField<java.lang.String> AddGoodsAClassification, int fieldId) {
        // Slot 5 maps to bit 0x20, which is covered by mask 0x160 (classificationEt).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addGoodsALeastJavaLangStringLeastGet = null;
        com.velmero.saas.ViewModel.AddGoodsViewModel addGoodsA = mAddGoodsA;
        android.view.View.OnClickListener addGoodsAExpirationtimeonClick = null;
        com.renmemex.www.apiservice.Models.Items items = mItems;
        java.lang.String addGoodsAExpirationtimeJavaLangStringExpirationtimeGet = null;
        java.lang.String addGoodsANowinventoryJavaLangStringNowinventoryGet = null;
        android.view.View.OnClickListener addGoodsAAddconfirm = null;
        java.lang.String addGoodsAUnitJavaLangStringUnitGet = null;
        java.lang.String addGoodsAMostJavaLangStringMostGet = null;
        java.lang.String addGoodsAClassificationJavaLangStringClassificationGet = null;
        java.lang.String itemsSpecJavaLangString = null;
        java.lang.String itemsNameJavaLangString = null;
        android.view.View.OnClickListener addGoodsAClassificationClick = null;
        android.databinding.ObservableField<java.lang.String> addGoodsALeast = null;
        android.databinding.ObservableField<java.lang.String> addGoodsAUnit = null;
        android.databinding.ObservableField<java.lang.String> addGoodsAExpirationtime = null;
        android.databinding.ObservableField<java.lang.String> addGoodsANowinventory = null;
        android.databinding.ObservableField<java.lang.String> addGoodsAMost = null;
        android.databinding.ObservableField<java.lang.String> addGoodsAClassification = null;

        // 0x17f covers bits 0 to 6 plus the full-rebind bit, meaning any change tied to the view
        // model.
        if ((dirtyFlags & 0x17fL) != 0) {



                // 0x141 covers the least field, a new view model, or a full rebind. For example,
                // typing in leastEt gives bits 0x1, which matches only this branch and the leastEt
                // setText below.
                if ((dirtyFlags & 0x141L) != 0) {
                        if (addGoodsA != null) {
                            // read addGoodsA.least
                            addGoodsALeast = addGoodsA.least;
                        }
                        // This runs even when the field is null. Passing null drops the observer
                        // on the previous field, so a replaced model stops driving the view.
                        updateRegistration(0, addGoodsALeast);
                        if (addGoodsALeast != null) {
                            // read addGoodsA.least.get()
                            addGoodsALeastJavaLangStringLeastGet = addGoodsALeast.get();
                        }
                }
                // The click listeners are plain fields and are not observed, so they are reloaded
                // only when the model is replaced or on a full rebind.
                if ((dirtyFlags & 0x140L) != 0) {

                        if (addGoodsA != null) {
                            // read addGoodsA.expirationtimeonClick
                            addGoodsAExpirationtimeonClick = addGoodsA.expirationtimeonClick;
                            // read addGoodsA.addconfirm
                            addGoodsAAddconfirm = addGoodsA.addconfirm;
                            // read addGoodsA.classificationClick
                            addGoodsAClassificationClick = addGoodsA.classificationClick;
                        }
                }
                if ((dirtyFlags & 0x142L) != 0) {

                        if (addGoodsA != null) {
                            // read addGoodsA.unit
                            addGoodsAUnit = addGoodsA.unit;
                        }
                        updateRegistration(1, addGoodsAUnit);
                        if (addGoodsAUnit != null) {
                            // read addGoodsA.unit.get()
                            addGoodsAUnitJavaLangStringUnitGet = addGoodsAUnit.get();
                        }
                }
                if ((dirtyFlags & 0x144L) != 0) {

                        if (addGoodsA != null) {
                            // read addGoodsA.expirationtime
                            addGoodsAExpirationtime = addGoodsA.expirationtime;
                        }
                        updateRegistration(2, addGoodsAExpirationtime);
                        if (addGoodsAExpirationtime != null) {
                            // read addGoodsA.expirationtime.get()
                            addGoodsAExpirationtimeJavaLangStringExpirationtimeGet = addGoodsAExpirationtime.get();
                        }
                }
                if ((dirtyFlags & 0x148L) != 0) {

                        if (addGoodsA != null) {
                            // read addGoodsA.nowinventory
                            addGoodsANowinventory = addGoodsA.nowinventory;
                        }
                        updateRegistration(3, addGoodsANowinventory);
                        if (addGoodsANowinventory != null) {
                            // read addGoodsA.nowinventory.get()
                            addGoodsANowinventoryJavaLangStringNowinventoryGet = addGoodsANowinventory.get();
                        }
                }
                if ((dirtyFlags & 0x150L) != 0) {

                        if (addGoodsA != null) {
                            // read addGoodsA.most
                            addGoodsAMost = addGoodsA.most;
                        }
                        updateRegistration(4, addGoodsAMost);
                        if (addGoodsAMost != null) {
                            // read addGoodsA.most.get()
                            addGoodsAMostJavaLangStringMostGet = addGoodsAMost.get();
                        }
                }
                if ((dirtyFlags & 0x160L) != 0) {

                        if (addGoodsA != null) {
                            // read addGoodsA.classification
                            addGoodsAClassification = addGoodsA.classification;
                        }
                        updateRegistration(5, addGoodsAClassification);
                        if (addGoodsAClassification != null) {
                            // read addGoodsA.classification.get()
                            addGoodsAClassificationJavaLangStringClassificationGet = addGoodsAClassification.get();
                        }
                }
        }
        // Name and spec are read only when Items is replaced or on a full rebind. A null Items
        // leaves both strings null.
        if ((dirtyFlags & 0x180L) != 0) {

                        if (items != null) {
                            // read items.spec
                            itemsSpecJavaLangString = items.getSpec();
                            // read items.name
                            itemsNameJavaLangString = items.getName();
                        }
        }
        // With no view model, all three listeners are null, which removes the click handlers.
        if ((dirtyFlags & 0x140L) != 0) {

            this.classificationEt.setOnClickListener(addGoodsAClassificationClick);
            this.expirationdateEt.setOnClickListener(addGoodsAExpirationtimeonClick);
            this.addConfirmButton.setOnClickListener(addGoodsAAddconfirm);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            TextViewBindingAdapter.setText(this.classificationEt, addGoodsAClassificationJavaLangStringClassificationGet);
        }
        // The text watchers are attached only on a full rebind, which happens from the constructor
        // or from invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.classificationEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, classificationEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.expirationdateEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expirationdateEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.goodsnameEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, goodsnameEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.leastEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, leastEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mostEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mostEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nowinventoryEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nowinventoryEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.specificationsEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, specificationsEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.unitEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, unitEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            TextViewBindingAdapter.setText(this.expirationdateEt, addGoodsAExpirationtimeJavaLangStringExpirationtimeGet);
        }
        // goodsnameEt and specificationsEt are written together because the same Items bit drives
        // both.
        if ((dirtyFlags & 0x180L) != 0) {

            TextViewBindingAdapter.setText(this.goodsnameEt, itemsNameJavaLangString);
            TextViewBindingAdapter.setText(this.specificationsEt, itemsSpecJavaLangString);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.leastEt, addGoodsALeastJavaLangStringLeastGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            TextViewBindingAdapter.setText(this.mostEt, addGoodsAMostJavaLangStringMostGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            TextViewBindingAdapter.setText(this.nowinventoryEt, addGoodsANowinventoryJavaLangStringNowinventoryGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            TextViewBindingAdapter.setText(this.unitEt, addGoodsAUnitJavaLangStringUnitGet);
        }
    }

    @NonNull
    public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which attaches it to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityAddGoodsBinding>inflate(inflater, com.velmero.saas.R.layout.activity_add_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag is checked.
        return bind(inflater.inflate(com.velmero.saas.R.layout.activity_add_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or no tag, throws here instead of being bound with the wrong
        // slot layout.
        if (!"layout/activity_add_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddGoodsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): addGoodsA.least
        flag 1 (0x2L): addGoodsA.unit
        flag 2 (0x4L): addGoodsA.expirationtime
        flag 3 (0x8L): addGoodsA.nowinventory
        flag 4 (0x10L): addGoodsA.most
        flag 5 (0x20L): addGoodsA.classification
        flag 6 (0x40L): addGoodsA
        flag 7 (0x80L): items
        flag 8 (0x100L): null
    flag mapping end*/
}
