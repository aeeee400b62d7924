/*
 * Binds the real-name verification screen's views for ButterKnife. It stores the two ID-photo
 * images, their two delete icons, and the name and card-number inputs in the activity's fields.
 * Clicks on the photos, the delete icons and the btnClear header button are sent to the activity's
 * onClick. bind calls the base binder first, and unbind nulls the six fields set here, leaving
 * base fields to the base binder.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class AuthRealNameActivity$$ViewBinder<T extends AuthRealNameActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.auth_real_name_front_photo, "field 'mFrontImg' and method 'onClick'");
    target.mFrontImg = finder.castView(view, R.id.auth_real_name_front_photo, "field 'mFrontImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth_real_name_back_photo, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.auth_real_name_back_photo, "field 'mBackImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth_real_name_front_delete, "field 'mFrontDelete' and method 'onClick'");
    target.mFrontDelete = finder.castView(view, R.id.auth_real_name_front_delete, "field 'mFrontDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth_real_name_back_delete, "field 'mBackDelete' and method 'onClick'");
    target.mBackDelete = finder.castView(view, R.id.auth_real_name_back_delete, "field 'mBackDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text inputs get no click listener; only their fields are set.
    target.mNameEt = finder.castView(finder.findRequiredView(source, R.id.auth_real_name_et, "field 'mNameEt'"), R.id.auth_real_name_et, "field 'mNameEt'");
    target.mCardNumEt = finder.castView(finder.findRequiredView(source, R.id.auth_real_name_card_et, "field 'mCardNumEt'"), R.id.auth_real_name_card_et, "field 'mCardNumEt'");
    // btnClear is only given a listener, not stored, because the activity reaches it as an
    // inherited field; there it is labelled as the save button and its click calls save.
    view = finder.findRequiredView(source, R.id.btnClear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind leaves the click listeners on the views and drops only the field references.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mFrontImg = null;
    target.mBackImg = null;
    target.mFrontDelete = null;
    target.mBackDelete = null;
    target.mNameEt = null;
    target.mCardNumEt = null;
  }
}
