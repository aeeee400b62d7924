/*
 * Connects the views of WhiteVipFragment's layout to its fields and its click handler, and
 * releases them again. bind looks up each required view in source by id, casts it to the field's
 * type and stores it on target. The four buttons and the agreement view also get a debouncing
 * listener that forwards to target.onClick, so a single handler sorts all clicks by view id.
 * unbind nulls the nine fields.
 */
package net.selrozo.b2b2c.android.ui.vip;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class WhiteVipFragment$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.vip.WhiteVipFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView fails with the quoted field
    // or method description if the id is absent from the layout, so a renamed or removed id shows
    // up at bind time rather than as a later null field.
    View view;
    view = finder.findRequiredView(source, R.id.white_vip_open, "field 'mPayButton' and method 'onClick'");
    target.mPayButton = finder.castView(view, R.id.white_vip_open, "field 'mPayButton'");
    // Every tap on these views reaches the same target.onClick, which tells them apart by
    // switching on the view id; the debouncing listener keeps a burst of taps from reaching it
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.white_vip_upgrade, "field 'mUpgradeButton' and method 'onClick'");
    target.mUpgradeButton = finder.castView(view, R.id.white_vip_upgrade, "field 'mUpgradeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.white_vip_probation, "field 'mProbationButton' and method 'onClick'");
    target.mProbationButton = finder.castView(view, R.id.white_vip_probation, "field 'mProbationButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.white_vip_renew, "field 'mRenewButton' and method 'onClick'");
    target.mRenewButton = finder.castView(view, R.id.white_vip_renew, "field 'mRenewButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.white_vip_buy_bg, "field 'mBuyLayout'");
    target.mBuyLayout = finder.castView(view, R.id.white_vip_buy_bg, "field 'mBuyLayout'");
    view = finder.findRequiredView(source, R.id.white_vip_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.white_vip_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.white_vip_term, "field 'mVipTerm'");
    target.mVipTerm = finder.castView(view, R.id.white_vip_term, "field 'mVipTerm'");
    view = finder.findRequiredView(source, R.id.white_vip_number, "field 'mVipNumber'");
    target.mVipNumber = finder.castView(view, R.id.white_vip_number, "field 'mVipNumber'");
    view = finder.findRequiredView(source, R.id.white_vip_card_rv, "field 'mCardListRv'");
    target.mCardListRv = finder.castView(view, R.id.white_vip_card_rv, "field 'mCardListRv'");
    // The agreement view is wired only for clicks and gets no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.white_vip_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views and still refer to
    // target.
    target.mPayButton = null;
    target.mUpgradeButton = null;
    target.mProbationButton = null;
    target.mRenewButton = null;
    target.mBuyLayout = null;
    target.mPrice = null;
    target.mVipTerm = null;
    target.mVipNumber = null;
    target.mCardListRv = null;
  }
}
