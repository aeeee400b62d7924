/*
 * A notice dialog 300dp wide with a content text and a single confirm button, configured through
 * chained setters. newInstance builds the dialog and stores it in a static field. showDialog and
 * setCanceledOnOutside act on that stored instance, and every setter returns it, so a chain is
 * meant to start from newInstance. The confirm button runs the caller's callback and then closes
 * the dialog.
 */
package com.hn.library.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hn.library.R;
import com.hn.library.utils.HnDimenUtil;

/**
 * 提示弹窗
 */

public class CommNotifySucDialog extends Dialog {
    public Context context;

    public TextView mTvContent;
    public TextView mTvSure;

    /**
     * Holds the dialog most recently built by newInstance; each call replaces it.
     */
    private static CommNotifySucDialog dialog;

    public static CommNotifySucDialog newInstance(Context context) {
        dialog = new CommNotifySucDialog(context);
        return dialog;
    }

    public CommNotifySucDialog(Context context) {
        super(context, R.style.PXDialog);
        this.context = context;
        init();
    }

    /**
     * Returns null if newInstance has never been called.
     */
    public CommNotifySucDialog showDialog() {
        if (dialog != null) {
            dialog.show();
            return dialog;
        }
        return null;
    }

    /**
     * Runs from the constructor, so the text views exist before any setter is called; only the
     * window width is changed, and the height stays at the window default.
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.comm_notify_suc_dialog, null);
        setContentView(view);
        mTvContent = (TextView) findViewById(R.id.mTvContent);
        mTvSure = (TextView) findViewById(R.id.mTvSure);

        Window mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = HnDimenUtil.dp2px(context, 300);
        mWindow.setAttributes(layoutParams);
    }

    public CommNotifySucDialog setCanceledOnOutside(boolean b) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(b);
            return dialog;
        }
        return null;
    }

    /**
     * Returns null when the layout has no mTvContent view.
     */
    public CommNotifySucDialog setContent(String content) {
        if (mTvContent != null) {
            mTvContent.setText(content);
            return dialog;
        } else {
            return null;
        }
    }

    public CommNotifySucDialog setSureText(String text) {
        if (mTvSure != null) {
            mTvSure.setText(text);
            return dialog;
        } else {
            return null;
        }
    }

    /**
     * On click the callback runs first, if one was given, and the dialog is dismissed afterwards
     * only if it is still showing; mTvSure is used without a null check.
     */
    public CommNotifySucDialog setSureListen(final SureClickDialog sureClickDialog) {
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (sureClickDialog != null) {
                    sureClickDialog.sureClick();
                }
                if (CommNotifySucDialog.this.isShowing()) {
                    CommNotifySucDialog.this.dismiss();
                }
            }
        });
        return dialog;
    }

    public interface SureClickDialog {
        void sureClick();
    }

    public interface TwoSelDialog {
        void leftClick();

        void rightClick();
    }
}
