/*
 * Connects InvoiceActivityBak's view fields to the views in its layout and sends clicks on the
 * save and close views to the activity's onClick. bind looks up each view by id through the
 * Finder, casts it into the matching target field and attaches click listeners. unbind clears the
 * same fields after the base class has cleared its own.
 */
package net.selrozo.b2b2c.android.ui.buy;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class InvoiceActivityBak$$ViewBinder<T extends InvoiceActivityBak> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base bind runs first, so fields declared in BaseActivity are set before this subclass's
    // fields.
    super.bind(finder, target, source);

    View view;
    // The quoted description names the field in the failure that is raised when the layout lacks
    // this id, so a missing view fails here instead of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.invoice_type_bg, "field 'mTypeGroup'");
    target.mTypeGroup = finder.castView(view, R.id.invoice_type_bg, "field 'mTypeGroup'");
    view = (View) finder.findRequiredView(source, R.id.invoice_type_normal, "field 'mTypeNormal'");
    target.mTypeNormal = finder.castView(view, R.id.invoice_type_normal, "field 'mTypeNormal'");
    view = (View) finder.findRequiredView(source, R.id.invoice_type_electronic, "field 'mTypeElectronic'");
    target.mTypeElectronic = finder.castView(view, R.id.invoice_type_electronic, "field 'mTypeElectronic'");
    view = (View) finder.findRequiredView(source, R.id.invoice_type_VAT, "field 'mTypeVAT'");
    target.mTypeVAT = finder.castView(view, R.id.invoice_type_VAT, "field 'mTypeVAT'");
    view = (View) finder.findRequiredView(source, R.id.invoice_save, "field 'mSaveBtn' and method 'onClick'");
    target.mSaveBtn = finder.castView(view, R.id.invoice_save, "field 'mSaveBtn'");
    // The debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap on save calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.invoice_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.invoice_vp, "field 'mVp'");
    // The close view is not kept in a field; only its click is wired, so unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.invoice_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling these fields drops the references to the destroyed view tree. The activity's network
    // callback checks mSaveBtn for null after this point.
    target.mTypeGroup = null;
    target.mTypeNormal = null;
    target.mTypeElectronic = null;
    target.mTypeVAT = null;
    target.mSaveBtn = null;
    target.mVp = null;
  }
}
