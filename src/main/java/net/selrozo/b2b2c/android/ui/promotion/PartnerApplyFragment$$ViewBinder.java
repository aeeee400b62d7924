/*
 * Binds the partner application fragment's nineteen views into its fields and wires five clickable
 * views to the fragment's onClick. Unlike the activity binder, it implements ViewBinder directly,
 * so it has no base binder to call first. The required views are looked up by id in the source and
 * cast to each field's type. Four layout blocks, a title, four interactive text views and ten text
 * views for figures are stored. The input row, agreement selector, agreement text, commit button
 * and the go-shopping button get debouncing listeners. unbind sets all nineteen fields back to
 * null.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class PartnerApplyFragment$$ViewBinder<T extends PartnerApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local holds views that need both a field and a click listener.
    View view;
    // castView checks the found view against the LinearLayout field type and uses the description
    // string if they don't match.
    target.mStarBg = finder.castView(finder.findRequiredView(source, R.id.partner_star_bg, "field 'mStarBg'"), R.id.partner_star_bg, "field 'mStarBg'");
    target.mHighBg = finder.castView(finder.findRequiredView(source, R.id.partner_high_bg, "field 'mHighBg'"), R.id.partner_high_bg, "field 'mHighBg'");
    target.mStarGoBg = finder.castView(finder.findRequiredView(source, R.id.partner_star_go_bg, "field 'mStarGoBg'"), R.id.partner_star_go_bg, "field 'mStarGoBg'");
    target.mApplySelectorBg = finder.castView(finder.findRequiredView(source, R.id.high_partner_apply_selector_bg, "field 'mApplySelectorBg'"), R.id.high_partner_apply_selector_bg, "field 'mApplySelectorBg'");
    // mApplyTitle gets only a field because its text is set from code and it takes no clicks.
    target.mApplyTitle = finder.castView(finder.findRequiredView(source, R.id.partner_apply_title, "field 'mApplyTitle'"), R.id.partner_apply_title, "field 'mApplyTitle'");
    // Tapping the input row leads to onClick, which opens the reason dialog.
    view = finder.findRequiredView(source, R.id.high_partner_apply_input, "field 'mInputText' and method 'onClick'");
    target.mInputText = finder.castView(view, R.id.high_partner_apply_input, "field 'mInputText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view's selected state serves as the agreement checkbox that onClick toggles and commit
    // reads.
    view = finder.findRequiredView(source, R.id.high_partner_apply_selector, "field 'mAgreementSelector' and method 'onClick'");
    target.mAgreementSelector = finder.castView(view, R.id.high_partner_apply_selector, "field 'mAgreementSelector'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping the agreement title leads to onClick, which opens the agreement screen.
    view = finder.findRequiredView(source, R.id.high_partner_apply_agreement, "field 'mAgreementText' and method 'onClick'");
    target.mAgreementText = finder.castView(view, R.id.high_partner_apply_agreement, "field 'mAgreementText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit button's text changes per page, and onClick sends its taps to commit.
    view = finder.findRequiredView(source, R.id.high_partner_apply_commit, "field 'mCommitText' and method 'onClick'");
    target.mCommitText = finder.castView(view, R.id.high_partner_apply_commit, "field 'mCommitText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The money and ratio views below only take fields; the privilege request fills their text.
    target.mDownloadMoney = finder.castView(finder.findRequiredView(source, R.id.high_partner_apply_download_money, "field 'mDownloadMoney'"), R.id.high_partner_apply_download_money, "field 'mDownloadMoney'");
    target.mRegisterMoney = finder.castView(finder.findRequiredView(source, R.id.high_partner_apply_register_money, "field 'mRegisterMoney'"), R.id.high_partner_apply_register_money, "field 'mRegisterMoney'");
    target.mFirstOrderMoney = finder.castView(finder.findRequiredView(source, R.id.high_partner_apply_purchase_money, "field 'mFirstOrderMoney'"), R.id.high_partner_apply_purchase_money, "field 'mFirstOrderMoney'");
    target.mWhiteVipMoney = finder.castView(finder.findRequiredView(source, R.id.high_partner_apply_white_vip_money, "field 'mWhiteVipMoney'"), R.id.high_partner_apply_white_vip_money, "field 'mWhiteVipMoney'");
    target.mSecondWhiteVipMoney = finder.castView(finder.findRequiredView(source, R.id.high_partner_apply_second_white_vip_money, "field 'mSecondWhiteVipMoney'"), R.id.high_partner_apply_second_white_vip_money, "field 'mSecondWhiteVipMoney'");
    target.mCommodityRatio = finder.castView(finder.findRequiredView(source, R.id.high_partner_apply_commodity_ratio, "field 'mCommodityRatio'"), R.id.high_partner_apply_commodity_ratio, "field 'mCommodityRatio'");
    target.mSecondCommodityRatio = finder.castView(finder.findRequiredView(source, R.id.high_partner_apply_second_commodity_ratio, "field 'mSecondCommodityRatio'"), R.id.high_partner_apply_second_commodity_ratio, "field 'mSecondCommodityRatio'");
    target.mUpgradeRatio = finder.castView(finder.findRequiredView(source, R.id.high_partner_apply_upgrade_ratio, "field 'mUpgradeRatio'"), R.id.high_partner_apply_upgrade_ratio, "field 'mUpgradeRatio'");
    target.mSecondUpgradeRatio = finder.castView(finder.findRequiredView(source, R.id.high_partner_apply_second_upgrade_ratio, "field 'mSecondUpgradeRatio'"), R.id.high_partner_apply_second_upgrade_ratio, "field 'mSecondUpgradeRatio'");
    // The price tip view gets a field only; its visibility depends on the page.
    target.mApplyPrice = finder.castView(finder.findRequiredView(source, R.id.high_partner_apply_price, "field 'mApplyPrice'"), R.id.high_partner_apply_price, "field 'mApplyPrice'");
    // The go-shopping button has no field; only its click is bound, separate from the mStarGoBg
    // block that contains it.
    view = finder.findRequiredView(source, R.id.partner_star_go, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * There is no base binder to call first, because this class implements ViewBinder directly.
   */
  @Override
  public void unbind(T target) {
    // All nineteen fields become null, which is what the fragment's late network reply checks
    // through mApplyPrice. Listeners are not removed.
    target.mStarBg = null;
    target.mHighBg = null;
    target.mStarGoBg = null;
    target.mApplySelectorBg = null;
    target.mApplyTitle = null;
    target.mInputText = null;
    target.mAgreementSelector = null;
    target.mAgreementText = null;
    target.mCommitText = null;
    target.mDownloadMoney = null;
    target.mRegisterMoney = null;
    target.mFirstOrderMoney = null;
    target.mWhiteVipMoney = null;
    target.mSecondWhiteVipMoney = null;
    target.mCommodityRatio = null;
    target.mSecondCommodityRatio = null;
    target.mUpgradeRatio = null;
    target.mSecondUpgradeRatio = null;
    target.mApplyPrice = null;
  }
}
