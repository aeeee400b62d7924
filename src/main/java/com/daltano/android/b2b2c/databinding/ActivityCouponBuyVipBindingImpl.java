/*
 * Connects the buy-VIP coupon layout to its typed binding. Static tables place the RelativeLayout
 * root in slot 0, the title bar include in slot 1, and the tab, list, button container and button
 * text in slots 2 to 5. The private constructor casts those slots into the superclass fields.
 * mDirtyFlags, guarded by the instance lock, is the only state: set by invalidateAll or by a
 * whole-object change on the include, and cleared by executeBindings, which only rebinds the title
 * bar.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.daltano.android.b2b2c.R;

public class ActivityCouponBuyVipBindingImpl extends ActivityCouponBuyVipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root, title bar, and the four views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, so R.id.tab is 2, R.id.rv 3, R.id.rl_btn 4 and R.id.tv_btn 5.
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.rl_btn, 4);
        sViewsWithIds.put(R.id.tv_btn, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCouponBuyVipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-entry array that the private constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCouponBuyVipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the field order, not the slot order: rlBtn takes slot 4, rv slot 3,
        // tab slot 2 and tvBtn slot 5.
        super(bindingComponent, root, 1
            , (com.daltano.android.b2b2c.databinding.TitleBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[3]
            , (net.selrozo.b2b2c.android.widget.SmallTab) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The root here is a RelativeLayout, so the cast type has to match the layout's root
        // element.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the whole-binding bit 0x2 is set, and the include is invalidated before the
                // rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value also counts as pending before the first rebind.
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
        // Returns true for any id and keeps nothing.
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
                // Local id 0 is the include, which is the one field counted by the constructor's
                // 1.
                return onChangeInclude((com.daltano.android.b2b2c.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.daltano.android.b2b2c.databinding.TitleBarBinding Include, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x1; other field ids return false and
        // trigger nothing.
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
            // The flags are reset under the lock before the include runs, so a change marked
            // meanwhile is not wiped out.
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
