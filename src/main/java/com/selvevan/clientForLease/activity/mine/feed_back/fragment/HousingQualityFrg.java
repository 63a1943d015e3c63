/*
 * Collects a housing-quality feedback form: a single-open expandable list of feedback items, a
 * description, up to nine gallery photos, a house picked from a bottom-sheet wheel, and a phone
 * number. initParams fills the views from the fragment arguments and the stored mobile number, and
 * picked photos arrive later as a sticky EventBus event. On submit, filesUpload first uploads any
 * photos. submitFeedBack then validates the fields, joins the returned URLs, serializes a
 * RecordsBean to JSON and posts it, opening the success screen on code 200. The house fields, the
 * selected group and the upload results are shared state read at submit time.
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

/**
 * 功能描述：房屋质量反馈添加
 */
public class HousingQualityFrg extends BaseFrg {

    @BindView(R.id.data_ELV)
    KevinExpandableListView dataELV;//反馈类型
    @BindView(R.id.desc_ET)
    EditText descET;//详细描述
    @BindView(R.id.img_Rv)
    RecyclerView imgRv;

    @BindView(R.id.address_Tv)
    TextView addressTv;//地址信息
    @BindView(R.id.phone_ET)
    EditText phoneET;//联系电话

    Unbinder unbinder;
    /**
     * Feedback type from the "value" argument; its id and type name go into the submitted record,
     * and its item list feeds the expandable list.
     */
    DataBean dataBean = null;

    //地址弹框 bottomSheet
    BottomSheetDialog housingDialog = null;
    View housingView = null;
    WheelPicker housingWP;
    List<MyFamilyParent.DataBean.ListBean> houseList = new ArrayList<>();
    /**
     * Index into houseList of the house shown first, read from the "pos" argument with 0 as
     * default.
     */
    int housePos = 0;
    String houseAddress = "";
    /**
     * Kept in step with houseAddress, since both are read from the same houseList entry at
     * start-up and on each confirmed wheel choice.
     */
    String contractId = "";

    //添加照片
    List<PictureBean> pictureList = new ArrayList<>();
    FeedBackImageAdapter feedBackImageAdapter = null;
    ImageView addIv;
    /**
     * Cap on chosen photos; the add button hides once pictureList reaches it.
     */
    int photoNum = 9;

    String phone = "";

    //反馈类型的数据
    List<FeedbackItemListBean> dataBeanList = new ArrayList<>();
    /**
     * One child list per group, each holding only that group's own FeedbackItemBean, built in
     * initParams.
     */
    List<List<FeedbackItemBean>> childList = new ArrayList<>();
    FeedBackAdapter backAdapter;


    /**
     * Index of the expanded group, or -1 when none; submitFeedBack refuses to send while it is -1
     * and otherwise uses it to pick the item id and name.
     */
    int selectGroupPosition = -1;
    /**
     * Server entries for uploaded photos; cleared at the start of each filesUpload so a repeated
     * submit starts from an empty list.
     */
    List<FileUploadParent.DataBean> uploadFileList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_housing_quality;
    }

    @Override
    protected void initParams() {
        // Three photo thumbnails per row.
        imgRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // initBottom must run before the bundle block, which calls setData on the housingWP
        // created there.
        initBottom();
        initAdapter();


        // Pre-fills the phone field with the stored mobile and puts the cursor at its end.
        phone = PreferenceUtils.getMobile(getActivity());
        if (!StringTools.isEmpty(phone)) {
            phoneET.setText(phone);
            phoneET.setSelection(phone.length());
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            dataBean = (DataBean) bundle.getSerializable("value");
            houseList = (List<MyFamilyParent.DataBean.ListBean>) bundle.getSerializable("houseList");
            housePos = bundle.getInt("pos", 0);
            // Expects houseList to hold an entry at housePos whenever arguments are present.
            houseAddress = houseList.get(housePos).getName();
            contractId = houseList.get(housePos).getContractId();
            addressTv.setText(houseAddress);


            housingWP.setVisibility(View.VISIBLE);
            housingWP.setData(houseList);


            //获取反馈类型 数据
            dataBeanList = dataBean.getFeedbackItemList();
            // Wraps each group's single feedback item in a one-element list, so the adapter sees
            // every group with exactly one child; the same list object is set on the bean and
            // added to childList.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    List<FeedbackItemBean> item = new ArrayList<>();
                    item.add(dataBeanList.get(i).getFeedbackItem());
                    dataBeanList.get(i).setFeedbackItemList(item);
                    childList.add(dataBeanList.get(i).getFeedbackItemList());
                }
            }

            // Removes the default expand arrow.
            dataELV.setGroupIndicator(null);
            backAdapter = new FeedBackAdapter(getActivity(), dataBeanList, childList);
            dataELV.setAdapter(backAdapter);
            // Keeps at most one group open: expanding a group records its index and collapses
            // every other one, then refreshes the adapter so rows redraw with the new selection.
            dataELV.setOnGroupExpandListener(groupPosition -> {
                selectGroupPosition = groupPosition;
                for (int i = 0; i < dataELV.getCount(); i++) {
                    if (groupPosition != i) {
                        dataELV.collapseGroup(i);
                    }
                }
                backAdapter.notifyDataSetChanged();
            });


            // A click on an already expanded group is about to collapse it, so the selection is
            // cleared first; returning false lets the list perform its default expand or collapse.
            dataELV.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                if (parent.isGroupExpanded(groupPosition)) {
                    selectGroupPosition = -1;
                }
                return false;
            });

        }

    }

    /**
     * Builds the house-picker bottom sheet once. Back press and outside taps do not close it; only
     * its cancel or submit button does, and submit applies the wheel's current item through
     * getChoiceItem.
     */
    private void initBottom() {
        housingDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        housingView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_my_housing, null);
        housingDialog.setContentView(housingView);
        housingDialog.setCancelable(false);
        housingWP = housingView.findViewById(R.id.housing_WP);

        housingView.findViewById(R.id.cancel_STV).setOnClickListener(v -> housingDialog.dismiss());
        housingView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            housingDialog.dismiss();
            getChoiceItem();
        });

        setWheelPicker(housingWP);

    }

    /**
     * Copies the name and contract id at the wheel's current position into the shared fields and
     * the address label; does nothing while houseList is empty, as it is when no arguments were
     * given.
     */
    public void getChoiceItem() {
        if (houseList.size() > 0) {
            int pos = housingWP.getCurrentItemPosition();
            houseAddress = houseList.get(pos).getName();
            contractId = houseList.get(pos).getContractId();
            addressTv.setText(houseAddress);
        }
    }

    /**
     * 设置wheel样式
     */
    private void setWheelPicker(WheelPicker wheelPicker) {
        wheelPicker.setCyclic(false);//禁用循环
        boolean isCyclic = wheelPicker.isCyclic();
        wheelPicker.setIndicator(false);//设置指示器是否显示
        wheelPicker.setIndicator(true);//设置指示器是否显示
        wheelPicker.setIndicatorColor(0xFFcccccc);//设置指示器的颜色
        // One dp converted to pixels, so the indicator line keeps the same physical thickness on
        // any screen density.
        int size = ToolsUtils.dip2pxInt(getActivity(), 1);
        wheelPicker.setIndicatorSize(size);//设置指示器的厚度，单位像素
        wheelPicker.setCurtain(false);//设置是否有幕布
        wheelPicker.setAtmospheric(true);//设置是否有大气效果
        wheelPicker.setCurved(true);//设置是否有弯曲效果，true：弯曲，false：直线
        wheelPicker.setItemAlign(0);//设置item的对其方式
        wheelPicker.setSelectedItemTextColor(0xFF9F7C50);//设置被选中item的字体颜色
        wheelPicker.setItemTextColor(0xFF333333);//设置item的文字颜色
        int textSize = ToolsUtils.sp2px(getActivity(), 16);
        wheelPicker.setItemTextSize(textSize);//设置item文字的大小
    }

    /***
     * 初始化选择的图片RecyclerView
     */
    private void initAdapter() {
        // The add button sits in a footer view handed to the adapter; later only its visibility
        // changes with the photo count.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_repair_add_img, imgRv, false);

        addIv = footerView.findViewById(R.id.add_Iv);

        // pictureList is still empty here, so the button starts visible.
        if (pictureList.size() == photoNum) {
            addIv.setVisibility(View.GONE);
        } else {
            addIv.setVisibility(View.VISIBLE);
        }

        feedBackImageAdapter = new FeedBackImageAdapter(getActivity(), pictureList);
        imgRv.setAdapter(feedBackImageAdapter);
        feedBackImageAdapter.setFooterView(footerView);
        feedBackImageAdapter.setDeletePhotoListener(this::deletePhoto);

        // Opens the gallery for the remaining slots only, e.g. 9 - 4 = 5 when four photos are
        // already chosen.
        addIv.setOnClickListener(v -> {
            //添加图片 总数不超过 photoNum 张
            int maxNum = photoNum - pictureList.size();
            selectMyPic(maxNum, 1004);
        });

    }

    /***
     * 删除图片
     */
    private void deletePhoto(int pos) {
        // Removes the photo at the adapter position and animates its removal; displayAddIv then
        // refreshes all rows and shows the add button again, since the count is now below the cap.
        pictureList.remove(pos);
        feedBackImageAdapter.notifyItemRemoved(pos);
        feedBackImageAdapter.notifyItemRangeChanged(0, pictureList.size() - pos);
        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        }
        displayAddIv();
    }

    /***
     * 选择图片
     * @param singleNum 最大选择图片数量
     * @param RequestCode 请求码 区分操作
     */
    private void selectMyPic(int singleNum, int RequestCode) {
        // Starts the selector from the hosting activity with compression on, limited to singleNum
        // images, under RequestCode.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(singleNum)
                .compress(true)
                .forResult(RequestCode);
    }


    /**
     * Main-thread sticky subscriber. It appends photos tagged for this fragment, then posts a
     * fresh sticky event holding an empty list. That event replaces the stored one of the same
     * class, so redelivery does not add the same photos twice.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEventUtils eventUtils) {
        if ("HousingQualityFrg".equals(eventUtils.getIsWho())) {
            //添加选择的图片，并用空列表覆盖粘性事件
            pictureList.addAll(eventUtils.getPictureList());
            List<PictureBean> freeList1 = new ArrayList<>();
            MsgEventUtils eventUtils1 = new MsgEventUtils();
            eventUtils1.setPictureList(freeList1);
            EventBus.getDefault().postSticky(eventUtils1);
            displayAddIv();
        }
    }

    /***
     * 当图片不足时显示添加按钮
     */
    private void displayAddIv() {
        // Refreshes all rows, then shows the add button only below the cap, e.g. visible at 8 of 9
        // photos and hidden at 9 of 9.
        feedBackImageAdapter.notifyDataSetChanged();
        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        } else {
            addIv.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class inflates the layout, and the unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both clicks reach this method through the generated binding.
     */
    @OnClick({R.id.select_house_LLT, R.id.submit_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_house_LLT:
                // 显示选择地址弹框
                housingDialog.show();
                break;

            case R.id.submit_STV:
                //提交
                //有图先上传图片
                filesUpload();
                break;
        }
    }

    //文件上传
    public void filesUpload() {
        // With no photos it submits directly; otherwise it turns each picture path into a File and
        // uploads them all in one request.
        uploadFileList.clear();
        if (pictureList.size() == 0) {
            submitFeedBack();
            return;
        }
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < pictureList.size(); i++) {
            String filePath = pictureList.get(i).getPath();
            File fileMD = new File(filePath);
            fileList.add(fileMD);
        }
        // Each callback dismisses this dialog before any further step, and submitFeedBack shows
        // its own.
        showLoadingDialog();
        ApiTools.filesUpload(getActivity(), fileList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String resultData = response.body();
                AnalysisBean aBean = HttpCodeUtils.analysis(resultData);
                // A body that is not JSON only shows the parser's message.
                if (!aBean.isJson()) {
                    showToast(aBean.getMsg());
                    return;
                }
                if (aBean.getCode().equals("200")) {
                    try {
                        FileUploadParent fileUploadParent = mGson.fromJson(resultData, FileUploadParent.class);
                        // The body is parsed a second time as FileUploadParent to read the file
                        // entries; submitFeedBack runs only when that list is non-empty.
                        if (fileUploadParent.getCode().equals("200")) {
                            if (fileUploadParent.getData() != null && fileUploadParent.getData().size() > 0) {
                                uploadFileList.addAll(fileUploadParent.getData());
                                submitFeedBack();
                            }
                        } else {
                            showErrorCode(fileUploadParent.getCode(), fileUploadParent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(aBean.getCode(), aBean.getMsg());
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // A network failure shows the exception's message.
                showToast(response.getException().getMessage());
            }
        });
    }


    /****
     * 提交反馈信息
     */
    private void submitFeedBack() {
        // Checks run in the order type, description, house, phone, and the first failure shows its
        // toast and stops.
        if (selectGroupPosition == -1) {
            showToast("请选择反馈类型");
            return;
        }
        String feedbackTypeId = dataBean.getId();
        String feedbackTypeName = dataBean.getTypeName();
        String feedbackItemId = dataBeanList.get(selectGroupPosition).getId();
        String feedbackItemName = dataBeanList.get(selectGroupPosition).getItem();
        String item_detail = descET.getText().toString();
        if (StringTools.isEmpty(item_detail)) {
            showToast("请输入反馈描述!");
            return;
        }


        //上传服务器后返回的图片路径集合
        String pictureUrl = "";
        // Joins the upload URLs with commas and drops the trailing comma, e.g. "a,b," becomes
        // "a,b"; the string stays empty when nothing was uploaded.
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
        if (!StringTools.isPhone(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }


        // Customer id and real name come from stored preferences; the other values come from the
        // form and the shared house fields.
        RecordsBean recordsBean = new RecordsBean();
        recordsBean.setCustomerId(PreferenceUtils.getUserID(getActivity()));
        recordsBean.setCustomerName(PreferenceUtils.getUserRealName(getActivity()));
        recordsBean.setFeedbackTypeId(feedbackTypeId);
        recordsBean.setFeedbackType(feedbackTypeName);
        recordsBean.setFeedbackItemId(feedbackItemId);
        recordsBean.setFeedbackItem(feedbackItemName);
        recordsBean.setItemDetail(item_detail);
        recordsBean.setPictureUrl(pictureUrl);
        recordsBean.setHousePath(houseAddress);
        recordsBean.setMobile(mobile);
        recordsBean.setContractId(contractId);
        String toJsonStr = mGson.toJson(recordsBean);
        showLoadingDialog();
        ApiTools.submitFeedBack(getActivity(), toJsonStr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String resultData = response.body();
                AnalysisBean aBean = HttpCodeUtils.analysis(resultData);
                if (!aBean.isJson()) {
                    showToast(aBean.getMsg());
                    return;
                }
                try {
                    // On code 200 it opens the success screen and finishes the host activity.
                    if (aBean.getCode().equals("200")) {
                        startToAty(FeedBackSuccessAty.class);
                        getActivity().finish();
                    } else {
                        showErrorCode(aBean.getCode(), aBean.getMsg());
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
