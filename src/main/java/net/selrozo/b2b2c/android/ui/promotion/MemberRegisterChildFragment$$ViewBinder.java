/*
 * Wires eight view fields of MemberRegisterChildFragment to views in its inflated layout and later
 * clears them. bind looks up each view by resource id with findRequiredView, so a layout lacking
 * any of these ids fails at bind time rather than leaving a field null. It then casts the view to
 * the field's declared type. unbind nulls the same eight fields, so the fragment keeps no view
 * references once its view is gone. ButterKnife.bind in the fragment's onCreateView drives bind,
 * and ButterKnife.unbind in onDestroyView drives unbind.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class MemberRegisterChildFragment$$ViewBinder<T extends MemberRegisterChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEmpty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tvEmpty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.member_register_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.member_register_data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.tvSecondEmpty, "field 'mTvSecondEmpty'");
    target.mTvSecondEmpty = finder.castView(view, R.id.tvSecondEmpty, "field 'mTvSecondEmpty'");
    view = finder.findRequiredView(source, R.id.member_register_app_num, "field 'mRegisterNum'");
    target.mRegisterNum = finder.castView(view, R.id.member_register_app_num, "field 'mRegisterNum'");
    view = finder.findRequiredView(source, R.id.member_register_money, "field 'mRegisterMoney'");
    target.mRegisterMoney = finder.castView(view, R.id.member_register_money, "field 'mRegisterMoney'");
    // The close icon's id comes from the com.videolibrary R class, not the app's own R, so the
    // fragment layout must contain a view with that library id.
    view = finder.findRequiredView(source, com.videolibrary.R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, com.videolibrary.R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.rl_copy, "field 'rlCopy'");
    target.rlCopy = finder.castView(view, R.id.rl_copy, "field 'rlCopy'");
  }

  /**
   * Clears exactly the fields set in bind; the fragment's response and error callbacks test these
   * fields for null to detect a destroyed view.
   */
  @Override public void unbind(T target) {
    target.mTvEmpty = null;
    target.mRv = null;
    target.mDataLayout = null;
    target.mTvSecondEmpty = null;
    target.mRegisterNum = null;
    target.mRegisterMoney = null;
    target.ivClose = null;
    target.rlCopy = null;
  }
}
