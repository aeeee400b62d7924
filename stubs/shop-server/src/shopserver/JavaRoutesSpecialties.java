// Stand-in for the shop back end that can't be had here: the Java part's hometown-specialty routes, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/**
 * Specialties are members' recommendations kept in the seed config "specialties" (memberId, categoryId, name, reason,
 * images, region, state 0 unchecked .. 2 passed, zan: member ids, comments, tasks: reward orders) under the categories
 * of "specialtyCategories". A reward order is paid through the billing stand-ins; until then it stays payState 0.
 */
final class JavaRoutesSpecialties {
    /** Service fee of a reward in percent, and the bounds the reward form is checked against. */
    private static final int FEE = 10;

    private JavaRoutesSpecialties() {
    }

    static int me(Store s, Map<String, String> m) {
        return s.uidForToken(m.getOrDefault("token", ""));
    }

    static int num(Map<String, String> m, String k, int def) {
        try {
            return Integer.parseInt(m.getOrDefault(k, ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonArray all(Store s) {
        if (!s.config().has("specialties")) s.config().add("specialties", new JsonArray());
        return Store.arr(s.config(), "specialties");
    }

    static JsonObject specialty(Store s, int id) {
        JsonObject sp = Store.find(all(s), o -> Store.i(o, "id") == id);
        if (sp == null) throw Store.bad("推荐不存在");
        return sp;
    }

    static boolean has(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    static String category(Store s, int id) {
        JsonObject c = Store.find(Store.arr(s.config(), "specialtyCategories"), o -> Store.i(o, "categoryId") == id);
        return c == null ? "" : Store.str(c, "categoryName");
    }

    /** A specialty as the list rows read it, seen by member uid. */
    static JsonObject row(Store s, JsonObject sp, int uid) {
        JsonObject u = s.user(Store.i(sp, "memberId"));
        JsonArray images = Store.arr(sp, "images");
        return Store.obj("specialtyId", Store.i(sp, "id"), "specialtyName", Store.str(sp, "name"), "recommendReason", Store.str(sp, "reason"),
                "memberId", Store.i(sp, "memberId"), "memberName", Store.str(u, "nickname"), "avatarUrl", Store.str(u, "avatar"),
                "zanCount", Store.arr(sp, "zan").size(), "isZan", has(Store.arr(sp, "zan"), uid) ? 1 : 0, "categoryId", Store.i(sp, "categoryId"),
                "region", Store.str(sp, "region"), "state", Store.i(sp, "state"), "images", images.deepCopy(),
                "specialtyImages", images.size() == 0 ? "" : images.get(0).getAsString(), "commentNum", Store.arr(sp, "comments").size());
    }

    static List<JsonObject> listed(Store s) {
        List<JsonObject> out = Store.filter(all(s), o -> Store.i(o, "state") != 3);
        out.sort(Comparator.comparingLong((JsonObject o) -> Store.l(o, "time")).reversed());
        return out;
    }

    private static JsonObject comments(Store s, JsonObject sp, int uid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.arr(sp, "comments")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject u = s.user(Store.i(c, "memberId"));
            list.add(Store.obj("commentId", Store.i(c, "id"), "memberId", Store.i(c, "memberId"), "memberName", Store.str(u, "nickname"),
                    "avatarUrl", Store.str(u, "avatar"), "commentTime", Store.l(c, "time"), "content", Store.str(c, "content"),
                    "zanCount", Store.arr(c, "zan").size(), "isZan", has(Store.arr(c, "zan"), uid) ? 1 : 0,
                    "isSelf", Store.i(c, "memberId") == uid ? 1 : 0, "child", new JsonArray()));
        }
        return Store.obj("list", list, "commentCount", list.size(), "count", list.size(), "pageEntity", Store.obj("hasMore", false, "totalPage", 1));
    }

    private static BigDecimal amount(Map<String, String> m, String k) {
        try {
            return new BigDecimal(m.getOrDefault(k, "")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw Store.bad("金额格式错误");
        }
    }

    private static JsonArray tags() {
        JsonArray tags = new JsonArray();
        tags.add(Store.obj("tagName", "最新推荐", "type", 1));
        tags.add(Store.obj("tagName", "人气榜", "type", 1));
        return tags;
    }

    static void register(ShopServer server, Store s) {
        registerAccount(server, s);
        registerZones(server, s);
        registerWishes(server, s);
        String a = "api/specialty/";
        server.route("GET", a + "recommend/new/index", CODE_DATAS, r -> {
            int uid = s.uidOrZero(params(r).getOrDefault("token", ""));
            JsonObject u = s.user(uid);
            synchronized (s) {
                return Store.obj("memberId", uid, "avatarurl", u == null ? "" : Store.str(u, "avatar"), "shareMainText", "家乡特产",
                        "shareViceText", "", "shareImageUrl", "", "banners", new JsonArray(), "goodsTags", tags(),
                        "specialtyTags", Store.arr(s.config(), "specialtyCategories").deepCopy());
            }
        });
        // Tab 0: newest first; tab 1: most liked first; 10 a page.
        server.route("GET", a + "tag/goods/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int uid = s.uidOrZero(m.getOrDefault("token", "")), page = Math.max(1, num(m, "pageNo", 1));
            synchronized (s) {
                List<JsonObject> rows = listed(s);
                if (num(m, "index", 0) == 1) rows.sort(Comparator.comparingInt((JsonObject o) -> Store.arr(o, "zan").size()).reversed());
                JsonArray list = new JsonArray();
                for (int n = (page - 1) * 10; n < Math.min(rows.size(), page * 10); n++) list.add(row(s, rows.get(n), uid));
                return Store.obj("list", list, "pageEntity", Store.obj("hasMore", rows.size() > page * 10, "totalPage", (rows.size() + 9) / 10));
            }
        });
        server.route("GET", a + "category/list", CODE_DATAS, r -> {
            synchronized (s) {
                return Store.obj("list", Store.arr(s.config(), "specialtyCategories").deepCopy());
            }
        });
        // A category's home: its recommendations ranked by likes, the member's latest one there; no goods on the shelf yet.
        server.route("GET", a + "home/new", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int uid = s.uidOrZero(m.getOrDefault("token", "")), cat = num(m, "categoryId", 0);
            synchronized (s) {
                List<JsonObject> in = new ArrayList<>();
                for (JsonObject o : listed(s)) if (Store.i(o, "categoryId") == cat) in.add(o);
                in.sort(Comparator.comparingInt((JsonObject o) -> Store.arr(o, "zan").size()).reversed());
                JsonArray board = new JsonArray();
                JsonObject mine = null;
                for (JsonObject o : in) {
                    JsonObject row = row(s, o, uid);
                    row.addProperty("rank", board.size() + 1);
                    board.add(row);
                    if (Store.i(o, "memberId") == uid && mine == null) mine = row;
                }
                JsonObject share = Store.obj("shareMainText", "家乡特产", "shareViceText", category(s, cat), "shareImage", "");
                return Store.obj("categoryName", category(s, cat), "leaderBoard", board, "mySpecialty", mine, "top3", new JsonArray(),
                        "message", new JsonArray(), "tags", Store.arr(s.config(), "specialtyCategories").deepCopy(),
                        "shelfGoods", Store.obj("list", new JsonArray(), "pageEntity", Store.obj("hasMore", false, "totalPage", 1)),
                        "config", Store.obj("shelfSales", Store.obj("popularity", 100), "specialtyHomeShareSet", share));
            }
        });
        // A category's banners: none, or the item list a test sets as "specialtyBanners".
        server.route("GET", "api/index/specialty", CODE_DATAS, r -> {
            synchronized (s) {
                return s.config().has("specialtyBanners") ? Store.obj("itemList", s.config().get("specialtyBanners").deepCopy()) : new JsonObject();
            }
        });
        server.route("POST", "api/member/image/upload", CODE_DATAS, r -> {
            Object[] part = ShopServer.firstFilePart(r);
            JsonObject f = s.saveUpload((String) part[0], (String) part[1], (byte[]) part[2]);
            // The name is the picture's path under the server (unique), which the avatar change turns back into its url.
            return Store.obj("name", Store.str(f, "url").replace("{base}", ""), "url", Store.str(f, "url"));
        });
        // Publish (create) or edit (update/{id}, own only): name, reason, images and a known category are needed;
        // category 0 also needs a region. A new recommendation waits for review (state 1) and is listed at once.
        server.route("POST", a + "create", CODE_DATAS, r -> save(s, params(r), 0));
        server.route("POST", a + "update/{id}", CODE_DATAS, r -> save(s, params(r), r.pathInt("id")));
        server.route("GET", a + "detail", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject sp = specialty(s, num(m, "specialtyId", 0)), out = row(s, sp, me(s, m));
                out.addProperty("supplierConcat", Store.str(sp, "phone"));
                out.addProperty("images1", String.join(",", strings(Store.arr(sp, "images"))));
                for (String k : new String[]{"provinceId", "cityId", "areaId"}) out.addProperty(k, Store.i(sp, k));
                return out;
            }
        });
        server.route("GET", a + "info/new", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int uid = s.uidOrZero(m.getOrDefault("token", ""));
            synchronized (s) {
                JsonObject sp = specialty(s, num(m, "specialtyId", 0)), d = row(s, sp, uid);
                int pop = Store.arr(sp, "zan").size() * 10 + Store.arr(sp, "comments").size();
                d.add("imageUrl", Store.arr(sp, "images").deepCopy());
                d.addProperty("memberAvatarUrl", Store.str(s.user(uid), "avatar"));
                d.addProperty("categoryName", category(s, Store.i(sp, "categoryId")));
                d.addProperty("timestamp", Store.l(sp, "time"));
                d.addProperty("isSelf", Store.i(sp, "memberId") == uid ? 1 : 0);
                d.addProperty("popularity", pop);
                d.addProperty("targetPopularity", 100);
                d.addProperty("diffPopularity", Math.max(0, 100 - pop));
                d.addProperty("proportion", Math.min(100, pop));
                JsonArray zan = new JsonArray();
                for (JsonElement e : Store.arr(sp, "zan")) {
                    JsonObject u = s.user(e.getAsInt());
                    zan.add(Store.obj("memberId", e.getAsInt(), "memberName", Store.str(u, "nickname"), "avatarUrl", Store.str(u, "avatar"), "zanNum", 1));
                }
                List<JsonObject> more = Store.filter(all(s), o -> Store.i(o, "categoryId") == Store.i(sp, "categoryId") && o != sp);
                JsonArray rec = new JsonArray();
                for (JsonObject o : more) rec.add(row(s, o, uid));
                return Store.obj("specialty", d, "commentList", comments(s, sp, uid), "zanList", zan, "recommendList", rec,
                        "message", new JsonArray(), "banners", new JsonArray(), "itemList", new JsonArray(), "isSelf", Store.i(d, "isSelf"));
            }
        });
        server.route("GET", "api/comment/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                return comments(s, specialty(s, num(m, "specialtyId", 0)), s.uidOrZero(m.getOrDefault("token", "")));
            }
        });
        server.route("POST", "api/comment/add", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int uid = me(s, m);
            String content = m.getOrDefault("content", "").trim();
            if (content.isEmpty()) throw Store.bad("请输入评论内容");
            synchronized (s) {
                JsonArray list = Store.arr(specialty(s, num(m, "specialtyId", 0)), "comments");
                int id = 1;
                for (JsonElement o : all(s))
                    for (JsonElement c : Store.arr(o.getAsJsonObject(), "comments")) id = Math.max(id, Store.i(c.getAsJsonObject(), "id") + 1);
                list.add(Store.obj("id", id, "memberId", uid, "content", content, "time", System.currentTimeMillis(), "zan", new JsonArray(),
                        "replyTo", num(m, "commentId", 0), "anonymous", num(m, "isAnonymous", 0)));
                return Store.obj("commentId", id, "equity", 0);
            }
        });
        // The reward form's bounds; balance is the member's reward balance (topped up, spent on rewards).
        server.route("GET", a + "reward/config", CODE_DATAS, r -> {
            JsonObject u = s.user(me(s, params(r)));
            return Store.obj("config", Store.obj("type", 2, "balance", Store.str(u, "rewardBalance", "0.00"), "minAmount", "10", "maxAmount", "10000",
                    "singleMinAmount", "0.1", "singleMaxAmount", "100", "fee", FEE, "minDay", 1, "maxDay", 30));
        });
        // A reward order of a specialty: the total plus the fee, less the reward balance when it is to be used.
        server.route("POST", "api/member/task/saveMoneyOrders", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int uid = me(s, m);
            BigDecimal total = amount(m, "totalAmount");
            if (total.signum() <= 0) throw Store.bad("悬赏金额必须大于0");
            synchronized (s) {
                JsonObject sp = specialty(s, num(m, "specialtyId", 0)), u = s.user(uid);
                BigDecimal due = total.multiply(BigDecimal.valueOf(100 + FEE)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                BigDecimal used = "1".equals(m.get("deductionState")) ? due.min(Store.money(Store.str(u, "rewardBalance", "0"))) : BigDecimal.ZERO;
                u.addProperty("rewardBalance", Store.fmt(Store.money(Store.str(u, "rewardBalance", "0")).subtract(used)));
                JsonArray tasks = Store.arr(s.config(), "specialtyTasks");
                if (!s.config().has("specialtyTasks")) s.config().add("specialtyTasks", tasks);
                JsonObject t = Store.obj("taskId", tasks.size() + 1, "specialtyId", Store.i(sp, "id"), "memberId", uid, "totalAmount", Store.fmt(total),
                        "payAmount", Store.fmt(due.subtract(used)), "balance", Store.fmt(used), "payState", due.compareTo(used) == 0 ? 1 : 0,
                        "payNo", "RW" + System.nanoTime(), "rewardType", 1, "state", 0, "days", num(m, "days", 0),
                        "oldRewardAmount", m.getOrDefault("oldRewardAmount", ""), "newRewardAmount", m.getOrDefault("newRewardAmount", ""));
                tasks.add(t);
                return Store.obj("task", t.deepCopy());
            }
        });
        for (String pay : new String[]{"taskAppAliPay", "taskAppWxPay"}) server.route("POST", "api/member/task/" + pay, CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int uid = me(s, m);
            synchronized (s) {
                JsonObject t = Store.find(Store.arr(s.config(), "specialtyTasks"), o -> Store.i(o, "taskId") == num(m, "taskId", 0) && Store.i(o, "memberId") == uid);
                if (t == null) throw Store.bad("悬赏订单不存在");
                if (Store.i(t, "payState") == 1) throw Store.bad("订单已支付");
                return billing(Store.str(t, "payNo"), Store.str(t, "payAmount"), "悬赏", pay.contains("Ali"));
            }
        });
    }

    private static BigDecimal available(JsonObject u) {
        return Store.money(Store.str(u, "specialtyBonus", "0")).subtract(Store.money(Store.str(u, "specialtyCashed", "0")));
    }

    /** The amount of a withdrawal to the member's receiving account of this type, checked against the pay password and 1 to 20000. */
    static BigDecimal withdrawal(JsonObject u, String type, Map<String, String> m) {
        BigDecimal amount = amount(m, "amount");
        if (!u.has("payAccount") || !type.equals(Store.str(u.getAsJsonObject("payAccount"), "accountType"))) throw Store.bad("请先设置收款账户");
        if (Store.str(u, "payPwd").isEmpty() || !Store.str(u, "payPwd").equals(m.getOrDefault("payPwd", ""))) throw Store.bad("支付密码错误");
        if (amount.compareTo(BigDecimal.ONE) < 0 || amount.compareTo(BigDecimal.valueOf(20000)) > 0) throw Store.bad("提现金额需在1到20000元之间");
        return amount;
    }

    /** One's specialty account: bonus (commission) earned and withdrawn, reward balance topped up and spent on rewards. */
    private static void registerAccount(ShopServer server, Store s) {
        server.route("GET", "api/specialty/member", CODE_DATAS, r -> Store.obj("state", 1, "recommendList", new JsonArray()));
        // The member named by memberId (the viewer without it), as the viewer sees them.
        server.route("GET", "api/specialty/account/info", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int viewer = me(s, m);
                JsonObject u = s.user(num(m, "memberId", viewer));
                if (u == null) throw Store.bad("会员不存在");
                int uid = Store.i(u, "id");
                BigDecimal spent = BigDecimal.ZERO;
                for (JsonObject t : Store.filter(Store.arr(s.config(), "specialtyTasks"), o -> Store.i(o, "memberId") == uid && Store.i(o, "payState") == 1))
                    spent = spent.add(Store.money(Store.str(t, "totalAmount")));
                BigDecimal bonus = Store.money(Store.str(u, "specialtyBonus", "0")), cashed = Store.money(Store.str(u, "specialtyCashed", "0"));
                return Store.obj("state", 1, "memberName", Store.str(u, "nickname"), "avatarUrl", Store.str(u, "avatar"), "isSelf", uid == viewer ? 1 : 0,
                        "mobile", Store.str(u, "phone"), "mobileIsBind", 1, "payPwdIsExist", Store.str(u, "payPwd").isEmpty() ? 0 : 1,
                        "setPayState", u.has("payAccount") ? 1 : 0, "taskCount", 0,
                        "totalAmount", Store.fmt(bonus), "withdrawnAmount", Store.fmt(cashed), "availableAmount", Store.fmt(available(u)),
                        "unsettledAmount", "0.00", "accountBalance", Store.str(u, "rewardBalance", "0.00"), "totalRewardAmount", Store.fmt(spent),
                        "shareAmount", "0.00", "undividedAmount", Store.fmt(spent));
            }
        });
        // Tabs of a member's page (memberId, else one's own): 1 their recommendations, 2 their rewards, 3 liked ones, 4 every recommendation.
        server.route("GET", "api/specialty/reward/task/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int viewer = me(s, m), uid = num(m, "memberId", viewer), index = num(m, "index", 1);
            synchronized (s) {
                JsonArray list = new JsonArray();
                for (JsonObject sp : listed(s)) {
                    boolean mine = Store.i(sp, "memberId") == uid, liked = has(Store.arr(sp, "zan"), uid);
                    boolean rewarded = !Store.filter(Store.arr(s.config(), "specialtyTasks"), o -> Store.i(o, "memberId") == uid && Store.i(o, "specialtyId") == Store.i(sp, "id")).isEmpty();
                    if (index == 4 || index == 1 && mine || index == 2 && rewarded || index == 3 && liked) list.add(row(s, sp, viewer));
                }
                return Store.obj("list", list, "pageEntity", Store.obj("hasMore", false, "totalPage", 1));
            }
        });
        // Withdrawing the bonus: to the member's receiving account ("payAccount": accountType alipay/bank/wxpay,
        // receiveName, bankAccountNumber, bankAccountName, bankNumber), checked against the pay password, 1 to 20000
        // and no more than is available; each withdrawal is kept in "specialtyCashes".
        server.route("POST", "api/member/recommend/commission/cash/apply", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = s.user(me(s, params(r)));
                return Store.obj("specialtyAmount", Store.obj("availableAmount", Store.fmt(available(u))));
            }
        });
        server.route("POST", "api/member/select/receive/payInfo", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = s.user(me(s, params(r)));
                if (!u.has("payAccount")) throw Store.bad("请先设置收款账户");
                JsonObject acc = u.getAsJsonObject("payAccount").deepCopy(), masked = acc.deepCopy();
                String no = Store.str(acc, "bankAccountNumber");
                masked.addProperty("bankAccountNumber", no.length() > 4 ? "****" + no.substring(no.length() - 4) : no);
                JsonArray plain = new JsonArray(), enc = new JsonArray();
                plain.add(acc);
                enc.add(masked);
                return Store.obj("accountReceivableList", plain, "accountReceivableListEncryption", enc);
            }
        });
        for (String type : new String[]{"bank", "wxpay", "alipay"}) server.route("POST", "api/member/" + type + "/commission/cashWithdrawal", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = s.user(me(s, m));
                BigDecimal amount = withdrawal(u, type, m);
                if (amount.compareTo(available(u)) > 0) throw Store.bad("输入的金额超过奖金余额");
                u.addProperty("specialtyCashed", Store.fmt(Store.money(Store.str(u, "specialtyCashed", "0")).add(amount)));
                Store.arr(u, "specialtyCashes").add(Store.obj("amount", Store.fmt(amount), "accountType", type, "addTime", Store.fmtTime(System.currentTimeMillis())));
                return new JsonObject();
            }
        });
        String a = "api/member/rewardRecharge/";
        server.route("POST", a + "createRewardRechargeOrders", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int uid = me(s, m);
            BigDecimal amount = amount(m, "amount");
            if (amount.signum() <= 0) throw Store.bad("充值金额必须大于0");
            synchronized (s) {
                if (!s.config().has("rewardRecharges")) s.config().add("rewardRecharges", new JsonArray());
                JsonArray all = Store.arr(s.config(), "rewardRecharges");
                JsonObject o = Store.obj("rechargeId", all.size() + 1, "memberId", uid, "amount", Store.fmt(amount), "payNo", "RC" + System.nanoTime(), "payState", 0);
                all.add(o);
                return Store.obj("rewardRecharge", o.deepCopy());
            }
        });
        for (String pay : new String[]{"rewardRechargeAppAliPay", "rewardRechargeWxpay"}) server.route("POST", a + pay, CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int uid = me(s, m);
            synchronized (s) {
                JsonObject o = Store.find(Store.arr(s.config(), "rewardRecharges"), x -> Store.i(x, "rechargeId") == num(m, "rechargeId", 0) && Store.i(x, "memberId") == uid);
                if (o == null) throw Store.bad("充值订单不存在");
                return billing(Store.str(o, "payNo"), Store.str(o, "amount"), "悬赏充值", pay.contains("Ali"));
            }
        });
    }

    /** A product of the Store with its zone entry (one-yuan: price, stock, cardType; newcomer: price, stock). */
    private static JsonObject product(Store s, JsonObject zone) {
        JsonObject p = s.product(Store.i(zone, "commonId"));
        if (p == null) throw Store.bad("商品不存在");
        return p;
    }

    private static JsonArray zoneList(Store s, String key, Map<String, String> m, int cardType) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.arr(s.config(), key)) {
            JsonObject z = e.getAsJsonObject();
            if (cardType > 0 && Store.i(z, "cardType") != cardType) continue;
            JsonObject p = product(s, z);
            BigDecimal price = Store.money(Store.str(p, "price")), zonePrice = Store.money(Store.str(z, "price"));
            list.add(Store.obj("commonId", Store.i(p, "id"), "goodsId", Store.i(Store.arr(p, "skus").get(0).getAsJsonObject(), "id"),
                    "goodsName", Store.str(p, "name"), "goodsImage", Store.str(p, "image"), "goodsPrice", cardType > 0 ? Store.fmt(price) : Store.fmt(zonePrice),
                    "vipPrice", Store.fmt(zonePrice), "province", Store.fmt(price.subtract(zonePrice)), "isShowTag", 0));
        }
        return list;
    }

    /** The goods detail of a zone's product: each SKU at the zone's price and stock. */
    private static JsonObject zoneDetail(Store s, JsonObject z) {
        JsonObject p = product(s, z);
        JsonArray goods = new JsonArray(), images = new JsonArray();
        for (JsonElement ke : Store.arr(p, "skus")) {
            JsonObject k = ke.getAsJsonObject();
            goods.add(Store.obj("goodsId", Store.i(k, "id"), "commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "goodsSpecs", Store.str(k, "sku"),
                    "goodsFullSpecs", Store.str(k, "sku"), "goodsPrice", Store.str(k, "price", Store.str(p, "price")), "goodsPrice0", Store.str(k, "price", Store.str(p, "price")),
                    "vipGoodsPrice", Store.str(z, "price"), "vipGoodsStock", Math.min(Store.i(z, "stock"), Store.i(k, "stock")), "vipGoodsType", Store.i(z, "cardType"),
                    "newGoodsPrice", Store.str(z, "price"), "newGoodsStock", Math.min(Store.i(z, "stock"), Store.i(k, "stock")),
                    "goodsStorage", Store.i(k, "stock"), "imageSrc", Store.str(k, "image", Store.str(p, "image")), "colorId", 0, "specValueIds", ""));
        }
        for (JsonElement ie : Store.arr(p, "sliderImages")) images.add(Store.obj("colorId", 0, "imageSrc", ie.getAsString()));
        return Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "jingle", Store.str(p, "intro"), "imageSrc", Store.str(p, "image"),
                "goodsStatus", 1, "appUsable", 1, "storeId", Store.i(p, "merId"), "unitName", Store.str(p, "unitName"), "goodsList", goods,
                "goodsImageList", images, "specJson", new JsonArray(), "goodsSpecNameList", new JsonArray(), "voucherTemplateList", new JsonArray());
    }

    private static JsonObject zoneEntry(Store s, String key, int commonId) {
        JsonObject z = Store.find(Store.arr(s.config(), key), o -> Store.i(o, "commonId") == commonId);
        if (z == null) throw Store.bad("该商品不在活动中");
        return z;
    }

    /** The member's VIP card type (Jd's "vip" record: 1 trial, 2 white, 3 black), 0 without a valid one. */
    static int card(JsonObject u) {
        JsonObject v = u == null ? null : u.getAsJsonObject("vip");
        if (v == null || Store.l(v, "endMs") <= System.currentTimeMillis()) return 0;
        return Store.i(v, "cardTypeId");
    }

    /** The zone order (kind "newcomer" or "oneYuan") the member already placed, if any. */
    private static JsonObject zoneOrder(Store s, int uid, String kind) {
        return Store.find(s.orders(), o -> Store.i(o, "uid") == uid && kind.equals(Store.str(o, "zone")));
    }

    /** Paid: marked so by a payment, or in a state after payment (1 to ship .. 6 done; the seed's orders carry only their state). */
    private static boolean paid(JsonObject o) {
        return Store.b(o, "paid") || Store.i(o, "status") >= 1 && Store.i(o, "status") <= 6;
    }

    /** A newcomer has paid no order and placed no newcomer order yet. */
    private static boolean newcomer(Store s, int uid) {
        return zoneOrder(s, uid, "newcomer") == null && Store.find(s.orders(), o -> Store.i(o, "uid") == uid && paid(o)) == null;
    }

    /** The zone a buy of product p by uid falls in: a newcomer's first newcomer goods, a card holder's one one-yuan buy. */
    private static JsonObject zoneOf(Store s, JsonObject p, int uid) {
        JsonObject u = s.user(uid);
        if (u == null) return null;
        JsonObject z = Store.find(Store.arr(s.config(), "newcomerGoods"), o -> Store.i(o, "commonId") == Store.i(p, "id"));
        if (z != null && newcomer(s, uid))
            return Store.obj("kind", "newcomer", "price", Store.str(z, "price"));
        z = Store.find(Store.arr(s.config(), "oneYuanGoods"), o -> Store.i(o, "commonId") == Store.i(p, "id"));
        if (z != null && zoneOrder(s, uid, "oneYuan") == null && Math.max(0, card(u) - 1) >= Store.i(z, "cardType"))
            return Store.obj("kind", "oneYuan", "price", Store.str(z, "price"));
        return null;
    }

    /** Checkout price of product p for uid (buy/step1): the zone's price where the buy falls in a zone. */
    static String zonePrice(Store s, JsonObject p, int uid, String price) {
        JsonObject z = zoneOf(s, p, uid);
        return z == null ? price : Store.str(z, "price");
    }

    /** A one-line order placed (buy/step2) in a zone costs the zone's price and is kept as that zone's buy. */
    static void zoneOrder(Store s, JsonObject o, int uid, List<Object[]> lines) {
        if (lines.size() != 1) return;
        JsonObject z = zoneOf(s, (JsonObject) lines.get(0)[0], uid);
        if (z == null) return;
        String total = Store.fmt(Store.money(Store.str(z, "price")).multiply(BigDecimal.valueOf((int) lines.get(0)[2])));
        o.addProperty("payPrice", total);
        o.addProperty("proTotalPrice", total);
        o.addProperty("zone", Store.str(z, "kind"));
    }

    /** One-yuan zone (a card holder's one buy: white-card zone for any card, red-card zone for black) and newcomer zone. */
    private static void registerZones(ShopServer server, Store s) {
        server.route("GET", "api/vip/goods/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                return Store.obj("list", zoneList(s, "oneYuanGoods", m, Math.max(1, num(m, "cardType", 1))), "pageEntity", Store.obj("hasMore", false, "totalPage", 1));
            }
        });
        server.route("GET", "api/goods/getOneYuanGoodsInfo/{id}", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject z = zoneEntry(s, "oneYuanGoods", r.pathInt("id")), u = s.user(s.uidOrZero(m.getOrDefault("token", "")));
                // The zones' card types: 1 white card, 2 red (black) card.
                int card = Math.max(0, card(u) - 1);
                JsonObject bought = u == null ? null : zoneOrder(s, Store.i(u, "id"), "oneYuan");
                return Store.obj("goodsDetailVo", zoneDetail(s, z), "memberName", u == null ? "" : Store.str(u, "nickname"),
                        "avatarUrl", u == null ? "" : Store.str(u, "avatar"), "vipCardType", card, "buyTimes", card > 0 ? 1 : 0,
                        "unPayState", bought != null && !paid(bought) ? 1 : 0,
                        "vipBuyChance", bought != null ? 2 : card >= Store.i(z, "cardType") ? 1 : 0, "speacialList", new JsonArray());
            }
        });
        server.route("GET", "api/newcomer/goods/list", CODE_DATAS, r -> {
            synchronized (s) {
                return Store.obj("list", zoneList(s, "newcomerGoods", params(r), 0), "pageEntity", Store.obj("hasMore", false, "totalPage", 1));
            }
        });
        server.route("GET", "api/goods/getNewGoodsInfo/{id}", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidOrZero(m.getOrDefault("token", ""));
                JsonObject u = s.user(uid), bought = zoneOrder(s, uid, "newcomer");
                boolean unpaid = bought != null && !paid(bought);
                return Store.obj("goodsDetailVo", zoneDetail(s, zoneEntry(s, "newcomerGoods", r.pathInt("id"))), "memberName", u == null ? "" : Store.str(u, "nickname"),
                        "avatarUrl", u == null ? "" : Store.str(u, "avatar"), "chanceState", u != null && (newcomer(s, uid) || unpaid) ? 1 : 0,
                        "unPayState", unpaid ? 1 : 0, "speacialList", new JsonArray());
            }
        });
        // A newcomer may take a 7-day trial card once (not while holding a card) and the newcomer vouchers (the
        // templates that need no membership) once.
        server.route("GET", "api/newcomer/exclusive", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = s.user(s.uidOrZero(params(r).getOrDefault("token", "")));
                JsonArray vouchers = new JsonArray();
                for (JsonElement e : Store.arr(s.config(), "voucherTemplates")) {
                    JsonObject t = e.getAsJsonObject();
                    if (Store.i(t, "memberPrivileges") != 0) continue;
                    vouchers.add(Store.obj("templateId", Store.i(t, "templateId"), "price", Store.str(t, "price"),
                            "fullSub", Store.i(t, "isFullSubtraction") == 1 ? "满" + Store.str(t, "fullMoney") + "可用" : "无门槛", "remark", Store.str(t, "voucherDescribe")));
                }
                return Store.obj("isOpenTryVip", 1, "isReceiveTryVip", u != null && Store.b(u, "newcomerTryVip") ? 1 : 0,
                        "isReceiveVoucher", u != null && Store.b(u, "newcomerVouchers") ? 1 : 0, "voucher", vouchers);
            }
        });
        server.route("POST", "api/newcomer/receive/tryVipCard", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = s.user(me(s, params(r)));
                if (Store.b(u, "newcomerTryVip")) throw Store.bad("您已领取过体验卡");
                if (card(u) > 0) throw Store.bad("您已是会员");
                long end = System.currentTimeMillis() + 7 * 86_400_000L;
                u.add("vip", Store.obj("probationState", 1, "cardTypeId", 1, "cancelVipCard", 0, "endMs", end, "cardExpirationTime", Store.fmtTime(end)));
                u.addProperty("newcomerTryVip", true);
                return new JsonObject();
            }
        });
        server.route("POST", "api/newcomer/batch/receive/voucher", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = s.user(me(s, params(r)));
                if (Store.b(u, "newcomerVouchers")) throw Store.bad("您已领取过新人券");
                JsonArray mine = Store.arr(u, "vouchers");
                for (JsonElement e : Store.arr(s.config(), "voucherTemplates")) {
                    int tid = Store.i(e.getAsJsonObject(), "templateId");
                    if (Store.i(e.getAsJsonObject(), "memberPrivileges") != 0) continue;
                    mine.add(Store.obj("voucherId", Store.i(u, "id") * 1000 + mine.size() + 1, "templateId", tid, "used", false));
                }
                u.addProperty("newcomerVouchers", true);
                return new JsonObject();
            }
        });
        server.route("GET", "api/newcomer/template", CODE_DATAS, r -> Store.obj("template", new JsonArray()));
        // Goods pages shared by both zones: body images, same-category goods, freight (sent everywhere, free).
        server.route("GET", "api/goods/extend/{id}", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject p = s.product(r.pathInt("id"));
                if (p == null) throw Store.bad("商品不存在");
                JsonArray body = new JsonArray();
                for (JsonElement ie : Store.arr(p, "sliderImages")) body.add(Store.obj("type", "image", "value", ie.getAsString()));
                return Store.obj("goodsMobileBodyVoList", body);
            }
        });
        server.route("POST", "api/goods/common/categoryId3", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject p = s.product(num(m, "commonId", 0));
                JsonArray list = new JsonArray();
                if (p != null) for (JsonObject o : Store.filter(s.products(), x -> Store.i(x, "id") != Store.i(p, "id") && Store.i(x, "cid") == Store.i(p, "cid")))
                    list.add(Store.obj("commonId", Store.i(o, "id"), "goodsName", Store.str(o, "name"), "imageSrc", Store.str(o, "image"), "goodsPrice", Store.str(o, "price"),
                            "appPrice0", Store.str(o, "price"), "vipPrice", Store.str(o, "vipPrice", Store.str(o, "price"))));
                return Store.obj("list", list, "pageEntity", Store.obj("hasMore", false, "totalPage", 1));
            }
        });
        server.route("POST", "api/goods/calc/freight", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                if (s.product(num(m, "commonId", 0)) == null) throw Store.bad("商品不存在");
                return Store.obj("allowSend", 1, "freightAmount", "0.00");
            }
        });
    }

    private static JsonObject wishActivity(Store s, Map<String, String> m) {
        JsonObject a = Store.find(Store.arr(s.config(), "wishActivities"), o -> Store.i(o, "activityId") == num(m, "activityId", 0));
        if (a == null) throw Store.bad("心愿活动不存在");
        return a;
    }

    /** A wish's goods as the list reads it: the voucher it gives, how many members made it, the member's place among them. */
    private static JsonObject wishRow(Store s, JsonObject act, JsonObject w, int uid) {
        JsonObject p = s.product(Store.i(w, "commonId")), sku = Store.arr(p, "skus").get(0).getAsJsonObject();
        JsonObject t = Store.find(Store.arr(s.config(), "voucherTemplates"), o -> Store.i(o, "templateId") == Store.i(w, "templateId"));
        List<JsonObject> makers = Store.filter(s.users(), u -> Store.find(Store.arr(u, "wishes"), x -> Store.i(x, "wishId") == Store.i(w, "wishId")) != null);
        int rank = 0;
        for (int n = 0; n < makers.size(); n++) if (Store.i(makers.get(n), "id") == uid) rank = n + 1;
        long left = java.sql.Timestamp.valueOf(Store.str(act, "endTime")).getTime() - System.currentTimeMillis();
        return Store.obj("wishId", Store.i(w, "wishId"), "goodsName", Store.str(p, "name"), "goodsImage", Store.str(p, "image"),
                "goodsPrice", Store.str(p, "price"), "goodsSku", Store.str(sku, "sku"), "templatePrice", t == null ? "0" : Store.str(t, "price"),
                "boostCount", String.valueOf(makers.size()), "rank", String.valueOf(rank), "endDay", String.valueOf(Math.max(0, left / 86_400_000L)));
    }

    /** Wish list: a member adds a wish once and gets its voucher; the winners are drawn when the activity ends. */
    private static void registerWishes(ShopServer server, Store s) {
        server.route("GET", "api/wish/wishIndex", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject act = wishActivity(s, m), u = s.user(me(s, m));
                JsonArray mine = new JsonArray(), today = new JsonArray();
                String day = Store.fmtTime(System.currentTimeMillis()).substring(0, 10);
                for (JsonElement e : Store.arr(act, "wishes")) {
                    JsonObject made = Store.find(Store.arr(u, "wishes"), x -> Store.i(x, "wishId") == Store.i(e.getAsJsonObject(), "wishId"));
                    if (made == null) continue;
                    JsonObject row = wishRow(s, act, e.getAsJsonObject(), Store.i(u, "id"));
                    mine.add(row);
                    if (Store.str(made, "time").startsWith(day)) today.add(row.deepCopy());
                }
                return Store.obj("activityShare", Store.obj("activityId", Store.i(act, "activityId"), "activityImage", Store.str(act, "activityImage"),
                        "shareImage", Store.str(act, "activityImage"), "shareMainText", Store.str(act, "shareMainText"), "shareViceText", Store.str(act, "shareViceText")),
                        "memberGoods", mine, "todayGoods", today, "winningResult", new JsonArray());
            }
        });
        server.route("GET", "api/wish/allGoods", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject act = wishActivity(s, m);
                int uid = me(s, m);
                JsonArray all = new JsonArray();
                for (JsonElement e : Store.arr(act, "wishes")) all.add(wishRow(s, act, e.getAsJsonObject(), uid));
                return Store.obj("allGoods", all, "pageEntity", Store.obj("hasMore", false, "totalPage", 1));
            }
        });
        server.route("POST", "api/wish/addWish", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject act = wishActivity(s, m), u = s.user(me(s, m));
                JsonObject w = Store.find(Store.arr(act, "wishes"), o -> Store.i(o, "wishId") == num(m, "wishId", 0));
                if (w == null) throw Store.bad("心愿商品不存在");
                if (Store.find(Store.arr(u, "wishes"), x -> Store.i(x, "wishId") == Store.i(w, "wishId")) != null) throw Store.bad("您已添加过该心愿");
                Store.arr(u, "wishes").add(Store.obj("activityId", Store.i(act, "activityId"), "wishId", Store.i(w, "wishId"), "time", Store.fmtTime(System.currentTimeMillis())));
                JsonArray vouchers = Store.arr(u, "vouchers");
                vouchers.add(Store.obj("voucherId", Store.i(u, "id") * 1000 + vouchers.size() + 1, "templateId", Store.i(w, "templateId"), "used", false));
                return Store.obj("activityId", Store.i(act, "activityId"), "wishId", Store.i(w, "wishId"), "couponMoney", Store.str(wishRow(s, act, w, 0), "templatePrice"));
            }
        });
        // The member's wishes; while the activity runs none is decided yet (state 0).
        server.route("GET", "api/wish/WinningRecord", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = s.user(me(s, params(r)));
                JsonArray list = new JsonArray();
                for (JsonElement e : Store.arr(u, "wishes")) {
                    JsonObject made = e.getAsJsonObject();
                    JsonObject act = wishActivity(s, Map.of("activityId", String.valueOf(Store.i(made, "activityId"))));
                    JsonObject w = Store.find(Store.arr(act, "wishes"), o -> Store.i(o, "wishId") == Store.i(made, "wishId")), row = wishRow(s, act, w, Store.i(u, "id"));
                    list.add(Store.obj("goodsName", Store.str(row, "goodsName"), "goodsImage", Store.str(row, "goodsImage"), "goodsPrice", Store.str(row, "goodsPrice"),
                            "goodsSku", Store.str(row, "goodsSku"), "finishTime", Store.str(act, "endTime"), "wishGoodsStatus", 0));
                }
                return Store.obj("winningRecordVos", list);
            }
        });
    }

    /** Pay parameters of an unpaid order for the billing stand-ins (Alipay's order string, WeChat's pay request). */
    static JsonObject billing(String payNo, String amount, String subject, boolean alipay) {
        // Unlike a real Alipay app order string, which also carries the app id, method, business
        // content and a signature over them, this one holds only the trade number, the amount and
        // the subject, and it is not signed.
        if (alipay) return Store.obj("payId", payNo, "payParamString", "out_trade_no=" + payNo + "&total_amount=" + amount + "&subject=" + subject);
        // Unlike WeChat Pay's app pay request, which carries the merchant's own app id and partner
        // id, a random nonce and a signature computed over the other fields, this one uses a fixed
        // app id and partner id and reuses the pay number as prepay id, nonce and sign.
        return Store.obj("payId", payNo, "payParam", Store.obj("appid", "wx-stand-in", "partnerid", "1", "prepayid", payNo, "noncestr", payNo,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", payNo));
    }

    private static String[] strings(JsonArray a) {
        String[] out = new String[a.size()];
        for (int n = 0; n < out.length; n++) out[n] = a.get(n).getAsString();
        return out;
    }

    private static JsonObject save(Store s, Map<String, String> m, int id) {
        int uid = me(s, m);
        String name = m.getOrDefault("specialtyName", "").trim(), reason = m.getOrDefault("recommendReason", "").trim();
        String images = m.getOrDefault("specialtyImages", "").trim();
        if (name.isEmpty() || reason.isEmpty()) throw Store.bad("请填写名称和推荐理由");
        if (images.isEmpty()) throw Store.bad("请上传图片");
        synchronized (s) {
            int cat = num(m, "categoryId", -1);
            if (category(s, cat).isEmpty()) throw Store.bad("请选择商品品类");
            if (cat == 0 && num(m, "provinceId", 0) == 0) throw Store.bad("请选择地区");
            boolean first = Store.filter(all(s), o -> Store.i(o, "memberId") == uid).isEmpty();
            JsonObject sp;
            if (id > 0) {
                sp = specialty(s, id);
                if (Store.i(sp, "memberId") != uid) throw Store.bad("只能编辑自己的推荐");
            } else {
                int next = 1;
                for (JsonElement e : all(s)) next = Math.max(next, Store.i(e.getAsJsonObject(), "id") + 1);
                sp = Store.obj("id", next, "memberId", uid, "state", 1, "time", System.currentTimeMillis(), "zan", new JsonArray(), "comments", new JsonArray());
                all(s).add(sp);
            }
            JsonArray imgs = new JsonArray();
            for (String u : images.split(",")) imgs.add(new JsonPrimitive(u));
            sp.addProperty("categoryId", cat);
            sp.addProperty("name", name);
            sp.addProperty("reason", reason);
            sp.addProperty("phone", m.getOrDefault("supplierConcat", ""));
            sp.add("images", imgs);
            sp.addProperty("region", cat == 0 ? m.getOrDefault("region", "") : "");
            for (String k : new String[]{"provinceId", "cityId", "areaId"}) sp.addProperty(k, cat == 0 ? num(m, k, 0) : 0);
            return Store.obj("specialtyId", Store.i(sp, "id"), "isFirst", id == 0 && first ? 1 : 0);
        }
    }
}
