/*
 * Connects HighPartnerApplyActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it into the matching activity field, and wires five clickable views to the
 * activity's single onClick(View) handler. The superclass binder runs first in both bind and
 * unbind, so views bound by BaseActivity are handled before this screen's. unbind clears the
 * twelve fields this class set, so the activity holds no view references afterwards. The commit
 * and agreement views get listeners but no field, so there is nothing to clear for them.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class HighPartnerApplyActivity$$ViewBinder<T extends HighPartnerApplyActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object source) {
        super.bind(finder, t, source);

        // Reused for each view that needs both a field and a listener, or only a listener; views
        // bound only to a field skip it.
        View view;
        // findRequiredView fails rather than returning null when the id is absent from the layout,
        // and the description string names the field and method in that failure's message.
        view = (View) finder.findRequiredView(source, R.id.high_partner_apply_input, "field 'mInputText' and method 'onClick'");
        t.mInputText = finder.castView(view, R.id.high_partner_apply_input, "field 'mInputText'");
        // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which
        // passes the tapped view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                t.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.high_partner_apply_selector, "field 'mAgreementSelector' and method 'onClick'");
        t.mAgreementSelector = finder.castView(view, R.id.high_partner_apply_selector, "field 'mAgreementSelector'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                t.onClick(clicked);
            }
        });
        // The nine display fields from here through the ratio views take no clicks, so each lookup
        // and cast is done in one expression.
        t.mDownloadMoney = finder.castView((View) finder.findRequiredView(source, R.id.high_partner_apply_download_money, "field 'mDownloadMoney'"), R.id.high_partner_apply_download_money, "field 'mDownloadMoney'");
        t.mRegisterMoney = finder.castView((View) finder.findRequiredView(source, R.id.high_partner_apply_register_money, "field 'mRegisterMoney'"), R.id.high_partner_apply_register_money, "field 'mRegisterMoney'");
        t.mFirstOrderMoney = finder.castView((View) finder.findRequiredView(source, R.id.high_partner_apply_purchase_money, "field 'mFirstOrderMoney'"), R.id.high_partner_apply_purchase_money, "field 'mFirstOrderMoney'");
        t.mWhiteVipMoney = finder.castView((View) finder.findRequiredView(source, R.id.high_partner_apply_white_vip_money, "field 'mWhiteVipMoney'"), R.id.high_partner_apply_white_vip_money, "field 'mWhiteVipMoney'");
        t.mSecondWhiteVipMoney = finder.castView((View) finder.findRequiredView(source, R.id.high_partner_apply_second_white_vip_money, "field 'mSecondWhiteVipMoney'"), R.id.high_partner_apply_second_white_vip_money, "field 'mSecondWhiteVipMoney'");
        t.mCommodityRatio = finder.castView((View) finder.findRequiredView(source, R.id.high_partner_apply_commodity_ratio, "field 'mCommodityRatio'"), R.id.high_partner_apply_commodity_ratio, "field 'mCommodityRatio'");
        t.mSecondCommodityRatio = finder.castView((View) finder.findRequiredView(source, R.id.high_partner_apply_second_commodity_ratio, "field 'mSecondCommodityRatio'"), R.id.high_partner_apply_second_commodity_ratio, "field 'mSecondCommodityRatio'");
        t.mUpgradeRatio = finder.castView((View) finder.findRequiredView(source, R.id.high_partner_apply_upgrade_ratio, "field 'mUpgradeRatio'"), R.id.high_partner_apply_upgrade_ratio, "field 'mUpgradeRatio'");
        t.mSecondUpgradeRatio = finder.castView((View) finder.findRequiredView(source, R.id.high_partner_apply_second_upgrade_ratio, "field 'mSecondUpgradeRatio'"), R.id.high_partner_apply_second_upgrade_ratio, "field 'mSecondUpgradeRatio'");
        view = (View) finder.findRequiredView(source, R.id.high_partner_apply_guide, "field 'mApplyGuide' and method 'onClick'");
        t.mApplyGuide = finder.castView(view, R.id.high_partner_apply_guide, "field 'mApplyGuide'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                t.onClick(clicked);
            }
        });
        // The commit and agreement views have a listener but no activity field, so they are
        // neither cast here nor nulled in unbind.
        view = (View) finder.findRequiredView(source, R.id.high_partner_apply_commit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                t.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.high_partner_apply_agreement, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                t.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T t) {
        super.unbind(t);
        // Clearing each field set in bind releases the views along with the activity; any use of
        // these fields after unbind sees null.
        t.mInputText = null;
        t.mAgreementSelector = null;
        t.mDownloadMoney = null;
        t.mRegisterMoney = null;
        t.mFirstOrderMoney = null;
        t.mWhiteVipMoney = null;
        t.mSecondWhiteVipMoney = null;
        t.mCommodityRatio = null;
        t.mSecondCommodityRatio = null;
        t.mUpgradeRatio = null;
        t.mSecondUpgradeRatio = null;
        t.mApplyGuide = null;
    }
}
