// Stand-in for the shop back end that can't be had here: what leads a user of the Java part to its screens: the home
// page's campaign blocks, the member's inviter (partner entry), presale goods bought in two payments (deposit, then
// the rest: api/member/buy/book/*) and the chain shop a goods added to the cart is picked up at, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/**
 * The home blocks are config "homeBlocks" (title, jump type, its data), shown on the first floor's special. A presale
 * goods has "presale" (deposit, oneQuota: most bought at once, endDay, tailStartDay: days from load time); the member's presale order is an order with
 * "book" (downPayment, finalPayment, tailOrderId: the order the rest is paid with). A goods whose product names a
 * "chainId" is picked up at that chain shop: adding it to the cart records it in "javaCartChains".
 */
final class JavaRoutesCampaignsPresale {
    private static final long DAY = 86_400_000L;
    private static final long LOADED = System.currentTimeMillis();

    private JavaRoutesCampaignsPresale() {
    }

    /** The campaign blocks, one per jump type, on the special of the home page's first floor (the first category). */
    static void homeBlocks(Store s, int specialId, JsonArray items) {
        JsonArray floors = Store.arr(s.config(), "categories");
        if (floors.size() == 0 || Store.i(floors.get(0).getAsJsonObject(), "id") != specialId) return;
        for (JsonElement e : Store.arr(s.config(), "homeBlocks")) {
            JsonObject b = e.getAsJsonObject();
            JsonArray entries = new JsonArray();
            entries.add(Store.obj("title", Store.str(b, "title"), "type", Store.str(b, "type"), "data", Store.str(b, "data")));
            items.add(Store.obj("itemType", "home1", "android", 1, "itemDescribe", "", "itemData", entries.toString()));
        }
    }

    /** A goods added to a member's cart (goodsId: a sku id) is picked up at its product's chain shop, if it names one. */
    static void cartChain(Store s, JsonObject u, String goodsId) {
        JsonObject[] pk;
        try {
            pk = JavaRoutesCart.find(s, Integer.parseInt(goodsId));
        } catch (NumberFormatException e) {
            return;
        }
        if (pk == null || Store.i(pk[0], "chainId") == 0) return;
        if (!u.has("javaCartChains")) u.add("javaCartChains", new JsonObject());
        u.getAsJsonObject("javaCartChains").addProperty(goodsId, Store.i(pk[0], "chainId"));
    }

    private static long presaleTime(JsonObject ps, String day) {
        return LOADED + Store.l(ps, day) * DAY;
    }

    /** The member's latest presale order of this product that is not cancelled; null for none. */
    private static JsonObject bookOrder(Store s, int uid, int productId) {
        JsonObject found = null;
        for (JsonElement e : s.orders()) {
            JsonObject o = e.getAsJsonObject();
            if (Store.i(o, "uid") == uid && o.has("book") && Store.i(o, "status") != 9
                    && Store.i(Store.arr(o, "items").get(0).getAsJsonObject(), "productId") == productId) found = o;
        }
        return found;
    }

    private static JsonObject orderById(Store s, int id) {
        return Store.find(s.orders(), o -> Store.i(o, "id") == id);
    }

    /**
     * What the goods detail (api/goods/wap) shows of a presale goods while it sells: the deposit and the rest, and the
     * member's state: 3 the deposit is to pay, 51 the deposit order waits for payment, 5 the rest is to pay (tailPayState 1 once paid).
     */
    static void presale(Store s, JsonObject p, JsonObject detail, int uid) {
        JsonObject ps = p.getAsJsonObject("presale");
        long now = System.currentTimeMillis(), end = presaleTime(ps, "endDay");
        if (now >= end) return;
        BigDecimal price = Store.money(Store.str(p, "price")), deposit = Store.money(Store.str(ps, "deposit"));
        String tailStart = Store.fmtTime(presaleTime(ps, "tailStartDay"));
        detail.addProperty("promotionType", 9);
        detail.addProperty("promotionCountDownTimeType", "ongoing");
        detail.addProperty("promotionCountDownTime", (end - now) / 1000);
        detail.addProperty("discountLimitAmount", Store.i(ps, "oneQuota"));
        detail.add("discount", Store.obj("discountId", Store.i(p, "id"), "promotionCountDownTime", (end - now) / 1000, "isLaunch", 1,
                "isPrepaidDeposit", 1, "depositAmount", Store.fmt(deposit), "tailStartTime", tailStart,
                "launchExplain", "订金¥" + Store.fmt(deposit) + "，尾款¥" + Store.fmt(price.subtract(deposit)) + "，尾款" + tailStart + "起支付"));
        JsonObject o = uid == 0 ? null : bookOrder(s, uid, Store.i(p, "id"));
        int state = 3;
        if (o != null) {
            JsonObject tail = orderById(s, Store.i(o.getAsJsonObject("book"), "tailOrderId"));
            state = Store.b(o, "paid") ? 5 : 51;
            detail.addProperty("ordersId", Store.i(o, "id"));
            detail.addProperty("tailPayState", tail != null && Store.b(tail, "paid") ? 1 : 0);
            detail.addProperty("tailEndAmount", Store.str(o.getAsJsonObject("book"), "finalPayment"));
        }
        detail.addProperty("launchState", state);
    }

    private static JsonObject address(Store s, int uid, int addressId) {
        JsonObject chosen = null;
        for (JsonElement e : s.addressList(uid)) {
            JsonObject ad = e.getAsJsonObject();
            if (addressId > 0 ? Store.i(ad, "id") == addressId : chosen == null || Store.b(ad, "isDefault")) chosen = ad;
        }
        return chosen == null ? null : Store.obj("addressId", Store.i(chosen, "id"), "realName", Store.str(chosen, "realName"),
                "mobPhone", Store.str(chosen, "phone"), "isDefault", Store.b(chosen, "isDefault") ? 1 : 0,
                "areaInfo", Store.str(chosen, "province") + Store.str(chosen, "city") + Store.str(chosen, "district"), "address", Store.str(chosen, "detail"));
    }

    private static int num(Map<String, String> m, String k) {
        try {
            return Integer.parseInt(m.getOrDefault(k, ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The presale goods (sku id) and its product; refused when it is not on presale. */
    private static JsonObject[] presaleGoods(Store s, int goodsId) {
        JsonObject[] pk = JavaRoutesCart.find(s, goodsId);
        if (pk == null || !pk[0].has("presale")) throw Store.bad("该商品不是预售商品");
        if (System.currentTimeMillis() >= presaleTime(pk[0].getAsJsonObject("presale"), "endDay")) throw Store.bad("预售已结束");
        return pk;
    }

    /** The checkout of a presale goods: the deposit stage (paySelect 1) for a new buy, the rest (paySelect 2) of the order ordersId. */
    private static JsonObject bookStep(Store s, int uid, JsonObject[] pk, int buyNum, int paySelect, int payId, int addressId) {
        JsonObject p = pk[0], k = pk[1];
        BigDecimal price = Store.money(Store.str(k, "price", Store.str(p, "price"))), deposit = Store.money(Store.str(p.getAsJsonObject("presale"), "deposit"));
        BigDecimal n = BigDecimal.valueOf(buyNum);
        JsonObject store = Store.find(s.merchants(), o -> Store.i(o, "id") == Store.i(p, "merId"));
        JsonObject item = Store.obj("goodsId", Store.i(k, "id"), "buyNum", buyNum, "appPrice0", Store.fmt(price), "goodsFullSpecs", Store.str(k, "sku"),
                "goodsName", Store.str(p, "name"), "imageSrc", Store.str(k, "image", Store.str(p, "image")), "storeName", Store.str(store, "name"),
                "book", Store.obj("downPayment", Store.fmt(deposit.multiply(n)), "finalPayment", Store.fmt(price.subtract(deposit).multiply(n))));
        JsonObject ad = address(s, uid, addressId);
        return Store.obj("buyGoodsItemVo", item, "paySelect", paySelect, "payId", payId, "address", ad == null ? com.google.gson.JsonNull.INSTANCE : ad,
                "availableAmount", Store.fmt(JavaRoutesAssetsMessages.cashTotal(s.user(uid))));
    }

    /** The member's presale order ordersId (paid, as the rest is paid after the deposit). */
    private static JsonObject paidBook(Store s, int uid, Map<String, String> m) {
        JsonObject o = orderById(s, num(m, "ordersId"));
        if (o == null || Store.i(o, "uid") != uid || !o.has("book")) throw Store.bad("订单不存在");
        if (!Store.b(o, "paid")) throw Store.bad("请先支付订金");
        return o;
    }

    /** A Store order of the goods (its stock taken once per presale buy: the order of the rest gives it back). */
    private static JsonObject order(Store s, int uid, JsonObject[] pk, int buyNum, int addressId, String remark, boolean restock) {
        JsonArray details = new JsonArray();
        details.add(Store.obj("productId", Store.i(pk[0], "id"), "attrValueId", Store.i(pk[1], "id"), "productNum", buyNum));
        JsonArray mers = new JsonArray();
        mers.add(Store.obj("remark", remark));
        JsonObject req = Store.obj("preOrderNo", Store.str(s.preOrder(uid, Store.obj("preOrderType", "buyNow", "orderDetails", details)), "orderNo"),
                "orderMerchantRequestList", mers);
        if (addressId > 0) req.addProperty("addressId", addressId);
        JsonObject o = s.order(Store.str(s.createOrder(uid, req), "orderNo"));
        if (restock) {
            pk[1].addProperty("stock", Store.i(pk[1], "stock") + buyNum);
            pk[1].addProperty("sales", Store.i(pk[1], "sales") - buyNum);
            pk[0].addProperty("sales", Store.i(pk[0], "sales") - buyNum);
        }
        return o;
    }

    static void register(ShopServer server, Store s) {
        String a = "api/member/";
        // The member's inviter: havaParent 0 for none, else 1 with the inviter's name, avatar and invitation code.
        server.route("POST", a + "distributor/findMemberInvitationInfo", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = s.user(s.uidForToken(params(r).getOrDefault("token", ""))), p = s.user(Store.i(u, "inviterId"));
                if (p == null) return Store.obj("havaParent", 0, "memberName", "", "avatarUrl", "", "invitationCode", "");
                return Store.obj("havaParent", 1, "memberName", Store.str(p, "nickname"), "avatarUrl", Store.str(p, "avatar"),
                        "invitationCode", Store.str(JavaRoutesPartner.partner(p), "inviteCode"));
            }
        });
        server.route("POST", a + "buy/book/step1", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                if (num(m, "ordersId") > 0) {
                    JsonObject o = paidBook(s, uid, m), it = Store.arr(o, "items").get(0).getAsJsonObject();
                    JsonObject[] pk = JavaRoutesCart.find(s, Store.i(it, "attrValueId"));
                    JsonObject book = o.getAsJsonObject("book");
                    if (System.currentTimeMillis() < presaleTime(pk[0].getAsJsonObject("presale"), "tailStartDay")) throw Store.bad("尾款支付尚未开始");
                    JsonObject tail = orderById(s, Store.i(book, "tailOrderId"));
                    if (tail == null) {
                        tail = order(s, uid, pk, Store.i(it, "payNum"), 0, "", true);
                        tail.addProperty("payPrice", Store.str(book, "finalPayment"));
                        book.addProperty("tailOrderId", Store.i(tail, "id"));
                    }
                    return bookStep(s, uid, pk, Store.i(it, "payNum"), 2, Store.i(tail, "id"), 0);
                }
                JsonElement buy;
                try {
                    buy = JsonParser.parseString(m.getOrDefault("buyData", "")).getAsJsonArray().get(0);
                } catch (RuntimeException e) {
                    throw Store.bad("购买数据格式错误");
                }
                int buyNum = Store.i(buy.getAsJsonObject(), "buyNum");
                JsonObject[] pk = presaleGoods(s, Store.i(buy.getAsJsonObject(), "goodsId"));
                if (buyNum < 1) throw Store.bad("购买数量最小为1");
                if (buyNum > Store.i(pk[0].getAsJsonObject("presale"), "oneQuota")) throw Store.bad("超出单次限购数量");
                return bookStep(s, uid, pk, buyNum, 1, 0, 0);
            }
        });
        server.route("POST", a + "buy/book/calc/freight", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                JsonObject[] pk = presaleGoods(s, num(m, "goodsId"));
                JsonObject ad = address(s, uid, num(m, "addressId"));
                if (ad == null) throw Store.bad("请选择收货地址");
                BigDecimal amount = Store.money(Store.str(pk[1], "price", Store.str(pk[0], "price"))).multiply(BigDecimal.valueOf(Math.max(1, num(m, "buyNum"))));
                return Store.obj("address", ad, "freightAmount", Store.fmt(s.freight(amount)));
            }
        });
        // The deposit stage: the presale order, whose first payment is the deposit and the freight.
        server.route("POST", a + "buy/book/save", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                JsonObject buy;
                try {
                    buy = JsonParser.parseString(m.getOrDefault("buyData", "")).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw Store.bad("购买数据格式错误");
                }
                JsonObject[] pk = presaleGoods(s, Store.i(buy, "goodsId"));
                int buyNum = Math.max(1, Store.i(buy, "buyNum"));
                JsonObject step = bookStep(s, uid, pk, buyNum, 1, 0, Store.i(buy, "addressId"));
                if (!step.get("address").isJsonObject()) throw Store.bad("请选择收货地址");
                JsonObject book = step.getAsJsonObject("buyGoodsItemVo").getAsJsonObject("book");
                BigDecimal amount = Store.money(Store.str(book, "downPayment")).add(Store.money(Store.str(book, "finalPayment")));
                JsonObject o = order(s, uid, pk, buyNum, Store.i(buy, "addressId"), Store.str(buy, "receiverMessage"), false);
                o.addProperty("payPrice", Store.fmt(Store.money(Store.str(book, "downPayment")).add(s.freight(amount))));
                o.add("book", book);
                return Store.obj("payId", Store.i(o, "id"));
            }
        });
        // The member's vouchers for the rest of a presale order: usable (voucherIsUsed 1) when the rest reaches their limit.
        server.route("POST", a + "buy/book/getBookVoucher", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                BigDecimal rest = Store.money(Store.str(paidBook(s, uid, m).getAsJsonObject("book"), "finalPayment"));
                JsonArray list = new JsonArray();
                for (JsonElement e : Store.arr(s.user(uid), "vouchers")) {
                    JsonObject v = e.getAsJsonObject(), t = JavaRoutesVipCardsCoupons.template(s, Store.i(v, "templateId"));
                    if (t == null || JavaRoutesVipCardsCoupons.voucherState(v, t) != 0) continue;
                    list.add(Store.obj("voucherId", Store.i(v, "voucherId"), "voucherTitle", Store.str(t, "voucherTitle"), "price", Store.str(t, "price"),
                            "limitAmount", Store.str(t, "fullMoney"), "isFullSubtraction", Store.i(t, "isFullSubtraction"), "endTime", Store.str(t, "endTime"),
                            "voucherIsUsed", Store.money(Store.str(t, "fullMoney")).compareTo(rest) <= 0 ? 1 : 0));
                }
                return Store.obj("voucherList", list);
            }
        });
        server.route("POST", a + "buy/book/getBookRedPackage", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                paidBook(s, uid, m);
                BigDecimal amount = Store.money(m.getOrDefault("goodsAmount", "0"));
                JsonArray list = new JsonArray();
                for (JsonElement e : JavaRoutesCart.redPackets(s, uid)) {
                    JsonObject rp = e.getAsJsonObject();
                    if (Store.b(rp, "used") || Store.money(Store.str(rp, "limitAmount", "0")).compareTo(amount) > 0) continue;
                    list.add(Store.obj("redPackageId", Store.i(rp, "id"), "redPackagePrice", Store.str(rp, "price"),
                            "limitAmount", Store.str(rp, "limitAmount", "0"), "endTimeText", Store.str(rp, "endTime")));
                }
                return Store.obj("redPackageList", list);
            }
        });
        // The rest is paid with its own order: the voucher and red package chosen come off it and are used.
        server.route("POST", a + "buy/book/bookOrdersUsePromotion", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                JsonObject book = paidBook(s, uid, m).getAsJsonObject("book"), tail = orderById(s, Store.i(book, "tailOrderId"));
                if (tail == null) throw Store.bad("订单不存在");
                if (Store.b(tail, "paid")) throw Store.bad("尾款已支付");
                BigDecimal due = Store.money(Store.str(book, "finalPayment"));
                JsonArray vouchers = Store.arr(s.user(uid), "vouchers"), packets = JavaRoutesCart.redPackets(s, uid);
                // A choice made before for this order (its payment was left) may be chosen again.
                JsonObject v = Store.find(vouchers, o -> Store.i(o, "voucherId") == num(m, "voucherId")
                        && (!Store.b(o, "used") || Store.i(o, "voucherId") == Store.i(tail, "voucherId")));
                JsonObject rp = Store.find(packets, o -> Store.i(o, "id") == num(m, "redPackageId")
                        && (!Store.b(o, "used") || Store.i(o, "id") == Store.i(tail, "redPackageId")));
                JsonObject t = v == null ? null : JavaRoutesVipCardsCoupons.template(s, Store.i(v, "templateId"));
                if (t != null && Store.money(Store.str(t, "fullMoney")).compareTo(due) > 0) throw Store.bad("未达到优惠券使用门槛");
                for (JsonElement e : vouchers) if (Store.i(e.getAsJsonObject(), "voucherId") == Store.i(tail, "voucherId")) e.getAsJsonObject().addProperty("used", false);
                for (JsonElement e : packets) if (Store.i(e.getAsJsonObject(), "id") == Store.i(tail, "redPackageId")) e.getAsJsonObject().addProperty("used", false);
                if (t != null) {
                    due = due.subtract(Store.money(Store.str(t, "price")));
                    v.addProperty("used", true);
                }
                if (rp != null) {
                    due = due.subtract(Store.money(Store.str(rp, "price")));
                    rp.addProperty("used", true);
                }
                tail.addProperty("voucherId", t == null ? 0 : Store.i(v, "voucherId"));
                tail.addProperty("redPackageId", rp == null ? 0 : Store.i(rp, "id"));
                tail.addProperty("payPrice", Store.fmt(due.max(BigDecimal.ZERO)));
                return Store.obj("payId", Store.i(tail, "id"));
            }
        });
    }
}
