/*
 * Shows one goods-exchange request and lets the buyer act on it. The request id comes from the
 * launching intent. Each onResume fetches the record from the server and parses it into
 * exchangeItemVo; bindData then fills the text, toggles views by shipping data and state, and
 * rebuilds the goods row and photo strip. Taps reach onClick, which either opens another screen or
 * shows one of two confirmation dialogs; those dialogs post a cancel or confirm-receipt call,
 * after which the screen closes or reloads.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ExchangeItemVo;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.RefundDetailVo;
import net.selrozo.b2b2c.android.bean.Ship;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.custom.dialog.WrongPwdDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SobotUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderExchangeDetailsActivity extends BaseActivity {

    TextView tvRefundSn;
    TextView tvReasonInfo;
    TextView tvMoney;
    TextView tvBuyerMessage;
    FlexboxLayout fblImages;
    TextView tvImageNone;
    TextView mApplyNumTv;
    TextView mApplyTimeTv;
    TextView tvRefundState;
    TextView tvRefundStateTips;
    TextView mCancelBtn;
    TextView mEditBtn;
    TextView mConfirmBtn;
    LinearLayout mTipsBg;

    RelativeLayout mSellerAddressBg;
    RelativeLayout mWriteAddressBg;
    TextView mSellerState;

    //买家寄货的物流
    LinearLayout mShipBg;
    TextView mShipNameTv;
    TextView mShipSnTv;
    //商家再次寄货的物流
    LinearLayout mAgainShipBg;
    TextView mAgainShipNameTv;
    TextView mAgainShipSnTv;

    LinearLayout mBottomBg;

    LinearLayout mGoodsLayout;

    //状态为5时才显示的重试按钮
    TextView mRetryBtn;

    // 商家回复
    FrameLayout mSellerMsgBg;
    TextView mSellerMsg;

    /**
     * Holds the full image paths built by bindImages. The thumbnail click handlers read it, and
     * onResume and confirm empty it before each reload.
     */
    private List<String> imageList;
    private WrongPwdDialog mCancelDialog;
    /**
     * Read once in onCreate, with 0 as the default when the extra is missing. It is sent as a
     * decimal string in every request and passed to the write-logistics screen.
     */
    private int exchangeId;
    /**
     * The prefix taken from the server reply; bindImages puts it in front of each picture name.
     */
    private String uploadRoot;
    /**
     * Stays null until the first info reply arrives, so onClick checks it before editing or
     * contacting support.
     */
    private ExchangeItemVo exchangeItemVo;
    private WrongPwdDialog mConfirmDialog;
    private Ship mShipInfo;
    private RefundDetailVo refundDetailVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("换货详情");
        exchangeId = getIntent().getIntExtra("exchangeId", 0);
        initCancelDialog();
        initConfirmDialog();
    }

    private void initCancelDialog() {
        mCancelDialog = new WrongPwdDialog(this);
        mCancelDialog.setCancelText("取消").setConfirmText("确定")
                .setTitle("您将撤销本次申请，如果问题未解决，您还可以再次发起。确定继续吗？")
                .setCancelTextColor(Color.parseColor("#999999"))
                .setOnForgetPwdListener(v -> {
                    // Only a tap on the view with id dialog_wrong_cancel sends the cancel request,
                    // while any tap dismisses the dialog. On success, cancelReturn closes the
                    // screen.
                    if (v.getId() == R.id.dialog_wrong_cancel) {
                        cancelReturn();
                    }
                    mCancelDialog.dismiss();
                });
    }

    private void initConfirmDialog() {
        mConfirmDialog = new WrongPwdDialog(this);
        mConfirmDialog.setCancelText("取消").setConfirmText("确定")
                .setTitle("您确定收到货了吗？")
                .setCancelTextColor(Color.parseColor("#999999"))
                .setOnForgetPwdListener(v -> {
                    // Follows the same pattern: only the dialog_wrong_cancel view triggers the
                    // receipt confirmation, and the dialog closes either way.
                    if (v.getId() == R.id.dialog_wrong_cancel) {
                        confirm();
                    }
                    mConfirmDialog.dismiss();
                });
    }

    private void confirm() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("exchangeId", "" + exchangeId);
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/exchange/memberConfirm", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // bindImages appends thumbnails instead of replacing them, so the strip is emptied
                // before the reload; otherwise each image would appear twice.
                if (imageList != null) {
                    imageList.clear();
                    fblImages.removeAllViews();
                }
                requestExchangeInfo();
            }
        }, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first display, since onResume follows onCreate, so the first load
        // happens here. Returning from the edit or write-logistics screen reloads the record. The
        // null check covers calls made before bindImages has created the list.
        if (imageList != null) {
            imageList.clear();
            fblImages.removeAllViews();
        }
        requestExchangeInfo();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_exchange_detail);
    }

    /**
     * @function 换货详情
     */
    private void requestExchangeInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", application.getToken());
        params.put("exchangeId", "" + exchangeId);
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/exchange/exchangeInfo", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // The reply's "exchange" member becomes the view model and "uploadRoot" a
                // top-level string. The root is copied into the model before bindData runs.
                exchangeItemVo = (ExchangeItemVo) JsonUtil.toBean(json, "exchange", new TypeToken<ExchangeItemVo>() {

                }.getType());
                uploadRoot = JsonUtil.toString(json, "uploadRoot");
                exchangeItemVo.uploadRoot = uploadRoot;
                bindData();
            }
        }, params);
    }

    //撤销换货申请
    private void cancelReturn() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", application.getToken());
        params.put("exchangeId", "" + exchangeId);
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/exchange/cancel", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                finish();
            }
        }, params);
    }


    /**
     * Fills the screen in a fixed order: plain text, then the buyer-shipping block, then the
     * seller-shipping block, then the state switch, so a later step overrides visibility set by an
     * earlier one. For example, a record in state 4 with a seller shipping name has its confirm
     * button shown by the seller block and hidden again by the switch.
     */
    private void bindData() {
        mBottomBg.setVisibility(View.VISIBLE);
        tvRefundSn.setText("换货编号：" + exchangeItemVo.exchanageSn);
        tvReasonInfo.setText("换货原因：" + exchangeItemVo.reasonInfo);
        // The amount is the goods price from ordersGoodsVo, which must be non-null here and in
        // bindGoodsData.
        tvMoney.setText("换货金额：" + rmb + ShopHelper.getPriceString(exchangeItemVo.ordersGoodsVo.getGoodsPrice()));
        tvBuyerMessage.setText("换货说明：" + (TextUtils.isEmpty(exchangeItemVo.buyerMessage) ? "无" : exchangeItemVo.buyerMessage));
        mApplyNumTv.setText("申请件数：" + exchangeItemVo.goodsNum);
        mApplyTimeTv.setText("申请时间：" + exchangeItemVo.addTime);

        // The reply text is always set, but its container is shown only when the seller message is
        // non-empty.
        mSellerMsgBg.setVisibility(TextUtils.isEmpty(exchangeItemVo.sellerMessage) ? View.GONE : View.VISIBLE);
        mSellerMsg.setText("商家回复：" + exchangeItemVo.sellerMessage);

        tvRefundState.setText(exchangeItemVo.stateText);
        // This is reset on every bind, so retry stays visible only when the switch reaches state
        // 5.
        mRetryBtn.setVisibility(View.GONE);
        // A non-empty buyer shipping name hides the tip, the address rows, the seller note and the
        // cancel button, and shows the buyer's carrier and tracking number.
        if (!TextUtils.isEmpty(exchangeItemVo.memberShipName)) {
            //顾客寄货
            tvRefundStateTips.setVisibility(View.GONE);
            mSellerAddressBg.setVisibility(View.GONE);
            mWriteAddressBg.setVisibility(View.GONE);
            mSellerState.setVisibility(View.GONE);
            mCancelBtn.setVisibility(View.GONE);
            mShipBg.setVisibility(View.VISIBLE);
            mShipNameTv.setText("换货物流：" + exchangeItemVo.memberShipName);
            mShipSnTv.setText("换货单号：" + exchangeItemVo.memberShipSn);
        }

        if (!TextUtils.isEmpty(exchangeItemVo.sellerShipName)) {
            mAgainShipBg.setVisibility(View.VISIBLE);
            mConfirmBtn.setVisibility(View.VISIBLE);
            mAgainShipNameTv.setText("换货物流：" + exchangeItemVo.sellerShipName);
            mAgainShipSnTv.setText("换货单号：" + exchangeItemVo.sellerShipSn);
        }

        // States with no case here, such as 3, keep the visibility set by the blocks above. Case 1
        // shows cancel and edit even if the buyer block hid cancel.
        switch (exchangeItemVo.exchangeState) {
            case 1:
                tvRefundStateTips.setText("将在2个工作日内处理");
                mSellerState.setText("您已成功发起换货申请，请耐心等待十号街处理");
                mTipsBg.setVisibility(View.VISIBLE);
                mCancelBtn.setVisibility(View.VISIBLE);
                mEditBtn.setVisibility(View.VISIBLE);
                break;
            // The seller note text is set but then hidden; the address and write-logistics rows
            // appear so the buyer can enter tracking details.
            case 2:
                tvRefundStateTips.setText("请填写物流记录");
                mSellerState.setText("十号街备注");
                mSellerState.setVisibility(View.GONE);
                mSellerAddressBg.setVisibility(View.VISIBLE);
                mWriteAddressBg.setVisibility(View.VISIBLE);
                mTipsBg.setVisibility(View.GONE);
                break;
            case 4:
                mConfirmBtn.setVisibility(View.GONE);
                tvRefundStateTips.setVisibility(View.GONE);
                break;
            case 5:
                tvRefundStateTips.setText(exchangeItemVo.sellerTime);
                mSellerState.setVisibility(View.GONE);
                mTipsBg.setVisibility(View.GONE);
                mRetryBtn.setVisibility(View.VISIBLE);
                break;
        }
        bindGoodsData();
        bindImages();
    }

    private void bindImages() {
        // Example: picJson "a.jpg,b.jpg" with uploadRoot R gives R+"a.jpg" and R+"b.jpg", each
        // added as a thumbnail. split does not trim, so a space after a comma stays in the path.
        if (Common.isNotEmpty(exchangeItemVo.picJson)) {
            tvImageNone.setVisibility(View.GONE);
            fblImages.setVisibility(View.VISIBLE);
            String[] split = exchangeItemVo.picJson.split(",");
            imageList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                imageList.add(uploadRoot + split[i]);
            }
            for (String s : imageList) {
                AddViewHolder holder = new AddViewHolder(context, R.layout.view_image_simple);
                holder.setImage(R.id.ivImg, s);
                // The dialog gets the whole list and this path's position. indexOf returns the
                // first match, so a repeated path opens at its first occurrence.
                holder.getCustomView().setOnClickListener(v -> new ClickBigImageDialog(context, imageList, imageList.indexOf(s)).show());
                fblImages.addView(holder.getCustomView());
            }
        } else {
            tvImageNone.setVisibility(View.VISIBLE);
            fblImages.setVisibility(View.GONE);
        }
    }

    private void bindGoodsData() {
        // The layout is cleared first, so repeated binds leave exactly one goods row.
        mGoodsLayout.removeAllViews();
        OrdersGoodsVo ordersGoodsVo = exchangeItemVo.ordersGoodsVo;
        AddViewHolder holder = new AddViewHolder(this, R.layout.item_refund_detail);
        holder.setText(R.id.item_refund_detail_name, ordersGoodsVo.getGoodsName())
                .setImage(R.id.item_refund_detail_pic, ordersGoodsVo.getImageSrc())
                .setText(R.id.item_refund_detail_num, "x" + ordersGoodsVo.getBuyNum())
                .setText(R.id.item_refund_detail_spec, ordersGoodsVo.getGoodsFullSpecs())
                .setText(R.id.item_refund_detail_price, rmb + ShopHelper.getPriceString(ordersGoodsVo.getGoodsPrice()));
        mGoodsLayout.addView(holder.getCustomView());
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.exchange_detail_write_bg:
                //填写物流
                intent.setClass(context, OrderReturnGoodSendActivity.class);
                intent.putExtra("exchangeId", exchangeId);
                context.startActivity(intent);
                break;
            case R.id.exchange_detail_confirm: //收到货
                mConfirmDialog.show();
                break;
            case R.id.exchange_detail_cancel: //撤销
                mCancelDialog.show();
                break;
            case R.id.exchange_detail_edit: //编辑申请
                if (exchangeItemVo != null) {
                    intent.setClass(context, OrderExchangeActivity.class);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("ordersId", exchangeItemVo.ordersId);
                    intent.putExtra("ordersGoodsId", exchangeItemVo.ordersGoodsId);
                    context.startActivity(intent);
                    // The record goes out as a sticky EventBus event, which EventBus keeps for
                    // subscribers that register later, so the edit screen can read it after it
                    // starts.
                    EventBus.getDefault().postSticky(exchangeItemVo);
                }
                break;
            case R.id.exchange_detail_retry: //重试
                // Retry starts a fresh application for the same order goods, without isEdit, and
                // then closes this screen.
                intent.setClass(context, OrderExchangeActivity.class);
                intent.putExtra("ordersId", exchangeItemVo.ordersId);
                intent.putExtra("ordersGoodsId", exchangeItemVo.ordersGoodsId);
                context.startActivity(intent);
                finish();
                break;
            case R.id.exchange_detail_contact: //联系客服
            case R.id.exchange_detail_address_contact: //联系客服
                 /*
                    在线客服
                  */
                if (exchangeItemVo != null) {
                    // Both contact ids share this branch; it passes the order number as text,
                    // along with the store name and goods image.
                    SobotUtils.afterSale(this, String.valueOf(exchangeItemVo.ordersSn), exchangeItemVo.storeName, exchangeItemVo.ordersGoodsVo.getImageSrc());
                }
                break;
            default:
                break;
        }
    }
}
