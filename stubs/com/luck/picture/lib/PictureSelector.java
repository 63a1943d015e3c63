// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served): only the members this app calls, written from its callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture picker on the system apps. PictureSelectionModel.forResult starts
 * Intent.ACTION_GET_CONTENT (image/*) for openGallery, or MediaStore.ACTION_IMAGE_CAPTURE for
 * openCamera, with the caller's request code; the result comes to the caller's onActivityResult.
 * <p>
 * obtainMultipleResult(Intent) reads, in this order:
 * <ul>
 * <li>the String[] extra {@value #EXTRA_RESULT}: file paths (what tests hand in);</li>
 * <li>the clip data / data Uri of a gallery pick: file:// gives its path, content:// is copied
 * into java.io.tmpdir;</li>
 * <li>the camera's "data" thumbnail bitmap, saved as a JPEG in java.io.tmpdir.</li>
 * </ul>
 * maxSelectNum and compress come from the last forResult (none yet: no limit, no compression).
 * At most maxSelectNum items are kept. With compress(true) a picture over 100 KB is re-encoded
 * smaller (long side about 1280 px, JPEG 80) and getCompressPath() names that file; otherwise
 * getCompressPath() is the picked file itself.
 */
public final class PictureSelector {
    public static final String EXTRA_RESULT = "selectList";
    private static final long IGNORE_BYTES = 100 * 1024;

    static Context appContext;
    static boolean compress;
    static int maxSelectNum = Integer.MAX_VALUE;
    // callers call obtainMultipleResult(data) again in their loops: reuse the first answer
    private static Intent lastData;
    private static List<LocalMedia> lastResult;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == lastData && lastResult != null) {
            return lastResult;
        }
        List<String> paths = new ArrayList<>();
        String[] extra = data.getStringArrayExtra(EXTRA_RESULT);
        ClipData clip = data.getClipData();
        Bundle extras = data.getExtras();
        if (extra != null) {
            for (String p : extra) {
                paths.add(p);
            }
        } else if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addUri(paths, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addUri(paths, data.getData());
        } else if (extras != null && extras.get("data") instanceof Bitmap) {
            paths.add(save((Bitmap) extras.get("data"), 90));
        }
        List<LocalMedia> result = new ArrayList<>();
        for (String p : paths) {
            if (p != null && result.size() < maxSelectNum) {
                String c = compress ? compress(p) : p;
                result.add(new LocalMedia(p, c));
            }
        }
        lastData = data;
        lastResult = result;
        return result;
    }

    private static void addUri(List<String> paths, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
        } else if (appContext != null) {
            File out = newFile();
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
                paths.add(out.getPath());
            } catch (IOException | RuntimeException e) {
                out.delete();
            }
        }
    }

    private static String compress(String path) {
        if (new File(path).length() <= IGNORE_BYTES) {
            return path;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1280) {
            o.inSampleSize *= 2;
        }
        o.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) {
            return path;
        }
        String out = save(bitmap, 80);
        bitmap.recycle();
        return out != null ? out : path;
    }

    private static String save(Bitmap bitmap, int quality) {
        File out = newFile();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private static File newFile() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "picture_selector");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + ".jpg");
    }
}
