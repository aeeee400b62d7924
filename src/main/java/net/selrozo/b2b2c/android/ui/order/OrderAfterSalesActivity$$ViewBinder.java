/*
 * Binds the five goods views on the after-sales screen (image, name, spec, count and price) to the
 * activity. Clicks on the exchange, refund and return areas all go to the activity's single
 * onClick, which tells them apart by view id. Unbind clears only the five view fields and leaves
 * the click listeners in place.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class OrderAfterSalesActivity$$ViewBinder<T extends OrderAfterSalesActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.after_sales_goods_pic, "field 'mGoodsImg'");
    target.mGoodsImg = finder.castView(view, R.id.after_sales_goods_pic, "field 'mGoodsImg'");
    view = finder.findRequiredView(source, R.id.after_sales_goods_name, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.after_sales_goods_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.after_sales_goods_spec, "field 'mGoodsSpec'");
    target.mGoodsSpec = finder.castView(view, R.id.after_sales_goods_spec, "field 'mGoodsSpec'");
    view = finder.findRequiredView(source, R.id.after_sales_goods_num, "field 'mGoodsNum'");
    target.mGoodsNum = finder.castView(view, R.id.after_sales_goods_num, "field 'mGoodsNum'");
    view = finder.findRequiredView(source, R.id.after_sales_goods_price, "field 'mGoodsPrice'");
    target.mGoodsPrice = finder.castView(view, R.id.after_sales_goods_price, "field 'mGoodsPrice'");
    // No field keeps this view, and only a listener is attached, so unbind has nothing to clear
    // for the three click areas.
    view = finder.findRequiredView(source, R.id.after_sales_exchange_bg, "method 'onClick'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so that onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.after_sales_refund_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.after_sales_return_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsSpec = null;
    target.mGoodsNum = null;
    target.mGoodsPrice = null;
  }
}
