/*
 * Shows one return request. refundId comes from the launching intent, the return's details are
 * fetched from the server each time the screen resumes, and the bound views are filled from the
 * response. The response callback stores four values shared across the class: the return item, the
 * shipping company, the upload root and the refund detail. bindData then sets texts and shows or
 * hides panels by the item's state, and hands off to bindDetailData, bindGoodsData and bindImages
 * for the refund progress, the goods list and the evidence images. onClick turns taps into
 * actions: a cancel confirmation dialog built in onCreate, contacting after-sale service, editing
 * or re-applying through the return form screen, or writing the shipping record.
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

import butterknife.Bind;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.RefundDetailVo;
import net.selrozo.b2b2c.android.bean.RefundItemVo;
import net.selrozo.b2b2c.android.bean.Ship;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.custom.dialog.WrongPwdDialog;
import net.selrozo.b2b2c.android.ui.stepView.StepInfo;
import net.selrozo.b2b2c.android.ui.stepView.StepView;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SobotUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 退货详情
 */

public class OrderReturnDetailsActivity extends BaseActivity {
    @Bind(R.id.return_goods_detail_sn)
    TextView tvRefundSn;
    @Bind(R.id.return_goods_detail_reason)
    TextView tvReasonInfo;
    @Bind(R.id.return_goods_detail_money)
    TextView tvMoney;
    @Bind(R.id.return_goods_detail_desc)
    TextView tvBuyerMessage;
    @Bind(R.id.return_goods_detail_money_bg)
    RelativeLayout mRefundMoneyBg;
    @Bind(R.id.return_goods_detail_money_all)
    TextView mRefundMoneyTv;
    @Bind(R.id.return_goods_detail_images)
    FlexboxLayout fblImages;
    @Bind(R.id.return_goods_detail_image_none)
    TextView tvImageNone;

    @Bind(R.id.return_goods_detail_apply_num)
    TextView mApplyNumTv;
    @Bind(R.id.return_goods_detail_apply_time)
    TextView mApplyTimeTv;
    @Bind(R.id.return_goods_detail_status)
    TextView tvRefundState;
    @Bind(R.id.return_goods_detail_status_tips)
    TextView tvRefundStateTips;
    @Bind(R.id.return_goods_detail_contact)
    TextView mContactBtn;
    @Bind(R.id.return_goods_detail_cancel)
    TextView mCancelBtn;
    @Bind(R.id.return_goods_detail_edit)
    TextView mEditBtn;
    @Bind(R.id.return_goods_detail_tips_bg)
    LinearLayout mTipsBg;
    @Bind(R.id.return_goods_detail_receive_bg)
    RelativeLayout mSellerAddressBg;
    @Bind(R.id.return_goods_detail_write_bg)
    RelativeLayout mWriteAddressBg;
    @Bind(R.id.return_goods_detail_seller_state)
    TextView mSellerState;
    @Bind(R.id.return_goods_detail_logistics_bg)
    LinearLayout mShipBg;
    @Bind(R.id.return_goods_detail_logistics_name)
    TextView mShipNameTv;
    @Bind(R.id.return_goods_detail_logistics_no)
    TextView mShipSnTv;
    @Bind(R.id.return_goods_detail_bottom_bg)
    LinearLayout mBottomBg;
    @Bind(R.id.return_goods_detail_goods_layout)
    LinearLayout mGoodsLayout;
    @Bind(R.id.return_goods_detail_account_bg)
    RelativeLayout mAccountBg;
    @Bind(R.id.return_goods_detail_account_type)
    TextView mAccountType;
    @Bind(R.id.return_goods_detail_account_money)
    TextView mAccountMoney;
    @Bind(R.id.return_goods_detail_coupon_bg)
    RelativeLayout mCouponBg;
    @Bind(R.id.return_goods_detail_coupon_money)
    TextView mCouponMoney;
    @Bind(R.id.return_goods_detail_step_bg)
    LinearLayout mStepBg;
    @Bind(R.id.return_goods_detail_step)
    StepView mStepView;
    @Bind(R.id.return_goods_detail_retry)
    TextView mRetryBtn;
    @Bind(R.id.return_goods_detail_seller_msg_bg)
    FrameLayout mSellerMsgBg;
    @Bind(R.id.return_goods_detail_seller_msg)
    TextView mSellerMsg;

    /**
     * Id of the return being shown. It is read from the intent in onCreate, is 0 when the extra is
     * absent, and is sent with both the info request and the cancel request.
     */
    private int refundId;
    /**
     * Shipping company from the latest response; when it is non-null, bindData swaps the address
     * rows for the shipping panel.
     */
    private Ship mShipInfo;
    private RefundDetailVo refundDetailVo;
    private RefundItemVo refundItemVo;
    private WrongPwdDialog mCancelDialog;
    /**
     * Prefix joined to each name in the picture list to build the full image paths.
     */
    private String uploadRoot;
    /**
     * Full image paths from the latest bind. It is kept as a field so onResume can clear it and
     * the tap handler can find an image's index; it stays null until the first response with
     * pictures.
     */
    private List<String> imageList;

    @Override
    protected void setView() {
        // Layout whose ids the view binder looks up; every bound id must exist in it.
        setContentView(R.layout.activity_return_goods_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("退货详情");
        refundId = getIntent().getIntExtra("refundId", 0);
        // The dialog is built once here and reused on every cancel tap.
        initDialog();
    }

    private void initDialog() {
        mCancelDialog = new WrongPwdDialog(this);
        mCancelDialog.setCancelText("取消")
                .setConfirmText("确定")
                .setTitle("您将撤销本次申请，如果问题未解决，您还可以再次发起。确定继续吗？")
                .setCancelTextColor(Color.parseColor("#999999"))
                .setOnForgetPwdListener(v -> {
                    // Only a tap on the view with id dialog_wrong_cancel sends the cancel request;
                    // every tap, this one included, then closes the dialog.
                    if (v.getId() == R.id.dialog_wrong_cancel) {
                        cancelReturn();
                    }
                    mCancelDialog.dismiss();
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first display and again on each return from the edit or shipping
        // screens. The old images are cleared before the new request adds them, otherwise the grid
        // would list each image again after every return. imageList is null before the first bind,
        // hence the check.
        if (imageList != null) {
            imageList.clear();
            fblImages.removeAllViews();
        }
        requestRefundInfo();
    }

    /**
     * 请求退款退货信息
     */
    private void requestRefundInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("refundId", refundId + "");
        // The request carries the token and refund id, and response receives the raw body; the
        // parsing and binding below happen only inside this callback.
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/return/info", new BeanCallback<String>() {

            @Override
            public void response(String response) {
                // Each part is pulled by its key from the same response body, and bindData reads
                // all of them, so all four must be assigned before it runs.
                refundItemVo = JsonUtil.toBean(response, "refundItemVo", new TypeToken<RefundItemVo>() {
                }.getType());
                mShipInfo = JsonUtil.toBean(response, "shipCompany", new TypeToken<Ship>() {
                }.getType());
                uploadRoot = JsonUtil.toString(response, "uploadRoot");
                refundDetailVo = JsonUtil.toBean(response, "refundDetailVo", new TypeToken<RefundDetailVo>() {
                }.getType());
                // The item receives the upload root alongside the one kept here; this dereference
                // requires the response to have contained the item.
                refundItemVo.setUploadRoot(uploadRoot);
                bindData();
            }
        }, params);
    }

    private void cancelReturn() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("refundId", refundId + "");
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/return/cancel", new BeanCallback<String>() {

            @Override
            public void response(String response) {
                // After a successful cancel the screen closes instead of fetching the return
                // again.
                finish();
            }
        }, params);
    }

    private void bindData() {
        // The bottom action bar becomes visible only once data has arrived.
        mBottomBg.setVisibility(View.VISIBLE);
        // The amount text is built once and used twice: as the large amount and in the detail line
        // below.
        String refundMoney = rmb + ShopHelper.getPriceString(refundItemVo.getRefundAmount());
        mRefundMoneyTv.setText(refundMoney);
        tvRefundSn.setText("订单编号：" + refundItemVo.getRefundSn());
        tvReasonInfo.setText("退款原因：" + refundItemVo.getReasonInfo());
        tvMoney.setText("退款金额：" + refundMoney);
        tvBuyerMessage.setText("退款说明：" + refundItemVo.getBuyerMessage());
        mApplyNumTv.setText("申请件数：" + refundItemVo.getGoodsNum());
        mApplyTimeTv.setText("申请时间：" + refundItemVo.getAddTime());

        tvRefundState.setText(refundItemVo.getRefundStateText());
        // The seller reply panel shows only when a reply exists, but the text is set either way.
        mSellerMsgBg.setVisibility(TextUtils.isEmpty(refundItemVo.getSellerMessage()) ? View.GONE : View.VISIBLE);
        mSellerMsg.setText("商家回复：" + refundItemVo.getSellerMessage());

        tvRefundState.setText(refundItemVo.getRefundStateText());
        // Retry is hidden first so that only the state 4 branch below turns it back on.
        mRetryBtn.setVisibility(View.GONE);

        // States 1, 2 and 4 each set their own panels. Any other value, such as 3, changes nothing
        // here and relies on bindDetailData, which for state 3 moves the step view to its last
        // step.
        switch (refundItemVo.getState()) {
            case 1:
                tvRefundStateTips.setText("将在2个工作日内处理");
                mSellerState.setText("您已成功发起退货申请，请耐心等待示例商城处理");
                mTipsBg.setVisibility(View.VISIBLE);
                mCancelBtn.setVisibility(View.VISIBLE);
                mEditBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvRefundStateTips.setText("请填写物流记录");
                mSellerState.setText("示例商城备注");
                mSellerState.setVisibility(View.GONE);
                mSellerAddressBg.setVisibility(View.VISIBLE);
                mWriteAddressBg.setVisibility(View.VISIBLE);
                mTipsBg.setVisibility(View.GONE);
                break;
            case 4:
                tvRefundStateTips.setText(refundItemVo.getSellerTime());
                mSellerState.setVisibility(View.GONE);
                mTipsBg.setVisibility(View.GONE);
                mRetryBtn.setVisibility(View.VISIBLE);
                break;
        }

        // A known shipping company overrides the state switch above. For example, state 2 opened
        // the address and write rows, and they close again here in favour of the shipping panel
        // with the carrier name and shipment number.
        if (mShipInfo != null) {
            tvRefundStateTips.setVisibility(View.GONE);
            mSellerAddressBg.setVisibility(View.GONE);
            mWriteAddressBg.setVisibility(View.GONE);
            mShipBg.setVisibility(View.VISIBLE);
            mSellerState.setVisibility(View.GONE);
            mShipNameTv.setText("退货物流：" + mShipInfo.getShipName());
            mShipSnTv.setText("退货单号：" + refundItemVo.getShipSn());
        }

        // Order matters: the detail binding runs after the state switch and can hide the address
        // rows and tips that the switch just showed.
        bindDetailData();
        bindGoodsData();
        bindImages();
    }

    /**
     * 绑定图片数据
     */
    private void bindImages() {
        // An empty picture field shows the no-image text instead of the image grid.
        if (Common.isNotEmpty(refundItemVo.getPicJson())) {
            tvImageNone.setVisibility(View.GONE);
            fblImages.setVisibility(View.VISIBLE);
            // The picture field is a comma-separated list. For example, "a.jpg,b.jpg" with root R
            // gives two entries, R+"a.jpg" and R+"b.jpg", and each becomes one thumbnail.
            String[] images = refundItemVo.getPicJson().split(",");
            imageList = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                imageList.add(uploadRoot + images[i]);
            }
            for (String imageUrl : imageList) {
                AddViewHolder addViewHolder = new AddViewHolder(context, R.layout.view_image_simple);
                addViewHolder.setImage(R.id.ivImg, imageUrl);
                // A tap opens the big image dialog over the whole list, starting at the tapped
                // image; indexOf returns the first match, so a repeated path opens at its first
                // copy.
                addViewHolder.getCustomView().setOnClickListener(v ->
                        new ClickBigImageDialog(context, imageList, imageList.indexOf(imageUrl)).show());
                fblImages.addView(addViewHolder.getCustomView());
            }

        } else {
            tvImageNone.setVisibility(View.VISIBLE);
            fblImages.setVisibility(View.GONE);
        }
    }

    private void bindGoodsData() {
        // Cleared first so the repeated binds triggered by onResume do not stack duplicate goods
        // rows.
        mGoodsLayout.removeAllViews();
        // One row per goods entry of the return, showing name, image, quantity as "x" plus the
        // count, full spec and unit price.
        for (OrdersGoodsVo goods : refundItemVo.getOrdersGoodsVoList()) {
            AddViewHolder addViewHolder = new AddViewHolder(this, R.layout.item_refund_detail);
            addViewHolder.setText(R.id.item_refund_detail_name, goods.getGoodsName())
                    .setImage(R.id.item_refund_detail_pic, goods.getImageSrc())
                    .setText(R.id.item_refund_detail_num, "x" + goods.getBuyNum())
                    .setText(R.id.item_refund_detail_spec, goods.getGoodsFullSpecs())
                    .setText(R.id.item_refund_detail_price, rmb +
                            ShopHelper.getPriceString(goods.getGoodsPrice()));

            mGoodsLayout.addView(addViewHolder.getCustomView());
        }
    }

    private void bindDetailData() {
        // The progress and refund panels apply only when the state is above 1 and a refund detail
        // came back; otherwise the method returns and leaves these views as set so far.
        if (refundItemVo.getState() <= 1 || refundDetailVo == null) return;
        mRefundMoneyBg.setVisibility(View.VISIBLE);
        mStepBg.setVisibility(View.VISIBLE);
        mSellerAddressBg.setVisibility(View.GONE);
        mWriteAddressBg.setVisibility(View.GONE);
        mSellerState.setVisibility(View.GONE);
        tvRefundStateTips.setVisibility(View.GONE);
        String success = "";
        // The last step shows a time only when the refund state is 2: the pay time if present,
        // else the add time. Any other refund state leaves that step's time text empty.
        if (refundDetailVo.getRefundState() == 2) {
            success = TextUtils.isEmpty(refundDetailVo.getPayTime()) ?
                    refundDetailVo.getAddTime() : refundDetailVo.getPayTime();
        }

        List<StepInfo> taskInfos = new ArrayList<>();
        taskInfos.add(new StepInfo("收货同意退款", refundDetailVo.getAddTime(),
                R.drawable.nc_page_circle_on, R.drawable.nc_page_circle_on));
        taskInfos.add(new StepInfo("受理中", "预计72小时内到账", R.drawable.return_goods_detail_process,
                R.drawable.nc_page_circle_off));
        taskInfos.add(new StepInfo("退款成功", success, R.drawable.return_goods_detail_finish,
                R.drawable.nc_page_circle_off));
        mStepView.setStepInfos(taskInfos);
        // Step 2 marks the second of the three steps as current; a state of 3 moves it on to the
        // last step at the end of this method.
        mStepView.setStep(2);

        // The refund-to-payment row shows only for a positive amount. For the predeposit refund
        // code the shown figure is replaced by the pd amount instead of the pay amount.
        if (refundDetailVo.getPayAmount().doubleValue() > 0.0) {
            mAccountBg.setVisibility(View.VISIBLE);
            mAccountType.setText("退回" + refundDetailVo.getPaymentName());
            mAccountMoney.setText(rmb + ShopHelper.getPriceString(refundDetailVo.getPayAmount()));
            if (refundDetailVo.getRefundCode().equals("predeposit")) {
                mAccountMoney.setText(rmb + ShopHelper.getPriceString(refundDetailVo.getPdAmount()));
            }
        }
        // The coupon row likewise shows only when the coupon part of the refund is positive.
        if (refundDetailVo.getCpAmount().doubleValue() > 0.0) {
            mCouponBg.setVisibility(View.VISIBLE);
            mCouponMoney.setText(rmb + ShopHelper.getPriceString(refundDetailVo.getCpAmount()));
        }
        if (refundItemVo.getState() == 3) {
            mStepView.setStep(3);
        }
    }

    /**
     * Shared click handler for every view the binder wires; it dispatches on the tapped view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_goods_detail_contact:
            case R.id.return_goods_detail_address_contact:
                //跳转商服服务
                if (refundItemVo != null) {
                    // Before the first response arrives the item is null, and the tap does
                    // nothing.
                    SobotUtils.afterSale(this, refundItemVo.getOrdersSn(),
                            refundItemVo.getStoreName(), refundItemVo.getGoodsImage());
                }
                break;
            case R.id.return_goods_detail_cancel:
                mCancelDialog.show();
                break;
            case R.id.return_goods_detail_edit:
                //跳转至退货页面 可编辑
                if (refundItemVo != null) {
                    // Opens the return form in edit mode for the same order and goods. The item is
                    // posted as a sticky event, which EventBus keeps, so the form can still
                    // receive it after it starts.
                    Intent intent = new Intent(context, OrderReturnGoodActivity.class);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("ordersId", refundItemVo.getOrdersId());
                    intent.putExtra("ordersGoodsId", refundItemVo.getOrdersGoodsId());
                    context.startActivity(intent);
                    EventBus.getDefault().postSticky(refundItemVo);
                }
                break;
            case R.id.return_goods_detail_retry:
                // 重新申请
                Intent reApplyIntent = new Intent(context, OrderReturnGoodActivity.class);
                reApplyIntent.putExtra("ordersId", refundItemVo.getOrdersId());
                reApplyIntent.putExtra("ordersGoodsId", refundItemVo.getOrdersGoodsId());
                context.startActivity(reApplyIntent);
                // This screen closes once a new application has been started.
                finish();
                break;
            case R.id.return_goods_detail_write_bg:
                //填写物流记录
                Intent writeShipIntent = new Intent(context,
                        OrderReturnGoodSendActivity.class);
                // The shipping form gets only the refund id; when the user comes back, onResume
                // fetches again so a recorded shipment appears.
                writeShipIntent.putExtra("refundId", refundId);
                context.startActivity(writeShipIntent);
                break;
        }
    }
}
