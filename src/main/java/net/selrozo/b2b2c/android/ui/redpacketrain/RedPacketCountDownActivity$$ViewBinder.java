/*
 * Binds the red-packet countdown screen. After the parent binding, it assigns the required
 * background and countdown ImageViews to the activity's fields and sends debounced clicks on the
 * back view to the activity's onClick. unbind calls the parent first and then nulls both image
 * fields.
 */
package net.selrozo.b2b2c.android.ui.redpacketrain;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class RedPacketCountDownActivity$$ViewBinder<T extends RedPacketCountDownActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.iv_time, "field 'mIvTime'");
    target.mIvTime = finder.castView(view, R.id.iv_time, "field 'mIvTime'");
    // Because the back view is looked up as required, a layout without it fails at bind time
    // rather than at the first click.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mIvBg = null;
    target.mIvTime = null;
  }
}
