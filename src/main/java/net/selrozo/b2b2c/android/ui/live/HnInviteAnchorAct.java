/*
 * Shows an anchor invitation card: an image banner, a title, a price, an optional description and
 * a detail area drawn in a WebView. onCreateNew binds the views and configures the WebView, then
 * getInitData posts to "/live/anchor/card". The success callback stores the returned record in
 * bean and fills every view from it. The detail value is either wrapped in an HTML image page or
 * loaded as a URL, and page script can call back through the "android" object to open goods
 * details. The share icon and the bottom bar open a share dialog once a record has arrived and
 * isLogin passes.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUtils;
import com.live.shoplib.ShopActFacade;
import com.live.shoplib.ui.dialog.ShareDialog;
import com.live.shoplib.widget.video.StoreViewPage;
import com.umeng.socialize.UMShareAPI;
import com.videolibrary.R;

import java.util.List;

import net.selrozo.b2b2c.android.model.HnAnchorCardModel;

/**
 * describe：邀请主播名片
 */
public class HnInviteAnchorAct extends BaseActivity {
    private WebView mWebView;
    private ImageView mIvBack;
    private TextView mTvPrice;
    private TextView mTvGoodsName;
    private ViewPager mBannerPager;
    private LinearLayout mLLDot;
    private LinearLayout llBottom;
    private ImageView mIvBarShare;
    private TextView tvDesc;
    /**
     * Card record from the last successful request; it stays null until then, and while it is null
     * the share click does nothing.
     */
    private HnAnchorCardModel.DBean bean;
    private ShareDialog dialog;
    private RelativeLayout rlTitleBar;

    @Override
    public int getContentViewId() {
        return com.live.shoplib.R.layout.act_invite_anchor;
    }

    @Override
    public boolean isAddStatusView() {
        return false;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        // Views must be bound first, because initWebView is handed mWebView and would otherwise
        // receive null.
        initId();
        initWebView(mWebView);
    }

    /*--------------------------------------------------------------------------------------------
     * WebView初始化
    --------------------------------------------------------------------------------------------*/
    public void initWebView(WebView webView) {
        webView.getSettings().setDefaultTextEncodingName("gbk");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebChromeClient(null);
        // Every link the page follows is loaded inside this same WebView, and the default text
        // encoding is switched from gbk to utf8 before each such load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.getSettings().setDefaultTextEncodingName("utf8");
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes, the WebView is reset to full width, content height and
                // zero weight, so it takes the height of the loaded page.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                webView.setLayoutParams(linearParams);
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initId() {
        mIvBack = (ImageView) findViewById(R.id.mIvBack);
        mIvBarShare = (ImageView) findViewById(R.id.mIvBarShare);
        mBannerPager = (ViewPager) findViewById(R.id.mBannerPager);
        mLLDot = (LinearLayout) findViewById(R.id.mLLDot);
        mTvGoodsName = (TextView) findViewById(R.id.mTvGoodsName);
        mTvPrice = (TextView) findViewById(R.id.mTvPrice);
        mWebView = (WebView) findViewById(R.id.mWebView);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        rlTitleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        // The bottom bar id comes from the com.sobot.chat resource class, not from this module's
        // R.
        llBottom = (LinearLayout) findViewById(com.sobot.chat.R.id.ll_bottom);
    }

    @Override
    public void getInitData() {
        getDetailsData();
    }

    /**
     * 点击事件回调
     */
    public void onGoodsDetailsClick(View view) {
        // The share icon and the bottom bar both open the share dialog, the back icon closes the
        // screen, and any other view is ignored.
        if (view != mIvBarShare && view != llBottom) {
            if (view == mIvBack) {
                finish();
            }
        } else {
            // Sharing needs a logged-in user and a loaded card; otherwise the click returns
            // without any message.
            if (!isLogin()) return;
            if (bean == null) return;
            dialog = new ShareDialog("", "card");
            dialog.show(getFragmentManager(), "card");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so that share flows started from the dialog receive
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取详细落地页数据
     */
    public void getDetailsData() {
        HnHttpUtils.postRequest("/live/anchor/card", null, "邀请主播", new HnResponseHandler<HnAnchorCardModel>(HnAnchorCardModel.class) {
            @Override
            public void hnSuccess(String sucMsg) {
                // An empty payload or a closing activity stops here, so no view is touched after
                // finish.
                if (model.getD() == null || HnInviteAnchorAct.this.isFinishing()) return;
                bean = model.getD();
                //初始化轮播图
                initBanner("", model.getD().getCarousel_album());
                mTvGoodsName.setText(model.getD().getTitle());
                // The price is shown with a yen sign and formatted by HnUtils.setTwoPoint.
                mTvPrice.setText("\u00a5" + HnUtils.setTwoPoint(model.getD().getPrice()));
                String desc = model.getD().getDescription();
                if (!TextUtils.isEmpty(desc)) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(desc);
                } else {
                    tvDesc.setVisibility(View.GONE);
                }

                //判断图片还是URI
                if (model.getD().getDetail().endsWith(".jpg") || model.getD().getDetail().endsWith(".png")) {
                    // The detail URL is HTML-escaped before it goes into the src attribute, and
                    // the CSS stretches the image to the full width with no margins.
                    String content = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;padding:0px;margin:0px}" +
                            "body {margin:0px;}</style>" +
                            "</header><body>" + "<img  src=\"" + TextUtils.htmlEncode(model.getD().getDetail()) + "\"><br> " +
                            "</br></body></html>";
                    mWebView.loadDataWithBaseURL(null, content, "text/html", "charset=UTF-8", null);
                } else {
                    mWebView.loadUrl(model.getD().getDetail());
                }
                mWebView.getSettings().setJavaScriptEnabled(true);

                // 设置与JS交互的权限
                mWebView.addJavascriptInterface(new JsInteration(), "android");
            }
            @Override
            public void hnErr(int type, String errorMsg) {
                HnToastUtils.showToastShort(errorMsg);
            }
        });
    }

    /**
     * 初始化轮播图
     */
    public void initBanner(String id, List<String> imageUrls) {
        // Returns early when the pager has not been bound.
        if (mBannerPager == null) return;
        // The adapter gets the pager and the dot container so it can draw the page indicators;
        // getDetailsData passes an empty id.
        StoreViewPage adapter = new StoreViewPage(getSupportFragmentManager(), this, mBannerPager, mLLDot, id, imageUrls);
        mBannerPager.setAdapter(adapter);
    }

    /**
     * HTML页面调用Android交互
     */
    public class JsInteration {
        @JavascriptInterface
        public void openGoods(String goodsId) {
            ShopActFacade.openGoodsDetails(goodsId);
        }
    }

}
