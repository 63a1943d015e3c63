/*
 * Runs a repair-feedback form: the user expands one feedback item, writes a description, attaches
 * up to nine photos, picks a house from a bottom-sheet wheel, and enters a phone number.
 * initParams builds the photo grid and house dialog first, then fills the expandable list and the
 * house from the fragment arguments. Picked photos arrive through a sticky EventBus event and are
 * appended to pictureList. On submit, filesUpload uploads any photos and then calls
 * submitFeedBack, which validates the fields, serializes a RecordsBean to JSON and posts it. On
 * success it opens the success screen and finishes the host activity.
 */
package com.selvevan.clientForLease.activity.mine.feed_back.fragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.feed_back.FeedBackAdapter;
import com.selvevan.clientForLease.activity.mine.feed_back.FeedBackSuccessAty;
import com.selvevan.clientForLease.adapter.add_img.FeedBackImageAdapter;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.add_img.PictureBean;
import com.selvevan.clientForLease.bean.mine.feed_back.DataBean;
import com.selvevan.clientForLease.bean.mine.feed_back.FeedbackItemBean;
import com.selvevan.clientForLease.bean.mine.feed_back.FeedbackItemListBean;
import com.selvevan.clientForLease.bean.mine.feed_back.list.RecordsBean;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.repair.FileUploadParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.KevinExpandableListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairServiceFrg extends BaseFrg {
    @BindView(R.id.data_ELV)
    KevinExpandableListView dataELV;
    @BindView(R.id.desc_ET)
    EditText descET;
    @BindView(R.id.img_Rv)
    RecyclerView imgRv;
    @BindView(R.id.address_Tv)
    TextView addressTv;
    @BindView(R.id.phone_ET)
    EditText phoneET;
    Unbinder unbinder;
    /**
     * Feedback type from the arguments; submitFeedBack sends its id and type name, and its item
     * list fills the expandable list.
     */
    DataBean dataBean = null;
    BottomSheetDialog housingDialog = null;
    View housingView = null;
    WheelPicker housingWP;
    /**
     * Houses offered by the wheel picker; housePos picks the first one shown.
     */
    List<MyFamilyParent.DataBean.ListBean> houseList = new ArrayList<>();
    int housePos = 0;
    /**
     * The address and contract id of the chosen house; an empty address blocks submission.
     */
    String houseAddress = "";
    String contractId = "";

    List<PictureBean> pictureList = new ArrayList<>();
    ImageView addIv;
    FeedBackImageAdapter feedBackImageAdapter = null;
    /**
     * Photo cap; the add button hides once pictureList reaches it.
     */
    int photoNum = 9;

    String phone = "";

    List<FeedbackItemListBean> dataBeanList = new ArrayList<>();
    /**
     * One child list per group, built in initParams, each holding only that group's own feedback
     * item.
     */
    List<List<FeedbackItemBean>> childList = new ArrayList<>();
    FeedBackAdapter backAdapter;
    /**
     * Index of the expanded group, or -1 when none is expanded; submitFeedBack refuses -1.
     */
    int selectGroupPosition = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_service;
    }

    @Override
    protected void initParams() {

        // Photos are laid out three per row, with the add button as the adapter footer.
        imgRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Must run before the argument handling below, which fills housingWP, and that view is
        // created here.
        initBottom();

        initAdapter();

        phone = PreferenceUtils.getMobile(getActivity());
        if (!StringTools.isEmpty(phone)) {
            phoneET.setText(phone);
            phoneET.setSelection(phone.length());
        }

        Bundle b = getArguments();
        if (b != null) {
            // The arguments must hold "houseList" with an entry at "pos"; the address and contract
            // id are read from that entry.
            dataBean = (DataBean) b.getSerializable("value");
            houseList = (List<MyFamilyParent.DataBean.ListBean>) b.getSerializable("houseList");
            housePos = b.getInt("pos", 0);

            houseAddress = houseList.get(housePos).getName();
            contractId = houseList.get(housePos).getContractId();
            addressTv.setText(houseAddress);
            housingWP.setVisibility(View.VISIBLE);
            housingWP.setData(houseList);

            // Wraps each group's single item in a one-element list, so every group expands to
            // exactly one child.
            dataBeanList = dataBean.getFeedbackItemList();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    List<FeedbackItemBean> feedbackItemBeans = new ArrayList<>();
                    feedbackItemBeans.add(dataBeanList.get(i).getFeedbackItem());
                    dataBeanList.get(i).setFeedbackItemList(feedbackItemBeans);
                    childList.add(dataBeanList.get(i).getFeedbackItemList());
                }
            }
            dataELV.setGroupIndicator(null);
            backAdapter = new FeedBackAdapter(getActivity(), dataBeanList, childList);
            dataELV.setAdapter(backAdapter);

            // only one group may stay expanded at a time
            dataELV.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // Records the opened group and collapses every other index, so at most one
                    // group stays open and selectGroupPosition names it.
                    selectGroupPosition = groupPosition;
                    for (int i = 0; i < dataELV.getCount(); i++) {
                        if (groupPosition != i) {
                            dataELV.collapseGroup(i);
                        }
                    }
                    backAdapter.notifyDataSetChanged();
                }
            });

            dataELV.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // A click on an open group is about to collapse it, so the selection is
                    // cleared; returning false lets the list do the toggle itself.
                    if (parent.isGroupExpanded(groupPosition)) {
                        selectGroupPosition = -1;
                    }
                    return false;
                }
            });

        }

    }

    private void initBottom() {
        housingDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        housingView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_my_housing, null);
        housingDialog.setContentView(housingView);
        // The sheet cannot be dismissed by back or outside taps, only by its cancel or confirm
        // button.
        housingDialog.setCancelable(false);

        housingWP = (WheelPicker) housingView.findViewById(R.id.housing_WP);

        housingView.findViewById(R.id.cancel_STV).setOnClickListener(v -> housingDialog.dismiss());

        // This confirm button is looked up in the dialog's own view, separate from the fragment's
        // submit_STV bound to onClick.
        housingView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            housingDialog.dismiss();
            getChoiceItem();
        });

        setWheelPicker(housingWP);
    }

    public void getChoiceItem() {
        if (houseList.size() > 0) {
            // Takes the wheel's current row as the chosen house, replacing the address and
            // contract id used on submit; nothing changes when houseList is empty.
            int currentPos = housingWP.getCurrentItemPosition();
            houseAddress = houseList.get(currentPos).getName();
            contractId = houseList.get(currentPos).getContractId();
            addressTv.setText(houseAddress);
        }
    }

    private void setWheelPicker(WheelPicker wheelPicker) {
        wheelPicker.setCyclic(false);//循环
        wheelPicker.isCyclic();     //是否循环
        wheelPicker.setIndicator(false);      //显示选中的条目
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(0xFFcccccc);
        // The indicator line is 1dp, converted to pixels for this screen.
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(getActivity(), 1));
        wheelPicker.setCurtain(false);//上下阴影
        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(true);
        wheelPicker.setItemAlign(0);     //居中对齐
        wheelPicker.setSelectedItemTextColor(0XFF9f7c50);        //选中字体颜色
        wheelPicker.setItemTextColor(0XFF333333);                //字体颜色

        wheelPicker.setItemTextSize(ToolsUtils.sp2px(getActivity(), 16));
    }

    private void initAdapter() {
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_repair_add_img, imgRv, false);
        addIv = (ImageView) footerView.findViewById(R.id.add_Iv);

        // pictureList is still empty here, so the add button starts visible.
        if (pictureList.size() == photoNum) {
            addIv.setVisibility(View.GONE);
        } else {
            addIv.setVisibility(View.VISIBLE);
        }

        feedBackImageAdapter = new FeedBackImageAdapter(getActivity(), pictureList);
        imgRv.setAdapter(feedBackImageAdapter);
        feedBackImageAdapter.setFooterView(footerView);
        // The adapter reports delete taps by position, which deletePhoto removes from the shared
        // pictureList.
        feedBackImageAdapter.setDeletePhotoListener(pos -> deletePhoto(pos));

        addIv.setOnClickListener(v -> {
            // Limits the gallery to the slots still free, e.g. with 4 photos attached at most 5
            // more can be picked.
            selectMyPic(photoNum - pictureList.size(), 1003);
        });
    }

    private void deletePhoto(int pos) {
        // Removes from the same list the adapter displays, then notifies the adapter so the grid
        // updates.
        pictureList.remove(pos);
        feedBackImageAdapter.notifyItemRemoved(pos);//删除动画
        feedBackImageAdapter.notifyItemRangeChanged(0, pictureList.size() - pos);//删除后，数据重新加载
        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        }
        // Refreshes the grid again and resets the add button against the cap.
        displayAddIv();
    }

    /**
     * selectionMode is the most images the gallery lets the user pick in one go.
     */
    private void selectMyPic(int selectionMode, int requestCode) {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(selectionMode)
                .compress(true)
                .forResult(requestCode);
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils uris) {
        // Handles only events tagged for this fragment and appends their pictures to the current
        // list.
        if ("RepairServiceFrg".equals(uris.getIsWho())) {
            List<PictureBean> list = uris.getPictureList();
            pictureList.addAll(list);
            // Posts a sticky event with an empty picture list and no tag set; it replaces the
            // sticky event held for this type, so a later subscriber receives this empty one
            // instead of the list just consumed.
            ArrayList<PictureBean> pictureList = new ArrayList<>();
            MsgEventUtils msgEventUtils = new MsgEventUtils();
            msgEventUtils.setPictureList(pictureList);
            EventBus.getDefault().postSticky(msgEventUtils);
            displayAddIv();
        }
    }

    private void displayAddIv() {
        feedBackImageAdapter.notifyDataSetChanged();
        // Shows the add button only while fewer than photoNum photos are attached.
        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        } else {
            addIv.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and click handlers to the inflated view; initParams uses
        // those views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners once the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.select_house_LLT, R.id.submit_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_house_LLT://房源地址
                housingDialog.show();
                break;
            case R.id.submit_STV://提交
                filesUpload();
                break;
        }
    }

    /**
     * Server entries for the uploaded photos; submitFeedBack joins their URLs.
     */
    List<FileUploadParent.DataBean> uploadFileList = new ArrayList<>();

    public void filesUpload() {

        // Cleared on each attempt, so URLs from an earlier upload are not sent again.
        uploadFileList.clear();
        // With no photos the upload step is skipped and the form is submitted directly.
        if (pictureList.size() == 0) {
            submitFeedBack();
            return;
        }

        List<File> picFileList = new ArrayList<>();
        for (int i = 0; i < pictureList.size(); i++) {
            File pic = new File(pictureList.get(i).getPath());
            picFileList.add(pic);
        }

        // The loading dialog stays up until either callback dismisses it.
        showLoadingDialog();
        ApiTools.filesUpload(getActivity(), picFileList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean anaBean = HttpCodeUtils.analysis(json);
                if (!anaBean.isJson()) {
                    showToast(anaBean.getMsg());
                } else {
                    // The reply is parsed twice: first for a generic code, then as
                    // FileUploadParent. Submission goes ahead only when both codes are "200" and
                    // the data list is not empty.
                    if (anaBean.getCode().equals("200")) {

                        try {
                            FileUploadParent entity = mGson.fromJson(json, FileUploadParent.class);
                            if (entity.getCode().equals("200")) {
                                if (entity.getData() != null && entity.getData().size() > 0) {
                                    uploadFileList.addAll(entity.getData());
                                    submitFeedBack();
                                }
                            } else {
                                showErrorCode(entity.getCode(), entity.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        showErrorCode(anaBean.getCode(), anaBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // On a network failure the exception message is shown and the form stays open for
                // another try.
                showToast(response.getException().getMessage());
            }
        });

    }

    private void submitFeedBack() {

        // Validation runs in order: feedback item, description, house address, phone. The first
        // failure shows a message and stops, so nothing is sent.
        if (selectGroupPosition == -1) {
            showToast("请选择反馈类型");
            return;
        }

        String feedbackTypeId = dataBean.getId();
        String feedbackType = dataBean.getTypeName();

        // The expanded group's item is the one reported, so its index must be within dataBeanList.
        String feedbackItemId = dataBeanList.get(selectGroupPosition).getId();
        String feedbackItem = dataBeanList.get(selectGroupPosition).getItem();

        String itemDetail = descET.getText().toString();

        if (StringTools.isEmpty(itemDetail)) {
            showToast("请输入反馈描述!");
            return;
        }

        // Joins the uploaded URLs with commas and drops the trailing one, e.g. "a" and "b" give
        // "a,b," and then "a,b".
        String pictureUrl = "";
        if (uploadFileList.size() > 0) {
            for (int i = 0; i < uploadFileList.size(); i++) {
                pictureUrl += uploadFileList.get(i).getUrl() + ",";
            }
            pictureUrl = pictureUrl.substring(0, pictureUrl.length() - 1);
        }

        if (StringTools.isEmpty(houseAddress)) {
            showToast("请选择房源地址!");
            return;
        }

        String mobile = phoneET.getText().toString();

        if (StringTools.isEmpty(mobile)) {
            showToast("请输入手机号!");
            return;
        }

        // Phone format is checked by StringTools.isPhone after the empty check.
        if (!StringTools.isPhone(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }

        // The record combines the stored user id and real name with the form values and the chosen
        // house's contract id.
        RecordsBean recordsBean = new RecordsBean();
        recordsBean.setCustomerId(PreferenceUtils.getUserID(getActivity()));
        recordsBean.setCustomerName(PreferenceUtils.getUserRealName(getActivity()));
        recordsBean.setFeedbackTypeId(feedbackTypeId);
        recordsBean.setFeedbackType(feedbackType);
        recordsBean.setFeedbackItemId(feedbackItemId);
        recordsBean.setFeedbackItem(feedbackItem);
        recordsBean.setItemDetail(itemDetail);
        recordsBean.setPictureUrl(pictureUrl);
        recordsBean.setHousePath(houseAddress);
        recordsBean.setMobile(mobile);
        recordsBean.setContractId(contractId);

        String json = mGson.toJson(recordsBean);

        showLoadingDialog();
        ApiTools.submitFeedBack(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(response.body());
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        // On code "200" the success screen opens and the host activity finishes;
                        // other codes show an error and keep the form.
                        startToAty(FeedBackSuccessAty.class);
                        getActivity().finish();
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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

}
