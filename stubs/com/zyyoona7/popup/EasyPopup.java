// Stand-in for EasyPopup (not served): only the members this app calls, written from its callers.
// A builder over a real PopupWindow: placed against an anchor by XGravity/YGravity, with an
// optional dim over the dim view (or the anchor's window) while it shows.
package com.zyyoona7.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    private PopupWindow popupWindow;
    private View contentView;
    private int width;
    private int height;
    private boolean focusAndOutside = true;
    private boolean dimEnable;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private ViewGroup dimView;
    private int animationStyle;
    private OnViewListener onViewListener;
    private PopupWindow.OnDismissListener onDismissListener;
    private ColorDrawable dim;
    private ViewGroup dimTarget;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(View contentView, int width, int height) {
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float value) {
        dimValue = value;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        dimColor = color;
        return this;
    }

    public EasyPopup setDimView(ViewGroup view) {
        dimView = view;
        return this;
    }

    public EasyPopup setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        onViewListener = listener;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public EasyPopup apply() {
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(focusAndOutside);
        popupWindow.setOutsideTouchable(focusAndOutside);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setOnDismissListener(() -> {
            clearDim();
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        return this;
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        showAtAnchorView(anchor, yGravity, xGravity, 0, 0);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = width > 0 ? width : contentView.getMeasuredWidth();
        int h = height > 0 ? height : contentView.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        switch (xGravity) {
            case XGravity.LEFT: x -= w; break;
            case XGravity.RIGHT: x += aw; break;
            case XGravity.CENTER: x += (aw - w) / 2; break;
            case XGravity.ALIGN_RIGHT: x += aw - w; break;
            default: break;
        }
        // showAsDropDown places the popup's top at the anchor's bottom
        switch (yGravity) {
            case YGravity.ABOVE: y -= h + ah; break;
            case YGravity.CENTER: y -= (ah + h) / 2; break;
            case YGravity.ALIGN_TOP: y -= ah; break;
            case YGravity.ALIGN_BOTTOM: y -= h; break;
            default: break;
        }
        showDim(anchor);
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void showDim(View anchor) {
        if (!dimEnable || dim != null) {
            return;
        }
        ViewGroup target = dimView != null ? dimView : (ViewGroup) anchor.getRootView();
        dim = new ColorDrawable(dimColor);
        dim.setBounds(0, 0, target.getWidth(), target.getHeight());
        dim.setAlpha((int) (dimValue * 255));
        target.getOverlay().add(dim);
        dimTarget = target;
    }

    private void clearDim() {
        if (dim != null) {
            dimTarget.getOverlay().remove(dim);
            dim = null;
        }
    }
}
