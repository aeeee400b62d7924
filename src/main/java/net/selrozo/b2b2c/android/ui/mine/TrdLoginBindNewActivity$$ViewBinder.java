/*
 * Connects the bind-phone screen's layout to TrdLoginBindNewActivity. bind looks up each required
 * view by id, casts it into the matching activity field, and sends every tappable view to the
 * single onViewClicked handler, which then switches on the view id. unbind clears those same
 * fields, so the activity no longer holds the views once it is unbound.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class TrdLoginBindNewActivity$$ViewBinder<T extends TrdLoginBindNewActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the views that BaseActivity$$ViewBinder handles are bound
        // before this screen's own.
        super.bind(finder, target, source);
        // findRequiredView fails with a message naming the field when the layout lacks the id. A
        // renamed layout id therefore breaks binding at once instead of leaving a null field
        // behind.
        target.etPhoneNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etPhoneNumber, "field 'etPhoneNumber'"), R.id.etPhoneNumber, "field 'etPhoneNumber'");
        target.etCodePhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etCodePhone, "field 'etCodePhone'"), R.id.etCodePhone, "field 'etCodePhone'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.ivCodePhone, "field 'ivCodePhone' and method 'onViewClicked'");
        target.ivCodePhone = (TextView) finder.castView(view, R.id.ivCodePhone, "field 'ivCodePhone'");
        // The debouncing listener ignores further taps until the main thread re-enables it after
        // the previous one, so a fast double tap on get-code does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'onViewClicked'");
        target.btnBind = (TextView) finder.castView(view, R.id.btnBind, "field 'btnBind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bind_phone_delete, "field 'mPhoneDelete' and method 'onViewClicked'");
        target.mPhoneDelete = (ImageView) finder.castView(view, R.id.bind_phone_delete, "field 'mPhoneDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bind_code_delete, "field 'mCodeDelete' and method 'onViewClicked'");
        target.mCodeDelete = (ImageView) finder.castView(view, R.id.bind_code_delete, "field 'mCodeDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back arrow only needs a click handler, so it gets no field and unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.bind_phone_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled here. The activity's network callbacks check ivCodePhone for
        // null, and that null is what this leaves behind after unbinding.
        super.unbind(target);
        target.etPhoneNumber = null;
        target.etCodePhone = null;
        target.ivCodePhone = null;
        target.btnBind = null;
        target.mPhoneDelete = null;
        target.mCodeDelete = null;
    }
}
