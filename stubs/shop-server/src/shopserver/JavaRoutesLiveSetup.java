// Stand-in for the live back end that can't be had here: the go-live setup ({c,m,d} envelope, paths under /v2).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static shopserver.JavaPartRoutes.C_M_D;
import static shopserver.JavaPartRoutes.params;

/** The live user is the form field "uid"; their lives and teasers ("liveShows") live on the user record. */
final class JavaRoutesLiveSetup {
    private JavaRoutesLiveSetup() {
    }

    static void register(ShopServer server, Store s) {
        server.route("POST", "v2/live/anchor/startLive", C_M_D, r -> {
            Map<String, String> m = params(r);
            String title = m.getOrDefault("live_title", "").trim();
            if (title.isEmpty()) throw Store.bad("请输入直播标题");
            synchronized (s) {
                JsonObject u = JavaRoutesLiveApply.liveUser(s, m);
                if (!u.has("liveShows")) u.add("liveShows", new JsonArray());
                JsonArray shows = u.getAsJsonArray("liveShows");
                String id = Store.i(u, "id") + "_" + (shows.size() + 1);
                shows.add(Store.obj("live_id", id, "live_title", title, "goods_ids", m.getOrDefault("goods_ids", ""),
                        "teaser_time", m.getOrDefault("teaser_time", "0"), "is_teaser", m.getOrDefault("is_teaser", "0"),
                        "live_cover", m.getOrDefault("live_cover", ""), "city", m.getOrDefault("city", ""),
                        "start_time", String.valueOf(System.currentTimeMillis() / 1000)));
                return Store.obj("live_id", id, "share_url", "/live/share/" + id);
            }
        });
    }
}
