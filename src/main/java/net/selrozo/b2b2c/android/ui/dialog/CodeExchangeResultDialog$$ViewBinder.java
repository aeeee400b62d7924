/*
 * Connects CodeExchangeResultDialog to its inflated layout. bind resolves the status image, the
 * success and failure containers and the five detail text views into the dialog's fields, casting
 * each one to the field's type. It routes close-button taps to onClick through a debouncing
 * listener. unbind nulls the eight view fields but leaves the close listener on its view.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class CodeExchangeResultDialog$$ViewBinder<T extends CodeExchangeResultDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field if the id is absent from the source, so
    // the layout must contain every id below.
    view = finder.findRequiredView(source, R.id.code_exchange_status, "field 'mStatusImage'");
    target.mStatusImage = finder.castView(view, R.id.code_exchange_status, "field 'mStatusImage'");
    view = finder.findRequiredView(source, R.id.code_exchange_success_bg, "field 'mSuccessBg'");
    target.mSuccessBg = finder.castView(view, R.id.code_exchange_success_bg, "field 'mSuccessBg'");
    view = finder.findRequiredView(source, R.id.code_exchange_goods_name, "field 'mGoodsNameTv'");
    target.mGoodsNameTv = finder.castView(view, R.id.code_exchange_goods_name, "field 'mGoodsNameTv'");
    view = finder.findRequiredView(source, R.id.code_exchange_goods_equity, "field 'mEquityTv'");
    target.mEquityTv = finder.castView(view, R.id.code_exchange_goods_equity, "field 'mEquityTv'");
    view = finder.findRequiredView(source, R.id.code_exchange_goods_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.code_exchange_goods_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.code_exchange_goods_sn, "field 'mSnTv'");
    target.mSnTv = finder.castView(view, R.id.code_exchange_goods_sn, "field 'mSnTv'");
    view = finder.findRequiredView(source, R.id.code_exchange_date, "field 'mDateTv'");
    target.mDateTv = finder.castView(view, R.id.code_exchange_date, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.code_exchange_fail_bg, "field 'mFailBg'");
    target.mFailBg = finder.castView(view, R.id.code_exchange_fail_bg, "field 'mFailBg'");
    view = finder.findRequiredView(source, R.id.code_exchange_close, "method 'onClick'");
    // The close button is not stored in a field; only its listener keeps a reference to the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  /**
   * Called from the dialog's onDismiss; after it, the fields stay null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mStatusImage = null;
    target.mSuccessBg = null;
    target.mGoodsNameTv = null;
    target.mEquityTv = null;
    target.mPriceTv = null;
    target.mSnTv = null;
    target.mDateTv = null;
    target.mFailBg = null;
  }
}
