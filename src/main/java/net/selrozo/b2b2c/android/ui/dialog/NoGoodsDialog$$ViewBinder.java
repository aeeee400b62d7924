/*
 * Connects a NoGoodsDialog to its layout. It finds the close text, the RecyclerView and the
 * content LinearLayout by id, casts each to its field type and gives the close text a debounced
 * listener that calls the dialog's onClick. unbind nulls those three fields.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class NoGoodsDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.dialog.NoGoodsDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
    target.tv_close = (TextView) finder.castView(view, R.id.tv_close, "field 'tv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rv id comes from the app's own R class while tv_close and ll_content use the imported R,
    // and each must resolve to a view in the dialog's layout.
    target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.rv,
        "field 'rv'"), com.daltano.android.b2b2c.R.id.rv, "field 'rv'");
    target.llContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content,
        "field 'llContent'"), R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind(T target) {
    target.tv_close = null;
    target.rv = null;
    target.llContent = null;
  }
}
