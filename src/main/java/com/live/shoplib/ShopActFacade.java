package com.live.shoplib;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hn.library.HnBaseApplication;
import com.live.shoplib.ui.GoodsTypeAct;
import com.live.shoplib.ui.RefundGoodsAct;
import com.live.shoplib.ui.ShopOrderAct;
import com.live.shoplib.ui.StoreEditAct;
import com.live.shoplib.ui.StoreGoodsAct;
import com.live.shoplib.ui.StoreGroupAct;

import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.live.HnMoneyManagementAct;
import net.selrozo.b2b2c.android.ui.live.HnUserActivity;
import net.selrozo.b2b2c.android.ui.mine.AddressListActivity;
import net.selrozo.b2b2c.android.ui.mine.MineFootPrintActivity;
import net.selrozo.b2b2c.android.ui.order.OrderListActivity;
import net.selrozo.b2b2c.android.ui.order.OrderRefundAndReturnListActivity;

import java.util.List;

/**
 * Opens the shop library's screens: the Java part's where it has the same one (goods detail, the member's orders,
 * refunds and addresses...), the seller's store screens of com.live.shoplib.ui; the supplier application by its "/app"
 * route, the video details by its "/shoplib" one, which finds no screen.
 */
public class ShopActFacade {
    private static final String G = "/shoplib/";
    /** The Java part's order states for the tab indexes. */
    private static final String[] ORDER_STATES = {"", "new", "pay", "send", "noeval"};

    private static void open(Class<?> screen, Intent extras) {
        HnBaseApplication.getContext().startActivity(extras.setClass(HnBaseApplication.getContext(), screen)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Orders, as the seller (isSeller) or as the buyer, on the tab index (0 all, 1 unpaid, 2 to ship, 3 to receive, 4 received). */
    public static void openShopOrder(boolean isSeller, int index, boolean fromLive) {
        if (!isSeller) {
            open(OrderListActivity.class, new Intent().putExtra(OrderListActivity.STATE, ORDER_STATES[index]));
            return;
        }
        open(ShopOrderAct.class, new Intent().putExtra("index", index));
    }

    /** The live part's goods id is the Java part's goods common id. */
    public static void openGoodsDetails(String goodsId) {
        open(GoodsDetailActivity.class, new Intent().putExtra(GoodsDetailActivity.COMMONId, Integer.parseInt(goodsId)));
    }

    public static void openGoodsDetailsFromLive(String roomId, String goodsId) {
        openGoodsDetails(goodsId);
    }

    public static void openRefundGoods() {
        openRefundGoods(null);
    }

    /** Refunds of the store (storeId) or, without one, of the buyer. */
    public static void openRefundGoods(String storeId) {
        if (storeId == null) {
            open(OrderRefundAndReturnListActivity.class, new Intent());
            return;
        }
        open(RefundGoodsAct.class, new Intent().putExtra("store_id", storeId));
    }

    public static void openAddressReceiving() {
        openAddressReceiving("0");
    }

    /** The member's addresses to manage (type "0", what the callers pass). */
    public static void openAddressReceiving(String type) {
        open(AddressListActivity.class, new Intent());
    }

    public static void openStoreEdit(String storeId) {
        open(StoreEditAct.class, new Intent().putExtra("store_id", storeId));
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
        open(StoreGoodsAct.class, new Intent());
    }

    public static void openStoreGroup(String storeId) {
        open(StoreGroupAct.class, new Intent().putExtra("store_id", storeId));
    }

    public static void openGoodsType(String storeId) {
        open(GoodsTypeAct.class, new Intent().putExtra("store_id", storeId));
    }

    /** The member's browsing history. */
    public static void openTrack() {
        open(MineFootPrintActivity.class, new Intent());
    }

    /** The live centre, which reads the seller's store itself and switches to its seller side. */
    public static void openSellerCenter(String storeId) {
        open(HnUserActivity.class, new Intent());
    }

    /** The supplier application's result for a certification under review or refused. */
    public static void openStoreAut(String state) {
        openApplySupplierAct(state);
    }

    /** The user's earnings: the money management of the user side (withdraw type 2). */
    public static void openEarning() {
        open(HnMoneyManagementAct.class, new Intent().putExtra("withdraw_type", 2));
    }
}
