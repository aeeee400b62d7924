// Stand-in for the shop back end that can't be had here: what leads a user of the Java part to its screens: the home
// page's campaign blocks and the member's inviter (partner entry), on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/** The home blocks are config "homeBlocks" (title, jump type, its data), shown on the first floor's special. */
final class JavaRoutesJ21 {
    private JavaRoutesJ21() {
    }

    /** The campaign blocks, one per jump type, on the special of the home page's first floor (the first category). */
    static void homeBlocks(Store s, int specialId, JsonArray items) {
        JsonArray floors = Store.arr(s.config(), "categories");
        if (floors.size() == 0 || Store.i(floors.get(0).getAsJsonObject(), "id") != specialId) return;
        for (JsonElement e : Store.arr(s.config(), "homeBlocks")) {
            JsonObject b = e.getAsJsonObject();
            JsonArray entries = new JsonArray();
            entries.add(Store.obj("title", Store.str(b, "title"), "type", Store.str(b, "type"), "data", Store.str(b, "data")));
            items.add(Store.obj("itemType", "home1", "android", 1, "itemDescribe", "", "itemData", entries.toString()));
        }
    }

    static void register(ShopServer server, Store s) {
        String a = "api/member/";
        // The member's inviter: havaParent 0 for none, else 1 with the inviter's name, avatar and invitation code.
        server.route("POST", a + "distributor/findMemberInvitationInfo", CODE_DATAS, r -> {
            synchronized (s) {
                JsonObject u = s.user(s.uidForToken(params(r).getOrDefault("token", ""))), p = s.user(Store.i(u, "inviterId"));
                if (p == null) return Store.obj("havaParent", 0, "memberName", "", "avatarUrl", "", "invitationCode", "");
                return Store.obj("havaParent", 1, "memberName", Store.str(p, "nickname"), "avatarUrl", Store.str(p, "avatar"),
                        "invitationCode", Store.str(JavaRoutesJ14.partner(p), "inviteCode"));
            }
        });
    }
}
