/*
 * Collects a feedback report for a chosen rental home. The user picks one feedback item from an
 * expandable list that keeps one group open, writes a description, attaches up to nine images,
 * picks a house from a bottom-sheet wheel and enters a phone number. initParams fills the list and
 * house data from the fragment arguments. Images are appended when a sticky EventBus message
 * tagged for this fragment arrives. Submitting first uploads any images; submitFeedBack then
 * checks the inputs, joins the uploaded URLs, serialises a RecordsBean to JSON and posts it, and
 * on code 200 opens the success screen and finishes the activity.
 */
package com.selvevan.clientForLease.activity.mine.feed_back.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
 * 管家服务
 */
@SuppressLint("NonConstantResourceId")
public class ButlerServiceFrg extends BaseFrg {

    /**
     * Holds the view binding made in onCreateView; onDestroyView releases it, and after that the
     * bound view fields below are null.
     */
    Unbinder unbinder;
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


    /**
     * Feedback type taken from the "value" argument; its id and type name go into the submitted
     * record, and its item list feeds the expandable list.
     */
    DataBean dataBean = null;
    BottomSheetDialog housingDialog = null;
    View housingView = null;
    WheelPicker housingWP;
    /**
     * Houses passed in through the "houseList" argument; housePos picks the one shown first, while
     * houseAddress and contractId track whichever house is currently chosen.
     */
    List<MyFamilyParent.DataBean.ListBean> houseList = new ArrayList<>();
    int housePos = 0;
    String houseAddress = "";
    String contractId = "";

    ImageView addIv;
    List<PictureBean> pictureList = new ArrayList<>();
    FeedBackImageAdapter feedBackImageAdapter = null;
    /**
     * Upper limit on attached images; the gallery is asked for at most this minus the current
     * count, and the add button hides once the limit is reached.
     */
    int photoNum = 9;
    FeedBackAdapter backAdapter;
    String phone = "";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_butler_service;
    }

    @Override
    protected void initParams() {
        // Three image cells per row.
        imgRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // initBottom must run before the arguments block below, because that block fills
        // housingWP, which is only created here.
        initBottom();

        initAdapter();
        phone = PreferenceUtils.getMobile(getActivity());
        if (!StringTools.isEmpty(phone)) {
            phoneET.setText(phone);
            phoneET.setSelection(phone.length());
        }

        // Without arguments no list listener is set, so selectGroupPosition stays -1 and
        // submitFeedBack stops at its first check.
        Bundle arguments = getArguments();
        if (arguments != null) {
            dataBean = (DataBean) arguments.getSerializable("value");
            houseList = (List<MyFamilyParent.DataBean.ListBean>) arguments.getSerializable("houseList");
            housePos = arguments.getInt("pos", 0);
            // Needs houseList to be non-null and housePos to be inside it; the default house fills
            // the address and contract id before the user ever opens the picker.
            houseAddress = houseList.get(housePos).getName();
            contractId = houseList.get(housePos).getContractId();
            addressTv.setText(houseAddress);
            housingWP.setVisibility(View.VISIBLE);
            housingWP.setData(houseList);
            // Each item becomes a group whose only child is its own FeedbackItemBean, so
            // dataBeanList and childList line up index by index for FeedBackAdapter.
            dataBeanList = dataBean.getFeedbackItemList();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    List<FeedbackItemBean> list = new ArrayList<>();
                    list.add(dataBeanList.get(i).getFeedbackItem());
                    dataBeanList.get(i).setFeedbackItemList(list);
                    childList.add(dataBeanList.get(i).getFeedbackItemList());
                }
            }
            dataELV.setGroupIndicator(null);
            backAdapter = new FeedBackAdapter(getActivity(), dataBeanList, childList);
            dataELV.setAdapter(backAdapter);
            //只展开一条
            dataELV.setOnGroupExpandListener(groupPos -> {
                // Expanding a group marks it as the item submitFeedBack will send; the loop then
                // collapses every other group.
                selectGroupPosition = groupPos;
                for (int j = 0; j < dataELV.getCount(); j++) {
                    if (groupPos != j) {
                        dataELV.collapseGroup(j);
                    }
                }
                backAdapter.notifyDataSetChanged();
            });

            dataELV.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                // The click listener runs before the list toggles the group, so a group that is
                // already expanded here is about to collapse and the selection is cleared;
                // returning false keeps the default expand or collapse.
                boolean groupExpanded = parent.isGroupExpanded(groupPosition);
                if (groupExpanded) {
                    selectGroupPosition = -1;
                }
                return false;
            });

        }
    }

    //初始化地址底部弹出框
    private void initBottom() {
        // The dialog and its picker are built once and reused each time the address row is tapped;
        // with setCancelable(false) back and outside touches do not close it, only its two
        // buttons.
        housingDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        housingView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_my_housing, null);
        housingDialog.setContentView(housingView);
        housingDialog.setCancelable(false);
        housingWP = housingView.findViewById(R.id.housing_WP);

        housingView.findViewById(R.id.cancel_STV).setOnClickListener(view -> housingDialog.dismiss());
        // Confirm copies the wheel's current house into the address fields, while cancel keeps the
        // previous choice.
        housingView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            housingDialog.dismiss();
            getChoiceItem();
        });
        setWheelPicker(housingWP);


    }

    /**
     * 选中地址
     */
    public void getChoiceItem() {
        // The wheel holds the same houseList, so its position indexes straight into it; with three
        // houses and the wheel on the second, position 1 selects houseList.get(1). An empty list
        // leaves the old address as it was.
        if (houseList.size() > 0) {
            int currentItemPosition = housingWP.getCurrentItemPosition();
            houseAddress = houseList.get(currentItemPosition).getName();
            contractId = houseList.get(currentItemPosition).getContractId();
            addressTv.setText(houseAddress);
        }

    }

    /**
     * Styles the picker: no cyclic scroll, a light-gray indicator 1dp thick, a curved wheel with
     * faded neighbours, and 16sp item text.
     */
    private void setWheelPicker(WheelPicker wheelPicker) {
        wheelPicker.setCyclic(false);//是否循环滚动
        wheelPicker.isCyclic();//判断是否循环滚动
        wheelPicker.setIndicator(false);
        wheelPicker.setIndicator(true);//是否有指示器
        wheelPicker.setIndicatorColor(Color.LTGRAY);//指示器的颜色
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(getActivity(), 1));//指示器的厚度
        wheelPicker.setCurtain(false);
        wheelPicker.setAtmospheric(true);//附近选中项的周边条目是否是隐约可见
        wheelPicker.setCurved(true);
        wheelPicker.setItemAlign(0);//选中项文本对齐方式。
        wheelPicker.setSelectedItemTextColor(0xFF9F7C50);//选中项文本颜色
        wheelPicker.setItemTextColor(0xFF333333);//未选中项
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(getActivity(), 16));
    }


    private void initAdapter() {
        // The footer holds the add button; it is inflated against imgRv without being attached, so
        // the adapter can place it after the images.
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_repair_add_img, imgRv, false);
        addIv = footView.findViewById(R.id.add_Iv);
        // Sets the starting state of the add button; displayAddIv keeps it in step afterwards.
        if (pictureList.size() == photoNum) {
            addIv.setVisibility(View.GONE);
        } else {
            addIv.setVisibility(View.VISIBLE);
        }
        feedBackImageAdapter = new FeedBackImageAdapter(getActivity(), pictureList);
        imgRv.setAdapter(feedBackImageAdapter);
        feedBackImageAdapter.setFooterView(footView);
        //删除
        feedBackImageAdapter.setDeletePhotoListener((deletePos) -> {
            deletePhoto(deletePos);
        });
        //选择图片
        addIv.setOnClickListener(v -> {
            // Requests only the free slots: with 4 images attached the picker allows 5 more.
            selectMyPic(photoNum - pictureList.size(), 1002);
        });

    }


    private void deletePhoto(int pos) {
        // Removes the image and tells the adapter about the removal and the shifted cells;
        // displayAddIv then refreshes the whole list and sets the add button.
        pictureList.remove(pos);
        feedBackImageAdapter.notifyItemRemoved(pos);
        feedBackImageAdapter.notifyItemRangeChanged(0, pictureList.size() - pos);
        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        }
        displayAddIv();
    }


    private void selectMyPic(int max, int requestCode) {
        // Opens the gallery for images only, with compression on and at most max picks, under the
        // given request code.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(max)
                .compress(true)
                .forResult(requestCode);
    }


    /* ---------------------接受EvenBus传值--------------------*/
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEventUtils eventUtil) {
        // Only messages tagged "ButlerServiceFrg" are handled; their images are appended after the
        // ones already attached.
        String isWho = eventUtil.getIsWho();
        if ("ButlerServiceFrg".equals(isWho)) {
            List<PictureBean> list = eventUtil.getPictureList();
            pictureList.addAll(list);

            // The event is sticky, so a fresh message with an empty list and no tag is posted to
            // replace the stored one; this handler ignores it, and the same images are not
            // appended again on a later delivery.
            List<PictureBean> list1 = new ArrayList<>();
            MsgEventUtils msgEventUtils = new MsgEventUtils();
            msgEventUtils.setPictureList(list1);
            EventBus.getDefault().postSticky(msgEventUtils);
            displayAddIv();
        }
    }

    /**
     * Refreshes all image cells and shows the add button only while fewer than photoNum images are
     * attached.
     */
    private void displayAddIv() {
        feedBackImageAdapter.notifyDataSetChanged();
        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        } else {
            addIv.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views and the click handler to the view built by BaseFrg.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and clears both click listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.select_house_LLT, R.id.submit_STV})
    public void onClick(View view) {
        // The address row opens the house picker; the submit button starts the upload-then-submit
        // chain.
        switch (view.getId()) {
            case R.id.select_house_LLT:
                housingDialog.show();
                break;
            case R.id.submit_STV:
                filesUpload();
                break;
        }
    }

    //文件上传
    List<FileUploadParent.DataBean> uploadFileList = new ArrayList<>();

    public void filesUpload() {
        // Cleared on each attempt so URLs from an earlier upload are not joined into a new
        // submission; with no images the upload is skipped and the picture URL stays empty.
        uploadFileList.clear();
        if (pictureList.size() == 0) {
            submitFeedBack();
            return;
        }
        List<File> files = new ArrayList<>();
        // Every attached image is sent from its local path in a single upload request.
        for (int i = 0; i < pictureList.size(); i++) {
            files.add(new File(pictureList.get(i).getPath()));
        }
        showLoadingDialog();
        ApiTools.filesUpload(getActivity(), files, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(body);
                // The body is checked twice: the generic analysis must be JSON with code 200, then
                // the parsed FileUploadParent must also carry 200. Only a non-empty data list
                // moves on to submitFeedBack; an empty one ends after the loading dialog closes.
                if (analysis.isJson()) {
                    if (analysis.getCode().equals("200")) {
                        FileUploadParent parent = null;
                        try {
                            parent = mGson.fromJson(body, FileUploadParent.class);
                            if (parent.getCode().equals("200")) {
                                if (parent.getData() != null && parent.getData().size() > 0) {
                                    uploadFileList.addAll(parent.getData());
                                    submitFeedBack();
                                }
                            } else {
                                showErrorCode(parent.getCode(), parent.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(analysis.getCode(), analysis.getMsg());
                    }
                } else {
                    showToast(analysis.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // A network failure shows the exception message, and nothing is submitted.
                showToast(response.getException().getMessage());
            }
        });
    }


    /**
     * -1 means no feedback item is selected; the expand listener sets it and a click on an open
     * group clears it.
     */
    int selectGroupPosition = -1;
    /**
     * Groups for the list and their one-element child lists, both filled in initParams in matching
     * order.
     */
    List<FeedbackItemListBean> dataBeanList = new ArrayList<>();
    List<List<FeedbackItemBean>> childList = new ArrayList<>();

    private void submitFeedBack() {
        // Checks run in order: item, description, address, phone; the first failure shows its
        // toast and returns. When images are attached, these checks run only after a successful
        // upload.
        if (selectGroupPosition == -1) {
            showToast("请选择反馈类型");
            return;
        }
        String feedbackTypeId = this.dataBean.getId();
        String feedbackTypeName = this.dataBean.getTypeName();
        String feedbackItemId = dataBeanList.get(selectGroupPosition).getId();
        String feedbackItemName = dataBeanList.get(selectGroupPosition).getItem();
        String desc = descET.getText().toString();
        if (StringTools.isEmpty(desc)) {
            showToast("请输入反馈描述!");
            return;
        }

        String url = "";
        // Joins the uploaded URLs with commas and drops the trailing one: URLs a and b build
        // "a,b," and end as "a,b".
        if (uploadFileList.size() > 0) {
            for (int i = 0; i < uploadFileList.size(); i++) {
                url += (uploadFileList.get(i).getUrl() + ",");
            }
            url = url.substring(0, url.length() - 1);
        }

        if (StringTools.isEmpty(houseAddress)) {
            showToast("请选择房源地址!");
            return;
        }

        String phone = phoneET.getText().toString();
        if (StringTools.isEmpty(phone)) {
            showToast("请输入手机号!");
            return;
        }
        if (!StringTools.isPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        // The record combines the signed-in user's id and real name from preferences with the
        // chosen type, item, description, picture URLs, house address, phone and contract id.
        RecordsBean recordsBean = new RecordsBean();
        recordsBean.setCustomerId(PreferenceUtils.getUserID(getActivity()));
        recordsBean.setCustomerName(PreferenceUtils.getUserRealName(getActivity()));
        recordsBean.setFeedbackTypeId(feedbackTypeId);
        recordsBean.setFeedbackType(feedbackTypeName);
        recordsBean.setFeedbackItemId(feedbackItemId);
        recordsBean.setFeedbackItem(feedbackItemName);
        recordsBean.setItemDetail(desc);
        recordsBean.setPictureUrl(url);
        recordsBean.setHousePath(houseAddress);
        recordsBean.setMobile(phone);
        recordsBean.setContractId(contractId);
        String json = mGson.toJson(recordsBean);
        showLoadingDialog();
        ApiTools.submitFeedBack(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean analysis = HttpCodeUtils.analysis(response.body());
                if (analysis.isJson()) {
                    try {
                        // On code 200 the success screen opens and the host activity finishes,
                        // closing this form; any other code goes to showErrorCode.
                        if (analysis.getCode().equals("200")) {
                            startToAty(FeedBackSuccessAty.class);
                            getActivity().finish();
                        } else {
                            showErrorCode(analysis.getCode(), analysis.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    showToast(analysis.getMsg());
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
