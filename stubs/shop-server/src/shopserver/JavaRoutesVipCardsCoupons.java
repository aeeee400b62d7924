// Stand-in for the shop back end that can't be had here: the Java part's VIP member card and coupon routes, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/**
 * A member's card lives on the user as "vip" (probationState 1 trial running, 2 trial over, 3 never had one;
 * cardTypeId 0 none, 1 trial, 2 white, 3 black); card purchases as "vipBuys". The card catalogue is the seed
 * config "vipCards". Payment goes through the billing stand-ins, so a purchase stays unpaid.
 * Coupons: the seed config "voucherTemplates" are the ones on offer; a member's received coupons live on the user as
 * "vouchers" (voucherId, templateId, used). The coupon lists go by state: 0 usable, 1 used, 2 expired.
 */
final class JavaRoutesVipCardsCoupons {
    private static final long DAY = 86_400_000L;
    private static final int TRIAL_DAYS = 7;

    private JavaRoutesVipCardsCoupons() {
    }

    private static JsonObject user(Store s, Map<String, String> m) {
        return s.user(s.uidForToken(m.getOrDefault("token", "")));
    }

    static JsonObject vip(JsonObject u) {
        if (!u.has("vip")) u.add("vip", Store.obj("probationState", 3, "cardTypeId", 0, "cancelVipCard", 0,
                "backCard", 0, "yearBackCard", 0, "backCardCount", 0, "yearTotalBackCard", 0,
                "cardExpirationTime", "", "cardExpirationDay", 0, "cardExpirationHour", 0));
        JsonObject v = u.getAsJsonObject("vip");
        if (!v.has("cardExpirationDay")) v.addProperty("cardExpirationDay", 0);
        long end = Store.l(v, "endMs");
        if (end > 0) {
            long left = end - System.currentTimeMillis();
            if (left <= 0 && Store.i(v, "probationState") == 1) v.addProperty("probationState", 2);
            if (left <= 0) v.addProperty("cardTypeId", 0);
            v.addProperty("cardExpirationTime", Store.fmtTime(end));
            v.addProperty("cardExpirationDay", Math.max(0, left / DAY));
            v.addProperty("cardExpirationHour", Math.max(0, left % DAY / 3_600_000L));
        }
        return v;
    }

    private static JsonObject card(Store s, int cardId) {
        JsonObject c = Store.find(Store.arr(s.config(), "vipCards"), o -> Store.i(o, "cardId") == cardId);
        if (c == null) throw Store.bad("会员卡不存在");
        return c;
    }

    private static JsonObject buy(JsonObject u, String payId) {
        JsonObject b = Store.find(Store.arr(u, "vipBuys"), o -> String.valueOf(Store.i(o, "buyId")).equals(payId));
        if (b == null) throw Store.bad("支付信息不存在");
        return b;
    }

    static int voucherState(JsonObject v, JsonObject t) {
        if (Store.b(v, "used")) return 1;
        return Store.str(t, "endTime").compareTo(Store.fmtTime(System.currentTimeMillis())) < 0 ? 2 : 0;
    }

    static JsonObject template(Store s, int id) {
        return Store.find(Store.arr(s.config(), "voucherTemplates"), o -> Store.i(o, "templateId") == id);
    }

    /** Gives the member a coupon of the template; false if they already have one. */
    static boolean receive(JsonObject u, JsonObject t) {
        JsonArray mine = Store.arr(u, "vouchers");
        int tid = Store.i(t, "templateId");
        if (Store.find(mine, o -> Store.i(o, "templateId") == tid) != null) return false;
        if (voucherState(new JsonObject(), t) == 2) throw Store.bad("优惠券已过期");
        int seq = Store.i(u, "voucherSeq") + 1;
        u.addProperty("voucherSeq", seq);
        mine.add(Store.obj("voucherId", Store.i(u, "id") * 1000 + seq, "templateId", tid, "used", false));
        return true;
    }

    /** The member's red-packet rain chances of today: "rain" {day, used}. */
    private static JsonObject rainToday(JsonObject u) {
        String day = Store.fmtTime(System.currentTimeMillis()).substring(0, 10);
        JsonObject r = u.has("rain") ? u.getAsJsonObject("rain") : null;
        if (r == null || !day.equals(Store.str(r, "day"))) u.add("rain", r = Store.obj("day", day, "used", 0));
        return r;
    }

    static void register(ShopServer server, Store s) {
        registerCoupons(server, s);
        registerRain(server, s);
        String a = "api/member/";
        server.route("POST", a + "vipCard/memberInfo", CODE_DATAS, r -> {
            synchronized (s) {
                return Store.obj("vipMemberInfo", vip(user(s, params(r))).deepCopy());
            }
        });
        // The 7-day trial card, once; the VIP tab takes it through api/memberCard/receive/tryVipCard.
        for (String path : new String[]{a + "vipCard/tryout", "api/memberCard/receive/tryVipCard"}) server.route("POST", path, CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject v = vip(user(s, params(r)));
                if (Store.i(v, "probationState") != 3) throw Store.bad("您已领取过试用会员");
                v.addProperty("probationState", 1);
                v.addProperty("cardTypeId", 1);
                v.addProperty("cardName", "试用会员");
                v.addProperty("endMs", System.currentTimeMillis() + TRIAL_DAYS * DAY);
                return Store.obj("vipMemberInfo", vip(user(s, params(r))).deepCopy());
            }
        });
        server.route("POST", a + "vipCard/vipCardList", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            user(s, m);
            String type = m.getOrDefault("cardTypeId", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.arr(s.config(), "vipCards"))
                if (type.isEmpty() || type.equals(String.valueOf(Store.i(e.getAsJsonObject(), "cardTypeId")))) list.add(e.deepCopy());
            return Store.obj("vipCard", list);
        });
        server.route("POST", a + "vipCard/cancelVipCard", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject v = vip(user(s, params(r)));
                if (Store.i(v, "cardTypeId") < 2) throw Store.bad("您还不是会员卡用户");
                v.addProperty("cancelVipCard", 1);
                return new JsonObject();
            }
        });
        server.route("POST", a + "saveVipCardBuy", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = user(s, m), c;
                try {
                    c = card(s, Integer.parseInt(m.getOrDefault("cardId", "")));
                } catch (NumberFormatException e) {
                    throw Store.bad("请选择会员卡");
                }
                if (!u.has("vipBuys")) u.add("vipBuys", new JsonArray());
                JsonArray buys = Store.arr(u, "vipBuys");
                int buyId = Store.i(u, "id") * 1000 + buys.size() + 1;
                String price = Store.money(Store.str(c, "cardDiscountPrice")).signum() > 0 ? Store.str(c, "cardDiscountPrice") : Store.str(c, "cardPrice");
                buys.add(Store.obj("buyId", buyId, "cardId", Store.i(c, "cardId"), "amount", price, "isPayed", 0));
                return Store.obj("buyId", String.valueOf(buyId));
            }
        });
        server.route("POST", a + "buy/pay/app/vipCardBuyWxpay", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject b = buy(user(s, m), m.getOrDefault("payId", ""));
                long now = System.currentTimeMillis();
                // The payment parameters are fixed or made up here: a real WeChat Pay app order
                // gets its prepayid from WeChat's order API and signs the parameters with the
                // merchant key, while this sign is only a hex number built from the buy id and the
                // current time.
                return Store.obj("isPayed", Store.i(b, "isPayed"), "payParam", Store.obj("appid", "wx-standin", "partnerid", "standin",
                        "prepayid", "vip" + Store.i(b, "buyId"), "noncestr", Long.toHexString(now), "timestamp", String.valueOf(now / 1000),
                        "package", "Sign=WXPay", "sign", Long.toHexString(Store.i(b, "buyId") * 31L + now)));
            }
        });
        server.route("POST", a + "buy/pay/app/vipCardBuyAlipay", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject b = buy(user(s, m), m.getOrDefault("payId", ""));
                // A real Alipay app order string carries the app id, method, biz_content and an
                // RSA signature; this string holds only the trade number and the amount, so an
                // Alipay SDK could not start a payment from it.
                return Store.obj("isPayed", Store.i(b, "isPayed"), "payId", String.valueOf(Store.i(b, "buyId")),
                        "payParamString", "out_trade_no=vip" + Store.i(b, "buyId") + "&total_amount=" + Store.str(b, "amount"));
            }
        });
    }

    private static void registerCoupons(ShopServer server, Store s) {
        String a = "api/member/voucher/";
        server.route("POST", a + "receive", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = user(s, m);
                int added = 0;
                for (String id : m.getOrDefault("voucherId", "").split(",")) {
                    JsonObject t;
                    try {
                        t = template(s, Integer.parseInt(id.trim()));
                    } catch (NumberFormatException e) {
                        t = null;
                    }
                    if (t == null) throw Store.bad("优惠券不存在");
                    if (receive(u, t)) added++;
                }
                if (added == 0) throw Store.bad("您已领取过该优惠券");
                return new JsonObject();
            }
        });
        server.route("POST", a + "receive/pwdCode", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            String code = m.getOrDefault("pwdCode", "").trim();
            synchronized (s) {
                JsonObject u = user(s, m);
                JsonObject t = Store.find(Store.arr(s.config(), "voucherTemplates"), o -> !code.isEmpty() && code.equals(Store.str(o, "pwdCode")));
                if (t == null) throw Store.bad("兑换码无效");
                if (!receive(u, t)) throw Store.bad("该兑换码已使用");
                return new JsonObject();
            }
        });
        server.route("POST", a + "list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int state, page;
            try {
                state = Integer.parseInt(m.getOrDefault("state", "0"));
                page = Integer.parseInt(m.getOrDefault("page", "1"));
            } catch (NumberFormatException e) {
                throw Store.bad("参数错误");
            }
            synchronized (s) {
                java.util.List<JsonObject> all = new java.util.ArrayList<>();
                for (JsonElement e : Store.arr(user(s, m), "vouchers")) {
                    JsonObject v = e.getAsJsonObject(), t = template(s, Store.i(v, "templateId"));
                    if (t == null || voucherState(v, t) != state) continue;
                    JsonObject o = t.deepCopy();
                    o.addProperty("voucherId", Store.i(v, "voucherId"));
                    all.add(o);
                }
                JsonObject p = Store.page(all, page, 10);
                return Store.obj("voucherList", p.get("list"), "pageEntity",
                        Store.obj("hasMore", page < Store.i(p, "totalPage"), "totalPage", Store.i(p, "totalPage")));
            }
        });
        server.route("POST", a + "delete", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonArray mine = Store.arr(user(s, m), "vouchers");
                java.util.List<String> ids = java.util.Arrays.asList(m.getOrDefault("voucherId", "").split(","));
                int before = mine.size();
                for (int n = mine.size() - 1; n >= 0; n--)
                    if (ids.contains(String.valueOf(Store.i(mine.get(n).getAsJsonObject(), "voucherId")))) mine.remove(n);
                if (mine.size() == before) throw Store.bad("请选择要删除的优惠券");
                return new JsonObject();
            }
        });
    }

    private static void registerRain(ShopServer server, Store s) {
        String a = "api/redPacketRain/";
        server.route("GET", a + "windows/tips", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = user(s, params(r)), c = s.config().getAsJsonObject("redPacketRain");
                String now = Store.fmtTime(System.currentTimeMillis());
                int isStart = now.compareTo(Store.str(c, "startTime")) < 0 ? 0 : now.compareTo(Store.str(c, "endTime")) > 0 ? 2 : 1;
                int times = Math.max(0, Store.i(c, "dailyTimes") - Store.i(rainToday(u), "used"));
                return Store.obj("rainId", Store.i(c, "rainId"), "isStart", isStart, "times", times, "startTime", Store.str(c, "startTime"),
                        "activityRule", Store.str(c, "activityRule"), "shareTimes", 0, "isOpenTimes", 0, "jumpSpecialId", 0);
            }
        });
        // One round of the rain: uses a chance; any packet caught wins the configured coupon (once per member).
        server.route("POST", a + "lottery/start", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = user(s, m), c = s.config().getAsJsonObject("redPacketRain"), day = rainToday(u);
                if (!String.valueOf(Store.i(c, "rainId")).equals(m.getOrDefault("rainId", ""))) throw Store.bad("活动不存在");
                if (Store.i(day, "used") >= Store.i(c, "dailyTimes")) throw Store.bad("亲～每天最多玩3次哦～");
                day.addProperty("used", Store.i(day, "used") + 1);
                JsonArray prizes = new JsonArray();
                int caught;
                try {
                    caught = Integer.parseInt(m.getOrDefault("redPacketNum", "0"));
                } catch (NumberFormatException e) {
                    caught = 0;
                }
                JsonObject t = template(s, Store.i(c, "prizeTemplateId"));
                if (caught > 0 && t != null && receive(u, t)) {
                    // Marked as the rain's prize, for the member's prize list.
                    Store.arr(u, "vouchers").get(Store.arr(u, "vouchers").size() - 1).getAsJsonObject().addProperty("rainId", Store.i(c, "rainId"));
                    prizes.add(Store.obj("prizeType", 1, "receiveState", 1, "amount", Store.str(t, "price"), "desc", Store.str(t, "voucherTitle"),
                            "expireTime", Store.str(t, "endTime")));
                }
                return Store.obj("prizes", prizes);
            }
        });
    }
}
