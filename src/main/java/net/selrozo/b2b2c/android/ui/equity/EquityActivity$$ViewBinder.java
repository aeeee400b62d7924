/*
 * Connects the views of the equity screen's layout to fields of EquityActivity and attaches click
 * handlers that forward to its onBannerClick and onClick methods. bind runs the base binder first
 * and then looks up each id in the source. Ids that back a field are cast to that field's widget
 * type and stored on the target. The three banner ids also get a listener that calls
 * onBannerClick. Four further ids receive only a listener that calls onClick. unbind calls the
 * base unbind and then sets every field bound here back to null.
 */
package net.selrozo.b2b2c.android.ui.equity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class EquityActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.equity.EquityActivity> extends BaseActivity$$ViewBinder<T> {
  /** Generated method for binding/unbinding views. **/
  @SuppressWarnings("unchecked")
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so that fields declared in BaseActivity are set before this
    // subclass's fields and listeners.
    super.bind(finder, target, source);
    // findRequiredView fails with an error if the id is absent from the source, and the quoted
    // field text only goes into that error message; castView then checks that the view matches the
    // declared widget type.
    target.mTitleBg = (android.widget.FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.equity_title, "field 'mTitleBg'"), R.id.equity_title, "field 'mTitleBg'");
    target.mHornBg = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.equity_horn_bg, "field 'mHornBg'"), R.id.equity_horn_bg, "field 'mHornBg'");
    target.mAmountTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_amount, "field 'mAmountTv'"), R.id.equity_amount, "field 'mAmountTv'");
    target.mAvatar = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.equity_avatar, "field 'mAvatar'"), R.id.equity_avatar, "field 'mAvatar'");
    // One local is reused for every id that needs a listener, because the same view must be both
    // stored in a field and given a click handler.
    View view;
    view = (View) finder.findRequiredView(source, R.id.equity_banner1, "field 'mBannerOne' and method 'onBannerClick'");
    target.mBannerOne = (android.widget.ImageView) finder.castView(view, R.id.equity_banner1, "field 'mBannerOne'");
    // DebouncingOnClickListener drops rapid repeat taps, so a fast double tap on a banner starts
    // at most one navigation; all three banners share the onBannerClick handler, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBannerClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.equity_banner2, "field 'mBannerTwo' and method 'onBannerClick'");
    target.mBannerTwo = (android.widget.ImageView) finder.castView(view, R.id.equity_banner2, "field 'mBannerTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBannerClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.equity_banner3, "field 'mBannerThree' and method 'onBannerClick'");
    target.mBannerThree = (android.widget.ImageView) finder.castView(view, R.id.equity_banner3, "field 'mBannerThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBannerClick(p0);
      }
    });
    target.mTabLayout = (com.flyco.tablayout.CommonTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.equity_tab, "field 'mTabLayout'"), R.id.equity_tab, "field 'mTabLayout'");
    target.mTaskRv = (androidx.recyclerview.widget.RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.equity_task_rv, "field 'mTaskRv'"), R.id.equity_task_rv, "field 'mTaskRv'");
    target.mContainer = (net.selrozo.b2b2c.android.widget.AddViewLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.equity_container, "field 'mContainer'"), R.id.equity_container, "field 'mContainer'");
    // These four ids have no field and only receive a listener, and all four route to the same
    // onClick, which switches on the clicked view's id.
    view = (View) finder.findRequiredView(source, R.id.equity_horn_open, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.equity_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.equity_horn_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.equity_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields after the base unbind is what the activity's network callbacks test for
    // (for example mAmountTv == null) to skip work once the views are gone; the click listeners
    // themselves stay on the views.
    super.unbind(target);
    target.mTitleBg = null;
    target.mHornBg = null;
    target.mAmountTv = null;
    target.mAvatar = null;
    target.mBannerOne = null;
    target.mBannerTwo = null;
    target.mBannerThree = null;
    target.mTabLayout = null;
    target.mTaskRv = null;
    target.mContainer = null;
  }
}
