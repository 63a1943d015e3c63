/*
 * Shows one community's houses grouped by floor, with a block/unit picker and a filter sheet above
 * the list. initParams binds the layout and builds the list adapter and both bottom-sheet dialogs.
 * It then reads the "isWho" and "data" extras to get rankingCode and communityRankingId, and
 * starts the house-list request and the block/unit request. Submitting a unit or a filter clears
 * dataList and calls getHouseListMap again, which appends the new floors, so every reload must
 * clear first. Tapping a house opens FineCommunityDetailsAty with that house's id.
 */
package com.selvevan.clientForLease.activity.index.community;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.home.brand.RecordsBean;
import com.selvevan.clientForLease.bean.index.fine.ChoiceParent;
import com.selvevan.clientForLease.bean.index.fine.details.DataBean;
import com.selvevan.clientForLease.bean.index.fine.details.FineDetailsParent;
import com.selvevan.clientForLease.bean.index.fine.details.HouseListBean;
import com.selvevan.clientForLease.bean.map.label.LabelBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 精品系列详情
 */
public class FineDetailsAty extends BaseAty {
    //Status
    @BindView(R.id.status_bar)
    View statusBar;
    //ToolBar
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    //搜索区域
    @BindView(R.id.back_RL)
    RelativeLayout backRL;
    @BindView(R.id.search_RL)
    RelativeLayout searchRL;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    //Content
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    //Fine
    @BindView(R.id.fine_SDV)
    SimpleDraweeView fineSDV;
    @BindView(R.id.first_RL)
    RelativeLayout firstRL;
    @BindView(R.id.second_RL)
    RelativeLayout secondRL;
    //分类区域
    @BindView(R.id.current_floor_Tv)
    TextView currentFloorTv;
    @BindView(R.id.other_LLT)
    LinearLayout otherLLT;
    @BindView(R.id.house_type_CB)
    CheckBox houseTypeCB;
    @BindView(R.id.area_CB)
    CheckBox areaCB;
    @BindView(R.id.rent_CB)
    CheckBox rentCB;
    @BindView(R.id.direction_CB)
    CheckBox directionCB;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    @BindView(R.id.fine_Rv)
    RecyclerView fineRv;
    //通用
    BaseQuickAdapter dataAdapter;
    /**
     * Sent as isRoomQtyGte in every house-list request body.
     */
    boolean isRoomQtyGte = false;

    //数据
    List<DataBean> dataList = new ArrayList<>();
    /**
     * "FineAty" or "HomeBrandAty" decides which bean class the "data" extra is cast to; any other
     * value loads nothing.
     */
    String isWho;
    Intent getIntent;
    //品牌公寓属性
    RecordsBean brandBean = new RecordsBean();
    /**
     * Sent to the server as communityRankingCode by getHouseListMap.
     */
    String rankingCode;
    //精品社区属性
    com.selvevan.clientForLease.bean.index.fine.list.RecordsBean mhBean = new com.selvevan.clientForLease.bean.index.fine.list.RecordsBean();
    //选择楼层
    BottomSheetDialog choiceDialog = null;
    View choiceView = null;
    /**
     * Blocks returned by the block/unit request; parentWP is given this same list, so a wheel
     * position is an index into it.
     */
    List<ChoiceParent.DataBean> choiceList = new ArrayList<>();
    /**
     * Units of the block chosen on parentWP; refilled from choiceList on each picker submit.
     */
    List<ChoiceParent.DataBean.ChildrenListBean> childrenList = new ArrayList<>();
    WheelPicker parentWP, childWP;
    /**
     * Null until a unit is submitted; empty string if the chosen block has no units or no blocks
     * loaded.
     */
    String unitRankingId;
    /**
     * Used only by the block/unit request.
     */
    String communityRankingId;//社区ID
    //筛选
    String isWhoSelect = "";
    /**
     * Filled once by initScreenDialog with a single "全部" entry whose id is "".
     */
    List<LabelBean> scList = new ArrayList<>();
    BottomSheetDialog scDialog = null;
    View scView = null;
    WheelPicker scViewWP;
    /**
     * These filter values go into the house-list body as they are; they are null until assigned.
     */
    String direction;//方向
    String startAmount;
    String endAmount;
    String startArea;
    String endArea;
    String layoutId;//户型
    String roomQty;//几房


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fine_details_aty;
    }

    @Override
    protected void initParams() {
        // Pull gestures are off; the list reloads only from the picker and filter submits.
        dataSRF.setEnableRefresh(false);
        dataSRF.setEnableLoadmore(false);
        fineRv.setLayoutManager(new LinearLayoutManager(this));
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        // Views are sized and the adapter and dialogs built before the intent is read, so both
        // request callbacks find dataAdapter, parentWP and childWP already set.
        initHeight();
        initAdapter();
        initChoiceFloor();
        initScreenDialog();

        backIv.setBackgroundResource(R.drawable.ic_back);

        // Both branches fire the two requests together; they touch separate state (dataList and
        // choiceList), so reply order does not matter.
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            //精品社区
            if ("FineAty".equals(isWho)) {
                mhBean = (com.selvevan.clientForLease.bean.index.fine.list.RecordsBean) getIntent.getSerializableExtra("data");
                if (!StringTools.isEmpty(mhBean.getName())) {
                    titleTv.setText(mhBean.getName());
                } else {
                    // Fallback title when the community bean has no name.
                    titleTv.setText("合房美好社区");
                }
                rankingCode = mhBean.getRankingCode();
                communityRankingId = mhBean.getRankingId();

                if (!StringTools.isEmpty(mhBean.getUrl())) {
                    fineSDV.setImageURI(mhBean.getUrl());
                }
                getHouseListMap();
                getBlockAndUnitCommunityId();
            }
            //品牌公寓
            if ("HomeBrandAty".equals(isWho)) {
                brandBean = (RecordsBean) getIntent.getSerializableExtra("data");
                titleTv.setText("租赁社区");
                rankingCode = brandBean.getRankingCode();
                communityRankingId = brandBean.getRankingId();

                if (!StringTools.isEmpty(brandBean.getUrl())) {
                    fineSDV.setImageURI(brandBean.getUrl());
                }
                getHouseListMap();
                getBlockAndUnitCommunityId();
            }
        }
    }

    //初始化筛选
    private void initScreenDialog() {
        // initScreenDialog runs once, so scList ends up holding only this one entry.
        LabelBean labelBean = new LabelBean();
        labelBean.setId("");
        labelBean.setName("全部");
        scList.add(labelBean);

        scDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_fine_details_screen, null);
        scDialog.setContentView(view);
        // Not cancelable, so only the cancel and submit buttons close the sheet.
        scDialog.setCancelable(false);
        scView = view;
        scViewWP = scView.findViewById(R.id.screen_WP);
        scViewWP.setVisibility(View.VISIBLE);
        setWheelPicker(scViewWP);
        scView.findViewById(R.id.cancel_STV).setOnClickListener(v -> {
            scDialog.dismiss();
        });
        scView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            // Dismissing fires the dismiss listener below, which unchecks all four filter
            // checkboxes.
            scDialog.dismiss();
            switch (isWhoSelect) {
                case "1":
                    break;
                case "2":
                    break;
                case "3":
                    break;
                case "4":
                    break;
            }
            scViewWP.getCurrentItemPosition();
            // getHouseListMap appends to dataList, so the old floors are cleared and the view
            // refreshed before the reload.
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            getHouseListMap();
        });

        // A CheckBox toggles itself on click, so the one that opened the sheet would stay checked
        // without this reset.
        scDialog.setOnDismissListener(dialog -> {
            houseTypeCB.setChecked(false);
            areaCB.setChecked(false);
            rentCB.setChecked(false);
            directionCB.setChecked(false);
        });
    }

    private void initChoiceFloor() {
        choiceDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_choice_floor, null);
        choiceDialog.setContentView(view);
        choiceDialog.setCancelable(false);
        choiceView = view;

        parentWP = choiceView.findViewById(R.id.parent_WP);
        childWP = choiceView.findViewById(R.id.child_WP);
        choiceView.findViewById(R.id.cancel_STV).setOnClickListener(v -> {
            choiceDialog.dismiss();
        });
        choiceView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            choiceDialog.dismiss();
            // Rebuilds the unit list from the block now on parentWP. Example: block 1 has units
            // [A, B] and childWP sits at 1, giving label blockName+"B" and unitRankingId = B's id.
            // A block with no units gives just the block name and an empty id; with no blocks both
            // become empty.
            childrenList.clear();

            String blockNameStr = "";
            String unitIdStr = "";
            String unitNameStr = "";
            if (choiceList.size() > 0) {
                int parentWPCurrentItemPosition = parentWP.getCurrentItemPosition();
                blockNameStr = choiceList.get(parentWPCurrentItemPosition).getBlockName();
                if (choiceList.get(parentWPCurrentItemPosition).getChildrenList() != null) {
                    childrenList.addAll(choiceList.get(parentWPCurrentItemPosition).getChildrenList());
                }
                if (childrenList.size() > 0) {
                    // childWP holds the list of the block last picked on parentWP (or block 0 from
                    // the response), so this position matches childrenList.
                    int childWPCurrentItemPosition = childWP.getCurrentItemPosition();
                    unitIdStr = childrenList.get(childWPCurrentItemPosition).getUnitId();
                    unitNameStr = childrenList.get(childWPCurrentItemPosition).getUnitName();
                }
            }
            currentFloorTv.setText(blockNameStr + unitNameStr);
            unitRankingId = unitIdStr;
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            // Reloads the floor list for the new unit.
            getHouseListMap();

        });

        setWheelPicker(parentWP);
        setWheelPicker(childWP);
        // Swapping the child wheel's data keeps it in step with the chosen block; INVISIBLE rather
        // than GONE keeps the two wheels' layout fixed.
        parentWP.setOnItemSelectedListener((picker, data, position) -> {
            if (choiceList.get(position).getChildrenList() != null && choiceList.get(position).getChildrenList().size() > 0) {
                childWP.setData(choiceList.get(position).getChildrenList());
                childWP.setVisibility(View.VISIBLE);
            } else {
                childWP.setVisibility(View.INVISIBLE);
            }

        });
    }

    /**
     * Shared styling for all three wheels: non-cyclic, curved, 1dp grey indicator, dark selected
     * text over grey items, 16sp.
     */
    private void setWheelPicker(WheelPicker wheelPicker) {
        //是否循环
        wheelPicker.setCyclic(false);
        wheelPicker.isCyclic();
        //是否设置指示器
        wheelPicker.setIndicator(true);
        //指示器颜色
        wheelPicker.setIndicatorColor(0xFFCCCCCC);
        //指示器尺寸
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(this, 1));
        //设置幕布
        wheelPicker.setCurtain(false);
        //是否有空气感
        wheelPicker.setAtmospheric(true);
        //是否是曲线
        wheelPicker.setCurved(true);
        //对齐的方式
        wheelPicker.setItemAlign(0);
        //中间选中Item的文字颜色
        wheelPicker.setSelectedItemTextColor(0xFF333333);
        //Item文字颜色
        wheelPicker.setItemTextColor(0xFF999999);
        //Item的文字大小
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(this, 16));
    }

    private void getBlockAndUnitCommunityId() {
        ApiTools.getBlockAndUnitCommunityId(this, communityRankingId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // HttpCodeUtils.analysis first checks the body is JSON and pulls out its code;
                // only then is the full ChoiceParent parsed.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        ChoiceParent choiceParent = mGson.fromJson(body, ChoiceParent.class);
                        if (choiceParent.getCode().equals("200")) {
                            if (choiceParent.getData() != null && choiceParent.getData().size() > 0) {
                                // Appends; the request runs once per screen, so choiceList holds
                                // only this reply.
                                choiceList.addAll(choiceParent.getData());
                                if (choiceList.size() > 0) {
                                    parentWP.setVisibility(View.VISIBLE);
                                    parentWP.setData(choiceList);
                                    // Preselects block 0 and its first unit, and shows their
                                    // combined name as the current floor label; unitRankingId is
                                    // not set here.
                                    if (choiceList.get(0).getChildrenList() != null && choiceList.get(0).getChildrenList().size() > 0) {
                                        childrenList.addAll(choiceList.get(0).getChildrenList());
                                        childWP.setVisibility(View.VISIBLE);
                                        childWP.setData(childrenList);
                                        currentFloorTv.setText(choiceList.get(0).getBlockName() + choiceList.get(0).getChildrenList().get(0).getUnitName());
                                    } else {
                                        childWP.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    parentWP.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else {
                            showErrorCode(choiceParent.getCode(), choiceParent.getMessage());
                        }
                    } catch (Exception e) {
                        // A parse failure is only printed; the pickers and label stay as they
                        // were.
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
                // Shows the transport error's message as a toast.
                showToast(response.getException().getMessage());
            }
        });
    }

    private void initAdapter() {
        // One row per floor; every bind builds a fresh 4-column grid and inner adapter for that
        // floor's houses.
        dataAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_fine_details_layout, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                SuperTextView floorTv = helper.getView(R.id.floor_Tv);
                RecyclerView itemRv = helper.getView(R.id.item_Rv);
                itemRv.setLayoutManager(new GridLayoutManager(FineDetailsAty.this, 4));
                if (!StringTools.isEmpty(item.getFloor())) {
                    // Floor "3" shows as "3F"; an empty floor shows nothing.
                    floorTv.setText(item.getFloor() + "F");
                } else {
                    floorTv.setText("");
                }

                // A copy, so a null house list gives an empty grid instead of a null adapter list.
                List<HouseListBean> houseList = new ArrayList<>();
                if (item.getHouseList() != null && item.getHouseList().size() > 0) {
                    houseList.addAll(item.getHouseList());
                }
                BaseQuickAdapter adapter = new BaseQuickAdapter<HouseListBean, BaseViewHolder>(R.layout.item_fine_details_item, houseList) {
                    @Override
                    protected void convert(BaseViewHolder helper, HouseListBean item) {
                        TextView houseNumTv = helper.getView(R.id.num_Tv);
                        if (!StringTools.isEmpty(item.getHouseNumber())) {
                            houseNumTv.setText(item.getHouseNumber());
                        } else {
                            houseNumTv.setText("");
                        }
                    }
                };
                itemRv.setAdapter(adapter);
                // The listener reads this row's own houseList, so the position maps to the house
                // tapped in that floor's grid.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    Intent intent = new Intent();
                    // Marks the caller as "FineDetailsAty" and passes the house id to the detail
                    // screen.
                    intent.putExtra("isWho", "FineDetailsAty");
                    intent.putExtra("id", houseList.get(position).getId());
                    startToActivity(FineCommunityDetailsAty.class, intent);
                });
            }
        };
        fineRv.setAdapter(dataAdapter);
    }

    private void initHeight() {
        ViewGroup.LayoutParams toolBarLayoutParams = toolBar.getLayoutParams();
        // The toolbar and search bar each grow by the full status-bar height, firstRL and secondRL
        // by half each. With a 24px bar: +24, +24, +12, +12; with 25px the halves round down to
        // 12.
        toolBarLayoutParams.height = toolBarLayoutParams.height + mImmersionBar.getStatusBarHeight(this);
        toolBar.setLayoutParams(toolBarLayoutParams);
        ViewGroup.LayoutParams searchRlLayoutParams = searchRL.getLayoutParams();
        searchRlLayoutParams.height = searchRlLayoutParams.height + mImmersionBar.getStatusBarHeight(this);
        searchRL.setLayoutParams(searchRlLayoutParams);
        ViewGroup.LayoutParams firstRlLayoutParams = firstRL.getLayoutParams();
        firstRlLayoutParams.height = firstRlLayoutParams.height + mImmersionBar.getStatusBarHeight(this) / 2;
        firstRL.setLayoutParams(firstRlLayoutParams);
        ViewGroup.LayoutParams secondRlLayoutParams = secondRL.getLayoutParams();
        secondRlLayoutParams.height = secondRlLayoutParams.height + mImmersionBar.getStatusBarHeight(this) / 2;
        secondRL.setLayoutParams(secondRlLayoutParams);

        // As the app bar collapses, the toolbar colour is recomputed from the vertical offset,
        // with white as the target colour.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> ToolsUtils.changeViewColor(toolBar, verticalOffset, appBarLayout, ToolsUtils.getColor(this, R.color.white)));
    }

    @OnClick({R.id.back_RL, R.id.other_LLT, R.id.house_type_CB, R.id.area_CB, R.id.rent_CB, R.id.direction_CB})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.other_LLT:
                // Opens the block/unit picker; its wheels were filled when the block/unit reply
                // arrived.
                choiceDialog.show();
                break;
            case R.id.house_type_CB:
                // All four filter checkboxes open the same sheet with scList; only isWhoSelect
                // records which one was tapped.
                isWhoSelect = "1";
                scViewWP.setData(scList);
                scDialog.show();
                break;
            case R.id.area_CB:
                isWhoSelect = "2";
                scViewWP.setData(scList);
                scDialog.show();
                break;
            case R.id.rent_CB:
                isWhoSelect = "3";
                scViewWP.setData(scList);
                scDialog.show();
                break;
            case R.id.direction_CB:
                isWhoSelect = "4";
                scViewWP.setData(scList);
                scDialog.show();
                break;
        }
    }

    public void getHouseListMap(){
        // Request body built from the current ranking code, unit and filter fields, then turned to
        // JSON by mGson.
        Map<String, Object> postData = new HashMap<>();
        postData.put("communityRankingCode", rankingCode);
        postData.put("direction", direction);
        postData.put("startAmount", startAmount);
        postData.put("endAmount", endAmount);
        postData.put("startArea", startArea);
        postData.put("endArea", endArea);
        postData.put("unitRankingId", unitRankingId);
        postData.put("isRoomQtyGte", isRoomQtyGte);
        postData.put("layoutId", layoutId);
        postData.put("roomQty", roomQty);

        String postStr = mGson.toJson(postData);
        // The loading dialog is dismissed in both onSuccess and onError.
        showLoadingDialog();
        ApiTools.getHouseListMap(this,postStr,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        FineDetailsParent fineDetailsParent = mGson.fromJson(body, FineDetailsParent.class);
                        if (fineDetailsParent.getCode().equals("200")) {
                            if (fineDetailsParent.getData() != null && fineDetailsParent.getData().size() > 0) {
                                // Appends rather than replaces; callers clear dataList before
                                // calling this.
                                dataList.addAll(fineDetailsParent.getData());
                            }
                            // Refreshes even when no data came back, so a cleared list shows as
                            // empty.
                            dataAdapter.notifyDataSetChanged();
                        } else {
                            showErrorCode(fineDetailsParent.getCode(), fineDetailsParent.getMessage());
                        }
                    } catch (Exception e) {
                        // A parse failure is only printed and the list keeps whatever it held.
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
                // Network failures show the exception message as a toast.
                showToast(response.getException().getMessage());
            }
        });
    }
}
