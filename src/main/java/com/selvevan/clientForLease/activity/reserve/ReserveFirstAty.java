/*
 * Shows a booking application list of ten placeholder rows where a single row can be marked.
 * initParams fills dataList with "0" to "9" and hands it to the adapter. Tapping a row stores that
 * row's string as the adapter's clickId and redraws the list. convert compares each row with
 * clickId to choose the selected or unselected icon. next_step_STV opens ReserveSecondAty whether
 * or not a row is marked.
 */
package com.selvevan.clientForLease.activity.reserve;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe 预订申请
 */
public class ReserveFirstAty extends BaseAty {

    ImageView      backIv;
    TextView       titleTv;
    RecyclerView   dataRv;
    View           statusBar;
    /**
     * Shared with the adapter; the item click handler reads from it by position.
     */
    List<String>         dataList       = new ArrayList<>();
    ReserveFirstAdapter  reserveAdapter;


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.next_step_STV:
                startToActivity(ReserveSecondAty.class);
                break;
        }
    }

    @Override
    protected void initParams() {
        //init statusBar
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("预订申请");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // Items are "0" through "9", all distinct, so string equality identifies exactly one row.
        for (int i = 0; i < 10; i++) {
            dataList.add("" + i);
        }
        initAdapter();
    }

    private void initAdapter() {
        reserveAdapter = new ReserveFirstAdapter(R.layout.item_sign_first_list, dataList);
        dataRv.setAdapter(reserveAdapter);
        reserveAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The whole list is refreshed because the previously marked row also has to change its
            // icon.
            reserveAdapter.setClickPosition(dataList.get(position));
            reserveAdapter.notifyDataSetChanged();
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserve_first_aty;
    }

    class ReserveFirstAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Starts empty, so no item matches and every row shows the unselected icon.
         */
        private String clickId = "";

        public ReserveFirstAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        public void setClickPosition(String clickId) {
            this.clickId = clickId;
        }

        public void getClickPosition() {
            this.clickId = clickId;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView selectIv = helper.getView(R.id.select_Iv);
            TextView descTv = helper.getView(R.id.desc_Tv);
            TextView priceTv = helper.getView(R.id.price_Tv);
            // A row is shown as selected only when its string equals the stored clickId.
            if (clickId.equals(item)) {
                selectIv.setBackgroundResource(R.drawable.ic_sign_first_select);
            } else {
                selectIv.setBackgroundResource(R.drawable.ic_sign_first_unselect);
            }


        }
    }
}
