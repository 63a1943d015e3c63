/*
 * Signature pad view that records finger strokes into one Path, draws it with a round black 3dp
 * stroke, and writes it to a PNG file on request. The first touch after construction or clear sets
 * mTouched and reports onSuc; clear resets the path and reports onFail. save renders the path into
 * a fresh transparent bitmap of the view's size, optionally crops around the strokes, writes the
 * file, and reports whether compress succeeded.
 */
package com.selvevan.clientForLease.view.signaturepad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selvevan.clientForLease.utils.DisplayUtil;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板: 手指划过留下笔迹, clear 清空, save 存成透明底 PNG.
 * OnSignedClearListener: 开始签名回调 onSuc, 清空回调 onFail.
 * OnSignedListener: save 写文件成功 onSuccess, 失败 onFail.
 */
public class SignatureView extends View {

    public interface OnSignedClearListener {
        void onFail();

        void onSuc();
    }

    public interface OnSignedListener {
        void onSuccess();

        void onFail();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Previous event position, used as the control point of the next curve segment.
     */
    private float mLastX, mLastY;
    /**
     * True from the first touch until the next clear; exposed through getTouched.
     */
    private boolean mTouched;
    /**
     * Set by save even when compress reports failure.
     */
    private String mSavePath;
    private OnSignedClearListener mOnSignedClearListener;
    private OnSignedListener mOnSignedListener;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DisplayUtil.dip2px(context, 3));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setmOnSignedClearListener(OnSignedClearListener listener) {
        mOnSignedClearListener = listener;
    }

    public void setOnSignedListener(OnSignedListener listener) {
        mOnSignedListener = listener;
    }

    /** 是否已经签过 */
    public boolean getTouched() {
        return mTouched;
    }

    public String getSavePath() {
        return mSavePath;
    }

    public void clear() {
        mPath.reset();
        mTouched = false;
        invalidate();
        if (mOnSignedClearListener != null) {
            mOnSignedClearListener.onFail();
        }
    }

    /**
     * 存为 PNG. clearBlank 为 true 时裁掉笔迹四周的空白, 只留 blank 像素的边.
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        // Needs the view to be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Only the path is drawn, so every other pixel stays transparent in the PNG.
        new Canvas(bitmap).drawPath(mPath, mPaint);
        if (clearBlank) {
            RectF bounds = new RectF();
            mPath.computeBounds(bounds, true);
            // Adds the stroke width because computeBounds covers the path geometry, not the
            // painted stroke; example: strokes spanning x 100..300 with blank 10 and a 9px stroke
            // crop x from 81 to 319, clamped to the view edges.
            float edge = blank + mPaint.getStrokeWidth();
            int left = (int) Math.max(0, bounds.left - edge);
            int top = (int) Math.max(0, bounds.top - edge);
            int right = (int) Math.min(getWidth(), bounds.right + edge);
            int bottom = (int) Math.min(getHeight(), bounds.bottom + edge);
            bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        }
        boolean ok;
        // The stream is closed either way; an IOException from opening or writing propagates
        // before mSavePath is set or any listener runs.
        try (FileOutputStream out = new FileOutputStream(path)) {
            ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        mSavePath = path;
        if (mOnSignedListener != null) {
            if (ok) {
                mOnSignedListener.onSuccess();
            } else {
                mOnSignedListener.onFail();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // Each touch starts a new subpath so separate strokes are not joined.
                mPath.moveTo(x, y);
                // 点一下也留个点
                mPath.lineTo(x + 0.1f, y);
                if (!mTouched) {
                    mTouched = true;
                    if (mOnSignedClearListener != null) {
                        mOnSignedClearListener.onSuc();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint of the previous and current points with the previous
                // point as control, smoothing the line between samples.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                break;
            default:
                // Other actions, such as cancel or extra pointers, are not consumed and do not
                // update the last point.
                return false;
        }
        // Recorded after every handled event so the next MOVE curves from here.
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }
}
