/*
 * Shows a paged list of withdrawal requests with status CONSULT_FAIL for one enterprise employee,
 * whose id comes from the houseBean argument. initParams sets up the empty placeholder, the
 * adapter and the pull listeners, then loads page 1. Pull-to-refresh and the sticky event both
 * clear the list and reload from page 1, while load-more asks for the next page. Every request
 * appends its records to dataList, which the adapter shares, and then decides whether the empty
 * placeholder shows. Tapping a row opens the result screen with that record's detail list.
 */
package com.selvevan.clientForLease.activity.mine.enterprise.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.enterprise.WithdrawalResultAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.mine.wallet.GetWalletByMobile;
import com.selvevan.clientForLease.bean.mine.wallet.withdrawal.RecordsBean;
import com.selvevan.clientForLease.bean.mine.wallet.withdrawal.WithDrawalRecordParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultFailedFrg extends BaseFrg {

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
     * Set in onCreateView and released in onDestroyView; the bound view fields can only be used
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced; otherwise the adapter would keep showing the old list.
     */
    List<RecordsBean> dataList = new ArrayList<>();
    BaseQuickAdapter adapter;

    /**
     * Attaches no arguments, yet initParams reads walletBean and houseBean from getArguments(), so
     * callers must set an arguments Bundle before the fragment is shown.
     */
    public static ConsultFailedFrg newInstance() {
        ConsultFailedFrg frg = new ConsultFailedFrg();
        return frg;
    }

    /**
     * Page size and 1-based page number sent with every request; current goes back to 1 on refresh
     * and in the event handler.
     */
    int size = 10;
    int current = 1;
    /**
     * Stays empty when no houseBean argument is given; then no first load happens, but a later
     * refresh still sends the empty id.
     */
    String enterpriseEmployeeId = "";
    GetWalletByMobile.DataBean walletBean = null;
    MyFamilyParent.DataBean.ListBean houseBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_failed_frg;
    }

    @Override
    protected void initParams() {
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        // getArguments() must not be null here, or the next line throws.
        Bundle bd = getArguments();
        walletBean = (GetWalletByMobile.DataBean) bd.getSerializable("walletBean");
        houseBean = (MyFamilyParent.DataBean.ListBean) bd.getSerializable("houseBean");
        // Without a houseBean there is no automatic first load, so setLayoutEmpty is not called
        // and the placeholder keeps the visibility the layout defines.
        if (houseBean != null) {
            enterpriseEmployeeId = houseBean.getEnterpriseEmployeeId();
            getWithDrawRequestList();
        }
        dataSRF.setOnRefreshListener(refreshLayout -> {
            // Clearing before the request matters because the success path only appends; without
            // it page 1 would be added after the old rows.
            dataList.clear();
            adapter.notifyDataSetChanged();
            current = 1;
            getWithDrawRequestList();
        });
        // Load-more advances the page before asking; a failed request rolls it back, but one that
        // returns nothing does not, so the next load-more skips ahead.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getWithDrawRequestList();
        });
    }

    /**
     * Builds a JSON body from the paging fields and the employee id, shows the loading dialog and
     * posts it, filtered to failed consultations. On success the records are appended and never
     * replace what is shown, so any caller that starts over must clear dataList first.
     */
    private void getWithDrawRequestList() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", size);// 每页10条
        map.put("current", current);// 页码
        map.put("enterpriseEmployeeId", enterpriseEmployeeId);//企业员工id
        map.put("status", "CONSULT_FAIL");//CONSULTING:协商中, APPLYING:申请中, CONSULT_FAIL:协商失败, PAID:已打款, SUCCESS:支付成功
        String body = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getWithDrawRequestList(getActivity(), body, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog and pull indicators close before parsing, so they end even when
                // parsing throws below.
                dismissLoadingDialog();
                finishRefreshLoadMore();
                String result = response.body();
                // Two checks follow: the HttpCodeUtils wrapper must be JSON with code "200", then
                // the parsed WithDrawalRecordParent must also carry "200". Other codes go to
                // showErrorCode, and a non-JSON body only shows its message.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            WithDrawalRecordParent parent = mGson.fromJson(result, WithDrawalRecordParent.class);
                            if (parent.getCode().equals("200")) {
                                // A missing or empty records list adds nothing but still refreshes
                                // the adapter and placeholder; for example, page 1 returning no
                                // records shows the placeholder.
                                if (parent.getData() != null && parent.getData().getRecords() != null && parent.getData().getRecords().size() > 0) {
                                    dataList.addAll(parent.getData().getRecords());
                                }
                                adapter.notifyDataSetChanged();
                                setLayoutEmpty();
                            } else {
                                showErrorCode(parent.getCode(), parent.getMessage());
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed; the list and placeholder stay as
                            // they were.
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
                // Steps the page back so a retried load-more asks for the same page; page 1 is
                // never lowered. For example, failing on page 3 leaves current at 2.
                if (current > 1) {
                    current--;
                }
                dismissLoadingDialog();
                finishRefreshLoadMore();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * The placeholder shows only when current is 1 and no rows exist. On later pages an empty
     * reply keeps the list visible; for example, current 2 with 10 rows shows the list.
     */
    public void setLayoutEmpty() {
        if (current == 1 && dataList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // Binds each record to item_withdrawal_record, mapping status codes to Chinese labels;
        // only CONSULT_FAIL changes the text color. A missing status, or one not matched here,
        // displays a single space.
        adapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_withdrawal_record, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                priceTv.setText("提现金额：¥" + item.getAmount());
                String status = " ";//CONSULTING:协商中, APPLYING:申请中, CONSULT_FAIL:协商失败, PAID:已打款, SUCCESS:支付成功
                if (!StringTools.isEmpty(item.getStatus())) {
                    if ("CONSULTING".equals(item.getStatus())) {
                        status = "协商中";
                    } else if ("APPLYING".equals(item.getStatus())) {
                        status = "申请中";
                    } else if ("PAID".equals(item.getStatus())) {
                        status = "已打款";
                    } else if ("CONSULT_FAIL".equals(item.getStatus())) {
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFD90000));
                        status = "协商失败";
                    }
                }
                statusTv.setText(status);
                timeTv.setText(StringTools.isEmpty(item.getCreatedTime()) ? "" : item.getCreatedTime());
                nameTv.setText(StringTools.isEmpty(item.getName()) ? "发起人：" : "发起人：" + item.getName());
            }
        };
        dataRv.setAdapter(adapter);
        // Position indexes dataList directly, which matches because the adapter reads the same
        // list. The detail list is cast to Serializable so it fits putExtra.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "WithdrawalRecordAty");
            intent.putExtra("houseBean", houseBean);
            intent.putExtra("detailListBean", (Serializable) dataList.get(position).getDetailList());
            startToAty(WithdrawalResultAty.class, intent);
        });
    }

    /**
     * The null check covers callbacks that arrive after onDestroyView, whose unbind sets dataSRF
     * to null. Passing 0 ends each indicator without delay.
     */
    private void finishRefreshLoadMore() {
        if (dataSRF == null) {
            return;
        }
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * unbind() throws if it is called a second time, so this must run once per bound view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //解除绑定
        unbinder.unbind();
    }

    /**
     * Sticky, main-thread delivery: the latest posted event reaches this fragment once it is
     * registered, and only events tagged "WithdrawalRecordAtyFrg" trigger a reload from page 1.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils eventUtils) {
        if ("WithdrawalRecordAtyFrg".equals(eventUtils.getIsWho())) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            current = 1;
            getWithDrawRequestList();
        }
    }
}
