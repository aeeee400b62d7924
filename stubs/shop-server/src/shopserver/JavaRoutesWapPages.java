// Stand-in for the shop's web site that can't be had here: the plain HTML pages the app's web screens open, on the Store.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Document pages are short plain texts; the member's pages list what the Store holds for the member whose sign-in
 * token the web screen sends (the Authori-zation header), the delivery page the shipment by its ship code and number,
 * the search pages the goods or stores matching the keyword or category. No scripts; an error is a page with its message.
 */
final class JavaRoutesWapPages {
    /** The handler answers the page's HTML as a string. */
    static final ShopServer.Envelope PAGE = new ShopServer.Envelope() {
        public JsonObject ok(JsonElement data) {
            return Store.obj("html", data);
        }

        public JsonObject error(int code, String message) {
            return Store.obj("html", page("提示", "<p>" + esc(message) + "</p>"));
        }
    };

    private JavaRoutesWapPages() {
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String list(List<String> rows, String empty) {
        if (rows.isEmpty()) return "<p>" + empty + "</p>";
        StringBuilder b = new StringBuilder("<ul>");
        for (String row : rows) b.append("<li>").append(esc(row)).append("</li>");
        return b.append("</ul>").toString();
    }

    static void doc(ShopServer server, String path, String title, String... paragraphs) {
        StringBuilder b = new StringBuilder();
        for (String p : paragraphs) b.append("<p>").append(esc(p)).append("</p>");
        server.route("GET", path, PAGE, r -> new JsonPrimitive(page(title, b.toString())));
    }

    static List<String> goods(Store s, Iterable<JsonElement> ids) {
        List<String> rows = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject p = s.product(id.getAsInt());
            if (p != null) rows.add(Store.str(p, "name") + "  ¥" + Store.str(p, "price"));
        }
        return rows;
    }

    static void register(ShopServer server, Store s) {
        String m = "wap/tmpl/member/";
        doc(server, m + "document.html", "用户协议", "欢迎使用本商城。注册或登录即表示您同意本协议。",
                "您应妥善保管账号和密码，通过您的账号进行的操作视为您本人的操作。",
                "商品的价格、库存和配送以下单时页面所示为准；售后按商城的退换货规则办理。");
        doc(server, m + "agreement.html", "隐私政策", "我们只收集为您提供购物服务所必需的信息：手机号、收货地址和订单记录。",
                "这些信息仅用于登录、下单、配送和售后，不会出售给第三方。",
                "您可以在“设置”中修改个人资料或注销账号，注销后我们将删除您的个人信息。");
        doc(server, m + "equityExplain.html", "权益金说明", "权益金可通过签到和完成任务获得，下单时可抵扣相应金额。",
                "权益金不可提现、不可转让；订单退款时已抵扣的权益金按原路退回。");
        doc(server, m + "member_investment.html", "商家入驻", "欢迎品牌和商家入驻本商城。",
                "入驻需提供营业执照和品牌授权，审核通过后即可开店上架商品。");
        doc(server, "wap/tmpl/activity/gold_egg/info.html", "砸金蛋", "每次砸蛋可随机获得优惠券或权益金，奖品发放到“我的资产”。");
        doc(server, m + "discover.html", "发现", "晒单、拼团、试用和积分中心的精彩内容都在这里。");
        // The help centre and the customer service page give the hotline the Store is set up with.
        for (String[] p : new String[][]{{m + "member_help.html", "帮助中心"}, {"kefu/index.html", "在线客服"}}) {
            server.route("GET", p[0], PAGE, r -> new JsonPrimitive(page(p[1], "<p>订单、配送和售后问题请联系客服。</p><p>客服电话："
                    + esc(Store.str(s.customerService(), "consumerHotline")) + "</p>")));
        }
        server.route("GET", m + "favorites.html", PAGE, r -> {
            synchronized (s) {
                JsonObject u = s.user(r.uid());
                List<String> stores = new ArrayList<>();
                for (JsonElement id : Store.arr(u, "javaStores")) {
                    JsonObject me = Store.find(s.merchants(), x -> Store.i(x, "id") == id.getAsInt());
                    if (me != null) stores.add(Store.str(me, "name"));
                }
                return new JsonPrimitive(page("我的收藏", "<h4>商品</h4>" + list(goods(s, Store.arr(u, "javaFavorites")), "还没有收藏的商品")
                        + "<h4>店铺</h4>" + list(stores, "还没有收藏的店铺")));
            }
        });
        server.route("GET", m + "redpackage_get.html", PAGE, r -> {
            synchronized (s) {
                List<String> rows = new ArrayList<>();
                for (JsonElement e : Store.arr(s.user(r.uid()), "redPackets")) {
                    JsonObject rp = e.getAsJsonObject();
                    rows.add(Store.str(rp, "title") + "  ¥" + Store.str(rp, "price") + "  满" + Store.str(rp, "limitAmount", "0") + "可用  "
                            + (Store.b(rp, "used") ? "已使用" : "有效期至" + Store.str(rp, "endTime")));
                }
                return new JsonPrimitive(page("红包", list(rows, "暂无红包")));
            }
        });
        server.route("GET", "wap/tmpl/points_center.html", PAGE, r -> {
            synchronized (s) {
                int uid = r.uidOrZero();
                return new JsonPrimitive(page("积分中心", "<p>" + (uid == 0 ? "登录后查看您的积分" : "我的积分：" + Store.i(s.user(uid), "integral"))
                        + "</p><p>下单时每" + Store.i(s.config().getAsJsonObject("integral"), "pointsPerYuan") + "积分可抵扣1元。</p>"));
            }
        });
        server.route("GET", m + "sign.html", PAGE, r -> {
            synchronized (s) {
                JsonObject sign = Store.obj();
                int uid = r.uidOrZero();
                if (uid != 0 && s.user(uid).has("sign")) sign = s.user(uid).getAsJsonObject("sign");
                List<String> days = new ArrayList<>();
                for (JsonElement e : Store.arr(s.config(), "signSettings")) {
                    JsonObject d = e.getAsJsonObject();
                    days.add("第" + Store.i(d, "day") + "天：" + (Store.i(d, "type") == 1 ? Store.i(d, "reward") + "元权益金" : "抽奖一次"));
                }
                return new JsonPrimitive(page("签到", "<p>" + (sign.has("last") ? "上次签到：" + Store.str(sign, "last") + "，连续" + Store.i(sign, "days") + "天"
                        : "还没有签到记录") + "</p>" + list(days, "")));
            }
        });
        // A lottery is drawn on the sign-in days that give it (signSettings of type 2, reward the lottery's id).
        server.route("GET", m + "lottery/index.html", PAGE, r -> {
            synchronized (s) {
                List<String> days = new ArrayList<>();
                for (JsonObject d : Store.filter(Store.arr(s.config(), "signSettings"), x -> Store.i(x, "type") == 2
                        && String.valueOf(Store.i(x, "reward")).equals(r.q("lotteryId")))) days.add("连续签到第" + Store.i(d, "day") + "天");
                if (days.isEmpty()) throw Store.bad("抽奖活动不存在");
                return new JsonPrimitive(page("幸运抽奖", "<p>抽奖机会来自：</p>" + list(days, "")));
            }
        });
        // The shipment of ship code and number (of that order when the id is given), with its trace, newest first.
        server.route("GET", m + "order_delivery.html", PAGE, r -> {
            synchronized (s) {
                for (JsonElement e : s.orders()) {
                    JsonObject o = e.getAsJsonObject();
                    if (Store.b(o, "isDel") || r.q("ordersId", 0) != 0 && Store.i(o, "id") != r.q("ordersId", 0)) continue;
                    int uid = Store.i(o, "uid");
                    for (JsonElement v : Store.arr(s.shippingRecords(uid, Store.str(o, "orderNo")), "invoiceList")) {
                        JsonObject inv = v.getAsJsonObject();
                        if (!Store.str(inv, "expressCode").equals(r.q("shipcode")) || !Store.str(inv, "trackingNumber").equals(r.q("shipsn"))) continue;
                        List<String> steps = new ArrayList<>();
                        for (JsonElement t : Store.arr(s.logistics(uid, Store.i(inv, "id")), "list"))
                            steps.add(Store.str(t.getAsJsonObject(), "time") + "  " + Store.str(t.getAsJsonObject(), "status"));
                        return new JsonPrimitive(page("物流信息", "<p>" + esc(Store.str(inv, "expressName") + "  运单号：" + Store.str(inv, "trackingNumber"))
                                + "</p>" + list(steps, "暂无物流轨迹")));
                    }
                }
            }
            throw Store.bad("没有物流信息");
        });
        // Goods whose name or keyword holds the keyword, of the category "cat" when one is given.
        server.route("GET", "wap/tmpl/product_list.html", PAGE, r -> {
            String kw = r.q("keyword").trim().toLowerCase(), cat = r.q("cat").trim();
            List<JsonElement> ids = new ArrayList<>();
            synchronized (s) {
                for (JsonObject p : Store.filter(s.products(), p -> (cat.isEmpty() || String.valueOf(Store.i(p, "cid")).equals(cat))
                        && (Store.str(p, "name").toLowerCase().contains(kw) || Store.str(p, "keyword").toLowerCase().contains(kw)))) ids.add(p.get("id"));
                return new JsonPrimitive(page("商品列表", list(goods(s, ids), "没有找到相关商品")));
            }
        });
        server.route("GET", "wap/tmpl/store_list.html", PAGE, r -> {
            String kw = r.q("keyword").trim().toLowerCase();
            List<String> rows = new ArrayList<>();
            synchronized (s) {
                for (JsonObject me : Store.filter(s.merchants(), x -> Store.str(x, "name").toLowerCase().contains(kw)))
                    rows.add(Store.str(me, "name") + "  " + Store.str(me, "province") + Store.str(me, "city"));
            }
            return new JsonPrimitive(page("店铺列表", list(rows, "没有找到相关店铺")));
        });
    }
}
