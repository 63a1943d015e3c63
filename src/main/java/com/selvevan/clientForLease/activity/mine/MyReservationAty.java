/*
 * Shows the reservation list screen, titled 我的订单 (my orders). initParams sets up the status bar
 * and title, attaches an adapter over dataList, then shows the empty-state panel and hides the
 * list. dataList starts empty, and nothing in this class adds to it or changes those visibilities.
 * The adapter's convert fills each row with fixed texts and picks the status label and colour from
 * the row's position.
 */
package com.selvevan.clientForLease.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyReservationAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;

    BaseQuickAdapter dataAdapter;

    /**
     * Backing list handed to the adapter; its items are strings, but convert never reads them.
     */
    List<String> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_reservation_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("我的订单");

        dataRv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();

        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        // Visibility is set once here, so with dataList empty the panel stays shown and the list
        // stays gone.
        generalLLT.setVisibility(View.VISIBLE);
        dataRv.setVisibility(View.GONE);
    }


    private void initAdapter() {
        dataAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_my_reservation, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                TextView reservationNumberTv = helper.getView(R.id.reservation_number_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView phoneTv = helper.getView(R.id.phone_Tv);
                TextView startTimeTv = helper.getView(R.id.start_time_Tv);
                TextView deadlineTv = helper.getView(R.id.deadline_Tv);
                TextView endTimeTv = helper.getView(R.id.end_time_Tv);
                TextView depositTv = helper.getView(R.id.deposit_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);


                reservationNumberTv.setText("预订编号：YYE5546654565");


                // 默认状态为预订
                int color = R.color.color_FFFF9100;
                // Position 1 shows 已签约 (signed) and position 2 shows 未签约 (not signed), each with
                // its own colour; every other position keeps 已预订 (reserved) with the default
                // colour. The two checks cannot both match.
                String status = "已预订";
                // 已签约
                if (helper.getAdapterPosition() == 1) {
                    color = R.color.color_FF17B000;
                    status = "已签约";
                }
                // 未签约
                if (helper.getAdapterPosition() == 2) {
                    color = R.color.color_FFD90000;
                    status = "未签约";
                }
                statusTv.setText(status);
                // color holds a resource id, so it is resolved through ToolsUtils.getColor before
                // being applied as a text colour.
                statusTv.setTextColor(ToolsUtils.getColor(MyReservationAty.this, color));

                nameTv.setText("用户姓名: 张三三");
                phoneTv.setText("联系方式: 12345678901");
                startTimeTv.setText("预订开始日: 2021-03-13");
                deadlineTv.setText("预订期限: 10天");
                endTimeTv.setText("预订结束日: 2021-03-23");
                depositTv.setText("预订金: 200元");
                timeTv.setText("2020-07-15 9:00:00");
            }
        };

        dataRv.setAdapter(dataAdapter);
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }
}
