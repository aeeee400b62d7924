// Stand-in for the shop back end that can't be had here: the Java part's equity-fund, daily sign-in, gift and group-buy routes, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/**
 * Equity funds are the user's "equityAmount". Signing in (once a day) follows the seed config "signSettings" (one entry a
 * day of the streak; type 1 gives its reward in equity funds, type 2 is a lottery day): the user's "sign" keeps the last
 * day and the streak, which goes on from yesterday and starts again after a gap or a full round. The equity tasks are the
 * config "equityTasks" (novice, daily, growup): a novice task is done when the user record shows it (2 a phone, 3 a
 * birthday, 4 the app itself) and its reward is claimed once; share/browse rewards (tasks 7, 8) are paid once a day.
 * Equity goods (config "equityGoods": goods and the equity funds each piece costs) are exchanged for equity funds: the
 * exchange orders the goods (paid with the funds) when the member holds enough.
 * Group buying: the config "groupBuys" are the group offers (goods, type, people needed, prices), "groupOpens" the groups
 * opened on them, each with its members ({uid, buyTime, orderNo}); a member counts once the order is paid (seeded members
 * have none). A group is full with the people needed, failed once its endTime has passed; a full lottery group may hold
 * its drawn "winnerUid". The group page (web) joins a group with api/group/join, which orders the goods at the group price.
 * A member's company-group state is the user's "companyGroupState" (0 member, 1 manager, 2 may apply, 3 in review).
 * Gifts: the gift bag is the user's "giftCart" {skuId: count} (giftCar/add fills it, as cart/add/from/app the cart);
 * checking it out (isGift) makes an order with a "gift" record (message, giverType, giverId, recipients). Once paid the
 * giver sets how it is sent (one friend takes all, or one piece each) and shares the claim page (web), which claims it
 * for another member with api/member/giver/accept; each recipient (id, uid, number, address) then fills in an address,
 * after which the gift waits for shipping.
 */
final class JavaRoutesEquityGiftsGroupBuys {
    private JavaRoutesEquityGiftsGroupBuys() {
    }

    private static JsonObject me(Store s, Map<String, String> m) {
        return s.user(s.uidForToken(m.getOrDefault("token", "")));
    }

    private static void addEquity(JsonObject u, BigDecimal amount) {
        u.addProperty("equityAmount", Store.money(Store.str(u, "equityAmount", "0")).add(amount).toPlainString());
    }

    /** The streak as it stands today: 0 after a gap, or when yesterday ended a full round. */
    private static int streak(Store s, JsonObject u) {
        JsonObject sign = u.has("sign") ? u.getAsJsonObject("sign") : new JsonObject();
        String last = Store.str(sign, "last"), today = LocalDate.now().toString();
        int days = Store.i(sign, "days");
        if (last.equals(today)) return days;
        return last.equals(LocalDate.now().minusDays(1).toString()) && days < Store.arr(s.config(), "signSettings").size() ? days : 0;
    }

    private static boolean signedToday(JsonObject u) {
        return u.has("sign") && Store.str(u.getAsJsonObject("sign"), "last").equals(LocalDate.now().toString());
    }

    /** 1 to do, 2 done and not claimed, 3 claimed. */
    private static int taskState(JsonObject u, int taskId) {
        JsonArray claimed = Store.arr(u, "equityTasksClaimed");
        String today = LocalDate.now().toString();
        if (taskId == 7 || taskId == 8) return Store.str(u, "equityTask" + taskId, "").equals(today) ? 3 : 1;
        for (JsonElement e : claimed) if (e.getAsInt() == taskId) return 3;
        boolean done = taskId == 2 ? !Store.str(u, "phone").isEmpty() : taskId == 3 ? !Store.str(u, "birthday").isEmpty() : taskId == 4;
        return done ? 2 : 1;
    }

    private static JsonArray tasks(Store s, JsonObject u, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(allTasks(s), kind)) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("type", taskState(u, Store.i(t, "taskId")));
            out.add(t);
        }
        return out;
    }

    private static JsonObject allTasks(Store s) {
        return s.config().has("equityTasks") ? s.config().getAsJsonObject("equityTasks") : new JsonObject();
    }

    private static JsonObject task(Store s, int taskId) {
        JsonObject all = allTasks(s);
        for (String kind : new String[]{"novice", "daily", "growup"}) {
            JsonObject t = Store.find(Store.arr(all, kind), o -> Store.i(o, "taskId") == taskId);
            if (t != null) return t;
        }
        throw Store.bad("任务不存在");
    }

    private static JsonObject equityGoods(Store s, int commonId) {
        JsonObject g = Store.find(Store.arr(s.config(), "equityGoods"), o -> Store.i(o, "commonId") == commonId);
        if (g == null) throw Store.bad("该商品不能兑换");
        return g;
    }

    private static void equityGoodsRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        server.route("GET", a + "goods/getEquityGoodsInfo/{id}", env, r -> {
            synchronized (s) {
                JsonObject g = equityGoods(s, r.pathInt("id")), p = product(s, Store.i(g, "commonId"));
                int uid = s.uidOrZero(params(r).getOrDefault("token", ""));
                JsonArray goods = new JsonArray();
                for (JsonElement e : Store.arr(p, "skus")) {
                    JsonObject k = e.getAsJsonObject();
                    goods.add(Store.obj("goodsId", Store.i(k, "id"), "commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "goodsSpecs", Store.str(k, "sku"),
                            "goodsFullSpecs", Store.str(k, "sku"), "specValueIds", "", "imageSrc", Store.str(k, "image", Store.str(p, "image")), "colorId", 0,
                            "goodsPrice0", Store.str(k, "price", Store.str(p, "price")), "equityExchangeAmount", Store.str(g, "equityExchangeAmount"),
                            "giftStock", Store.i(k, "stock")));
                }
                JsonObject u = uid == 0 ? null : s.user(uid);
                return Store.obj("goodsDetailVo", Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "jingle", Store.str(p, "intro"),
                        "goodsStatus", 1, "specJson", new JsonArray(), "goodsSpecNameList", new JsonArray(), "goodsImageList", new JsonArray(), "goodsList", goods,
                        "memberEquityAmount", u == null ? "0" : Store.str(u, "equityAmount", "0"), "isCouponCode", 0),
                        "speacialList", new JsonArray(), "memberName", u == null ? "" : Store.str(u, "nickname"), "avatarUrl", u == null ? "" : Store.str(u, "avatar"));
            }
        });
        // Every area is served; the freight is the Store's.
        server.route("POST", a + "goods/calc/freight", env, r -> {
            synchronized (s) {
                product(s, Store.intOr(Store.obj("c", params(r).getOrDefault("commonId", "")), "c", 0));
                return Store.obj("allowSend", 1, "freightAmount", "0");
            }
        });
        server.route("POST", a + "member/buy/equityExchange", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                JsonObject[] pk = sku(s, Store.intOr(Store.obj("g", m.getOrDefault("goodsId", "")), "g", 0));
                if (pk == null) throw Store.bad("商品已下架");
                BigDecimal cost = Store.money(Store.str(equityGoods(s, Store.i(pk[0], "id")), "equityExchangeAmount"));
                JsonObject u = s.user(uid);
                if (Store.money(Store.str(u, "equityAmount", "0")).compareTo(cost) < 0) throw Store.bad("权益金不足");
                if (Store.i(pk[1], "stock") < 1) throw Store.bad("库存不足");
                JsonArray lines = new JsonArray();
                lines.add(Store.obj("productId", Store.i(pk[0], "id"), "attrValueId", Store.i(pk[1], "id"), "productNum", 1));
                JsonObject pre = s.preOrder(uid, Store.obj("preOrderType", "buyNow", "orderDetails", lines));
                JsonObject req = Store.obj("preOrderNo", Store.str(pre, "orderNo"), "addressId", Store.intOr(Store.obj("a", m.getOrDefault("addressId", "")), "a", 0));
                JsonObject o = s.order(Store.str(s.createOrder(uid, req), "orderNo"));
                o.addProperty("payPrice", "0.00");
                s.markPaid(Store.str(o, "orderNo"), "equity");
                addEquity(u, cost.negate());
                return Store.obj("ordersId", Store.i(o, "id"));
            }
        });
    }

    private static void equityRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        server.route("POST", a + "member/get/sign", env, r -> {
            synchronized (s) {
                JsonObject u = me(s, params(r));
                return Store.obj("checkInDays", streak(s, u), "signIn", signedToday(u) ? 1 : 0,
                        "signSettingList", Store.arr(s.config(), "signSettings").deepCopy());
            }
        });
        server.route("POST", a + "member/sign/add", env, r -> {
            synchronized (s) {
                JsonObject u = me(s, params(r));
                if (signedToday(u)) throw Store.bad("今天已经签到过了");
                int days = streak(s, u) + 1;
                JsonObject day = Store.arr(s.config(), "signSettings").get(days - 1).getAsJsonObject();
                if (Store.i(day, "type") == 1) addEquity(u, BigDecimal.valueOf(Store.i(day, "reward")));
                u.add("sign", Store.obj("last", LocalDate.now().toString(), "days", days));
                return Store.obj("checkInDays", days, "day", Store.i(day, "day"), "type", Store.i(day, "type"), "reward", Store.i(day, "reward"),
                        "equityAmount", Store.str(u, "equityAmount", "0"));
            }
        });
        // Banners of the equity centre (type 1) and the sign-in screen (type 2): the config "equityBanners" of that type.
        server.route("POST", a + "member/equity/check/config", env, r -> {
            String type = params(r).getOrDefault("type", "");
            JsonArray list = new JsonArray();
            for (JsonObject b : Store.filter(Store.arr(s.config(), "equityBanners"), b -> Store.str(b, "type").equals(type))) list.add(b.deepCopy());
            return Store.obj("equityCheckConfigList", list);
        });
        server.route("POST", a + "member/get/signTask", env, r -> Store.obj("apiSpecialItemList", new JsonArray()));
        String[][] lists = {{"get/novice/task", "novice", "taskNoviceVoList"}, {"task/daily", "daily", "taskDailyVoList"}, {"task/growup", "growup", "taskGrowupVoList"}};
        for (String[] l : lists) {
            server.route("POST", a + "member/" + l[0], env, r -> {
                synchronized (s) {
                    return Store.obj(l[2], tasks(s, me(s, params(r)), l[1]));
                }
            });
        }
        server.route("POST", a + "member/receive/reward", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = me(s, m);
                int taskId = Store.intOr(Store.obj("id", m.getOrDefault("taskId", "")), "id", 0);
                JsonObject t = task(s, taskId);
                if (taskState(u, taskId) != 2) throw Store.bad(taskState(u, taskId) == 3 ? "奖励已领取" : "任务未完成");
                addEquity(u, Store.money(Store.str(t, "equityAmount")));
                Store.arr(u, "equityTasksClaimed").add(taskId);
                return Store.obj("equityAmount", Store.str(u, "equityAmount"));
            }
        });
        for (String kind : new String[]{"share", "browse"}) {
            int taskId = kind.equals("share") ? 7 : 8;
            server.route("POST", a + "member/" + kind + "/reward", env, r -> {
                synchronized (s) {
                    JsonObject u = me(s, params(r));
                    if (taskState(u, taskId) == 3) throw Store.bad("今天已领取过该奖励");
                    addEquity(u, Store.money(Store.str(task(s, taskId), "equityAmount")));
                    u.addProperty("equityTask" + taskId, LocalDate.now().toString());
                    return Store.obj("equityAmount", Store.str(u, "equityAmount"));
                }
            });
        }
    }

    private static JsonObject offer(Store s, int groupId) {
        JsonObject g = Store.find(Store.arr(s.config(), "groupBuys"), o -> Store.i(o, "groupId") == groupId);
        if (g == null) throw Store.bad("拼团活动不存在");
        return g;
    }

    private static JsonObject open(Store s, int goId) {
        JsonObject g = Store.find(Store.arr(s.config(), "groupOpens"), o -> Store.i(o, "goId") == goId);
        if (g == null) throw Store.bad("该团不存在");
        return g;
    }

    static java.util.List<JsonObject> members(Store s, JsonObject open) {
        return Store.filter(Store.arr(open, "members"), m -> Store.str(m, "orderNo").isEmpty() || Store.b(s.order(Store.str(m, "orderNo")), "paid"));
    }

    private static long secondsLeft(JsonObject open) {
        try {
            return (new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.str(open, "endTime")).getTime() - System.currentTimeMillis()) / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** 0 open, 1 full, 2 failed. */
    static int goState(Store s, JsonObject open) {
        if (members(s, open).size() >= Store.i(offer(s, Store.i(open, "groupId")), "requireNum")) return 1;
        return secondsLeft(open) > 0 ? 0 : 2;
    }

    private static JsonObject product(Store s, int id) {
        JsonObject p = Store.find(s.products(), o -> Store.i(o, "id") == id);
        if (p == null) throw Store.bad("商品已下架");
        return p;
    }

    private static JsonObject groupLog(Store s, JsonObject m) {
        JsonObject u = s.user(Store.i(m, "uid"));
        return Store.obj("memberName", Store.str(u, "nickname"), "avatarUrl", Store.str(u, "avatar"), "buyTime", Store.str(m, "buyTime"));
    }

    private static void groupRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        server.route("GET", a + "group/isNewMember", env, r -> {
            synchronized (s) {
                int uid = s.uidForToken(params(r).getOrDefault("token", ""));
                return Store.obj("memberStatus", Store.find(s.orders(), o -> Store.i(o, "uid") == uid) == null ? 1 : 0);
            }
        });
        server.route("POST", a + "groupopen/{goId}", env, r -> {
            synchronized (s) {
                int uid = s.uidOrZero(params(r).getOrDefault("token", ""));
                JsonObject open = open(s, r.pathInt("goId")), g = offer(s, Store.i(open, "groupId")), p = product(s, Store.i(g, "commonId"));
                java.util.List<JsonObject> in = members(s, open);
                JsonObject mine = Store.find(Store.arr(open, "members"), m -> Store.i(m, "uid") == uid && in.contains(m));
                int state = goState(s, open);
                JsonArray logs = new JsonArray(), others = new JsonArray();
                for (JsonObject m : in) logs.add(groupLog(s, m));
                for (JsonElement e : Store.arr(s.config(), "groupOpens")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o != open && Store.i(o, "groupId") == Store.i(g, "groupId") && goState(s, o) == 0 && !members(s, o).isEmpty()) {
                        JsonObject log = groupLog(s, members(s, o).get(0));
                        log.addProperty("goId", Store.i(o, "goId"));
                        log.addProperty("requireNum", Store.i(g, "requireNum"));
                        log.addProperty("joinedNum", members(s, o).size());
                        log.addProperty("countdownTime", secondsLeft(o));
                        others.add(log);
                    }
                }
                JsonObject order = mine == null || Store.str(mine, "orderNo").isEmpty() ? null : s.order(Store.str(mine, "orderNo"));
                return Store.obj("groupPrice", Store.str(g, "groupPrice"), "newGroupPrice", Store.str(g, "newGroupPrice", Store.str(g, "groupPrice")),
                        "goodsSimpleName", Store.str(p, "name"), "remainNum", Math.max(0, Store.i(g, "requireNum") - in.size()),
                        "groupEndTime", Math.max(0, secondsLeft(open)), "ordersId", order == null ? 0 : Store.i(order, "id"),
                        "isGroup", mine != null && in.indexOf(mine) == 0 ? 1 : 0, "haveBuy", mine == null ? 0 : 1, "categoryId", Store.i(p, "cid"),
                        "isHaveDraw", open.has("winnerUid") ? 1 : 0, "isDarw", Store.i(open, "winnerUid") == uid && uid != 0 ? 1 : 0,
                        "groups", Store.obj("groupType", Store.i(g, "groupType"), "openLuckDraw", Store.i(g, "openLuckDraw")),
                        "groupOpen", Store.obj("commonId", Store.i(p, "id"), "goState", state, "goodsName", Store.str(p, "name"),
                                "requireNum", Store.i(g, "requireNum"), "joinedNum", in.size(), "imageSrc", Store.str(p, "image"),
                                "groupPrice", Store.str(g, "groupPrice"), "goodsPrice", Store.str(p, "price")),
                        "groupLogList", logs, "groupLogOpenList", others);
            }
        });
        server.route("GET", a + "group/list", env, r -> {
            synchronized (s) {
                String cid = params(r).getOrDefault("categoryId", "");
                JsonArray list = new JsonArray();
                for (JsonElement e : Store.arr(s.config(), "groupBuys")) {
                    JsonObject g = e.getAsJsonObject(), p = product(s, Store.i(g, "commonId"));
                    if (!cid.equals(String.valueOf(Store.i(p, "cid")))) continue;
                    list.add(Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "imageSrc", Store.str(p, "image"),
                            "groupPrice", Store.str(g, "groupPrice"), "goodsPrice", Store.str(p, "price"), "groupType", Store.i(g, "groupType"),
                            "groupRequireNum", Store.i(g, "requireNum"), "openLuckDraw", Store.i(g, "openLuckDraw")));
                }
                return Store.obj("groupList", list);
            }
        });
        server.route("POST", a + "group/getGoId/{payId}", env, r -> {
            synchronized (s) {
                int payId = r.pathInt("payId");
                for (JsonElement e : Store.arr(s.config(), "groupOpens"))
                    for (JsonElement m : Store.arr(e.getAsJsonObject(), "members")) {
                        JsonObject o = s.order(Store.str(m.getAsJsonObject(), "orderNo"));
                        if (o != null && Store.i(o, "id") == payId) return Store.obj("goId", Store.i(e.getAsJsonObject(), "goId"));
                    }
                throw Store.bad("该订单不是拼团订单");
            }
        });
        server.route("POST", a + "group/getWinningRecord", env, r -> {
            synchronized (s) {
                java.util.List<JsonObject> all = new java.util.ArrayList<>();
                for (JsonElement e : Store.arr(s.config(), "groupOpens")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!o.has("winnerUid")) continue;
                    JsonObject g = offer(s, Store.i(o, "groupId"));
                    all.add(Store.obj("memberName", Store.str(s.user(Store.i(o, "winnerUid")), "nickname"), "winTime", Store.str(o, "drawTime"),
                            "groupPrice", Store.str(g, "groupPrice"), "goodsSimpleName", Store.str(product(s, Store.i(g, "commonId")), "name")));
                }
                int page = Store.intOr(Store.obj("p", params(r).getOrDefault("pageNo", "1")), "p", 1);
                return Store.obj("winningRecord", Store.page(all, page, 10).get("list"));
            }
        });
        // What the group page (web) calls to join a group: an order of the goods at the group price, counted once paid.
        server.route("POST", a + "group/join", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                JsonObject open = open(s, Store.intOr(Store.obj("g", m.getOrDefault("goId", "")), "g", 0)), g = offer(s, Store.i(open, "groupId"));
                if (goState(s, open) != 0) throw Store.bad("该团已结束");
                if (Store.find(Store.arr(open, "members"), x -> Store.i(x, "uid") == uid) != null) throw Store.bad("您已参加该团");
                JsonObject p = product(s, Store.i(g, "commonId"));
                JsonArray lines = new JsonArray();
                lines.add(Store.obj("productId", Store.i(p, "id"), "attrValueId", Store.i(Store.arr(p, "skus").get(0).getAsJsonObject(), "id"), "productNum", 1));
                JsonObject pre = s.preOrder(uid, Store.obj("preOrderType", "buyNow", "orderDetails", lines));
                JsonObject o = s.order(Store.str(s.createOrder(uid, Store.obj("preOrderNo", Store.str(pre, "orderNo"))), "orderNo"));
                o.addProperty("payPrice", Store.str(g, "groupPrice"));
                Store.arr(open, "members").add(Store.obj("uid", uid, "buyTime", Store.fmtTime(System.currentTimeMillis()), "orderNo", Store.str(o, "orderNo")));
                return Store.obj("payId", Store.i(o, "id"), "ordersSn", Store.str(o, "orderNo"));
            }
        });
        server.route("POST", a + "member/companyGroup/getMemberState", env, r -> {
            synchronized (s) {
                return Store.obj("state", Store.str(me(s, params(r)), "companyGroupState", "2"));
            }
        });
    }

    private static JsonObject giftCart(JsonObject u) {
        if (!u.has("giftCart")) u.add("giftCart", new JsonObject());
        return u.getAsJsonObject("giftCart");
    }

    /** The product and sku of a sku id. */
    static JsonObject[] sku(Store s, int skuId) {
        for (JsonElement pe : s.products())
            for (JsonElement ke : Store.arr(pe.getAsJsonObject(), "skus"))
                if (Store.i(ke.getAsJsonObject(), "id") == skuId) return new JsonObject[]{pe.getAsJsonObject(), ke.getAsJsonObject()};
        return null;
    }

    /** Called by the checkout (step 2) for a gift order: the order gets its gift record, the gift bag loses the bought lines. */
    static void giftOrder(Store s, int uid, JsonObject order, Map<String, String> m, java.util.List<String> cartIds) {
        order.add("gift", Store.obj("message", m.getOrDefault("giverMessage", ""), "giverType", 0, "giverId", 0, "recipients", new JsonArray()));
        if ("1".equals(m.get("isCart"))) for (String id : cartIds) giftCart(s.user(uid)).remove(id);
    }

    static JsonObject giftOrderOf(Store s, int uid, String ordersId) {
        JsonObject o = Store.find(s.orders(), x -> String.valueOf(Store.i(x, "id")).equals(ordersId) && x.has("gift"));
        if (o == null || Store.i(o, "uid") != uid) throw Store.bad("订单不存在");
        return o;
    }

    static int giftPieces(JsonObject o) {
        int n = 0;
        for (JsonElement e : Store.arr(o, "items")) n += Store.i(e.getAsJsonObject(), "payNum");
        return n;
    }

    /** 10 unpaid, 20 paid (to be claimed), 30 every piece claimed with an address, 0 cancelled. */
    static int giftState(JsonObject o) {
        if (Store.i(o, "status") == 9) return 0;
        if (!Store.b(o, "paid")) return 10;
        int placed = 0;
        for (JsonElement e : Store.arr(o.getAsJsonObject("gift"), "recipients"))
            if (Store.i(e.getAsJsonObject(), "addressId") != 0) placed += Store.i(e.getAsJsonObject(), "number");
        return placed >= giftPieces(o) ? 30 : 20;
    }

    private static JsonArray giftGoods(Store s, JsonObject o) {
        JsonObject giver = s.user(Store.i(o, "uid"));
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.arr(o, "items")) {
            JsonObject it = e.getAsJsonObject();
            list.add(Store.obj("commonId", Store.i(it, "productId"), "goodsId", Store.i(it, "attrValueId"), "goodsName", Store.str(it, "productName"),
                    "imageSrc", Store.str(it, "image"), "goodsFullSpecs", Store.str(it, "sku"), "goodsPrice", Store.str(it, "price"),
                    "buyNum", Store.i(it, "payNum"), "giverMemberName", Store.str(giver, "nickname"), "giverAvatar", Store.str(giver, "avatar")));
        }
        return list;
    }

    /** A sent gift order as the giver sees it (list and detail). */
    private static JsonObject giverVo(Store s, JsonObject o) {
        JsonObject g = o.getAsJsonObject("gift"), u = s.user(Store.i(o, "uid"));
        int st = giftState(o), claimed = 0;
        for (JsonElement e : Store.arr(g, "recipients")) claimed += Store.i(e.getAsJsonObject(), "number");
        return Store.obj("ordersId", Store.i(o, "id"), "payId", Store.i(o, "id"), "ordersSn", Store.str(o, "orderNo"), "ordersState", st,
                "ordersStateName", st == 10 ? "待付款" : st == 20 ? "待认领" : st == 30 ? "待签收" : "已取消", "giverId", Store.i(g, "giverId"),
                "giverMessage", Store.str(g, "message"), "memberId", Store.i(o, "uid"), "memberName", Store.str(u, "nickname"),
                "ordersGoodsVoList", giftGoods(s, o), "freightAmount", "0", "ordersAmount", Store.str(o, "payPrice"),
                "showMemberCancel", st == 10 ? 1 : 0, "showMemberDelete", st == 0 ? 1 : 0, "giverCount", giftPieces(o),
                "actionCount", String.valueOf(claimed), "giverState", claimed > 0 ? 1 : 0, "createTime", Store.fmtTime(Store.l(o, "createMs")),
                "paymentTime", Store.str(o, "payTime"), "refuseVoList", new JsonArray(), "voucherPrice", "0", "equityAmount", "0",
                "redPackageAmount", "0", "cashCouponAmount", "0", "apiPayDiffAmount", Store.str(o, "payPrice"));
    }

    private static JsonObject recipientOf(Store s, int uid, String id) {
        for (JsonElement e : s.orders()) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("gift")) continue;
            JsonObject r = Store.find(Store.arr(o.getAsJsonObject("gift"), "recipients"), x -> String.valueOf(Store.i(x, "id")).equals(id) && Store.i(x, "uid") == uid);
            if (r != null) return Store.obj("order", o, "recipient", r);
        }
        throw Store.bad("礼物不存在");
    }

    private static JsonObject recipientVo(Store s, JsonObject o, JsonObject r) {
        JsonObject giver = s.user(Store.i(o, "uid")), me = s.user(Store.i(r, "uid")), gift = o.getAsJsonObject("gift");
        boolean placed = Store.i(r, "addressId") != 0;
        return Store.obj("ordersId", Store.i(r, "id"), "ordersSn", Store.str(o, "orderNo"), "ordersState", 20, "ordersStateName", placed ? "待发货" : "待填写地址",
                "recipientState", placed ? 3 : 2, "giverType", Store.i(gift, "giverType"), "giverMessage", Store.str(gift, "message"),
                "giverMemberName", Store.str(giver, "nickname"), "giverAvatar", Store.str(giver, "avatar"), "recipientMemberName", Store.str(me, "nickname"),
                "recipientName", Store.str(r, "name"), "recipientPhone", Store.str(r, "phone"), "recipientAddress", Store.str(r, "address"),
                "createTime", Store.str(r, "time"), "paymentTime", Store.str(o, "payTime"), "ordersGoodsVoList", giftGoods(s, o));
    }

    private static void giftRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        server.route("POST", a + "giftCar/list", env, r -> {
            synchronized (s) {
                java.util.Map<Integer, JsonObject> stores = new java.util.LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : giftCart(me(s, params(r))).entrySet()) {
                    JsonObject[] pk = sku(s, Integer.parseInt(e.getKey()));
                    if (pk == null) continue;
                    JsonObject p = pk[0], k = pk[1];
                    JsonObject st = stores.computeIfAbsent(Store.i(p, "merId"), id -> {
                        JsonObject mer = Store.find(s.merchants(), x -> Store.i(x, "id") == id);
                        return Store.obj("storeId", id, "storeName", mer == null ? "" : Store.str(mer, "name"), "chainId", Store.i(p, "chainId"), "giftCarSpuVoList", new JsonArray());
                    });
                    JsonObject item = Store.obj("giftCarId", Store.i(k, "id"), "cartId", Store.i(k, "id"), "goodsId", Store.i(k, "id"), "commonId", Store.i(p, "id"),
                            "storeId", Store.i(p, "merId"), "goodsName", Store.str(p, "name"), "goodsFullSpecs", Store.str(k, "sku"),
                            "imageSrc", Store.str(k, "image", Store.str(p, "image")), "appPrice0", Store.str(k, "price", Store.str(p, "price")), "buyNum", e.getValue().getAsInt());
                    JsonArray items = new JsonArray();
                    items.add(item);
                    st.getAsJsonArray("giftCarSpuVoList").add(Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"),
                            "imageSrc", Store.str(p, "image"), "giftCarItemVoList", items));
                }
                JsonArray list = new JsonArray();
                stores.values().forEach(list::add);
                return Store.obj("giftCarStoreVoList", list);
            }
        });
        server.route("POST", a + "giftCar/edit", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject c = giftCart(me(s, m));
                String id = m.getOrDefault("giftCarId", m.getOrDefault("cartId", ""));
                int num = Store.intOr(Store.obj("n", m.getOrDefault("buyNumber", "")), "n", 0);
                if (!c.has(id)) throw Store.bad("礼品袋中没有该商品");
                if (num < 1) throw Store.bad("购买数量最小为1");
                c.addProperty(id, num);
                return Store.obj("buyNum", num);
            }
        });
        server.route("POST", a + "giftCar/add", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject c = giftCart(me(s, m));
                JavaPartRoutes.addCartData(c, m);
                return c.deepCopy();
            }
        });
        server.route("POST", a + "giftCar/del", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject c = giftCart(me(s, m));
                for (String id : m.getOrDefault("giftCarId", "").split(",")) c.remove(id.trim());
                return new JsonObject();
            }
        });
        server.route("POST", a + "member/orders/giverList", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                int want = java.util.Arrays.asList("all", "new", "pay", "send", "finish").indexOf(m.getOrDefault("ordersState", "all")) * 10;
                JsonArray list = new JsonArray();
                for (JsonElement e : s.orders()) {
                    JsonObject o = e.getAsJsonObject();
                    int st = o.has("gift") && Store.i(o, "uid") == uid && !Store.b(o, "isDel") ? giftState(o) : -1;
                    if (st < 0 || want > 0 && st != want) continue;
                    JsonArray vos = new JsonArray();
                    vos.add(giverVo(s, o));
                    list.add(Store.obj("ordersOnlineDiffAmount", st == 10 ? Store.str(o, "payPrice") : "0", "ordersVoList", vos));
                }
                return Store.obj("ordersPayVoList", list, "pageEntity", Store.obj("hasMore", false, "totalPage", 1));
            }
        });
        server.route("POST", a + "member/giver/setting", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject o = giftOrderOf(s, s.uidForToken(m.getOrDefault("token", "")), m.getOrDefault("ordersId", ""));
                if (giftState(o) != 20) throw Store.bad("该礼物不能送出");
                JsonObject g = o.getAsJsonObject("gift");
                g.addProperty("giverType", "2".equals(m.get("giverType")) ? 2 : 1);
                g.addProperty("giverId", Store.i(o, "id"));
                return Store.obj("giverId", String.valueOf(Store.i(o, "id")));
            }
        });
        server.route("POST", a + "member/edit/giver/message", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject o = giftOrderOf(s, s.uidForToken(m.getOrDefault("token", "")), m.getOrDefault("ordersId", ""));
                o.getAsJsonObject("gift").addProperty("message", m.getOrDefault("giverMessage", ""));
                return new JsonObject();
            }
        });
        server.route("POST", a + "member/orders/giverInfo", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                return Store.obj("ordersVo", giverVo(s, giftOrderOf(s, s.uidForToken(m.getOrDefault("token", "")), m.getOrDefault("ordersId", ""))));
            }
        });
        // What the claim page (web, acceptGift.html?giverId=) calls for the member who opens it.
        server.route("POST", a + "member/giver/accept", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                JsonObject o = Store.find(s.orders(), x -> x.has("gift") && Store.i(x.getAsJsonObject("gift"), "giverId") != 0
                        && String.valueOf(Store.i(x.getAsJsonObject("gift"), "giverId")).equals(m.getOrDefault("giverId", "")));
                if (o == null || giftState(o) != 20) throw Store.bad("礼物不存在或已失效");
                if (Store.i(o, "uid") == uid) throw Store.bad("不能领取自己送出的礼物");
                JsonObject g = o.getAsJsonObject("gift");
                JsonArray rs = Store.arr(g, "recipients");
                int taken = 0;
                for (JsonElement e : rs) {
                    if (Store.i(e.getAsJsonObject(), "uid") == uid) throw Store.bad("您已领取过该礼物");
                    taken += Store.i(e.getAsJsonObject(), "number");
                }
                if (taken >= giftPieces(o)) throw Store.bad("礼物已被领完");
                int id = Store.i(o, "id") * 100 + rs.size() + 1;
                rs.add(Store.obj("id", id, "uid", uid, "number", Store.i(g, "giverType") == 1 ? giftPieces(o) : 1, "addressId", 0,
                        "time", Store.fmtTime(System.currentTimeMillis())));
                return Store.obj("ordersId", id);
            }
        });
        server.route("POST", a + "member/orders/recipientList", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                String want = m.getOrDefault("ordersState", "all");
                JsonArray list = new JsonArray();
                for (JsonElement e : s.orders()) {
                    JsonObject o = e.getAsJsonObject();
                    if (!o.has("gift")) continue;
                    for (JsonElement re : Store.arr(o.getAsJsonObject("gift"), "recipients")) {
                        JsonObject rc = re.getAsJsonObject();
                        if (Store.i(rc, "uid") == uid && (want.equals("all") || want.equals("pay") && Store.i(rc, "addressId") != 0)) list.add(recipientVo(s, o, rc));
                    }
                }
                return Store.obj("ordersPayVoList", list, "pageEntity", Store.obj("hasMore", false, "totalPage", 1));
            }
        });
        server.route("POST", a + "member/orders/recipientInfo", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject x = recipientOf(s, s.uidForToken(m.getOrDefault("token", "")), m.getOrDefault("ordersId", ""));
                return Store.obj("ordersVo", recipientVo(s, x.getAsJsonObject("order"), x.getAsJsonObject("recipient")));
            }
        });
        server.route("POST", a + "member/giver/recipient", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject x = recipientOf(s, s.uidForToken(m.getOrDefault("token", "")), m.getOrDefault("ordersId", ""));
                JsonObject o = x.getAsJsonObject("order"), rc = x.getAsJsonObject("recipient"), giver = s.user(Store.i(o, "uid"));
                JsonArray goods = new JsonArray();
                for (JsonElement e : giftGoods(s, o)) goods.add(Store.obj("goodsName", Store.str(e.getAsJsonObject(), "goodsName"), "goodsImage", Store.str(e.getAsJsonObject(), "imageSrc")));
                return Store.obj("recipientId", Store.i(rc, "id"), "giverMessage", Store.str(o.getAsJsonObject("gift"), "message"), "recipientNumber", Store.i(rc, "number"),
                        "memberName", Store.str(giver, "nickname"), "memberAvatar", Store.str(giver, "avatar"), "goodsOriginState", 0, "recipientGoodsVo", goods);
            }
        });
        server.route("POST", a + "member/giver/perfect/address", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                JsonObject rc = recipientOf(s, uid, m.getOrDefault("recipientId", "")).getAsJsonObject("recipient");
                JsonObject ad = Store.find(s.addressList(uid), x -> String.valueOf(Store.i(x, "id")).equals(m.getOrDefault("addressId", "")));
                if (ad == null) throw Store.bad("请选择收货地址");
                rc.addProperty("addressId", Store.i(ad, "id"));
                rc.addProperty("name", Store.str(ad, "realName"));
                rc.addProperty("phone", Store.str(ad, "phone"));
                rc.addProperty("address", Store.str(ad, "province") + Store.str(ad, "city") + Store.str(ad, "district") + Store.str(ad, "detail"));
                return new JsonObject();
            }
        });
        server.route("POST", a + "member/address/list", env, r -> {
            synchronized (s) {
                JsonArray list = new JsonArray();
                for (JsonElement e : s.addressList(s.uidForToken(params(r).getOrDefault("token", "")))) {
                    JsonObject ad = e.getAsJsonObject();
                    list.add(Store.obj("addressId", Store.i(ad, "id"), "realName", Store.str(ad, "realName"), "mobPhone", Store.str(ad, "phone"),
                            "areaInfo", Store.str(ad, "province") + " " + Store.str(ad, "city") + " " + Store.str(ad, "district"),
                            "areaId1", Store.i(ad, "provinceId"), "areaId2", Store.i(ad, "cityId"), "areaId3", Store.i(ad, "districtId"),
                            "address", Store.str(ad, "detail"), "isDefault", Store.b(ad, "isDefault") ? 1 : 0));
                }
                return Store.obj("addressList", list);
            }
        });
        server.route("POST", a + "member/getMemberIdCardInfo", env, r -> {
            synchronized (s) {
                JsonObject u = me(s, params(r)), c = u.has("idCard") ? u.getAsJsonObject("idCard") : new JsonObject();
                return Store.obj("memberIdCard", Store.obj("trueName", Store.str(c, "trueName"), "idCardNumber", Store.str(c, "idCardNumber"),
                        "idCardFrontImage", Store.str(c, "idCardFrontImage"), "idCardbackimage", Store.str(c, "idCardbackimage")),
                        "encryptionCardNumber", Store.str(c, "idCardNumber").replaceAll("^(\\d{4})\\d+(\\w{4})$", "$1**********$2"));
            }
        });
        // The gift mall: the goods of the config "giftGoods" as one goods section.
        server.route("GET", a + "special/firstAll", env, r -> {
            synchronized (s) {
                JsonArray goods = new JsonArray();
                for (JsonElement e : Store.arr(s.config(), "giftGoods")) {
                    JsonObject p = product(s, e.getAsInt());
                    goods.add(Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "imageUrl", Store.str(p, "image"),
                            "appPriceMin", Store.str(p, "price"), "goodsPrice", Store.str(p, "price")));
                }
                JsonArray items = new JsonArray();
                items.add(Store.obj("itemType", "goods", "android", 1, "itemDescribe", "精选礼物", "itemData", goods.toString()));
                return Store.obj("itemList", items, "itemList1", new JsonArray());
            }
        });
        server.route("POST", a + "getCurrentTime", env, r -> Store.obj("currentTime", System.currentTimeMillis()));
        server.route("POST", a + "goods/recomment/list", env, r -> {
            synchronized (s) {
                JsonArray list = new JsonArray();
                for (JsonElement pe : s.products()) {
                    JsonObject p = pe.getAsJsonObject();
                    list.add(Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "imageSrc", Store.str(p, "image"), "appPrice0", Store.str(p, "price"),
                            "vipPrice", Store.str(p, "vipPrice", Store.str(p, "price"))));
                }
                return Store.obj("goodsCommonList", list);
            }
        });
    }

    static void register(ShopServer server, Store s) {
        ShopServer.Envelope env = CODE_DATAS;
        equityRoutes(server, s, "api/", env);
        equityGoodsRoutes(server, s, "api/", env);
        groupRoutes(server, s, "api/", env);
        giftRoutes(server, s, "api/", env);
    }
}
