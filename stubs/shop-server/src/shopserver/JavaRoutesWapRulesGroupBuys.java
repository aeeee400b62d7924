// Stand-in for the shop's web site that can't be had here: more plain HTML pages the app's web screens open, on the Store.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static shopserver.JavaRoutesWapPages.PAGE;
import static shopserver.JavaRoutesWapPages.doc;
import static shopserver.JavaRoutesWapPages.esc;
import static shopserver.JavaRoutesWapPages.goods;
import static shopserver.JavaRoutesWapPages.list;
import static shopserver.JavaRoutesWapPages.page;

/**
 * The rule and agreement texts of the settings, gift, group-buy, partner, sign-in, VIP and live screens (short plain
 * texts, as in JavaRoutesWapPages); the group-buy list and a group-buy's groups from the Store's offers and opened
 * groups; a store's goods tab, its shown goods of the category (labelId) holding the keyword; a chain shop's map page.
 */
final class JavaRoutesWapRulesGroupBuys {
    private JavaRoutesWapRulesGroupBuys() {
    }

    static void register(ShopServer server, Store s) {
        String t = "wap/tmpl/", a = t + "article/";
        doc(server, t + "sale_description.html", "售后说明", "签收后7天内，商品未使用且不影响再次销售的，可申请退货；有质量问题的可申请换货或退款。",
                "在“我的订单”中提交售后申请，审核通过后按提示寄回商品，退款按原支付方式退回。");
        doc(server, a + "ServiceProcess.html", "送礼指南", "选好商品加入礼袋，下单支付后写下给好友的祝福。",
                "把礼物分享给好友，好友领取并填写收货地址后，商城即安排发货。");
        doc(server, a + "aboutSchool.html", "关于学院", "商学院为合伙人提供开店、选品和推广的入门课程。");
        doc(server, a + "aboutEquity.html", "权益介绍", "合伙人自购省钱，分享商品赚取佣金，带领团队还可获得团队奖励。");
        doc(server, a + "aboutCourse.html", "课程介绍", "课程分为新手入门、推广技巧和团队管理三部分，可随时学习。");
        doc(server, a + "aboutWithdraw.html", "提现规则", "佣金在订单确认收货后计入可提现余额。",
                "提现前需绑定支付宝或银行卡，每笔提现1至3个工作日到账。");
        doc(server, a + "getCode.html", "如何获取邀请码", "邀请码由邀请您的好友提供，好友可在“推广中心”查看并复制。");
        doc(server, a + "bronzeMedal.html", "铜牌达人", "购买超值礼包即可成为铜牌达人，享受自购优惠和分享佣金。");
        doc(server, a + "silverMedal.html", "银牌达人", "铜牌达人邀请到铜牌粉丝，并达到团队销售额和订单数要求后，可升级为银牌达人。");
        doc(server, a + "goldMedal.html", "金牌达人", "银牌达人达到升级条件后可升级为金牌达人，享受更高的团队奖励。");
        doc(server, t + "groupRule.html", "拼团规则", "开团或参团后，在结束时间前凑齐成团人数即拼团成功，按拼团价发货。",
                "到时未凑齐人数的团拼团失败；新人团仅限还没有下过单的用户参加。");
        doc(server, t + "rewardRule.html", "奖励规则", "好友通过您分享的商品下单并确认收货后，您获得该商品标注的奖励。",
                "已退款的订单不计奖励。");
        doc(server, t + "wish/wish_rule.html", "心愿单规则", "活动期间把心仪的商品加入心愿单，并邀请好友助力。",
                "活动结束后从心愿单中抽出中奖者，中奖者获得心愿单中的商品。");
        doc(server, a + "distributorAgreement.html", "推广协议", "推广员通过分享商品获得佣金，佣金以订单确认收货后的金额计算。",
                "推广员不得虚假宣传或恶意刷单，违者取消推广资格。");
        doc(server, t + "member/equity/signExplain.html", "签到规则", "每天可签到一次，连续签到可获得权益金或抽奖机会。",
                "中断签到后从第一天重新计算。");
        doc(server, t + "member/member-service.html", "会员服务协议", "会员卡自开通之日起，在有效期内享受会员价和会员权益。",
                "会员卡开通后不支持退款，到期后可续费。");
        doc(server, "v2/user/app/liveAgreement", "主播协议", "主播应遵守法律法规和平台规范，直播内容真实，不得发布违法或虚假信息。",
                "直播中销售的商品由所属店铺发货并负责售后。");
        doc(server, "v2/user/app/storeAgreement", "入驻协议", "供应商入驻需提交真实的店铺和资质信息，审核通过并缴纳保证金后开通店铺。",
                "店铺应按约定发货并承担售后责任。");
        doc(server, "v2/user/app/becomeAnchor", "成为主播", "在直播中心点“申请主播”，填写真实姓名并上传身份证照片，审核通过后即可开播。");

        // The group-buy offers: goods, group price and the people a group needs.
        server.route("GET", t + "group_list.html", PAGE, r -> {
            synchronized (s) {
                List<String> rows = new ArrayList<>();
                for (JsonElement e : Store.arr(s.config(), "groupBuys")) rows.add(offer(s, e.getAsJsonObject()));
                return new JsonPrimitive(page("拼团", list(rows, "暂无拼团活动")));
            }
        });
        // The offer on the goods and its groups (who opened each, how many joined); with goId, who is in that group.
        server.route("GET", t + "group_detail.html", PAGE, r -> {
            synchronized (s) {
                JsonObject g = Store.find(Store.arr(s.config(), "groupBuys"), o -> Store.i(o, "commonId") == r.q("commonId", 0));
                if (g == null) throw Store.bad("拼团活动不存在");
                List<String> groups = new ArrayList<>(), members = new ArrayList<>();
                for (JsonObject o : Store.filter(Store.arr(s.config(), "groupOpens"), o -> Store.i(o, "groupId") == Store.i(g, "groupId"))) {
                    List<JsonObject> in = JavaRoutesEquityGiftsGroupBuys.members(s, o);
                    int state = JavaRoutesEquityGiftsGroupBuys.goState(s, o);
                    if (in.isEmpty()) continue;
                    groups.add(Store.str(s.user(Store.i(in.get(0), "uid")), "nickname") + "的团：已有" + in.size() + "人，"
                            + (state == 1 ? "已成团" : state == 2 ? "已结束" : "还差" + (Store.i(g, "requireNum") - in.size()) + "人"));
                    if (Store.i(o, "goId") == r.q("goId", 0))
                        for (JsonObject m : in) members.add(Store.str(s.user(Store.i(m, "uid")), "nickname") + "  " + Store.str(m, "buyTime"));
                }
                return new JsonPrimitive(page("拼团详情", "<p>" + esc(offer(s, g)) + "</p>"
                        + list(groups, "还没有人开团") + (r.q("goId", 0) == 0 ? "" : "<h4>团成员</h4>" + list(members, "该团不存在"))));
            }
        });
        // A chain shop's map: its name and address.
        server.route("GET", t + "chain/chain_map.html", PAGE, r -> {
            synchronized (s) {
                JsonObject c = JavaRoutesBrandsPromotions.chain(s, r.q("chainId", 0));
                return new JsonPrimitive(page("门店地图", "<p>" + esc(Store.str(c, "name")) + "</p><p>" + esc(Store.str(c, "address")) + "</p>"));
            }
        });
        server.route("GET", t + "store_goods.html", PAGE, r -> {
            String kw = r.q("keyword").trim().toLowerCase(), label = r.q("labelId").trim();
            List<JsonElement> ids = new ArrayList<>();
            synchronized (s) {
                for (JsonObject p : Store.filter(s.products(), p -> Store.i(p, "merId") == r.q("storeId", 0) && Store.bool(p, "isShow", true)
                        && (label.isEmpty() || String.valueOf(Store.i(p, "cid")).equals(label))
                        && (Store.str(p, "name").toLowerCase().contains(kw) || Store.str(p, "keyword").toLowerCase().contains(kw)))) ids.add(p.get("id"));
                return new JsonPrimitive(page("店铺商品", list(goods(s, ids), "没有找到相关商品")));
            }
        });
    }

    private static String offer(Store s, JsonObject g) {
        JsonObject p = s.product(Store.i(g, "commonId"));
        return (p == null ? "" : Store.str(p, "name")) + "  拼团价¥" + Store.str(g, "groupPrice") + "  " + Store.i(g, "requireNum") + "人团"
                + (Store.i(g, "groupType") == 1 ? "（新人团）" : "");
    }
}
