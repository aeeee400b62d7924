// Stand-in for the live back end that can't be had here: the live part's withdraw, bill, recharge, freight
// and region routes ({c,m,d} envelope, paths under /v2), on the Store's user records; the member's pay password, and the old distribution centre's cancel, contact list and promotion goods (api/).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.C_M_D;
import static shopserver.JavaPartRoutes.params;

/** The live user is the form field "uid"; their balance ("liveCash") and bills ("liveBills") live on the user record. */
final class JavaRoutesLiveWallet {
    private JavaRoutesLiveWallet() {
    }

    private static JsonObject liveUser(Store s, Map<String, String> m) {
        JsonObject u = JavaRoutesLiveApply.liveUser(s, m);
        if (!u.has("liveBills")) u.add("liveBills", new JsonArray());
        return u;
    }

    private static BigDecimal amount(Map<String, String> m) {
        try {
            BigDecimal a = new BigDecimal(m.getOrDefault("amount", ""));
            if (a.signum() > 0) return a;
        } catch (NumberFormatException ignored) {
        }
        throw Store.bad("金额不正确");
    }

    static void register(ShopServer server, Store s) {
        String v = "v2/";
        server.route("GET", v + "common/region", C_M_D, r -> s.regionTree());
        server.route("POST", v + "user/withdraw/apply", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = liveUser(s, m);
                BigDecimal a = amount(m), cash = new BigDecimal(Store.str(u, "liveCash", "0"));
                if (a.compareTo(cash) > 0) throw Store.bad("可提现余额不足");
                u.addProperty("liveCash", cash.subtract(a).toPlainString());
                u.getAsJsonArray("liveBills").add(Store.obj("type", "2", "withdraw_type", m.getOrDefault("type", "2"),
                        "title", "提现", "amount", "-" + a.toPlainString(), "time", String.valueOf(System.currentTimeMillis() / 1000)));
                return Store.obj("cash", u.get("liveCash").getAsString());
            }
        });
        server.route("POST", v + "user/bill/list", C_M_D, r -> {
            Map<String, String> m = params(r);
            JsonArray items = new JsonArray();
            synchronized (s) {
                for (JsonElement b : liveUser(s, m).getAsJsonArray("liveBills")) {
                    JsonObject o = b.getAsJsonObject();
                    if (Store.str(o, "type").equals(m.getOrDefault("type", "2"))
                            && Store.str(o, "withdraw_type", "2").equals(m.getOrDefault("withdraw_type", "2"))) items.add(o.deepCopy());
                }
            }
            return Store.obj("items", items);
        });
        server.route("POST", v + "user/recharge/pay", C_M_D, r -> {
            Map<String, String> m = params(r);
            JsonObject u = liveUser(s, m);
            return Store.obj("sign", "recharge_" + Store.i(u, "id") + "_" + amount(m).toPlainString());
        });
        server.route("POST", v + "shop/store/freight", C_M_D, r -> Store.obj("freight", Store.str(liveUser(s, params(r)), "liveFreight", "0")));
        server.route("POST", v + "shop/store/freightSave", C_M_D, r -> {
            Map<String, String> m = params(r);
            String f = m.getOrDefault("freight", "");
            try {
                if (new BigDecimal(f).signum() < 0) throw Store.bad("运费不正确");
            } catch (NumberFormatException e) {
                throw Store.bad("运费不正确");
            }
            synchronized (s) {
                liveUser(s, m).addProperty("liveFreight", f);
            }
            return Store.obj("freight", f);
        });
        // The seller centre: the user's store ("liveStore", store_id a merchant id) with its orders to pay, ship and
        // receive (status 0, 1-2, 4); a user without a store gets an error.
        server.route("POST", v + "shop/storeorder/orderProfile", C_M_D, r -> {
            JsonObject u = liveUser(s, params(r));
            if (!u.has("liveStore")) throw Store.bad("尚未开通店铺");
            int merId = Store.i(u.getAsJsonObject("liveStore"), "store_id");
            int[] n = new int[3];
            synchronized (s) {
                for (JsonElement e : s.orders()) {
                    JsonObject o = e.getAsJsonObject();
                    int st = Store.i(o, "status");
                    if (Store.i(o, "merId") != merId) continue;
                    if (st == 0) n[0]++;
                    else if (st == 1 || st == 2) n[1]++;
                    else if (st == 4) n[2]++;
                }
            }
            return Store.obj("store", u.get("liveStore"), "order", Store.obj("non_payment", n[0], "drop_shipping", n[1], "wait_receiving", n[2]));
        });
        // The supplier's security deposit (seed config "liveDeposit") and its payment order.
        server.route("POST", v + "shop/certification/getDeposit", C_M_D, r -> Store.obj("deposit", Store.str(s.config(), "liveDeposit")));
        server.route("POST", v + "shop/payment/deposit", C_M_D, r -> {
            String order = "deposit_" + Store.i(liveUser(s, params(r)), "id") + "_" + Store.str(s.config(), "liveDeposit");
            return Store.obj("sign", order, "data", Store.obj("prepayid", order));
        });
        // The member's pay password (for partner withdrawals): twice the same, at least 6 characters.
        server.route("POST", "api/member/security/edit/payPwdTwo", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            JsonObject u = s.user(s.uidForToken(m.getOrDefault("token", "")));
            String pwd = m.getOrDefault("payPwd", "");
            if (!pwd.equals(m.get("payPwdRepeat"))) throw Store.bad("两次密码不一致");
            if (pwd.length() < 6) throw Store.bad("支付密码至少6位");
            synchronized (s) {
                u.addProperty("payPwd", pwd);
            }
            return Store.obj("success", 1);
        });
        // The old distribution centre: a member gives up being a distributor.
        server.route("POST", "api/member/distributor/cancel", CODE_DATAS, r -> {
            JsonObject u = s.user(s.uidForToken(params(r).getOrDefault("token", "")));
            synchronized (s) {
                u.addProperty("isDistributor", 0);
            }
            return Store.obj("success", 1);
        });
        // Which of the phone's contacts (JSON [{userName, mobile}]) are members already (state 1).
        server.route("POST", "api/member/distributor/contactList", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            s.uidForToken(m.getOrDefault("token", ""));
            JsonArray list = new JsonArray();
            JsonElement contacts;
            try {
                contacts = JsonParser.parseString(m.getOrDefault("contacts", "[]"));
            } catch (RuntimeException e) {
                throw Store.bad("联系人格式错误");
            }
            if (!contacts.isJsonArray()) throw Store.bad("联系人格式错误");
            for (JsonElement e : contacts.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                String mobile = Store.str(c, "mobile");
                list.add(Store.obj("userName", Store.str(c, "userName"), "mobile", mobile, "state", s.userByPhone(mobile) == null ? 0 : 1));
            }
            return Store.obj("list", list);
        });
        // Goods a partner can promote: the commission is what the member price leaves (price - vipPrice);
        // price and commission-rate (%) ranges, sorted by sales or price.
        server.route("POST", "api/member/distributor/goodsList", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            java.util.List<JsonObject> goods = new java.util.ArrayList<>();
            synchronized (s) {
                for (JsonElement e : s.products()) {
                    JsonObject p = e.getAsJsonObject();
                    BigDecimal price = new BigDecimal(Store.str(p, "price", "0")), vip = new BigDecimal(Store.str(p, "vipPrice", Store.str(p, "price", "0")));
                    BigDecimal commission = price.subtract(vip).max(BigDecimal.ZERO);
                    double rate = price.signum() == 0 ? 0 : commission.doubleValue() * 100 / price.doubleValue();
                    if (!inRange(price.doubleValue(), m, "priceFrom", "priceTo") || !inRange(rate, m, "rateFrom", "rateTo")) continue;
                    goods.add(Store.obj("goodsId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "price", price.toPlainString(),
                            "commission", commission.toPlainString(), "sales", Store.i(p, "sales")));
                }
            }
            String key = m.getOrDefault("sortKey", "");
            if (key.equals("sales") || key.equals("price")) {
                java.util.Comparator<JsonObject> c = java.util.Comparator.comparingDouble(o -> o.get(key).getAsDouble());
                goods.sort("asc".equals(m.get("sortOrder")) ? c : c.reversed());
            }
            JsonArray list = new JsonArray();
            goods.forEach(list::add);
            return Store.obj("list", list);
        });
    }

    private static boolean inRange(double v, Map<String, String> m, String from, String to) {
        try {
            return (m.getOrDefault(from, "").isEmpty() || v >= Double.parseDouble(m.get(from)))
                    && (m.getOrDefault(to, "").isEmpty() || v <= Double.parseDouble(m.get(to)));
        } catch (NumberFormatException e) {
            throw Store.bad("筛选条件不正确");
        }
    }
}
