/*
 * Connects VipPaySuccessActivity to its layout for ButterKnife. bind looks up the image and text
 * views and stores them in the activity's fields, then wires the shopping and check buttons to the
 * activity's onClick. unbind clears the two fields. The base binder runs first in both methods, so
 * the inherited views are handled before these.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class VipPaySuccessActivity$$ViewBinder<T extends VipPaySuccessActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted name is only used
    // in that error message.
    view = finder.findRequiredView(source, R.id.vip_pay_success_img, "field 'mVipTypeImg'");
    target.mVipTypeImg = finder.<ImageView>castView(view, R.id.vip_pay_success_img, "field 'mVipTypeImg'");
    view = finder.findRequiredView(source, R.id.vip_pay_success_text, "field 'mText'");
    target.mText = finder.<TextView>castView(view, R.id.vip_pay_success_text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.vip_pay_success_shopping, "method 'onClick'");
    // DebouncingOnClickListener drops a tap that comes right after an earlier one, so a double tap
    // cannot run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.vip_pay_success_check, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listeners stay on the views.
    target.mVipTypeImg = null;
    target.mText = null;
  }
}
