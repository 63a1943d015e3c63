/*
 * Shared fragment base. onAttach keeps the context, onCreateView inflates getLayoutId without
 * attaching it, and onViewCreated prepares the status-bar helper, calls initParams and only then
 * registers with EventBus. onDestroyView unregisters and hides the loading dialog, so registration
 * follows the view's lifetime, not the fragment's. The toast, dialog and navigation helpers mirror
 * the activity base but guard against a missing host.
 */
package com.selvevan.clientForLease.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.ShowIsLoginUtils;
import com.selvevan.clientForLease.view.dialog.AppDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有 Fragment 的基类：子类在 onCreateView 中绑定控件，initParams 在绑定之后、注册事件之前执行。
 */
public abstract class BaseFrg extends Fragment {

    protected Context mContext;
    protected Gson mGson = new Gson();
    protected ImmersionBar mImmersionBar;
    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initParams();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only creates the helper; nothing styles the status bar here.
        mImmersionBar = ImmersionBar.with(getActivity());
        // Runs before registration, so events posted during initParams are not delivered to this
        // fragment.
        initParams();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in onViewCreated. Each new view registers again, so each
        // destroyed view must unregister first.
        EventBus.getDefault().unregister(this);
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msg) {
    }

    public void showToast(String msg) {
        // mContext is set in onAttach and never cleared here, so toasts are skipped only if the
        // fragment was never attached.
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastLong(String msg) {
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
        }
    }

    public void showLoadingDialog() {
        // With no host activity no dialog can be built, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = AppDialog.loadingDialog(getActivity(), "加载中...");
        }
        if (!loadingDialog.isShowing()) {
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
        // With no host, the 401 case falls through to a toast of msg.
        if ("401".equals(code) && getActivity() != null) {
            new ShowIsLoginUtils(getActivity(), 1);
        } else {
            showToast(msg);
        }
    }

    public void startToAty(Class<?> cls) {
        // mContext must already be set, so call this only after onAttach.
        startActivity(new Intent(mContext, cls));
    }

    public void startToAty(Class<?> cls, Intent intent) {
        intent.setClass(mContext, cls);
        startActivity(intent);
    }
}
