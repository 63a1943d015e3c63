/*
 * Static helpers for an Android rental client: dp/sp/px conversion, date-string parsing and
 * formatting, price and area ranges turned into text or written into TextViews, Glide image
 * loading, clipboard and keyboard handling, and intents that open the dialer, the package
 * installer, external map apps and web navigation pages. Most methods are stateless. Failures are
 * usually caught and printed, and a default such as "", 0, null or the unchanged input is
 * returned. The one piece of shared state is the direction map on App.getInstance():
 * getDirectionMap fills it asynchronously from a server request, and getDirection reads it. The
 * price setters for ranges all end in setPrice, which writes the final "¥…/月" text.
 */
package com.selvevan.clientForLease.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.base.App;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.house_details.house.PricListBean;
import com.selvevan.clientForLease.bean.map.label.LabelBean;
import com.selvevan.clientForLease.bean.mine.user.EntityBean;
import com.selvevan.clientForLease.bean.mine.user.UserInfoParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.view.image.CenterImageSpan;
import com.selvevan.clientForLease.view.image.RoundedCornersTransform;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields. All members are static except the private loadImg, so callers never need an
 * instance.
 */
public class ToolsUtils {

    /**
     * 解析自定义颜色
     */
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
    /**
     * 解析自定义图片，转化成Drawable
     */
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Uri loadResPic(Context context, int resId) {
        // The resource id is appended as a decimal integer after the app's own package name, so
        // the URI can only refer to a resource of this package.
        return Uri.parse("res://" + context.getPackageName() + "/" + resId);
    }

    public static String loadResPicStr(Context context, int resId) {
        return Uri.parse("res://" + context.getPackageName() + "/" + resId).toString();
    }

    public static String loadPicStr(Context context, int resId) {
        return Uri.parse("res://" + context.getPackageName() + "/" + resId).toString();
    }


    //imgs
    public static Uri getImgUri(String path) {
        // Produces a file-scheme URI. From Android N, such URIs cannot be handed to other apps in
        // intents, which is why installApk switches to FileProvider there.
        return Uri.fromFile(new File(path));
    }

    /***
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp(密度)
     *
     * @param pxValue
     * @return
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 100 px at
        // density 3.0 gives 33.33 + 0.5 = 33.83, so the result is 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 比较两个时间 1：第一个时间不早于第二个时间   0 反之
     * @param DATE1
     * @param DATE2
     * @return
     */
    public static int compareTime(String DATE1, String DATE2) {
        // Stays 0 when either string fails to parse, so a parse failure cannot be told apart from
        // "first date is earlier".
        int bool = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dt1 = simpleDateFormat.parse(DATE1);
            Date dt2 = simpleDateFormat.parse(DATE2);
            // Equal dates are not "before", so the same day on both sides returns 1.
            if (!dt1.before(dt2)) {
                bool = 1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return bool;
    }

    /**
     * 时间转时间戳
     *
     * @return
     */
    public static long dateToStamp(String s) {
        // The result is the epoch milliseconds of midnight in the default time zone. A parse
        // failure returns 0, the same value as the epoch itself.
        long time = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(s);
            time = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * Returns -1 only when DATE1 is strictly earlier than DATE2. Equal and later dates both return
     * 0.
     */
    public static int test(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            //如果date1 是早于 date2时，代表过期
            c1.setTime(df.parse(DATE1));
            // If a parse throws, the calendars not yet set keep the instant captured by
            // getInstance, and the comparison below still runs on them.
            c2.setTime(df.parse(DATE2));
        } catch (ParseException e) {
            //日期转化错误
        }
        // Both parsed values fall at midnight, so compareTo effectively compares whole days.
        int result = c1.compareTo(c2);
        if (result == 0) return 0;
        else if (result < 0) return -1;
        else return 0;
    }

    /***
     * 根据手机的分辨率从 dp(密度) 的单位 转成为 px(像素)
     *
     * @param dip
     * @return
     */
    public static float dip2px(Context context, float dip) {
        //获取像素密度
        final float pxDensity = context.getResources().getDisplayMetrics().density;
        // Unlike dip2pxInt, the fraction is kept: 10 dp at density 2.6 gives 26.5 here but 26 from
        // dip2pxInt.
        return pxDensity * dip + 0.5f;
    }

    public static int dip2pxInt(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Truncating after adding 0.5 rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, so the result is 26.
        return (int) (dip * scale + 0.5f);
    }


    /**
     * 复制文本
     */
    public static void copyText(Context context, TextView textView) {
        // Empty text only shows a short toast and returns, so nothing reaches the clipboard.
        if (StringTools.isEmpty(textView.getText().toString())) {
            ToastTools.showToast(context, "没有获取到复制文本", Toast.LENGTH_SHORT);
            return;
        }
        String s = textView.getText().toString();
        // API 11 and later use the ClipData-based manager. Older levels cast the same system
        // service to the legacy text clipboard.
        if (Build.VERSION.SDK_INT >= 11) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            //文本标签用来区分复制多个，这个标识可以自定义
            ClipData mClipData = ClipData.newPlainText("invitecode", s);
            cmb.setPrimaryClip(mClipData);
        } else {
            //废弃版本低的方法
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(s);
        }
        // Reached from either branch, so the success toast appears once the text has been set.
        ToastTools.showToast(context, "复制成功", Toast.LENGTH_SHORT);
    }

    /**
     * 获取versionName，版本名字
     *
     * @return 当前应用的版本名
     */
    public static String getAppVersionName(Context context) {
        // Reads the field from getPackageInfo, which returns null when the package lookup throws.
        String versionName = getPackageInfo(context).versionName;
        return versionName;
    }

    /**
     * 获取VersionCode，版本号
     *
     * @param context
     * @return
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = getPackageInfo(context).versionCode;
        return versionCode;
    }

    /**
     * Looks up this app's own package. Any exception is printed and null is returned.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static String getStarMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            // Keeps indexes 0–2 and everything from index 7, replacing four characters with
            // asterisks: "12345678901" becomes "123****8901". Input shorter than 11 characters
            // comes back unmasked; longer input keeps all of its trailing characters.
            return mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()) : mobile;
        } else {
            return "";
        }
    }

    public static String getCountTimeByLong(long finishTime) {
        // Integer division drops sub-second milliseconds: 3725999 ms becomes 3725 s.
        int totalTime = (int) (finishTime / 1000);//秒
        int hour = 0, minute = 0, second = 0;
        // Trace for 3725 s: hour = 1, which leaves 125; then minute = 2, which leaves 5; second =
        // 5; the output is "01:02:05".
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        // A negative input fails every check above, so all three parts stay 0 and the output is
        // "00:00:00".
        if (0 <= totalTime) {
            second = totalTime;
        }
        StringBuilder sb = new StringBuilder();
        // Each part is padded to two digits. There is no day rollover, so 100 hours or more print
        // as three or more digits.
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    //隐藏键盘
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token selects the window whose soft keyboard is hidden, so any
            // view in that window can be passed.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static String getAssetsCacheFile(Context context, String fileName) {
        // The asset is written into the cache directory under the same name, overwriting any
        // earlier copy on every call.
        File cacheFile = new File(context.getCacheDir(), fileName);
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            try {
                FileOutputStream outputStream = new FileOutputStream(cacheFile);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    // Copies in 1 KiB chunks until read returns -1 at end of stream.
                    while ((len = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                    }
                } finally {
                    // The nested finally blocks close the output and then the input even when the
                    // copy throws.
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even after an IOException, so the file may be missing or only
        // partly written.
        return cacheFile.getAbsolutePath();
    }


    public static String parseName(String path) {
        // Takes the text after the last '/'. With no slash, lastIndexOf gives -1, so the whole
        // path is kept. A trailing slash leaves "", and the current millisecond timestamp is used
        // as the name instead.
        String res = path.substring(path.lastIndexOf("/") + 1);
        return TextUtils.isEmpty(res) ? String.valueOf(System.currentTimeMillis()) : res;
    }


    public static Bitmap compressScale(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // An encoded size over 1024 KiB triggers a second encode into the reset stream.
        if ((baos.toByteArray().length / 1024) > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
        }
        //如果想得到图片相关的数据，可以通过
        //解码图片
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        //创建一个Options
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;
        //由于使用了Options了，可以得到一些参数
        BitmapFactory.decodeStream(bais, null, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        int scale = 1;

        // Landscape images are sized against a 480 px width and portrait images against an 800 px
        // height. Square images and images within those limits keep scale 1. Example: 1920x1080
        // gives 1920/480 = 4, so the image decodes at about 480x270. For 1000x600, 2.08 truncates
        // to 2.
        if (width > height && width > 480f) {
            //按照宽度来压缩
            float be = (float) options.outWidth / (float) 480;
            scale = (int) be;
        } else if (width < height && height > 800f) {
            //按照高度来压缩
            float be = (float) options.outHeight / (float) 800;
            scale = (int) be;
        }
        if (scale <= 0) scale = 1;
        options.inSampleSize = scale;

        // The first stream was consumed by the bounds decode, so a fresh stream over the same
        // bytes is needed for the real decode.
        bais = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bm = BitmapFactory.decodeStream(bais, null, options);
        return bm;
    }


    /**
     * 获取当地的时间
     *
     * @return
     */
    public static String getTime(String str, String date) {
        // Null or empty input gives "". So does a string without 'T', and any str other than "1",
        // "2" or "3".
        if (StringTools.isEmpty(date)) return "";
        String s = "";

        if (date.contains("T")) {
            switch (str) {
                case "1":
                    // LocalDateTime.parse accepts only ISO local date-time text. Other text that
                    // contains 'T' throws an uncaught DateTimeParseException. java.time is
                    // available on Android from API level 26.
                    s = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.parse(date));
                    break;
                case "2":
                    s = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(LocalDateTime.parse(date));
                    break;
                case "3":
                    s = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(LocalDateTime.parse(date));
                    break;
            }
        }
        return s;
    }

    public static String getOcrTime(String time) {
        // Starts as the input, so an unparsable value is returned unchanged. An eight-digit
        // yyyyMMdd value is reformatted with dashes as yyyy-MM-dd.
        String newTime = time;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parse = format.parse(time);
            newTime = format1.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newTime;
    }


    public static boolean isInStalledQQ(Context context) {
        boolean ly = false;
        PackageManager packageManager = context.getPackageManager();
        // Scans every package the platform lets this app see for one fixed package name. On newer
        // Android versions that visibility depends on the manifest's package queries.
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String pn = packageInfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    ly = true;
                    break;
                }
            }
        }
        return ly;
    }

    public static SpannableString getPriceImg(String str, int start, int end, int size) {
        SpannableString ss = new SpannableString(str);//价格
        // The true flag makes size a dip value. start and end index into str and must lie within
        // it, or setSpan throws.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    public static void getCircleCrop(Context context, String url, ImageView img) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
    }

    public static int getResourceId(Context context, String pVariableName) {
        // getIdentifier returns 0 when no drawable with that name exists in this package.
        int pResourceId = context.getResources().getIdentifier(pVariableName, "drawable", context.getPackageName());
        return pResourceId;
    }

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();

            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator, which keeps JSON valid unless a string value
                // spans lines. An IOException yields whatever was read so far, possibly "".
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static String getStringTime(Date date) {
        // Formats in the default locale and time zone.
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formate.format(date);
        return dateString;
    }


    /**
     * 获取本地视频第一帧
     *
     * @param url
     * @return
     */
    public static Bitmap getLocalVideoFirstFrame(String url) {

        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        retriever.setDataSource(url);
        // Asks for the sync frame closest to 1 microsecond, which is the start of the video. The
        // result is null when no frame can be extracted.
        bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        return bitmap;
    }

    /**
     * 获取拍摄时间
     *
     * @param url
     */
    public static String getVideoFileDate(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(url);
        //拍摄时间
        String date = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
        // The result is null when the container carries no date tag.
        date = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
        return date;
    }


    public static void loadCover(Context context, ImageView img, String url) {
        // The scale type is set before loading. frame(1000000) asks Glide for the frame at
        // 1,000,000 microseconds, that is 1 second, when the URL is a video.
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions()
                        .frame(1000000)
                        .centerCrop())
                .load(url)
                .into(img);
    }

    /**
     * 将view的高度设置为状态栏高度
     *
     * @param context
     * @param mImmersionBar
     * @param view
     */
    public static void setStatusBar(Context context, ImmersionBar mImmersionBar, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The context must be an Activity, or the cast throws. The view must already have layout
        // params, or the height assignment fails.
        layoutParams.height = ImmersionBar.getStatusBarHeight((Activity) context);
        view.setLayoutParams(layoutParams);
    }

    public static void loadCircleImage(Context context, String imgUrl, ImageView imageView) {
        // Circle-crops the image loaded from imgUrl, the same way getCircleCrop does.
        Glide.with(context).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    public static void loadLocalResPic(Context context, int resId, ImageView img) {
        // Loads a local resource id rather than a URL, also circle-cropped.
        Glide.with(context).load(resId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
    }

    /**
     * 只圆角
     *
     * @param context
     * @param imgUrl
     * @param imageView
     * @param corner
     */
    public static void loadRoundImage(Context context, String imgUrl, ImageView imageView, int corner) {
        // The corner radius is in pixels, as RoundedCorners takes it.
        RoundedCorners roundedCorners = new RoundedCorners(corner);
        Glide.with(context).load(imgUrl).apply(RequestOptions.bitmapTransform(roundedCorners)).into(imageView);
    }

    public static File getSignFile(Bitmap bmp) {
        //将bitmap保存到sd卡目录下
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is encoded to JPEG in memory first, then copied to a file in the external
        // storage root named after the current milliseconds.
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);//质量压缩方法，这里50表示百分之50
        String filename = "/" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory() + filename);
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
            int len = 0;
            // The in-memory bytes are copied to the file in 100 KiB chunks.
            byte[] buffer = new byte[100 * 1024];
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The File is returned even when creating or writing it failed, because the exception is
        // only printed.
        return file;
    }

    //Bitmap转string，编码
    public static String bitmapToBase64(Bitmap bitmap) {
        // A null bitmap skips encoding, and null is returned.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Standard Base64 alphabet with no line breaks. base64ToBitmap decodes it with
                // android.util.Base64, whose DEFAULT flags accept this output. java.util.Base64
                // requires API level 26 on Android.
                result = Base64.getEncoder().encodeToString(bitmapBytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so closing it again here is harmless.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //解码，String转Bitmap
    public static Bitmap base64ToBitmap(String base64Data) {
        // Malformed Base64 throws IllegalArgumentException. Bytes that are not a decodable image
        // make decodeByteArray return null.
        byte[] bytes = android.util.Base64.decode(base64Data, android.util.Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static void hideSoftKeyboard(EditText editText, Context context) {
        // A null EditText or Context makes this a no-op.
        if (editText != null && context != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(EditText editText, Context context) {
        // A null EditText or Context makes this a no-op.
        if (editText != null && context != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(editText, 0);
        }
    }


    /**
     * sp转px
     *
     * @param context
     * @param spValue
     * @return
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting: 14 sp at 3.45 gives 48.3 + 0.5, so
        // the result is 48.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static HashMap<String, String> getDirectionMap(Context context) {
        // The cached map from App is returned once it has entries. Otherwise a request is fired
        // and the same map object is returned at once, possibly still empty; its entries arrive
        // later when onSuccess runs.
        if (App.getInstance().directionMap != null && App.getInstance().directionMap.size() > 0) {
            return App.getInstance().directionMap;
        }
        ApiTools.getDirection(context, new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) return;
                if (analysisBean.getCode().equals("200")) {
                    try {
                        // The body was already checked by HttpCodeUtils.analysis. Here the "data"
                        // member is read as text and parsed again as its own JSON object.
                        String data = new JSONObject(body).getString("data");
                        JSONObject jsonObject = new JSONObject(data);
                        // Reads the array stored under KeyWord.OrientationEnum.getName(). Each
                        // element supplies a key and a value string.
                        JSONArray record = jsonObject.getJSONArray(KeyWord.OrientationEnum.getName());
                        for (int i = 0; i < record.length(); i++) {
                            String key = record.getJSONObject(i).getString("key");
                            String value = record.getJSONObject(i).getString("value");
                            // Writes straight into App's shared map, so that map must already
                            // exist. Duplicate keys keep the last value, and entries added before
                            // a JSONException stay in place.
                            App.getInstance().directionMap.put(key, value);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // Errors go to the default callback, and the map is left unchanged.
                super.onError(response);
            }
        });

        return App.getInstance().directionMap;
    }

    public static List<LabelBean> getRentStyleList() {
        List<LabelBean> rentList = new ArrayList<>();
        // Two fixed rent options with ids "0" and "1". Only their names and fifth arguments
        // differ.
        rentList.add(new LabelBean("0", "整租", "", "", "2", "", ""));
        rentList.add(new LabelBean("1", "合租", "", "", "1", "", ""));
        return rentList;
    }

    public static List<LabelBean> getAreaList() {
        List<LabelBean> areaList = new ArrayList<>();
        // The third and fourth arguments repeat the numeric bounds shown in each label. The last
        // entry leaves the fourth empty for its open-ended range.
        areaList.add(new LabelBean("0", "40m²以下", "0", "40", " ", "", ""));
        areaList.add(new LabelBean("1", "40-60m²", "40", "60", " ", "", ""));
        areaList.add(new LabelBean("2", "60-80m²", "60", "80", " ", "", ""));
        areaList.add(new LabelBean("3", "80-100m²", "80", "100", " ", "", ""));
        areaList.add(new LabelBean("4", "100-120m²", "100", "120", " ", "", ""));
        areaList.add(new LabelBean("5", "120m²以上", "120", "", " ", "", ""));
        return areaList;
    }

    public static List<LabelBean> getDirectionList(HashMap<String, String> directionMap) {
        List<LabelBean> directionList = new ArrayList<>();
        // A null or empty map yields an empty list. HashMap iteration order is unspecified, so the
        // option order can differ from the server's order.
        if (directionMap != null && directionMap.size() > 0) {
            for (Map.Entry<String, String> directionNext : directionMap.entrySet()) {
                LabelBean labelBean = new LabelBean();
                labelBean.setId(directionNext.getKey());
                labelBean.setName(directionNext.getValue());
                directionList.add(labelBean);
            }
        }
        return directionList;
    }


    public static List<LabelBean> getFixturesList(HashMap<String, String> fixturesMap) {
        List<LabelBean> fixturesList = new ArrayList<>();
        // Same conversion as getDirectionList: each key becomes the id and each value the name, in
        // unspecified HashMap order.
        if (fixturesMap != null && fixturesMap.size() > 0) {
            for (Map.Entry<String, String> fixturesNext : fixturesMap.entrySet()) {
                LabelBean labelBean = new LabelBean();
                labelBean.setId(fixturesNext.getKey());
                labelBean.setName(fixturesNext.getValue());
                fixturesList.add(labelBean);
            }
        }
        return fixturesList;
    }

    public static List<LabelBean> getFloorList() {
        List<LabelBean> fixturesList = new ArrayList<>();
        // Floor bounds go in the last two arguments. The final entry leaves the upper bound empty
        // for its open range.
        fixturesList.add(new LabelBean("0", "1-6层", " ", " ", " ", "1", "6"));
        fixturesList.add(new LabelBean("1", "7-12层", " ", " ", " ", "7", "12"));
        fixturesList.add(new LabelBean("2", "13-18层", " ", " ", " ", "13", "18"));
        fixturesList.add(new LabelBean("3", "19-25层", " ", " ", " ", "19", "25"));
        fixturesList.add(new LabelBean("4", "25层及以上", " ", " ", " ", "25", ""));
        return fixturesList;
    }

    public static List<LabelBean> getSortList() {
        List<LabelBean> list = new ArrayList<>();

        // Builds ids "0" to "4". Each option sets at most one of amount sort and area sort to
        // "asc" or "desc" and leaves the other as "".
        for (int i = 0; i < 5; i++) {
            LabelBean labelBean = new LabelBean();
            labelBean.setId("" + i);
            if (i == 0) {
                labelBean.setName("默认排序");
                labelBean.setAmountSort("");
                labelBean.setAreaSort("");
            }
            if (i == 1) {
                labelBean.setName("价格从低到高");
                labelBean.setAmountSort("asc");
                labelBean.setAreaSort("");
            }
            if (i == 2) {
                labelBean.setName("价格从高到低");
                labelBean.setAmountSort("desc");
                labelBean.setAreaSort("");
            }
            if (i == 3) {
                labelBean.setName("面积从小到大");
                labelBean.setAmountSort("");
                labelBean.setAreaSort("asc");
            }
            if (i == 4) {
                labelBean.setName("面积从大到小");
                labelBean.setAmountSort("");
                labelBean.setAreaSort("desc");
            }
            list.add(labelBean);
        }
        return list;
    }

    //    客服电话
    public static void userCallPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed. The number is appended to "tel:" as given.
        Intent btn = new Intent(Intent.ACTION_DIAL);
        btn.setData(Uri.parse("tel:" + phone));//设置电话号码
        context.startActivity(btn);
    }


    public static void changeViewColor(View view, float verticalOffset, AppBarLayout mAppBar, int color) {
        // The fraction is |offset| divided by the total scroll range: an offset of -150 with a
        // range of 300 gives 0.5. abs() handles the negative offsets an AppBarLayout reports.
        float alpha = Math.abs(verticalOffset * 1.0f) / mAppBar.getTotalScrollRange();
        view.setBackgroundColor(changeAlpha(color, alpha));
    }


    public static int changeAlpha(int color, float fraction) {
        // Scales the color's own alpha rather than replacing it: an opaque color with fraction 0.5
        // gets alpha 127. The fraction is meant to lie in 0 to 1.
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        return Color.argb(alpha, red, green, blue);
    }

    public static void setPrice(TextView view, String price, int smallSize) {
        // Builds plain text with no spans, for example "¥1000 - 2000/月" for a range passed in by
        // the range setters.
        String Price = "¥" + price + "/月";
        SpannableStringBuilder builder = new SpannableStringBuilder(Price);
        view.setText(builder);
    }


    /**
     * topic列表价格
     *
     * @param context
     * @param price
     * @param view
     */
    public static void initPrice(Context context, String price, TextView view) {
        // Example price "2000": Price is "¥2000" with length 5, and the suffix "/月（2000)" is
        // appended after index 5.
        String Price = "¥" + price;
        String formatPrice = "/月（" + price + ")";
        int color = getColor(context, R.color.color_FF9F7C50);
        int color2 = getColor(context, R.color.color_FF333333);

        SpannableStringBuilder builder = new SpannableStringBuilder(Price);//价格
        ForegroundColorSpan price_col = new ForegroundColorSpan(color);
        // Because this color span has an inclusive end, it grows over the suffix appended at index
        // 5. The suffix then gets its own color span, set afterwards. The bold and size spans have
        // exclusive ends and stay on 0..5.
        builder.setSpan(price_col, 0, Price.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        StyleSpan price_bold = new StyleSpan(Typeface.BOLD); // 粗体
        builder.setSpan(price_bold, 0, Price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 20 dip for the price part. The suffix gets 13 dip below.
        builder.setSpan(new AbsoluteSizeSpan(20, true), 0, Price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(formatPrice);//价格

        ForegroundColorSpan format_col = new ForegroundColorSpan(color2);
        builder.setSpan(format_col, Price.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(13, true), Price.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The builder itself is set so the colour, bold and size spans built above are kept.
        view.setText(builder);
    }


    public static CharSequence setImg(Context context, String str, int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        // An ImageSpan needs bounds on its drawable to draw, so the intrinsic size is used.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Example str "abc": the text is "tidai abc", length 9, and the span end is 9 - 3 - 1 = 5.
        // The image therefore replaces the five placeholder letters, and the space stays as a gap
        // before str.
        SpannableString spannableString = new SpannableString("tidai"+" "+str.toString());
        CenterImageSpan imageSpan = new CenterImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, spannableString.toString().length() - str.length()-1, ImageSpan.ALIGN_BASELINE);
        return spannableString;
    }


    public static void saveInfo(Context context, UserInfoParent userInfoParent) {

        // getData() and getEntity() must return non-null values for the writes below.
        EntityBean userInfo = userInfoParent.getData().getEntity();

        // Everything goes into the "hf_sql" preference store. mobile and userId are written as
        // they are. The later string fields are replaced by "" when empty, and the verify flag is
        // stored as "1" or "".
        PreferenceUtils.write(context, "hf_sql", "mobile", userInfo.getMobile());
        PreferenceUtils.write(context, "hf_sql", "userId", userInfo.getId());
        PreferenceUtils.write(context, "hf_sql", "isVerifyStatus", userInfo.isVerifyStatus() ? "1" : "");
        PreferenceUtils.write(context, "hf_sql", "user_head_img", !StringTools.isEmpty(userInfo.getHeadPortrait()) ? userInfo.getHeadPortrait() : "");
        PreferenceUtils.write(context, "hf_sql", "user_emails", !StringTools.isEmpty(userInfo.getEmail()) ? userInfo.getEmail() : "");
        PreferenceUtils.write(context, "hf_sql", "user_name", !StringTools.isEmpty(userInfo.getName()) ? userInfo.getName() : "");
        PreferenceUtils.write(context, "hf_sql", "user_real_name", !StringTools.isEmpty(userInfo.getRealName()) ? userInfo.getRealName() : "");
        PreferenceUtils.write(context, "hf_sql", "user_nick_name", !StringTools.isEmpty(userInfo.getNickName()) ? userInfo.getNickName() : "");
        PreferenceUtils.write(context, "hf_sql", "user_id_number", !StringTools.isEmpty(userInfo.getIdNo()) ? userInfo.getIdNo() : "");
        PreferenceUtils.write(context, "hf_sql", "memberId", !StringTools.isEmpty(userInfo.getMemberId()) ? userInfo.getMemberId() : "");
        PreferenceUtils.write(context, "hf_sql", "UserIntegral", !StringTools.isEmpty(userInfo.getSurplusIntegral()) ? userInfo.getSurplusIntegral() : "");
    }


    /**
     * 有关面积的设置
     *
     * @param acreMin
     * @param acreMax
     * @param str
     */
    public static String setArea(String acreMin, String acreMax, String str) {
        String areaStr = "";
        // Both empty gives "". When both are present they are parsed as doubles, so non-numeric
        // text throws NumberFormatException. The original strings are kept in the output, so
        // "40.0" stays "40.0".
        if (StringTools.isEmpty(acreMin) && StringTools.isEmpty(acreMax)) {
            areaStr = "";
        } else if (!StringTools.isEmpty(acreMin) && !StringTools.isEmpty(acreMax)) {
            double Min = Double.valueOf(acreMin);
            double Max = Double.valueOf(acreMax);
            if (0 == Min && 0 == Max) {
                areaStr = "0m²";
            } else if (Min == Max) {
                areaStr = acreMin + "m²";
            } else if (0 == Min && Max > 0) {
                areaStr = acreMin + str + acreMax + "m²";
            } else if (Min > 0 && Max == 0) {
                areaStr = acreMin + "m²";
            } else if (Min == Max) {
                areaStr = acreMin + "m²";
            } else {
                areaStr = acreMin + str + acreMax + "m²";
            }
        } else if (!StringTools.isEmpty(acreMin) && StringTools.isEmpty(acreMax)) {
            // Only one bound present: that bound is shown alone with the unit.
            areaStr = acreMin + "m²";
        } else {
            areaStr = acreMax + "m²";
        }
        return areaStr;
    }


    /**
     * 品牌公寓的价格区间
     *
     * @param min
     * @param max
     * @param mAreaTv
     */
    public static void setBrandPrice(String min, String max, TextView mAreaTv, int num) {
        // Compares against "0" as a string, so "0.0" counts as non-zero. Both empty or both "0"
        // show the placeholder text instead of a price.
        if (StringTools.isEmpty(min) && StringTools.isEmpty(max)) {
            mAreaTv.setText("价格待定");
        } else if (!StringTools.isEmpty(min) && !StringTools.isEmpty(max)) {
            if ("0".equals(min) && "0".equals(max)) {
                mAreaTv.setText("价格待定");
            } else if (min.equals(max)) {
                // Equal bounds show one price, a zero side is dropped, and other pairs become "min
                // - max" through setPrice, e.g. "¥1000 - 2000/月".
                setPrice(mAreaTv, max, num);
            } else if ("0".equals(min) && !"0".equals(max)) {
                setPrice(mAreaTv, max, num);
            } else if (!"0".equals(min) && "0".equals(max)) {
                setPrice(mAreaTv, min, num);
            } else {
                setPrice(mAreaTv, min + " - " + max, num);
            }
        } else if (!StringTools.isEmpty(min) && StringTools.isEmpty(max)) {
            setPrice(mAreaTv, min, num);
        } else {
            setPrice(mAreaTv, max, num);
        }
    }


    public static void setHousePrice(String min, String max, TextView mAreaTv, int num, String str) {
        // The placeholder stays when both bounds are empty, both are zero, or a lone bound is 0 or
        // less.
        String price = "价格待定";
        if (StringTools.isEmpty(min) && StringTools.isEmpty(max)) {

        } else if (!StringTools.isEmpty(min) && !StringTools.isEmpty(max)) {
            double minPrice = Double.valueOf(min);
            double maxPrice = Double.valueOf(max);
            if (minPrice == 0 && maxPrice == 0) {

            } else if (minPrice > 0 && maxPrice > 0 && minPrice < maxPrice) {
                price = "¥" + min + str + max + "/月";
            } else if (minPrice > 0 && maxPrice > 0 && minPrice == maxPrice) {
                price = "¥" + min + "/月";
            } else if (minPrice > 0 && maxPrice == 0) {
                price = "¥" + min + "/月";
            } else {
                price = "¥" + max + "/月";
            }
        } else if (!StringTools.isEmpty(min) && StringTools.isEmpty(max)) {
            if (Double.valueOf(min) > 0) {
                price = "¥" + min + "/月";
            }
        } else {
            if (Double.valueOf(max) > 0) {
                price = "¥" + max + "/月";
            }
        }

        mAreaTv.setText(price);
    }


    /**
     * 品牌公寓的面积
     *
     * @param min
     * @param max
     * @return
     */
    public static String setBrandArea(String min, String max) {
        String Price = "";
        if (StringTools.isEmpty(min) && StringTools.isEmpty(max)) {
            Price = "";
        } else if (!StringTools.isEmpty(min) && !StringTools.isEmpty(max)) {
            // Uses the same string comparisons against "0" as setBrandPrice but returns area text
            // instead of setting a view.
            if ("0".equals(min) && "0".equals(max)) {
                Price = "0m²";
            } else if (min.equals(max)) {
                Price = min + "m²";
            } else if ("0".equals(min) && !"0".equals(max)) {
                Price = max + "m²";
            } else if (!"0".equals(min) && "0".equals(max)) {
                Price = min + "m²";
            } else {
                Price = min + " - " + max + "m²";
            }
        } else if (!StringTools.isEmpty(min) && StringTools.isEmpty(max)) {
            Price = (min + "m²");
        } else {
            Price = (max + "m²");
        }
        return Price;
    }

    public static String setBrandHouseTypeArea(String min, String max) {
        // Both empty or both zero give "/-/". When only one bound is given and it is 0 or less,
        // the initial "0m²" is kept.
        String Price = "0m²";
        if (StringTools.isEmpty(min) && StringTools.isEmpty(max)) {
            Price = "/-/";
        } else if (!StringTools.isEmpty(min) && !StringTools.isEmpty(max)) {
            double minPrice = Double.valueOf(min);
            double maxPrice = Double.valueOf(max);
            if (minPrice == 0 && maxPrice == 0) {
                Price = "/-/";
            } else if (minPrice == maxPrice) {
                Price = min + "m²";
            } else if (minPrice == 0 && maxPrice > 0) {
                Price = max + "m²";
            } else if (minPrice > 0 && maxPrice == 0) {
                Price = (min + "m²");
            } else {
                Price = (min + " - " + max + "m²");
            }
        } else if (!StringTools.isEmpty(min) && StringTools.isEmpty(max)) {
            if (Double.valueOf(min) > 0) {
                Price = (min + "m²");
            }
        } else {
            if (Double.valueOf(max) > 0) {
                Price = (max + "m²");
            }
        }
        return Price;
    }


    public static String getHousePrice(List<PricListBean> priceList) {
        List<PricListBean> priceListBeanList = new ArrayList<>();
        priceListBeanList.addAll(priceList);
        String amount = "";
        for (int i = 0; i < priceListBeanList.size(); i++) {
            // Takes the first entry whose period is "month". Each entry's period must be non-null
            // for equals to be called on it.
            if (priceListBeanList.get(i).getPeriod().equals("month")) {
                amount = priceListBeanList.get(i).getAmount();
                break;
            }
        }
        if (StringTools.isEmpty(amount)) return amount;
        // Cuts at the decimal point without rounding: "1500.99" becomes "1500".
        if (amount.contains(".")) {
            amount = amount.split("\\.")[0];
            return amount;
        }
        return amount;
    }

    public static String getDirection(Context context, String id) {
        String direction = "";
        HashMap<String, String> directionMap = new HashMap<>();
        // Goes through getDirectionMap, so a call made before the first request finishes sees an
        // empty map and returns "".
        directionMap = getDirectionMap(context);
        if (directionMap != null && directionMap.size() > 0) {

            if (!StringTools.isEmpty(id)) {
                // An empty id, a missing key or an empty mapped value all leave "".
                if (!StringTools.isEmpty(directionMap.get(id))) {
                    direction = directionMap.get(id);
                }
            }
        }
        return direction;
    }


    public static void showUndeveloped(Context context) {
        // Inflated with no parent, so the layout-param attributes on the root of the XML layout
        // are not applied.
        View vParent = LayoutInflater.from(context).inflate(R.layout.pop_show_undeveloped, null);
        Dialog dialog = new Dialog(context, R.style.AlertDialogCommont);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置Window背景
        dialog.setContentView(vParent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Besides back and touches outside, the confirm button is the one control that dismisses
        // the dialog.
        vParent.findViewById(R.id.sure_STV).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public static String getMapValue(Map<String, String> subletMap, String id) {
        String value = "";
        if (subletMap != null && subletMap.size() > 0) {
            // HashMap.get returns null for a missing key, so this overload can return null, not
            // "".
            value = subletMap.get(id);
        }
        return value;
    }

    public static String getStringValue(String str) {
        String value = "";
        // Turns null or empty input into "".
        if (!StringTools.isEmpty(str)) value = str;
        return value;
    }

    public static String getEvaluationJson(Context context, int index, int pageSize, String type, String unEvaluation) {
        String businessType = type;
        // Codes "1" to "4" map to business-type names. Any other type is sent unchanged.
        switch (type) {
            case "1":
                businessType = "newRent";
                break;
            case "2":
                businessType = "continueRent";
                break;
            case "3":
                businessType = "quitRent";
                break;
            case "4":
                businessType = "maintain";
                break;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("current", index);
        maps.put("size", pageSize);
        maps.put("userId", PreferenceUtils.getUserID(context));
        maps.put("businessType", businessType);
        maps.put("unEvaluation", unEvaluation);

        // Gson writes the map as a JSON object with current and size as numbers. HashMap key order
        // is unspecified, so member order in the text can vary.
        return new Gson().toJson(maps);
    }

    /**
     * content 为完整文本，以 left、number 的长度划分字号区间
     */
    public static SpannableStringBuilder getMapBuilder(String left, String number, String content, int a, int b) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Example left "ab", number "12", content "ab12xy": indexes 0–2 get size a, 2–4 get size
        // b, 4–6 get size b. content must be at least as long as left plus number, or setSpan
        // throws.
        builder.setSpan(new AbsoluteSizeSpan(a, true), 0, left.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(b, true), left.length(), left.length() + number.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(b, true), left.length() + number.length(), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }


    public static void skipAliPayApplet(Context context) {
        try {
            String client_type = URLEncoder.encode("client_type=2", "UTF-8");

            // The URI opens through a VIEW intent. With no app to handle it, the
            // ActivityNotFoundException is caught and printed.
            Uri uri = Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID");

            Intent intent = new Intent("android.intent.action.VIEW", uri);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setGlideImage(Context context, String url, ImageView imageView, int corner) {
        RoundedCorners roundedCorners = new RoundedCorners(corner);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .override(400, 400)   //重新设置imageview的宽高
                .fitCenter()
                .centerCrop();

        // Each diskCacheStrategy call replaces the one before, so RESOURCE is the strategy in
        // effect. The memory cache is skipped for this request.
        RequestOptions options1 = RequestOptions.bitmapTransform(roundedCorners)//圆角
                .circleCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)         //缓存原图和处理过后的图片
                .diskCacheStrategy(DiskCacheStrategy.NONE)        //不缓存
                .diskCacheStrategy(DiskCacheStrategy.DATA)        //缓存原图
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);   //缓存处理过后的图片
        Glide.with(context)
                .load(url)
                .apply(options1)
                .into(imageView);


    }

    /**
     * 根据路径加载图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    public static void loadImage(final Context context, String path, ImageView imageView, int defaultImg) {
        // defaultImg serves as both the placeholder and the error image.
        RequestOptions options = new RequestOptions()
                .placeholder(defaultImg)
                .error(defaultImg);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * 安装apk
     *
     * @param context
     * @param file
     */
    public static void installApk(Context context, File file) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK lets a non-Activity context start the installer.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            // From Android N, passing a file URI to another app throws, so a FileProvider content
            // URI is used. Its authority, package name plus ".provider", must match a provider
            // declared in the manifest whose paths cover the file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //provider authorities
                uri = FileProvider.getUriForFile(context.getApplicationContext(),
                        context.getApplicationContext().getPackageName() + ".provider", file);
                //Granting Temporary Permissions to a URI
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static WXLaunchMiniProgram.Req getWxChatReq(String str) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = ConstantUtils.wxUserName; // 填小程序原始id
        // str is appended after "?" as the page's query string, e.g. "a=1&b=2".
        req.path = "pages/pay/pay?" + str;                  //拉起小程序页面的可带参路径
        req.miniprogramType = 0;// 正式版
        return req;
    }


    /**
     * 获取身份信息，年龄信息
     *
     * @return
     */
    public static String getMapValue(HashMap<String, String> ageMap, String age) {
        // Chosen over the Map overload when the argument's declared type is HashMap. Unlike that
        // overload, it returns "" rather than null for a missing key or an empty value.
        String ageRange = "";
        if (ageMap != null && ageMap.size() > 0) {
            if (!StringTools.isEmpty(age)) {
                if (!StringTools.isEmpty(ageMap.get(age))) {
                    ageRange = ageMap.get(age);
                }
            }
        }
        return ageRange;
    }

    public static boolean isInstallApk(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Scans the installed packages for an exact packageName match.
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        boolean ly = false;
        for (int i = 0; i < packageInfo.size(); i++) {
            String pn = packageInfo.get(i).packageName;
            if (pn.equals(packageName)) {
                ly = true;
                break;
            }
        }
        return ly;
    }

    public static void goBdMap(Context context, LatLng lng, String name) {
        try {
            // Intent.getIntent parses an intent-scheme URI string. Coordinates go in unconverted,
            // latitude first, and name is inserted without URL encoding. A parse error or a
            // missing app is caught and printed.
            Intent intent = Intent.getIntent("intent://map/direction?" + "destination=latlng:" + lng.latitude + "," + lng.longitude + "|name:" + name +        //终点
                    "&mode=driving&" +          //导航路线方式
                    "region=" +
                    "&src=#Intent" + ";scheme=bdapp;package=com.baidu.BaiduMap;end");
            context.startActivity(intent); //启动调用
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static void goGaoMap(Context context, LatLng thisLatLng, LatLng lng, String name) {
        // Only the destination is converted, through JZLocationConverter.bd09ToGcj02, before the
        // route URI is built.
        JZLocationConverter.LatLng referLatLng = new JZLocationConverter.LatLng(lng.latitude, lng.longitude);
        double gaoDeLatitude = JZLocationConverter.bd09ToGcj02(referLatLng).latitude;//转高德经纬度
        double gaoDeLongitude = JZLocationConverter.bd09ToGcj02(referLatLng).longitude;

        StringBuffer stringBuffer = new StringBuffer();
        // The converted latitude and longitude go into dlat and dlon. name is appended without URL
        // encoding.
        stringBuffer.append("androidamap://route/plan?sourceApplication=").append("amap").append("&dlat=").append(gaoDeLatitude).append("&dlon=").append(gaoDeLongitude).append("&dname=").append(name).append("&dev=").append(0);
        try {
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 百度经纬度转高德经纬度，并调用高德地图
     *
     * @param context
     * @param thisLatLng
     * @param lng
     */
    public static void goAmapWebNav(Context context, LatLng thisLatLng, LatLng lng) {
        // Both origin and destination are converted through JZLocationConverter.bd09ToGcj02 before
        // the web URL is built.
        JZLocationConverter.LatLng referLatLng = new JZLocationConverter.LatLng(thisLatLng.latitude, thisLatLng.longitude);
        double gaoDeLatitude = JZLocationConverter.bd09ToGcj02(referLatLng).latitude;//转高德经纬度
        double gaoDeLongitude = JZLocationConverter.bd09ToGcj02(referLatLng).longitude;
        LatLng latLng = new LatLng(gaoDeLatitude, gaoDeLongitude);

        JZLocationConverter.LatLng referLatLng2 = new JZLocationConverter.LatLng(lng.latitude, lng.longitude);
        double gaoDeLatitude2 = JZLocationConverter.bd09ToGcj02(referLatLng2).latitude;//转高德经纬度
        double gaoDeLongitude2 = JZLocationConverter.bd09ToGcj02(referLatLng2).longitude;
        LatLng latLng2 = new LatLng(gaoDeLatitude2, gaoDeLongitude2);


        String startLong = latLng.longitude + "";
        String startLat = latLng.latitude + "";
        String destLong = latLng2.longitude + "";
        String destLat = latLng2.latitude + "";
        // This URL puts longitude before latitude, as "from=lon,lat,start". goBdWebNavMap puts
        // latitude first.
        String shareUrl = "from=" + startLong + "," + startLat + ",start&to=" + destLong
                + "," + destLat + ",end&mode=car" + "&src=" + "LEASEAPP";

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://uri.amap.com/navigation?" + shareUrl));

        // There is no try/catch here, so a missing browser surfaces as an
        // ActivityNotFoundException to the caller.
        context.startActivity(intent);
    }

    /**
     * 调起百度网页版地图
     *
     * @param context
     * @param lng
     * @param name
     */
    public static void goBdWebNavMap(Context context, LatLng thisLatLng, LatLng lng, String name) {
        // Coordinates are used unconverted, latitude first. name is inserted without URL encoding.
        Uri webUri = Uri.parse("http://api.map.baidu.com/direction?"
                + "origin=latlng:" + thisLatLng.latitude + "," + thisLatLng.longitude + "|name:我的位置"
                + "&destination=latlng:" + lng.latitude + "," + lng.longitude + "|name:" + name
                + "&mode=driving&region= &output=html&src=");
        Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
        context.startActivity(webIntent); //启动调用

    }


    /**
     * 反地理编码
     *
     * @param context
     * @param Latitude
     * @param Longitude
     * @return
     */
    public static String getAddress(Context context, double Latitude, double Longitude) {
        //Geocoder类中getFromLocation方法，将经纬度信息转换为街道信息
        Geocoder mgeocoder = new Geocoder(context);
        List<Address> addressList = null;
        try {
            // Asks for at most one result. An IOException leaves the list null, and the method
            // returns "".
            addressList = mgeocoder.getFromLocation(Latitude, Longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String l = "";
        //不为空流程
        if (addressList != null && addressList.size() > 0) {
            for (int i = 0; i < addressList.size(); i++) {
                //Address类中提供了非常多的String类型的Address字符串，例如CountryName，即国家
                Address address = addressList.get(i);
                //用一个字符串整合这些街道信息
                l = l + address.getCountryName() + ";" + address.getLocality();
            }
        }
        return l;
    }

    public static boolean isWxAppInstalled(Context context) {
        // The SDK check comes first. When it reports not installed, the method falls back to
        // scanning installed packages for the app's package name.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, ConstantUtils.APP_ID);
        boolean isWXInstall = msgApi.isWXAppInstalled();
        isWXInstall = isWXInstall && msgApi.isWXAppInstalled();
        if (!isWXInstall) {
            //SDK判断未安装时，再从已安装应用列表中查找微信
            boolean ly = false;
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
            if (packageInfo != null) {
                for (int i = 0; i < packageInfo.size(); i++) {
                    String pn = packageInfo.get(i).packageName;
                    if (pn.equals("com.tencent.mm")) {
                        ly = true;
                        break;
                    }
                }
            }
            return ly;
        }
        return true;
    }

    public static boolean isWXInstalled(Context context) {
        boolean ly = false;
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String pn = packageInfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    ly = true;
                    break;
                }
            }
        }
        return ly;
    }

    public static boolean isQQInstalled(Context context) {
        boolean ly = false;
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String pn = packageInfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    ly = true;
                    break;
                }
            }
        }
        return ly;
    }

    public static String bankName(String bankCode) {
        String auditName;
        if (StringTools.isEmpty(bankCode)) {
            auditName = "";
        } else {
            // Lower-cased first, so "ICBC" and "icbc" match. Any other non-empty code gets the
            // default label.
            switch (bankCode.toLowerCase()) {
                case "icbc":
                    auditName = "中国工商银行";
                    break;
                case "abc":
                    auditName = "中国农业银行";
                    break;
                case "bcm":
                    auditName = "中国交通银行";
                    break;
                case "ccb":
                    auditName = "中国建设银行";
                    break;
                case "boc":
                    auditName = "中国银行";
                    break;
                case "cmb":
                    auditName = "招商银行";
                    break;
                default:
                    auditName = "其他银行";
                    break;
            }
        }
        return auditName;
    }


    public static void setOneHouseOnePrice(String min, String max, TextView mAreaTv, int num) {

        // Same branch logic and string comparisons against "0" as setBrandPrice. Only the
        // placeholder text differs.
        if (StringTools.isEmpty(min) && StringTools.isEmpty(max)) {
            mAreaTv.setText("一房一价");
        } else if (!StringTools.isEmpty(min) && !StringTools.isEmpty(max)) {
            if ("0".equals(min) && "0".equals(max)) {
                mAreaTv.setText("一房一价");
            } else if (min.equals(max)) {
                setPrice(mAreaTv, max, num);
            } else if ("0".equals(min) && !"0".equals(max)) {
                setPrice(mAreaTv, max, num);
            } else if (!"0".equals(min) && "0".equals(max)) {
                setPrice(mAreaTv, min, num);
            } else {
                setPrice(mAreaTv, min + " - " + max, num);
            }
        } else if (!StringTools.isEmpty(min) && StringTools.isEmpty(max)) {
            setPrice(mAreaTv, min, num);
        } else {
            setPrice(mAreaTv, max, num);
        }
    }


    /**
     * 获取用户活跃度
     *
     * @param context
     * @param type
     */
    public static void getUserBrisk(Context context, String type) {
        Map<String, Object> map = new HashMap<>();
        String appModule = "";
        // Codes "1" to "19" map to module names. Any other code leaves appModule as "", and it is
        // still sent.
        switch (type) {
            case "1":
                appModule = "MAP_HOUSE";
                break;
            case "2":
                appModule = "FIND_HOUSE";
                break;
            case "3":
                appModule = "SIGN_APPLICATION";
                break;
            case "4":
                appModule = "FEEDBACK";
                break;
            case "5":
                appModule = "HOUSE_COMMISSION";
                break;
            case "6":
                appModule = "CY_DIRECT";
                break;
            case "7":
                appModule = "MAINTENANCE_SERVICE";
                break;
            case "8":
                appModule = "MOVE_PLACE";
                break;
            case "9":
                appModule = "LOG_IN_REGISTER";
                break;
            case "10":
                appModule = "MY_CONTRACT";
                break;
            case "11":
                appModule = "ORDER_VIEW";
                break;
            case "12":
                appModule = "BILL_VIEW";
                break;
            case "13":
                appModule = "CARD_PACKAGE";
                break;
            case "14":
                appModule = "SMART_DEVICE";
                break;
            case "15":
                appModule = "POINTS_DETAILS";
                break;
            case "16":
                appModule = "REDEEM";
                break;
            case "17":
                appModule = "COUPON";
                break;
            case "18":
                appModule = "PERSONAL_SETTINGS";
                break;
            case "19":
                appModule = "STORE_BROWSING";
                break;
        }
        map.put("appModule", appModule);
        // A report whose result is not used: a "200" response does nothing, and errors go to the
        // default callback.
        ApiTools.getUserBrisk(context, new Gson().toJson(map), new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) return;
                if (analysisBean.getCode().equals("200")) {
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }
        });
    }


    private void loadImg(Context context, String url, ImageView imageView, int round) {
        // The round value is converted from dp with DensityUtil.dp2px, and the transformation
        // rounds all four corners.
        RoundedCornersTransform transformation = new RoundedCornersTransform(context, DensityUtil.dp2px(round));
        transformation.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_face_photo_graph)
                .error(R.drawable.ic_face_photo_graph)
                .transform(transformation);
        // asBitmap decodes to a Bitmap so the bitmap transformation applies. The same drawable
        // serves as placeholder and error image.
        Glide.with(context).asBitmap().load(url).apply(options).into(imageView);
    }

    public static int px2dip(float pxValue, float scale) {
        // Context-free version of px2dip that takes the density as an argument and rounds the same
        // way.
        return (int) (pxValue / scale + 0.5f);

    }

    public static int sp2px(float spValue, float fontScale) {
        // Context-free version of sp2px that takes the scaled density as an argument: 14 sp at 2.0
        // gives 28.5, so the result is 28.
        return (int) (spValue * fontScale + 0.5f);
    }

}
