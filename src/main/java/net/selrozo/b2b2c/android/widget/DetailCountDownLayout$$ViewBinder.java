/*
 * Generated ButterKnife binder for DetailCountDownLayout, found when that layout calls
 * ButterKnife.bind(this) after inflating its content. bind looks up six required views by id in
 * source and casts each into the target's package-visible fields. The day, hour, min and second
 * ids are read from com.sobot.chat.R, while the two colon ids come from the app's own R class, so
 * a layout change must keep every id resolvable there. unbind clears the same six fields.
 */
package net.selrozo.b2b2c.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.sobot.chat.R;

public class DetailCountDownLayout$$ViewBinder<T extends DetailCountDownLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description if the id is absent, so every
   * one of the six views must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = finder.castView(view, R.id.day, "field 'day'");
    view = finder.findRequiredView(source, R.id.hour, "field 'hour'");
    target.hour = finder.castView(view, R.id.hour, "field 'hour'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.hour_colon, "field 'hourColon'");
    target.hourColon = finder.castView(view, com.daltano.android.b2b2c.R.id.hour_colon, "field 'hourColon'");
    view = finder.findRequiredView(source, R.id.min, "field 'min'");
    target.min = finder.castView(view, R.id.min, "field 'min'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.min_colon, "field 'minColon'");
    target.minColon = finder.castView(view, com.daltano.android.b2b2c.R.id.min_colon, "field 'minColon'");
    view = finder.findRequiredView(source, R.id.second, "field 'second'");
    target.second = finder.castView(view, R.id.second, "field 'second'");
  }

  /**
   * Drops the view references so the target no longer holds them; the fields stay null until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.day = null;
    target.hour = null;
    target.hourColon = null;
    target.min = null;
    target.minColon = null;
    target.second = null;
  }
}
