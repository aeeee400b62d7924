/*
 * Shows the result screen after paying for a group-buy order. Sticky EventBus events feed it. A
 * PaymentBean supplies the payId used to load the goods, the paid amount and the remaining group
 * size, and also to look up the goId needed for sharing. An Integer order id triggers a
 * red-package check that may open ShareRedPackageDialog. The two buttons route through onClick,
 * which opens the order list or the share screen and then closes this screen.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.bean.PaymentBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.dialog.ShareRedPackageDialog;
import net.selrozo.b2b2c.android.ui.group.GroupShareActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupPaySuccessActivity extends BaseActivity {
    /**
     * Stays -1 until the goId request answers, and the share button does nothing while it is
     * negative.
     */
    private int goId = -1;
    /**
     * Set from the sticky PaymentBean. getGroupData skips its request while it is still -1.
     */
    private int payId = -1;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_group_pay_success);
    }

    ImageView mGoodsImg;
    TextView mGoodsName;
    TextView mGoodsOriginPrice;
    TextView mGoodsGroupPrice;
    TextView mGroupNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("支付成功");
        btnBack.setVisibility(View.GONE);
        // Registering delivers any sticky PaymentBean and Integer events already posted, so
        // onPayEvent sets payId before getGroupData runs on the next line. Swapping these two
        // calls would leave payId at -1 and skip the request.
        EventBus.getDefault().register(this);
        getGroupData();
        //原价加删除线
        mGoodsOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 获取拼团信息
     */
    private void getGroupData() {
        if (payId < 0) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("payId", payId + "");
        params.put("token", application.getToken());
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/buy/pay-collage/success", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // An empty response leaves every view at its layout default.
                if (TextUtils.isEmpty(response)) return;
                //剩余拼团人数
                int surplusNumber = JsonUtil.toInteger(response, "numberPeople");
                mGoodsGroupPrice.setText(ShopHelper.getPriceString(JsonUtil.toDouble(response, "ordersOnlinePayAmount")));
                GoodsCommon common = (GoodsCommon) JsonUtil.toBean(response, "goodsCommon", GoodsCommon.class);
                // mGroupNumber is shown only while people are still missing; at 0 its layout
                // visibility stays unchanged. For example, numberPeople 2 produces
                // "再邀请2个好友就可以成团哦~".
                if (surplusNumber > 0) {
                    mGroupNumber.setVisibility(View.VISIBLE);
                    mGroupNumber.setText("再邀请" + surplusNumber + "个好友就可以成团哦~");
                }
                if (common != null) {
                    LoadImage.loadRemoteImg(GroupPaySuccessActivity.this, mGoodsImg, common.getImageSrc());
                    mGoodsName.setText(common.getGoodsName());
                    mGoodsOriginPrice.setText("¥" + ShopHelper.getPriceString(common.getAppPrice0()));
                }
            }
        }, params);
    }

    /**
     * 接收支付信息并获取拼团ID
     */
    @Subscribe(sticky = true)
    public void onPayEvent(PaymentBean paymentBean) {
        payId = paymentBean.getPayId();
        // The goId arrives asynchronously, so a share tap made before this answer is ignored.
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/group/getGoId/" + paymentBean.getPayId(), new BeanCallback<String>() {
            @Override
            public void response(String response) {
                if (TextUtils.isEmpty(response)) return;
                goId = JsonUtil.toInteger(response, "goId");
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_pay_success_order:
                //查看订单
                Intent i = new Intent(this, OrderListActivity.class);
                i.putExtra(OrderListActivity.STATE, "");
                startActivity(i);
                break;
            case R.id.group_pay_success_share:
                //分享
                if (goId < 0) return;
                Intent intent = new Intent(context, GroupShareActivity.class);
                intent.putExtra("goId", goId);
                startActivity(intent);
                break;
        }
        // Both buttons close this screen after starting the next one.
        finish();
    }

    /**
     * 获取红包弹窗
     */
    @Subscribe(sticky = true)
    public void onEvent(final Integer ordersId) {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/redPackage/showRedPackage", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                int showRedPackage = JsonUtil.toInteger(response, "showRedPackage");
                String strRedId = JsonUtil.toString(response, "redPacketId");
                double doubleMoney = JsonUtil.toDouble(response, "returnAmount");
                // The dialog opens when the flag is 1 or the return amount is positive, and only
                // the flag decides the dialog's boolean argument. For example, a flag of 0 with an
                // amount of 5.0 still opens it, with false passed.
                if (showRedPackage == 1 || doubleMoney > 0) {
                    ShareRedPackageDialog redDialog = new ShareRedPackageDialog(GroupPaySuccessActivity.this,
                            strRedId, showRedPackage == 1, doubleMoney);
                    redDialog.show();
                }
            }
        }, new OkHttpUtil.Param("ordersId", ordersId + ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
