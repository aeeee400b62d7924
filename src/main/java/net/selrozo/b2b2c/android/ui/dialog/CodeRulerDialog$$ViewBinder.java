/*
 * Binds CodeRulerDialog's fourteen view fields from its layout and attaches debouncing click
 * listeners to the close icon, cancel text and confirm text. All three listeners call the dialog's
 * onClick(View) so it can branch on the view id. Three ids, iv_close, tv_cancel and tv_name, are
 * resolved through com.videolibrary.R while the rest come from the app's own R class, so the
 * layout must carry ids matching both. unbind nulls all fourteen fields and leaves the three
 * listeners attached to their views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class CodeRulerDialog$$ViewBinder<T extends CodeRulerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view serves both the field and the click handler, so the lookup message names both;
    // a missing id raises an error quoting it.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // Debouncing drops a second tap that arrives before the first has been handled, which keeps a
    // quick double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.center_one, "field 'centerOne'");
    target.centerOne = finder.castView(view, com.daltano.android.b2b2c.R.id.center_one, "field 'centerOne'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, com.daltano.android.b2b2c.R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.center_two, "field 'centerTwo'");
    target.centerTwo = finder.castView(view, com.daltano.android.b2b2c.R.id.center_two, "field 'centerTwo'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.line_bottom, "field 'lineBottom'");
    // lineBottom is declared as a plain View, so no cast is needed.
    target.lineBottom = view;
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, com.daltano.android.b2b2c.R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_three_one, "field 'tvThreeOne'");
    target.tvThreeOne = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_three_one, "field 'tvThreeOne'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.center_three, "field 'centerThree'");
    target.centerThree = finder.castView(view, com.daltano.android.b2b2c.R.id.center_three, "field 'centerThree'");
    // tv_name comes from the other R class, like iv_close and tv_cancel; the dialog's setText for
    // types 2 and 4 relies on this lookup having succeeded.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  /**
   * Called from the dialog's dismiss(), so every field below is null once the dialog has been
   * dismissed.
   */
  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.centerOne = null;
    target.tvText = null;
    target.ivHead = null;
    target.tvCode = null;
    target.centerTwo = null;
    target.tvCancel = null;
    target.lineBottom = null;
    target.tvConfirm = null;
    target.rlBottom = null;
    target.tvOne = null;
    target.tvThreeOne = null;
    target.centerThree = null;
    target.tvName = null;
  }
}
