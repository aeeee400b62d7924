/*
 * An alert dialog with a message and one OK button, configured by chaining builder(context,
 * theme), setView(layout), setMsg and addOnclickListener. The message and button views are looked
 * up only when setContentView receives a nonzero layout, so setMsg has no effect before setView,
 * and the layout must contain px_alert_msg and px_alert_ok.
 */
package com.hn.library.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hn.library.R;

/**
 * 自定义 alert
 */

public class HNAlert extends Dialog implements View.OnClickListener {

    private TextView msgTv;
    private Button ok;
    private View.OnClickListener listener;

    public static HNAlert builder(Context context, int theme) {
        return new HNAlert(context, theme);
    }

    public HNAlert(Context context) {
        super(context);
    }

    public HNAlert(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HNAlert(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setContentView(int layoutResID) {
        // A layout id of 0 is skipped, leaving msgTv and ok null.
        if (layoutResID != 0) {
            super.setContentView(layoutResID);
            msgTv = (TextView) findViewById(R.id.px_alert_msg);
            ok = (Button) findViewById(R.id.px_alert_ok);
            // The dialog itself handles the OK button's clicks through onClick below.
            ok.setOnClickListener(this);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    public HNAlert setView(int resId) {
        setContentView(resId);
        return this;
    }

    public HNAlert isCanceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public HNAlert setMsg(String text) {
        if (msgTv != null) {
            msgTv.setText(text);
        }
        return this;
    }

    public HNAlert addOnclickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Dismisses first; only when a listener is set does it turn off outside-touch cancelling and
     * forward the clicked view.
     */
    @Override
    public void onClick(View v) {
        this.dismiss();
        if (listener != null) {
            setCanceledOnTouchOutside(false);
            listener.onClick(v);
        }
    }
}
