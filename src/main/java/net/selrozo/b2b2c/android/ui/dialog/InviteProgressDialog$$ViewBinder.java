/*
 * Looks up the five views that InviteProgressDialog uses, casts each to its field's type, and
 * gives the close view a debounced listener that calls the dialog's onClick. unbind nulls the five
 * fields. The dialog's response callback tests mProgressBar for null to learn that this has
 * happened.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class InviteProgressDialog$$ViewBinder<T extends InviteProgressDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dialog_invite_progress_num, "field 'mInviteNumTv'");
        // castView casts the found view to the field's declared type; a view of another type at
        // this id makes binding fail, naming the quoted field.
        target.mInviteNumTv = finder.castView(view, R.id.dialog_invite_progress_num, "field 'mInviteNumTv'");
        view = finder.findRequiredView(source, R.id.dialog_invite_progress_content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.dialog_invite_progress_content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.dialog_invite_progress_rv, "field 'mInviteRv'");
        target.mInviteRv = finder.castView(view, R.id.dialog_invite_progress_rv, "field 'mInviteRv'");
        view = finder.findRequiredView(source, R.id.dialog_invite_progress, "field 'mProgressBar'");
        // mProgressBar is the field the dialog's response callback checks for null, so setting it
        // here and clearing it in unbind is what marks the views as usable or gone.
        target.mProgressBar = finder.castView(view, R.id.dialog_invite_progress, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.dialog_invite_progress_empty, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.dialog_invite_progress_empty, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.dialog_invite_progress_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v) {
                // Debouncing drops a second tap on close that arrives before the first is handled.
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        // Only the fields are cleared; the close listener stays on its view.
        target.mInviteNumTv = null;
        target.mContent = null;
        target.mInviteRv = null;
        target.mProgressBar = null;
        target.mEmptyView = null;
    }
}
