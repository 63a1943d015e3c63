/*
 * Glide bitmap transformation that center-crops to the target size, then paints the crop through a
 * BitmapShader as a rounded rectangle and squares off the corners that were not requested. Radius
 * and corner choice together form the identity used by equals, hashCode and the disk cache key, so
 * instances with the same settings share cached results.
 */
package com.selvevan.clientForLease.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 变换: 居中裁剪后按 radius 切圆角, setNeedCorner 指定哪几个角是圆的.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.selvevan.clientForLease.view.image.RoundedCornersTransform";

    private final float mRadius;
    /**
     * All false by default, so without setNeedCorner every corner ends up square.
     */
    private boolean mLeftTop, mRightTop, mLeftBottom, mRightBottom;

    public RoundedCornersTransform(Context context, float radius) {
        mRadius = radius;
    }

    /**
     * Call before handing the transform to Glide, since these flags feed equals, hashCode and the
     * cache key.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        mLeftTop = leftTop;
        mRightTop = rightTop;
        mLeftBottom = leftBottom;
        mRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Taken from the pool and marked as having alpha so the areas cut away by the rounded
        // corners stay transparent.
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, outWidth, outHeight), mRadius, mRadius, paint);
        // 不要圆角的角补回直角
        float r = mRadius;
        if (!mLeftTop) {
            // Painting an r-by-r square with the same shader refills that corner with image
            // pixels, making it square again.
            canvas.drawRect(0, 0, r, r, paint);
        }
        if (!mRightTop) {
            canvas.drawRect(outWidth - r, 0, outWidth, r, paint);
        }
        if (!mLeftBottom) {
            canvas.drawRect(0, outHeight - r, r, outHeight, paint);
        }
        if (!mRightBottom) {
            canvas.drawRect(outWidth - r, outHeight - r, outWidth, outHeight, paint);
        }
        // centerCrop may return the input itself; only a separate intermediate bitmap goes back to
        // the pool.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    private int flags() {
        // Packs the corners into bits 1, 2, 4 and 8; e.g. left-top plus right-bottom gives 1 | 8 =
        // 9.
        return (mLeftTop ? 1 : 0) | (mRightTop ? 2 : 0) | (mLeftBottom ? 4 : 0) | (mRightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).mRadius == mRadius
                && ((RoundedCornersTransform) o).flags() == flags();
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(mRadius) * 16 + flags();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Four bytes of radius followed by four bytes of flags fill the 8-byte buffer exactly.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mRadius).putInt(flags()).array());
    }
}
