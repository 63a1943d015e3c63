/*
 * Decoding helper for captcha images.
 */
package com.selvevan.clientForLease.view.verificaiton_code;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 验证码图片工具.
 */
public class ImageUtil {

    /** Base64 图片转 Bitmap; 带 "data:image/...;base64," 前缀的也可以 */
    public static Bitmap base64ToBitmap(String base64) {
        // Without a comma indexOf returns -1 and substring(0) keeps the whole string; with a data
        // URI prefix only the part after the first comma is decoded.
        byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
