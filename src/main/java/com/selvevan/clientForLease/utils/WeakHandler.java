/*
 * Wraps a main-looper Handler so that queued messages reference only ExecHandler, which holds the
 * callback weakly. The strong reference lives in WeakHandler itself, so the callback stays
 * reachable exactly as long as its owner keeps this object.
 */
package com.selvevan.clientForLease.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 主线程 Handler: 消息队列里的 Handler 只弱引用回调, 回调由本对象强引用,
 * 持有者(页面)释放本对象后, 未处理的消息不会再拖住页面.
 */
public class WeakHandler {

    /**
     * This strong reference keeps the callback alive while the owner holds the wrapper. Without
     * it, the weak reference could be cleared at any garbage collection.
     */
    private final Handler.Callback mCallback;
    private final Handler mHandler;

    public WeakHandler(Handler.Callback callback) {
        mCallback = callback;
        mHandler = new ExecHandler(new java.lang.ref.WeakReference<>(callback));
    }

    public final boolean sendEmptyMessage(int what) {
        return mHandler.sendEmptyMessage(what);
    }

    public final void removeCallbacksAndMessages(Object token) {
        // A null token clears every pending message and callback.
        mHandler.removeCallbacksAndMessages(token);
    }

    private static class ExecHandler extends Handler {
        private final java.lang.ref.WeakReference<Handler.Callback> mRef;

        ExecHandler(java.lang.ref.WeakReference<Handler.Callback> ref) {
            super(Looper.getMainLooper());
            mRef = ref;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the callback has been collected are dropped silently.
            Handler.Callback callback = mRef.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
