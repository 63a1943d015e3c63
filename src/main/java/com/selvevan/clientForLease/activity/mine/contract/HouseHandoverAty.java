/*
 * Shows a read-only house handover confirmation built from one serialized bean passed in the
 * launching Intent. The "isWho" extra selects which bean type the "value" extra holds and which
 * fill path runs. The two lease sources go through setLayout() with the zl bean and zl list, and
 * the two commission sources go through setWTLayout() with the wt bean and wt list. Both paths
 * write the same summary views and then fill their own device list, whose RecyclerView is the one
 * left visible. The adapters are created before either path runs because both paths refresh them.
 */
package com.selvevan.clientForLease.activity.mine.contract;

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
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.mine.contract.ConfirmParent;
import com.selvevan.clientForLease.bean.mine.contract.TerminateHouseDeviceListBean;
import com.selvevan.clientForLease.bean.mine.contract.WTExitRentConfirmParent;
import com.selvevan.clientForLease.bean.mine.contract.WtTerminateHouseDeviceListBean;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseHandoverAty extends BaseAty {
  @BindView(R.id.status_Bar)
  View statusBar;
  @BindView(R.id.back_Iv)
  ImageView backIv;
  @BindView(R.id.title_Tv)
  TextView titleTv;
  @BindView(R.id.house_number_Tv)
  TextView houseNumberTv;
  @BindView(R.id.time_Tv)
  TextView timeTv;
  @BindView(R.id.balance_Tv)
  TextView balanceTv;
  @BindView(R.id.meter_number_Tv)
  TextView meterNumberTv;
  @BindView(R.id.meter_reading_Tv)
  TextView meterReadingTv;
  @BindView(R.id.water_number_Tv)
  TextView waterNumberTv;
  @BindView(R.id.water_reading_Tv)
  TextView waterReadingTv;
  @BindView(R.id.data_Tv)
  TextView dataTv;
  @BindView(R.id.zl_data_Rv)
  RecyclerView zlDataRv;
  @BindView(R.id.wt_data_Rv)
  RecyclerView wtDataRv;
  @BindView(R.id.result_Tv)
  TextView resultTv;

  /**
   * Placeholder instance, replaced in initParams by the "value" extra when isWho names a lease
   * source; setLayout reads only this field.
   */
  ConfirmParent.DataBean.TerminateConfirmationBean zlDataBean = new ConfirmParent.DataBean.TerminateConfirmationBean();
  /**
   * Placeholder instance, replaced by the "value" extra for the commission sources; setWTLayout
   * reads only this field.
   */
  WTExitRentConfirmParent.DataBean wtDataBean = new WTExitRentConfirmParent.DataBean();

  Intent getIntent;

  /**
   * Empty by default, so when the extra is absent or holds an unknown value none of the branches
   * in initParams match and no data is shown.
   */
  String isWho = "";

  BaseQuickAdapter zlAdapter;

  /**
   * The adapter is built over this same list object, so adding items here and calling
   * notifyDataSetChanged is how rows reach the screen.
   */
  List<TerminateHouseDeviceListBean> zlDeviceList = new ArrayList<>();

  BaseQuickAdapter wtAdapter;

  /**
   * Backing list for wtAdapter, shared in the same way as zlDeviceList.
   */
  List<WtTerminateHouseDeviceListBean> wtDeviceList = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_house_handover_aty;
  }

  @Override
  protected void initParams() {
    // Each RecyclerView gets its own vertical LinearLayoutManager before initAdapter attaches the
    // adapters.
    zlDataRv.setLayoutManager(new LinearLayoutManager(this));
    wtDataRv.setLayoutManager(new LinearLayoutManager(this));
    ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
    backIv.setBackgroundResource(R.drawable.ic_back);
    titleTv.setText("房屋交接确认单");
    // Must come before the branches below, because setLayout and setWTLayout call
    // notifyDataSetChanged on these adapters.
    initAdapter();
    getIntent = getIntent();
    // Only one branch can match because isWho is compared for equality with four distinct strings.
    if (getIntent.hasExtra("isWho")) {
      isWho = getIntent.getStringExtra("isWho");
      // The two lease sources take the same path; only the zl RecyclerView is left visible and the
      // wt one is hidden.
      if ("LeaseContractFrg".equals(isWho)) {
        zlDataBean = (ConfirmParent.DataBean.TerminateConfirmationBean) getIntent.getSerializableExtra("value");
        setLayout();
        wtDataRv.setVisibility(View.GONE);
        zlDataRv.setVisibility(View.VISIBLE);
      }
      if ("PoPLeaseContractFrg".equals(isWho)) {
        zlDataBean = (ConfirmParent.DataBean.TerminateConfirmationBean) getIntent.getSerializableExtra("value");
        setLayout();
        wtDataRv.setVisibility(View.GONE);
        zlDataRv.setVisibility(View.VISIBLE);
      }
      // The two commission sources read a WTExitRentConfirmParent.DataBean instead and show only
      // the wt RecyclerView.
      if ("CommissionContractFrg".equals(isWho)) {
        wtDataBean = (WTExitRentConfirmParent.DataBean) getIntent.getSerializableExtra("value");
        setWTLayout();
        zlDataRv.setVisibility(View.GONE);
        wtDataRv.setVisibility(View.VISIBLE);
      }

      if ("PoPCommissionContractFrg".equals(isWho)) {
        wtDataBean = (WTExitRentConfirmParent.DataBean) getIntent.getSerializableExtra("value");
        setWTLayout();
        zlDataRv.setVisibility(View.GONE);
        wtDataRv.setVisibility(View.VISIBLE);
      }
    }

  }

  /**
   * Fills the summary from the nested confirmation object returned by
   * getWtTerminateConfirmation(). When that object is null the summary block is skipped and the
   * views keep their layout text. Units are appended after the value, for example a balance of
   * "80" shows as "80元".
   */
  private void setWTLayout() {

    //总信息
    if (wtDataBean.getWtTerminateConfirmation() != null) {
      //房号
      houseNumberTv.setText(ToolsUtils.getStringValue(wtDataBean
          .getWtTerminateConfirmation().getHouseNumber()));
      //日期
      timeTv.setText(ToolsUtils.getStringValue(wtDataBean
          .getWtTerminateConfirmation().getRequestTermDate()));
      //余额
      balanceTv.setText(ToolsUtils.getStringValue(wtDataBean
          .getWtTerminateConfirmation().getBalance()) + "元");
      //电表编号
      meterNumberTv.setText(ToolsUtils.getStringValue(wtDataBean
          .getWtTerminateConfirmation().getElectricityNo()));
      //电表读数
      meterReadingTv.setText(ToolsUtils.getStringValue(wtDataBean
          .getWtTerminateConfirmation().getElectricVolume()) + "kw");
      //水表编号
      waterNumberTv.setText(ToolsUtils.getStringValue(wtDataBean
          .getWtTerminateConfirmation().getWaterNo()));
      //水表读数
      waterReadingTv.setText(ToolsUtils.getStringValue(wtDataBean
          .getWtTerminateConfirmation().getWaterVolume()) + "m³");
      //违约行为
      resultTv.setText(ToolsUtils.getStringValue(wtDataBean
          .getWtTerminateConfirmation().getResult()));
    }

    // A null or empty device list hides both the header text and the list. With two devices, both
    // are appended to wtDeviceList and the adapter shows two rows.
    if (wtDataBean.getWtTerminateHouseDeviceList() != null
        && wtDataBean.getWtTerminateHouseDeviceList().size() > 0) {
      dataTv.setVisibility(View.VISIBLE);
      wtDataRv.setVisibility(View.VISIBLE);
      wtDeviceList.addAll(wtDataBean.getWtTerminateHouseDeviceList());
      wtAdapter.notifyDataSetChanged();
    } else {
      dataTv.setVisibility(View.GONE);
      wtDataRv.setVisibility(View.GONE);
    }

  }

  private void initAdapter() {
    // Both adapters inflate the same item layout and bind it the same way, each over its own bean
    // type. A device name that is empty according to StringTools is replaced by the label "名称: ".
    // Status true shows "正常" in color_FF17B000, false shows "故障" in color_FFD90000, and the price
    // gets "元" appended.
    zlAdapter = new BaseQuickAdapter<TerminateHouseDeviceListBean, BaseViewHolder>
        (R.layout.item_hand_over_device_list, zlDeviceList) {
      @Override
      protected void convert(final BaseViewHolder helper, final TerminateHouseDeviceListBean item) {
        TextView nameTv = helper.getView(R.id.name_Tv);
        TextView statusTv = helper.getView(R.id.status_Tv);
        TextView numberTv = helper.getView(R.id.number_Tv);
        TextView brandTv = helper.getView(R.id.brand_Tv);
        TextView priceTv = helper.getView(R.id.price_Tv);
        nameTv.setText(!StringTools.isEmpty(item.getDeviceName()) ?
            item.getDeviceName() : "名称: ");
        if (item.isStatus()) {
          statusTv.setText("正常");
          statusTv.setTextColor(ToolsUtils.getColor(HouseHandoverAty.this
              , R.color.color_FF17B000));
        } else {
          statusTv.setText("故障");
          statusTv.setTextColor(ToolsUtils.getColor(HouseHandoverAty.this
              , R.color.color_FFD90000));
        }
        numberTv.setText(ToolsUtils.getStringValue(item
            .getDeviceNumber()));
        brandTv.setText(ToolsUtils.getStringValue(item
            .getModel()));
        priceTv.setText(ToolsUtils.getStringValue(item
            .getDevicePrice()) + "元");
      }
    };
    zlDataRv.setAdapter(zlAdapter);

    // Mirror of zlAdapter for WtTerminateHouseDeviceListBean items, bound to wtDeviceList and
    // wtDataRv.
    wtAdapter = new BaseQuickAdapter<WtTerminateHouseDeviceListBean, BaseViewHolder>
        (R.layout.item_hand_over_device_list, wtDeviceList) {
      @Override
      protected void convert(final BaseViewHolder helper
          , final WtTerminateHouseDeviceListBean item) {
        TextView nameTv = helper.getView(R.id.name_Tv);
        TextView statusTv = helper.getView(R.id.status_Tv);
        TextView numberTv = helper.getView(R.id.number_Tv);
        TextView brandTv = helper.getView(R.id.brand_Tv);
        TextView priceTv = helper.getView(R.id.price_Tv);
        nameTv.setText(!StringTools.isEmpty(item.getDeviceName()) ?
            item.getDeviceName() : "名称: ");
        if (item.isStatus()) {
          statusTv.setText("正常");
          statusTv.setTextColor(ToolsUtils.getColor(HouseHandoverAty.this
              , R.color.color_FF17B000));
        } else {
          statusTv.setText("故障");
          statusTv.setTextColor(ToolsUtils.getColor(HouseHandoverAty.this
              , R.color.color_FFD90000));
        }
        numberTv.setText(ToolsUtils.getStringValue(item
            .getDeviceNumber()));
        brandTv.setText(ToolsUtils.getStringValue(item
            .getModel()));
        priceTv.setText(ToolsUtils.getStringValue(item
            .getDevicePrice()) + "元");
      }
    };
    wtDataRv.setAdapter(wtAdapter);
  }

  /**
   * Unlike setWTLayout, it reads every summary value straight from zlDataBean's own getters with
   * no nested object to check first. The unit suffixes are the same: 元, kw and m³.
   */
  private void setLayout() {
    //房号
    houseNumberTv.setText(ToolsUtils.getStringValue(zlDataBean.getHouseNumber()));
    //日期
    timeTv.setText(ToolsUtils.getStringValue(zlDataBean.getRequestTermDate()));
    //余额
    balanceTv.setText(ToolsUtils.getStringValue(zlDataBean.getBalance()) + "元");
    //电表编号
    meterNumberTv.setText(ToolsUtils.getStringValue(
        zlDataBean.getElectricCode()));
    //电表读数
    meterReadingTv.setText(ToolsUtils.getStringValue(
        zlDataBean.getElectricVolume()) + "kw");
    //水表编号
    waterNumberTv.setText(ToolsUtils.getStringValue(
        zlDataBean.getWaterCode()));
    //水表读数
    waterReadingTv.setText(ToolsUtils.getStringValue(
        zlDataBean.getWaterVolume()) + "m³");
    //违约行为
    resultTv.setText(ToolsUtils.getStringValue(
        zlDataBean.getResult()));

    // Same show or hide rule as in setWTLayout, applied to the zl list and zlDataRv.
    if (zlDataBean.getTerminateHouseDeviceList() != null
        && zlDataBean.getTerminateHouseDeviceList().size() > 0) {
      dataTv.setVisibility(View.VISIBLE);
      zlDataRv.setVisibility(View.VISIBLE);
      zlDeviceList.addAll(zlDataBean.getTerminateHouseDeviceList());
      zlAdapter.notifyDataSetChanged();
    } else {
      dataTv.setVisibility(View.GONE);
      zlDataRv.setVisibility(View.GONE);
    }
  }

  /**
   * The back area simply closes the screen; nothing here is saved or returned to the caller.
   */
  @OnClick({R.id.back_RL})
  public void onClick() {
    finish();
  }
}
