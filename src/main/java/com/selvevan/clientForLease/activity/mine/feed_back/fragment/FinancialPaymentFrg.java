/*
 * Shows a feedback form for one feedback type and sends it to the server. The form has an
 * expandable list of items, a photo grid, a house picker in a bottom sheet and a phone field. The
 * fragment arguments fill the item list and the house list. Expanding a group stores its index in
 * selectGroupPosition, which submission reads. Photos arrive through a sticky EventBus event
 * tagged for this fragment and are kept in pictureList, up to nine. Submitting first uploads any
 * photos and collects their returned URLs, then validates the form and posts a JSON record.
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

import butterknife.ButterKnife;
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

public class FinancialPaymentFrg extends BaseFrg {

    KevinExpandableListView dataELV;
    EditText descET;
    RecyclerView imgRv;
    TextView addressTv;
    EditText phoneET;
    Unbinder unbinder;
    /**
     * Feedback type read from the "value" argument; its id, type name and item list feed the list
     * and the submitted record.
     */
    DataBean dataBean = null;

    BottomSheetDialog housingDialog = null;
    View housingView = null;
    //房源地址
    WheelPicker housingWP;
    //房源地址数据列表
    List<MyFamilyParent.DataBean.ListBean> houseList = new ArrayList<>();
    /**
     * Index into houseList of the house chosen before this screen opened, read from the "pos"
     * argument and defaulting to 0.
     */
    int housePos = 0;
    String houseAddress = "";
    /**
     * Contract id of the selected house, kept in step with houseAddress by initParams and
     * getChoiceItem and sent with the record.
     */
    String contractId = "";

    //添加相片
    List<PictureBean> pictureList = new ArrayList<>();
    FeedBackImageAdapter feedBackImageAdapter = null;
    ImageView addIv;
    int photoNum = 9;//最多照片数量

    String phone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_financial_payment;
    }

    FeedBackAdapter backAdapter;
    /**
     * Groups of the expandable list; childList holds one list per group, built in initParams from
     * each group's own item.
     */
    List<FeedbackItemListBean> dataBeanList = new ArrayList<>();
    List<List<FeedbackItemBean>> childList = new ArrayList<>();
    /**
     * Index of the expanded group, or -1 while none is open; submitFeedBack refuses to send while
     * it is -1.
     */
    int selectGroupPosition = -1;

    @Override
    protected void initParams() {
        // Three columns of photo thumbnails; the add button sits in the adapter's footer.
        imgRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // initBottom must run before the arguments are read because it creates housingWP, which
        // the argument branch fills with the house list.
        initBottom();
        initAdapter();

        // Prefills the phone field with the stored mobile number and puts the cursor at its end.
        phone = PreferenceUtils.getMobile(getActivity());
        if(!StringTools.isEmpty(phone)) {
            phoneET.setText(phone);
            phoneET.setSelection(phone.length());
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            dataBean = (DataBean) bundle.getSerializable("value");
            houseList = (List<MyFamilyParent.DataBean.ListBean>) bundle.getSerializable("houseList");
            housePos = bundle.getInt("pos", 0);
            // The preselected house sets the shown address and the contract id before any choice
            // is made in the picker.
            houseAddress = houseList.get(housePos).getName();
            contractId = houseList.get(housePos).getContractId();
            addressTv.setText(houseAddress);
            //房源地址
            housingWP.setVisibility(View.VISIBLE);
            housingWP.setData(houseList);

            dataBeanList = dataBean.getFeedbackItemList();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // Each group gets a child list holding only its own item, so three items give
                // three groups with one child each. The same list objects go into childList, so
                // the adapter sees both.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    List<FeedbackItemBean> itemList = new ArrayList<>();
                    itemList.add(dataBeanList.get(i).getFeedbackItem());
                    dataBeanList.get(i).setFeedbackItemList(itemList);
                    childList.add(dataBeanList.get(i).getFeedbackItemList());
                }
            }
            dataELV.setGroupIndicator(null);
            backAdapter = new FeedBackAdapter(getActivity(), dataBeanList, childList);
            dataELV.setAdapter(backAdapter);
            // Keeps at most one group open: expanding group 2 collapses every other group and
            // makes item 2 the selected type.
            dataELV.setOnGroupExpandListener(groupPosition -> {
                selectGroupPosition = groupPosition;
                for (int i = 0; i < dataELV.getCount(); i++) {
                    if (groupPosition != i) {
                        dataELV.collapseGroup(i);
                    }
                }
                backAdapter.notifyDataSetChanged();
            });
            // Clicking an already expanded group collapses it, so the selection is cleared.
            // Returning false lets the list do its default expand or collapse.
            dataELV.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                if (parent.isGroupExpanded(groupPosition))
                    selectGroupPosition = -1;
                return false;
            });
        }
    }

    //初始化选择房源底部弹窗
    private void initBottom() {
        // setCancelable(false) blocks the back key and outside taps, so only the cancel and
        // confirm buttons close the sheet.
        housingDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        housingView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_my_housing, null);
        housingDialog.setContentView(housingView);
        housingDialog.setCancelable(false);

        housingWP = housingView.findViewById(R.id.housing_WP);

        housingView.findViewById(R.id.cancel_STV).setOnClickListener(v -> housingDialog.dismiss());
        housingView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            housingDialog.dismiss();
            //当前选中房源
            getChoiceItem();
        });
        setWheelPicker(housingWP);
    }


    /**
     * 选中房源地址
     */
    public void getChoiceItem() {
        // The wheel was given this same list, so its current index maps straight into houseList.
        // An empty list leaves the previous address in place.
        if (houseList.size() > 0) {
            int currentItem = housingWP.getCurrentItemPosition();
            houseAddress = houseList.get(currentItem).getName();
            contractId = houseList.get(currentItem).getContractId();
            addressTv.setText(houseAddress);
        }
    }

    private void setWheelPicker(WheelPicker wheelPicker) {
        wheelPicker.setCyclic(false);       //是否循环滚动
        wheelPicker.isCyclic();
        wheelPicker.setIndicator(false);    //是否有线
        wheelPicker.setIndicator(true);     //是否有线
        wheelPicker.setIndicatorColor(0xffcccccc);  //线的颜色
        // The line size and text size are converted from dp and sp to pixels so they scale with
        // screen density.
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(getActivity(), 1));  //线的px
        wheelPicker.setCurtain(false);      //是否写字的背景是白色
        wheelPicker.setAtmospheric(true);   //是否偏白色效果
        wheelPicker.setCurved(true);        //是否有弧度
        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);
        wheelPicker.setSelectedItemTextColor(0xff9f7c50);   //选中的颜色
        wheelPicker.setItemTextColor(0xff333333);           //平常的颜色
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(getActivity(), 16));
    }

    private void initAdapter() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_repair_add_img, imgRv, false);
        addIv = view.findViewById(R.id.add_Iv);
        // The add button is hidden when the list already holds photoNum pictures; with the list
        // still empty at setup, it is shown.
        if (pictureList.size() == photoNum) {
            addIv.setVisibility(View.GONE);
        } else
            addIv.setVisibility(View.VISIBLE);

        feedBackImageAdapter = new FeedBackImageAdapter(getActivity(), pictureList);
        imgRv.setAdapter(feedBackImageAdapter);

        feedBackImageAdapter.setFooterView(view);
        feedBackImageAdapter.setDeletePhotoListener(position -> {
            //删除相片
            deletePhoto(position);
        });

        // Lets the gallery pick only the free slots: with 4 photos held, 9 minus 4 allows 5 more,
        // under request code 1006.
        addIv.setOnClickListener(v -> {
            //添加图片
            selectMyPic(photoNum - pictureList.size(), 1006);
        });
    }

    /**
     * Removes one photo and updates the grid. displayAddIv then refreshes the whole grid and shows
     * the add button, since the count is now below the limit.
     */
    private void deletePhoto(int position) {
        pictureList.remove(position);
        feedBackImageAdapter.notifyItemRemoved(position);
        feedBackImageAdapter.notifyItemRangeChanged(0, pictureList.size() - position);
        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        }
        displayAddIv();
    }

    //选择图片
    private void selectMyPic(int maxSelectPic, int requestCode) {
        // Opens an image-only gallery with compression turned on; the request is started from the
        // host activity.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectPic)//最大图片选择数量
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * Reacts only to events whose isWho is "FinancialPaymentFrg". It appends the picked pictures,
     * then posts a new sticky event with an empty picture list. That event replaces the sticky
     * one, so the same pictures are not added again when a subscriber registers later.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        if ("FinancialPaymentFrg".equals(msgEventUtils.getIsWho())) {
            pictureList.addAll(msgEventUtils.getPictureList());
            List<PictureBean> beanList = new ArrayList<>();
            MsgEventUtils clearEvent = new MsgEventUtils();
            clearEvent.setPictureList(beanList);
            EventBus.getDefault().postSticky(clearEvent);
            displayAddIv();
        }
    }

    /**
     * Refreshes the whole grid and shows the add button only while fewer than photoNum pictures
     * are held; 8 pictures show it, 9 hide it.
     */
    private void displayAddIv() {
        feedBackImageAdapter.notifyDataSetChanged();
        if (pictureList.size() < photoNum)
            addIv.setVisibility(View.VISIBLE);
        else
            addIv.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the layout views and click handlers after the base class inflates the view;
        // onDestroyView releases the unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called through the view binding for clicks on the house row and the submit button.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_house_LLT:
                //选择房源
                housingDialog.show();
                break;
            case R.id.submit_STV:
                //提交反馈
                filesUpload();
                break;
        }
    }

    List<FileUploadParent.DataBean> uploadFileList = new ArrayList<>();

    /**
     * 多文件上传
     */
    public void filesUpload() {
        // Clears URLs from an earlier attempt so a retry does not send them twice. With no photos,
        // the form goes straight to submitFeedBack.
        uploadFileList.clear();
        if (pictureList.size() == 0) {
            submitFeedBack();
            return;
        }
        List<File> files = new ArrayList<>();
        // Each picked picture is uploaded from its local path, all in one multi-file request.
        for (int i = 0; i < pictureList.size(); i++) {
            files.add(new File(pictureList.get(i).getPath()));
        }
        showLoadingDialog();
        ApiTools.filesUpload(getActivity(), files, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                // The reply is first checked generically. Only a JSON reply with code "200" is
                // parsed into FileUploadParent, whose own code is then checked again.
                AnalysisBean analysis = HttpCodeUtils.analysis(json);
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                if (analysis.getCode().equals("200")) {
                    try {
                        FileUploadParent fileUploadParent = mGson.fromJson(json, FileUploadParent.class);
                        if (fileUploadParent.getCode().equals("200")) {
                            if (fileUploadParent.getData() != null && fileUploadParent.getData().size() > 0) {
                                // The returned entries carry the URLs that submitFeedBack joins
                                // into the record.
                                uploadFileList.addAll(fileUploadParent.getData());
                                //文件上传完成，提交反馈信息
                                submitFeedBack();
                            }
                        } else {
                            showErrorCode(fileUploadParent.getCode(), fileUploadParent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysis.getCode(), analysis.getMsg());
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
     * Validates in a fixed order: feedback item, description, house, phone presence, then phone
     * format. It stops at the first failure with a toast, then builds and posts the record.
     */
    private void submitFeedBack() {
        if (selectGroupPosition == -1) {
            showToast("请选择反馈类型");
            return;
        }
        String feedbackTypeId = dataBean.getId();
        String feedbackTypeName = dataBean.getTypeName();
        String feedbackItemId = dataBeanList.get(selectGroupPosition).getId();
        String feedbackItemName = dataBeanList.get(selectGroupPosition).getItem();
        String itemDetail = descET.getText().toString();
        if (StringTools.isEmpty(itemDetail)) {
            showToast("请输入反馈描述!");
            return;
        }

        // Joins the uploaded URLs with commas and drops the trailing one, so a and b give "a,b";
        // with no uploads the field stays empty.
        String urls = "";
        if (uploadFileList.size() > 0) {
            for (int i = 0; i < uploadFileList.size(); i++) {
                urls += uploadFileList.get(i).getUrl() + ",";
            }
            urls = urls.substring(0, urls.length() - 1);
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

        RecordsBean recordsBean = new RecordsBean();
        // Besides the form fields, the record carries the stored user id and real name and the
        // current contract id.
        recordsBean.setCustomerId(PreferenceUtils.getUserID(getActivity()));
        recordsBean.setCustomerName(PreferenceUtils.getUserRealName(getActivity()));
        recordsBean.setFeedbackTypeId(feedbackTypeId);
        recordsBean.setFeedbackType(feedbackTypeName);
        recordsBean.setFeedbackItemId(feedbackItemId);
        recordsBean.setFeedbackItem(feedbackItemName);
        recordsBean.setItemDetail(itemDetail);
        recordsBean.setPictureUrl(urls);
        recordsBean.setHousePath(houseAddress);
        recordsBean.setMobile(mobile);
        recordsBean.setContractId(contractId);
        String json = mGson.toJson(recordsBean);

        showLoadingDialog();
        ApiTools.submitFeedBack(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean analysis = HttpCodeUtils.analysis(response.body());
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                try {
                    if (analysis.getCode().equals("200")) {
                        // On code "200", the success screen opens and the host activity finishes,
                        // so the user cannot go back to the form.
                        startToAty(FeedBackSuccessAty.class);
                        getActivity().finish();
                    } else {
                        showErrorCode(analysis.getCode(), analysis.getMsg());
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
