// Stand-in for XBanner (not served): only the members this app calls, written from its callers.
// A ViewPager that inflates the given item layout once per model, lets the caller fill each page
// through loadImage's adapter, turns every few seconds and reports taps.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    private static final int DELAY = 3000;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final SparseArray<View> live = new SparseArray<>();
    private int layoutId;
    private List<?> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener listener;
    private boolean autoPlay = true;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && models.size() > 1) {
                // From the last page this goes back to page 0 with a visible scroll; XBanner
                // itself keeps turning forward through a pager with an endless count.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
                postDelayed(this, DELAY);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(int layoutResId, List<?> models) {
        this.layoutId = layoutResId;
        this.models = models;
        live.clear();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return XBanner.this.models.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
                page.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(XBanner.this, XBanner.this.models.get(position), v, position);
                    }
                });
                container.addView(page);
                live.put(position, page);
                bind(page, position);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                live.remove(position);
            }
        });
        restart();
    }

    // pages made before loadImage was called are filled now
    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        for (int i = 0; i < live.size(); i++) {
            bind(live.valueAt(i), live.keyAt(i));
        }
    }

    private void bind(View page, int position) {
        if (adapter != null) {
            adapter.loadBanner(this, models.get(position), page, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The transformer is ignored here; XBanner applies the chosen one to its pager.
     */
    public void setPageTransformer(Transformer transformer) {
        // Default is the ViewPager's own slide
    }

    public void setAutoPlayAble(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restart();
    }

    /**
     * Ignored here; in XBanner this mode shows parts of the neighbouring pages beside the current
     * one.
     */
    public void setIsClipChildrenMode(boolean clipChildrenMode) {
    }

    private void restart() {
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
