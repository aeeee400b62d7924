/*
 * Binds the RecyclerView from the layout to the activity's mRv field after the base binder runs,
 * and sets it to null on unbind, which the activity's network callback checks before touching the
 * view.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SpecialtyPrizeActivity$$ViewBinder<T extends SpecialtyPrizeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field in the error raised when the view id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.specialty_prize_rv, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.specialty_prize_rv, "field 'mRv'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mRv = null;
  }
}
