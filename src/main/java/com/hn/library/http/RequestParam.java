package com.hn.library.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** Query parameters of a live-API GET. */
public class RequestParam {
    final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }
}
