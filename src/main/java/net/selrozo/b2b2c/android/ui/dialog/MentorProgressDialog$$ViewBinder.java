/*
 * Binds the six views MentorProgressDialog uses: the spinner, the content block, the invite and
 * difference counts, the empty text and the list. It also gives the close view a debounced
 * listener that calls the dialog's onClick. unbind nulls those six fields, and the dialog's
 * response handler tests mProgressBar for null to notice this.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class MentorProgressDialog$$ViewBinder<T extends MentorProgressDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mentor_progress, "field 'mProgressBar'");
        // mProgressBar is the field the dialog's response handler checks for null, so setting and
        // clearing it marks whether the views can be used.
        target.mProgressBar = finder.castView(view, R.id.mentor_progress, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.mentor_progress_content, "field 'mContentBg'");
        target.mContentBg = finder.castView(view, R.id.mentor_progress_content, "field 'mContentBg'");
        view = finder.findRequiredView(source, R.id.mentor_progress_invite_num, "field 'mInviteNum'");
        target.mInviteNum = finder.castView(view, R.id.mentor_progress_invite_num, "field 'mInviteNum'");
        view = finder.findRequiredView(source, R.id.mentor_progress_diff_num, "field 'mDiffNum'");
        target.mDiffNum = finder.castView(view, R.id.mentor_progress_diff_num, "field 'mDiffNum'");
        view = finder.findRequiredView(source, R.id.mentor_progress_empty, "field 'mEmptyView'");
        // castView casts to the field's type, so the view at this id must be a TextView.
        target.mEmptyView = finder.castView(view, R.id.mentor_progress_empty, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.mentor_progress_rv, "field 'mInviteRv'");
        target.mInviteRv = finder.castView(view, R.id.mentor_progress_rv, "field 'mInviteRv'");
        view = finder.findRequiredView(source, R.id.mentor_progress_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Debouncing drops a second tap on close that arrives before the first is handled.
            @Override public void doClick(
                    android.view.View v) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        // Only the fields are cleared; the click listener stays on the close view.
        target.mProgressBar = null;
        target.mContentBg = null;
        target.mInviteNum = null;
        target.mDiffNum = null;
        target.mEmptyView = null;
        target.mInviteRv = null;
    }
}
