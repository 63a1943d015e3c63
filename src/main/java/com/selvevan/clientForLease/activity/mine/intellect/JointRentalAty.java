/*
 * Lists the door-lock records returned for one house and contract, and opens PassWordLockAty for
 * the record tapped. initParams sets up the header, the empty-state view and the list, then builds
 * the adapter. Only when the intent's isWho is MineFrg does it read the house from the intent and
 * request the records. The response fills dataList, which the adapter shows as address lines. A
 * tap copies that row's dates and device into houseBean and passes them on.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.mine.house.DoorDeviceBean;
import com.selvevan.clientForLease.bean.mine.house.JointRentalParent;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class JointRentalAty extends BaseAty {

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
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;

    BaseQuickAdapter dataAdapter = null;
    /**
     * Backs the adapter directly and is only ever appended to, so the list shows exactly what
     * getJointRental added.
     */
    List<JointRentalParent.DataBean> dataList = new ArrayList<>();

    Intent getIntent;
    /**
     * Replaced by the intent's dataBean when coming from MineFrg. Each item click changes this
     * same object, so dates or a device set by one tap stay on it for the next tap unless
     * overwritten.
     */
    MyFamilyParent.DataBean.ListBean houseBean = new MyFamilyParent.DataBean.ListBean();


    /**
     * Stays empty unless the intent carries isWho; any value other than MineFrg sends no request
     * and leaves the list empty.
     */
    String isWho = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_joint_rental;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("密码锁");

        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");

        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // Both pull gestures are off, so the refresh layout only hosts the list, which is loaded
        // once.
        dataSRF.setEnableLoadmore(false);
        dataSRF.setEnableRefresh(false);

        getIntent = getIntent();
        // The adapter must exist before getJointRental, whose callback calls notifyDataSetChanged
        // on it.
        initAdapter();

        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("MineFrg".equals(isWho)) {
                houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("dataBean");
                getJointRental();
            }
        }
    }

    private void initAdapter() {
        dataAdapter = new BaseQuickAdapter<JointRentalParent.DataBean, BaseViewHolder>(R.layout.item_joint_rental, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, JointRentalParent.DataBean item) {
                ImageView itemIV = (ImageView) helper.getView(R.id.item_Iv);
                TextView nameTV = (TextView) helper.getView(R.id.name_Tv);
                TextView descTV = (TextView) helper.getView(R.id.desc_Tv);

                // Joins the non-empty address parts, each followed by its suffix, and skips empty
                // ones. For example community A, building 3, unit 2, house 101 and no room code
                // give A3栋2单元101室.
                String house = "";

                if (!StringTools.isEmpty(item.getCommunityName()))
                    house = item.getCommunityName();
                if (!StringTools.isEmpty(item.getBuildingName()))
                    house = house + item.getBuildingName() + "栋";
                if (!StringTools.isEmpty(item.getUnitName()))
                    house = house + item.getUnitName() + "单元";
                if (!StringTools.isEmpty(item.getHouseNumber()))
                    house = house + item.getHouseNumber() + "室";
                if (!StringTools.isEmpty(item.getRoomCode()))
                    house = house + item.getRoomCode() + "卧室";

                nameTV.setText(house);

                // A non-empty referId gets the room icon and bedroom-lock text; otherwise the row
                // gets the gate icon and text.
                if (!StringTools.isEmpty(item.getReferId())) {
                    itemIV.setBackgroundResource(R.drawable.ic_joint_rental_room);
                    descTV.setText("查看签租房屋卧室智能门锁");
                } else {
                    itemIV.setBackgroundResource(R.drawable.ic_joint_rental_gate);
                    descTV.setText("查看签租房屋大门智能门锁");
                }
            }
        };
        dataRv.setAdapter(dataAdapter);

        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "JointRentalAty");
            // type is 1 for rows with a referId and 0 otherwise, the same split convert uses for
            // the icon.
            if (!StringTools.isEmpty(dataList.get(position).getReferId())) {
                intent.putExtra("type", "1");
            } else {
                intent.putExtra("type", "0");
            }
            if (!StringTools.isEmpty(dataList.get(position).getStartDate())) {
                // The plain date gets a midnight time suffix before it is stored as the start or
                // end time.
                houseBean.setStartTime(dataList.get(position).getStartDate() + " 00:00:00");
            }
            if (!StringTools.isEmpty(dataList.get(position).getEndDate())) {
                houseBean.setEndTime(dataList.get(position).getEndDate() + " 00:00:00");
            }
            // dataBean is attached only when the row has a device. The device's enabled flag, code
            // and charge level are copied into a new DoorDeviceBean on houseBean.
            if (dataList.get(position).getIotDevice() != null) {
                DoorDeviceBean doorDeviceBean = new DoorDeviceBean();
                doorDeviceBean.setEnabled(dataList.get(position).getIotDevice().getEnabled());
                doorDeviceBean.setDeviceCode(dataList.get(position).getIotDevice().getDeviceCode());
                doorDeviceBean.setElectricQuantity(dataList.get(position).getIotDevice().getElectricQuantity());

                houseBean.setDoorDevice(doorDeviceBean);

                intent.putExtra("dataBean", houseBean);
            }
            startToActivity(PassWordLockAty.class, intent);
        });
    }

    private void getJointRental() {
        // Both callbacks dismiss this dialog first, whatever the outcome.
        showLoadingDialog();
        ApiTools.getJointRental(this, houseBean.getHouseId(), houseBean.getContractId(), "door_lock", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String backInfo = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(backInfo);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // The code is checked twice, on the generic analysis and again after the typed
                // parse; a non-200 at either step goes to showErrorCode.
                if (analysisBean.getCode().equals("200")) {
                    try {
                        JointRentalParent parent = mGson.fromJson(backInfo, JointRentalParent.class);
                        if (parent.getCode().equals("200")) {
                            if (parent.getData() != null && parent.getData().size() > 0) {
                                // Null or empty data adds nothing, and setEmpty then shows the
                                // empty-state view.
                                dataList.addAll(parent.getData());
                            }
                            dataAdapter.notifyDataSetChanged();
                            setEmpty();
                        } else {
                            showErrorCode(parent.getCode(), parent.getMessage());
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged; the list and the empty-state view stay
                        // as they were.
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    private void setEmpty() {
        // Shows exactly one of the empty-state layout and the list, depending on whether dataList
        // has items.
        if (dataList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            dataRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            dataRv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back_RL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                this.finish();
                break;
        }
    }
}
