/*
 * Fills a route table handed in by the caller with one entry per screen in the "app" group. Each
 * entry pairs a path key with a RouteMeta that names an Activity class. The only method, loadInto,
 * writes nineteen fixed entries and reads nothing else, so calling it twice leaves the same table
 * contents: each put on an existing key replaces the earlier value. No state is kept between
 * calls, and the map passed in is the only thing shared with the router.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.selrozo.b2b2c.android.ui.live.HnAnchorCardActivity;
import net.selrozo.b2b2c.android.ui.live.HnAnchorStopLiveActivity;
import net.selrozo.b2b2c.android.ui.live.HnApplySupplierAct;
import net.selrozo.b2b2c.android.ui.live.HnBeAnchorActivity;
import net.selrozo.b2b2c.android.ui.live.HnHomeSearchActivity;
import net.selrozo.b2b2c.android.ui.live.HnInviteAnchorAct;
import net.selrozo.b2b2c.android.ui.live.HnLiveReportAct;
import net.selrozo.b2b2c.android.ui.live.HnMyAdminActivity;
import net.selrozo.b2b2c.android.ui.live.HnMyMessageActivity;
import net.selrozo.b2b2c.android.ui.live.HnPlayBackVideoActivity;
import net.selrozo.b2b2c.android.ui.live.HnPrivateChatActivity;
import net.selrozo.b2b2c.android.ui.live.HnRechargeAct;
import net.selrozo.b2b2c.android.ui.live.HnReturnAddressEditAct;
import net.selrozo.b2b2c.android.ui.live.HnSystemAct;
import net.selrozo.b2b2c.android.ui.live.HnUserBillRechargeAndWithdrawActivity;
import net.selrozo.b2b2c.android.ui.live.HnWebActivity;
import net.selrozo.b2b2c.android.ui.live.withdraw.HnWithDrawWriteActivity;
import net.selrozo.b2b2c.android.ui.mine.AddressListActivity;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;

/**
 * Implements IRouteGroup so the router can ask this group for its entries by calling loadInto with
 * its own table, rather than this class building or holding a table itself.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Puts each route with Map.put, so the map must accept writes, a path already in atlas is
   * overwritten, and a null atlas fails on the first put. Every entry uses RouteType.ACTIVITY, a
   * null parameter-type map, priority -1 and extra Integer.MIN_VALUE, so no route here records
   * parameter types.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the path's original case while the path stored in RouteMeta is all lower case:
    // "/app/AddressListActivity" is the key and "/app/addresslistactivity" the stored path. A
    // lookup in atlas must therefore use the exact mixed-case spelling of the key.
    atlas.put("/app/AddressListActivity", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/app/addresslistactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnAnchorCardActivity", RouteMeta.build(RouteType.ACTIVITY, HnAnchorCardActivity.class, "/app/hnanchorcardactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnAnchorStopLiveActivity", RouteMeta.build(RouteType.ACTIVITY, HnAnchorStopLiveActivity.class, "/app/hnanchorstopliveactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnApplySupplierAct", RouteMeta.build(RouteType.ACTIVITY, HnApplySupplierAct.class, "/app/hnapplysupplieract", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnBeAnchorActivity", RouteMeta.build(RouteType.ACTIVITY, HnBeAnchorActivity.class, "/app/hnbeanchoractivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnHomeSearchActivity", RouteMeta.build(RouteType.ACTIVITY, HnHomeSearchActivity.class, "/app/hnhomesearchactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnInviteAnchorAct", RouteMeta.build(RouteType.ACTIVITY, HnInviteAnchorAct.class, "/app/hninviteanchoract", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnLiveReportAct", RouteMeta.build(RouteType.ACTIVITY, HnLiveReportAct.class, "/app/hnlivereportact", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnMyAdminActivity", RouteMeta.build(RouteType.ACTIVITY, HnMyAdminActivity.class, "/app/hnmyadminactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnMyMessageActivity", RouteMeta.build(RouteType.ACTIVITY, HnMyMessageActivity.class, "/app/hnmymessageactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnPlayBackVideoActivity", RouteMeta.build(RouteType.ACTIVITY, HnPlayBackVideoActivity.class, "/app/hnplaybackvideoactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnPrivateChatActivity", RouteMeta.build(RouteType.ACTIVITY, HnPrivateChatActivity.class, "/app/hnprivatechatactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnRechargeAct", RouteMeta.build(RouteType.ACTIVITY, HnRechargeAct.class, "/app/hnrechargeact", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnReturnAddressEditAct", RouteMeta.build(RouteType.ACTIVITY, HnReturnAddressEditAct.class, "/app/hnreturnaddresseditact", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnSystemAct", RouteMeta.build(RouteType.ACTIVITY, HnSystemAct.class, "/app/hnsystemact", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnUserBillRechargeAndWithdrawActivity", RouteMeta.build(RouteType.ACTIVITY, HnUserBillRechargeAndWithdrawActivity.class, "/app/hnuserbillrechargeandwithdrawactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnWebActivity", RouteMeta.build(RouteType.ACTIVITY, HnWebActivity.class, "/app/hnwebactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HnWithDrawWriteActivity", RouteMeta.build(RouteType.ACTIVITY, HnWithDrawWriteActivity.class, "/app/hnwithdrawwriteactivity", "app", null, -1, Integer.MIN_VALUE));
    // Every key here starts with "/app/" and every entry names group "app". A new entry added to
    // this method needs the same prefix and group, because the router picks a group from the first
    // path segment, and a mismatch would place the route outside this group.
    atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
