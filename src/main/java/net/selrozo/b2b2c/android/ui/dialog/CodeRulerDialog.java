/*
 * Non-cancelable invitation-code dialog whose content depends on an integer type set at
 * construction. Callers construct it, call setDate with the avatar URL, invitation code and
 * referrer name when the type shows a referrer, optionally register an OnBackistener, then show
 * it. onCreate binds the views and toggles three center panels, the divider and the cancel button
 * by type. Taps on close or cancel dismiss the dialog; confirm in type 2 first passes the
 * invitation code to the listener. Back presses and outside touches are ignored.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.util.LoadImage;

public class CodeRulerDialog extends Dialog {

    private Context context;
    private MyShopApplication application;
    /**
     * Selects the layout variant in onCreate and the confirm behaviour in onClick; it is 1, 2, 3
     * or 4, and any other value keeps the layout's default visibility.
     */
    private int type;
    private String invitationCode;
    private String avatarUrl;
    private String name;
    ImageView ivClose;
    RelativeLayout centerOne;
    TextView tvText;
    ImageView ivHead;
    TextView tvCode;
    RelativeLayout centerTwo;
    TextView tvCancel;
    View lineBottom;
    TextView tvConfirm;
    LinearLayout rlBottom;
    TextView tvOne;
    TextView tvThreeOne;
    RelativeLayout centerThree;
    TextView tvName;


    public CodeRulerDialog(MyShopApplication application, Context context, int type) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.application = application;
        this.type = type;
    }

    public CodeRulerDialog(Context context, int type) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.application = application;
        this.type = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_code_ruler);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        // Types 2 and 4 both show the referrer panel with name, code and round avatar; only type 2
        // adds the cancel button, and type 4 relabels the header text. The values read here come
        // from setDate, so it must run before the first show or the labels end with the text null.
        switch (type){
            case 1:
                centerOne.setVisibility(View.VISIBLE);
                centerTwo.setVisibility(View.GONE);
                centerThree.setVisibility(View.GONE);
                lineBottom.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                break;
            case 2:
                centerOne.setVisibility(View.GONE);
                centerTwo.setVisibility(View.VISIBLE);
                centerThree.setVisibility(View.GONE);
                lineBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvName.setText("推荐人："+name);
                tvCode.setText("邀请码："+invitationCode);
                LoadImage.loadRemoteCircleImg(context,ivHead,avatarUrl);
                break;
            case 3:
                centerOne.setVisibility(View.GONE);
                centerTwo.setVisibility(View.GONE);
                centerThree.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvConfirm.setText("我知道了");
                break;
            case 4:
                centerOne.setVisibility(View.GONE);
                centerTwo.setVisibility(View.VISIBLE);
                centerThree.setVisibility(View.GONE);
                lineBottom.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvText.setText("您的邀请人");
                tvName.setText("推荐人："+name);
                tvCode.setText("邀请码："+invitationCode);
                LoadImage.loadRemoteCircleImg(context,ivHead,avatarUrl);
                break;
        }
    }

    public void onClick(View view) {
        // Ids are compared against the same R classes the binder used to register these views.
        switch (view.getId()) {
            case com.videolibrary.R.id.iv_close:
                dismiss();
                break;
            case com.videolibrary.R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Only type 2 reports the code back; every type then dismisses.
                if ( type == 2){
                    if ( mOnBackistener != null ){
                        mOnBackistener.onBack(invitationCode);
                    }
                    dismiss();
                }else {
                    dismiss();
                }

                break;
        }
    }

    /**
     * Left empty so the back key does not close the dialog. Together with
     * setCanceledOnTouchOutside(false), this means the dialog closes through its buttons or a
     * direct dismiss() call.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Clears the ButterKnife bindings after hiding, so the view fields are null afterwards and
     * code running later must not use them.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

    private OnBackistener mOnBackistener;

    public void setOnBackListener(OnBackistener onBackistener) {
        this.mOnBackistener = onBackistener;
    }

    public interface OnBackistener {
        void onBack(String code);
    }

    /**
     * Stores the referrer's avatar URL, invitation code and name for onCreate; it does not update
     * views already shown.
     */
    public void setDate(String url, String code, String mButyName) {
        this.invitationCode = code;
        this.avatarUrl = url;
        this.name = mButyName;
    }

}
