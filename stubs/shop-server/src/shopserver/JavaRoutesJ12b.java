// Stand-in for the shop back end that can't be had here: the Java part's member asset routes (cash coupons and
// card redemption, equity log), on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Cash coupons are "cashCoupons" on the user (amount, description, addTime ms); a shop card (config "shopCards":
 * pwd, amount, cardTypeId, monthNumber) is redeemed once into a cash coupon of its amount. The equity log is
 * "equityLogs" on the user, its total "equityAmount".
 */
final class JavaRoutesJ12b {
    private JavaRoutesJ12b() {
    }

    static BigDecimal cashTotal(JsonObject u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : Store.arr(u, "cashCoupons")) sum = sum.add(Store.money(Store.str(e.getAsJsonObject(), "amount")));
        return sum;
    }

    static void register(ShopServer server, Store s) {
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
        server.route("POST", a + "equity/logs", env, r -> {
            synchronized (s) {
                JsonObject u = s.user(s.uidForToken(JavaPartRoutes.params(r).getOrDefault("token", "")));
                return Store.obj("equityAmount", Store.str(u, "equityAmount", "0"), "equityLogList", Store.arr(u, "equityLogs").deepCopy(),
                        "pageEntity", Store.obj("hasMore", false, "totalPage", 1));
            }
        });
    }
}
