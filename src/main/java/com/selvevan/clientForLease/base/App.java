/*
 * Process-wide object created once by the system. onCreate stores the instance in a static field,
 * records the screen size, starts OkGo and Fresco, and registers a lifecycle listener that keeps a
 * list of live activities. finishAll and the two lookups read that list, so they only see
 * activities created after onCreate ran.
 */
package com.selvevan.clientForLease.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.baidu.location.BDLocation;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用入口：初始化网络和图片，并记录打开的页面，供 AppSystemTools.exitApp 关闭。
 */
public class App extends Application {

    /**
     * Set in onCreate and null before that, so getInstance returns null if called earlier.
     */
    public static App mApp;
    /** 最近一次定位，由定位结果写入 */
    public static BDLocation bdLocation;
    /** 朝向枚举：编码 → 名称 */
    public HashMap<String, String> directionMap = new HashMap<>();
    /**
     * Read once at startup and never updated afterwards, for example on rotation.
     */
    public int screenW;
    public int screenH;

    /**
     * Kept in creation order. Each activity stays here from onActivityCreated until
     * onActivityDestroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenW = dm.widthPixels;
        screenH = dm.heightPixels;
        OkGo.getInstance().init(this);
        Fresco.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** 关闭除首页框架（HomeAty、MainAty）外的所有页面 */
    public void finishAll() {
        // Iterates a copy, so removals from activities during the loop cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // Each lookup returns the first match by simple class name, so a second HomeAty
            // instance would still be finished.
            if (activity != getHomeAty() && activity != getMainActivity()) {
                activity.finish();
            }
        }
    }

    /** 已打开的旧版首页框架（MainAty），没有时为 null */
    public Activity getMainActivity() {
        return find("MainAty");
    }

    /** 已打开的首页框架（HomeAty），没有时为 null */
    public Activity getHomeAty() {
        return find("HomeAty");
    }

    /**
     * Matches on simple class name, not on class identity, so a class with the same simple name in
     * another package also matches. Returns the earliest-created match, or null.
     */
    private Activity find(String name) {
        for (Activity activity : activities) {
            if (activity.getClass().getSimpleName().equals(name)) {
                return activity;
            }
        }
        return null;
    }
}
