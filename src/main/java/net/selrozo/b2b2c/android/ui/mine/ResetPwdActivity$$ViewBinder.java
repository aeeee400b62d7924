/*
 * Wires the reset-password layout into ResetPwdActivity. bind runs the base binder first, then
 * finds each required view by id, casts it into the matching activity field and, for the four
 * clickable views, sends clicks to the activity's single onClick. unbind clears the same six
 * fields after the base unbind, so the activity no longer holds the views.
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

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with this description string if the layout lacks the id, so every
        // id bound here must exist in the layout the activity sets in setView.
        view = (View) finder.findRequiredView(source, R.id.reset_pwd_get_code, "field 'mCodeText' and method 'onClick'");
        target.mCodeText = (TextView) finder.castView(view, R.id.reset_pwd_get_code, "field 'mCodeText'");
        // The debouncing listener drops a click that follows another before the first is handled,
        // so quick repeated taps reach onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The two text fields get no listener here; the activity attaches its own text watchers
        // after binding.
        target.mPhoneEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.reset_pwd_phone_et, "field 'mPhoneEt'"), R.id.reset_pwd_phone_et, "field 'mPhoneEt'");
        target.mCodeEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.reset_pwd_code_et, "field 'mCodeEt'"), R.id.reset_pwd_code_et, "field 'mCodeEt'");
        view = (View) finder.findRequiredView(source, R.id.reset_pwd_phone_delete, "field 'mPhoneDelete' and method 'onClick'");
        target.mPhoneDelete = (ImageView) finder.castView(view, R.id.reset_pwd_phone_delete, "field 'mPhoneDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.reset_pwd_code_delete, "field 'mCodeDelete' and method 'onClick'");
        target.mCodeDelete = (ImageView) finder.castView(view, R.id.reset_pwd_code_delete, "field 'mCodeDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.reset_pwd_next, "field 'mNextBt' and method 'onClick'");
        target.mNextBt = (TextView) finder.castView(view, R.id.reset_pwd_next, "field 'mNextBt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Once these fields are null, any activity code that runs later, such as a network
        // callback, sees null views; getCode's reply checks mCodeText for this reason.
        target.mCodeText = null;
        target.mPhoneEt = null;
        target.mCodeEt = null;
        target.mPhoneDelete = null;
        target.mCodeDelete = null;
        target.mNextBt = null;
    }
}
