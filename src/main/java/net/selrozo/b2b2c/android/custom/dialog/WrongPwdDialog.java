/*
 * Shows a full-screen, transparent-backed password error dialog whose message and two button texts
 * come from chained setters. The setters only store values; onCreate inflates the layout, binds
 * the views through the generated binder and applies what was stored, so setters must be called
 * before the dialog is first shown. One listener serves both buttons.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

/**
 * Describe：密码错误弹窗
 **/
public class WrongPwdDialog extends Dialog {

    TextView mText;
    TextView cancel;
    TextView confirm;

    private String title;
    private String cancelText,confirmText;
    private View.OnClickListener onClickListener;
    /**
     * -1 means no colour was set; as an ARGB int -1 is opaque white (0xFFFFFFFF), so white cannot
     * be applied through setCancelTextColor.
     */
    private int cancelTextColor = -1;

    public WrongPwdDialog(Context context) {
        super(context, R.style.CommonDialog);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wrong_pwd);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        //设置相关尺寸让它平铺整个屏幕
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A fully transparent colour replaces the theme's dialog background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置动画
        window.setWindowAnimations(android.R.style.Animation_Dialog);
        // Null or empty values keep the text defined in the layout.
        if (!TextUtils.isEmpty(title)) {
            mText.setText(title);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        if(!TextUtils.isEmpty(confirmText)){
            confirm.setText(confirmText);
        }
        if (cancelTextColor != -1) {
            cancel.setTextColor(cancelTextColor);

        }
        // Both buttons share one listener, so it must tell them apart by view id; a null listener
        // leaves both without click handling.
        cancel.setOnClickListener(onClickListener);
        confirm.setOnClickListener(onClickListener);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     * @return
     */
    public WrongPwdDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    // 以下是设置各个button标题的方法
    public WrongPwdDialog setCancelText(String cancel) {
        this.cancelText = cancel;
        return this;
    }

    public WrongPwdDialog setConfirmText(String confirm) {
        this.confirmText = confirm;
        return this;
    }



    public WrongPwdDialog setCancelTextColor(int color) {
        this.cancelTextColor = color;
        return this;
    }


   // 以下设置各个button点击事件的方法
    public WrongPwdDialog setOnForgetPwdListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

}
