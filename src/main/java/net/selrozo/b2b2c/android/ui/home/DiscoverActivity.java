/*
 * Hosts a web page in an X5 WebView and exposes @JavascriptInterface methods that the page calls
 * to open native screens. On each resume, a logged-in user triggers two async requests that cache
 * the VIP member info and the company-group state. navigateTocardCenter and navigateTogroupCenter
 * read those cached values, so their result depends on whether the requests have returned.
 * onDestroy unbinds the views and destroys the web view if it is still referenced.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.ui.group.GroupListActivity;
import net.selrozo.b2b2c.android.ui.mine.CompanyGroupApplyActivity;
import net.selrozo.b2b2c.android.ui.mine.CompanyGroupManagerActivity;
import net.selrozo.b2b2c.android.ui.mine.CompanyGroupMemberActivity;
import net.selrozo.b2b2c.android.ui.mine.CompanyGroupVerifyStateActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.NewMyRepoActivity;
import net.selrozo.b2b2c.android.ui.points.PointsCenterActivity;
import net.selrozo.b2b2c.android.ui.showorders.ShowOrdersDetailActivity;
import net.selrozo.b2b2c.android.ui.showorders.ShowOrdersListActivity;
import net.selrozo.b2b2c.android.ui.trys.TryGoodShowActivity;
import net.selrozo.b2b2c.android.ui.vip.VipBuyActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

//首页-逛一逛
public class DiscoverActivity extends BaseTencentX5Activity {


    WebView wvContent;

    //公司组织
    String companyGroupState = "";

    //vip会员信息
    VipMemberInfo vipMember;
    /**
     * Set to 0 when no member or no card type id comes back.
     */
    int vipCardTypeId;
    RelativeLayout mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
            .titleBarMarginTop(mTitle)
            .statusBarColor(android.R.color.white)
            .statusBarDarkFont(true)
            .init();
        // The client=android query marks the page request as coming from this app.
        loadUrl("https://api.mall.example/wap/tmpl/member/discover.html?client=android");
    }

    @Override
    protected void setView() {
        setContentView(R.layout.fragment_discover);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The requests are repeated on every resume, so the cached state reflects changes made in
        // screens opened from here.
        if (ShopHelper.isLogin()) {
            requestVipMemberInfo();
            requestCompanyGroup();
        }
    }

    public void requestVipMemberInfo() {
        ApiHelper.postVipMemberInfo(application, this, new ApiHelper.HttpCallback() {
            @Override
            public void getMemberInfo(VipMemberInfo member) {
                vipMember = member;
                // getCardTypeId is checked for null before assignment, because unboxing a null
                // into the int field would throw.
                if (vipMember != null && vipMember.getCardTypeId() != null) {
                    vipCardTypeId = vipMember.getCardTypeId();
                } else {
                    vipCardTypeId = 0;
                }
            }

            @Override
            public void showVipProbationDialog() {

            }
        });
    }

    public void requestCompanyGroup() {

        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());

        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/companyGroup/getMemberState", new BeanCallback<String>() {

            @Override
            public void response(String s) {
                // Each response replaces the cached state with the "state" field read as a string.
                companyGroupState = JsonUtil.toString(s, "state");
            }
        }, params);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (wvContent != null) {
            wvContent.destroy();
        }
    }

    @JavascriptInterface
    public void navigateToShowOrdersList() {
        LogHelper.d("navigateToShowOrdersList");
        startActivity(new Intent(context, ShowOrdersListActivity.class));
    }

    @Override
    @JavascriptInterface
    public void navigateToShowOrdersDetail(int id) {
        LogHelper.d("navigateToShowOrdersDetail id:" + id);
        Intent intent = new Intent(context, ShowOrdersDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Returns silently when ShopHelper.isLogin(context) reports no login.
     */
    @JavascriptInterface
    public void navigateToDistProductList() {
        if (!ShopHelper.isLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, NewMyRepoActivity.class);
        context.startActivity(intent);
    }

    @Override
    @JavascriptInterface
    public void navigateToGroupList() {
        LogHelper.d("navigateToGroupList");
        startActivity(new Intent(context, GroupListActivity.class));
    }

    @Override
    @JavascriptInterface
    public void navigateToTrysList() {
        Intent intent = new Intent(context, TryGoodShowActivity.class);
        context.startActivity(intent);
    }

    @Override
    @JavascriptInterface
    public void navigateToPointsCenter() {
        Intent intent = new Intent(context, PointsCenterActivity.class);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void navigateTocardCenter() {

        if (!ShopHelper.isLogin(context)) {
            return;
        }

        // Opens the VIP screen only after the member request has returned a non-null member.
        // Otherwise the call does nothing.
        if (vipMember != null) {
            startActivity(new Intent(context, VipBuyActivity.class));
        }
    }

    @JavascriptInterface
    public void navigateTogroupCenter() {
        if (!ShopHelper.isLogin(context)) {
            return;
        }
        // "0" opens the member screen, "1" the manager screen, "2" the apply screen and "3" the
        // verify-state screen. Any other value, including the initial "", opens nothing.
        if (companyGroupState.equals("0")) {
            startActivity(new Intent(context, CompanyGroupMemberActivity.class));
        } else if (companyGroupState.equals("1")) {
            startActivity(new Intent(context, CompanyGroupManagerActivity.class));
        } else if (companyGroupState.equals("2")) {
            startActivity(new Intent(context, CompanyGroupApplyActivity.class));
        } else if (companyGroupState.equals("3")) {
            startActivity(new Intent(context, CompanyGroupVerifyStateActivity.class));
        }

    }


}
