/*
 * Binds the activity's views to its fields and sends taps on the bank row and the confirm button
 * to the activity's onClick; unbind clears the same fields, so bind must run before the activity
 * reads them.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class BindAccountActivity$$ViewBinder<T extends BindAccountActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the fields it shares with the activity are bound before
        // these ones.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an exception naming this field and method if the layout
        // lacks the id, so a renamed view id shows up at bind time.
        view = finder.findRequiredView(source, R.id.bind_account_bank, "field 'mBankNameBg' and method 'onClick'");
        target.mBankNameBg = (LinearLayout) finder.castView(view, R.id.bind_account_bank, "field 'mBankNameBg'");
        // ButterKnife's debouncing listener drops a second tap in the same frame, so a double tap
        // calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBankName = (TextView) finder.castView(finder.findRequiredView(source, R.id.bind_account_bank_name, "field 'mBankName'"), R.id.bind_account_bank_name, "field 'mBankName'");
        target.mNameEt = (EditText) finder.castView(finder.findRequiredView(source, R.id.bind_account_name_et, "field 'mNameEt'"), R.id.bind_account_name_et, "field 'mNameEt'");
        target.mAccountEt = (EditText) finder.castView(finder.findRequiredView(source, R.id.bind_account_account_et, "field 'mAccountEt'"), R.id.bind_account_account_et, "field 'mAccountEt'");
        view = finder.findRequiredView(source, R.id.bind_account_confirm, "field 'mConfirmButton' and method 'onClick'");
        target.mConfirmButton = (TextView) finder.castView(view, R.id.bind_account_confirm, "field 'mConfirmButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields after super.unbind keeps the activity from holding views past the
        // binding.
        target.mBankNameBg = null;
        target.mBankName = null;
        target.mNameEt = null;
        target.mAccountEt = null;
        target.mConfirmButton = null;
    }
}
