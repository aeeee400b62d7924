// Stand-in for the live back end that can't be had here: the anchor's teasers and ended lives, follows and fans,
// reports, the store's return address, the anchor card, commission orders and store funds ({c,m,d} envelope, paths under /v2).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.JavaPartRoutes.C_M_D;
import static shopserver.JavaPartRoutes.params;
import static shopserver.JavaRoutesLiveApply.liveUser;
import static shopserver.JavaRoutesLiveApply.need;

/**
 * The live user is the form field (or query parameter) "uid". Their teasers and lives are "liveShows" (JavaRoutesLiveSetup),
 * an ended live becomes one of their "livePlaybacks"; whom they follow is "liveFollows" [{user_id, time}]; reports on
 * an anchor are the anchor's "liveReports". The return address is kept on the merchant their "liveStore" names. The
 * report reasons and the anchor card are the seed config's "liveReportReasons" and "anchorCard". Commission orders are
 * the user's partner commissions (JavaRoutesPartner); the store funds are the store's paid orders, settled once received.
 */
final class JavaRoutesLiveAnchor {
    private JavaRoutesLiveAnchor() {
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** One page ("page" from 1, "pagesize") of the rows, as {items}. */
    private static JsonObject items(List<JsonObject> rows, Map<String, String> m) {
        int page = JavaRoutesLiveGoods.num(m.getOrDefault("page", ""), 1), size = JavaRoutesLiveGoods.num(m.getOrDefault("pagesize", ""), 20);
        return Store.obj("items", Store.page(rows, page, size).get("list"));
    }

    /** Whether the live user viewerUid follows the user anchorId. */
    static boolean follows(Store s, String viewerUid, int anchorId) {
        JsonObject v = s.user(JavaRoutesLiveGoods.num(viewerUid == null ? "" : viewerUid, -1));
        return v != null && Store.find(Store.arr(v, "liveFollows"), f -> Store.i(f, "user_id") == anchorId) != null;
    }

    /** An anchor is a user with a real-name authentication or with lives of their own. */
    static boolean isAnchor(JsonObject u) {
        return u.has("liveRealName") || Store.arr(u, "livePlaybacks").size() > 0;
    }

    /** The merchant of the user's store, which must be the store_id asked for. */
    private static JsonObject store(Store s, Map<String, String> m) {
        JsonObject u = liveUser(s, m);
        String id = u.has("liveStore") ? Store.str(u.getAsJsonObject("liveStore"), "store_id") : "";
        if (id.isEmpty()) throw Store.bad("尚未开通店铺");
        if (!id.equals(m.getOrDefault("store_id", ""))) throw Store.bad("店铺不存在");
        return JavaRoutesEvaluationsStores.merchant(s, id);
    }

    /** An order row: its first goods, the pay price as amount, settled once received; status "1" unsettled, "2" settled. */
    private static JsonObject orderRow(JsonObject o, String commission) {
        JsonArray its = Store.arr(o, "items");
        JsonObject it = its.size() == 0 ? new JsonObject() : its.get(0).getAsJsonObject();
        return Store.obj("order_id", Store.str(o, "orderNo"), "goods_name", Store.str(it, "productName"), "goods_img", Store.str(it, "image"),
                "amount", Store.str(o, "payPrice"), "commission", commission, "status", Store.i(o, "status") >= 5 ? "已结算" : "待结算",
                "create_time", Store.fmtTime(Store.l(o, "createMs")));
    }

    /** The teaser live_id among the users' "liveShows". */
    private static JsonObject teaser(Iterable<? extends JsonElement> users, String id) {
        for (JsonElement u : users)
            for (JsonObject t : Store.filter(Store.arr(u.getAsJsonObject(), "liveShows"), o -> "1".equals(Store.str(o, "is_teaser"))))
                if (Store.str(t, "live_id").equals(id)) return t;
        throw Store.bad("预告不存在");
    }

    private static boolean wanted(JsonObject o, Map<String, String> m) {
        String st = m.getOrDefault("status", "0");
        return st.equals("0") || st.equals("") || st.equals(Store.i(o, "status") >= 5 ? "2" : "1");
    }

    static void register(ShopServer server, Store s) {
        String v = "v2/";
        // The teasers the user created.
        server.route("POST", v + "live/live/teaser", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : Store.filter(Store.arr(liveUser(s, m), "liveShows"), o -> "1".equals(Store.str(o, "is_teaser"))))
                    rows.add(Store.obj("live_id", Store.str(t, "live_id"), "live_cover", Store.str(t, "live_cover"),
                            "live_title", Store.str(t, "live_title"), "teaser_time", Store.str(t, "teaser_time")));
                return items(rows, m);
            }
        });
        // A teaser, of whichever anchor (viewers open it from the live lists too).
        server.route("POST", v + "live/live/teaserDetail", C_M_D, r -> {
            synchronized (s) {
                JsonObject t = teaser(s.users(), params(r).getOrDefault("live_id", ""));
                return Store.obj("live", Store.obj("live_cover", Store.str(t, "live_cover"), "live_title", Store.str(t, "live_title"),
                        "teaser_time", Store.str(t, "teaser_time")));
            }
        });
        // The user's teaser goes live now.
        server.route("POST", v + "live/anchor/startTeaser", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject t = teaser(List.of(liveUser(s, m)), m.getOrDefault("live_id", ""));
                t.addProperty("is_teaser", "0");
                t.addProperty("start_time", now());
                return Store.obj("live_id", Store.str(t, "live_id"), "share_url", "/live/share/" + Store.str(t, "live_id"));
            }
        });
        server.route("POST", v + "live/live/deleteTeaser", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = liveUser(s, m);
                u.getAsJsonArray("liveShows").remove(teaser(List.of(u), m.getOrDefault("live_id", "")));
                return new JsonObject();
            }
        });
        // Ends the anchor's live in progress: it becomes one of their past lives, with its playback and goods.
        server.route("GET", v + "live/anchor/endLive", C_M_D, r -> {
            synchronized (s) {
                JsonObject u = liveUser(s, params(r)), live = null;
                for (JsonElement e : Store.arr(u, "liveShows")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!"1".equals(Store.str(o, "is_teaser")) && !o.has("end_time")) live = o;
                }
                if (live == null) throw Store.bad("当前没有进行中的直播");
                String id = Store.str(live, "live_id");
                live.addProperty("end_time", now());
                JsonArray goods = new JsonArray();
                for (String g : Store.str(live, "goods_ids").split(",")) if (!g.isBlank()) goods.add(JavaRoutesLiveGoods.num(g, 0));
                if (!u.has("livePlaybacks")) u.add("livePlaybacks", new JsonArray());
                u.getAsJsonArray("livePlaybacks").add(Store.obj("id", id, "title", Store.str(live, "live_title"),
                        "start_time", Store.str(live, "start_time"), "end_time", Store.str(live, "end_time"), "like_total", "0", "onlines", "0",
                        "live_local", Store.str(live, "city"), "image_url", Store.str(live, "live_cover"),
                        "playback_url", "{base}video/live-" + id + ".mp4", "goods", goods));
                return Store.obj("live", id);
            }
        });
        server.route("POST", v + "user/follow/add", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = liveUser(s, m), anchor = s.user(JavaRoutesLiveGoods.num(m.getOrDefault("user_id", ""), -1));
                if (anchor == null) throw Store.bad("用户不存在");
                if (!u.has("liveFollows")) u.add("liveFollows", new JsonArray());
                if (!follows(s, m.get("uid"), Store.i(anchor, "id")))
                    u.getAsJsonArray("liveFollows").add(Store.obj("user_id", Store.i(anchor, "id"), "time", now()));
                return u.getAsJsonArray("liveFollows").deepCopy();
            }
        });
        // The users following the live user; user_is_anchor "Y"/"N" keeps the anchors or the others.
        server.route("POST", v + "user/follow/fans", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int me = Store.i(liveUser(s, m), "id");
                String kind = m.getOrDefault("user_is_anchor", "");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : s.users()) {
                    JsonObject f = e.getAsJsonObject(), follow = Store.find(Store.arr(f, "liveFollows"), o -> Store.i(o, "user_id") == me);
                    String anchor = isAnchor(f) ? "Y" : "N";
                    if (follow == null || !kind.isEmpty() && !kind.equals(anchor)) continue;
                    rows.add(Store.obj("user_id", String.valueOf(Store.i(f, "id")), "user_nickname", Store.str(f, "nickname"),
                            "user_avatar", Store.str(f, "avatar"), "user_phone", Store.str(f, "phone"),
                            "user_follow_create_time", Store.str(follow, "time"), "user_is_anchor", anchor));
                }
                return Store.obj("fans", items(rows, m));
            }
        });
        server.route("POST", v + "live/report/index", C_M_D, r -> {
            JsonArray report = new JsonArray();
            for (JsonElement e : Store.arr(s.config(), "liveReportReasons")) report.add(Store.obj("content", e.getAsString()));
            return Store.obj("report", report);
        });
        server.route("POST", v + "live/report/room", C_M_D, r -> {
            Map<String, String> m = params(r);
            String content = m.getOrDefault("content", "");
            synchronized (s) {
                JsonObject u = liveUser(s, m), anchor = s.user(JavaRoutesLiveGoods.num(m.getOrDefault("anchor_user_id", ""), -1));
                if (anchor == null) throw Store.bad("主播不存在");
                if (!Store.arr(s.config(), "liveReportReasons").contains(new JsonPrimitive(content))) throw Store.bad("请选择违规类型");
                if (!anchor.has("liveReports")) anchor.add("liveReports", new JsonArray());
                anchor.getAsJsonArray("liveReports").add(Store.obj("user_id", Store.i(u, "id"), "content", content, "time", now()));
                return new JsonObject();
            }
        });
        server.route("POST", v + "shop/store/editStore", C_M_D, r -> {
            synchronized (s) {
                JsonObject mer = store(s, params(r));
                return Store.obj("returns_receiver", Store.str(mer, "returnName"), "returns_contact_number", Store.str(mer, "phone"),
                        "returns_province", Store.str(mer, "province"), "returns_city", Store.str(mer, "city"), "returns_area", Store.str(mer, "district"),
                        "returns_address", Store.str(mer, "addressDetail"), "return_description", Store.str(mer, "returnDescription"));
            }
        });
        server.route("POST", v + "shop/store/editStoreSave", C_M_D, r -> {
            Map<String, String> m = params(r);
            String[][] fields = {{"returns_receiver", "returnName", "请输入收货人"}, {"returns_contact_number", "phone", "请输入联系电话"},
                    {"returns_province", "province", "请选择地区"}, {"returns_city", "city", "请选择地区"}, {"returns_area", "district", "请选择地区"},
                    {"returns_address", "addressDetail", "请输入详细地址"}};
            synchronized (s) {
                JsonObject mer = store(s, m);
                for (String[] f : fields) need(m, f[0], f[2]);
                for (String[] f : fields) mer.addProperty(f[1], m.get(f[0]).trim());
                mer.addProperty("returnDescription", m.getOrDefault("return_description", ""));
                return new JsonObject();
            }
        });
        server.route("POST", v + "live/anchor/card", C_M_D, r -> {
            JsonObject c = s.config().has("anchorCard") ? s.config().getAsJsonObject("anchorCard") : new JsonObject();
            return Store.obj("title", Store.str(c, "title"), "price", Store.str(c, "price"), "description", Store.str(c, "description"),
                    "carousel_album", Store.arr(c, "images").deepCopy(), "detail", Store.str(c, "detail"));
        });
        server.route("GET", v + "shop/order/promote", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                List<JsonObject> rows = new ArrayList<>();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject x : JavaRoutesPartner.commissions(s, Store.i(liveUser(s, m), "id"))) {
                    JsonObject o = x.getAsJsonObject("order");
                    if (!wanted(o, m)) continue;
                    rows.add(0, orderRow(o, Store.str(x, "amount")));
                    total = total.add(Store.money(Store.str(x, "amount")));
                }
                JsonObject out = items(rows, m);
                out.addProperty("total_income", Store.fmt(total));
                return out;
            }
        });
        server.route("GET", v + "shop/order/funds", C_M_D, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = liveUser(s, m);
                if (!u.has("liveStore")) throw Store.bad("尚未开通店铺");
                int merId = Store.i(u.getAsJsonObject("liveStore"), "store_id");
                List<JsonObject> rows = new ArrayList<>();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject o : Store.filter(s.orders(), o -> Store.i(o, "merId") == merId && Store.b(o, "paid") && Store.i(o, "status") != 9)) {
                    if (!wanted(o, m)) continue;
                    rows.add(0, orderRow(o, ""));
                    total = total.add(Store.money(Store.str(o, "payPrice")));
                }
                JsonObject out = items(rows, m);
                out.addProperty("total_income", Store.fmt(total));
                return out;
            }
        });
    }
}
