/*
 * Binds MyMemberActivity's views after letting BaseActivity$$ViewBinder bind the superclass
 * fields, and unbinds in the same order. Four views (downloadCount, registerMember, orders and
 * member_help) forward clicks to target.onClick through ButterKnife's DebouncingOnClickListener,
 * which ignores rapid repeated clicks. Only the first two of them are also stored in fields;
 * orders and member_help are wired to the method only. Every lookup uses findRequiredView, so the
 * activity's layout must contain every id, or binding fails at once. unbind clears the eight
 * fields set here but leaves the listeners on the views.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class MyMemberActivity$$ViewBinder<T extends MyMemberActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited fields are set before this class's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.downloadCount, "field 'downloadCount' and method 'onClick'");
    target.downloadCount = finder.castView(view, R.id.downloadCount, "field 'downloadCount'");
    // One shared onClick receives every click, so MyMemberActivity.onClick tells sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.registerMember, "field 'registerMember' and method 'onClick'");
    target.registerMember = finder.castView(view, R.id.registerMember, "field 'registerMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.member_tab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.member_tab, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.member_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.member_vp, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.flFragment, "field 'mFlFragment'");
    target.mFlFragment = finder.castView(view, R.id.flFragment, "field 'mFlFragment'");
    view = finder.findRequiredView(source, R.id.downText, "field 'downText'");
    target.downText = finder.castView(view, R.id.downText, "field 'downText'");
    view = finder.findRequiredView(source, R.id.amountText, "field 'amountText'");
    target.amountText = finder.castView(view, R.id.amountText, "field 'amountText'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // No field is kept for orders; the view is only needed to attach the click handler.
    view = finder.findRequiredView(source, R.id.orders, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.member_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // The superclass fields are cleared before this class's fields.
    super.unbind(target);

    target.downloadCount = null;
    target.registerMember = null;
    target.mTabLayout = null;
    target.mVp = null;
    target.mFlFragment = null;
    target.downText = null;
    target.amountText = null;
    target.time = null;
  }
}
