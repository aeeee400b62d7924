/*
 * A centered popup that lets the member share a red packet. Tapping the background builds a share
 * link from the current member id and the red packet id, then opens a share dialog with a bundled
 * image and the QQ Zone target hidden. After a successful share, a PublishDialog for the category
 * is shown, but only while a stored preference flag is still unset. The flag is then set, and this
 * popup is dismissed.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.preferences.PreferencesHelper;

/**
 * 分享红包的弹窗
 * Dialog
 */
public class ZanRedPacketDialog  extends CenterPopupView {
    private String redPacketId;
    /**
     * Used only after a successful share, as the category handed to PublishDialog.
     */
    private int categoryId;

    public ZanRedPacketDialog(Context context,String redPacketId,int categoryId) {
        super(context);
        this.redPacketId = redPacketId;
        this.categoryId = categoryId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.zan_red_packet_bg).setOnClickListener(v -> {
            String url = "https://api.shop.example/wap/tmpl/shareBonus.html?memberId="+MyShopApplication
                    .getInstance().getMemberID()+"&redPacketId="+redPacketId;
            UMImage umImage = new UMImage(getContext(),
                    BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dialog_share_red));
            ShareDialog dialog = new ShareDialog(getContext(),"【好物商城】送您一个拼手气红包看看谁会撞大运",
                    "等你来撩，手快有，手慢无～",
                    url,umImage,umShareListener);
            dialog.show();
            // Runs after show(), so the share dialog is already open when the QQ Zone option is
            // hidden.
            dialog.setQQZoneVisibility(View.GONE);
        });
        findViewById(R.id.zan_red_packet_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Set up when the popup is constructed, so it already exists when the background click passes
     * it to ShareDialog.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            PreferencesHelper helper = PreferencesHelper.getInstance(getContext());
            // The flag is set below on each success, so the follow-up dialog appears only on the
            // first successful share.
            if(!helper.getSpecialtyRecommendShow()){
                new XPopup.Builder(getContext()).asCustom(new PublishDialog(getContext(), categoryId)).show();
            }
            dismiss();
            helper.setSpecialtyRecommendShow();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_zan_red_packet;
    }
}
