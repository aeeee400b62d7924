// Stand-in for the shop back end that can't be had here: the Java part's VIP card offer, card codes, birthday gift,
// coupon centre, a coupon's goods, red-packet rain prizes, wish-list winners, the goods detail's delivery area and the member's sex, on the Store.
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
import static shopserver.JavaRoutesSpecialties.num;

/**
 * Cards: the member's "vip" record as JavaRoutesVipCardsCoupons keeps it (cardTypeId 1 trial, 2 white, 3 black, shown as the red
 * card) plus "validityMonth" of the card it came from; the newer screens read memberType 0 signed out, 1 no card,
 * 2 trial, 3 white, 4 red. Card codes are the seed config "vipCardCodes" (cardPwd, cardId of "vipCards"), each used
 * once ("usedBy"). The birthday gift is for a valid year card, once a year ("birthdayWelfare" on the user).
 * Coupons: the centre's tabs are the coupon templates on offer grouped by who may take them ("memberPrivileges" 0
 * everyone, 1 white or red card, 2 red card); a template's goods are its "commonIds", else its "commonId", else every
 * product. Rain prizes are the coupons the red-packet rain gave (marked "rainId"). Wish winners: when a wish
 * activity has ended, the first "wishWinnerCount" makers of each wish by boosts ("boosts" on the member's wish), then
 * by the time they made it.
 */
final class JavaRoutesVipOffersCouponCentre {
    private static final long DAY = 86_400_000L;
    private static final String[] TABS = {"通用券", "白卡专享", "红卡专享"};

    private JavaRoutesVipOffersCouponCentre() {
    }

    private static JsonObject userOrNull(Store s, Map<String, String> m) {
        int uid = s.uidOrZero(m.getOrDefault("token", ""));
        return uid == 0 ? null : s.user(uid);
    }

    private static JsonObject user(Store s, Map<String, String> m) {
        return s.user(s.uidForToken(m.getOrDefault("token", "")));
    }

    /** The member's card record, its expiry brought up to date; null when they never had one. */
    private static JsonObject card(JsonObject u) {
        return u == null || !u.has("vip") ? null : JavaRoutesVipCardsCoupons.vip(u);
    }

    static int memberType(JsonObject u) {
        return u == null ? 0 : JavaRoutesSpecialties.card(u) + 1;
    }

    /** 1 a valid year card, 2 a year card that has run out, 3 none. */
    static int yearCard(JsonObject v) {
        if (v == null || Store.i(v, "validityMonth") < 12) return 3;
        return Store.l(v, "endMs") > System.currentTimeMillis() ? 1 : 2;
    }

    private static JsonObject cardRow(JsonObject c) {
        int months = Store.i(c, "validityMonth");
        String price = Store.money(Store.str(c, "cardDiscountPrice")).signum() > 0 ? Store.str(c, "cardDiscountPrice") : Store.str(c, "cardPrice");
        return Store.obj("cardId", Store.i(c, "cardId"), "cardType", Store.i(c, "cardTypeId") == 3 ? 4 : Store.i(c, "cardTypeId"),
                "cardPrice", price, "validityMonth", months, "validityDay", months * 30, "type", months < 12 ? 2 : 3,
                "equity", String.valueOf(Store.i(c, "backCardCount")), "voucher", "");
    }

    static void register(ShopServer server, Store s) {
        registerCards(server, s);
        registerCoupons(server, s);
        registerPrizes(server, s);
        registerWishes(server, s);
    }

    private static void registerCards(ShopServer server, Store s) {
        String a = "api/memberCard/";
        // The equity money each card gives, as the goods detail's VIP row offers it; a trial gives "vipTrialEquity".
        server.route("GET", a + "memberEquity", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = userOrNull(s, params(r)), v = card(u);
                int white = 0, red = 0;
                for (JsonElement e : Store.arr(s.config(), "vipCards")) {
                    JsonObject c = e.getAsJsonObject();
                    if (Store.i(c, "cardTypeId") == 3) red = Math.max(red, Store.i(c, "backCardCount"));
                    else white = Math.max(white, Store.i(c, "backCardCount"));
                }
                boolean trial = v == null || Store.i(v, "probationState") == 3;
                return Store.obj("whiteCardEquity", String.valueOf(white), "redCardEquity", String.valueOf(red),
                        "tryCardEquity", trial ? Store.str(s.config(), "vipTrialEquity", "0") : "0");
            }
        });
        // The cards on sale (red first, then white by term, longest first) and the member's card; bought through
        // api/member/saveVipCardBuy and the billing stand-ins.
        server.route("GET", a + "openMember/home", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = userOrNull(s, params(r)), v = card(u);
                List<JsonObject> cards = Store.filter(Store.arr(s.config(), "vipCards"), c -> true);
                cards.sort(Comparator.comparingInt((JsonObject c) -> Store.i(c, "validityMonth")).reversed());
                JsonArray white = new JsonArray(), red = new JsonArray();
                BigDecimal save = BigDecimal.ZERO;
                for (JsonObject c : cards) {
                    if (Store.i(c, "cardTypeId") != 3) white.add(cardRow(c));
                    else if (red.size() == 0) {
                        red.add(cardRow(c));
                        if (Store.money(Store.str(c, "cardDiscountPrice")).signum() > 0)
                            save = Store.money(Store.str(c, "cardPrice")).subtract(Store.money(Store.str(c, "cardDiscountPrice")));
                    }
                }
                int type = memberType(u);
                return Store.obj("memberType", type, "cardType", type < 2 ? 0 : type == 4 ? 4 : type - 1,
                        "memberName", u == null ? "" : Store.str(u, "nickname"), "avatarUrl", u == null ? "" : Store.str(u, "avatar"),
                        "equityAmount", u == null ? "0" : Store.str(u, "equityAmount", "0"), "provinceAmount", Store.fmt(save), "province", 0,
                        "expireDate", v == null ? "" : Store.str(v, "cardExpirationTime"), "probationState", v == null ? 3 : Store.i(v, "probationState"),
                        "vipType", "", "specialId", "", "vipBuyChance", 0, "whiteCard", white, "redCard", red, "blackCard", new JsonArray());
            }
        });
        // A card code gives its card (a further term on the same card); a wrong code answers erroCode 2.
        server.route("POST", "api/member/receiveVipCard", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            String pwd = m.getOrDefault("cardPwd", "").trim();
            synchronized (s) {
                JsonObject u = user(s, m);
                JsonObject code = Store.find(Store.arr(s.config(), "vipCardCodes"), o -> !pwd.isEmpty() && pwd.equalsIgnoreCase(Store.str(o, "cardPwd")));
                if (code == null) return Store.obj("erroCode", 2);
                if (code.has("usedBy")) throw Store.bad("该兑换码已被使用");
                JsonObject c = Store.find(Store.arr(s.config(), "vipCards"), o -> Store.i(o, "cardId") == Store.i(code, "cardId"));
                if (c == null) throw Store.bad("会员卡不存在");
                JsonObject v = JavaRoutesVipCardsCoupons.vip(u);
                long now = System.currentTimeMillis(), from = Store.i(v, "cardTypeId") == Store.i(c, "cardTypeId") ? Math.max(now, Store.l(v, "endMs")) : now;
                v.addProperty("cardTypeId", Store.i(c, "cardTypeId"));
                v.addProperty("cardName", Store.i(c, "cardTypeId") == 3 ? "红卡会员" : "白卡会员");
                v.addProperty("validityMonth", Store.i(c, "validityMonth"));
                v.addProperty("endMs", from + Store.i(c, "validityMonth") * 30 * DAY);
                code.addProperty("usedBy", Store.i(u, "id"));
                return Store.obj("erroCode", 0, "cardTypeId", Store.i(c, "cardTypeId"));
            }
        });
        // What each card saves a year (equity money, card coupons, the discount on the card) and what one's card saved.
        server.route("GET", a + "calc/config", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject out = new JsonObject();
                for (int card = 3; card <= 4; card++) {
                    int equity = 0;
                    BigDecimal off = BigDecimal.ZERO, coupons = BigDecimal.ZERO;
                    for (JsonElement e : Store.arr(s.config(), "vipCards")) {
                        JsonObject c = e.getAsJsonObject();
                        if ((Store.i(c, "cardTypeId") == 3) != (card == 4) || Store.i(c, "validityMonth") < 12) continue;
                        equity = Math.max(equity, Store.i(c, "backCardCount"));
                        if (Store.money(Store.str(c, "cardDiscountPrice")).signum() > 0)
                            off = Store.money(Store.str(c, "cardPrice")).subtract(Store.money(Store.str(c, "cardDiscountPrice")));
                    }
                    for (JsonObject t : cardCoupons(s, card)) coupons = coupons.add(Store.money(Store.str(t, "price")));
                    JsonArray list = new JsonArray();
                    list.add(Store.obj("title", "权益金", "description", "开卡赠送权益金", "amount", equity));
                    list.add(Store.obj("title", "会员券", "description", "会员专享优惠券", "amount", coupons));
                    list.add(Store.obj("title", "开卡立省", "description", "年卡优惠", "amount", off));
                    out.add(card == 3 ? "whiteCard" : "redCard", list);
                    out.addProperty(card == 3 ? "whiteCardProvince" : "redCardProvince", Store.fmt(off.add(coupons).add(BigDecimal.valueOf(equity))));
                }
                return out;
            }
        });
        server.route("GET", a + "calc/money", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = user(s, params(r)), v = card(u);
                int uid = Store.i(u, "id");
                BigDecimal spent = BigDecimal.ZERO, saved = BigDecimal.ZERO;
                for (JsonObject o : Store.filter(s.orders(), o -> Store.i(o, "uid") == uid && Store.b(o, "paid"))) spent = spent.add(Store.money(Store.str(o, "payPrice")));
                for (JsonObject c : Store.filter(Store.arr(u, "vouchers"), c -> Store.b(c, "used"))) {
                    JsonObject t = JavaRoutesVipCardsCoupons.template(s, Store.i(c, "templateId"));
                    if (t != null) saved = saved.add(Store.money(Store.str(t, "price")));
                }
                long term = v == null ? 0 : Store.i(v, "validityMonth") > 0 ? Store.i(v, "validityMonth") * 30 * DAY : 7 * DAY;
                JsonArray list = new JsonArray();
                list.add(Store.obj("title", "优惠券", "description", "已使用的优惠券", "amount", saved));
                list.add(Store.obj("title", "权益金", "description", "可用权益金", "amount", Store.money(Store.str(u, "equityAmount", "0"))));
                return Store.obj("avatarUrl", Store.str(u, "avatar"), "memberName", Store.str(u, "nickname"),
                        "openDate", v == null ? "" : Store.fmtTime(Store.l(v, "endMs") - term).substring(0, 10),
                        "totalConsumption", Store.fmt(spent), "province", Store.fmt(saved), "list", list);
            }
        });
        // The card coupons (cardType 3 white, 4 red) and taking them all at once, for a holder of the card.
        server.route("GET", a + "voucher/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = userOrNull(s, m);
                JsonArray list = new JsonArray();
                for (JsonObject t : cardCoupons(s, num(m, "cardType", 3))) {
                    boolean taken = u != null && Store.find(Store.arr(u, "vouchers"), v -> Store.i(v, "templateId") == Store.i(t, "templateId")) != null;
                    list.add(Store.obj("index", list.size(), "voucherTitle", Store.str(t, "voucherTitle"), "price", Store.str(t, "price"),
                            "condition", Store.i(t, "isFullSubtraction") == 1 ? "满" + Store.str(t, "fullMoney") + "可用" : "无门槛",
                            "describe", Store.str(t, "voucherDescribe"), "endTime", Store.str(t, "endTime"), "limitNumber", 1, "isReceive", taken ? 1 : 0));
                }
                return Store.obj("list", list);
            }
        });
        server.route("POST", a + "voucher/batchReceive", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = user(s, m);
                int card = num(m, "cardType", 3), added = 0;
                if (memberType(u) < card) throw Store.bad(card == 4 ? "红卡会员专享" : "开通会员后可领取");
                for (JsonObject t : cardCoupons(s, card)) if (JavaRoutesVipCardsCoupons.receive(u, t)) added++;
                if (added == 0) throw Store.bad("您已领取过该优惠券");
                return Store.obj("count", added);
            }
        });
        // The goods detail's delivery area: the Store's district of that name in that city (none when unknown).
        server.route("GET", "api/area/district", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                for (JsonElement c : s.regionList(2, null)) {
                    JsonObject city = c.getAsJsonObject();
                    if (!Store.str(city, "regionName").equals(m.getOrDefault("city", ""))) continue;
                    for (JsonElement d : s.regionList(3, Store.i(city, "regionId")))
                        if (Store.str(d.getAsJsonObject(), "regionName").equals(m.getOrDefault("district", "")))
                            return Store.obj("area", Store.obj("areaId", Store.i(d.getAsJsonObject(), "regionId"),
                                    "areaName", Store.str(d.getAsJsonObject(), "regionName"), "areaParentId", Store.i(city, "regionId")));
                }
                return Store.obj("area", null);
            }
        });
        // A special's share text (the equity tasks share one), as api/special answers it.
        server.route("GET", "api/special/info/{id}", CODE_DATAS, r -> {
            int cid = r.pathInt("id");
            synchronized (s) {
                JsonArray goods = JavaRoutesHome.goodsOf(s, cid);
                return Store.obj("special", Store.obj("shareMainText", JavaRoutesHome.catName(s, cid), "shareViceText", "",
                        "shareImage", goods.size() == 0 ? "" : Store.str(goods.get(0).getAsJsonObject(), "imageUrl")));
            }
        });
        // The member's sex from the member info screen: 1 man, 2 woman.
        server.route("POST", "api/member/sex/edit", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int sex = num(m, "memberSex", 0);
            if (sex != 1 && sex != 2) throw Store.bad("请选择性别");
            synchronized (s) {
                user(s, m).addProperty("sex", sex);
                return Store.obj("memberSex", sex);
            }
        });
        String b = "api/birthday/";
        server.route("GET", b + "receiveBirthday", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = user(s, params(r));
                return Store.obj("trueName", Store.str(u, "trueName"), "memberSex", Store.i(u, "sex"), "birthday", Store.str(u, "birthday"));
            }
        });
        server.route("POST", b + "affirmReceive", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = user(s, m);
                String name = m.getOrDefault("trueName", "").trim(), day = m.getOrDefault("birthday", "").trim();
                String year = Store.fmtTime(System.currentTimeMillis()).substring(0, 4);
                if (yearCard(card(u)) != 1) throw Store.bad("开通年卡会员后可领取生日福利");
                if (name.isEmpty() || day.isEmpty()) throw Store.bad("请填写姓名和生日");
                if (!Store.str(u, "birthday").isEmpty() && !Store.str(u, "birthday").equals(day)) throw Store.bad("生日设置后不可修改");
                if (year.equals(Store.str(u, "birthdayWelfare"))) throw Store.bad("今年的生日福利已领取");
                u.addProperty("trueName", name);
                u.addProperty("sex", num(m, "memberSex", Store.i(u, "sex")));
                u.addProperty("birthday", day);
                u.addProperty("birthdayWelfare", year);
                return Store.obj("trueName", name, "memberSex", Store.i(u, "sex"), "birthday", day);
            }
        });
    }

    private static boolean onOffer(JsonObject t) {
        String now = Store.fmtTime(System.currentTimeMillis());
        return Store.str(t, "startTime").compareTo(now) <= 0 && Store.str(t, "endTime").compareTo(now) >= 0;
    }

    /** The coupons on offer to a card (3 white: white-card coupons; 4 red: white- and red-card coupons). */
    static List<JsonObject> cardCoupons(Store s, int card) {
        return Store.filter(Store.arr(s.config(), "voucherTemplates"), t -> onOffer(t) && Store.i(t, "memberPrivileges") > 0 && Store.i(t, "memberPrivileges") <= card - 2);
    }

    private static boolean mayTake(JsonObject u, JsonObject t) {
        int p = Store.i(t, "memberPrivileges"), type = memberType(u);
        return p == 0 || p == 1 && type >= 3 || p == 2 && type == 4;
    }

    private static void registerCoupons(ShopServer server, Store s) {
        server.route("GET", "api/voucher/index", CODE_DATAS, r -> {
            synchronized (s) {
                JsonArray tabs = new JsonArray();
                for (int p = 0; p < TABS.length; p++) {
                    int privilege = p;
                    if (!Store.filter(Store.arr(s.config(), "voucherTemplates"), t -> onOffer(t) && Store.i(t, "memberPrivileges") == privilege).isEmpty())
                        tabs.add(Store.obj("specialId", p + 1, "specialDesc", TABS[p]));
                }
                return Store.obj("special", tabs);
            }
        });
        // A tab of the centre: one block of its coupons, each taken with a tap (jump type "coupon").
        server.route("GET", "api/voucher/center", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int tab = num(m, "specialId", 0) - 1;
            if (tab < 0 || tab >= TABS.length) throw Store.bad("专题不存在");
            synchronized (s) {
                JsonObject u = userOrNull(s, m);
                JsonArray data = new JsonArray();
                for (JsonObject t : Store.filter(Store.arr(s.config(), "voucherTemplates"), t -> onOffer(t) && Store.i(t, "memberPrivileges") == tab)) {
                    boolean taken = u != null && Store.find(Store.arr(u, "vouchers"), v -> Store.i(v, "templateId") == Store.i(t, "templateId")) != null;
                    data.add(Store.obj("title", Store.str(t, "voucherTitle") + " ¥" + Store.str(t, "price") + " " + Store.str(t, "voucherDescribe") + (taken ? " 已领取" : ""),
                            "type", "coupon", "data", String.valueOf(Store.i(t, "templateId"))));
                }
                JsonArray items = new JsonArray();
                items.add(Store.obj("itemType", "voucher3", "android", 1, "itemDescribe", TABS[tab], "itemData", data.toString()));
                return Store.obj("itemList", items);
            }
        });
        server.route("POST", "api/member/voucher/receive/all", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = user(s, m);
                int added = 0;
                for (String id : m.getOrDefault("templateIds", "").split(",")) {
                    JsonObject t = JavaRoutesVipCardsCoupons.template(s, JavaRoutesLiveGoods.num(id, -1));
                    if (t == null || !onOffer(t)) throw Store.bad("优惠券不存在或已过期");
                    if (!mayTake(u, t)) throw Store.bad(Store.i(t, "memberPrivileges") == 2 ? "红卡会员专享" : "开通会员后可领取");
                    if (JavaRoutesVipCardsCoupons.receive(u, t)) added++;
                }
                if (added == 0) throw Store.bad("您已领取过该优惠券");
                return Store.obj("count", added);
            }
        });
        // The goods a coupon (by its template id) may be used on: searched by name, sorted 2 by sales, 3 by price.
        server.route("GET", "api/member/voucher/goods/list", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject t = JavaRoutesVipCardsCoupons.template(s, num(m, "voucherId", 0)), u = userOrNull(s, m);
                if (t == null) throw Store.bad("优惠券不存在");
                JsonArray ids = Store.arr(t.deepCopy(), "commonIds");
                if (ids.size() == 0 && Store.i(t, "commonId") > 0) ids.add(Store.i(t, "commonId"));
                String kw = m.getOrDefault("keyword", "").trim();
                List<JsonObject> goods = new ArrayList<>();
                for (JsonElement e : s.products()) {
                    JsonObject p = e.getAsJsonObject();
                    if ((ids.size() == 0 || ids.contains(p.get("id"))) && Store.str(p, "name").contains(kw)) goods.add(p);
                }
                int sort = num(m, "sort", 1);
                Comparator<JsonObject> by = sort == 2 ? Comparator.comparingInt(p -> Store.i(p, "sales")) : sort == 3
                        ? Comparator.comparing(p -> Store.money(Store.str(p, "price"))) : Comparator.comparingInt(p -> Store.i(p, "id"));
                goods.sort("asc".equals(m.get("desc")) || sort == 1 || sort == 4 ? by : by.reversed());
                int page = Math.max(1, num(m, "pageNo", 1));
                JsonArray list = new JsonArray();
                for (int n = (page - 1) * 10; n < Math.min(goods.size(), page * 10); n++) {
                    JsonObject p = goods.get(n);
                    list.add(Store.obj("commonId", Store.i(p, "id"), "goodsName", Store.str(p, "name"), "imageSrc", Store.str(p, "image"),
                            "appPrice0", Store.str(p, "price"), "batchPrice0", Store.str(p, "otPrice", Store.str(p, "price")),
                            "vipPrice", Store.str(p, "vipPrice", Store.str(p, "price")), "equityAmount", "0", "promotionType", 0, "cardTypeId", 0, "insuredState", false));
                }
                long left = java.sql.Timestamp.valueOf(Store.str(t, "endTime")).getTime() - System.currentTimeMillis();
                BigDecimal price = Store.money(Store.str(t, "price"));
                return Store.obj("voucher", Store.obj("price", price, "subtractionMoney", price, "fullMoney", Store.money(Store.str(t, "fullMoney")),
                                "isFullSubtraction", Store.i(t, "isFullSubtraction")), "date", left > 0 && left < Integer.MAX_VALUE ? (int) left : 0,
                        "equity", 0, "memberType", memberType(u), "list", list,
                        "pageEntity", JavaRoutesSpecialtyLikes.pageEntity(goods.size(), page));
            }
        });
    }

    private static void registerPrizes(ShopServer server, Store s) {
        // The member's rain prizes, grouped by kind (3 coupons): state 3 unused, 4 used, 2 expired.
        server.route("GET", "api/redPacketRain/winning/list", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = user(s, params(r));
                String now = Store.fmtTime(System.currentTimeMillis());
                JsonArray coupons = new JsonArray();
                for (JsonObject v : Store.filter(Store.arr(u, "vouchers"), v -> Store.i(v, "rainId") > 0)) {
                    JsonObject t = JavaRoutesVipCardsCoupons.template(s, Store.i(v, "templateId"));
                    if (t == null) continue;
                    int state = Store.b(v, "used") ? 4 : Store.str(t, "endTime").compareTo(now) < 0 ? 2 : 3;
                    coupons.add(Store.obj("winningId", Store.i(v, "voucherId"), "amount", Store.money(Store.str(t, "price")),
                            "desc", Store.str(t, "voucherTitle") + " " + Store.str(t, "voucherDescribe"), "expireTime", Store.str(t, "endTime"),
                            "state", state, "commonId", Store.i(t, "commonId"), "specialId", 0));
                }
                JsonArray list = new JsonArray();
                if (coupons.size() > 0) list.add(Store.obj("type", 3, "prizes", coupons));
                return Store.obj("isVip", memberType(u) >= 2 ? 1 : 0, "list", list);
            }
        });
    }

    /** Who made the wish, best first: by boosts, then by when they made it; each as [user, their wish entry]. */
    private static List<JsonObject[]> ranking(Store s, int wishId) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement e : s.users()) {
            JsonObject u = e.getAsJsonObject(), made = Store.find(Store.arr(u.deepCopy(), "wishes"), x -> Store.i(x, "wishId") == wishId);
            if (made != null) out.add(new JsonObject[]{u, made});
        }
        out.sort(Comparator.comparingInt((JsonObject[] x) -> -Store.arr(x[1], "boosts").size()).thenComparing(x -> Store.str(x[1], "time")));
        return out;
    }

    private static void registerWishes(ShopServer server, Store s) {
        server.route("GET", "api/wish/winningRanking", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int wishId = num(m, "wishId", 0), page = Math.max(1, num(m, "pageNo", 1));
            synchronized (s) {
                List<JsonObject[]> all = ranking(s, wishId);
                JsonArray list = new JsonArray();
                for (int n = (page - 1) * 10; n < Math.min(all.size(), page * 10); n++)
                    list.add(Store.obj("acatar", Store.str(all.get(n)[0], "avatar"), "memberName", Store.str(all.get(n)[0], "nickname"),
                            "boostValue", String.valueOf(Store.arr(all.get(n)[1], "boosts").size())));
                return Store.obj("rankValue", String.valueOf(Store.intOr(s.config(), "wishWinnerCount", 3)), "winningRanking", list,
                        "pageEntity", JavaRoutesSpecialtyLikes.pageEntity(all.size(), page));
            }
        });
        // The winners of an ended activity, by wish goods; nobody has won while it runs.
        server.route("GET", "api/wish/WinningCatalog", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject act = Store.find(Store.arr(s.config(), "wishActivities"), o -> Store.i(o, "activityId") == num(m, "activityId", 0));
                if (act == null) throw Store.bad("心愿活动不存在");
                JsonArray catalog = new JsonArray();
                if (Store.str(act, "endTime").compareTo(Store.fmtTime(System.currentTimeMillis())) < 0) {
                    for (JsonElement e : Store.arr(act, "wishes")) {
                        JsonObject w = e.getAsJsonObject(), p = s.product(Store.i(w, "commonId"));
                        List<JsonObject[]> rank = ranking(s, Store.i(w, "wishId"));
                        if (p == null || rank.isEmpty()) continue;
                        JsonArray members = new JsonArray();
                        for (JsonObject[] x : rank.subList(0, Math.min(rank.size(), Store.intOr(s.config(), "wishWinnerCount", 3))))
                            members.add(Store.obj("memberName", Store.str(x[0], "nickname"), "avatar", Store.str(x[0], "avatar"),
                                    "boostValue", String.valueOf(Store.arr(x[1], "boosts").size())));
                        catalog.add(Store.obj("goodsName", Store.str(p, "name"), "goodsImage", Store.str(p, "image"), "goodsPrice", Store.money(Store.str(p, "price")),
                                "goodsSku", Store.str(Store.arr(p, "skus").get(0).getAsJsonObject(), "sku"), "memberList", members));
                    }
                }
                return Store.obj("catalogVos", catalog);
            }
        });
    }
}
