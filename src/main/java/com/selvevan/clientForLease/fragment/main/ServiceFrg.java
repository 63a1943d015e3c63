/*
 * Shows the life-service page with three entries: repair, moving and cleaning. Repair and moving
 * first call ToolsUtils.getUserBrisk with their own code string. Without a login token they open
 * LoginAty with extras that name the entry; with a token they open their service screen. Cleaning
 * only shows the not-developed notice. A sticky CompanySelect event shows or hides the repair
 * entry based on the stored safe type.
 */
package com.selvevan.clientForLease.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.index.repair.RepairAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.mine.house_moving.MovingAty;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*生活服务*/
public class ServiceFrg extends BaseFrg {

    Unbinder unbinder;
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.service_repair_LLT)
    LinearLayout serviceRepairLLT;


    public static ServiceFrg newInstance() {
        return new ServiceFrg();
    }

    /**
     * Only the status bar and title are set here; the repair entry's visibility is handled in
     * onMessageEvent.
     */
    @Override
    protected void initParams() {
        //设置沉浸式
        ToolsUtils.setStatusBar(getActivity(), mImmersionBar, statusBar);
        titleTv.setText("生活服务");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View views = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after BaseFrg inflates the layout fills the fields and wires the three entry
        // clicks.
        unbinder = ButterKnife.bind(this, views);
        return views;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_frg;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and removes the three click listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.service_repair_LLT, R.id.service_moving_LLT, R.id.service_cleaning_LLT})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.service_repair_LLT:
                // The code string, "7" for repair and "8" for moving, is passed before the login
                // check, so it is sent even when the login screen opens instead.
                ToolsUtils.getUserBrisk(getActivity(), "7");
                if (!StringTools.isTokenId(getActivity())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginAty.class);
                    // The login screen is started with isWho set to LifeServiceAty and value set
                    // to repair, which identifies the entry that was tapped.
                    intent.putExtra("isWho", "LifeServiceAty");
                    intent.putExtra("value", "repair");
                    startActivity(intent);
                    // Returning here means the repair screen is not opened until the user is
                    // logged in.
                    return;
                }
                startToAty(RepairAty.class);
                break;
            case R.id.service_moving_LLT:
                ToolsUtils.getUserBrisk(getActivity(), "8");
                if (!StringTools.isTokenId(getActivity())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginAty.class);
                    intent.putExtra("isWho", "LifeServiceAty");
                    // Same as repair, except that value is set to moving.
                    intent.putExtra("value", "moving");
                    startActivity(intent);
                    return;
                }
                startToAty(MovingAty.class);
                break;
            case R.id.service_cleaning_LLT:
                ToolsUtils.showUndeveloped(getActivity());
                break;
        }
    }

    /**
     * Because the subscription is sticky, a CompanySelect event posted before this fragment
     * registered still applies when it registers.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEventUtils myEvent) {
        if (StringTools.isEmpty(myEvent.getIsWho()))
            return;
        if ("CompanySelect".equals(myEvent.getIsWho())) {
            // A stored safe type of exactly 1 shows the repair entry, any other non-empty value
            // hides it, and an empty value shows it.
            if (!StringTools.isEmpty(PreferenceUtils.getSafeType(getActivity()))) {
                if (!"1".equals(PreferenceUtils.getSafeType(getActivity()))) {//0 不显示；1 显示
                    serviceRepairLLT.setVisibility(View.GONE);
                } else {
                    serviceRepairLLT.setVisibility(View.VISIBLE);
                }
            } else {
                serviceRepairLLT.setVisibility(View.VISIBLE);
            }
        }
    }
}
