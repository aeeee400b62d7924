/*
 * Base for the group-buy web screens. Its public methods are marked for JavaScript, so page script
 * can call them when this object is exposed to the web view, and so move between native screens.
 * Most of them start another subclass of this class, and some pass intent extras that the target
 * turns into URL query parameters. Several also finish the current screen so it does not stay on
 * the back stack. navigateToBack steps through web history on the UI thread before it closes
 * anything.
 */
package net.selrozo.b2b2c.android.ui.groupBuy;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.ui.mine.MobileBindActivity;

public class BaseGroupBuyActivity extends BaseTencentX5Activity {
    @JavascriptInterface
    public void navigateTogroupshare() {
        startActivity(new Intent(BaseGroupBuyActivity.this, GroupShareActivity.class));
    }

    @JavascriptInterface
    public void navigateTomemberGroupinfo() {
        startActivity(new Intent(BaseGroupBuyActivity.this, GroupMemberInfoActivity.class));
    }

    @JavascriptInterface
    public void navigateTocashrecord() {
        startActivity(new Intent(BaseGroupBuyActivity.this, GroupWithdrawActivity.class));
    }

    @JavascriptInterface
    public void navigateToactivity() {
        startActivity(new Intent(BaseGroupBuyActivity.this, GroupExerciseActivity.class));
    }

    @JavascriptInterface
    public void navigateToinfo() {
        startActivity(new Intent(BaseGroupBuyActivity.this, GroupInfoActivity.class));
    }

    @JavascriptInterface
    public void navigateTogroupgood(int companyGroupCode) {
        Intent intent = new Intent(BaseGroupBuyActivity.this, GroupGoodActivity.class);
        intent.putExtra("companyGroupCode", companyGroupCode);
        startActivity(intent);
    }
    @JavascriptInterface
    public void navigateTogrouporder() {
        startActivity(new Intent(BaseGroupBuyActivity.this, GroupOrderActivity.class));
    }
    @Override
    @JavascriptInterface
    public void navigateToBack(){
        // Steps back through web history first. The activity closes only when there is no history
        // left. The page calls this on the web view's bridge thread, so the web view is reached on
        // the UI thread.
        WebView wvContent = getWvContent();
        runOnUiThread(() -> {
            if(wvContent.canGoBack()){
                wvContent.goBack();
            }else {
                this.finish();
            }
        });
    }
    @JavascriptInterface
    public void navigateTogroupcashapply(){
        startActivity(new Intent(BaseGroupBuyActivity.this, GroupCashApplyActivity.class));
        // Calling finish() after startActivity removes this screen from the back stack, so
        // pressing back on the new screen skips it. Every handler below that ends with finish()
        // follows the same pattern.
        finish();
    }
    @JavascriptInterface
    public void navigateToGroupsuccess(){
        startActivity(new Intent(BaseGroupBuyActivity.this, GroupSuccessActivity.class));
        finish();
    }
    @JavascriptInterface
    public void navigateToGroupgoodcode(int code){
        Intent intent = new Intent(BaseGroupBuyActivity.this, GroupGoodCodeActivity.class);
        intent.putExtra("code", code);
        startActivity(intent);
    }
    @JavascriptInterface
    public void navigateToGroupapply(){
        startActivity(new Intent(BaseGroupBuyActivity.this, GroupApplyActivity.class));
        finish();
    }
    @JavascriptInterface
    public void navigateToGroupAudit(){
        startActivity(new Intent(BaseGroupBuyActivity.this, GroupAuditActivity.class));
        finish();
    }
    @JavascriptInterface
    public void navigateToalipay(String alipayName ,String alipayNum,String realalipayNum){
        Intent intent = new Intent(BaseGroupBuyActivity.this, GroupSettingAlipayActivity.class);
        intent.putExtra("alipayName", alipayName);
        intent.putExtra("alipayNum", alipayNum);
        intent.putExtra("realalipayNum", realalipayNum);
        startActivity(intent);
    }
    @JavascriptInterface
    public void navigateTobank(String bankNum, String bankName, String branchName, String realbankNum){
        Intent intent = new Intent(BaseGroupBuyActivity.this, GroupSettingBankActivity.class);
        intent.putExtra("bankNum", bankNum);
        intent.putExtra("bankName", bankName);
        intent.putExtra("branchName", branchName);
        intent.putExtra("realbankNum", realbankNum);
        startActivity(intent);
    }
    @JavascriptInterface
    public void navigateTobindphone(){
        Intent intent = new Intent(BaseGroupBuyActivity.this, MobileBindActivity.class);
        intent.putExtra("mMobileIsBind", 0);
        startActivity(intent);
        finish();
    }
    @JavascriptInterface
    public void navigateToGopCenter(){
        startActivity(new Intent(context, GroupCenterActivity.class));
        finish();
    }
    @JavascriptInterface
    public void navigateToGopBack(int code){
        finish();
    }
    @JavascriptInterface
    public void navigateToGoupBack(int code){
        finish();
    }
    @JavascriptInterface
    public void navigateToaccount(){
        WebView wvContent = getWvContent();
        runOnUiThread(() -> wvContent.goBack());
    }
}
