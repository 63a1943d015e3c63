/*
 * Shows a paged list of community records fetched from the server, with pull-to-refresh, load-more
 * and keyword search. The fields current, size and keyword hold the request state. getFineData
 * serializes them into a JSON body, appends the returned records to fineList, which the adapter
 * renders directly, and then setEmpty switches between the list and the empty-state panel. Refresh
 * and search reset current to 1 and clear fineList before fetching, while load-more increments
 * current so the next page is appended. Tapping a row passes that record on to FineDetailsAty.
 */
package com.selvevan.clientForLease.activity.index.community;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selvevan.clientForLease.bean.index.fine.list.FineParent;
import com.selvevan.clientForLease.bean.index.fine.list.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class FineAty extends BaseAty {

    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.search_ET)
    EditText searchET;
    @BindView(R.id.nav_LLT)
    LinearLayout navLLT;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.fine_SRF)
    SmartRefreshLayout fineSRF;
    @BindView(R.id.status_Bar)
    View statusBar;
    /**
     * Built in initAdapter and shared with the click listener and every network callback, which
     * call notifyDataSetChanged on it.
     */
    BaseQuickAdapter fineAdapter;
    /**
     * Pages are numbered from 1, and each request asks for size records of page current. Refresh
     * and search reset current to 1, and load-more adds one.
     */
    int current = 1, size = 10;
    /**
     * Sent as the name field. It is empty until a search is submitted and is then kept for every
     * later refresh and load-more.
     */
    String keyword = "";
    /**
     * The adapter reads this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<RecordsBean> fineList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fine_aty;
    }

    @Override
    protected void initParams() {
        initEvents();
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        navLLT.setBackgroundColor(ToolsUtils.getColor(this, R.color.white));
        backIv.setBackgroundResource(R.drawable.ic_back);
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before getFineData runs, because the success callback calls
        // fineAdapter.notifyDataSetChanged.
        initAdapter();
        getFineData();
        fineSRF.setOnRefreshListener(refreshlayout -> {
            //下拉刷新
            current = 1;
            // Cleared before the request so that page 1 replaces the old rows instead of joining
            // them. Notifying right away stops the RecyclerView from reading positions that no
            // longer exist.
            fineList.clear();
            fineAdapter.notifyDataSetChanged();
            getFineData();
        });
        fineSRF.setOnLoadmoreListener(refreshlayout -> {
            //加载更多
            current++;
            getFineData();
        });
    }

    private void initAdapter() {
        fineAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_fine_layout, fineList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                View lineView = helper.getView(R.id.line_View);
                helper.setVisible(R.id.line_View, true);
                // The divider shows on every row except the last. In a one-item list, position 0
                // matches the first branch, so its divider stays visible.
                if (helper.getLayoutPosition() == 0) {
                    lineView.setVisibility(View.VISIBLE);
                } else if (helper.getLayoutPosition() == getItemCount() - 1) {
                    helper.setGone(R.id.line_View, false);
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }
                SimpleDraweeView itemSdv = helper.getView(R.id.item_SDV);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView housingTv = helper.getView(R.id.housing_Tv);
                TextView rentedTv = helper.getView(R.id.rented_Tv);
                TextView waitingRentTv = helper.getView(R.id.waiting_rent_Tv);
                // A missing URL falls back to an empty string instead of passing the raw value
                // through.
                itemSdv.setImageURI(!StringTools.isEmpty(item.getUrl()) ? item.getUrl() : "");
                if (!StringTools.isEmpty(item.getName()))
                    nameTv.setText(item.getName());
                else
                    nameTv.setText("");
                // Each count gets its unit suffix only when present. For example, a total of 12
                // renders as the label, 12 and the suffix, and a missing total leaves only the
                // label.
                if (!StringTools.isEmpty(item.getTotal()))
                    housingTv.setText("房源: " + item.getTotal() + "套");
                else
                    housingTv.setText("房源: ");
                if (!StringTools.isEmpty(item.getRentedNo()))
                    rentedTv.setText("已租: " + item.getRentedNo() + "套");
                else
                    rentedTv.setText("已租: ");
                if (!StringTools.isEmpty(item.getUnrentedNo()))
                    waitingRentTv.setText("待租: " + item.getUnrentedNo() + "套");
                else
                    waitingRentTv.setText("待租: ");
            }
        };
        dataRv.setAdapter(fineAdapter);
        fineAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "FineAty");
            // The position indexes fineList directly because the adapter was built on that same
            // list and has no header. putExtra only accepts a Serializable or Parcelable object,
            // so RecordsBean must be one of these.
            intent.putExtra("data", fineList.get(position));
            startToActivity(FineDetailsAty.class, intent);
        });
    }

    private void getFineData() {
        // Only current, name and size change between calls, and every other filter is sent as an
        // empty string. For example, the second page of a search sends current 2, size 10 and the
        // keyword.
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("id", "");
        map.put("name", keyword);
        map.put("rankingCode", "");
        map.put("rankingId", "");
        map.put("rentedNo", "");
        map.put("size", size);
        map.put("total", "");
        map.put("unrentedNo", "");
        map.put("url", "");
        String json = mGson.toJson(map);
        // Both onSuccess and onError dismiss this dialog, so it never outlives the request.
        showLoadingDialog();
        ApiTools.findConcentratedCommunityPage(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // Ends any running refresh or load-more animation before the body is examined,
                // whatever the outcome.
                finishSRF();
                String result = response.body();
                // The body is first checked as JSON with code 200. It is then parsed into
                // FineParent, and that object's own code is checked again.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            FineParent fineParent = mGson.fromJson(result, FineParent.class);
                            if (fineParent.getCode().equals("200")) {
                                if (fineParent.getData() != null) {
                                    if (fineParent.getData().getRecords() != null) {
                                        // A null or empty records list adds nothing, but the code
                                        // still reaches setEmpty.
                                        if (fineParent.getData().getRecords().size() > 0) {
                                            fineList.addAll(fineParent.getData().getRecords());
                                            fineAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // Only this path updates visibility. Error codes, parse failures
                                // and network errors leave the list and the empty panel as they
                                // were.
                                setEmpty();
                            } else {
                                showErrorCode(fineParent.getCode(), fineParent.getMessage());
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed, and the list stays unchanged.
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                finishSRF();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * A zero delay ends each animation at once. Because both listeners lead here, each finish call
     * runs only for the state that is actually active.
     */
    private void finishSRF() {
        if (fineSRF.isRefreshing()) {
            fineSRF.finishRefresh(0);
        }
        if (fineSRF.isLoading()) {
            fineSRF.finishLoadmore(0);
        }
    }

    private void setEmpty() {
        // The empty panel appears only when page 1 comes back with no rows. If a later page adds
        // nothing, the list stays visible with the rows it already holds.
        if (current == 1 && fineList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            dataRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            dataRv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }

    private void initEvents() {
        searchET.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled. Blank input shows a toast and returns
            // false, leaving the event unconsumed. Every other outcome, including a successful
            // search, returns true.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringTools.isEmpty(searchET.getText().toString().trim())) {
                    showToast("搜索内容不能为空!");
                    return false;
                }
                ToolsUtils.hideSoftKeyboard(searchET, FineAty.this);
                // The trimmed text becomes the keyword for every later page and refresh, and the
                // list then restarts from page 1.
                keyword = searchET.getText().toString().trim();
                fineList.clear();
                current = 1;
                fineAdapter.notifyDataSetChanged();
                getFineData();
            }
            return true;
        });
    }
}
