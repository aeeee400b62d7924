// Stand-in for the shop back end that can't be had here: the Java part's (net.selrozo) routes, on the same Store.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The Java part sends form fields or query parameters (token as a field) and reads
 * {"code":200,"datas":...} / {"code":400,"datas":{"error":"..."}}; its live calls read {"c":0,"m":"","d":...}.
 * Registered from ShopServer.registerRoutes with JavaPartRoutes.register(this, store).
 */
final class JavaPartRoutes {
    /** How long an SMS code is valid and how long before another may be asked for (seconds). */
    static final int CODE_VALID_SECONDS = 300, CODE_RESEND_SECONDS = 60;

    static final ShopServer.Envelope CODE_DATAS = new ShopServer.Envelope() {
        public JsonObject ok(JsonElement data) {
            return Store.obj("code", 200, "datas", data);
        }

        public JsonObject error(int code, String message) {
            return Store.obj("code", 400, "datas", Store.obj("error", message));
        }
    };

    static final ShopServer.Envelope C_M_D = new ShopServer.Envelope() {
        public JsonObject ok(JsonElement data) {
            return Store.obj("c", 0, "m", "", "d", data);
        }

        public JsonObject error(int code, String message) {
            return Store.obj("c", code, "m", message);
        }
    };

    private JavaPartRoutes() {
    }

    /** Query parameters and url-encoded form fields of the request, in one map. */
    static Map<String, String> params(ShopServer.Req r) {
        Map<String, String> m = new HashMap<>(r.query);
        if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
            String body = new String(r.raw, StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static String param(Map<String, String> m, String k) {
        return m.getOrDefault(k, "");
    }

    /** MemberInfo of the Java part from a Store login answer. */
    static JsonObject member(JsonObject login) {
        return Store.obj("token", Store.str(login, "token"), "memberId", String.valueOf(Store.i(login, "id")),
                "memberName", Store.str(login, "nickname"), "avatar", Store.str(login, "avatar"),
                "mobile", Store.str(login, "phone"), "isDistributor", 0);
    }

    static void register(ShopServer server, Store s) {
        String a = "api/";
        server.route("GET", a + "loginconnect/smscode/validateMobile", CODE_DATAS, r -> {
            String mobile = param(params(r), "mobile");
            return Store.obj("isBound", s.userByPhone(mobile) == null ? 0 : 1);
        });
        server.route("GET", a + "loginconnect/smscode/app/send", CODE_DATAS, r -> {
            s.sendCode(Store.obj("phone", param(params(r), "mobile")));
            return Store.obj("authCodeValidTime", CODE_VALID_SECONDS, "authCodeResendTime", CODE_RESEND_SECONDS);
        });
        server.route("POST", a + "loginconnect/mobile/login", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            if (s.userByPhone(param(m, "mobile")) == null) throw Store.bad("该手机号未注册");
            return member(s.loginCaptcha(Store.obj("phone", param(m, "mobile"), "captcha", param(m, "smsAuthCode"))));
        });
        server.route("POST", a + "loginconnect/mobile/register", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            if (s.userByPhone(param(m, "mobile")) != null) throw Store.bad("该手机号已注册");
            return member(s.loginCaptcha(Store.obj("phone", param(m, "mobile"), "captcha", param(m, "smsAuthCode"))));
        });
        server.route("GET", a + "live/userInfo", C_M_D, r -> {
            JsonObject u = s.userInfo(s.uidForToken(param(params(r), "token"))), me = s.user(Store.i(u, "id")), store = me.getAsJsonObject("liveStore");
            // The live user's store ("liveStore"), whose id the goods management reads; whether an anchor, and their balance ("liveCash").
            return Store.obj("user_id", String.valueOf(Store.i(u, "id")), "user_nickname", Store.str(u, "nickname"),
                    "user_avatar", Store.str(u, "avatar"), "user_phone", Store.str(u, "phone"),
                    "user_is_anchor", JavaRoutesLiveAnchor.isAnchor(me) ? "Y" : "N", "cash_income", Store.str(me, "liveCash", "0"),
                    "store", store == null ? null : Store.obj("id", Store.str(store, "store_id"), "name", Store.str(store, "name")));
        });
        // The offline cart ({"goodsId":num,...}) is added to the member's cart kept on the user record.
        server.route("POST", a + "cart/add/from/app", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            JsonObject u = s.user(s.uidForToken(param(m, "token")));
            synchronized (s) {
                if (!u.has("javaCart")) u.add("javaCart", new JsonObject());
                JsonObject cart = u.getAsJsonObject("javaCart");
                for (String id : addCartData(cart, m).keySet()) JavaRoutesCampaignsPresale.cartChain(s, u, id);
                return cart.deepCopy();
            }
        });
    }

    /** Adds the counts of the request's cartData ({"goodsId":num,...}) to the cart (or gift bag); the cartData. */
    static JsonObject addCartData(JsonObject cart, Map<String, String> m) {
        JsonElement data;
        try {
            data = JsonParser.parseString(param(m, "cartData").isEmpty() ? "{}" : param(m, "cartData"));
        } catch (RuntimeException e) {
            throw Store.bad("购物车数据格式错误");
        }
        if (!data.isJsonObject()) throw Store.bad("购物车数据格式错误");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
            int have = cart.has(e.getKey()) ? cart.get(e.getKey()).getAsInt() : 0;
            cart.addProperty(e.getKey(), have + e.getValue().getAsInt());
        }
        return data.getAsJsonObject();
    }
}
