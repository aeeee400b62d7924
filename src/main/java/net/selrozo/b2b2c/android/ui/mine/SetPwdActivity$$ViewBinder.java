/*
 * Binds the set-password layout: the password field, plus the clear icon and the commit button,
 * whose clicks both pass through a debouncing listener to SetPwdActivity.onClick. unbind runs the
 * base unbind and then nulls the three fields.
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

public class SetPwdActivity$$ViewBinder<T extends SetPwdActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // The password field gets no click listener; the activity attaches a text watcher to it
        // after binding.
        target.mPwdEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.set_pwd_et, "field 'mPwdEt'"), R.id.set_pwd_et, "field 'mPwdEt'");
        // The description names the field and method and shows up in the failure raised when the
        // id is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.set_pwd_delete, "field 'mPwdDelete' and method 'onClick'");
        target.mPwdDelete = (ImageView) finder.castView(view, R.id.set_pwd_delete, "field 'mPwdDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.set_pwd_commit, "field 'mCommitBt' and method 'onClick'");
        target.mCommitBt = (TextView) finder.castView(view, R.id.set_pwd_commit, "field 'mCommitBt'");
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
        target.mPwdEt = null;
        target.mPwdDelete = null;
        target.mCommitBt = null;
    }
}
