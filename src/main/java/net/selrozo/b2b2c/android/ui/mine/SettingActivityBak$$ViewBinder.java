/*
 * Wires the views of SettingActivityBak's layout to its fields and its click handling. bind first
 * runs the base bindings. It then looks up each view by id and casts it into the matching field of
 * the target. For all but tvMobile, it attaches a listener that forwards the click to
 * target.onClick, where the view id picks the action. unbind nulls the same nine fields, so the
 * fields are usable only between bind and unbind.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SettingActivityBak$$ViewBinder<T extends SettingActivityBak> extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, and castView throws when the view
   * has another type. Each quotes the given description, so a layout missing one of these ids
   * fails here instead of later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run before this class's own ones, and unbind keeps the same order.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rlModifyPassword, "field 'rlModifyPassword' and method 'onClick'");
    target.rlModifyPassword = finder.castView(view, R.id.rlModifyPassword, "field 'rlModifyPassword'");
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted to the main
    // thread. A quick double tap therefore calls onClick once and does not start the same screen
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvMobile is only stored, with no listener, so taps on it never reach onClick.
    view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.rlBindMobile, "field 'rlBindMobile' and method 'onClick'");
    target.rlBindMobile = finder.castView(view, R.id.rlBindMobile, "field 'rlBindMobile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvPaypwd, "field 'tvPaypwd' and method 'onClick'");
    target.tvPaypwd = finder.castView(view, R.id.tvPaypwd, "field 'tvPaypwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlModifyPayPassword, "field 'rlModifyPayPassword' and method 'onClick'");
    target.rlModifyPayPassword = finder.castView(view, R.id.rlModifyPayPassword, "field 'rlModifyPayPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlFeed, "field 'rlFeed' and method 'onClick'");
    target.rlFeed = finder.castView(view, R.id.rlFeed, "field 'rlFeed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnClean, "field 'btnClean' and method 'onClick'");
    target.btnClean = finder.castView(view, R.id.btnClean, "field 'btnClean'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnAbout, "field 'btnAbout' and method 'onClick'");
    target.btnAbout = finder.castView(view, R.id.btnAbout, "field 'btnAbout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = finder.castView(view, R.id.tvLogout, "field 'tvLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field set in bind so the target no longer holds the views; code reading them
   * afterwards gets null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rlModifyPassword = null;
    target.tvMobile = null;
    target.rlBindMobile = null;
    target.tvPaypwd = null;
    target.rlModifyPayPassword = null;
    target.rlFeed = null;
    target.btnClean = null;
    target.btnAbout = null;
    target.tvLogout = null;
  }
}
