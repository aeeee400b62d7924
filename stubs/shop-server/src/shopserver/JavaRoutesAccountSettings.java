// Stand-in for the shop back end that can't be had here: the Java part's settings, account-security and profile routes, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/**
 * (The address list and the ID card are read through JavaRoutesEquityGiftsGroupBuys.) Feedback, logout, phone binding, login and pay passwords (checked by the SMS code sent to the phone),
 * third-party unbinding, names, the ID card, and the receiver addresses in the Java part's form
 * ({addressId, realName, mobPhone, areaId1..3, areaInfo "province city district", address, isDefault}).
 */
final class JavaRoutesAccountSettings {
    private JavaRoutesAccountSettings() {
    }

    private static JsonObject me(Store s, Map<String, String> m) {
        return s.user(s.uidForToken(m.getOrDefault("token", "")));
    }

    /** A new password given twice, checked by the code sent to the member's phone, stored under key. */
    private static JsonElement newPassword(Store s, Map<String, String> m, String key, String label) {
        synchronized (s) {
            JsonObject u = me(s, m);
            String pwd = m.getOrDefault(key, "");
            if (!pwd.equals(m.get(key + "Repeat"))) throw Store.bad("两次密码不一致");
            if (pwd.length() < 6) throw Store.bad(label + "至少6位");
            s.checkCode(Store.str(u, "phone"), m.get("smsAuthCode"));
            u.addProperty(key, pwd);
            return Store.obj("success", 1);
        }
    }

    /** Feedback or a rating (form field key, required) kept on the member's record under list. */
    private static JsonElement note(Store s, Map<String, String> m, String list, String key, String missing) {
        if (m.getOrDefault(key, "").isBlank()) throw Store.bad(missing);
        synchronized (s) {
            JsonObject u = s.user(num(m, "memberId"));
            if (u == null) throw Store.bad("请先登录");
            if (!u.has(list)) u.add(list, new JsonArray());
            JsonObject n = new JsonObject();
            m.forEach((k, v) -> n.addProperty(k, v));
            u.getAsJsonArray(list).add(n);
            return Store.obj("success", 1);
        }
    }

    private static JsonElement unbind(Store s, Map<String, String> m, String key, String name) {
        synchronized (s) {
            JsonObject u = me(s, m);
            if (Store.str(u, key + "OpenId").isEmpty()) throw Store.bad("未绑定" + name);
            u.addProperty(key + "OpenId", "");
            if (u.has(key + "UnionId")) u.addProperty(key + "UnionId", "");
            return Store.obj("success", 1);
        }
    }

    /** The Java form's fields as the Store's address request (areaInfo names the levels, space-separated). */
    private static JsonObject addressReq(Map<String, String> m) {
        String[] area = m.getOrDefault("areaInfo", "").trim().split("\\s+");
        String city = area.length > 1 ? area[1] : area[0];
        return Store.obj("id", num(m, "addressId"), "realName", m.getOrDefault("realName", ""), "phone", m.getOrDefault("mobPhone", ""),
                "province", area[0], "city", city, "district", area.length > 2 ? area[2] : city, "street", area.length > 3 ? area[3] : "",
                "detail", m.getOrDefault("address", ""), "provinceId", num(m, "areaId1"), "cityId", num(m, "areaId2"),
                "districtId", num(m, "areaId3"), "isDefault", "1".equals(m.get("isDefault")));
    }

    private static int num(Map<String, String> m, String k) {
        try {
            return Integer.parseInt(m.getOrDefault(k, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void register(ShopServer server, Store s) {
        String a = "api/";
        server.route("POST", a + "appFeedback/save", CODE_DATAS, r -> note(s, params(r), "feedbacks", "feedbackContent", "请输入反馈内容"));
        server.route("POST", a + "appScore/save", CODE_DATAS, r -> note(s, params(r), "scores", "scoreGrade", "请先打分哦"));
        server.route("POST", a + "logout", CODE_DATAS, r -> s.logout(params(r).get("token")));

        server.route("POST", a + "member/mobile/bind", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            return s.updatePhone(s.uidForToken(m.getOrDefault("token", "")), Store.obj("phone", m.getOrDefault("mobile", ""), "captcha", m.getOrDefault("smsAuthCode", "")));
        });
        server.route("POST", a + "member/security/edit/password", CODE_DATAS, r -> newPassword(s, params(r), "password", "密码"));
        server.route("POST", a + "member/security/edit/payPwd", CODE_DATAS, r -> newPassword(s, params(r), "payPwd", "支付密码"));
        server.route("POST", a + "member/unbind/weixin", CODE_DATAS, r -> unbind(s, params(r), "wechat", "微信"));
        server.route("POST", a + "member/unbind/qq", CODE_DATAS, r -> unbind(s, params(r), "qq", "QQ"));

        // The member name may be changed once (modifyNum); the true name and the ID card at any time.
        server.route("POST", a + "member/membername/edit", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = me(s, m);
                if (Store.i(u, "modifyNum") > 0) throw Store.bad("用户名只能修改一次");
                s.editUser(Store.i(u, "id"), Store.obj("nickname", m.getOrDefault("memberName", "")));
                u.addProperty("modifyNum", 1);
                return Store.obj("success", 1);
            }
        });
        server.route("POST", a + "member/truename/edit", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            if (m.getOrDefault("trueName", "").isBlank()) throw Store.bad("请输入真实姓名");
            synchronized (s) {
                me(s, m).addProperty("trueName", m.get("trueName"));
                return Store.obj("success", 1);
            }
        });
        // The avatar is a picture uploaded by api/member/image/upload (JavaRoutesSpecialties), named by its path.
        server.route("POST", a + "member/avatar/edit", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            if (m.getOrDefault("avatar", "").isBlank()) throw Store.bad("请上传头像");
            synchronized (s) {
                me(s, m).addProperty("avatar", "{base}" + m.get("avatar"));
                return Store.obj("success", 1);
            }
        });
        // The member's own area (addressAreaInfo) at any time; the birthday only once.
        server.route("POST", a + "member/memberaddress/edit", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                me(s, m).addProperty("addressAreaInfo", m.getOrDefault("addressAreaInfo", ""));
                return Store.obj("success", 1);
            }
        });
        server.route("POST", a + "member/birthday/edit", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = me(s, m);
                if (!Store.str(u, "birthday").isEmpty()) throw Store.bad("生日设置后不可修改");
                String day = m.getOrDefault("birthday", "").split(" ")[0];
                if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) throw Store.bad("生日格式错误");
                u.addProperty("birthday", day);
                return Store.obj("success", 1);
            }
        });
        server.route("POST", a + "member/back/perfect", CODE_DATAS, r -> Store.obj("taskValue", Store.str(s.config(), "perfectInfoTaskValue")));
        server.route("POST", a + "member/save/memberIdCard", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            String n = m.getOrDefault("idCardNumber", "");
            if (m.getOrDefault("trueName", "").isBlank()) throw Store.bad("请输入姓名");
            if (!n.matches("\\d{17}[\\dXx]")) throw Store.bad("身份证格式错误");
            synchronized (s) {
                JsonObject u = me(s, m);
                u.add("idCard", Store.obj("trueName", m.get("trueName"), "idCardNumber", n,
                        "idCardFrontImage", m.getOrDefault("idCardFrontImage", ""), "idCardbackimage", m.getOrDefault("idCardbackimage", "")));
                u.addProperty("trueName", m.get("trueName"));
                return Store.obj("success", 1);
            }
        });

        server.route("POST", a + "member/address/add", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            return Store.obj("addressId", Store.i(s.saveAddress(s.uidForToken(m.getOrDefault("token", "")), addressReq(m), false), "id"));
        });
        server.route("POST", a + "member/address/edit", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            return Store.obj("addressId", Store.i(s.saveAddress(s.uidForToken(m.getOrDefault("token", "")), addressReq(m), true), "id"));
        });
        server.route("POST", a + "member/address/delete", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            return s.deleteAddress(s.uidForToken(m.getOrDefault("token", "")), num(m, "addressId"));
        });
    }
}
