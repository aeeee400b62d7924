/*
 * Connects MentorUpgradeActivity to its layout after the base binder. It stores the invite text,
 * progress bar and remaining-count views in the activity's fields. Clicks on the agreement, rule,
 * progress, invite and buy views go to its onClick. Only the three stored fields are cleared by
 * unbind.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class MentorUpgradeActivity$$ViewBinder<T extends MentorUpgradeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name when the id is missing, and castView fails
    // when the view does not fit the field type.
    view = finder.findRequiredView(source, R.id.mentor_invite_number, "field 'mNeedInviteNum'");
    target.mNeedInviteNum = finder.castView(view, R.id.mentor_invite_number, "field 'mNeedInviteNum'");
    view = finder.findRequiredView(source, R.id.mentor_invite_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mentor_invite_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.mentor_invite_num_diff, "field 'mDiffNum'");
    target.mDiffNum = finder.castView(view, R.id.mentor_invite_num_diff, "field 'mDiffNum'");
    view = finder.findRequiredView(source, R.id.mentor_agreement, "method 'onClick'");
    // Debounced, so a repeated tap before clicks are re-enabled is dropped; all five click targets
    // follow this pattern and call the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mentor_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mentor_invite_progress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mentor_invite_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mentor_buy_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Base fields are cleared first, then the three views; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mNeedInviteNum = null;
    target.mProgressBar = null;
    target.mDiffNum = null;
  }
}
