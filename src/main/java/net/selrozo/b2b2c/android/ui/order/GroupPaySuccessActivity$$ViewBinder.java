/*
 * Connects GroupPaySuccessActivity to its layout. bind looks up five required views by id and
 * casts them into the activity's image and text fields. It also attaches click listeners to the
 * order and share views, and both listeners forward to the activity's onClick. The parent binder
 * runs first in both bind and unbind.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class GroupPaySuccessActivity$$ViewBinder<T extends GroupPaySuccessActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Every id goes through findRequiredView, so a layout missing any of these views fails during
   * binding instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.group_pay_success_goods_img, "field 'mGoodsImg'");
    target.mGoodsImg = finder.castView(view, R.id.group_pay_success_goods_img, "field 'mGoodsImg'");
    view = finder.findRequiredView(source, R.id.group_pay_success_goods_name, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.group_pay_success_goods_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.group_pay_success_origin_price, "field 'mGoodsOriginPrice'");
    target.mGoodsOriginPrice = finder.castView(view, R.id.group_pay_success_origin_price, "field 'mGoodsOriginPrice'");
    view = finder.findRequiredView(source, R.id.group_pay_success_price, "field 'mGoodsGroupPrice'");
    target.mGoodsGroupPrice = finder.castView(view, R.id.group_pay_success_price, "field 'mGoodsGroupPrice'");
    view = finder.findRequiredView(source, R.id.group_pay_success_number, "field 'mGroupNumber'");
    target.mGroupNumber = finder.castView(view, R.id.group_pay_success_number, "field 'mGroupNumber'");
    view = finder.findRequiredView(source, R.id.group_pay_success_order, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, and onClick then tells the two views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_pay_success_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsOriginPrice = null;
    target.mGoodsGroupPrice = null;
    target.mGroupNumber = null;
  }
}
