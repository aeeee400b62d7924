// Stand-in for the shop back end that can't be had here: what leads a user of the Java part to its screens: the home
// page's campaign blocks, on the Store.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
}
