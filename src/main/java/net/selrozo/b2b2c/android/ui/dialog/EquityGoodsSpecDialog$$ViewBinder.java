/*
 * Connects the equity spec dialog to its layout. bind looks up each required view in source by
 * resource id, casts it to the type of the matching target field and stores it, and wires two
 * views to target methods through debouncing click listeners. The confirm button both fills btnBuy
 * and calls onClick, while tvOut only gets a listener and so has no field. unbind clears every
 * field that bind filled, so it runs after bind, and the dialog must not touch these views
 * afterwards.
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

public class EquityGoodsSpecDialog$$ViewBinder<T extends EquityGoodsSpecDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the layout, so every view listed here must exist in dialog_equity_goods_spec. castView
        // then checks the view against the field's type.
        view = finder.findRequiredView(source, R.id.dialog_equity_goods_amount, "field 'mEquityAmount'");
        target.mEquityAmount = finder.castView(view, R.id.dialog_equity_goods_amount, "field 'mEquityAmount'");
        view = finder.findRequiredView(source, R.id.dialog_equity_goods_price, "field 'mOriginPrice'");
        target.mOriginPrice = finder.castView(view, R.id.dialog_equity_goods_price, "field 'mOriginPrice'");


        // The three spec rows share one shape: a name label, a selected-value label, a
        // FlexboxLayout that holds the value buttons, and the LinearLayout that wraps the row and
        // is shown or hidden by the dialog.
        view = finder.findRequiredView(source, R.id.tvSpecName0, "field 'tvSpecName0'");
        target.tvSpecName0 = finder.castView(view, R.id.tvSpecName0, "field 'tvSpecName0'");

        view = finder.findRequiredView(source, R.id.tvSpecValue0, "field 'tvSpecValue0'");
        target.tvSpecValue0 = finder.castView(view, R.id.tvSpecValue0, "field 'tvSpecValue0'");

        view = finder.findRequiredView(source, R.id.rvSpecList0, "field 'rvSpecList0'");
        target.rvSpecList0 = finder.castView(view, R.id.rvSpecList0, "field 'rvSpecList0'");

        view = finder.findRequiredView(source, R.id.llSpec0, "field 'llSpec0'");
        target.llSpec0 = finder.castView(view, R.id.llSpec0, "field 'llSpec0'");


        view = finder.findRequiredView(source, R.id.tvSpecName1, "field 'tvSpecName1'");
        target.tvSpecName1 = finder.castView(view, R.id.tvSpecName1, "field 'tvSpecName1'");

        view = finder.findRequiredView(source, R.id.tvSpecValue1, "field 'tvSpecValue1'");
        target.tvSpecValue1 = finder.castView(view, R.id.tvSpecValue1, "field 'tvSpecValue1'");

        view = finder.findRequiredView(source, R.id.rvSpecList1, "field 'rvSpecList1'");
        target.rvSpecList1 = finder.castView(view, R.id.rvSpecList1, "field 'rvSpecList1'");

        view = finder.findRequiredView(source, R.id.llSpec1, "field 'llSpec1'");
        target.llSpec1 = finder.castView(view, R.id.llSpec1, "field 'llSpec1'");


        view = finder.findRequiredView(source, R.id.tvSpecName2, "field 'tvSpecName2'");
        target.tvSpecName2 = finder.castView(view, R.id.tvSpecName2, "field 'tvSpecName2'");

        view = finder.findRequiredView(source, R.id.tvSpecValue2, "field 'tvSpecValue2'");
        target.tvSpecValue2 = finder.castView(view, R.id.tvSpecValue2, "field 'tvSpecValue2'");

        view = finder.findRequiredView(source, R.id.rvSpecList2, "field 'rvSpecList2'");
        target.rvSpecList2 = finder.castView(view, R.id.rvSpecList2, "field 'rvSpecList2'");

        view = finder.findRequiredView(source, R.id.llSpec2, "field 'llSpec2'");
        target.llSpec2 = finder.castView(view, R.id.llSpec2, "field 'llSpec2'");


        // The id is btnConfirm but the field is btnBuy. The same view object gets the click
        // listener below, so view must not be reassigned between these steps.
        view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnBuy' and method 'onClick'");
        target.btnBuy = finder.castView(view, R.id.btnConfirm, "field 'btnBuy'");
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap does not run onClick twice and open the order screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btnSoldOut, "field 'btnSoldOut'");
        target.btnSoldOut = finder.castView(view, R.id.btnSoldOut, "field 'btnSoldOut'");


        view = finder.findRequiredView(source, R.id.dialog_equity_goods_spec_img_rv, "field 'mImgRv'");
        target.mImgRv = finder.castView(view, R.id.dialog_equity_goods_spec_img_rv, "field 'mImgRv'");


        // Only a listener is attached here. Closing happens in tvOutClick, which dismisses the
        // dialog.
        view = finder.findRequiredView(source, R.id.tvOut, "method 'tvOutClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvOutClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // tvOut is not in this list because bind never stored it in a field.
        target.mEquityAmount = null;
        target.mOriginPrice = null;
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
