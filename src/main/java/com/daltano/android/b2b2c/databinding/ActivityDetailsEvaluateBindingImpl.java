/*
 * Concrete binding for the review details layout that maps its views and also manages the nested
 * title bar binding. Construction builds a 24-slot array in which slot 1 holds the title bar
 * binding, then calls invalidateAll. invalidateAll invalidates the child, hasPendingBindings asks
 * the child, setLifecycleOwner passes the owner on, and executeBindings runs the child's bindings.
 * A whole-object change reported for the title bar sets bit 0x1 of the dirty flags and leads to a
 * rebind.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.daltano.android.b2b2c.R;

public class ActivityDetailsEvaluateBindingImpl extends ActivityDetailsEvaluateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 24 slots match the mapBindings count. setIncludes for the view at index 0 records
        // one include tagged title_bar, whose binding goes into slot 1 and is inflated from
        // R.layout.title_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Maps view ids to slots 2 through 23, because slot 0 is the root and slot 1 is taken by
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_all, 2);
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.rbDescriptionScore, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_first_content, 7);
        sViewsWithIds.put(R.id.iv_first_one, 8);
        sViewsWithIds.put(R.id.iv_first_two, 9);
        sViewsWithIds.put(R.id.iv_first_three, 10);
        sViewsWithIds.put(R.id.ll_two, 11);
        sViewsWithIds.put(R.id.tv_days, 12);
        sViewsWithIds.put(R.id.tv_content_two, 13);
        sViewsWithIds.put(R.id.iv_second_one, 14);
        sViewsWithIds.put(R.id.iv_second_two, 15);
        sViewsWithIds.put(R.id.iv_second_three, 16);
        sViewsWithIds.put(R.id.rl_goods, 17);
        sViewsWithIds.put(R.id.iv_goods, 18);
        sViewsWithIds.put(R.id.tv_goods_name, 19);
        sViewsWithIds.put(R.id.tv_money, 20);
        sViewsWithIds.put(R.id.tv_watch, 21);
        sViewsWithIds.put(R.id.tv_zan, 22);
        sViewsWithIds.put(R.id.btnOrderEva, 23);
    }
    /**
     * Root LinearLayout from slot 0. The constructor clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDetailsEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 24 slots and creates the TitleBarBinding for slot 1 from the
        // include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, which onFieldChange treats as the title bar binding
        // under local id 0. The casts take each slot in the superclass's parameter order, e.g. the
        // title bar from slot 1 and btnOrderEva from slot 23.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[23]
            , (TitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so a later bind on the same view can find it, then schedules
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so the title bar rebinds along with this binding.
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
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar follows the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(TitleBarBinding Include, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for a change to the whole object. It sets bit 0x1 and returns true
            // so a rebind follows. Other field ids return false and cause no rebind.
            case 0: {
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
            // Clears this binding's own flags first, then runs the title bar's pending bindings in
            // the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id and stores nothing.
        return true;
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
