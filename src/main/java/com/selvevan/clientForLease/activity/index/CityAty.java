/*
 * Shows a placeholder city screen. initParams fills the bound views with a back icon, a title and
 * a fixed notice that no other cities are open yet, using the layout that getLayoutId names.
 * Tapping the back row finishes the activity.
 */
package com.selvevan.clientForLease.activity.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

/**
 * 思路：城市
 */
public class CityAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.developed_tip_Tv)
    TextView developedTipTv;

    @Override
    protected void initParams() {
        // This needs the views already bound, because it pairs BaseAty's mImmersionBar with the
        // bound status spacer.
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("城市");
        developedTipTv.setText("暂无其他城市，静待开放～");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_aty;
    }

    @OnClick(R.id.back_RL)
    public void onClick() {     //返回
        finish();
    }
}
