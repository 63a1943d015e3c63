/*
 * NiceRatingBar variant that rounds every touch rating up to a whole star and reports it as an
 * integer.
 */
package com.selvevan.clientForLease.view.star;

import android.content.Context;
import android.util.AttributeSet;

import com.selvevan.clientForLease.view.rating_bar.NiceRatingBar;

/**
 * 整颗星打分条 (1~5): 点到第几颗就是几分, 通过 ChooseNumCallBack 回调.
 */
public class StarBar extends NiceRatingBar {

    public interface ChooseNumCallBack {
        void chooseNum(int chooseNum);
    }

    public StarBar(Context context) {
        super(context);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChooseNumCallBack(ChooseNumCallBack callBack) {
        // Replaces any rating listener set earlier; the int cast loses nothing because ratingAt
        // yields whole values.
        setOnRatingChangedListener(rating -> callBack.chooseNum((int) rating));
    }

    @Override
    protected float ratingAt(float x) {
        // Example: the left half of the third star gives 2.5, and ceil makes it 3; results stay
        // 1..5 because the parent clamps to 0.5..5.
        return (float) Math.ceil(super.ratingAt(x));
    }
}
