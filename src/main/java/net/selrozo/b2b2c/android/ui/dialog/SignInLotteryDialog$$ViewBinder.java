/*
 * Wires the sign-in lottery dialog's views. bind finds the text view and both buttons in the
 * inflated layout and stores the text view on the target. It routes both button clicks to the
 * target's onClick, which tells them apart by view id. unbind clears the stored text view.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class SignInLotteryDialog$$ViewBinder<T extends SignInLotteryDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mSignInText = finder.castView(finder.findRequiredView(source, R.id.dialog_sign_in_lottery_text, "field 'mSignInText'"), R.id.dialog_sign_in_lottery_text, "field 'mSignInText'");
        ((View) finder.findRequiredView(source, R.id.dialog_sign_in_lottery_btn, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.dialog_sign_in_lottery_close, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mSignInText = null;
    }
}
