/*
 * Fills a caller-supplied route table with thirty-eight entries for the "shoplib" group. Each
 * entry is keyed by a path that starts with "/shoplib/" and maps to a RouteMeta naming an Activity
 * class. loadInto is the single entry point; it keeps no fields and only writes into the map it is
 * given, so the router's table is the one piece of shared state. The entries are independent of
 * each other, and their order does not matter because each put uses a distinct key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.live.shoplib.ui.AddressAddEditAct;
import com.live.shoplib.ui.AddressReceivingAct;
import com.live.shoplib.ui.ApplyBackAct;
import com.live.shoplib.ui.AuthSortAct;
import com.live.shoplib.ui.BackListAct;
import com.live.shoplib.ui.EditAttrSpecAct;
import com.live.shoplib.ui.EvaGoodsAct;
import com.live.shoplib.ui.EvaPublicAct;
import com.live.shoplib.ui.EvaResultAct;
import com.live.shoplib.ui.GoodsAttrAct;
import com.live.shoplib.ui.GoodsCarAct;
import com.live.shoplib.ui.GoodsCommitAct;
import com.live.shoplib.ui.GoodsDetailsAct;
import com.live.shoplib.ui.GoodsListAct;
import com.live.shoplib.ui.GoodsLogisticsAct;
import com.live.shoplib.ui.GoodsTypeAct;
import com.live.shoplib.ui.HnBeforeLiveSelGoodsAct;
import com.live.shoplib.ui.HnLiveSelGoodsAct;
import com.live.shoplib.ui.HnShopAct;
import com.live.shoplib.ui.LiveShopOrderAct;
import com.live.shoplib.ui.MyStoreAct;
import com.live.shoplib.ui.OrderDetailsAct;
import com.live.shoplib.ui.PayDetailsAct;
import com.live.shoplib.ui.PayResponseAct;
import com.live.shoplib.ui.PriceScreenAct;
import com.live.shoplib.ui.RefundDetailsAct;
import com.live.shoplib.ui.RefundGoodsAct;
import com.live.shoplib.ui.SellerCenterAct;
import com.live.shoplib.ui.ShopDetailsAct;
import com.live.shoplib.ui.ShopDetailsAct2;
import com.live.shoplib.ui.ShopOrderAct;
import com.live.shoplib.ui.StoreEditAct;
import com.live.shoplib.ui.StoreGoodsAct;
import com.live.shoplib.ui.StoreGroupAct;
import com.live.shoplib.ui.StoreMsgAct;
import com.live.shoplib.ui.SureOrderAct;
import com.live.shoplib.ui.TeKotlinAct;
import com.live.shoplib.ui.TrackAct;

import java.util.Map;

/**
 * As an IRouteGroup this class is called by the router rather than by screen code. It holds no
 * state, so one instance can fill any number of tables.
 */
public class ARouter$$Group$$shoplib implements IRouteGroup {
  /**
   * Each call performs thirty-eight puts with the same fixed arguments apart from the path and
   * class: RouteType.ACTIVITY, group "shoplib", a null parameter-type map, priority -1 and extra
   * Integer.MIN_VALUE. A null atlas fails on the first put, and a key already present in atlas is
   * replaced rather than duplicated.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the RouteMeta path differ only in case. Here "/shoplib/AddressAddEditAct" is
    // stored under its mixed-case spelling while RouteMeta records "/shoplib/addressaddeditact",
    // so a caller has to use the key exactly as written.
    atlas.put("/shoplib/AddressAddEditAct", RouteMeta.build(RouteType.ACTIVITY, AddressAddEditAct.class, "/shoplib/addressaddeditact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/AddressReceivingAct", RouteMeta.build(RouteType.ACTIVITY, AddressReceivingAct.class, "/shoplib/addressreceivingact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/ApplyBackAct", RouteMeta.build(RouteType.ACTIVITY, ApplyBackAct.class, "/shoplib/applybackact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/AuthSortAct", RouteMeta.build(RouteType.ACTIVITY, AuthSortAct.class, "/shoplib/authsortact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/BackListAct", RouteMeta.build(RouteType.ACTIVITY, BackListAct.class, "/shoplib/backlistact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/EditAttrSpecAct", RouteMeta.build(RouteType.ACTIVITY, EditAttrSpecAct.class, "/shoplib/editattrspecact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/EvaGoodsAct", RouteMeta.build(RouteType.ACTIVITY, EvaGoodsAct.class, "/shoplib/evagoodsact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/EvaPublicAct", RouteMeta.build(RouteType.ACTIVITY, EvaPublicAct.class, "/shoplib/evapublicact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/EvaResultAct", RouteMeta.build(RouteType.ACTIVITY, EvaResultAct.class, "/shoplib/evaresultact", "shoplib", null, -1, Integer.MIN_VALUE));
    // Lowercasing can run words together in the stored path: GoodsAttrAct becomes
    // "/shoplib/goodsattract". Only the mixed-case key is used when looking the entry up in atlas.
    atlas.put("/shoplib/GoodsAttrAct", RouteMeta.build(RouteType.ACTIVITY, GoodsAttrAct.class, "/shoplib/goodsattract", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/GoodsCarAct", RouteMeta.build(RouteType.ACTIVITY, GoodsCarAct.class, "/shoplib/goodscaract", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/GoodsCommitAct", RouteMeta.build(RouteType.ACTIVITY, GoodsCommitAct.class, "/shoplib/goodscommitact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/GoodsDetailsAct", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailsAct.class, "/shoplib/goodsdetailsact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/GoodsListAct", RouteMeta.build(RouteType.ACTIVITY, GoodsListAct.class, "/shoplib/goodslistact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/GoodsLogisticsAct", RouteMeta.build(RouteType.ACTIVITY, GoodsLogisticsAct.class, "/shoplib/goodslogisticsact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/GoodsTypeAct", RouteMeta.build(RouteType.ACTIVITY, GoodsTypeAct.class, "/shoplib/goodstypeact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/HnBeforeLiveSelGoodsAct", RouteMeta.build(RouteType.ACTIVITY, HnBeforeLiveSelGoodsAct.class, "/shoplib/hnbeforeliveselgoodsact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/HnLiveSelGoodsAct", RouteMeta.build(RouteType.ACTIVITY, HnLiveSelGoodsAct.class, "/shoplib/hnliveselgoodsact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/HnShopAct", RouteMeta.build(RouteType.ACTIVITY, HnShopAct.class, "/shoplib/hnshopact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/LiveShopOrderAct", RouteMeta.build(RouteType.ACTIVITY, LiveShopOrderAct.class, "/shoplib/liveshoporderact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/MyStoreAct", RouteMeta.build(RouteType.ACTIVITY, MyStoreAct.class, "/shoplib/mystoreact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/OrderDetailsAct", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsAct.class, "/shoplib/orderdetailsact", "shoplib", null, -1, Integer.MIN_VALUE));
    // Entries are kept in alphabetical order of key. The order has no effect on the table since
    // all keys are distinct, but keeping it makes an accidental duplicate key easy to spot.
    atlas.put("/shoplib/PayDetailsAct", RouteMeta.build(RouteType.ACTIVITY, PayDetailsAct.class, "/shoplib/paydetailsact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/PayResponseAct", RouteMeta.build(RouteType.ACTIVITY, PayResponseAct.class, "/shoplib/payresponseact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/PriceScreenAct", RouteMeta.build(RouteType.ACTIVITY, PriceScreenAct.class, "/shoplib/pricescreenact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/RefundDetailsAct", RouteMeta.build(RouteType.ACTIVITY, RefundDetailsAct.class, "/shoplib/refunddetailsact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/RefundGoodsAct", RouteMeta.build(RouteType.ACTIVITY, RefundGoodsAct.class, "/shoplib/refundgoodsact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/SellerCenterAct", RouteMeta.build(RouteType.ACTIVITY, SellerCenterAct.class, "/shoplib/sellercenteract", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/ShopDetailsAct", RouteMeta.build(RouteType.ACTIVITY, ShopDetailsAct.class, "/shoplib/shopdetailsact", "shoplib", null, -1, Integer.MIN_VALUE));
    // "/shoplib/ShopDetailsAct" and "/shoplib/ShopDetailsAct2" are separate keys, each bound to
    // its own class. A key that is a prefix of another is still a different map entry, so the two
    // never collide.
    atlas.put("/shoplib/ShopDetailsAct2", RouteMeta.build(RouteType.ACTIVITY, ShopDetailsAct2.class, "/shoplib/shopdetailsact2", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/ShopOrderAct", RouteMeta.build(RouteType.ACTIVITY, ShopOrderAct.class, "/shoplib/shoporderact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/StoreEditAct", RouteMeta.build(RouteType.ACTIVITY, StoreEditAct.class, "/shoplib/storeeditact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/StoreGoodsAct", RouteMeta.build(RouteType.ACTIVITY, StoreGoodsAct.class, "/shoplib/storegoodsact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/StoreGroupAct", RouteMeta.build(RouteType.ACTIVITY, StoreGroupAct.class, "/shoplib/storegroupact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/StoreMsgAct", RouteMeta.build(RouteType.ACTIVITY, StoreMsgAct.class, "/shoplib/storemsgact", "shoplib", null, -1, Integer.MIN_VALUE));
    atlas.put("/shoplib/SureOrderAct", RouteMeta.build(RouteType.ACTIVITY, SureOrderAct.class, "/shoplib/sureorderact", "shoplib", null, -1, Integer.MIN_VALUE));
    // The stored path lowercases the whole key, including runs of capitals, so "TeKotlinAct"
    // becomes "/shoplib/tekotlinact". This follows the same pattern as "/shoplib/shopdetailsact2"
    // above.
    atlas.put("/shoplib/TeKotlinAct", RouteMeta.build(RouteType.ACTIVITY, TeKotlinAct.class, "/shoplib/tekotlinact", "shoplib", null, -1, Integer.MIN_VALUE));
    // This is the last of the thirty-eight entries. A new shoplib route added below needs the
    // "/shoplib/" prefix and group "shoplib" like the rest, since the router picks a group from
    // the first segment of a path, and a mismatch would leave the route outside this group.
    atlas.put("/shoplib/TrackAct", RouteMeta.build(RouteType.ACTIVITY, TrackAct.class, "/shoplib/trackact", "shoplib", null, -1, Integer.MIN_VALUE));
  }
}
