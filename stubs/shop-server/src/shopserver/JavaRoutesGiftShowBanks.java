// Stand-in for the shop back end that can't be had here: the Java part's gift show, the paid gift's sending card and the receiving banks, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/**
 * The gift show is the evaluations (product replies) of the gift mall's goods (config "giftGoods"), newest first, with
 * the browse count and likes that JavaRoutesAfterSales keeps on each reply ("browse", "zanUids"). The sending card after a
 * paid gift order is that order's gift (JavaRoutesEquityGiftsGroupBuys): its giver, message, pieces and first goods. The receiving
 * banks a partner picks for a bank account are the config "receiveBanks" (infoId, bankNumber, bankAccountName).
 */
final class JavaRoutesGiftShowBanks {
    private static final long DAY = 86_400_000L;

    private JavaRoutesGiftShowBanks() {
    }

    static void register(ShopServer server, Store s) {
        server.route("GET", "api/goods/evaluate/queryGoodsEvaluateNew", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonPrimitive me = new JsonPrimitive(s.uidOrZero(m.getOrDefault("token", "")));
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement id : Store.arr(s.config(), "giftGoods")) {
                    JsonObject p = s.product(id.getAsInt());
                    if (p == null) continue;
                    for (JsonElement e : Store.arr(p, "replies")) {
                        JsonObject rp = e.getAsJsonObject();
                        boolean again = !Store.str(rp, "comment2").isEmpty();
                        all.add(Store.obj("evaluateId", String.valueOf(Store.i(rp, "id")), "commonId", Store.i(p, "id"),
                                "memberName", Store.str(rp, "nickname"), "memberHeadUrl", Store.str(rp, "avatar"),
                                "evaluateTimeStr", Store.str(rp, "createTime"), "evaluateContent1", Store.str(rp, "comment"),
                                "image1FullList", Store.arr(rp, "pics").deepCopy(), "image2FullList", new JsonArray(),
                                "evaluateAgainTimeStr", again ? Store.fmtTime(Store.l(rp, "appendMs")) : "", "evaluateContent2", Store.str(rp, "comment2"),
                                "days", again ? (int) ((Store.l(rp, "appendMs") - Store.l(rp, "createMs")) / DAY) : 0,
                                "goodsName", Store.str(p, "name"), "goodsImage", Store.str(p, "image"), "goodsPrice", Store.str(p, "price"),
                                "browseNumber", Store.intOr(rp, "browse", 0), "zanNumber", Store.arr(rp, "zanUids").size(),
                                "isZan", Store.arr(rp, "zanUids").contains(me) ? 1 : 0));
                    }
                }
                all.sort((a, b) -> Store.str(b, "evaluateTimeStr").compareTo(Store.str(a, "evaluateTimeStr")));
                JsonObject page = JavaRoutesSpecialtyLikes.paged(all, Math.max(1, JavaRoutesSpecialties.num(m, "page", 1)));
                return Store.obj("evaluateGoodsVoList", page.get("list"), "pageEntity", page.get("pageEntity"));
            }
        });
        server.route("POST", "api/member/send/giver", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject o = JavaRoutesEquityGiftsGroupBuys.giftOrderOf(s, s.uidForToken(m.getOrDefault("token", "")), m.getOrDefault("ordersId", ""));
                if (JavaRoutesEquityGiftsGroupBuys.giftState(o) == 10) throw Store.bad("订单未支付");
                JsonObject giver = s.user(Store.i(o, "uid")), first = Store.arr(o, "items").get(0).getAsJsonObject();
                return Store.obj("giverVo", Store.obj("memberId", Store.i(giver, "id"), "memberName", Store.str(giver, "nickname"),
                        "memberAvatar", Store.str(giver, "avatar"), "ordersId", Store.i(o, "id"),
                        "giverMessage", Store.str(o.getAsJsonObject("gift"), "message"), "giverNumber", JavaRoutesEquityGiftsGroupBuys.giftPieces(o),
                        "goodsName", Store.str(first, "productName"), "goodsImage", Store.str(first, "image")));
            }
        });
        server.route("POST", "api/member/select/receive/bank", CODE_DATAS, r -> {
            synchronized (s) {
                s.uidForToken(params(r).getOrDefault("token", ""));
                return Store.obj("bankList", Store.arr(s.config(), "receiveBanks").deepCopy());
            }
        });
    }
}
