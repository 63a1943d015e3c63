package com.selvevan.clientForLease.view.image;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载 "res://包名/资源id" 形式的本地图片 (Fresco 的地址格式, Glide 不认), 用 SimpleDraweeView 显示.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ((SimpleDraweeView) imageView).setImageURI(String.valueOf(path));
    }
}
