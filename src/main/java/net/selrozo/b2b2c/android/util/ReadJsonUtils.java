/*
 * Reads JSON asset files as text and maps a keyed array in such text to VipEquityImageBean objects
 * with the shared Gson from JsonUtil.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.bean.VipEquityImageBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** JSON files shipped in the app's assets. */
public class ReadJsonUtils {
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies in 4 KB chunks until read returns -1; a missing or unreadable asset makes
            // getJson return "".
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /** The list under key of the JSON object text. */
    public static List<VipEquityImageBean> getBean(String json, String key) {
        // The text must be a JSON object, including when it is the "" from a failed getJson, or
        // getAsJsonObject throws; a missing key gives null.
        return JsonUtil.gson.fromJson(JsonParser.parseString(json).getAsJsonObject().get(key),
                new TypeToken<List<VipEquityImageBean>>() {
                }.getType());
    }
}
