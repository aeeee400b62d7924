/*
 * Connects the birthday welfare popup's close and confirm images to its fields, with both clicks
 * going to onViewClicked through debounced listeners. unbind clears the two fields but leaves the
 * listeners on the views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class BirthdayWelfarePopup$$ViewBinder<T extends BirthdayWelfarePopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout has no such id, so both
        // ids must exist in popup_birthday_welfare.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        // The debouncing listener drops clicks in quick succession, so one tap cannot dismiss the
        // popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.iv_confirm, "field 'mIvConfirm' and method 'onViewClicked'");
        target.mIvConfirm = (ImageView) finder.castView(view, com.daltano.android.b2b2c.R.id.iv_confirm, "field 'mIvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvClose = null;
        target.mIvConfirm = null;
    }
}
