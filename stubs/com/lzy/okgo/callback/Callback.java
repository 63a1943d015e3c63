// Stand-in for OkGo 3 (not served): only the members this app calls, written from its callers.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/** Receives a request's result. convertResponse runs on the network thread, the rest on the main thread. */
public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void downloadProgress(Progress progress);
}
