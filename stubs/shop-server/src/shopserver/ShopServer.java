// Stand-in for the shop back end that can't be had here: HTTP plumbing, routing table, envelope and auth for Store.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's Retrofit paths at the root (a leading context path such as /mall-api/ is ignored). Every answer is
 * HTTP 200 with {"code","message","data"} (web pages: their HTML); auth failures carry code 401 in the body. Routes live in a map of
 * "METHOD pattern" to handler, where {name} in a pattern matches one path segment; route() adds or replaces one.
 */
public final class ShopServer {

    /** Turns a handler's data or an error into the JSON body; other envelopes ({"datas"}, {c,m,d}) can be added later. */
    public interface Envelope {
        JsonObject ok(JsonElement data);

        JsonObject error(int code, String message);
    }

    public static final Envelope CODE_MESSAGE_DATA = new Envelope() {
        public JsonObject ok(JsonElement data) {
            return Store.obj("code", 200, "message", "操作成功", "data", data);
        }

        public JsonObject error(int code, String message) {
            return Store.obj("code", code, "message", message);
        }
    };

    /** The data itself as the body (WeChat's own API answers so). */
    public static final Envelope BARE = new Envelope() {
        public JsonObject ok(JsonElement data) {
            return data.getAsJsonObject();
        }

        public JsonObject error(int code, String message) {
            return Store.obj("errcode", code, "errmsg", message);
        }
    };

    public interface Handler {
        JsonElement handle(Req r);
    }

    /** One request as a handler sees it. */
    public static final class Req {
        public final String method, token, base;
        public final Map<String, String> path = new HashMap<>(), query;
        public final byte[] raw;
        public final String contentType;
        final Store store;

        Req(String method, String token, String base, Map<String, String> query, byte[] raw, String contentType, Store store) {
            this.method = method;
            this.token = token;
            this.base = base;
            this.query = query;
            this.raw = raw;
            this.contentType = contentType == null ? "" : contentType;
            this.store = store;
        }

        /** The logged-in user's id; throws code 401 when the token is missing, unknown or expired. */
        public int uid() { return store.uidForToken(token); }

        public int uidOrZero() { return store.uidOrZero(token); }

        public JsonObject body() {
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return new JsonObject();
            try {
                return JsonParser.parseString(s).getAsJsonObject();
            } catch (RuntimeException e) {
                throw Store.bad("请求参数格式错误");
            }
        }

        public String q(String name) { return query.getOrDefault(name, ""); }

        public int q(String name, int def) { return num(query.get(name), def); }

        public int pathInt(String name) { return num(path.get(name), null); }

        private static int num(String v, Integer def) {
            if (v == null || v.isBlank()) {
                if (def == null) throw Store.bad("参数错误");
                return def;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw Store.bad("参数错误: " + v);
            }
        }
    }

    private static final class Route {
        final String[] segments;
        final Envelope envelope;
        final Handler handler;

        Route(String pattern, Envelope envelope, Handler handler) {
            this.segments = pattern.split("/");
            this.envelope = envelope;
            this.handler = handler;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;

    private ShopServer(int port, Store store) throws IOException {
        this.store = store;
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the port (0 = a free one) with the default seed. */
    public static ShopServer start(int port) { return start(port, Store.fromDefaultSeed()); }

    public static ShopServer start(int port, Store store) {
        try {
            return new ShopServer(port, store);
        } catch (IOException e) {
            throw new IllegalStateException("shop server cannot listen on port " + port, e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public int port() { return http.getAddress().getPort(); }

    public Store store() { return store; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Adds or replaces a route; pattern is relative to the base URL, e.g. "api/front/order/detail/{orderNo}". */
    public synchronized void route(String method, String pattern, Envelope envelope, Handler handler) {
        routes.put(method + " " + pattern, new Route(pattern, envelope, handler));
    }

    public void route(String method, String pattern, Handler handler) { route(method, pattern, CODE_MESSAGE_DATA, handler); }

    public static void main(String[] args) throws InterruptedException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ plumbing

    private static String normalize(String rawPath) {
        for (String mark : new String[]{"/api/front/", "/files/", "/img/"}) {
            int at = rawPath.indexOf(mark);
            if (at >= 0) return rawPath.substring(at + 1);
        }
        return rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
    }

    private static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new HashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = normalize(ex.getRequestURI().getRawPath());
            String method = ex.getRequestMethod().toUpperCase();
            String[] segs = Arrays.stream(path.split("/")).map(s -> URLDecoder.decode(s, StandardCharsets.UTF_8)).toArray(String[]::new);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            if (method.equals("GET") && segs.length == 3 && segs[0].equals("files")) {
                byte[] b = store.file(segs[1]);
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, store.fileType(segs[1]), b);
                return;
            }
            if (method.equals("GET") && segs.length == 2 && (segs[0].equals("img") || segs[0].equals("public"))) {
                send(ex, 200, "image/png", Store.placeholderImage(segs[1]));
                return;
            }
            Route route = null;
            Map<String, String> vars = new HashMap<>();
            synchronized (this) {
                for (Map.Entry<String, Route> e : routes.entrySet()) {
                    if (!e.getKey().startsWith(method + " ")) continue;
                    vars.clear();
                    if (match(e.getValue().segments, segs, vars)) {
                        route = e.getValue();
                        break;
                    }
                }
            }
            if (route == null) {
                sendJson(ex, 404, CODE_MESSAGE_DATA.error(404, "接口不存在: " + method + " " + path), base);
                return;
            }
            Req r = new Req(method, ex.getRequestHeaders().getFirst("Authori-zation"), base,
                    parseQuery(ex.getRequestURI().getRawQuery()), ex.getRequestBody().readAllBytes(),
                    ex.getRequestHeaders().getFirst("Content-Type"), store);
            r.path.putAll(vars);
            JsonObject out;
            try {
                JsonElement data = route.handler.handle(r);
                out = route.envelope.ok(data == null ? JsonNull.INSTANCE : data);
            } catch (Store.ApiError e) {
                out = route.envelope.error(e.code, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = route.envelope.error(500, "服务器内部错误: " + e);
            }
            if (route.envelope == JavaRoutesWapPages.PAGE) send(ex, 200, "text/html;charset=UTF-8", Store.str(out, "html").getBytes(StandardCharsets.UTF_8));
            else sendJson(ex, 200, out, base);
        }
    }

    private static boolean match(String[] pattern, String[] segs, Map<String, String> vars) {
        if (pattern.length != segs.length) return false;
        for (int n = 0; n < segs.length; n++) {
            String p = pattern[n];
            if (p.startsWith("{") && p.endsWith("}")) vars.put(p.substring(1, p.length() - 1), segs[n]);
            else if (!p.equals(segs[n])) return false;
        }
        return true;
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body, String base) throws IOException {
        String text = GSON.toJson(body).replace("{base}", base);
        send(ex, status, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Minimal multipart/form-data reader: the first part with a filename (name, type, bytes). */
    static Object[] firstFilePart(Req r) {
        int at = r.contentType.indexOf("boundary=");
        if (!r.contentType.startsWith("multipart/") || at < 0) throw Store.fail("请使用multipart上传文件");
        String boundary = r.contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(r.raw, delim, start);
            if (next < 0 || start >= r.raw.length) break;
            int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(r.raw, start, headEnd - start, StandardCharsets.UTF_8);
            String fileName = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-type:")) type = line.substring(13).trim();
                int fn = lower.indexOf("filename=\"");
                if (lower.startsWith("content-disposition:") && fn >= 0) fileName = line.substring(fn + 10, line.indexOf('"', fn + 10));
            }
            if (fileName != null) return new Object[]{fileName, type, Arrays.copyOfRange(r.raw, headEnd + 4, next - 2)};
            pos = next;
        }
        throw Store.fail("请选择要上传的文件");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int n = Math.max(from, 0); n <= hay.length - needle.length; n++) {
            for (int k = 0; k < needle.length; k++) if (hay[n + k] != needle[k]) continue outer;
            return n;
        }
        return -1;
    }

    // ------------------------------------------------------------------ routes (paths as in the Retrofit interfaces)

    private void registerRoutes() {
        Store s = store;
        JavaPartRoutes.register(this, s);
        JavaRoutesLiveWallet.register(this, s);
        JavaRoutesCart.register(this, s);
        JavaRoutesAreasLiveMine.register(this, s);
        JavaRoutesVipCardsCoupons.register(this, s);
        JavaRoutesHome.register(this, s);
        JavaRoutesPartner.register(this, s);
        JavaRoutesEvaluationsStores.register(this, s);
        JavaRoutesSpecialties.register(this, s);
        JavaRoutesAccountSettings.register(this, s);
        JavaRoutesLiveGoods.register(this, s);
        JavaRoutesLiveStore.register(this, s);
        JavaRoutesLiveApply.register(this, s);
        JavaRoutesLiveSetup.register(this, s);
        JavaRoutesBrandsPromotions.register(this, s);
        JavaRoutesAssetsMessages.register(this, s);
        JavaRoutesAfterSales.register(this, s);
        JavaRoutesEquityGiftsGroupBuys.register(this, s);
        JavaRoutesLogisticsWeChatLogin.register(this, s);
        JavaRoutesInvoices.register(this, s);
        JavaRoutesVipOffersCouponCentre.register(this, s);
        JavaRoutesSpecialtyLikes.register(this, s);
        JavaRoutesGiftShowBanks.register(this, s);
        JavaRoutesCampaignsPresale.register(this, s);
        JavaRoutesLiveAnchor.register(this, s);
        JavaRoutesPartnerWithdrawals.register(this, s);
        JavaRoutesPartnerHome.register(this, s);
        JavaRoutesWapPages.register(this, s);
        JavaRoutesWapRulesGroupBuys.register(this, s);
        String f = "api/front/";
        // address and regions
        route("POST", f + "address/add", r -> s.saveAddress(r.uid(), r.body(), false));
        route("POST", f + "address/edit", r -> s.saveAddress(r.uid(), r.body(), true));
        route("POST", f + "address/delete/{id}", r -> s.deleteAddress(r.uid(), r.pathInt("id")));
        route("GET", f + "address/list", r -> s.addressList(r.uid()));
        route("GET", f + "address/get/default", r -> s.defaultAddressView(r.uid()));
        route("POST", f + "address/set/default/{id}", r -> s.setDefault(r.uid(), r.pathInt("id")));
        route("GET", f + "city/province/list", r -> s.regionList(1, null));
        route("GET", f + "city/city/list", r -> s.regionList(2, r.q("parentId", 0)));
        route("GET", f + "city/district/list", r -> s.regionList(3, r.q("parentId", 0)));
        route("GET", f + "city/street/list", r -> s.regionList(4, r.q("parentId", 0)));
        route("GET", f + "city/list/tree", r -> s.regionTree());
        // common
        route("POST", f + "qrcode/get/wechat", r -> s.qrCode(r.body()));
        route("POST", f + "app/version", r -> s.appVersion(r.body()));
        route("POST", f + "upload/image", r -> {
            r.uid();
            Object[] part = firstFilePart(r);
            return s.saveUpload((String) part[0], (String) part[1], (byte[]) part[2]);
        });
        // products
        route("GET", f + "newLaunch/product/list", r -> s.newLaunchList(r.uidOrZero(), r.q("activityType", 1), r.q("page", 1), r.q("limit", 20)));
        route("GET", f + "newLaunch/product/reserve", r -> s.reserve(r.uid(), r.q("productId", 0)));
        route("GET", f + "product/detail", r -> s.productDetail(r.uidOrZero(), r.q("id", 0)));
        route("GET", f + "index/product/list", r -> s.indexProducts(r.q("cid", 0), r.q("page", 1), r.q("limit", 20)));
        route("GET", f + "product/reply/config/{id}", r -> s.replyConfig(r.pathInt("id")));
        route("GET", f + "product/reply/list/{id}", r -> s.replyList(r.pathInt("id"), r.q("type", 0), r.q("page", 1), r.q("limit", 20)));
        route("GET", f + "product/reply/detail/{id}", r -> s.replyDetail(r.pathInt("id")));
        // user and login
        route("GET", f + "user/info", r -> s.userInfo(r.uid()));
        route("GET", f + "user/center/order/num", r -> s.orderCounts(r.uid()));
        route("POST", f + "user/user/edit", r -> s.editUser(r.uid(), r.body()));
        route("POST", f + "login/wechat/app/auth", r -> s.bindWechatAuth(r.uid(), r.body()));
        route("POST", f + "login/wechat/app/login", r -> s.loginWechat(r.body()));
        route("POST", f + "login/wechat/register/binding/phone", r -> s.wechatBindingPhone(r.body()));
        route("POST", "sns/oauth2/access_token", BARE, r -> s.wechatAccessToken(r.query));
        route("POST", f + "login/send/code", r -> s.sendCode(r.body()));
        route("POST", f + "login/mobile/password", r -> s.loginPassword(r.body()));
        route("POST", f + "login/mobile/captcha", r -> s.loginCaptcha(r.body()));
        route("GET", f + "index/get/customer/service", r -> s.customerService());
        route("POST", f + "user/phone/code", r -> s.sendOldPhoneCode(r.uid()));
        route("POST", f + "user/update/binding", r -> s.updatePhone(r.uid(), r.body()));
        route("POST", f + "user/update/binding/phone/code", r -> s.sendNewPhoneCode(r.uid(), r.body()));
        route("GET", f + "login/logout", r -> s.logout(r.token));
        route("POST", f + "user/logoff", r -> s.logoff(r.uid()));
        // orders and payment
        route("POST", f + "order/cancel/{orderNo}", r -> s.cancelOrder(r.uid(), r.path.get("orderNo")));
        route("POST", f + "order/pre/order", r -> s.preOrder(r.uid(), r.body()));
        route("POST", f + "order/create", r -> s.createOrder(r.uid(), r.body()));
        route("GET", f + "order/load/pre/{preOrderNo}", r -> s.loadPreOrder(r.uid(), r.path.get("preOrderNo")));
        route("POST", f + "order/computed/price", r -> s.computedPrice(r.uid(), r.body()));
        route("GET", f + "pay/get/config", r -> s.payConfig(r.uid()));
        route("POST", f + "pay/payment", r -> s.payment(r.uid(), r.body()));
        route("GET", f + "pay/query/wechat/pay/result/{orderNo}", r -> s.payResult(r.uid(), r.path.get("orderNo")));
        route("GET", f + "pay/query/ali/pay/result/{orderNo}", r -> s.payResult(r.uid(), r.path.get("orderNo")));
        route("POST", f + "order/delete/{orderNo}", r -> s.deleteOrder(r.uid(), r.path.get("orderNo")));
        route("GET", f + "order/reply/list", r -> s.orderReplyList(r.uid(), r.q("page", 1), r.q("limit", 20)));
        route("POST", f + "order/reply/product", r -> s.replyProduct(r.uid(), r.body()));
        route("GET", f + "order/list", r -> s.orderList(r.uid(), r.q("status", r.q("type", -1)), r.q("keywords"), r.q("page", 1), r.q("limit", 20)));
        route("GET", f + "order/detail/{orderNo}", r -> s.orderDetail(r.uid(), r.path.get("orderNo")));
        route("GET", f + "merchant/get/address/{id}", r -> s.merAddress(r.pathInt("id")));
        route("GET", f + "pay/get/cashier/{orderNo}", r -> s.cashier(r.uid(), r.path.get("orderNo")));
        route("GET", f + "express/all", r -> s.expressAll());
        route("POST", f + "order/take/delivery/{orderNo}", r -> s.takeDelivery(r.uid(), r.path.get("orderNo")));
        route("GET", f + "order/{orderNo}/invoice/list", r -> s.shippingRecords(r.uid(), r.path.get("orderNo")));
        route("GET", f + "order/logistics/{invoiceId}", r -> s.logistics(r.uid(), r.pathInt("invoiceId")));
        // refunds
        route("GET", f + "refund/list", r -> s.refundList(r.uid(), r.q("type", 9), r.q("keywords"), r.q("page", 1), r.q("limit", 20)));
        route("GET", f + "refund/detail/{refundOrderNo}", r -> s.refundDetail(r.uid(), r.path.get("refundOrderNo")));
        route("POST", f + "refund/revoke/{refundOrderNo}", r -> s.revokeRefund(r.uid(), r.path.get("refundOrderNo")));
        route("GET", f + "refund/reason", r -> s.refundReasons());
        route("POST", f + "refund/apply", r -> s.refundApply(r.uid(), r.body()));
        route("GET", f + "refund/after/sale/apply/list", r -> s.supportApplyList(r.uid(), r.q("keywords"), r.q("page", 1), r.q("limit", 20)));
        route("POST", f + "refund/returning/goods", r -> s.returningGoods(r.uid(), r.body()));
    }
}
