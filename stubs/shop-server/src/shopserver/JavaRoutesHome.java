// Stand-in for the shop back end that can't be had here: the Java part's main-screen routes (home floors and specials,
// categories, hot keyword, member assets, VIP centre, site info, app version), on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

/** Home floors and the category menu are the Store's categories (config "categories"), each with its shown products. */
final class JavaRoutesHome {
    private JavaRoutesHome() {
    }

    static JsonArray goodsOf(Store s, int cid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.products()) {
            JsonObject p = e.getAsJsonObject();
            if (Store.i(p, "cid") != cid || (p.has("isShow") && !p.get("isShow").getAsBoolean())) continue;
            list.add(Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "imageUrl", Store.str(p, "image"),
                    "appPriceMin", Store.str(p, "price"), "goodsPrice", Store.str(p, "price")));
        }
        return list;
    }

    static String catName(Store s, int cid) {
        JsonObject c = Store.find(Store.arr(s.config(), "categories"), o -> Store.i(o, "id") == cid);
        if (c == null) throw Store.bad("专题不存在");
        return Store.str(c, "name");
    }

    private static JsonObject userOrNull(Store s, Map<String, String> m) {
        int uid = s.uidOrZero(m.getOrDefault("token", ""));
        return uid == 0 ? null : s.user(uid);
    }

    static void register(ShopServer server, Store s) {
        String a = "api/";
        ShopServer.Envelope env = JavaPartRoutes.CODE_DATAS;
        server.route("GET", a + "index/2020", env, r -> {
            JsonArray floors = new JsonArray();
            for (JsonElement e : Store.arr(s.config(), "categories")) {
                JsonObject c = e.getAsJsonObject();
                floors.add(Store.obj("floorId", Store.i(c, "id"), "specialId", Store.i(c, "id"), "title", Store.str(c, "name")));
            }
            JsonArray items = new JsonArray();
            items.add(Store.obj("itemType", "floors", "android", 1, "itemData", Store.obj("floors", floors, "floorId", 0).toString()));
            return Store.obj("itemList", items);
        });
        server.route("GET", a + "special", env, r -> {
            int cid;
            try {
                cid = Integer.parseInt(r.query.getOrDefault("specialId", ""));
            } catch (NumberFormatException e) {
                throw Store.bad("专题不存在");
            }
            JsonArray items = new JsonArray();
            JavaRoutesCampaignsPresale.homeBlocks(s, cid, items);
            JsonArray goods = goodsOf(s, cid);
            // A special with no goods has no goods block.
            if (goods.size() > 0) items.add(Store.obj("itemType", "goods", "android", 1, "itemDescribe", catName(s, cid), "itemData", goods.toString()));
            // The share text of the special (a store special page shares it): its name and first goods' image.
            JsonObject share = Store.obj("shareMainText", catName(s, cid), "shareViceText", "", "shareImage",
                    goods.size() == 0 ? "" : Store.str(goods.get(0).getAsJsonObject(), "imageUrl"));
            return Store.obj("specialName", catName(s, cid), "itemList", items, "special", share);
        });
        // The hot keyword is the most browsed shown product's name.
        server.route("GET", a + "search/hot/keyword", env, r -> {
            JsonObject top = null;
            for (JsonElement e : s.products()) if (top == null || Store.i(e.getAsJsonObject(), "browse") > Store.i(top, "browse")) top = e.getAsJsonObject();
            String name = top == null ? "" : Store.str(top, "name");
            return Store.obj("keywordName", name, "keywordValue", name);
        });
        server.route("GET", a + "app/stat/install", env, r -> {
            synchronized (s) {
                s.config().addProperty("javaInstalls", Store.i(s.config(), "javaInstalls") + 1);
            }
            return new JsonObject();
        });
        server.route("GET", a + "category/list", env, r -> {
            JsonArray menus = new JsonArray();
            for (JsonElement e : Store.arr(s.config(), "categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray sub = new JsonArray();
                for (JsonElement g : goodsOf(s, Store.i(c, "id"))) {
                    JsonObject go = g.getAsJsonObject();
                    sub.add(Store.obj("name", Store.str(go, "goodsName"), "imageUrl", Store.str(go, "imageUrl"), "type", "goods", "data", String.valueOf(Store.i(go, "commonId"))));
                }
                JsonObject link = Store.obj("name", Store.str(c, "name"), "type", "category", "data", String.valueOf(Store.i(c, "id")));
                JsonArray items = new JsonArray();
                items.add(Store.obj("itemData", link, "itemMore", Store.obj("name", "更多", "type", "category", "data", String.valueOf(Store.i(c, "id"))),
                        "itemType", 0, "subitemData", sub));
                menus.add(Store.obj("menuName", Store.str(c, "name"), "menuAd", new JsonArray(), "menuItemList", items));
            }
            return Store.obj("menuList", menus);
        });
        server.route("GET", a + "get/siteInfo", env, r -> {
            JsonElement info = s.config().get("siteInfo");
            return info == null ? new JsonObject() : info.deepCopy();
        });
        // The new-member package is every voucher template that needs no membership, given once.
        server.route("POST", a + "member/giveNewMemberPackage", env, r -> {
            synchronized (s) {
                JsonObject u = s.user(s.uidForToken(JavaPartRoutes.params(r).getOrDefault("token", "")));
                if (Store.b(u, "newPackageTaken")) throw Store.bad("您已领取过新人礼包");
                if (!u.has("vouchers")) u.add("vouchers", new JsonArray());
                JsonArray mine = Store.arr(u, "vouchers");
                for (JsonElement e : Store.arr(s.config(), "voucherTemplates")) {
                    int tid = Store.i(e.getAsJsonObject(), "templateId");
                    if (Store.i(e.getAsJsonObject(), "memberPrivileges") != 0 || Store.find(mine, o -> Store.i(o, "templateId") == tid) != null) continue;
                    mine.add(Store.obj("voucherId", Store.i(u, "id") * 1000 + mine.size() + 1, "templateId", tid, "used", false));
                }
                u.addProperty("newPackageTaken", true);
                return new JsonObject();
            }
        });
        server.route("GET", a + "app/android", env, r -> {
            JsonElement v = s.config().get("appVersion");
            return v == null ? new JsonObject() : v.deepCopy();
        });
        server.route("POST", a + "member/asset", env, r -> {
            JsonObject u = s.user(s.uidForToken(JavaPartRoutes.params(r).getOrDefault("token", "")));
            int vouchers = 0, packets = 0;
            for (JsonElement e : Store.arr(u, "vouchers")) if (!Store.b(e.getAsJsonObject(), "used")) vouchers++;
            for (JsonElement e : Store.arr(u, "redPackets")) if (!Store.b(e.getAsJsonObject(), "used")) packets++;
            return Store.obj("equityAmount", Store.str(u, "equityAmount", "0"), "coupon", Store.fmt(JavaRoutesAssetsMessages.cashTotal(u)), "voucher", vouchers, "redpacket", packets,
                    "predepositAvailable", Store.str(u, "balance", "0"), "points", Store.i(u, "integral"));
        });
        // VIP centre: the member's card (user "vip", as api/member/vipCard/* keep it) and the cards on sale.
        server.route("GET", a + "memberCard/index/info", env, r -> {
            JsonObject u = userOrNull(s, r.query);
            JsonObject v = u == null ? null : u.getAsJsonObject("vip");
            long left = v == null ? 0 : Store.l(v, "endMs") - System.currentTimeMillis();
            int type = JavaRoutesVipOffersCouponCentre.memberType(u);
            JsonArray white = new JsonArray(), red = new JsonArray();
            BigDecimal save = BigDecimal.ZERO;
            for (JsonElement e : Store.arr(s.config(), "vipCards")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject card = Store.obj("cardId", Store.i(c, "cardId"), "cardType", Store.i(c, "cardTypeId"), "cardPrice", Store.str(c, "cardPrice"),
                        "validityMonth", Store.i(c, "validityMonth"), "type", Store.i(c, "validityMonth") < 12 ? 2 : 3, "equity", String.valueOf(Store.i(c, "backCardCount")));
                if (Store.i(c, "cardTypeId") == 3) {
                    red.add(card);
                    save = new BigDecimal(Store.str(c, "cardPrice")).subtract(new BigDecimal(Store.str(c, "cardDiscountPrice")));
                } else white.add(card);
            }
            return Store.obj("memberType", type, "memberName", u == null ? "" : Store.str(u, "nickname"), "avatarUrl", u == null ? "" : Store.str(u, "avatar"),
                    "equityAmount", u == null ? "0" : Store.str(u, "equityAmount", "0"), "provinceAmount", save.toPlainString(), "thriftAmount", "0",
                    "expireDay", left > 0 ? left / 86_400_000L : 0, "expireDate", v == null ? "" : Store.str(v, "cardExpirationTime"),
                    "isReceiveTryVip", v != null && Store.i(v, "probationState") != 3 ? 1 : 0, "whiteCard", white, "redCard", red,
                    "isYearCard", JavaRoutesVipOffersCouponCentre.yearCard(v));
        });
        // The VIP tab's template: a "home69" item with the card coupons a white and a red card member take each month
        // ("amount/月"), and a "home70" item with the goods tabs of the config "vipGoodsTabs" at their member prices.
        server.route("GET", a + "vip/index/2020", env, r -> {
            String[] month = new String[2];
            for (int card = 3; card <= 4; card++) {
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject t : JavaRoutesVipOffersCouponCentre.cardCoupons(s, card)) sum = sum.add(Store.money(Store.str(t, "price")));
                month[card - 3] = sum.stripTrailingZeros().toPlainString() + "/月";
            }
            JsonArray vice = new JsonArray(), tabs = new JsonArray();
            vice.add(Store.obj("leftVice", month[0], "rightVice", month[1]));
            for (JsonElement e : Store.arr(s.config(), "vipGoodsTabs")) {
                JsonArray goods = new JsonArray();
                for (JsonElement id : Store.arr(e.getAsJsonObject(), "commonIds")) {
                    JsonObject p = s.product(id.getAsInt());
                    BigDecimal price = Store.money(Store.str(p, "price")), vip = Store.money(Store.str(p, "vipPrice", Store.str(p, "price")));
                    goods.add(Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "imageUrl", Store.str(p, "image"),
                            "goodsPrice", price, "vipPrice", vip, "province", price.subtract(vip), "appPriceMin", price));
                }
                tabs.add(Store.obj("tagName", Store.str(e.getAsJsonObject(), "tagName"), "goods", goods));
            }
            JsonArray items = new JsonArray();
            items.add(Store.obj("itemType", "home69", "android", 1, "itemData", vice.toString()));
            items.add(Store.obj("itemType", "home70", "android", 1, "itemData", tabs.toString()));
            return Store.obj("itemList", items);
        });
    }
}
