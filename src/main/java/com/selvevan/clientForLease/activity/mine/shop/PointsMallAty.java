/*
 * Shows the user's remaining points and a paged two-column grid of points-mall goods, both fetched
 * from the server. The three sort tabs and the search box each rewrite searchName, sortWho and
 * numSort. Each then resets to page 1, clears dataList and calls getPointsMall. Pull-to-refresh
 * and load-more reuse whatever query is set and change only current. Responses append to dataList,
 * which is the same list the adapter renders, so it must be cleared before any request meant to
 * replace the contents. Event-bus messages from other screens reload the list or the balance, and
 * a sticky event is posted onward.
 */
package com.selvevan.clientForLease.activity.mine.shop;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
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
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.user.EntityBean;
import com.selvevan.clientForLease.bean.mine.user.UserInfoParent;
import com.selvevan.clientForLease.bean.shop.point_mall.PointsMallParent;
import com.selvevan.clientForLease.bean.shop.point_mall.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointsMallAty extends BaseAty {

    View statusBar;

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;

    TextView myIntegralTv;

    TextView generalTv;
    ImageView generalIv;

    EditText searchET;
    TextView salesVolumeTv;
    TextView integralTv;
    TextView convertibleTv;

    SmartRefreshLayout dataSRF;
    RecyclerView dataRv;
    LinearLayout generalLLT;
    BaseQuickAdapter baseQuickAdapter;
    /**
     * The adapter is built over this same list object. Clearing it or appending to it changes what
     * the grid shows at the next notifyDataSetChanged.
     */
    List<RecordsBean> dataList = new ArrayList<>();
    /**
     * Tap counters for the sales and points tabs: 0 means unsorted, 1 ascending and 2 descending.
     * salesAndroidStatus wraps a value of 3 back to 0, and selecting one tab zeroes the other
     * tab's counter.
     */
    int sales = 0;
    int integral = 0;

    /**
     * The 1-based page number sent as "current". size is the page length sent with it.
     */
    int current = 1;
    int size = 10;
    /**
     * When non-empty, this replaces every sort parameter in the request body.
     */
    String searchName = "";
    // 1、兑换数量排序，2、积分排序 3、我可兑换的
    String sortWho = "";
    //ASC升序，DESC降序
    String numSort = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_mall;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("积分商城");

        rightTv.setText("兑换记录");

        generalTv.setText("暂无数据");

        // A vertical staggered grid with two columns, so item cells of different heights pack
        // without gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        dataRv.setLayoutManager(layoutManager);
        //监听搜索键
        initEvents();

        initAdapter();

        setMyIntegral();

        // Starts the first load in mode "3" (the convertible tab), since any isWho other than
        // "sales" or "integral" selects it.
        salesAndroidStatus("other");

        // A refresh keeps the current search or sort and restarts at page 1. The list is cleared
        // first because responses append rather than replace.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            dataList.clear();
            current = 1;
            getPointsMall();
        });

        // Load-more requests the next page with the same query, and its records are appended after
        // the existing ones.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getPointsMall();
        });
    }

    /**
     * Serialises the paging and query fields with mGson and posts them. For example, after two
     * taps on the points tab (sortWho "2", numSort "DESC", no search), the body holds current 1,
     * size 10 and priceSort "DESC".
     */
    private void getPointsMall() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);

        // A search name wins over sorting: when it is set, none of the sort keys are sent.
        if (!StringTools.isEmpty(searchName)) {
            map.put("name", searchName);
        } else {
            if (!StringTools.isEmpty(sortWho)) {
                if ("1".equals(sortWho)) {
                    map.put("exchangeNumSort", numSort);
                }
                if ("2".equals(sortWho)) {
                    map.put("priceSort", numSort);
                }
                if ("3".equals(sortWho)) {
                    // Mode 3 sends the stored points balance as "price", falling back to "0" when
                    // nothing is stored.
                    if(!StringTools.isEmpty(PreferenceUtils.getUserIntegral(PointsMallAty.this))){
                        map.put("price", PreferenceUtils.getUserIntegral(PointsMallAty.this));
                    }else{
                        map.put("price", "0");
                    }
                }
            }
        }
        String toJson = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getPointsMall(PointsMallAty.this, toJson, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The indicators are stopped and the adapter refreshed before the body is checked,
                // so the spinners end even when the response is rejected below.
                finishLoadAndRefresh();
                dismissLoadingDialog();
                baseQuickAdapter.notifyDataSetChanged();

                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // A body that HttpCodeUtils reports as not JSON only shows its message, and
                // dataList stays as it was.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // The code is checked twice: first on the generic parse, then on the typed
                    // PointsMallParent parse.
                    if (analysisBean.getCode().equals("200")) {
                        PointsMallParent pointsMallParent = mGson.fromJson(body, PointsMallParent.class);
                        if (pointsMallParent.getCode().equals("200")) {
                            // An empty or missing records array appends nothing. A load-more past
                            // the last page therefore leaves the list unchanged.
                            if (pointsMallParent.getData() != null && pointsMallParent.getData().getRecords() != null
                                    && pointsMallParent.getData().getRecords().size() > 0) {
                                dataList.addAll(pointsMallParent.getData().getRecords());
                            }
                            setEmpty();
                        } else {
                            showErrorCode(pointsMallParent.getCode(), pointsMallParent.getMessage());
                        }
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
                finishLoadAndRefresh();
                baseQuickAdapter.notifyDataSetChanged();
                // On a network failure, the exception message is toasted and the list is left as
                // it was.
                showToast(response.getException().getMessage());
            }
        });
    }

    private void setEmpty() {
        baseQuickAdapter.notifyDataSetChanged();
        // The empty placeholder appears only when page 1 came back with nothing. An empty later
        // page keeps the existing grid visible.
        if (current == 1 && dataList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            dataRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            dataRv.setVisibility(View.VISIBLE);
        }
    }

    public void finishLoadAndRefresh() {
        // Each indicator is finished only if it is active, with no delay, so this can be called
        // after any request without checking which gesture started it.
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
    }

    private void initAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_points_mall, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView imgSDV = helper.getView(R.id.img_SDV);
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView integralTv = helper.getView(R.id.integral_Tv);
                TextView numTv = helper.getView(R.id.num_Tv);

                String url = "";
                // commodityUrl may hold several comma-separated addresses, and only the first is
                // shown; for example "a.jpg,b.jpg" becomes "a.jpg". An empty value passes "" to
                // the image view.
                if (!StringTools.isEmpty(item.getCommodityUrl())) {
                    url = item.getCommodityUrl();
                    if (url.contains(",")) {
                        url = url.split(",")[0];
                    }
                }
                imgSDV.setImageURI(url);
                titleTv.setText(!StringTools.isEmpty(item.getName()) ? item.getName() : "");

                // The price is drawn bold at 13dp, followed by a 10dp "积分" suffix. For price
                // "120", bold and 13dp cover positions 0–3, and the appended suffix covers 3–5.
                // The exclusive end of the first two spans keeps them from growing over the
                // appended text.
                if (!StringTools.isEmpty(item.getPrice())) {
                    String priceStr = item.getPrice();
                    SpannableStringBuilder builder = new SpannableStringBuilder(priceStr);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    builder.setSpan(boldSpan, 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //文字加粗
                    AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(13, true);
                    builder.setSpan(textSpan, 0, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //文字大小
                    builder.append("积分");
                    AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(10, true);
                    builder.setSpan(textSizeSpan, priceStr.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //文字大小

                    integralTv.setText(builder);
                } else {
                    integralTv.setText("暂无积分");
                }

                // A missing count shows as "0件已兑换" rather than an empty number.
                String exchangeNum = "0";
                if (!StringTools.isEmpty(item.getExchangeNum())) {
                    exchangeNum = item.getExchangeNum();
                }
                numTv.setText("" + exchangeNum + "件已兑换");
            }
        };
        dataRv.setAdapter(baseQuickAdapter);
        // Opens ShopDescAty with the item's id and its full, unsplit commodityUrl. The "isWho"
        // extra tells that screen where it was opened from.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "PointsMallAty");
            intent.putExtra("id", dataList.get(position).getId());

            intent.putExtra("url", dataList.get(position).getCommodityUrl());
            startToActivity(ShopDescAty.class, intent);
        });
    }

    public void onClick(View view){
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.right_Tv:
                startToActivity(ExchangeRecordAty.class);
                break;
            case R.id.integral_des_Tv:
                startToActivity(PointsDescAty.class);
                break;
            // Each tap on the sales tab advances its counter: 0→1 (ascending), 1→2 (descending),
            // and 2→3, which wraps to 0 (unsorted). The points counter is reset, so only one tab
            // sorts at a time.
            case R.id.sales_volume_RL:
                integral = 0;
                sales += 1;
                salesAndroidStatus("sales");

                salesVolumeTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
                integralTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
                convertibleTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
                break;
            case R.id.integral_RL:
                sales = 0;
                integral += 1;
                salesAndroidStatus("integral");

                salesVolumeTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
                integralTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
                convertibleTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
                break;
            // The convertible tab clears both counters, so both arrows return to their neutral
            // icon before mode 3 is applied.
            case R.id.convertible_RL:
                sales = 0;
                integral = 0;
                salesAndroidStatus("other");

                salesVolumeTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
                integralTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
                convertibleTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
                break;
        }
    }

    /**
     * Normalises both counters, sets each tab's arrow icon from its counter, clears the search,
     * maps the counter of the tab named by isWho to sortWho and numSort, and reloads page 1.
     * Callers must update sales or integral before calling, because the icons and the sort order
     * are read from them here.
     */
    private void salesAndroidStatus(String isWho) {
        Drawable salesR = null;
        Drawable integralR = null;

        // A counter of 3 comes from a third tap and wraps to 0, which keeps it in the 0–2 range
        // that the icon branches cover.
        if (sales > 2) {
            sales = 0;
        }
        if (sales == 0) {
            salesR = getResources().getDrawable(R.drawable.ic_arrow_top_zero);
            // setBounds is needed because setCompoundDrawables draws using the drawable's own
            // bounds, which start empty.
            salesR.setBounds(0, 0, salesR.getIntrinsicWidth(), salesR.getIntrinsicHeight());
        } else if (sales == 1) {
            salesR = getResources().getDrawable(R.drawable.ic_arrow_top_one);
            salesR.setBounds(0, 0, salesR.getIntrinsicWidth(), salesR.getIntrinsicHeight());
        } else if (sales == 2) {
            salesR = getResources().getDrawable(R.drawable.ic_arrow_top_two);
            salesR.setBounds(0, 0, salesR.getIntrinsicWidth(), salesR.getIntrinsicHeight());
        }
        salesVolumeTv.setCompoundDrawables(null, null, salesR, null);

        if (integral > 2) {
            integral = 0;
        }
        if (integral == 0) {
            integralR = getResources().getDrawable(R.drawable.ic_arrow_top_zero);
            integralR.setBounds(0, 0, integralR.getIntrinsicWidth(), integralR.getIntrinsicHeight());
        } else if (integral == 1) {
            integralR = getResources().getDrawable(R.drawable.ic_arrow_top_one);
            integralR.setBounds(0, 0, integralR.getIntrinsicWidth(), integralR.getIntrinsicHeight());
        } else if (integral == 2) {
            integralR = getResources().getDrawable(R.drawable.ic_arrow_top_two);
            integralR.setBounds(0, 0, integralR.getIntrinsicWidth(), integralR.getIntrinsicHeight());
        }
        integralTv.setCompoundDrawables(null, null, integralR, null);


        // The search is cleared because getPointsMall ignores sorting whenever searchName is
        // non-empty.
        searchName = "";
        searchET.setText("");
        searchET.setHint("搜索商品名称");
        //1、兑换数量排序，2、积分排序 3、我可兑换的
        if ("sales".equals(isWho)) {
            // Example: sales == 2 gives sortWho "1" and numSort "DESC", so the request sends
            // exchangeNumSort "DESC".
            if (sales == 0) {
                sortWho = "";
                numSort = "";
            } else {
                sortWho = "1";

                if (sales == 1) {
                    numSort = "ASC";
                }
                if (sales == 2) {
                    numSort = "DESC";
                }
            }
        } else if ("integral".equals(isWho)) {
            if (integral == 0) {
                sortWho = "";
                numSort = "";
            } else {
                sortWho = "2";
                if (integral == 1) {
                    numSort = "ASC";
                }
                if (integral == 2) {
                    numSort = "DESC";
                }
            }
        } else {
            sortWho = "3";
            numSort = "";
        }
        // Resetting to page 1 and clearing the list before the fetch makes the new query replace
        // the old results instead of appending to them.
        current = 1;
        dataList.clear();
        getPointsMall();
    }

    private void initEvents() {
        // Only the search action is handled. Whitespace-only text is refused with a toast and
        // returns false; every other case returns true.
        searchET.setOnEditorActionListener((v, action, event) -> {
            if (action == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键
                if (StringTools.isEmpty(searchET.getText().toString().trim())) {
                    showToast("搜索内容不能为空!");
                    return false;
                }

                // All three tabs are drawn unselected, because a search cancels sorting. The sales
                // and integral counters and the arrow icons are left unchanged.
                salesVolumeTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
                integralTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
                convertibleTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));

                //隐藏软键盘
                ToolsUtils.hideKeyboard(searchET);

                // The emptiness check trims the text, but the stored name is taken untrimmed.
                searchName = searchET.getText().toString();
                sortWho = "";
                numSort = "";
                current = 1;
                dataList.clear();
                getPointsMall();
            }
            return true;
        });
    }

    /**
     * Runs on the main thread because it touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils myEvent) {
        if (!StringTools.isEmpty(myEvent.getIsWho())) {
            // Coming back from ShopDescAty reloads page 1 with the current query and refetches the
            // balance. It then posts a sticky "PointsMallAty" event, which subscribers that
            // register later still receive.
            if ("ShopDescAty".equals(myEvent.getIsWho())) {
                current = 1;
                dataList.clear();
                getPointsMall();

                setMyIntegral();

                MsgEventUtils eventUtils = new MsgEventUtils();
                eventUtils.setIsWho("PointsMallAty");
                EventBus.getDefault().postSticky(eventUtils);
            }

            // A cancelled exchange reloads only the balance, through getInfo, and the goods list
            // is not reloaded.
            if ("ToBeExchangedFrgCancel".equals(myEvent.getIsWho())) {
                getInfo();
            }
        }
    }

    /**
     * Fetches the user's info and passes a successful JSON body to analysisData. Failures only
     * show a toast.
     */
    private void getInfo() {
        ApiTools.myUserInfo(PointsMallAty.this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    analysisData(body);
                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Stores the remaining points in PreferenceUtils ("" when absent), calls setMyIntegral, which
     * fetches the user info again to update the label, and then posts the sticky "PointsMallAty"
     * event. Parse errors are only logged, and nothing is posted when the data or entity is
     * missing.
     */
    private void analysisData(String body) {
        try {
            UserInfoParent userInfoParent = mGson.fromJson(body, UserInfoParent.class);
            if (userInfoParent.getCode().equals("200")) {
                if (userInfoParent.getData() != null && userInfoParent.getData().getEntity() != null) {
                    EntityBean userInfoBean = userInfoParent.getData().getEntity();
                    String userIntegral = "";
                    if (!StringTools.isEmpty(userInfoBean.getSurplusIntegral())) {
                        userIntegral = userInfoBean.getSurplusIntegral();
                    }
                    PreferenceUtils.write(PointsMallAty.this, "hf_sql", "UserIntegral", userIntegral);
                    setMyIntegral();

                    MsgEventUtils eventUtils = new MsgEventUtils();
                    eventUtils.setIsWho("PointsMallAty");
                    EventBus.getDefault().postSticky(eventUtils);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user info, stores the remaining points under "UserIntegral" in PreferenceUtils,
     * and shows them in myIntegralTv, with "0" for an empty value. The request is asynchronous, so
     * in initParams the first list request is sent before this one completes.
     */
    private void setMyIntegral() {
        ApiTools.myUserInfo(PointsMallAty.this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        UserInfoParent userInfoParent = mGson.fromJson(body, UserInfoParent.class);
                        if (userInfoParent.getCode().equals("200")) {
                            if (userInfoParent.getData() != null && userInfoParent.getData().getEntity() != null) {
                                EntityBean userInfoBean = userInfoParent.getData().getEntity();
                                String userIntegral = "";
                                if (!StringTools.isEmpty(userInfoBean.getSurplusIntegral())) {
                                    userIntegral = userInfoBean.getSurplusIntegral();
                                }
                                // The empty string is written too, so a stale stored balance is
                                // overwritten when the server returns none.
                                PreferenceUtils.write(PointsMallAty.this, "hf_sql", "UserIntegral", userIntegral);
                                if (!StringTools.isEmpty(userIntegral)) {
                                    myIntegralTv.setText(userIntegral);
                                } else {
                                    myIntegralTv.setText("0");
                                }
                            }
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
                showToast(response.getException().getMessage());
            }
        });
    }
}
