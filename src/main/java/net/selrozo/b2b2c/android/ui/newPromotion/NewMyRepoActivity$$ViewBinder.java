/*
 * Binds the views of NewMyRepoActivity's layout to its fields and routes their clicks to its
 * single onClick method, then clears those fields again. bind runs the base activity binder first,
 * then looks up each view by id in source; a missing id raises an error naming the field or method
 * it was meant for. Views used only for clicks are looked up but not stored. unbind reverses bind
 * by calling the base unbind and setting each stored field back to null.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * The generic T is bounded by NewMyRepoActivity so the binder can write its package-visible fields
 * directly, and extending the BaseActivity binder lets the base class's own views be bound in the
 * same pass.
 */
public class NewMyRepoActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.newPromotion.NewMyRepoActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {

  /**
   * The lookups follow the same pattern throughout: findRequiredView fetches the view from source
   * or fails with the quoted description, and castView converts it to the declared type of the
   * target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder must run first so any views the base activity owns are ready before this
    // subclass binds its own.
    super.bind(finder, target, source);

    // The single local is reused for every lookup, so each listener has to be attached before the
    // next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.my_repo_title_bg, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.my_repo_title_bg, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.my_repo_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.my_repo_title, "field 'mTvTitle'");
    // This id comes from a separate library's R class rather than the app's, so the layout must
    // contain a view carrying that library id.
    view = finder.findRequiredView(source, com.videolibrary.R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, com.videolibrary.R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_gradeName, "field 'mTvGradeName'");
    target.mTvGradeName = finder.castView(view, R.id.tv_gradeName, "field 'mTvGradeName'");
    view = finder.findRequiredView(source, R.id.tv_inviteCode, "field 'mTvInviteCode'");
    target.mTvInviteCode = finder.castView(view, R.id.tv_inviteCode, "field 'mTvInviteCode'");
    view = finder.findRequiredView(source, R.id.tv_payCommission, "field 'mTvPayCommission'");
    target.mTvPayCommission = finder.castView(view, R.id.tv_payCommission, "field 'mTvPayCommission'");
    view = finder.findRequiredView(source, R.id.tv_todayEstimate, "field 'mTvTodayEstimate'");
    target.mTvTodayEstimate = finder.castView(view, R.id.tv_todayEstimate, "field 'mTvTodayEstimate'");
    view = finder.findRequiredView(source, R.id.tv_alreadyCash, "field 'mTvAlreadyCash'");
    target.mTvAlreadyCash = finder.castView(view, R.id.tv_alreadyCash, "field 'mTvAlreadyCash'");
    view = finder.findRequiredView(source, R.id.tv_unpayCommission, "field 'mTvUnpayCommission'");
    target.mTvUnpayCommission = finder.castView(view, R.id.tv_unpayCommission, "field 'mTvUnpayCommission'");
    // The description names both a field and a method because this view is stored in
    // mIvActivityOne and also gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_activity_one, "field 'mIvActivityOne' and method 'onClick'");
    target.mIvActivityOne = finder.castView(view, R.id.iv_activity_one, "field 'mIvActivityOne'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens a target screen
    // once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Every listener in this method forwards to the same target.onClick, which tells the views
        // apart by v.getId(); a new clickable id therefore needs a matching case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity_two, "field 'mIvActivityTwo' and method 'onClick'");
    target.mIvActivityTwo = finder.castView(view, R.id.iv_activity_two, "field 'mIvActivityTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // These widget types (banner, tab strip, pager, card) come from castView inferring them from
    // the field declarations in the activity.
    view = finder.findRequiredView(source, R.id.partner_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.partner_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.partner_tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.partner_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.partner_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.partner_vp, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.rl_commit, "field 'mRlCommit'");
    target.mRlCommit = finder.castView(view, R.id.rl_commit, "field 'mRlCommit'");
    view = finder.findRequiredView(source, R.id.tv_ad, "field 'mTvAd'");
    target.mTvAd = finder.castView(view, R.id.tv_ad, "field 'mTvAd'");
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.iv_headImg, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.goods_send_gift, "field 'mGoodsSendGift'");
    target.mGoodsSendGift = finder.castView(view, R.id.goods_send_gift, "field 'mGoodsSendGift'");
    view = finder.findRequiredView(source, R.id.cv, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.cv, "field 'mCardView'");
    // The withdraw button is kept as a field as well as wired for clicks, because the activity
    // enables and disables it while partner data loads.
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'mWithdrawBtn' and method 'onClick'");
    target.mWithdrawBtn = finder.castView(view, R.id.tv_withdraw, "field 'mWithdrawBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // From here on, views are only wired for clicks and are not kept, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.repo_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_contacts, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_partner_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_estimate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_withdraw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_business, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_poster, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unpayCommission_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_honor, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are reset; click listeners stay on their views, which still hold a
   * reference to target through the listeners.
   */
  @Override public void unbind(T target) {
    // The base unbind clears whatever the base binder set before this class nulls its own fields.
    super.unbind(target);

    // Code that checks a field for null, such as mWithdrawBtn in the activity's response callback,
    // sees null after this point, which lets late responses be ignored.
    target.mRlTitle = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvGradeName = null;
    target.mTvInviteCode = null;
    target.mTvPayCommission = null;
    target.mTvTodayEstimate = null;
    target.mTvAlreadyCash = null;
    target.mTvUnpayCommission = null;
    target.mIvActivityOne = null;
    target.mIvActivityTwo = null;
    target.mBanner = null;
    target.mTab = null;
    target.mVp = null;
    target.mRlCommit = null;
    target.mTvAd = null;
    target.mHeadImg = null;
    target.mGoodsSendGift = null;
    target.mCardView = null;
    target.mWithdrawBtn = null;
  }
}
