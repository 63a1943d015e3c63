/*
 * Keyword search screen for the map. Its view fields are filled in by MapKeyWordAty_ViewBinding.
 * On start it opens the soft keyboard and shows past searches as tags loaded from preferences. A
 * search can come from the keyboard's search action or from a tapped tag. search() stores the
 * trimmed text in the history, removes duplicates, saves the list and hides the keyboard. It then
 * posts a MsgEventUtils event chosen by the caller's "isWho" extra and closes the screen.
 */
package com.selvevan.clientForLease.activity.map;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.flowlayout.FlowLayout;
import com.selvevan.clientForLease.view.flowlayout.TagAdapter;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class MapKeyWordAty extends BaseAty {

    View statusBar;
    EditText searchET;
    TextView backTv;
    LinearLayout historyLLT;
    TagFlowLayout historyTFL;

    /**
     * The adapter reads this same list, and search() rewrites it in place.
     */
    List<String> historyList = new ArrayList<>();
    TagAdapter<String> historyAdp = null;
    Intent getIntent;
    /**
     * Stays empty when the extra is absent, and then search() posts no event.
     */
    String isWho = "";

    @Override
    protected void initParams() {
        initEvents();

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar );
        backTv.setText("取消");
        backTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));

        initTagLayout();

        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_key_word_aty;
    }

    /**
     * Bound to back_RL by the ViewBinding. It closes the screen without saving any history.
     */
    public void onClick() {
        finish();
    }


    /**
     * 搜索历史初始化
     */
    private void initTagLayout(){

        // 搜索历史
        historyAdp = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(MapKeyWordAty.this).inflate(R.layout.tag_search_history, historyTFL, false);

                tv.setText(s);

                return tv;
            }
        };

        historyTFL.setAdapter(historyAdp);

        // Same file and key that search() writes, so each opening shows the history saved last
        // time.
        List<String> list = PreferenceUtils.readList(this, "hf_sql", "search_map_key");

        // A null or empty list hides the whole history section.
        if (list != null && list.size()>0){
            historyList.addAll(list);
            historyLLT.setVisibility(View.VISIBLE);
            historyAdp.notifyDataChanged();
        }else {
            historyLLT.setVisibility(View.GONE);
        }

        // Each selected tag copies its text into the field and runs search(), which saves it,
        // posts the event and finishes.
        historyTFL.setOnSelectListener(selectPosSet -> {
            if (selectPosSet != null && selectPosSet.size()>0){
                for (int i : selectPosSet){
                    searchET.setText(historyList.get(i));
                    search();
                }
            }
        });

    }

    /**
     * 初始化事件
     */
    private void initEvents() {

        // 键盘启动
        new Timer().schedule(new TimerTask() {
                                 @Override
                                 public void run() {
                                     InputMethodManager inputManager = (InputMethodManager) searchET.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                     inputManager.showSoftInput(searchET, InputMethodManager.SHOW_FORCED);
                                 }
                             },
                100);

        // 搜索点击
        searchET.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is checked. Blank input shows a toast and returns false, and
            // every other path returns true.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringTools.isEmpty(searchET.getText().toString().trim())){
                    showToast("搜索内容不能为空!");
                    return false;
                }
                search();
            }
            return true;
        });

    }


    /**
     * 搜索
     */
    private void search(){

        historyLLT.setVisibility(View.GONE);
        // The history is capped at 20 entries: when full, the new text overwrites index 0 instead
        // of growing the list.
        if (historyList.size() == 20){
            historyList.set(0, searchET.getText().toString().trim());
        }else {
            historyList.add(searchET.getText().toString().trim());
        }

        // 去重
        Set<String> set = new HashSet<>(historyList);
        historyList.clear();
        historyList.addAll(new ArrayList<>(set));

        // Saved under the same file and key that initTagLayout reads.
        PreferenceUtils.writeList(this, "hf_sql", "search_map_key",
                historyList);

        ToolsUtils.hideSoftKeyboard(searchET, this);

        // Tagged "KeyWord". MapFindHouseAty gets a plain post, and MapFrg a sticky post that
        // EventBus keeps for subscribers registering later. Any other isWho posts nothing.
        MsgEventUtils util = new MsgEventUtils();
        util.setIsWho("KeyWord");
        if ("MapFindHouseAty".equals(isWho)){
            util.setValue(searchET.getText().toString().trim());
            EventBus.getDefault().post(util);
        }
        if ("MapFrg".equals(isWho)){
            util.setValue(searchET.getText().toString().trim());
            EventBus.getDefault().postSticky(util);
        }

        finish();

    }

}
