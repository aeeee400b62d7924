// Stand-in for the live back end that can't be had here: the shop library's goods pickers (the goods a live room
// shows), cart and store page ({c,m,d} envelope, paths under /v2), on the Store's products, merchants and user records.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static shopserver.JavaPartRoutes.C_M_D;
import static shopserver.JavaPartRoutes.params;

/**
 * The live user is the form field "uid". Their live room's goods are "liveRoomGoods" [goods id...] on the user record,
 * their own store is the merchant their "liveStore" names (store_id); the cart is the Java part's "javaCart" {sku or goods id: count}.
 */
final class JavaRoutesLiveGoods {
    private JavaRoutesLiveGoods() {
    }

    private static JsonObject liveUser(Store s, Map<String, String> m) {
        JsonObject u = JavaRoutesLiveApply.liveUser(s, m);
        if (!u.has("liveRoomGoods")) u.add("liveRoomGoods", new JsonArray());
        return u;
    }

    private static int storeId(JsonObject u) {
        return u.has("liveStore") ? Store.i(u.getAsJsonObject("liveStore"), "store_id") : -1;
    }

    static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int num(Map<String, String> m, String k, int def) {
        return num(m.getOrDefault(k, ""), def);
    }

    /** One page ("page" from 1, "pageSize"/"pagesize") of the products that pass, by the search key "sKey" too. */
    static JsonObject goodsPage(Iterable<JsonElement> products, Map<String, String> m, Predicate<JsonObject> keep) {
        String key = m.getOrDefault("sKey", "").trim().toLowerCase();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            if (keep.test(p) && Store.str(p, "name").toLowerCase().contains(key)) all.add(p);
        }
        int size = Math.max(1, num(m, "pageSize", num(m, "pagesize", 10))), from = (Math.max(1, num(m, "page", 1)) - 1) * size;
        JsonArray items = new JsonArray();
        for (JsonObject p : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            String id = String.valueOf(Store.i(p, "id"));
            items.add(Store.obj("id", id, "goods_id", id, "goods_name", Store.str(p, "name"), "goods_img", Store.str(p, "image"),
                    "goods_price", Store.str(p, "price"), "market_price", Store.str(p, "otPrice"), "goods_state", "1", "recommend_time", "0"));
        }
        return Store.obj("total", String.valueOf(all.size()), "items", items);
    }

    /** The anchor and the past live with this id. */
    private static JsonObject[] playback(Store s, String liveId) {
        for (JsonElement ue : s.users())
            for (JsonElement e : Store.arr(ue.getAsJsonObject(), "livePlaybacks"))
                if (Store.str(e.getAsJsonObject(), "id").equals(liveId)) return new JsonObject[]{ue.getAsJsonObject(), e.getAsJsonObject()};
        throw Store.bad("直播不存在");
    }

    private static boolean inRoom(JsonObject u, JsonObject p) {
        for (JsonElement e : u.getAsJsonArray("liveRoomGoods")) if (e.getAsInt() == Store.i(p, "id")) return true;
        return false;
    }

    private static List<String> ids(Map<String, String> m, String k) {
        List<String> out = new ArrayList<>(Arrays.asList(m.getOrDefault(k, "").split(",")));
        out.removeIf(String::isBlank);
        return out;
    }

    static void register(ShopServer server, Store s) {
        String v = "v2/";
        // Goods a live room can take (type 2: the anchor's own store's; otherwise all), less those it already shows.
        server.route("POST", v + "live/goods/getLiveGoods", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = liveUser(s, m);
                boolean own = "2".equals(m.get("type"));
                return goodsPage(s.products(), m, p -> !inRoom(u, p) && (!own || Store.i(p, "merId") == storeId(u)));
            }
        });
        server.route("POST", v + "shop/store/goodsList", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = liveUser(s, m);
                return goodsPage(s.products(), m, p -> Store.i(p, "merId") == storeId(u));
            }
        });
        server.route("POST", v + "live/goods/getRoomGoods", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = liveUser(s, m);
                return goodsPage(s.products(), m, p -> inRoom(u, p));
            }
        });
        server.route("POST", v + "live/goods/addGoods", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = liveUser(s, m);
                List<String> ids = ids(m, "goods_id");
                if (ids.isEmpty()) throw Store.bad("请选择商品");
                for (String id : ids) {
                    JsonObject p = s.product(num(id, 0));
                    if (p == null) throw Store.bad("商品不存在");
                    if (!inRoom(u, p)) u.getAsJsonArray("liveRoomGoods").add(Store.i(p, "id"));
                }
                return u.getAsJsonArray("liveRoomGoods").deepCopy();
            }
        });
        server.route("POST", v + "live/goods/deleteGoods", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonArray room = liveUser(s, m).getAsJsonArray("liveRoomGoods");
                for (String id : ids(m, "id")) room.remove(new JsonPrimitive(num(id, 0)));
                return room.deepCopy();
            }
        });
        server.route("POST", v + "shop/cart/index", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = liveUser(s, m);
                JsonArray items = new JsonArray();
                if (u.has("javaCart")) for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("javaCart").entrySet()) {
                    int id = num(e.getKey(), 0);
                    for (JsonElement pe : s.products()) {
                        JsonObject p = pe.getAsJsonObject(), sku = Store.i(p, "id") == id ? p : Store.find(Store.arr(p, "skus"), k -> Store.i(k, "id") == id);
                        if (sku != null) items.add(Store.obj("cart_id", e.getKey(), "goods_name", Store.str(p, "name"),
                                "goods_price", Store.str(sku, "price", Store.str(p, "price")), "goods_num", e.getValue().getAsString()));
                    }
                }
                return Store.obj("items", items);
            }
        });
        server.route("POST", v + "shop/cart/delete", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = liveUser(s, m);
                if (!u.has("javaCart") || u.getAsJsonObject("javaCart").remove(m.getOrDefault("cart_id", "")) == null) throw Store.bad("购物车中没有该商品");
                return u.getAsJsonObject("javaCart").deepCopy();
            }
        });
        server.route("POST", v + "shop/store/storeDetails", C_M_D, r -> {
            JsonObject mer = Store.find(s.merchants(), o -> String.valueOf(Store.i(o, "id")).equals(params(r).get("store_id")));
            if (mer == null) throw Store.bad("店铺不存在");
            return Store.obj("store", Store.obj("icon", Store.str(mer, "avatar"), "name", Store.str(mer, "name"), "realName", Store.str(mer, "realName")));
        });
        // The anchor's past lives ("livePlaybacks" on the user record: id, title, start time, counts, the goods shown).
        server.route("POST", v + "live/playback/anchor", C_M_D, r -> {
            synchronized (s) {
                JsonArray items = new JsonArray();
                for (JsonElement e : Store.arr(liveUser(s, params(r)), "livePlaybacks")) {
                    JsonObject b = e.getAsJsonObject();
                    items.add(Store.obj("anchor_live_log_id", Store.str(b, "id"), "title", Store.str(b, "title"),
                            "start_time", Store.str(b, "start_time"), "image_url", Store.str(b, "image_url")));
                }
                return Store.obj("videos", Store.obj("items", items));
            }
        });
        server.route("POST", v + "live/playback/delete", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonArray lives = Store.arr(liveUser(s, m), "livePlaybacks");
                if (!lives.remove(Store.find(lives, b -> Store.str(b, "id").equals(m.get("anchor_live_log_id"))))) throw Store.bad("直播不存在");
                return lives.deepCopy();
            }
        });
        server.route("GET", v + "live/playback/details", C_M_D, r -> {
            synchronized (s) {
                JsonObject[] ub = playback(s, params(r).get("live_id"));
                JsonObject u = ub[0], b = ub[1];
                return Store.obj("live", Store.obj("user_id", String.valueOf(Store.i(u, "id")), "playback_url", Store.str(b, "playback_url"),
                        "like_total", Store.str(b, "like_total"), "onlines", Store.str(b, "onlines"), "live_local", Store.str(b, "live_local"),
                        "start_time", Store.str(b, "start_time"), "end_time", Store.str(b, "end_time"), "image_url", Store.str(b, "image_url")),
                        "user", Store.obj("user_nickname", Store.str(u, "nickname"), "user_avatar", Store.str(u, "avatar"),
                                "is_follow", JavaRoutesLiveAnchor.follows(s, params(r).get("uid"), Store.i(u, "id")) ? "Y" : "N"));
            }
        });
        server.route("POST", v + "live/playback/goodsList", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonArray shown = Store.arr(playback(s, m.get("live_id"))[1], "goods");
                return goodsPage(s.products(), m, p -> shown.contains(new JsonPrimitive(Store.i(p, "id"))));
            }
        });
        // The store's goods on sale, best sellers first.
        server.route("POST", v + "shop/store/hot", C_M_D, r -> {
            Map<String, String> m = params(r);
            List<JsonElement> sorted = new ArrayList<>();
            synchronized (s) {
                s.products().forEach(sorted::add);
                sorted.sort((a, b) -> Store.i(b.getAsJsonObject(), "sales") - Store.i(a.getAsJsonObject(), "sales"));
                return goodsPage(sorted, m, p -> String.valueOf(Store.i(p, "merId")).equals(m.get("store_id")));
            }
        });
    }
}
