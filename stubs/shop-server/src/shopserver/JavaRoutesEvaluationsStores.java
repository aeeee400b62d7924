// Stand-in for the shop back end that can't be had here: the Java part's goods evaluations and store page routes, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Evaluations are the product's replies (evalLv 1 good = 4-5 stars, 2 middle = 3, 3 poor = 1-2, 4 with pictures);
 * a store is a Store merchant; the stores a member follows are "javaStores" (merchant ids) on the user.
 */
final class JavaRoutesEvaluationsStores {
    private static final int PAGE_SIZE = 10;

    private JavaRoutesEvaluationsStores() {
    }

    private static int level(JsonObject r) {
        int star = Store.i(r, "star");
        return star >= 4 ? 1 : star == 3 ? 2 : 3;
    }

    private static List<JsonObject> evaluations(Store s, int commonId, String lv) {
        JsonObject p = s.product(commonId);
        if (p == null) throw Store.bad("商品不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.arr(p, "replies")) {
            JsonObject r = e.getAsJsonObject();
            boolean pics = Store.arr(r, "pics").size() > 0;
            if (!lv.equals("all") && !lv.equals(String.valueOf(level(r))) && !(lv.equals("4") && pics)) continue;
            out.add(0, Store.obj("commonId", commonId, "evaluateContent1", Store.str(r, "comment"), "evaluateTimeStr", Store.str(r, "createTime"),
                    "image1FullList", Store.arr(r, "pics").deepCopy(), "memberHeadUrl", Store.str(r, "avatar"),
                    "memberName", Store.str(r, "nickname"), "scores", String.valueOf(Store.i(r, "star"))));
        }
        return out;
    }

    private static JsonArray followed(Store s, Map<String, String> m) {
        JsonObject u = s.user(s.uidForToken(m.getOrDefault("token", "")));
        if (!u.has("javaStores")) u.add("javaStores", new JsonArray());
        return u.getAsJsonArray("javaStores");
    }

    static JsonObject merchant(Store s, String id) {
        for (JsonElement e : s.merchants()) if (String.valueOf(Store.i(e.getAsJsonObject(), "id")).equals(id)) return e.getAsJsonObject();
        throw Store.bad("店铺不存在");
    }

    /** Members following this store. */
    private static int fans(Store s, int storeId) {
        int n = 0;
        for (JsonElement u : s.users()) if (Store.arr(u.getAsJsonObject(), "javaStores").contains(new JsonPrimitive(storeId))) n++;
        return n;
    }

    static void register(ShopServer server, Store s) {
        String a = "api/";
        ShopServer.Envelope env = JavaPartRoutes.CODE_DATAS;
        server.route("POST", a + "goods/getEvaluateGoodsVoList", env, r -> {
            int id = Integer.parseInt(JavaPartRoutes.params(r).getOrDefault("commonId", "0"));
            synchronized (s) {
                JsonObject count = new JsonObject();
                for (String lv : new String[]{"1", "2", "3", "4"}) count.addProperty(lv, String.valueOf(evaluations(s, id, lv).size()));
                List<JsonObject> all = evaluations(s, id, "all");
                JsonArray first = new JsonArray();
                for (JsonObject e : all.subList(0, Math.min(2, all.size()))) first.add(e);
                return Store.obj("evaluateGoodsTotal", all.size(), "evaluateCount", count, "evaluateGoodsVoList", first);
            }
        });
        server.route("GET", a + "goods/evaluate/queryGoodsEvaluate", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonObject page = Store.page(evaluations(s, Integer.parseInt(m.getOrDefault("commonId", "0")), m.getOrDefault("evalLv", "all")),
                        Integer.parseInt(m.getOrDefault("page", "1")), PAGE_SIZE);
                return Store.obj("evaluateGoodsVoList", page.get("list"), "pageEntity",
                        Store.obj("hasMore", Store.i(page, "page") < Store.i(page, "totalPage"), "totalPage", Store.i(page, "totalPage")));
            }
        });
        server.route("POST", a + "store/index", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                JsonObject me = merchant(s, m.getOrDefault("storeId", ""));
                int id = Store.i(me, "id");
                boolean follows = s.uidOrZero(m.getOrDefault("token", "")) != 0 && followed(s, m).contains(new JsonPrimitive(id));
                return Store.obj("isFavorite", follows ? 1 : 0, "storeInfo", Store.obj("storeId", id, "storeName", Store.str(me, "name"),
                        "storeAvatarUrl", Store.str(me, "avatar"), "gradeName", Store.i(me, "starLevel") + "星店铺",
                        "storeCollect", String.valueOf(fans(s, id)), "storePhone", Store.str(me, "phone"),
                        "companyArea", Store.str(me, "province") + Store.str(me, "city") + Store.str(me, "district")),
                        "storeMobile", Store.obj("storeBannerUrl", Store.str(me, "avatar")), "itemList", JavaRoutesBrandsPromotions.storeItems(s, me));
            }
        });
        // After a payment: what the order cost (payId is the order id) and whether it brings a red packet (none here).
        server.route("POST", a + "member/buy/pay/success", env, r -> {
            Map<String, String> m = JavaPartRoutes.params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                for (JsonElement e : s.orders()) {
                    JsonObject o = e.getAsJsonObject();
                    if (String.valueOf(Store.i(o, "id")).equals(m.get("payId")) && Store.i(o, "uid") == uid) {
                        JsonObject res = Store.obj("ordersOnlinePayAmount", Store.str(o, "payPrice"), "isShowTips", 0, "ordersReappearanceAmount", 0);
                        JsonObject help = JavaRoutesBrandsPromotions.help(s, o);
                        if (help != null) help.entrySet().forEach(h -> res.add(h.getKey(), h.getValue()));
                        return res;
                    }
                }
                throw Store.bad("订单不存在");
            }
        });
        server.route("POST", a + "redPackage/showRedPackage", env, r -> Store.obj("containsStartPackage", 0, "showRedPackage", 0));
        for (String act : new String[]{"add", "delete"}) {
            server.route("POST", a + "member/store/favorite/" + act, env, r -> {
                Map<String, String> m = JavaPartRoutes.params(r);
                synchronized (s) {
                    JsonPrimitive id = new JsonPrimitive(Store.i(merchant(s, m.getOrDefault("storeId", "")), "id"));
                    JsonArray list = followed(s, m);
                    list.remove(id);
                    if (act.equals("add")) list.add(id);
                    return Store.obj("success", 1);
                }
            });
        }
    }
}
