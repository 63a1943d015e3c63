/*
 * Text checks shared by forms, plus phone masking and resource URIs for images. Every validator
 * first runs isEmpty, so null, blank text or the word "null" always fails, and then it matches a
 * regex.
 */
package com.selvevan.clientForLease.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringTools {

    /** null、空白或 "null" 都算空 */
    public static boolean isEmpty(String str) {
        // The comparison uses trimmed text, so " NULL " also counts as empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /** 大陆手机号：1 开头的 11 位数字 */
    public static boolean isPhone(String phone) {
        // The second digit must be 3 to 9, so "12000000000" is rejected.
        return !isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone.trim());
    }

    public static boolean isTokenId(Context context) {
        return !isEmpty(PreferenceUtils.getTokenId(context));
    }

    public static boolean isNumeric(String str) {
        // Unlike isPhone and isEmail, this check does not trim, so " 12" fails.
        return !isEmpty(str) && Pattern.matches("^\\d+$", str);
    }

    public static boolean isEmail(String email) {
        return !isEmpty(email) && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email.trim());
    }

    /** 密码 8-24 位，须同时含字母和数字 */
    public static boolean checkPwd(String pwd) {
        // The two lookaheads require at least one digit and one letter anywhere. \S allows symbols
        // but no whitespace, so "abc12345" passes and "abcdefgh" fails.
        return !isEmpty(pwd) && Pattern.matches("^(?=.*\\d)(?=.*[A-Za-z])\\S{8,24}$", pwd);
    }

    /** 手机号中间四位打码：138****8000 */
    public static String phoneNumberFormat(String phone) {
        if (isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7 on, so input longer than 11
        // characters keeps its whole tail.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static Uri getResourcesUri(Context context, int resId) {
        // Builds an android.resource URI from the package name and the id, which lets a
        // SimpleDraweeView show a bundled drawable.
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    public static void loadResPic(Context context, SimpleDraweeView view, int resId) {
        view.setImageURI(getResourcesUri(context, resId));
    }
}
