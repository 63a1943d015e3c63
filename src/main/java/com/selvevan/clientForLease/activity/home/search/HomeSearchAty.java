/*
 * Drives a search screen: typing waits for half a second of quiet, then asks the server for
 * matching buildings and lists them with the keyword highlighted. Pressing the keyboard search key
 * or tapping a saved history tag opens a results screen instead. The Handler, Runnable and
 * TextWatcher form the debounce that reaches search, which hands the keyword to searchAssociation.
 * A successful reply fills hotRentalList, and setEmpty then toggles the no-result view and appends
 * the typed text to historyList. historyList is shared by the tag adapter, the preference store
 * and the intents for later screens, and initTagLayout loads it before the text watcher can add to
 * it.
 */
package com.selvevan.clientForLease.activity.home.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.brand.BrandDescAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.home.HomeSearchHistory;
import com.selvevan.clientForLease.bean.home.HomeSearchHistoryParent;
import com.selvevan.clientForLease.bean.home.brand.RecordsBean;
import com.selvevan.clientForLease.bean.home.search.brand.DataBean;
import com.selvevan.clientForLease.bean.home.search.brand.SearchBrandParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.flowlayout.FlowLayout;
import com.selvevan.clientForLease.view.flowlayout.TagAdapter;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeSearchAty extends BaseAty {

    View statusBar;
    EditText searchET;//搜索框
    TextView backTv;//取消
    LinearLayout historyLLT;//历史记录layout
    TagFlowLayout historyTFL;//历史记录
    RecyclerView hotRentalRv;//热门租赁的品牌集合
    LinearLayout noSearchResultLLT;//无搜索结果

    //历史记录
    List<HomeSearchHistory> historyList = new ArrayList<>();
    /**
     * Built in initTagLayout over historyList, so the tags show whatever that list holds when the
     * adapter is notified.
     */
    TagAdapter<HomeSearchHistory> historyAdp = null;
    //热门租赁
    BaseQuickAdapter hotRentalAdapter;
    /**
     * Backing list for hotRentalAdapter; it is cleared before each request and again when a reply
     * arrives, and item clicks read it by adapter position.
     */
    List<DataBean> hotRentalList = new ArrayList<>();
    /*记录用户当前输入状态*/
    public int inputIndex;
    /**
     * Value that onTextChanged gives inputIndex on every edit; mRunnable posts the search message
     * only while inputIndex holds it.
     */
    private final static int MIN_INPUT = 1;
    /**
     * Message code that mRunnable sends; handleMessage ignores any other what value.
     */
    private final static int MIN_OK = 1000;
    /**
     * Reads the box text when the message is delivered, not when the keystroke scheduled it, so
     * the search always uses the latest text; blank text at that moment means no search.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MIN_OK == msg.what) {
                String gradeInfo = searchET.getText().toString();
                if (!StringTools.isEmpty(gradeInfo))
                    search(gradeInfo);
            }
        }
    };

    /**
     * Posted with a 500 ms delay on each edit and removed on the next one, so only the last edit
     * in a burst fires: typing a, ab, abc 200 ms apart gives one search for abc, 500 ms after the
     * last key.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (inputIndex == MIN_INPUT)
                mHandler.sendEmptyMessage(MIN_OK);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search_aty;
    }

    /**
     * Focuses the box, opens the keyboard, wires the search key, attaches the result list and
     * history tags, and registers the debounce watcher last.
     */
    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(HomeSearchAty.this, mImmersionBar, statusBar);

        backTv.setText("取消");
        //设置editview获取焦点
        searchET.setFocusable(true);
        searchET.setFocusableInTouchMode(true);
        searchET.requestFocus();
        // requestFocus alone does not open the keyboard, so this timer asks for it separately 100
        // ms later from the Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //自动弹出键盘
                InputMethodManager inputManager = (InputMethodManager) searchET
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchET, InputMethodManager.SHOW_FORCED);
            }
        }, 100);

        initEvents();

        hotRentalRv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initTagLayout();

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including one that empties the box, cancels the pending search,
                // but only non-empty text schedules a new one, so clearing the box leaves the last
                // results on screen.
                inputIndex = MIN_INPUT;
                mHandler.removeCallbacks(mRunnable);
                //输入结束，半秒后无输入则搜索
                if (!StringTools.isEmpty(searchET.getText().toString()))
                    mHandler.postDelayed(mRunnable, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    //历史记录
    private void initTagLayout() {
        // Inflates one tag view per history entry, showing its name.
        historyAdp = new TagAdapter<HomeSearchHistory>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, HomeSearchHistory history) {
                TextView tv = (TextView) LayoutInflater.from(HomeSearchAty.this)
                        .inflate(R.layout.tag_search_history, historyTFL, false);
                tv.setText(history.getName());
                return tv;
            }
        };
        historyTFL.setAdapter(historyAdp);

        //取出缓存
        String historyString = PreferenceUtils.readString(HomeSearchAty.this, "hf_sql", "HOME_SEARCH_HISTORY");
        if (!StringTools.isEmpty(historyString)) {
            HomeSearchHistoryParent parent = mGson.fromJson(historyString, HomeSearchHistoryParent.class);
            // Only a non-empty saved list shows the history panel and hides the result list and
            // the no-result view; otherwise those keep their layout defaults.
            if (parent.getHistoryList() != null && parent.getHistoryList().size() > 0) {
                historyList.addAll(parent.getHistoryList());
                historyLLT.setVisibility(View.VISIBLE);//显示历史记录
                noSearchResultLLT.setVisibility(View.GONE);
                hotRentalRv.setVisibility(View.GONE);
                historyAdp.notifyDataChanged();
            }
        }

        //历史记录点击事件
        historyTFL.setOnSelectListener(selectPosSet -> {
            if (selectPosSet != null && selectPosSet.size() > 0) {
                for (Integer pos : selectPosSet) {
                    skipAty(historyList.get(pos).getName());
                }
            }
        });

    }

    /**
     * Shared by the keyboard search key and the history tags; the keyboard is closed before the
     * next screen starts, and the whole history list travels with the keyword.
     */
    public void skipAty(String pathKey) {
        hideSoftKeyboard();
        Intent intent = new Intent();
        intent.putExtra("isWho", "HomeSearchAty");
        intent.putExtra("pathKey", pathKey);
        intent.putExtra("list", (Serializable) historyList);
        startToActivity(HomeSearchHouseAty.class, intent);

    }

    //热门租赁RecyclerView
    private void initAdapter() {
        hotRentalAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_search_hot_rental, hotRentalList) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                TextView name_Tv = helper.getView(R.id.name_Tv);
                TextView house_number_Tv = helper.getView(R.id.house_number_Tv);
                TextView address_Tv = helper.getView(R.id.address_Tv);

                if (!StringTools.isEmpty(item.getName())) {
                    String name = item.getName();
                    // Highlights the box's current text inside the name, which can differ from the
                    // keyword the list was fetched with if the user kept typing.
                    if (!StringTools.isEmpty(searchET.getText().toString())){
                        /*品牌名称中的搜索词高亮*/
                        SpannableString spannableString = matcherSearchText(
                                ToolsUtils.getColor(HomeSearchAty.this,R.color.color_FF9F7C50),
                                name, searchET.getText().toString());
                        name_Tv.setText(spannableString);
                    }else{
                        name_Tv.setText(name);
                    }
                } else {
                    name_Tv.setText("");
                }

                //按楼盘类型设置右侧图标
                if (!StringTools.isEmpty(item.getType())) {
                    // The icon only appears after setBounds gives it a size. CENTRALIZED,
                    // SCATTERED and PLATE each get their own icon, and any other type sets none.
                    if ("CENTRALIZED".equals(item.getType())) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_home_search_list_apartment);
                        name_Tv.setCompoundDrawables(null, null, drawable, null);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        name_Tv.setCompoundDrawables(null, null, drawable, null);//画在右边

                    }
                    else if ("SCATTERED".equals(item.getType())) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_home_search_list_residential_quarters);
                        name_Tv.setCompoundDrawables(null, null, drawable, null);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        name_Tv.setCompoundDrawables(null, null, drawable, null);//画在右边

                    }
                    else if ("PLATE".equals(item.getType())) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_home_search_list_business_district);
                        name_Tv.setCompoundDrawables(null, null, drawable, null);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        name_Tv.setCompoundDrawables(null, null, drawable, null);//画在右边

                    }
                }


                //设置楼盘房间数
                if (!StringTools.isEmpty(item.getHouseCount())) {
                    // A count of 0 or less shows 暂无可租, the same as a missing count; a count that
                    // is not a whole number makes Integer.valueOf throw.
                    if ((Integer.valueOf(item.getHouseCount()) > 0)) {
                        String t1 = item.getHouseCount();
                        String t0 = "可租套数：" + t1 + "套";
                        int color1 = ToolsUtils.getColor(HomeSearchAty.this, R.color.color_FF9F7C50);
                        SpannableStringBuilder builder = new SpannableStringBuilder(t0);
                        // The span starts at index 5, just past the five-character label, and ends
                        // with the count. For a count of 12 the text is 可租套数：12套, and indices 5 to
                        // 7 colour the 12.
                        builder.setSpan(new ForegroundColorSpan(color1), 5, ("可租套数：" + t1).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        house_number_Tv.setText(builder);
                    } else {
                        house_number_Tv.setText("暂无可租");
                    }
                } else {
                    house_number_Tv.setText("暂无可租");
                }

                //设置楼盘地址
                address_Tv.setText(!StringTools.isEmpty(item.getRegionName()) ? item.getRegionName() : "暂无地址");
            }
        };
        hotRentalRv.setAdapter(hotRentalAdapter);
        // Closes the keyboard, then picks the next screen by the clicked item's type.
        hotRentalAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {

                hideSoftKeyboard();
                RecordsBean recordsBean = new RecordsBean();
                // The item's referId becomes the record id and its own id becomes the ranking id,
                // which is the form BrandDescAty receives.
                recordsBean.setId(hotRentalList.get(position).getReferId());//设置楼盘id
                recordsBean.setRankingId(hotRentalList.get(position).getId());//设置楼盘排序称位
                recordsBean.setMinAmount(hotRentalList.get(position).getMinAmount());//设置最小房间租金
                recordsBean.setMaxAmount(hotRentalList.get(position).getMaxAmount());//设置最大房间租金
                recordsBean.setName(hotRentalList.get(position).getName());//设置楼盘名称

                String type = hotRentalList.get(position).getType();

                //跳入到集中式楼盘详情
                Intent intent = new Intent();

                // An empty or unrecognised type leaves the click with no navigation, although the
                // keyboard is already hidden.
                if (!StringTools.isEmpty(type)) {
                    if ("CENTRALIZED".equals(type)) {
                        intent.putExtra("isWho", "HomeSearchAty");
                        intent.putExtra("data", recordsBean);
                        startToActivity(BrandDescAty.class, intent);

                    }
                    //跳入到分散式楼盘列表
                    else if ("SCATTERED".equals(type)) {
                        intent.putExtra("isWho", "HomeSearchAty");
                        /*设置分散式楼盘对象，查看楼盘列表用*/
                        intent.putExtra("data", hotRentalList.get(position));
                        intent.putExtra("pathKey", searchET.getText().toString());
                        startToActivity(HomeSearchHouseListAty.class, intent);

                    }
                    else if ("PLATE".equals(type)) {
                        intent.putExtra("isWho", "HomeSearchAty");
                        intent.putExtra("type", "PLATE");
                        intent.putExtra("pathKey", searchET.getText().toString());
                        intent.putExtra("list", (Serializable) historyList);
                        startToActivity(HomeSearchHouseAty.class, intent);

                    }
                }


        });
    }

    /*搜索关键字高亮处理方法*/
    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        // Quoting makes characters such as . or * in the keyword match themselves rather than act
        // as regex syntax.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Bound to the back area by the view binding; it closes the keyboard before finishing the
     * screen.
     */
    public void onClick() {
        hideSoftKeyboard();
        finish();
    }

    private void initEvents() {
        //搜索点击事件
        searchET.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringTools.isEmpty(searchET.getText().toString().trim())) {
                    showToast("搜索内容不能为空!");
                    return false;
                } else {
                    skipAty(searchET.getText().toString().trim());
                }
            }
            return true;
        });
    }


    /**
     * Switches from history to the result list and empties it, so old results disappear while the
     * request runs.
     */
    private void search(String text) {
        historyLLT.setVisibility(View.GONE);
        hotRentalRv.setVisibility(View.VISIBLE);

        hotRentalList.clear();
        hotRentalAdapter.notifyDataSetChanged();
        searchAssociation(text);
    }


    /**
     * 按地址和楼盘名称搜索关联——品牌
     */
    private void searchAssociation(String keyword) {
        // The loading dialog is dismissed in both callbacks.
        showLoadingDialog();
        ApiTools.searchAssociation(this, keyword, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                hotRentalList.clear();
                String json = response.body();

                // A body that is not JSON only shows its message and returns, so the list stays
                // cleared and no history entry is added.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // Only code 200 fills the list; any other code goes to showErrorCode.
                if (analysisBean.getCode().equals("200")) {
                    try {
                        SearchBrandParent parent = mGson.fromJson(json, SearchBrandParent.class);
                        if (parent.getData() != null && parent.getData().size() > 0)
                            hotRentalList.addAll(parent.getData());

                        hotRentalAdapter.notifyDataSetChanged();
                        // Also records the search in history, so history grows only on a
                        // successful parse.
                        setEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Shows the exception's message from the failed response.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Shows either the result list or the no-result view, then adds the current box text to the
     * saved history and persists it.
     */
    private void setEmpty() {
        if (hotRentalList.size() == 0) {
            noSearchResultLLT.setVisibility(View.VISIBLE);//显示无搜索结果
            hotRentalRv.setVisibility(View.GONE);

        } else {
            hotRentalRv.setVisibility(View.VISIBLE);
            noSearchResultLLT.setVisibility(View.GONE);
        }

        //历史记录最多保存20条
        //加入历史
        if (historyList.size() == 20) {
            /* 缓存的集合，size 为20，则替换第一个*/
            HomeSearchHistory history = new HomeSearchHistory();
            // When the list already holds 20 entries, the newest search overwrites index 0 instead
            // of growing past 20.
            history.setName(searchET.getText().toString());
            historyList.set(0, history);
        } else {
            HomeSearchHistory history = new HomeSearchHistory();
            history.setName(searchET.getText().toString());
            historyList.add(history);
        }


        //去重复
        List<HomeSearchHistory> myList = mySort(historyList);
        // Refilled in place so historyAdp and historyList keep the same instance.
        historyList.clear();
        historyList.addAll(myList);

        //最新的历史记录保存到缓存
        HomeSearchHistoryParent parent = new HomeSearchHistoryParent();
        parent.setHistoryList(historyList);
        // Saves the whole list as JSON under the key that initTagLayout reads at startup.
        PreferenceUtils.write(HomeSearchAty.this, "hf_sql", "HOME_SEARCH_HISTORY", mGson.toJson(parent));
        hideSoftKeyboard();
    }

    /*历史记录按名称去重*/
    public static List<HomeSearchHistory> mySort(List<HomeSearchHistory> list) {
        // Groups entries by name in a HashMap, so one entry survives per name and the order
        // follows hash iteration, not search order. For a, b, a, two entries come back, one for a
        // and one for b.
        Map<String, HomeSearchHistory> map = new HashMap<>();
        for (HomeSearchHistory data1 : list) {
            String name = data1.getName();
            if (map.containsKey(name)) {
                HomeSearchHistory data3 = map.get(name);
                // A repeated name is replaced by a new entry built from the current name and the
                // stored entry's name.
                HomeSearchHistory data2 = new HomeSearchHistory(data1.getName(), data3.getName());
                map.put(name, data2);
            } else {
                map.put(name, data1);
            }
        }
        List<HomeSearchHistory> listResult = new ArrayList<>();
        for (String key : map.keySet()) {
            listResult.add(map.get(key));
        }
        return listResult;
    }

    /**
     * Removing all callbacks and messages stops a pending debounce from running a search after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftKeyboard();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Delegates to ToolsUtils with the search box, whose window token the keyboard belongs to.
     */
    public void hideSoftKeyboard() {
        ToolsUtils.hideSoftKeyboard(searchET, HomeSearchAty.this);

    }


}
