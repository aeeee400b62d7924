/*
 * Connects ApplyAuthenticationActivity's view fields to its layout and clears them again. bind
 * lets the base binder handle inherited views first, then looks up each required view by id and
 * casts it into its field. Only the cancel button also gets a click listener, which forwards to
 * the activity's onClick. unbind runs the base unbind, then nulls every field bound here so the
 * views are no longer referenced.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.live.shoplib.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class ApplyAuthenticationActivity$$ViewBinder<T extends ApplyAuthenticationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // The debouncing listener drops a click that arrives while an earlier posted click is still
    // pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining ids come from com.daltano.android.b2b2c.R, while cancel's id comes from the
    // imported com.live.shoplib.R.
    target.realName = finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.realname, "field 'realName'"), com.daltano.android.b2b2c.R.id.realname, "field 'realName'");
    target.phone = finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.phone, "field 'phone'"), com.daltano.android.b2b2c.R.id.phone, "field 'phone'");
    target.identityCard = finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.identitycard, "field 'identityCard'"), com.daltano.android.b2b2c.R.id.identitycard, "field 'identityCard'");
    target.cardImagePositive = finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.card_image_positive, "field 'cardImagePositive'"), com.daltano.android.b2b2c.R.id.card_image_positive, "field 'cardImagePositive'");
    target.cardImageBack = finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.card_image_back, "field 'cardImageBack'"), com.daltano.android.b2b2c.R.id.card_image_back, "field 'cardImageBack'");
    target.cardImageHold = finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.card_image_hold, "field 'cardImageHold'"), com.daltano.android.b2b2c.R.id.card_image_hold, "field 'cardImageHold'");
    target.authInfo = finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.authInfo, "field 'authInfo'"), com.daltano.android.b2b2c.R.id.authInfo, "field 'authInfo'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.cancel = null;
    target.realName = null;
    target.phone = null;
    target.identityCard = null;
    target.cardImagePositive = null;
    target.cardImageBack = null;
    target.cardImageHold = null;
    target.authInfo = null;
  }
}
