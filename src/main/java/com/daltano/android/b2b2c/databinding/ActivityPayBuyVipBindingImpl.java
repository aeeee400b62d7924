/*
 * Concrete binding for activity_pay_buy_vip. A static table gives each of 38 view ids its own slot
 * from 1 to 38, while slot 0 is left for the root LinearLayout. The constructor has the library
 * fill a 39-slot array from the view tree, then casts each slot into the parent constructor and
 * stores this binding on the root. With no variables, observables or includes, the only state is a
 * dirty-flag word, and executeBindings just clears it.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.daltano.android.b2b2c.R;

public class ActivityPayBuyVipBindingImpl extends ActivityPayBuyVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no include, unlike the order message binding.
        sIncludes = null;
        // Slot numbers here must agree with the bindings[...] indices cast in the private
        // constructor; for example, R.id.btnBack is slot 2 and is cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.iv_get_vip, 3);
        sViewsWithIds.put(R.id.buy_vip_sc, 4);
        sViewsWithIds.put(R.id.rl_vip, 5);
        sViewsWithIds.put(R.id.fl_vip, 6);
        sViewsWithIds.put(R.id.rl_card, 7);
        sViewsWithIds.put(R.id.ll_equity, 8);
        sViewsWithIds.put(R.id.tv_equity_amount, 9);
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.rl_user_info, 11);
        sViewsWithIds.put(R.id.tv_vip_name, 12);
        sViewsWithIds.put(R.id.tv_vip_money_cal, 13);
        sViewsWithIds.put(R.id.ll_no_login, 14);
        sViewsWithIds.put(R.id.tv_text1, 15);
        sViewsWithIds.put(R.id.tv_thrift_amount, 16);
        sViewsWithIds.put(R.id.iv_cal, 17);
        sViewsWithIds.put(R.id.rv, 18);
        sViewsWithIds.put(R.id.vip_pay_wechat, 19);
        sViewsWithIds.put(R.id.iv_icon1, 20);
        sViewsWithIds.put(R.id.vip_pay_wechat_seletor, 21);
        sViewsWithIds.put(R.id.vip_pay_alipay, 22);
        sViewsWithIds.put(R.id.iv_icon2, 23);
        sViewsWithIds.put(R.id.vip_pay_alipay_selector, 24);
        sViewsWithIds.put(R.id.buy_vip_agreement_bg, 25);
        sViewsWithIds.put(R.id.iv_btm_agreement, 26);
        sViewsWithIds.put(R.id.ll_pay, 27);
        sViewsWithIds.put(R.id.tv, 28);
        sViewsWithIds.put(R.id.ll, 29);
        sViewsWithIds.put(R.id.tv_price, 30);
        sViewsWithIds.put(R.id.tv_type, 31);
        sViewsWithIds.put(R.id.tv_pay, 32);
        sViewsWithIds.put(R.id.btnCommitOrder, 33);
        sViewsWithIds.put(R.id.tv_price_text, 34);
        sViewsWithIds.put(R.id.tv_price_rmb, 35);
        sViewsWithIds.put(R.id.vipCardPrice, 36);
        sViewsWithIds.put(R.id.tv_price_dis, 37);
        sViewsWithIds.put(R.id.buy_confirm_content, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayBuyVipBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the root slot plus the 38 id slots; every index in the table must be below this
        // count or mapBindings cannot place the view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityPayBuyVipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, not slot order. For example,
        // btnBack comes first from slot 2, then btnCommitOrder from slot 33, then
        // buyConfirmContent from slot 38.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding there, so a
        // later bind finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one rebind; there are no expressions, so that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full rebind.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written here, so values set on the
            // views by other code are left as they are.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
