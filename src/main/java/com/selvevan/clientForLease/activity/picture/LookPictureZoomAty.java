/*
 * Full-screen image viewer that reads a list of picture URLs and a start index from the launching
 * Intent, shows one picture per page in a HackyViewPager, and keeps a position label in sync. The
 * adapter shares the activity's picList. initParams therefore fills that list and calls
 * notifyDataSetChanged before initListener. initListener wires the label and jumps to the start
 * page only when the list is non-empty. The back press, the back button and a tap on any photo all
 * finish the activity with the same fade animation.
 */
package com.selvevan.clientForLease.activity.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import uk.co.senab.photoview.PhotoView;

/**
 * 点击看大图处理
 */
public class LookPictureZoomAty extends BaseAty {

    @BindView(R.id.indicator_Tv)
    TextView indicatorTv;
    @BindView(R.id.container_HVP)
    HackyViewPager containerHVP;

    Intent getIntent;
    String isWho;


    ZoomAdapter mAdapter;

    List<String> picList = new ArrayList<>();
    /**
     * Index of the page shown first; it stays 0 unless a recognised caller supplies "pos".
     */
    int pagerPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_picture_zoom;
    }

    @Override
    protected void initParams() {
        // The adapter receives picList itself, not a copy, so later additions to picList reach it.
        mAdapter = new ZoomAdapter(this, picList);
        containerHVP.setAdapter(mAdapter);

        //只有以下来源的 isWho 才读取图片列表和初始位置
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if (!StringTools.isEmpty(isWho)) {
                // Any other isWho value, or none at all, leaves the list empty, so no label or
                // page listener is set up.
                if ("ZoomPicture".equals(isWho) || "BrandDescAty".equals(isWho) || "HouseTypeAty".equals(isWho) || "HouseDescAty".equals(isWho)
                        || "HouseEstateAty".equals(isWho) || "RentalDescAty".equals(isWho) || "QuestionSurveyAty".equals(isWho)) {
                    // "pos" defaults to 0 when the extra is absent.
                    int pos = getIntent.getIntExtra("pos", 0);
                    pagerPosition = pos;

                    List<String> addList = (List<String>) getIntent.getSerializableExtra("ZoomPictureList");
                    picList.addAll(addList);
                    // This call is needed because the list was filled after setAdapter; since
                    // getItemPosition returns POSITION_NONE, the pager rebuilds its pages.
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        initListener();
    }

    private void initListener() {
        if (picList.size() > 0) {
            // The label starts at page 1; if pagerPosition differs, setCurrentItem below changes
            // the page and onPageSelected rewrites the label.
            String indicator = getString(R.string.viewpager_indicator, (1), containerHVP.getAdapter().getCount());
            indicatorTv.setText(indicator);

            // 更新下标
            containerHVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int arg0) {
                    // The zero-based arg0 is shown one-based: page index 2 of 5 pictures is
                    // formatted with 3 and 5.
                    String text = getString(R.string.viewpager_indicator, arg0 + 1, containerHVP.getAdapter().getCount());
                    indicatorTv.setText(text);
                }

            });
            // This runs after the listener is added, so jumping to the starting page also updates
            // the label.
            containerHVP.setCurrentItem(pagerPosition);
        }
    }

    @OnClick({R.id.back_RL})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // This finishes directly instead of calling super, so the fade transition replaces the
        // default one.
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    //查看大图适配器
    public class ZoomAdapter extends PagerAdapter {

        private Context mContext;
        private List<String> picBeans = new ArrayList<>();

        public ZoomAdapter(Context mContext, List<String> picBeans) {
            this.mContext = mContext;
            this.picBeans = picBeans;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return picBeans == null ? 0 : picBeans.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View itemView = inflater.inflate(R.layout.item_zoom_big_picture, container, false);
            PhotoView pic = (PhotoView) itemView.findViewById(R.id.pic_Iv);
            String picture = picBeans.get(position);
            // Glide loads the URL asynchronously into the zoomable PhotoView.
            Glide.with(mContext).load(picture).into(pic);
            // A single tap on the photo closes the viewer like the back button; mContext must be
            // an Activity for the cast to succeed.
            pic.setOnPhotoTapListener((view, x, y) -> {
                ((Activity) mContext).finish();
                ((Activity) mContext).overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            });
            // The page is attached here and returned as its key; isViewFromObject compares that
            // key by identity and destroyItem removes it.
            container.addView(itemView);

            return itemView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as gone forces the pager to destroy and recreate all pages on
            // each notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

    }
}
