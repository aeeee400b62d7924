/*
 * Shows a red-packet sharing page whose button opens a share dialog for a link built from the
 * current member. onCreate sets the header and builds the dialog once, with the URL, texts, image
 * and the listener below. onClick shows the dialog only to logged-in users, and a successful share
 * shows a short toast.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;

import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;

public class ShareRedPackageActivity extends BaseActivity {

    private ShareDialog mShareDialog;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_share_red);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("示例商城");

        // The member id fills both query parameters, and partnerBol becomes the string true or
        // false depending on whether getIsDistributor() returns 1.
        String url = "https://api.shop.example/wap/tmpl/shareRedpackage.html?shareMemberId="+application.getMemberID()
                +"&memberId="+application.getMemberID()
                +"&partnerBol="+(application.getIsDistributor()==1);

        // The link is captured once here, so the dialog always shares the member id read when the
        // screen was created.
        mShareDialog = new ShareDialog(this, "【示例商城】百万现金红包 等你来领",
                "点点就有现金领～GO", url,
                new UMImage(this, R.drawable.dialog_share_red), shareListener);
    }

    public void onClick() {
        // When isLogin returns false, a tap does nothing in this method.
        if(ShopHelper.isLogin(this)) {
            mShareDialog.show();
        }
    }


    /**
     * Only onResult reacts; the start, error and cancel callbacks are left empty.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            TToast.showShort(ShareRedPackageActivity.this,"分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
