/*
 * Hosts the electricity, water and hot water meter tabs in a ViewPager linked to a sliding tab
 * strip. initParams takes the house bean from the launching intent only when "isWho" equals
 * "MineFrg". MyPagerAdapter then hands that bean to each meter fragment under the "houseBean"
 * argument key, which HotWaterFrg reads back. Without that extra, every fragment receives a null
 * bean and shows its no-device state.
 */
package com.selvevan.clientForLease.activity.mine.intellect.power;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class HydroPowerEnergyAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.tab_STL)
    SlidingTabLayout tabSTL;
    @BindView(R.id.data_VP)
    ViewPager dataVP;

    Intent intent;
    List<String> mTitleList;
    Fragment electricityMeterFrg = null;
    Fragment waterFrg = null;
    Fragment hotWaterFrg = null;

    /**
     * House whose meters are shown; stays null unless the caller is "MineFrg".
     */
    MyFamilyParent.DataBean.ListBean houseBean = null;
    String isWho = "";
    Bundle bundle = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hydropower_energy_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("水电能源");

        intent = getIntent();
        // The bean is only read when the caller identifies itself as "MineFrg".
        if (intent.hasExtra("isWho")) {
            isWho = intent.getStringExtra("isWho");
            if ("MineFrg".equals(isWho)) {
                houseBean = (MyFamilyParent.DataBean.ListBean) intent.getSerializableExtra("dataBean");
            }
        }

        mTitleList = new ArrayList<>();
        mTitleList.add("电表");
        mTitleList.add("水表");
        mTitleList.add("热水表");

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList);
        dataVP.setAdapter(adapter);
        // The limit equals the page count, so all three meter fragments stay alive and switching
        // tabs does not rebuild them or refetch their data.
        dataVP.setOffscreenPageLimit(mTitleList.size());

        tabSTL.setViewPager(dataVP);
        dataVP.setAdapter(adapter);
        tabSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps straight to the page without the scroll animation.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }

    /**
     * Supplies one meter fragment per title. Each fragment is cached in the activity fields and
     * reused on later getItem calls. Each call writes a new Bundle holding houseBean into the
     * shared bundle field before handing it over.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> titleList;

        public MyPagerAdapter(FragmentManager fm, List<String> titleList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            bundle = new Bundle();
            bundle.putSerializable("houseBean", houseBean);

            switch (position) {
                case 0:
                    electricityMeterFrg = electricityMeterFrg == null ? new ElectricityMeterFrg() : electricityMeterFrg;
                    electricityMeterFrg.setArguments(bundle);
                    return electricityMeterFrg;
                case 1:
                    waterFrg = waterFrg == null ? new WaterFrg() : waterFrg;
                    waterFrg.setArguments(bundle);
                    return waterFrg;
                case 2:
                    hotWaterFrg = hotWaterFrg == null ? new HotWaterFrg() : hotWaterFrg;
                    hotWaterFrg.setArguments(bundle);
                    return hotWaterFrg;
            }
            // Reached only for positions beyond 2, which getCount does not produce with three
            // titles.
            return null;
        }

        @Override
        public int getCount() {
            // Page count follows the title list, three entries.
            return titleList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
