/*
 * Gift-sharing dialog that shows the goods, the giver's avatar, the gift count, and either the
 * giver's message or an input for editing it. Tapping send leads to a giver id, either one already
 * held or one reported back by a SendTypeDialog. share then builds a mini-program path and a web
 * URL from that id, the order id and the member's data. In edit mode a non-empty message is posted
 * to the server first. setActivity must be called before the share step, because share passes
 * mActivity as is to the share helper.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import net.selrozo.b2b2c.android.bean.SendGiftInfoBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.ShareMiniProgramUtils;

public class SendGiftDialog extends Dialog {
    TextView mGiverName;
    ImageView mGiverImage;
    TextView mGoodsName;
    FrameLayout mGoodsImageBg;
    ImageView mGoodsImage;
    TextView mMsg;
    EditText etInput;
    private SendGiftInfoBean info;

    private CustomProgressDialog mProgressDialog;
    private Activity mActivity;
    private SendTypeDialog mTypeDialog;
    /**
     * wapPath and path end with giverId= so that share can append the id and further query
     * parameters directly.
     */
    private String wapPath = "https://api.shop.example/wap/tmpl/acceptGift.html?giverId=";
    private String path = "pages/gift/receiveGiftPre?giverId=";
    private String giverId;
    private MyShopApplication application;
    /**
     * Chooses between editing the message (input shown) and displaying the stored one (text
     * shown); it is set only by the three-argument constructor.
     */
    private boolean isEdit = false;

    public SendGiftDialog(SendGiftInfoBean info, Context context ) {
        super(context, R.style.CommonDialog);
        this.info = info;
    }

    public SendGiftDialog(SendGiftInfoBean info, boolean isEdit, Context context ) {
        super(context, R.style.CommonDialog);
        this.info = info;
        this.isEdit = isEdit;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_gift);

        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(-1, -2);
        ButterKnife.bind(this);

        if (isEdit) {
            etInput.setVisibility(View.VISIBLE);
            mMsg.setVisibility(View.GONE);
        } else {
            mMsg.setText(info.giverMessage);
            etInput.setVisibility(View.GONE);
            mMsg.setVisibility(View.VISIBLE);
        }

        mGoodsName.setText(info.goodsName);
        // The count is spliced between fixed text, so a giverNumber of 3 shows 3 in the label.
        mGiverName.setText("送出" + info.giverNumber + "份礼物");
        LoadImage.loadRemoteImg(getContext(), mGoodsImage, info.goodsImage);
        // A count above one selects the multi-gift background: 1 gives send_gift_single, and 2 or
        // more gives send_gift_multi.
        mGoodsImageBg.setBackgroundResource(info.giverNumber > 1 ? R.drawable.send_gift_multi : R.drawable.send_gift_single);
        Glide.with(getContext()).load(info.memberAvatar).into(mGiverImage);
        mProgressDialog = CustomProgressDialog.createDialog(getContext());

        if (isEdit) {
            mTypeDialog = new SendTypeDialog(getContext(), false);
        } else {
            mTypeDialog = new SendTypeDialog(getContext());
        }

        // When the type dialog reports a giver id, it is kept in giverId, so a later send tap in
        // view mode shares directly instead of reopening the type dialog.
        mTypeDialog.setOnGiverIdGetListener(new SendTypeDialog.OnGiverIdGetListener() {
            @Override
            public void onGiverIdGet(String id) {
                giverId = id;
                share();
            }
        });

        mTypeDialog.setOrdersId(info.ordersId);

        // commitMsg, setGiftType and share read the token and member data from application, so
        // they work only after onCreate has set it.
        application = MyShopApplication.getInstance();

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_gift_close:
                // 关闭
                dismiss();
                break;
            case R.id.send_gift_btn:
                // In edit mode the type dialog is shown on every send tap, whether or not a
                // message was entered. Empty or whitespace-only input skips the upload and leaves
                // info.giverMessage unchanged.
                if (isEdit) {
                    if (!TextUtils.isEmpty(etInput.getText().toString().trim())) {
                        // Storing the message on info lets share use it as the share text even
                        // before the upload finishes.
                        info.giverMessage = etInput.getText().toString().trim();
                        commitMsg();
                    }
                    mTypeDialog.show();

                } else {
                    if (!TextUtils.isEmpty(giverId)) {
                        share();
                    } else {
                        mTypeDialog.show();
                    }
                }
                break;
        }
    }


    /**
     * Posts the trimmed input with the order id and token, and dismisses this dialog when the
     * response arrives.
     */
    private void commitMsg() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("giverMessage", etInput.getText().toString().trim());
        maps.put("ordersId", info.ordersId + "");
        maps.put("token", application.getToken());

        OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/member/edit/giver/message", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                SendGiftDialog.this.dismiss();
            }
        }, maps);
    }

    /**
     * Shows the progress dialog and posts giverType 1 with the order id and token. The response
     * handler hides the progress dialog, reads giverId from the response JSON and shares with it.
     */
    private void setGiftType() {
        mProgressDialog.show();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("giverType", "1");
        maps.put("ordersId", info.ordersId + "");
        maps.put("token", application.getToken());

        OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/member/giver/setting", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                mProgressDialog.dismiss();
                giverId = JsonUtil.toString(data, "giverId");
                share();
            }
        }, maps);
    }

    private void share() {
        // For example, giverId g7, ordersId 42 and member id m9 give
        // pages/gift/receiveGiftPre?giverId=g7&ordersId=42&vipCode=m9.
        String sharePath = path + giverId + "&ordersId=" + info.ordersId + "&vipCode=" + application.getMemberID();
        // partnerBol is the text true only when getIsDistributor returns 1, and false otherwise.
        String shareUrl = wapPath + giverId + "&ordersId=" + info.ordersId
                + "&partnerBol=" + (application.getIsDistributor() == 1) + "&memberId=" + application.getMemberID();
        ShareMiniProgramUtils.shareMiniProgram(mActivity, shareUrl, sharePath,
                R.drawable.share_gift_icon, "您的好友" + info.memberName + "，送了您一个礼物，请签收吧！",
                info.giverMessage, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    // Only a completed share closes the gift dialog; start, error and cancel leave
                    // it open so the user can try again.
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                });
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Unbinds after closing, so the view fields are null from then on.
     */
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

}
