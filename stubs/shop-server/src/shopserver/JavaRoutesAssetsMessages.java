// Stand-in for the shop back end that can't be had here: the Java part's member asset routes (cash coupons and
// card redemption, equity log, deposit top-up), the invite-friends upgrade and the message centre's lists, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Cash coupons are "cashCoupons" on the user (amount, description, addTime ms); a shop card (config "shopCards":
 * pwd, amount, cardTypeId, monthNumber) is redeemed once into a cash coupon of its amount. The equity log is
 * "equityLogs" on the user, its total "equityAmount". A top-up is one of the user's "recharges" (amount, paid) until a
 * payment pays it (this stand-in pays nothing itself). Invited friends are the users whose "inviterId" is the member; the
 * invite tasks (config "inviteTasks": inviteNum, equityAmount) are done once that many are invited. Messages are made
 * from what the Store holds: shipped orders (logistics, 1001), paid orders and refunds done (orders, 1002), the VIP card
 * (1006), bound friends (bonus, 1005), cash coupons and equity funds (assets, any other class); a list once fetched
 * counts as read ("messagesSeen" on the user: how many of each class were seen).
 */
final class JavaRoutesAssetsMessages {
    private JavaRoutesAssetsMessages() {
    }

    static BigDecimal cashTotal(JsonObject u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : Store.arr(u, "cashCoupons")) sum = sum.add(Store.money(Store.str(e.getAsJsonObject(), "amount")));
        return sum;
    }

    private static List<JsonObject> invited(Store s, int uid) {
        return Store.filter(s.users(), o -> Store.i(o, "inviterId") == uid);
    }

    /** Goods rows of the invite page: new-launch goods or the others, at most four. */
    private static String goods(Store s, boolean newLaunch) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.products()) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("newLaunch") != newLaunch || list.size() == 4) continue;
            list.add(Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "imageUrl", Store.str(p, "image"),
                    "goodsPrice", Store.str(p, "price"), "vipPrice", Store.str(p, "vipPrice", Store.str(p, "price")), "equityAmount", Store.str(p, "equityAmount", "0")));
        }
        return list.toString();
    }

    private static JsonObject message(String typeName, Object sn, JsonObject result) {
        return Store.obj("typeName", typeName, "sn", String.valueOf(sn), "tplCode", "", "messageResult", result);
    }

    private static JsonArray messages(Store s, int uid, String tplClass) {
        JsonObject u = s.user(uid);
        JsonArray list = new JsonArray();
        for (JsonObject o : Store.filter(s.orders(), o -> Store.i(o, "uid") == uid && Store.b(o, "paid"))) {
            JsonArray items = Store.arr(o, "items");
            JsonObject it = items.size() == 0 ? new JsonObject() : items.get(0).getAsJsonObject();
            JsonObject res = Store.obj("id", Store.i(o, "id"), "goodsName", Store.str(it, "productName"), "img", Store.str(it, "image"),
                    "buyCount", Store.i(o, "totalNum"), "amount", Store.str(o, "payPrice"), "time", Store.fmtTime(Store.l(o, "createMs")));
            int st = Store.i(o, "status");
            boolean signed = o.has("receiveMs");
            if (tplClass.equals("1001") && st >= 4 && st != 9) {
                res.addProperty("messageContent", "您的订单" + Store.str(o, "orderNo") + (signed ? "已签收" : "已发货"));
                list.add(message(signed ? "订单已签收" : "订单已发货", Store.str(o, "orderNo"), res));
            } else if (tplClass.equals("1002")) {
                res.addProperty("messageContent", "您的订单" + Store.str(o, "orderNo") + "已支付");
                list.add(message("订单支付成功", Store.str(o, "orderNo"), res));
            }
        }
        JsonArray refunds = s.refunds(); // known to the Java part by position + 1
        for (int n = 0; n < refunds.size() && tplClass.equals("1002"); n++) {
            JsonObject f = refunds.get(n).getAsJsonObject();
            if (Store.i(f, "uid") == uid && Store.i(f, "refundStatus") == 3) list.add(message("退款成功", n + 1, Store.obj("messageContent",
                    "退款" + Store.str(f, "refundPrice") + "元已退回", "time", Store.fmtTime(Store.l(f, "createMs")))));
        }
        JsonObject vip = u.getAsJsonObject("vip");
        if (tplClass.equals("1006") && vip != null && Store.i(vip, "cardTypeId") > 0)
            list.add(message("开通会员成功", Store.i(vip, "cardTypeId"), Store.obj("messageContent", "会员有效期至" + Store.fmtTime(Store.l(vip, "endMs")).substring(0, 10), "time", "")));
        if (tplClass.equals("1005")) for (JsonObject f : invited(s, uid))
            list.add(message("好友关系绑定通知", Store.i(f, "id"), Store.obj("goodsName", "新好友账号：" + Store.str(f, "phone"), "phone", Store.str(f, "phone"),
                    "messageContent", Store.str(f, "nickname") + "已成为您的好友", "time", "")));
        if (!tplClass.matches("100[1256]")) {
            for (JsonElement e : Store.arr(u, "cashCoupons")) list.add(message("现金券到账通知", "", Store.obj("messageContent",
                    Store.str(e.getAsJsonObject(), "description") + Store.str(e.getAsJsonObject(), "amount") + "元", "time", Store.fmtTime(Store.l(e.getAsJsonObject(), "addTime")))));
            for (JsonElement e : Store.arr(u, "equityLogs")) list.add(message("权益金到账通知", "", Store.obj("messageContent",
                    Store.str(e.getAsJsonObject(), "description") + Store.str(e.getAsJsonObject(), "availableAmount") + "元", "time", Store.str(e.getAsJsonObject(), "addTime"))));
        }
        return list;
    }

    private static JsonObject seen(Store s, int uid) {
        JsonObject u = s.user(uid);
        if (!u.has("messagesSeen")) u.add("messagesSeen", new JsonObject());
        return u.getAsJsonObject("messagesSeen");
    }

    /** Messages of all classes not yet seen in their list. */
    static int unread(Store s, int uid) {
        int n = 0;
        for (String c : new String[]{"1001", "1002", "1005", "1006", "0"})
            n += Math.max(0, messages(s, uid, c).size() - Store.i(seen(s, uid), c));
        return n;
    }

    static void register(ShopServer server, Store s) {
        server.route("POST", "api/member/message/list", JavaPartRoutes.CODE_DATAS, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                String c = m.getOrDefault("tplClass", "");
                JsonArray list = messages(s, uid, c);
                seen(s, uid).addProperty(c.matches("100[1256]") ? c : "0", list.size());
                return Store.obj("memberMessageList", list, "pageEntity", Store.obj("hasMore", false, "totalPage", 1));
            }
        });
        server.route("GET", "partner/partner/invite/friends/upgrade", JavaPartRoutes.CODE_DATAS, r -> {
            synchronized (s) {
                int uid = s.uidForToken(JavaPartRoutes.params(r).getOrDefault("token", "")), have = invited(s, uid).size(), amount = 0;
                JsonObject out = new JsonObject();
                JsonArray tasks = Store.arr(s.config(), "inviteTasks");
                for (int i = 0; i < tasks.size(); i++) {
                    JsonObject t = tasks.get(i).getAsJsonObject();
                    boolean done = have >= Store.i(t, "inviteNum");
                    if (done) amount = Math.max(amount, Store.i(t, "equityAmount"));
                    out.add("task" + (i + 1), Store.obj("inviteNum", Store.i(t, "inviteNum"), "equityAmount", Store.i(t, "equityAmount"), "state", done ? 1 : 0));
                }
                JsonArray message = new JsonArray();
                for (JsonElement e : s.users()) {
                    int n = invited(s, Store.i(e.getAsJsonObject(), "id")).size();
                    if (n > 0) message.add(Store.str(e.getAsJsonObject(), "nickname") + "已邀请" + n + "位好友");
                }
                out.add("progress", Store.obj("totalFriend", have, "totalAmount", amount));
                out.add("message", message);
                out.addProperty("recommondGoods", goods(s, false));
                out.addProperty("newPersonGoods", goods(s, true));
                return out;
            }
        });
        server.route("GET", "partner/partner/invite/friends/progress", JavaPartRoutes.CODE_DATAS, r -> {
            synchronized (s) {
                JsonArray list = new JsonArray();
                for (JsonObject f : invited(s, s.uidForToken(JavaPartRoutes.params(r).getOrDefault("token", ""))))
                    list.add(Store.obj("memberName", Store.str(f, "nickname"), "mobile", Store.str(f, "phone"), "avatar", Store.str(f, "avatar"), "isValid", 1));
                return Store.obj("inviteNum", list.size(), "list", list);
            }
        });

        String a = "api/member/";
        ShopServer.Envelope env = JavaPartRoutes.CODE_DATAS;
        server.route("POST", a + "coupon/info", env, r -> {
            synchronized (s) {
                JsonObject u = s.user(s.uidForToken(JavaPartRoutes.params(r).getOrDefault("token", "")));
                JsonArray list = new JsonArray();
                for (JsonElement e : Store.arr(u, "cashCoupons")) {
                    JsonObject c = e.getAsJsonObject();
                    list.add(Store.obj("addTime", Store.l(c, "addTime"), "availableAmount", Store.str(c, "amount"),
                            "description", Store.str(c, "description"), "state", 1));
                }
                String total = Store.fmt(cashTotal(u));
                return Store.obj("availableAmount", total, "totalAmount", total, "list", list);
            }
        });
        server.route("POST", a + "shopCard/receive", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                JsonObject card = Store.find(Store.arr(s.config(), "shopCards"), c -> Store.str(c, "pwd").equals(m.getOrDefault("cardPwd", "")));
                if (card == null) throw Store.bad("卡密不存在");
                if (card.has("usedBy")) throw Store.bad("该卡密已被使用");
                card.addProperty("usedBy", uid);
                Store.arr(s.user(uid), "cashCoupons").add(Store.obj("amount", Store.str(card, "amount"),
                        "description", "卡密兑换", "addTime", System.currentTimeMillis()));
                return Store.obj("amount", Store.str(card, "amount"), "cardTypeId", Store.i(card, "cardTypeId"),
                        "monthNumber", Store.i(card, "monthNumber"));
            }
        });
        server.route("POST", a + "predeposit/recharge/save", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            BigDecimal amount;
            try {
                amount = new BigDecimal(m.getOrDefault("amount", ""));
            } catch (NumberFormatException e) {
                throw Store.bad("请输入充值金额");
            }
            if (amount.signum() <= 0) throw Store.bad("请输入充值金额");
            synchronized (s) {
                JsonArray recharges = Store.arr(s.user(s.uidForToken(m.getOrDefault("token", ""))), "recharges");
                recharges.add(Store.obj("amount", Store.fmt(amount), "paid", false));
                return Store.obj("rechargeId", recharges.size());
            }
        });
        for (String way : new String[]{"predepositPayAlipay", "predepositWxpay"}) server.route("POST", a + "buy/pay/app/" + way, env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonArray recharges = Store.arr(s.user(s.uidForToken(m.getOrDefault("token", ""))), "recharges");
                int id = Store.money(m.getOrDefault("payId", "0")).intValue();
                if (id < 1 || id > recharges.size()) throw Store.bad("充值单不存在");
                JsonObject c = recharges.get(id - 1).getAsJsonObject();
                JsonObject res = Store.obj("payId", id, "isPayed", Store.b(c, "paid") ? 1 : 0);
                String sn = "RC" + id, biz = "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + Store.str(c, "amount") + "\",\"subject\":\"recharge\"}";
                // In this stub the Alipay order string has fixed app values, an unencoded
                // biz_content and no sign or sign_type, and the WeChat branch puts the order
                // number in the sign field. Real Alipay and WeChat Pay app payments take
                // parameters that the server has signed with the merchant's key, and both services
                // check that signature before a payment can go ahead.
                if (way.endsWith("Alipay")) res.addProperty("payParamString", "app_id=stub-alipay-app&biz_content=" + biz + "&method=alipay.trade.app.pay");
                else res.add("payParam", Store.obj("appid", "stub-wechat-app", "partnerid", "stub-partner", "prepayid", "wx" + sn, "noncestr", sn,
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", sn));
                return res;
            }
        });
        server.route("POST", a + "equity/logs", env, r -> {
            synchronized (s) {
                JsonObject u = s.user(s.uidForToken(JavaPartRoutes.params(r).getOrDefault("token", "")));
                return Store.obj("equityAmount", Store.str(u, "equityAmount", "0"), "equityLogList", Store.arr(u, "equityLogs").deepCopy(),
                        "pageEntity", Store.obj("hasMore", false, "totalPage", 1));
            }
        });
    }
}
