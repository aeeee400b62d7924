// Stand-in for the shop back end that can't be had here: the Java part's equity-fund, daily sign-in, gift and group-buy routes, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/**
 * Equity funds are the user's "equityAmount". Signing in (once a day) follows the seed config "signSettings" (one entry a
 * day of the streak; type 1 gives its reward in equity funds, type 2 is a lottery day): the user's "sign" keeps the last
 * day and the streak, which goes on from yesterday and starts again after a gap or a full round. The equity tasks are the
 * config "equityTasks" (novice, daily, growup): a novice task is done when the user record shows it (2 a phone, 3 a
 * birthday, 4 the app itself) and its reward is claimed once; share/browse rewards (tasks 7, 8) are paid once a day.
 */
final class JavaRoutesJ15a {
    private JavaRoutesJ15a() {
    }

    private static JsonObject me(Store s, Map<String, String> m) {
        return s.user(s.uidForToken(m.getOrDefault("token", "")));
    }

    private static void addEquity(JsonObject u, BigDecimal amount) {
        u.addProperty("equityAmount", Store.money(Store.str(u, "equityAmount", "0")).add(amount).toPlainString());
    }

    /** The streak as it stands today: 0 after a gap, or when yesterday ended a full round. */
    private static int streak(Store s, JsonObject u) {
        JsonObject sign = u.has("sign") ? u.getAsJsonObject("sign") : new JsonObject();
        String last = Store.str(sign, "last"), today = LocalDate.now().toString();
        int days = Store.i(sign, "days");
        if (last.equals(today)) return days;
        return last.equals(LocalDate.now().minusDays(1).toString()) && days < Store.arr(s.config(), "signSettings").size() ? days : 0;
    }

    private static boolean signedToday(JsonObject u) {
        return u.has("sign") && Store.str(u.getAsJsonObject("sign"), "last").equals(LocalDate.now().toString());
    }

    /** 1 to do, 2 done and not claimed, 3 claimed. */
    private static int taskState(JsonObject u, int taskId) {
        JsonArray claimed = Store.arr(u, "equityTasksClaimed");
        String today = LocalDate.now().toString();
        if (taskId == 7 || taskId == 8) return Store.str(u, "equityTask" + taskId, "").equals(today) ? 3 : 1;
        for (JsonElement e : claimed) if (e.getAsInt() == taskId) return 3;
        boolean done = taskId == 2 ? !Store.str(u, "phone").isEmpty() : taskId == 3 ? !Store.str(u, "birthday").isEmpty() : taskId == 4;
        return done ? 2 : 1;
    }

    private static JsonArray tasks(Store s, JsonObject u, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(allTasks(s), kind)) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("type", taskState(u, Store.i(t, "taskId")));
            out.add(t);
        }
        return out;
    }

    private static JsonObject allTasks(Store s) {
        return s.config().has("equityTasks") ? s.config().getAsJsonObject("equityTasks") : new JsonObject();
    }

    private static JsonObject task(Store s, int taskId) {
        JsonObject all = allTasks(s);
        for (String kind : new String[]{"novice", "daily", "growup"}) {
            JsonObject t = Store.find(Store.arr(all, kind), o -> Store.i(o, "taskId") == taskId);
            if (t != null) return t;
        }
        throw Store.bad("任务不存在");
    }

    private static void equityRoutes(ShopServer server, Store s, String a, ShopServer.Envelope env) {
        server.route("POST", a + "member/get/sign", env, r -> {
            synchronized (s) {
                JsonObject u = me(s, params(r));
                return Store.obj("checkInDays", streak(s, u), "signIn", signedToday(u) ? 1 : 0,
                        "signSettingList", Store.arr(s.config(), "signSettings").deepCopy());
            }
        });
        server.route("POST", a + "member/sign/add", env, r -> {
            synchronized (s) {
                JsonObject u = me(s, params(r));
                if (signedToday(u)) throw Store.bad("今天已经签到过了");
                int days = streak(s, u) + 1;
                JsonObject day = Store.arr(s.config(), "signSettings").get(days - 1).getAsJsonObject();
                if (Store.i(day, "type") == 1) addEquity(u, BigDecimal.valueOf(Store.i(day, "reward")));
                u.add("sign", Store.obj("last", LocalDate.now().toString(), "days", days));
                return Store.obj("checkInDays", days, "day", Store.i(day, "day"), "type", Store.i(day, "type"), "reward", Store.i(day, "reward"),
                        "equityAmount", Store.str(u, "equityAmount", "0"));
            }
        });
        // Banners of the equity centre (type 1) and the sign-in screen (type 2); none are set up here.
        server.route("POST", a + "member/equity/check/config", env, r -> Store.obj("equityCheckConfigList", new JsonArray()));
        server.route("POST", a + "member/get/signTask", env, r -> Store.obj("apiSpecialItemList", new JsonArray()));
        String[][] lists = {{"get/novice/task", "novice", "taskNoviceVoList"}, {"task/daily", "daily", "taskDailyVoList"}, {"task/growup", "growup", "taskGrowupVoList"}};
        for (String[] l : lists) {
            server.route("POST", a + "member/" + l[0], env, r -> {
                synchronized (s) {
                    return Store.obj(l[2], tasks(s, me(s, params(r)), l[1]));
                }
            });
        }
        server.route("POST", a + "member/receive/reward", env, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonObject u = me(s, m);
                int taskId = Store.intOr(Store.obj("id", m.getOrDefault("taskId", "")), "id", 0);
                JsonObject t = task(s, taskId);
                if (taskState(u, taskId) != 2) throw Store.bad(taskState(u, taskId) == 3 ? "奖励已领取" : "任务未完成");
                addEquity(u, Store.money(Store.str(t, "equityAmount")));
                Store.arr(u, "equityTasksClaimed").add(taskId);
                return Store.obj("equityAmount", Store.str(u, "equityAmount"));
            }
        });
        for (String kind : new String[]{"share", "browse"}) {
            int taskId = kind.equals("share") ? 7 : 8;
            server.route("POST", a + "member/" + kind + "/reward", env, r -> {
                synchronized (s) {
                    JsonObject u = me(s, params(r));
                    if (taskState(u, taskId) == 3) throw Store.bad("今天已领取过该奖励");
                    addEquity(u, Store.money(Store.str(task(s, taskId), "equityAmount")));
                    u.addProperty("equityTask" + taskId, LocalDate.now().toString());
                    return Store.obj("equityAmount", Store.str(u, "equityAmount"));
                }
            });
        }
    }

    static void register(ShopServer server, Store s) {
        ShopServer.Envelope env = CODE_DATAS;
        equityRoutes(server, s, "api/", env);
    }
}
