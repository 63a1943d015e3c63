/*
 * Shows a paged list of the user's appointments whose result is either awaiting confirmation or
 * confirmed, and lets the user cancel pending ones or call the assigned keeper. initParams builds
 * two bottom-sheet dialogs and the adapter over the shared reservedList, then requests page one.
 * Pull-to-refresh resets current to 1 and clears the list, load-more increments current, and each
 * successful response appends its records to reservedList. A row's cancel button opens the confirm
 * sheet, whose confirm button calls deleteAppoint to remove that row by adapter position. A keeper
 * row stores the phone in callPhone for the call sheet to dial.
 */
package com.selvevan.clientForLease.activity.mine.appoint;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.house_details.house.HouseSearchVoBean;
import com.selvevan.clientForLease.bean.house_details.house.PicListBean;
import com.selvevan.clientForLease.bean.mine.appoint.AppointParent;
import com.selvevan.clientForLease.bean.mine.appoint.EmployeeTrackerBean;
import com.selvevan.clientForLease.bean.mine.appoint.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已预约列表(待确认及已确认)
 */
public class ReservedFrg  extends BaseFrg {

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
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reserved_frg;
    }

    /**
     * One-based page index sent as "current": reset to 1 on refresh and incremented on load-more.
     */
    int current = 1;
    /**
     * Page size sent with every request.
     */
    int size = 10;
    BaseQuickAdapter recordAdapter = null;
    /**
     * Backing list handed by reference to recordAdapter; it is changed in place, so each change is
     * followed by a notify call on the adapter.
     */
    List<RecordsBean> reservedList = new ArrayList<>();
    BottomSheetDialog callPhoneDialog = null;
    View callPhoneView = null;
    BottomSheetDialog sureDialog = null;
    View sureView = null;
    TextView phonePopTv;
    TextView popSureTv;
    /**
     * Number stored by call() and read when the call sheet's phone text is tapped.
     */
    String callPhone;

    @Override
    protected void initParams() {
        // Dialogs are built before any row can be bound, because removeItem and call use
        // sureDialog, popSureTv, callPhoneDialog and phonePopTv directly.
        initDialog();
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        intAdapter();
        getReservedList();

        // The list is cleared and the adapter notified before the request, so old rows vanish at
        // once and page one starts from an empty list.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            current = 1;
            reservedList.clear();
            recordAdapter.notifyDataSetChanged();
            getReservedList();

        });

        // Requests the next page; getReservedList appends its records after the ones already
        // shown.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current = current + 1;
            getReservedList();
        });
    }

    /**
     * Closes whichever indicator is running, with no delay; called on both success and error so
     * neither spinner stays open.
     */
    private void finishRefreshLoadMore() {
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    /**
     * Body sent is the page position plus both result filters, such as
     * {"current":1,"size":10,"results":["TO_BE_CONFIRMED","ALREADY_CONFIRMED"]}; results are
     * appended to reservedList.
     */
    private void getReservedList() {
        List<String> results = new ArrayList<>();
        results.add("TO_BE_CONFIRMED");//待确认
        results.add("ALREADY_CONFIRMED");//已确认

        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("results", results);

        showLoadingDialog();
        ApiTools.myHistoryAppointmentPageList(getActivity(), mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                finishRefreshLoadMore();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                // Two checks: HttpCodeUtils first decides whether the body is JSON and reads its
                // code, then the body is parsed as AppointParent and its own code is checked
                // again.
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            AppointParent parent = mGson.fromJson(json, AppointParent.class);
                            if (parent.getCode().equals("200")) {
                                // A null or empty page appends nothing, but the adapter is still
                                // notified and the empty state recomputed, so an empty later page
                                // leaves earlier rows in place.
                                if (parent.getData() != null && parent.getData().getRecords() != null
                                        && parent.getData().getRecords().size() > 0) {
                                    reservedList.addAll(parent.getData().getRecords());
                                }
                                recordAdapter.notifyDataSetChanged();

                                setLayoutEmpty();
                            } else {
                                showErrorCode(parent.getCode(), parent.getMessage());
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed; the loading dialog and indicators
                            // were already closed above.
                            e.printStackTrace();

                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                finishRefreshLoadMore();
                // The toast text is the message of the exception carried by the failed response.
                showToast(response.getException().getMessage());

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the view built by the base class; they are usable
        // from here until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The placeholder shows only when the first page is empty; for example, with current at 3 and
     * an empty list, the RecyclerView stays visible.
     */
    public void setLayoutEmpty() {
        if (current == 1 && reservedList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    public void intAdapter() {
        // The adapter holds reservedList itself, so the addAll and remove calls on that list are
        // what it displays.
        recordAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_reserved_layout, reservedList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {

                SimpleDraweeView houseSDV = (SimpleDraweeView) helper.getView(R.id.house_SDV);
                TextView nameTv = (TextView) helper.getView(R.id.name_Tv);
                TextView addressTV = (TextView) helper.getView(R.id.address_Tv);
                TextView priceTV = (TextView) helper.getView(R.id.price_Tv);
                TextView appointDateTV = (TextView) helper.getView(R.id.appointDate_Tv);
                LinearLayout keeperContentLLT = (LinearLayout) helper.getView(R.id.keeper_Content_LLT);
                SimpleDraweeView keeper_SDV = (SimpleDraweeView) helper.getView(R.id.keeper_SDV);
                LinearLayout keeperLLT = (LinearLayout) helper.getView(R.id.keeper_LLT);
                TextView houseKeeperTv = (TextView) helper.getView(R.id.house_keeper_Tv);
                SuperTextView cancelSTV = (SuperTextView) helper.getView(R.id.cancel_STV);

                String showName = "";//名字
                String showUrl = "";//图片
                String showPrice = "";//价格

                // CENTRALIZED houses take name, image and price from the layout fields; all other
                // types use the community name plus the nested house data.
                if (!StringTools.isEmpty(item.getHouseType()) && "CENTRALIZED".equals(item.getHouseType())) {
                    //集中式房源
                    if (!StringTools.isEmpty(item.getLayoutName())) {
                        showName = item.getLayoutName();
                    }
                    if (!StringTools.isEmpty(item.getLayoutUrl())) {
                        showUrl = item.getLayoutUrl();
                    }
                    if (!StringTools.isEmpty(item.getLayoutRentStart())) {
                        showPrice = item.getLayoutRentStart();
                    }

                } else {
                    //其他房源
                    if (!StringTools.isEmpty(item.getCommunityName())) {
                        showName = item.getCommunityName();
                    }
                    HouseSearchVoBean house = item.getHouseSearchVo();
                    if (house != null) {
                        if (house.getPicList() != null && house.getPicList().size() > 0) {
                            // Only the first entry of the picture list is used, and only when its
                            // url is non-empty and its type is "picture"; otherwise the image URI
                            // stays empty.
                            showUrl = ((PicListBean) house.getPicList().get(0)).getUrl();
                            String type = ((PicListBean) house.getPicList().get(0)).getType();
                            if (StringTools.isEmpty(showUrl) || !type.equals("picture")) {
                                showUrl = "";
                            }
                        }
                        if (house.getPricList() != null && house.getPricList().size() > 0) {
                            showPrice = ToolsUtils.getHousePrice(house.getPricList());
                        }
                        // Room counts are appended to the community name; for example, community
                        // "A" with roomQty "2" and livingRoomQty "1" gives "A2室1厅".
                        if (!StringTools.isEmpty(house.getRoomQty())) {
                            showName = showName + house.getRoomQty() + "室";
                        }
                        if (!StringTools.isEmpty(house.getLivingRoomQty())) {
                            showName = showName + house.getLivingRoomQty() + "厅";
                        }
                    }


                }
                //图片
                houseSDV.setImageURI(showUrl);
                //名字
                nameTv.setText(showName);
                //地址
                addressTV.setText(!StringTools.isEmpty(item.getCommunityAddress()) ? item.getCommunityAddress() : "");
                //价格
                if (!StringTools.isEmpty(showPrice)) {
                    // Price falls back in order: the computed showPrice, then the record's rent,
                    // then the fixed "价格待定" text; both price cases are drawn at size 12.
                    ToolsUtils.setPrice(priceTV, showPrice, 12);
                } else if (!StringTools.isEmpty(item.getRent())) {
                    ToolsUtils.setPrice(priceTV, item.getRent(), 12);
                } else {
                    priceTV.setText("价格待定");
                }
                //预约时间
                if (!StringTools.isEmpty(item.getAppointDate())) {
                    appointDateTV.setText(item.getAppointDate());
                }
                //管家
                EmployeeTrackerBean keeper = item.getEmployeeTracker();
                if (keeper != null) {
                    keeperContentLLT.setVisibility(View.VISIBLE);
                    // Without a photo a keeper gets a gendered drawable; any gender other than
                    // "male" gets the female one.
                    if (!StringTools.isEmpty(keeper.getPhoto())) {
                        keeper_SDV.setImageURI(keeper.getPhoto());
                    } else {
                        if ("male".equals(keeper.getGender())) {
                            keeper_SDV.setImageURI(ToolsUtils.loadResPic(getActivity(), R.drawable.ic_store_keeper_male));
                        } else {
                            keeper_SDV.setImageURI(ToolsUtils.loadResPic(getActivity(), R.drawable.ic_store_keeper_female));
                        }
                    }
                    if (!StringTools.isEmpty(keeper.getName())) {
                        houseKeeperTv.setText(keeper.getName());
                    } else {
                        houseKeeperTv.setText("未命名");

                    }
                    // The phone is passed unchecked; call() shows a toast when it is empty.
                    keeperLLT.setOnClickListener(v -> call(keeper.getPhone()));
                } else {
                    keeperContentLLT.setVisibility(View.GONE);
                }
                // Only confirmed appointments hide the cancel button; every other result shows it.
                if ("ALREADY_CONFIRMED".equals(item.getResult())) {
                    cancelSTV.setVisibility(View.GONE);
                } else {
                    cancelSTV.setVisibility(View.VISIBLE);
                }
                cancelSTV.setOnClickListener(v -> {
                    // The position is read when the button is clicked, not when the row is bound,
                    // so it reflects rows removed earlier.
                    removeItem(item.getId(), helper.getAdapterPosition());
                });

            }
        };

        dataRv.setAdapter(recordAdapter);


    }


    /**
     * An empty id does nothing. Each call replaces the confirm button's listener, so confirming
     * always acts on the most recently tapped row.
     */
    private void removeItem(String appointmentId, int pos) {
        if (!StringTools.isEmpty(appointmentId)) {
            sureDialog.show();
            popSureTv.setOnClickListener(view -> {
                sureDialog.dismiss();
                deleteAppoint(appointmentId, pos);
            });
        }
    }

    /**
     * On a 200 code the row is removed locally; the page is not fetched again.
     */
    private void deleteAppoint(String appointmentId, int pos) {
        showLoadingDialog();
        ApiTools.deleteAppoint(getActivity(), appointmentId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (analysisBean.isJson()) {
                    JsonBean getBean = mGson.fromJson(json, JsonBean.class);
                    if (getBean.getCode().equals("200")) {
                        // pos is the adapter position taken at click time; the list and the
                        // adapter are updated together so they stay in step.
                        reservedList.remove(pos);
                        recordAdapter.notifyItemRemoved(pos);
                        recordAdapter.notifyItemRangeChanged(0, reservedList.size() - pos);
                        showToast("取消成功!");
                    } else {
                        showErrorCode(getBean.getCode(), getBean.getMessage());
                    }
                } else {
                    showToast(analysisBean.getMsg());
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

    /**
     * The number is stored before it is checked, and the sheet is shown only when it is non-empty.
     */
    private void call(String phone) {
        callPhone = phone;
        if (StringTools.isEmpty(phone)) {
            showToast("未获取到管家电话!");

        } else {
            phonePopTv.setText("拨打电话: " + callPhone);
            callPhoneDialog.show();
        }

    }

    /**
     * Builds both sheets once per view. The call sheet dials callPhone when its phone text is
     * tapped; the confirm sheet's confirm listener is attached later by removeItem.
     */
    private void initDialog() {
        callPhoneDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        callPhoneView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_call_phone, null);
        callPhoneDialog.setContentView(callPhoneView);
        callPhoneDialog.setCancelable(true);
        phonePopTv = (TextView) callPhoneView.findViewById(R.id.phone_Tv);
        phonePopTv.setOnClickListener(view -> {
            callPhoneDialog.dismiss();
            ToolsUtils.userCallPhone(getActivity(), callPhone);
        });
        View cancelTv = callPhoneView.findViewById(R.id.cancel_Tv);
        cancelTv.setOnClickListener(view -> callPhoneDialog.dismiss());

        sureDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        sureView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_submit, null);
        sureDialog.setContentView(sureView);
        sureDialog.setCancelable(true);

        // No listener is set here; removeItem attaches one for each cancel request.
        popSureTv = (TextView) sureView.findViewById(R.id.pop_sure_Tv);
        View cancelSureTv = sureView.findViewById(R.id.pop_cancel_Tv);
        cancelSureTv.setOnClickListener(view -> sureDialog.dismiss());


    }


}
