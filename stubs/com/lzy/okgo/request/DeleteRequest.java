// Stand-in for OkGo 3 (not served): only the members this app calls, written from its callers.
package com.lzy.okgo.request;

import okhttp3.RequestBody;

/** DELETE: params go in the query, no body. */
public class DeleteRequest<T> extends BaseRequest<T, DeleteRequest<T>> {

    /**
     * Null here; OkGo's DeleteRequest can carry a body.
     */
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "DELETE";
    }

    @Override
    protected RequestBody body() {
        return null;
    }
}
