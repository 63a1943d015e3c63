/*
 * Lets the user search stores by keyword and hands the chosen store to EventBus listeners.
 * initParams sets up the list, loads it once with an empty keyword, and watches the text box. Each
 * edit cancels any pending search and, if text remains, schedules one 500 ms later through
 * mHandler, while the IME search key searches at once. Both paths go through getData, whose
 * request counter lets only the newest successful reply fill storeList and refresh the adapter.
 * Tapping a row posts that store's name and org code and closes the screen.
 */
package com.selvevan.clientForLease.activity.mine.shop;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.shop.StoreNameParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索门店
 */

public class StoreSearchAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.key_ET)
    EditText keyET;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;

    /**
     * Backing list shared by the adapter, the row click handler and setEmpty; both search paths
     * clear it before requesting, so stale rows vanish while a search loads.
     */
    List<StoreNameParent.DataBean> storeList = new ArrayList<>();
    BaseQuickAdapter storeNameAdapter = null;
    /**
     * MIN_OK is the message code meaning the typing pause has elapsed; MIN_INPUT is the value the
     * text watcher writes into inputIndex on every change.
     */
    private static final int MIN_OK = 1000;
    private static final int MIN_INPUT = 1;
    /**
     * Built with no looper argument while the activity is created, so messages run on the main
     * thread, where the views and the adapter may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MIN_OK == msg.what) {
                String content = keyET.getText().toString();
                // The box is read again when the message arrives, so a box emptied in the meantime
                // starts no request.
                if (!StringTools.isEmpty(content)) {
                    storeList.clear();
                    storeNameAdapter.notifyDataSetChanged();
                    getData(content);
                }
            }
        }
    };

    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // Hands off through a MIN_OK message, so the search itself runs in handleMessage
            // above.
            if (inputIndex == MIN_INPUT) {
                mHandler.sendEmptyMessage(MIN_OK);
            }
        }
    };
    public int inputIndex;
    /**
     * Counts getData calls; each request captures its own number and compares it with this field
     * when the reply arrives.
     */
    private int requestSeq;

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        generalTv.setText("暂无数据");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        dataSRF.setEnableRefresh(false);
        dataSRF.setEnableLoadmore(false);
        initEvents();
        initAdapter();
        // Fills the list once before any text is typed, using an empty keyword.
        getData("");
        keyET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                inputIndex = MIN_INPUT;
                // Removing the pending runnable before posting a new one means quick typing of
                // "abc" yields one search for "abc", 500 ms after the last key, not three
                // searches.
                mHandler.removeCallbacks(mRunnable);
                // Emptying the box cancels the pending search and schedules none, so the list
                // currently shown stays.
                if (!StringTools.isEmpty(keyET.getText().toString())) {
                    mHandler.postDelayed(mRunnable, 500);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initEvents() {
        keyET.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank or all-space query shows a toast and returns false, which leaves the
                // action unconsumed.
                if (StringTools.isEmpty(keyET.getText().toString().trim())) {
                    showToast("搜索内容不能为空!");
                    return false;
                }
                storeList.clear();
                storeNameAdapter.notifyDataSetChanged();
                // IME searches send trimmed text, while the debounced path sends the text
                // untrimmed.
                getData(keyET.getText().toString().trim());
            }
            return true;
        });
    }

    private void getData(String keyword) {

        showLoadingDialog();
        // Two requests can be in flight at once, such as a debounced search and an IME search.
        // Only the response of the most recent request is shown.
        final int seq = ++requestSeq;
        ApiTools.findAllStore(this, keyword, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (seq != requestSeq) {
                    return;
                }
                // Keyboard hiding, refresh finishing and dialog dismissal happen only for the
                // newest reply. Example: a debounced search takes seq 3, then an IME search takes
                // seq 4; when the seq 3 reply arrives, 3 != 4, so it returns without closing the
                // dialog or changing the list.
                hideSoftKeyboard();
                finishRefreshLoad();
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                // A body that is not JSON shows the parser's message; JSON with a code other than
                // "200" goes to showErrorCode.
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            // The list is cleared only after parsing succeeds, so a reply replaces
                            // what is shown rather than appending to it. A parse exception leaves
                            // the list and the empty view as they were.
                            StoreNameParent parent = mGson.fromJson(json, StoreNameParent.class);
                            storeList.clear();
                            if (parent.getData() != null) {
                                if (parent.getData() != null && parent.getData().size() > 0) {
                                    storeList.addAll(parent.getData());
                                }
                            }
                            storeNameAdapter.notifyDataSetChanged();
                            // Switches between the list and the no-data panel after each parsed
                            // reply.
                            setEmpty();
                        } catch (Exception e) {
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
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }

        });
    }

    private void initAdapter() {
        storeNameAdapter = new BaseQuickAdapter<StoreNameParent.DataBean, BaseViewHolder>(R.layout.item_search_store_name, storeList) {
            @Override
            protected void convert(BaseViewHolder helper, StoreNameParent.DataBean item) {
                TextView nameTv = helper.getView(R.id.name_Tv);
                if (!StringTools.isEmpty(item.getName())) {
                    String text = item.getName();
                    // Each bind reads the box's current text, so rows drawn after further edits
                    // are highlighted with the new text even before the next reply arrives.
                    if (!StringTools.isEmpty(keyET.getText().toString())) {
                        nameTv.setText(
                                matcherSearchText(ToolsUtils.getColor(StoreSearchAty.this, R.color.color_FF9F7C50), text,
                                        keyET.getText().toString()));
                    } else {
                        nameTv.setText(text);
                    }
                } else {
                    nameTv.setText("");
                }
            }
        };
        dataRv.setAdapter(storeNameAdapter);
        // position indexes storeList directly, which lines up with the rows because the adapter
        // was built on this same list.
        storeNameAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgEventUtils utils = new MsgEventUtils();
            // Receivers recognise the sender by the isWho tag "StoreSearchAty"; type carries the
            // store name and value carries its org code.
            utils.setIsWho("StoreSearchAty");
            utils.setType(storeList.get(position).getName());
            utils.setValue(storeList.get(position).getOrgCode());
            EventBus.getDefault().post(utils);
            finish();
        });
    }

    /**
     * @param cf      高亮颜色
     * @param content 字符串
     * @param text    需要高亮的text
     * @return SpannableString
     */
    public static SpannableString matcherSearchText(int cf, String content, String text) {
        SpannableString ss = new SpannableString(content);
        // Pattern.quote makes the query literal, so '.' or '(' match themselves. Example: content
        // "A.B A.B" with text "A." gets spans at 0–2 and 4–6.
        Pattern pattern = Pattern.compile(Pattern.quote(text));
        Matcher matcher = pattern.matcher(ss);

        // Each find resumes after the previous match, so overlapping occurrences are not marked
        // twice; for example, "aaa" with "aa" gets only 0–2.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new ForegroundColorSpan(cf), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Finishes with no delay, and only for an animation that is actually running.
     */
    public void finishRefreshLoad() {
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    private void setEmpty() {
        if (storeList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.cancel_Tv})
    public void onClick() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftKeyboard();
        // Dropping every queued message and runnable keeps a pending debounced search from
        // reaching handleMessage after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    public void hideSoftKeyboard() {
        ToolsUtils.hideSoftKeyboard(keyET, this);
    }
}
