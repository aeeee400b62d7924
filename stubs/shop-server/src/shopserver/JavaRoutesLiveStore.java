// Stand-in for the live back end that can't be had here: the live goods search, the seller's certification, store
// editing, goods groups and specs, and store orders ({c,m,d} envelope, paths under /v2), on the Store's products, orders and user records.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static shopserver.JavaPartRoutes.C_M_D;
import static shopserver.JavaPartRoutes.params;
import static shopserver.JavaRoutesLiveApply.liveUser;

/**
 * The live user is the form field "uid"; their supplier certification is "liveCertification" {status,
 * security_deposit_status...} on the user record, their store "liveStore" {store_id (a merchant id), name...}.
 */
final class JavaRoutesLiveStore {
    private JavaRoutesLiveStore() {
    }

    /** The seller's tab (0 all, 1 unpaid, 2 to ship, 3 to receive, 4 received) an order's status falls in. */
    private static int tab(int status) {
        return status == 0 ? 1 : status == 1 || status == 2 ? 2 : status == 4 ? 3 : status == 5 || status == 6 ? 4 : -1;
    }

    static void register(ShopServer server, Store s) {
        String v = "v2/";
        // Goods whose name holds the "keyword", of the store "store_id" when one is given.
        server.route("POST", v + "shop/home/search", C_M_D, r -> {
            Map<String, String> m = new HashMap<>(params(r));
            m.put("sKey", m.getOrDefault("keyword", ""));
            String store = m.getOrDefault("store_id", "");
            synchronized (s) {
                return JavaRoutesLiveGoods.goodsPage(s.products(), m, p -> store.isEmpty() || String.valueOf(Store.i(p, "merId")).equals(store));
            }
        });
        server.route("POST", v + "shop/certification/detail", C_M_D, r -> {
            synchronized (s) {
                return Store.obj("data", liveUser(s, params(r)).get("liveCertification"));
            }
        });
        // Names the user's store (a merchant's id "store_id").
        server.route("POST", v + "shop/store/edit", C_M_D, r -> {
            Map<String, String> m = params(r);
            String name = m.getOrDefault("name", "").trim();
            if (name.isEmpty()) throw Store.bad("请输入店铺名称");
            synchronized (s) {
                JsonObject u = liveUser(s, m);
                if (Store.find(s.merchants(), o -> String.valueOf(Store.i(o, "id")).equals(m.get("store_id"))) == null) throw Store.bad("店铺不存在");
                JsonObject store = u.has("liveStore") ? u.getAsJsonObject("liveStore") : new JsonObject();
                store.addProperty("store_id", m.get("store_id"));
                store.addProperty("name", name);
                u.add("liveStore", store);
                return store.deepCopy();
            }
        });
        // The groups of the store's goods (their categories, config "categories") with how many goods each holds.
        server.route("POST", v + "shop/store/group", C_M_D, r -> {
            String store = params(r).getOrDefault("store_id", "");
            JsonArray items = new JsonArray();
            synchronized (s) {
                for (JsonElement ce : Store.arr(s.config(), "categories")) {
                    JsonObject c = ce.getAsJsonObject();
                    int n = 0;
                    for (JsonElement e : s.products())
                        if (String.valueOf(Store.i(e.getAsJsonObject(), "merId")).equals(store) && Store.i(e.getAsJsonObject(), "cid") == Store.i(c, "id")) n++;
                    if (n > 0) items.add(Store.obj("id", String.valueOf(Store.i(c, "id")), "name", Store.str(c, "name"), "goods_total", String.valueOf(n)));
                }
            }
            return Store.obj("items", items);
        });
        // The specs the store's goods use ("attrs"), each with all the values they offer.
        server.route("POST", v + "shop/goods/type", C_M_D, r -> {
            String store = params(r).getOrDefault("store_id", "");
            Map<String, java.util.Set<String>> specs = new java.util.LinkedHashMap<>();
            synchronized (s) {
                for (JsonElement e : s.products()) {
                    if (!String.valueOf(Store.i(e.getAsJsonObject(), "merId")).equals(store)) continue;
                    for (JsonElement a : Store.arr(e.getAsJsonObject(), "attrs"))
                        for (JsonElement o : Store.arr(a.getAsJsonObject(), "options"))
                            specs.computeIfAbsent(Store.str(a.getAsJsonObject(), "name"), k -> new java.util.LinkedHashSet<>()).add(o.getAsString());
                }
            }
            JsonArray items = new JsonArray();
            specs.forEach((name, values) -> items.add(Store.obj("name", name, "values", String.join("、", values))));
            return Store.obj("items", items);
        });
        // The orders of the user's store on the tab "state"; with "refund" 1, those with a refund.
        server.route("POST", v + "shop/storeorder/orderList", C_M_D, r -> {
            Map<String, String> m = params(r);
            JsonArray items = new JsonArray();
            synchronized (s) {
                JsonObject u = liveUser(s, m);
                if (!u.has("liveStore")) throw Store.bad("尚未开通店铺");
                int merId = Store.i(u.getAsJsonObject("liveStore"), "store_id"), want = JavaRoutesLiveGoods.num(m.getOrDefault("state", "0"), 0);
                boolean refund = "1".equals(m.get("refund"));
                for (JsonElement e : s.orders()) {
                    JsonObject o = e.getAsJsonObject();
                    int st = tab(Store.i(o, "status"));
                    if (Store.i(o, "merId") != merId || (refund ? Store.i(o, "refundStatus") == 0 : want != 0 && want != st)) continue;
                    items.add(Store.obj("order_id", String.valueOf(Store.i(o, "id")), "order_sn", Store.str(o, "orderNo"),
                            "state", String.valueOf(st), "amount", Store.str(o, "payPrice"), "buyer", Store.str(s.user(Store.i(o, "uid")), "nickname")));
                }
            }
            return Store.obj("items", items);
        });
    }
}
