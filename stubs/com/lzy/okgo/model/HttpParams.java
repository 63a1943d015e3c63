// Stand-in for OkGo 3 (not served): only the members this app calls, written from its callers.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/** Text params (query or form fields) and file params (multipart parts). Null values are left out. */
public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, int value) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        if (file != null) fileParamsMap.put(key, new ArrayList<>(Collections.singletonList(file)));
    }

    public void putFileParams(String key, List<File> files) {
        fileParamsMap.put(key, new ArrayList<>(files));
    }
}
