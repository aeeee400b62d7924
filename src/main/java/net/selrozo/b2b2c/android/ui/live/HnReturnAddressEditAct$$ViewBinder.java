/*
 * Binds the five return-address form views of HnReturnAddressEditAct from the layout source into
 * its package-visible fields, and clears them again on unbind. Each lookup pairs a view id with
 * its field, and the quoted string names that field in any lookup error.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.view.View;

import butterknife.ButterKnife;

import com.videolibrary.R;

public class HnReturnAddressEditAct$$ViewBinder<T extends HnReturnAddressEditAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is bound in two steps: the view is found by id, then it is cast to the field's
    // declared type (EditText or TextView).
    view = finder.findRequiredView(source, R.id.mEdName, "field 'mEdName'");
    target.mEdName = finder.castView(view, R.id.mEdName, "field 'mEdName'");
    view = finder.findRequiredView(source, R.id.mEdPhone, "field 'mEdPhone'");
    target.mEdPhone = finder.castView(view, R.id.mEdPhone, "field 'mEdPhone'");
    view = finder.findRequiredView(source, R.id.mEdArea, "field 'mEdArea'");
    target.mEdArea = finder.castView(view, R.id.mEdArea, "field 'mEdArea'");
    view = finder.findRequiredView(source, R.id.mEdAddress, "field 'mEdAddress'");
    target.mEdAddress = finder.castView(view, R.id.mEdAddress, "field 'mEdAddress'");
    view = finder.findRequiredView(source, R.id.mEdReason, "field 'mEdReason'");
    target.mEdReason = finder.castView(view, R.id.mEdReason, "field 'mEdReason'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the views once they are no longer
    // needed.
    target.mEdName = null;
    target.mEdPhone = null;
    target.mEdArea = null;
    target.mEdAddress = null;
    target.mEdReason = null;
  }
}
