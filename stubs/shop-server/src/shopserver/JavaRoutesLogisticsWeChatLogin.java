// Stand-in for the shop back end that can't be had here: the Java part's logistics of an order, on the Store's shipments,
// and the WeChat sign-in of the Java login screen with its phone binding, on the Store's WeChat login.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/** The shipments of the member's order (by ordersId) and the trace of one shipment (by shipCode and shipSn). */
final class JavaRoutesLogisticsWeChatLogin {
    private JavaRoutesLogisticsWeChatLogin() {
    }

    static void register(ShopServer server, Store s) {
        String c = "api/loginconnect/";
        // A known openId signs in (isBind 1 with the member); an unknown one is sent to bind a phone (isBind 0).
        server.route("POST", c + "umeng/weixin", CODE_DATAS, r -> {
            JsonObject login = s.loginWechat(Store.obj("openId", params(r).getOrDefault("openId", "")));
            if (!"login".equals(Store.str(login, "type"))) return Store.obj("isBind", 0);
            JsonObject m = JavaPartRoutes.member(login);
            m.addProperty("isBind", 1);
            return m;
        });
        // 1 not registered, 2 registered without WeChat, 3 already bound to a WeChat account.
        server.route("POST", c + "checkMobile", CODE_DATAS, r -> {
            JsonObject u = s.userByPhone(params(r).getOrDefault("mobile", ""));
            return Store.obj("state", u == null ? 1 : Store.str(u, "wechatOpenId").isEmpty() ? 2 : 3);
        });
        server.route("POST", c + "umeng/weixin/register/mobile/bind", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            JsonObject wx = s.loginWechat(Store.obj("openId", m.getOrDefault("openId", "")));
            if (!"register".equals(Store.str(wx, "type"))) throw Store.bad("该微信已绑定其他账号");
            return JavaPartRoutes.member(s.wechatBindingPhone(Store.obj("key", Store.str(wx, "key"),
                    "phone", m.getOrDefault("mobile", ""), "captcha", m.getOrDefault("authCode", ""))));
        });
        String a = "api/member/orders/";
        server.route("POST", a + "getLogisticsList", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int uid = s.uidForToken(m.getOrDefault("token", ""));
            synchronized (s) {
                JsonArray list = new JsonArray();
                for (JsonElement e : s.orders()) {
                    JsonObject o = e.getAsJsonObject();
                    if (!String.valueOf(Store.i(o, "id")).equals(m.get("ordersId")) || Store.i(o, "uid") != uid) continue;
                    for (JsonElement v : Store.arr(s.shippingRecords(uid, Store.str(o, "orderNo")), "invoiceList")) {
                        JsonObject inv = v.getAsJsonObject();
                        JsonArray goods = new JsonArray();
                        for (JsonElement d : Store.arr(inv, "detailList")) {
                            goods.add(Store.obj("imageSrc", Store.str(d.getAsJsonObject(), "image"), "goodsName", Store.str(d.getAsJsonObject(), "productName")));
                        }
                        list.add(Store.obj("name", Store.str(inv, "expressName"), "goodsList", goods,
                                "logistics", Store.obj("shipCode", Store.str(inv, "expressCode"), "shipSn", Store.str(inv, "trackingNumber"))));
                    }
                }
                return Store.obj("list", list);
            }
        });
        server.route("POST", a + "ship/search", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            int uid = s.uidForToken(m.getOrDefault("token", ""));
            synchronized (s) {
                for (JsonElement e : s.orders()) {
                    JsonObject o = e.getAsJsonObject();
                    if (Store.i(o, "uid") != uid) continue;
                    for (JsonElement v : Store.arr(s.shippingRecords(uid, Store.str(o, "orderNo")), "invoiceList")) {
                        JsonObject inv = v.getAsJsonObject();
                        if (!Store.str(inv, "trackingNumber").equals(m.get("shipSn")) || !Store.str(inv, "expressCode").equals(m.get("shipCode"))) continue;
                        JsonObject lg = s.logistics(uid, Store.i(inv, "id"));
                        JsonArray steps = new JsonArray();
                        for (JsonElement t : Store.arr(lg, "list")) {
                            steps.add(Store.obj("context", Store.str(t.getAsJsonObject(), "status"), "time", Store.str(t.getAsJsonObject(), "time")));
                        }
                        return Store.obj("shipName", Store.str(lg, "expName"), "expressVoList", steps);
                    }
                }
            }
            throw Store.bad("没有物流信息");
        });
    }
}
