/*
 * Binds the rain gift screen: a LinearLayout root, an included title bar and three views found by
 * id, each resolved once into an array and handed to the superclass. The layout has no variables,
 * so the only state kept here is a dirty-flag word: bit 0x1 marks a whole-object change in the
 * title bar and bit 0x2 marks a full invalidation. Every rebind, pending check and lifecycle owner
 * is passed on to the included binding, so the title bar stays in step with this screen.
 */
package com.daltano.android.b2b2c.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.daltano.android.b2b2c.BR;

public class ActivityRainGiftBindingImpl extends ActivityRainGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: slot 0 is the root, slot 1 is the included title_bar, and
        // slots 2 to 4 are the views found by id. Registering the include on slot 0 places it at
        // index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.daltano.android.b2b2c.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daltano.android.b2b2c.R.id.ll_time, 2);
        sViewsWithIds.put(com.daltano.android.b2b2c.R.id.tv_time, 3);
        sViewsWithIds.put(com.daltano.android.b2b2c.R.id.tv_num, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRainGiftBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a five-element array from the two tables
        // above. The private constructor then casts each slot, so a layout whose views don't match
        // these types fails there with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRainGiftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and it is used for the include. Slot 4
        // goes before slot 3 because the superclass takes its views in its own parameter order,
        // not in index order.
        super(bindingComponent, root, 1
            , (com.daltano.android.b2b2c.databinding.TitleBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass by setting flag 0x2 and scheduling executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment rather than OR, so a pending 0x1 is dropped; that loses
                // nothing, because executeBindings does the same work for either bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well means both bindings redo their work on the next pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too, so anyone waiting on this
        // binding also waits for the include.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the title bar binding observes with the same lifecycle as this
        // screen.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include, which matches the field count of 1; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.daltano.android.b2b2c.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.daltano.android.b2b2c.databinding.TitleBarBinding Include, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks this binding dirty; a change to a single
            // field returns false and leaves the flags alone.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change that arrives during its pass
            // sets them again and causes another pass.
            mDirtyFlags = 0;
        }
        // No variables are bound in this layout, so the whole pass is the title bar's own
        // bindings, run inline.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
