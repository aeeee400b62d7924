/*
 * Connects HnUserFragment to its inflated layout. bind looks up each view by id under the given
 * source and stores it in the fragment's matching package-private field. Clickable views get a
 * debounced listener that forwards to the fragment's single onViewClicked handler. unbind clears
 * the stored fields again. bind has to run after the layout exists and before the fragment touches
 * any of these fields, and the fragment's null checks on fields such as mLLAccount depend on
 * unbind having set them back to null.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

/**
 * The type parameter is bounded by HnUserFragment, so one binder serves that fragment and any
 * subclass. It writes the fields directly, which works only because the fields are package-private
 * and this class sits in the same package.
 */
public class HnUserFragment$$ViewBinder<T extends HnUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each group of statements finds a view and then casts
    // it into a field, attaches a listener, or both, so each view is looked up once.
    View view;
    // findRequiredView throws when the id is absent under source, and the quoted description names
    // the field in that message. castView likewise reports a view whose type does not match the
    // field. A layout change therefore fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.mIvIco, "field 'mIvIco'");
    target.mIvIco = finder.castView(view, R.id.mIvIco, "field 'mIvIco'");
    // Ids come from two resource classes, the imported R and the app's own one. Whichever class
    // supplies the id, a view with that id must be present in the layout the fragment inflates.
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvFans, "field 'mTvFans'");
    target.mTvFans = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvFans, "field 'mTvFans'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvCare, "field 'mTvCare'");
    target.mTvCare = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvCare, "field 'mTvCare'");
    // The description names both the field and the method because this view is stored and also
    // made clickable. The stored reference and the listener's view are the same object.
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLBuyer, "field 'mLLBuyer' and method 'onViewClicked'");
    target.mLLBuyer = finder.castView(view, com.daltano.android.b2b2c.R.id.mLLBuyer, "field 'mLLBuyer'");
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself on
    // the main thread, so a fast double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the clicked view. onViewClicked tells the
        // views apart by view.getId(), so each id wired here needs a case there to have any
        // effect.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvShopWaitPay, "field 'mTvShopWaitPay'");
    target.mTvShopWaitPay = finder.castView(view, R.id.mTvShopWaitPay, "field 'mTvShopWaitPay'");
    view = finder.findRequiredView(source, R.id.mTvShopWaitDeliver, "field 'mTvShopWaitDeliver'");
    target.mTvShopWaitDeliver = finder.castView(view, R.id.mTvShopWaitDeliver, "field 'mTvShopWaitDeliver'");
    view = finder.findRequiredView(source, R.id.mTvShopWaitGet, "field 'mTvShopWaitGet'");
    target.mTvShopWaitGet = finder.castView(view, R.id.mTvShopWaitGet, "field 'mTvShopWaitGet'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvShopEvaluate, "field 'mTvShopEvaluate'");
    target.mTvShopEvaluate = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvShopEvaluate, "field 'mTvShopEvaluate'");
    view = finder.findRequiredView(source, R.id.mTvShopGoods, "field 'mTvShopGoods'");
    target.mTvShopGoods = finder.castView(view, R.id.mTvShopGoods, "field 'mTvShopGoods'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLAuthentication, "field 'mLLAuthentication' and method 'onViewClicked'");
    target.mLLAuthentication = finder.castView(view, com.daltano.android.b2b2c.R.id.mLLAuthentication, "field 'mLLAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLSeller, "field 'mLLSeller' and method 'onViewClicked'");
    target.mLLSeller = finder.castView(view, com.daltano.android.b2b2c.R.id.mLLSeller, "field 'mLLSeller'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLShopCar, "field 'mLLShopCar' and method 'onViewClicked'");
    target.mLLShopCar = finder.castView(view, com.daltano.android.b2b2c.R.id.mLLShopCar, "field 'mLLShopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLCollect, "field 'mLLCollect' and method 'onViewClicked'");
    target.mLLCollect = finder.castView(view, com.daltano.android.b2b2c.R.id.mLLCollect, "field 'mLLCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLAccount, "field 'mLLAccount' and method 'onViewClicked'");
    target.mLLAccount = finder.castView(view, com.daltano.android.b2b2c.R.id.mLLAccount, "field 'mLLAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLEarnings, "field 'mLLEarnings' and method 'onViewClicked'");
    target.mLLEarnings = finder.castView(view, com.daltano.android.b2b2c.R.id.mLLEarnings, "field 'mLLEarnings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mIvSetting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = finder.castView(view, com.daltano.android.b2b2c.R.id.mIvSetting, "field 'mIvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mIvMsg, "field 'mIvMsg' and method 'onViewClicked'");
    target.mIvMsg = finder.castView(view, R.id.mIvMsg, "field 'mIvMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mScroll, "field 'mScroll'");
    target.mScroll = finder.castView(view, com.daltano.android.b2b2c.R.id.mScroll, "field 'mScroll'");
    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mTvAuth, "field 'mTvAuth'");
    target.mTvAuth = finder.castView(view, R.id.mTvAuth, "field 'mTvAuth'");
    // These count views, together with mTvRefundNum, are filled by setOrderNum in the fragment,
    // which hides a view whose count is zero or less.
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvWaitPayNum, "field 'mTvWaitPayNum'");
    target.mTvWaitPayNum = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvWaitPayNum, "field 'mTvWaitPayNum'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvWaitDeliverNum, "field 'mTvWaitDeliverNum'");
    target.mTvWaitDeliverNum = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvWaitDeliverNum, "field 'mTvWaitDeliverNum'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvWaitGetNum, "field 'mTvWaitGetNum'");
    target.mTvWaitGetNum = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvWaitGetNum, "field 'mTvWaitGetNum'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvEvaluateNum, "field 'mTvEvaluateNum'");
    target.mTvEvaluateNum = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvEvaluateNum, "field 'mTvEvaluateNum'");
    view = finder.findRequiredView(source, R.id.mTvRefundNum, "field 'mTvRefundNum'");
    target.mTvRefundNum = finder.castView(view, R.id.mTvRefundNum, "field 'mTvRefundNum'");
    // mTvNewMsg is shown or hidden by the fragment's unread-count event handler and is never
    // clicked.
    view = finder.findRequiredView(source, R.id.mTvNewMsg, "field 'mTvNewMsg'");
    target.mTvNewMsg = finder.castView(view, R.id.mTvNewMsg, "field 'mTvNewMsg'");
    // mRefresh is the pull-to-refresh container that the fragment configures in initData, so it
    // must already be bound when that runs.
    view = finder.findRequiredView(source, R.id.mRefresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.mRefresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLAnchorAbout, "field 'mLLAnchorAbout' and method 'onViewClicked'");
    target.mLLAnchorAbout = finder.castView(view, com.daltano.android.b2b2c.R.id.mLLAnchorAbout, "field 'mLLAnchorAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mIvSign, "field 'mIvSign'");
    target.mIvSign = finder.castView(view, com.daltano.android.b2b2c.R.id.mIvSign, "field 'mIvSign'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvTrackNum, "field 'mTvTrackNum'");
    target.mTvTrackNum = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvTrackNum, "field 'mTvTrackNum'");
    // statusBarView is declared as a plain View, so the found view is assigned directly without
    // castView. The fragment hands it to ImmersionBar as the status bar spacer.
    view = finder.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.statusBarView = view;
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLFound, "field 'mLLFound' and method 'onViewClicked'");
    target.mLLFound = finder.castView(view, com.daltano.android.b2b2c.R.id.mLLFound, "field 'mLLFound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvShopStatusName, "field 'mTvShopStatusName'");
    target.mTvShopStatusName = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvShopStatusName, "field 'mTvShopStatusName'");
    // tv_be_anchor is stored so the fragment can hide it for users already marked as anchors, and
    // it is also clickable.
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_be_anchor, "field 'tvBeAnchor' and method 'onViewClicked'");
    target.tvBeAnchor = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_be_anchor, "field 'tvBeAnchor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_phone, "field 'tvPhone'");
    // From here on the views only get a listener and are not stored, so unbind has no fields to
    // clear for them. Each one must still exist in the layout because findRequiredView is used.
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLLevel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLlFans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLFouces, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLTrack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_auth, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.iv_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // In onViewClicked these three rows, together with mTvRefund, open the order list with tab
    // arguments 1 to 4, while mRlRefund opens the refund list instead.
    view = finder.findRequiredView(source, R.id.mRlPay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mRlDeliver, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mRlGet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvRefund, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mRlRefund, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLLSign is the last binding. In onViewClicked its click stores a timestamp before opening
    // the sign-in page.
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLSign, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls exactly the 35 fields that bind assigned, so the fragment can treat a null field as a
   * sign that its views are gone. The listeners set in bind stay on the views, which this method
   * does not touch.
   */
  @Override
  public void unbind(T target) {
    target.mIvIco = null;
    target.mTvFans = null;
    target.mTvCare = null;
    target.mLLBuyer = null;
    target.mTvShopWaitPay = null;
    target.mTvShopWaitDeliver = null;
    target.mTvShopWaitGet = null;
    target.mTvShopEvaluate = null;
    target.mTvShopGoods = null;
    target.mLLAuthentication = null;
    target.mLLSeller = null;
    target.mLLShopCar = null;
    target.mLLCollect = null;
    target.mLLAccount = null;
    target.mLLEarnings = null;
    target.mIvSetting = null;
    target.mIvMsg = null;
    target.mScroll = null;
    target.mTvName = null;
    target.mTvAuth = null;
    target.mTvWaitPayNum = null;
    target.mTvWaitDeliverNum = null;
    target.mTvWaitGetNum = null;
    target.mTvEvaluateNum = null;
    target.mTvRefundNum = null;
    target.mTvNewMsg = null;
    target.mRefresh = null;
    target.mLLAnchorAbout = null;
    target.mIvSign = null;
    target.mTvTrackNum = null;
    target.statusBarView = null;
    target.mLLFound = null;
    target.mTvShopStatusName = null;
    target.tvBeAnchor = null;
    target.tvPhone = null;
  }
}
