/*
 * Shows the result of a help-pay purchase: product picture, name, paid amount, how many more users
 * must be invited, and a countdown. A grid of suggested goods appears below. The screen starts
 * working only when a sticky PaymentBean arrives over EventBus. That event launches two async
 * requests, one for the suggested goods and one for the purchase details keyed by payId. The
 * details request fills the fields that share() later reads to build the invitation link. Network
 * callbacks check isDestroyed() because onDestroy unbinds the views they would touch.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.HelpTopAdapter;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.PaymentBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;
import net.selrozo.b2b2c.android.widget.countTime.CountDownTextView;
import net.selrozo.b2b2c.android.widget.countTime.CountTimeUitls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HelpPaySuccessActivity extends AppCompatActivity {
    ImageView mIvImg;
    TextView mTvGoodName;
    TextView mTvMoney;
    CountDownTextView mTvTime;
    TextView mTvPerson;
    RecyclerView mRecyclerView;
    /**
     * Holds the last PaymentBean from onEvent. loadData reads its payId, so loadData must not run
     * before an event has arrived.
     */
    private PaymentBean mPaymentBean;
    /**
     * Set from the details response. share() prints it in the dialog text, and it stays null until
     * the first response arrives.
     */
    private BigDecimal price;
    private HelpTopAdapter mHelpTopAdapter;
    private String goodsImage;
    private String goodsName;
    /**
     * Token from the details response that identifies this help request in the shared link.
     */
    private String helpToken;
    /**
     * Starts empty. If parsing throws, the old contents are kept and shown again.
     */
    private List<GoodsCommon> list = new ArrayList<>();
    private int ordersId = 0;
    private ShareDialog mShareDialog;

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    /**
     * EventBus registration comes after ButterKnife.bind because registering delivers a pending
     * sticky PaymentBean at once, and the requests it starts later write into these bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_paysucess);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        int decoration = (int) getResources().getDimension(R.dimen.dp10);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(decoration, 0, decoration, 0));//添加分隔线
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Stops the grid from taking part in nested scrolling, so it moves with its scrolling
        // parent instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Each reply builds a new adapter and replaces the old one, so repeated events do not stack
     * items.
     */
    private void requestGoodsGuessLikeData() {

        HttpUtils.getInstance().getHelpTop(response -> {
            // An answer that arrives after onDestroy finds the views unbound.
            if (isDestroyed()) return;
            try {
                list = (List<GoodsCommon>) JsonUtil.toBean(response, "goodsCommonList", new TypeToken<List<GoodsCommon>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHelpTopAdapter = new HelpTopAdapter(HelpPaySuccessActivity.this);
            mHelpTopAdapter.setDatas(list);
            mRecyclerView.setAdapter(mHelpTopAdapter);

        });


    }

    /**
     * Posts the token and payId, then fills the header views from the reply. The countdown's
     * onFinish calls this method again, so every expiry re-reads the server state: the timer
     * either starts over with a new value or is hidden.
     */
    private void loadData() {
        int payId = mPaymentBean.getPayId();
        String url = "https://api.shop.example/api/member/buy/pay/success";
        BeanCallback<String> callback = new BeanCallback<String>() {
            @Override
            public void response(String response) {
                if (isDestroyed()) return;
                goodsImage = JsonUtil.toString(response, "goodsImage");
                goodsName = JsonUtil.toString(response, "goodsName");
                helpToken = JsonUtil.toString(response, "helpToken");
                int helpNumber = JsonUtil.toInteger(response, "helpNumber");
                long helpSuccessTime = JsonUtil.toLong(response, "helpSuccessTime");
                ordersId = JsonUtil.toInteger(response, "ordersId");
                price = new BigDecimal(JsonUtil.toString(response, "ordersOnlinePayAmount"));
                Glide.with(HelpPaySuccessActivity.this).load(goodsImage).centerCrop().into(mIvImg);
                mTvGoodName.setText(goodsName);
                // With helpNumber 3 the text asks the user to invite 3 more new users.
                mTvPerson.setText("再邀请" + helpNumber + "位新用户即可领取");
                mTvMoney.setText(getResources().getString(R.string.money_rmb) + ShopHelper.getPriceString(price));
                // A zero or negative helpSuccessTime hides the countdown entirely.
                if (helpSuccessTime>0 ) {
                    mTvTime.setVisibility(View.VISIBLE);
                    mTvTime.setTextbefore("");
                    mTvTime.setTextafter("");
                    mTvTime.setMillisInFuture(helpSuccessTime);
                    mTvTime.setOnDownListener(new CountDownTextView.OnDownListener() {
                        @Override
                        public void onTick(long elapsedTime) {
                            // A tick can arrive after unbind has nulled the field, hence the
                            // check.
                            if (mTvTime != null) {
                                String time = "助力剩余" + CountTimeUitls.secToTime(elapsedTime);
                                mTvTime.setText(time);
                            }
                        }

                        @Override
                        public void onFinish() {
                            loadData();
                        }
                    });
                    // The start call is queued on the view to run 10 ms later instead of being
                    // called right away.
                    mTvTime.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTvTime.start();
                        }
                    }, 10l);
                } else {
                    mTvTime.setVisibility(View.GONE);
                }
            }
        };
        OkHttpUtil.postAsyn(this, url, callback,
                new OkHttpUtil.Param("token", MyShopApplication.getInstance().getToken()),
                new OkHttpUtil.Param("payId", "" + payId));

    }

    /**
     * With sticky = true, an event posted before this screen registered is still delivered on
     * registration. Each delivery restarts both requests.
     */
    @Subscribe(sticky = true)
    public void onEvent(PaymentBean paymentBean) {
        mPaymentBean = paymentBean;
        requestGoodsGuessLikeData();
        loadData();
    }

    /**
     * Back presses are ignored on this screen, so the order button is the way to leave it. It
     * opens the order list with an empty state and finishes this activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order:
                Intent intent = new Intent(this,OrderListActivity.class);
                intent.putExtra(OrderListActivity.STATE,"");
                startActivity(intent);
                finish();
                break;
            case R.id.tv_share:
                share();
                break;
        }
    }

    /**
     * Does nothing until a details reply has set goodsImage.
     */
    private void share() {
        if (goodsImage != null) {
            UMImage image = new UMImage(this, goodsImage);
            boolean isPartner = MyShopApplication.getInstance().getIsDistributor() == 1;
            String memberID = MyShopApplication.getInstance().getMemberID();
            // partnerBol is true only when getIsDistributor() returns 1.
            String shareUrl = "https://api.shop.example/wap/tmpl/assistanceGroupDetail.html?helpGoodsNumber=" + helpToken + "&partnerBol=" + isPartner + "&memberId=" + memberID;

            mShareDialog = new ShareDialog(this, "帮我助力，我想【"+price+"元抢】"+goodsName, price+"元助力拿好礼！快来参与，门槛超低", shareUrl, image, shareListener);
            mShareDialog.show();
            // The QQ Zone option is hidden after show().
            mShareDialog.setQQZoneVisibility(View.GONE);
        }
    }

    /**
     * Only a successful share gives feedback, as a short toast. Start, error and cancel are
     * ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            TToast.showShort(HelpPaySuccessActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * After this point, callbacks still in flight would find null views, which is why both
     * response handlers return early once isDestroyed() is true.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
