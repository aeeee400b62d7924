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
final class JavaRoutesJb {
    private JavaRoutesJb() {
    }

    /** The product holding this sku id (or with this product id), and the sku itself. */
    private static JsonObject[] find(Store s, int id) {
        for (JsonElement pe : s.products()) {
            JsonObject p = pe.getAsJsonObject();
            if (Store.i(p, "id") == id) return new JsonObject[]{p, Store.arr(p, "skus").size() > 0 ? Store.arr(p, "skus").get(0).getAsJsonObject() : p};
            for (JsonElement ke : Store.arr(p, "skus")) if (Store.i(ke.getAsJsonObject(), "id") == id) return new JsonObject[]{p, ke.getAsJsonObject()};
        }
        return null;
    }

    private static JsonObject cart(Store s, Map<String, String> m) {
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

    static void register(ShopServer server, Store s) {
        String a = "api/";
        ShopServer.Envelope env = JavaPartRoutes.CODE_DATAS;
        server.route("POST", a + "cart/list", env, r -> {
            synchronized (s) {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> e : cart(s, JavaPartRoutes.params(r)).entrySet()) {
                    JsonObject[] pk = find(s, Integer.parseInt(e.getKey()));
                    if (pk == null) continue;
                    JsonObject merchant = null;
                    for (JsonElement me : s.merchants()) if (Store.i(me.getAsJsonObject(), "id") == Store.i(pk[0], "merId")) merchant = me.getAsJsonObject();
                    list.add(Store.obj("cartId", Integer.parseInt(e.getKey()), "goodsId", Store.i(pk[1], "id"), "commonId", Store.i(pk[0], "id"),
                            "storeId", Store.i(pk[0], "merId"), "storeName", merchant == null ? "" : Store.str(merchant, "name"), "chainId", 0,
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
                            "appPrice0", Store.str(p, "price")));
                }
            }
            return Store.obj("goodsCommonList", list);
        });
        server.route("GET", a + "member/message/unread", env, r -> {
            synchronized (s) {
                JsonObject u = s.user(s.uidForToken(JavaPartRoutes.params(r).getOrDefault("token", "")));
                int count = 0;
                for (JsonElement e : Store.arr(u, "messages")) if (!e.getAsJsonObject().has("read") || !e.getAsJsonObject().get("read").getAsBoolean()) count++;
                return Store.obj("count", count);
            }
        });
        server.route("GET", a + "app/start-advert", env, r -> {
            JsonElement ad = s.config().get("startAdvert");
            return Store.obj("startAdvert", ad == null ? com.google.gson.JsonNull.INSTANCE : ad);
        });
    }
}
