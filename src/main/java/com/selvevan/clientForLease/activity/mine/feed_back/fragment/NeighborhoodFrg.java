/*
 * Lets the user send a neighborhood feedback through a form made of an expandable list of feedback
 * items, a description box, up to nine attached images, a house picked from a bottom-sheet wheel
 * and a phone number. initParams reads the feedback type and the house list from the fragment
 * arguments, then builds the list so that only one group stays open, and keeps the open group in
 * selectGroupPosition. Pictures are appended from a sticky EventBus event tagged for this
 * fragment. Submit first uploads any pictures, then submitFeedBack checks the form, joins the
 * returned URLs and posts the record as JSON, opening the success screen and closing the activity
 * on a 200 reply.
 */
package com.selvevan.clientForLease.activity.mine.feed_back.fragment;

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
 * 社区反馈
 */
public class NeighborhoodFrg extends BaseFrg {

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
     * Feedback type taken from the "value" argument; it supplies the type id, the type name and
     * the group list. It stays null when there are no arguments, yet submitFeedBack reads it.
     */
    DataBean dataBean = null;

    /**
     * Bottom sheet holding the house wheel, built once in initBottom; it can only be closed by its
     * cancel or submit button.
     */
    BottomSheetDialog housingDialog = null;
    View housingView = null;
    WheelPicker housingWP;
    /**
     * Houses shown by the wheel, replaced by the "houseList" argument; its indices match the wheel
     * items, so getChoiceItem reads it by the wheel position.
     */
    List<MyFamilyParent.DataBean.ListBean> houseList = new ArrayList<>();
    int housePos = 0;
    /**
     * Address and contract of the chosen house; an empty address blocks submission.
     */
    String houseAddress = "";
    String contractId = "";

    /**
     * Locally picked images, shared with feedBackImageAdapter, so each change must be followed by
     * a notify call.
     */
    List<PictureBean> pictureList = new ArrayList<>();
    FeedBackImageAdapter feedBackImageAdapter = null;
    ImageView addIv;
    /**
     * Cap on attached images: the add button hides once it is reached, and the picker is asked
     * only for the remaining slots.
     */
    int photoNum = 9;
    String phone = "";

    List<FeedbackItemListBean> dataBeanList = new ArrayList<>();
    /**
     * One child list per group, each holding only that group's own item.
     */
    List<List<FeedbackItemBean>> childList = new ArrayList<>();
    FeedBackAdapter backAdapter;

    /**
     * Index of the expanded group, or -1 when none is open; submitFeedBack refuses to continue at
     * -1.
     */
    int selectGroupPosition = -1;

    /**
     * Server records of the current upload; cleared on each submit so URLs from an earlier attempt
     * are not sent twice.
     */
    List<FileUploadParent.DataBean> uploadFileList = new ArrayList<>();
    @Override
    protected void initParams() {
        imgRv.setLayoutManager(new GridLayoutManager(getActivity(),3));
        // initBottom has to run before the argument handling below, which fills housingWP;
        // initAdapter creates addIv and the image adapter.
        initBottom();
        initAdapter();

        // Prefills the stored mobile number and puts the cursor at its end.
        phone = PreferenceUtils.getMobile(getActivity());
        if (!StringTools.isEmpty(phone)){
            phoneET.setText(phone);
            phoneET.setSelection(phone.length());
        }

        Bundle bundle = getArguments();
        if (bundle != null){
            // Both values are cast from Serializable; pos must be a valid index into the list,
            // because the house at pos becomes the initial selection.
            dataBean = (DataBean) bundle.getSerializable("value");
            houseList = (List<MyFamilyParent.DataBean.ListBean>) bundle.getSerializable("houseList");
            housePos = bundle.getInt("pos",0);
            houseAddress = houseList.get(housePos).getName();
            contractId = houseList.get(housePos).getContractId();

            addressTv.setText(houseAddress);
            housingWP.setVisibility(View.VISIBLE);
            housingWP.setData(houseList);

            // Each group is given a new one-element list holding its own feedbackItem, which is
            // also added to childList; with three groups, childList ends up as three one-element
            // lists.
            dataBeanList = dataBean.getFeedbackItemList();
            if (dataBeanList != null && dataBeanList.size() > 0){
                for (int i = 0; i < dataBeanList.size(); i++) {
                    List<FeedbackItemBean> itemBeanList = new ArrayList<>();
                    itemBeanList.add(dataBeanList.get(i).getFeedbackItem());
                    dataBeanList.get(i).setFeedbackItemList(itemBeanList);
                    childList.add(dataBeanList.get(i).getFeedbackItemList());
                }
            }

            //去掉默认箭头
            dataELV.setGroupIndicator(null);
            backAdapter = new FeedBackAdapter(getActivity(),dataBeanList,childList);
            dataELV.setAdapter(backAdapter);

            // Expanding a group records it as selected and collapses every other group, so at most
            // one stays open.
            dataELV.setOnGroupExpandListener(groupPosition -> {
                selectGroupPosition = groupPosition;
                //展开一个就收起上一个
                for (int j = 0; j < dataELV.getCount(); j++) {
                    if (groupPosition != j) {
                        dataELV.collapseGroup(j);
                    }
                }
                backAdapter.notifyDataSetChanged();
            });

            // Tapping an expanded group is about to collapse it, so the selection is cleared
            // first; returning false lets the list go on with its default expand or collapse.
            dataELV.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                if (parent.isGroupExpanded(groupPosition)){
                    selectGroupPosition = -1;
                }
                return false;
            });
        }
    }

    private void initBottom() {
        housingDialog = new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);

        housingView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_my_housing,null);
        housingDialog.setContentView(housingView);
        housingDialog.setCancelable(false);
        housingWP = housingView.findViewById(R.id.housing_WP);

        housingView.findViewById(R.id.cancel_STV).setOnClickListener(view -> housingDialog.dismiss());
        // Confirm closes the sheet, then copies the wheel's current house into the form.
        housingView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            housingDialog.dismiss();
            getChoiceItem();
        });

        setWheelPicker(housingWP);
    }

    /**
     * Reads the wheel's current position into houseAddress and contractId; with an empty list
     * nothing changes and the earlier choice stays.
     */
    public void getChoiceItem() {
        if (houseList.size() > 0){
            int currentPos = housingWP.getCurrentItemPosition();
            houseAddress = houseList.get(currentPos).getName();
            contractId = houseList.get(currentPos).getContractId();
            addressTv.setText(houseAddress);
        }
    }

    /**
     * Styles the house wheel: non-cyclic, a 1dp grey indicator (the later setIndicator(true) is
     * the call in effect), a curved faded look, centered 16sp items and a colored selected item.
     */
    private void setWheelPicker(WheelPicker wheelPicker) {
        wheelPicker.setCyclic(false);
        wheelPicker.isCyclic();

        wheelPicker.setIndicator(false);

        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(0xFFCCCCCC);
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(getActivity(),1));

        wheelPicker.setCurtain(false);

        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(true);

        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);

        wheelPicker.setSelectedItemTextColor(0xFF9F7C50);
        wheelPicker.setItemTextColor(0xFF333333);
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(getActivity(),16));
    }

    /**
     * The footer is inflated against imgRv without attaching it, so it gets layout params that
     * suit the RecyclerView; pictureList is still empty here, so the add button starts visible.
     */
    private void initAdapter() {
        //添加Footer
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_repair_add_img,
                imgRv,false);
        addIv = footerView.findViewById(R.id.add_Iv);
        if (pictureList.size() == photoNum) {
            addIv.setVisibility(View.GONE);
        } else {
            addIv.setVisibility(View.VISIBLE);
        }

        feedBackImageAdapter = new FeedBackImageAdapter(getActivity(),pictureList);
        imgRv.setAdapter(feedBackImageAdapter);

        feedBackImageAdapter.setFooterView(footerView);
        //删除图片
        feedBackImageAdapter.setDeletePhotoListener(this::deletePhoto);
        //添加图片
        addIv.setOnClickListener(view -> selectMyPic(photoNum - pictureList.size(),1001));
    }

    /**
     * Removes the picture and animates its removal; displayAddIv then redraws the whole grid and
     * resets the add button.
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

    /**
     * Opens the image-only gallery with compression; the result goes to the host activity with
     * requestCode. The parameter hides the photoNum field.
     */
    private void selectMyPic(int photoNum,int requestCode) {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(photoNum)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * Sticky and delivered on the main thread; only events whose isWho is "NeighborhoodFrg" are
     * handled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils utils) {
        //选取图片
        if ("NeighborhoodFrg".equals(utils.getIsWho())) {
            pictureList.addAll(utils.getPictureList());

            // Posting a new sticky event of the same type replaces the stored one, so the
            // replacement with an empty list stops the same pictures from being appended again
            // when a subscriber registers later.
            ArrayList<PictureBean> sBeans = new ArrayList<>();
            MsgEventUtils sMsgEventUtils = new MsgEventUtils();
            sMsgEventUtils.setPictureList(sBeans);
            EventBus.getDefault().postSticky(sMsgEventUtils);

            displayAddIv();
        }
    }

    /**
     * Full refresh of the grid, then shows the add button only while fewer than photoNum pictures
     * are attached.
     */
    private void displayAddIv() {
        feedBackImageAdapter.notifyDataSetChanged();
        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        } else {
            addIv.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates getLayoutId(); binding afterwards fills the annotated fields and
        // hooks up onClick.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_neighborhood;
    }

    @OnClick({R.id.select_house_LLT, R.id.submit_STV})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.select_house_LLT:
                // Opens the house wheel sheet.
                housingDialog.show();
                break;
            case R.id.submit_STV:
                // Submission always starts with the upload step, which moves on to submitFeedBack.
                filesUpload();
                break;
                default:break;
        }
    }

    /*上传图片组*/
    public void filesUpload(){
        // With no pictures it goes straight to submitFeedBack; otherwise every picture path is
        // sent as a file in one request.
        uploadFileList.clear();
        if (pictureList.size() == 0){
            submitFeedBack();
            return;
        }
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < pictureList.size(); i++) {
            File file = new File(pictureList.get(i).getPath());
            fileList.add(file);
        }

        // The loading dialog is dismissed in both callbacks before the reply is examined.
        showLoadingDialog();
        ApiTools.filesUpload(getActivity(), fileList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                // The reply is first checked as a generic envelope, and only a JSON reply with
                // code 200 is parsed in full as FileUploadParent.
                AnalysisBean mAnalysisBean = HttpCodeUtils.analysis(json);
                if ( !mAnalysisBean.isJson() ) {
                    showToast(mAnalysisBean.getMsg());
                    return;
                }
                if ( mAnalysisBean.getCode().equals("200") ) {
                    try {
                        FileUploadParent parent = mGson.fromJson(json,FileUploadParent.class);
                        if (parent.getCode().equals("200")){
                            // Only a non-empty data list carries on to submitFeedBack.
                            if (parent.getData() != null && parent.getData().size() > 0){
                                uploadFileList.addAll(parent.getData());
                                submitFeedBack();
                            }
                        } else {
                            showErrorCode(parent.getCode(),parent.getMessage());
                        }
                    } catch (Exception e) {
                        // A parse failure is only printed; the dialog has already been dismissed.
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(mAnalysisBean.getCode(),mAnalysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // A network failure shows the exception message as a toast.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Checks, in order, the feedback type, the description, the house and the phone's presence and
     * format; the first failure shows a toast and stops.
     */
    private void submitFeedBack(){
        if (selectGroupPosition == -1){
            showToast("请选择反馈类型");
            return;
        }

        // Type fields come from the argument bean, item fields from the expanded group.
        String typeId = dataBean.getId();//反馈类型id
        String typeName = dataBean.getTypeName();//反馈类型名称
        String itemId = dataBeanList.get(selectGroupPosition).getId();//反馈项目id
        String item = dataBeanList.get(selectGroupPosition).getItem();//反馈项目

        String desc = descET.getText().toString();
        if (StringTools.isEmpty(desc)){
            showToast("请输入反馈描述!");
            return;
        }

        // Joins the URLs with commas and trims the trailing one: URLs a and b give "a,b," and then
        // "a,b"; with no uploads it stays empty.
        String pictureUrl = "";
        if (uploadFileList.size() > 0){
            for (int i = 0; i < uploadFileList.size(); i++) {
                pictureUrl = pictureUrl +uploadFileList.get(i).getUrl()+",";
            }
            pictureUrl = pictureUrl.substring(0,pictureUrl.length() - 1);
        }

        if (StringTools.isEmpty(houseAddress)){
            showToast("请选择房源地址!");
            return;
        }

        // Reads the phone field as it stands now, hiding the field of the same name.
        String phone = phoneET.getText().toString();
        if (StringTools.isEmpty(phone)){
            showToast("请输入手机号!");
            return;
        }

        if (!StringTools.isPhone(phone)){
            showToast("请输入正确的手机号");
            return;
        }

        // Record combines the stored user identity with the form values and the chosen contract.
        RecordsBean bean = new RecordsBean();
        bean.setCustomerId(PreferenceUtils.getUserID(getActivity()));
        bean.setCustomerName(PreferenceUtils.getUserRealName(getActivity()));
        bean.setFeedbackTypeId(typeId);
        bean.setFeedbackType(typeName);
        bean.setFeedbackItemId(itemId);
        bean.setFeedbackItem(item);
        bean.setItemDetail(desc);
        bean.setPictureUrl(pictureUrl);
        bean.setHousePath(houseAddress);
        bean.setMobile(phone);
        bean.setContractId(contractId);

        // Sent as a JSON body built by the shared Gson.
        String json_body = mGson.toJson(bean);
        showLoadingDialog();
        ApiTools.submitFeedBack(getActivity(), json_body, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean mAnalysisBean = HttpCodeUtils.analysis(json);
                if ( !mAnalysisBean.isJson() ) {
                    showToast(mAnalysisBean.getMsg());
                    return;
                }
                try {
                    if ( mAnalysisBean.getCode().equals("200") ) {
                        // On a 200 reply it opens the success screen and closes the host activity;
                        // any other code is shown as an error.
                        startToAty(FeedBackSuccessAty.class);
                        getActivity().finish();
                    }else {
                        showErrorCode(mAnalysisBean.getCode(),mAnalysisBean.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions during handling are only printed.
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
