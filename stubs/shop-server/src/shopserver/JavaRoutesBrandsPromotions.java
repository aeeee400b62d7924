// Stand-in for the shop back end that can't be had here: the Java part's brand pages, time-limited discount sessions,
// new-launch lists and their prize draws, gift goods, help-group buying, store special pages and tabs, and
// chain-shop pickup checkout, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Brands are config "brands" (a product names its "brandId"; the brands a member collects are "javaBrands" on the user);
 * discount sessions are config "discounts" (hours from load time, a rate, their goods); a new launch with "prizeDraw"
 * draws its winners among the buyers once it ends; a sku's "gifts" come with it; help groups are config "helpGroups":
 * a help order is an order with "help" (its group, start, helpers), reached when helpNumber members helped in time;
 * chain shops are config "chains" (their pickup times), a member's cart line picked up at one is in "javaCartChains".
 */
final class JavaRoutesBrandsPromotions {
    private static final long HOUR = 3_600_000L;
    private static final int PAGE_SIZE = 10;
    private static final long LOADED = System.currentTimeMillis();

    private JavaRoutesBrandsPromotions() {
    }

    private static Map<String, String> params(ShopServer.Req r) {
        return JavaPartRoutes.params(r);
    }

    private static int num(Map<String, String> m, String k) {
        try {
            return Integer.parseInt(m.getOrDefault(k, ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject goods(JsonObject p) {
        return Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "imageSrc", Store.str(p, "image"),
                "appPrice0", Store.str(p, "price"), "appPriceMin", Store.str(p, "price"), "batchPrice0", Store.str(p, "otPrice", Store.str(p, "price")),
                "vipPrice", Store.str(p, "vipPrice", Store.str(p, "price")), "equityAmount", "0", "promotionType", 0);
    }

    private static int stock(JsonObject p) {
        int n = 0;
        for (JsonElement k : Store.arr(p, "skus")) n += Store.i(k.getAsJsonObject(), "stock");
        return n;
    }

    private static JsonObject brand(Store s, int id) {
        return Store.find(Store.arr(s.config(), "brands"), o -> Store.i(o, "brandId") == id);
    }

    private static JsonArray brands(Store s, int uid) {
        JsonObject u = s.user(uid);
        if (!u.has("javaBrands")) u.add("javaBrands", new JsonArray());
        return u.getAsJsonArray("javaBrands");
    }

    private static JsonObject helpGroup(Store s, int commonId) {
        return Store.find(Store.arr(s.config(), "helpGroups"), o -> Store.i(o, "commonId") == commonId);
    }

    /** Seconds left of a launch (to its start when future, to its end when ongoing); 0 once it ended. */
    private static long launchLeft(JsonObject nl, long now) {
        long start = Store.l(nl, "startTimeStamp"), end = Store.l(nl, "endTimeStamp");
        return now < start ? (start - now) / 1000 : now < end ? (end - now) / 1000 : 0;
    }

    /** What the goods detail (api/goods/wap) adds for this product: brand row, launch prize draw, help group, service guarantees, coupons, gift goods. */
    static void detail(Store s, JsonObject p, JsonObject detail, JsonObject answer, int uid) {
        long now = System.currentTimeMillis();
        JsonObject b = brand(s, Store.i(p, "brandId"));
        if (b != null) {
            JsonArray others = new JsonArray();
            for (JsonElement e : s.products())
                if (Store.i(e.getAsJsonObject(), "brandId") == Store.i(b, "brandId") && e.getAsJsonObject() != p) others.add(goods(e.getAsJsonObject()));
            detail.addProperty("brandId", Store.i(b, "brandId"));
            detail.addProperty("brandName", Store.str(b, "name"));
            detail.addProperty("brandImage", Store.str(b, "image"));
            answer.addProperty("brandState", 1);
            answer.add("brandGoodsList", others);
            // collectionState is the brand's collection (the goods' own favourite is api/goods/favorite/member/exist).
            answer.addProperty("collectionState", uid != 0 && brands(s, uid).contains(new JsonPrimitive(Store.i(b, "brandId"))) ? 1 : 0);
        }
        JsonObject nl = p.getAsJsonObject("newLaunch");
        if (nl != null && Store.b(nl, "prizeDraw") && launchLeft(nl, now) > 0) {
            boolean ongoing = now >= Store.l(nl, "startTimeStamp");
            int sold = Store.i(nl, "sold"), quota = Store.i(nl, "quotaShow");
            detail.addProperty("promotionType", 9);
            detail.addProperty("promotionCountDownTimeType", ongoing ? "ongoing" : "future");
            detail.addProperty("promotionCountDownTime", launchLeft(nl, now));
            detail.addProperty("discountLimitAmount", Store.i(nl, "oneQuota"));
            detail.add("discount", Store.obj("discountId", Store.i(p, "id"), "promotionCountDownTime", launchLeft(nl, now),
                    "purchaseNumber", Store.i(nl, "supporters"), "firstStock", quota,
                    "buyTotal", Store.fmt(Store.money(Store.str(nl, "newProductPrice")).multiply(BigDecimal.valueOf(sold))),
                    "firstProportion", quota == 0 ? 0 : sold * 100 / quota, "isSupportWinning", 1));
        }
        JsonObject hg = helpGroup(s, Store.i(p, "id"));
        if (hg != null) {
            detail.addProperty("promotionType", 10);
            detail.addProperty("promotionCountDownTimeType", "ongoing");
            detail.addProperty("promotionCountDownTime", Store.i(hg, "hours") * 3600);
            detail.addProperty("helpGroupPrice", Store.str(hg, "price"));
            detail.addProperty("helpNumber", Store.i(hg, "helpNumber"));
        }
        // The shop's service guarantees (config "guarantees") stand on every goods, as the Kotlin app's product detail shows them.
        JsonArray guarantees = new JsonArray();
        List<String> labels = new ArrayList<>();
        for (JsonElement e : Store.arr(s.config(), "guarantees")) {
            labels.add(Store.str(e.getAsJsonObject(), "name"));
            guarantees.add(Store.obj("name", Store.str(e.getAsJsonObject(), "name"), "describe", Store.str(e.getAsJsonObject(), "content")));
        }
        detail.add("serviceRegulations", Store.obj("srLabel", String.join(",", labels), "srGuarantee", guarantees.toString()));
        // The self-run store's goods offer the coupons anyone may take now (for every goods or this one).
        JsonArray vouchers = new JsonArray();
        if (Store.i(p, "merId") == 1) for (JsonElement e : Store.arr(s.config(), "voucherTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.i(t, "memberPrivileges") != 0 || Store.str(t, "endTime").compareTo(Store.fmtTime(now)) < 0
                    || (Store.i(t, "commonId") != 0 && Store.i(t, "commonId") != Store.i(p, "id"))) continue;
            vouchers.add(Store.obj("templateId", Store.i(t, "templateId"), "templateTitle", Store.str(t, "voucherTitle"), "templatePrice", Store.str(t, "price"),
                    "limitAmount", Store.str(t, "fullMoney"), "isFullSubtraction", Store.i(t, "isFullSubtraction"),
                    "templateDescribe", Store.str(t, "voucherDescribe"), "useEndTime", Store.str(t, "endTime")));
        }
        detail.add("voucherTemplateList", vouchers);
        for (JsonElement g : detail.getAsJsonArray("goodsList")) {
            JsonObject k = Store.find(Store.arr(p, "skus"), o -> Store.i(o, "id") == Store.i(g.getAsJsonObject(), "goodsId"));
            JsonArray gifts = new JsonArray();
            for (JsonElement e : Store.arr(k, "gifts")) {
                JsonObject gp = s.product(Store.i(e.getAsJsonObject(), "commonId"));
                if (gp == null) continue;
                gifts.add(Store.obj("goodsName", Store.str(gp, "name"), "imageSrc", Store.str(gp, "image"), "commonId", Store.i(gp, "id"),
                        "giftNum", Store.i(e.getAsJsonObject(), "num"), "goodsFullSpecs", "", "goodsPrice", Store.str(gp, "price"),
                        "unitName", Store.str(gp, "unitName"), "vipPrice", Store.str(gp, "vipPrice", Store.str(gp, "price"))));
            }
            g.getAsJsonObject().add("giftGoodsVoList", gifts);
        }
    }

    /** Checkout of a help-group buy (helpGroup=1): the goods' help price, else the given price. */
    static String price(Store s, JsonObject p, Map<String, String> m, String price) {
        JsonObject hg = "1".equals(m.get("helpGroup")) ? helpGroup(s, Store.i(p, "id")) : null;
        return hg == null ? price : Store.str(hg, "price");
    }

    /** A help-group buy's order (helpGroup=1) opens its help group and costs the help price. */
    static void order(Store s, JsonObject o, Map<String, String> m, int commonId, int num) {
        JsonObject hg = "1".equals(m.get("helpGroup")) ? helpGroup(s, commonId) : null;
        if (hg == null) return;
        String total = Store.fmt(Store.money(Store.str(hg, "price")).multiply(BigDecimal.valueOf(num)));
        o.addProperty("payPrice", total);
        o.addProperty("proTotalPrice", total);
        o.add("help", Store.obj("helpGroupId", Store.i(hg, "helpGroupId"), "commonId", commonId, "startMs", System.currentTimeMillis(),
                "token", "H" + Store.str(o, "orderNo"), "helpers", new JsonArray()));
    }

    /** The help state of a help order in the Java part's shape (api/member/buy/pay/success, my help groups, one group). */
    static JsonObject help(Store s, JsonObject o) {
        JsonObject h = o.getAsJsonObject("help");
        if (h == null) return null;
        JsonObject hg = Store.find(Store.arr(s.config(), "helpGroups"), g -> Store.i(g, "helpGroupId") == Store.i(h, "helpGroupId"));
        JsonObject p = s.product(Store.i(h, "commonId"));
        int left = Math.max(0, Store.i(hg, "helpNumber") - Store.arr(h, "helpers").size());
        long ms = Math.max(0, Store.l(h, "startMs") + Store.i(hg, "hours") * HOUR - System.currentTimeMillis());
        JsonArray records = new JsonArray();
        for (JsonElement e : Store.arr(h, "helpers")) records.add(Store.obj("memberPhoto", Store.str(s.user(e.getAsInt()), "avatar")));
        return Store.obj("ordersId", Store.i(o, "id"), "commonId", Store.i(p, "id"), "goodsImage", Store.str(p, "image"),
                "goodsName", Store.str(p, "name"), "price", Store.str(o, "payPrice"), "helpNumber", left, "isReach", left == 0 ? 1 : 0,
                "helpSuccessTime", left == 0 ? 0 : ms, "isOver", stock(p) > 0 ? 0 : 1, "helpToken", Store.str(h, "token"),
                "helpfulRecordList", records);
    }

    private static List<JsonObject> helpOrders(Store s, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.orders())
            if (Store.i(e.getAsJsonObject(), "uid") == uid && e.getAsJsonObject().has("help")) out.add(0, help(s, e.getAsJsonObject()));
        return out;
    }

    private static void brandRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        server.route("POST", a + "goods/getGoodsListByBrandId", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject b = brand(s, num(m, "brandId"));
                if (b == null) throw Store.bad("品牌不存在");
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : s.products()) if (Store.i(e.getAsJsonObject(), "brandId") == Store.i(b, "brandId")) all.add(goods(e.getAsJsonObject()));
                JsonObject page = Store.page(all, num(m, "pageNo") + 1, PAGE_SIZE);
                int uid = s.uidOrZero(m.getOrDefault("token", ""));
                return Store.obj("brand", Store.obj("brandId", Store.i(b, "brandId"), "brandName", Store.str(b, "name"), "brandImageSrc", Store.str(b, "image"),
                        "brandImage", Store.str(b, "image"), "masterGraph", Store.str(b, "image"), "slogan", Store.str(b, "slogan")),
                        "collectionState", uid != 0 && brands(s, uid).contains(new JsonPrimitive(Store.i(b, "brandId"))) ? 1 : 0,
                        "goodsCommonList", page.get("list"), "apiPageEntity",
                        Store.obj("hasMore", Store.i(page, "page") < Store.i(page, "totalPage"), "totalPage", Store.i(page, "totalPage")));
            }
        });
        // operationState 1 collects the brand, 2 drops it.
        server.route("POST", a + "operationMemberBrand", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject b = brand(s, num(m, "brandId"));
                if (b == null) throw Store.bad("品牌不存在");
                JsonArray list = brands(s, s.uidForToken(m.getOrDefault("token", "")));
                JsonPrimitive id = new JsonPrimitive(Store.i(b, "brandId"));
                list.remove(id);
                if (num(m, "operationState") == 1) list.add(id);
                return Store.obj("success", 1);
            }
        });
    }

    private static void launchRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        server.route("POST", a + "goods/getDiscountList", env, r -> {
            long now = System.currentTimeMillis();
            JsonArray list = new JsonArray();
            synchronized (s) {
                for (JsonElement e : Store.arr(s.config(), "discounts")) {
                    JsonObject d = e.getAsJsonObject();
                    long start = LOADED + Store.i(d, "startHour") * HOUR, end = LOADED + Store.i(d, "endHour") * HOUR;
                    int state = now < start ? 2 : now < end ? 1 : 3;
                    BigDecimal rate = Store.money(Store.str(d, "rate"));
                    JsonArray goods = new JsonArray();
                    for (JsonElement g : Store.arr(d, "goods")) {
                        JsonObject p = s.product(g.getAsInt());
                        if (p == null) continue;
                        JsonObject vo = goods(p);
                        vo.addProperty("minDiscountPrice", Store.fmt(Store.money(Store.str(p, "price")).multiply(rate)));
                        vo.addProperty("batchPrice0", Store.str(p, "price"));
                        vo.addProperty("stockState", stock(p) > 0 ? 2 : 0);
                        goods.add(vo);
                    }
                    list.add(Store.obj("discount", Store.obj("discountId", Store.i(d, "discountId"), "discountTitle", Store.str(d, "title"),
                            "discountRate", rate.doubleValue() * 10, "discountState", state,
                            "discountStateText", state == 1 ? "进行中" : state == 2 ? "即将开始" : "已结束",
                            "promotionCountDownTime", state == 1 ? (end - now) / 1000 : state == 2 ? (start - now) / 1000 : 0,
                            "startTime", Store.fmtTime(start), "endTime", Store.fmtTime(end), "goodsCount", goods.size()), "goodsCommonList", goods));
                }
            }
            return Store.obj("list", list);
        });
        server.route("GET", a + "expecte/start/list", env, r -> {
            long now = System.currentTimeMillis();
            JsonArray process = new JsonArray(), history = new JsonArray();
            synchronized (s) {
                for (JsonElement e : s.products()) {
                    JsonObject p = e.getAsJsonObject(), nl = p.getAsJsonObject("newLaunch");
                    if (nl == null) continue;
                    boolean ended = launchLeft(nl, now) == 0, future = now < Store.l(nl, "startTimeStamp");
                    JsonObject vo = Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "imageUrl", Store.str(p, "image"),
                            "firstPrice", Store.str(nl, "newProductPrice"), "goodsPrice", Store.str(p, "price"), "vipPrice", Store.str(p, "vipPrice", Store.str(p, "price")),
                            "achievementRate", Store.i(nl, "quotaShow") == 0 ? 0 : Store.i(nl, "sold") * 100 / Store.i(nl, "quotaShow"),
                            "orderDescName", ended ? "已结束" : future ? "即将开始" : "募集中");
                    (ended ? history : process).add(vo);
                }
            }
            return Store.obj("process", process, "historys", history);
        });
        // Winners of a launch's draw (discountId is the launch's goods): its paying buyers, drawn once the launch ended.
        server.route("POST", a + "goods/discontWinning", env, r -> {
            synchronized (s) {
                JsonObject p = s.product(num(params(r), "discountId"));
                JsonObject nl = p == null ? null : p.getAsJsonObject("newLaunch");
                if (nl == null || !Store.b(nl, "prizeDraw")) throw Store.bad("活动不存在");
                JsonArray winners = new JsonArray();
                if (System.currentTimeMillis() >= Store.l(nl, "endTimeStamp")) for (JsonElement e : s.orders()) {
                    JsonObject o = e.getAsJsonObject();
                    if (!Store.b(o, "paid") || Store.find(Store.arr(o, "items"), it -> Store.i(it, "productId") == Store.i(p, "id")) == null) continue;
                    JsonObject u = s.user(Store.i(o, "uid"));
                    String phone = Store.str(u, "phone");
                    winners.add(Store.obj("memberName", Store.str(u, "nickname"), "imageSrc", Store.str(u, "avatar"),
                            "memberMobile", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone, "addTime", Store.str(o, "payTime")));
                }
                return Store.obj("startTime", Store.fmtTime(Store.l(nl, "endTimeStamp")), "winningList", winners);
            }
        });
    }

    private static void helpRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        // Help goods and the help ranking: the help groups with how many groups each has opened.
        for (String path : new String[]{"goods/helpGroup/goodsList", "top10/discount"}) server.route("POST", a + path, env, r -> {
            JsonArray list = new JsonArray();
            synchronized (s) {
                for (JsonElement e : Store.arr(s.config(), "helpGroups")) {
                    JsonObject hg = e.getAsJsonObject(), p = s.product(Store.i(hg, "commonId"));
                    int opened = 0;
                    for (JsonElement o : s.orders()) if (o.getAsJsonObject().has("help") && Store.i(o.getAsJsonObject().getAsJsonObject("help"), "helpGroupId") == Store.i(hg, "helpGroupId")) opened++;
                    JsonObject vo = goods(p);
                    vo.addProperty("promotionType", 10);
                    vo.addProperty("helpGroupCount", opened);
                    vo.addProperty("helpGroupId", Store.i(hg, "helpGroupId"));
                    vo.addProperty("helpGroupPrice", Store.str(hg, "price"));
                    vo.addProperty("helpNumber", Store.i(hg, "helpNumber"));
                    list.add(vo);
                }
            }
            return Store.obj("goodsCommonList", list);
        });
        server.route("POST", a + "member/my/helpGroup", env, r -> {
            synchronized (s) {
                JsonArray list = new JsonArray();
                helpOrders(s, s.uidForToken(params(r).getOrDefault("token", ""))).forEach(list::add);
                return Store.obj("ordersList", list);
            }
        });
        server.route("POST", a + "member/helpGroup/my/orders", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                for (JsonObject h : helpOrders(s, uid)) if (Store.i(h, "ordersId") == num(m, "ordersId")) return Store.obj("helpGroupOrders", h);
                throw Store.bad("助力订单不存在");
            }
        });
    }

    /** The chain shop (offline pickup) a member's cart line is for ("javaCartChains" on the user: cart id to chain id); 0 for none. */
    static int chainOf(Store s, Map<String, String> m, String cartId) {
        int uid = s.uidOrZero(m.getOrDefault("token", ""));
        JsonObject u = uid == 0 ? null : s.user(uid);
        return u != null && u.has("javaCartChains") && u.getAsJsonObject("javaCartChains").has(cartId) ? u.getAsJsonObject("javaCartChains").get(cartId).getAsInt() : 0;
    }

    static JsonObject chain(Store s, int chainId) {
        JsonObject c = Store.find(Store.arr(s.config(), "chains"), o -> Store.i(o, "chainId") == chainId);
        if (c == null) throw Store.bad("门店不存在");
        return c;
    }

    /** Pickup at chain shops: the selected cart lines by shop with their pickup times; the order, a pickup without freight, paid like any other. */
    private static void chainRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        server.route("POST", a + "member/buy/chain/step1", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                Map<Integer, JsonObject> chains = new java.util.LinkedHashMap<>();
                BigDecimal amount = BigDecimal.ZERO;
                for (Object[] ln : JavaRoutesCart.lines(s, m)) {
                    JsonObject p = (JsonObject) ln[0], k = (JsonObject) ln[1];
                    int chainId = chainOf(s, m, (String) ln[3]);
                    if (chainId == 0) throw Store.bad("商品不在门店自提");
                    JsonObject c = chain(s, chainId);
                    String price = Store.str(k, "price", Store.str(p, "price"));
                    chains.computeIfAbsent(chainId, id -> Store.obj("chainId", id, "chainName", Store.str(c, "name"), "buyChainGoodsVoList", new JsonArray()))
                            .getAsJsonArray("buyChainGoodsVoList").add(Store.obj("cartId", Integer.parseInt((String) ln[3]), "goodsId", Store.i(k, "id"),
                                    "goodsName", Store.str(p, "name"), "imageSrc", Store.str(k, "image", Store.str(p, "image")), "goodsPrice", price, "buyNum", (int) ln[2]));
                    amount = amount.add(Store.money(price).multiply(BigDecimal.valueOf((int) ln[2])));
                }
                JsonArray list = new JsonArray(), packets = new JsonArray(), times = new JsonArray();
                chains.values().forEach(list::add);
                for (JsonElement e : JavaRoutesCart.redPackets(s, uid)) {
                    JsonObject rp = e.getAsJsonObject();
                    if (Store.b(rp, "used") || Store.money(Store.str(rp, "limitAmount", "0")).compareTo(amount) > 0) continue;
                    packets.add(Store.obj("redPackageId", Store.i(rp, "id"), "redPackagePrice", Store.str(rp, "price"), "limitAmount", Store.str(rp, "limitAmount", "0")));
                }
                JsonArray titles = Store.arr(chain(s, list.get(0).getAsJsonObject().get("chainId").getAsInt()), "takeTimes");
                for (int i = 0; i < titles.size(); i++) times.add(Store.obj("takeId", i + 1, "title", titles.get(i).getAsString()));
                return Store.obj("buyChainVoList", list, "mobile", Store.str(s.user(uid), "phone"), "buyItemAmount", Store.fmt(amount),
                        "redPackageVoList", packets, "takeTimeList", times);
            }
        });
        server.route("POST", a + "member/buy/chain/step2", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                JsonObject buy;
                try {
                    buy = com.google.gson.JsonParser.parseString(m.getOrDefault("buyData", "")).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw Store.bad("购买数据格式错误");
                }
                JsonObject cart = JavaRoutesCart.cart(s, m);
                JsonArray details = new JsonArray(), picks = new JsonArray();
                List<String> ids = new ArrayList<>();
                for (JsonElement ce : Store.arr(buy, "chainList")) {
                    JsonObject c = ce.getAsJsonObject();
                    JsonArray titles = Store.arr(chain(s, Store.i(c, "chainId")), "takeTimes");
                    int take = Store.i(c, "takeId");
                    picks.add(Store.obj("chainId", Store.i(c, "chainId"), "takeId", take, "takeTime", take > 0 && take <= titles.size() ? titles.get(take - 1).getAsString() : ""));
                    for (JsonElement ke : Store.arr(c, "cartList")) {
                        String id = String.valueOf(Store.i(ke.getAsJsonObject(), "cartId"));
                        if (!cart.has(id) || chainOf(s, m, id) != Store.i(c, "chainId")) throw Store.bad("购物车中没有该商品");
                        JsonObject[] pk = JavaRoutesCart.find(s, Integer.parseInt(id));
                        details.add(Store.obj("productId", Store.i(pk[0], "id"), "attrValueId", Store.i(pk[1], "id"), "productNum", cart.get(id).getAsInt()));
                        ids.add(id);
                    }
                }
                if (ids.isEmpty()) throw Store.bad("请选择要购买的商品");
                JsonObject pre = s.preOrder(uid, Store.obj("preOrderType", "buyNow", "orderDetails", details));
                JsonArray mers = new JsonArray();
                mers.add(Store.obj("shippingType", 2, "chainId", Store.i(picks.get(0).getAsJsonObject(), "chainId")));
                JsonObject o = s.order(Store.str(s.createOrder(uid, Store.obj("preOrderNo", Store.str(pre, "orderNo"), "orderMerchantRequestList", mers)), "orderNo"));
                o.add("chains", picks);
                for (String id : ids) {
                    cart.remove(id);
                    s.user(uid).getAsJsonObject("javaCartChains").remove(id);
                }
                for (JsonElement e : JavaRoutesCart.redPackets(s, uid))
                    if (Store.i(e.getAsJsonObject(), "id") == Store.i(buy, "redPackageId")) JavaRoutesCart.usePacket(o, e.getAsJsonObject());
                return Store.obj("payId", Store.i(o, "id"), "ordersSn", Store.str(o, "orderNo"));
            }
        });
    }

    private static JsonObject pageOf(List<JsonObject> all, Map<String, String> m, String key) {
        JsonObject page = Store.page(all, Math.max(1, num(m, "page")), num(m, "limit") > 0 ? num(m, "limit") : PAGE_SIZE);
        return Store.obj(key, page.get("list"), "pageEntity",
                Store.obj("hasMore", Store.i(page, "page") < Store.i(page, "totalPage"), "totalPage", Store.i(page, "totalPage")));
    }

    /** A store page's introduction, categories and tabs: its newest goods, and its goods in a discount session or a launch (with their times). */
    /** Average review star of a store's goods (every store when storeId is 0); 0 without reviews. */
    private static BigDecimal stars(Store s, int storeId) {
        int n = 0, sum = 0;
        for (JsonElement e : s.products())
            if (storeId == 0 || Store.i(e.getAsJsonObject(), "merId") == storeId)
                for (JsonElement r : Store.arr(e.getAsJsonObject(), "replies")) {
                    n++;
                    sum += Store.i(r.getAsJsonObject(), "star");
                }
        return n == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(sum).divide(BigDecimal.valueOf(n), 1, java.math.RoundingMode.HALF_UP);
    }

    private static void storeRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        // The store's introduction; its scores are the stars of its goods' reviews (the one score a review has) against all stores'.
        server.route("POST", a + "store/introduce", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject me = Store.find(s.merchants(), o -> Store.i(o, "id") == num(m, "storeId"));
                if (me == null) throw Store.bad("店铺不存在");
                int id = Store.i(me, "id"), uid = s.uidOrZero(m.getOrDefault("token", "")), fans = 0;
                for (JsonElement u : s.users()) if (Store.arr(u.getAsJsonObject(), "javaStores").contains(new JsonPrimitive(id))) fans++;
                BigDecimal mine = stars(s, id), all = stars(s, 0);
                int cmp = mine.compareTo(all);
                String rate = all.signum() == 0 ? "0%" : mine.subtract(all).abs().multiply(BigDecimal.valueOf(100)).divide(all, 0, java.math.RoundingMode.HALF_UP) + "%";
                JsonObject eval = new JsonObject();
                for (String k : new String[]{"Des", "Service", "Delivery"}) {
                    eval.addProperty("store" + k + "Eval", mine.toPlainString());
                    eval.addProperty(k.substring(0, 1).toLowerCase() + k.substring(1) + "EvalArrow", cmp < 0 ? "low" : cmp > 0 ? "high" : "equal");
                    eval.addProperty(k.substring(0, 1).toLowerCase() + k.substring(1) + "EvalTitle", cmp < 0 ? "低于" : cmp > 0 ? "高于" : "持平");
                    eval.addProperty(k.substring(0, 1).toLowerCase() + k.substring(1) + "EvalRate", rate);
                }
                return Store.obj("isFavorite", uid != 0 && Store.arr(s.user(uid), "javaStores").contains(new JsonPrimitive(id)) ? 1 : 0,
                        "storeInfo", Store.obj("storeId", id, "storeName", Store.str(me, "name"), "storeAvatarUrl", Store.str(me, "avatar"),
                                "gradeName", Store.i(me, "starLevel") + "星店铺", "storeCollect", String.valueOf(fans), "storePhone", Store.str(me, "phone"),
                                "companyArea", Store.str(me, "province") + Store.str(me, "city") + Store.str(me, "district"), "storeCreateTime", "",
                                "storeZy", "", "hasBusinessLicence", 0, "hasFoodCirculationPermit", 0),
                        "storeMobile", Store.obj("storeBannerUrl", Store.str(me, "avatar")), "evaluateStoreVo", eval);
            }
        });
        // The store's categories: the shop categories it has shown goods in.
        server.route("GET", a + "store/category", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject me = Store.find(s.merchants(), o -> Store.i(o, "id") == num(m, "storeId"));
                if (me == null) throw Store.bad("店铺不存在");
                int id = Store.i(me, "id"), uid = s.uidOrZero(m.getOrDefault("token", ""));
                JsonArray labels = new JsonArray();
                for (JsonElement c : Store.arr(s.config(), "categories")) {
                    int cid = Store.i(c.getAsJsonObject(), "id");
                    if (Store.find(s.products(), p -> Store.i(p, "merId") == id && Store.i(p, "cid") == cid && Store.bool(p, "isShow", true)) != null)
                        labels.add(Store.obj("storeLabelId", cid, "storeLabelName", Store.str(c.getAsJsonObject(), "name"), "storeId", id, "storeLabelList", new JsonArray()));
                }
                int fans = 0;
                for (JsonElement u : s.users()) if (Store.arr(u.getAsJsonObject(), "javaStores").contains(new JsonPrimitive(id))) fans++;
                return Store.obj("storeCategoryList", labels, "isFavorite", uid != 0 && Store.arr(s.user(uid), "javaStores").contains(new JsonPrimitive(id)) ? 1 : 0,
                        "storeInfo", Store.obj("storeId", id, "storeName", Store.str(me, "name"), "storeAvatarUrl", Store.str(me, "avatar"),
                                "gradeName", Store.i(me, "starLevel") + "星店铺", "storeCollect", String.valueOf(fans)),
                        "storeMobile", Store.obj("storeBannerUrl", Store.str(me, "avatar")));
            }
        });
        server.route("POST", a + "store/newProducts", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : s.products()) {
                    JsonObject p = e.getAsJsonObject();
                    if (Store.i(p, "merId") == num(m, "storeId") && Store.bool(p, "isShow", true)) all.add(goods(p));
                }
                all.sort((x, y) -> Store.i(y, "commonId") - Store.i(x, "commonId"));
                return pageOf(all, m, "storeNewList");
            }
        });
        server.route("POST", a + "store/activity", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : Store.arr(s.config(), "discounts")) {
                    JsonObject d = e.getAsJsonObject();
                    for (JsonElement g : Store.arr(d, "goods")) {
                        JsonObject p = s.product(g.getAsInt());
                        if (p == null || Store.i(p, "merId") != num(m, "storeId")) continue;
                        JsonObject vo = goods(p);
                        vo.addProperty("appPrice0", Store.fmt(Store.money(Store.str(p, "price")).multiply(Store.money(Store.str(d, "rate")))));
                        vo.addProperty("batchPrice0", Store.str(p, "price"));
                        vo.addProperty("promotionType", 1);
                        vo.addProperty("groupType", 3);
                        vo.addProperty("promotionStartTime", Store.fmtTime(LOADED + Store.i(d, "startHour") * HOUR));
                        vo.addProperty("promotionEndTime", Store.fmtTime(LOADED + Store.i(d, "endHour") * HOUR));
                        all.add(vo);
                    }
                }
                for (JsonElement e : s.products()) {
                    JsonObject p = e.getAsJsonObject(), nl = p.getAsJsonObject("newLaunch");
                    if (nl == null || Store.i(p, "merId") != num(m, "storeId")) continue;
                    JsonObject vo = goods(p);
                    vo.addProperty("appPrice0", Store.str(nl, "newProductPrice"));
                    vo.addProperty("batchPrice0", Store.str(p, "price"));
                    vo.addProperty("promotionType", 9);
                    vo.addProperty("promotionStartTime", Store.fmtTime(Store.l(nl, "startTimeStamp")));
                    vo.addProperty("promotionEndTime", Store.fmtTime(Store.l(nl, "endTimeStamp")));
                    all.add(vo);
                }
                return pageOf(all, m, "goodsCommonVoList");
            }
        });
    }

    /** A store's page blocks (its special page, its store page's index tab): one goods block of its shown goods. */
    static JsonArray storeItems(Store s, JsonObject me) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : s.products()) {
            JsonObject p = e.getAsJsonObject();
            if (Store.i(p, "merId") == Store.i(me, "id") && Store.bool(p, "isShow", true))
                goods.add(Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "imageUrl", Store.str(p, "image"),
                        "appPriceMin", Store.str(p, "price"), "goodsPrice", Store.str(p, "price")));
        }
        JsonArray items = new JsonArray();
        items.add(Store.obj("itemType", "goods", "android", 1, "itemDescribe", Store.str(me, "name"), "itemData", goods.toString()));
        return items;
    }

    static void register(ShopServer server, Store s) {
        String a = "api/";
        ShopServer.Envelope env = JavaPartRoutes.CODE_DATAS;
        // A coupon taken from a goods detail (templateId).
        server.route("POST", a + "member/voucher/receive/pwdCodeAuto", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject t = JavaRoutesVipCardsCoupons.template(s, num(m, "templateId"));
                if (t == null || Store.i(t, "memberPrivileges") != 0) throw Store.bad("优惠券不存在");
                if (!JavaRoutesVipCardsCoupons.receive(s.user(s.uidForToken(m.getOrDefault("token", ""))), t)) throw Store.bad("您已领取过该优惠券");
                return new JsonObject();
            }
        });
        // A store's special page (specialId is the store): one goods block of its shown goods.
        server.route("GET", a + "store/special", env, r -> {
            synchronized (s) {
                JsonObject me = Store.find(s.merchants(), o -> String.valueOf(Store.i(o, "id")).equals(r.query.get("specialId")));
                if (me == null) throw Store.bad("专题不存在");
                return Store.obj("specialName", Store.str(me, "name"), "itemList", storeItems(s, me));
            }
        });
        brandRoutes(server, s, a, env);
        launchRoutes(server, s, a, env);
        helpRoutes(server, s, a, env);
        chainRoutes(server, s, a, env);
        storeRoutes(server, s, a, env);
    }
}
