/*
 * Runs a keyword search that fetches brands matching the name and a paged list of houses, and
 * shows them in two lists, with a no-result view when both lists are empty. A search starts from
 * the keyboard search action, from a 500 ms pause in typing, or from a keyword passed in by the
 * launching screen. Each start bumps searchSeq, so late replies for an older keyword are dropped.
 * Orientation and decoration code-to-label maps are loaded once at start and turn codes in house
 * records into display text. After each reply, setEmpty updates the section visibility, appends
 * the current text to the search history, dedupes it by name and saves it to preferences as JSON.
 */
package com.selvevan.clientForLease.activity.home.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.brand.BrandDescAty;
import com.selvevan.clientForLease.activity.home.house.HouseDescAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.home.HomeSearchHistory;
import com.selvevan.clientForLease.bean.home.HomeSearchHistoryParent;
import com.selvevan.clientForLease.bean.home.HomeSearchParent;
import com.selvevan.clientForLease.bean.home.search.brand.HomeSearchBrand;
import com.selvevan.clientForLease.bean.home.search.house.HouseSearchListBean;
import com.selvevan.clientForLease.bean.index.search.RecordsBean;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeSearchHouseAty extends BaseAty {

    View statusBar;
    EditText searchET;
    TextView backTv;
    NestedScrollView contentNSV;
    LinearLayout brandLLT;
    RecyclerView brandRv;
    LinearLayout houseLLT;
    RecyclerView houseRv;
    LinearLayout noSearchResultLLT;
    SmartRefreshLayout dataSRF;

    /**
     * History entries handed over by the launching screen. setEmpty adds the current keyword,
     * dedupes by name and saves the whole list after every reply.
     */
    List<HomeSearchHistory> historyList = new ArrayList<>();

    /**
     * The adapter's backing lists are filled and cleared in place and then followed by
     * notifyDataSetChanged, so each adapter keeps reading the same list object.
     */
    BaseQuickAdapter brandAdp;
    List<HomeSearchBrand.DataBean> brandList = new ArrayList<>();
    BaseQuickAdapter houseAdapter;
    List<RecordsBean> houseList = new ArrayList<>();

    /**
     * Page number sent to the house search, starting at 1. It is reset to 1 for every new keyword
     * and raised by one on each load-more. setEmpty also reads it to tell the first page from
     * later ones.
     */
    int current = 1;
    int size = 10;
    // Raised on every new search so responses of an earlier query are ignored.
    int searchSeq;

    Intent getIntent;
    /**
     * Name of the launching screen taken from the intent. Only the value "HomeSearchAty" makes
     * this screen take over a keyword and a history list.
     */
    String isWho = "";

    /**
     * Filled by getAllEnums with code-to-label entries. Rows bound before that reply arrives see
     * empty maps, and nothing re-binds the rows once the maps are filled.
     */
    HashMap<String, String> orientationMap = new HashMap<>();
    HashMap<String, String> decorationEffectMap = new HashMap<>();

    /**
     * MIN_OK is the message code the debounce runnable sends to mHandler. MIN_INPUT is the value
     * the text watcher writes to inputIndex and the runnable checks before sending.
     */
    private static final int MIN_INPUT = 1;
    private static final int MIN_OK = 1000;
    public int inputIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search_house_aty;
    }

    @Override
    protected void initParams() {
        // The enum request runs alongside any search started below, and their replies can arrive
        // in either order.
        getAllEnums();
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backTv.setText("返回");
        initEvents();
        brandRv.setLayoutManager(new LinearLayoutManager(HomeSearchHouseAty.this));
        houseRv.setLayoutManager(new LinearLayoutManager(HomeSearchHouseAty.this));

        // Both pull gestures start disabled. setEmpty enables load-more once the first page of
        // houses has results.
        dataSRF.setEnableRefresh(false);
        dataSRF.setEnableLoadmore(false);

        initAdapter();

        getIntent = getIntent();
        // Only a launch tagged "HomeSearchAty" reads the "list" and "pathKey" extras. The history
        // is appended to the list that starts out empty.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("HomeSearchAty".equals(isWho)) {
                String pathKey = getIntent.getStringExtra("pathKey");
                List<HomeSearchHistory> list = (List<HomeSearchHistory>) getIntent.getSerializableExtra("list");

                historyList.addAll(list);

                if (!StringTools.isEmpty(pathKey)) {
                    // setText also fires the text watcher registered in initEvents, which posts a
                    // debounced search 500 ms later in addition to the direct call below.
                    searchET.setText(pathKey);
                    searchET.setSelection(pathKey.length());
                    search(pathKey);
                }
            }
        }

        // Load-more asks only for the next page of houses. Brands are fetched once per keyword.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            if (!StringTools.isEmpty(searchET.getText().toString())) {
                current += 1;
                complexSearchApp(searchET.getText().toString());
            }
        });
    }

    /**
     * Both enum names go out in one request. The reply's "data" object holds one array per name of
     * {key, value} entries, which are copied into the matching map. A reply that is not JSON or
     * whose code is not "200" leaves the maps as they were, and parse errors only print a stack
     * trace.
     */
    private void getAllEnums() {
        List<String> items = new ArrayList<>();
        items.add(KeyWord.OrientationEnum.getName());
        items.add(KeyWord.DecorationEffectEnum.getName());
        ApiTools.getEnum(HomeSearchHouseAty.this, items, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson()) {
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        String jsonData = new JSONObject(response.body()).getString("data");
                        JSONObject data1 = new JSONObject(jsonData);

                        if (data1.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray OrientationEnum = data1.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < OrientationEnum.length(); i++) {
                                String key = OrientationEnum.getJSONObject(i).getString("key");
                                String value = OrientationEnum.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }
                        if (data1.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray DecorationEffectEnum = data1.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < DecorationEffectEnum.length(); i++) {
                                String key = DecorationEffectEnum.getJSONObject(i).getString("key");
                                String value = DecorationEffectEnum.getJSONObject(i).getString("value");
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

    private void initAdapter() {
        brandAdp = new BaseQuickAdapter<HomeSearchBrand.DataBean, BaseViewHolder>(R.layout.item_home_search_hot_rental, brandList) {
            @Override
            protected void convert(BaseViewHolder helper, HomeSearchBrand.DataBean item) {
                SimpleDraweeView brandSDV = helper.getView(R.id.brand_SDV);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView addressTv = helper.getView(R.id.address_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);

                // The url may list several images separated by commas, and only the first is
                // shown. For example, "a.jpg,b.jpg" shows "a.jpg".
                String url = !StringTools.isEmpty(item.getUrl()) ? item.getUrl() : "";
                if (url.contains(",")) {
                    url = url.split(",")[0];
                }
                brandSDV.setImageURI(url);
                nameTv.setText(!StringTools.isEmpty(item.getName()) ? item.getName() : "");
                addressTv.setText(!StringTools.isEmpty(item.getAddress()) ? item.getAddress() : "");
                ToolsUtils.setHousePrice(item.getMinAmount(), item.getMaxAmount(), priceTv, 12, " - ");

                // The divider shows under every row except the last, and it is hidden when there
                // is only one row. setGone with false hides the view.
                helper.setVisible(R.id.line_View, true);
                if (brandList.size() == 1) {
                    helper.setGone(R.id.line_View, false);
                } else {
                    if (helper.getLayoutPosition() == 0) {
                        helper.setVisible(R.id.line_View, true);
                    } else if (helper.getLayoutPosition() == (getItemCount() - 1)) {
                        helper.setGone(R.id.line_View, false);
                    } else {
                        helper.setVisible(R.id.line_View, true);
                    }
                }
            }
        };
        brandRv.setAdapter(brandAdp);
        brandAdp.setOnItemClickListener((adapter, view, position) -> {
            // The brand detail screen takes the brand-package RecordsBean, so id, rankingId, the
            // price range and the name are copied over from the search item.
            com.selvevan.clientForLease.bean.home.brand.RecordsBean recordsBean = new com.selvevan.clientForLease.bean.home.brand.RecordsBean();
            recordsBean.setId(brandList.get(position).getId());
            recordsBean.setRankingId(brandList.get(position).getRankingId());
            recordsBean.setMinAmount(brandList.get(position).getMinAmount());
            recordsBean.setMaxAmount(brandList.get(position).getMaxAmount());
            recordsBean.setName(brandList.get(position).getName());

            Intent data = new Intent();
            data.putExtra("isWho", "HomeSearchHouseAty");
            data.putExtra("data", recordsBean);
            startToActivity(BrandDescAty.class, data);
            hideSoftKeyboard();
        });

        houseAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_search_hot_house, houseList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView SDV = helper.getView(R.id.item_SDV);
                TextView titleTv = helper.getView(R.id.title_Tv);//小区名称+房型
                TextView descTv = helper.getView(R.id.desc_Tv);//面积+楼层+朝向
                TextView addressTv = helper.getView(R.id.address_Tv);//地址
                SingleTagFL labelFL = helper.getView(R.id.label_FL);
                TextView priceTv = helper.getView(R.id.price_Tv);

                //图片
                String url = "";
                // An image is used only when the first picture entry has a url and type "picture".
                // Otherwise an empty uri is set, and later entries are not tried.
                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    if (!StringTools.isEmpty(item.getPicList().get(0).getUrl()) && "picture".equals(item.getPicList().get(0).getType())) {
                        url = item.getPicList().get(0).getUrl();
                    }
                }
                SDV.setImageURI(url);

                //小区名称+室+厅
                String titleStr = "";
                if (!StringTools.isEmpty(item.getCommunity())) {
                    titleStr = item.getCommunity();
                }
                if (!StringTools.isEmpty(item.getRoomQty())) {
                    titleStr += item.getRoomQty() + "室";
                }
                if (!StringTools.isEmpty(item.getLivingRoomQty())) {
                    titleStr += item.getLivingRoomQty() + "厅";
                }
                titleTv.setText(titleStr);

                //面积+楼层+朝向
                String descStr = "";
                if (!StringTools.isEmpty(item.getArea())) {
                    descStr = item.getArea() + "m²";
                }
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    descStr += " | " + item.getFloor() + "/" + item.getMaxLevel() + "层";
                }
                String OrientationStr = ToolsUtils.getMapValue(orientationMap, item.getDirection());
                if (!StringTools.isEmpty(OrientationStr)) {
                    descStr += " | 朝" + OrientationStr;
                }
                descTv.setText(descStr);

                //地址
                addressTv.setText(!StringTools.isEmpty(item.getCommunityAddress()) ? item.getCommunityAddress() : item.getPath());

                //标签
                List<String> labelList = new ArrayList<>();
                String decorationEffectStr = ToolsUtils.getMapValue(decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(decorationEffectStr)) {
                    labelList.add(decorationEffectStr);
                }
                labelFL.setAdapter(new SingleTagAdp<String>(labelList) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(HomeSearchHouseAty.this).inflate(R.layout.item_search_hot_label, labelFL, false);
                        tv.setText(o);
                        return tv;
                    }
                });

                //价格
                String priceStr = "";
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    priceStr = ToolsUtils.getHousePrice(item.getPricList());
                }
                if (!StringTools.isEmpty(priceStr)) {
                    ToolsUtils.setPrice(priceTv, priceStr, 12);
                } else {
                    priceTv.setText("价格待定");
                }
            }
        };
        houseRv.setAdapter(houseAdapter);
        // Only the record id is passed, as the "valueId" extra.
        houseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent data = new Intent();
            data.putExtra("isWho", "HomeSearchHouseAty");
            data.putExtra("valueId", houseList.get(position).getId());
            startToActivity(HouseDescAty.class, data);
            hideSoftKeyboard();
        });
    }

    /**
     * Bumping searchSeq before both requests lets each callback capture the new value, and a reply
     * whose captured value no longer matches is dropped. Replies are appended, so callers clear
     * both lists and reset current first; on the intent path the lists are still empty.
     */
    private void search(String pathKey) {
        searchSeq++;
        getCentralizedByLikeName(pathKey);
        complexSearchApp(pathKey);
    }

    /**
     * Appends the matching brands to brandList. A non-JSON reply shows its message as a toast, and
     * a non-200 code goes to showErrorCode.
     */
    private void getCentralizedByLikeName(String pathKey) {
        final int seq = searchSeq;
        ApiTools.getCentralizedByLikeName(HomeSearchHouseAty.this, pathKey, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (seq != searchSeq) {
                    return;
                }
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HomeSearchBrand responseData = mGson.fromJson(data, HomeSearchBrand.class);
                        if (responseData.getData() != null && responseData.getData() != null && responseData.getData().size() > 0) {
                            brandList.addAll(responseData.getData());
                        }
                        brandAdp.notifyDataSetChanged();
                        // setEmpty runs after each of the two replies. The first one may show the
                        // no-result view until the other reply fills its list.
                        setEmpty();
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
            }
        });
    }

    /**
     * Sends current, size and pathKey as JSON and appends the returned records to houseList, so
     * page 2 follows page 1 in the same list. Both the outer code and the code parsed into
     * HouseSearchListBean must be "200".
     */
    private void complexSearchApp(String pathKey) {
        HomeSearchParent homeSearchParent = new HomeSearchParent();
        homeSearchParent.setCurrent(current);
        homeSearchParent.setSize(size);
        homeSearchParent.setPathKey(pathKey);

        String json = mGson.toJson(homeSearchParent);
        final int seq = searchSeq;
        showLoadingDialog();
        ApiTools.complexSearchApp(HomeSearchHouseAty.this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog and the load-more spinner are closed before the seq check, so a stale
                // reply still ends them.
                dismissLoadingDialog();
                finishRefreshLoad();
                if (seq != searchSeq) {
                    return;
                }
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HouseSearchListBean responseData = mGson.fromJson(data, HouseSearchListBean.class);
                        if (responseData.getCode().equals("200")) {
                            if (responseData.getData() != null && responseData.getData().getRecords() != null && responseData.getData().getRecords().size() > 0) {
                                houseList.addAll(responseData.getData().getRecords());
                            }
                            houseAdapter.notifyDataSetChanged();
                            setEmpty();
                        } else {
                            showToast(responseData.getMessage());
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
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
                finishRefreshLoad();
            }
        });
    }

    /**
     * 结束刷新和加载
     */
    public void finishRefreshLoad() {
        // A delay of 0 ends the animation at once.
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        ToolsUtils.hideSoftKeyboard(searchET, HomeSearchHouseAty.this);
    }

    /**
     * Wired to the back_RL view by the view binding.
     */
    public void onClick() {
        hideSoftKeyboard();
        finish();
    }

    private void initEvents() {
        // An empty or blank keyword shows a toast and returns false. Every other action, search or
        // not, returns true, which marks it as consumed.
        searchET.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringTools.isEmpty(searchET.getText().toString().trim())) {
                    showToast("搜索内容不能为空!");
                    return false;
                }
                brandList.clear();
                houseList.clear();
                brandAdp.notifyDataSetChanged();
                houseAdapter.notifyDataSetChanged();
                current = 1;
                search(searchET.getText().toString().trim());
            }
            return true;
        });

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change cancels the pending runnable and, while the field has text, reposts
                // it 500 ms later, so only the pause after the last keystroke searches. For
                // example, keys typed at 0 and 300 ms give one search at 800 ms. Clearing the
                // field cancels without reposting.
                inputIndex = MIN_INPUT;
                mHandler.removeCallbacks(mRunnable);
                if (!StringTools.isEmpty(searchET.getText().toString())) {
                    mHandler.postDelayed(mRunnable, 500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Re-checks the text before clearing both lists, resetting the page and searching with the
     * trimmed keyword.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MIN_OK == msg.what) {
                if (!StringTools.isEmpty(searchET.getText().toString())) {
                    brandList.clear();
                    houseList.clear();
                    brandAdp.notifyDataSetChanged();
                    houseAdapter.notifyDataSetChanged();
                    current = 1;
                    search(searchET.getText().toString().trim());
                }
            }
        }
    };

    /**
     * Sends MIN_OK only while inputIndex equals MIN_INPUT.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (inputIndex == MIN_INPUT) {
                mHandler.sendEmptyMessage(MIN_OK);
            }
        }
    };

    /**
     * Brands have no paging, so an empty brandList always hides its section.
     */
    private void setEmpty() {
        boolean brand = true;
        boolean house = true;

        if (brandList.size() == 0) {
            brand = false;
            brandLLT.setVisibility(View.GONE);
            brandRv.setVisibility(View.GONE);
        } else {
            brandRv.setVisibility(View.VISIBLE);
            brandLLT.setVisibility(View.VISIBLE);
        }
        // On page 1, an empty house list hides the house section. On later pages the section stays
        // visible and load-more stays on, even when the page added nothing.
        if (current == 1) {
            if (houseList.size() == 0) {
                house = false;
                houseLLT.setVisibility(View.GONE);
                houseRv.setVisibility(View.GONE);
            } else {
                houseRv.setVisibility(View.VISIBLE);
                houseLLT.setVisibility(View.VISIBLE);
                dataSRF.setEnableLoadmore(true);
            }
        } else {
            houseRv.setVisibility(View.VISIBLE);
            houseLLT.setVisibility(View.VISIBLE);
            dataSRF.setEnableLoadmore(true);
        }

        // The no-result view appears only when neither section has data, and load-more is turned
        // off with it.
        if (brand || house) {
            dataSRF.setVisibility(View.VISIBLE);
            noSearchResultLLT.setVisibility(View.GONE);
            contentNSV.setVisibility(View.VISIBLE);
        } else {
            contentNSV.setVisibility(View.GONE);
            noSearchResultLLT.setVisibility(View.VISIBLE);
            dataSRF.setEnableLoadmore(false);
            dataSRF.setVisibility(View.GONE);
        }

        //历史记录
        if (historyList.size() == 20) {
            HomeSearchHistory homeSearchHistory = new HomeSearchHistory();
            homeSearchHistory.setName(searchET.getText().toString());

            historyList.set(0, homeSearchHistory);
        } else {
            HomeSearchHistory homeSearchHistory = new HomeSearchHistory();
            homeSearchHistory.setName(searchET.getText().toString());
            historyList.add(homeSearchHistory);
        }

        // The deduped result is copied back into historyList so the same list object is kept.
        List<HomeSearchHistory> temp = mySort(historyList);
        historyList.clear();
        historyList.addAll(temp);

        HomeSearchHistoryParent homeSearchHistoryParent = new HomeSearchHistoryParent();
        homeSearchHistoryParent.setHistoryList(historyList);

        // Saved as JSON of a HomeSearchHistoryParent in the "hf_sql" preferences under
        // "HOME_SEARCH_HISTORY".
        PreferenceUtils.write(this, "hf_sql", "HOME_SEARCH_HISTORY", mGson.toJson(homeSearchHistoryParent));
        hideSoftKeyboard();
    }

    /**
     * Dedupes by name only and does no sorting. For a repeated name, the kept entry is built from
     * the two-argument constructor using the new and the earlier name. The output follows HashMap
     * key order, not input order.
     */
    public static List<HomeSearchHistory> mySort(List<HomeSearchHistory> myAccount) {
        //按名称去重
        Map<String, HomeSearchHistory> hashMap = new HashMap<>();
        for (HomeSearchHistory beans : myAccount) {
            String userId = beans.getName();
            if (hashMap.containsKey(userId)) {
                hashMap.put(userId, new HomeSearchHistory(beans.getName(), hashMap.get(userId).getName()));
            } else {
                hashMap.put(userId, beans);
            }
        }
        List<HomeSearchHistory> list = new ArrayList<>();
        Set<String> set = hashMap.keySet();
        for (String userId : set) {
            list.add(hashMap.get(userId));
        }
        return list;
    }

    @Override
    protected synchronized void onDestroy() {
        hideSoftKeyboard();
        super.onDestroy();
    }
}
