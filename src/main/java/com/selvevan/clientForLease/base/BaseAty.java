/*
 * Shared activity base whose onCreate runs a fixed sequence ending in the subclass's initParams.
 * By that point the layout is set, ButterKnife views are bound, the status bar is styled and the
 * activity already receives EventBus posts. It also owns one lazily built loading dialog plus
 * helpers for toasts, error codes and starting screens. onDestroy hides the dialog and unregisters
 * from EventBus.
 */
package com.selvevan.clientForLease.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.ShowIsLoginUtils;
import com.selvevan.clientForLease.view.dialog.AppDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：设置布局 → 绑定控件 → 沉浸状态栏 → 注册事件 → initParams。
 */
public abstract class BaseAty extends AppCompatActivity {

    protected Context mContext;
    protected Gson mGson = new Gson();
    protected ImmersionBar mImmersionBar;
    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // setContentView must run before ButterKnife.bind, or the bound fields would find no
        // views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        // EventBus registration needs at least one @Subscribe method in the class hierarchy, and
        // the empty handlers below provide it.
        EventBus.getDefault().register(this);
        initParams();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty hooks that subclasses override to handle MsgEventUtils posts on the main thread. Both
     * methods receive every post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEventUtils msg) {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showLoadingDialog() {
        // The dialog is built once and then reused. The isFinishing check keeps it from being
        // shown on an activity that is closing.
        if (loadingDialog == null) {
            loadingDialog = AppDialog.loadingDialog(this, "加载中...");
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** 401：登录失效，提示重新登录；其他错误码提示服务端信息 */
    public void showErrorCode(String code, String msg) {
        dismissLoadingDialog();
        if ("401".equals(code)) {
            // Code 401 hands off to ShowIsLoginUtils with argument 1 instead of showing msg.
            new ShowIsLoginUtils(this, 1);
        } else {
            showToast(msg);
        }
    }

    public void startToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Reuses the caller's intent so its extras are kept; only its target class is overwritten.
     */
    public void startToActivity(Class<?> cls, Intent intent) {
        intent.setClass(this, cls);
        startActivity(intent);
    }
}
