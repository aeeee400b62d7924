/*
 * Shows the member's distribution share QR code and lets them share it. onCreate requests the QR
 * image URL with the member token, keeps it in qrcodeUrl and loads it into the image view. The
 * share button opens a share dialog with that URL as the image, but only after the URL has
 * arrived. The share listener reports a share, a favourite save or a failure with short toasts.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 二维码分享
 */
public class PromotionQRCodeActivity extends BaseActivity {

    ImageView QRCode;

    String qrcodeUrl;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_promotion_qrcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("二维码分享");
        // QRCode is looked up by hand because this activity's view binder only binds the share
        // click.
        QRCode = (ImageView) findViewById(R.id.QRCode);
        geneCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void geneCode() {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", application.getToken());
        final String url = "https://api.mall.example/api/getDistributionShareQr";
        OkHttpUtil.postAsyn(context, url, new BeanCallback<String>() {
            @Override
            public void response(String result) {
                LogHelper.d("share", result);
                // The URL is read from the "shareQRUrl" key of the response and kept for sharing.
                qrcodeUrl = JsonUtil.toString(result, "shareQRUrl");
                LoadImage.loadRemoteImg(context, QRCode, qrcodeUrl);
            }
        }, maps);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_qrcode:
                // Until the response arrives qrcodeUrl is null, so a tap on share does nothing.
                if (qrcodeUrl != null) {
                    UMImage image = new UMImage(context, qrcodeUrl);
                    // The share text puts the member's name in brackets at the start.
                    String text = "我是["+application.getMemberName()+"]，我已成为示例商城会员，快来参与分享二维码,和我一起成为分销商";

                    ShareDialog shareDialog = new ShareDialog(context,
                            context.getResources().getString(com.lihang.R.string.app_name),
                            text,
                            "https://www.shop.example/",
                            image,
                            umShareListener);
                    shareDialog.setShareImage(true);
                    shareDialog.show();
                }
                break;
        }
    }

    // 分享
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Saving to WeChat favourites gets a "saved" message instead of "shared".
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                TToast.showShort(context, platform + " 收藏成功啦");
            } else {
                TToast.showShort(context, platform + " 分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            TToast.showShort(context, platform + " 分享失败啦");
            // The failure is toasted even when no throwable is given; only the log line needs it.
            if (t != null) {
                LogHelper.d("throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
