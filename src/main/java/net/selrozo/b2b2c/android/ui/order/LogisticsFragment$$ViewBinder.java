/*
 * Binds the nine views of the logistics fragment's layout to the fragment's fields. Every id is
 * required, so a layout missing any of them is reported by the finder during bind rather than
 * leaving a null field. unbind sets all nine fields back to null and has no listeners to clear.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class LogisticsFragment$$ViewBinder<T extends LogisticsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the fragment's inflated root view. Each id is looked up in it, then cast to the
   * declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistics_goods_bg, "field 'mGoodsBg'");
    target.mGoodsBg = finder.castView(view, R.id.logistics_goods_bg, "field 'mGoodsBg'");
    view = finder.findRequiredView(source, R.id.logistics_goods_rv, "field 'mGoodsRv'");
    target.mGoodsRv = finder.castView(view, R.id.logistics_goods_rv, "field 'mGoodsRv'");
    view = finder.findRequiredView(source, R.id.logistics_step, "field 'mLogisticsStepView'");
    target.mLogisticsStepView = finder.castView(view, R.id.logistics_step, "field 'mLogisticsStepView'");
    view = finder.findRequiredView(source, R.id.logistics_company, "field 'mLogisticsName'");
    target.mLogisticsName = finder.castView(view, R.id.logistics_company, "field 'mLogisticsName'");
    view = finder.findRequiredView(source, R.id.logistics_sn, "field 'mLogisticsNum'");
    target.mLogisticsNum = finder.castView(view, R.id.logistics_sn, "field 'mLogisticsNum'");
    view = finder.findRequiredView(source, R.id.logistics_tips, "field 'mLogisticsTips'");
    target.mLogisticsTips = finder.castView(view, R.id.logistics_tips, "field 'mLogisticsTips'");
    view = finder.findRequiredView(source, R.id.logistics_no_data_bg, "field 'mLogisticsNoData'");
    target.mLogisticsNoData = finder.castView(view, R.id.logistics_no_data_bg, "field 'mLogisticsNoData'");
    view = finder.findRequiredView(source, R.id.logistics_company_bg, "field 'mCompanyBg'");
    target.mCompanyBg = finder.castView(view, R.id.logistics_company_bg, "field 'mCompanyBg'");
    view = finder.findRequiredView(source, R.id.logistics_bg, "field 'mLogisticsBg'");
    target.mLogisticsBg = finder.castView(view, R.id.logistics_bg, "field 'mLogisticsBg'");
  }

  /**
   * Unbinding clears only the references the fragment holds and leaves the views themselves
   * untouched.
   */
  @Override public void unbind(T target) {
    target.mGoodsBg = null;
    target.mGoodsRv = null;
    target.mLogisticsStepView = null;
    target.mLogisticsName = null;
    target.mLogisticsNum = null;
    target.mLogisticsTips = null;
    target.mLogisticsNoData = null;
    target.mCompanyBg = null;
    target.mLogisticsBg = null;
  }
}
