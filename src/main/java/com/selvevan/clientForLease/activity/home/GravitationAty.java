/*
 * Shows a paged carousel of nine bundled images under a standard title bar. After the layout is
 * set and the fields are bound, initParams styles the status bar and title and fills imgList with
 * drawable ids. It then hands that list to the banner, whose holder creator turns each entry into
 * a center-cropped ImageView loaded through Glide. A click on the back row reaches onClick, which
 * closes the screen.
 */
package com.selvevan.clientForLease.activity.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.DisplayUtil;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 万友引力页面
 */

public class GravitationAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    Banner banner;

    /**
     * Drawable resource ids in display order. The banner takes its pages from this list, so the
     * list must be filled before setPages runs in initBanner.
     */
    List<Integer> imgList = new ArrayList<>();

    /**
     * Takes no view argument because the back row is the only click source bound to it.
     */
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gravitation_aty;
    }

    @Override
    protected void initParams() {

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("万友引力");

        imgList.add(R.drawable.ic_wan_you_one);
        imgList.add(R.drawable.ic_wan_you_two);
        imgList.add(R.drawable.ic_wan_you_three);
        imgList.add(R.drawable.ic_wan_you_four);
        imgList.add(R.drawable.ic_wan_you_five);
        imgList.add(R.drawable.ic_wan_you_six);
        imgList.add(R.drawable.ic_wan_you_sev);
        imgList.add(R.drawable.ic_wan_you_eight);
        imgList.add(R.drawable.ic_wan_you_nine);

        initBanner();

    }

    private void initBanner() {

        // Page margins are converted from dp to pixels by DisplayUtil, so the spacing scales with
        // screen density; each setter returns the banner, which lets the calls chain.
        banner.setPageMargin(DisplayUtil.dip2px(this, 20), DisplayUtil.dip2px(this, 10))
                .setPageTransformer(true, new ScaleInTransformer())
                .setHolderCreator(new ImageHolderCreator())
                .setPages(imgList);
        // Turning starts only after setPages, so the banner already has content to cycle through.
        banner.startTurning();

    }


    public class ImageHolderCreator implements HolderCreator {
        @Override
        public View createView(Context context, int i, Object url) {
            ImageView imageView = new ImageView(context);
            RequestOptions imgOptions = new RequestOptions()
                    .centerCrop();
            Glide.with(imageView).load(url).apply(imgOptions).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { }
            });
            return imageView;
        }
    }

}
