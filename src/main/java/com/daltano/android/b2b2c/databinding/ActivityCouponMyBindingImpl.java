/*
 * Connects the "my coupons" layout to its typed binding. Static tables put the LinearLayout root
 * in slot 0, the title bar include in slot 1, and the exchange text, list, history text and
 * coupon-center text in slots 2 to 5. The private constructor casts those slots into the
 * superclass fields. mDirtyFlags is its only state, guarded by the instance lock: set by
 * invalidateAll or a whole-object change on the include, and cleared by executeBindings, which
 * only rebinds the title bar.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.daltano.android.b2b2c.R;

public class ActivityCouponMyBindingImpl extends ActivityCouponMyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 6 covers the root, the title bar and four views with ids, and it must match the
        // count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from this table, not from the field order in the superclass.
        sViewsWithIds.put(R.id.tv_exchange_coupon, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.tv_history_coupon, 4);
        sViewsWithIds.put(R.id.tv_coupon_center, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityCouponMyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-entry array from these tables before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCouponMyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked per parameter: tvCouponCenter gets slot 5, which the table gives to
        // R.id.tv_coupon_center, tvExchangeCoupon gets slot 2 and tvHistoryCoupon gets slot 4.
        super(bindingComponent, root, 1
            , (com.daltano.android.b2b2c.databinding.TitleBarBinding) bindings[1]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root LinearLayout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The whole-binding bit 0x2 replaces any earlier bits, then the include is
                // invalidated too.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean this binding still owes a rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns true and no value is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The title bar at local id 0 is the only observed field.
                return onChangeInclude((com.daltano.android.b2b2c.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.daltano.android.b2b2c.databinding.TitleBarBinding Include, int fieldId) {
        // A whole-object change, field id 0, sets bit 0x1 and asks for a rebind; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the include runs keeps any change marked during this pass for the
            // next one.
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
