/*
 * Shows a cleaning screen that has no list of its own. After the status bar is set up, it titles
 * the page 保洁 (cleaning), fills the shared empty-state panel with the no-data icon and 暂无数据 (no
 * data yet), and makes that panel visible. Tapping the back area closes the activity.
 */
package com.selvevan.clientForLease.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class CleaningAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cleaning_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("保洁");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        // The panel is shown unconditionally, and nothing in this class hides it again.
        generalLLT.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }

}
