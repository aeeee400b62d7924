/*
 * Shows a gift cart grouped by store. setCartStoreVoList clears the container and creates a fresh
 * CartStoreState. For each store it builds a header row, the store's spu rows with their sku rows,
 * and its bundle rows with their goods rows, registering every checkbox and price view in that
 * state so selection and totals are tracked in one place. Quantity buttons post an edit request;
 * the response updates the row text, the bean and the state's buy count, and selects the row. The
 * select-all and buy views reach onClick through the view binder. When the fragment is hidden
 * after a quantity edit, it posts the current list on the event bus.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.GuessLikeGoodsAdapter;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.bean.CartBundlingVo;
import net.selrozo.b2b2c.android.bean.CartItemVo;
import net.selrozo.b2b2c.android.bean.CartSpuVo;
import net.selrozo.b2b2c.android.bean.CartStoreVo;
import net.selrozo.b2b2c.android.bean.GoodGift;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.MyGridView;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.good.GoodHelper;
import net.selrozo.b2b2c.android.ui.home.CartHelper;
import net.selrozo.b2b2c.android.ui.home.CartStoreState;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;
import net.selrozo.b2b2c.android.xrefresh.XScrollView;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车浏览页面
 */
public class GiftCartShowFragment extends BaseFragment {
    public static final String TAG = GiftCartShowFragment.class.getSimpleName();
    /**
     * Package-private so the view binder can assign these fields. They are null before binding and
     * again after onDestroyView.
     */
    LinearLayout llCartStore;
    TextView ivCartAll;
    TextView tvAllPrice;
    TextView tvBuy;
    XRefreshView xrvCart;
    LinearLayout guessLikeLayout;
    MyGridView gvGuessLike;
    RelativeLayout rlSettlement;
    TextView tvHint;
    XScrollView xsvCart;
    /**
     * Resolved once in init. moneyRmb prefixes every price this class displays, and the two count
     * strings are handed to the state.
     */
    private String moneyRmb,//人民币
            storeSortString,//店铺数统计字符串
            cartAllString;//购物车数统计字符串
    /**
     * Set true by any successful quantity edit and never set back to false here. onHiddenChanged
     * reads it to decide whether to publish cartStoreVoList.
     */
    private boolean isNumEdit;//数量修改
    private boolean isGift;
    /**
     * The list last passed to setCartStoreVoList. The edit callbacks update the buy numbers of
     * beans taken from it.
     */
    private List<CartStoreVo> cartStoreVoList;
    /**
     * Replaced on every setCartStoreVoList call and null until the first one. The select-all
     * branch of onClick checks for that null.
     */
    private CartStoreState storeState;

    /**
     * Attached to the guess-like grid in init and filled by CartHelper after each cart load.
     */
    GuessLikeGoodsAdapter adapter;
    VipMemberInfo vipMember;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart_show;
    }

    @Override
    protected void init() {
        // Read by showStoreList, getBundlingItem and skuView for every row they build, so they are
        // loaded before any data arrives.
        moneyRmb = mContext.getResources().getString(R.string.money_rmb);
        storeSortString = mContext.getResources().getString(R.string.cart_store_all);
        cartAllString = mContext.getResources().getString(R.string.cart_all);

        // The grid gets its adapter before there is data. requestGoodsGuessLikeData fills it at
        // the end of setCartStoreVoList.
        adapter = new GuessLikeGoodsAdapter(mContext);
        gvGuessLike.setAdapter(adapter);

        // A pull does not reload anything here. It posts a cart-refresh event and a cart-count
        // event for subscribers, then ends the spinner at once instead of waiting for new data.
        xrvCart.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                EventBus.getDefault().post(new EventObj(EventObj.CARTREFRESH));
                EventBus.getDefault().post(new EventObj("refresh_cart_count"));
                xrvCart.stopRefresh();
            }
        });
    }

    /**
     * Only the select-all and buy views are wired to this method by the binder. Other ids fall
     * through the switch unchanged.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCartAll:
                // The select-all view is clickable before any cart has been set. The flag is
                // toggled on the view first, and the new value is then passed to the state.
                if (storeState != null) {
                    ivCartAll.setSelected(!ivCartAll.isSelected());
                    storeState.setCartState(ivCartAll.isSelected());
                }
                break;
            case R.id.tvBuy:
                // Buying acts only while tvBuy is selected. The state was handed tvBuy in putCart;
                // a user who is not logged in gets no response from the tap.
                if (tvBuy.isSelected()) {
                    if (ShopHelper.isLogin(mContext)) {
                        // Chain and non-chain items use separate buy calls, so the selection must
                        // be all one kind. For example, chainCount 0 and notChainCount 3 calls
                        // buy; chainCount 2 and notChainCount 0 calls buyChain; a mix such as 1
                        // and 1 does nothing.
                        if (storeState.chainCount == 0 && storeState.notChainCount > 0) {
                            storeState.buy(mApp.getToken(), true);
                        } else if (storeState.chainCount > 0 && storeState.notChainCount == 0) {
                            storeState.buyChain(mApp.getToken());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sends CARTDATA with the current list only when hiding, and only after at least one
        // successful quantity edit. Showing the fragment again sends nothing.
        if (hidden) {
            if (isNumEdit) {
                EventBus.getDefault().post(new EventObj(EventObj.CARTDATA, cartStoreVoList));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the fields set by the binder are null, so no code should touch them
        // until the view is bound again.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void setVipMember(VipMemberInfo vipMember) {
        this.vipMember = vipMember;
    }

    /**
     * 设置购物车数据
     */
    public void setCartStoreVoList(List<CartStoreVo> cartStoreVoList) {
        // Clearing first allows repeated calls; without it, rows from the previous list would stay
        // above the new ones.
        llCartStore.removeAllViews();

        this.cartStoreVoList = cartStoreVoList;

        // A new state per call drops every registration from the previous list. It receives the
        // select-all, total, buy and hint views before the loop registers stores, spus and skus in
        // it.
        storeState = new CartStoreState();
        storeState.putCart(mContext, ivCartAll, tvAllPrice, tvBuy, tvHint
                , cartAllString);

        // Stores render in list order. An empty list leaves the container empty but still requests
        // the guess-like goods.
        for (int i = 0; i < cartStoreVoList.size(); i++) {
            CartStoreVo vo = cartStoreVoList.get(i);
            showStoreList(vo);
        }
        CartHelper.requestGoodsGuessLikeData(mContext, adapter, gvGuessLike, guessLikeLayout);
    }

    /**
     * 店铺维度
     */
    private void showStoreList(final CartStoreVo vo) {
        // Each store row starts deselected with a zero summary line. tvStoreAll and the checkbox
        // are handed to the state in putStore, together with the chain id.
        final AddViewHolder holder = new AddViewHolder(mContext, R.layout.cart_store_list_item);
        holder.setText(R.id.tvStoreName, vo.getStoreName());

        final TextView tvStoreAll = (TextView) holder.getView(R.id.tvStoreAll);
        tvStoreAll.setText(Html.fromHtml("共 0 种 0 件 | <font color=\"#f23030\">" + moneyRmb + " 0.00</font>"));

        // The same value is set for every store.
        storeState.setStoreSortString(storeSortString);

        holder.setSelected(R.id.btnSelectStore, false);
        final ImageView btnSelectStore = (ImageView) holder.getView(R.id.btnSelectStore);
        //store单选
        storeState.putStore(vo.getStoreId(), btnSelectStore, tvStoreAll, vo.getChainId());
        // The store checkbox is flipped first, and the new value is then passed to the state,
        // keyed by store id.
        holder.setOnClickListener(R.id.btnSelectStore, v -> {
            //非选中状态变选中，选中状态变非选中状态
            btnSelectStore.setSelected(!btnSelectStore.isSelected());
            storeState.setStoreState(vo.getStoreId(), btnSelectStore.isSelected());
        });

        holder.setOnClickListener(R.id.tvStoreName, view -> {
        });
        // A chain id of 0 opens the store page by store id; any other value opens the map page for
        // that chain id.
        holder.setOnClickListener(R.id.storeImg, view -> {
            if (vo.getChainId() == 0) {
                ShopHelper.gotoStoreActivity(mContext, vo.getStoreId());
            } else {
                ShopHelper.gotoShopMapActivity(mContext, vo.getChainId());
            }
        });
        // Fills the store's voucher and confirm areas from the same store bean.
        CartHelper helper = new CartHelper();
        helper.setVourcher(mContext, holder, vo);
        helper.setConfirm(mContext, holder, vo);
        //商品spu销售类型列表
        LinearLayout llCartSpuList = (LinearLayout) holder.getView(R.id.llCartSpuList);
        // Each spu row receives its index so spuView can hide the divider after the last one.
        llCartSpuList.removeAllViews();
        for (int i = 0; i < vo.getGiftCarSpuVoList().size(); i++) {
            llCartSpuList.addView(spuView(i, vo.getStoreId(), vo.getGiftCarSpuVoList().get(i), vo));
        }
        // The store row is added to the container before its bundles. Bundle rows go into
        // llBundlingList inside that already attached row.
        llCartStore.addView(holder.getCustomView());
        final List<CartBundlingVo> cartBundlingVoList = vo.getCartBundlingVoList();
        LinearLayout llBundlingList = (LinearLayout) holder.getView(R.id.llBundlingList);
        // The null check sits in the loop condition, so a store without bundles skips the loop
        // entirely.
        for (int i = 0; cartBundlingVoList != null && i < cartBundlingVoList.size(); i++) {
            final CartBundlingVo bundlingVo = cartBundlingVoList.get(i);

            AddViewHolder bundlingHolder = new AddViewHolder(mContext, R.layout.cart_bundling_item);
            bundlingHolder.setText(R.id.tvAppCommonCount, String.valueOf(bundlingVo.getBuyNum()));
            bundlingHolder.setOnClickListener(R.id.btnAppCommonMinus, view -> {
                // Minus stops at 1 with a toast. For example, buyNum 3 requests 2, while buyNum 1
                // sends no request. Plus has no upper limit here.
                if (bundlingVo.getBuyNum() > 1) {
                    bundlingNumEdit(bundlingHolder, bundlingVo, bundlingVo.getBuyNum() - 1);
                } else {
                    TToast.showShort(mContext, "购买数量最小为1");
                }
            });
            bundlingHolder.setOnClickListener(R.id.btnAppCommonAdd, view -> {
                bundlingNumEdit(bundlingHolder, bundlingVo, bundlingVo.getBuyNum() + 1);
            });
            final ImageView btnSkuSelect = (ImageView) bundlingHolder.getView(R.id.btnSkuSelect);
            btnSkuSelect.setSelected(false);
            // Captured per iteration, so each checkbox listener reports the ids of its own bundle.
            final int storeId = bundlingVo.getStoreId();
            final int bundlingId = bundlingVo.getBundlingId();
            final int cartId = bundlingVo.getCartId();
            // A bundle is registered as its own spu, keyed by bundlingId with 0 in the batch slot.
            // It is then registered as one sku under that spu, keyed by cartId.
            storeState.putSpu(storeId, bundlingId, btnSkuSelect, 0, vo.getChainId());

            List<CartBundlingVo.BuyBundlingItemVoListBean> buyBundlingItemVoList = bundlingVo.getBuyBundlingItemVoList();
            int size = buyBundlingItemVoList.size();
            int buyNum = bundlingVo.getBuyNum();
            // The bundle price is parsed from its formatted string into a BigDecimal. The bundle's
            // item count takes the slot where ordinary skus pass 1, and the batch view, unit,
            // price view and item are left empty.
            storeState.putSku(bundlingId, cartId, btnSkuSelect, new BigDecimal(ShopHelper.getPriceString(bundlingVo.getGoodsPrice())),
                    buyNum, null, "", null, null, size, vo.getChainId());

            // The bundle checkbox reports through setSpuState, the same call the ordinary spu
            // checkbox uses, rather than setSkuState.
            btnSkuSelect.setOnClickListener(view -> {
                btnSkuSelect.setSelected(!btnSkuSelect.isSelected());
                storeState.setSpuState(storeId, bundlingId, btnSkuSelect.isSelected());
            });
            llBundlingList.addView(bundlingHolder.getCustomView());

            // One goods row per bundled item, placed directly after its bundle row in the same
            // list.
            for (int j = 0; j < size; j++) {
                llBundlingList.addView(getBundlingItem(buyBundlingItemVoList.get(j)));
            }
        }
    }

    /**
     * 套装修改数量
     */
    private void bundlingNumEdit(final AddViewHolder holderSku,
                                 final CartBundlingVo bundlingVo,
                                 final int num) {
        // Sends the new absolute count, not a change. The row text, the bean and the state are
        // updated only inside the response callback.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", mApp.getToken());
        map.put("cartId", bundlingVo.getGiftCarId() + "");
        map.put("buyNumber", num + "");
        map.put("clientType", "android");
        // With an empty token, the app's stored cart data is sent as well. The response then
        // always overwrites that data with the reply's cartData field.
        if (Common.isEmpty(mApp.getToken())) {
            map.put("cartData", mApp.getCartData());
        }
        OkHttpUtil.postAsyn(getActivity(), "https://api.shop.example/api/giftCar/edit", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                isNumEdit = true;
                holderSku.setText(R.id.tvAppCommonCount, String.valueOf(num));
                bundlingVo.setBuyNum(num);
                mApp.setCartData(JsonUtil.toString(bean, "cartData"));
                // Uses the same ids the bundle was registered with in putSku: bundlingId and
                // cartId.
                storeState.updateSkuBuyNum(bundlingVo.getBundlingId(), bundlingVo.getCartId(), num);
                // A successful edit marks the row selected in the state, whatever its checkbox
                // showed before.
                storeState.setSkuState(bundlingVo.getStoreId(), bundlingVo.getBundlingId(),
                        bundlingVo.getCartId(), true, true);
            }
        }, map);
    }

    /**
     * Builds one goods row of a bundle, with no checkbox or count buttons. Tapping the row opens
     * that goods' detail page by common id.
     */
    private View getBundlingItem(final CartBundlingVo.BuyBundlingItemVoListBean bean) {
        AddViewHolder holder = new AddViewHolder(mContext, R.layout.cart_bundling_item_goods);
        ImageView ivGoodsImage = (ImageView) holder.getView(R.id.ivGoodsImage);
        LoadImage.loadRemoteImg(mContext, ivGoodsImage, bean.getImageSrc());
        holder.setText(R.id.tvGoodsName, bean.getGoodsName());

        TextView tvGoodsSpec = (TextView) holder.getView(R.id.tvGoodsSpec);
        tvGoodsSpec.setText(bean.getGoodsFullSpecs());

        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tvGoodsPrice);
        String priceText = moneyRmb + ShopHelper.getPriceString(bean.getAppPrice0());
        // The price is moneyRmb plus the formatted price, followed by a slash and the unit name in
        // grey.
        tvGoodsPrice.setText(Html.fromHtml(priceText + "<font color=\"#7F7F7F\">/" + bean.getUnitName() + "</font>"));

        View llGift = holder.getView(R.id.llGift);
        List<CartBundlingVo.BuyBundlingItemVoListBean.GiftVoListBean> giftVoList = bean.getGiftVoList();
        // Null and empty gift lists hide the gift area. Otherwise only the first gift is shown,
        // even if the list holds more.
        if (giftVoList == null || giftVoList.size() == 0) {
            llGift.setVisibility(View.GONE);
        } else {
            llGift.setVisibility(View.VISIBLE);
            TextView tvGiftName = (TextView) holder.getView(R.id.tvGiftName);
            CartBundlingVo.BuyBundlingItemVoListBean.GiftVoListBean giftVo = giftVoList.get(0);

            tvGiftName.setText(giftVo.getGoodsName());
            TextView tvGiftNum = (TextView) holder.getView(R.id.tvGiftNum);
            // Spec and count are joined with x; for example, spec Red and gift number 2 give
            // Redx2.
            tvGiftNum.setText(giftVo.getGoodsFullSpecs() + "x" + giftVo.getGiftNum());
        }
        View customView = holder.getCustomView();
        customView.setOnClickListener(v -> {
            ShopHelper.gotoGoodDetailsActivityFromCart(mContext, bean.getCommonId());
        });
        return customView;
    }


    /**
     * 商品维度
     */
    private View spuView(int i, final int storeId, final CartSpuVo spuVo, final CartStoreVo storeVo) {
        // Builds one goods row with its own checkbox, followed by the rows of its skus.
        final AddViewHolder holder = new AddViewHolder(mContext, R.layout.cart_spu_list_item);
        holder.setImage(R.id.ivGoodsImage, spuVo.getImageSrc());
        holder.setText(R.id.tvGoodsName, spuVo.getGoodsName());
        holder.setSelected(R.id.btnSpuSelect, false);

        // The divider shows on every row but the last. With 3 spus, indexes 0 and 1 show it and
        // index 2 hides it.
        holder.setVisible(R.id.spu_line, i != (storeVo.getGiftCarSpuVoList().size() - 1));

        final ImageView btnSpuSelect = (ImageView) holder.getView(R.id.btnSpuSelect);
        // Goods modal 2 registers its batch number with the state; every other modal registers 0.
        storeState.putSpu(storeId, spuVo.getCommonId(), btnSpuSelect,
                spuVo.getGoodsModal() == 2 ? spuVo.getBatchNum0() : 0,
                storeVo.getChainId());//2:批量规格
        btnSpuSelect.setOnClickListener(view -> {
            btnSpuSelect.setSelected(!btnSpuSelect.isSelected());
            storeState.setSpuState(storeId, spuVo.getCommonId(), btnSpuSelect.isSelected());
        });
        holder.setOnClickListener(R.id.ivGoodsImage, view -> {
            // Chain stores open details by the real common id, other stores by the common id. The
            // image and the name behave the same way.
            if (storeVo.getChainId() > 0) {
                ShopHelper.gotoGoodDetailsActivityFromCart(mContext, spuVo.getRealCommonId());
            } else {
                ShopHelper.gotoGoodDetailsActivityFromCart(mContext, spuVo.getCommonId());
            }
        });
        holder.setOnClickListener(R.id.tvGoodsName, view -> {
            if (storeVo.getChainId() > 0) {
                ShopHelper.gotoGoodDetailsActivityFromCart(mContext, spuVo.getRealCommonId());
            } else {
                ShopHelper.gotoGoodDetailsActivityFromCart(mContext, spuVo.getCommonId());
            }
        });
        //sku列表
        LinearLayout skuList = (LinearLayout) holder.getView(R.id.skuList);
        // Cleared so only this spu's skus appear, one row per item in the gift-car item list.
        skuList.removeAllViews();
        for (CartItemVo skuVo : spuVo.getGiftCarItemVoList()) {
            skuList.addView(skuView(skuVo, storeVo));
        }
        return holder.getCustomView();
    }

    /**
     * SKU维度
     */
    private View skuView(final CartItemVo skuVo, final CartStoreVo storeVo) {
        // A missing or empty spec shows a fixed no-spec label instead.
        final AddViewHolder holder = new AddViewHolder(mContext, R.layout.cart_sku_list_item_finish);
        holder.setText(R.id.skuSpec, Common.isEmpty(skuVo.getGoodsFullSpecs()) ? "无规格" : skuVo.getGoodsFullSpecs());
        holder.setText(R.id.tvAppCommonCount, String.valueOf(skuVo.getBuyNum()));
        final TextView skuPrice = (TextView) holder.getView(R.id.skuPrice);
        skuPrice.setText(moneyRmb + ShopHelper.getPriceString(skuVo.getAppPrice0()));

        LinearLayout llGift = (LinearLayout) holder.getView(R.id.llGift);
        final List<GoodGift> giftVoList = skuVo.getGiftVoList();
        // Gifts appear only when the sku's isGift flag is 1 and its list has at least one gift.
        // Otherwise the area is hidden, even if a list exists.
        if (skuVo.getIsGift() == 1 && giftVoList != null && giftVoList.size() != 0) {
            llGift.setVisibility(View.VISIBLE);

            // Cleared first, so only this sku's gifts are listed, each with its x-prefixed count.
            llGift.removeAllViews();
            for (GoodGift gift : giftVoList) {
                AddViewHolder giftHolder = new AddViewHolder(mContext, R.layout.cart_gift_item);
                giftHolder.setText(R.id.tvGiftName, gift.getCartShowText())
                        .setText(R.id.tvGiftNum, "x" + gift.getGiftNum());
                llGift.addView(giftHolder.getCustomView());
            }
        } else {
            llGift.setVisibility(View.GONE);
        }

        // Every sku row starts deselected with the batch view hidden.
        holder.setSelected(R.id.btnSkuSelect, false);
        final ImageView btnSkuSelect = (ImageView) holder.getView(R.id.btnSkuSelect);
        final TextView tvBatchNum = (TextView) holder.getView(R.id.tvBatchNum);
        tvBatchNum.setVisibility(View.GONE);
        // A goodsModal 2 sku also hands over the batch-number view, unit, price view and item, and
        // is keyed by giftCarId. Other skus pass nulls and are also keyed by giftCarId.
        if (skuVo.getGoodsModal() == 2) {
            // The price registered with the state is GoodHelper.getSinglePrice for the spu buy
            // number, not the appPrice0 shown in skuPrice.
            storeState.putSku(skuVo.getCommonId(), skuVo.getGiftCarId(), btnSkuSelect,
                    new BigDecimal(GoodHelper.getSinglePrice(skuVo, skuVo.getSpuBuyNum())), skuVo.getBuyNum(), tvBatchNum,
                    skuVo.getUnitName(), skuPrice, skuVo, 1, storeVo.getChainId());
        } else {
            storeState.putSku(skuVo.getCommonId(), skuVo.getGiftCarId(), btnSkuSelect,
                    new BigDecimal(GoodHelper.getSinglePrice(skuVo, skuVo.getSpuBuyNum())),
                    skuVo.getBuyNum(), null, "", null, null, 1, storeVo.getChainId());
        }
        // Reports the sku's own store id, with the common id as the spu key and the gift-car id as
        // the sku key, matching putSku.
        btnSkuSelect.setOnClickListener(view -> {
            btnSkuSelect.setSelected(!btnSkuSelect.isSelected());
            storeState.setSkuState(skuVo.getStoreId(), skuVo.getCommonId(), skuVo.getGiftCarId(),
                    btnSkuSelect.isSelected(), true);

        });

        // 购物车商品减少
        holder.setOnClickListener(R.id.btnAppCommonMinus, view -> {
            // Minus stops at 1 with a toast. For example, buyNum 2 requests 1, while buyNum 1
            // sends no request.
            if (skuVo.getBuyNum() > 1) {
                commonNumEdit(holder, skuVo, skuVo.getBuyNum() - 1);
            } else {
                TToast.showShort(mContext, "购买数量最小为1");
            }
        });
        holder.setOnClickListener(R.id.btnAppCommonAdd, view -> {
            commonNumEdit(holder, skuVo, skuVo.getBuyNum() + 1);
        });
        holder.setOnClickListener(R.id.skuSpec, view -> {
            ShopHelper.gotoGoodDetailsActivityFromCart(mContext, skuVo.getCommonId());
        });
        return holder.getCustomView();
    }

    /**
     * 普通商品购物车修改数量
     */
    private void commonNumEdit(final AddViewHolder holderSku,
                               final CartItemVo cartItemVo,
                               final int num) {
        // Unlike the bundle edit, no cart data is sent and none is stored from the reply. The sku
        // is identified by its gift-car id.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", mApp.getToken());
        map.put("giftCarId", cartItemVo.getGiftCarId() + "");
        map.put("buyNumber", num + "");
        map.put("clientType", "android");
        OkHttpUtil.postAsyn(getActivity(), "https://api.shop.example/api/giftCar/edit", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                isNumEdit = true;
                holderSku.setText(R.id.tvAppCommonCount, String.valueOf(num));
                cartItemVo.setBuyNum(num);
                // Uses the same keys as putSku in skuView, commonId and giftCarId, so the state
                // updates this exact sku.
                storeState.updateSkuBuyNum(cartItemVo.getCommonId(), cartItemVo.getGiftCarId(), num);
                // As with bundles, a successful edit marks the sku selected in the state, whatever
                // its checkbox showed before.
                storeState.setSkuState(cartItemVo.getStoreId(), cartItemVo.getCommonId(),
                        cartItemVo.getGiftCarId(), true, true);
            }
        }, map);
    }
}
