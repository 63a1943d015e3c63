/*
 * Shows a house's list of password applications submitted by stewards and lets the user agree to
 * or refuse each one. `getData` fetches records page by page with the house, device, time range
 * and user id, and appends them to `dataList`, the same list the adapter renders. Pull-to-refresh
 * resets the page to 1, and load-more moves to the next page. Tapping an undecided row opens a
 * dialog; the choice is posted by `applyPwd`, which marks the row locally and then calls
 * `setIotDeviceStatus`. On a 200 reply from that last call the activity closes.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.mine.house.ApplyPwdBean;
import com.selvevan.clientForLease.bean.mine.house.IOTPwdApplyParent;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyPwdAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    RecyclerView dataRv;
    SmartRefreshLayout dataSRF;
    BaseQuickAdapter dataAdapter;
    /**
     * This list instance is handed to the adapter in `initAdapter`, so it is only changed in place
     * (`clear`, `addAll`, `set`) and each change is followed by a notify call on the adapter.
     */
    List<IOTPwdApplyParent.DataBean.RecordsBean> dataList = new ArrayList<>();


    Intent intent = null;
    MyFamilyParent.DataBean.ListBean houseBean = null;
    String isWho = "";
    /**
     * 1-based page index sent as "current". Refresh sets it back to 1 and load-more adds one.
     * `setLayoutEmpty` also reads it to tell the first page from later ones.
     */
    int current = 1;
    int size = 20;
    /**
     * These four request fields are filled from `houseBean` only when the intent carries "isWho";
     * otherwise they are sent as empty strings.
     */
    String houseId = "";
    String startTime = "";
    String endTime = "";
    String deviceCode = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_pwd_aty;
    }


    @Override
    protected void initParams() {

        // The empty-state placeholder is set up here but stays hidden until `setLayoutEmpty`
        // decides to show it.
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("管家申请密码");

        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // Must run before `getData`, because the request callback calls
        // `dataAdapter.notifyDataSetChanged()`.
        initAdapter();

        intent = getIntent();
        // Only the presence of "isWho" is tested; its value is never read. When it is present, a
        // serializable "houseBean" extra is expected alongside it.
        if (intent.hasExtra("isWho")) {

            houseBean = (MyFamilyParent.DataBean.ListBean) intent.getSerializableExtra("houseBean");
            houseId = houseBean.getHouseId();
            startTime = houseBean.getStartTime();
            endTime = houseBean.getEndTime();
            deviceCode = houseBean.getDoorDevice().getDeviceCode();
        }

        // The first page is requested as soon as the screen is set up.
        getData();

        //刷新数据
        dataSRF.setOnRefreshListener(refreshLayout -> {
            // The old rows are cleared and the adapter is notified before the request goes out, so
            // page 1 replaces the list instead of being appended after it.
            current = 1;
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            getData();
        });
        //加载更多
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            // The page number is advanced before the request, so the reply is appended as the next
            // page.
            current++;
            getData();
        });
    }


    private void getData() {

        showLoadingDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("houseId", houseId);
        map.put("deviceCode", deviceCode);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("userId", PreferenceUtils.getUserID(this));
        String json = mGson.toJson(map);

        ApiTools.getIOTPwdApplyList(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                dismissLoadingDialog();
                // Both the refresh and load-more indicators are stopped on every reply, whether it
                // succeeds or not.
                finishRefreshLoadMore();

                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                // A body that is not JSON only shows its message; the list and the empty state
                // stay as they were.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
//                    返回数据
                    try {
                        IOTPwdApplyParent bean = mGson.fromJson(json, IOTPwdApplyParent.class);
                        if (bean.getData() != null) {
                            if (bean.getData().getRecords() != null) {
                                // Rows are appended only when `data`, `records` and a non-empty
                                // list are all present, so an empty page adds nothing.
                                if (bean.getData().getRecords().size() > 0) {
                                    dataList.addAll(bean.getData().getRecords());
                                    dataAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Runs even when nothing was added. Example: a refresh returning zero
                        // records gives current 1 and size 0, so the placeholder is shown; an
                        // empty page 3 keeps the existing rows visible.
                        setLayoutEmpty();
                    } catch (Exception e) {
                        // A parse failure is only printed, and `setLayoutEmpty` is skipped in that
                        // case.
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
                finishRefreshLoadMore();
                showToast(response.getException().getMessage());
            }
        });
    }

    private void initAdapter() {
        // Each record is bound to `item_apply_pwd`; the title text is the same fixed label for
        // every row.
        dataAdapter = new BaseQuickAdapter<IOTPwdApplyParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_apply_pwd, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, IOTPwdApplyParent.DataBean.RecordsBean item) {

//                apply_Tv status_Tv time_Tv apply_name_Tv desc_Tv
                TextView applyTv = (TextView) helper.getView(R.id.apply_Tv);
                TextView statusTv = (TextView) helper.getView(R.id.status_Tv);
                TextView timeTv = (TextView) helper.getView(R.id.time_Tv);
                TextView applyNameTv = (TextView) helper.getView(R.id.apply_name_Tv);
                TextView descTv = (TextView) helper.getView(R.id.desc_Tv);

                applyTv.setText("临时密码申请");
                // `isAllow` is a string. "true" shows the agreed text in green, any other
                // non-empty value shows the refused text in red, and an empty value leaves the
                // status view untouched.
                if (!StringTools.isEmpty(item.getIsAllow())) {
                    if ("true".equals(item.getIsAllow())) {
                        statusTv.setText("已同意");
                        statusTv.setTextColor(ToolsUtils.getColor(ApplyPwdAty.this, R.color.color_FF17B000));
                    } else {
                        statusTv.setText("已拒绝");
                        statusTv.setTextColor(ToolsUtils.getColor(ApplyPwdAty.this, R.color.color_FFD90000));
                    }
                }
                timeTv.setText(StringTools.isEmpty(item.getCreatedTime()) ? "" : item.getCreatedTime());
                // The steward label is always shown; the name is appended only when present.
                applyNameTv.setText(StringTools.isEmpty(item.getStewardName()) ? "申请管家: " : "申请管家: " + item.getStewardName());
                // A missing remark is shown as a single space.
                descTv.setText(StringTools.isEmpty(item.getRemark()) ? " " : item.getRemark());
            }
        };
        dataRv.setAdapter(dataAdapter);
        // 设置条目的点击事件
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {

            // A row that already has an `isAllow` value only produces a toast; only a row with an
            // empty value opens the decision dialog.
            String isAllow = dataList.get(position).getIsAllow();
            if (!StringTools.isEmpty(isAllow)) {
                if ("true".equals(isAllow)) {
                    showToast("已同意申请");
                } else {
                    showToast("已拒绝申请");
                }
            } else {
                apply(position);
            }
        });
    }

    /**
     * The dialog cannot be closed by the back key or by touching outside it, so it stays until one
     * of its two buttons is pressed. Each button dismisses the dialog and passes "0" (refuse) or
     * "1" (agree) plus the tapped position to `applyPwd`.
     */
    public void apply(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_apply_delete_pwd, null);
        Dialog dialog = new Dialog(this, R.style.AlertDialogCommont);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        SuperTextView negSTV = view.findViewById(R.id.neg_STV);
        SuperTextView posSTV = view.findViewById(R.id.pos_STV);
        //        0 不同意 1 同意
        negSTV.setOnClickListener(v -> {
            dialog.dismiss();
            applyPwd("0", position);
        });
        posSTV.setOnClickListener(v -> {
            dialog.dismiss();
            applyPwd("1", position);
        });
    }

    /**
     * `type` "0" becomes `flag` false, and any other value becomes true. The request also carries
     * this page's house and device, the logged-in user's mobile, and the id, creator and user id
     * of the record at `pos`.
     */
    private void applyPwd(String type, int pos) {

        ApplyPwdBean bean = new ApplyPwdBean();
        if ("0".equals(type)) {
            bean.setFlag(false);
        } else {
            bean.setFlag(true);
        }

        ApplyPwdBean.PasswordApplyBean passwordApplyBean = new ApplyPwdBean.PasswordApplyBean();
        passwordApplyBean.setHouseId(houseId);
        passwordApplyBean.setDeviceCode(deviceCode);
        passwordApplyBean.setPhoneNumber(PreferenceUtils.getMobile(this));
        passwordApplyBean.setId(dataList.get(pos).getId());
        passwordApplyBean.setCreatedBy(dataList.get(pos).getCreatedBy());
        passwordApplyBean.setUserId(dataList.get(pos).getUserId());

        bean.setPasswordApply(passwordApplyBean);

        String json = mGson.toJson(bean);

        // The loading dialog is shown only after the body is serialized, just before the call.
        showLoadingDialog();

        ApiTools.updateKeeperPwd(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // On 200 the record's `isAllow` is set to match the decision. The row then
                // re-renders with its status, and later taps on it only show a toast.
                if (analysisBean.getCode().equals("200")) {
//                    设置成功
                    IOTPwdApplyParent.DataBean.RecordsBean recordsBean = dataList.get(pos);
                    if ("0".equals(type)) {
                        recordsBean.setIsAllow("false");
                    } else {
                        recordsBean.setIsAllow("true");
                    }
                    dataList.set(pos, recordsBean);
                    // Only the changed row is rebound, not the whole list.
                    dataAdapter.notifyItemChanged(pos);

                    // Called after every successful decision, whether it was an agreement or a
                    // refusal.
                    setIotDeviceStatus();

                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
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


    public void setIotDeviceStatus() {

        // Reads the device code from `houseBean` directly rather than from the `deviceCode` field.
        // An empty code only shows a toast, and the screen stays open.
        if (StringTools.isEmpty(houseBean.getDoorDevice().getDeviceCode())) {
            showToast("未获取到门锁信息!");
            return;
        }

        showLoadingDialog();

        ApiTools.setIotDeviceStatus(this, houseBean.getDoorDevice().getDeviceCode(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        // A 200 reply closes this screen.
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


    /**
     * Each indicator is finished with zero delay and only if it is active, so the same call serves
     * the initial load, refresh and load-more.
     */
    private void finishRefreshLoadMore() {
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }


    public void setLayoutEmpty() {
        // The placeholder is shown only when the first page is empty. Any later page, even an
        // empty one, keeps the list visible.
        if (current == 1 && dataList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the `back_RL` click in `ApplyPwdAty_ViewBinding`; it closes the screen.
     */
    public void onClick() {
        finish();
    }
}
