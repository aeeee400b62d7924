/*
 * Attaches the wish-record screen's views to MyWishListActivty for ButterKnife. bind looks up nine
 * views by id, casts each one to its field type and stores it in the activity. unbind sets the
 * same nine fields back to null. Both methods run the base binder first, so the inherited views
 * are bound first and cleared first. No click listeners are set here.
 */
package net.selrozo.b2b2c.android.ui.wishList;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class MyWishListActivty$$ViewBinder<T extends MyWishListActivty> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the layout lacks the id, and castView fails in the same way
    // when the view found is not of the requested type; the quoted field name only appears in
    // those error messages.
    view = finder.findRequiredView(source, R.id.btnMore, "field 'mBtnMore'");
    target.mBtnMore = finder.<ImageButton>castView(view, R.id.btnMore, "field 'mBtnMore'");
    view = finder.findRequiredView(source, R.id.vhintMenu, "field 'mVhintMenu'");
    // Stored without a cast because the field is declared as a plain View.
    target.mVhintMenu = view;
    view = finder.findRequiredView(source, R.id.btnClear, "field 'mBtnClear'");
    target.mBtnClear = finder.<TextView>castView(view, R.id.btnClear, "field 'mBtnClear'");
    view = finder.findRequiredView(source, R.id.base_btn_bg, "field 'mBaseBtnBg'");
    target.mBaseBtnBg = finder.<FrameLayout>castView(view, R.id.base_btn_bg, "field 'mBaseBtnBg'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.<ImageView>castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.<TextView>castView(view, R.id.tv_hint, "field 'mTvHint'");
    // ll_no_data and ll_data are the two panels the activity switches between, depending on
    // whether any records exist.
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.<LinearLayout>castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'");
    target.mLlData = finder.<LinearLayout>castView(view, R.id.ll_data, "field 'mLlData'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's references to the views after unbinding.
    target.mBtnMore = null;
    target.mVhintMenu = null;
    target.mBtnClear = null;
    target.mBaseBtnBg = null;
    target.mIvBg = null;
    target.mRecyclerView = null;
    target.mTvHint = null;
    target.mLlNoData = null;
    target.mLlData = null;
  }
}
