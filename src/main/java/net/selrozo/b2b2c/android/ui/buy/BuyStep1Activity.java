/*
 * The step 1 answer stays as the raw string data and is read key by key through JsonUtil: once in
 * onCreate to draw the address, the store and goods rows and the goods amount, and again at commit
 * for buyData, isCart, isGift and helpGroup. Later choices land in shared fields (addressId,
 * redPackageId, voucherId, the two discounts, mInvoice), set by dialogs, by updataRedPackage and
 * by EventBus events. btnCommitOrderClick reads all of them into the step 2 request. The activity
 * stays registered on EventBus from onCreate until onDestroy, which is how invoice and address
 * choices and the finish signal come back.
 */
package net.selrozo.b2b2c.android.ui.buy;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import net.selrozo.b2b2c.android.widget.SwitchButton;
import android.widget.TextView;
import net.selrozo.b2b2c.android.slideLayout.vertical.VerticalScrollView;

import android.content.Intent;
import android.os.Bundle;

import com.daltano.android.b2b2c.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.adapter.OrderListAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.InvoiceBean;
import net.selrozo.b2b2c.android.bean.RedPackageVo;
import net.selrozo.b2b2c.android.bean.VoucherVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.dialog.VoucherDialog;
import net.selrozo.b2b2c.android.ui.mine.AddressListActivity;
import net.selrozo.b2b2c.android.ui.mine.AuthRealNameActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Checkout step 1 (extra DATA: the answer of api/member/buy/step1; IS_NEW: a new-member purchase):
 * the receiver address, the goods of each store, the red packet and voucher to use, the invoice, a message and
 * the total. Committing saves the order (step 2) and opens the payment of the order it created.
 */
public class BuyStep1Activity extends BaseActivity {
    /**
     * Key of the extra that holds the step 1 answer as a JSON string.
     */
    public static final String DATA = "data";
    public static final String IS_NEW = "isNew";

    TextView addressView;
    ImageView ivAddress;
    TextView tvAddressMemberName;
    TextView tvNoAddress;
    TextView tvNoGoodsWarning;
    TextView tvDef;
    TextView tvAddressMemberArea;
    LinearLayout tvMoneyAll;
    TextView btnCommitOrder;
    RelativeLayout rlAddress;
    TextView ifshowOnpayID;
    TextView ifshowOffpayID;
    LinearLayout llStoreData;
    TextView tvRPName;
    LinearLayout llRP;
    TextView tvAllowVatName;
    TextView mInvoiceFreightBg;
    LinearLayout llAllowVat;
    LinearLayout llArea;
    LinearLayout llCommit;
    TextView realNameBg;
    TextView noRealNameBg;
    TextView realNameStatus;
    TextView overseasTipsBg;
    TextView overseasAgreementBg;
    TextView overseasAgreementSelector;
    TextView mCouponPrice;
    SwitchButton mCouponSwitch;
    TextView mCouponBg;
    TextView mConfirmCoupon;
    RadioButton mFirstOrderBg;
    TextView mFirstOrderPrice;
    TextView mBottomAddressBg;
    TextView mBottomAddressTv;
    TextView mGiftTopBg;
    TextView mGiftMsgBg;
    EditText mGiftMsgEt;
    TextView mMsgSampleTv;
    TextView mMsgNumberTv;
    VerticalScrollView mScrollView;
    TextView mVipBg;
    TextView mVipText;
    TextView mVipMoney;
    TextView mVipSelector;
    TextView buyStep1EquityPrice;
    SwitchButton buyStep1EquitySwitch;
    RelativeLayout rlEquityAmountBg;
    TextView mDetailAllPriceTv;
    RadioButton mDetailVoucherBg;
    TextView mDetailVoucherTv;
    TextView mDetailRPBg;
    TextView mDetailRPTv;
    TextView mDetailEquityBg;
    TextView mDetailEquityTv;
    TextView mDetailCouponBg;
    TextView mDetailCouponTv;
    TextView mDetailFreightTv;
    EditText etText;
    LinearLayout llRecharge;

    List<RedPackageVo> redPackageVos;
    List<RedPackageVo> redPackageVosTemp = new ArrayList<>();
    /**
     * -1 means no red packet, and that value is sent unchanged in the step 2 request.
     */
    int redPackageId = -1;
    private String data;
    /**
     * 0 means no address; committing is refused while it stays 0.
     */
    private int addressId;
    private BigDecimal goodsAmount = BigDecimal.ZERO, redPackagePrice = BigDecimal.ZERO, voucherPrice = BigDecimal.ZERO;
    /**
     * 0 means no voucher, as updateVoucher(null) sets it.
     */
    private int voucherId;
    /**
     * Replaced whole by onInvoiceEvent; its isNeedInvoice decides whether the invoice fields go
     * into step 2.
     */
    private InvoiceBean mInvoice = new InvoiceBean();
    /**
     * Comma-joined ids of every goods in every store, built once in onCreate; goods 12 then 15
     * give "12,15".
     */
    private final StringBuilder mGoodsIds = new StringBuilder();

    @Override
    protected void setView() {
        setContentView(R.layout.activity_buy_step1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("确认订单");
        // Pairs with the unregister in onDestroy; events reach onInvoiceEvent and onEvent only
        // while the activity is registered.
        EventBus.getDefault().register(this);
        data = getIntent().getStringExtra(DATA);
        // The address key may be missing or hold null; showAddress treats null, empty and "null"
        // alike as no address.
        showAddress(JsonUtil.toString(data, "address"));
        llStoreData.removeAllViews();
        String storesJson = JsonUtil.toString(data, "buyStoreVoList");
        // A missing list is read as an empty array, and anything that is not an array draws no
        // rows.
        JsonElement stores = JsonParser.parseString(storesJson == null ? "[]" : storesJson);
        for (JsonElement store : stores.isJsonArray() ? stores.getAsJsonArray() : new JsonArray()) {
            JsonObject s = store.getAsJsonObject();
            TextView name = new TextView(this);
            // A store without storeName gets an empty heading instead of failing.
            name.setText(s.has("storeName") ? s.get("storeName").getAsString() : "");
            llStoreData.addView(name);
            for (JsonElement goods : s.has("buyGoodsItemVoList") ? s.getAsJsonArray("buyGoodsItemVoList") : new JsonArray()) {
                JsonObject g = goods.getAsJsonObject();
                TextView line = new TextView(this);
                // Each goods object needs goodsName, goodsPrice, buyNum and goodsId. A goods Tea
                // at 9.90 bought twice shows as Tea, two spaces, rmb with 9.90, then " x2".
                line.setText(g.get("goodsName").getAsString() + "  " + rmb + g.get("goodsPrice").getAsString() + " x" + g.get("buyNum").getAsInt());
                llStoreData.addView(line);
                // The comma is added only before ids after the first, so there is no leading
                // separator.
                mGoodsIds.append(mGoodsIds.length() == 0 ? "" : ",").append(g.get("goodsId").getAsInt());
            }
        }
        String amount = JsonUtil.toString(data, "buyGoodsItemAmount");
        // An empty amount counts as zero. The key must be present, since isEmpty is called on the
        // result, and the text must be a plain number for BigDecimal.
        goodsAmount = amount.isEmpty() ? BigDecimal.ZERO : new BigDecimal(amount);
        // Runs before the first refresh, so a voucher preselected from step 1 is already taken off
        // the shown total.
        initInvoiceAndVoucher();
        refreshFollowFreight();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("goodsAmount", goodsAmount.toString());
        params.put("clientType", "android");
        showProgressDialog();
        // Asks which red packets fit the goods amount; the answer goes to RedPackageCallback,
        // which is given this activity.
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/buy/redPackage", new RedPackageCallback(this), params);
    }

    private void showAddress(String address) {
        boolean has = address != null && !address.isEmpty() && !address.equals("null");
        tvNoAddress.setVisibility(has ? View.GONE : View.VISIBLE);
        if (!has) {
            addressId = 0;
            return;
        }
        addressId = JsonUtil.toInteger(address, "addressId");
        tvAddressMemberName.setText(JsonUtil.toString(address, "realName") + "  " + JsonUtil.toString(address, "mobPhone"));
        // Area and street are joined with no separator between them.
        tvAddressMemberArea.setText(JsonUtil.toString(address, "areaInfo") + JsonUtil.toString(address, "address"));
    }

    /**
     * The invoice row opens the invoice screen (handing it the invoice and the goods ids, as the presale checkout
     * does), whose choice comes back to onInvoiceEvent; the voucher row opens the voucher dialog on the vouchers
     * of step 1, the first usable one chosen.
     */
    private void initInvoiceAndVoucher() {
        tvAllowVatName.setText("不需要发票");
        llAllowVat.setOnClickListener(v -> {
            // The invoice screen is started first, and the invoice and ids are posted sticky so
            // the bus keeps them for that screen even though it starts after this click.
            startActivity(new Intent(this, InvoiceActivityBak.class));
            EventBus.getDefault().postSticky(mInvoice);
            EventBus.getDefault().postSticky(mGoodsIds.toString());
        });
        List<VoucherVo> vouchers = JsonUtil.toBean(data, "voucherList", new TypeToken<List<VoucherVo>>() {
        }.getType());
        // Without a voucher list no dialog is built, and the voucher row gets no click handler.
        if (vouchers == null) return;
        for (VoucherVo voucher : vouchers) {
            // Only the first voucher flagged 1 is preselected; the break stops at it.
            if (voucher.getVoucherIsUsed() == 1) {
                voucher.setSelected(true);
                updateVoucher(voucher);
                break;
            }
        }
        VoucherDialog dialog = new VoucherDialog(this);
        dialog.setData(vouchers);
        // unused true clears the voucher; either way the totals are redrawn.
        dialog.setOnVoucherSelectedListener((checkedVoucher, unused) -> {
            updateVoucher(unused ? null : checkedVoucher);
            refreshFollowFreight();
        });
        mDetailVoucherBg.setOnClickListener(v -> dialog.show());
    }

    private void updateVoucher(VoucherVo voucher) {
        voucherId = voucher == null ? 0 : voucher.getVoucherId();
        voucherPrice = voucher == null ? BigDecimal.ZERO : voucher.getPrice();
    }

    @Subscribe
    public void onInvoiceEvent(InvoiceBean invoiceBean) {
        mInvoice = invoiceBean;
        // invoiceType indexes a three-entry array, so it must be 0, 1 or 2; type 2 with title T
        // shows 增值税(T).
        tvAllowVatName.setText(invoiceBean.isNeedInvoice ? new String[]{"普通", "电子", "增值税"}[invoiceBean.invoiceType] + "(" + invoiceBean.title + ")" : "不需要发票");
    }

    /** Shows the amounts again: goods, red packet, voucher and what is left to pay. */
    void refreshFollowFreight() {
        mDetailAllPriceTv.setText(rmb + ShopHelper.getPriceString(goodsAmount));
        mDetailRPTv.setText("-" + rmb + ShopHelper.getPriceString(redPackagePrice));
        mDetailVoucherTv.setText("-" + rmb + ShopHelper.getPriceString(voucherPrice));
        // Goods minus red packet minus voucher, floored at zero: 100 - 10 - 120 gives -30, which
        // is shown as 0.
        BigDecimal pay = goodsAmount.subtract(redPackagePrice).subtract(voucherPrice).max(BigDecimal.ZERO);
        btnCommitOrder.setText("提交订单 " + rmb + ShopHelper.getPriceString(pay));
    }

    /** The red packet chosen in the red packet dialog; null means none. */
    void updataRedPackage(RedPackageVo vo) {
        // A null choice restores the -1 and zero defaults, and then the totals are redrawn.
        redPackageId = vo == null ? -1 : vo.getRedPackageId();
        redPackagePrice = vo == null ? BigDecimal.ZERO : vo.getRedPackagePrice();
        tvRPName.setText(vo == null ? "不使用红包" : "红包" + rmb + ShopHelper.getPriceString(vo.getRedPackagePrice()));
        refreshFollowFreight();
    }

    public void btnCommitOrderClick() {
        // With no address, the hint is shown and nothing is sent.
        if (addressId == 0) {
            tvNoAddress.setVisibility(View.VISIBLE);
            return;
        }
        // Disabled until an answer comes back, so a second tap cannot send the order twice.
        btnCommitOrder.setEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("addressId", String.valueOf(addressId));
        params.put("redPackageId", String.valueOf(redPackageId));
        params.put("voucherId", String.valueOf(voucherId));
        // Invoice fields are sent only when an invoice was asked for.
        if (mInvoice.isNeedInvoice) {
            params.put("invoiceId", String.valueOf(mInvoice.invoiceId));
            params.put("invoiceTitle", mInvoice.title);
            params.put("invoiceContent", mInvoice.invoiceContent);
            params.put("invoiceCode", mInvoice.code);
        }
        params.put("buyData", JsonUtil.toString(data, "buyData"));
        String isCart = JsonUtil.toString(data, "isCart");
        // A missing isCart or helpGroup is sent as "0".
        params.put("isCart", isCart == null ? "0" : isCart);
        params.put("message", etText.getText().toString());
        // Only the exact text "1" marks a gift, and the gift message is sent only then.
        boolean isGift = "1".equals(JsonUtil.toString(data, "isGift"));
        if (isGift) {
            params.put("isGift", "1");
            params.put("giverMessage", mGiftMsgEt.getText().toString());
        }
        String helpGroup = JsonUtil.toString(data, "helpGroup");
        params.put("helpGroup", helpGroup == null ? "0" : helpGroup);
        params.put("clientType", "android");
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/buy/step2", new BeanCallback<String>() {
            @Override
            public void response(String jsonData) {
                // payId from the step 2 answer goes to getAndShowPayment, together with whether
                // helpGroup is "1" and the gift flag.
                int payId = JsonUtil.toInteger(jsonData, "payId");
                new OrderListAdapter(context, application).getAndShowPayment(false, false, "1".equals(helpGroup), isGift, 0, payId, true);
            }

            @Override
            public void onResponse(String jsonData, int state) {
                // Base handling runs first; then the button comes back for another try, with a
                // null check on the view.
                super.onResponse(jsonData, state);
                if (btnCommitOrder != null) btnCommitOrder.setEnabled(true);
            }
        }, params);
    }

    public void rlAddressClick() {
        // Hands over the current addressId; a new choice can come back as a BuyStepBus "address"
        // event.
        startActivity(new Intent(this, AddressListActivity.class).putExtra("addressFlag", "1").putExtra("addressId", addressId));
    }

    @Subscribe
    public void onEvent(BuyStepBus event) {
        // "finish" closes this screen. "address" must carry the new address as a JSON string,
        // which the cast requires, and it is redrawn through showAddress.
        if ("finish".equals(event.getMsg())) {
            finish();
        } else if ("address".equals(event.getMsg())) {
            showAddress((String) event.getObj());
        }
    }

    public void onRealNameClick(View view) {
        startActivity(new Intent(this, AuthRealNameActivity.class));
    }

    public void onAgreementClick(View view) {
        startActivity(new Intent(this, OverseasNoticeActivity.class));
    }

    public void onAgreementSelectorClick(View view) {
        view.setSelected(!view.isSelected());
    }

    public void onFirstOrderClick() {
        mFirstOrderBg.setSelected(!mFirstOrderBg.isSelected());
    }

    public void onVipSelectorClick() {
        mVipSelector.setSelected(!mVipSelector.isSelected());
    }

    public void onGiftBgClick(View view) {
        mGiftMsgEt.setVisibility(mGiftMsgEt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onAfterTextChange(Editable editable) {
        // Counts the typed length against 50, so 12 characters show 12/50; here the limit is only
        // displayed.
        mMsgNumberTv.setText(editable.length() + "/50");
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so the bus stops holding and calling this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
