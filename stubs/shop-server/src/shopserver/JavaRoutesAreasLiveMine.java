// Stand-in for the shop back end that can't be had here: area list and live "mine" routes of the Java part's shared layer, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.C_M_D;
import static shopserver.JavaPartRoutes.params;

/** Areas come from the Store's region tree; the live user is the form field "uid". */
final class JavaRoutesAreasLiveMine {
    private JavaRoutesAreasLiveMine() {
    }

    /** The children of parent (0: the top level) in the region tree. */
    private static JsonArray children(JsonArray tree, int parent, int parentId) {
        if (parent == parentId) return tree;
        for (JsonElement e : tree) {
            JsonObject r = e.getAsJsonObject();
            JsonArray found = children(Store.arr(r, "child"), Store.i(r, "regionId"), parentId);
            if (found != null) return found;
        }
        return null;
    }

    static void register(ShopServer server, Store s) {
        server.route("GET", "api/area/list", CODE_DATAS, r -> {
            int parent;
            try {
                parent = Integer.parseInt(params(r).getOrDefault("areaId", "0"));
            } catch (NumberFormatException e) {
                throw Store.bad("地区参数错误");
            }
            JsonArray list = new JsonArray(), kids = children(s.regionTree(), 0, parent);
            if (kids != null) for (JsonElement e : kids) {
                JsonObject k = e.getAsJsonObject();
                list.add(Store.obj("areaId", Store.i(k, "regionId"), "areaParentId", Store.i(k, "parentId"), "areaName", Store.str(k, "regionName")));
            }
            return Store.obj("areaList", list);
        });
        server.route("POST", "v2/user/info/index", C_M_D, r -> {
            JsonObject u = JavaRoutesLiveApply.liveUser(s, params(r));
            return Store.obj("user_id", String.valueOf(Store.i(u, "id")), "user_nickname", Store.str(u, "nickname"),
                    "user_avatar", Store.str(u, "avatar"), "user_phone", Store.str(u, "phone"),
                    "user_is_anchor", JavaRoutesLiveAnchor.isAnchor(u) ? "Y" : "N", "cash_income", Store.str(u, "liveCash", "0"));
        });
        // Counts of the user's orders by state: 0 unpaid, 1/2 to ship, 4 to receive, 5/6 received; refunds by refundStatus.
        server.route("POST", "v2/shop/order/orderInfo", C_M_D, r -> {
            int uid = Store.i(JavaRoutesLiveApply.liveUser(s, params(r)), "id");
            int[] n = new int[5];
            synchronized (s) {
                for (JsonElement e : s.orders()) {
                    JsonObject o = e.getAsJsonObject();
                    if (Store.i(o, "uid") != uid) continue;
                    int st = Store.i(o, "status");
                    if (st == 0) n[0]++;
                    else if (st == 1 || st == 2) n[1]++;
                    else if (st == 4) n[2]++;
                    else if (st == 5 || st == 6) n[3]++;
                    if (Store.i(o, "refundStatus") > 0) n[4]++;
                }
            }
            return Store.obj("order", Store.obj("non_payment", n[0], "drop_shipping", n[1], "wait_receiving", n[2], "received", n[3], "refund", n[4]),
                    "profile", Store.obj("store_id", ""));
        });
        // Pay parameters of an order by its id (payId): already paid answers isPayed 1; otherwise the Store's
        // WeChat/Alipay payment data in the Java part's shapes.
        for (String type : new String[]{"wxpay", "alipay"}) server.route("POST", "api/member/buy/pay/app/" + type, CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                int uid = s.uidForToken(m.getOrDefault("token", ""));
                JsonObject o = null;
                for (JsonElement e : s.orders())
                    if (String.valueOf(Store.i(e.getAsJsonObject(), "id")).equals(m.get("payId")) && Store.i(e.getAsJsonObject(), "uid") == uid) o = e.getAsJsonObject();
                if (o == null) throw Store.bad("订单不存在");
                JsonObject res = Store.obj("payId", Store.i(o, "id"), "ordersId", Store.i(o, "id"), "isPayed", o.has("paid") && o.get("paid").getAsBoolean() ? 1 : 0);
                if (Store.i(res, "isPayed") == 1) return res;
                JsonObject p = s.payment(uid, Store.obj("orderNo", Store.str(o, "orderNo"), "payType", type.equals("wxpay") ? "weixin" : "alipay", "payChannel", "app"));
                if (type.equals("alipay")) {
                    res.addProperty("payParamString", Store.str(p, "alipayRequest"));
                } else {
                    JsonObject j = p.getAsJsonObject("jsConfig");
                    res.add("payParam", Store.obj("appid", Store.str(j, "appId"), "partnerid", Store.str(j, "partnerid"), "prepayid", Store.str(j, "prepayid"),
                            "noncestr", Store.str(j, "nonceStr"), "timestamp", Store.str(j, "timeStamp"), "package", Store.str(j, "packages"), "sign", Store.str(j, "paySign")));
                }
                return res;
            }
        });
    }
}
