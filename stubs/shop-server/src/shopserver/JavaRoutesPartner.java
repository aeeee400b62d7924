// Stand-in for the shop back end that can't be had here: the Java part's partner programme routes (partner/partner/...), on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/**
 * A partner is a user with a "partner" record (grade 0 member .. 3 gold, inviteCode, weixin, cashes); a user's
 * "inviterId" makes them a fan of that user. Fans of the first level are invited by the partner, of the second
 * level by a first-level fan; the team is every fan at any depth. Each paid, not cancelled order of a fan earns the
 * partner the seed config "partnerRates" share of its pay price by level (first, second, deeper); it is settled once
 * the order is received (status 5 and up). The seed config "partnerLevels" holds what silver and gold ask for.
 */
final class JavaRoutesPartner {
    private static final String[] GRADES = {"普通用户", "铜牌达人", "银牌达人", "金牌达人"};
    private static final long DAY = 86_400_000L;

    private JavaRoutesPartner() {
    }

    static JsonObject me(Store s, Map<String, String> m) {
        return s.user(s.uidForToken(m.getOrDefault("token", "")));
    }

    static JsonObject partner(JsonObject u) {
        if (!u.has("partner")) u.add("partner", Store.obj("grade", 0, "inviteCode", "P" + (100000 + Store.i(u, "id"))));
        return u.getAsJsonObject("partner");
    }

    private static int grade(JsonObject u) {
        return u.has("partner") ? Store.i(u.getAsJsonObject("partner"), "grade") : 0;
    }

    /** Fans of uid by depth: index 0 is the first level, 1 the second, and so on. */
    private static List<List<JsonObject>> levels(Store s, int uid) {
        List<List<JsonObject>> out = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        seen.add(uid);
        Set<Integer> next = Set.of(uid);
        while (true) {
            final Set<Integer> parents = next;
            List<JsonObject> level = Store.filter(s.users(), o -> parents.contains(Store.i(o, "inviterId")) && !seen.contains(Store.i(o, "id")));
            if (level.isEmpty()) return out;
            next = new HashSet<>();
            for (JsonObject o : level) next.add(Store.i(o, "id"));
            seen.addAll(next);
            out.add(level);
        }
    }

    /** Fans for gradeType 1 first level, 2 second level, 3 (or 4) the whole team. */
    private static List<JsonObject> fans(List<List<JsonObject>> lv, String gradeType) {
        List<JsonObject> out = new ArrayList<>();
        for (int d = 0; d < lv.size(); d++)
            if (gradeType.equals("3") || gradeType.equals("4") || gradeType.equals(String.valueOf(d + 1))) out.addAll(lv.get(d));
        return out;
    }

    private static int depth(List<List<JsonObject>> lv, int uid) {
        for (int d = 0; d < lv.size(); d++) for (JsonObject o : lv.get(d)) if (Store.i(o, "id") == uid) return d + 1;
        return 0;
    }

    private static BigDecimal rate(Store s, int depth) {
        JsonArray r = Store.arr(s.config(), "partnerRates");
        return r.size() == 0 ? BigDecimal.ZERO : new BigDecimal(r.get(Math.min(depth, r.size()) - 1).getAsString());
    }

    /** One commission row per paid order of a fan: order, buyer, depth, amount, settled. */
    static List<JsonObject> commissions(Store s, int uid) {
        List<List<JsonObject>> lv = levels(s, uid);
        List<JsonObject> out = new ArrayList<>();
        Set<Integer> buyers = new HashSet<>();
        List<JsonObject> orders = Store.filter(s.orders(), o -> Store.b(o, "paid") && Store.i(o, "status") != 9);
        orders.sort((a, b) -> Long.compare(Store.l(a, "createMs"), Store.l(b, "createMs")));
        for (JsonObject o : orders) {
            int d = depth(lv, Store.i(o, "uid"));
            if (d == 0) continue;
            BigDecimal amount = Store.money(Store.str(o, "payPrice")).multiply(rate(s, d));
            out.add(Store.obj("order", o, "buyer", s.user(Store.i(o, "uid")), "depth", d, "amount", Store.fmt(amount),
                    "settled", Store.i(o, "status") >= 5, "first", buyers.add(Store.i(o, "uid"))));
        }
        return out;
    }

    static BigDecimal sum(List<JsonObject> rows, java.util.function.Predicate<JsonObject> p) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject r : rows) if (p.test(r)) t = t.add(Store.money(Store.str(r, "amount")));
        return t;
    }

    private static boolean inDay(JsonObject row, String day) {
        return Store.fmtTime(Store.l(row.getAsJsonObject("order"), "createMs")).startsWith(day);
    }

    private static String today() {
        return Store.fmtTime(System.currentTimeMillis()).substring(0, 10);
    }

    /** Income of the rows within a period prefix ("yyyy-MM-dd" or "yyyy-MM"), split by level, with the fan counts. */
    private static JsonObject report(List<JsonObject> rows, List<List<JsonObject>> lv, String period, String totalKey) {
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject r : rows) if (inDay(r, period)) in.add(r);
        int team = 0;
        for (List<JsonObject> l : lv) team += l.size();
        return Store.obj(totalKey, Store.fmt(sum(in, r -> true)), "firstOrderIncome", Store.fmt(sum(in, r -> Store.b(r, "first"))),
                "directPushIncome", Store.fmt(sum(in, r -> Store.i(r, "depth") == 1)),
                "firstLevelIncome", Store.fmt(sum(in, r -> Store.i(r, "depth") == 1)), "secondLevelIncome", Store.fmt(sum(in, r -> Store.i(r, "depth") == 2)),
                "teamIncome", Store.fmt(sum(in, r -> Store.i(r, "depth") > 2)), "firstLevelFan", lv.isEmpty() ? 0 : lv.get(0).size(),
                "secondLevelFan", lv.size() < 2 ? 0 : lv.get(1).size(), "teamFan", team);
    }

    private static JsonObject fan(Store s, JsonObject u, List<JsonObject> rows) {
        int id = Store.i(u, "id");
        String day = today();
        return Store.obj("memberId", id, "memberName", Store.str(u, "nickname"), "avatar", Store.str(u, "avatar"),
                "avatarUrl", Store.str(u, "avatar"), "mobile", Store.str(u, "phone"), "memberGrade", grade(u),
                "todayContribution", Store.fmt(sum(rows, r -> Store.i(r.getAsJsonObject("buyer"), "id") == id && inDay(r, day))),
                "totalContribution", Store.fmt(sum(rows, r -> Store.i(r.getAsJsonObject("buyer"), "id") == id)));
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> m, String key) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(m.getOrDefault("pageNo", "1")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) list.add(all.get(i));
        return Store.obj(key, list);
    }

    private static JsonArray goods(List<JsonObject> products) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products) {
            BigDecimal price = Store.money(Store.str(p, "price")), vip = Store.money(Store.str(p, "vipPrice", Store.str(p, "price")));
            out.add(Store.obj("goodsId", Store.i(p, "id"), "commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"),
                    "goodsImage", Store.str(p, "image"), "jingle", Store.str(p, "intro"), "goodsPrice", price.doubleValue(),
                    "appPrice", Store.fmt(price), "vipPrice", Store.fmt(vip), "goodsProfit", price.subtract(vip).max(BigDecimal.ZERO).doubleValue(), "appUsable", 0));
        }
        return out;
    }

    /** What the next level asks for and how far the partner is: bronze fans, silver fans, team sales, team orders. */
    private static JsonObject progress(Store s, JsonObject u, String level) {
        JsonObject need = Store.arr(s.config(), "partnerLevels").size() == 0 ? new JsonObject()
                : Store.find(Store.arr(s.config(), "partnerLevels"), o -> level.equals(Store.str(o, "name")));
        if (need == null) need = new JsonObject();
        List<List<JsonObject>> lv = levels(s, Store.i(u, "id"));
        List<JsonObject> first = lv.isEmpty() ? List.of() : lv.get(0);
        BigDecimal sales = BigDecimal.ZERO;
        int orders = 0;
        for (JsonObject r : commissions(s, Store.i(u, "id"))) {
            sales = sales.add(Store.money(Store.str(r.getAsJsonObject("order"), "payPrice")));
            orders++;
        }
        return Store.obj("silverCount", Store.i(need, "silverCount"), "silverProgress", Store.filter(toArr(first), o -> grade(o) >= 2).size(),
                "bronzeCount", Store.i(need, "bronzeCount"), "bronzeProgress", Store.filter(toArr(first), o -> grade(o) >= 1).size(),
                "salesCount", Store.i(need, "salesCount"), "salesProgress", Store.fmt(sales),
                "ordersCount", Store.i(need, "ordersCount"), "ordersProgress", orders);
    }

    private static JsonArray toArr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static boolean reached(JsonObject p) {
        return Store.i(p, "silverProgress") >= Store.i(p, "silverCount") && Store.i(p, "bronzeProgress") >= Store.i(p, "bronzeCount")
                && Store.money(Store.str(p, "salesProgress")).compareTo(BigDecimal.valueOf(Store.i(p, "salesCount"))) >= 0
                && Store.i(p, "ordersProgress") >= Store.i(p, "ordersCount");
    }

    static void register(ShopServer server, Store s) {
        registerApply(server, s);
        String a = "partner/partner/";
        server.route("GET", a + "home", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = me(s, params(r)), p = partner(u);
                List<JsonObject> rows = commissions(s, Store.i(u, "id"));
                String day = today();
                BigDecimal settled = sum(rows, x -> Store.b(x, "settled")), cashed = cashed(p);
                return Store.obj("info", Store.obj("memberName", Store.str(u, "nickname"), "avatar", Store.str(u, "avatar"),
                        "memberGrade", grade(u), "gradeName", GRADES[grade(u)], "partnerName", Store.str(p, "partnerName"),
                        "inviteCode", Store.str(p, "inviteCode"), "weixin", Store.str(p, "weixin"), "state", 1, "firstOpen", 0, "isGiff", 0,
                        "isReset", Store.str(p, "partnerName").isEmpty() ? 0 : 1, "upgradeTime", Store.str(p, "upgradeTime"),
                        "payPwdIsExist", Store.str(u, "payPwd").isEmpty() ? 0 : 1, "setPayState", u.has("payAccount") ? 1 : 0,
                        "mobile", Store.str(u, "phone"), "mobileEncrypt", Store.str(u, "phone").replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2"),
                        "mobileIsBind", Store.str(u, "phone").isEmpty() ? 0 : 1,
                        "payCommission", Store.fmt(settled), "unpayCommission", Store.fmt(sum(rows, x -> !Store.b(x, "settled"))),
                        "todayEstimate", Store.fmt(sum(rows, x -> inDay(x, day))), "alreadyCash", Store.fmt(cashed),
                        "salesAmount", Store.fmt(sum(rows, x -> inDay(x, day) && Store.i(x, "depth") <= 2)),
                        "allowanceAmount", Store.fmt(sum(rows, x -> inDay(x, day) && Store.i(x, "depth") > 2)),
                        "directAmount", Store.fmt(settled.subtract(cashed).max(BigDecimal.ZERO)), "teamAmount", "0.00"));
            }
        });
        // The marquee shows the programme's system messages (seed config "partnerMessages").
        server.route("GET", a + "marquee", CODE_DATAS, r -> {
            me(s, params(r));
            return Store.obj("message", Store.arr(s.config(), "partnerMessages").deepCopy());
        });
        server.route("GET", a + "banner/list", CODE_DATAS, r -> {
            me(s, params(r));
            return Store.obj("banner", Store.arr(s.config(), "partnerBanners").deepCopy(), "bannerTwo", new JsonArray());
        });
        server.route("GET", a + "special/list", CODE_DATAS, r -> {
            me(s, params(r));
            synchronized (s) {
                return Store.obj("goods", goods(Store.filter(s.products(), p -> Store.money(Store.str(p, "price")).compareTo(Store.money(Store.str(p, "vipPrice", Store.str(p, "price")))) > 0)));
            }
        });
        server.route("GET", a + "collection/list", CODE_DATAS, r -> {
            synchronized (s) {
                JsonArray fav = Store.arr(me(s, params(r)), "javaFavorites");
                return Store.obj("goods", goods(Store.filter(s.products(), p -> fav.contains(p.get("id")))));
            }
        });
        server.route("GET", a + "personal/income", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = me(s, params(r));
                List<JsonObject> rows = commissions(s, Store.i(u, "id"));
                List<List<JsonObject>> lv = levels(s, Store.i(u, "id"));
                return Store.obj("incomeRecord", Store.obj("totalIncome", Store.fmt(sum(rows, x -> true)), "todayIncome", Store.fmt(sum(rows, x -> inDay(x, today()))),
                                "alreadyPresentedAmount", Store.fmt(cashed(partner(u))), "unsettledAmount", Store.fmt(sum(rows, x -> !Store.b(x, "settled")))),
                        "todayReport", report(rows, lv, today(), "todayIncome"), "monthReport", report(rows, lv, today().substring(0, 7), "monthIncome"));
            }
        });
        // reportType 1 a day (reportDate yyyy-MM-dd), 2 a month (yyyy-MM).
        server.route("GET", a + "income/report", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            String date = m.getOrDefault("reportDate", "");
            if (!date.matches("\\d{4}-\\d{2}(-\\d{2})?")) throw Store.bad("日期不正确");
            synchronized (s) {
                int uid = Store.i(me(s, m), "id");
                JsonObject rep = report(commissions(s, uid), levels(s, uid), date, "todayIncome");
                rep.add("totalIncome", rep.get("todayIncome"));
                return Store.obj("report", rep);
            }
        });
        // Today's estimated income orders: incomeType 1 sales (first and second level), 2 team allowance (deeper); by level.
        server.route("GET", a + "todayIncome/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonArray orders = new JsonArray();
                for (JsonObject x : commissions(s, Store.i(me(s, m), "id"))) {
                    if (!inDay(x, today()) || ("2".equals(m.get("incomeType")) != Store.i(x, "depth") > 2)) continue;
                    if (!fanLevel(x, m.getOrDefault("gradeType", "1"))) continue;
                    orders.add(orderRow(x, "goodsNum"));
                }
                return Store.obj("orders", orders);
            }
        });
        // The partner's inviter (info), fan counts and one page of fans by level.
        server.route("GET", a + "fan/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = me(s, m);
                List<List<JsonObject>> lv = levels(s, Store.i(u, "id"));
                List<JsonObject> rows = commissions(s, Store.i(u, "id"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject f : fans(lv, m.getOrDefault("gradeType", "1"))) list.add(fan(s, f, rows));
                JsonObject out = counts(lv, page(list, m, "list"));
                JsonObject inviter = s.user(Store.i(u, "inviterId"));
                out.add("info", inviter == null ? Store.obj("memberId", 0) : fan(s, inviter, List.of()));
                out.addProperty("fans", String.valueOf(fans(lv, "3").size()));
                return out;
            }
        });
        // Keyword search over the whole team by name or phone (an empty keyword matches all); memberGrade 4 is any grade.
        server.route("GET", a + "search", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            String kw = m.getOrDefault("keyword", "").trim();
            synchronized (s) {
                JsonObject u = me(s, m);
                List<JsonObject> rows = commissions(s, Store.i(u, "id")), list = new ArrayList<>();
                for (JsonObject f : fans(levels(s, Store.i(u, "id")), "3"))
                    if ((Store.str(f, "nickname").contains(kw) || Store.str(f, "phone").contains(kw)) && gradeOk(f, m)) list.add(fan(s, f, rows));
                return page(list, m, "list");
            }
        });
        server.route("GET", a + "search/fans", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = me(s, m);
                List<List<JsonObject>> lv = levels(s, Store.i(u, "id"));
                List<JsonObject> rows = commissions(s, Store.i(u, "id")), list = new ArrayList<>();
                for (JsonObject f : fans(lv, m.getOrDefault("gradeType", "1"))) if (gradeOk(f, m)) list.add(fan(s, f, rows));
                return counts(lv, page(list, m, "list"));
            }
        });
        server.route("GET", a + "personal/information", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = me(s, m), o;
                try {
                    o = s.user(Integer.parseInt(m.getOrDefault("memberId", "")));
                } catch (NumberFormatException e) {
                    o = null;
                }
                if (o == null) throw Store.bad("会员不存在");
                int id = Store.i(o, "id"), d = depth(levels(s, Store.i(u, "id")), id);
                JsonObject inviter = s.user(Store.i(o, "inviterId"));
                return Store.obj("info", Store.obj("memberName", Store.str(o, "nickname"), "avatar", Store.str(o, "avatar"),
                        "memberGradeType", grade(o), "memberGrade", GRADES[grade(o)], "gradeType", Math.min(d, 3),
                        "identity", d == 1 ? "一级粉丝" : d == 2 ? "二级粉丝" : d > 2 ? "团队粉丝" : "",
                        "inviteMember", inviter == null ? "" : Store.str(inviter, "nickname"), "weixin", o.has("partner") ? Store.str(partner(o), "weixin") : "",
                        "totalIncome", Store.fmt(sum(commissions(s, Store.i(u, "id")), x -> Store.i(x.getAsJsonObject("buyer"), "id") == id)),
                        "joinTime", Store.l(o, "inviteMs"), "contact", Store.str(o, "phone")));
            }
        });
        // What a member bought through the partner's programme, and what they collected.
        server.route("GET", a + "ta/promotion/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                Set<Integer> ids = new HashSet<>();
                for (JsonObject o : Store.filter(s.orders(), o -> Store.b(o, "paid") && String.valueOf(Store.i(o, "uid")).equals(m.get("memberId"))))
                    for (JsonElement it : Store.arr(o, "items")) ids.add(Store.i(it.getAsJsonObject(), "productId"));
                me(s, m);
                return Store.obj("goods", goods(Store.filter(s.products(), p -> ids.contains(Store.i(p, "id")))));
            }
        });
        server.route("GET", a + "ta/collection/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                me(s, m);
                JsonObject o = s.user((int) Store.money(m.getOrDefault("memberId", "0")).longValue());
                JsonArray fav = o == null ? new JsonArray() : Store.arr(o, "javaFavorites");
                return Store.obj("goods", goods(Store.filter(s.products(), p -> fav.contains(p.get("id")))));
            }
        });
        // gradeType 1 all, 2 first level, 3 second level, 4 deeper; orderStatus 1 all, 2 unsettled, 3 settled; orderTime a day.
        server.route("GET", a + "promotion/order/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                List<JsonObject> list = new ArrayList<>();
                String g = m.getOrDefault("gradeType", "1"), st = m.getOrDefault("orderStatus", "1"), day = m.getOrDefault("orderTime", "");
                for (JsonObject x : commissions(s, Store.i(me(s, m), "id"))) {
                    int d = Store.i(x, "depth");
                    if (!g.equals("1") && !(g.equals("4") ? d > 2 : String.valueOf(d + 1).equals(g))) continue;
                    if (st.equals("2") && Store.b(x, "settled") || st.equals("3") && !Store.b(x, "settled") || st.equals("4")) continue;
                    if (!day.isEmpty() && !inDay(x, day)) continue;
                    list.add(orderRow(x, "buyNum"));
                }
                java.util.Collections.reverse(list);
                return page(list, m, "orders");
            }
        });
        // The partner's commission withdrawals ("cashes" on the partner record; state 0 pending, 1 paid, 2 refused).
        server.route("POST", a + "commission/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonArray cashes = Store.arr(partner(me(s, m)), "cashes");
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : cashes) all.add(0, e.getAsJsonObject().deepCopy());
                m.put("pageNo", m.getOrDefault("page", "1"));
                JsonObject out = page(all, m, "cashList");
                int pageNo = (int) Store.money(m.get("pageNo")).longValue();
                out.add("pageEntity", Store.obj("hasMore", all.size() > pageNo * 10));
                out.addProperty("sum", cashed(partner(me(s, m))).doubleValue());
                out.addProperty("total", String.valueOf(all.size()));
                return out;
            }
        });
        // Toward the mentor upgrade: the seed config "mentorInviteTarget" first-level fans.
        server.route("GET", a + "interests/info", CODE_DATAS, r -> {
            synchronized (s) {
                List<List<JsonObject>> lv = levels(s, Store.i(me(s, params(r)), "id"));
                int total = Store.i(s.config(), "mentorInviteTarget"), have = lv.isEmpty() ? 0 : lv.get(0).size();
                return Store.obj("totalNum", total, "inviteNum", have, "difference", Math.max(0, total - have));
            }
        });
        server.route("GET", a + "upgrade/progress", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = me(s, params(r)), silver = progress(s, u, "silver");
                return Store.obj("silver", silver, "gold", progress(s, u, "gold"), "isUpgrade", reached(grade(u) >= 2 ? progress(s, u, "gold") : silver) ? "1" : "0");
            }
        });
        server.route("POST", a + "upgrade", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = me(s, params(r)), p = partner(u);
                int g = grade(u);
                if (g < 1 || g >= 3) throw Store.bad("当前等级不能升级");
                if (!reached(progress(s, u, g == 1 ? "silver" : "gold"))) throw Store.bad("未达到升级条件");
                p.addProperty("grade", g + 1);
                p.addProperty("upgradeTime", Store.fmtTime(System.currentTimeMillis()).substring(0, 10));
                return Store.obj("code", Store.str(p, "inviteCode"), "nickName", Store.str(u, "nickname"));
            }
        });
        // Ranking: partners by how many of their fans bought (paid) yesterday / last month.
        server.route("GET", a + "yesterday/rank", CODE_DATAS, r -> rank(s, params(r), Store.fmtTime(System.currentTimeMillis() - DAY).substring(0, 10)));
        server.route("GET", a + "month/rank", CODE_DATAS, r -> {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.add(java.util.Calendar.MONTH, -1);
            return rank(s, params(r), Store.fmtTime(c.getTimeInMillis()).substring(0, 7));
        });
        server.route("GET", a + "businessCollege/banner", CODE_DATAS, r -> {
            me(s, params(r));
            return Store.obj("banner", Store.arr(s.config(), "partnerBanners").deepCopy());
        });
        // Business school materials by releaseType (1 hot picks, 2 daily posts, 3 quotes), newest first.
        server.route("GET", a + "businessCollege/material/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            me(s, m);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : Store.filter(Store.arr(s.config(), "partnerMaterials"), o -> Store.str(o, "releaseType").equals(m.getOrDefault("releaseType", "1")))) {
                JsonObject row = x.deepCopy();
                JsonObject p = Store.find(s.products(), o -> Store.i(o, "id") == Store.i(x, "commonId"));
                if (p != null) for (Map.Entry<String, JsonElement> e : goods(List.of(p)).get(0).getAsJsonObject().entrySet()) row.add(e.getKey(), e.getValue());
                list.add(0, row);
            }
            return page(list, m, "list");
        });
    }

    /**
     * Applying to be a high partner (old programme): the seed config "partnerPrivilege" tells what a high partner
     * earns and what joining costs. The application lives on the partner record as "apply" (state 0 under review),
     * its fee orders as "applyOrders"; payment goes through the billing stand-ins, so they stay unpaid.
     */
    private static void registerApply(ShopServer server, Store s) {
        String a = "api/member/distributor/";
        server.route("POST", a + "getPrivilegeInfo", CODE_DATAS, r -> {
            me(s, params(r));
            return sub(s.config(), "partnerPrivilege").deepCopy();
        });
        server.route("POST", a + "apply", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject p = partner(me(s, m));
                if (p.has("apply") && Store.i(p.getAsJsonObject("apply"), "state") == 1) throw Store.bad("您已是高级合伙人");
                p.add("apply", Store.obj("state", 0, "message", m.getOrDefault("applyMessage", ""), "applyTime", Store.fmtTime(System.currentTimeMillis())));
                return new JsonObject();
            }
        });
        server.route("POST", a + "apply/info", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = me(s, params(r)), p = partner(u), pr = sub(s.config(), "partnerPrivilege");
                JsonObject ap = p.has("apply") ? p.getAsJsonObject("apply") : Store.obj("state", -1);
                return Store.obj("apply", Store.obj("memberName", Store.str(u, "nickname"), "message", Store.str(ap, "message"),
                        "state", Store.i(ap, "state"), "verifyTime", Store.str(ap, "verifyTime"), "starState", Math.min(grade(u), 2),
                        "originalAmount", Store.str(pr, "originalAmount"), "upgradeAmount", Store.str(pr, "discountAmount")));
            }
        });
        server.route("POST", a + "saveOrder", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject p = partner(me(s, m));
                if (!p.has("apply")) throw Store.bad("请先提交申请");
                BigDecimal fee = Store.money(Store.str(sub(s.config(), "partnerPrivilege"), "discountAmount"));
                if (Store.money(m.getOrDefault("amount", "")).compareTo(fee) != 0) throw Store.bad("支付金额不正确");
                JsonArray orders = p.has("applyOrders") ? Store.arr(p, "applyOrders") : new JsonArray();
                String payId = "HP" + Store.str(p, "inviteCode") + (orders.size() + 1);
                orders.add(Store.obj("payId", payId, "amount", Store.fmt(fee), "isPayed", 0));
                p.add("applyOrders", orders);
                return Store.obj("payId", payId);
            }
        });
        server.route("POST", "api/member/detail", CODE_DATAS, r -> {
            JsonObject u = me(s, params(r));
            String phone = Store.str(u, "phone");
            return Store.obj("memberInfo", Store.obj("memberId", Store.i(u, "id"), "memberName", Store.str(u, "nickname"), "avatar", Store.str(u, "avatar"),
                    "mobile", phone, "mobileEncrypt", phone.replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2"), "mobileIsBind", phone.isEmpty() ? 0 : 1,
                    "payPwdIsExist", Store.str(u, "payPwd").isEmpty() ? 0 : 1, "isDistributor", Store.i(u, "isDistributor"),
                    "trueName", Store.str(u, "trueName"), "modifyNum", Store.i(u, "modifyNum"), "isAuthentication", u.has("idCard") ? 1 : 0,
                    "memberSex", Store.i(u, "sex"), "birthday", Store.str(u, "birthday"), "avatarUrl", Store.str(u, "avatar"), "addressAreaInfo", Store.str(u, "addressAreaInfo"),
                    "weixinIsBind", Store.str(u, "wechatOpenId").isEmpty() ? 0 : 1, "qqIsBind", Store.str(u, "qqOpenId").isEmpty() ? 0 : 1));
        });
        // Joining the programme with the member's bound phone makes them a distributor (a partner of grade 0).
        server.route("POST", a + "join/saveAgree", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = me(s, m);
                if (Store.str(u, "phone").isEmpty() || !Store.str(u, "phone").equals(m.getOrDefault("bindPhone", ""))) throw Store.bad("请先绑定手机号");
                partner(u);
                u.addProperty("isDistributor", 1);
                return new JsonObject();
            }
        });
        // Binding a referrer by their invitation code makes the member their first-level fan.
        server.route("POST", a + "findDistributorByInvitationCode", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = me(s, m), p = byCode(s, m);
                return Store.obj("memberName", Store.str(p, "nickname"), "avatarUrl", Store.str(p, "avatar"),
                        "invitationCode", Store.str(partner(p), "inviteCode"), "havaParent", Store.i(u, "inviterId") == 0 ? 0 : 1);
            }
        });
        server.route("POST", a + "bindDistributor", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = me(s, m), p = byCode(s, m);
                int id = Store.i(u, "id");
                if (Store.i(u, "inviterId") != 0) throw Store.bad("您已绑定推荐人");
                if (Store.i(p, "id") == id || depth(levels(s, id), Store.i(p, "id")) > 0) throw Store.bad("不能绑定自己的粉丝");
                u.addProperty("inviterId", Store.i(p, "id"));
                u.addProperty("inviteMs", System.currentTimeMillis());
                return new JsonObject();
            }
        });
        for (String way : new String[]{"Alipay", "Wxpay"})
            server.route("POST", "api/member/buy/pay/app/distributorOrder" + way, CODE_DATAS, r -> {
                Map<String, String> m = params(r);
                synchronized (s) {
                    JsonObject o = Store.find(Store.arr(partner(me(s, m)), "applyOrders"), x -> Store.str(x, "payId").equals(m.getOrDefault("payId", "")));
                    if (o == null) throw Store.bad("支付信息不存在");
                    long now = System.currentTimeMillis();
                    // The payment parameters are not what WeChat Pay or Alipay would issue.
                    // prepayid is the local payId rather than an id returned by WeChat's order
                    // call. sign is taken from the clock (the hex of now × 31) rather than
                    // computed over the fields with a merchant key, so a real WeChat SDK would
                    // reject it. payParamString carries only out_trade_no and total_amount,
                    // without the app id and signature that an Alipay order string holds.
                    return Store.obj("isPayed", Store.i(o, "isPayed"), "payId", Store.str(o, "payId"),
                            "payParamString", "out_trade_no=" + Store.str(o, "payId") + "&total_amount=" + Store.str(o, "amount"),
                            "payParam", Store.obj("appid", "wx-standin", "partnerid", "standin", "prepayid", Store.str(o, "payId"),
                                    "noncestr", Long.toHexString(now), "timestamp", String.valueOf(now / 1000), "package", "Sign=WXPay", "sign", Long.toHexString(now * 31)));
                }
            });
    }

    private static JsonObject byCode(Store s, Map<String, String> m) {
        String code = m.getOrDefault("invitationCode", "");
        JsonObject p = Store.find(s.users(), o -> o.has("partner") && !code.isEmpty() && code.equals(Store.str(o.getAsJsonObject("partner"), "inviteCode")));
        if (p == null) throw Store.bad("邀请码不存在");
        return p;
    }

    /** What the partner has withdrawn: every withdrawal not refused. */
    static BigDecimal cashed(JsonObject p) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonElement e : Store.arr(p, "cashes"))
            if (!"2".equals(Store.str(e.getAsJsonObject(), "state"))) t = t.add(Store.money(Store.str(e.getAsJsonObject(), "amount")));
        return t;
    }

    private static JsonObject sub(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    private static boolean fanLevel(JsonObject x, String gradeType) {
        int d = Store.i(x, "depth");
        return gradeType.equals("3") || String.valueOf(d).equals(gradeType);
    }

    private static boolean gradeOk(JsonObject f, Map<String, String> m) {
        String g = m.getOrDefault("memberGrade", "4");
        return g.equals("4") || g.equals(String.valueOf(grade(f)));
    }

    private static JsonObject counts(List<List<JsonObject>> lv, JsonObject out) {
        out.addProperty("firstFansCount", fans(lv, "1").size());
        out.addProperty("secondFasCount", fans(lv, "2").size());
        out.addProperty("teamFansCount", fans(lv, "3").size());
        return out;
    }

    private static JsonObject orderRow(JsonObject x, String numKey) {
        JsonObject o = x.getAsJsonObject("order"), b = x.getAsJsonObject("buyer");
        JsonArray goods = new JsonArray();
        BigDecimal pay = Store.money(Store.str(o, "payPrice")), amount = Store.money(Store.str(x, "amount"));
        for (JsonElement e : Store.arr(o, "items")) {
            JsonObject it = e.getAsJsonObject();
            BigDecimal share = pay.signum() == 0 ? BigDecimal.ZERO : amount.multiply(Store.money(Store.str(it, "payPrice"))).divide(pay, 2, java.math.RoundingMode.HALF_UP);
            goods.add(Store.obj("goodsName", Store.str(it, "productName"), "goodsImage", Store.str(it, "image"), "goodsPrice", Store.str(it, "price"),
                    numKey, Store.i(it, "payNum"), "salesBonus", Store.fmt(share), "orderBonus", Store.fmt(share), "firstPrize", Store.b(x, "first") ? Store.fmt(share) : "0"));
        }
        return Store.obj("memberId", Store.i(b, "id"), "memberName", Store.str(b, "nickname"), "avatar", Store.str(b, "avatar"), "avatarUrl", Store.str(b, "avatar"),
                "orderSn", numKey.equals("goodsNum") ? Store.i(o, "id") : Store.str(o, "orderNo"), "orderTime", String.valueOf(Store.l(o, "createMs")), "goods", goods);
    }

    private static JsonObject rank(Store s, Map<String, String> m, String period) {
        synchronized (s) {
            JsonObject u = me(s, m);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : Store.filter(s.users(), o -> o.has("partner"))) {
                Set<Integer> buyers = new HashSet<>();
                for (JsonObject x : commissions(s, Store.i(p, "id"))) if (inDay(x, period)) buyers.add(Store.i(x.getAsJsonObject("buyer"), "id"));
                int n = buyers.size();
                all.add(Store.obj("memberId", Store.i(p, "id"), "memberName", Store.str(p, "nickname"), "memberAvatar", Store.str(p, "avatar"), "number", n));
            }
            all.sort((a, b) -> Store.i(b, "number") - Store.i(a, "number"));
            JsonArray list = new JsonArray();
            JsonObject mine = Store.obj("memberName", Store.str(u, "nickname"), "memberAvatar", Store.str(u, "avatar"), "number", 0, "rank", 0);
            for (int i = 0; i < all.size(); i++) {
                JsonObject row = all.get(i);
                row.addProperty("rank", i + 1);
                if (Store.i(row, "memberId") == Store.i(u, "id")) mine = row;
                list.add(row);
            }
            return Store.obj("member", mine, "list", list);
        }
    }
}
