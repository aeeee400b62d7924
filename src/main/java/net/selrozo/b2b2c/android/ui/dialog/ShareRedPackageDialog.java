/*
 * A full-screen popup that announces a red packet, built on a PopupWindow rather than a Dialog.
 * The constructor inflates the layout, builds a share link from the member id and the packet id,
 * and sets up the visible parts from isShow and price. show places it at the center of the screen.
 * A tap on either button dismisses it for good; before that, the share button either opens a share
 * sheet for the link or opens the coupon list. Of the share listener's callbacks, only the success
 * callback does anything: it shows a short toast.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.mine.MineCouponActivity;

public class ShareRedPackageDialog implements View.OnClickListener {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mRootView;
    private boolean isShow;
    private String url;
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            TToast.showShort(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    public ShareRedPackageDialog(Context context, String id, boolean isShow, double price) {
        this.mContext = context;
        this.isShow = isShow;
        mRootView = View.inflate(context, R.layout.dialog_share_red_package, null);
        // Using MATCH_PARENT for both dimensions makes the popup cover the whole screen.
        mPopupWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        mRootView.findViewById(R.id.dialog_share_red_package_share).setOnClickListener(this);
        mRootView.findViewById(R.id.dialog_share_red_package_close).setOnClickListener(this);
        LinearLayout bg = (LinearLayout) mRootView.findViewById(R.id.dialog_share_red_package_bg);
        LinearLayout couponBg = (LinearLayout) mRootView.findViewById(R.id.dialog_share_red_package_coupon_bg);
        TextView amount = (TextView) mRootView.findViewById(R.id.dialog_share_red_package_amount);
        TextView share = (TextView) mRootView.findViewById(R.id.dialog_share_red_package_share);
        MyShopApplication mApp = MyShopApplication.getInstance();
        // The link carries the current member id and the packet id passed in; for example, member
        // 7 and packet "42" give a query ending in memberId=7&redPacketId=42.
        url = "https://api.shop.example/wap/tmpl/shareBonus.html?memberId=" + mApp.getMemberID() + "&redPacketId=" + id;
        // isShow picks the mode: true shows the packet area and the send label, while false hides
        // that area and the button leads to the coupon list instead.
        bg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // A price above 0 shows the coupon row with the formatted amount; 0 or less hides the row
        // and leaves the amount text as laid out.
        couponBg.setVisibility(price > 0 ? View.VISIBLE : View.GONE);
        share.setText(isShow ? "发红包" : "去查看");
        if (price > 0) {
            amount.setText(ShopHelper.getPriceString(price));
        }
    }

    public void show() {
        // After any click the window reference is null, so show then does nothing and a new
        // instance is needed.
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_share_red_package_share) {
            if (isShow) {
                UMImage image = new UMImage(mContext, R.drawable.dialog_share_red);
                ShareDialog dialog = new ShareDialog(
                        mContext, "【优选商城】送您一个拼手气红包看看谁会撞大运", "等你来撩，" +
                        "手快有，手慢无～", url, image, shareListener);
                dialog.show();
                // Hides the QQZone target of the share sheet; the call comes after show.
                dialog.setQQZoneVisibility(View.GONE);
            } else {
                mContext.startActivity(new Intent(mContext, MineCouponActivity.class));
            }
        }
        // Both the share and close buttons end here, so close only dismisses, and the popup cannot
        // be shown again afterwards.
        mPopupWindow.dismiss();
        mPopupWindow = null;
    }
}
