/*
 * Binds the wish list screen's views into the activity's fields, after the base screen's own
 * binding has run. Clicks on three of those views go to the activity's single onViewClicked
 * handler, which tells them apart by view id. unbind clears the same fields so the activity no
 * longer holds the views.
 */
package net.selrozo.b2b2c.android.ui.wishList;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class WishListActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.wishList.WishListActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  /**
   * Every lookup is required. If the layout lacks any of these ids, or holds a view whose type
   * differs from the field's type, binding fails rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btnMore, "field 'mBtnMore'");
    target.mBtnMore = finder.castView(view, R.id.btnMore, "field 'mBtnMore'");
    view = finder.findRequiredView(source, R.id.vhintMenu, "field 'mVhintMenu'");
    target.mVhintMenu = view;
    view = finder.findRequiredView(source, R.id.btnClear, "field 'mBtnClear'");
    target.mBtnClear = finder.castView(view, R.id.btnClear, "field 'mBtnClear'");
    view = finder.findRequiredView(source, R.id.base_btn_bg, "field 'mBaseBtnBg'");
    target.mBaseBtnBg = finder.castView(view, R.id.base_btn_bg, "field 'mBaseBtnBg'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    // The wish button, share icon and back icon share one debounced handler. The listener is set
    // on the found view itself, so it stays attached even after unbind clears the field.
    view = finder.findRequiredView(source, R.id.wish_btn, "field 'mWishBtn' and method 'onViewClicked'");
    target.mWishBtn = finder.castView(view, R.id.wish_btn, "field 'mWishBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.share, "field 'ivShare'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
    // The back icon's id comes from another module's R class, so the layout must use that exact id
    // for this lookup to succeed.
    view = finder.findRequiredView(source, com.sobot.chat.R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, com.sobot.chat.R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fault, "field 'mLlFault'");
    target.mLlFault = finder.castView(view, R.id.ll_fault, "field 'mLlFault'");
  }

  @Override public void unbind(T target) {
    // Base-class fields are cleared first, then this screen's own fields.
    super.unbind(target);

    target.mBtnMore = null;
    target.mVhintMenu = null;
    target.mBtnClear = null;
    target.mBaseBtnBg = null;
    target.mRecyclerView = null;
    target.mWishBtn = null;
    target.ivShare = null;
    target.mTvHint = null;
    target.mIvBack = null;
    target.mLlFault = null;
  }
}
