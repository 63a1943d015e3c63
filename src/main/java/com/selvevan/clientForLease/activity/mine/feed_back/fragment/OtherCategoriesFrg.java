/*
 * Lets a user send one piece of feedback of a given type. They pick a single item from an
 * expandable list, describe it, attach up to nine images, choose one of their houses from a
 * bottom-sheet wheel and enter a phone number. initParams fills the list and house data from the
 * fragment arguments, and the group listeners keep selectGroupPosition pointing at the one open
 * item. Images arrive through a sticky EventBus message into pictureList, which the image grid and
 * the add icon share. Submitting first uploads any images via filesUpload and collects their URLs,
 * then submitFeedBack validates the form, posts a RecordsBean as JSON and finishes the host
 * activity on code 200.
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

public class OtherCategoriesFrg extends BaseFrg {

    /**
     * These view fields are assigned by OtherCategoriesFrg_ViewBinding when onCreateView binds,
     * and are set back to null on unbind.
     */
    KevinExpandableListView dataELV;
    EditText descET;
    RecyclerView imgRv;
    TextView addressTv;
    EditText phoneET;

    /**
     * Feedback type read from the "value" argument; it supplies the type id and name sent on
     * submit and the items shown as groups.
     */
    DataBean dataBean = null;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    //我的房源
    BottomSheetDialog housingDialog = null;
    View housingView = null;
    WheelPicker housingWP;
    /**
     * Replaced by the "houseList" argument; housePos is the index preselected from the "pos"
     * argument, and the wheel supplies later choices.
     */
    List<MyFamilyParent.DataBean.ListBean> houseList = new ArrayList<>();
    int housePos = 0;
    //房源地址
    String houseAddress = "";
    /**
     * Contract of the chosen house; initParams and getChoiceItem keep it in step with
     * houseAddress, and it is sent with the record.
     */
    String contractId = "";
    ImageView addIv;
    List<PictureBean> pictureList = new ArrayList<>();
    FeedBackImageAdapter feedBackImageAdapter = null;
    FeedBackAdapter backAdapter;
    /**
     * Upper bound on attached images: the add icon hides once pictureList reaches it, and the
     * gallery is only asked for the remaining count.
     */
    int photoNum = 9;
    //手机号
    String phone = "";
    //解析出群组列表和子列表
    List<FeedbackItemListBean> dataBeanList = new ArrayList<>();
    /**
     * One child list per group, each holding only that group's own item, in the same order as
     * dataBeanList.
     */
    List<List<FeedbackItemBean>> childList = new ArrayList<>();
    /**
     * Index into dataBeanList of the expanded group, or -1 when none is open; submitFeedBack
     * refuses to send while it is -1.
     */
    int selectGroupPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_categories;
    }

    @Override
    protected void initParams() {
        // Images are laid out three per row.
        imgRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        initBottom();
        initAdapter();

        // Prefills the stored mobile number and puts the cursor after its last digit so the user
        // can edit it.
        phone = PreferenceUtils.getMobile(getActivity());
        if (!StringTools.isEmpty(phone)) {
            phoneET.setText(phone);
            //设置到末尾
            phoneET.setSelection(phone.length());
        }

        // Without arguments the item list, the houses and the wheel stay empty; with them,
        // houseList must hold an entry at pos for the two get calls to succeed.
        Bundle bundle = getArguments();
        if (bundle != null) {
            dataBean = (DataBean) bundle.getSerializable("value");
            houseList = (List<MyFamilyParent.DataBean.ListBean>) bundle.getSerializable("houseList");
            housePos = bundle.getInt("pos", 0);
            houseAddress = houseList.get(housePos).getName();
            contractId = houseList.get(housePos).getContractId();
            addressTv.setText(houseAddress);
            housingWP.setVisibility(View.VISIBLE);
            housingWP.setData(houseList);
            dataBeanList = dataBean.getFeedbackItemList();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // Wraps each group's single item in its own one-element list so the adapter can
                // show it as that group's only child.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    List<FeedbackItemBean> childListSecond = new ArrayList<>();
                    childListSecond.add(dataBeanList.get(i).getFeedbackItem());
                    dataBeanList.get(i).setFeedbackItemList(childListSecond);
                    childList.add(dataBeanList.get(i).getFeedbackItemList());
                }
            }
            dataELV.setGroupIndicator(null);
            backAdapter = new FeedBackAdapter(getActivity(), dataBeanList, childList);
            dataELV.setAdapter(backAdapter);
            // Collapses every other group so at most one is open, which makes the expanded group
            // the selected feedback item.
            dataELV.setOnGroupExpandListener(groupPosition -> {
                selectGroupPosition = groupPosition;
                for (int i = 0; i < dataELV.getCount(); i++) {
                    if (groupPosition != i) {
                        dataELV.collapseGroup(i);
                    }
                }
                backAdapter.notifyDataSetChanged();
            });
            //解决，点击已经展开的数据，合并
            dataELV.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                if (parent.isGroupExpanded(groupPosition)) {
                    selectGroupPosition = -1;
                }
                return false;
            });
        }
    }

    /**
     * Builds the house picker sheet once. Tapping outside can't close it; cancel closes it without
     * change, and confirm closes it and reads the wheel through getChoiceItem.
     */
    private void initBottom() {
        housingDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        housingView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_my_housing, null);
        housingDialog.setContentView(housingView);
        housingDialog.setCancelable(false);

        housingWP = housingView.findViewById(R.id.housing_WP);

        housingView.findViewById(R.id.cancel_STV).setOnClickListener(view -> housingDialog.dismiss());
        housingView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            housingDialog.dismiss();
            getChoiceItem();
        });

        setWheelPicker(housingWP);
    }

    /**
     * Copies the wheel's current entry into houseAddress, contractId and the address label; with
     * an empty houseList nothing changes.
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
     * Styles the wheel as non-cyclic with a 1dp indicator line and curved, fading items; the
     * selected item gets its own color and the text size is 16sp converted to pixels.
     */
    private void setWheelPicker(WheelPicker wheelPicker) {
        wheelPicker.setCyclic(false);
        wheelPicker.isCyclic();
        wheelPicker.setIndicator(false);
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(0xFFCCCCCC);
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(getActivity(), 1));
        wheelPicker.setCurtain(false);
        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(true);
        wheelPicker.setItemAlign(0);
        wheelPicker.setSelectedItemTextColor(0xFF9F7C50);
        wheelPicker.setItemTextColor(0xFF333333);
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(getActivity(), 16f));
    }

    /**
     * The add icon sits in the adapter's footer, so it follows the images in the grid. Tapping it
     * opens the image gallery with compression, limited to the free slots, under request code
     * 1005; for example, with 4 images attached at most 5 more can be picked.
     */
    private void initAdapter() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_repair_add_img, imgRv, false);
        addIv = headerView.findViewById(R.id.add_Iv);
        if (pictureList.size() == photoNum) {
            addIv.setVisibility(View.GONE);
        } else {
            addIv.setVisibility(View.VISIBLE);
        }
        feedBackImageAdapter = new FeedBackImageAdapter(getActivity(), pictureList);
        imgRv.setAdapter(feedBackImageAdapter);
        feedBackImageAdapter.setFooterView(headerView);
        feedBackImageAdapter.setDeletePhotoListener(pos -> {
            deletePhoto(pos);
        });
        addIv.setOnClickListener(view -> selectMyPic(photoNum - pictureList.size(), 1005));
    }

    //删除时要加动画
    private void deletePhoto(int position) {
        // After the removal animation, displayAddIv refreshes the whole adapter and shows the add
        // icon again, since the count is now below photoNum.
        pictureList.remove(position);
        feedBackImageAdapter.notifyItemRemoved(position);
        feedBackImageAdapter.notifyItemRangeChanged(0, pictureList.size() - position);
        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        }
        displayAddIv();
    }

    private void selectMyPic(int max, int code) {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(max)
                .compress(true)
                .forResult(code);
    }

    /**
     * Only events tagged "OtherCategoriesFrg" are taken, and their pictures are appended to
     * pictureList. A new sticky MsgEventUtils with an empty list is then posted. It replaces the
     * stored sticky event of this type, so the same pictures are not delivered and appended again
     * when a subscriber registers later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onMessageEvent(MsgEventUtils event) {
        if ("OtherCategoriesFrg".equals(event.getIsWho())) {
            pictureList.addAll(event.getPictureList());
            ArrayList<PictureBean> list = new ArrayList<>();
            MsgEventUtils eventUtils = new MsgEventUtils();
            eventUtils.setPictureList(list);
            EventBus.getDefault().postSticky(eventUtils);
            displayAddIv();
        }
    }

    //刷新adapter，让添加图标消失
    private void displayAddIv() {
        feedBackImageAdapter.notifyDataSetChanged();
        // The icon stays visible while there are fewer than photoNum images and is hidden at the
        // limit.
        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        } else {
            addIv.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // BaseFrg inflates the view, and binding it assigns the view fields and the two click
        // handlers.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references after the base teardown.
        unbinder.unbind();
    }

    /**
     * Called by the binding's click listeners for the house row and the submit button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_house_LLT:
                housingDialog.show();
                break;
            case R.id.submit_STV:
                filesUpload();
                break;
        }
    }

    /**
     * URLs of uploaded images for the current submission; filesUpload clears it at the start of
     * each run so a retry does not carry earlier URLs.
     */
    List<FileUploadParent.DataBean> uploadFileList = new ArrayList<>();

    //上传文件，获取链接
    public void filesUpload() {
        uploadFileList.clear();
        // With no images the upload is skipped and the form is submitted directly with an empty
        // picture URL.
        if (pictureList.size() == 0) {
            submitFeedBack();
            return;
        }
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < pictureList.size(); i++) {
            fileList.add(new File(pictureList.get(i).getPath()));
        }
        showLoadingDialog();
        ApiTools.filesUpload(getActivity(), fileList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is checked twice: HttpCodeUtils confirms it is JSON with code 200, then
                // Gson maps it to FileUploadParent. The feedback is submitted only when the
                // returned data list is non-empty, and parsing exceptions are only printed.
                dismissLoadingDialog();
                String retJson = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(retJson);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        FileUploadParent parent = mGson.fromJson(retJson, FileUploadParent.class);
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
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The loading dialog is closed before the request's error message is shown.
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    //提交反馈
    private void submitFeedBack() {
        // Checks run in this order: item chosen, description, house address, phone present, phone
        // format; the first failure shows a toast and stops.
        if (selectGroupPosition == -1) {
            showToast("请选择反馈类型");
            return;
        }
        String feedbackTypeId = dataBean.getId();
        String feedbackType = dataBean.getTypeName();
        String feedbackItemId = dataBeanList.get(selectGroupPosition).getId();
        String feedbackItem = dataBeanList.get(selectGroupPosition).getItem();
        String itemDetail = descET.getText().toString();
        if (StringTools.isEmpty(itemDetail)) {
            showToast("请输入反馈描述!");
            return;
        }
        // Joins the URLs with commas and then drops the trailing one; for URLs a and b the loop
        // builds "a,b," and substring leaves "a,b".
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
        if (!StringTools.isPhone(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        // Customer id and real name come from stored preferences; every other field comes from
        // this form.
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
                String retJson = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(retJson);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // On code 200 the success screen opens and the host activity finishes, closing
                    // this form with it.
                    if (analysisBean.getCode().equals("200")) {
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
