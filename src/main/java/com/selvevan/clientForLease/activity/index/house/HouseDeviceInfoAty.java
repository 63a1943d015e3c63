/*
 * Shows a list of house devices passed in through the launching Intent. initParams styles the
 * status bar and title, then builds the adapter over the shared houseDevices list. After that it
 * reads the extras into that list and refreshes the adapter. The list is filled only when the
 * "isWho" extra equals "HouseDetailsAty"; otherwise the screen shows an empty list.
 */
package com.selvevan.clientForLease.activity.index.house;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.house_details.house.HouseDevicesBean;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseDeviceInfoAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.device_Rv)
    RecyclerView deviceRv;
    /**
     * Declared raw, but created with HouseDevicesBean items. It wraps the houseDevices list
     * itself, so changes to that list show after a notify call.
     */
    BaseQuickAdapter devicesAdapter;
    /**
     * Owned by the activity and shared with the adapter. It is filled in place and never replaced,
     * so the adapter keeps seeing it.
     */
    List<HouseDevicesBean> houseDevices = new ArrayList<>();
    /**
     * Defaults to an empty string, so a missing extra fails the equality check below without a
     * null check.
     */
    String isWho = "";
    Intent getIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_device_info_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);//修改手机状态栏
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("房屋设备");

        deviceRv.setLayoutManager(new LinearLayoutManager(this));

        // Must run before the list is filled and notifyDataSetChanged is called, because that call
        // needs devicesAdapter to be non-null.
        initAdapter();

        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            // The literal is compared first, so this check also holds if the extra is present but
            // null.
            if ("HouseDetailsAty".equals(isWho)) {
                // The "list" extra is read as Serializable and cast unchecked to the device list,
                // so its element type is trusted as sent.
                houseDevices.addAll((List<HouseDevicesBean>) getIntent.getSerializableExtra("list"));
            }
        }
        // Runs even when nothing was added, redrawing an empty list in that case.
        devicesAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        devicesAdapter = new BaseQuickAdapter<HouseDevicesBean, BaseViewHolder>(R.layout.item_house_desc_device_info, houseDevices) {
            @Override
            protected void convert(BaseViewHolder helper, HouseDevicesBean item) {
                // An empty or missing URL is replaced with an empty string before being handed to
                // setImageURI.
                helper.<SimpleDraweeView>getView(R.id.device_SDV).setImageURI(StringTools.isEmpty(item.getUrl()) ? "" : item.getUrl());
                // Joins the name and the count, for example name "Fridge" and number "2" give
                // "Fridge X 2". An empty name with number "2" gives " X 2", and an empty number
                // leaves just the name.
                helper.<TextView>getView(R.id.desc_Tv).setText((StringTools.isEmpty(item.getDeviceName()) ? "" : item.getDeviceName()) +
                        (StringTools.isEmpty(item.getDeviceNumber()) ? "" : " X " + item.getDeviceNumber()));
            }
        };
        deviceRv.setAdapter(devicesAdapter);
    }

    /**
     * Bound to back_RL through the binding, which calls this with no arguments; it closes the
     * screen.
     */
    @OnClick({R.id.back_RL})
    public void onClick() {
        finish();
    }
}
