/*
 * Binds the poster background, the member name text and the QR code image of InviteShareDialog
 * from the view passed to ButterKnife.bind, and clears them again in unbind. It sets no click
 * listeners.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class InviteShareDialog$$ViewBinder<T extends InviteShareDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.invite_share_bg, "field 'mPosterBg'");
        // mPosterBg is the view the dialog later draws into the poster bitmap.
        target.mPosterBg = finder.castView(view, R.id.invite_share_bg, "field 'mPosterBg'");
        view = finder.findRequiredView(source, R.id.invite_share_name, "field 'mShareName'");
        target.mShareName = finder.castView(view, R.id.invite_share_name, "field 'mShareName'");
        view = finder.findRequiredView(source, R.id.invite_share_code, "field 'mQRCode'");
        target.mQRCode = finder.castView(view, R.id.invite_share_code, "field 'mQRCode'");
    }

    @Override public void unbind(T target) {
        // Nulls the fields so the fragment stops referencing the views after it is dismissed.
        target.mPosterBg = null;
        target.mShareName = null;
        target.mQRCode = null;
    }
}
