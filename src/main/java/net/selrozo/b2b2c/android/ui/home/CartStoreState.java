/*
 * Keeps a registry of a cart page's store, goods and sku select buttons and derives every summary
 * from the buttons' selected flags, not from a separate model. Callers register rows with
 * putStore, putSpu and putSku. Spus must come before their skus, since a sku takes its store id
 * from the matching spu. putCart wires the summary views and the context. Each setter changes
 * button flags and then calls refresh, which recomputes the goods, store and select-all flags, the
 * store and cart totals and the chain counters. delete, buy and buyChain read the selected skus
 * and post them, using the context given to putCart.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.bean.CartItemVo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;
import net.selrozo.b2b2c.android.ui.buy.BuyStepChain1Activity;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Selection state of a cart page. Rows register their select buttons (store, goods, sku); toggling a
 * store or the whole cart selects every row under it, toggling a sku updates its goods, store and the
 * select-all button. The cart line shows the selected count and total; delete and buy act on the
 * selected skus. chainCount/notChainCount count the selected skus of chain (offline) and other stores.
 */
public class CartStoreState {
    /**
     * Every refresh resets this to zero and recounts it. It holds the number of selected skus
     * whose chainId is positive; notChainCount counts the rest, and together they decide whether
     * the hint shows.
     */
    public int chainCount;
    public int notChainCount;

    /**
     * One cart line. buyNum is the quantity used for totals and buy data. storeId is not passed in
     * but copied from the registered spu with the same spuId.
     */
    private static class Sku {
        int spuId, cartId, buyNum, count, chainId, storeId;
        ImageView button;
        BigDecimal price;
        TextView numView, priceView;
        String unit;
        CartItemVo item;
    }

    private static class Spu {
        int storeId, spuId, chainId;
        ImageView button;
    }

    private static class Store {
        ImageView button;
        TextView allView;
        int chainId;
    }

    /**
     * Keyed by store id. The LinkedHashMap keeps registration order, so stores are summed in the
     * order they were put. A second putStore with the same id replaces the earlier entry.
     */
    private final Map<Integer, Store> stores = new LinkedHashMap<>();
    /**
     * These plain lists allow duplicates. Every lookup scans them linearly, matching by spuId and,
     * where given, storeId.
     */
    private final List<Spu> spus = new ArrayList<>();
    private final List<Sku> skus = new ArrayList<>();
    private Context context;
    private TextView cartAll, allPrice, buyView, hint;
    /**
     * Default prefix of the cart total text. putCart replaces it when given a non-null string.
     */
    private String cartAllString = "合计：";
    /**
     * Format of each store's summary line. Its two %d receive the store's selected sku count and
     * its piece count, in that order.
     */
    private String storeSortString = "共 %d 种 %d 件 | ";

    /**
     * Must run before delete, buy or buyChain, because they use the context stored here. Any of
     * the views may be null, and refresh then skips it. The trailing refresh shows the current
     * selection at once.
     */
    public void putCart(Context context, TextView cartAll, TextView allPrice, TextView buyView, TextView hint, String cartAllString) {
        this.context = context;
        this.cartAll = cartAll;
        this.allPrice = allPrice;
        this.buyView = buyView;
        this.hint = hint;
        if (cartAllString != null) this.cartAllString = cartAllString;
        refresh();
    }

    public void setStoreSortString(String storeSortString) {
        if (storeSortString != null) this.storeSortString = storeSortString;
    }

    /**
     * A store must be registered here before refresh can tick it or count its skus. A store with
     * no registered skus counts as fully selected.
     */
    public void putStore(int storeId, ImageView button, TextView allView, int chainId) {
        Store s = new Store();
        s.button = button;
        s.allView = allView;
        s.chainId = chainId;
        stores.put(storeId, s);
    }

    /**
     * The storeId kept here is what later putSku calls copy into their skus.
     */
    public void putSpu(int storeId, int spuId, ImageView button, int unused, int chainId) {
        Spu p = new Spu();
        p.storeId = storeId;
        p.spuId = spuId;
        p.button = button;
        p.chainId = chainId;
        spus.add(p);
    }

    /**
     * Call only after putSpu for the same spuId. The loop below takes storeId from the last
     * matching spu and leaves it at 0 if none matches, so that sku then belongs to no registered
     * store unless a store with id 0 exists.
     */
    public void putSku(int spuId, int cartId, ImageView button, BigDecimal price, int buyNum, TextView numView, String unit,
                       TextView priceView, CartItemVo item, int count, int chainId) {
        Sku k = new Sku();
        k.spuId = spuId;
        k.cartId = cartId;
        k.button = button;
        k.price = price;
        k.buyNum = buyNum;
        k.numView = numView;
        k.unit = unit;
        k.priceView = priceView;
        k.item = item;
        k.count = count;
        k.chainId = chainId;
        for (Spu p : spus) if (p.spuId == spuId) k.storeId = p.storeId;
        skus.add(k);
    }

    /**
     * Sets every button directly, then refresh recomputes the goods and store flags from the skus.
     * A goods row without skus therefore ends unselected even here.
     */
    public void setCartState(boolean selected) {
        for (Store s : stores.values()) s.button.setSelected(selected);
        for (Spu p : spus) p.button.setSelected(selected);
        for (Sku k : skus) k.button.setSelected(selected);
        refresh();
    }

    /**
     * The store's own button is not set here. refresh sets it from its skus, which all carry the
     * new value by then.
     */
    public void setStoreState(int storeId, boolean selected) {
        for (Spu p : spus) if (p.storeId == storeId) p.button.setSelected(selected);
        for (Sku k : skus) if (k.storeId == storeId) k.button.setSelected(selected);
        refresh();
    }

    /**
     * Both ids must match, so the same spuId registered under another store is left alone.
     */
    public void setSpuState(int storeId, int spuId, boolean selected) {
        for (Sku k : skus) if (k.spuId == spuId && k.storeId == storeId) k.button.setSelected(selected);
        for (Spu p : spus) if (p.spuId == spuId && p.storeId == storeId) p.button.setSelected(selected);
        refresh();
    }

    /** Sets one sku (found by goods and cart id) and, when refreshAll, its goods and store buttons. */
    public void setSkuState(int storeId, int spuId, int cartId, boolean selected, boolean refreshAll) {
        // Matches on spuId and cartId only; the storeId argument plays no part. With refreshAll
        // false, the goods, store and summary views stay stale until the next call that refreshes.
        for (Sku k : skus) if (k.spuId == spuId && k.cartId == cartId) k.button.setSelected(selected);
        if (refreshAll) refresh();
    }

    /**
     * Changes the quantity used by totals, piece counts and buy data. The button state is
     * untouched.
     */
    public void updateSkuBuyNum(int spuId, int cartId, int buyNum) {
        for (Sku k : skus) if (k.spuId == spuId && k.cartId == cartId) k.buyNum = buyNum;
        refresh();
    }

    private List<Sku> selected() {
        List<Sku> list = new ArrayList<>();
        for (Sku k : skus) if (k.button.isSelected()) list.add(k);
        return list;
    }

    /** Brings goods, store and select-all buttons in line with the skus, and shows count and total. */
    private void refresh() {
        // A goods row counts as selected only if it has at least one sku and all of them are
        // selected. all starts false, each matching sku overwrites it, and the loop stops at the
        // first unselected one.
        for (Spu p : spus) {
            boolean all = false;
            for (Sku k : skus) if (k.spuId == p.spuId && k.storeId == p.storeId) {
                all = k.button.isSelected();
                if (!all) break;
            }
            p.button.setSelected(all);
        }
        // Starts true only when stores exist, then is ANDed with each store's flag, so an empty
        // cart never shows select-all as ticked.
        boolean cartSelected = !stores.isEmpty();
        chainCount = 0;
        notChainCount = 0;
        BigDecimal total = BigDecimal.ZERO;
        int kinds = 0, pieces = 0;
        for (Map.Entry<Integer, Store> e : stores.entrySet()) {
            // Unlike the goods check, a store starts as selected, so a store with no skus stays
            // ticked.
            boolean all = true;
            BigDecimal storeTotal = BigDecimal.ZERO;
            int storeKinds = 0, storePieces = 0;
            for (Sku k : skus) {
                if (k.storeId != e.getKey()) continue;
                if (!k.button.isSelected()) {
                    all = false;
                    continue;
                }
                storeKinds++;
                storePieces += k.buyNum;
                // Example: selected skus at 12.50 × 2 and 3.00 × 1 give storeKinds 2, storePieces
                // 3 and storeTotal 28.00. With the default format the store line reads "共 2 种 3 件
                // | " followed by a red "¥ 28.00".
                storeTotal = storeTotal.add(k.price.multiply(new BigDecimal(k.buyNum)));
                if (k.chainId > 0) chainCount++;
                else notChainCount++;
            }
            e.getValue().button.setSelected(all);
            cartSelected &= all;
            kinds += storeKinds;
            pieces += storePieces;
            total = total.add(storeTotal);
            if (e.getValue().allView != null) {
                e.getValue().allView.setText(Html.fromHtml(String.format(storeSortString, storeKinds, storePieces)
                        + "<font color=\"#f23030\">¥ " + storeTotal.setScale(2, BigDecimal.ROUND_HALF_UP) + "</font>"));
            }
        }
        // The cart-level outputs use the sums over all stores. Totals are rounded half-up to two
        // decimals only for display.
        if (cartAll != null) cartAll.setSelected(cartSelected);
        if (allPrice != null) allPrice.setText(cartAllString + "¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP));
        if (buyView != null) {
            // buyView is marked selected as soon as one sku is selected. Its text carries the
            // piece count, not the sku count.
            buyView.setSelected(kinds > 0);
            buyView.setText("结算(" + pieces + ")");
        }
        // The hint appears only when the selection mixes chain and non-chain skus.
        if (hint != null) hint.setVisibility(chainCount > 0 && notChainCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the selected skus' cart ids joined by commas, in registration order, e.g. "7,9". The
     * result is empty when nothing is selected.
     */
    private String selectedCartIds() {
        StringBuilder ids = new StringBuilder();
        for (Sku k : selected()) ids.append(ids.length() == 0 ? "" : ",").append(k.cartId);
        return ids.toString();
    }

    /** Deletes the selected skus (gift bag or cart), then asks the cart pages to reload. */
    public void delete(MyShopApplication app, boolean isGift) {
        String ids = selectedCartIds();
        // An empty selection shows a short toast and sends no request.
        if (ids.isEmpty()) {
            TToast.showShort(context, "请选择要删除的商品");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", app.getToken());
        // The same id list goes under giftCarId for the gift bag and under cartId otherwise.
        params.put(isGift ? "giftCarId" : "cartId", ids);
        OkHttpUtil.postAsyn(context, isGift ? "https://api.shop.example/api/giftCar/del" : "https://api.shop.example/api/cart/del", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // No local rows are removed here; the pages that listen for this event reload
                // instead.
                EventBus.getDefault().post(new GoodBusBean("refresh_cart"));
            }
        }, params);
    }

    /** The selected skus as the checkout's buy data: [{"cartId","buyNum"}] (a cart line goes by its cart id). */
    private String buyData() {
        // Example: selected skus with cart ids 7 and 9 and quantities 2 and 1 give
        // [{"cartId":7,"buyNum":2},{"cartId":9,"buyNum":1}].
        JsonArray array = new JsonArray();
        for (Sku k : selected()) {
            JsonObject o = new JsonObject();
            o.addProperty("cartId", k.cartId);
            o.addProperty("buyNum", k.buyNum);
            array.add(o);
        }
        return array.toString();
    }

    /** Sends the selected skus to checkout step 1 and opens the checkout screen with its answer. */
    public void buy(String token, boolean isGift) {
        step1(token, "https://api.shop.example/api/member/buy/step1", BuyStep1Activity.class, BuyStep1Activity.DATA, isGift);
    }

    /** The same for chain (offline) store goods. */
    public void buyChain(String token) {
        step1(token, "https://api.shop.example/api/member/buy/chain/step1", BuyStepChain1Activity.class, BuyStepChain1Activity.DATA, false);
    }

    private void step1(String token, String url, Class<?> screen, String extra, boolean isGift) {
        // With nothing selected this returns silently, with no toast and no request.
        if (selected().isEmpty()) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("buyData", buyData());
        params.put("isCart", "1");
        params.put("isGift", isGift ? "1" : "0");
        params.put("clientType", "android");
        OkHttpUtil.postAsyn(context, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The response body is passed on unchanged under the extra key the caller chose,
                // so each checkout screen reads it under its own DATA key.
                context.startActivity(new Intent(context, screen).putExtra(extra, data));
            }
        }, params);
    }
}
