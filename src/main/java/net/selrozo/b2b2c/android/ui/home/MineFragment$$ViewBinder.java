/*
 * Binds the views of the "mine" fragment's layout to that fragment through ButterKnife. bind looks
 * up each required view in the source by id, casts it and stores it in the matching field of the
 * target. It also attaches debouncing click listeners that forward taps to the fragment's
 * handlers: memberInfoClick, onPromotionClick, onClick, messageClick, settingClick and
 * myAssetsClick. unbind sets every field that bind filled back to null and leaves the listeners in
 * place. The fragment's async callbacks therefore test a bound field for null before touching the
 * views.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * T is bounded to MineFragment, so the binder can write the fragment's package-private view fields
 * and call its public click handlers directly.
 */
public class MineFragment$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.home.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups strictly in order, and any missing id or wrong view type throws before the
   * later fields are set. The quoted description strings only feed ButterKnife's error messages
   * and name the field or method that needed the view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // findRequiredView and before the variable is overwritten.
    View view;
    // The id used here is msgBg while the field is mTitle, so the view the fragment treats as its
    // title bar is whatever the layout gives that id.
    view = finder.findRequiredView(source, R.id.msgBg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.msgBg, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.mine_msg_num, "field 'msgNum'");
    target.msgNum = finder.castView(view, R.id.mine_msg_num, "field 'msgNum'");
    // This view both fills a field and gets a click handler, so the description names both and the
    // cast below uses a shorter field-only text.
    view = finder.findRequiredView(source, R.id.loginMemberImg, "field 'loginMemberImg' and method 'memberInfoClick'");
    target.loginMemberImg = finder.castView(view, R.id.loginMemberImg, "field 'loginMemberImg'");
    // ButterKnife's debouncing listener ignores a further click that arrives before it re-enables
    // itself on the main thread, so a quick double tap calls memberInfoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // memberInfoClick switches on the view id, so passing the clicked view p0 lets one handler
        // serve the avatar, the bind-phone icon and the name area.
        target.memberInfoClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginMemberName, "field 'loginMemberName'");
    target.loginMemberName = finder.castView(view, R.id.loginMemberName, "field 'loginMemberName'");
    view = finder.findRequiredView(source, R.id.mine_vip_title, "field 'mVipTitle'");
    target.mVipTitle = finder.castView(view, R.id.mine_vip_title, "field 'mVipTitle'");
    // The bind-phone icon shares memberInfoClick with the avatar; the handler tells them apart by
    // R.id.mine_bind_phone.
    view = finder.findRequiredView(source, R.id.mine_bind_phone, "field 'mBindPhoneBtn' and method 'memberInfoClick'");
    target.mBindPhoneBtn = finder.castView(view, R.id.mine_bind_phone, "field 'mBindPhoneBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.memberInfoClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_top_bg, "field 'mTopBg'");
    target.mTopBg = finder.castView(view, R.id.mine_top_bg, "field 'mTopBg'");
    view = finder.findRequiredView(source, R.id.mine_vip_logo, "field 'mVipLogoImg'");
    target.mVipLogoImg = finder.castView(view, R.id.mine_vip_logo, "field 'mVipLogoImg'");
    view = finder.findRequiredView(source, R.id.mine_vip_btn, "field 'mVipBtn'");
    target.mVipBtn = finder.castView(view, R.id.mine_vip_btn, "field 'mVipBtn'");
    view = finder.findRequiredView(source, R.id.mine_member_vip_type, "field 'mVipTypeImg'");
    target.mVipTypeImg = finder.castView(view, R.id.mine_member_vip_type, "field 'mVipTypeImg'");
    view = finder.findRequiredView(source, R.id.mine_member_vip_date, "field 'mVipDateTv'");
    target.mVipDateTv = finder.castView(view, R.id.mine_member_vip_date, "field 'mVipDateTv'");
    view = finder.findRequiredView(source, R.id.mine_member_vip_type_bg, "field 'mVipTypeBg'");
    target.mVipTypeBg = finder.castView(view, R.id.mine_member_vip_type_bg, "field 'mVipTypeBg'");
    view = finder.findRequiredView(source, R.id.waitPayNum, "field 'waitPayNum'");
    target.waitPayNum = finder.castView(view, R.id.waitPayNum, "field 'waitPayNum'");
    view = finder.findRequiredView(source, R.id.goodsReceiptNum, "field 'goodsReceiptNum'");
    target.goodsReceiptNum = finder.castView(view, R.id.goodsReceiptNum, "field 'goodsReceiptNum'");
    view = finder.findRequiredView(source, R.id.waitCommentNum, "field 'waitCommentNum'");
    target.waitCommentNum = finder.castView(view, R.id.waitCommentNum, "field 'waitCommentNum'");
    view = finder.findRequiredView(source, R.id.customerServiceNum, "field 'customerServiceNum'");
    target.customerServiceNum = finder.castView(view, R.id.customerServiceNum, "field 'customerServiceNum'");
    view = finder.findRequiredView(source, R.id.deliveryNum, "field 'deliveryNum'");
    target.deliveryNum = finder.castView(view, R.id.deliveryNum, "field 'deliveryNum'");
    // mineGroup and mineExtension are kept as fields because the fragment enables or disables them
    // depending on login state, and both also route taps to onPromotionClick.
    view = finder.findRequiredView(source, R.id.mineGroup, "field 'mineGroup' and method 'onPromotionClick'");
    target.mineGroup = finder.castView(view, R.id.mineGroup, "field 'mineGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineExtension, "field 'mineExtension' and method 'onPromotionClick'");
    target.mineExtension = finder.castView(view, R.id.mineExtension, "field 'mineExtension'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_equity_amount, "field 'mEquityAmount'");
    target.mEquityAmount = finder.castView(view, R.id.mine_equity_amount, "field 'mEquityAmount'");
    view = finder.findRequiredView(source, R.id.mine_cash_amount, "field 'mCashAmount'");
    target.mCashAmount = finder.castView(view, R.id.mine_cash_amount, "field 'mCashAmount'");
    view = finder.findRequiredView(source, R.id.mine_voucher_count, "field 'mVoucherCount'");
    target.mVoucherCount = finder.castView(view, R.id.mine_voucher_count, "field 'mVoucherCount'");
    view = finder.findRequiredView(source, R.id.mine_rp_count, "field 'mRpCount'");
    target.mRpCount = finder.castView(view, R.id.mine_rp_count, "field 'mRpCount'");
    view = finder.findRequiredView(source, R.id.mine_banner_bg, "field 'mBannerBg'");
    target.mBannerBg = finder.castView(view, R.id.mine_banner_bg, "field 'mBannerBg'");
    view = finder.findRequiredView(source, R.id.mine_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.mine_banner, "field 'mBanner'");
    // From here on the lookups only attach listeners and store no field, so unbind has nothing to
    // clear for these ids.
    view = finder.findRequiredView(source, R.id.mine_gift_order_bg, "method 'onPromotionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineRecommend, "method 'onPromotionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noLoginMineCollection, "method 'onPromotionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mineLive, "method 'onPromotionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionClick(p0);
      }
    });
    // All six order entries share onClick, which picks the order-list filter from the clicked id,
    // so each id must match a case there to get a filter.
    view = finder.findRequiredView(source, R.id.allOrders, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waitPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.waitComment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goodsReceipt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customerService, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delivery, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // messageClick takes no argument, so the clicked view is dropped here, unlike the handlers
    // that switch on the id.
    view = finder.findRequiredView(source, R.id.msg, "method 'messageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick();
      }
    });
    // The name area shares memberInfoClick with the avatar, so tapping either opens the same
    // member page.
    view = finder.findRequiredView(source, R.id.loginMemberNameBg, "method 'memberInfoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.memberInfoClick(p0);
      }
    });
    // settingClick, like messageClick, does not get the clicked view.
    view = finder.findRequiredView(source, R.id.setting, "method 'settingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    // Every asset and service entry from here to the end goes through myAssetsClick, which checks
    // login once and then dispatches on the view id.
    view = finder.findRequiredView(source, R.id.mine_coupon, "method 'myAssetsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssetsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_equity, "method 'myAssetsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssetsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_voucher, "method 'myAssetsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssetsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_prize, "method 'myAssetsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssetsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_rp, "method 'myAssetsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssetsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_service, "method 'myAssetsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssetsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_evaluate, "method 'myAssetsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssetsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_sign_in, "method 'myAssetsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssetsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_vip_exchange, "method 'myAssetsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssetsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_gift_exchange, "method 'myAssetsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssetsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_join, "method 'myAssetsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssetsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_share, "method 'myAssetsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssetsClick(p0);
      }
    });
  }

  /**
   * Clears only the field references and does not remove the click listeners set in bind.
   */
  @Override
  public void unbind(T target) {
    // The 25 fields cleared here are exactly the ones assigned in bind; after this, async
    // responses that arrive late find null views and return early.
    target.mTitle = null;
    target.msgNum = null;
    target.loginMemberImg = null;
    target.loginMemberName = null;
    target.mVipTitle = null;
    target.mBindPhoneBtn = null;
    target.mTopBg = null;
    target.mVipLogoImg = null;
    target.mVipBtn = null;
    target.mVipTypeImg = null;
    target.mVipDateTv = null;
    target.mVipTypeBg = null;
    target.waitPayNum = null;
    target.goodsReceiptNum = null;
    target.waitCommentNum = null;
    target.customerServiceNum = null;
    target.deliveryNum = null;
    target.mineGroup = null;
    target.mineExtension = null;
    target.mEquityAmount = null;
    target.mCashAmount = null;
    target.mVoucherCount = null;
    target.mRpCount = null;
    target.mBannerBg = null;
    target.mBanner = null;
  }
}
