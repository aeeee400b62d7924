/*
 * Wires the views of a NewPeopleGoodsSpecDialog to its fields and click handlers, and clears those
 * fields again. bind looks up each view by resource id in the given source, casts it to the
 * field's type and assigns it. findRequiredView throws if an id is absent and names the quoted
 * field in its message, so the layout must hold every id listed here. The confirm button and the
 * tvOut view get debounced listeners that call the dialog's onClick and tvOutClick. unbind nulls
 * the same sixteen fields that bind sets but leaves the listeners on their views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.daltano.android.b2b2c.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Typed to the dialog class so that bind can write straight into its package-private view fields.
 */
public class NewPeopleGoodsSpecDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.dialog.NewPeopleGoodsSpecDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds a view that needs both a field cast and a listener, so it is looked up once; it is
        // reused first for btnConfirm and then for tvOut.
        View view;
        // The price TextView lives under the id dialog_new_people_goods_price, whose name differs
        // from the field name; the quoted description only feeds the error message.
        target.mNewPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.dialog_new_people_goods_price, "field 'mNewPriceTv'"), R.id.dialog_new_people_goods_price,
                "field 'mNewPriceTv'");
        // Each of the three spec rows gets a name label, a selected-value label, a FlexboxLayout
        // that holds its value buttons and the LinearLayout that wraps the row; fields ending in
        // 0, 1 and 2 map to the ids with the same suffix.
        target.tvSpecName0 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSpecName0,
                "field 'tvSpecName0'"), R.id.tvSpecName0, "field 'tvSpecName0'");
        target.tvSpecValue0 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSpecValue0,
                "field 'tvSpecValue0'"), R.id.tvSpecValue0, "field 'tvSpecValue0'");
        target.rvSpecList0 = (FlexboxLayout) finder.castView((View) finder.findRequiredView(source, R.id.rvSpecList0,
                "field 'rvSpecList0'"), R.id.rvSpecList0, "field 'rvSpecList0'");
        target.llSpec0 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llSpec0,
                "field 'llSpec0'"), R.id.llSpec0, "field 'llSpec0'");
        target.tvSpecName1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSpecName1,
                "field 'tvSpecName1'"), R.id.tvSpecName1, "field 'tvSpecName1'");
        target.tvSpecValue1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSpecValue1,
                "field 'tvSpecValue1'"), R.id.tvSpecValue1, "field 'tvSpecValue1'");
        target.rvSpecList1 = (FlexboxLayout) finder.castView((View) finder.findRequiredView(source, R.id.rvSpecList1,
                "field 'rvSpecList1'"), R.id.rvSpecList1, "field 'rvSpecList1'");
        target.llSpec1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llSpec1,
                "field 'llSpec1'"), R.id.llSpec1, "field 'llSpec1'");
        target.tvSpecName2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSpecName2,
                "field 'tvSpecName2'"), R.id.tvSpecName2, "field 'tvSpecName2'");
        target.tvSpecValue2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSpecValue2,
                "field 'tvSpecValue2'"), R.id.tvSpecValue2, "field 'tvSpecValue2'");
        target.rvSpecList2 = (FlexboxLayout) finder.castView((View) finder.findRequiredView(source, R.id.rvSpecList2,
                "field 'rvSpecList2'"), R.id.rvSpecList2, "field 'rvSpecList2'");
        target.llSpec2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llSpec2,
                "field 'llSpec2'"), R.id.llSpec2, "field 'llSpec2'");
        // The view with id btnConfirm is bound to the field btnBuy, and its click goes to the
        // dialog's onClick.
        view = (View) finder.findRequiredView(source, R.id.btnConfirm, "field 'btnBuy' and method 'onClick'");
        target.btnBuy = (TextView) finder.castView(view, R.id.btnConfirm, "field 'btnBuy'");
        // The debouncing listener ignores further clicks until the main thread runs its posted
        // reset, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.btnSoldOut = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btnSoldOut,
                "field 'btnSoldOut'"), R.id.btnSoldOut, "field 'btnSoldOut'");
        // mImgRv comes from the id dialog_one_yuan_goods_spec_img_rv, so a layout that renames
        // that id breaks binding for this dialog.
        target.mImgRv = (DiscreteScrollView) finder.castView((View) finder.findRequiredView(source,
                R.id.dialog_one_yuan_goods_spec_img_rv, "field 'mImgRv'"), R.id.dialog_one_yuan_goods_spec_img_rv,
                "field 'mImgRv'");
        // tvOut gets only a listener and no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tvOut, "method 'tvOutClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvOutClick();
            }
        });
    }

    /**
     * Nulls fields only; the listeners set in bind stay attached to their views and still hold a
     * reference to target.
     */
    @Override
    public void unbind(T target) {
        target.mNewPriceTv = null;
        target.tvSpecName0 = null;
        target.tvSpecValue0 = null;
        target.rvSpecList0 = null;
        target.llSpec0 = null;
        target.tvSpecName1 = null;
        target.tvSpecValue1 = null;
        target.rvSpecList1 = null;
        target.llSpec1 = null;
        target.tvSpecName2 = null;
        target.tvSpecValue2 = null;
        target.rvSpecList2 = null;
        target.llSpec2 = null;
        target.btnBuy = null;
        target.btnSoldOut = null;
        target.mImgRv = null;
    }
}
