// Stand-in for the shop back end that can't be had here: the Java part's after-sales (refund, return) and order evaluation routes, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Refunds and returns are the Store's refunds (afterSalesType 1 / 2); the Java part knows them by refundId, their
 * position in the Store's refund list + 1. Evaluations are the Store's product replies, tagged with the order line
 * they evaluate ("orderNo", "orderDetailId"); an appended evaluation is "comment2" on the same reply. Exchanges, which
 * the Store has not, are kept on their order as "javaExchanges".
 */
final class JavaRoutesAfterSales {
    private static final long DAY = 86_400_000L;

    private JavaRoutesAfterSales() {
    }

    private static int uid(Store s, Map<String, String> m) {
        return s.uidForToken(m.getOrDefault("token", ""));
    }

    private static int num(Map<String, String> m, String k) {
        try {
            return Integer.parseInt(m.getOrDefault(k, "").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject myOrder(Store s, int uid, int ordersId) {
        JsonObject o = Store.find(s.orders(), x -> Store.i(x, "id") == ordersId && Store.i(x, "uid") == uid);
        if (o == null) throw Store.bad("订单不存在");
        return o;
    }

    private static JsonObject line(JsonObject o, String key, int value) {
        JsonObject it = Store.find(Store.arr(o, "items"), x -> Store.i(x, key) == value);
        if (it == null) throw Store.bad("订单商品不存在");
        return it;
    }

    static JsonObject goodsVo(JsonObject o, JsonObject it) {
        return Store.obj("ordersId", Store.i(o, "id"), "ordersGoodsId", Store.i(it, "id"), "commonId", Store.i(it, "productId"),
                "goodsId", Store.i(it, "attrValueId"), "goodsName", Store.str(it, "productName"), "imageSrc", Store.str(it, "image"),
                "goodsFullSpecs", Store.str(it, "sku"), "goodsPrice", Store.str(it, "price"), "buyNum", Store.i(it, "payNum"),
                "goodsPayAmount", Store.str(it, "payPrice"), "unitName", "");
    }

    // ------------------------------------------------------------------ after-sales

    private static String reason(Store s, int reasonId) {
        JsonArray rs = s.refundReasons();
        return reasonId >= 1 && reasonId <= rs.size() ? rs.get(reasonId - 1).getAsString() : "";
    }

    private static int reasonId(Store s, String text) {
        JsonArray rs = s.refundReasons();
        for (int n = 0; n < rs.size(); n++) if (rs.get(n).getAsString().equals(text)) return n + 1;
        return 0;
    }

    private static JsonObject refund(Store s, int uid, Map<String, String> m) {
        int id = num(m, "refundId");
        JsonArray all = s.refunds();
        if (id < 1 || id > all.size() || Store.i(all.get(id - 1).getAsJsonObject(), "uid") != uid) throw Store.bad("退款单不存在");
        return all.get(id - 1).getAsJsonObject();
    }

    /** The Java part's state of a refund: 1 waiting for the seller, 2 agreed (goods to send back), 3 refunded, 4 closed. */
    private static int state(JsonObject r) {
        switch (Store.i(r, "refundStatus")) {
            case 0: return 1;
            case 4: case 5: return 2;
            case 3: return 3;
            default: return 4;
        }
    }

    private static final String[] STATE_TEXT = {"", "待商家处理", "商家已同意", "退款成功", "已关闭"};

    /** The amount asked for: more than 0 and at most what was paid. */
    private static String amount(String paid, String asked) {
        BigDecimal a;
        try {
            a = new BigDecimal(asked.trim());
        } catch (NumberFormatException e) {
            throw Store.bad("退款金额不正确");
        }
        if (a.signum() <= 0 || a.compareTo(Store.money(paid)) > 0) throw Store.bad("退款金额不能为空，或不能超过可退金额");
        return a.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The lines an after-sales form is about: the one of "ordersGoodsId", or with 0 (the whole order) every line still refundable. */
    private static java.util.List<JsonObject> lines(JsonObject o, Map<String, String> m) {
        if (num(m, "ordersGoodsId") != 0) return java.util.List.of(line(o, "id", num(m, "ordersGoodsId")));
        java.util.List<JsonObject> out = Store.filter(Store.arr(o, "items"), it -> Store.i(it, "payNum") > Store.i(it, "refundNum") + Store.i(it, "applyRefundNum"));
        if (out.isEmpty()) throw Store.bad("订单商品不存在");
        return out;
    }

    /** These lines as one goods line: the first one's goods, with every piece and all that was paid for them. */
    private static JsonObject goodsVo(JsonObject o, java.util.List<JsonObject> its) {
        JsonObject v = goodsVo(o, its.get(0));
        if (its.size() == 1) return v;
        BigDecimal paid = BigDecimal.ZERO;
        int pieces = 0;
        for (JsonObject it : its) {
            paid = paid.add(Store.money(Store.str(it, "payPrice")));
            pieces += Store.i(it, "payNum");
        }
        v.addProperty("ordersGoodsId", 0);
        v.addProperty("buyNum", pieces);
        v.addProperty("goodsPayAmount", Store.fmt(paid));
        return v;
    }

    private static JsonObject itemVo(Store s, JsonObject r, int refundId) {
        JsonObject o = s.order(Store.str(r, "orderNo"));
        JsonObject it = line(o, "id", Store.i(r, "orderDetailId"));
        JsonArray goods = new JsonArray();
        goods.add(goodsVo(o, it));
        JsonArray sl = Store.arr(r, "statusList");
        return Store.obj("refundId", refundId, "refundSn", Store.str(r, "refundOrderNo"), "ordersId", Store.i(o, "id"),
                "ordersSn", Store.str(o, "orderNo"), "ordersGoodsId", Store.i(it, "id"), "state", state(r),
                "refundStateText", STATE_TEXT[state(r)], "reasonId", reasonId(s, Store.str(r, "reason")), "reasonInfo", Store.str(r, "reason"),
                "refundAmount", Store.str(r, "refundPrice"), "buyerMessage", Store.str(r, "explain"), "picJson", Store.str(r, "images"),
                "addTime", Store.fmtTime(Store.l(r, "createMs")), "sellerTime", Store.str(sl.get(sl.size() - 1).getAsJsonObject(), "createTime"),
                "sellerMessage", Store.str(r, "refuseReason"), "goodsNum", Store.i(r, "applyRefundNum"), "goodsImage", Store.str(it, "image"),
                "storeName", "", "shipSn", Store.str(r, "trackingNumber"), "receiveState", r.has("receiveState") ? Store.i(r, "receiveState") : Store.i(o, "status") >= 5 ? 1 : 0,
                "ordersGoodsVoList", goods);
    }

    private static JsonObject info(Store s, Map<String, String> m) {
        int uid = uid(s, m);
        JsonObject r = refund(s, uid, m);
        JsonObject out = Store.obj("refundItemVo", itemVo(s, r, num(m, "refundId")), "uploadRoot", "");
        if (state(r) == 3) {   // the refund payment, once made
            boolean yue = "yue".equals(Store.str(s.order(Store.str(r, "orderNo")), "payType"));
            String price = Store.str(r, "refundPrice");
            out.add("refundDetailVo", Store.obj("addTime", Store.fmtTime(Store.l(r, "createMs")), "payTime", Store.str(r, "refundTime"),
                    "payAmount", price, "pdAmount", yue ? price : "0", "cpAmount", "0", "paymentName", yue ? "余额" : "原支付账户",
                    "refundCode", yue ? "predeposit" : "online", "refundState", 2));
        }
        if (!Store.str(r, "trackingNumber").isEmpty()) out.add("shipCompany", Store.obj("shipName", Store.str(r, "expressName")));
        return out;
    }

    private static void afterSalesRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        // The line and the order an after-sales form is about, with the reasons to choose from.
        for (String form : new String[]{"refund", "exchange"}) server.route("POST", a + "member/" + form + "/goods", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonObject o = myOrder(s, uid(s, m), num(m, "ordersId"));
                JsonArray reasons = new JsonArray();
                JsonArray rs = s.refundReasons();
                for (int n = 0; n < rs.size(); n++) reasons.add(Store.obj("reasonId", n + 1, "reasonInfo", rs.get(n).getAsString()));
                return Store.obj("ordersGoodsVo", goodsVo(o, lines(o, m)),
                        "ordersVo", Store.obj("ordersId", Store.i(o, "id"), "ordersSn", Store.str(o, "orderNo"), "freightAmount", Store.str(o, "totalPostage")),
                        "refundReasonList", reasons);
            }
        });
        // A refund (type 1) or a return (type 2) of everything still refundable on the line (on each line of the whole
        // order, the amount asked for shared out line by line).
        String[][] kinds = {{"refund", "1"}, {"return", "2"}};
        for (String[] k : kinds) {
            int type = Integer.parseInt(k[1]);
            server.route("POST", a + "member/" + k[0] + "/goods/save", env, r -> {
                Map<String, String> m = JavaPartRoutes.params(r);
                synchronized (s) {
                    int uid = uid(s, m);
                    JsonObject o = myOrder(s, uid, num(m, "ordersId"));
                    java.util.List<JsonObject> its = lines(o, m);
                    JsonObject all = goodsVo(o, its);
                    BigDecimal left = new BigDecimal(amount(Store.str(all, "goodsPayAmount"), m.getOrDefault("refundAmount", Store.str(all, "goodsPayAmount"))));
                    for (JsonObject it : its) {
                        BigDecimal price = left.min(Store.money(Store.str(it, "payPrice")));
                        if (price.signum() == 0) break;
                        left = left.subtract(price);
                        String no = Store.str(s.refundApply(uid, Store.obj("orderNo", Store.str(o, "orderNo"), "orderDetailId", Store.i(it, "id"),
                                "num", Store.i(it, "payNum") - Store.i(it, "refundNum") - Store.i(it, "applyRefundNum"), "afterSalesType", type,
                                "returnGoodsType", type == 2 ? 1 : 0, "text", reason(s, num(m, "reasonId")),
                                "explain", m.getOrDefault("buyerMessage", ""), "reasonImage", m.getOrDefault("picJson", ""))), "refundOrderNo");
                        s.refund(no).addProperty("refundPrice", Store.fmt(price));
                        if (num(m, "receiveState") >= 0) s.refund(no).addProperty("receiveState", num(m, "receiveState"));
                    }
                    return Store.obj("refundId", s.refunds().size());
                }
            });
            server.route("POST", a + "member/" + k[0] + "/goods/update", env, r -> {
                Map<String, String> m = JavaPartRoutes.params(r);
                synchronized (s) {
                    JsonObject rf = refund(s, uid(s, m), m);
                    if (Store.i(rf, "refundStatus") != 0) throw Store.bad("退款单状态不允许修改");
                    String text = reason(s, num(m, "reasonId"));
                    if (text.isEmpty()) throw Store.bad("请选择退款原因");
                    rf.addProperty("refundPrice", amount(Store.str(line(s.order(Store.str(rf, "orderNo")), "id", Store.i(rf, "orderDetailId")), "payPrice"), m.getOrDefault("refundAmount", "")));
                    rf.addProperty("reason", text);
                    rf.addProperty("explain", m.getOrDefault("buyerMessage", ""));
                    rf.addProperty("images", m.getOrDefault("picJson", ""));
                    if (num(m, "receiveState") >= 0) rf.addProperty("receiveState", num(m, "receiveState"));
                    return Store.obj("refundId", num(m, "refundId"));
                }
            });
            server.route("POST", a + "member/" + k[0] + "/info", env, r -> {
                synchronized (s) {
                    return info(s, JavaPartRoutes.params(r));
                }
            });
            server.route("POST", a + "member/" + k[0] + "/cancel", env, r -> {
                Map<String, String> m = JavaPartRoutes.params(r);
                synchronized (s) {
                    int uid = uid(s, m);
                    s.revokeRefund(uid, Store.str(refund(s, uid, m), "refundOrderNo"));
                    return Store.obj("success", 1);
                }
            });
            // The member's refunds (flag "refund") or returns (flag "return"), newest first.
            server.route("POST", a + "member/" + k[0] + "/list", env, r -> {
                Map<String, String> m = JavaPartRoutes.params(r);
                synchronized (s) {
                    int uid = uid(s, m);
                    JsonArray list = new JsonArray();
                    JsonArray all = s.refunds();
                    for (int n = all.size() - 1; n >= 0; n--) {
                        JsonObject rf = all.get(n).getAsJsonObject();
                        if (Store.i(rf, "uid") == uid && Store.i(rf, "afterSalesType") == type) list.add(itemVo(s, rf, n + 1));
                    }
                    return Store.obj("refundItemVoList", list);
                }
            });
        }
        // The member sent the returned goods back.
        server.route("POST", a + "member/return/ship/save", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                int uid = uid(s, m);
                JsonObject rf = refund(s, uid, m);
                s.returningGoods(uid, Store.obj("refundOrderNo", Store.str(rf, "refundOrderNo"), "telephone", Store.str(s.user(uid), "phone"),
                        "expressName", m.getOrDefault("shipName", ""), "trackingNumber", m.getOrDefault("shipSn", "")));
                return Store.obj("success", 1);
            }
        });
    }

    // ------------------------------------------------------------------ evaluations

    /** The reply evaluating this order line, or null. */
    private static JsonObject reply(Store s, JsonObject o, JsonObject it) {
        JsonObject p = s.product(Store.i(it, "productId"));
        return p == null ? null : Store.find(Store.arr(p, "replies"),
                x -> Store.str(o, "orderNo").equals(Store.str(x, "orderNo")) && Store.i(x, "orderDetailId") == Store.i(it, "id"));
    }

    private static JsonObject evaluateVo(JsonObject rp) {
        return Store.obj("evaluateId", Store.i(rp, "id"), "scores", Store.i(rp, "star"), "evaluateContent1", Store.str(rp, "comment"),
                "evaluateContent2", Store.str(rp, "comment2"));
    }

    private static JsonObject[] orderLine(Store s, Map<String, String> m) {
        JsonObject o = myOrder(s, uid(s, m), num(m, "orderId"));
        return new JsonObject[]{o, line(o, "attrValueId", num(m, "goodsId"))};
    }

    private static void evaluateRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        // Lines of received orders: 1 to evaluate, 2 evaluated, 3 evaluated and appended.
        server.route("POST", a + "member/orders/evaluate/list", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                int uid = uid(s, m);
                java.util.List<JsonObject> list = new java.util.ArrayList<>();
                JsonArray orders = s.orders();
                for (int n = orders.size() - 1; n >= 0; n--) {
                    JsonObject o = orders.get(n).getAsJsonObject();
                    if (Store.i(o, "uid") != uid || Store.bool(o, "isDel", false) || Store.i(o, "status") < 5 || Store.i(o, "status") > 6) continue;
                    for (JsonElement e : Store.arr(o, "items")) {
                        JsonObject it = e.getAsJsonObject(), rp = reply(s, o, it);
                        if (Store.bool(it, "isReply", false) && rp == null) continue;
                        JsonObject v = goodsVo(o, it);
                        v.addProperty("memberId", uid);
                        v.addProperty("evaluateButter", rp == null ? 1 : Store.str(rp, "comment2").isEmpty() ? 2 : 3);
                        if (rp != null) v.add("evaluateGoodsVo", evaluateVo(rp));
                        list.add(v);
                    }
                }
                JsonObject page = Store.page(list, Math.max(1, num(m, "page")), 10);
                return Store.obj("ordersEvaluateVoList", page.get("list"),
                        "pageEntity", Store.obj("hasMore", Store.i(page, "page") < Store.i(page, "totalPage"), "totalPage", Store.i(page, "totalPage")));
            }
        });
        server.route("POST", a + "member/orders/evaluate/giverList", env, r ->
                Store.obj("ordersEvaluateVoList", new JsonArray(), "pageEntity", Store.obj("hasMore", false, "totalPage", 0)));
        for (String page : new String[]{"addPageNew", "addAgainPageNew"}) {
            server.route("POST", a + "member/evaluate/" + page, env, r -> {
                synchronized (s) {
                    JsonObject[] ol = orderLine(s, JavaPartRoutes.params(r));
                    JsonObject rp = reply(s, ol[0], ol[1]);
                    JsonObject out = Store.obj("ordersGoodsVo", goodsVo(ol[0], ol[1]));
                    if (rp != null) out.add("evaluateGoodsVo", evaluateVo(rp));
                    return out;
                }
            });
        }
        server.route("POST", a + "member/evaluate/save", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                int uid = uid(s, m);
                JsonObject[] ol = orderLine(s, m);
                s.replyProduct(uid, Store.obj("orderNo", Store.str(ol[0], "orderNo"), "orderDetailId", Store.i(ol[1], "id"),
                        "star", num(m, "scores"), "comment", m.getOrDefault("content", ""), "pics", new JsonArray()));
                JsonArray replies = Store.arr(s.product(Store.i(ol[1], "productId")), "replies");
                JsonObject rp = replies.get(replies.size() - 1).getAsJsonObject();
                rp.addProperty("orderNo", Store.str(ol[0], "orderNo"));
                rp.addProperty("orderDetailId", Store.i(ol[1], "id"));
                rp.addProperty("createMs", System.currentTimeMillis());
                return Store.obj("evaluateId", Store.i(rp, "id"));
            }
        });
        server.route("POST", a + "member/evaluate/saveAgain", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonObject[] ol = orderLine(s, m);
                JsonObject rp = reply(s, ol[0], ol[1]);
                if (rp == null) throw Store.bad("该商品还未评价");
                if (!Store.str(rp, "comment2").isEmpty()) throw Store.bad("该商品已追评");
                String text = m.getOrDefault("content", "").trim();
                if (text.isEmpty()) throw Store.bad("请填写追评内容");
                rp.addProperty("comment2", text);
                rp.addProperty("appendMs", System.currentTimeMillis());
                return Store.obj("evaluateId", Store.i(rp, "id"));
            }
        });
        server.route("POST", a + "member/orders/evaluate/detail", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                int uid = uid(s, m);
                JsonObject[] found = byId(s, num(m, "evaluateId"));
                JsonObject rp = found[0], o = s.order(Store.str(rp, "orderNo"));
                JsonObject it = line(o, "id", Store.i(rp, "orderDetailId"));
                boolean appended = !Store.str(rp, "comment2").isEmpty();
                JsonArray pics = Store.arr(rp, "pics");
                JsonObject v = evaluateVo(rp);
                v.addProperty("evaluateId", String.valueOf(Store.i(rp, "id")));
                for (Object[] kv : new Object[][]{{"memberName", Store.str(rp, "nickname")}, {"memberHeadUrl", Store.str(rp, "avatar")},
                        {"evaluateTimeStr", Store.str(rp, "createTime")}, {"goodsName", Store.str(it, "productName")},
                        {"days", appended ? (int) ((Store.l(rp, "appendMs") - Store.l(rp, "createMs")) / DAY) : 0},
                        {"browseNumber", Store.intOr(rp, "browse", 0)}, {"zanNumber", Store.arr(rp, "zanUids").size()},
                        {"isZan", Store.arr(rp, "zanUids").contains(new JsonPrimitive(uid)) ? 1 : 0}}) {
                    if (kv[1] instanceof Integer) v.addProperty((String) kv[0], (Integer) kv[1]);
                    else v.addProperty((String) kv[0], (String) kv[1]);
                }
                v.add("image1FullList", pics.deepCopy());
                v.add("image1List", pics.deepCopy());
                v.add("image2FullList", new JsonArray());
                return Store.obj("ordersGoodsEvaluateVo", Store.obj("commonId", Store.i(it, "productId"), "evaluateButter", appended ? 3 : 2,
                        "imageSrc", Store.str(it, "image"), "goodsPrice", Store.str(it, "price"), "isGiverState", 0, "evaluateGoodsVo", v));
            }
        });
        server.route("GET", a + "goods/evaluate/addEvaluateBrowseNumber", env, r -> {
            synchronized (s) {
                JsonObject rp = byId(s, num(JavaPartRoutes.params(r), "evaluateId"))[0];
                rp.addProperty("browse", Store.intOr(rp, "browse", 0) + 1);
                return Store.obj("browseNumber", Store.i(rp, "browse"));
            }
        });
        for (String zan : new String[]{"addEvaluateZanNumber", "cancleEvaluateZanNumber"}) {
            server.route("GET", a + "goods/evaluate/" + zan, env, r -> {
                Map<String, String> m = JavaPartRoutes.params(r);
                synchronized (s) {
                    JsonObject rp = byId(s, num(m, "evaluateId"))[0];
                    if (!rp.has("zanUids")) rp.add("zanUids", new JsonArray());
                    JsonArray uids = rp.getAsJsonArray("zanUids");
                    JsonPrimitive me = new JsonPrimitive(uid(s, m));
                    uids.remove(me);
                    if (zan.startsWith("add")) uids.add(me);
                    return Store.obj("zanNumber", uids.size());
                }
            });
        }
    }

    // ------------------------------------------------------------------ exchanges

    /** The Java part's exchange states: 1 waiting for the seller, 2 agreed (goods to send back), 3 sent back, 4 done, 5 closed. */
    private static final String[] EXCHANGE_TEXT = {"", "待商家处理", "商家已同意，请寄回商品", "等待商家换货", "换货完成", "已关闭"};

    private static JsonObject exchange(Store s, int uid, Map<String, String> m) {
        int id = num(m, "exchangeId");
        for (JsonElement e : s.orders()) {
            JsonObject o = e.getAsJsonObject();
            if (Store.i(o, "uid") != uid) continue;
            JsonObject x = Store.find(Store.arr(o, "javaExchanges"), v -> Store.i(v, "exchangeId") == id);
            if (x != null) return x;
        }
        throw Store.bad("换货单不存在");
    }

    private static void setExchangeState(JsonObject x, int state) {
        x.addProperty("exchangeState", state);
        x.addProperty("state", state);
        x.addProperty("stateText", EXCHANGE_TEXT[state]);
        x.addProperty("sellerTime", Store.fmtTime(System.currentTimeMillis()));
    }

    /** The exchange with its goods line as the Java part reads it. */
    private static JsonObject exchangeVo(Store s, JsonObject x) {
        JsonObject o = Store.find(s.orders(), v -> Store.i(v, "id") == Store.i(x, "ordersId"));
        JsonObject v = x.deepCopy();
        v.addProperty("ordersSn", Long.parseLong(Store.str(o, "orderNo").replaceAll("\\D", "")));
        v.add("ordersGoodsVo", goodsVo(o, line(o, "id", Store.i(x, "ordersGoodsId"))));
        return v;
    }

    private static void exchangeRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        String e = a + "member/exchange/";
        server.route("POST", e + "goods/save", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonObject o = myOrder(s, uid(s, m), num(m, "ordersId"));
                JsonObject it = line(o, "id", num(m, "ordersGoodsId"));
                int n = num(m, "goodsNum"), st = Store.i(o, "status");
                if (!Store.bool(o, "paid", false) || st < 4 || st == 9) throw Store.bad("商品未发货，不能换货");
                if (n < 1 || n > Store.i(it, "payNum") - Store.i(it, "refundNum")) throw Store.bad("换货数量不正确");
                if (reason(s, num(m, "reasonId")).isEmpty()) throw Store.bad("请选择换货原因");
                if (!o.has("javaExchanges")) o.add("javaExchanges", new JsonArray());
                for (JsonElement x : Store.arr(o, "javaExchanges")) {
                    int xs = Store.i(x.getAsJsonObject(), "exchangeState");
                    if (Store.i(x.getAsJsonObject(), "ordersGoodsId") == Store.i(it, "id") && xs >= 1 && xs <= 3) throw Store.bad("该商品已在换货中");
                }
                int id = 0;
                for (JsonElement oe : s.orders()) for (JsonElement x : Store.arr(oe.getAsJsonObject(), "javaExchanges")) id = Math.max(id, Store.i(x.getAsJsonObject(), "exchangeId"));
                JsonObject x = Store.obj("exchangeId", id + 1, "exchanageSn", System.currentTimeMillis() * 10 + id % 10, "ordersId", Store.i(o, "id"),
                        "ordersGoodsId", Store.i(it, "id"), "goodsNum", n, "reasonId", num(m, "reasonId"), "reasonInfo", reason(s, num(m, "reasonId")),
                        "buyerMessage", m.getOrDefault("buyerMessage", ""), "picJson", m.getOrDefault("picJson", ""),
                        "addTime", Store.fmtTime(System.currentTimeMillis()), "sellerMessage", "", "storeName", "");
                setExchangeState(x, 1);
                o.getAsJsonArray("javaExchanges").add(x);
                return Store.obj("exchangeId", id + 1);
            }
        });
        server.route("POST", e + "goods/update", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonObject x = exchange(s, uid(s, m), m);
                if (Store.i(x, "exchangeState") != 1) throw Store.bad("换货单状态不允许修改");
                if (reason(s, num(m, "reasonId")).isEmpty()) throw Store.bad("请选择换货原因");
                x.addProperty("reasonId", num(m, "reasonId"));
                x.addProperty("reasonInfo", reason(s, num(m, "reasonId")));
                x.addProperty("buyerMessage", m.getOrDefault("buyerMessage", ""));
                x.addProperty("picJson", m.getOrDefault("picJson", ""));
                return Store.obj("exchangeId", Store.i(x, "exchangeId"));
            }
        });
        server.route("POST", e + "exchangeInfo", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                return Store.obj("exchange", exchangeVo(s, exchange(s, uid(s, m), m)), "uploadRoot", "");
            }
        });
        server.route("POST", e + "list", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                int uid = uid(s, m);
                JsonArray list = new JsonArray();
                JsonArray orders = s.orders();
                for (int n = orders.size() - 1; n >= 0; n--) {
                    JsonObject o = orders.get(n).getAsJsonObject();
                    if (Store.i(o, "uid") != uid) continue;
                    JsonArray xs = Store.arr(o, "javaExchanges");
                    for (int k = xs.size() - 1; k >= 0; k--) list.add(exchangeVo(s, xs.get(k).getAsJsonObject()));
                }
                return Store.obj("exchangeItemVoList", list);
            }
        });
        // cancel while not sent back; ship/save once agreed; memberConfirm once the seller sent the new goods
        server.route("POST", e + "cancel", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonObject x = exchange(s, uid(s, m), m);
                if (Store.i(x, "exchangeState") > 2) throw Store.bad("换货单状态不允许撤销");
                setExchangeState(x, 5);
                return Store.obj("success", 1);
            }
        });
        server.route("POST", e + "ship/save", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonObject x = exchange(s, uid(s, m), m);
                if (Store.i(x, "exchangeState") != 2) throw Store.bad("换货单状态不允许寄回");
                if (m.getOrDefault("shipName", "").isBlank()) throw Store.bad("请选择物流公司");
                if (m.getOrDefault("shipSn", "").isBlank()) throw Store.bad("请输入物流单号");
                x.addProperty("memberShipName", m.get("shipName").trim());
                x.addProperty("memberShipSn", m.get("shipSn").trim());
                setExchangeState(x, 3);
                return Store.obj("success", 1);
            }
        });
        server.route("POST", e + "memberConfirm", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonObject x = exchange(s, uid(s, m), m);
                if (Store.i(x, "exchangeState") != 3 || Store.str(x, "sellerShipName").isEmpty()) throw Store.bad("商家还未发出换货商品");
                setExchangeState(x, 4);
                return Store.obj("success", 1);
            }
        });
    }

    /** The order-line evaluation (a tagged reply) with this id. */
    private static JsonObject[] byId(Store s, int id) {
        for (JsonElement pe : s.products())
            for (JsonElement e : Store.arr(pe.getAsJsonObject(), "replies")) {
                JsonObject rp = e.getAsJsonObject();
                if (Store.i(rp, "id") == id && rp.has("orderNo")) return new JsonObject[]{rp, pe.getAsJsonObject()};
            }
        throw Store.bad("评价不存在");
    }

    static void register(ShopServer server, Store s) {
        ShopServer.Envelope env = JavaPartRoutes.CODE_DATAS;
        afterSalesRoutes(server, s, "api/", env);
        evaluateRoutes(server, s, "api/", env);
        exchangeRoutes(server, s, "api/", env);
    }
}
