/*
 * Draws the cart from the cart list service into per-store blocks of line views, and hands every
 * select button, price and count view to a fresh CartStoreState on each load. The cart reloads on
 * resume, on becoming visible again, and on a GoodBusBean whose flag is "refresh_cart". Quantity
 * edits go to the edit service, and the line, its count text and storeState change only after the
 * server answers. Select all, delete and buy act through storeState, which stays null until the
 * first load arrives, so those handlers do nothing before then.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.adapter.GuessLikeGoodsAdapter;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.MyGridView;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart (main screen tab, and the body of CartActivity): the member's cart grouped by store, each
 * line with its select button, quantity (- / +) and price; select all, delete the selected lines, and
 * check out the selected lines. Selection, totals, delete and checkout go through CartStoreState.
 */
public class CartFragment extends BaseFragment {

    /** One cart line as the cart list answers it. */
    static class CartLine {
        /**
         * Gson fills these fields by name from each "cartList" item. Only storeId, storeName and
         * chainId are read per store; the rest are read per line.
         */
        int cartId, goodsId, commonId, storeId, buyNum, chainId;
        String storeName, goodsName, imageSrc, goodsFullSpecs;
        BigDecimal appPrice0;
    }

    private LinearLayout llCartStore, layoutEmpty, guessLikeLayout;
    private TextView ivCartAll, tvAllPrice, tvBuy, tvDelete;
    private MyGridView gvGuessLike;
    private GuessLikeGoodsAdapter adapter;
    /**
     * Replaced on every show, so selections from an earlier load do not carry over.
     */
    private CartStoreState storeState;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroyView, so events reach only a fragment that still
        // has its views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llCartStore = view.findViewById(R.id.llCartStore);
        layoutEmpty = view.findViewById(R.id.layoutEmpty);
        guessLikeLayout = view.findViewById(R.id.guessLikeLayout);
        gvGuessLike = view.findViewById(R.id.gvGuessLike);
        ivCartAll = view.findViewById(R.id.ivCartAll);
        tvAllPrice = view.findViewById(R.id.tvAllPrice);
        tvBuy = view.findViewById(R.id.tvBuy);
        tvDelete = view.findViewById(R.id.tvDelete);
        adapter = new GuessLikeGoodsAdapter(mContext);
        gvGuessLike.setAdapter(adapter);
        // The button flips its own selected state first, then pushes that state to every store and
        // line through storeState.
        ivCartAll.setOnClickListener(v -> {
            if (storeState == null) return;
            ivCartAll.setSelected(!ivCartAll.isSelected());
            storeState.setCartState(ivCartAll.isSelected());
        });
        tvDelete.setOnClickListener(v -> {
            if (storeState != null) storeState.delete(mApp, false);
        });
        tvBuy.setOnClickListener(v -> {
            // The buy button acts only while it is in the selected state and the member is logged
            // in.
            if (storeState == null || !tvBuy.isSelected() || !ShopHelper.isLogin(mContext)) return;
            // Checkout runs only when the selected lines are all non-chain or all chain. For
            // example, chainCount 0 and notChainCount 2 go to buy; chainCount 1 and notChainCount
            // 1 match neither branch, so nothing is sent.
            if (storeState.chainCount == 0 && storeState.notChainCount > 0) {
                storeState.buy(mApp.getToken(), false);
            } else if (storeState.chainCount > 0 && storeState.notChainCount == 0) {
                storeState.buyChain(mApp.getToken());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers tab switches made by hide and show, where onResume is not called.
        if (!hidden) loadCart();
    }

    @Subscribe
    public void onEvent(GoodBusBean event) {
        // Other flags on the same event type, such as refreshPrice, are ignored here.
        if ("refresh_cart".equals(event.getFlag())) loadCart();
    }

    /** Loads the member's cart; a visitor's cart is the locally kept cart data. */
    public void loadCart() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", mApp.getToken());
        params.put("clientType", "android");
        // A visitor has no server cart, so the locally kept cart data is sent for the service to
        // price and return.
        if (!ShopHelper.isLogin()) params.put("cartData", mApp.getCartData());
        OkHttpUtil.postAsyn(mContext, "https://api.shop.example/api/cart/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // A response can arrive after onDestroyView has nulled this field; the check stops
                // drawing into views that are gone.
                if (llCartStore == null) return;
                List<CartLine> lines = JsonUtil.toBean(data, "cartList", new TypeToken<List<CartLine>>() {
                }.getType());
                // A missing or unparsable "cartList" draws as an empty cart and shows layoutEmpty.
                show(lines == null ? new ArrayList<>() : lines);
            }
        }, params);
    }

    private void show(List<CartLine> lines) {
        llCartStore.removeAllViews();
        layoutEmpty.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
        // The cart-level views are registered before any store or line. The two trailing slots are
        // left null here.
        storeState = new CartStoreState();
        storeState.putCart(mContext, ivCartAll, tvAllPrice, tvBuy, null, null);
        // LinkedHashMap keeps stores in the order they first appear. For example, lines from
        // stores 5, 7 and 5 give two groups: store 5 with two lines, then store 7.
        Map<Integer, List<CartLine>> byStore = new LinkedHashMap<>();
        for (CartLine line : lines) {
            if (!byStore.containsKey(line.storeId)) byStore.put(line.storeId, new ArrayList<>());
            byStore.get(line.storeId).add(line);
        }
        for (List<CartLine> storeLines : byStore.values()) {
            // Each group has at least one line, so the first line is always present and supplies
            // the store name and chainId.
            CartLine first = storeLines.get(0);
            AddViewHolder store = new AddViewHolder(mContext, R.layout.cart_store_list_item);
            store.setText(R.id.tvStoreName, first.storeName);
            ImageView btnSelectStore = store.getView(R.id.btnSelectStore);
            storeState.putStore(first.storeId, btnSelectStore, store.getView(R.id.tvStoreAll), first.chainId);
            btnSelectStore.setOnClickListener(v -> {
                btnSelectStore.setSelected(!btnSelectStore.isSelected());
                storeState.setStoreState(first.storeId, btnSelectStore.isSelected());
            });
            LinearLayout list = store.getView(R.id.llCartSpuList);
            for (CartLine line : storeLines) list.addView(lineView(line));
            llCartStore.addView(store.getCustomView());
        }
        CartHelper.requestGoodsGuessLikeData(mContext, adapter, gvGuessLike, guessLikeLayout);
    }

    private View lineView(CartLine line) {
        AddViewHolder holder = new AddViewHolder(mContext, R.layout.cart_sku_list_item);
        holder.setImage(R.id.ivGoodsImage, line.imageSrc);
        holder.setText(R.id.tvGoodsName, line.goodsName);
        // Lines with no spec text show a fixed placeholder instead of a blank.
        holder.setText(R.id.skuSpec, line.goodsFullSpecs == null || line.goodsFullSpecs.isEmpty() ? "无规格" : line.goodsFullSpecs);
        holder.setText(R.id.skuPrice, "¥" + ShopHelper.getPriceString(line.appPrice0));
        holder.setText(R.id.tvAppCommonCount, String.valueOf(line.buyNum));
        ImageView button = holder.getView(R.id.btnSkuSelect);
        // The same button is registered twice: as the spu keyed by commonId, and as the sku keyed
        // by cartId with its price and count, which storeState uses for totals.
        storeState.putSpu(line.storeId, line.commonId, button, 0, line.chainId);
        storeState.putSku(line.commonId, line.cartId, button, line.appPrice0, line.buyNum, null, "", null, null, 1, line.chainId);
        button.setOnClickListener(v -> {
            button.setSelected(!button.isSelected());
            storeState.setSkuState(line.storeId, line.commonId, line.cartId, button.isSelected(), true);
        });
        holder.setOnClickListener(R.id.btnAppCommonMinus, v -> {
            // The count never goes below 1. At buyNum 1 a toast is shown and no request is sent.
            if (line.buyNum > 1) {
                editNum(holder, line, line.buyNum - 1);
            } else {
                TToast.showShort(mContext, "购买数量最小为1");
            }
        });
        // No upper bound is checked here; the service's answer decides whether the new count is
        // kept.
        holder.setOnClickListener(R.id.btnAppCommonAdd, v -> editNum(holder, line, line.buyNum + 1));
        holder.setOnClickListener(R.id.ivGoodsImage, v -> ShopHelper.gotoGoodDetailsActivityFromCart(mContext, line.commonId));
        return holder.getCustomView();
    }

    /**
     * The new count is applied only in response. For example, at buyNum 2 a tap on + sends 3, and
     * only on success do the count text, line.buyNum and storeState all become 3. A failed call
     * leaves all three unchanged.
     */
    private void editNum(AddViewHolder holder, CartLine line, int num) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", mApp.getToken());
        params.put("cartId", String.valueOf(line.cartId));
        params.put("buyNum", String.valueOf(num));
        params.put("clientType", "android");
        OkHttpUtil.postAsyn(mContext, "https://api.shop.example/api/cart/edit", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                line.buyNum = num;
                holder.setText(R.id.tvAppCommonCount, String.valueOf(num));
                storeState.updateSkuBuyNum(line.commonId, line.cartId, num);
            }
        }, params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Marks the views as gone for loadCart's pending callbacks, which check this field before
        // drawing.
        llCartStore = null;
    }
}
