/*
 * Shows whether a house's smoke detector is online or offline, using the house passed in the
 * intent, and closes when the back area is tapped.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class SmokeAty extends BaseAty {


    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.smoke_RL)
    RelativeLayout smokeRL;
    @BindView(R.id.status_Tv)
    TextView statusTv;
    Intent getIntent;
    MyFamilyParent.DataBean.ListBean houseBean = null;
    String isWho = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_smoke_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("烟感");
        getIntent = getIntent();
        // Only a caller tagged "MineFrg" fills houseBean. For any other caller the layout's
        // default appearance stays.
        if(getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");
            if("MineFrg".equals(isWho)) {
                houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("dataBean");
                // The smoke device's enabled flag chooses the ring background, text colour and
                // status text, which is either normal or offline.
                if (houseBean.getSomkeDevice().getEnabled()) {
                    smokeRL.setBackgroundResource(R.drawable.ic_my_intellect_circle);
                    statusTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
                    statusTv.setText("正常");
                }else {
                    smokeRL.setBackgroundResource(R.drawable.ic_my_intellected_circle);
                    statusTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
                    statusTv.setText("离线");
                }
            }
        }
    }

    /**
     * Only the back area is bound, and it just closes the screen.
     */
    @OnClick({R.id.back_RL})
    public void onClick() {
        finish();
    }
}
