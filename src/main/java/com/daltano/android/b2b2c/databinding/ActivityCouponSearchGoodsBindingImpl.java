/*
 * Concrete binding for the coupon goods search layout. It finds the layout's views by id, hands
 * them to ActivityCouponSearchGoodsBinding, and tracks pending rebinds in a dirty-flag word.
 * Construction maps the view tree into a 28-slot array, tags the root, then calls invalidateAll,
 * which marks the binding dirty and requests a rebind. When that rebind runs, executeBindings only
 * clears the flags and writes nothing to the views. The onSortClick listener is simply kept in its
 * field.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.daltano.android.b2b2c.R;

public class ActivityCouponSearchGoodsBindingImpl extends ActivityCouponSearchGoodsBinding  {

    /**
     * The layout has no included layouts, so mapBindings has no child bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
        // LinearLayout, so the ids take slots 1 through 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.title_bar_search, 2);
        sViewsWithIds.put(R.id.etSearchText, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.ll_sort, 6);
        sViewsWithIds.put(R.id.btnSort, 7);
        sViewsWithIds.put(R.id.btnSale, 8);
        sViewsWithIds.put(R.id.rlPrice, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
        sViewsWithIds.put(R.id.ivPriceUp, 11);
        sViewsWithIds.put(R.id.ivPriceDown, 12);
        sViewsWithIds.put(R.id.btnScreen, 13);
        sViewsWithIds.put(R.id.ll_tip, 14);
        sViewsWithIds.put(R.id.tv_tip, 15);
        sViewsWithIds.put(R.id.tv_tip_two, 16);
        sViewsWithIds.put(R.id.countdown, 17);
        sViewsWithIds.put(R.id.rv, 18);
        sViewsWithIds.put(R.id.ll_empty, 19);
        sViewsWithIds.put(R.id.tv_search_again, 20);
        sViewsWithIds.put(R.id.ll_bottom, 21);
        sViewsWithIds.put(R.id.tv_name, 22);
        sViewsWithIds.put(R.id.tv_n, 23);
        sViewsWithIds.put(R.id.tv_money, 24);
        sViewsWithIds.put(R.id.tv_money_tip, 25);
        sViewsWithIds.put(R.id.tv_coupon_tip, 26);
        sViewsWithIds.put(R.id.tv_coupon_center, 27);
    }
    /**
     * Root of the layout, taken from slot 0. The constructor clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 28 is the slot count: the root at 0 plus the 27 ids above. mapBindings walks the tree under
     * root and fills each slot with the view carrying the matching id.
     */
    public ActivityCouponSearchGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCouponSearchGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Each cast takes the slot listed in
        // sViewsWithIds, e.g. btnSale comes from slot 8 because R.id.btnSale was put at 8. The
        // order must match the superclass constructor's alphabetical parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (net.selrozo.b2b2c.android.widget.CountDownLayout) bindings[17]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then setRootTag tags root with this binding, so a later bind
        // on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value makes hasPendingBindings
                // report true.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock their writers use, so a concurrent
            // invalidateAll or executeBindings is seen in order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of onSortClick
        if (3 == variableId) {
            setOnSortClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnSortClick(@Nullable android.view.View.OnClickListener OnSortClick) {
        // Only stores the listener. No dirty bit is set and no rebind is requested.
        this.mOnSortClick = OnSortClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2,
     * because field initializers run before the rest of the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
