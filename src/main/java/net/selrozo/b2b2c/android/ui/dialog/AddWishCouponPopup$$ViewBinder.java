/*
 * Connects the wish-coupon popup to its layout. It looks up seven views, stores each one in the
 * matching popup field and attaches a debounced click handler to the close button and the three
 * share buttons. Each click handler forwards to onViewClicked, which tells the buttons apart by
 * view id. unbind clears the stored fields.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class AddWishCouponPopup$$ViewBinder<T extends AddWishCouponPopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close id comes from the same R class that onViewClicked's switch uses, so the two must
    // stay in step.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    // The debouncing listener ignores repeated taps that arrive before the first one is handled,
    // so one tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, com.daltano.android.b2b2c.R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_symbol, "field 'mTvSymbol'");
    target.mTvSymbol = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_symbol, "field 'mTvSymbol'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_share_wechat, "field 'mTvShareWechat' and method 'onViewClicked'");
    target.mTvShareWechat = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_share_wechat, "field 'mTvShareWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_share_friends, "field 'mTvShareFriends' and method 'onViewClicked'");
    target.mTvShareFriends = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_share_friends, "field 'mTvShareFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_share_copy, "field 'mTvShareCopy' and method 'onViewClicked'");
    target.mTvShareCopy = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_share_copy, "field 'mTvShareCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mIvClose = null;
    target.mIvHead = null;
    target.mTvSymbol = null;
    target.mTvMoney = null;
    target.mTvShareWechat = null;
    target.mTvShareFriends = null;
    target.mTvShareCopy = null;
  }
}
