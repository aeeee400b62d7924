/*
 * A bottom-anchored dialog that lets the user pick one of two gift-sending modes and posts the
 * choice for an order. The two option rows work like a pair of radio buttons, using the selected
 * state of their check images. confirm reads that state and sends giverType, ordersId and the user
 * token; on success it hands the returned giverId to the listener and closes. setOrdersId and the
 * listener should be set before confirm is tapped. dismiss unbinds the views, and onStart binds
 * them again when the dialog is shown anew.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class SendTypeDialog extends Dialog {

    ImageView mSingleCheckBtn;
    ImageView mMultiCheckBtn;
    TextView mSendBtn;
    View viewLine;
    RelativeLayout dialogSendTypeMultiBg;
    RelativeLayout dialogSendTypeSingleBg;

    private CustomProgressDialog mProgressDialog;
    private OnGiverIdGetListener onGiverIdGetListener;
    private int ordersId;
    /**
     * true shows both options with single preselected; false hides the single row so that only
     * multi can be picked.
     */
    private boolean isSingle = true;

    public SendTypeDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    public SendTypeDialog(Context context, boolean isSingle) {
        super(context, R.style.CommonDialog);
        this.isSingle = isSingle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_type);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
        // Single starts out selected; init may then flip this when single mode is off.
        mSingleCheckBtn.setSelected(true);
        mProgressDialog = CustomProgressDialog.createDialog(getContext());
        init();
    }

    private void init() {
        // When single mode is off, the single row and its divider are hidden and multi is
        // selected, so confirm still has a choice to send.
        if (!isSingle) {
            dialogSendTypeSingleBg.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            mMultiCheckBtn.setSelected(true);
            mSingleCheckBtn.setSelected(false);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_send_type_single_bg:
                // The views are null after dismiss has unbound them, so this check keeps a late
                // click from touching cleared fields.
                if (mMultiCheckBtn != null && mSingleCheckBtn != null) {
                    mSingleCheckBtn.setSelected(true);
                    mMultiCheckBtn.setSelected(false);
                }
                break;
            case R.id.dialog_send_type_multi_bg:
                if (mMultiCheckBtn != null && mSingleCheckBtn != null) {
                    mMultiCheckBtn.setSelected(true);
                    mSingleCheckBtn.setSelected(false);
                }
                break;
            case R.id.dialog_send_type_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        if (mSingleCheckBtn != null && mMultiCheckBtn != null) {
            // The row handlers always select one option, so this toast only covers the case where
            // neither is selected.
            if (!mSingleCheckBtn.isSelected() && !mMultiCheckBtn.isSelected()) {
                TToast.showShort(getContext(), "请选择一种送礼方式");
                return;
            }
            // Disabling the button keeps a second tap from posting again while the request runs;
            // it is enabled again on success or on the next onStart.
            mSendBtn.setEnabled(false);
            setGiftType();
        }
    }

    private void setGiftType() {
        mProgressDialog.show();
        MyShopApplication mApp = MyShopApplication.getInstance();
        // Multi maps to "2" and anything else to "1"; for example, after the multi row is tapped,
        // giverType is "2".
        String giverType = mMultiCheckBtn.isSelected() ? "2" : "1";
        HashMap<String, String> params = new HashMap<>();
        params.put("giverType", giverType);
        // ordersId stays at its default of 0, sent as "0", if setOrdersId was never called.
        params.put("ordersId", ordersId + "");
        params.put("token", mApp.getToken());
        OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/member/giver/setting",
                new BeanCallback<String>() {
                    @Override
                    public void response(String json) {
                        // A null button means dismiss has already unbound the views, so the reply
                        // is ignored.
                        if (mSendBtn == null) {
                            return;
                        }
                        mProgressDialog.dismiss();
                        mSendBtn.setEnabled(true);
                        // giverId is read from the reply JSON under the key giverId and passed on
                        // as a string.
                        String giverId = JsonUtil.toString(json, "giverId");
                        if (onGiverIdGetListener != null) {
                            onGiverIdGetListener.onGiverIdGet(giverId);
                        }
                        // The listener runs before dismiss, while the views are still bound.
                        dismiss();
                    }

                    @Override
                    public void fail(String msg) {
                        super.fail(msg);
                        // On failure the dialog closes with the confirm button still disabled;
                        // onStart re-enables it if the dialog is shown again.
                        mProgressDialog.dismiss();
                        dismiss();
                    }
                }, params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // dismiss() unbinds the views, so a dialog shown again binds them again here and lets
        // the confirm button be used once more.
        if (mSendBtn == null) {
            ButterKnife.bind(this);
            mSendBtn.setEnabled(true);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

    public void setOrdersId(int ordersId) {
        this.ordersId = ordersId;
    }

    public void setOnGiverIdGetListener(OnGiverIdGetListener onGiverIdGetListener) {
        this.onGiverIdGetListener = onGiverIdGetListener;
    }

    public interface OnGiverIdGetListener {
        void onGiverIdGet(String id);
    }
}
