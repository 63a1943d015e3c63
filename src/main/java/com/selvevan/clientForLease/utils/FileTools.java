/*
 * Resolves folders under the app's own storage, preferring the external files directory, and
 * creates them on request.
 */
package com.selvevan.clientForLease.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用私有目录下的文件夹
 */
public class FileTools {

    /** 返回（必要时创建）外部私有目录下的子目录路径 */
    public static String createFileDirPath(Context context, String dirName) {
        File dir = new File(getFilePath(context, dirName));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    public static String getFilePath(Context context, String dirName) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead. This method only builds the path and creates nothing.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(root, dirName).getPath();
    }
}
