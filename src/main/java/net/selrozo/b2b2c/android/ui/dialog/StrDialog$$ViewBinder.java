/*
 * Binds ten StrDialog views to its fields and routes the close, cancel and confirm views to its
 * onClick. unbind nulls exactly the ten fields that bind sets, so the dialog's view references are
 * empty after dismiss.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class StrDialog$$ViewBinder<T extends StrDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close, title and cancel ids come from com.videolibrary.R and the rest from
    // com.daltano.android.b2b2c.R. StrDialog.onClick compares against the same classes, so an id
    // moved in one place must move in the other. Every lookup throws if dialog_base lacks the id.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.<ImageView>castView(view, R.id.iv_close, "field 'ivClose'");
    // Each clickable view gets a debouncing listener, so rapid repeated taps reach target.onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTextOne = finder.<TextView>castView(finder.<View>findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_text_one, "field 'tvTextOne'"), com.daltano.android.b2b2c.R.id.tv_text_one, "field 'tvTextOne'");
    target.tvTextTwo = finder.<TextView>castView(finder.<View>findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_text_two, "field 'tvTextTwo'"), com.daltano.android.b2b2c.R.id.tv_text_two, "field 'tvTextTwo'");
    target.tvTextThree = finder.<TextView>castView(finder.<View>findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_text_three, "field 'tvTextThree'"), com.daltano.android.b2b2c.R.id.tv_text_three, "field 'tvTextThree'");
    target.centerTwo = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, com.daltano.android.b2b2c.R.id.center_two, "field 'centerTwo'"), com.daltano.android.b2b2c.R.id.center_two, "field 'centerTwo'");
    // Cancel is stored in tvCancel, so initView can hide it, and is also routed to onClick like
    // the close icon.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.<TextView>castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lineBottom is looked up as a TextView because initView shows or hides it through the same
    // text helper as the cancel label.
    target.lineBottom = finder.<TextView>castView(finder.<View>findRequiredView(source, com.daltano.android.b2b2c.R.id.line_bottom, "field 'lineBottom'"), com.daltano.android.b2b2c.R.id.line_bottom, "field 'lineBottom'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.<TextView>castView(view, com.daltano.android.b2b2c.R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBottom = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, com.daltano.android.b2b2c.R.id.rl_bottom, "field 'rlBottom'"), com.daltano.android.b2b2c.R.id.rl_bottom, "field 'rlBottom'");
  }

  /**
   * After this runs, code still holding the dialog sees null views; setOneColor guards against
   * that.
   */
  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.tvTitle = null;
    target.tvTextOne = null;
    target.tvTextTwo = null;
    target.tvTextThree = null;
    target.centerTwo = null;
    target.tvCancel = null;
    target.lineBottom = null;
    target.tvConfirm = null;
    target.rlBottom = null;
  }
}
