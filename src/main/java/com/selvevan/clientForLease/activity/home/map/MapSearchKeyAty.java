/*
 * Provides a keyword search screen for the map. Typing runs a debounced remote query whose results
 * appear as a highlighted, tagged list. Pressing the keyboard's search action instead sends the
 * located results back to the calling map screen over EventBus and closes the screen. Both paths
 * go through searchAssociationDistance, which uses the coordinates and the "isWho" caller tag read
 * from the launching Intent. On a successful response it also records the box text in a history
 * list kept through PreferenceUtils. History, result list and empty state are shown by swapping
 * visibility between the history and result containers.
 */
package com.selvevan.clientForLease.activity.home.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.brand.BrandDescAty;
import com.selvevan.clientForLease.activity.home.search.HomeSearchHouseListAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.home.brand.RecordsBean;
import com.selvevan.clientForLease.bean.home.map_search.MapSearchParent;
import com.selvevan.clientForLease.bean.home.search.brand.DataBean;
import com.selvevan.clientForLease.bean.map.MapCountsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToastTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.MClearEditText;
import com.selvevan.clientForLease.view.flowlayout.FlowLayout;
import com.selvevan.clientForLease.view.flowlayout.TagAdapter;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/*
 * 地图操作
 * */
public class MapSearchKeyAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.search_ET)
    MClearEditText searchET;//搜索框
    /**
     * Search history shown as tags. initTagLayout loads it and saveSearchKey grows it, overwriting
     * the first entry instead of appending once it holds exactly 20.
     */
    List<String> historyList = new ArrayList<>();
    TagAdapter<String> historyAdp = null;
    @BindView(R.id.history_TFL)
    TagFlowLayout historyTFL;

    @BindView(R.id.history_LLT)
    LinearLayout historyLLT;
    @BindView(R.id.result_LLT)
    LinearLayout resultLLT;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    BaseQuickAdapter adapter;
    /**
     * Rows backing the result adapter. A typed search (isInput "1") replaces them, and a keyboard
     * search that returns nothing clears them.
     */
    List<DataBean> dataList = new ArrayList<>();

    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;

    /**
     * Raw results of a keyboard-action search, kept apart from dataList so the visible list is
     * left as it was; postIntentList filters them into map markers.
     */
    List<DataBean> searchList = new ArrayList<>();
    Intent getIntent;
    /**
     * Caller tag from the launching Intent, which decides whether events are posted plain or
     * sticky and with which tag. It stays empty when the Intent has no "isWho" extra, and latitude
     * and longitude then keep 0.0.
     */
    String isWho = "";
    //纬度
    double latitude = 0.0;
    //经度
    double longitude = 0.0;

    /**
     * Every text change sets inputIndex to this value, and mRunnable only proceeds while
     * inputIndex still holds it.
     */
    private static final int MIN_INPUT = 1;// 至少一个字以上
    /**
     * Message code the debounce runnable sends to mHandler to start a typed search.
     */
    private static final int MIN_OK = 1000;
    /**
     * Created during activity construction, so messages are handled on the main thread. The box
     * text is re-read when the message arrives rather than captured at typing time, so the query
     * uses whatever the box holds 500 ms after the last change.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MIN_OK == msg.what) {
                String key = searchET.getText().toString();
                if (StringTools.isEmpty(key)) {
                    return;
                }
                //查询
                searchAssociationDistance("1", key);
            }
        }
    };

    //输入标记，延迟查询时判断
    public int inputIndex;

    /**
     * Sets up the status bar and empty view, then the history tags, the editor action, the adapter
     * and the keyboard; the Intent extras are only needed once a search runs. Refresh and
     * load-more are disabled, so the list never pages.
     */
    @Override
    protected void initParams() {

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        initTagLayout();
        initEvents();
        initPoiSearch();
        initAdapter();
        //默认弹出输入法界面
        showEditText();
        dataSRF.setEnableRefresh(false);
        dataSRF.setEnableLoadmore(false);

        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            latitude = getIntent.getDoubleExtra("lat", 0.0);
            longitude = getIntent.getDoubleExtra("lng", 0.0);
        }

        // Clearing the box shows history again but leaves dataList as it is; the old rows stay in
        // the adapter until the next search.
        searchET.setOnClearClickListener(() -> {
            //清空数据并显示历史
            historyLLT.setVisibility(View.VISIBLE);
            resultLLT.setVisibility(View.GONE);
        });

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending runnable and, if the box is not empty,
                // schedules it again 500 ms later, so a query runs only after typing pauses.
                // Typing "ab" quickly posts twice, but only the second post survives.
                inputIndex = MIN_INPUT;
                mHandler.removeCallbacks(mRunnable);
                if (!StringTools.isEmpty(searchET.getText().toString())) mHandler.postDelayed(mRunnable, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A box emptied by deleting or by setText swaps back to the history panel.
                if (s.length() < 1) {
                    //清空数据并显示历史
                    historyLLT.setVisibility(View.VISIBLE);
                    resultLLT.setVisibility(View.GONE);
                }
            }
        });
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (inputIndex == MIN_INPUT) mHandler.sendEmptyMessage(MIN_OK);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search_key;
    }

    /**
     * Focus is requested at once, but the keyboard is shown from a Timer task 100 ms later, which
     * runs on the Timer's own background thread. Flag 2 is InputMethodManager.SHOW_FORCED.
     */
    private void showEditText() {
        searchET.setFocusable(true);
        searchET.setFocusableInTouchMode(true);
        //请求获取焦点
        searchET.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) searchET.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchET, 2);
            }

        }, 100); //延迟100毫秒弹出输入法
    }

    private void initAdapter() {
        // Each row shows a highlighted name, type and proximity tags, the available-unit count and
        // the region.
        adapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_map_search_key, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                TextView titleTv = helper.getView(R.id.title_Tv);
                SingleTagFL labelFL = helper.getView(R.id.label_FL);
                TextView houseNumberTv = helper.getView(R.id.house_number_Tv);
                TextView descTv = helper.getView(R.id.desc_Tv);
                if (!StringTools.isEmpty(item.getName())) {
                    String name = item.getName();
                    // Names longer than 20 characters are cut to 20 plus "..." before
                    // highlighting, so a keyword match past character 20 gets no highlight.
                    if (name.length() > 20)
                        name = name.substring(0, 20) + "...";
                    titleTv.setText(matcherSearchText(ToolsUtils.getColor(MapSearchKeyAty.this, R.color.color_FF9F7C50), name, searchET.getText().toString()));
                } else {
                    titleTv.setText(" ");
                }

                // Tags are rebuilt on every bind. There is at most one type tag, from the three
                // known type codes, and an unknown type gives none. "附近" is added when the
                // distance string parses to 2000 or less.
                List<String> listTag = new ArrayList<>();
                listTag.clear();
                if (!StringTools.isEmpty(item.getType())) {
                    if ("CENTRALIZED".equals(item.getType())) {
                        //公寓
                        listTag.add("公寓");
                    } else if ("SCATTERED".equals(item.getType())) {
                        //小区
                        listTag.add("小区");
                    } else if ("PLATE".equals(item.getType())) {
                        //商圈
                        listTag.add("商圈");
                    }
                }
                if (!StringTools.isEmpty(item.getDistance()) && Double.valueOf(item.getDistance()) <= 2000) {
                    listTag.add("附近");
                }
                labelFL.setAdapter(new SingleTagAdp<String>(listTag) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String title) {
                        TextView tv = (TextView) LayoutInflater.from(MapSearchKeyAty.this).inflate(R.layout.item_map_search_key_label, labelFL, false);
                        tv.setText(title);
                        return tv;
                    }
                });

                // A missing count, or one of 0 or less, shows "暂无可租" instead of the colored count.
                if (!StringTools.isEmpty(item.getHouseCount())) {
                    if (Integer.valueOf(item.getHouseCount()) > 0) {
                        String houseNumber = item.getHouseCount();
                        String hs = "可租套数：" + houseNumber + "套";
                        int priceColor = ToolsUtils.getColor(MapSearchKeyAty.this, R.color.color_FF9F7C50);
                        SpannableStringBuilder style = new SpannableStringBuilder(hs);
                        // Start index 5 is the length of the "可租套数：" prefix, so only the number is
                        // colored. For houseCount "12" the text is "可租套数：12套" and the span covers
                        // indices 5 to 7.
                        style.setSpan(new ForegroundColorSpan(priceColor), 5, ("可租套数：" + houseNumber).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        houseNumberTv.setText(style);
                    } else {
                        houseNumberTv.setText("暂无可租");
                    }
                } else {
                    houseNumberTv.setText("暂无可租");
                }
                descTv.setText(!StringTools.isEmpty(item.getRegionName()) ? item.getRegionName() : "暂无地址");
            }
        };
        dataRv.setAdapter(adapter);
        // Apartments open BrandDescAty with a RecordsBean whose id is the item's referId and whose
        // rankingId is the item's own id. Communities open HomeSearchHouseListAty with the item
        // and the current box text. Business areas hand a location back to the map and close. Any
        // other or empty type only hides the keyboard.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            hideSoftKeyboard();
            RecordsBean rb = new RecordsBean();
            rb.setId(dataList.get(position).getReferId());
            rb.setRankingId(dataList.get(position).getId());
            rb.setName(dataList.get(position).getName());
            String type = dataList.get(position).getType();
            Intent intent = new Intent();
            if (!StringTools.isEmpty(type)) {
                if ("CENTRALIZED".equals(type)) {
                    //公寓
                    intent.putExtra("isWho", "MapSearchKeyAty");
                    intent.putExtra("data", rb);
                    startToActivity(BrandDescAty.class, intent);
                } else if ("SCATTERED".equals(type)) {
                    //小区
                    intent.putExtra("isWho", "MapSearchKeyAty");
                    intent.putExtra("data", dataList.get(position));
                    intent.putExtra("pathKey", searchET.getText().toString());
                    startToActivity(HomeSearchHouseListAty.class, intent);
                } else if ("PLATE".equals(type)) {
                    //商圈
                    String latitude = dataList.get(position).getLatitude();
                    //经度
                    String longitude = dataList.get(position).getLongitude();
                    // loc stays null when either coordinate string is empty, and the event is
                    // still sent with just the name.
                    LatLng loc = null;
                    if (!StringTools.isEmpty(latitude) && !StringTools.isEmpty(longitude)) {
                        loc = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                    }
                    MsgEventUtils me = new MsgEventUtils();
                    me.setValue(dataList.get(position).getName());
                    me.setLocation(loc);
                    // MapFindHouseAty gets a plain post, which reaches only subscribers already
                    // registered. MapFrg gets a sticky post, which EventBus keeps for a subscriber
                    // that registers later. Any other caller gets no event, but the screen still
                    // finishes.
                    if ("MapFindHouseAty".equals(isWho)) {
                        me.setIsWho("MapSearchKeyAty_List_Loc");
                        EventBus.getDefault()
                                .post(me);
                    }
                    if ("MapFrg".equals(isWho)) {
                        me.setIsWho("Map_Loc");
                        EventBus.getDefault().postSticky(me);
                    }
                    finish();
                }
            }
        });
    }

    /**
     * 正则表达式
     * 改变的部分关键字
     */
    public static SpannableString matcherSearchText(int color, String text, String key) {
        SpannableString spannableString = new SpannableString(text);
        // Pattern.quote makes the key match literally, so characters such as "." or "(" typed by
        // the user are not read as regex syntax. Every non-overlapping match gets both a color
        // span and a bold span. For text "阳光小区阳光" and key "阳光", the spans cover 0–2 and 4–6.
        Pattern pattern = Pattern.compile(Pattern.quote(key));
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            //关键字高亮
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //加粗
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    private void initTagLayout() {
        historyAdp = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String title) {
                TextView tv = (TextView) LayoutInflater.from(MapSearchKeyAty.this).inflate(R.layout.tag_search_history, historyTFL, false);
                tv.setText(title);
                return tv;
            }

        };
        historyTFL.setAdapter(historyAdp);
        // Reads the same PreferenceUtils names that saveSearchKey writes; the history panel is
        // hidden when nothing is stored.
        List<String> sl = PreferenceUtils.readList(this, "hf_sql", "search_map_key");
        if (sl != null && sl.size() > 0) {
            historyList.addAll(sl);
            historyLLT.setVisibility(View.VISIBLE);
            historyAdp.notifyDataChanged();
        } else {
            historyLLT.setVisibility(View.GONE);
        }
        // For each selected tag, the box text is replaced and the cursor moved to its end. With
        // several selections, the last in iteration order stays. Each setText fires the
        // TextWatcher and so starts the debounced search.
        historyTFL.setOnSelectListener(selectedList -> {
            if (selectedList != null && selectedList.size() > 0) {
                for (Integer selected : selectedList) {
                    searchET.setText(historyList.get(selected));
                    searchET.setSelection(historyList.get(selected).length());
                }
            }
        });
    }

    private void initEvents() {
        // An empty or blank box shows a toast and returns false. Otherwise the "2" search runs,
        // and its results go to the map rather than the list. Returning true also consumes every
        // other action id.
        searchET.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringTools.isEmpty(searchET.getText().toString().trim())) {
                    ToastTools.showLongToast("搜索内容不能为空!");
                    return false;
                }
                searchAssociationDistance("2", searchET.getText().toString().trim());
            }
            return true;

        });
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        //隐藏键盘
        ToolsUtils.hideSoftKeyboard(searchET, this);
        finish();
    }

    /**
     * Dismisses the loading dialog and ends any refresh or load-more animation with no delay (0
     * ms).
     */
    public void finishRefreshLoad() {
        dismissLoadingDialog();
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftKeyboard();
    }

    public void hideSoftKeyboard() {
        //隐藏键盘
        ToolsUtils.hideSoftKeyboard(searchET, this);

    }


    /**
     * isInput "1" fills the on-screen list, while any other value (the keyboard path passes "2")
     * sends located results to the map through postIntentList. Coordinates are sent as strings,
     * for example "0.0" when the Intent carried none. Both callbacks dismiss the loading dialog
     * shown here.
     */
    private void searchAssociationDistance(String isInput, String key) {
        hideSoftKeyboard();
        showLoadingDialog();
        ApiTools.searchAssociationDistance(this, key, String.valueOf(longitude),
                String.valueOf(latitude), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoadingDialog();
                        String result = response.body();
                        AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                        // A body that is not JSON only shows its message; the list and the history
                        // stay untouched.
                        if (!analysisBean.isJson()) {
                            showToast(analysisBean.getMsg());
                            return;
                        }
                        if (analysisBean.getCode().equals("200")) {
                            try {
                                // History is saved before parsing, so it is recorded even if
                                // parsing then throws. It stores the current box text, not the key
                                // passed in.
                                saveSearchKey();
                                MapSearchParent mapSearchParent = mGson.fromJson(result, MapSearchParent.class);
                                if ("200".equals(mapSearchParent.getCode())) {
                                    if ("1".equals(isInput)) {
                                        dataList.clear();
                                        if (mapSearchParent.getData() != null && mapSearchParent.getData().size() > 0) {
                                            dataList.addAll(mapSearchParent.getData());
                                        }
                                        adapter.notifyDataSetChanged();
                                        setEmpty();
                                    } else {
                                        // On the keyboard path, an empty result clears the visible
                                        // list and shows the empty state instead of leaving the
                                        // screen.
                                        searchList.clear();
                                        if (mapSearchParent.getData() != null && mapSearchParent.getData().size() > 0) {
                                            searchList.addAll(mapSearchParent.getData());
                                            postIntentList();
                                        } else {
                                            dataList.clear();
                                            adapter.notifyDataSetChanged();
                                            setEmpty();
                                        }
                                    }
                                } else {
                                    showErrorCode(mapSearchParent.getCode(), mapSearchParent.getMessage());
                                }
                            } catch (Exception e) {
                                // Parse errors are only printed; the loading dialog was already
                                // dismissed at the top of onSuccess.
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
                    }
                });
    }

    /**
     * Business-area entries and entries missing either coordinate are dropped. Each remaining
     * entry becomes a MapCountsBean with name, raw coordinate strings, a parsed LatLng and
     * distance. If none remain, a toast is shown and the screen stays open.
     */
    private void postIntentList() {
        List<DataBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < searchList.size(); i++) {
            if ("PLATE".equals(searchList.get(i).getType())) {
                continue;
            }
            if (!StringTools.isEmpty(searchList.get(i).getLatitude()) && !StringTools.isEmpty(searchList.get(i).getLongitude())) {
                dataBeans.add(searchList.get(i));
            }
        }
        if (dataBeans.size() > 0) {
            List<MapCountsBean> mapCountsBeans = new ArrayList<>();
            for (int i = 0; i < dataBeans.size(); i++) {
                MapCountsBean bean = new MapCountsBean();
                bean.setName(dataBeans.get(i).getName());
                bean.setLatitude(dataBeans.get(i).getLatitude());
                bean.setLongitude(dataBeans.get(i).getLongitude());
                bean.setPosition(new LatLng(Double.valueOf(dataBeans.get(i).getLatitude()),
                        Double.valueOf(dataBeans.get(i).getLongitude())));
                bean.setDistance(dataBeans.get(i).getDistance());
                mapCountsBeans.add(bean);
            }
            if (mapCountsBeans.size() > 0) {
                MsgEventUtils msgEventUtils = new MsgEventUtils();
                msgEventUtils.setValue(searchET.getText().toString());
                msgEventUtils.setMapCountsBeans(mapCountsBeans);
                // Unlike the item click, every caller other than MapFindHouseAty, including an
                // empty tag, gets a sticky event before the screen closes.
                if ("MapFindHouseAty".equals(isWho)) {
                    msgEventUtils.setIsWho("MapSearchKeyAty_Keyboard_Loc");
                    EventBus.getDefault().post(msgEventUtils);
                } else {
                    msgEventUtils.setIsWho("Map_Keyboard_Loc");
                    EventBus.getDefault().postSticky(msgEventUtils);
                }
                finish();
            }
        } else {
            showToast("未获取搜索结果数据的经纬度!");
        }
    }

    /**
     * Shows the result panel when dataList has rows; otherwise shows the history panel with a
     * "暂无房源" toast.
     */
    private void setEmpty() {
        if (dataList.size() == 0) {
            showToast("暂无房源");
            historyLLT.setVisibility(View.VISIBLE);
            resultLLT.setVisibility(View.GONE);
        } else {
            historyLLT.setVisibility(View.GONE);
            resultLLT.setVisibility(View.VISIBLE);
        }
    }


    public void saveSearchKey() {
        historyLLT.setVisibility(View.GONE);
        // Once the list holds exactly 20 entries, the new key overwrites index 0 instead of
        // growing the list.
        if (historyList.size() == 20) {
            historyList.set(0, searchET.getText().toString().trim());
        } else {
            historyList.add(searchET.getText().toString().trim());
        }

        // Removing duplicates through a HashSet rebuilds the list in the set's iteration order, so
        // tag order after a save does not follow search order.
        Set<String> removeSet = new HashSet<>(historyList);
        historyList.clear();
        historyList.addAll(new ArrayList<>(removeSet));
        historyAdp.notifyDataChanged();
        PreferenceUtils.writeList(this, "hf_sql", "search_map_key", historyList);
    }

    private void initPoiSearch() {

    }


    private void search() {

    }
}
