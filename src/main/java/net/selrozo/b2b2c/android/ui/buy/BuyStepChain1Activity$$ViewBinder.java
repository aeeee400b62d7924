/*
 * Binds the order-confirmation activity's view fields to its layout using ButterKnife. bind looks
 * up each required view by id in the source, casts it to the field's type, stores it on the target
 * and attaches the commit button's click handler. unbind clears the same fields. The base class
 * binder runs first in both directions, so inherited fields are handled before this class's own.
 */
package net.selrozo.b2b2c.android.ui.buy;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * The type parameter lets subclasses of the activity reuse this binder, but it only touches fields
 * declared on BuyStepChain1Activity.
 */
public class BuyStepChain1Activity$$ViewBinder<T extends BuyStepChain1Activity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first so the base activity's fields are already set before these
        // are assigned.
        super.bind(finder, target, source);
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, and castView fails when the view is not of the field's type. A layout change
        // that drops or retypes any of these ids therefore shows up here at bind time.
        target.llStoreData = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llStoreData, "field 'llStoreData'"), R.id.llStoreData, "field 'llStoreData'");
        target.tvTakeTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTakeTime, "field 'tvTakeTime'"), R.id.tvTakeTime, "field 'tvTakeTime'");
        target.llTakeTime = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llTakeTime, "field 'llTakeTime'"), R.id.llTakeTime, "field 'llTakeTime'");
        target.tvStoreAll = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvStoreAll, "field 'tvStoreAll'"), R.id.tvStoreAll, "field 'tvStoreAll'");
        target.ifshowOnpayID = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.ifshowOnpayID, "field 'ifshowOnpayID'"), R.id.ifshowOnpayID, "field 'ifshowOnpayID'");
        target.ifshowOffpayID = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.ifshowOffpayID, "field 'ifshowOffpayID'"), R.id.ifshowOffpayID, "field 'ifshowOffpayID'");
        target.tvAllowVatName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAllowVatName, "field 'tvAllowVatName'"), R.id.tvAllowVatName, "field 'tvAllowVatName'");
        target.llAllowVat = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llAllowVat, "field 'llAllowVat'"), R.id.llAllowVat, "field 'llAllowVat'");
        target.tvPickUpMobile = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvPickUpMobile, "field 'tvPickUpMobile'"), R.id.tvPickUpMobile, "field 'tvPickUpMobile'");
        target.llPickUpMobile = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llPickUpMobile, "field 'llPickUpMobile'"), R.id.llPickUpMobile, "field 'llPickUpMobile'");
        target.tvMoneyAll = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvMoneyAll, "field 'tvMoneyAll'"), R.id.tvMoneyAll, "field 'tvMoneyAll'");
        View view;
        // The button is looked up once, and the same view serves both as the field and as the
        // click source. The message names both uses so a missing id reports each.
        view = finder.findRequiredView(source, R.id.btnCommitOrder, "field 'btnCommitOrder' and method 'btnCommitOrderClick'");
        target.btnCommitOrder = (Button) finder.castView(view, R.id.btnCommitOrder, "field 'btnCommitOrder'");
        // ButterKnife's debouncing listener drops taps that arrive in quick succession, which
        // limits rapid repeated taps reaching btnCommitOrderClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCommitOrderClick();
            }
        });
        target.tvRPName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvRPName, "field 'tvRPName'"), R.id.tvRPName, "field 'tvRPName'");
        target.llRedpacket = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llRedpacket, "field 'llRedpacket'"), R.id.llRedpacket, "field 'llRedpacket'");
    }

    @Override
    public void unbind(T target) {
        // Parent fields are released first, then every field set in bind is nulled so the activity
        // no longer holds these views after unbind.
        super.unbind(target);
        target.llStoreData = null;
        target.tvTakeTime = null;
        target.llTakeTime = null;
        target.tvStoreAll = null;
        target.ifshowOnpayID = null;
        target.ifshowOffpayID = null;
        target.tvAllowVatName = null;
        target.llAllowVat = null;
        target.tvPickUpMobile = null;
        target.llPickUpMobile = null;
        target.tvMoneyAll = null;
        target.btnCommitOrder = null;
        target.tvRPName = null;
        target.llRedpacket = null;
    }
}
