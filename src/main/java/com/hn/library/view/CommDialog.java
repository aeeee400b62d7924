/*
 * Builds an Android Dialog from the hn_comm_dialog layout and gives it fluent setters that return
 * the same instance, so a caller chains newInstance, setTitle, setContent, one setClickListen form
 * and show. The one-listener form hides the left button and routes the right one to sureClick; the
 * two-listener form shows both buttons. Each button dismisses the dialog before it calls its
 * listener.
 */
package com.hn.library.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.hn.library.R;

/** Confirm dialog with a title and a text: one button (sure) or two (left, right). */
public class CommDialog {
    public interface OneSelDialog {
        void sureClick();
    }

    public interface TwoSelDialog {
        void leftClick();

        void rightClick();
    }

    private final Dialog mDialog;
    private final TextView mTitle;
    private final TextView mContent;
    private final TextView mLeft;
    private final TextView mRight;

    /**
     * Views are looked up once here, so the layout must contain all four ids or the matching
     * fields hold null.
     */
    private CommDialog(Activity activity) {
        mDialog = new Dialog(activity, R.style.PXDialog);
        mDialog.setContentView(R.layout.hn_comm_dialog);
        mTitle = (TextView) mDialog.findViewById(R.id.hn_dialog_title);
        mContent = (TextView) mDialog.findViewById(R.id.hn_dialog_content);
        mLeft = (TextView) mDialog.findViewById(R.id.hn_dialog_left);
        mRight = (TextView) mDialog.findViewById(R.id.hn_dialog_right);
    }

    public static CommDialog newInstance(Activity activity) {
        return new CommDialog(activity);
    }

    public CommDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public CommDialog setContent(String content) {
        mContent.setText(content);
        return this;
    }

    public CommDialog setClickListen(final OneSelDialog listener) {
        // GONE rather than INVISIBLE, so the right button alone takes the button row's space.
        mLeft.setVisibility(View.GONE);
        mRight.setOnClickListener(v -> {
            mDialog.dismiss();
            listener.sureClick();
        });
        return this;
    }

    public CommDialog setClickListen(final TwoSelDialog listener) {
        // The visibility is set back to VISIBLE, so this form undoes an earlier one-button call on
        // the same instance.
        mLeft.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(v -> {
            mDialog.dismiss();
            listener.leftClick();
        });
        mRight.setOnClickListener(v -> {
            mDialog.dismiss();
            listener.rightClick();
        });
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
