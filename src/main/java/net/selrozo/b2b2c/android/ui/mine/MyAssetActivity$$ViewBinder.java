/*
 * Binds the asset screen's views to a MyAssetActivity's fields and routes their clicks to its
 * onButtonClick handler. bind looks up each view by resource id in the given source, casts it to
 * the field's type and stores it. Clickable views get a DebouncingOnClickListener that forwards
 * the clicked view, so the activity tells them apart by id. unbind nulls the same fields after the
 * base binder has cleared its own. bind must run before any of these fields are read, and a field
 * read after unbind is null.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * The type bound T lets this binder serve MyAssetActivity and its subclasses, and extending the
 * base binder keeps the base activity's own bindings in the chain.
 */
public class MyAssetActivity$$ViewBinder<T extends MyAssetActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Each view is resolved through the finder, so the same code works whatever kind of source the
     * finder reads from.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so base-class fields are in place before any view here is
        // looked up.
        super.bind(finder, target, source);
        // findRequiredView throws if the id is not in the layout, and castView throws if the view
        // is not the declared type; the quoted text names the field in that error.
        target.myAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.myAmount, "field 'myAmount'"), R.id.myAmount, "field 'myAmount'");
        // The description names both the field and the click method, so a missing view reports
        // both uses.
        View view = (View) finder.findRequiredView(source, R.id.platformHongbao, "field 'platformHongbao' and method 'onButtonClick'");
        target.platformHongbao = (LinearLayout) finder.castView(view, R.id.platformHongbao, "field 'platformHongbao'");
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does
        // not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.myIntegral, "field 'myIntegral' and method 'onButtonClick'");
        target.myIntegral = (LinearLayout) finder.castView(view, R.id.myIntegral, "field 'myIntegral'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.myCoupon, "field 'myCoupon' and method 'onButtonClick'");
        target.myCoupon = (LinearLayout) finder.castView(view, R.id.myCoupon, "field 'myCoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        // Count labels such as this one are bound as fields only and get no click listener.
        target.myCouponCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.myCouponCount, "field 'myCouponCount'"), R.id.myCouponCount, "field 'myCouponCount'");
        view = (View) finder.findRequiredView(source, R.id.myUm, "field 'myUm' and method 'onButtonClick'");
        target.myUm = (LinearLayout) finder.castView(view, R.id.myUm, "field 'myUm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        target.myUmCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.myUmCount, "field 'myUmCount'"), R.id.myUmCount, "field 'myUmCount'");
        view = (View) finder.findRequiredView(source, R.id.invitationCode, "field 'invitationCode' and method 'onButtonClick'");
        target.invitationCode = (LinearLayout) finder.castView(view, R.id.invitationCode, "field 'invitationCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.prize, "field 'prize' and method 'onButtonClick'");
        target.prize = (LinearLayout) finder.castView(view, R.id.prize, "field 'prize'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        target.mDepositCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_asset_deposit_count, "field 'mDepositCount'"), R.id.my_asset_deposit_count, "field 'mDepositCount'");
        target.mCashBackCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_asset_cash_back_count, "field 'mCashBackCount'"), R.id.my_asset_cash_back_count, "field 'mCashBackCount'");
        target.mRedPacketCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_asset_redPacket_count, "field 'mRedPacketCount'"), R.id.my_asset_redPacket_count, "field 'mRedPacketCount'");
        target.mPointCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_asset_point_count, "field 'mPointCount'"), R.id.my_asset_point_count, "field 'mPointCount'");
        target.tvRightMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right_money, "field 'tvRightMoney'"), R.id.tv_right_money, "field 'tvRightMoney'");
        view = (View) finder.findRequiredView(source, R.id.ll_right_money, "field 'llRightMoney' and method 'onButtonClick'");
        target.llRightMoney = (LinearLayout) finder.castView(view, R.id.ll_right_money, "field 'llRightMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        // viewRightLine is kept as a plain View, so it needs no cast.
        target.viewRightLine = (View) finder.findRequiredView(source, R.id.view_right_line, "field 'viewRightLine'");
        target.header = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
        // This view and the next three get only a listener and no field, so unbind has nothing to
        // clear for them and their listeners stay attached.
        view = (View) finder.findRequiredView(source, R.id.tv_text, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_asset_cash_back_bg, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_asset_convert_bg, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_asset_deposit_bg, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
    }

    /**
     * Nulls every field that bind set, so later reads of these fields find null rather than the
     * old views.
     */
    @Override public void unbind(T target) {
        // The base binder clears its fields first, then this class clears its own.
        super.unbind(target);
        target.myAmount = null;
        target.platformHongbao = null;
        target.myIntegral = null;
        target.myCoupon = null;
        target.myCouponCount = null;
        target.myUm = null;
        target.myUmCount = null;
        target.invitationCode = null;
        target.prize = null;
        target.mDepositCount = null;
        target.mCashBackCount = null;
        target.mRedPacketCount = null;
        target.mPointCount = null;
        target.tvRightMoney = null;
        target.llRightMoney = null;
        target.viewRightLine = null;
        target.header = null;
    }
}
