/*
 * Custom view that draws five stars in a row and fills them according to a rating from 0 to 5, in
 * half steps when set by touch. onMeasure fixes the star size from an exact height or a default,
 * and both onDraw and ratingAt depend on it for the cell width. Touches map the x position to a
 * rating through ratingAt, repaint, and notify the listener only when the value changed; setRating
 * clamps and repaints without notifying.
 */
package com.selvevan.clientForLease.view.rating_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selvevan.clientForLease.utils.DisplayUtil;

/**
 * 一排 5 颗星的评分条, 以半颗星为单位: 点在某颗星左半为 x.5, 右半为整颗.
 * 只有手指改变分数时回调 OnRatingChangedListener.
 */
public class NiceRatingBar extends View {

    public interface OnRatingChangedListener {
        void onRatingChanged(float rating);
    }

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFE5E5E5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mSpacing;
    private final int mDefaultSize;
    /**
     * Set in onMeasure; ratingAt and onDraw use the value from the last measure pass.
     */
    private int mStarSize;
    private float mRating;
    private RatingStatus mStatus = RatingStatus.Enable;
    private OnRatingChangedListener mListener;

    public NiceRatingBar(Context context) {
        this(context, null);
    }

    public NiceRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = DisplayUtil.dip2px(context, 6);
        mDefaultSize = DisplayUtil.dip2px(context, 22);
    }

    public void setRating(float rating) {
        // Clamped to 0..5 but not rounded, so 3.7 draws the fourth star 70% filled.
        mRating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public void setRatingStatus(RatingStatus status) {
        mStatus = status;
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        mListener = listener;
    }

    /** 手指横坐标(去掉左内边距)对应的分数 */
    protected float ratingAt(float x) {
        // A cell is a star plus the gap after it; example: star 60, spacing 18, cell 78; x = 100
        // gives index 1 and offset 22 < 30, so 1.5; x = 130 gives offset 52, so 2. A touch in the
        // gap counts as the star's right half.
        int cell = mStarSize + mSpacing;
        int index = (int) (x / cell);
        float offset = x - index * cell;
        float rating = index + (offset < mStarSize / 2f ? 0.5f : 1f);
        // Clamped to 0.5..5, so a touch left of the first star gives 0.5 and one past the last
        // gives 5.
        return Math.max(0.5f, Math.min(STAR_COUNT, rating));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled leaves the whole gesture to other views.
        if (mStatus != RatingStatus.Enable) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float rating = ratingAt(event.getX() - getPaddingLeft());
            if (rating != mRating) {
                mRating = rating;
                invalidate();
                if (mListener != null) {
                    mListener.onRatingChanged(rating);
                }
            }
            // Keeps a scrolling parent from taking over the drag so the rating follows the finger.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height makes the stars fill it minus vertical padding; any other mode uses the
        // 22dp default.
        mStarSize = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom() : mDefaultSize;
        // Example: star 60 and spacing 18 give 5*60 + 4*18 = 372 plus horizontal padding.
        int width = STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mSpacing + getPaddingLeft() + getPaddingRight();
        int height = mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = mStarSize / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mSpacing);
            buildStar(left + r, getPaddingTop() + r, r);
            mPaint.setColor(COLOR_OFF);
            canvas.drawPath(mStar, mPaint);
            // Covered part of star i: rating 2.5 gives 1, 1, 0.5, -0.5, -1.5, so only the first
            // three get the colored layer.
            float fill = Math.min(1f, mRating - i);
            if (fill > 0) {
                // 半颗星: 只画左半
                canvas.save();
                // Clip width mStarSize * fill, so fractional ratings fill the matching share of
                // the star.
                canvas.clipRect(left, getPaddingTop(), left + mStarSize * fill, getPaddingTop() + mStarSize);
                mPaint.setColor(COLOR_ON);
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    /** 五角星, 外接圆半径 r, 内角点半径约 0.4r */
    private void buildStar(float cx, float cy, float r) {
        mStar.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart starting at the top (-PI/2), alternating the outer
            // radius and 0.4r.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy + (float) (radius * Math.sin(angle)) + r * 0.1f;
            if (i == 0) {
                mStar.moveTo(px, py);
            } else {
                mStar.lineTo(px, py);
            }
        }
        mStar.close();
    }
}
