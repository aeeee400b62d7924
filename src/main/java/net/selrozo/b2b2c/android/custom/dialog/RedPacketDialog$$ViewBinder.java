/*
 * Connects the red packet dialog's background image to its field and sends clicks on the image and
 * on the close view to its onClick method. unbind clears only the image field.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

// Generated code from Butter Knife. Do not modify!
public class RedPacketDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.custom.dialog.RedPacketDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The background image is stored in mBgImg, for loading the remote picture, and also acts as
    // the tap target for the red packet.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mBgImg' and method 'onClick'");
    target.mBgImg = finder.castView(view, R.id.iv_bg, "field 'mBgImg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * The close view was never stored, so only the image field needs clearing.
   */
  @Override public void unbind(T target) {
    target.mBgImg = null;
  }
}
