/*
 * Fills ImageViewAdapter.ViewHolder's mIvPicture field with the iv_picture view found in the row,
 * and clears that field again on unbind.
 */
package net.selrozo.b2b2c.android.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class ImageViewAdapter$ViewHolder$$ViewBinder<T extends ImageViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming mIvPicture if the row has no iv_picture view.
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
    target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
  }

  @Override public void unbind(T target) {
    target.mIvPicture = null;
  }
}
