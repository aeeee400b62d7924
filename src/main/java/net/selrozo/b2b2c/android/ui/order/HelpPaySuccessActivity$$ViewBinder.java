/*
 * Binds the views of the help-pay success screen to the activity's fields and sends clicks on the
 * order and share buttons to the activity's onViewClicked. Each id is looked up as required, so
 * the finder reports a layout that lacks any of them during bind rather than leaving a null field.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class HelpPaySuccessActivity$$ViewBinder<T extends HelpPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName'");
    target.mTvGoodName = finder.castView(view, R.id.tv_good_name, "field 'mTvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_goods_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_goods_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'mTvPerson'");
    target.mTvPerson = finder.castView(view, R.id.tv_person, "field 'mTvPerson'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");
    // Both buttons share one handler, so onViewClicked tells them apart by the clicked view's id.
    // DebouncingOnClickListener swallows rapid repeat taps.
    view = finder.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the six view fields are cleared. The click listeners stay attached to the views, and each
   * still holds the target.
   */
  @Override public void unbind(T target) {
    target.mIvImg = null;
    target.mTvGoodName = null;
    target.mTvMoney = null;
    target.mTvTime = null;
    target.mTvPerson = null;
    target.mRecyclerView = null;
  }
}
