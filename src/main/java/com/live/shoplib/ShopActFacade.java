package com.live.shoplib;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/** Opens the shop library's screens by their routes ("/shoplib/..."; the supplier application "/app/..."). */
public class ShopActFacade {
    private static final String G = "/shoplib/";

    /** Orders, as the seller (isSeller) or as the buyer, on the tab index (0 all, 1 unpaid, 2 to ship, 3 to receive, 4 received). */
    public static void openShopOrder(boolean isSeller, int index, boolean fromLive) {
        ARouter.getInstance().build(G + "ShopOrderAct").withBoolean("isSeller", isSeller).withInt("index", index)
                .withBoolean("fromLive", fromLive).navigation();
    }

    public static void openGoodsDetails(String goodsId) {
        ARouter.getInstance().build(G + "GoodsDetailsAct").withString("id", goodsId).navigation();
    }

    public static void openGoodsDetailsFromLive(String roomId, String goodsId) {
        ARouter.getInstance().build(G + "GoodsDetailsAct").withString("id", goodsId).withString("roomId", roomId)
                .navigation();
    }

    public static void openRefundGoods() {
        openRefundGoods(null);
    }

    /** Refunds of the store (storeId) or, without one, of the buyer. */
    public static void openRefundGoods(String storeId) {
        ARouter.getInstance().build(G + "RefundGoodsAct").withString("store_id", storeId).navigation();
    }

    public static void openAddressReceiving() {
        openAddressReceiving("0");
    }

    public static void openAddressReceiving(String type) {
        ARouter.getInstance().build(G + "AddressReceivingAct").withString("type", type).navigation();
    }

    public static void openStoreEdit(String storeId) {
        ARouter.getInstance().build(G + "StoreEditAct").withString("store_id", storeId).navigation();
    }

    /** The supplier application with the store's certification state ("Z": none yet). */
    public static void openApplySupplierAct(String state) {
        ARouter.getInstance().build("/app/HnApplySupplierAct").withString("store_certification_status", state)
                .navigation();
    }

    public static void openVideoDetails(List<?> videos, int position, int type, String url) {
        ARouter.getInstance().build(G + "TeKotlinAct")
                .withInt("position", position).withInt("type", type).withString("url", url).navigation();
    }

    public static void openStoreGoods() {
        ARouter.getInstance().build(G + "StoreGoodsAct").navigation();
    }

    public static void openStoreGroup(String storeId) {
        ARouter.getInstance().build(G + "StoreGroupAct").withString("store_id", storeId).navigation();
    }

    public static void openGoodsType(String storeId) {
        ARouter.getInstance().build(G + "GoodsTypeAct").withString("store_id", storeId).navigation();
    }

    public static void openTrack() {
        ARouter.getInstance().build(G + "TrackAct").navigation();
    }

    public static void openSellerCenter(String storeId) {
        ARouter.getInstance().build(G + "SellerCenterAct").withString("store_id", storeId).navigation();
    }

    public static void openStoreAut(String state) {
        ARouter.getInstance().build(G + "AuthSortAct").withString("state", state).navigation();
    }

    public static void openEarning() {
        ARouter.getInstance().build(G + "MyStoreAct").navigation();
    }
}
