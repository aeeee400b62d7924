/*
 * Hosts a lottery web page in the X5 web activity and exposes navigation methods that the page's
 * JavaScript can call. onCreate reads lotteryId from the launching intent and loads the lottery
 * page for it. Each @JavascriptInterface method opens another screen: the open-card result page
 * (given the same lotteryId), coupon, equity, cash, red-packet and sign-in lists, or a special
 * venue URL built from an id. lotteryShare opens a share dialog with values supplied by the page.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.umeng.socialize.media.UMImage;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.coupon.MyCouponActivity;
import net.selrozo.b2b2c.android.ui.equity.EquityActivity;
import net.selrozo.b2b2c.android.ui.equity.SignInActivity;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.mine.CashCouponActivity;
import net.selrozo.b2b2c.android.ui.mine.MineCouponActivity;
import net.selrozo.b2b2c.android.ui.mine.MineRedPackageActivity;
import net.selrozo.b2b2c.android.ui.mine.RightMoneyActivity;

/**
 * 自营抽奖
 */
public class LuckDrawActivity extends BaseTencentX5Activity {
    private String lotteryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is absent, lotteryId is null and string concatenation puts the text "null"
        // into the URL.
        lotteryId = getIntent().getStringExtra("lotteryId");
        loadUrl("https://api.mall.example/wap/tmpl/member/lottery/index.html?lotteryId=" + lotteryId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reloads the page that is already shown; lotteryId and the URL keep the values set in
        // onCreate.
        wvContent.reload();
    }

    /**
     * 跳转pvc结果页
     */
    @JavascriptInterface
    public void navigateToOpenCardPage() {
        // isDraw marks that the open-card page was reached from the lottery, and the same
        // lotteryId is passed on.
        Intent intent = new Intent(context, OpenVipActivity.class);
        intent.putExtra("isDraw", true);
        intent.putExtra("lotteryId", lotteryId);
        startActivity(intent);
    }

    /**
     * 跳转代金券列表
     */
    @JavascriptInterface
    public void navigateToCashPage() {
        startActivity(new Intent(context, MineCouponActivity.class));
    }

    /**
     * 跳转本周好会员
     */
    @JavascriptInterface
    public void navigateToEquityIndex() {
        startActivity(new Intent(this, EquityActivity.class));
    }

    /**
     * 跳转会场
     */
    @JavascriptInterface
    public void navigateToSpecial(int specialId) {
        Intent intent = new Intent(context, SpecialActivity.class);
        // The numeric id from the page is added to the venue URL, and SpecialActivity receives
        // that URL as its "url" extra.
        intent.putExtra("url", "https://api.mall.example/api/special?specialId=" + specialId);
        context.startActivity(intent);
    }

    /**
     * 跳入我的代金券列表
     */
    @JavascriptInterface
    public void navigateToCash() {
        startActivity(new Intent(this, CashCouponActivity.class));
    }

    /**
     * 跳入我的权益金列表
     */
    @JavascriptInterface
    public void navigateToEquityList() {
        startActivity(new Intent(this, RightMoneyActivity.class));
    }

    /**
     * 跳入我的优惠券列表
     */
    @JavascriptInterface
    public void navigateToVoucherList() {
        startActivity(new Intent(this, MyCouponActivity.class));
    }

    /**
     * 跳入我的红包列表
     */
    @JavascriptInterface
    public void navigateToRedPacketList() {
        startActivity(new Intent(this, MineRedPackageActivity.class));
    }

    /**
     * 跳入签到列表
     */
    @JavascriptInterface
    public void navigateToSignIn() {
        startActivity(new Intent(this, SignInActivity.class));
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void lotteryShare(String title, String imgUrl, String desc, String link) {
        // The dialog takes the link before the description, unlike the order of this method's
        // parameters; the image is loaded from imgUrl through UMImage.
        ShareDialog shareDialog = new ShareDialog(LuckDrawActivity.this, title, link, desc, new UMImage(LuckDrawActivity.this, imgUrl), null);
        shareDialog.show();
    }
}
