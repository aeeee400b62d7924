/*
 * Full-width dialog that shows a referrer's avatar, name and invitation code and, on confirm, asks
 * the server to bind the current user to that code. The caller supplies the values through setData
 * and the close/cancel listener through setOnClickListener before the dialog is shown, because
 * onCreate reads them once, right after binding. Dismissing unbinds the views, so a callback that
 * arrives afterward finds null fields.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

public class BindDistributorCommitDialog extends Dialog {

    ImageView mHeadImg;
    TextView mTvName;
    TextView mTvCode;
    ImageView mCloseBtn;
    TextView mCancelBtn;
    private String url;
    private String name;
    private String code;
    private View.OnClickListener onClickListener;
    private CustomProgressDialog progressDialog;


    public BindDistributorCommitDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    /**
     * The progress dialog is optional; every use below checks it for null.
     */
    public BindDistributorCommitDialog(Context context, CustomProgressDialog progressDialog) {
        super(context, R.style.CommonDialog);
        this.progressDialog = progressDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_distributor_commit);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);

        // url, code and name come from setData; if it was never called they are null, and string
        // concatenation turns each label into its prefix followed by "null".
        LoadImage.loadRemoteCircleImg(getContext(), mHeadImg, url);
        mTvCode.setText("邀请码：" + code);
        mTvName.setText("推荐人：" + name);
        // Close and cancel share the caller's listener; this dialog does not dismiss itself for
        // them, so closing is left to that listener.
        mCancelBtn.setOnClickListener(onClickListener);
        mCloseBtn.setOnClickListener(onClickListener);

    }

    public void onClick() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        HttpUtils.getInstance().bindDistributor(code, new HttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(String data) {
                // A null view means dismiss already ran and unbound the dialog, so the success
                // path stops here.
                if (mCancelBtn == null) {
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // On success the dialog closes itself; on error it stays open so confirm can be
                // pressed again.
                BindDistributorCommitDialog.this.dismiss();
            }

            @Override
            public void onError(String msg) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    public void setData(String url, String name, String code) {
        this.url = url;
        this.name = name;
        this.code = code;
    }

    /**
     * Empty override, so the back key does not close this dialog.
     */
    @Override
    public void onBackPressed() {
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding after super.dismiss nulls the view fields, which the success callback checks.
        ButterKnife.unbind(this);
    }
}
