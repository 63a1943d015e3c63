// Stand-in for OkGo 3 (not served): only the members this app calls, written from its callers.
package com.lzy.okgo.model;

/** Result handed to a callback: the converted body, or the exception of a failed call. */
public final class Response<T> {

    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    /** The exception always has a message, since screens toast it. */
    public static <T> Response<T> error(Throwable exception) {
        // OkGo keeps the throwable as given, so its message there may be null.
        if (exception.getMessage() == null) exception = new Exception(exception.toString(), exception);
        return new Response<>(null, exception);
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
