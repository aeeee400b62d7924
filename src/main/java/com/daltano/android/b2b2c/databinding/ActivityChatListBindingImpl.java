/*
 * Binds the chat-list layout's view tree to typed fields. The static tables tell mapBindings which
 * of 29 slots the root, the included title bar and each view with an id occupy, and the private
 * constructor hands those slots to the superclass. The layout has no expressions of its own, so
 * the only tracked state is mDirtyFlags. invalidateAll, the include's change callback and
 * executeBindings set and clear it under the instance lock. A rebind here just clears the flags
 * and runs the title bar's pending bindings, and invalidation and the lifecycle owner are passed
 * down to that include.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.daltano.android.b2b2c.R;

public class ActivityChatListBindingImpl extends ActivityChatListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 29 must equal the slot count given to mapBindings below: slot 0 is the root,
        // slot 1 the title bar, and slots 2 to 28 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Slot 0 is the view that holds the include, and the three arrays pair the include's tag,
        // its slot and its layout resource by position.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Maps each view id to its slot in the bindings array, and ids not listed get no slot; for
        // example R.id.rl_cart lands in slot 2 and R.id.iv_message_service in slot 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_cart, 2);
        sViewsWithIds.put(R.id.iv_message_cart, 3);
        sViewsWithIds.put(R.id.tv_cart_num, 4);
        sViewsWithIds.put(R.id.tv_text_cart, 5);
        sViewsWithIds.put(R.id.tv_cart_message, 6);
        sViewsWithIds.put(R.id.rl_order, 7);
        sViewsWithIds.put(R.id.iv_message_order, 8);
        sViewsWithIds.put(R.id.tv_order_num, 9);
        sViewsWithIds.put(R.id.tv_text_order, 10);
        sViewsWithIds.put(R.id.tv_order_message, 11);
        sViewsWithIds.put(R.id.rl_bonus, 12);
        sViewsWithIds.put(R.id.iv_message_pay, 13);
        sViewsWithIds.put(R.id.tv_pay_num, 14);
        sViewsWithIds.put(R.id.tv_text_pay, 15);
        sViewsWithIds.put(R.id.tv_pay_message, 16);
        sViewsWithIds.put(R.id.rl_vip, 17);
        sViewsWithIds.put(R.id.iv_message_vip, 18);
        sViewsWithIds.put(R.id.tv_vip_num, 19);
        sViewsWithIds.put(R.id.tv_text_vip, 20);
        sViewsWithIds.put(R.id.tv_vip_message, 21);
        sViewsWithIds.put(R.id.rl_assets, 22);
        sViewsWithIds.put(R.id.iv_message_assets, 23);
        sViewsWithIds.put(R.id.tv_assets_num, 24);
        sViewsWithIds.put(R.id.tv_text_assets, 25);
        sViewsWithIds.put(R.id.tv_assets_message, 26);
        sViewsWithIds.put(R.id.rl_service, 27);
        sViewsWithIds.put(R.id.iv_message_service, 28);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityChatListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 29-entry array from these tables
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityChatListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is just the include at local id 0.
        // Arguments follow the superclass parameter order, not slot order: the second argument is
        // slot 23, which the table gives to R.id.iv_message_assets.
        super(bindingComponent, root, 1
            , (com.daltano.android.b2b2c.databinding.TitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping, so that marker is not left on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that binding lookups starting from that view
        // find it.
        setRootTag(root);
        // Runs last because invalidateAll dereferences include, which is only set once the super
        // call has returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-binding flag. Assigning it rather than OR-ing it drops bit
                // 0x1, because a full rebind covers the include anyway.
                mDirtyFlags = 0x2L;
        }
        // Cascades so the title bar is also marked for a full rebind; without this, only this
        // binding's own flags would be set.
        include.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar can have pending work even when this binding's own flags are clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the title bar observes the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include counted in the constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.daltano.android.b2b2c.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.daltano.android.b2b2c.databinding.TitleBarBinding Include, int fieldId) {
        // Field id 0 is the library's whole-object change id. Only that id sets bit 0x1 and
        // returns true to ask for a rebind.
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
            // The flags are cleared under the lock before the work starts, so a change marked
            // during the rebind sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // The only work is running the title bar's pending bindings.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
