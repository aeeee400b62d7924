/*
 * Wires three buttons of InviteMentorActivity to its onClick through debouncing listeners. No
 * fields are bound, so unbind only runs the base binder's cleanup.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class InviteMentorActivity$$ViewBinder<T extends InviteMentorActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string appears in the error findRequiredView throws when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.invite_mentor_invite, "method 'onClick'");
    // This class is in the same package as the activity, so it can call target.onClick even though
    // that method is package-private.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_mentor_buy_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_mentor_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

  }
}
