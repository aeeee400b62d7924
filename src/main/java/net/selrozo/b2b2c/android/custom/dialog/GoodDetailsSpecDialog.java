/*
 * Lets the shopper pick one goods of a goods detail and a quantity, then acts on confirm according
 * to the type set before showing. The constructor fixes the starting goods and quantity. onCreate
 * builds one row per goods and wires the quantity buttons. Every later change goes through
 * showSelected and setNum, which keep the rows, price, stock and count in step with selectedGoods
 * and num. Confirm hands the quantity to the OnNumListener first, then starts checkout (types 1
 * and 3) or the cart add (type 4) and closes; both network paths answer through EventBus
 * GoodBusBean posts.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;
import net.selrozo.b2b2c.android.ui.buy.PreBuyStep1Activity;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The goods spec and quantity chooser of the goods detail: one row per goods (spec) of the goods, a
 * quantity, and the button of its type (-1 choose only, 1 buy now, 2 reserve, 3 deposit, 4 add to cart).
 * Choosing a spec posts GoodBusBean "selectedGoods"; the quantity confirmed goes to the OnNumListener.
 */
public class GoodDetailsSpecDialog extends Dialog {
    /**
     * Told just before the checkout request of buy() is sent, so the caller can show a wait state.
     */
    public interface OnBuyClickListener {
        void showProgress();
    }

    /**
     * Receives the quantity on each confirm that has a selected goods, before any purchase or cart
     * add starts.
     */
    public interface OnNumListener {
        void getNum(int num);
    }

    private final Context context;
    private final GoodDetailVo goodDetail;
    private final VipMemberInfo vipMemberInfo;
    /**
     * Null only when no goods was passed in and the goods list is empty; confirm then returns
     * without closing.
     */
    private Goods selectedGoods;
    private int num;
    /**
     * Read once in onCreate for the button label and again at each confirm, so setType has to come
     * before show for the label to match.
     */
    private int type = -1;
    private boolean isGift;
    private boolean allowSend;
    private int helpGroup;
    private OnBuyClickListener onBuyClickListener;
    private OnNumListener onNumListener;
    private TextView numView;
    private TextView priceView;

    public GoodDetailsSpecDialog(Context context, GoodDetailVo goodDetail, HashMap<String, String> specMap,
                                 Goods selectedGoods, int num, VipMemberInfo vipMemberInfo) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.goodDetail = goodDetail;
        this.vipMemberInfo = vipMemberInfo;
        // With no goods given, the first goods of the list is preselected; an empty list leaves it
        // null.
        this.selectedGoods = selectedGoods != null || goodDetail.getGoodsList().isEmpty()
                ? selectedGoods : goodDetail.getGoodsList().get(0);
        // Quantities below 1 start at 1; the stock cap is applied later by setNum at the end of
        // onCreate.
        this.num = Math.max(1, num);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_good_details_spec);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.spec_goods_name)).setText(goodDetail.getGoodsName());
        // Both views must be found before showSelected and setNum run, because those methods write
        // into them.
        priceView = findViewById(R.id.spec_goods_price);
        numView = findViewById(R.id.spec_num);
        LinearLayout specs = findViewById(R.id.spec_list);
        // Rows are added in list order, which showSelected relies on to match child i with goods
        // i.
        for (Goods goods : goodDetail.getGoodsList()) {
            TextView row = new TextView(context);
            row.setPadding(24, 16, 24, 16);
            row.setText(goods.getGoodsFullSpecs());
            row.setOnClickListener(v -> {
                selectedGoods = goods;
                showSelected(specs);
                // num keeps its value here; it is checked against the new stock only on the next
                // minus or add.
                EventBus.getDefault().post(new GoodBusBean("selectedGoods", goods));
            });
            specs.addView(row);
        }
        showSelected(specs);
        findViewById(R.id.spec_num_minus).setOnClickListener(v -> setNum(num - 1));
        findViewById(R.id.spec_num_add).setOnClickListener(v -> setNum(num + 1));
        findViewById(R.id.spec_close).setOnClickListener(v -> dismiss());
        TextView confirm = findViewById(R.id.spec_confirm);
        // Types 1, 4, 2 and 3 get their own labels; -1 and any other value get the plain confirm
        // label.
        confirm.setText(type == 1 ? "立即购买" : type == 4 ? "加入购物车" : type == 2 ? "立即预约" : type == 3 ? "支付定金" : "确定");
        confirm.setOnClickListener(v -> confirm());
        // Re-clamps the starting quantity to the stock of the selected goods, e.g. a requested 8
        // with stock 5 shows 5.
        setNum(num);
    }

    /**
     * Marks the row whose goods is selectedGoods by identity and shows its price and stock; with
     * nothing selected the price text is left as it is.
     */
    private void showSelected(LinearLayout specs) {
        for (int i = 0; i < specs.getChildCount(); i++) {
            specs.getChildAt(i).setSelected(goodDetail.getGoodsList().get(i) == selectedGoods);
        }
        if (selectedGoods != null) {
            priceView.setText("¥" + ShopHelper.getPriceString(selectedGoods.getGoodsPrice()) + "  库存" + selectedGoods.getGoodsStorage());
        }
    }

    private void setNum(int value) {
        // Stock of 0 or less still allows 1, and with no goods selected the only quantity is 1.
        // Example: stock 5 and value 7 give 5; value 0 gives 1.
        int max = selectedGoods == null ? 1 : Math.max(1, selectedGoods.getGoodsStorage());
        num = Math.min(Math.max(1, value), max);
        numView.setText(String.valueOf(num));
    }

    private void confirm() {
        // With nothing selected the dialog stays open and no listener is told.
        if (selectedGoods == null) {
            return;
        }
        if (onNumListener != null) {
            onNumListener.getNum(num);
        }
        // Type 2 and -1 only report the quantity and close.
        if (type == 1 || type == 3) {
            buy();
        } else if (type == 4) {
            addCart();
        }
        // Closes right away; the requests started above finish on their own and answer through
        // EventBus.
        dismiss();
    }

    /** Sends the chosen goods and quantity to checkout step 1 and opens the checkout (a presale deposit: the presale checkout). */
    private void buy() {
        // A visitor gets no request here, yet confirm still closes the dialog.
        if (!ShopHelper.isLogin(context)) {
            return;
        }
        if (onBuyClickListener != null) {
            onBuyClickListener.showProgress();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyShopApplication.getInstance().getToken());
        // buyData is a one-item JSON array written by hand, e.g. goods 12 with quantity 3 gives
        // [{"goodsId":12,"buyNum":3}].
        params.put("buyData", "[{\"goodsId\":" + selectedGoods.getGoodsId() + ",\"buyNum\":" + num + "}]");
        params.put("isCart", "0");
        // helpGroup stays 0 unless setHelpGroup was called.
        params.put("helpGroup", String.valueOf(helpGroup));
        params.put("clientType", "android");
        boolean deposit = type == 3;
        // Type 3 uses the presale step-1 request and PreBuyStep1Activity; type 1 uses the regular
        // one and BuyStep1Activity.
        OkHttpUtil.postAsyn(context, deposit ? "https://api.shop.example/api/member/buy/book/step1" : "https://api.shop.example/api/member/buy/step1", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // Posted on both success and failure; on success the checkout screen then gets the
                // raw step-1 response as its DATA extra.
                EventBus.getDefault().post(new GoodBusBean("dismiss"));
                context.startActivity(deposit ? new Intent(context, PreBuyStep1Activity.class).putExtra(PreBuyStep1Activity.DATA, data)
                        : new Intent(context, BuyStep1Activity.class).putExtra(BuyStep1Activity.DATA, data));
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                EventBus.getDefault().post(new GoodBusBean("dismiss"));
            }
        }, params);
    }

    /** A member's cart (in gift mode, their gift bag) is on the server; a visitor's is the offline cart ({goodsId: count}) of the app. */
    private void addCart() {
        MyShopApplication app = MyShopApplication.getInstance();
        String goodsId = String.valueOf(selectedGoods.getGoodsId());
        // The offline cart is a JSON object of goodsId to count kept in the application; adding
        // merges counts, e.g. 2 already stored plus 3 gives 5.
        if (!ShopHelper.isLogin()) {
            JsonObject cart = JsonParser.parseString(app.getCartData()).getAsJsonObject();
            cart.addProperty(goodsId, (cart.has(goodsId) ? cart.get(goodsId).getAsInt() : 0) + num);
            app.setCartData(cart.toString());
            EventBus.getDefault().post(new GoodBusBean("add_cart"));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        // A one-entry cart object such as {"12":3}; isGift picks the gift bag request instead of
        // the cart one.
        params.put("cartData", "{\"" + goodsId + "\":" + num + "}");
        OkHttpUtil.postAsyn(context, isGift ? "https://api.shop.example/api/giftCar/add" : "https://api.shop.example/api/cart/add/from/app", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // Only a successful add posts add_cart; a failure posts nothing from here.
                EventBus.getDefault().post(new GoodBusBean("add_cart"));
            }
        }, params);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public void setAllowSend(boolean allowSend) {
        this.allowSend = allowSend;
    }

    public void setHelpGroup(int helpGroup) {
        this.helpGroup = helpGroup;
    }

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    public void setOnOnNumListener(OnNumListener onNumListener) {
        this.onNumListener = onNumListener;
    }
}
