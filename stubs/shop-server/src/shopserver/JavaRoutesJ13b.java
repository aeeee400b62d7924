// Stand-in for the live back end that can't be had here: the live goods search ({c,m,d} envelope, paths under /v2),
// on the Store's products.
package shopserver;

import java.util.HashMap;
import java.util.Map;

import static shopserver.JavaPartRoutes.C_M_D;
import static shopserver.JavaPartRoutes.params;

final class JavaRoutesJ13b {
    private JavaRoutesJ13b() {
    }

    static void register(ShopServer server, Store s) {
        String v = "v2/";
        // Goods whose name holds the "keyword", of the store "store_id" when one is given.
        server.route("POST", v + "shop/home/search", C_M_D, r -> {
            Map<String, String> m = new HashMap<>(params(r));
            m.put("sKey", m.getOrDefault("keyword", ""));
            String store = m.getOrDefault("store_id", "");
            synchronized (s) {
                return JavaRoutesJ13.goodsPage(s.products(), m, p -> store.isEmpty() || String.valueOf(Store.i(p, "merId")).equals(store));
            }
        });
    }
}
