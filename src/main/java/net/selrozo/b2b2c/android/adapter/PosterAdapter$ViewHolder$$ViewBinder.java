/*
 * Connects the three poster row views to their holder fields. bind looks each view up by id, fails
 * with the quoted field description when one is missing, and casts it to the field's type. unbind
 * clears the fields again so the holder no longer references those views.
 */
package net.selrozo.b2b2c.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class PosterAdapter$ViewHolder$$ViewBinder<T extends PosterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_poster_img, "field 'image'");
    target.image = finder.castView(view, R.id.item_poster_img, "field 'image'");
    view = finder.findRequiredView(source, R.id.item_poster_template_code, "field 'qrCode'");
    target.qrCode = finder.castView(view, R.id.item_poster_template_code, "field 'qrCode'");
    view = finder.findRequiredView(source, R.id.item_poster_root, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.item_poster_root, "field 'contentLayout'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.qrCode = null;
    target.contentLayout = null;
  }
}
