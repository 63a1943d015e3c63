/*
 * Helpers that show remote images in a SimpleDraweeView and open the zoomable picture viewer at a
 * chosen index.
 */
package com.selvevan.clientForLease.utils;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.activity.picture.LookPictureZoomAty;

import java.io.Serializable;
import java.util.List;

/**
 * 图片显示与大图查看
 */
public class ImageTools {

    /** 按宽度 px 显示网络图片 */
    public static void setSimpleView(Context context, SimpleDraweeView view, String url, int px) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // The width argument goes through dip2px, so it is scaled by screen density. A view
            // with no layout params keeps its width but still loads the image.
            params.width = DisplayUtil.dip2px(context, px);
            view.setLayoutParams(params);
        }
        view.setImageURI(url);
    }

    /** 查看大图 */
    public static void showBigImg(Context context, int pos, List<String> urls) {
        Intent intent = new Intent(context, LookPictureZoomAty.class);
        // LookPictureZoomAty reads these extras. "isWho" is always "QuestionSurveyAty" here, and
        // pos is the index in urls to show first.
        intent.putExtra("isWho", "QuestionSurveyAty");
        intent.putExtra("pos", pos);
        intent.putExtra("ZoomPictureList", (Serializable) urls);
        context.startActivity(intent);
    }
}
