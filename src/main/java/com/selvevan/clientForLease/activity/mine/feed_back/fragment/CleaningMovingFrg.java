/*
 * Collects and sends one feedback report: an item from the chosen feedback type, a description, up
 * to nine photos, a house address and a phone number. initParams reads the type, the house list
 * and the starting house index from the fragment arguments, then fills an expandable list in which
 * the one open group marks the chosen item. A bottom-sheet wheel picker lets the user switch
 * houses, and picked photos arrive through a sticky EventBus event. Submitting first uploads any
 * photos and collects their URLs, then validates the form and posts it as JSON; on success it
 * opens the success screen and finishes the activity.
 */
package com.selvevan.clientForLease.activity.mine.feed_back.fragment;

import android.annotation.SuppressLint;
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

public class CleaningMovingFrg extends BaseFrg {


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
     * Add-photo button in the grid footer; it is visible while fewer than photoNum pictures are
     * held and hidden at the limit.
     */
    ImageView addIv;


    Unbinder unbinder;
    /**
     * Feedback type read from the "value" argument; its item list drives the expandable list, and
     * its id and name go into the submitted record.
     */
    DataBean dataBean=null;
    /**
     * Built once in initBottom, which runs before the arguments are read, so housingWP already
     * exists when initParams fills it.
     */
    BottomSheetDialog housingDialog = null;
    View housingView = null;
    WheelPicker housingWP;
    List<MyFamilyParent.DataBean.ListBean> houseList = new ArrayList<>();
    int housePos = 0;
    /**
     * Set from the starting house in the arguments and overwritten when the wheel is confirmed; an
     * empty houseAddress stops submitFeedBack.
     */
    String houseAddress = "", contractId = "";
    List<PictureBean> pictureList = new ArrayList<>();
    FeedBackImageAdapter feedBackImageAdapter = null;
    /**
     * Limit on picked photos; with 3 already held the gallery allows 9 - 3 = 6 more.
     */
    int photoNum = 9;
    String phone = "";
    List<FeedbackItemListBean> dataBeanList = new ArrayList<>();
    /**
     * One single-element list per group, holding that group's own FeedbackItemBean, as
     * FeedBackAdapter's child data.
     */
    List<List<FeedbackItemBean>> childList = new ArrayList<>();
    FeedBackAdapter backAdapter;
    /**
     * Index of the expanded group, or -1 when none is open; submitFeedBack refuses to go on at -1.
     */
    int selectGroupPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cleaning_moving;
    }

    @Override
    protected void initParams() {
        imgRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Must precede the arguments block, which calls setVisibility and setData on housingWP
        // created here.
        initBottom();
        initAdapter();
        phone = PreferenceUtils.getMobile(getActivity());
        if (!StringTools.isEmpty(phone)) {
            phoneET.setText(phone);
            // Puts the cursor after the prefilled saved mobile number.
            phoneET.setSelection(phone.length());
        }

        Bundle bundle=getArguments();
        if(bundle!=null){
            dataBean= (DataBean) bundle.getSerializable("value");
            // The fresh houseList from the field initializer is replaced here; housePos defaults
            // to 0 when "pos" is absent.
            houseList = (List<MyFamilyParent.DataBean.ListBean>)bundle.getSerializable("houseList");
            housePos = bundle.getInt("pos", 0);
            houseAddress = houseList.get(housePos).getName();
            contractId = houseList.get(housePos).getContractId();
            addressTv.setText(houseAddress);
            housingWP.setVisibility(View.VISIBLE);
            housingWP.setData(houseList);

            dataBeanList=dataBean.getFeedbackItemList();
            if(dataBeanList!=null&&dataBeanList.size()>0){
                // Each group gets a child list holding only its own item, so expanding group i
                // shows exactly that item.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    List<FeedbackItemBean> beans = new ArrayList<>();
                    beans.add(dataBeanList.get(i).getFeedbackItem());
                    dataBeanList.get(i).setFeedbackItemList(beans);
                    childList.add(dataBeanList.get(i).getFeedbackItemList());
                }
            }

            dataELV.setGroupIndicator(null);
            backAdapter=new FeedBackAdapter(getActivity(),dataBeanList,childList);
            dataELV.setAdapter(backAdapter);
            // Opening a group records it as the selection and collapses every other group, so at
            // most one stays open and selectGroupPosition always names it.
            dataELV.setOnGroupExpandListener(groupPosition -> {
                selectGroupPosition=groupPosition;
                for (int i = 0; i < dataELV.getCount(); i++) {
                    if (groupPosition != i) {
                        dataELV.collapseGroup(i);
                    }
                }
                backAdapter.notifyDataSetChanged();
            });

            // A click on an already expanded group will collapse it, because returning false
            // leaves the default toggle in place, so the selection is cleared first.
            dataELV.setOnGroupClickListener((expandableListView, view, groupPosition, l) -> {
                if (expandableListView.isGroupExpanded(groupPosition)) {
                    selectGroupPosition=-1;
                }
                return false;
            });
        }

    }


    private void initBottom() {
        housingDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        housingView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_my_housing, null);
        housingDialog.setContentView(housingView);
        // Back and outside taps cannot close the sheet; only the cancel and submit buttons dismiss
        // it.
        housingDialog.setCancelable(false);
        housingWP = housingView.findViewById(R.id.housing_WP);
        housingView.findViewById(R.id.cancel_STV).setOnClickListener(view -> {
            housingDialog.dismiss();
        });
        housingView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            housingDialog.dismiss();
            // Confirming copies the wheel's current house into the address and contract fields.
            getChoiceItem();
        });
        setWheelPicker(housingWP);
    }

    public void getChoiceItem() {
        // Skipped when no houses were loaded, since the wheel position could not index an empty
        // list.
        if (houseList.size() > 0) {
            int pos = housingWP.getCurrentItemPosition();
            houseAddress = houseList.get(pos).getName();
            contractId = houseList.get(pos).getContractId();
            addressTv.setText(houseAddress);
        }
    }

    /**
     * Styles the wheel: non-cyclic, a 1dp grey indicator line, curved atmospheric rendering,
     * centred 16sp text, with the selected item coloured differently.
     */
    private void setWheelPicker(final WheelPicker wheelPicker) {
        wheelPicker.setCyclic(false);
        wheelPicker.isCyclic();
        wheelPicker.setIndicator(false);
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(0xFFCCCCCC);
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(getActivity(), 1));
        wheelPicker.setCurtain(false);
        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(true);
        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);
        wheelPicker.setSelectedItemTextColor(0xFF9F7C50);
        wheelPicker.setItemTextColor(0xFF333333);
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(getActivity(), 16));
    }

    private void initAdapter() {
        // Inflated with imgRv as parent but not attached, so the footer gets layout params from
        // the grid.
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
        feedBackImageAdapter.setDeletePhotoListener(pos -> {
            deletePhoto(pos);
        });
        addIv.setOnClickListener(view -> {
            // Asks only for the slots left, under request code 1007.
            selectMyPic(photoNum - pictureList.size(), 1007);
        });
    }

    private void deletePhoto(int pos) {
        // The pictureList position pos is the same index the adapter reported for the deleted
        // photo.
        pictureList.remove(pos);
        feedBackImageAdapter.notifyItemRemoved(pos);
        feedBackImageAdapter.notifyItemRangeChanged(0, pictureList.size() - pos);
        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        }
        // Ends with a full adapter refresh and resets the add button from the new count.
        displayAddIv();
    }

    private void selectMyPic(int num, int requestCode) {
        // Opens the picture-selector gallery on the host activity, images only, compressed, capped
        // at num, with the result returned to that activity for requestCode.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(num)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * Receives sticky picture events on the main thread, including one posted before this fragment
     * subscribed; only events tagged "CleaningMovingFrg" are taken, and their pictures are
     * appended to those already held.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEventUtils event) {
        if ("CleaningMovingFrg".equals(event.getIsWho())) {
            List<PictureBean> finalPictureList = event.getPictureList();
            pictureList.addAll(finalPictureList);
            // Replace the sticky event so the same pictures are not delivered again
            MsgEventUtils bean = new MsgEventUtils();
            ArrayList<PictureBean> list = new ArrayList<>();
            bean.setPictureList(list);
            EventBus.getDefault().postSticky(bean);
            // Redraws the grid and hides the add button once photoNum is reached.
            displayAddIv();
        }
    }


    /**
     * Shared by deletion and event delivery: refreshes the whole grid, then shows the add button
     * below photoNum and hides it at or above.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout; the Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Wired to both the house row and the submit button; the row opens the house picker sheet,
     * submit starts the upload-then-submit chain.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.select_house_LLT, R.id.submit_STV})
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
     * Upload results whose URLs go into the submitted record; cleared at the start of each submit
     * attempt.
     */
    List<FileUploadParent.DataBean> uploadFileList = new ArrayList<>();

    public void filesUpload() {
        // Clearing first stops URLs from an earlier attempt being sent again.
        uploadFileList.clear();
        if (pictureList.size() == 0) {
            // With no photos the record is sent straight away, carrying an empty picture URL
            // string.
            submitFeedBack();
        } else {
            List<File> files = new ArrayList<>();
            // Each picture is uploaded from its local path.
            for (int i = 0; i < pictureList.size(); i++) {
                files.add(new File(pictureList.get(i).getPath()));
            }
            showLoadingDialog();
            ApiTools.filesUpload(getActivity(), files, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoadingDialog();
                    String result = response.body();
                    AnalysisBean bean = HttpCodeUtils.analysis(result);
                    // When the body cannot be read as JSON, the analysed message is shown and
                    // nothing is submitted.
                    if (!bean.isJson()) {
                        showToast(bean.getMsg());
                        return;
                    }
                    if (bean.getCode().equals("200")) {
                        try {
                            FileUploadParent parent = mGson.fromJson(result, FileUploadParent.class);
                            // The body is parsed again as FileUploadParent to get the file list;
                            // the report is submitted only when that list is non-empty.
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
                        showErrorCode(bean.getCode(), bean.getMsg());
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


    private void submitFeedBack() {
        // Checks run in this order and stop at the first failure: chosen item, description, house
        // address, phone present, phone format.
        if(selectGroupPosition==-1){
            showToast("请选择反馈类型");
            return;
        }

        String feedbackTypeId=dataBean.getId();
        String feedbackType=dataBean.getTypeName();
        // The open group's index selects the item whose id and name are sent.
        String feedbackItemId=dataBeanList.get(selectGroupPosition).getId();
        String feedbackItem=dataBeanList.get(selectGroupPosition).getItem();
        String detail = descET.getText().toString();
        if (StringTools.isEmpty(detail)) {
            showToast("请输入反馈描述!");
            return;
        }
        StringBuilder urlStr = new StringBuilder();
        // URLs are joined with commas and the trailing comma dropped, so "a" and "b" give "a,b,"
        // and then "a,b".
        if (uploadFileList.size() > 0) {
            for (int i = 0; i < uploadFileList.size(); i++) {
                urlStr.append(uploadFileList.get(i).getUrl()).append(",");
            }
            String url = urlStr.substring(0, urlStr.length() - 1);
            urlStr = new StringBuilder(url);
        }
        if (StringTools.isEmpty(houseAddress)) {
            showToast("请选择房源地址!");
            return;
        }
        //手机号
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
        // Customer id and name come from saved preferences, not from the form.
        recordsBean.setCustomerId(PreferenceUtils.getUserID(getActivity()));
        recordsBean.setCustomerName(PreferenceUtils.getUserRealName(getActivity()));
        recordsBean.setFeedbackTypeId(feedbackTypeId);
        recordsBean.setFeedbackType(feedbackType);
        recordsBean.setFeedbackItemId(feedbackItemId);
        recordsBean.setFeedbackItem(feedbackItem);
        recordsBean.setItemDetail(detail);
        recordsBean.setPictureUrl(urlStr.toString());
        recordsBean.setHousePath(houseAddress);
        recordsBean.setMobile(mobile);
        recordsBean.setContractId(contractId);
        // The whole record is sent as one JSON string built with mGson.
        String feedbackStr = mGson.toJson(recordsBean);
        showLoadingDialog();
        ApiTools.submitFeedBack(getActivity(), feedbackStr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(result);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    // A "200" code opens the success screen and closes the host activity; any
                    // other code goes to showErrorCode.
                    if (bean.getCode().equals("200")) {
                        startToAty(FeedBackSuccessAty.class);
                        getActivity().finish();
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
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
