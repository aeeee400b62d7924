// Stand-in for the shop back end that can't be had here: the partner home's WeChat id and poster name, and the mentor's invite progress, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/**
 * The WeChat id and the poster name are kept on the member's "partner" record (JavaRoutesPartner), whose home reads them
 * back as "weixin", "partnerName" and "isReset" (the name may be set once). The invite progress of the mentor upgrade
 * lists the members the viewer invited (their "inviterId"), counted against the seed config "mentorInviteTarget" as
 * JavaRoutesPartner's interests/info counts them.
 */
final class JavaRoutesPartnerHome {
    private JavaRoutesPartnerHome() {
    }

    private static JsonObject me(Store s, Map<String, String> m) {
        return s.user(s.uidForToken(m.getOrDefault("token", "")));
    }

    static void register(ShopServer server, Store s) {
        String a = "partner/partner/";
        server.route("POST", a + "weixin/update", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            String wx = m.getOrDefault("weixin", "").trim();
            if (wx.isEmpty()) throw Store.bad("请输入微信号");
            synchronized (s) {
                JavaRoutesPartner.partner(me(s, m)).addProperty("weixin", wx);
                return new JsonObject();
            }
        });
        server.route("POST", a + "reset/name", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            String name = m.getOrDefault("name", "").trim();
            if (name.isEmpty()) throw Store.bad("请输入艺名/姓名");
            synchronized (s) {
                JsonObject p = JavaRoutesPartner.partner(me(s, m));
                if (!Store.str(p, "partnerName").isEmpty()) throw Store.bad("艺名只能修改一次");
                p.addProperty("partnerName", name);
                return new JsonObject();
            }
        });
        server.route("GET", a + "bronze/upgrade/progress", CODE_DATAS, r -> {
            synchronized (s) {
                int uid = Store.i(me(s, params(r)), "id");
                List<JsonObject> invited = Store.filter(s.users(), o -> Store.i(o, "inviterId") == uid);
                JsonArray list = new JsonArray();
                for (JsonObject o : invited)
                    list.add(Store.obj("memberName", Store.str(o, "nickname"), "mobile", Store.str(o, "phone"), "avatar", Store.str(o, "avatar"), "isValid", 1));
                int total = Store.i(s.config(), "mentorInviteTarget");
                return Store.obj("inviteNum", invited.size(), "difference", Math.max(0, total - invited.size()), "list", list);
            }
        });
    }
}
