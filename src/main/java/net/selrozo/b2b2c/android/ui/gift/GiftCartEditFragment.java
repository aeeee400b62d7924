/*
 * Shows the gift cart in edit mode, where items can be selected and deleted but quantities are not
 * edited. An outside caller passes the cart to setCartStoreVoList after init has run. That call
 * builds a fresh CartStoreState and inflates a card per store, a row per SPU and per SKU, plus
 * bundling packages. Every selection toggle is registered with the state object, and each click
 * pushes the toggled value into it. onClick uses the same state for select-all and delete.
 * Pull-to-refresh only posts a cart-refresh event on EventBus and does not reload anything here.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.GuessLikeGoodsAdapter;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.bean.CartBundlingVo;
import net.selrozo.b2b2c.android.bean.CartItemVo;
import net.selrozo.b2b2c.android.bean.CartSpuVo;
import net.selrozo.b2b2c.android.bean.CartStoreVo;
import net.selrozo.b2b2c.android.bean.GoodGift;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.MyGridView;
import net.selrozo.b2b2c.android.ui.good.GoodHelper;
import net.selrozo.b2b2c.android.ui.home.CartHelper;
import net.selrozo.b2b2c.android.ui.home.CartStoreState;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;
import net.selrozo.b2b2c.android.xrefresh.XScrollView;

import org.greenrobot.eventbus.EventBus;

public class GiftCartEditFragment extends BaseFragment{

    /**
     * These view fields are assigned by the generated ViewBinder and set back to null on unbind.
     */
    LinearLayout llCartStore;//带购买商品列表
    TextView ivCartAll;//购物车的全选图标按钮
    XRefreshView xrvCart;//下拉刷新和加载更多控件
    MyGridView gvGuessLike;//猜你喜欢商品列表
    LinearLayout guessLikeLayout;
    XScrollView xsvCart;//购物车数据加载页面
    TextView tvDelete;

    private GuessLikeGoodsAdapter adapter;
    /**
     * Null until setCartStoreVoList first runs, and replaced with a new instance on each call, so
     * toggles from an earlier list stay registered only with the old instance.
     */
    private CartStoreState storeState;
    private List<CartStoreVo> cartStoreVoList;
    /**
     * Currency prefix read in init; getBundlingItem and skuView prepend it to prices, so they need
     * init to have run first.
     */
    private String moneyRmb;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart_edit;
    }

    @Override
    protected void init() {
        // Loaded here rather than per row, so the resource is read once per init.
        moneyRmb = mContext.getResources().getString(R.string.money_rmb);
        xrvCart.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Another component is expected to react to this event by supplying new data
                // through setCartStoreVoList.
                EventBus.getDefault().post(new EventObj(EventObj.CARTREFRESH));//刷新购物车数据
                // The spinner is stopped at once, without waiting for new data to arrive.
                xrvCart.stopRefresh();
            }
        });
        adapter = new GuessLikeGoodsAdapter(mContext);
        gvGuessLike.setAdapter(adapter);
    }

    /**
     * Builds one store card and registers its toggles. It needs storeState to exist already, which
     * setCartStoreVoList guarantees by creating it before its loop.
     */
    private void showStoreList(final CartStoreVo vo) {
        AddViewHolder holderStore = new AddViewHolder(mContext, R.layout.cart_store_list_item);
        holderStore.setText(R.id.tvStoreName, vo.getStoreName());//商家名称
        holderStore.setText(R.id.tvStoreAll,"");
        holderStore.setSelected(R.id.btnSelectStore, false);
        final ImageView btnSelectStore = (ImageView) holderStore.getView(R.id.btnSelectStore);
        // The store toggle is keyed by store id and carries the chain id; the third slot is passed
        // as null.
        storeState.putStore(vo.getStoreId(), btnSelectStore, null,vo.getChainId());
        holderStore.setOnClickListener(R.id.btnSelectStore, v -> {//选中商家，将商家下所有的商品全选
            // The button is flipped first, so the state object receives the new value.
            btnSelectStore.setSelected(!btnSelectStore.isSelected());
            storeState.setStoreState(vo.getStoreId(), btnSelectStore.isSelected());
        });
        holderStore.setOnClickListener(R.id.storeImg, v -> ShopHelper.gotoStoreActivity(mContext,vo.getStoreId()));
        CartHelper cartHelper=new CartHelper();
        cartHelper.setVourcher(mContext,holderStore,vo); //设置代金券
        cartHelper.setConfirm( mContext,holderStore,vo); //设置满减送
        LinearLayout llCartSpuList = (LinearLayout) holderStore.getView(R.id.llCartSpuList);//商品列表
        llCartSpuList.removeAllViews();
        // Each element is cast to CartSpuVo, and every SPU and its SKUs are registered with
        // storeState before the card is attached.
        for (int i=0;i<vo.getGiftCarSpuVoList().size();i++){
            llCartSpuList.addView(spuView(vo.getStoreId(), (CartSpuVo) vo.getGiftCarSpuVoList().get(i), vo));//展示该商品的所有属性
        }
        // The card is already in the list when the bundling rows below are added to its
        // llBundlingList, which is part of the same view tree.
        llCartStore.addView(holderStore.getCustomView());

        // 捆绑套餐的显示
        List<CartBundlingVo> cartBundlingVoList = vo.getCartBundlingVoList();
        LinearLayout llBundling = (LinearLayout) holderStore.getView(R.id.llBundlingList);
        // The null check sits in the loop condition, so a store without bundles runs zero
        // iterations.
        for(int i=0;cartBundlingVoList != null &&  i<cartBundlingVoList.size();i++) {
            final CartBundlingVo bundling = cartBundlingVoList.get(i);
            AddViewHolder holderBundling = new AddViewHolder(mContext, R.layout.cart_bundling_item);
            // The quantity editor is hidden in edit mode.
            holderBundling.setVisible(R.id.llEditNum, false);
            final ImageView btnSkuSelect = (ImageView) holderBundling.getView(R.id.btnSkuSelect);
            btnSkuSelect.setSelected(false);
            final int storeId = bundling.getStoreId();
            final int bundlingId = bundling.getBundlingId();
            final int cartId = bundling.getCartId();
            // A bundle is registered as an SPU keyed by bundlingId under its store. It is then
            // registered as an SKU, so one toggle serves as both.
            this.storeState.putSpu(storeId,bundlingId,btnSkuSelect,0,vo.getChainId());
            List<CartBundlingVo.BuyBundlingItemVoListBean> goodsList = bundling.getBuyBundlingItemVoList();
            int goodsCount = goodsList.size();
            int buyNum = bundling.getBuyNum();
            // The item count is the number of goods in the bundle. The price string must be a
            // plain decimal, or the BigDecimal constructor throws NumberFormatException.
            this.storeState.putSku(bundlingId,cartId, btnSkuSelect, new BigDecimal(ShopHelper.getPriceString(bundling.getGoodsPrice())), buyNum, null, "",
                    null, null, goodsCount,vo.getChainId());
            btnSkuSelect.setOnClickListener(v -> {
                btnSkuSelect.setSelected(!btnSkuSelect.isSelected());
                storeState.setSpuState(storeId,bundlingId,btnSkuSelect.isSelected());
            });

            // The bundle header row comes first, followed by one row per bundled item, all as
            // siblings in llBundling.
            llBundling.addView(holderBundling.getCustomView());
            for(int s=0;s<goodsCount;s++){
                llBundling.addView(getBundlingItem(goodsList.get(s)));
            }
        }
    }

    /**
     * 返回捆绑套餐一项
     */
    private View getBundlingItem(CartBundlingVo.BuyBundlingItemVoListBean vo){
        AddViewHolder holder = new AddViewHolder(mContext, R.layout.cart_bundling_item_goods);
        ImageView ivGoodsImage=(ImageView)holder.getView(R.id.ivGoodsImage);
        LoadImage.loadRemoteImg(mContext,ivGoodsImage, vo.getImageSrc());
        holder.setText(R.id.tvGoodsName, vo.getGoodsName());
        TextView tvGoodsSpec = (TextView)holder.getView(R.id.tvGoodsSpec);
        tvGoodsSpec.setText(vo.getGoodsFullSpecs());
        TextView tvGoodsPrice = (TextView)holder.getView(R.id.tvGoodsPrice);
        String goodsPrice = "";
        goodsPrice += moneyRmb + ShopHelper.getPriceString(vo.getAppPrice0());
        // HTML builds the price text. For example, price "12.50" with unit "box" shows the
        // currency prefix and 12.50 in the default colour, then "/box" in grey.
        tvGoodsPrice.setText(Html.fromHtml(goodsPrice+"<font color=\"#7F7F7F\">/"+vo.getUnitName()+"</font>"));
        View llGift = holder.getView(R.id.llGift);
        List<CartBundlingVo.BuyBundlingItemVoListBean.GiftVoListBean> giftList = vo.getGiftVoList();
        // Only the first gift is shown, even when the list holds more.
        if(giftList != null && giftList.size() != 0){
            llGift.setVisibility(View.VISIBLE);
            TextView tvGiftName = (TextView)holder.getView(R.id.tvGiftName);
            CartBundlingVo.BuyBundlingItemVoListBean.GiftVoListBean gift = giftList.get(0);
            tvGiftName.setText(gift.getGoodsName());
            TextView tvGiftNum = (TextView)holder.getView(R.id.tvGiftNum);
            tvGiftNum.setText(gift.getGoodsFullSpecs()+"x"+gift.getGiftNum());
        }else{
            llGift.setVisibility(View.GONE);
        }
        View view = holder.getCustomView();
        // Tapping anywhere on the row opens the item's detail page.
        view.setOnClickListener(v -> ShopHelper.gotoGoodDetailsActivityFromCart(mContext,vo.getCommonId()));
        return view;
    }

    //商品条目
    private View spuView(int storeId, CartSpuVo cartSpuVo, CartStoreVo vo) {
        AddViewHolder holder = new AddViewHolder(mContext, R.layout.cart_spu_list_item);
        holder.setImage(R.id.ivGoodsImage, cartSpuVo.getImageSrc());
        holder.setText(R.id.tvGoodsName, cartSpuVo.getGoodsName());
        holder.setSelected(R.id.btnSpuSelect, false);
        //将商品选择按钮登记到storeState中
        final ImageView btnSpuSelect = (ImageView) holder.getView(R.id.btnSpuSelect);
        storeState.putSpu(storeId, cartSpuVo.getCommonId(), btnSpuSelect, 0, vo.getChainId());
        btnSpuSelect.setOnClickListener(v -> {
            btnSpuSelect.setSelected(!btnSpuSelect.isSelected());
            storeState.setSpuState(storeId, cartSpuVo.getCommonId(), btnSpuSelect.isSelected());
        });
        // The image and the name both open the same detail page.
        holder.setOnClickListener(R.id.ivGoodsImage, v -> ShopHelper.gotoGoodDetailsActivityFromCart(mContext, cartSpuVo.getCommonId()));
        holder.setOnClickListener(R.id.tvGoodsName, v -> ShopHelper.gotoGoodDetailsActivityFromCart(mContext, cartSpuVo.getCommonId()));

        LinearLayout skuList = (LinearLayout) holder.getView(R.id.skuList);
        skuList.removeAllViews();
        for (CartItemVo sku : cartSpuVo.getGiftCarItemVoList()) {
            skuList.addView(skuView(sku, vo));
        }
        return holder.getCustomView();
    }

    //商品属性（即sku)
    private View skuView(CartItemVo cartItemVo, CartStoreVo vo) {
        // Builds one SKU row. Its toggle is keyed by commonId and giftCarId and registered with an
        // item count of 1.
        AddViewHolder holder = new AddViewHolder(mContext, R.layout.cart_sku_list_item_edit);
        // An empty spec is shown as the placeholder "无规格".
        holder.setText(R.id.skuSpec, Common.isEmpty(cartItemVo.getGoodsFullSpecs()) ? "无规格":  cartItemVo.getGoodsFullSpecs());
        holder.setText(R.id.skuNum, cartItemVo.getBuyNum() + cartItemVo.getUnitName());//购买总数
        holder.setSelected(R.id.btnSkuSelect, false);//是否选定
        //将sku对应的Select控件登记到storeState中
        final ImageView btnSkuSelect = (ImageView) holder.getView(R.id.btnSkuSelect);
        // The unit price comes from getSinglePrice with the SPU's buy number. The same call feeds
        // the displayed price below, so the shown price and the registered price agree.
        storeState.putSku(cartItemVo.getCommonId(), cartItemVo.getGiftCarId(), btnSkuSelect, new BigDecimal(GoodHelper.getSinglePrice(cartItemVo, cartItemVo.getSpuBuyNum())), cartItemVo.getBuyNum(), null, "",
                null, null, 1, vo.getChainId());
        btnSkuSelect.setOnClickListener(v -> {
            btnSkuSelect.setSelected(!btnSkuSelect.isSelected());
            // The store id is taken from the item itself, not from the enclosing card.
            storeState.setSkuState(cartItemVo.getStoreId(), cartItemVo.getCommonId(), cartItemVo.getGiftCarId(), btnSkuSelect.isSelected(), true);
        });
        holder.setOnClickListener(R.id.skuSpec, v -> ShopHelper.gotoGoodDetailsActivityFromCart(mContext, cartItemVo.getCommonId()));
        String price = moneyRmb + GoodHelper.getSinglePrice(cartItemVo, cartItemVo.getSpuBuyNum());//设置单个商品属性的单价
        holder.setText(R.id.skuPrice, price);

        LinearLayout llGift = (LinearLayout) holder.getView(R.id.llGift);
        // Gifts are shown only when isGift is 1 and the list is non-null. If isGift is 1 and the
        // list is empty, the container is visible but has no rows.
        if((cartItemVo.getIsGift()==1)&&(cartItemVo.getGiftVoList()!=null)){
            llGift.setVisibility(View.VISIBLE);
            // Any children already in the inflated gift container are cleared before the gifts are
            // added.
            llGift.removeAllViews();
            for (GoodGift gift:cartItemVo.getGiftVoList()) {
                AddViewHolder holderGift=new AddViewHolder(mContext,R.layout.cart_gift_item);
                holderGift.setText(R.id.tvGiftName,gift.getCartShowText())
                        .setText(R.id.tvGiftNum,"x"+gift.getGiftNum());
                llGift.addView(holderGift.getCustomView());
            }
        }else{
            llGift.setVisibility(View.GONE);
        }
        return holder.getCustomView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound view fields. That is why onClick checks ivCartAll for null.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View v) {
        // Clicks that arrive before the first setCartStoreVoList call are ignored, because there
        // is no state to update yet.
        if (storeState == null) {
            return;
        }
        int i = v.getId();
        if (i == R.id.ivCartAll) {
            // Guards against a click delivered after unbind has cleared the field.
            if (ivCartAll == null) {
                return;
            }
            ivCartAll.setSelected(!ivCartAll.isSelected());
            storeState.setCartState(ivCartAll.isSelected());
        } else if (i == R.id.tvDelete) {
            // Deletion acts on whatever is currently selected in storeState.
            storeState.delete(mApp, true);
        }
    }

    /**
     * 初始化，供外面调用
     */
    public void setCartStoreVoList(List<CartStoreVo> cartStoreVoList) {
        llCartStore.removeAllViews();
        this.cartStoreVoList = cartStoreVoList;
        storeState = new CartStoreState();
        // The select-all toggle is registered with the new state before any store is added; the
        // other four slots are null.
        storeState.putCart(mContext, ivCartAll, null, null, null, null);
        // Calling size() on a null list throws, so callers pass an empty list when the cart is
        // empty.
        for (int i = 0; i < cartStoreVoList.size(); i++) {
            showStoreList(cartStoreVoList.get(i));//此处一次将该购物车下的所有商品的所有属性都加载显示
        }
        // Guess-you-like data is requested again on every rebuild and filled into the adapter
        // created in init.
        CartHelper.requestGoodsGuessLikeData(mContext,adapter,gvGuessLike,guessLikeLayout);
    }
}
