/*
 * Finds the three task text views of InviteDescDialog in the view source and casts each one to its
 * field's TextView type. It also attaches a listener to the close view that calls the dialog's
 * onClick. unbind clears the three view fields again.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class InviteDescDialog$$ViewBinder<T extends InviteDescDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so each of these
        // ids must exist in the layout the dialog set as its content.
        view = finder.findRequiredView(source, R.id.dialog_invite_desc_task1, "field 'mTask1Tv'");
        target.mTask1Tv = finder.castView(view, R.id.dialog_invite_desc_task1, "field 'mTask1Tv'");
        view = finder.findRequiredView(source, R.id.dialog_invite_desc_task2, "field 'mTask2Tv'");
        target.mTask2Tv = finder.castView(view, R.id.dialog_invite_desc_task2, "field 'mTask2Tv'");
        view = finder.findRequiredView(source, R.id.dialog_invite_desc_task3, "field 'mTask3Tv'");
        target.mTask3Tv = finder.castView(view, R.id.dialog_invite_desc_task3, "field 'mTask3Tv'");
        view = finder.findRequiredView(source, R.id.dialog_invite_desc_close, "method 'onClick'");
        // DebouncingOnClickListener drops a second tap that arrives before the first is handled,
        // so a quick double tap on close runs onClick and dismiss only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onClick();
            }
        });
    }

    /**
     * Only the field references are cleared; the close listener stays attached to its view.
     */
    @Override public void unbind(T target) {
        target.mTask1Tv = null;
        target.mTask2Tv = null;
        target.mTask3Tv = null;
    }
}
