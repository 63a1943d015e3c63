/*
 * Wipes the saved login session and unwinds the screen stack. clearLoginMsg touches only the
 * "hf_sql" preference entries it names, and exitApp hands everything to App.finishAll.
 */
package com.selvevan.clientForLease.utils;

import android.content.Context;

import com.selvevan.clientForLease.base.App;

/**
 * 登录信息清理与退出
 */
public class AppSystemTools {

    /** 清除 hf_sql 中的登录信息（token 与用户资料） */
    public static void clearLoginMsg(Context context) {
        // Any per-user key missing from this list survives logout, so new user entries must be
        // added here.
        String[] keys = {"tokenID", "mobile", "userId", "isVerifyStatus", "user_info", "user_head_img", "user_emails",
                "user_name", "user_real_name", "user_nick_name", "user_id_number", "memberId", "UserIntegral",
                "safeType", "houseId", "referId"};
        for (String key : keys) {
            PreferenceUtils.remove(context, "hf_sql", key);
        }
    }

    /** 关闭除首页框架外的所有页面，回到首页框架 */
    public static void exitApp() {
        App.getInstance().finishAll();
    }
}
