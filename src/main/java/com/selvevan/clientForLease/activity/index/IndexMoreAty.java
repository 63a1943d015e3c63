/*
 * Shows a "more" placeholder page from the home screen. initParams sets the status bar, the back
 * icon, the title and a fixed notice that the feature is still being developed. The back row
 * closes the activity.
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

/*
 * 首页-更多
 */
public class IndexMoreAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.develop_Iv)
    ImageView developIv;
    @BindView(R.id.developed_tip_Tv)
    TextView developedTipTv;

    @Override
    protected void initParams() {
        // This needs the views already bound, because it uses the bound status spacer together
        // with BaseAty's mImmersionBar.
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("更多");
        developedTipTv.setText("开发小哥正在快马加鞭的研发～");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_more_aty;
    }

    @OnClick(R.id.back_RL)
    public void onClick() {             //返回
        finish();
    }
}
