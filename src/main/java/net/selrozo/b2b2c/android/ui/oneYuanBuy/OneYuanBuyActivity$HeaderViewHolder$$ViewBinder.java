/*
 * Fills HeaderViewHolder.mTabLayout from the one_yuan_tab view inside the given source and clears
 * it on unbind. The holder's constructor and destroy drive these two calls through ButterKnife.
 */
package net.selrozo.b2b2c.android.ui.oneYuanBuy;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class OneYuanBuyActivity$HeaderViewHolder$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.oneYuanBuy.OneYuanBuyActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.one_yuan_tab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.one_yuan_tab, "field 'mTabLayout'");
  }

  @Override
  public void unbind(T target) {

    target.mTabLayout = null;

  }
}
