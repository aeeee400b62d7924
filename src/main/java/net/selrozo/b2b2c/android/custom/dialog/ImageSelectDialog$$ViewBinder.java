/*
 * Binds the image share dialog's views. It looks up the grid and the poster container by id and
 * stores them in the target's fields. Five buttons each get a debouncing click listener that
 * forwards to target.onClick, so one method handles every button.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class ImageSelectDialog$$ViewBinder<T extends ImageSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description of the field or method it serves; ButterKnife uses it in
    // its error when the required id is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_img, "field 'mLlImg'");
    target.mLlImg = finder.castView(view, R.id.ll_img, "field 'mLlImg'");
    // The five click bindings are identical apart from the id; the handler tells the buttons apart
    // by v.getId().
    view = finder.findRequiredView(source, R.id.tvWX, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWXCircle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvQQ, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.save_poster, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the two fields are cleared. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mLlImg = null;
  }
}
