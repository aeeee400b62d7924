// Stand-in for the shop back end that can't be had here: the Java part's checkout invoices, kept on the member's user record.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static shopserver.JavaPartRoutes.CODE_DATAS;
import static shopserver.JavaPartRoutes.params;

/** The invoice categories of the goods bought (their products' keywords), the member's saved invoices of a type, and a new invoice. */
final class JavaRoutesInvoices {
    private JavaRoutesInvoices() {
    }

    static void register(ShopServer server, Store s) {
        String a = "api/member/invoice/";
        server.route("POST", a + "categoryList", CODE_DATAS, r -> {
            JsonArray list = new JsonArray();
            for (String id : params(r).getOrDefault("goodsIds", "").split(",")) {
                int g = id.trim().isEmpty() ? 0 : Integer.parseInt(id.trim());
                JsonObject p = s.product(g);
                if (p == null) p = s.product(g / 10);
                JsonObject c = p == null ? null : Store.obj("categoryName", Store.str(p, "keyword"));
                if (c != null && !list.contains(c)) list.add(c);
            }
            return Store.obj("categoryList", list);
        });
        server.route("POST", a + "listTwo", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonArray list = new JsonArray();
                for (JsonElement e : invoices(s, m)) {
                    JsonObject v = e.getAsJsonObject();
                    if (Store.str(v, "invoiceType").equals(m.get("invoiceType")) && Store.str(v, "titleType").equals(m.get("titleType"))) list.add(v);
                }
                return Store.obj("invoiceList", list);
            }
        });
        server.route("POST", a + "add", CODE_DATAS, r -> {
            Map<String, String> m = params(r);
            synchronized (s) {
                JsonArray list = invoices(s, m);
                JsonObject v = new JsonObject();
                m.forEach((k, val) -> { if (!k.equals("token")) v.addProperty(k, val); });
                v.addProperty("invoiceId", list.size() + 1);
                list.add(v);
                return Store.obj("invoiceId", list.size());
            }
        });
    }

    private static JsonArray invoices(Store s, Map<String, String> m) {
        JsonObject u = s.user(s.uidForToken(m.getOrDefault("token", "")));
        if (u == null) throw Store.bad("请登录");
        if (!u.has("javaInvoices")) u.add("javaInvoices", new JsonArray());
        return u.getAsJsonArray("javaInvoices");
    }
}
