/*
 * Concrete subclass of BuyVipDialogBinding for a layout with no includes and no observed fields.
 * It maps forty-one views with ids, plus the root, into a 42-slot array and passes them to the
 * parent constructor, each cast to its widget type. Dirty tracking uses one bit: invalidateAll
 * sets 0x1 and schedules a rebind, hasPendingBindings reports that bit, and executeBindings clears
 * it without writing to any view.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltano.android.b2b2c.R;

public class BuyVipDialogBindingImpl extends BuyVipDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags to resolve.
        sIncludes = null;
        // Each id maps to a slot from 1 to 41, in the same order as the constructor arguments
        // below, and slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cal_not_vip, 1);
        sViewsWithIds.put(R.id.cal_vip, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_close_cal_vip, 4);
        sViewsWithIds.put(R.id.iv_right_help, 5);
        sViewsWithIds.put(R.id.iv_success_close, 6);
        sViewsWithIds.put(R.id.iv_vip_header, 7);
        sViewsWithIds.put(R.id.line_bottom_right, 8);
        sViewsWithIds.put(R.id.ll_center, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
        sViewsWithIds.put(R.id.ll_right_all, 11);
        sViewsWithIds.put(R.id.ll_success_vip, 12);
        sViewsWithIds.put(R.id.rl_bottom, 13);
        sViewsWithIds.put(R.id.rv_cal_vip, 14);
        sViewsWithIds.put(R.id.rv_no_vip, 15);
        sViewsWithIds.put(R.id.tab_no_vip, 16);
        sViewsWithIds.put(R.id.tv_btn_no_vip, 17);
        sViewsWithIds.put(R.id.tv_btn_vip, 18);
        sViewsWithIds.put(R.id.tv_cancel_right, 19);
        sViewsWithIds.put(R.id.tv_confirm_right, 20);
        sViewsWithIds.put(R.id.tv_data_cal_vip, 21);
        sViewsWithIds.put(R.id.tv_data_success_vip, 22);
        sViewsWithIds.put(R.id.tv_discount_cal_vip, 23);
        sViewsWithIds.put(R.id.tv_discount_money_cal_vip, 24);
        sViewsWithIds.put(R.id.tv_money_no_vip, 25);
        sViewsWithIds.put(R.id.tv_name_cal_vip, 26);
        sViewsWithIds.put(R.id.tv_name_no_vip, 27);
        sViewsWithIds.put(R.id.tv_name_success_vip, 28);
        sViewsWithIds.put(R.id.tv_red, 29);
        sViewsWithIds.put(R.id.tv_red_right, 30);
        sViewsWithIds.put(R.id.tv_shopping_cal_vip, 31);
        sViewsWithIds.put(R.id.tv_shopping_money_cal_vip, 32);
        sViewsWithIds.put(R.id.tv_success_btn, 33);
        sViewsWithIds.put(R.id.tv_success_content, 34);
        sViewsWithIds.put(R.id.tv_success_times, 35);
        sViewsWithIds.put(R.id.tv_text_one, 36);
        sViewsWithIds.put(R.id.tv_text_two, 37);
        sViewsWithIds.put(R.id.tv_title_no_vip, 38);
        sViewsWithIds.put(R.id.tv_title_right, 39);
        sViewsWithIds.put(R.id.tv_white, 40);
        sViewsWithIds.put(R.id.tv_white_right, 41);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BuyVipDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 must equal one root plus the 41 id entries above, or the slots and casts below would
        // no longer line up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private BuyVipDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange never marks anything dirty.
        // Each cast must match the view's class in the layout, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ruffian.library.widget.RLinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (net.selrozo.b2b2c.android.widget.SmallTab) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            );
        // Slot 0 is the layout root, which has no id, and it must be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, now that the mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind or getBinding on the same view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass. It runs after the field initializer,
        // so it overwrites the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one bit is used, since this layout has nothing else to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so the flag word alone decides.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, and false means no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and reset under the lock; resetting is the whole pass, as no view takes a bound
            // value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
