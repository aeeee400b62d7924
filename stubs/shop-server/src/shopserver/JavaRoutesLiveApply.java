// Stand-in for the live back end that can't be had here: becoming a supplier or anchor (store categories, picture
// upload, the supplier application and the anchor's real-name authentication; {c,m,d} envelope, paths under /v2).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static shopserver.JavaPartRoutes.C_M_D;
import static shopserver.JavaPartRoutes.params;

/**
 * The live user is the form field "uid". Their supplier application is "liveCertification" on the user record (read by
 * JavaRoutesLiveStore's detail); it waits for review ("C") until the platform approves it (Store.approveLiveStore). Their
 * real-name authentication is "liveRealName". The store categories are the config's "categories".
 */
final class JavaRoutesLiveApply {
    private JavaRoutesLiveApply() {
    }

    static JsonObject liveUser(Store s, Map<String, String> m) {
        JsonObject u = null;
        try {
            u = s.user(Integer.parseInt(m.getOrDefault("uid", "")));
        } catch (NumberFormatException ignored) {
        }
        if (u == null) throw Store.bad("请先登录");
        return u;
    }

    static String need(Map<String, String> m, String k, String message) {
        String v = m.getOrDefault(k, "").trim();
        if (v.isEmpty()) throw Store.bad(message);
        return v;
    }

    static void register(ShopServer server, Store s) {
        String v = "v2/";
        server.route("POST", v + "upload/image", C_M_D, r -> {
            Object[] part = ShopServer.firstFilePart(r);
            return Store.obj("url", Store.str(s.saveUpload((String) part[0], (String) part[1], (byte[]) part[2]), "url"));
        });
        server.route("POST", v + "shop/store/sortList", C_M_D, r -> {
            JsonArray out = new JsonArray();
            synchronized (s) {
                for (JsonElement e : Store.arr(s.config(), "categories"))
                    out.add(Store.obj("id", String.valueOf(Store.i(e.getAsJsonObject(), "id")), "name", Store.str(e.getAsJsonObject(), "name")));
            }
            return out;
        });
        // A new application (or one again after a refusal) waits for review with the config's deposit to pay once approved.
        server.route("POST", v + "shop/certification/add", C_M_D, r -> {
            Map<String, String> m = params(r);
            JsonObject c = Store.obj("realname", need(m, "realname", "请输入真实姓名"), "phone", need(m, "phone", "请输入手机号"),
                    "number", need(m, "number", "请输入身份证号"), "hold_img", need(m, "hold_img", "请上传手持身份证照片"),
                    "store_name", need(m, "store_name", "请输入店铺名称"), "expand_img", m.getOrDefault("expand_img", ""));
            String type = m.getOrDefault("store_type_id", "");
            synchronized (s) {
                JsonObject u = liveUser(s, m), sort = Store.find(Store.arr(s.config(), "categories"), o -> String.valueOf(Store.i(o, "id")).equals(type));
                if (sort == null) throw Store.bad("请选择经营类目");
                String status = u.has("liveCertification") ? Store.str(u.getAsJsonObject("liveCertification"), "status") : "";
                if (status.equals("C") || status.equals("Y")) throw Store.bad("已提交申请");
                c.addProperty("shop_store_type_id", type);
                c.addProperty("shop_store_type_name", Store.str(sort, "name"));
                c.addProperty("status", "C");
                c.addProperty("security_deposit", Store.str(s.config(), "liveDeposit"));
                c.addProperty("security_deposit_status", "0");
                u.add("liveCertification", c);
                return c.deepCopy();
            }
        });
        server.route("POST", v + "user/certification/apply", C_M_D, r -> {
            Map<String, String> m = params(r);
            JsonObject a = Store.obj("realname", need(m, "realname", "请输入真实姓名"), "number", need(m, "number", "请填写身份证号"),
                    "front_img", need(m, "front_img", "请上传身份证头像面"), "back_img", need(m, "back_img", "请上传身份证国徽面"));
            synchronized (s) {
                liveUser(s, m).add("liveRealName", a);
                return a.deepCopy();
            }
        });
        server.route("POST", v + "user/certification/detail", C_M_D, r -> {
            synchronized (s) {
                return Store.obj("data", liveUser(s, params(r)).get("liveRealName"));
            }
        });
    }
}
