/*
 * Connects the order screen's layout views to fields of an EquityOrderActivity and sends two
 * clicks back to it. bind lets the base binder fill inherited fields first. It then looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target. The
 * address panel and the commit button get debounced listeners that both call target.onClick.
 * unbind nulls every field this class set, after the base binder has cleared its own.
 */
package net.selrozo.b2b2c.android.ui.equity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class EquityOrderActivity$$ViewBinder<T extends EquityOrderActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared in the parent activity are bound before
        // this subclass's fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error that names this description when the id is missing
        // from the layout. A layout change that drops a view therefore shows up at bind time
        // rather than as a null field later. The same view is reused for the listener below.
        view = (View) finder.findRequiredView(source, R.id.equity_order_address_bg, "field 'mAddressBg' and method 'onClick'");
        target.mAddressBg = (RelativeLayout) finder.castView(view, R.id.equity_order_address_bg, "field 'mAddressBg'");
        // Both listeners are ButterKnife debouncing listeners, which collapse rapid repeat taps.
        // This keeps one quick double tap from opening the address screen or the confirm dialog
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The divider field is a plain View, so the found view is stored without a castView type
        // check.
        target.mAddressDivider = (View) finder.findRequiredView(source, R.id.equity_order_goods_divider, "field 'mAddressDivider'");
        target.mAddressMemberNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_order_address_member, "field 'mAddressMemberNameTv'"), R.id.equity_order_address_member, "field 'mAddressMemberNameTv'");
        target.mAddressDefTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_order_address_default, "field 'mAddressDefTv'"), R.id.equity_order_address_default, "field 'mAddressDefTv'");
        target.mAddressAreaTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_order_address_area, "field 'mAddressAreaTv'"), R.id.equity_order_address_area, "field 'mAddressAreaTv'");
        target.mNoAddressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_order_no_address, "field 'mNoAddressTv'"), R.id.equity_order_no_address, "field 'mNoAddressTv'");
        target.mGoodsImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.equity_order_goods_image, "field 'mGoodsImage'"), R.id.equity_order_goods_image, "field 'mGoodsImage'");
        target.mGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_order_goods_name, "field 'mGoodsName'"), R.id.equity_order_goods_name, "field 'mGoodsName'");
        target.mGoodsSpecTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_order_goods_spec, "field 'mGoodsSpecTv'"), R.id.equity_order_goods_spec, "field 'mGoodsSpecTv'");
        target.mGoodsEquityAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_order_goods_amount, "field 'mGoodsEquityAmount'"), R.id.equity_order_goods_amount, "field 'mGoodsEquityAmount'");
        target.mGoodsPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_order_goods_price, "field 'mGoodsPrice'"), R.id.equity_order_goods_price, "field 'mGoodsPrice'");
        target.mMsgEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.equity_order_msg_et, "field 'mMsgEt'"), R.id.equity_order_msg_et, "field 'mMsgEt'");
        target.mPayAmountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_order_amount, "field 'mPayAmountTv'"), R.id.equity_order_amount, "field 'mPayAmountTv'");
        // The commit button has no field. It is looked up only to attach the click listener, which
        // is why unbind does not clear it.
        view = (View) finder.findRequiredView(source, R.id.equity_order_commit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // The activity's network callbacks test some of these fields for null. Clearing them here
        // lets a reply that arrives after unbinding be dropped instead of touching views.
        target.mAddressBg = null;
        target.mAddressDivider = null;
        target.mAddressMemberNameTv = null;
        target.mAddressDefTv = null;
        target.mAddressAreaTv = null;
        target.mNoAddressTv = null;
        target.mGoodsImage = null;
        target.mGoodsName = null;
        target.mGoodsSpecTv = null;
        target.mGoodsEquityAmount = null;
        target.mGoodsPrice = null;
        target.mMsgEt = null;
        target.mPayAmountTv = null;
    }

}
