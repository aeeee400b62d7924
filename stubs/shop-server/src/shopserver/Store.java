// Stand-in for the shop back end that can't be had here: the in-memory data (seeded from seed.json) and the shop rules.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * All data lives in Gson trees. Strings may contain "{base}", which the server replaces with its own base URL when it
 * answers. Every public method is synchronized; the lists returned by the accessors are the live data.
 */
public final class Store {

    /** A business (code 400/500) or auth (code 401) error; the server turns it into the envelope. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError fail(String message) { return new ApiError(500, message); }

    static ApiError bad(String message) { return new ApiError(400, message); }

    private static final long DAY = 86_400_000L;
    private static final String[] NO_STRINGS = {};
    private final SecureRandom random = new SecureRandom();
    private final JsonArray users, merchants, products, addresses, regions, expresses, orders, refunds, invoices;
    private final JsonObject config;
    private final Map<String, long[]> tokens = new HashMap<>();          // token -> {uid, expiresAt}
    private final Map<String, String> codes = new HashMap<>();           // phone -> last code
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Map<String, JsonObject> preOrders = new HashMap<>();
    private final Map<String, JsonObject> wechatKeys = new HashMap<>();  // register key -> {openId, unionId}
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private long tokenTtl = 7 * DAY;
    private long codeTtl = 5 * 60_000L;
    private int nextId = 1000;
    private int seq = 0;

    // ------------------------------------------------------------------ loading

    private Store(JsonObject seed) {
        JsonObject s = seed.deepCopy();
        users = arr(s, "users");
        merchants = arr(s, "merchants");
        products = arr(s, "products");
        addresses = arr(s, "addresses");
        regions = arr(s, "regions");
        expresses = arr(s, "expresses");
        orders = new JsonArray();
        refunds = new JsonArray();
        invoices = new JsonArray();
        config = s.has("config") ? s.getAsJsonObject("config") : new JsonObject();
        for (JsonArray a : List.of(users, merchants, products, addresses, expresses))
            for (JsonElement e : a) nextId = Math.max(nextId, i(e.getAsJsonObject(), "id"));
        long now = System.currentTimeMillis();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement k : arr(p, "skus")) nextId = Math.max(nextId, i(k.getAsJsonObject(), "id"));
            for (JsonElement r : arr(p, "replies")) {
                JsonObject reply = r.getAsJsonObject();
                if (!reply.has("id")) reply.addProperty("id", ++nextId);
                nextId = Math.max(nextId, i(reply, "id"));
            }
            JsonObject nl = p.has("newLaunch") ? p.getAsJsonObject("newLaunch") : null;
            if (nl == null) continue;
            if (!nl.has("startTimeStamp")) nl.addProperty("startTimeStamp", now + (long) (d(nl, "startDay") * DAY));
            if (!nl.has("endTimeStamp")) nl.addProperty("endTimeStamp", now + (long) (d(nl, "endDay") * DAY));
            if (!nl.has("shipTimeStamp")) nl.addProperty("shipTimeStamp", now + (long) (d(nl, "shipDay") * DAY));
            arr(nl, "reservedUids");
        }
        for (JsonElement e : arr(s, "orders")) seedOrder(e.getAsJsonObject());
    }

    /** Builds a store from a seed JSON text (same shape as seed.json). */
    public static Store fromJson(String json) {
        return new Store(JsonParser.parseString(json).getAsJsonObject());
    }

    /** Reads the seed from system property shop.seed, else stubs/shop-server/seed.json relative to the working dir. */
    public static Store fromDefaultSeed() {
        Path path = Path.of(System.getProperty("shop.seed", "stubs/shop-server/seed.json"));
        try {
            return fromJson(Files.readString(path, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read shop seed " + path.toAbsolutePath(), e);
        }
    }

    private void seedOrder(JsonObject so) {
        int uid = i(so, "uid");
        JsonObject pre = new JsonObject();
        pre.addProperty("uid", uid);
        pre.addProperty("preOrderType", str(so, "preOrderType", "buyNow"));
        pre.add("lines", arr(so, "items"));
        JsonObject addr = so.has("addressId") ? address(uid, i(so, "addressId")) : defaultAddress(uid);
        JsonObject o = buildOrder(uid, pre, addr, false, 1, str(so, "remark", ""));
        int status = i(so, "status");
        if (status != 0 && status != 9) markPaid(o, str(so, "payType", "yue"));
        if (status == 9) cancel(o);
        if (status >= 4 && status != 9) ship(str(o, "orderNo"), str(so, "expressCode", "SF"), str(so, "trackingNumber", "SF" + (1_000_000_000L + seq)));
        if (status >= 5 && status != 9) takeDelivery(uid, str(o, "orderNo"));
        if (status == 6) {
            for (JsonElement e : arr(o, "items")) e.getAsJsonObject().addProperty("isReply", true);
            o.addProperty("status", 6);
        }
        long back = (long) (d(so, "daysAgo") * DAY);   // move the whole history into the past
        o.addProperty("createMs", l(o, "createMs") - back);
        o.addProperty("cancelMs", l(o, "cancelMs") - back);
        if (b(o, "paid")) o.addProperty("payTime", fmtTime(l(o, "createMs") + 60_000L));
        for (JsonObject inv : filter(invoices, v -> str(o, "orderNo").equals(str(v, "orderNo"))))
            inv.addProperty("createMs", l(inv, "createMs") - back / 2);
        if (o.has("receiveMs")) o.addProperty("receiveMs", l(o, "receiveMs") - back / 4);
    }

    // ------------------------------------------------------------------ test hooks and accessors

    public synchronized JsonArray users() { return users; }
    public synchronized JsonArray products() { return products; }
    public synchronized JsonArray merchants() { return merchants; }
    public synchronized JsonArray addresses() { return addresses; }
    public synchronized JsonArray orders() { return orders; }
    public synchronized JsonArray refunds() { return refunds; }
    public synchronized JsonObject config() { return config; }

    public synchronized JsonObject product(int id) { return find(products, o -> i(o, "id") == id); }
    public synchronized JsonObject user(int id) { return find(users, o -> i(o, "id") == id); }
    /** The platform's back office approves user uid's supplier application: its store opens as a new merchant, the user's "liveStore". */
    public synchronized JsonObject approveLiveStore(int uid) {
        JsonObject u = user(uid), c = u.getAsJsonObject("liveCertification");
        c.addProperty("status", "Y");
        JsonObject m = obj("id", ++nextId, "name", str(c, "store_name"), "isSelf", false, "phone", str(c, "phone"));
        merchants.add(m);
        u.add("liveStore", obj("store_id", String.valueOf(nextId), "name", str(c, "store_name")));
        return m;
    }
    public synchronized JsonObject userByPhone(String phone) { return find(users, o -> phone.equals(str(o, "phone"))); }
    public synchronized JsonObject order(String orderNo) { return find(orders, o -> orderNo.equals(str(o, "orderNo"))); }
    public synchronized JsonObject refund(String refundOrderNo) { return find(refunds, o -> refundOrderNo.equals(str(o, "refundOrderNo"))); }

    /** The last verification code sent to this phone, or null. */
    public synchronized String lastCode(String phone) { return codes.get(phone); }

    /** Makes every issued token expired: the next call with one answers code 401. */
    public synchronized void expireTokens() { for (long[] t : tokens.values()) t[1] = 0; }

    public synchronized void setTokenTtlMillis(long ttl) { tokenTtl = ttl; }

    public synchronized void setCodeTtlMillis(long ttl) { codeTtl = ttl; }

    /** Issues a token for an existing user without a login call. */
    public synchronized String tokenFor(String phone) {
        JsonObject u = userByPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        return issueToken(i(u, "id"));
    }

    /** Lets a later WeChat login with this openId find the user. */
    public synchronized void bindWechat(String phone, String openId, String unionId) {
        JsonObject u = userByPhone(phone);
        u.addProperty("wechatOpenId", openId);
        u.addProperty("wechatUnionId", unionId);
    }

    /** Marks an order paid as if an external pay SDK had succeeded. */
    public synchronized void markPaid(String orderNo, String payType) {
        JsonObject o = order(orderNo);
        if (o == null || b(o, "paid")) throw fail("订单不存在或已支付");
        markPaid(o, payType);
    }

    /** Merchant ships every undelivered item of a paid order; returns the invoice id. */
    public synchronized int ship(String orderNo, String expressCode, String trackingNumber) {
        JsonObject o = order(orderNo);
        if (o == null || !b(o, "paid") || (i(o, "status") != 1 && i(o, "status") != 2)) throw fail("订单状态不允许发货");
        JsonObject ex = find(expresses, e -> expressCode.equals(str(e, "code")));
        JsonArray lines = new JsonArray();
        JsonObject inv = obj("id", ++nextId, "orderNo", orderNo, "uid", i(o, "uid"), "merId", i(o, "merId"), "expressCode", expressCode,
                "expressName", ex == null ? expressCode : str(ex, "name"), "trackingNumber", trackingNumber,
                "createMs", System.currentTimeMillis(), "items", lines, "trace", new JsonArray());
        for (JsonElement e : arr(o, "items")) {
            JsonObject it = e.getAsJsonObject();
            int left = i(it, "payNum") - i(it, "deliveryNum");
            if (left <= 0) continue;
            it.addProperty("deliveryNum", i(it, "payNum"));
            lines.add(obj("orderDetailId", i(it, "id"), "num", left));
        }
        invoices.add(inv);
        o.addProperty("status", 4);
        return i(inv, "id");
    }

    /** Adds a logistics event to an invoice (shown newest first). */
    public synchronized void addTrace(int invoiceId, String status) {
        JsonObject inv = find(invoices, v -> i(v, "id") == invoiceId);
        arr(inv, "trace").add(obj("status", status, "ms", System.currentTimeMillis()));
    }

    /** Merchant agrees: refund-only is paid back at once, return-and-refund waits for the goods. */
    public synchronized void approveRefund(String refundOrderNo) {
        JsonObject r = refund(refundOrderNo);
        if (r == null || i(r, "refundStatus") != 0) throw fail("退款单状态不允许审核");
        if (i(r, "afterSalesType") == 2) setRefundStatus(r, 4, "approve", "商家已同意退货退款，请寄回商品");
        else finishRefund(r);
    }

    public synchronized void rejectRefund(String refundOrderNo, String reason) {
        JsonObject r = refund(refundOrderNo);
        if (r == null || i(r, "refundStatus") != 0) throw fail("退款单状态不允许审核");
        r.addProperty("refuseReason", reason);
        releaseApply(r);
        setRefundStatus(r, 1, "reject", "商家拒绝退款：" + reason);
    }

    /** Merchant received the returned goods and refunds. */
    public synchronized void receiveReturnedGoods(String refundOrderNo) {
        JsonObject r = refund(refundOrderNo);
        if (r == null || i(r, "refundStatus") != 5) throw fail("退款单状态不允许收货");
        finishRefund(r);
    }

    public synchronized byte[] file(String id) { return files.get(id); }

    synchronized String fileType(String id) { return fileTypes.get(id); }

    // ------------------------------------------------------------------ auth and users

    /** Resolves the Authori-zation header to a user id or throws code 401. */
    public synchronized int uidForToken(String token) {
        if (token == null || token.isBlank()) throw new ApiError(401, "未登录，请先登录");
        long[] t = tokens.get(token.trim());
        if (t == null || user((int) t[0]) == null) throw new ApiError(401, "登录信息无效，请重新登录");
        if (t[1] <= System.currentTimeMillis()) throw new ApiError(401, "登录已过期，请重新登录");
        return (int) t[0];
    }

    /** Like uidForToken but answers 0 for anonymous or bad tokens. */
    public synchronized int uidOrZero(String token) {
        try {
            return uidForToken(token);
        } catch (ApiError e) {
            return 0;
        }
    }

    private String issueToken(int uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new long[]{uid, System.currentTimeMillis() + tokenTtl});
        return token;
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号码格式不正确");
    }

    private void sendCodeTo(String phone) {
        checkPhone(phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        codeTimes.put(phone, System.currentTimeMillis());
    }

    void checkCode(String phone, String code) {
        String want = codes.get(phone);
        if (code == null || code.isBlank()) throw fail("请输入验证码");
        if (want == null || System.currentTimeMillis() - codeTimes.get(phone) > codeTtl) throw fail("验证码已过期，请重新获取");
        if (!want.equals(code.trim())) throw fail("验证码错误");
        codes.remove(phone);
    }

    public synchronized JsonElement sendCode(JsonObject req) {
        sendCodeTo(str(req, "phone"));
        return JsonNull.INSTANCE;
    }

    /** LoginUserInfo: a logged-in user (type "login"), or with u == null a WeChat user to register (type "register", key). */
    private JsonObject loginInfo(JsonObject u, boolean isNew, String key) {
        return obj("avatar", u == null ? null : str(u, "avatar"), "id", u == null ? null : i(u, "id"),
                "hasAuthWechat", u != null && !str(u, "wechatOpenId").isEmpty(), "isNew", isNew, "key", key,
                "newPeopleCouponList", new JsonArray(), "nickname", u == null ? null : str(u, "nickname"),
                "phone", u == null ? null : str(u, "phone"), "token", u == null ? null : issueToken(i(u, "id")),
                "type", u == null ? "register" : "login", "wechatPublicUserAgreeStatus", false);
    }

    private JsonObject newUser(String phone) {
        JsonObject u = obj("id", ++nextId, "phone", phone, "password", "", "nickname", "用户" + phone.substring(7),
                "avatar", "{base}img/avatar-" + nextId + ".png", "balance", "0.00", "integral", 0, "birthday", "",
                "province", "", "city", "", "sex", 0);
        users.add(u);
        return u;
    }

    public synchronized JsonObject loginPassword(JsonObject req) {
        String phone = str(req, "phone");
        checkPhone(phone);
        JsonObject u = userByPhone(phone);
        if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(str(req, "password")))
            throw fail("账号或密码错误");
        return loginInfo(u, false, null);
    }

    public synchronized JsonObject loginCaptcha(JsonObject req) {
        String phone = str(req, "phone");
        checkPhone(phone);
        checkCode(phone, str(req, "captcha"));
        JsonObject u = userByPhone(phone);
        boolean isNew = u == null;
        return loginInfo(isNew ? newUser(phone) : u, isNew, null);
    }

    public synchronized JsonObject loginWechat(JsonObject req) {
        String openId = str(req, "openId");
        if (openId.isEmpty()) throw fail("微信授权信息无效");
        JsonObject u = find(users, o -> openId.equals(str(o, "wechatOpenId")));
        if (u != null) return loginInfo(u, false, null);
        String key = UUID.randomUUID().toString().replace("-", "");
        wechatKeys.put(key, obj("openId", openId, "unionId", str(req, "unionId")));
        return loginInfo(null, true, key);
    }

    private final Map<String, JsonObject> wechatCodes = new HashMap<>();  // WeChat auth code -> {openId, unionId}

    /** The auth code WeChat hands the app after this WeChat user agreed to sign in (used once). */
    public synchronized String wechatAuthCode(String openId, String unionId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        wechatCodes.put(code, obj("openId", openId, "unionId", unionId));
        return code;
    }

    /** WeChat's code-for-token exchange (answered bare, in WechatTokenInfo's shape): errcode 40029 for an unknown code. */
    public synchronized JsonObject wechatAccessToken(Map<String, String> q) {
        JsonObject wx = wechatCodes.remove(q.getOrDefault("code", ""));
        // Any non-empty appid and secret pass here, whereas WeChat checks that the pair belongs to
        // a registered app before it answers with a token.
        if (wx == null || q.getOrDefault("appid", "").isEmpty() || q.getOrDefault("secret", "").isEmpty())
            return obj("errcode", 40029, "errmsg", "invalid code");
        return obj("access_token", UUID.randomUUID().toString(), "expires_in", 7200, "openid", str(wx, "openId"),
                "refresh_token", UUID.randomUUID().toString(), "scope", "snsapi_userinfo", "unionid", str(wx, "unionId"));
    }

    public synchronized JsonObject wechatBindingPhone(JsonObject req) {
        JsonObject wx = wechatKeys.get(str(req, "key"));
        if (wx == null) throw fail("微信授权已失效，请重新授权");
        String phone = str(req, "phone");
        checkPhone(phone);
        checkCode(phone, str(req, "captcha"));
        JsonObject u = userByPhone(phone);
        boolean isNew = u == null;
        if (isNew) u = newUser(phone);
        else if (!str(u, "wechatOpenId").isEmpty()) throw fail("该手机号已绑定其他微信");
        u.addProperty("wechatOpenId", str(wx, "openId"));
        u.addProperty("wechatUnionId", str(wx, "unionId"));
        wechatKeys.remove(str(req, "key"));
        return loginInfo(u, isNew, null);
    }

    public synchronized JsonElement bindWechatAuth(int uid, JsonObject req) {
        String openId = str(req, "openId");
        if (openId.isEmpty()) throw fail("微信授权信息无效");
        JsonObject other = find(users, o -> openId.equals(str(o, "wechatOpenId")) && i(o, "id") != uid);
        if (other != null) throw fail("该微信已绑定其他账号");
        JsonObject u = user(uid);
        u.addProperty("wechatOpenId", openId);
        u.addProperty("wechatUnionId", str(req, "unionId"));
        return JsonNull.INSTANCE;
    }

    public synchronized JsonObject userInfo(int uid) {
        JsonObject u = user(uid);
        return obj("avatar", str(u, "avatar"), "birthday", str(u, "birthday"), "city", str(u, "city"), "id", uid,
                "nickname", str(u, "nickname"), "phone", str(u, "phone"), "province", str(u, "province"), "sex", i(u, "sex"));
    }

    public synchronized JsonElement editUser(int uid, JsonObject req) {
        String nick = str(req, "nickname");
        if (nick.isBlank()) throw fail("请输入昵称");
        if (nick.length() > 20) throw fail("昵称不能超过20个字");
        JsonObject u = user(uid);
        for (String k : new String[]{"avatar", "birthday", "city", "nickname", "province"})
            if (req.has(k) && !req.get(k).isJsonNull()) u.addProperty(k, str(req, k));
        if (req.has("sex")) u.addProperty("sex", i(req, "sex"));
        return JsonNull.INSTANCE;
    }

    /** Sends a code to the user's current phone (first step of changing it). */
    public synchronized JsonElement sendOldPhoneCode(int uid) {
        String phone = str(user(uid), "phone");
        if (phone.isEmpty()) throw fail("当前账号未绑定手机号");
        sendCodeTo(phone);
        return JsonNull.INSTANCE;
    }

    /** Checks the old-phone code (if the user has a phone) and sends a code to the new phone. */
    public synchronized JsonElement sendNewPhoneCode(int uid, JsonObject req) {
        String oldPhone = str(user(uid), "phone");
        String phone = str(req, "phone");
        checkPhone(phone);
        if (phone.equals(oldPhone)) throw fail("新手机号不能与原手机号相同");
        if (userByPhone(phone) != null) throw fail("该手机号已被其他账号绑定");
        if (!oldPhone.isEmpty()) checkCode(oldPhone, str(req, "captcha"));
        sendCodeTo(phone);
        return JsonNull.INSTANCE;
    }

    public synchronized JsonElement updatePhone(int uid, JsonObject req) {
        String phone = str(req, "phone");
        checkPhone(phone);
        JsonObject other = userByPhone(phone);
        if (other != null && i(other, "id") != uid) throw fail("该手机号已被其他账号绑定");
        checkCode(phone, str(req, "captcha"));
        user(uid).addProperty("phone", phone);
        return JsonNull.INSTANCE;
    }

    public synchronized JsonElement logout(String token) {
        if (token != null) tokens.remove(token.trim());
        return JsonNull.INSTANCE;
    }

    public synchronized JsonElement logoff(int uid) {
        users.remove(user(uid));
        tokens.values().removeIf(t -> t[0] == uid);
        return JsonNull.INSTANCE;
    }

    public synchronized JsonObject customerService() { return objOrEmpty(config, "customerService"); }

    /** The newest version of the request's appType (seed config "appVersions") above its versionCode; null when it has the newest. */
    public synchronized JsonElement appVersion(JsonObject req) {
        JsonObject newest = null;
        for (JsonElement e : arr(config, "appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (i(v, "appType") != intOr(req, "appType", 2) || i(v, "versionCode") <= i(req, "versionCode")) continue;
            if (newest == null || i(v, "versionCode") > i(newest, "versionCode")) newest = v;
        }
        return newest == null ? JsonNull.INSTANCE : newest.deepCopy();
    }

    // ------------------------------------------------------------------ addresses and regions

    private JsonObject address(int uid, int id) {
        return find(addresses, a -> i(a, "id") == id && i(a, "uid") == uid);
    }

    private JsonObject defaultAddress(int uid) {
        return find(addresses, a -> i(a, "uid") == uid && b(a, "isDefault"));
    }

    private JsonObject addressView(JsonObject a) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"city", "createTime", "detail", "district", "latitude", "longitude", "phone", "province", "realName", "street", "updateTime"})
            v.addProperty(k, str(a, k));
        for (String k : new String[]{"cityId", "districtId", "id", "postCode", "provinceId", "uid"}) v.addProperty(k, i(a, k));
        v.addProperty("isDefault", b(a, "isDefault"));
        v.addProperty("isDel", false);
        return v;
    }

    public synchronized JsonArray addressList(int uid) {
        JsonArray out = new JsonArray();
        List<JsonObject> mine = filter(addresses, a -> i(a, "uid") == uid);
        mine.sort(Comparator.comparing((JsonObject a) -> !b(a, "isDefault")).thenComparing(a -> -i(a, "id")));
        for (JsonObject a : mine) out.add(addressView(a));
        return out;
    }

    public synchronized JsonElement defaultAddressView(int uid) {
        JsonObject a = defaultAddress(uid);
        return a == null ? JsonNull.INSTANCE : addressView(a);
    }

    public synchronized JsonObject saveAddress(int uid, JsonObject req, boolean edit) {
        for (String[] f : new String[][]{{"realName", "请输入收货人姓名"}, {"phone", "请输入收货人电话"}, {"province", "请选择所在地区"},
                {"city", "请选择所在地区"}, {"district", "请选择所在地区"}, {"detail", "请输入详细地址"}})
            if (str(req, f[0]).isBlank()) throw fail(f[1]);
        if (!str(req, "phone").matches("1\\d{10}")) throw fail("手机号码格式不正确");
        JsonObject a;
        String now = fmtTime(System.currentTimeMillis());
        if (edit) {
            a = address(uid, i(req, "id"));
            if (a == null) throw fail("地址不存在");
        } else {
            a = obj("id", ++nextId, "uid", uid, "createTime", now, "latitude", "", "longitude", "", "postCode", 0);
            addresses.add(a);
        }
        for (String k : new String[]{"realName", "phone", "province", "city", "district", "street", "detail"}) a.addProperty(k, str(req, k));
        for (String k : new String[]{"provinceId", "cityId", "districtId"}) a.addProperty(k, i(req, k));
        a.addProperty("updateTime", now);
        boolean makeDefault = b(req, "isDefault") || defaultAddress(uid) == null;
        if (makeDefault) setDefault(uid, i(a, "id"));
        else a.addProperty("isDefault", false);
        return addressView(a);
    }

    public synchronized JsonElement deleteAddress(int uid, int id) {
        JsonObject a = address(uid, id);
        if (a == null) throw fail("地址不存在");
        addresses.remove(a);
        return JsonNull.INSTANCE;
    }

    public synchronized JsonElement setDefault(int uid, int id) {
        JsonObject a = address(uid, id);
        if (a == null) throw fail("地址不存在");
        for (JsonObject x : filter(addresses, x -> i(x, "uid") == uid)) x.addProperty("isDefault", i(x, "id") == id);
        return JsonNull.INSTANCE;
    }

    private void flattenRegions(JsonArray tree, List<JsonObject> out) {
        for (JsonElement e : tree) {
            JsonObject r = e.getAsJsonObject();
            out.add(r);
            flattenRegions(arr(r, "child"), out);
        }
    }

    /** Regions of one level (1 province .. 4 street), optionally under a parent. */
    public synchronized JsonArray regionList(int regionType, Integer parentId) {
        List<JsonObject> all = new ArrayList<>();
        flattenRegions(regions, all);
        JsonArray out = new JsonArray();
        for (JsonObject r : all)
            if (i(r, "regionType") == regionType && (parentId == null || i(r, "parentId") == parentId))
                out.add(obj("createTime", "2024-01-01 00:00:00", "parentId", i(r, "parentId"), "regionId", i(r, "regionId"),
                        "regionName", str(r, "regionName"), "regionType", regionType, "updateTime", "2024-01-01 00:00:00"));
        return out;
    }

    public synchronized JsonArray regionTree() { return regions.deepCopy(); }

    // ------------------------------------------------------------------ products

    private JsonObject shownProduct(int id) {
        JsonObject p = product(id);
        if (p == null || !bool(p, "isShow", true)) throw fail("商品不存在或已下架");
        return p;
    }

    private JsonObject merchant(int merId) {
        JsonObject m = find(merchants, o -> i(o, "id") == merId);
        return m != null ? m : obj("id", merId, "name", "店铺" + merId, "isSelf", false);
    }

    private int stock(JsonObject p) {
        int n = 0;
        for (JsonElement k : arr(p, "skus")) n += i(k.getAsJsonObject(), "stock");
        return n;
    }

    private JsonObject sku(JsonObject p, int attrValueId) {
        return find(arr(p, "skus"), k -> i(k, "id") == attrValueId);
    }

    private static JsonObject launch(JsonObject p) {
        return p.has("newLaunch") ? p.getAsJsonObject("newLaunch") : null;
    }

    private static String launchPrice(JsonObject p) {
        JsonObject nl = launch(p);
        return nl != null && nl.has("newProductPrice") ? str(nl, "newProductPrice") : str(p, "price");
    }

    private JsonObject launchView(JsonObject p, int uid) {
        JsonObject nl = launch(p);
        int quotaShow = i(nl, "quotaShow"), sold = i(nl, "sold");
        JsonObject v = obj("id", i(p, "id"), "image", str(p, "image"), "name", str(p, "name"), "price", str(p, "price"),
                "otPrice", str(p, "otPrice"), "newProductPrice", launchPrice(p), "quotaShow", quotaShow,
                "quota", Math.max(0, quotaShow - sold), "intro", str(p, "intro"),
                "totalSales", fmt(money(launchPrice(p)).multiply(BigDecimal.valueOf(sold))),
                "startTimeStamp", l(nl, "startTimeStamp"), "endTimeStamp", l(nl, "endTimeStamp"),
                "supportNUm", i(nl, "supporters"), "progressPercentage", quotaShow == 0 ? 0f : Math.min(100f, sold * 100f / quotaShow),
                "hasReserved", contains(arr(nl, "reservedUids"), uid), "appointmentNum", arr(nl, "reservedUids").size(),
                "isSelf", b(merchant(i(p, "merId")), "isSelf"));
        return v;
    }

    /** activityType 1: not ended yet (upcoming or ongoing); 2: ended. */
    public synchronized JsonObject newLaunchList(int uid, int activityType, int page, int limit) {
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : filter(products, p -> launch(p) != null && bool(p, "isShow", true))) {
            boolean ended = l(launch(p), "endTimeStamp") <= now;
            if ((activityType == 2) == ended) list.add(launchView(p, uid));
        }
        list.sort(Comparator.comparingLong(v -> activityType == 2 ? -l(v, "endTimeStamp") : l(v, "startTimeStamp")));
        return page(list, page, limit);
    }

    public synchronized JsonElement reserve(int uid, int productId) {
        JsonObject p = shownProduct(productId);
        JsonObject nl = launch(p);
        if (nl == null) throw fail("该商品不是新品发售商品");
        if (l(nl, "endTimeStamp") <= System.currentTimeMillis()) throw fail("活动已结束");
        if (contains(arr(nl, "reservedUids"), uid)) throw fail("您已预约过该商品");
        arr(nl, "reservedUids").add(uid);
        return JsonNull.INSTANCE;
    }

    /** A new launch's detail shows the launch price that its order charges, its regular price as the original. */
    public synchronized JsonObject productDetail(int uid, int id) {
        JsonObject p = shownProduct(id);
        p.addProperty("browse", i(p, "browse") + 1);
        JsonObject m = merchant(i(p, "merId"));
        JsonObject nl = launch(p);
        JsonArray attrs = new JsonArray();
        int attrId = id * 100;
        for (JsonElement ae : arr(p, "attrs")) {
            JsonObject a = ae.getAsJsonObject();
            int aid = ++attrId;
            JsonArray opts = new JsonArray();
            int sort = 0;
            for (JsonElement oe : arr(a, "options"))
                opts.add(obj("attributeId", aid, "id", aid * 100 + sort, "image", "", "isDel", false, "optionName", oe.getAsString(),
                        "productId", id, "sort", sort++, "isChecked", false));
            attrs.add(obj("attributeName", str(a, "name"), "id", aid, "isDel", false, "isShowImage", false, "optionList", opts,
                    "productId", id, "sort", attrs.size()));
        }
        JsonObject values = new JsonObject();
        boolean first = true;
        for (JsonElement ke : arr(p, "skus")) {
            JsonObject k = ke.getAsJsonObject();
            values.add(str(k, "sku"), obj("barCode", "", "cost", str(k, "price"), "expand", "", "groupPrice", null, "groupStock", null,
                    "id", i(k, "id"), "image", str(k, "image", str(p, "image")), "isDefault", first,
                    "otPrice", nl != null ? str(k, "price") : str(k, "otPrice", str(p, "otPrice")),
                    "price", nl != null ? str(k, "newProductPrice", launchPrice(p)) : str(k, "price"), "productId", id,
                    "redeemIntegral", 0, "sales", i(k, "sales"), "sku", str(k, "sku"), "stock", i(k, "stock"), "type", 0,
                    "vipPrice", str(k, "vipPrice", str(k, "price"))));
            first = false;
        }
        JsonObject info = obj("activityStyle", "", "browse", i(p, "browse"), "cateId", String.valueOf(i(p, "cid")), "categoryId", i(p, "cid"),
                "content", str(p, "content"), "cost", str(p, "price"), "createTime", str(p, "createTime", "2024-01-01 00:00:00"),
                "deliveryMethod", "1", "ficti", i(p, "ficti"), "id", id, "image", str(p, "image"), "intro", str(p, "intro"),
                "isShow", true, "keyword", str(p, "keyword"), "marketingType", nl != null ? 3 : 0, "merId", i(p, "merId"),
                "name", str(p, "name"), "otPrice", str(p, nl != null ? "price" : "otPrice"), "price", nl != null ? launchPrice(p) : str(p, "price"),
                "refundSwitch", bool(p, "refundSwitch", true),
                "sales", i(p, "sales") + i(p, "ficti"), "sliderImage", String.join(",", strings(arr(p, "sliderImages"))),
                "specType", arr(p, "skus").size() > 1, "stock", stock(p), "tempId", 1, "type", i(p, "type"),
                "unitName", str(p, "unitName", "件"), "updateTime", str(p, "createTime", "2024-01-01 00:00:00"),
                "vipPrice", str(p, "vipPrice", str(p, "price")), "auditStatus", 2);
        fill(info, "", "codePath,flatPattern,groupPrice,guaranteeIds,reason,soureLink,videoLink");
        fill(info, 0, "brandId,exchangeNum,isHot,rankDisplay,redeemIntegral,sort,systemFormId");
        fill(info, false, "isAudit,isAutoUp,isDel,isPaidMember,isRecycle,isSub");
        int collectNum = 0;
        for (JsonObject x : filter(products, x -> i(x, "merId") == i(p, "merId"))) collectNum += i(x, "collectNum");
        JsonObject mi = obj("avatar", str(m, "avatar"), "collectNum", collectNum, "isCollect", false, "isSelf", b(m, "isSelf"),
                "name", str(m, "name"), "proList", new JsonArray(), "starLevel", intOr(m, "starLevel", 5), "typeId", 1);
        JsonObject lv = nl == null ? null : launchView(p, uid);
        JsonObject d = obj("productAttr", attrs, "productValue", values, "productInfo", info, "merchantInfo", mi,
                "userCollect", false, "guaranteeList", guarantees(), "masterProductId", id,
                "oneQuota", nl == null ? 0 : i(nl, "oneQuota"),
                "startTimeStamp", nl == null ? 0L : l(nl, "startTimeStamp"), "endTimeStamp", nl == null ? 0L : l(nl, "endTimeStamp"),
                "couponList", new JsonArray(), "groupBuyActivityResponse", null,
                "showNewBadge", nl != null && l(nl, "endTimeStamp") > System.currentTimeMillis(),
                "shipTimeStamp", nl == null ? 0L : l(nl, "shipTimeStamp"), "supportNUm", lv == null ? 0 : i(lv, "supportNUm"),
                "totalSales", lv == null ? fmt(money(str(p, "price")).multiply(BigDecimal.valueOf(i(p, "sales")))) : str(lv, "totalSales"),
                "progressPercentage", lv == null ? 0f : lv.get("progressPercentage").getAsFloat(),
                "appointmentNum", lv == null ? 0 : i(lv, "appointmentNum"), "hasReserved", lv != null && b(lv, "hasReserved"));
        return d;
    }

    /** The shop's service guarantees (seed config "guarantees"), shown on every product. */
    private JsonArray guarantees() {
        JsonArray list = new JsonArray();
        int sort = 0;
        for (JsonElement e : arr(config, "guarantees")) {
            JsonObject g = e.getAsJsonObject();
            list.add(obj("content", str(g, "content"), "createTime", "2024-01-01 00:00:00", "icon", "", "id", i(g, "id"),
                    "isDel", false, "isShow", true, "name", str(g, "name"), "sort", sort++, "updateTime", "2024-01-01 00:00:00"));
        }
        return list;
    }

    public synchronized JsonObject indexProducts(int cid, int page, int limit) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : filter(products, p -> bool(p, "isShow", true) && (cid == 0 || i(p, "cid") == cid))) {
            JsonObject rc = replyConfig(i(p, "id"));
            list.add(obj("id", i(p, "id"), "image", str(p, "image"), "name", str(p, "name"), "price", str(p, "price"),
                    "otPrice", str(p, "otPrice"), "sales", i(p, "sales"), "ficti", i(p, "ficti"), "unitName", str(p, "unitName", "件"),
                    "stock", stock(p), "isSelf", b(merchant(i(p, "merId")), "isSelf"), "positiveRatio", str(rc, "replyChance"),
                    "replyNum", i(rc, "sumCount"), "vipPrice", str(p, "vipPrice", str(p, "price")), "isPaidMember", false,
                    "activityStyle", "", "productTags", obj("locationLeftTitle", new JsonArray(), "locationUnderTitle", new JsonArray())));
        }
        return page(list, page, limit);
    }

    private JsonObject replyView(JsonObject p, JsonObject r) {
        return obj("avatar", str(r, "avatar"), "comment", str(r, "comment"), "createTime", str(r, "createTime"), "id", i(r, "id"),
                "isLogoff", false, "merName", str(merchant(i(p, "merId")), "name"),
                "merchantReplyContent", r.has("merchantReplyContent") ? str(r, "merchantReplyContent") : null,
                "merchantReplyTime", r.has("merchantReplyTime") ? str(r, "merchantReplyTime") : null,
                "nickname", str(r, "nickname"), "pics", arr(r, "pics").deepCopy(), "productImage", str(p, "image"),
                "productName", str(p, "name"), "sku", str(r, "sku"), "star", i(r, "star"), "uid", i(r, "uid"));
    }

    /** Counts of good (4-5 stars), middle (3) and poor (1-2) reviews; replyChance is the good share in percent. */
    public synchronized JsonObject replyConfig(int productId) {
        JsonObject p = shownProduct(productId);
        int good = 0, mid = 0, poor = 0, stars = 0;
        for (JsonElement e : arr(p, "replies")) {
            int s = i(e.getAsJsonObject(), "star");
            stars += s;
            if (s >= 4) good++;
            else if (s == 3) mid++;
            else poor++;
        }
        int sum = good + mid + poor;
        String chance = sum == 0 ? "100" : String.valueOf(Math.round(good * 100.0 / sum));
        return obj("goodCount", good, "inCount", mid, "poorCount", poor, "replyChance", chance,
                "replyStar", sum == 0 ? 5 : Math.round((float) stars / sum), "sumCount", sum);
    }

    /** type 0 all, 1 good, 2 middle, 3 poor; newest first. */
    public synchronized JsonObject replyList(int productId, int type, int page, int limit) {
        JsonObject p = shownProduct(productId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(p, "replies")) {
            JsonObject r = e.getAsJsonObject();
            int s = i(r, "star");
            if (type == 0 || (type == 1 && s >= 4) || (type == 2 && s == 3) || (type == 3 && s <= 2)) list.add(0, replyView(p, r));
        }
        return page(list, page, limit);
    }

    public synchronized JsonObject replyDetail(int productId) {
        JsonObject p = shownProduct(productId);
        JsonArray rs = arr(p, "replies");
        JsonObject rc = replyConfig(productId);
        return obj("productReply", rs.size() == 0 ? null : replyView(p, rs.get(rs.size() - 1).getAsJsonObject()),
                "replyChance", str(rc, "replyChance"), "sumCount", i(rc, "sumCount"));
    }

    // ------------------------------------------------------------------ orders: pre-order, price, create

    public synchronized JsonObject preOrder(int uid, JsonObject req) {
        String type = str(req, "preOrderType", "buyNow");
        if (!type.equals("buyNow") && !type.equals("newProductLaunch")) throw fail("暂不支持该下单类型");
        JsonArray lines = new JsonArray();
        for (JsonElement e : arr(req, "orderDetails")) {
            JsonObject d = e.getAsJsonObject();
            if (!str(d, "orderNo").isEmpty()) {
                JsonObject old = order(str(d, "orderNo"));
                if (old == null || i(old, "uid") != uid) throw fail("订单不存在");
                for (JsonElement ie : arr(old, "items")) {
                    JsonObject it = ie.getAsJsonObject();
                    lines.add(obj("productId", i(it, "productId"), "attrValueId", i(it, "attrValueId"), "productNum", i(it, "payNum")));
                }
            } else if (d.has("shoppingCartId") && !d.get("shoppingCartId").isJsonNull()) {
                throw fail("购物车下单暂不可用");
            } else {
                lines.add(obj("productId", i(d, "productId"), "attrValueId", i(d, "attrValueId"), "productNum", i(d, "productNum")));
            }
        }
        if (lines.size() == 0) throw fail("请选择要购买的商品");
        JsonObject pre = obj("uid", uid, "preOrderType", type, "lines", lines);
        JsonObject calc = calc(uid, pre, false, 1);
        String no = "PRE" + stamp() + (++seq);
        pre.addProperty("preOrderNo", no);
        preOrders.put(no, pre);
        return obj("groupBuyIsFull", null, "orderNo", no, "orderType", type.equals("newProductLaunch") ? 3 : 0, "payPrice", str(calc, "payFee"));
    }

    private JsonObject myPreOrder(int uid, String preOrderNo) {
        JsonObject pre = preOrders.get(preOrderNo);
        if (pre == null || i(pre, "uid") != uid) throw fail("预下单订单不存在");
        return pre;
    }

    /** Freight of a goods amount by the config's rule: free from freeAbove on, else the fee. */
    BigDecimal freight(BigDecimal amount) {
        JsonObject fr = objOrEmpty(config, "freight");
        return amount.compareTo(money(str(fr, "freeAbove", "99"))) >= 0 ? BigDecimal.ZERO : money(str(fr, "fee", "0"));
    }

    /** Checks stock/launch rules of each line and computes the money; the result is kept internal. */
    private JsonObject calc(int uid, JsonObject pre, boolean useIntegral, int shippingType) {
        boolean isLaunch = "newProductLaunch".equals(str(pre, "preOrderType"));
        long now = System.currentTimeMillis();
        BigDecimal total = BigDecimal.ZERO;
        int num = 0;
        JsonArray lines = new JsonArray();
        for (JsonElement e : arr(pre, "lines")) {
            JsonObject ln = e.getAsJsonObject();
            JsonObject p = shownProduct(i(ln, "productId"));
            JsonObject k = sku(p, i(ln, "attrValueId"));
            if (k == null) throw fail("商品规格不存在");
            int n = i(ln, "productNum");
            if (n < 1) throw fail("购买数量不能小于1");
            if (n > i(k, "stock")) throw fail(str(p, "name") + " 库存不足");
            String unit = str(k, "price");
            if (isLaunch) {
                JsonObject nl = launch(p);
                if (nl == null) throw fail("该商品不是新品发售商品");
                if (l(nl, "startTimeStamp") > now) throw fail("活动未开始");
                if (l(nl, "endTimeStamp") <= now) throw fail("活动已结束");
                if (i(nl, "sold") + n > i(nl, "quotaShow")) throw fail("活动库存不足");
                if (i(nl, "oneQuota") > 0 && n > i(nl, "oneQuota")) throw fail("超出单次限购数量");
                unit = str(k, "newProductPrice", launchPrice(p));
            }
            BigDecimal line = money(unit).multiply(BigDecimal.valueOf(n));
            total = total.add(line);
            num += n;
            lines.add(obj("product", p, "sku", k, "num", n, "price", unit, "total", fmt(line)));
        }
        BigDecimal freight = shippingType == 2 ? BigDecimal.ZERO : freight(total);
        JsonObject ig = objOrEmpty(config, "integral");
        boolean integralOn = bool(ig, "enabled", false);
        int perYuan = intOr(ig, "pointsPerYuan", 100);
        int have = uid == 0 ? 0 : i(user(uid), "integral");
        int used = 0;
        if (useIntegral && integralOn) used = Math.min(have, total.multiply(BigDecimal.valueOf(perYuan)).intValue());
        BigDecimal integralPrice = BigDecimal.valueOf(used).divide(BigDecimal.valueOf(perYuan), 2, RoundingMode.DOWN);
        BigDecimal pay = total.add(freight).subtract(integralPrice);
        return obj("lines", lines, "proTotalFee", fmt(total), "freightFee", fmt(freight), "usedIntegral", used,
                "integralPrice", fmt(integralPrice), "payFee", fmt(pay), "num", num, "integralOn", integralOn,
                "surplusIntegral", have - used, "userIntegral", have);
    }

    private JsonObject orderInfo1(JsonObject ln) {
        JsonObject p = ln.getAsJsonObject("product"), k = ln.getAsJsonObject("sku");
        return obj("attrValueId", i(k, "id"), "brokerage", 0, "brokerageTwo", 0, "couponPrice", "0.00", "deliveryMethod", "1",
                "freightFee", "0.00", "groupBuyActivityId", 0, "groupBuyRecordId", 0, "image", str(k, "image", str(p, "image")),
                "integralPrice", "0.00", "isPaidMember", false, "merCouponPrice", "0.00", "payNum", i(ln, "num"),
                "payPrice", str(ln, "total"), "platCouponPrice", "0.00", "price", str(ln, "price"),
                "proRefundSwitch", bool(p, "refundSwitch", true), "productId", i(p, "id"), "productMarketingType", launch(p) != null ? 3 : 0,
                "productName", str(p, "name"), "productType", i(p, "type"), "redeemIntegral", 0, "sku", str(k, "sku"),
                "subBrokerageType", 0, "tempId", 1, "useIntegral", 0, "vipPrice", str(k, "vipPrice", str(k, "price")),
                "volume", "0", "weight", "0");
    }

    public synchronized JsonObject loadPreOrder(int uid, String preOrderNo) {
        JsonObject pre = myPreOrder(uid, preOrderNo);
        JsonObject c = calc(uid, pre, false, 1);
        JsonObject a = defaultAddress(uid);
        JsonObject u = user(uid);
        JsonArray infos = new JsonArray();
        for (JsonElement e : arr(c, "lines")) infos.add(orderInfo1(e.getAsJsonObject()));
        int merId = i(arr(c, "lines").get(0).getAsJsonObject().getAsJsonObject("product"), "merId");
        JsonObject m = merchant(merId);
        JsonObject mi = obj("couponFee", "0.00", "deliveryMethodMer", "1", "freightFee", str(c, "freightFee"), "integralPrice", "0.00",
                "isSelf", b(m, "isSelf"), "merCouponFee", "0.00", "merCouponUserList", new JsonArray(), "merId", merId,
                "merName", str(m, "name"), "orderInfoList", infos, "proTotalFee", str(c, "proTotalFee"), "proTotalNum", i(c, "num"),
                "realName", a == null ? "" : str(a, "realName"), "secondType", 0, "shippingType", 1, "svipDiscountPrice", "0.00",
                "takeTheirSwitch", false, "type", 0, "useIntegral", 0, "userAddress", a == null ? "" : fullAddress(a),
                "userCouponId", 0, "userPhone", a == null ? "" : str(a, "phone"));
        JsonArray mers = new JsonArray();
        mers.add(mi);
        return obj("addressId", a == null ? 0 : i(a, "id"), "cartIdList", new JsonArray(), "couponFee", "0.00",
                "freightFee", str(c, "freightFee"), "integralDeductionSwitch", b(c, "integralOn"), "isUseIntegral", false,
                "merCouponFee", "0.00", "merchantInfoList", mers, "orderProNum", i(c, "num"), "payFee", str(c, "payFee"),
                "platCouponFee", "0.00", "platCouponUserList", new JsonArray(), "platUserCouponId", 0,
                "proTotalFee", str(c, "proTotalFee"), "redeemIntegral", 0, "secondType", 0, "svipDiscountPrice", "0.00",
                "systemFormId", 0, "systemFormValue", "", "type", "newProductLaunch".equals(str(pre, "preOrderType")) ? 3 : 0,
                "userBalance", fmt(money(str(u, "balance", "0"))), "userIntegral", i(u, "integral"));
    }

    private static int shippingType(JsonObject req) {
        JsonArray list = arr(req, "orderMerchantRequestList");
        return list.size() == 0 ? 1 : intOr(list.get(0).getAsJsonObject(), "shippingType", 1);
    }

    public synchronized JsonObject computedPrice(int uid, JsonObject req) {
        JsonObject pre = myPreOrder(uid, str(req, "preOrderNo"));
        int st = shippingType(req);
        if (st == 2) throw fail("商户不支持到店自提");
        JsonObject c = calc(uid, pre, b(req, "isUseIntegral"), st);
        int merId = i(arr(c, "lines").get(0).getAsJsonObject().getAsJsonObject("product"), "merId");
        JsonArray mers = new JsonArray();
        mers.add(obj("couponFee", "0.00", "freightFee", str(c, "freightFee"), "merCouponUserList", new JsonArray(), "merId", merId,
                "svipDiscountPrice", "0.00", "userCouponId", 0));
        return obj("couponFee", 0, "deductionPrice", whole(str(c, "integralPrice")), "freightFee", whole(str(c, "freightFee")),
                "integralDeductionSwitch", b(c, "integralOn"), "isUseIntegral", b(req, "isUseIntegral"), "merCouponFee", "0.00",
                "merOrderResponseList", mers, "payFee", str(c, "payFee"), "platCouponFee", "0.00", "platCouponUserList", new JsonArray(),
                "proTotalFee", str(c, "proTotalFee"), "surplusIntegral", i(c, "surplusIntegral"), "svipDiscountPrice", "0.00",
                "usedIntegral", i(c, "usedIntegral"));
    }

    public synchronized JsonObject createOrder(int uid, JsonObject req) {
        JsonObject pre = myPreOrder(uid, str(req, "preOrderNo"));
        int st = shippingType(req);
        JsonArray mreq = arr(req, "orderMerchantRequestList");
        // A pickup is at the chain shop it names (the Java part's chain checkout); the merchants offer none else.
        if (st == 2 && i(mreq.get(0).getAsJsonObject(), "chainId") == 0) throw fail("商户不支持到店自提");
        JsonObject a = req.has("addressId") && !req.get("addressId").isJsonNull() ? address(uid, i(req, "addressId")) : defaultAddress(uid);
        if (a == null) throw fail("请选择收货地址");
        String remark = mreq.size() == 0 ? "" : str(mreq.get(0).getAsJsonObject(), "remark");
        JsonObject o = buildOrder(uid, pre, a, b(req, "isUseIntegral"), st, remark);
        preOrders.remove(str(req, "preOrderNo"));
        return obj("groupBuyIsFull", null, "orderNo", str(o, "orderNo"), "orderType", i(o, "type"), "payPrice", str(o, "payPrice"));
    }

    private JsonObject buildOrder(int uid, JsonObject pre, JsonObject a, boolean useIntegral, int shippingType, String remark) {
        JsonObject c = calc(uid, pre, useIntegral, shippingType);
        JsonObject u = user(uid);
        u.addProperty("integral", i(c, "surplusIntegral"));
        boolean isLaunch = "newProductLaunch".equals(str(pre, "preOrderType"));
        JsonArray items = new JsonArray();
        int merId = 0;
        for (JsonElement e : arr(c, "lines")) {
            JsonObject ln = e.getAsJsonObject(), p = ln.getAsJsonObject("product"), k = ln.getAsJsonObject("sku");
            int n = i(ln, "num");
            merId = i(p, "merId");
            k.addProperty("stock", i(k, "stock") - n);
            k.addProperty("sales", i(k, "sales") + n);
            p.addProperty("sales", i(p, "sales") + n);
            if (isLaunch) {
                JsonObject nl = launch(p);
                nl.addProperty("sold", i(nl, "sold") + n);
                nl.addProperty("supporters", i(nl, "supporters") + 1);
            }
            items.add(obj("id", ++nextId, "productId", i(p, "id"), "attrValueId", i(k, "id"), "productName", str(p, "name"),
                    "image", str(k, "image", str(p, "image")), "sku", str(k, "sku"), "price", str(ln, "price"),
                    "vipPrice", str(k, "vipPrice", str(ln, "price")), "payNum", n, "payPrice", str(ln, "total"), "refundNum", 0,
                    "applyRefundNum", 0, "deliveryNum", 0, "isReply", false, "productType", i(p, "type"),
                    "refundSwitch", bool(p, "refundSwitch", true), "marketingType", isLaunch ? 3 : 0));
        }
        long now = System.currentTimeMillis();
        JsonObject o = obj("id", ++nextId, "orderNo", "SO" + stamp() + (++seq), "uid", uid, "merId", merId, "status", 0, "paid", false,
                "payType", "", "payTime", "", "createMs", now, "cancelMs", now + intOr(config, "payMinutes", 30) * 60_000L,
                "isDel", false, "refundStatus", 0, "type", isLaunch ? 3 : 0, "shippingType", shippingType,
                "realName", a == null ? "" : str(a, "realName"), "userPhone", a == null ? "" : str(a, "phone"),
                "userAddress", a == null ? "" : fullAddress(a), "remark", remark, "proTotalPrice", str(c, "proTotalFee"),
                "totalPostage", str(c, "freightFee"), "useIntegral", i(c, "usedIntegral"), "integralPrice", str(c, "integralPrice"),
                "payPrice", str(c, "payFee"), "totalNum", i(c, "num"), "items", items);
        orders.add(o);
        return o;
    }

    private static String fullAddress(JsonObject a) {
        return str(a, "province") + str(a, "city") + str(a, "district") + str(a, "street") + str(a, "detail");
    }

    // ------------------------------------------------------------------ orders: views and state changes

    private JsonObject myOrder(int uid, String orderNo) {
        JsonObject o = order(orderNo);
        if (o == null || i(o, "uid") != uid || b(o, "isDel")) throw fail("订单不存在");
        return o;
    }

    private JsonObject orderInfoView(JsonObject o, JsonObject it) {
        return obj("applyRefundNum", i(it, "applyRefundNum"), "attrValueId", i(it, "attrValueId"), "cardSecretIds", "",
                "cardSecretList", null, "deliveryNum", i(it, "deliveryNum"), "expand", "", "id", i(it, "id"), "image", str(it, "image"),
                "merId", i(o, "merId"), "payNum", i(it, "payNum"), "payPrice", str(it, "payPrice"), "price", str(it, "price"),
                "proRefundSwitch", b(it, "refundSwitch"), "productId", i(it, "productId"), "productMarketingType", i(it, "marketingType"),
                "productName", str(it, "productName"), "productType", i(it, "productType"), "redeemIntegral", 0,
                "refundNum", i(it, "refundNum"), "sku", str(it, "sku"), "vipPrice", str(it, "vipPrice"), "isReply", b(it, "isReply"));
    }

    private JsonArray orderInfos(JsonObject o) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(o, "items")) a.add(orderInfoView(o, e.getAsJsonObject()));
        return a;
    }

    private String expiration(JsonObject o) {
        return i(o, "status") == 0 && !b(o, "paid") ? fmtTime(l(o, "cancelMs")) : null;
    }

    private JsonObject statusOrderView(JsonObject o) {
        JsonObject m = merchant(i(o, "merId"));
        return obj("cancelStatus", i(o, "status") == 9 ? 1 : 0, "cancelTime", l(o, "cancelMs"), "couponPrice", "0.00",
                "createTime", fmtTime(l(o, "createMs")), "expirationTime", expiration(o), "groupBuyActivityRecord", new JsonObject(),
                "groupBuyRecordStatus", 0, "id", i(o, "id"), "integralPrice", str(o, "integralPrice"), "merId", i(o, "merId"),
                "merName", str(m, "name"), "orderInfoList", orderInfos(o), "orderNo", str(o, "orderNo"), "paid", b(o, "paid"),
                "payPostage", str(o, "totalPostage"), "payPrice", str(o, "payPrice"), "payTime", str(o, "payTime").isEmpty() ? null : str(o, "payTime"),
                "proTotalPrice", str(o, "proTotalPrice"), "redeemIntegral", 0, "refundStatus", i(o, "refundStatus"), "secondType", 0,
                "status", i(o, "status"), "systemFormId", 0, "totalNum", i(o, "totalNum"), "totalPrice", str(o, "payPrice"), "type", i(o, "type"));
    }

    /** status -1 all, 0 unpaid, 1 to ship (1,2), 4 to receive, 6 done (5,6), 9 cancelled; keywords match order no or product. */
    public synchronized JsonObject orderList(int uid, int status, String keywords, int page, int limit) {
        String kw = keywords == null ? "" : keywords.trim().toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (int n = orders.size() - 1; n >= 0; n--) {
            JsonObject o = orders.get(n).getAsJsonObject();
            if (i(o, "uid") != uid || b(o, "isDel")) continue;
            int s = i(o, "status");
            boolean match = status == -1 || s == status || (status == 1 && s == 2) || (status == 6 && s == 5);
            if (!match) continue;
            if (!kw.isEmpty() && !str(o, "orderNo").toLowerCase().contains(kw)
                    && filter(arr(o, "items"), it -> str(it, "productName").toLowerCase().contains(kw)).isEmpty()) continue;
            list.add(statusOrderView(o));
        }
        list.sort(Comparator.comparing((JsonObject v) -> str(v, "createTime")).reversed());
        return page(list, page, limit);
    }

    public synchronized JsonObject orderDetail(int uid, String orderNo) {
        JsonObject o = myOrder(uid, orderNo);
        JsonObject m = merchant(i(o, "merId"));
        JsonObject mo = obj("couponId", 0, "couponPrice", "0.00", "deliveryType", "express", "gainIntegral", 0,
                "integralPrice", str(o, "integralPrice"), "isSelf", b(m, "isSelf"), "isSplitDelivery", false,
                "merAddressDetail", str(m, "addressDetail"), "merCity", str(m, "city"), "merDistrict", str(m, "district"),
                "merId", i(o, "merId"), "merLatitude", "", "merLongitude", "", "merName", str(m, "name"), "merPhone", str(m, "phone"),
                "merProvince", str(m, "province"), "orderInfoList", orderInfos(o), "payPostage", str(o, "totalPostage"),
                "payPrice", str(o, "payPrice"), "proTotalPrice", str(o, "proTotalPrice"), "realName", str(o, "realName"),
                "shippingType", i(o, "shippingType"), "svipDiscountPrice", "0.00", "totalNum", i(o, "totalNum"),
                "totalPostage", str(o, "totalPostage"), "totalPrice", str(o, "payPrice"), "useIntegral", i(o, "useIntegral"),
                "userAddress", str(o, "userAddress"), "userPhone", str(o, "userPhone"), "userRemark", str(o, "remark"), "verifyCode", "");
        JsonArray mos = new JsonArray();
        mos.add(mo);
        return obj("cancelTime", l(o, "cancelMs"), "couponPrice", "0.00", "createTime", fmtTime(l(o, "createMs")),
                "expirationTime", expiration(o), "groupBuyActivityId", 0, "id", i(o, "id"), "integralPrice", whole(str(o, "integralPrice")),
                "merCouponPrice", 0, "merId", i(o, "merId"), "merchantOrderList", mos, "orderExtend", "", "orderNo", orderNo,
                "paid", b(o, "paid"), "payPostage", str(o, "totalPostage"), "payPrice", str(o, "payPrice"), "payTime", str(o, "payTime"),
                "payType", str(o, "payType"), "platCouponPrice", "0.00", "proTotalPrice", str(o, "proTotalPrice"), "redeemIntegral", 0,
                "refundStatus", i(o, "refundStatus"), "secondType", 0, "status", i(o, "status"), "svipDiscountPrice", "0.00",
                "systemFormId", 0, "totalNum", i(o, "totalNum"), "totalPostage", str(o, "totalPostage"), "totalPrice", str(o, "payPrice"),
                "type", i(o, "type"), "uid", uid, "useIntegral", i(o, "useIntegral"),
                "orderStatus", detailStatus(o), "refundTime", null, "eBuyOrderId", orderNo,
                "deliveryMethod", i(o, "shippingType") == 2 ? "1" : "0");
    }

    /** The state code the order detail screen reads: 20 unpaid, 21 to ship, 22 to receive, 23 done, 24 cancelled, 3 refunded. */
    private static int detailStatus(JsonObject o) {
        if (i(o, "refundStatus") == 3) return 3;
        switch (i(o, "status")) {
            case 0: return 20;
            case 1: case 2: return 21;
            case 4: return 22;
            case 9: return 24;
            default: return 23;
        }
    }

    private void cancel(JsonObject o) {
        for (JsonElement e : arr(o, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = product(i(it, "productId"));
            if (p == null) continue;
            int n = i(it, "payNum");
            JsonObject k = sku(p, i(it, "attrValueId"));
            if (k != null) {
                k.addProperty("stock", i(k, "stock") + n);
                k.addProperty("sales", Math.max(0, i(k, "sales") - n));
            }
            p.addProperty("sales", Math.max(0, i(p, "sales") - n));
            JsonObject nl = launch(p);
            if (nl != null && i(o, "type") == 3) {
                nl.addProperty("sold", Math.max(0, i(nl, "sold") - n));
                nl.addProperty("supporters", Math.max(0, i(nl, "supporters") - 1));
            }
        }
        JsonObject u = user(i(o, "uid"));
        if (u != null) u.addProperty("integral", i(u, "integral") + i(o, "useIntegral"));
        o.addProperty("status", 9);
    }

    public synchronized JsonElement cancelOrder(int uid, String orderNo) {
        JsonObject o = myOrder(uid, orderNo);
        if (b(o, "paid") || i(o, "status") != 0) throw fail("订单状态不允许取消");
        cancel(o);
        return JsonNull.INSTANCE;
    }

    public synchronized JsonElement deleteOrder(int uid, String orderNo) {
        JsonObject o = myOrder(uid, orderNo);
        int s = i(o, "status");
        if (s != 9 && s != 5 && s != 6 && i(o, "refundStatus") != 3) throw fail("订单状态不允许删除");
        o.addProperty("isDel", true);
        return JsonNull.INSTANCE;
    }

    public synchronized JsonElement takeDelivery(int uid, String orderNo) {
        JsonObject o = myOrder(uid, orderNo);
        if (i(o, "status") != 4) throw fail("订单状态不允许收货");
        o.addProperty("status", 5);
        o.addProperty("receiveMs", System.currentTimeMillis());
        return JsonNull.INSTANCE;
    }

    public synchronized JsonObject orderCounts(int uid) {
        int pay = 0, ship = 0, receipt = 0, reply = 0, verify = 0, refund = 0;
        for (JsonObject o : filter(orders, o -> i(o, "uid") == uid && !b(o, "isDel"))) {
            int s = i(o, "status");
            if (s == 0) pay++;
            else if (s == 1 || s == 2) ship++;
            else if (s == 3) verify++;
            else if (s == 4) receipt++;
            if (s == 5) reply += filter(arr(o, "items"), it -> !b(it, "isReply")).size();
        }
        for (JsonObject r : filter(refunds, r -> i(r, "uid") == uid)) if (inProcess(r)) refund++;
        return obj("awaitPayCount", pay, "awaitReplyCount", reply, "awaitShippedCount", ship, "receiptCount", receipt,
                "refundCount", refund, "verificationCount", verify);
    }

    public synchronized JsonObject cashier(int uid, String orderNo) {
        JsonObject o = myOrder(uid, orderNo);
        if (b(o, "paid")) throw fail("订单已支付");
        if (i(o, "status") == 9) throw fail("订单已取消");
        return obj("cancelDateTime", l(o, "cancelMs"), "consigneeAddress", str(o, "userAddress"), "consigneeName", str(o, "realName"),
                "consigneePhone", str(o, "userPhone"), "payPrice", str(o, "payPrice"), "totalNum", i(o, "totalNum"));
    }

    public synchronized JsonObject payConfig(int uid) {
        JsonObject pc = objOrEmpty(config, "payConfig");
        return obj("aliPayStatus", bool(pc, "aliPayStatus", true), "payWechatOpen", bool(pc, "payWechatOpen", true),
                "userBalance", fmt(money(str(user(uid), "balance", "0"))), "yuePayStatus", bool(pc, "yuePayStatus", true));
    }

    private void markPaid(JsonObject o, String payType) {
        o.addProperty("paid", true);
        o.addProperty("status", 1);
        o.addProperty("payType", payType);
        o.addProperty("payTime", fmtTime(System.currentTimeMillis()));
    }

    /** yue pays from the balance at once; weixin/alipay answer unpaid with the data an external SDK would need. */
    public synchronized JsonObject payment(int uid, JsonObject req) {
        JsonObject o = myOrder(uid, str(req, "orderNo"));
        if (b(o, "paid")) throw fail("订单已支付");
        if (i(o, "status") == 9) throw fail("订单已取消");
        if (l(o, "cancelMs") <= System.currentTimeMillis()) {
            cancel(o);
            throw fail("订单已超时取消");
        }
        String type = str(req, "payType");
        JsonObject pc = payConfig(uid);
        BigDecimal price = money(str(o, "payPrice"));
        JsonObject r = obj("aliPayConfig", null, "alipayRequest", null, "jsConfig", null, "orderNo", str(o, "orderNo"),
                "payChannel", str(req, "payChannel"), "payType", type, "status", false);
        switch (type) {
            case "yue": {
                if (!b(pc, "yuePayStatus")) throw fail("余额支付未开启");
                JsonObject u = user(uid);
                BigDecimal bal = money(str(u, "balance", "0"));
                if (bal.compareTo(price) < 0) throw fail("用户余额不足");
                u.addProperty("balance", fmt(bal.subtract(price)));
                markPaid(o, "yue");
                r.addProperty("status", true);
                return r;
            }
            case "weixin": {
                if (!b(pc, "payWechatOpen")) throw fail("微信支付未开启");
                String nonce = UUID.randomUUID().toString().replace("-", "");
                String ts = String.valueOf(System.currentTimeMillis() / 1000);
                // paySign here is the lowercase hex SHA-256 of nonce, timestamp and order number,
                // and appId, partnerid and prepayid are fixed or derived locally. WeChat Pay's MD5
                // sign is an uppercase MD5 over the sorted request fields plus the merchant key,
                // and its prepayid comes from WeChat, so this data would not pass a real WeChat
                // payment.
                r.add("jsConfig", obj("appId", "stub-wechat-app", "mwebUrl", "", "nonceStr", nonce, "outTradeNo", str(o, "orderNo"),
                        "packages", "Sign=WXPay", "partnerid", "stub-partner", "paySign", sha(nonce + ts + str(o, "orderNo")),
                        "prepayid", "wx" + sha(str(o, "orderNo")).substring(0, 24), "signType", "MD5", "ticket", "", "timeStamp", ts));
                o.addProperty("pendingPayType", "weixin");
                return r;
            }
            case "alipay": {
                if (!b(pc, "aliPayStatus")) throw fail("支付宝支付未开启");
                String biz = "{\"out_trade_no\":\"" + str(o, "orderNo") + "\",\"total_amount\":\"" + fmt(price) + "\",\"subject\":\"order\"}";
                // sign here is the hex SHA-256 of biz_content alone, and the values are not
                // URL-encoded. Alipay's RSA2 sign is a base64 RSA-SHA256 signature over all the
                // sorted parameters under the app's private key, so a real Alipay SDK would reject
                // this order string.
                r.addProperty("alipayRequest", "app_id=stub-alipay-app&biz_content=" + biz + "&method=alipay.trade.app.pay&sign="
                        + sha(biz) + "&sign_type=RSA2&timestamp=" + fmtTime(System.currentTimeMillis()).replace(' ', '+'));
                o.addProperty("pendingPayType", "alipay");
                return r;
            }
            default:
                throw fail("不支持的支付方式");
        }
    }

    public synchronized JsonPrimitive payResult(int uid, String orderNo) {
        return new JsonPrimitive(b(myOrder(uid, orderNo), "paid"));
    }

    public synchronized JsonObject shippingRecords(int uid, String orderNo) {
        JsonObject o = myOrder(uid, orderNo);
        JsonArray list = new JsonArray();
        int delivered = 0;
        for (JsonObject inv : filter(invoices, v -> orderNo.equals(str(v, "orderNo")))) {
            JsonArray details = new JsonArray();
            int total = 0;
            for (JsonElement le : arr(inv, "items")) {
                JsonObject line = le.getAsJsonObject();
                JsonObject it = find(arr(o, "items"), x -> i(x, "id") == i(line, "orderDetailId"));
                total += i(line, "num");
                details.add(obj("attrValueId", i(it, "attrValueId"), "createTime", fmtTime(l(inv, "createMs")), "id", i(it, "id"),
                        "image", str(it, "image"), "invoiceId", i(inv, "id"), "num", i(line, "num"), "productId", i(it, "productId"),
                        "productName", str(it, "productName"), "sku", str(it, "sku"), "updateTime", fmtTime(l(inv, "createMs"))));
            }
            delivered += total;
            list.add(obj("carrierPhone", "", "createTime", fmtTime(l(inv, "createMs")), "deliveryCarrier", "", "deliveryMark", "",
                    "deliveryType", "express", "detailList", details, "expressCode", str(inv, "expressCode"),
                    "expressName", str(inv, "expressName"), "expressRecordType", "1", "id", i(inv, "id"), "merId", i(inv, "merId"),
                    "orderNo", orderNo, "totalNum", total, "trackingNumber", str(inv, "trackingNumber"), "uid", uid,
                    "updateTime", fmtTime(l(inv, "createMs"))));
        }
        return obj("deliveryNum", delivered, "invoiceList", list, "num", i(o, "totalNum"));
    }

    /** Timeline built from the shipping time, any added trace events and the receipt time; newest first. */
    public synchronized JsonObject logistics(int uid, int invoiceId) {
        JsonObject inv = find(invoices, v -> i(v, "id") == invoiceId && i(v, "uid") == uid);
        if (inv == null) throw fail("发货单不存在");
        JsonObject o = order(str(inv, "orderNo"));
        JsonObject m = merchant(i(inv, "merId"));
        List<JsonObject> events = new ArrayList<>();
        events.add(obj("status", "【" + str(m, "city") + "】" + str(m, "name") + " 已发货，" + str(inv, "expressName") + "已揽收", "ms", l(inv, "createMs")));
        for (JsonElement e : arr(inv, "trace")) events.add(e.getAsJsonObject());
        boolean signed = o.has("receiveMs");
        if (signed) events.add(obj("status", "已签收，签收人：" + str(o, "realName"), "ms", l(o, "receiveMs")));
        events.sort(Comparator.comparingLong(e -> -l(e, "ms")));
        JsonArray list = new JsonArray();
        for (JsonObject e : events) list.add(obj("status", str(e, "status"), "time", fmtTime(l(e, "ms"))));
        long took = (signed ? l(o, "receiveMs") : System.currentTimeMillis()) - l(inv, "createMs");
        JsonObject ex = find(expresses, e -> str(inv, "expressCode").equals(str(e, "code")));
        return obj("courier", "", "courierPhone", "", "deliverystatus", signed ? "3" : "1", "expName", str(inv, "expressName"),
                "expPhone", ex == null ? "" : str(ex, "phone"), "expSite", "", "issign", signed ? "1" : "0", "list", list,
                "logo", ex == null ? "" : str(ex, "logo"), "number", str(inv, "trackingNumber"),
                "takeTime", (took / DAY) + "天" + (took % DAY / 3_600_000L) + "小时", "type", str(inv, "expressCode"),
                "updateTime", fmtTime(l(events.get(0), "ms")));
    }

    public synchronized JsonObject merAddress(int merId) {
        JsonObject m = find(merchants, o -> i(o, "id") == merId);
        if (m == null) throw fail("商户不存在");
        return obj("addressDetail", str(m, "addressDetail"), "city", str(m, "city"), "district", str(m, "district"),
                "name", str(m, "returnName", str(m, "name")), "phone", str(m, "phone"), "province", str(m, "province"));
    }

    public synchronized JsonArray expressAll() {
        JsonArray out = new JsonArray();
        for (JsonObject e : filter(expresses, e -> bool(e, "isShow", true)))
            out.add(obj("account", "", "code", str(e, "code"), "id", i(e, "id"), "isShow", true, "name", str(e, "name"), "net", false,
                    "netName", "", "partnerId", false, "partnerKey", false, "password", "", "sort", i(e, "sort"), "status", true));
        return out;
    }

    // ------------------------------------------------------------------ refunds

    public synchronized JsonArray refundReasons() { return arr(config, "refundReasons").deepCopy(); }

    private static boolean inProcess(JsonObject r) {
        int s = i(r, "refundStatus");
        return s == 0 || s == 2 || s == 4 || s == 5;
    }

    private static int refundable(JsonObject it) {
        return i(it, "payNum") - i(it, "refundNum") - i(it, "applyRefundNum");
    }

    private static boolean canRefund(JsonObject o) {
        int s = i(o, "status");
        return b(o, "paid") && !b(o, "isDel") && s != 0 && s != 9;
    }

    /** Paid order items that still have something to refund. */
    public synchronized JsonObject supportApplyList(int uid, String keywords, int page, int limit) {
        String kw = keywords == null ? "" : keywords.trim().toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (int n = orders.size() - 1; n >= 0; n--) {
            JsonObject o = orders.get(n).getAsJsonObject();
            if (i(o, "uid") != uid || !canRefund(o)) continue;
            for (JsonElement e : arr(o, "items")) {
                JsonObject it = e.getAsJsonObject();
                if (refundable(it) <= 0 || !b(it, "refundSwitch")) continue;
                if (!kw.isEmpty() && !str(o, "orderNo").toLowerCase().contains(kw) && !str(it, "productName").toLowerCase().contains(kw)) continue;
                JsonObject v = obj("applyRefundNum", i(it, "applyRefundNum"), "attrValueId", i(it, "attrValueId"),
                        "createTime", fmtTime(l(o, "createMs")), "deliveryNum", i(it, "deliveryNum"), "id", i(it, "id"), "image", str(it, "image"),
                        "isReceipt", i(o, "status") >= 5, "isReply", b(it, "isReply"), "merId", i(o, "merId"),
                        "merName", str(merchant(i(o, "merId")), "name"), "orderNo", str(o, "orderNo"), "payNum", i(it, "payNum"),
                        "payPrice", str(it, "payPrice"), "price", str(it, "price"), "proRefundSwitch", true, "productId", i(it, "productId"),
                        "productMarketingType", i(it, "marketingType"), "productName", str(it, "productName"),
                        "productType", i(it, "productType"), "refundNum", i(it, "refundNum"), "sku", str(it, "sku"), "uid", uid,
                        "updateTime", fmtTime(l(o, "createMs")), "vipPrice", str(it, "vipPrice"), "cardSecretIds", "", "expand", "",
                        "volume", "0", "weight", "0");
                fill(v, "0.00", "couponPrice,firstBrokerageFee,freightFee,integralPrice,merCouponPrice,platCouponPrice,refundFirstBrokerageFee,"
                        + "refundFreightFee,refundIntegralPrice,refundPlatCouponPrice,refundPrice,refundSecondBrokerageFee,secondBrokerageFee");
                fill(v, 0, "brokerage,brokerageTwo,gainIntegral,groupBuyActivityId,redeemIntegral,refundGainIntegral,refundUseIntegral,subBrokerageType,useIntegral");
                fill(v, false, "isPaidMemberProduct,isSvip");
                list.add(v);
            }
        }
        return page(list, page, limit);
    }

    public synchronized JsonObject refundApply(int uid, JsonObject req) {
        JsonObject o = myOrder(uid, str(req, "orderNo"));
        if (!canRefund(o)) throw fail("订单状态不允许申请售后");
        JsonObject it = find(arr(o, "items"), x -> i(x, "id") == i(req, "orderDetailId"));
        if (it == null) throw fail("订单商品不存在");
        if (!b(it, "refundSwitch")) throw fail("该商品不支持退款");
        int num = i(req, "num"), type = intOr(req, "afterSalesType", 1);
        if (num < 1) throw fail("申请数量不能小于1");
        if (num > refundable(it)) throw fail("申请数量超出可退数量");
        if (type != 1 && type != 2) throw fail("售后类型不正确");
        if (type == 2 && i(o, "status") < 4) throw fail("商品未发货，请选择仅退款");
        if (str(req, "text").isBlank()) throw fail("请选择退款原因");
        BigDecimal unit = money(str(it, "payPrice")).divide(BigDecimal.valueOf(i(it, "payNum")), 2, RoundingMode.DOWN);
        long now = System.currentTimeMillis();
        JsonObject r = obj("refundOrderNo", "RF" + stamp() + (++seq), "orderNo", str(o, "orderNo"), "uid", uid, "merId", i(o, "merId"),
                "orderDetailId", i(it, "id"), "afterSalesType", type, "returnGoodsType", i(req, "returnGoodsType"), "applyRefundNum", num,
                "refundPrice", fmt(unit.multiply(BigDecimal.valueOf(num))), "reason", str(req, "text"), "explain", str(req, "explain"),
                "images", str(req, "reasonImage"), "refundStatus", 0, "createMs", now, "refundTime", "", "expressName", "",
                "trackingNumber", "", "telephone", "", "isUserRevoke", false, "refuseReason", "", "statusList", new JsonArray());
        it.addProperty("applyRefundNum", i(it, "applyRefundNum") + num);
        refunds.add(r);
        setRefundStatus(r, 0, "apply", "用户申请" + (type == 1 ? "仅退款" : "退货退款") + "，原因：" + str(req, "text"));
        return obj("refundOrderNo", str(r, "refundOrderNo"));
    }

    private JsonObject myRefund(int uid, String no) {
        JsonObject r = refund(no);
        if (r == null || i(r, "uid") != uid) throw fail("退款单不存在");
        return r;
    }

    private void setRefundStatus(JsonObject r, int status, String type, String message) {
        r.addProperty("refundStatus", status);
        arr(r, "statusList").add(obj("changeMessage", message, "changeType", type, "createTime", fmtTime(System.currentTimeMillis()),
                "orderNo", str(r, "refundOrderNo")));
        JsonObject o = order(str(r, "orderNo"));
        boolean all = true, any = false, pending = false;
        for (JsonElement e : arr(o, "items")) {
            JsonObject it = e.getAsJsonObject();
            all &= i(it, "refundNum") >= i(it, "payNum");
            any |= i(it, "refundNum") > 0;
        }
        for (JsonObject x : filter(refunds, x -> str(o, "orderNo").equals(str(x, "orderNo")))) pending |= inProcess(x);
        o.addProperty("refundStatus", all ? 3 : pending ? 1 : any ? 2 : 0);
    }

    private JsonObject refundItem(JsonObject r) {
        return find(arr(order(str(r, "orderNo")), "items"), x -> i(x, "id") == i(r, "orderDetailId"));
    }

    private void releaseApply(JsonObject r) {
        JsonObject it = refundItem(r);
        it.addProperty("applyRefundNum", Math.max(0, i(it, "applyRefundNum") - i(r, "applyRefundNum")));
    }

    private void finishRefund(JsonObject r) {
        JsonObject it = refundItem(r);
        releaseApply(r);
        it.addProperty("refundNum", i(it, "refundNum") + i(r, "applyRefundNum"));
        JsonObject o = order(str(r, "orderNo"));
        JsonObject u = user(i(r, "uid"));
        if ("yue".equals(str(o, "payType")) && u != null)
            u.addProperty("balance", fmt(money(str(u, "balance", "0")).add(money(str(r, "refundPrice")))));
        r.addProperty("refundTime", fmtTime(System.currentTimeMillis()));
        setRefundStatus(r, 3, "refund", "退款成功，退款金额：" + str(r, "refundPrice"));
    }

    private JsonObject refundView(JsonObject r) {
        JsonObject it = refundItem(r);
        JsonObject m = merchant(i(r, "merId"));
        return obj("afterSalesType", i(r, "afterSalesType"), "applyRefundNum", i(r, "applyRefundNum"), "image", str(it, "image"),
                "isSelf", b(m, "isSelf"), "merId", i(r, "merId"), "orderNo", str(r, "orderNo"), "productName", str(it, "productName"),
                "receiver", str(m, "returnName", str(m, "name")), "receiverAddressDetail", str(m, "province") + str(m, "city")
                        + str(m, "district") + str(m, "addressDetail"), "receiverPhone", str(m, "phone"),
                "refundOrderNo", str(r, "refundOrderNo"), "refundPrice", str(r, "refundPrice"), "refundStatus", i(r, "refundStatus"),
                "returnGoodsType", i(r, "returnGoodsType"), "sku", str(it, "sku"));
    }

    /** type 0: in process (0,2,4,5); 9 (or anything else): all records. */
    public synchronized JsonObject refundList(int uid, int type, String keywords, int page, int limit) {
        String kw = keywords == null ? "" : keywords.trim().toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (int n = refunds.size() - 1; n >= 0; n--) {
            JsonObject r = refunds.get(n).getAsJsonObject();
            if (i(r, "uid") != uid || (type == 0 && !inProcess(r))) continue;
            JsonObject v = refundView(r);
            if (!kw.isEmpty() && !str(v, "refundOrderNo").toLowerCase().contains(kw) && !str(v, "orderNo").toLowerCase().contains(kw)
                    && !str(v, "productName").toLowerCase().contains(kw)) continue;
            list.add(v);
        }
        return page(list, page, limit);
    }

    public synchronized JsonObject refundDetail(int uid, String no) {
        JsonObject r = myRefund(uid, no);
        JsonObject v = refundView(r);
        JsonObject it = refundItem(r);
        for (String k : new String[]{"expressName", "telephone", "trackingNumber", "refundTime"}) v.addProperty(k, str(r, k));
        v.addProperty("createTime", fmtTime(l(r, "createMs")));
        v.addProperty("isUserRevoke", b(r, "isUserRevoke"));
        v.addProperty("productId", i(it, "productId"));
        v.addProperty("productPrice", str(it, "price"));
        v.addProperty("productType", i(it, "productType"));
        v.addProperty("promoterType", "user");
        v.addProperty("refundReason", str(r, "refuseReason"));
        v.addProperty("refundReasonWap", str(r, "reason"));
        v.addProperty("refundReasonWapExplain", str(r, "explain"));
        v.addProperty("refundReasonWapImg", str(r, "images"));
        JsonArray sl = new JsonArray();
        JsonArray own = arr(r, "statusList");
        for (int n = own.size() - 1; n >= 0; n--) sl.add(own.get(n).deepCopy());
        v.add("statusList", sl);
        return v;
    }

    public synchronized JsonElement revokeRefund(int uid, String no) {
        JsonObject r = myRefund(uid, no);
        int s = i(r, "refundStatus");
        if (s != 0 && s != 4 && s != 5) throw fail("退款单状态不允许撤销");
        releaseApply(r);
        r.addProperty("isUserRevoke", true);
        setRefundStatus(r, 6, "revoke", "用户撤销售后申请");
        return JsonNull.INSTANCE;
    }

    public synchronized JsonElement returningGoods(int uid, JsonObject req) {
        JsonObject r = myRefund(uid, str(req, "refundOrderNo"));
        if (i(r, "refundStatus") != 4 || i(r, "afterSalesType") != 2) throw fail("退款单状态不允许退货");
        if (str(req, "telephone").isBlank()) throw fail("请输入联系电话");
        if (i(r, "returnGoodsType") != 2) {
            if (str(req, "expressName").isBlank()) throw fail("请选择物流公司");
            if (str(req, "trackingNumber").isBlank()) throw fail("请输入物流单号");
        }
        for (String k : new String[]{"telephone", "expressName", "trackingNumber"}) r.addProperty(k, str(req, k));
        setRefundStatus(r, 5, "returning", "用户已退货：" + str(req, "expressName") + " " + str(req, "trackingNumber"));
        return JsonNull.INSTANCE;
    }

    // ------------------------------------------------------------------ reviews

    public synchronized JsonObject orderReplyList(int uid, int page, int limit) {
        List<JsonObject> list = new ArrayList<>();
        for (int n = orders.size() - 1; n >= 0; n--) {
            JsonObject o = orders.get(n).getAsJsonObject();
            if (i(o, "uid") != uid || b(o, "isDel") || i(o, "status") != 5) continue;
            JsonObject m = merchant(i(o, "merId"));
            for (JsonObject it : filter(arr(o, "items"), x -> !b(x, "isReply")))
                list.add(obj("createTime", fmtTime(l(o, "createMs")), "id", i(it, "id"), "image", str(it, "image"), "merId", i(o, "merId"),
                        "merIsSelf", b(m, "isSelf"), "merName", str(m, "name"), "orderNo", str(o, "orderNo"), "payNum", i(it, "payNum"),
                        "price", str(it, "price"), "productId", i(it, "productId"), "productName", str(it, "productName"),
                        "productType", i(it, "productType"), "sku", str(it, "sku")));
        }
        return page(list, page, limit);
    }

    public synchronized JsonElement replyProduct(int uid, JsonObject req) {
        JsonObject o = myOrder(uid, str(req, "orderNo"));
        if (i(o, "status") != 5) throw fail("订单状态不允许评价");
        JsonObject it = find(arr(o, "items"), x -> i(x, "id") == i(req, "orderDetailId"));
        if (it == null) throw fail("订单商品不存在");
        if (b(it, "isReply")) throw fail("该商品已评价");
        int star = intOr(req, "star", -1);
        if (star < 1 || star > 5) throw fail("请选择评分");
        JsonObject p = product(i(it, "productId"));
        if (p == null) throw fail("商品不存在");
        JsonObject u = user(uid);
        String comment = str(req, "comment").isBlank() ? "用户未填写评价内容" : str(req, "comment").trim();
        if (comment.length() > 500) throw fail("评价内容不能超过500字");
        arr(p, "replies").add(obj("id", ++nextId, "uid", uid, "nickname", str(u, "nickname"), "avatar", str(u, "avatar"), "star", star,
                "comment", comment, "pics", arr(req, "pics").deepCopy(), "sku", str(it, "sku"),
                "createTime", fmtTime(System.currentTimeMillis())));
        it.addProperty("isReply", true);
        if (filter(arr(o, "items"), x -> !b(x, "isReply")).isEmpty()) o.addProperty("status", 6);
        return JsonNull.INSTANCE;
    }

    // ------------------------------------------------------------------ common

    /** A PNG whose pixels come from a hash of page and scene, as a data URL. */
    public synchronized JsonObject qrCode(JsonObject req) {
        String page = str(req, "page", str(req, "path")), scene = str(req, "scene", str(req, "params"));
        if (page.isEmpty()) throw fail("页面路径不能为空");
        byte[] h = shaBytes(page + "?" + scene);
        boolean[][] bits = new boolean[21][21];
        for (int y = 0; y < 21; y++)
            for (int x = 0; x < 21; x++) bits[y][x] = ((h[(y * 21 + x) / 8 % h.length] >> (x % 8)) & 1) == 1 ^ ((x * y) % 3 == 0);
        return obj("code", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(bits, 8)));
    }

    /** Stores an uploaded file; its URL is served back by the server under files/. */
    public synchronized JsonObject saveUpload(String fileName, String contentType, byte[] bytes) {
        if (bytes == null || bytes.length == 0) throw fail("上传文件不能为空");
        String name = fileName == null || fileName.isBlank() ? "upload.bin" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        String id = String.valueOf(++nextId);
        files.put(id, bytes);
        fileTypes.put(id, contentType == null || contentType.isBlank() ? "application/octet-stream" : contentType);
        return obj("extName", ext, "fileName", name, "fileSize", bytes.length, "type", fileTypes.get(id),
                "url", "{base}files/" + id + "/" + name);
    }

    /** A small solid PNG whose colour comes from the name: placeholder for seed images under img/. */
    public static byte[] placeholderImage(String name) {
        byte[] h = shaBytes(name);
        boolean[][] px = new boolean[1][1];
        return png(px, 96, new int[]{h[0] & 0xff, h[1] & 0xff, h[2] & 0xff});
    }

    // ------------------------------------------------------------------ helpers

    private static byte[] png(boolean[][] bits, int scale) { return png(bits, scale, new int[]{255, 255, 255}); }

    /** Greyless PNG: a set bit is black, a clear bit has the given colour. */
    private static byte[] png(boolean[][] bits, int scale, int[] rgb) {
        int h = bits.length * scale, w = bits[0].length * scale;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean on = bits[y / scale][x / scale];
                for (int c = 0; c < 3; c++) raw.write(on ? 0 : rgb[c]);
            }
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static byte[] shaBytes(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte x : shaBytes(s)) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static JsonObject page(List<JsonObject> all, int page, int limit) {
        int total = all.size();
        if (limit <= 0) limit = Math.max(total, 1);
        page = Math.max(page, 1);
        JsonArray list = new JsonArray();
        for (int n = (page - 1) * limit; n < Math.min(total, page * limit); n++) list.add(all.get(n));
        return obj("page", page, "limit", limit, "total", total, "totalPage", (total + limit - 1) / limit, "list", list);
    }

    private String stamp() { return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()); }

    static String fmtTime(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String fmt(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static int whole(String money) { return money(money).setScale(0, RoundingMode.HALF_UP).intValue(); }

    /** Builds an object from key/value pairs; values may be JsonElement, String, Number, Boolean or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            String k = (String) kv[n];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** Adds the same value under each comma-separated name. */
    private static void fill(JsonObject o, Object value, String names) {
        for (String n : names.split(",")) o.add(n, obj("v", value).get("v"));
    }

    private static JsonObject objOrEmpty(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    /** The array under k, created (and stored) if missing. */
    static JsonArray arr(JsonObject o, String k) {
        if (o.has(k) && o.get(k).isJsonArray()) return o.getAsJsonArray(k);
        JsonArray a = new JsonArray();
        o.add(k, a);
        return a;
    }

    private static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }

    static String str(JsonObject o, String k) { return str(o, k, ""); }

    static String str(JsonObject o, String k, String def) {
        if (!has(o, k)) return def;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) { return intOr(o, k, 0); }

    static int intOr(JsonObject o, String k, int def) {
        try {
            return has(o, k) ? o.get(k).getAsNumber().intValue() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    static long l(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsLong() : 0L;
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    private static double d(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsDouble() : 0; }

    static boolean b(JsonObject o, String k) { return bool(o, k, false); }

    static boolean bool(JsonObject o, String k, boolean def) {
        if (!has(o, k)) return def;
        JsonElement e = o.get(k);
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()) || "1".equals(e.getAsString());
    }

    private static boolean contains(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    private static String[] strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out.toArray(NO_STRINGS);
    }

    static JsonObject find(JsonArray a, Predicate<JsonObject> p) {
        for (JsonElement e : a) if (e.isJsonObject() && p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject() && p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }
}
