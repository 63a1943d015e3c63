/*
 * Shows the members of a withdrawal request as a list, with each member's role and CONFIRMING,
 * AGREE or REFUSE status, plus two tip texts. The tips' visibility depends on the extras the
 * screen was opened with. Data is read only when isWho is "WithdrawalRecordAty": the house bean,
 * and a list of DetailListBean that fills the adapter. The withdrawal button appears in one case
 * only, and tapping it posts a "WithdrawalResultAty" event on the EventBus and closes the screen.
 */
package com.selvevan.clientForLease.activity.mine.enterprise;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.mine.wallet.withdrawal.DetailListBean;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalResultAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.tip_Tv)
    TextView tipTv;
    @BindView(R.id.showTip_Tv)
    TextView showTipTv;
    @BindView(R.id.withdrawal_STV)
    SuperTextView withdrawalSTV;
    /**
     * Built in initAdapter over dataList itself, so items added to dataList appear once
     * notifyDataSetChanged is called.
     */
    BaseQuickAdapter adapter;
    List<DetailListBean> dataList = new ArrayList<>();
    String isWho = "";
    MyFamilyParent.DataBean.ListBean houseBean = null;
    Intent getIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_result;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("钱包提现");

        // Both tip texts are set up front. The branches below change only their visibility.
        tipTv.setText("\u6e29\u99a8\u63d0\u793a\uff1a\u5f53\u540c\u4f4f\u4eba\u5458\u5168\u5458\u540c\u610f\u8fc7\u540e\uff0c\u5c06\u6b63\u5f0f\u5f00\u59cb\u63d0\u73b0\uff0c\u82e5\u6709\u4eba\u5458\u672a\u786e\u8ba4\uff0c\u9700\u8981\u8fdb\u884c\u7b49\u5f85\uff0c\u6210\u5458\u4e2d\u6709\u4e00\u4eba\u62d2\u7edd\uff0c\u63d0\u73b0\u5c06\u65e0\u6cd5\u8fdb\u884c\uff0c24\u5c0f\u65f6\u5185\uff0c\u6709\u7528\u6237\u8fd8\u672a\u8fdb\u884c\u786e\u8ba4\uff0c\u672c\u6b21\u63d0\u73b0\u5c06\u81ea\u52a8\u5931\u6548\u3002");
        showTipTv.setText("\u6e29\u99a8\u63d0\u793a\uff1a\u60a8\u7684\u63d0\u73b0\u7533\u8bf7\u901a\u8fc7\u540e\uff0c\u6211\u4eec\u5c06\u4e8e10\u4e2a\u5de5\u4f5c\u65e5\u5185\u5b8c\u6210\u63d0\u73b0\u4ed8\u6b3e\u6d41\u7a0b\u3002");

        // The adapter must exist before the extras are read, because the list is filled and
        // notified right after.
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("WithdrawalRecordAty".equals(isWho)) {

                // tipTv is shown or hidden only when value is "WithdrawalInfoFrg": visible for
                // status "CONSULTING", gone otherwise. With no value extra, or any other value, it
                // keeps its layout visibility.
                if (getIntent.hasExtra("value")) {
                    if ("WithdrawalInfoFrg".equals(getIntent.getStringExtra("value"))){
                        if ("CONSULTING".equals(getIntent.getStringExtra("status"))) {
                            tipTv.setVisibility(View.VISIBLE);
                        } else {
                            tipTv.setVisibility(View.GONE);
                        }
                    }
                }
                houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("houseBean");
                // Unchecked cast. The extra must be present, because addAll on a null list throws
                // NullPointerException.
                List<DetailListBean> detailListBean = (List<DetailListBean>) getIntent.getSerializableExtra("detailListBean");
                dataList.addAll(detailListBean);
                adapter.notifyDataSetChanged();

                // is becomes true as soon as any member has the flag set; the adapter shows such a
                // member with the initiator label.
                if (dataList.size() > 0) {
                    boolean is = false;
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).isFlag()) {
                            is = dataList.get(i).isFlag();
                            break;
                        }
                    }

                    // For example, value "WithdrawalInfoFrg" with status "CONSULTING" hides
                    // showTipTv, while the same value with another status shows it only if a
                    // flagged member exists. With no value extra, the tip is left alone and the
                    // button check below runs instead.
                    if (getIntent.hasExtra("value")) {
                        if ("WithdrawalInfoFrg".equals(getIntent.getStringExtra("value"))){
                            if ("CONSULTING".equals(getIntent.getStringExtra("status"))) {
                                showTipTv.setVisibility(View.GONE);
                            } else {
                                if (is) {
                                    showTipTv.setVisibility(View.VISIBLE);
                                } else {
                                    showTipTv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }else {
                        // istf records whether at least one member has status "REFUSE".
                        boolean istf = false;
                        for (int i = 0; i < dataList.size(); i++) {
                            if ("REFUSE".equals(dataList.get(i).getStatus())) {
                                istf = true;
                                break;
                            }
                        }

                        // The button appears only when there is a flagged member and someone
                        // refused. For example, members [flagged AGREE, REFUSE] show it, while an
                        // all-AGREE list leaves it at its layout visibility.
                        if (is && istf) {
                            withdrawalSTV.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    private void initAdapter() {
        // Binds each DetailListBean to a row: avatar, name, a role label chosen by isFlag, and
        // text, colour and icon chosen by status. An empty or unrecognised status leaves the
        // status views unchanged, which matters because RecyclerView reuses row views.
        adapter = new BaseQuickAdapter<DetailListBean, BaseViewHolder>(R.layout.item_withdrawal_result, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, DetailListBean item) {
                SimpleDraweeView headSDV = helper.getView(R.id.head_SDV);
                TextView nameTv = helper.getView(R.id.name_Tv);
                ImageView statusIv = helper.getView(R.id.status_Iv);
                TextView promoterTv = helper.getView(R.id.promoter_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                View line_View = helper.getView(R.id.line_View);

                // The divider is hidden under the last row. With three members, positions 0 and 1
                // show it and position 2 hides it, while a single-item list is caught first by the
                // size check.
                if (dataList.size() == 1) {
                    line_View.setVisibility(View.GONE);
                } else {
                    if (helper.getLayoutPosition() == (getItemCount() - 1)) {
                        line_View.setVisibility(View.GONE);
                    } else {
                        line_View.setVisibility(View.VISIBLE);
                    }
                }

                // Unlike the name, the image is set on every bind, with an empty string passed
                // when there is no portrait.
                headSDV.setImageURI(!StringTools.isEmpty(item.getHeadPortrait()) ? item.getHeadPortrait() : "");
                if (!StringTools.isEmpty(item.getName())) {
                    nameTv.setText(item.getName());
                }

                if (item.isFlag()) {
                    promoterTv.setText("发起人");
                }else {
                    promoterTv.setText("同住人");
                }

                if (!StringTools.isEmpty(item.getStatus())) {
                    if ("CONFIRMING".equals(item.getStatus())) {
                        statusTv.setText("确认中");
                        statusTv.setTextColor(ToolsUtils.getColor(WithdrawalResultAty.this, R.color.color_FFFF9100));
                        statusIv.setBackgroundResource(R.drawable.ic_mine_withdrawal_affirm);
                    } else if ("AGREE".equals(item.getStatus())) {
                        statusTv.setText("已同意");
                        statusTv.setTextColor(ToolsUtils.getColor(WithdrawalResultAty.this, R.color.color_FF17B000));
                        statusIv.setBackgroundResource(R.drawable.ic_mine_withdrawal_agree);
                    } else if ("REFUSE".equals(item.getStatus())) {
                        statusTv.setText("已拒绝");
                        statusTv.setTextColor(ToolsUtils.getColor(WithdrawalResultAty.this, R.color.color_FFD90000));
                        statusIv.setBackgroundResource(R.drawable.ic_mine_withdrawal_refuse);
                    }
                }
            }
        };
        dataRv.setAdapter(adapter);
    }

    @OnClick({R.id.back_RL, R.id.withdrawal_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.withdrawal_STV:
                // The event carries only the isWho tag and no data, and it is posted before
                // finish, so subscribers are told while this screen is closing.
                MsgEventUtils utils = new MsgEventUtils();
                utils.setIsWho("WithdrawalResultAty");
                EventBus.getDefault().post(utils);
                finish();
                break;
        }
    }
}
