/*
 * Attached popup menu for a store page, offering home, cart, store info and, when store data is
 * present, share. The StoreInfo given to the constructor decides both the popup height and whether
 * the share item and its divider show. Each tap navigates or opens a share dialog, and then the
 * popup dismisses itself.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.umeng.socialize.media.UMImage;

import net.selrozo.b2b2c.android.bean.StoreInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.home.CartActivity;
import net.selrozo.b2b2c.android.ui.store.StoreIntroduceActivity;
import net.selrozo.b2b2c.android.util.UIUtils;

public class StoreMorePopupView extends AttachPopupView implements View.OnClickListener {

    private StoreInfo mStoreInfo;
    private Context mContext;

    public StoreMorePopupView(Context context, StoreInfo storeInfo) {
        super(context);
        this.mStoreInfo = storeInfo;
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_store_popup;
    }

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.drawable.store_popup_bg);
    }

    /**
     * Height must match the visible items: 136 dp fits three items when mStoreInfo is null and 174
     * dp fits four when it is not, converted to pixels for the device density.
     */
    @Override
    protected int getMaxHeight() {
        int dp = 136; //3 icons, share hidden
        if (mStoreInfo != null) {
            dp = 174;     //4 icons, share shown
        }
        return XPopupUtils.dp2px(getContext(), dp);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.store_popup_home).setOnClickListener(this);
        findViewById(R.id.store_popup_cart).setOnClickListener(this);
        findViewById(R.id.store_popup_info).setOnClickListener(this);
        View shareVieww = findViewById(R.id.store_popup_share);
        // Hiding the share view when mStoreInfo is null also keeps share(), which dereferences it,
        // from running without store data.
        shareVieww.setVisibility(mStoreInfo == null ? View.GONE: View.VISIBLE);
        findViewById(R.id.store_popup_share_divider)
                .setVisibility( mStoreInfo == null ? View.GONE : View.VISIBLE);
        shareVieww.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids that match no case still reach dismiss, so the popup closes after every click routed
        // here.
        switch (view.getId()) {
            case R.id.store_popup_home:
                UIUtils.goMain(0);
                break;
            case R.id.store_popup_cart:
                mContext.startActivity(new Intent(mContext, CartActivity.class));
                break;
            case R.id.store_popup_info:
                // Without store data, the info item only closes the popup.
                if (mStoreInfo != null) {
                    mContext.startActivity(new Intent(mContext, StoreIntroduceActivity.class)
                    .putExtra("storeId", mStoreInfo.getStoreId()));
                }
                break;
            case R.id.store_popup_share:
                share();
                break;
        }
        dismiss();
    }

    /**
     * Builds a store link carrying the store id and the current member id, then opens ShareDialog
     * with a fixed message, the store name as title and the avatar URL as image; mStoreInfo must
     * be non-null.
     */
    private void share() {
        String url = "https://api.shop.example/wap/tmpl/store.html?storeId="
                + mStoreInfo.getStoreId() + "&memberId="
                + MyShopApplication.getInstance().getMemberID();
        String content = "我在十号街发现了一个神奇的店铺，分享给您！";
        String title = mStoreInfo.getStoreName();
        String image = mStoreInfo.getStoreAvatarUrl();
        UMImage umImage = new UMImage(mContext, image);
        ShareDialog dialog = new ShareDialog(mContext, content, title, url, umImage, null);
        dialog.show();
        // The QQ Zone target is hidden on the dialog after it has been shown.
        dialog.setQQZoneVisibility(View.GONE);
    }
}
