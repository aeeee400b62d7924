/*
 * Full-screen dialog for editing and saving a WeChat id. The edit text starts with the value
 * passed in, and the delete icon is visible only while the text is non-empty. Save sends the text
 * through HttpUtils, and on success it refreshes the partner info on the hosting NewMyRepoActivity
 * and closes. The static showDialog helper works on its own: it reuses or builds an AlertDialog
 * sized from the screen metrics around a given view.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.newPromotion.NewMyRepoActivity;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class WXNameDialog extends Dialog {
    /**
     * The save callback uses this to show a toast and to reach the host. The cast there succeeds
     * only if the host is a NewMyRepoActivity.
     */
    public Context context;
    private String wx;
    EditText mEditText;
    ImageView mIvDelete;

    public WXNameDialog(Context context, String wx) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.wx = wx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_wx_name_dialog);
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        init();
    }

    private void init() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Common.isEmpty(s))
                    mIvDelete.setVisibility(View.GONE);
                else
                    mIvDelete.setVisibility(View.VISIBLE);
            }
        });

        // The watcher is already attached, so the initial setText makes a prefilled id show the
        // delete icon at once. The cursor is then moved to the end of the text.
        if (!TextUtils.isEmpty(wx)) {
            mEditText.setText(wx);
            mEditText.setSelection(wx.length());
        }
    }

    private void getSaveWX() {
        // The text is read when save is pressed. Only a success callback is handled here.
        HttpUtils.getInstance().getSaveWX(mEditText.getText().toString(), new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                TToast.showShort(context, "保存成功!");
                ((NewMyRepoActivity) context).getPartnerInfo();
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.iv_delete:
                // Clearing the text triggers the watcher, which hides the delete icon again.
                mEditText.setText("");
                break;
            case R.id.tv_save:
                // An empty field shows a prompt toast instead of sending a request.
                if (TextUtils.isEmpty(mEditText.getText().toString()))
                    TToast.showShort(context, "请输入微信号");
                else
                    getSaveWX();
                break;
        }
    }

    /**
     * A non-null dialog is simply shown again, and the other arguments are ignored. Otherwise a
     * new dialog is built and returned, so callers keep the result in order to reuse it.
     */
    public static AlertDialog showDialog(Context context, AlertDialog dialog, View view, Boolean canceledOnTouchOutside, Boolean cancelable) {
        if (dialog != null) {
            dialog.show();
            return dialog;
        }
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        int[] displayMetrics = DensityUtil.getDisplayMetrics(context);
        int width = displayMetrics[0];
        // h is the screen height divided by its width. The dialog is 100 px narrower than the
        // screen and keeps that ratio: a 1080x1920 screen gives a width of 980 and a height of
        // (int)(980*1.777...) = 1742.
        double h = Double.valueOf(displayMetrics[1]) / Double.valueOf(width);
        dialog.getWindow().setLayout(width - 100, (int) ((width - 100) * h));
        dialog.getWindow().setContentView(view);
        return dialog;
    }

}
