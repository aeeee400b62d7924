/*
 * A fixed-size dialog with a title, a content text and a confirm button that dismisses it.
 * newInstance builds the dialog and stores it in a static field. showDialog and the setters return
 * that stored instance so calls can be chained. setCanceledOnOutside returns null, and does
 * nothing, while the static field is unset.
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

public class CommExplainDialog extends Dialog {
    private TwoSelDialog mTwoSelDialog;
    private OneSelDialog mOneSelDialog;
    /**
     * Holds the most recent newInstance result for all instances. showDialog shows this stored
     * dialog, not the receiver.
     */
    private static CommExplainDialog dialog;
    public Context context;
    public TextView mTvContent;
    public TextView mTvTitle;
    public TextView mTvSure;
    public static final int ONE_STATE = 1;
    public static final int TWO_STATE = 2;

    private int state = ONE_STATE;//默认为1

    public CommExplainDialog(Context context) {
        super(context, R.style.PXDialog);
        this.context = context;
        this.state = TWO_STATE;
        init();
    }

    public static CommExplainDialog newInstance(Context context) {
        dialog = new CommExplainDialog(context);
        // This call must come after the static field is assigned, because setCanceledOnOutside
        // skips its work when the field is null.
        dialog.setCanceledOnOutside(true);
        return dialog;
    }

    public CommExplainDialog showDialog() {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }

    private void init() {
        // 设置自定义对话框界面
        setContentView(LayoutInflater.from(context).inflate(R.layout.comm_explain_dialog, null));
        // The views are looked up after setContentView. setTitle and setContent return null
        // instead of the dialog if a lookup found nothing.
        mTvContent = findViewById(R.id.mTvContent);
        mTvTitle = findViewById(R.id.mTvTitle);
        mTvSure = findViewById(R.id.mTvSure);
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommExplainDialog.this.dismiss();
            }
        });
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // The width and height are given in dp and converted to pixels for this context, so the
        // dialog keeps the same physical size across screen densities.
        lp.width = HnDimenUtil.dp2px(context, 307);
        lp.height = HnDimenUtil.dp2px(context, 226);
        mWindow.setAttributes(lp);

    }

    /**
     * 设置点击外部是否消失
     *
     * @param isOutside
     * @return
     */
    public CommExplainDialog setCanceledOnOutside(boolean isOutside) {
        if (dialog != null) {
            setCanceledOnTouchOutside(isOutside);
            return dialog;
        } else {
            return null;
        }
    }

    /**
     * The method returns the static instance rather than this, so chaining stays on the
     * newInstance dialog.
     */
    public CommExplainDialog setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
            return dialog;
        } else {
            return null;
        }
    }

    public CommExplainDialog setContent(String content) {
        if (mTvContent != null) {
            mTvContent.setText(content);
            return dialog;
        } else {
            return null;
        }
    }


    public interface OneSelDialog {
        void sureClick();
    }

    public interface TwoSelDialog {
        void leftClick();

        void rightClick();
    }


}
