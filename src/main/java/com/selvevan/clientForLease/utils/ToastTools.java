/*
 * Shows toasts with either the caller's context or, in showLongToast, the App instance, so that
 * caller needs no context of its own.
 */
package com.selvevan.clientForLease.utils;

import android.content.Context;
import android.widget.Toast;

import com.selvevan.clientForLease.base.App;

/**
 * Toast 工具
 */
public class ToastTools {

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
