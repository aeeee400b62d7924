package net.selrozo.b2b2c.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.RefundItemVo;
import net.selrozo.b2b2c.android.bean.RefundReasonListItem;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.dialog.ChooseReasonDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Return goods of one order line for a refund (extras "ordersId", "ordersGoodsId"). With "isEdit"
 * and a sticky RefundItemVo it edits that return; a new return opens the return list.
 */
public class OrderReturnGoodActivity extends BaseActivity {
    private TextView tvGoodName;
    private TextView tvReason;
    private EditText etRefundPrice;
    private EditText etBuyerMessage;
    private ChooseReasonDialog mReasonDialog;
    private RefundItemVo mRefundItem;
    private int ordersId;
    private int ordersGoodsId;
    private int selectedReasonId = -1;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_return_good);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("退货退款");
        ordersId = getIntent().getIntExtra("ordersId", 0);
        ordersGoodsId = getIntent().getIntExtra("ordersGoodsId", 0);
        RefundItemVo sticky = EventBus.getDefault().removeStickyEvent(RefundItemVo.class);
        if (getIntent().getBooleanExtra("isEdit", false)) mRefundItem = sticky;
        tvGoodName = findViewById(R.id.return_good_name);
        tvReason = findViewById(R.id.return_good_reason);
        etRefundPrice = findViewById(R.id.return_good_amount);
        etBuyerMessage = findViewById(R.id.return_good_message);
        tvReason.setOnClickListener(v -> {
            if (mReasonDialog != null) mReasonDialog.show();
        });
        findViewById(R.id.return_good_commit).setOnClickListener(v -> commit());
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", ordersId + "");
        params.put("ordersGoodsId", ordersGoodsId + "");
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/refund/goods", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                OrdersGoodsVo goods = JsonUtil.toBean(result, "ordersGoodsVo", OrdersGoodsVo.class);
                List<RefundReasonListItem> reasons = JsonUtil.toBean(result, "refundReasonList", new TypeToken<ArrayList<RefundReasonListItem>>() {
                }.getType());
                tvGoodName.setText(goods.getGoodsName());
                etRefundPrice.setText(ShopHelper.getPriceString(mRefundItem == null ? goods.getGoodsPayAmount() : mRefundItem.getRefundAmount()));
                mReasonDialog = new ChooseReasonDialog(OrderReturnGoodActivity.this);
                mReasonDialog.setReasonList(reasons);
                mReasonDialog.setOnClickListener(v -> {
                    RefundReasonListItem vo = (RefundReasonListItem) v.getTag();
                    selectedReasonId = vo.getReasonId();
                    tvReason.setText(vo.getReasonInfo());
                });
                if (mRefundItem != null) {
                    selectedReasonId = mRefundItem.getReasonId();
                    tvReason.setText(mRefundItem.getReasonInfo());
                    etBuyerMessage.setText(mRefundItem.getBuyerMessage());
                }
            }
        }, params);
    }

    private void commit() {
        if (selectedReasonId == -1) {
            TToast.showShort(context, "请选择退货原因");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        if (mRefundItem == null) {
            params.put("ordersId", ordersId + "");
            params.put("ordersGoodsId", ordersGoodsId + "");
        } else {
            params.put("refundId", mRefundItem.getRefundId() + "");
        }
        params.put("reasonId", selectedReasonId + "");
        params.put("refundAmount", etRefundPrice.getText().toString().trim());
        params.put("buyerMessage", etBuyerMessage.getText().toString());
        params.put("picJson", "");
        String url = "https://api.mall.example/api/member/return/goods/" + (mRefundItem == null ? "save" : "update");
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String result) {
                if (mRefundItem == null) {
                    startActivity(new Intent(activity, OrderRefundAndReturnListActivity.class).putExtra("flag", "return"));
                }
                finish();
            }
        }, params);
    }
}
