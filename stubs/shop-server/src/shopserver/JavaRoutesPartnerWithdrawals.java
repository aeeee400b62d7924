// Stand-in for the shop back end that can't be had here: the partner's posters, receiving account and commission withdrawals.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/**
 * The posters are the seed config's "partnerPosters" (posterName, itemName, images, startTime, endTime), shown by
 * theme while they run. The member's receiving account is "payAccount" (read by JavaRoutesSpecialties's payInfo); a
 * commission withdrawal goes to it, checked against the pay password and what the partner may withdraw (settled
 * commissions less what was withdrawn, JavaRoutesPartner), and is kept among the partner's "cashes" waiting to be paid.
 */
final class JavaRoutesPartnerWithdrawals {
    private static final Map<String, String> ACCOUNT_NAMES = Map.of("alipay", "支付宝", "bank", "银行卡", "wxpay", "微信");

    private JavaRoutesPartnerWithdrawals() {
    }

    static void register(ShopServer server, Store s) {
        server.route("POST", "api/member/distributor/getApiPosterListNew", CODE_DATAS, r -> {
            JavaRoutesPartner.me(s, params(r));
            String now = Store.fmtTime(System.currentTimeMillis());
            Map<String, JsonArray> themes = new LinkedHashMap<>();
            synchronized (s) {
                for (JsonElement e : Store.arr(s.config(), "partnerPosters")) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    if (Store.str(p, "startTime").compareTo(now) > 0 || !Store.str(p, "endTime").isEmpty() && Store.str(p, "endTime").compareTo(now) < 0) continue;
                    p.addProperty("itemIsOk", Store.str(p, "endTime").isEmpty() ? 0 : 1);
                    themes.computeIfAbsent(Store.str(p, "posterName"), k -> new JsonArray()).add(p);
                }
            }
            JsonArray list = new JsonArray();
            themes.forEach((name, items) -> list.add(Store.obj("posterName", name, "itemList", items)));
            return Store.obj("apiPosterItems", list);
        });
        server.route("POST", "api/member/security/editPay", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            String type = m.getOrDefault("accountType", "");
            if (!ACCOUNT_NAMES.containsKey(type)) throw Store.bad("收款方式不正确");
            if (m.getOrDefault("bankAccountNumber", "").isBlank()) throw Store.bad("收款账户不能为空");
            if (m.getOrDefault("receiveName", "").isBlank()) throw Store.bad("收款人不能为空");
            if (type.equals("bank") && m.getOrDefault("bankAccountName", "").isBlank()) throw Store.bad("请选择银行");
            synchronized (s) {
                JavaRoutesPartner.me(s, m).add("payAccount", Store.obj("accountType", type, "receiveName", m.get("receiveName").trim(),
                        "bankAccountNumber", m.get("bankAccountNumber").trim(), "bankAccountName", m.getOrDefault("bankAccountName", ""),
                        "bankNumber", m.getOrDefault("bankNumber", "")));
                return new JsonObject();
            }
        });
        for (String type : ACCOUNT_NAMES.keySet())
            server.route("POST", "partner/partner/" + type + "/commission/sendWithdrawals", CODE_DATAS, r -> {
                Map<String, String> m = params(r);
                synchronized (s) {
                    JsonObject u = JavaRoutesPartner.me(s, m);
                    BigDecimal amount = JavaRoutesSpecialties.withdrawal(u, type, m);
                    if (!u.has("partner")) throw Store.bad("可提现余额不足");
                    JsonObject p = u.getAsJsonObject("partner");
                    BigDecimal settled = JavaRoutesPartner.sum(JavaRoutesPartner.commissions(s, Store.i(u, "id")), x -> Store.b(x, "settled"));
                    if (amount.compareTo(settled.subtract(JavaRoutesPartner.cashed(p))) > 0) throw Store.bad("可提现余额不足");
                    if (!p.has("cashes")) p.add("cashes", new JsonArray());
                    JsonArray cashes = p.getAsJsonArray("cashes");
                    String sn = "TX" + Store.i(u, "id") + System.currentTimeMillis() + cashes.size();
                    cashes.add(Store.obj("cashSn", sn, "amount", Store.fmt(amount), "state", "0", "accountType", ACCOUNT_NAMES.get(type),
                            "payPerson", Store.str(u.getAsJsonObject("payAccount"), "receiveName"), "addTime", Store.fmtTime(System.currentTimeMillis())));
                    return Store.obj("cashSn", sn);
                }
            });
    }
}
