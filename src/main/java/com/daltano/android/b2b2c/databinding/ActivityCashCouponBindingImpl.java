/*
 * Concrete binding for the cash-coupon layout. It maps seven slots, the root and six views with
 * ids, and hands them to the parent. When the onClick variable changes, or after a full
 * invalidation, it puts that listener on the get-coupon text and the tips close icon. Bit 0x1
 * means the listener changed and 0x2 means everything is invalid; a binding pass acts if either
 * bit is set.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltano.android.b2b2c.R;

public class ActivityCashCouponBindingImpl extends ActivityCashCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Each id maps to its slot; for example R.id.get_cash_coupon maps to
        // 3, so bindings[3] becomes getCashCoupon.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bg, 1);
        sViewsWithIds.put(R.id.tv_cash_coupon, 2);
        sViewsWithIds.put(R.id.get_cash_coupon, 3);
        sViewsWithIds.put(R.id.m_coupon_rv, 4);
        sViewsWithIds.put(R.id.cash_coupon_tips_bg, 5);
        sViewsWithIds.put(R.id.cash_coupon_tips_close, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCashCouponBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCashCouponBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable objects are watched. The arguments follow the
        // parent's parameter order, not slot order: bindings[5] comes first as cashCouponTipsBg.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit, replacing any earlier bits.
            mDirtyFlags = 0x2L;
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
        // Id 2 matches BR.onClick. A value that is not an OnClickListener makes the cast throw
        // ClassCastException; any other id returns false.
        if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Marks the listener as changed, so the next pass puts it on the views.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Watches no observable fields, so no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits. After setOnClick(l), flags are 0x1, 0x1 & 0x3 is 1, and both
        // views get l. A null listener leaves both views with no click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.getCashCoupon.setOnClickListener(mOnClick);
            this.cashCouponTipsClose.setOnClickListener(mOnClick);
        }
    }
    /**
     * All bits set at construction, so the first pass binds even before invalidateAll narrows it
     * to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
