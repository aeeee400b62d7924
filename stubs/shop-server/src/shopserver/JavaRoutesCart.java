// Stand-in for the shop back end that can't be had here: the Java part's cart, guess-like and advert routes, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * The Java part's cart lives on the user as "javaCart" {skuId: count} (the same object
 * api/cart/add/from/app fills); a visitor's cart is the "cartData" field it sends.
 */
final class JavaRoutesCart {
    private JavaRoutesCart() {
    }

    /** The product holding this sku id (or with this product id), and the sku itself. */
    static JsonObject[] find(Store s, int id) {
        for (JsonElement pe : s.products()) {
            JsonObject p = pe.getAsJsonObject();
            if (Store.i(p, "id") == id) return new JsonObject[]{p, Store.arr(p, "skus").size() > 0 ? Store.arr(p, "skus").get(0).getAsJsonObject() : p};
            for (JsonElement ke : Store.arr(p, "skus")) if (Store.i(ke.getAsJsonObject(), "id") == id) return new JsonObject[]{p, ke.getAsJsonObject()};
        }
        return null;
    }

    static JsonObject cart(Store s, Map<String, String> m) {
        int uid = s.uidOrZero(m.getOrDefault("token", ""));
        if (uid == 0) {
            try {
                JsonElement e = JsonParser.parseString(m.getOrDefault("cartData", "{}"));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw Store.bad("购物车数据格式错误");
            }
        }
        JsonObject u = s.user(uid);
        if (!u.has("javaCart")) u.add("javaCart", new JsonObject());
        return u.getAsJsonObject("javaCart");
    }

    /** The member's order with this orders id (its order number for the Store's order calls). */
    private static String orderNo(Store s, int uid, Map<String, String> m) {
        for (JsonElement e : s.orders()) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(Store.i(o, "id")).equals(m.get("ordersId")) && Store.i(o, "uid") == uid) return Store.str(o, "orderNo");
        }
        throw Store.bad("订单不存在");
    }

    private static String stateName(JsonObject o) {
        switch (Store.i(o, "status")) {
            case 0: return "待付款";
            case 1: case 2: return "待发货";
            case 4: return "待收货";
            case 9: return "已取消";
            default: return "已完成";
        }
    }

    /** The Java part's order state: 10 to pay, 20 to ship, 30 to receive, 40 received, 0 cancelled. */
    private static int state(JsonObject o) {
        switch (Store.i(o, "status")) {
            case 0: return 10;
            case 1: case 2: return 20;
            case 4: return 30;
            case 9: return 0;
            default: return 40;
        }
    }

    /** The order's action flags the Java part's order screens read, from what the Store allows for its status. */
    private static JsonObject actions(JsonObject o, JsonObject vo) {
        int st = Store.i(o, "status");
        vo.addProperty("showMemberCancel", st == 0 && !Store.b(o, "paid") ? 1 : 0);
        vo.addProperty("showMemberDelete", st == 9 || st == 5 || st == 6 || Store.i(o, "refundStatus") == 3 ? 1 : 0);
        vo.addProperty("showShipSearch", st >= 4 && st <= 6 ? 1 : 0);
        vo.addProperty("showEvaluation", st == 5 ? 1 : 0);
        vo.addProperty("showEvaluationAppend", st == 6 ? 1 : 0);
        return vo;
    }

    private static void orderRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        server.route("POST", a + "member/orders/list", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                String st = m.getOrDefault("ordersState", "");
                int status = st.equals("new") ? 0 : st.equals("pay") ? 1 : st.equals("send") ? 4 : st.equals("noeval") ? 6 : -1;
                JsonArray list = new JsonArray();
                for (JsonElement e : Store.arr(s.orderList(uid, status, "", 1, 0), "list")) {
                    JsonObject o = s.order(Store.str(e.getAsJsonObject(), "orderNo"));
                    list.add(Store.obj("ordersId", Store.i(o, "id"), "ordersSn", Store.str(o, "orderNo"), "ordersStateName", stateName(o),
                            "ordersAmount", Store.str(o, "payPrice")));
                }
                return Store.obj("ordersVoList", list);
            }
        });
        server.route("POST", a + "member/orders/info", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                JsonObject o = s.order(orderNo(s, uid, m));
                JsonArray goods = new JsonArray();
                for (JsonElement it : Store.arr(o, "items")) goods.add(JavaRoutesAfterSales.goodsVo(o, it.getAsJsonObject()));
                // The order's (latest) shipment: its express company code and number.
                JsonArray ships = Store.arr(s.shippingRecords(uid, Store.str(o, "orderNo")), "invoiceList");
                JsonObject ship = ships.size() == 0 ? new JsonObject() : ships.get(ships.size() - 1).getAsJsonObject();
                JsonObject mer = Store.find(s.merchants(), x -> Store.i(x, "id") == Store.i(o, "merId"));
                return Store.obj("ordersVo", actions(o, Store.obj("ordersId", Store.i(o, "id"), "payId", Store.i(o, "id"), "ordersSn", Store.str(o, "orderNo"),
                        "storeName", mer == null ? "" : Store.str(mer, "name"),
                        "shipCode", Store.str(ship, "expressCode"), "shipSn", Store.str(ship, "trackingNumber"),
                        "ordersStateName", stateName(o), "ordersState", state(o), "ordersGoodsVoList", goods, "ordersAmount", Store.str(o, "payPrice"),
                        "createTime", Store.fmtTime(o.get("createMs").getAsLong()), "receiverName", Store.str(o, "realName"),
                        "receiverPhone", Store.str(o, "userPhone"), "receiverAreaInfo", "", "receiverAddress", Store.str(o, "userAddress"))));
            }
        });
        for (String act : new String[]{"cancel", "receive", "delete"}) {
            server.route("POST", a + "member/orders/" + act, env, r -> {
                Map<String, String> m = JavaPartRoutes.params(r);
                synchronized (s) {
                    int uid = s.uidForToken(m.getOrDefault("token", ""));
                    String no = orderNo(s, uid, m);
                    if (act.equals("cancel")) s.cancelOrder(uid, no);
                    else if (act.equals("receive")) s.takeDelivery(uid, no);
                    else s.deleteOrder(uid, no);
                    return Store.obj("success", 1);
                }
            });
        }
    }

    /** The buy data's lines [{goodsId (sku id) or cartId (a cart line: the sku id the cart is keyed by), buyNum}] with their product and sku. */
    static java.util.List<Object[]> lines(Store s, Map<String, String> m) {
        java.util.List<Object[]> out = new java.util.ArrayList<>();
        JsonElement data;
        try {
            data = JsonParser.parseString(m.getOrDefault("buyData", "[]"));
        } catch (RuntimeException e) {
            throw Store.bad("购买数据格式错误");
        }
        for (JsonElement e : data.isJsonArray() ? data.getAsJsonArray() : new JsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject[] pk = d.has("cartId") ? JavaRoutesEquityGiftsGroupBuys.sku(s, Store.i(d, "cartId")) : find(s, Store.i(d, "goodsId"));
            if (pk == null) throw Store.bad("商品已下架");
            out.add(new Object[]{pk[0], pk[1], Store.i(d, "buyNum"), Store.str(d, "cartId")});
        }
        if (out.isEmpty()) throw Store.bad("请选择要购买的商品");
        return out;
    }

    /** The user's red packets ("redPackets" on the user: price, limitAmount, endTime, used). */
    static JsonArray redPackets(Store s, int uid) {
        return Store.arr(s.user(uid), "redPackets");
    }

    /** The red packet chosen at checkout is used up and comes off the order's pay price, as the checkout showed. */
    static void usePacket(JsonObject order, JsonObject rp) {
        rp.addProperty("used", true);
        order.addProperty("payPrice", Store.fmt(Store.money(Store.str(order, "payPrice")).subtract(Store.money(Store.str(rp, "price"))).max(java.math.BigDecimal.ZERO)));
    }

    private static void buyRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        server.route("POST", a + "member/buy/step1", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                java.util.Map<Integer, JsonObject> stores = new java.util.LinkedHashMap<>();
                java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
                java.util.List<Object[]> lns = lines(s, m);
                for (Object[] ln : lns) {
                    JsonObject p = (JsonObject) ln[0], k = (JsonObject) ln[1];
                    JsonObject st = stores.computeIfAbsent(Store.i(p, "merId"), id -> {
                        String name = "";
                        for (JsonElement me : s.merchants()) if (Store.i(me.getAsJsonObject(), "id") == id) name = Store.str(me.getAsJsonObject(), "name");
                        return Store.obj("storeId", id, "storeName", name, "buyGoodsItemVoList", new JsonArray());
                    });
                    String price = JavaRoutesSpecialties.zonePrice(s, p, uid, JavaRoutesBrandsPromotions.price(s, p, m, Store.str(k, "price", Store.str(p, "price"))));
                    st.getAsJsonArray("buyGoodsItemVoList").add(Store.obj("goodsId", Store.i(k, "id"), "commonId", Store.i(p, "id"),
                            "goodsName", Store.str(p, "name"), "goodsPrice", price, "buyNum", (int) ln[2]));
                    amount = amount.add(Store.money(price).multiply(java.math.BigDecimal.valueOf((int) ln[2])));
                }
                JsonObject address = null;
                for (JsonElement e : s.addressList(uid)) {
                    JsonObject ad = e.getAsJsonObject();
                    if (address == null || ad.get("isDefault").getAsBoolean()) address = Store.obj("addressId", Store.i(ad, "id"),
                            "realName", Store.str(ad, "realName"), "mobPhone", Store.str(ad, "phone"),
                            "areaInfo", Store.str(ad, "province") + Store.str(ad, "city") + Store.str(ad, "district"), "address", Store.str(ad, "detail"));
                }
                JsonArray list = new JsonArray();
                stores.values().forEach(list::add);
                return Store.obj("buyStoreVoList", list, "buyGoodsItemAmount", Store.fmt(amount), "address", address == null ? com.google.gson.JsonNull.INSTANCE : address,
                        "buyData", m.getOrDefault("buyData", "[]"), "isCart", m.getOrDefault("isCart", "0"), "helpGroup", m.getOrDefault("helpGroup", "0"),
                        "isGift", m.getOrDefault("isGift", "0"), "voucherList", JavaRoutesCheckoutVouchers.vouchers(s, uid, amount, lns));
            }
        });
        server.route("POST", a + "member/buy/step2", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                JsonArray details = new JsonArray();
                java.util.List<Object[]> lns = lines(s, m);
                for (Object[] ln : lns) details.add(Store.obj("productId", Store.i((JsonObject) ln[0], "id"), "attrValueId", Store.i((JsonObject) ln[1], "id"), "productNum", (int) ln[2]));
                JsonObject pre = s.preOrder(uid, Store.obj("preOrderType", "buyNow", "orderDetails", details));
                JsonObject voucher = JavaRoutesCheckoutVouchers.chosen(s, uid, m, Store.money(Store.str(pre, "payPrice")), lns);
                JsonArray merchants = new JsonArray();
                merchants.add(Store.obj("remark", m.getOrDefault("message", "")));
                JsonObject req = Store.obj("preOrderNo", Store.str(pre, "orderNo"), "orderMerchantRequestList", merchants);
                if (!m.getOrDefault("addressId", "0").equals("0")) req.addProperty("addressId", Integer.parseInt(m.get("addressId")));
                JsonObject o = s.order(Store.str(s.createOrder(uid, req), "orderNo"));
                if (lns.size() == 1) JavaRoutesBrandsPromotions.order(s, o, m, Store.i((JsonObject) lns.get(0)[0], "id"), (int) lns.get(0)[2]);
                JavaRoutesSpecialties.zoneOrder(s, o, uid, lns);
                JavaRoutesCheckoutVouchers.apply(s, uid, o, voucher, m);
                java.util.List<String> cartIds = new java.util.ArrayList<>();
                for (Object[] ln : lns) cartIds.add((String) ln[3]);
                if ("1".equals(m.get("isGift"))) JavaRoutesEquityGiftsGroupBuys.giftOrder(s, uid, o, m, cartIds);
                else if ("1".equals(m.get("isCart"))) for (String id : cartIds) cart(s, m).remove(id);
                for (JsonElement e : redPackets(s, uid)) {
                    JsonObject rp = e.getAsJsonObject();
                    if (String.valueOf(Store.i(rp, "id")).equals(m.get("redPackageId"))) usePacket(o, rp);
                }
                return Store.obj("payId", Store.i(o, "id"), "ordersSn", Store.str(o, "orderNo"));
            }
        });
        server.route("POST", a + "member/buy/redPackage", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                java.math.BigDecimal amount = Store.money(m.getOrDefault("goodsAmount", "0"));
                JsonArray list = new JsonArray();
                for (JsonElement e : redPackets(s, s.uidForToken(m.getOrDefault("token", "")))) {
                    JsonObject rp = e.getAsJsonObject();
                    if (rp.has("used") && rp.get("used").getAsBoolean() || Store.money(Store.str(rp, "limitAmount", "0")).compareTo(amount) > 0) continue;
                    list.add(Store.obj("redPackageId", Store.i(rp, "id"), "redPackagePrice", Store.str(rp, "price"),
                            "limitAmount", Store.str(rp, "limitAmount", "0"), "endTimeText", Store.str(rp, "endTime")));
                }
                return Store.obj("redPackageVoList", list);
            }
        });
        server.route("POST", a + "member/redpackage/list", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonArray list = new JsonArray();
                for (JsonElement e : redPackets(s, s.uidForToken(m.getOrDefault("token", "")))) {
                    JsonObject rp = e.getAsJsonObject();
                    boolean used = rp.has("used") && rp.get("used").getAsBoolean();
                    list.add(Store.obj("redPackageTitle", Store.str(rp, "title"), "redPackagePrice", Store.str(rp, "price"),
                            "limitAmount", Store.str(rp, "limitAmount", "0"), "endTimeText", Store.str(rp, "endTime"),
                            "redPackageState", used ? 2 : 1, "redPackageExpiredState", 0, "redPackageUsableClientTypeText", "全部"));
                }
                return Store.obj("redpackageList", list, "pageEntity", Store.obj("hasMore", false, "totalPage", 1));
            }
        });
    }

    /** The member's favourite goods ("javaFavorites" on the user: common ids). */
    private static JsonArray favorites(Store s, Map<String, String> m) {
        JsonObject u = s.user(s.uidForToken(m.getOrDefault("token", "")));
        if (!u.has("javaFavorites")) u.add("javaFavorites", new JsonArray());
        return u.getAsJsonArray("javaFavorites");
    }

    private static void goodsRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        server.route("GET", a + "goods/wap/{id}", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonObject[] pk = find(s, r.pathInt("id"));
                if (pk == null) throw Store.bad("商品不存在");
                JsonObject p = pk[0];
                String name = "";
                for (JsonElement me : s.merchants()) if (Store.i(me.getAsJsonObject(), "id") == Store.i(p, "merId")) name = Store.str(me.getAsJsonObject(), "name");
                JsonArray goods = new JsonArray(), images = new JsonArray(), specNames = new JsonArray();
                for (JsonElement ke : Store.arr(p, "skus")) {
                    JsonObject k = ke.getAsJsonObject();
                    goods.add(Store.obj("goodsId", Store.i(k, "id"), "commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"),
                            "goodsFullSpecs", Store.str(k, "sku"), "goodsSpecs", Store.str(k, "sku"), "goodsPrice", Store.str(k, "price", Store.str(p, "price")),
                            "goodsPrice0", Store.str(k, "price", Store.str(p, "price")), "vipPrice", Store.str(k, "vipPrice", Store.str(p, "vipPrice", "0")),
                            "equityAmount", Store.str(p, "equityAmount", "0"), "goodsStorage", Store.i(k, "stock"), "imageSrc", Store.str(k, "image", Store.str(p, "image")), "colorId", 0));
                }
                for (JsonElement ie : Store.arr(p, "sliderImages")) images.add(Store.obj("colorId", 0, "imageSrc", ie.getAsString()));
                for (JsonElement ae : Store.arr(p, "attrs")) specNames.add(Store.str(ae.getAsJsonObject(), "name"));
                JsonObject detail = Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "jingle", Store.str(p, "intro"),
                        "imageSrc", Store.str(p, "image"), "storeId", Store.i(p, "merId"), "storeName", name, "goodsStatus", 1, "appUsable", 1,
                        "unitName", Store.str(p, "unitName"), "virtualSalesNum", Store.i(p, "sales"), "goodsList", goods, "goodsImageList", images,
                        "specJson", new JsonArray(), "goodsSpecNameList", specNames, "voucherTemplateList", new JsonArray(),
                        "serviceRegulations", Store.obj("srLabel", "", "srGuarantee", ""));
                int uid = s.uidOrZero(m.getOrDefault("token", ""));
                JsonObject u = uid == 0 ? null : s.user(uid);
                JsonObject answer = Store.obj("goodsDetail", detail, "collectionState", 0, "memberName", u == null ? "" : Store.str(u, "nickname"),
                        "avatarUrl", u == null ? "" : Store.str(u, "avatar"), "speacialList", new JsonArray(), "brandGoodsList", new JsonArray());
                JavaRoutesBrandsPromotions.detail(s, p, detail, answer, uid);
                if (p.has("presale")) JavaRoutesCampaignsPresale.presale(s, p, detail, uid);
                return answer;
            }
        });
        server.route("POST", a + "goods/favorite/member/exist", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                return Store.obj("isExist", favorites(s, m).contains(new com.google.gson.JsonPrimitive(Integer.parseInt(m.getOrDefault("commonId", "0")))) ? 1 : 0);
            }
        });
        for (String act : new String[]{"add", "delete"}) {
            server.route("POST", a + "member/goods/favorite/" + act, env, r -> {
                Map<String, String> m = JavaPartRoutes.params(r);
                synchronized (s) {
                    JsonArray fav = favorites(s, m);
                    com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(Integer.parseInt(m.getOrDefault("commonId", "0")));
                    fav.remove(id);
                    if (act.equals("add")) fav.add(id);
                    return Store.obj("success", 1);
                }
            });
        }
    }

    static void register(ShopServer server, Store s) {
        String a = "api/";
        ShopServer.Envelope env = JavaPartRoutes.CODE_DATAS;
        orderRoutes(server, s, a, env);
        buyRoutes(server, s, a, env);
        goodsRoutes(server, s, a, env);
        server.route("POST", a + "cart/list", env, r -> {
            synchronized (s) {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> e : cart(s, JavaPartRoutes.params(r)).entrySet()) {
                    JsonObject[] pk = find(s, Integer.parseInt(e.getKey()));
                    if (pk == null) continue;
                    JsonObject merchant = null;
                    for (JsonElement me : s.merchants()) if (Store.i(me.getAsJsonObject(), "id") == Store.i(pk[0], "merId")) merchant = me.getAsJsonObject();
                    list.add(Store.obj("cartId", Integer.parseInt(e.getKey()), "goodsId", Store.i(pk[1], "id"), "commonId", Store.i(pk[0], "id"),
                            "storeId", Store.i(pk[0], "merId"), "storeName", merchant == null ? "" : Store.str(merchant, "name"),
                            "chainId", JavaRoutesBrandsPromotions.chainOf(s, JavaPartRoutes.params(r), e.getKey()),
                            "goodsName", Store.str(pk[0], "name"), "imageSrc", Store.str(pk[1], "image", Store.str(pk[0], "image")),
                            "goodsFullSpecs", Store.str(pk[1], "sku"), "appPrice0", Store.str(pk[1], "price", Store.str(pk[0], "price")),
                            "buyNum", e.getValue().getAsInt()));
                }
                return Store.obj("cartList", list);
            }
        });
        server.route("POST", a + "cart/edit", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonObject c = cart(s, m);
                int num;
                try {
                    num = Integer.parseInt(m.getOrDefault("buyNum", ""));
                } catch (NumberFormatException e) {
                    throw Store.bad("购买数量错误");
                }
                if (!c.has(m.getOrDefault("cartId", ""))) throw Store.bad("购物车中没有该商品");
                if (num < 1) throw Store.bad("购买数量最小为1");
                c.addProperty(m.get("cartId"), num);
                return Store.obj("cartData", c.toString());
            }
        });
        server.route("POST", a + "cart/del", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonObject c = cart(s, m);
                for (String id : m.getOrDefault("cartId", "").split(",")) c.remove(id.trim());
                return Store.obj("cartData", c.toString());
            }
        });
        server.route("POST", a + "goods/guess/like", env, r -> {
            JsonArray list = new JsonArray();
            synchronized (s) {
                for (JsonElement pe : s.products()) {
                    JsonObject p = pe.getAsJsonObject();
                    list.add(Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "imageSrc", Store.str(p, "image"),
                            "appPrice0", Store.str(p, "price"), "vipPrice", Store.str(p, "vipPrice", Store.str(p, "price"))));
                }
            }
            return Store.obj("goodsCommonList", list);
        });
        server.route("GET", a + "member/message/unread", env, r -> {
            synchronized (s) {
                return Store.obj("count", JavaRoutesAssetsMessages.unread(s, s.uidForToken(JavaPartRoutes.params(r).getOrDefault("token", ""))));
            }
        });
        server.route("POST", a + "member/index", env, r -> {
            synchronized (s) {
                int uid = s.uidOrZero(JavaPartRoutes.params(r).getOrDefault("token", ""));
                JsonObject u = uid == 0 ? null : s.user(uid);
                JsonObject c = uid == 0 ? new JsonObject() : s.orderCounts(uid);
                return Store.obj("banners", new JsonArray(), "isMora", 0, "isOpenPartnerUpgrade", u == null ? 0 : Store.i(u, "isOpenPartnerUpgrade"),
                        "memberInfo", u == null ? com.google.gson.JsonNull.INSTANCE : Store.obj("memberName", Store.str(u, "nickname"),
                                "avatarUrl", Store.str(u, "avatar"), "mobile", Store.str(u, "phone"), "isDistributor", Store.i(u, "isDistributor")),
                        "ordersStateNewCount", Store.i(c, "awaitPayCount"), "ordersStatePayCount", Store.i(c, "awaitShippedCount"),
                        "ordersStateSendCount", Store.i(c, "receiptCount"), "ordersStateEvaluationCount", Store.i(c, "awaitReplyCount"),
                        "refundAndReturnCount", Store.i(c, "refundCount"));
            }
        });
        server.route("GET", a + "app/start-advert", env, r -> {
            JsonElement ad = s.config().get("startAdvert");
            return Store.obj("startAdvert", ad == null ? com.google.gson.JsonNull.INSTANCE : ad);
        });
    }
}
