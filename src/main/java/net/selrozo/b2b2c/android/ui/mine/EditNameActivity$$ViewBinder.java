/*
 * Connects EditNameActivity to its layout. bind looks up each required view by id and stores it in
 * the matching target field. It routes the delete and confirm buttons to target.onClick. unbind
 * clears those same fields after the base binder's own cleanup.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class EditNameActivity$$ViewBinder<T extends EditNameActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted text names the field
    // in that error message.
    view = finder.findRequiredView(source, R.id.edit_name_rule_bg, "field 'mEditRulesBg'");
    target.mEditRulesBg = finder.castView(view, R.id.edit_name_rule_bg, "field 'mEditRulesBg'");
    view = finder.findRequiredView(source, R.id.edit_user_name_rule_bg, "field 'mEditUserNameRulesBg'");
    target.mEditUserNameRulesBg = finder.castView(view, R.id.edit_user_name_rule_bg, "field 'mEditUserNameRulesBg'");
    view = finder.findRequiredView(source, R.id.edit_name_et, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.edit_name_et, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.edit_name_delete, "field 'mDeleteIcon' and method 'onClick'");
    target.mDeleteIcon = finder.castView(view, R.id.edit_name_delete, "field 'mDeleteIcon'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap on delete or confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name_confirm, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = finder.castView(view, R.id.edit_name_confirm, "field 'mConfirmButton'");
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

    // Clearing the fields keeps the activity from holding its views after unbind.
    target.mEditRulesBg = null;
    target.mEditUserNameRulesBg = null;
    target.mNameEt = null;
    target.mDeleteIcon = null;
    target.mConfirmButton = null;
  }
}
