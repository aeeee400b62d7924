/*
 * Concrete binding for activity_order_message. Its constructor maps the layout into a four-slot
 * array: slot 0 is the root RelativeLayout, slot 1 the included title bar and slots 2 and 3 the
 * views found by id. It hands slots 1 to 3 to the parent constructor and then stores itself on the
 * root. It holds no variables, so its only state is a dirty-flag word. In that word, bit 0 marks a
 * change reported by the title bar and bit 1 a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to the included
 * binding as well.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.daltano.android.b2b2c.BR;
import com.daltano.android.b2b2c.R;

public class ActivityOrderMessageBindingImpl extends ActivityOrderMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. setIncludes(0, ...) says the title_bar include sits directly under
        // the root, at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Slot numbers here must match the indices cast in the private constructor: rv is slot 2
        // and tv_no_data is slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOrderMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOrderMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields; the only one is the title bar, handled
        // as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.daltano.android.b2b2c.databinding.TitleBarBinding) bindings[1]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding there, where a
        // later bind call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags and schedules the first rebind, so the title bar is also run once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bit 0, and the title bar is then invalidated
                // too, so a full rebind covers both.
                mDirtyFlags = 0x2L;
        }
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
        // Even with no flags of its own set, pending work in the title bar counts, so this returns
        // true until the title bar has been run as well.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner gLifecycleOwner) {
        super.setLifecycleOwner(gLifecycleOwner);
        // Passes the owner on so the included title bar observes the same lifecycle.
        include.setLifecycleOwner(gLifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar binding, the only local field counted in the
                // constructor.
                return onChangeInclude((com.daltano.android.b2b2c.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.daltano.android.b2b2c.databinding.TitleBarBinding Include, int fieldId) {
        switch (fieldId) {
            // Only an all-fields notification sets bit 0 and asks for a rebind; any other field id
            // returns false and changes nothing.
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
            // The flags are cleared before the title bar is run, so a change that arrives during
            // the run sets a bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
