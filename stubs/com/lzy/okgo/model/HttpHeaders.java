// Stand-in for OkGo 3 (not served): only the members this app calls, written from its callers.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request headers, one value per name. */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
