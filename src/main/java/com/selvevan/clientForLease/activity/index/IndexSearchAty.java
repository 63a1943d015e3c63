/*
 * A house search screen. The user types a keyword or taps a saved history tag, and search()
 * records the term in a history kept in preferences, resets paging and calls searchKey().
 * searchKey() posts a paged JSON query and appends the returned records to searchList, the list
 * the RecyclerView adapter draws. Pull-to-refresh restarts at page 1, and load-more advances
 * current before fetching the next page. getAllEnums() fills two key-to-label maps that the row
 * binder uses to turn a house's direction and decoration codes into text. The initial history
 * check and setEmpty() decide whether the history panel, the result list or the empty-state view
 * is visible.
 */
package com.selvevan.clientForLease.activity.index;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.index.house.HouseDetailsAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.index.search.DataBean;
import com.selvevan.clientForLease.bean.index.search.RecordsBean;
import com.selvevan.clientForLease.bean.index.search.SearchParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.flowlayout.FlowLayout;
import com.selvevan.clientForLease.view.flowlayout.TagAdapter;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexSearchAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.search_ET)
    EditText searchET;
    @BindView(R.id.back_Tv)
    TextView backTv;
    @BindView(R.id.content_LLT)
    LinearLayout contentLLT;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.search_result_Rv)
    RecyclerView searchResultRv;
    @BindView(R.id.history_LLT)
    LinearLayout historyLLT;
    @BindView(R.id.history_TFL)
    TagFlowLayout historyTFL;

    /**
     * Backs searchAdp, which keeps this same instance, so pages are appended and cleared in place
     * rather than by assigning a new list.
     */
    List<RecordsBean> searchList = new ArrayList<>();
    /**
     * Backs historyAdp and is the list written to preferences under hf_sql/search_history, so it
     * is also mutated in place.
     */
    List<String> historyList = new ArrayList<>();
    BaseQuickAdapter searchAdp;
    TagAdapter<String> historyAdp = null;
    /**
     * 1-based page number sent as current. search() and refresh reset it to 1, load-more
     * increments it before the request, and setEmpty() reads it to tell a first page from a later
     * one.
     */
    int current = 1;
    /**
     * Number of records asked for per page.
     */
    int size = 10;
    /**
     * Filled by getAllEnums() from the enum reply as key to display label, and read in convert()
     * to build the direction text.
     */
    HashMap<String, String> orientationMap = new HashMap<>();//朝向
    /**
     * Filled the same way; the label it gives for a record's decoration code becomes one of that
     * row's tags.
     */
    HashMap<String, String> decorationEffectMap = new HashMap<>();//装修效果

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_search_aty;
    }

    @Override
    protected void initParams() {
        // The enum reply arrives asynchronously, so rows bound before it lands look up labels in
        // maps that are still empty.
        getAllEnums();

        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);

        initEvents();

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        backTv.setText("取消");
        backTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));

        searchResultRv.setLayoutManager(new LinearLayoutManager(this));

        // Must run before any history tag can be tapped, because a tap calls search(), which
        // notifies searchAdp.
        initAdapter();
        searchAdp.notifyDataSetChanged();

        initTagLayout();

        // Refresh re-runs search(), which also adds the current box text to history and itself
        // resets current and the list.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            searchList.clear();
            current = 1;
            search();
        });

        // The page is advanced before searchKey() reads current, and the keyword is re-read from
        // the edit box at this moment.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            searchKey(searchET.getText().toString().trim());
        });
    }

    /**
     * Requests the orientation and decoration-effect enums by name, then copies each {key, value}
     * object in the matching array under data into its map. A name absent from data leaves its map
     * untouched. Any JSON error is printed and stops the remaining copying.
     */
    private void getAllEnums() {
        List<String> list = new ArrayList<>();
        list.add(KeyWord.OrientationEnum.getName());
        list.add(KeyWord.DecorationEffectEnum.getName());
        ApiTools.getEnum(this, list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(body);
                if (!bean.isJson()) {
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String data = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);
                        if (dataObject.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray orientationArray = dataObject.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < orientationArray.length(); i++) {
                                String key = orientationArray.getJSONObject(i).getString("key");
                                String value = orientationArray.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }
                        if (dataObject.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray decorationEffectArray = dataObject.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < decorationEffectArray.length(); i++) {
                                String key = decorationEffectArray.getJSONObject(i).getString("key");
                                String value = decorationEffectArray.getJSONObject(i).getString("value");
                                decorationEffectMap.put(key, value);
                            }
                        }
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
     * 历史标签 布局
     */
    private void initTagLayout() {

        historyAdp = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(IndexSearchAty.this).inflate(R.layout.tag_search_history,
                        historyTFL, false);
                tv.setText(o);
                return tv;
            }
        };

        historyTFL.setAdapter(historyAdp);

        //搜索记录
        List<String> searchList = PreferenceUtils.readList(this, "hf_sql", "search_history");
        // The local searchList here holds the stored history and hides the result-list field of
        // the same name. With a saved history the history panel replaces the result area;
        // otherwise the result area shows.
        if (searchList != null && searchList.size() > 0) {
            historyList.addAll(searchList);
            contentLLT.setVisibility(View.GONE);
            historyLLT.setVisibility(View.VISIBLE);

            historyAdp.notifyDataChanged();
        } else {
            contentLLT.setVisibility(View.VISIBLE);
            historyLLT.setVisibility(View.GONE);
        }

        // For each selected position, that tag's text is copied into the edit box and search()
        // runs, once per position in set iteration order.
        historyTFL.setOnSelectListener(selectPosSet -> {
            if (selectPosSet != null && selectPosSet.size() > 0) {
                for (Integer pos : selectPosSet) {
                    searchET.setText(historyList.get(pos));
                    search();
                }
            }
        });
    }

    /**
     * Builds the row adapter over searchList and attaches it and its item click handler to the
     * RecyclerView. convert() fills one row from a RecordsBean, using the two enum maps for
     * labels.
     */
    public void initAdapter() {
        searchAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_index_search_list,
                searchList) {

            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView iconSDV = helper.getView(R.id.item_SDV);

                //房源图片
                String url = "";
                // Only the first picture is considered, and only when its type is "picture" and
                // its URL is non-empty. Otherwise an empty string is set, which replaces whatever
                // the recycled view showed.
                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    String headUrl = item.getPicList().get(0).getUrl();
                    if (!StringTools.isEmpty(headUrl) && "picture".equals(item.getPicList().get(0).getType())) {
                        url = headUrl;
                    }
                }
                iconSDV.setImageURI(url);

                //小区名称
                TextView nameTv = helper.getView(R.id.name_Tv);
                String name = item.getCommunity();
                if (!StringTools.isEmpty(name)) {
                    nameTv.setText(name);
                } else {
                    nameTv.setText("");
                }

                //内容
                TextView descTv = helper.getView(R.id.desc_Tv);
                // Parts are joined with " | " as they are present. For example, area "80", floor
                // "3", max level "18" and a direction labelled "南" give "80m² | 3/18层 | 朝南". The
                // floor part appears only when both floor and max level are non-empty.
                String desc = "";
                if (!StringTools.isEmpty(item.getArea())) {
                    desc += item.getArea() + "m²";
                }
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    desc += " | " + item.getFloor() + "/" + item.getMaxLevel() + "层";
                }
                if (!StringTools.isEmpty(ToolsUtils.getMapValue(orientationMap, item.getDirection()))) {
                    desc += " | 朝" + ToolsUtils.getMapValue(orientationMap, item.getDirection());
                }
                descTv.setText(desc);

                //地址
                TextView addressTv = helper.getView(R.id.address_Tv);
                String address = item.getPath();
                if (!StringTools.isEmpty(address)) {
                    addressTv.setText(address);
                } else {
                    addressTv.setText("");
                }

                //标签 智能锁 精装
                SingleTagFL labelFL = helper.getView(R.id.label_FL);
                // Tags are rebuilt and a fresh adapter is set on every bind, because rows are
                // recycled. There are at most two: the smart-lock label and the decoration label
                // when the map has one.
                List<String> labelList = new ArrayList<>();
                if (item.isIntelligentLocks()) {
                    labelList.add("智能锁");
                }
                String sw = ToolsUtils.getMapValue(decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(sw)) {
                    labelList.add(sw);
                }
                labelFL.setAdapter(new SingleTagAdp<String>(labelList) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(IndexSearchAty.this).inflate(R.layout.item_index_list_tag,
                                labelFL, false);
                        tv.setText(o);
                        return tv;
                    }
                });

                //租金
                TextView priceTv = helper.getView(R.id.price_Tv);
                String price = "";
                // The price text comes from ToolsUtils.getHousePrice over the price list. A null
                // or empty list, or an empty result, falls back to the pending-price text.
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    price = ToolsUtils.getHousePrice(item.getPricList());
                }
                if (!StringTools.isEmpty(price)) {
                    ToolsUtils.setPrice(priceTv, price, 12);
                } else {
                    priceTv.setText("价格待定");
                }
            }
        };

        searchResultRv.setAdapter(searchAdp);

        // Opens the house detail screen with the clicked record's id as valueId and this screen's
        // name as isWho. The position indexes searchList directly, so the list and the adapter
        // must stay in step.
        searchAdp.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "IndexSearchAty");
            intent.putExtra("valueId", searchList.get(position).getId());
            startToActivity(HouseDetailsAty.class, intent);
        });
    }

    @OnClick({R.id.back_RL})
    public void onClick() {
        finish();
    }

    private void initEvents() {
        // On the search IME action, a blank or whitespace-only box shows a toast and returns
        // false, leaving the action unconsumed, while a non-empty box runs search(). Every other
        // action id returns true without doing anything.
        searchET.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringTools.isEmpty(searchET.getText().toString().trim())) {
                    showToast("搜索内容不能为空!");
                    return false;
                }
                //点击搜索
                search();
            }
            return true;
        });
    }

    /**
     * Records the box text in history, hides the keyboard, and restarts paging at 1 with an
     * emptied list before fetching.
     */
    private void search() {
        contentLLT.setVisibility(View.VISIBLE);
        historyLLT.setVisibility(View.GONE);
        //添加搜索记录
        if (historyList.size() == 5) {
            historyList.set(0, searchET.getText().toString().trim());
        } else {
            historyList.add(searchET.getText().toString().trim());
        }
        HashSet set = new HashSet(historyList);
        historyList.clear();
        historyList.addAll(new ArrayList<>(set));
        PreferenceUtils.writeList(this, "hf_sql", "search_history", historyList);

        //收起键盘
        ToolsUtils.hideSoftKeyboard(searchET, this);

        current = 1;
        searchList.clear();
        // Notifying right after clearing removes the old rows while the new page loads.
        searchAdp.notifyDataSetChanged();
        searchKey(searchET.getText().toString().trim());
    }

    /**
     * Serialises current, size, houseLock false, status "2" and the keyword to JSON with mGson,
     * and posts it through ApiTools.complexSearch. The loading dialog is shown until either
     * callback dismisses it.
     */
    private void searchKey(String key) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("current", current);
        dataMap.put("size", size);
        dataMap.put("houseLock", false);
        dataMap.put("status", "2");
        dataMap.put("keyword", key);

        String paramJsonStr = mGson.toJson(dataMap);
        showLoadingDialog();
        ApiTools.complexSearch(IndexSearchAty.this, paramJsonStr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Indicators and the dialog are stopped first, so they end on every
                // successful-response outcome, including non-JSON and non-200 bodies.
                stopRefreshAndLoad();
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(body);
                // A non-JSON body shows AnalysisBean's message, and a JSON body whose code is not
                // "200" goes to showErrorCode.
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        SearchParent searchParent = mGson.fromJson(body, SearchParent.class);
                        if (searchParent.getCode().equals("200")) {
                            DataBean resultData = searchParent.getData();
                            // Records are appended and never replace earlier pages. An empty page
                            // adds nothing but still reaches setEmpty().
                            if (resultData.getRecords() != null && resultData.getRecords().size() > 0) {
                                searchList.addAll(resultData.getRecords());
                                searchAdp.notifyDataSetChanged();
                            }
                            setEmpty();
                        } else {
                            showToast(searchParent.getMessage());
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
                stopRefreshAndLoad();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Shows the empty-state view only when page 1 came back with nothing. A later empty page keeps
     * the list visible; for example, current 3 with 20 rows already loaded still shows the list.
     */
    private void setEmpty() {
        contentLLT.setVisibility(View.VISIBLE);
        if (current == 1 && searchList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            dataSRF.setVisibility(View.GONE);
            searchResultRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            dataSRF.setVisibility(View.VISIBLE);
            searchResultRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 结束下拉刷新和上拉加载
     */
    public void stopRefreshAndLoad() {
        // Closes, with no delay, only whichever indicator is active. Both request callbacks call
        // this, so a failed request does not leave a spinner running.
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
    }
}
