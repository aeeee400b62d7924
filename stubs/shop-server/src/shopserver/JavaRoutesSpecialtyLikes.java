// Stand-in for the shop back end that can't be had here: the Java part's hometown-specialty rankings, likes, winners,
// reward shares, boutique pages and comment likes, on the specialties JavaRoutesSpecialties keeps.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;
import static shopserver.JavaRoutesSpecialties.me;
import static shopserver.JavaRoutesSpecialties.num;
import static shopserver.JavaRoutesSpecialties.specialty;

/**
 * Likes are the member ids in a specialty's "zan" (a normal like once; a like tier of "specialtyZanTiers" costs its
 * equity from the member's equity money and adds that many likes). Popularity is likes x10 + comments; a specialty
 * wins once it reaches "specialtyConfig".targetPopularity ("winMs"). A paid reward task of the specialty (config
 * "specialtyTasks") pays each member's first like its per-like amount (newRewardAmount for a member without orders,
 * else oldRewardAmount) while its total lasts: kept as the task's "shares" {memberId, amount, time, isNew} and added
 * to the member's "specialtyBonus"; shares of a task still running are unsettled. Shelf goods are the products named
 * by a specialty's "commonId".
 */
final class JavaRoutesSpecialtyLikes {
    private static final long DAY = 86_400_000L;

    private JavaRoutesSpecialtyLikes() {
    }

    static int pop(JsonObject sp) {
        return Store.arr(sp, "zan").size() * 10 + Store.arr(sp, "comments").size();
    }

    private static int target(Store s) {
        JsonObject c = s.config().getAsJsonObject("specialtyConfig");
        return c == null ? 100 : Store.intOr(c.getAsJsonObject("targetPopularity"), "popularity", 100);
    }

    private static String first(JsonObject sp) {
        JsonArray images = Store.arr(sp, "images");
        return images.size() == 0 ? "" : images.get(0).getAsString();
    }

    /** A specialty as the ranking, card and grid rows read it. */
    static JsonObject view(Store s, JsonObject sp, int viewer) {
        JsonObject o = JavaRoutesSpecialties.row(s, sp, viewer);
        int zan = Store.arr(sp, "zan").size();
        o.addProperty("specialtyImage", first(sp));
        o.addProperty("fabulousNum", zan);
        o.addProperty("count", zan);
        o.addProperty("area", Store.str(sp, "region"));
        o.addProperty("days", Math.max(1, (System.currentTimeMillis() - Store.l(sp, "time")) / DAY));
        o.addProperty("popularity", pop(sp));
        o.addProperty("commonId", Store.i(sp, "commonId"));
        o.addProperty("isUpperShelf", Store.i(sp, "commonId") > 0 ? 1 : 0);
        return o;
    }

    /** Listed specialties of a category (-1 every one) published since a time, by likes (type 1) or popularity (2). */
    private static List<JsonObject> ranked(Store s, int cat, int type, long since) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : JavaRoutesSpecialties.listed(s)) if ((cat < 0 || Store.i(o, "categoryId") == cat) && Store.l(o, "time") >= since) out.add(o);
        out.sort(Comparator.comparingInt((JsonObject o) -> type == 2 ? pop(o) : Store.arr(o, "zan").size()).reversed());
        return out;
    }

    private static JsonArray views(Store s, List<JsonObject> list, int from, int to, int viewer) {
        JsonArray out = new JsonArray();
        for (int n = from; n < Math.min(to, list.size()); n++) {
            JsonObject v = view(s, list.get(n), viewer);
            v.addProperty("rank", n + 1);
            out.add(v);
        }
        return out;
    }

    static JsonObject pageEntity(int size, int page) {
        return Store.obj("hasMore", size > page * 10, "totalPage", (size + 9) / 10);
    }

    private static List<JsonObject> tasks(Store s) {
        return Store.filter(Store.arr(s.config(), "specialtyTasks"), t -> true);
    }

    private static BigDecimal used(JsonObject t) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : Store.arr(t, "shares")) sum = sum.add(Store.money(Store.str(e.getAsJsonObject(), "amount")));
        return sum;
    }

    private static boolean running(JsonObject t) {
        return Store.i(t, "payState") == 1 && used(t).compareTo(Store.money(Store.str(t, "totalAmount"))) < 0;
    }

    /** The specialty's running paid reward task (the one asked for, else its first). */
    private static JsonObject runningTask(Store s, JsonObject sp, int taskId) {
        for (JsonObject t : tasks(s))
            if (Store.i(t, "specialtyId") == Store.i(sp, "id") && running(t) && (taskId <= 0 || Store.i(t, "taskId") == taskId)) return t;
        return null;
    }

    /** Shares as the detail rows read them; who is the sharing member, or the specialty's author when byAuthor. */
    private static JsonObject share(Store s, JsonObject t, JsonObject sh, boolean byAuthor) {
        JsonObject sp = Store.find(JavaRoutesSpecialties.all(s), o -> Store.i(o, "id") == Store.i(t, "specialtyId"));
        JsonObject who = s.user(byAuthor && sp != null ? Store.i(sp, "memberId") : Store.i(sh, "memberId"));
        String time = Store.fmtTime(Store.l(sh, "time"));
        return Store.obj("memberId", Store.i(who, "id"), "memberName", Store.str(who, "nickname"), "avatarUrl", Store.str(who, "avatar"),
                "amount", Store.str(sh, "amount"), "zanTime", time, "date", time.substring(0, 10), "time", time.substring(11, 16),
                "memberType", Store.b(sh, "isNew") ? 1 : 0, "specImages", sp == null ? "" : first(sp));
    }

    static JsonObject paged(List<JsonObject> rows, int page) {
        return Store.obj("list", Store.page(rows, page, 10).get("list"), "pageEntity", pageEntity(rows.size(), page));
    }

    private static JsonObject config(Store s) {
        JsonObject c = s.config().getAsJsonObject("specialtyConfig");
        return c == null ? new JsonObject() : c.deepCopy();
    }

    /** Products on the shelf: those named by a specialty's commonId (of a category, -1 every one). */
    private static List<JsonObject[]> shelf(Store s, int cat) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject sp : JavaRoutesSpecialties.listed(s)) {
            JsonObject p = s.product(Store.i(sp, "commonId"));
            if (p != null && (cat < 0 || Store.i(sp, "categoryId") == cat)) out.add(new JsonObject[]{sp, p});
        }
        return out;
    }

    private static JsonArray shelfGoods(Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject[] x : shelf(s, -1))
            out.add(Store.obj("commonId", Store.i(x[1], "id"), "goodsName", Store.str(x[1], "name"), "imageUrl", Store.str(x[1], "image"),
                    "goodsPrice", Store.str(x[1], "price"), "appPriceMin", Store.str(x[1], "price"), "vipPrice", Store.str(x[1], "vipPrice", Store.str(x[1], "price")),
                    "equityAmount", "0"));
        return out;
    }

    private static List<JsonObject> winners(Store s) {
        List<JsonObject> out = Store.filter(JavaRoutesSpecialties.all(s), o -> Store.i(o, "state") == 2 && pop(o) >= target(s));
        out.sort(Comparator.comparingLong((JsonObject o) -> Store.l(o, "winMs") > 0 ? Store.l(o, "winMs") : Store.l(o, "time")).reversed());
        return out;
    }

    static void register(ShopServer server, Store s) {
        registerRanks(server, s);
        registerLikes(server, s);
        registerShares(server, s);
        registerComments(server, s);
    }

    private static void registerRanks(ShopServer server, Store s) {
        String a = "api/specialty/";
        // A category's list: the viewer's own recommendation first, the top three, then the rest 10 a page.
        for (String path : new String[]{"recommend/list", "list/new"}) server.route("GET", a + path, CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int viewer = s.uidOrZero(m.getOrDefault("token", "")), cat = num(m, "categoryId", 0), page = path.equals("list/new") ? Math.max(1, num(m, "pageNo", 1)) : 1;
            synchronized (s) {
                List<JsonObject> all = ranked(s, cat, num(m, "type", 1), 0);
                JsonObject mine = null;
                for (int n = 0; n < all.size() && mine == null; n++)
                    if (viewer > 0 && Store.i(all.get(n), "memberId") == viewer) {
                        mine = view(s, all.get(n), viewer);
                        mine.addProperty("rank", n + 1);
                    }
                JsonObject own = mine;
                List<JsonObject> rest = new ArrayList<>(all);
                if (own != null) rest.removeIf(o -> Store.i(o, "id") == Store.i(own, "specialtyId"));
                List<JsonObject> tail = rest.subList(Math.min(3, rest.size()), rest.size());
                return Store.obj("categoryName", JavaRoutesSpecialties.category(s, cat), "specialty", mine, "top3", views(s, rest, 0, 3, viewer),
                        "list", views(s, tail, (page - 1) * 10, page * 10, viewer), "pageEntity", pageEntity(tail.size(), page));
            }
        });
        server.route("GET", a + "winner/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int page = Math.max(1, num(m, "pageNo", 1));
            synchronized (s) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject sp : winners(s)) {
                    JsonObject v = view(s, sp, 0);
                    v.addProperty("winTime", Store.fmtTime(Store.l(sp, "winMs") > 0 ? Store.l(sp, "winMs") : Store.l(sp, "time")));
                    rows.add(v);
                }
                return paged(rows, page);
            }
        });
        // The week's (published in the last 7 days) or all-time leaderboard of a category, and the viewer's place on it.
        server.route("GET", a + "rank", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int viewer = s.uidOrZero(m.getOrDefault("token", ""));
            synchronized (s) {
                List<JsonObject> all = ranked(s, num(m, "categoryId", 0), num(m, "type", 1),
                        "week".equals(m.get("rank")) ? System.currentTimeMillis() - 7 * DAY : 0);
                JsonArray board = views(s, all, 0, all.size(), viewer);
                JsonObject mine = null;
                for (JsonElement e : board) if (mine == null && viewer > 0 && Store.i(e.getAsJsonObject(), "memberId") == viewer) mine = e.getAsJsonObject();
                return Store.obj("leaderBoard", board, "mySpecialty", mine);
            }
        });
        server.route("GET", a + "shelf/goods", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject[] x : shelf(s, num(m, "categoryId", 0)))
                    rows.add(Store.obj("commonId", Store.i(x[1], "id"), "goodsName", Store.str(x[1], "name"), "goodsImage", Store.str(x[1], "image"),
                            "goodsPrice", Store.str(x[1], "price"), "vipPrice", Store.str(x[1], "vipPrice", Store.str(x[1], "price")), "zanCount", Store.arr(x[0], "zan").size()));
                return paged(rows, Math.max(1, num(m, "pageNo", 1)));
            }
        });
        // The collection page: one's own recommendations, the winners, the shelf goods and the programme's settings.
        server.route("GET", a + "home", CODE_DATAS, r -> {
            int viewer = s.uidOrZero(params(r).getOrDefault("token", ""));
            synchronized (s) {
                JsonArray mine = new JsonArray(), awards = new JsonArray();
                for (JsonObject sp : JavaRoutesSpecialties.listed(s)) if (viewer > 0 && Store.i(sp, "memberId") == viewer) mine.add(view(s, sp, viewer));
                for (JsonObject sp : winners(s)) {
                    JsonObject u = s.user(Store.i(sp, "memberId"));
                    awards.add(Store.obj("avatarUrl", Store.str(u, "avatar"), "timestamp", Store.fmtTime(Store.l(sp, "winMs") > 0 ? Store.l(sp, "winMs") : Store.l(sp, "time")),
                            "title", Store.str(u, "nickname") + "推荐的" + Store.str(sp, "name") + "人气达标"));
                }
                return Store.obj("myRecommend", mine, "awardsList", awards, "recommendList", shelfGoods(s), "config", config(s),
                        "tags", Store.arr(s.config(), "specialtyCategories").deepCopy());
            }
        });
        server.route("GET", a + "recommended/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int viewer = s.uidOrZero(m.getOrDefault("token", ""));
            synchronized (s) {
                return Store.obj("specialtyList", views(s, ranked(s, -1, num(m, "type", 2), 0), 0, 10, viewer));
            }
        });
        server.route("GET", a + "recommend/selected", CODE_DATAS, r -> {
            int viewer = s.uidOrZero(params(r).getOrDefault("token", ""));
            synchronized (s) {
                return Store.obj("topRecommendList", views(s, ranked(s, -1, 2, 0), 0, 3, viewer), "recommendList", shelfGoods(s));
            }
        });
        server.route("GET", a + "list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int viewer = s.uidOrZero(m.getOrDefault("token", "")), page = Math.max(1, num(m, "pageNo", 1));
            synchronized (s) {
                List<JsonObject> all = JavaRoutesSpecialties.listed(s);
                return Store.obj("list", views(s, all, (page - 1) * 10, page * 10, viewer), "pageEntity", pageEntity(all.size(), page));
            }
        });
        server.route("POST", a + "delete/{id}", CODE_DATAS, r -> {
            int viewer = me(s, params(r));
            synchronized (s) {
                JsonObject sp = specialty(s, r.pathInt("id"));
                if (Store.i(sp, "memberId") != viewer) throw Store.bad("只能删除自己的推荐");
                sp.addProperty("state", 3);
                return new JsonObject();
            }
        });
        server.route("POST", a + "forward", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            me(s, m);
            synchronized (s) {
                JsonObject sp = specialty(s, num(m, "specialtyId", 0));
                sp.addProperty("forwards", Store.i(sp, "forwards") + 1);
                return Store.obj("equityAmount", 0, "forwardCount", Store.i(sp, "forwards"));
            }
        });
        server.route("GET", a + "specialProduct/details", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject sp = specialty(s, num(params(r), "specialtyId", 0));
                return Store.obj("specialProduct", Store.obj("specialtyName", Store.str(sp, "name"), "images", Store.arr(sp, "images").deepCopy()));
            }
        });
    }

    private static void registerLikes(ShopServer server, Store s) {
        String a = "api/specialty/";
        // The like dialog: place in its category by likes, likes short of the one ahead, the tiers and one's equity money.
        server.route("GET", a + "zan/info", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int viewer = me(s, m);
            synchronized (s) {
                JsonObject sp = specialty(s, num(m, "specialtyId", 0)), t = runningTask(s, sp, 0);
                List<JsonObject> same = ranked(s, Store.i(sp, "categoryId"), 1, 0);
                int rank = 0;
                for (int n = 0; n < same.size(); n++) if (Store.i(same.get(n), "id") == Store.i(sp, "id")) rank = n + 1;
                int zan = Store.arr(sp, "zan").size(), diff = rank > 1 ? Store.arr(same.get(rank - 2), "zan").size() - zan + 1 : 0;
                return Store.obj("taskId", t == null ? "" : String.valueOf(Store.i(t, "taskId")), "categoryId", Store.i(sp, "categoryId"),
                        "categoryName", JavaRoutesSpecialties.category(s, Store.i(sp, "categoryId")), "avatarUrl", Store.str(s.user(Store.i(sp, "memberId")), "avatar"),
                        "rank", rank, "diff", diff, "equityAmount", Store.money(Store.str(s.user(viewer), "equityAmount", "0")),
                        "equitySet", Store.obj("list", Store.arr(s.config(), "specialtyZanTiers").deepCopy()), "images", first(sp),
                        "zanCount", zan, "isZan", JavaRoutesSpecialties.has(Store.arr(sp, "zan"), viewer) ? 1 : 0, "activityState", 1);
            }
        });
        server.route("POST", a + "dianzan", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int viewer = me(s, m), type = num(m, "zanType", 1);
            synchronized (s) {
                JsonObject sp = specialty(s, num(m, "specialtyId", 0)), u = s.user(viewer);
                JsonArray zan = Store.arr(sp, "zan");
                int before = pop(sp);
                if (type == 1) {
                    if (JavaRoutesSpecialties.has(zan, viewer)) throw Store.bad("您已点过赞");
                    zan.add(viewer);
                } else {
                    JsonObject tier = Store.find(Store.arr(s.config(), "specialtyZanTiers"), o -> Store.i(o, "id") == type);
                    if (tier == null) throw Store.bad("点赞类型错误");
                    BigDecimal cost = Store.money(Store.str(tier, "equity")), have = Store.money(Store.str(u, "equityAmount", "0"));
                    if (have.compareTo(cost) <= 0) throw Store.bad("权益金不足");
                    u.addProperty("equityAmount", Store.fmt(have.subtract(cost)));
                    for (int n = 0; n < cost.intValue(); n++) zan.add(viewer);
                }
                JsonObject t = runningTask(s, sp, num(m, "taskId", 0));
                if (t != null && Store.i(t, "memberId") != viewer && Store.find(Store.arr(t, "shares"), o -> Store.i(o, "memberId") == viewer) == null) {
                    boolean isNew = Store.find(s.orders(), o -> Store.i(o, "uid") == viewer) == null;
                    BigDecimal each = Store.money(Store.str(t, isNew ? "newRewardAmount" : "oldRewardAmount"));
                    if (each.signum() > 0 && used(t).add(each).compareTo(Store.money(Store.str(t, "totalAmount"))) <= 0) {
                        Store.arr(t, "shares").add(Store.obj("memberId", viewer, "amount", Store.fmt(each), "time", System.currentTimeMillis(), "isNew", isNew));
                        u.addProperty("specialtyBonus", Store.fmt(Store.money(Store.str(u, "specialtyBonus", "0")).add(each)));
                    }
                }
                if (before < target(s) && pop(sp) >= target(s)) sp.addProperty("winMs", System.currentTimeMillis());
                return Store.obj("equityAmount", Store.money(Store.str(u, "equityAmount", "0")), "giftEquity", 0, "state", 1);
            }
        });
        server.route("POST", a + "cancel/zan", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int viewer = me(s, m);
            synchronized (s) {
                JsonArray zan = Store.arr(specialty(s, num(m, "specialtyId", 0)), "zan");
                for (int n = zan.size() - 1; n >= 0; n--)
                    if (zan.get(n).getAsInt() == viewer) {
                        zan.remove(n);
                        return new JsonObject();
                    }
                throw Store.bad("您还没有点赞");
            }
        });
        // Who liked, with how many likes each.
        server.route("GET", a + "zan/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                Map<Integer, Integer> counts = new java.util.LinkedHashMap<>();
                for (JsonElement e : Store.arr(specialty(s, num(m, "specialtyId", 0)), "zan")) counts.merge(e.getAsInt(), 1, Integer::sum);
                List<JsonObject> rows = new ArrayList<>();
                counts.forEach((id, n) -> rows.add(Store.obj("memberId", id, "memberName", Store.str(s.user(id), "nickname"),
                        "avatarUrl", Store.str(s.user(id), "avatar"), "zanNum", n)));
                return paged(rows, Math.max(1, num(m, "pageNo", 1)));
            }
        });
    }

    /** The comment of a specialty (any specialty when specialtyId is 0). */
    private static JsonObject[] comment(Store s, int specialtyId, int commentId) {
        for (JsonElement e : JavaRoutesSpecialties.all(s)) {
            JsonObject sp = e.getAsJsonObject();
            if (specialtyId > 0 && Store.i(sp, "id") != specialtyId) continue;
            JsonObject c = Store.find(Store.arr(sp, "comments"), o -> Store.i(o, "id") == commentId);
            if (c != null) return new JsonObject[]{sp, c};
        }
        throw Store.bad("评论不存在");
    }

    /** Liking a comment (once), taking the like back, deleting one's own comment. */
    private static void registerComments(ShopServer server, Store s) {
        for (String path : new String[]{"zan", "cancel/zan"}) server.route("POST", "api/comment/" + path, CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int viewer = me(s, m);
            synchronized (s) {
                JsonArray zan = Store.arr(comment(s, num(m, "specialtyId", 0), num(m, "commentId", 0))[1], "zan");
                boolean liked = JavaRoutesSpecialties.has(zan, viewer);
                if (path.equals("zan") == liked) throw Store.bad(liked ? "您已点过赞" : "您还没有点赞");
                if (liked) {
                    for (int n = zan.size() - 1; n >= 0; n--) if (zan.get(n).getAsInt() == viewer) zan.remove(n);
                } else zan.add(viewer);
                return Store.obj("zanCount", zan.size());
            }
        });
        server.route("POST", "api/comment/delete/{id}", CODE_DATAS, r -> {
            int viewer = me(s, params(r));
            synchronized (s) {
                JsonObject[] c = comment(s, 0, r.pathInt("id"));
                if (Store.i(c[1], "memberId") != viewer) throw Store.bad("只能删除自己的评论");
                Store.arr(c[0], "comments").remove(c[1]);
                return new JsonObject();
            }
        });
    }

    private static void registerShares(ShopServer server, Store s) {
        String a = "api/specialty/";
        // One's earned shares (bonus/details), those of tasks still running (unliquidated), on one specialty (bonus/myBonus).
        for (String path : new String[]{"bonus/details", "bonus/unliquidated", "bonus/myBonus"}) server.route("GET", a + path, CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int viewer = me(s, m), sid = num(m, "specialtyId", 0);
            synchronized (s) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : tasks(s)) {
                    if (path.endsWith("unliquidated") && !running(t) || path.endsWith("myBonus") && Store.i(t, "specialtyId") != sid) continue;
                    for (JsonObject sh : Store.filter(Store.arr(t, "shares"), o -> Store.i(o, "memberId") == viewer)) rows.add(share(s, t, sh, true));
                }
                return paged(rows, Math.max(1, num(m, "pageNo", 1)));
            }
        });
        // Who shared the viewer's reward tasks (one task when taskId > 0).
        server.route("GET", a + "divide/up", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int viewer = me(s, m), taskId = num(m, "taskId", 0);
            synchronized (s) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : tasks(s))
                    if (Store.i(t, "memberId") == viewer && (taskId <= 0 || Store.i(t, "taskId") == taskId))
                        for (JsonElement sh : Store.arr(t, "shares")) rows.add(share(s, t, sh.getAsJsonObject(), false));
                return paged(rows, Math.max(1, num(m, "pageNo", 1)));
            }
        });
        // Orders of the specialty's shelf goods.
        server.route("GET", a + "order/details", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int commonId = Store.i(specialty(s, num(m, "specialtyId", 0)), "commonId");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : s.orders()) {
                    JsonObject o = e.getAsJsonObject(), u = s.user(Store.i(o, "uid"));
                    String time = Store.fmtTime(Store.l(o, "createMs"));
                    for (JsonObject it : Store.filter(Store.arr(o, "items"), x -> commonId > 0 && Store.i(x, "productId") == commonId))
                        rows.add(Store.obj("memberName", Store.str(u, "nickname"), "avatarUrl", Store.str(u, "avatar"), "amount", Store.str(it, "payPrice"),
                                "date", time.substring(0, 10), "time", time.substring(11, 16), "memberType", 0));
                }
                return paged(rows, Math.max(1, num(m, "pageNo", 1)));
            }
        });
        // One's bonus withdrawals (JavaRoutesSpecialties's "specialtyCashes"), newest first, each pending (state 0).
        server.route("POST", "api/member/recommend/commission/cash/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = s.user(me(s, m)), acc = u.getAsJsonObject("payAccount");
                JsonArray cashes = Store.arr(u, "specialtyCashes");
                List<JsonObject> rows = new ArrayList<>();
                BigDecimal sum = BigDecimal.ZERO;
                for (int n = cashes.size() - 1; n >= 0; n--) {
                    JsonObject c = cashes.get(n).getAsJsonObject();
                    sum = sum.add(Store.money(Store.str(c, "amount")));
                    String type = Store.str(c, "accountType");
                    rows.add(Store.obj("cashSn", "TS" + Store.i(u, "id") + "-" + (n + 1), "amount", Store.str(c, "amount"), "state", "0",
                            "accountType", type.equals("alipay") ? "支付宝" : type.equals("wxpay") ? "微信" : "银行卡",
                            "payPerson", acc == null ? "" : Store.str(acc, "receiveName"), "addTime", Store.str(c, "addTime")));
                }
                JsonObject out = paged(rows, Math.max(1, num(m, "page", 1)));
                return Store.obj("cashList", out.get("list"), "pageEntity", out.get("pageEntity"), "sum", sum, "total", String.valueOf(rows.size()));
            }
        });
        // A specialty's reward tasks: state 0 unpaid, 1 running, 2 used up.
        server.route("GET", a + "reward/details", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : tasks(s)) {
                    if (Store.i(t, "specialtyId") != num(m, "specialtyId", 0)) continue;
                    JsonObject u = s.user(Store.i(t, "memberId"));
                    rows.add(Store.obj("taskId", Store.i(t, "taskId"), "taskName", "悬赏" + Store.str(t, "totalAmount") + "元", "memberName", Store.str(u, "nickname"),
                            "avatUrl", Store.str(u, "avatar"), "count", Store.arr(t, "shares").size(), "amount", Store.fmt(used(t)),
                            "totalAmount", Store.str(t, "totalAmount"), "state", Store.i(t, "payState") == 0 ? 0 : running(t) ? 1 : 2,
                            "day", String.valueOf(Store.i(t, "days")), "startTime", "", "endTime", "", "orderAmount", "0.00", "orderCount", 0, "pv", "0", "isShelf", 0));
                }
                return paged(rows, Math.max(1, num(m, "pageNo", 1)));
            }
        });
    }
}
