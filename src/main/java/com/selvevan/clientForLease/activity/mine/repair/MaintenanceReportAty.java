/*
 * Shows the evaluation report for one repair record. initParams reads the record passed in the
 * intent and calls getALLEnum. getALLEnum requests eight code-to-label tables in one call and
 * caches them in the maps. When that request succeeds, setLayout fetches the report for the
 * record's id, and setData fills the text views and appends to the three lists behind the
 * adapters. The steps depend on each other's results: adapters are attached before any list is
 * filled, and the maps are filled before setData turns codes into labels.
 */
package com.selvevan.clientForLease.activity.mine.repair;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.repair.MyRepairListParent;
import com.selvevan.clientForLease.bean.repair.report.DataBean;
import com.selvevan.clientForLease.bean.repair.report.MaintainReportParent;
import com.selvevan.clientForLease.bean.repair.report.MeListBean;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 详情
 */
public class MaintenanceReportAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    TextView statusTv;
    TextView houseInfoTv;
    TextView nameTv;
    TextView applyTimeTv;
    TextView repairAreaTv;
    TextView repairPositionTv;
    TextView atHomeTv;
    EditText msgTv;
    RecyclerView imgRv;
    TextView kcAreaTv;
    TextView kcPosTv;
    EditText kcMsgTv;
    RecyclerView kcImgRv;
    TextView kcRepairProTv;
    TextView kcHitchTv;
    TextView kcTimeTv;
    RecyclerView repairProjectRv;
    TextView kcPriceTv;

    /**
     * Intent that launched this screen; it is read only once, in initParams.
     */
    Intent getIntent;
    /**
     * Which list screen opened this one; only "CompleteFrg" and "DetermineFrg" start loading, and
     * any other value or no extra leaves every field blank except the title.
     */
    String isWho = "";
    /**
     * Record whose id is sent by setLayout; it stays null unless one of the two recognised isWho
     * values was passed.
     */
    MyRepairListParent.DataBean.RecordsBean recordsBean = null;

    /**
     * Each adapter is built over one of the list fields below, so appending to a list and calling
     * notifyDataSetChanged refreshes the matching RecyclerView.
     */
    BaseQuickAdapter houseAdp, kcAdp, projectAdp;
    /**
     * Maps from a server code to its display label, one per enum type; setData and the project
     * adapter read statusMap, faultAreaMap, urgentDegreeMap, dutyTypeMap and projectMap.
     */
    Map<String, String> statusMap = new HashMap<>();
    Map<String, String> faultAreaMap = new HashMap<>();
    Map<String, String> rangeMap = new HashMap<>();
    Map<String, String> externalRangeMap = new HashMap<>();
    Map<String, String> dutyTypeMap = new HashMap<>();
    Map<String, String> urgentDegreeMap = new HashMap<>();
    Map<String, String> processingUnitMap = new HashMap<>();
    Map<String, String> projectMap = new HashMap<>();
    /**
     * Image URLs and project rows shown by the adapters; setData only appends to them and nothing
     * here clears them.
     */
    List<String> houseImgList = new ArrayList<>();
    List<String> kcImgList = new ArrayList<>();
    List<MeListBean> projectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_report_aty;
    }

    @Override
    protected void initParams() {
        // Layout managers are set before initAdapter attaches the adapters; both photo grids show
        // three images per row.
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        kcImgRv.setLayoutManager(new GridLayoutManager(this, 3));
        repairProjectRv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        ToolsUtils.setStatusBar(MaintenanceReportAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("评估报告");
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            // Both recognised callers take the same path: read the serialized record from
            // "dataBean" and start the enum request that later leads to the report request.
            if ("CompleteFrg".equals(isWho)) {//已完成
                recordsBean = (MyRepairListParent.DataBean.RecordsBean) getIntent.getSerializableExtra("dataBean");
                getALLEnum(recordsBean);
            }
            if ("DetermineFrg".equals(isWho)) {//评估报告
                recordsBean = (MyRepairListParent.DataBean.RecordsBean) getIntent.getSerializableExtra("dataBean");
                getALLEnum(recordsBean);
            }
        }
    }

    private void initAdapter() {
        // Each photo adapter passes the URL string straight to a SimpleDraweeView, which loads it.
        houseAdp = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_report, houseImgList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                SimpleDraweeView main_SDV = helper.getView(R.id.display_SDV);
                main_SDV.setImageURI(item);
            }
        };
        imgRv.setAdapter(houseAdp);

        kcAdp = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_report, kcImgList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                SimpleDraweeView main_SDV = helper.getView(R.id.display_SDV);
                main_SDV.setImageURI(item);
            }
        };
        kcImgRv.setAdapter(kcAdp);

        projectAdp = new BaseQuickAdapter<MeListBean, BaseViewHolder>(R.layout.item_report_project, projectList) {
            @Override
            protected void convert(BaseViewHolder helper, MeListBean item) {
                TextView name_Tv = helper.getView(R.id.name_Tv);
                TextView type_Tv = helper.getView(R.id.type_Tv);
                TextView items_Tv = helper.getView(R.id.items_Tv);
                TextView unit_Tv = helper.getView(R.id.unit_Tv);
                TextView price_Tv = helper.getView(R.id.price_Tv);
                // Rows are numbered from the adapter position plus one, so the first project reads
                // "维修项目1".
                name_Tv.setText("维修项目" + (helper.getAdapterPosition() + 1));
                // The project code is turned into its label with projectMap, which must already be
                // filled when this row binds.
                type_Tv.setText(ToolsUtils.getStringValue(ToolsUtils.getMapValue(projectMap, item.getMaintainProject())));
                items_Tv.setText(ToolsUtils.getStringValue(item.getHardwareName()));
                // Specification and unit are joined with no separator, for example "2" and "m"
                // give "2m".
                unit_Tv.setText(ToolsUtils.getStringValue(item.getHardSpecification()) + ToolsUtils.getStringValue(item.getHardSpecificationUnit()));
                price_Tv.setText(ToolsUtils.getStringValue(item.getHardPrice()));
            }
        };
        repairProjectRv.setAdapter(projectAdp);
    }

    /**
     * 通用状态转换
     */
    public void getALLEnum(MyRepairListParent.DataBean.RecordsBean recordsBean) {
        List<String> typeList = new ArrayList<>();
        typeList.add(KeyWord.MaintainStatusEnum.getName());
        typeList.add(KeyWord.MaintainFaultAreaEnum.getName());
        typeList.add(KeyWord.MaintainRangeEnum.getName());
        typeList.add(KeyWord.MaintainExternalRangeEnum.getName());
        typeList.add(KeyWord.MaintainDutyTypeEnum.getName());
        typeList.add(KeyWord.MaintainUrgentDegreeEnum.getName());
        typeList.add(KeyWord.MaintainProcessingUnitEnum.getName());
        typeList.add(KeyWord.MaintainProjectEnum.getName());
        ApiTools.getEnum(this, typeList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                AnalysisBean object = HttpCodeUtils.analysis(result);
                // A body that is not JSON, or a code other than "200", ends here without calling
                // setLayout, so the report is never requested.
                if (!object.isJson()) return;
                if (object.getCode().equals("200")) {
                    try {
                        JSONObject json = new JSONObject(result);
                        String data = json.getString("data");
                        JSONObject dataObj = new JSONObject(data);
                        /**
                         * 保证每一种状态只解析一次
                         **/
                        if (statusMap.size() == 0) {
                            if (dataObj.has(KeyWord.MaintainStatusEnum.getName())) {//维修状态
                                JSONArray statusArr = dataObj.getJSONArray(KeyWord.MaintainStatusEnum.getName());
                                for (int i = 0; i < statusArr.length(); i++) {
                                    String key = statusArr.getJSONObject(i).getString("key");
                                    String value = statusArr.getJSONObject(i).getString("value");
                                    statusMap.put(key, value);
                                }
                            }
                        }
                        if (faultAreaMap.size() == 0) {
                            if (dataObj.has(KeyWord.MaintainFaultAreaEnum.getName())) {//故障区域
                                JSONArray faultAreaArr = dataObj.getJSONArray(KeyWord.MaintainFaultAreaEnum.getName());
                                for (int i = 0; i < faultAreaArr.length(); i++) {
                                    String key = faultAreaArr.getJSONObject(i).getString("key");
                                    String value = faultAreaArr.getJSONObject(i).getString("value");
                                    faultAreaMap.put(key, value);
                                }
                            }
                        }
                        if (rangeMap.size() == 0) {
                            if (dataObj.has(KeyWord.MaintainRangeEnum.getName())) {//区域遍历
                                JSONArray rangeArr = dataObj.getJSONArray(KeyWord.MaintainRangeEnum.getName());
                                for (int i = 0; i < rangeArr.length(); i++) {
                                    String key = rangeArr.getJSONObject(i).getString("key");
                                    String value = rangeArr.getJSONObject(i).getString("value");
                                    rangeMap.put(key, value);
                                }
                            }
                        }
                        if (externalRangeMap.size() == 0) {
                            if (dataObj.has(KeyWord.MaintainExternalRangeEnum.getName())) {//内外部
                                JSONArray eRangeArr = dataObj.getJSONArray(KeyWord.MaintainExternalRangeEnum.getName());
                                for (int i = 0; i < eRangeArr.length(); i++) {
                                    String key = eRangeArr.getJSONObject(i).getString("key");
                                    String value = eRangeArr.getJSONObject(i).getString("value");
                                    externalRangeMap.put(key, value);
                                }
                            }
                        }
                        if (dutyTypeMap.size() == 0) {
                            if (dataObj.has(KeyWord.MaintainDutyTypeEnum.getName())) {//责任类型
                                JSONArray dutyTypeArr = dataObj.getJSONArray(KeyWord.MaintainDutyTypeEnum.getName());
                                for (int i = 0; i < dutyTypeArr.length(); i++) {
                                    String key = dutyTypeArr.getJSONObject(i).getString("key");
                                    String value = dutyTypeArr.getJSONObject(i).getString("value");
                                    dutyTypeMap.put(key, value);
                                }
                            }
                        }
                        if (urgentDegreeMap.size() == 0) {
                            if (dataObj.has(KeyWord.MaintainUrgentDegreeEnum.getName())) {//紧急程度
                                JSONArray urgentDegreeArr = dataObj.getJSONArray(KeyWord.MaintainUrgentDegreeEnum.getName());
                                for (int i = 0; i < urgentDegreeArr.length(); i++) {
                                    String key = urgentDegreeArr.getJSONObject(i).getString("key");
                                    String value = urgentDegreeArr.getJSONObject(i).getString("value");
                                    urgentDegreeMap.put(key, value);
                                }
                            }
                        }
                        if (processingUnitMap.size() == 0) {
                            if (dataObj.has(KeyWord.MaintainProcessingUnitEnum.getName())) {//处理方
                                JSONArray processingUnitArr = dataObj.getJSONArray(KeyWord.MaintainProcessingUnitEnum.getName());
                                for (int i = 0; i < processingUnitArr.length(); i++) {
                                    String key = processingUnitArr.getJSONObject(i).getString("key");
                                    String value = processingUnitArr.getJSONObject(i).getString("value");
                                    processingUnitMap.put(key, value);
                                }
                            }
                        }
                        if (projectMap.size() == 0) {
                            if (dataObj.has(KeyWord.MaintainProjectEnum.getName())) {//维修项目
                                JSONArray projectArr = dataObj.getJSONArray(KeyWord.MaintainProjectEnum.getName());
                                for (int i = 0; i < projectArr.length(); i++) {
                                    String key = projectArr.getJSONObject(i).getString("key");
                                    String value = projectArr.getJSONObject(i).getString("value");
                                    projectMap.put(key, value);
                                }
                            }
                        }
                        // Called only after all eight maps have been processed, so the report
                        // request starts with the labels already in place.
                        setLayout();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Requests the report and shows it. The request is skipped only when all eight maps are empty;
     * if even one type loaded, it goes ahead, for example when the response held only the status
     * table.
     */
    private void setLayout() {
        if (statusMap.size() == 0 && faultAreaMap.size() == 0 && rangeMap.size() == 0 && externalRangeMap.size() == 0 && dutyTypeMap.size() == 0 && urgentDegreeMap.size() == 0 && processingUnitMap.size() == 0 && projectMap.size() == 0)
            return;
        showLoadingDialog();
        ApiTools.myMaintainReport(this, recordsBean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is closed first on both the success and the error path, so the
                // loading indicator never stays on screen.
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean object = HttpCodeUtils.analysis(result);
                if (!object.isJson()) {
                    showToast(object.getMsg());
                    return;
                }
                if (object.getCode().equals("200")) {
                    // The whole body is parsed into MaintainReportParent; a null data field leaves
                    // the screen as it was.
                    MaintainReportParent parent = mGson.fromJson(result, MaintainReportParent.class);
                    if (parent.getData() != null) {
                        setData(parent.getData());
                    }
                } else {
                    showErrorCode(object.getCode(), object.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // On failure the exception message from the network response is shown as the
                // toast.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Fills the screen from the report. Top-level fields go to the request section, and every item
     * in meList becomes a project row. Only the first meList item supplies the survey fields:
     * position, description, photos, urgency, duty type and visit time.
     */
    private void setData(DataBean data) {
        statusTv.setText(ToolsUtils.getStringValue(ToolsUtils.getMapValue(statusMap, data.getStatus())));
        houseInfoTv.setText(ToolsUtils.getStringValue(data.getHouseAddress()));
        nameTv.setText(ToolsUtils.getStringValue(data.getCustomerName()));
        applyTimeTv.setText(ToolsUtils.getStringValue(data.getAppointmentTimeStr()));
        repairAreaTv.setText(ToolsUtils.getStringValue(ToolsUtils.getMapValue(faultAreaMap, data.getFaultArea())));
        if(data.getMeList()!=null&&data.getMeList().size()>0){
            projectList.addAll(data.getMeList());
            projectAdp.notifyDataSetChanged();
            // The repair position in the request section is also taken from the first meList item,
            // so it stays blank when meList is null or empty.
            repairPositionTv.setText(ToolsUtils.getStringValue(data.getMeList().get(0).getAppMaintainRange()));

            // The survey area shows the same top-level faultArea as repairAreaTv, converted
            // through faultAreaMap.
            kcAreaTv.setText(ToolsUtils.getStringValue(ToolsUtils.getMapValue(faultAreaMap, data.getFaultArea())));
            kcPosTv.setText(ToolsUtils.getStringValue(data.getMeList().get(0).getAppMaintainRange()));
            kcMsgTv.setText(ToolsUtils.getStringValue(data.getMeList().get(0).getProblemDescription()));
            // Damage photos are a comma-separated string; "a.jpg,b.jpg" gives two grid entries,
            // and "a.jpg," gives one because split drops trailing empty pieces.
            if (!StringTools.isEmpty(data.getMeList().get(0).getDamageImageUrl())) {
                String url = data.getMeList().get(0).getDamageImageUrl();
                if (url.contains(",")) {
                    String[] list = url.split(",");
                    for (int i = 0; i < list.length; i++) {
                        kcImgList.add(list[i]);
                    }
                } else {
                    kcImgList.add(url);
                }
                kcAdp.notifyDataSetChanged();
            }
            kcRepairProTv.setText(ToolsUtils.getStringValue(ToolsUtils.getMapValue(urgentDegreeMap, data.getMeList().get(0).getMaintainUrgentDegre())));
            kcHitchTv.setText(ToolsUtils.getStringValue(ToolsUtils.getMapValue(dutyTypeMap, data.getMeList().get(0).getDutyType())));
            kcTimeTv.setText(ToolsUtils.getStringValue(data.getMeList().get(0).getVisitDateFmt()));
        }
        // Only the exact string "1" means nobody is at home; any other value, including null,
        // shows that someone is at home.
        if ("1".equals(data.getIsAtHome())) {
            atHomeTv.setText("无人员在家");
        } else {
            atHomeTv.setText("有人员在家");
        }
        msgTv.setText(ToolsUtils.getStringValue(data.getFaultDescription()));
        // Request photos use the same comma splitting as the damage photos, so a URL with no comma
        // becomes a single entry.
        if (!StringTools.isEmpty(data.getApplyImageUrl())) {
            String url = data.getApplyImageUrl();
            if (url.contains(",")) {
                String[] list = url.split(",");
                for (int i = 0; i < list.length; i++) {
                    houseImgList.add(list[i]);
                }
            } else {
                houseImgList.add(url);
            }
            houseAdp.notifyDataSetChanged();
        }
        // The final price is shown as received, with no formatting or currency applied.
        kcPriceTv.setText(ToolsUtils.getStringValue(data.getFinallyPrice()));
    }

    /**
     * Bound to the back_RL view by the binding class; it closes this screen.
     */
    public void onClick() {
        finish();
    }
}
