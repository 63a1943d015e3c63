/*
 * Splash screen that gates the app on the user agreement, then starts location and the update
 * check. initParams shows a non-cancelable agreement dialog unless the stored flag is "1".
 * Agreeing stores the flag and continues; refusing closes the screen. start() begins location,
 * whose fixes go to App.bdLocation and a sticky "location" event, and at once asks the server for
 * the latest version. Every path then ends either in HomeAty or in the package installer.
 */
package com.selvevan.clientForLease.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.map.LocationUtils;
import com.selvevan.clientForLease.activity.web.WebFactoryAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.base.App;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.DownLoadApkParent;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.FileTools;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.dialog.AlertDialogUtils;

import com.baidu.location.BDLocation;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 启动页：首次启动须同意用户协议和隐私政策；之后开始定位、检查新版本，再进入首页。
 */
public class StartAty extends BaseAty {

    /**
     * Kept in a field so the button listeners, created before the dialog exists, can dismiss it.
     */
    private Dialog agreeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_aty;
    }

    @Override
    protected void initParams() {
        if ("1".equals(PreferenceUtils.getIsAgree(this))) {
            start();
        } else {
            showAgree();
        }
    }

    /** 首次启动：协议与隐私政策 */
    private void showAgree() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_start_agree, null);
        TextView tipTv = view.findViewById(R.id.tip_Tv);
        String agree = getString(R.string.login_user_agree);
        String privacy = getString(R.string.login_user_privacy);
        // The tip text is followed by the agreement title, "及" and the privacy title; the two
        // titles become links.
        String str = getString(R.string.login_user_tip) + agree + "及" + privacy;
        SpannableString span = new SpannableString(str);
        int agreeStart = str.indexOf(agree);
        // The privacy title is searched from the end because it is appended last; the agreement
        // title uses its first occurrence.
        int privacyStart = str.lastIndexOf(privacy);
        span.setSpan(new LinkSpan("agree"), agreeStart, agreeStart + agree.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new LinkSpan("privacy"), privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipTv.setText(span);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // are coloured but inert.
        tipTv.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.agree_STV).setOnClickListener(v -> {
            // Stores agreement as "1" under IS_AGREE in the "hf_sql" preferences, then closes the
            // dialog and continues with start().
            PreferenceUtils.write(this, "hf_sql", "IS_AGREE", "1");
            agreeDialog.dismiss();
            start();
        });
        view.findViewById(R.id.refuse_Tv).setOnClickListener(v -> {
            agreeDialog.dismiss();
            // Refusing closes the splash without starting location or the update check.
            finish();
        });
        agreeDialog = new Dialog(this, R.style.AlertDialogStyle);
        agreeDialog.setContentView(view);
        // Not cancelable, so back presses and outside taps cannot skip the choice.
        agreeDialog.setCancelable(false);
        agreeDialog.show();
    }

    /**
     * A link for one document. Its value, "agree" or "privacy", goes to WebFactoryAty as the
     * "value" extra alongside isWho "StartAty".
     */
    private class LinkSpan extends ClickableSpan {
        private final String value;

        LinkSpan(String value) {
            this.value = value;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent();
            intent.putExtra("isWho", "StartAty");
            intent.putExtra("value", value);
            startToActivity(WebFactoryAty.class, intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ToolsUtils.getColor(StartAty.this, R.color.color_FF9F7C50));
            // Colours the link text and removes the default link underline.
            ds.setUnderlineText(false);
        }
    }

    private void start() {
        // Location runs alongside the update check. A failed fix is ignored and leaves
        // App.bdLocation unchanged.
        LocationUtils.getInstance().setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onSuccess(BDLocation loc) {
                // Cached globally for SeeMapAty's navigation, and also posted sticky so later
                // subscribers still get the fix.
                App.bdLocation = loc;
                MsgEventUtils event = new MsgEventUtils();
                event.setIsWho("location");
                event.setBdLocation(loc);
                EventBus.getDefault().postSticky(event);
            }

            @Override
            public void onError() {
            }
        }).start();
        // Does not wait for a location result, so goHome may run before any fix arrives.
        checkUpdate();
    }

    /** 版本检查：有新版本时询问是否下载安装，否则进入首页 */
    private void checkUpdate() {
        ApiTools.getAppUpdate(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    DownLoadApkParent apk = mGson.fromJson(response.body(), DownLoadApkParent.class);
                    String version = apk.getHfgfVersion();
                    // Only a strictly newer server version prompts the user. An equal, older or
                    // missing version, or a body whose parsing throws into the catch, falls
                    // through to goHome.
                    if (!StringTools.isEmpty(version) && compare(version, ToolsUtils.getAppVersionName(StartAty.this)) > 0) {
                        showUpdate(version);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached by every success path that did not return after showUpdate, so the user
                // always leaves the splash.
                goHome();
            }

            @Override
            public void onError(Response<String> response) {
                // A network or server failure also proceeds to the home screen.
                super.onError(response);
                goHome();
            }
        });
    }

    private void showUpdate(String version) {
        // Not cancelable, so one button must be chosen: "更新" downloads and "以后再说" goes home.
        new AlertDialogUtils(this).builder()
                .setTitle("发现新版本 " + version)
                .setMsg("是否立即更新？")
                .setCancelable(false)
                .setPositiveButton("更新", v -> download())
                .setNegativeButton("以后再说", v -> goHome())
                .show();
    }

    private void download() {
        showLoadingDialog();
        // Tagged with this activity so OkGo can cancel it by tag. The file is saved as
        // "client.apk" in the folder FileTools.createFileDirPath returns for "apk".
        OkGo.<File>get(ConstantUtils.DOWNLOAD_APK).tag(this)
                .execute(new FileCallback(FileTools.createFileDirPath(this, "apk"), "client.apk") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        dismissLoadingDialog();
                        ToolsUtils.installApk(StartAty.this, response.body());
                        // On success the splash finishes without opening HomeAty and hands over to
                        // the installer.
                        finish();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        dismissLoadingDialog();
                        showToast("下载失败");
                        // A failed download still lets the user into the app.
                        goHome();
                    }
                });
    }

    /** 比较 "1.2.10" 形式的版本号 */
    static int compare(String a, String b) {
        // Compares segment by segment as integers, treats missing segments as 0, and turns every
        // non-digit into "0" before parsing. For example, "1.2.10" vs "1.2.9" returns 1 at the
        // third segment (10 > 9), "1.2" vs "1.2.0" returns 0, and "1.3b" compares like "1.30". An
        // empty segment, as in "1..2", makes parseInt throw, which checkUpdate's catch turns into
        // goHome.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    private void goHome() {
        // Finishing removes the splash so going back from HomeAty does not return here.
        startToActivity(HomeAty.class);
        finish();
    }
}
