/*
 * Shows one evaluation screen for four lease-related services (new rent, renewal, move-out and
 * repair), either as an editable form or, when the intent's display extra is "see", as a read-only
 * view of a saved record. initParams reads the intent extras once: type picks the title and
 * relabels or hides the six shared rating rows, while isWho alone picks which set of score keys
 * submitAdd sends. Rating listeners copy each star value into a string field, and an empty field
 * means that row was never rated. A submit click runs filesUpload, which uploads any chosen
 * pictures before calling submitAdd with the returned URLs. submitAdd validates the rows, builds
 * the JSON and hands it to addData, which posts a success event and closes the screen on code 200.
 */
package com.selvevan.clientForLease.activity.mine.appraise;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.adapter.add_img.EstimateAdapter;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.add_img.PictureBean;
import com.selvevan.clientForLease.bean.mine.my_evaluate.AddEvaluation;
import com.selvevan.clientForLease.bean.mine.my_evaluate.GetEvaluateListParent;
import com.selvevan.clientForLease.bean.mine.my_evaluate.PointsMapBean;
import com.selvevan.clientForLease.bean.repair.FileUploadParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.ShadowLayout;
import com.selvevan.clientForLease.view.rating_bar.NiceRatingBar;
import com.selvevan.clientForLease.view.rating_bar.RatingStatus;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 评价（新租、续租、退租、维修）
 */

public class EstimateAty extends BaseAty {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.name_Tv)
    TextView nameTv;
    /**
     * Bound to one_Tv and used as the caption before the name; only the repair type changes its
     * text.
     */
    @BindView(R.id.one_Tv)
    TextView typeTv;
    @BindView(R.id.input_ET)
    EditText inputET;
    @BindView(R.id.num_Tv)
    TextView numTv;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.Housekeeping_RL)
    RelativeLayout HousekeepingRL;
    /**
     * The first rating row is never hidden and its label is never changed here, but the score key
     * it is sent under differs for each isWho value.
     */
    @BindView(R.id.Housekeeping_NRB)
    NiceRatingBar HousekeepingNRB;
    /**
     * Rows two to six are reused across types: initLayoutData rewrites their labels and hides the
     * rows a type does not score, so these field names only describe the new-rent layout.
     */
    @BindView(R.id.Housing_Environment_RL)
    RelativeLayout HousingEnvironmentRL;
    @BindView(R.id.Housing_Environment_Tv)
    TextView HousingEnvironmentTv;
    @BindView(R.id.Housing_Environment_NRB)
    NiceRatingBar HousingEnvironmentNRB;
    @BindView(R.id.Property_Environment_RL)
    RelativeLayout PropertyEnvironmentRL;
    @BindView(R.id.Property_Environment_Tv)
    TextView PropertyEnvironmentTv;
    @BindView(R.id.Property_Environment_NRB)
    NiceRatingBar PropertyEnvironmentNRB;
    @BindView(R.id.surrounding_RL)
    RelativeLayout surroundingRL;
    @BindView(R.id.surrounding_Tv)
    TextView surroundingTv;
    @BindView(R.id.surrounding_NRB)
    NiceRatingBar surroundingNRB;
    @BindView(R.id.occupancy_satisfaction_RL)
    RelativeLayout occupancySatisfactionRL;
    @BindView(R.id.occupancy_satisfaction_Tv)
    TextView occupancySatisfactionTv;
    @BindView(R.id.occupancy_satisfaction_NRB)
    NiceRatingBar occupancySatisfactionNRB;
    @BindView(R.id.online_operation_RL)
    RelativeLayout onlineOperationRL;
    @BindView(R.id.online_operation_Tv)
    TextView onlineOperationTv;
    @BindView(R.id.online_operation_NRB)
    NiceRatingBar onlineOperationNRB;
    /**
     * In read-only mode noEditLayout hides the surrounding submitSL shadow layout, not this view.
     */
    @BindView(R.id.submit_STV)
    LinearLayout submitSTV;
    @BindView(R.id.submit_SL)
    ShadowLayout submitSL;

    /**
     * Pictures shown in the grid. Entries from the picker hold local compressed paths, and entries
     * loaded for viewing hold server URLs flagged with setHttpUrl(true). The adapter is built on
     * this same list, so the list must be changed in place and followed by a notify call.
     */
    List<PictureBean> pictureList = new ArrayList<>();
    EstimateAdapter estimateAdp = null;
    /**
     * The add button lives in the adapter's footer, and its visibility is toggled whenever
     * pictureList changes size.
     */
    ImageView addIv;
    /**
     * Maximum picture count. The picker is opened for photoNum minus the current size, so with 4
     * pictures it allows 6 more; setNumColor prints the same limit as the literal "/10".
     */
    int photoNum = 10;
    /**
     * Raw intent extras: isWho chooses the submission branch, type chooses labels and read-only
     * parsing, and display equal to "see" switches to view mode. The empty defaults stay in place
     * when no isWho extra is passed.
     */
    String isWho = "";
    String type = "";
    String display = "";
    /**
     * Replaced in initLayoutData by the serializable dataList extra, which supplies the id, names,
     * saved comments, images and points map.
     */
    GetEvaluateListParent.DataBean.RecordsBean recordsBean = new GetEvaluateListParent.DataBean.RecordsBean();
    /**
     * Cached launching intent, set in initParams before initLayoutData reads it.
     */
    Intent getIntent;

    /**
     * Server results of the picture upload. onClick clears this list on each submit so that URLs
     * from an earlier attempt are not sent again.
     */
    List<FileUploadParent.DataBean> uploadFileList = new ArrayList<>();
    /**
     * Record id taken from recordsBean; it is sent both as the evaluation id and inside every
     * score entry.
     */
    String uid = "";
    /**
     * Each rating field holds String.valueOf of the star value, such as "4.0", and stays empty
     * until its bar reports a change. submitAdd treats empty as unrated and stops with a toast.
     */
    String housekeeping = "";//管家
    String housingEnvironment = "";//房屋
    String propertyEnvironment = "";//物业
    String surrounding = "";//周边
    String occupancySatisfaction = "";//入住
    String onlineOperation = "";//线上

    @Override
    protected int getLayoutId() {
        return R.layout.activity_estimate_aty;
    }

    /**
     * Sets up the three-column grid, status bar and back icon, then reads the intent. initAdapter
     * must run before initLayoutData, because the read-only path hides addIv and fills the adapter
     * through setPicLayout, and initAdapter creates both.
     */
    @Override
    protected void initParams() {
        dataRv.setLayoutManager(new GridLayoutManager(this, 3));
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        getIntent = getIntent();

        initAdapter();
        initLayoutData();

        // Each listener keeps only the latest value, as text. In view mode the saved scores are
        // set before these listeners are registered, so loaded scores are never copied into the
        // fields.
        HousekeepingNRB.setOnRatingChangedListener(rating -> {
            housekeeping = String.valueOf(rating);
        });
        HousingEnvironmentNRB.setOnRatingChangedListener(rating -> {
            housingEnvironment = String.valueOf(rating);
        });
        PropertyEnvironmentNRB.setOnRatingChangedListener(rating -> {
            propertyEnvironment = String.valueOf(rating);
        });
        surroundingNRB.setOnRatingChangedListener(rating -> {
            surrounding = String.valueOf(rating);
        });
        occupancySatisfactionNRB.setOnRatingChangedListener(rating -> {
            occupancySatisfaction = String.valueOf(rating);
        });
        onlineOperationNRB.setOnRatingChangedListener(rating -> {
            onlineOperation = String.valueOf(rating);
        });

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The add button is inflated as the adapter's footer rather than as a grid item, so it
        // always sits after the last picture.
        View headView = LayoutInflater.from(EstimateAty.this).inflate(R.layout.item_footer_repair_add_img, dataRv, false);
        addIv = headView.findViewById(R.id.add_Iv);
        // pictureList is still empty at this point, so this check shows the button; later changes
        // go through displayAddIv.
        if (pictureList.size() == photoNum) {
            addIv.setVisibility(View.GONE);
        } else {
            addIv.setVisibility(View.VISIBLE);
        }

        estimateAdp = new EstimateAdapter(this, pictureList);
        dataRv.setAdapter(estimateAdp);
        estimateAdp.setFooterView(headView);

        // The adapter reports the tapped delete position, and deletePhoto removes that entry from
        // pictureList.
        estimateAdp.setDeletePhotoListener(position -> {
            deletePhoto(position);
        });
        addIv.setOnClickListener(v -> {
            clickPermission(v);
        });
    }

    /*添加图片权限*/
    private void clickPermission(View v) {
        // 本次点击直接走相机权限检查
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions.ensure requests only CAMERA and emits one boolean for the single item v. A
        // grant opens the picker with the remaining slots and request code 101, which
        // onActivityResult matches; a denial only shows a toast.
        Observable.just(v)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA))
                .subscribe(granted -> {
                    if (granted) {
                        selectMyPic(photoNum - pictureList.size(), 101);
                    } else {
                        showToast("您没有授权该权限，请在设置中打开授权");

                    }
                });
    }

    /**
     * Does nothing unless the isWho extra is present. It then reads type, display and the record,
     * and the record must be non-null because getId is called on it at once.
     */
    private void initLayoutData() {
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            type = getIntent.getStringExtra("type");
            display = getIntent.getStringExtra("display");
            recordsBean = (GetEvaluateListParent.DataBean.RecordsBean) getIntent.getSerializableExtra("dataList");
            uid = recordsBean.getId();

            // Type "0" keeps the layout's default labels with all six rows. Types "1" and "3"
            // relabel rows two to four and hide the last two, and "2" relabels rows two to five
            // and hides the last. Any other value leaves the default layout with no title.
            switch (type) {
                case "0"://新租
                    nameTv.setText(ToolsUtils.getStringValue(recordsBean.getWorkName()));
                    titleTv.setText("新租评价");
                    break;
                case "1"://续租
                    nameTv.setText(ToolsUtils.getStringValue(recordsBean.getWorkName()));
                    titleTv.setText("续租评价");

                    // Renewal relabels rows two to four as property service, renewal convenience
                    // and overall satisfaction.
                    HousingEnvironmentTv.setText("物业服务");
                    PropertyEnvironmentTv.setText("续租便捷度");
                    surroundingTv.setText("整体满意度");
                    occupancySatisfactionRL.setVisibility(View.GONE);
                    onlineOperationRL.setVisibility(View.GONE);
                    break;
                case "2"://退租
                    nameTv.setText(ToolsUtils.getStringValue(recordsBean.getWorkName()));
                    titleTv.setText("退租评价");

                    // Move-out relabels rows two to five as living comfort, move-out convenience,
                    // re-renting and recommendation, and overall brand rating.
                    HousingEnvironmentTv.setText("居住舒适度");
                    PropertyEnvironmentTv.setText("退租便捷度");
                    surroundingTv.setText("二次入住与推荐");
                    occupancySatisfactionTv.setText("品牌总体评价");
                    onlineOperationRL.setVisibility(View.GONE);
                    break;
                case "3"://维修
                    // Repair sets the maintain name directly, without the getStringValue wrapper
                    // used by the other types, and renames the caption to repair worker.
                    nameTv.setText(recordsBean.getMaintainName());
                    titleTv.setText("维修服务评价");
                    typeTv.setText("维修师傅");

                    HousingEnvironmentTv.setText("维修服务");
                    PropertyEnvironmentTv.setText("维修响应度");
                    surroundingTv.setText("维修质量");
                    occupancySatisfactionRL.setVisibility(View.GONE);
                    onlineOperationRL.setVisibility(View.GONE);
                    break;
            }
            //仅查看
            if ("see".equals(display)) {
                inputET.setEnabled(false);
                inputET.setFocusable(false);
                inputET.setHint("");
                noEditLayout();
                addIv.setVisibility(View.GONE);
                switch (type) {
                    case "0"://新租
                        // New-rent scores are parsed as floats, so a value like "3.5" keeps its
                        // half star. Each key is applied only when non-empty. setPicLayout runs
                        // only when a points map exists, so a record without one shows no comment
                        // or pictures.
                        if (recordsBean.getPointsMap() != null) {
                            PointsMapBean pointsMapBean = recordsBean.getPointsMap();
                            if (!StringTools.isEmpty(pointsMapBean.getService())) {
                                HousekeepingNRB.setRating(Float.parseFloat(pointsMapBean.getService()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getHouseEnvironment())) {
                                HousingEnvironmentNRB.setRating(Float.parseFloat(pointsMapBean.getHouseEnvironment()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getPropertyEnvironment())) {
                                PropertyEnvironmentNRB.setRating(Float.parseFloat(pointsMapBean.getPropertyEnvironment()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getMatching())) {
                                surroundingNRB.setRating(Float.parseFloat(pointsMapBean.getMatching()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getSatisfaction())) {
                                occupancySatisfactionNRB.setRating(Float.parseFloat(pointsMapBean.getSatisfaction()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getOperation())) {
                                onlineOperationNRB.setRating(Float.parseFloat(pointsMapBean.getOperation()));
                            }
                            setPicLayout();
                        }

                        break;
                    case "1"://续租
                        // Renewal, move-out and repair scores go through Integer.parseInt, so
                        // these keys are expected to hold whole numbers such as "4".
                        if (recordsBean.getPointsMap() != null) {
                            PointsMapBean pointsMapBean = recordsBean.getPointsMap();
                            if (!StringTools.isEmpty(pointsMapBean.getHouseKeeperService())) {
                                HousekeepingNRB.setRating(Integer.parseInt(pointsMapBean.getHouseKeeperService()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getBusinessService())) {
                                HousingEnvironmentNRB.setRating(Integer.parseInt(pointsMapBean.getBusinessService()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getContinueConvenience())) {
                                PropertyEnvironmentNRB.setRating(Integer.parseInt(pointsMapBean.getContinueConvenience()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getAllSatisfaction())) {
                                surroundingNRB.setRating(Integer.parseInt(pointsMapBean.getAllSatisfaction()));
                            }
                            setPicLayout();
                        }

                        break;
                    case "2"://退租
                        if (recordsBean.getPointsMap() != null) {
                            PointsMapBean pointsMapBean = recordsBean.getPointsMap();
                            if (!StringTools.isEmpty(pointsMapBean.getHouseKeeperServiceQuit())) {
                                HousekeepingNRB.setRating(Integer.parseInt(pointsMapBean.getHouseKeeperServiceQuit()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getComfort())) {
                                HousingEnvironmentNRB.setRating(Integer.parseInt(pointsMapBean.getComfort()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getQuitConvenience())) {
                                PropertyEnvironmentNRB.setRating(Integer.parseInt(pointsMapBean.getQuitConvenience()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getRecommend())) {
                                surroundingNRB.setRating(Integer.parseInt(pointsMapBean.getRecommend()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getOverallEvaluation())) {
                                occupancySatisfactionNRB.setRating(Integer.parseInt(pointsMapBean.getOverallEvaluation()));
                            }
                            setPicLayout();
                        }
                        break;
                    case "3"://维修
                        if (recordsBean.getPointsMap() != null) {
                            PointsMapBean pointsMapBean = recordsBean.getPointsMap();
                            if (!StringTools.isEmpty(pointsMapBean.getHouseKeeperServiceMaintain())) {
                                HousekeepingNRB.setRating(Integer.parseInt(pointsMapBean.getHouseKeeperServiceMaintain()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getMaintainService())) {
                                HousingEnvironmentNRB.setRating(Integer.parseInt(pointsMapBean.getMaintainService()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getMaintainResponseSpeed())) {
                                PropertyEnvironmentNRB.setRating(Integer.parseInt(pointsMapBean.getMaintainResponseSpeed()));
                            }
                            if (!StringTools.isEmpty(pointsMapBean.getMaintainQuality())) {
                                surroundingNRB.setRating(Integer.parseInt(pointsMapBean.getMaintainQuality()));
                            }
                            setPicLayout();
                        }
                        break;
                }
            }
        }

    }

    /**
     * Fills the read-only view by writing the saved comment and turning the comma-separated image
     * string into server-URL entries. For example "a.jpg,b.jpg" gives two entries and "a.jpg"
     * gives one. Nothing is added for an empty string, and the counter is refreshed only when
     * there is at least one image.
     */
    private void setPicLayout() {
        inputET.setText(ToolsUtils.getStringValue(recordsBean.getComments()));
        String pice = recordsBean.getImage();
        //图片，多张以逗号分隔
        if (!StringTools.isEmpty(pice)) {
            if (pice.contains(",")) {
                String[] strings = pice.split(",");
                for (int i = 0; i < strings.length; i++) {
                    PictureBean bean = new PictureBean();
                    bean.setPath(strings[i]);
                    bean.setHttpUrl(true);
                    pictureList.add(bean);
                }
            } else {
                PictureBean bean = new PictureBean();
                bean.setPath(pice);
                bean.setHttpUrl(true);
                pictureList.add(bean);
            }
            estimateAdp.notifyDataSetChanged();
            setNumColor();
        }
    }

    /*仅查看*/
    private void noEditLayout() {
        // Hides the submit shadow layout and sets all six bars to Disable, including rows that the
        // type has hidden.
        submitSL.setVisibility(View.GONE);
        HousekeepingNRB.setRatingStatus(RatingStatus.Disable);
        HousingEnvironmentNRB.setRatingStatus(RatingStatus.Disable);
        PropertyEnvironmentNRB.setRatingStatus(RatingStatus.Disable);
        surroundingNRB.setRatingStatus(RatingStatus.Disable);
        occupancySatisfactionNRB.setRatingStatus(RatingStatus.Disable);
        onlineOperationNRB.setRatingStatus(RatingStatus.Disable);

    }

    /*删除图片*/
    private void deletePhoto(int position) {
        // Removes the entry and notifies the removal, then displayAddIv refreshes the whole grid,
        // the add button and the counter. After a delete the list is always below photoNum, so the
        // add button reappears.
        pictureList.remove(position);
        estimateAdp.notifyItemRemoved(position);
        estimateAdp.notifyItemRangeChanged(0, pictureList.size() - position);

        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        }
        displayAddIv();
    }



    /*选择图片*/

    /**
     * @param maxPic  最大图片选择数量
     * @param PicCode 标识码
     */
    private void selectMyPic(int maxPic, int PicCode) {
        // Opens the PictureSelector gallery for images only, limited to maxPic items with
        // compression on; the result arrives in onActivityResult under PicCode. Callers pass the
        // free slots, for example 10 - 7 = 3.
        PictureSelector.create(EstimateAty.this)
                .openGallery(PictureMimeType.ofImage())// 仅图片
                .maxSelectNum(maxPic)// 最大图片选择数量 int
                .compress(true)//  是否压缩 true or false
                .forResult(PicCode);//结果回调onActivityResult code
    }

    /*回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply with request code 101 is handled, so a cancelled pick changes
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:// 图片选择结果
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {

                        // The compressed path is stored because compress(true) was requested, and
                        // filesUpload later turns this path into a File.
                        String compressPath = selectList.get(i).getCompressPath();
                        final Uri localUri = Uri.fromFile(new File(compressPath));
                        if (localUri != null) {
                            PictureBean bean = new PictureBean();
                            bean.setPath(compressPath);
                            pictureList.add(bean);
                        }

                    }

                    // The picker was limited to the free slots, so the list reaches at most 10,
                    // and displayAddIv hides the button at that count.
                    displayAddIv();

                    break;
            }
        }
    }

    /*展示添加图标*/
    private void displayAddIv() {
        // Syncs the grid, the add-button visibility and the counter with pictureList, and is
        // called after every add or remove. With 10 pictures the button is gone; with 9 it shows.
        estimateAdp.notifyDataSetChanged();
        if (pictureList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        } else {
            addIv.setVisibility(View.GONE);
        }

        setNumColor();
    }

    /**
     * Builds text such as "3/10" in which only the count digits are coloured: grey for zero, red
     * otherwise. The span runs from 0 to the length of the count, so in "10/10" it covers the
     * first two characters.
     */
    public void setNumColor() {
        String numStr = String.valueOf(pictureList.size());
        String numStr1 = numStr + "/10";
        int textStatusColor;
        if (pictureList.size() == 0) {
            textStatusColor = ToolsUtils.getColor(this, R.color.color_FF666666);
        } else {
            textStatusColor = ToolsUtils.getColor(this, R.color.color_FFD90000);
        }
        SpannableString spannableString = new SpannableString(numStr1);
        ForegroundColorSpan numSpan = new ForegroundColorSpan(textStatusColor);
        spannableString.setSpan(numSpan, 0, numStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        numTv.setText(spannableString);
    }

    /**
     * Back closes the screen. Submit clears earlier upload results and starts filesUpload, which
     * leads on to submitAdd.
     */
    @OnClick({R.id.back_RL, R.id.submit_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.submit_STV:
                uploadFileList.clear();
                filesUpload();
                break;

        }
    }

    //上传图片
    public void filesUpload() {
        // With no pictures this goes straight to submitAdd. Otherwise all pictures are uploaded in
        // one request under a loading dialog; each stored path is wrapped in a File as it is, so
        // entries are expected to be local paths.
        if (pictureList.size() == 0) {
            submitAdd();
        } else {
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < pictureList.size(); i++) {
                fileList.add(new File(pictureList.get(i).getPath()));
            }

            showLoadingDialog();
            ApiTools.filesUpload(this, fileList, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoadingDialog();
                    String json = response.body();
                    // The response is checked twice. HttpCodeUtils.analysis first confirms the
                    // body is JSON with code 200, then Gson parses it into FileUploadParent, whose
                    // own code is checked before use.
                    AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                    if (!analysisBean.isJson()) {
                        showToast(analysisBean.getMsg());
                        return;
                    }
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            FileUploadParent fileUploadParent = mGson.fromJson(json, FileUploadParent.class);
                            if (fileUploadParent.getCode().equals("200")) {
                                // Submission continues only when the server returns at least one
                                // uploaded file, and the returned URLs reach submitAdd through
                                // uploadFileList.
                                if (fileUploadParent.getData() != null && fileUploadParent.getData().size() > 0) {
                                    uploadFileList.addAll(fileUploadParent.getData());
                                    submitAdd();
                                }
                            } else {
                                showErrorCode(fileUploadParent.getCode(), fileUploadParent.getMessage());
                            }

                        } catch (Exception e) {
                            // Parsing failures are only printed. The dialog has already been
                            // dismissed, so the screen stays open.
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
                    // Network errors show the exception message and leave the form unchanged, so
                    // the user can submit again.
                    showToast(response.getException().getMessage());
                }
            });
        }
    }

    /*提交评价*/
    private void submitAdd() {
        // Builds the AddEvaluation request from the image URLs, the record id, the trimmed comment
        // and one score entry per visible row for the isWho branch. Rows are checked in screen
        // order, and the first unrated one stops with a toast before anything is sent. If isWho
        // matches none of the four names, no branch runs and no request is made.
        AddEvaluation addEvaluation = new AddEvaluation();
        String urls = "";
        // URLs are joined with a trailing comma, which is then cut, so u1 and u2 give "u1,u2".
        // With no uploads the image stays an empty string.
        if (uploadFileList.size() > 0) {
            for (int i = 0; i < uploadFileList.size(); i++) {
                urls += uploadFileList.get(i).getUrl() + ",";
            }
            //去掉最后一个逗号
            urls = urls.substring(0, urls.length() - 1);
        }

        // The comment is trimmed and may be empty; it is not validated.
        String evaluate = inputET.getText().toString().trim();
        addEvaluation.setImage(urls);
        addEvaluation.setId(uid);
        addEvaluation.setComments(evaluate);

        List<AddEvaluation.BusinessPointsListBean> evaluationList = new ArrayList<>();
        // Each bean carries the record id, a category string and a score key. The score is the
        // star text rounded half up to an int, so "3.5" becomes 4 and "4.0" stays 4. The new-rent
        // branch needs all six rows.
        if ("NewRentAty".equals(isWho)) {
            if (StringTools.isEmpty(housekeeping)) {
                showToast("请对管家服务打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean1 = new AddEvaluation.BusinessPointsListBean(uid, "newRent", "service", new BigDecimal(housekeeping).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean1);

            if (StringTools.isEmpty(housingEnvironment)) {
                showToast("请对房间环境打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean2 = new AddEvaluation.BusinessPointsListBean(uid, "newRent", "houseEnvironment", new BigDecimal(housingEnvironment).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean2);

            if (StringTools.isEmpty(propertyEnvironment)) {
                showToast("请对物业环境打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean3 = new AddEvaluation.BusinessPointsListBean(uid, "newRent", "propertyEnvironment", new BigDecimal(propertyEnvironment).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean3);

            if (StringTools.isEmpty(surrounding)) {
                showToast("请对周边配套打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean4 = new AddEvaluation.BusinessPointsListBean(uid, "newRent", "matching", new BigDecimal(surrounding).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean4);

            if (StringTools.isEmpty(occupancySatisfaction)) {
                showToast("请对入住满意度打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean5 = new AddEvaluation.BusinessPointsListBean(uid, "newRent", "satisfaction", new BigDecimal(occupancySatisfaction).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean5);

            if (StringTools.isEmpty(onlineOperation)) {
                showToast("请对线上运营打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean6 = new AddEvaluation.BusinessPointsListBean(uid, "newRent", "operation", new BigDecimal(onlineOperation).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean6);

            addEvaluation.setBusinessPointsList(evaluationList);
            String json = mGson.toJson(addEvaluation);
            addData(json);

        }
        // Renewal reads the first four rating fields under its own keys and never reads the two
        // hidden rows.
        if ("RenewalAty".equals(isWho)) {
            if (StringTools.isEmpty(housekeeping)) {
                showToast("请对管家服务打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean1 = new AddEvaluation.BusinessPointsListBean(uid, "continueRent", "houseKeeperService", new BigDecimal(housekeeping).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean1);


            if (StringTools.isEmpty(housingEnvironment)) {
                showToast("请对业务服务打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean2 = new AddEvaluation.BusinessPointsListBean(uid, "continueRent", "businessService", new BigDecimal(housingEnvironment).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean2);

            if (StringTools.isEmpty(propertyEnvironment)) {
                showToast("请对续租便捷度打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean3 = new AddEvaluation.BusinessPointsListBean(uid, "continueRent", "continueConvenience", new BigDecimal(propertyEnvironment).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean3);

            if (StringTools.isEmpty(surrounding)) {
                showToast("请对整体满意度打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean4 = new AddEvaluation.BusinessPointsListBean(uid, "continueRent", "allSatisfaction", new BigDecimal(surrounding).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean4);

            addEvaluation.setBusinessPointsList(evaluationList);
            addData(mGson.toJson(addEvaluation));

        }
        // Move-out needs five rows; only the online-operation field is skipped.
        if ("QuiteRentAty".equals(isWho)) {
            if (StringTools.isEmpty(housekeeping)) {
                showToast("请对管家服务打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean1 = new AddEvaluation.BusinessPointsListBean(uid, "quitRent", "houseKeeperServiceQuit", new BigDecimal(housekeeping).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean1);


            if (StringTools.isEmpty(housingEnvironment)) {
                showToast("请对居住舒适度打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean2 = new AddEvaluation.BusinessPointsListBean(uid, "quitRent", "comfort", new BigDecimal(housingEnvironment).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean2);

            if (StringTools.isEmpty(propertyEnvironment)) {
                showToast("请对退租便捷度打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean3 = new AddEvaluation.BusinessPointsListBean(uid, "quitRent", "quitConvenience", new BigDecimal(propertyEnvironment).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean3);

            if (StringTools.isEmpty(surrounding)) {
                showToast("请对二次入住与推荐打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean4 = new AddEvaluation.BusinessPointsListBean(uid, "quitRent", "recommend", new BigDecimal(surrounding).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean4);


            if (StringTools.isEmpty(occupancySatisfaction)) {
                showToast("请对品牌总体评价打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean5 = new AddEvaluation.BusinessPointsListBean(uid, "quitRent", "overallEvaluation", new BigDecimal(occupancySatisfaction).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean5);

            addEvaluation.setBusinessPointsList(evaluationList);
            addData(mGson.toJson(addEvaluation));

        }
        // Repair, like renewal, sends four scores, under repair-specific keys.
        if ("MaintainAty".equals(isWho)) {
            if (StringTools.isEmpty(housekeeping)) {
                showToast("请对管家服务打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean1 = new AddEvaluation.BusinessPointsListBean(uid, "maintain", "houseKeeperServiceMaintain", new BigDecimal(housekeeping).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean1);

            if (StringTools.isEmpty(housingEnvironment)) {
                showToast("请对维修服务打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean2 = new AddEvaluation.BusinessPointsListBean(uid, "maintain", "maintainService", new BigDecimal(housingEnvironment).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean2);

            if (StringTools.isEmpty(propertyEnvironment)) {
                showToast("请对维修响应度打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean3 = new AddEvaluation.BusinessPointsListBean(uid, "maintain", "maintainResponseSpeed", new BigDecimal(propertyEnvironment).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean3);

            if (StringTools.isEmpty(surrounding)) {
                showToast("请对维修质量打分!");
                return;
            }
            AddEvaluation.BusinessPointsListBean bean4 = new AddEvaluation.BusinessPointsListBean(uid, "maintain", "maintainQuality", new BigDecimal(surrounding).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            evaluationList.add(bean4);

            addEvaluation.setBusinessPointsList(evaluationList);
            addData(mGson.toJson(addEvaluation));

        }

    }

    //添加数据
    private void addData(String json) {
        // Posts the prepared JSON under a loading dialog. Other codes go to showErrorCode and the
        // form stays open.
        showLoadingDialog();
        ApiTools.AddBusinessEvaluation(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(response.body());
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // On code 200 a MsgEventUtils with value "EvaluationSuccess" is posted on the
                    // default EventBus, where any subscriber to that type receives it, and then
                    // the screen closes.
                    if (analysisBean.getCode().equals("200")) {
                        MsgEventUtils utils = new MsgEventUtils();
                        utils.setValue("EvaluationSuccess");
                        EventBus.getDefault().post(utils);
                        finish();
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
