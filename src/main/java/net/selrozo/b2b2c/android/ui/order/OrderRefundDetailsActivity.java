/*
 * Shows one refund request, picked by the refundId intent extra, and lets the buyer contact
 * after-sale support, cancel the request or edit it. Each time the screen resumes it posts the
 * refund id and token to the server. The reply fills refundItemVo, refundDetailVo and uploadRoot,
 * which bindData spreads over the text fields, goods list, image strip and step bar. Cancelling
 * goes through a confirmation dialog built once in onCreate and closes the screen on reply, while
 * editing hands the current refund to the edit screen through a sticky EventBus post.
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
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.RefundDetailVo;
import net.selrozo.b2b2c.android.bean.RefundItemVo;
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
 * 退款详情
 */
public class OrderRefundDetailsActivity extends BaseActivity {
    //订单编号
    TextView tvRefundSn;
    //退款原因
    TextView tvReasonInfo;
    //退款金额
    TextView tvMoney;
    //退款说明
    TextView tvBuyerMessage;
    //底部退款金额
    TextView mRefundMoneyTv;
    //退款图片
    FlexboxLayout fblImages;
    //无退款图片提示
    TextView tvImageNone;
    //底部layout
    LinearLayout mBottomBg;
    //商品bg
    LinearLayout mGoodsLayout;
    //退款状态
    TextView tvRefundState;
    //卖家处理状态
    TextView tvRefundStateTips;
    //账户退款bg
    RelativeLayout mAccountBg;
    //账户退款类型
    TextView mAccountType;
    //账户退款金额
    TextView mAccountMoney;
    //优惠券退款bg
    RelativeLayout mCouponBg;
    //优惠券退款金额
    TextView mCouponMoney;
    //卖家信息bg
    FrameLayout mSellerMsgBg;
    //卖家信息
    TextView mSellerMsgTv;
    //联系卖家
    TextView mContactBtn;
    //取消申请
    TextView mCancelBtn;
    //修改申请
    TextView mEditBtn;
    //步骤条
    StepView mStepView;
    //图片路径
    private String uploadRoot;
    //图片集合
    private List<String> imageList;
    //取消申请提示框
    private WrongPwdDialog mCancelDialog;

    /**
     * Defaults to 0 when the launching intent has no refundId extra; both requests send it as a
     * string.
     */
    private int refundId;
    private RefundItemVo refundItemVo;
    private RefundDetailVo refundDetailVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("退款详情");
        refundId = getIntent().getIntExtra("refundId", 0);
        initDialog();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_refund_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // imageList is null on the first resume, so the image strip is only cleared after an
        // earlier load filled it; without this a reload would append a second copy of every
        // picture.
        if (imageList != null) {
            fblImages.removeAllViews();
            imageList.clear();
        }
        requestRefundInfo();
    }

    private void initDialog() {
        mCancelDialog = new WrongPwdDialog(this);
        mCancelDialog.setCancelText("取消").setConfirmText("确定")
                .setTitle("您将撤销本次申请，如果问题未解决，您还可以再次发起。确定继续吗？")
                .setCancelTextColor(Color.parseColor("#999999"))
                .setOnForgetPwdListener(view -> {
                    // Any click reaching this listener closes the dialog; only the view with id
                    // dialog_wrong_cancel also sends the cancel request.
                    if (view.getId() == R.id.dialog_wrong_cancel) {
                        cancelRefund();
                    }
                    mCancelDialog.dismiss();
                });
    }

    private void cancelRefund() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("refundId", String.valueOf(refundId));
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/refund/cancel", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                // Closing the screen is the only handling of the reply; the result body is not
                // read.
                finish();
            }
        }, params);
    }

    private void requestRefundInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("refundId", String.valueOf(refundId));
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/refund/info", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                // Three keys are read from one JSON body. uploadRoot is also copied onto the item,
                // which travels with it when posted to the edit screen. refundDetailVo can come
                // back null, and the bind methods test for that.
                refundItemVo = (RefundItemVo) JsonUtil.toBean(result, "refundItemVo", new TypeToken<RefundItemVo>() {
                }.getType());
                uploadRoot = JsonUtil.toString(result, "uploadRoot");
                refundDetailVo = (RefundDetailVo) JsonUtil.toBean(result, "refundDetailVo", new TypeToken<RefundDetailVo>() {
                }.getType());
                refundItemVo.setUploadRoot(uploadRoot);
                bindData();
            }
        }, params);
    }

    private void bindData() {
        mBottomBg.setVisibility(View.VISIBLE);
        String rmbAll = rmb + ShopHelper.getPriceString(refundItemVo.getRefundAmount());
        mRefundMoneyTv.setText(rmbAll);
        tvRefundSn.setText("订单编号：" + refundItemVo.getRefundSn());
        tvReasonInfo.setText("退款原因：" + refundItemVo.getReasonInfo());
        tvMoney.setText("退款金额：" + rmbAll);
        // TextUtils.isEmpty covers both null and "", so either shows as 无 instead of the text
        // null.
        String buyerMessage = TextUtils.isEmpty(refundItemVo.getBuyerMessage()) ? "无" : refundItemVo.getBuyerMessage();
        tvBuyerMessage.setText("退款说明：" + buyerMessage);
        mSellerMsgBg.setVisibility(TextUtils.isEmpty(refundItemVo.getSellerMessage()) ? View.GONE : View.VISIBLE);
        mSellerMsgTv.setText("商家回复：" + refundItemVo.getSellerMessage());
        tvRefundState.setText(refundItemVo.getRefundStateText());
        // Order matters: bindDetailData shows the step bar at step 2, and the switch below then
        // overrides that for states 3 and 4.
        bindDetailData();
        bindGoodsData();
        bindImages();
        // States outside 1 to 4 leave the tips line and buttons as they are; state 1 is the only
        // one that reveals the cancel button.
        switch (refundItemVo.getState()) {
            case 1:
                tvRefundStateTips.setText("将在2个工作日内处理");
                mCancelBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvRefundStateTips.setText(refundItemVo.getSellerTime());
                break;
            case 3:
                // Moves the bar to its last step, replacing the setStep(2) from bindDetailData;
                // the tips line shows the payment time or is hidden when there is none.
                mStepView.setStep(3);
                String payTime = refundDetailVo == null ? null : refundDetailVo.getPayTime();
                tvRefundStateTips.setText(payTime);
                if (TextUtils.isEmpty(payTime)) {
                    tvRefundStateTips.setVisibility(View.GONE);
                }
                break;
            case 4:
                tvRefundStateTips.setText(refundItemVo.getSellerTime());
                // State 4 is above 1, so bindDetailData made the step bar visible; it is hidden
                // again here.
                mStepView.setVisibility(View.GONE);
                break;
        }
    }

    private void bindDetailData() {
        // For state 0 or 1 there is no step bar or money breakdown, so the method stops before
        // touching either.
        if (refundItemVo.getState() <= 1) {
            return;
        }
        mStepView.setVisibility(View.VISIBLE);
        List<StepInfo> stepinfos = new ArrayList<>();
        stepinfos.add(new StepInfo("提交申请", refundItemVo.getAddTime(), R.drawable.nc_page_circle_on, R.drawable.nc_page_circle_on));
        stepinfos.add(new StepInfo("受理中", "预计72小时内到账", R.drawable.return_goods_detail_process, R.drawable.nc_page_circle_off));
        // Time for the final step: empty when there is no detail object; otherwise the payment
        // time, falling back to the detail's add time when that is empty. For example, payTime ""
        // with addTime T gives T.
        String refundTime = refundDetailVo == null ? "" : TextUtils.isEmpty(refundDetailVo.getPayTime()) ? refundDetailVo.getAddTime() : refundDetailVo.getPayTime();
        stepinfos.add(new StepInfo("退款成功", refundTime, R.drawable.return_goods_detail_finish, R.drawable.nc_page_circle_off));
        mStepView.setStepInfos(stepinfos);
        mStepView.setStep(2);
        if (refundDetailVo == null) {
            return;
        }
        // Each row is revealed only for an amount above zero; otherwise its visibility is left
        // unchanged.
        if (refundDetailVo.getPayAmount().doubleValue() > 0) {
            mAccountBg.setVisibility(View.VISIBLE);
            mAccountType.setText("退回" + refundDetailVo.getPaymentName());
            mAccountMoney.setText(rmb + ShopHelper.getPriceString(refundDetailVo.getPayAmount()));
        }
        if (refundDetailVo.getPdAmount().doubleValue() > 0) {
            mAccountBg.setVisibility(View.VISIBLE);
            mAccountType.setText("退回" + refundDetailVo.getPaymentName());
            mAccountMoney.setText(rmb + ShopHelper.getPriceString(refundDetailVo.getPdAmount()));
        }
        if (refundDetailVo.getCpAmount().doubleValue() > 0) {
            mCouponBg.setVisibility(View.VISIBLE);
            mCouponMoney.setText(rmb + ShopHelper.getPriceString(refundDetailVo.getCpAmount()));
        }
    }

    private void bindGoodsData() {
        // Cleared first because bindData runs on every resume, and goods rows would otherwise pile
        // up.
        mGoodsLayout.removeAllViews();
        // One row is inflated per goods item, showing its name, picture, "x" plus count, specs and
        // unit price.
        for (OrdersGoodsVo ordersGoodsVo : refundItemVo.getOrdersGoodsVoList()) {
            AddViewHolder addViewHolder = new AddViewHolder(this, R.layout.item_refund_detail);
            addViewHolder.setText(R.id.item_refund_detail_name, ordersGoodsVo.getGoodsName())
                    .setImage(R.id.item_refund_detail_pic, ordersGoodsVo.getImageSrc())
                    .setText(R.id.item_refund_detail_num, "x" + ordersGoodsVo.getBuyNum())
                    .setText(R.id.item_refund_detail_spec, ordersGoodsVo.getGoodsFullSpecs())
                    .setText(R.id.item_refund_detail_price, rmb + ShopHelper.getPriceString(ordersGoodsVo.getGoodsPrice()));
            mGoodsLayout.addView(addViewHolder.getCustomView());
        }
    }

    private void bindImages() {
        if (Common.isNotEmpty(refundItemVo.getPicJson())) {
            tvImageNone.setVisibility(View.GONE);
            fblImages.setVisibility(View.VISIBLE);
            // Each comma-separated picture name gets uploadRoot in front; for example,
            // "a.jpg,b.jpg" with root R/ gives R/a.jpg and R/b.jpg.
            String[] images = refundItemVo.getPicJson().split(",");
            // A new list is made on each bind, so the one cleared in onResume is replaced rather
            // than refilled.
            imageList = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                String image = uploadRoot + images[i];
                imageList.add(image);
            }
            for (String imgPath : imageList) {
                AddViewHolder viewHolder = new AddViewHolder(context, R.layout.view_image_simple);
                viewHolder.setImage(R.id.ivImg, imgPath);
                viewHolder.getCustomView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the viewer on the whole list at the tapped picture; indexOf
                        // returns the first match, so a repeated path opens at its first
                        // occurrence.
                        new ClickBigImageDialog(context, imageList, imageList.indexOf(imgPath)).show();
                    }
                });
                fblImages.addView(viewHolder.getCustomView());
            }
        } else {
            tvImageNone.setVisibility(View.VISIBLE);
            fblImages.setVisibility(View.GONE);
        }
    }

    /**
     * Single handler for the three buttons the view binder wires up; it tells them apart by view
     * id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_detail_contact:
                // Skipped until the refund info has loaded, since the after-sale call needs the
                // order number, store name and goods image from it.
                if (refundItemVo != null) {
                    SobotUtils.afterSale(this, refundItemVo.getOrdersSn(), refundItemVo.getStoreName(), refundItemVo.getGoodsImage());
                }
                break;
            case R.id.refund_detail_cancel:
                //取消退款
                mCancelDialog.show();
                break;
            case R.id.refund_detail_edit:
                //修改申请
                OrdersGoodsVo ordersGoodsVo = (OrdersGoodsVo) refundItemVo.getOrdersGoodsVoList().get(0);
                Intent intent = new Intent(this, OrderRefundMoneyActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("ordersId", ordersGoodsVo.getOrdersId());
                intent.putExtra("ordersGoodsId", ordersGoodsVo.getOrdersGoodsId());
                startActivity(intent);
                // Posted sticky after startActivity so the edit screen still receives the refund
                // item when it registers with EventBus only after this call returns.
                EventBus.getDefault().postSticky(refundItemVo);
                break;
        }
    }
}
