/*
 * A bottom popup that shows a wish-coupon amount and lets the user share a wish-list link to a
 * WeChat chat or to WeChat Moments, or copy the link. setData must be called before the popup is
 * created and shown. It stores the amount and thumbnail and builds the link, which initView and
 * both share paths read. onCreate binds views and click handlers through the ButterKnife binder
 * and then fills in the amount. A successful share, a copy or the close button dismisses the
 * popup.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.videolibrary.R;

import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * 分享心愿优惠券
 */

public class AddWishCouponPopup extends BottomPopupView {

    ImageView mIvClose;
    ImageView mIvHead;
    TextView mTvSymbol;
    TextView mTvMoney;

    TextView mTvShareWechat;
    TextView mTvShareFriends;
    TextView mTvShareCopy;

    private Context mContext;
    private String mCouponMoney;
    private String mImageUrl;
    /**
     * Empty until setData runs, so sharing or copying before then uses an empty link.
     */
    private String url = "";

    public AddWishCouponPopup(Context context) {
        super(context);
        mContext = context;
    }

    public void setData(String money, int registerRewardId, int couponId, String image) {
        mCouponMoney = money;
        mImageUrl = image;
        // The link combines the logged-in member id with both ids. For example, registerRewardId 5
        // and couponId 9 end it with "&activityId=5&wishId=9".
        url = "https://api.shop.example/wap/tmpl/wish/list.html?memberId=" + MyShopApplication.getInstance()
                                                                                         .getMemberID() +
              "&activityId=" + registerRewardId + "&wishId=" + couponId;
    }

    @Override
    protected int getImplLayoutId() {
        return com.daltano.android.b2b2c.R.layout.popup_add_coupon_wish;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which writes into the bound money view.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        if (mTvMoney != null) {
            mTvMoney.setText(mCouponMoney);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close id is taken from the library R class, matching the id that the binder
            // attaches the handler to.
            case R.id.iv_close:
                dismiss();
                break;
            case com.daltano.android.b2b2c.R.id.tv_share_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case com.daltano.android.b2b2c.R.id.tv_share_friends:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case com.daltano.android.b2b2c.R.id.tv_share_copy:
                // Copies the share link to the clipboard as plain text and closes the popup.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(url);
                dismiss();
                break;
            default:
                break;
        }
    }

    private void share(SHARE_MEDIA shareType) {
        UMWeb web = new UMWeb(url);
        web.setTitle("快来捡便宜！一起领百元无门槛券！");
        web.setDescription("我的心愿好物居然是.....");
        UMImage thumb = new UMImage(getContext(), mImageUrl);
        web.setThumb(thumb);
        // The popup's context is cast to Activity, so it must be created with an Activity context.
        ShareAction shareAction = new ShareAction((Activity) getContext()).setPlatform(shareType).withMedia(web)
                                                                          .setCallback(umShareListener);
        shareAction.share();
    }

    /**
     * Only a successful share dismisses the popup; on error or cancel it stays open so the user
     * can try again.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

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
    };

    private void initListener() {

    }

}
