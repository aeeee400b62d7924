/*
 * Wires the views of an HnStoreFrag layout into the fragment's fields and sends its taps to one
 * handler. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it. For the 21 tappable ids it also attaches a debouncing listener that passes the
 * tapped view to target.onViewClicked, which tells the views apart by id. unbind drops the
 * references again by nulling every field that bind set. The fragment reads statusBarView in
 * initImmersionBar and mRefresh in initData, so bind has to finish before either of those runs.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * Typed on T so the binder serves HnStoreFrag or any subclass of it. It writes straight into the
 * fragment's fields, which are package-visible and declared in the same package.
 */
public class HnStoreFrag$$ViewBinder<T extends HnStoreFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the layout in a fixed order and stops at the first failure: findRequiredView throws when
   * an id is absent and castView throws when the view has another type. After such a throw, the
   * fields before the failing one are already set and the rest stay null. The quoted description
   * in each call goes into that exception's message and names the field or method that could not
   * be bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; only the typed fields keep the views.
    View view;
    view = finder.findRequiredView(source, R.id.ll_head_bg, "field 'llHeadBg'");
    target.llHeadBg = finder.castView(view, R.id.ll_head_bg, "field 'llHeadBg'");
    // Tappable ids are looked up twice, once for the field and once for the listener. Both lookups
    // return the same view, so the second one only repeats the search.
    view = finder.findRequiredView(source, com.videolibrary.R.id.mIvIco, "field 'mIvIco' and method 'onViewClicked'");
    target.mIvIco = finder.castView(view, com.videolibrary.R.id.mIvIco, "field 'mIvIco'");
    ((View) finder.findRequiredView(source, com.videolibrary.R.id.mIvIco, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops a tap that arrives before the main thread has run the
      // reset it posts after the previous tap. A fast double tap therefore reaches onViewClicked
      // once.
      @Override
      public void doClick(View p0) {
        // The handler gets the tapped view itself, so its switch on getId can serve all 21
        // tappable views.
        target.onViewClicked(p0);
      }
    });
    // Ids come from three resource classes: the app's R, com.videolibrary.R and
    // com.live.shoplib.R. Each one must be present in the layout that source holds, whichever
    // module defines it.
    view = finder.findRequiredView(source, com.videolibrary.R.id.mTvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, com.videolibrary.R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.mTvId, "field 'mTvId'");
    target.mTvId = finder.castView(view, com.videolibrary.R.id.mTvId, "field 'mTvId'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, com.videolibrary.R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.iv_apply, "field 'ivApply' and method 'onViewClicked'");
    target.ivApply = finder.castView(view, R.id.iv_apply, "field 'ivApply'");
    ((View) finder.findRequiredView(source, R.id.iv_apply, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.live.shoplib.R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, com.live.shoplib.R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    ((View) finder.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'");
    target.tvWithdrawMoney = finder.castView(view, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'");
    // vLine and statusBarView are declared as plain View, so the found view is stored without
    // castView and gets no type check.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_today_income, "field 'tvTodayIncome'");
    target.tvTodayIncome = finder.castView(view, R.id.tv_today_income, "field 'tvTodayIncome'");
    view = finder.findRequiredView(source, R.id.tv_total_income, "field 'tvTotalIncome'");
    target.tvTotalIncome = finder.castView(view, R.id.tv_total_income, "field 'tvTotalIncome'");
    view = finder.findRequiredView(source, R.id.tv_commission_income, "field 'tvCommissionIncome'");
    target.tvCommissionIncome = finder.castView(view, R.id.tv_commission_income, "field 'tvCommissionIncome'");
    view = finder.findRequiredView(source, com.live.shoplib.R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, com.live.shoplib.R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view = finder.findRequiredView(source, R.id.tv_invite, "field 'tvInvite'");
    target.tvInvite = finder.castView(view, R.id.tv_invite, "field 'tvInvite'");
    view = finder.findRequiredView(source, R.id.tv_promotion, "field 'tvPromotion'");
    target.tvPromotion = finder.castView(view, R.id.tv_promotion, "field 'tvPromotion'");
    view = finder.findRequiredView(source, R.id.cd_promotion, "field 'cdPromotion'");
    target.cdPromotion = finder.castView(view, R.id.cd_promotion, "field 'cdPromotion'");
    view = finder.findRequiredView(source, R.id.tv_open_live, "field 'tvOpenLive'");
    target.tvOpenLive = finder.castView(view, R.id.tv_open_live, "field 'tvOpenLive'");
    view = finder.findRequiredView(source, R.id.tv_my_teaser, "field 'tvMyTeaser'");
    target.tvMyTeaser = finder.castView(view, R.id.tv_my_teaser, "field 'tvMyTeaser'");
    view = finder.findRequiredView(source, R.id.tv_my_live, "field 'tvMyLive'");
    target.tvMyLive = finder.castView(view, R.id.tv_my_live, "field 'tvMyLive'");
    // The scroll view and the pull-to-refresh container bound here are the ones initData
    // configures. The refresh handler set there checks mRefresh for null before each use.
    view = finder.findRequiredView(source, R.id.mScroll, "field 'mScroll'");
    target.mScroll = finder.castView(view, R.id.mScroll, "field 'mScroll'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.mRefresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, com.videolibrary.R.id.mRefresh, "field 'mRefresh'");
    // statusBarView is the view the fragment hands to ImmersionBar in initImmersionBar.
    view = finder.findRequiredView(source, com.videolibrary.R.id.status_bar_view, "field 'statusBarView'");
    target.statusBarView = view;
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = finder.castView(view, R.id.ll_fans, "field 'llFans'");
    ((View) finder.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
    target.llInvite = finder.castView(view, R.id.ll_invite, "field 'llInvite'");
    ((View) finder.findRequiredView(source, R.id.ll_invite, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion' and method 'onViewClicked'");
    target.llPromotion = finder.castView(view, R.id.ll_promotion, "field 'llPromotion'");
    ((View) finder.findRequiredView(source, R.id.ll_promotion, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_open_live, "field 'llOpenLive' and method 'onViewClicked'");
    target.llOpenLive = finder.castView(view, R.id.ll_open_live, "field 'llOpenLive'");
    ((View) finder.findRequiredView(source, R.id.ll_open_live, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_teaser, "field 'llMyTeaser' and method 'onViewClicked'");
    target.llMyTeaser = finder.castView(view, R.id.ll_my_teaser, "field 'llMyTeaser'");
    ((View) finder.findRequiredView(source, R.id.ll_my_teaser, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_live, "field 'llMyLive' and method 'onViewClicked'");
    target.llMyLive = finder.castView(view, R.id.ll_my_live, "field 'llMyLive'");
    ((View) finder.findRequiredView(source, R.id.ll_my_live, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cdOrder, cdUtils and cdLive, together with cdPromotion above, are the cards whose visibility
    // dealUi swaps between the anchor and supplier views.
    view = finder.findRequiredView(source, R.id.cd_order, "field 'cdOrder'");
    target.cdOrder = finder.castView(view, R.id.cd_order, "field 'cdOrder'");
    view = finder.findRequiredView(source, R.id.cd_utils, "field 'cdUtils'");
    target.cdUtils = finder.castView(view, R.id.cd_utils, "field 'cdUtils'");
    view = finder.findRequiredView(source, R.id.cd_live, "field 'cdLive'");
    target.cdLive = finder.castView(view, R.id.cd_live, "field 'cdLive'");
    // mTvMargin and mTvMarginMoney are shown only in the supplier view; updateSupplierUI fills the
    // amount text.
    view = finder.findRequiredView(source, R.id.mTvMargin, "field 'mTvMargin'");
    target.mTvMargin = finder.castView(view, R.id.mTvMargin, "field 'mTvMargin'");
    view = finder.findRequiredView(source, R.id.mTvMarginMoney, "field 'mTvMarginMoney'");
    target.mTvMarginMoney = finder.castView(view, R.id.mTvMarginMoney, "field 'mTvMarginMoney'");
    // mLLBuyer and the rows mRlPay, mRlDeliver and mRlGet open order lists with the indices 0 to 3
    // in onViewClicked. The refund row mRlRefund further down also needs supplier data before it
    // reacts.
    view = finder.findRequiredView(source, R.id.mLLBuyer, "field 'mLLBuyer' and method 'onViewClicked'");
    target.mLLBuyer = finder.castView(view, R.id.mLLBuyer, "field 'mLLBuyer'");
    ((View) finder.findRequiredView(source, R.id.mLLBuyer, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.videolibrary.R.id.mTvShopWaitPay, "field 'mTvShopWaitPay'");
    target.mTvShopWaitPay = finder.castView(view, com.videolibrary.R.id.mTvShopWaitPay, "field 'mTvShopWaitPay'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.mRlPay, "field 'mRlPay' and method 'onViewClicked'");
    target.mRlPay = finder.castView(view, com.videolibrary.R.id.mRlPay, "field 'mRlPay'");
    ((View) finder.findRequiredView(source, com.videolibrary.R.id.mRlPay, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.videolibrary.R.id.mTvShopWaitDeliver, "field 'mTvShopWaitDeliver'");
    target.mTvShopWaitDeliver = finder.castView(view, com.videolibrary.R.id.mTvShopWaitDeliver, "field 'mTvShopWaitDeliver'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.mRlDeliver, "field 'mRlDeliver' and method 'onViewClicked'");
    target.mRlDeliver = finder.castView(view, com.videolibrary.R.id.mRlDeliver, "field 'mRlDeliver'");
    ((View) finder.findRequiredView(source, com.videolibrary.R.id.mRlDeliver, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.videolibrary.R.id.mTvShopWaitGet, "field 'mTvShopWaitGet'");
    target.mTvShopWaitGet = finder.castView(view, com.videolibrary.R.id.mTvShopWaitGet, "field 'mTvShopWaitGet'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.mRlGet, "field 'mRlGet' and method 'onViewClicked'");
    target.mRlGet = finder.castView(view, com.videolibrary.R.id.mRlGet, "field 'mRlGet'");
    ((View) finder.findRequiredView(source, com.videolibrary.R.id.mRlGet, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.videolibrary.R.id.mTvShopGoods, "field 'mTvShopGoods'");
    target.mTvShopGoods = finder.castView(view, com.videolibrary.R.id.mTvShopGoods, "field 'mTvShopGoods'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.mTvRefundNum, "field 'mTvRefundNum'");
    target.mTvRefundNum = finder.castView(view, com.videolibrary.R.id.mTvRefundNum, "field 'mTvRefundNum'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.mRlRefund, "field 'mRlRefund' and method 'onViewClicked'");
    target.mRlRefund = finder.castView(view, com.videolibrary.R.id.mRlRefund, "field 'mRlRefund'");
    ((View) finder.findRequiredView(source, com.videolibrary.R.id.mRlRefund, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven utility rows share onViewClicked. llUtils5 to llUtils7 open the same screens as
    // llOpenLive, llMyTeaser and llMyLive.
    view = finder.findRequiredView(source, R.id.ll_utils1, "field 'llUtils1' and method 'onViewClicked'");
    target.llUtils1 = finder.castView(view, R.id.ll_utils1, "field 'llUtils1'");
    ((View) finder.findRequiredView(source, R.id.ll_utils1, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_utils2, "field 'llUtils2' and method 'onViewClicked'");
    target.llUtils2 = finder.castView(view, R.id.ll_utils2, "field 'llUtils2'");
    ((View) finder.findRequiredView(source, R.id.ll_utils2, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_utils3, "field 'llUtils3' and method 'onViewClicked'");
    target.llUtils3 = finder.castView(view, R.id.ll_utils3, "field 'llUtils3'");
    ((View) finder.findRequiredView(source, R.id.ll_utils3, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_utils4, "field 'llUtils4' and method 'onViewClicked'");
    target.llUtils4 = finder.castView(view, R.id.ll_utils4, "field 'llUtils4'");
    ((View) finder.findRequiredView(source, R.id.ll_utils4, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_utils5, "field 'llUtils5' and method 'onViewClicked'");
    target.llUtils5 = finder.castView(view, R.id.ll_utils5, "field 'llUtils5'");
    ((View) finder.findRequiredView(source, R.id.ll_utils5, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_utils6, "field 'llUtils6' and method 'onViewClicked'");
    target.llUtils6 = finder.castView(view, R.id.ll_utils6, "field 'llUtils6'");
    ((View) finder.findRequiredView(source, R.id.ll_utils6, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_utils7, "field 'llUtils7' and method 'onViewClicked'");
    target.llUtils7 = finder.castView(view, R.id.ll_utils7, "field 'llUtils7'");
    ((View) finder.findRequiredView(source, R.id.ll_utils7, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three labels sit beside tvTodayIncome, tvTotalIncome and tvCommissionIncome. The
    // fragment rewrites their text on each redraw, so the same three numbers read either as anchor
    // income or as supplier order figures.
    view = finder.findRequiredView(source, R.id.tv_today_income_s, "field 'tvTodayIncomeS'");
    target.tvTodayIncomeS = finder.castView(view, R.id.tv_today_income_s, "field 'tvTodayIncomeS'");
    view = finder.findRequiredView(source, R.id.tv_total_income_s, "field 'tvTotalIncomeS'");
    target.tvTotalIncomeS = finder.castView(view, R.id.tv_total_income_s, "field 'tvTotalIncomeS'");
    view = finder.findRequiredView(source, R.id.tv_commission_income_s, "field 'tvCommissionIncomeS'");
    target.tvCommissionIncomeS = finder.castView(view, R.id.tv_commission_income_s, "field 'tvCommissionIncomeS'");
    // These count badges, together with mTvRefundNum, are shown or hidden by setOrderNum depending
    // on whether the count is above zero.
    view = finder.findRequiredView(source, com.videolibrary.R.id.mTvPayNum, "field 'mTvPayNum'");
    target.mTvPayNum = finder.castView(view, com.videolibrary.R.id.mTvPayNum, "field 'mTvPayNum'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.mTvDeliverNum, "field 'mTvDeliverNum'");
    target.mTvDeliverNum = finder.castView(view, com.videolibrary.R.id.mTvDeliverNum, "field 'mTvDeliverNum'");
    view = finder.findRequiredView(source, com.videolibrary.R.id.mTvGetNum, "field 'mTvGetNum'");
    target.mTvGetNum = finder.castView(view, com.videolibrary.R.id.mTvGetNum, "field 'mTvGetNum'");
  }

  /**
   * Clears every field set by bind, in the same order, so the fragment keeps no view references
   * once its views are gone. Code that reads these fields after this sees null. The click
   * listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llHeadBg = null;
    target.mIvIco = null;
    target.mTvName = null;
    target.mTvId = null;
    target.rlTop = null;
    target.ivApply = null;
    target.llName = null;
    target.tvWithdraw = null;
    target.tvWithdrawMoney = null;
    target.vLine = null;
    target.tvTodayIncome = null;
    target.tvTotalIncome = null;
    target.tvCommissionIncome = null;
    target.rlHead = null;
    target.tvFans = null;
    target.tvInvite = null;
    target.tvPromotion = null;
    target.cdPromotion = null;
    target.tvOpenLive = null;
    target.tvMyTeaser = null;
    target.tvMyLive = null;
    target.mScroll = null;
    // Because mRefresh becomes null here, the refresh callbacks in initData test it before calling
    // refreshComplete.
    target.mRefresh = null;
    target.statusBarView = null;
    target.llFans = null;
    target.llInvite = null;
    target.llPromotion = null;
    target.llOpenLive = null;
    target.llMyTeaser = null;
    target.llMyLive = null;
    target.cdOrder = null;
    target.cdUtils = null;
    target.cdLive = null;
    target.mTvMargin = null;
    target.mTvMarginMoney = null;
    target.mLLBuyer = null;
    target.mTvShopWaitPay = null;
    target.mRlPay = null;
    target.mTvShopWaitDeliver = null;
    target.mRlDeliver = null;
    target.mTvShopWaitGet = null;
    target.mRlGet = null;
    target.mTvShopGoods = null;
    target.mTvRefundNum = null;
    target.mRlRefund = null;
    target.llUtils1 = null;
    target.llUtils2 = null;
    target.llUtils3 = null;
    target.llUtils4 = null;
    target.llUtils5 = null;
    target.llUtils6 = null;
    target.llUtils7 = null;
    target.tvTodayIncomeS = null;
    target.tvTotalIncomeS = null;
    target.tvCommissionIncomeS = null;
    target.mTvPayNum = null;
    target.mTvDeliverNum = null;
    // The list matches bind one to one, so a field added to bind also needs a line here.
    target.mTvGetNum = null;
  }
}
