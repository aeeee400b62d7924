/*
 * Wires HighPartnerActivity to its layout. After the base binder runs, it looks up the tab strip
 * and the pager by id and stores them in the activity's fields. Clicks on the back view are routed
 * to the activity's onClick through a debouncing listener, and unbind resets the two fields.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class HighPartnerActivity$$ViewBinder<T extends HighPartnerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Delegates to the base binder first, so its bindings are set before this class's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.high_partner_tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.high_partner_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.high_partner_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.high_partner_vp, "field 'mVp'");
    // findRequiredView fails binding if the id is missing, and the debouncing wrapper ignores
    // repeat clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.repo_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only field bindings are reset here; the click binding has no field to clear.
    super.unbind(target);

    target.mTab = null;
    target.mVp = null;
  }
}
