/*
 * Shows an anchor card's details and lets the user buy it. getDetailsData fetches the card, stores
 * it in bean, and fills the banner, title, price, description and WebView detail. Payment and
 * sharing do nothing until bean is set. Buying opens a payment-method dialog whose choice reaches
 * payAnchorCard, which posts the order and hands the returned sign or data to the Alipay or WeChat
 * SDK. Completion arrives as a PayFinishEvent over EventBus, which is registered in onCreateNew
 * and unregistered in onDestroy; the event opens the success screen and closes this one.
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

import butterknife.OnClick;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUtils;
import com.live.shoplib.ShopActFacade;
import com.live.shoplib.bean.PayFinishEvent;
import com.live.shoplib.ui.dialog.ShareDialog;
import com.live.shoplib.widget.video.StoreViewPage;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.UMShareAPI;
import com.videolibrary.R;

import java.util.List;

import net.selrozo.b2b2c.android.biz.HnPaymentTransaction;
import net.selrozo.b2b2c.android.model.HnAnchorCardModel;
import net.selrozo.b2b2c.android.model.MoneyPayModel;
import net.selrozo.b2b2c.android.ui.dialog.HnPayDepositDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播卡详情及购买
 **/
public class HnAnchorCardActivity extends BaseActivity {

    private ViewPager                   mBannerPager;
    private LinearLayout                mLLDot;

    private TextView                    mTvGoodsName;
    private TextView                    mTvPrice;
    private WebView                     mWebView;
    private ImageView                   mIvBarShare;
    private ImageView                   mIvBack;
    private TextView                    tvDesc;
    private ShareDialog dialog;
    /**
     * Card from the last successful fetch. It is null until then, which makes payment and sharing
     * return early.
     */
    private HnAnchorCardModel.DBean bean;
    /**
     * These values are sent as the "type" parameter. payAnchorCard receives this same field and
     * compares it by reference to choose the SDK.
     */
    private String PAY_TYPE_ALI = "aliPay";
    private String PAY_TYPE_WECHAT = "wxPay";
    private RelativeLayout rlTitleBar;
    private LinearLayout llBottom;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The guard is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setShowTitleBar(false);
        initId();
        // initId must run first, because initWebView dereferences mWebView.
        initWebView(mWebView);
    }

    public void initWebView(WebView webView){
        webView.getSettings().setDefaultTextEncodingName("gbk");                                     //设置网页默认编码
        webView.getSettings().setJavaScriptEnabled(true);                                            //支持js
        webView.getSettings().setAllowFileAccess(true);                                              //设置可以访问文件
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);                               //不使用缓存
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);                            //开启插件支持
        webView.getSettings().setBuiltInZoomControls(false);                     //设置是否支持缩放
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebChromeClient(null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.getSettings().setDefaultTextEncodingName("utf8");
                view.loadUrl(url);
                return true;  //返回true
            }
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // After loading, resizes the WebView to full width and content height with zero
                // weight, so it grows to fit the detail.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                webView.setLayoutParams(linearParams);
            }
        });
    }

    private void initId() {
        mIvBack = findViewById(R.id.mIvBack);
        mIvBarShare = findViewById(R.id.mIvBarShare);
        mBannerPager = findViewById(R.id.mBannerPager);
        mLLDot = findViewById(R.id.mLLDot);
        mTvGoodsName = findViewById(R.id.mTvGoodsName);
        mTvPrice = findViewById(R.id.mTvPrice);
        mWebView = findViewById(R.id.mWebView);
        tvDesc = findViewById(R.id.tv_desc);
        rlTitleBar = findViewById(R.id.rl_title_bar);
        // This id comes from another library's R class. The view serves as a second share trigger
        // in onGoodsDetailsClick.
        llBottom = findViewById(com.sobot.chat.R.id.ll_bottom);
    }

    @Override
    public void getInitData() {
        getDetailsData();
    }

    @OnClick(R.id.tv_buy)
    public void buy(){
        // The dialog's listener receives the chosen method as a string code and routes it to
        // payAnchorCard.
        HnPayDepositDialog.getInstance("")
                .setClickListen(payType -> {
                    if ("2" == payType) {
                        payAnchorCard(PAY_TYPE_ALI);
                    } else if ("1" == payType) {
                        payAnchorCard(PAY_TYPE_WECHAT);
                    }
                })
                .show(getSupportFragmentManager(),"par_for_deposit");

    }

    private void payAnchorCard(String type) {
        // Without loaded details there is no price to send, so nothing is posted.
        if (bean == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("type", type);
        // The amount comes from the fetched card price, not from user input.
        params.put("order_amount", bean.getPrice());
        HnHttpUtils.postRequest("/shop/payment/buyAnchorCard", params, "pay_anchor_card", new HnResponseHandler<MoneyPayModel>(MoneyPayModel.class) {
            @Override
            public void hnSuccess(String response) {
                // Skips payment once the activity is finishing, since the Alipay call uses this
                // activity.
                if (isFinishing())
                    return;
                // Alipay takes the sign string. Any other type goes to WeChat with the data
                // payload.
                if (null != model.getD()) {
                    if (PAY_TYPE_ALI == type) {
                        HnPaymentTransaction.Companion.payByAli(HnAnchorCardActivity.this, model.getD().sign);
                    } else {
                        HnPaymentTransaction.Companion.payByWechat(model.getD().getData());
                    }
                }
            }

            @Override
            public void hnErr(int error, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }


    /**
     * Handles share (mIvBarShare or llBottom) and back (mIvBack). Other views are ignored.
     */
    public void onGoodsDetailsClick(View view) {
        //分享
        if (view == mIvBarShare||view==llBottom) {
            // Sharing needs a logged-in user and loaded card details. If either is missing, the
            // method returns silently.
            if (!isLogin()) {
                return;
            }
            if (bean==null){
                return;
            }
            dialog = new ShareDialog("", "card ");
            dialog.show(getFragmentManager(),"card");
        }

        //返回
        if (view == mIvBack) {
            finish();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share SDK, so share callbacks complete after returning
        // from the other app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取主播卡详情
     */
    public void getDetailsData() {
        HnHttpUtils.postRequest("/live/anchor/card", null, "邀请主播", new HnResponseHandler<HnAnchorCardModel>(HnAnchorCardModel.class) {
            @Override
            public void hnSuccess(String response) {
                // Ignores responses that arrive after the activity has started finishing.
                if (null != model.getD() && !isFinishing()) {
                    bean = model.getD();
                    //轮播图
                    initBanner("", model.getD().getCarousel_album());
                    //名称
                    mTvGoodsName.setText(model.getD().getTitle());
                    //价格
                    mTvPrice.setText( "¥" + HnUtils.setTwoPoint(model.getD().getPrice()));

                    String goodsSalenum = model.getD().getDescription();
                    // The description view is hidden when the text is null or empty.
                    if (!TextUtils.isEmpty(goodsSalenum)){
                        tvDesc.setVisibility(View.VISIBLE);
                        tvDesc.setText(goodsSalenum);
                    }else{
                        tvDesc.setVisibility(View.GONE);
                    }

                    //初始化webview
                    String goodsBody = model.getD().getDetail();
                    // A detail ending in .jpg or .png is treated as one image. For example,
                    // "cards/a.png" is wrapped in an HTML page whose img fills the width. Anything
                    // else is loaded as a URL.
                    if (goodsBody.endsWith(".jpg") || goodsBody.endsWith(".png")) {     //jpg/png单张图片
                        String html = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;padding:0px;margin:0px}body {margin:0px;}</style></header><body><img  src=" + goodsBody + "><br> </br></body></html>";
                        mWebView.loadDataWithBaseURL(null, html, "text/html", "charset=UTF-8", null);
                    } else {
                        mWebView.loadUrl(goodsBody);
                    }
                    mWebView.getSettings().setJavaScriptEnabled(true);               //js调用本地方法
                    // Exposes JsInteration to the page as "android", so detail pages can call
                    // android.openGoods(id).
                    mWebView.addJavascriptInterface(new JsInteration(), "android");


                }
            }

            @Override
            public void hnErr(int error, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }

    /**
     * 详情网页内容中调用原生内容
     */
    public class JsInteration {
        /**
         * Called on a WebView background thread, not the UI thread. It opens the native
         * goods-detail screen for the given id.
         */
        @JavascriptInterface
        public void openGoods(String goodsId) {
            ShopActFacade.openGoodsDetails(goodsId);
        }
    }

    public void initBanner(String goodsMainpic, List<String> list) {
        if (null == mBannerPager)
            return;
        // Each successful fetch builds a new adapter from the carousel list, replacing the
        // previous one.
        StoreViewPage adapter = new StoreViewPage(getSupportFragmentManager(), this, mBannerPager, mLLDot, goodsMainpic, list);
        mBannerPager.setAdapter(adapter);
    }

    @Override
    public int getContentViewId() {
        // The layout comes from the app module's R, while the view ids come from the video
        // library's R.
        return com.daltano.android.b2b2c.R.layout.activity_anchor_card;
    }


    @Override
    public boolean isAddStatusView() {
        return false;
    }

    /**
     * Runs on the main thread. Any PayFinishEvent posted while this activity is registered opens
     * the success screen and closes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayFinishEvent event) {
        openActivity(HnBeAnchorSuccessActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateNew, so EventBus no longer holds the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
