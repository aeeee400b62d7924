/*
 * Binds ConvertSuccessDialog's six display views (three text views, two layouts and one image) and
 * sends clicks on the check and buy buttons to its onClick. Each lookup throws through
 * findRequiredView when the id is missing, and through castView when the view is not of the
 * field's type, naming the field in the message. Clicks pass through debouncing listeners, so a
 * double tap reaches onClick once.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class ConvertSuccessDialog$$ViewBinder<T extends ConvertSuccessDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convert_success_amount, "field 'mAmountTv'");
    target.mAmountTv = finder.castView(view, R.id.convert_success_amount, "field 'mAmountTv'");
    view = finder.findRequiredView(source, R.id.convert_success_vip_month_number, "field 'mMonthNumTv'");
    target.mMonthNumTv = finder.castView(view, R.id.convert_success_vip_month_number, "field 'mMonthNumTv'");
    view = finder.findRequiredView(source, R.id.convert_success_desc_bg, "field 'mDescBg'");
    target.mDescBg = finder.castView(view, R.id.convert_success_desc_bg, "field 'mDescBg'");
    view = finder.findRequiredView(source, R.id.convert_success_vip_month_bg, "field 'mVipMonthBg'");
    target.mVipMonthBg = finder.castView(view, R.id.convert_success_vip_month_bg, "field 'mVipMonthBg'");
    view = finder.findRequiredView(source, R.id.convert_success_img, "field 'mVipImg'");
    target.mVipImg = finder.castView(view, R.id.convert_success_img, "field 'mVipImg'");
    view = finder.findRequiredView(source, R.id.convert_success_vip_type, "field 'mVipTypeTv'");
    target.mVipTypeTv = finder.castView(view, R.id.convert_success_vip_type, "field 'mVipTypeTv'");
    // The buttons are not stored in fields; only their listeners are installed.
    view = finder.findRequiredView(source, R.id.convert_success_check, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.convert_success_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the six fields; the button listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.mAmountTv = null;
    target.mMonthNumTv = null;
    target.mDescBg = null;
    target.mVipMonthBg = null;
    target.mVipImg = null;
    target.mVipTypeTv = null;
  }
}
