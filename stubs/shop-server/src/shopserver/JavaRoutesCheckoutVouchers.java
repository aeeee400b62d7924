// Stand-in for the shop back end that can't be had here: the Java part's checkout coupons and invoice, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Checkout (api/member/buy/step1 and step2 in JavaRoutesCart) offers the member's coupons ("vouchers" on the user:
 * voucherId, templateId, used; their templates are the config "voucherTemplates") as the voucher dialog reads them;
 * the one chosen at step 2 comes off the order's pay price and is used up. The invoice chosen is kept on the order.
 */
final class JavaRoutesCheckoutVouchers {
    private JavaRoutesCheckoutVouchers() {
    }

    /** The member's unused, unexpired coupons for the goods of these buy lines; voucherIsUsed 1 where the amount reaches the threshold. */
    static JsonArray vouchers(Store s, int uid, BigDecimal amount, List<Object[]> lines) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.arr(s.user(uid), "vouchers")) {
            JsonObject v = e.getAsJsonObject(), t = JavaRoutesVipCardsCoupons.template(s, Store.i(v, "templateId"));
            if (t == null || JavaRoutesVipCardsCoupons.voucherState(v, t) != 0) continue;
            boolean goods = Store.i(t, "commonId") == 0;
            for (Object[] ln : lines) goods |= Store.i((JsonObject) ln[0], "id") == Store.i(t, "commonId");
            if (!goods) continue;
            boolean reached = Store.i(t, "isFullSubtraction") == 0 || amount.compareTo(Store.money(Store.str(t, "fullMoney"))) >= 0;
            list.add(Store.obj("voucherId", Store.i(v, "voucherId"), "voucherTitle", Store.str(t, "voucherTitle"), "price", Store.str(t, "price"),
                    "limitAmount", Store.str(t, "fullMoney"), "isFullSubtraction", Store.i(t, "isFullSubtraction"),
                    "endTime", Store.str(t, "endTime"), "voucherIsUsed", reached ? 1 : 0));
        }
        return list;
    }

    /** The coupon chosen at step 2 ("voucherId", 0 for none) as offered for this amount; refused if it is not usable on it. */
    static JsonObject chosen(Store s, int uid, Map<String, String> m, BigDecimal amount, List<Object[]> lines) {
        String id = m.getOrDefault("voucherId", "0");
        if (id.isEmpty() || id.equals("0")) return null;
        JsonObject offer = Store.find(vouchers(s, uid, amount, lines), v -> Store.str(v, "voucherId").equals(id) && Store.i(v, "voucherIsUsed") == 1);
        if (offer == null) throw Store.bad("优惠券不可用");
        return offer;
    }

    /** The chosen coupon comes off the order's pay price and is used up; the invoice asked for is kept on the order. */
    static void apply(Store s, int uid, JsonObject order, JsonObject offer, Map<String, String> m) {
        if (offer != null) {
            BigDecimal pay = Store.money(Store.str(order, "payPrice")).subtract(Store.money(Store.str(offer, "price")));
            order.addProperty("payPrice", Store.fmt(pay.max(BigDecimal.ZERO)));
            order.addProperty("voucherId", Store.i(offer, "voucherId"));
            order.addProperty("voucherPrice", Store.str(offer, "price"));
            Store.find(Store.arr(s.user(uid), "vouchers"), v -> Store.i(v, "voucherId") == Store.i(offer, "voucherId")).addProperty("used", true);
        }
        if (m.containsKey("invoiceId")) {
            order.add("invoice", Store.obj("invoiceId", m.get("invoiceId"), "invoiceTitle", m.getOrDefault("invoiceTitle", ""),
                    "invoiceContent", m.getOrDefault("invoiceContent", ""), "invoiceCode", m.getOrDefault("invoiceCode", "")));
        }
    }
}
