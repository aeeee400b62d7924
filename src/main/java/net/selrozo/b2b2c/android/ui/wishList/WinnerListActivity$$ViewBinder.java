/*
 * Binds the winner list screen's view fields to views looked up by id in the inflated layout,
 * after the base binder has bound the inherited ones, and clears the same fields again on unbind.
 */
package net.selrozo.b2b2c.android.ui.wishList;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class WinnerListActivity$$ViewBinder<T extends WinnerListActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the fields inherited from the base activity are bound before
    // this subclass's own fields.
    super.bind(finder, target, source);

    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // and castView converts the found view to the field's declared type, reporting the same field
    // name if the cast fails.
    target.mBtnMore = finder.castView((View) finder.findRequiredView(source, R.id.btnMore, "field 'mBtnMore'"), R.id.btnMore, "field 'mBtnMore'");
    // No castView here because the field is declared as a plain View.
    target.mVhintMenu = (View) finder.findRequiredView(source, R.id.vhintMenu, "field 'mVhintMenu'");
    target.mBtnClear = finder.castView((View) finder.findRequiredView(source, R.id.btnClear, "field 'mBtnClear'"), R.id.btnClear, "field 'mBtnClear'");
    target.mBaseBtnBg = finder.castView((View) finder.findRequiredView(source, R.id.base_btn_bg, "field 'mBaseBtnBg'"), R.id.base_btn_bg, "field 'mBaseBtnBg'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mIvBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'"), R.id.iv_bg, "field 'mIvBg'");
    target.mTvHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'"), R.id.tv_hint, "field 'mTvHint'");
    target.mLlNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'"), R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlData = finder.castView((View) finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'"), R.id.ll_data, "field 'mLlData'");
  }

  @Override public void unbind(T target) {
    // Nulls exactly the fields set in bind, so the activity stops holding references to its views
    // once unbound.
    super.unbind(target);

    target.mBtnMore = null;
    target.mVhintMenu = null;
    target.mBtnClear = null;
    target.mBaseBtnBg = null;
    target.mRecyclerView = null;
    target.mIvBg = null;
    target.mTvHint = null;
    target.mLlNoData = null;
    target.mLlData = null;
  }
}
