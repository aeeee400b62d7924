/*
 * Lets the user choose exchange, refund or return for one ordered item, then opens the matching
 * form. The item arrives as a sticky EventBus OrdersGoodsVo, which fills the goods views and is
 * kept for its ids. A click on an area stores the choice in flag and shows a confirmation dialog.
 * The dialog's cancel-id button starts the chosen activity with the order and order-goods ids, and
 * any dialog button then dismisses it.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.dialog.WrongPwdDialog;
import net.selrozo.b2b2c.android.util.LoadImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 售后类型选择页面
 */
public class OrderAfterSalesActivity extends BaseActivity {
    ImageView mGoodsImg;
    TextView  mGoodsName;
    TextView  mGoodsSpec;
    TextView  mGoodsNum;
    TextView  mGoodsPrice;

    private WrongPwdDialog mTipsDialog;
    /**
     * The choice code is set by onClick: 0 is exchange, 1 is refund and 2 is return. 0 is also the
     * default, so any other value falls to the exchange branch.
     */
    private int flag = 0;
    private OrdersGoodsVo mOrdersGoodsVo;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_after_sales);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCommonHeader("选择服务类型");
        // A sticky OrdersGoodsVo posted earlier is delivered as soon as this registers, so onEvent
        // can run here, before initDialog.
        EventBus.getDefault().register(this);
        initDialog();
    }

    private void initDialog() {
        mTipsDialog = new WrongPwdDialog(this);
        mTipsDialog.setCancelText("取消").setConfirmText("确定").setTitle("您已确定跟客服联系并已沟通清楚").setCancelTextColor(Color.parseColor("#999999"))
                .setOnForgetPwdListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the button with id dialog_wrong_cancel starts a form; any other
                        // click on the dialog just dismisses it below.
                        if (v.getId() == R.id.dialog_wrong_cancel) {
                            Intent intent = new Intent();
                            if (flag == 1) {
                                intent.setClass(context, OrderRefundMoneyActivity.class);
                                // mOrdersGoodsVo is set only by onEvent, so this path needs the
                                // sticky event to have arrived before the user confirms.
                                intent.putExtra("ordersId", mOrdersGoodsVo.getOrdersId());
                                intent.putExtra("ordersGoodsId", mOrdersGoodsVo.getOrdersGoodsId());
                                context.startActivity(intent);
                            } else if (flag == 2) {
                                intent.setClass(context, OrderReturnGoodActivity.class);
                                intent.putExtra("ordersId", mOrdersGoodsVo.getOrdersId());
                                intent.putExtra("ordersGoodsId", mOrdersGoodsVo.getOrdersGoodsId());
                                context.startActivity(intent);
                            } else {
                                intent.setClass(context, OrderExchangeActivity.class);
                                intent.putExtra("ordersId", mOrdersGoodsVo.getOrdersId());
                                intent.putExtra("ordersGoodsId", mOrdersGoodsVo.getOrdersGoodsId());
                                context.startActivity(intent);
                            }
                        }
                        mTipsDialog.dismiss();
                    }
                });

    }

    @Subscribe(sticky = true)
    public void onEvent(OrdersGoodsVo ordersGoodsVo) {
        mOrdersGoodsVo = ordersGoodsVo;
        LoadImage.loadRemoteImg(this, mGoodsImg, ordersGoodsVo.getImageSrc());
        mGoodsName.setText(ordersGoodsVo.getGoodsName());
        // The price text is the currency string resource followed by the amount as formatted by
        // ShopHelper.
        mGoodsPrice.setText(getString(R.string.money_rmb) + ShopHelper.getPriceString(ordersGoodsVo.getGoodsPrice()));
        mGoodsSpec.setText(ordersGoodsVo.getGoodsFullSpecs());
        // The quantity is shown with an x prefix; for example, a buy count of 2 reads x2.
        mGoodsNum.setText("x" + ordersGoodsVo.getBuyNum());
    }

    public void onClick(View view) {
        // Each case sets flag before calling show, so the dialog listener acts on the most recent
        // click.
        switch (view.getId()) {
            case R.id.after_sales_exchange_bg:
                flag = 0;
                mTipsDialog.show();
                break;
            case R.id.after_sales_refund_bg:
                flag = 1;
                mTipsDialog.show();
                break;
            case R.id.after_sales_return_bg:
                flag = 2;
                mTipsDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching this destroyed activity. The sticky
        // event itself is not removed here.
        EventBus.getDefault().unregister(this);
    }
}
