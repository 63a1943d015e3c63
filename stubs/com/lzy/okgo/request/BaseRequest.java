// Stand-in for OkGo 3 (not served): only the members this app calls, written from its callers.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Shared part of the chainable requests. execute() enqueues on OkHttp and hands the result to
 * the callback on the main thread. If the system property "lease.server" is set (read on every
 * request), the call goes to that address, keeping the original path and query.
 */
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** HTTP method name. */
    protected abstract String method();

    /** Request body, or null to send the params as the query. */
    protected abstract RequestBody body();

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        this.params.fileParamsMap.putAll(params.fileParamsMap);
        return (R) this;
    }

    public void execute(final Callback<T> callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            deliver(callback, Response.<T>error(new IOException("无效的地址: " + url)));
            return;
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        String server = System.getProperty("lease.server");
        if (server != null) {
            HttpUrl base = HttpUrl.get(server);
            urlBuilder.scheme(base.scheme()).host(base.host()).port(base.port());
        }
        RequestBody body = body();
        if (body == null) {
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).method(method(), body);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if (tag != null) builder.tag(tag);

        // A failed call is reported at once, with no retries, unlike OkGo, which retries a failed
        // call a set number of times by default.
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) deliver(callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    // Any status outside 2xx becomes an error here, while OkGo treats only 404 and
                    // 5xx that way and passes other codes, such as 401, to convertResponse.
                    if (raw.isSuccessful()) {
                        result = Response.success(callback.convertResponse(raw));
                    } else {
                        result = Response.error(new IOException("HTTP " + raw.code()));
                    }
                } catch (Throwable t) {
                    result = Response.error(t);
                } finally {
                    raw.close();
                }
                if (!call.isCanceled()) deliver(callback, result);
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
