/*
 * Shows a paged list of all of one enterprise employee's withdrawal requests, with actions that
 * depend on each request's status. Loading follows the failed-consultation list: initParams reads
 * walletBean and houseBean and fetches page 1, refresh and the sticky event clear and reload, and
 * load-more asks for the next page. Each request sends a flag of "app" and no status filter, and
 * appends its records to the list the adapter shares. Row views decide which labels show and where
 * the initiate and look buttons lead, passing on walletBean, houseBean and the record.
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
import com.selvevan.clientForLease.activity.mine.enterprise.WalletAty;
import com.selvevan.clientForLease.activity.mine.enterprise.WithdrawalPaymentFailedAty;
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

public class WithdrawalInfoFrg extends BaseFrg {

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
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Shared with the adapter; changed in place and then notified, never replaced.
     */
    List<RecordsBean> dataList = new ArrayList<>();
    BaseQuickAdapter adapter;

    /**
     * No arguments are attached, but initParams reads them from getArguments(), so a Bundle must
     * be set before the fragment is shown.
     */
    public static WithdrawalInfoFrg newInstance() {
        WithdrawalInfoFrg frg = new WithdrawalInfoFrg();
        return frg;
    }

    /**
     * Page size and 1-based page number; current goes back to 1 on refresh and on the reload
     * event.
     */
    int size = 10;
    int current = 1;
    String enterpriseEmployeeId = "";
    /**
     * Both beans come from the arguments; walletBean is only passed on to the screens started from
     * rows.
     */
    GetWalletByMobile.DataBean walletBean = null;
    MyFamilyParent.DataBean.ListBean houseBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdrawal_info_frg;
    }

    @Override
    protected void initParams() {
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        // Throws on the next line if no arguments were set.
        Bundle bd = getArguments();
        walletBean = (GetWalletByMobile.DataBean) bd.getSerializable("walletBean");
        houseBean = (MyFamilyParent.DataBean.ListBean) bd.getSerializable("houseBean");
        // Without houseBean no first load runs, and the employee id stays empty for later
        // requests.
        if (houseBean != null) {
            enterpriseEmployeeId = houseBean.getEnterpriseEmployeeId();
            getWithDrawRequestList();
        }
        dataSRF.setOnRefreshListener(refreshLayout -> {
            // Clears first because the success path only appends to dataList.
            dataList.clear();
            adapter.notifyDataSetChanged();
            current = 1;
            getWithDrawRequestList();
        });
        // Page is incremented before the request and restored if the request fails.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            // A reply with no records still leaves the page advanced, so the following load-more
            // asks for the page after it.
            current++;
            getWithDrawRequestList();
        });
    }

    /**
     * Same request-and-append flow as the failed-consultation list, but the body carries flag
     * "app" instead of a status value. Callers that restart from page 1 must clear dataList before
     * calling.
     */
    private void getWithDrawRequestList() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", size);// 每页10条
        map.put("current", current);// 页码
        map.put("enterpriseEmployeeId", enterpriseEmployeeId);//企业员工id
        map.put("flag", "app");
        String body = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getWithDrawRequestList(getActivity(), body, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The indicators close before parsing, so they end even if parsing throws.
                dismissLoadingDialog();
                finishRefreshLoadMore();
                String result = response.body();
                // Proceeds only when the HttpCodeUtils wrapper is JSON with code "200" and the
                // parsed parent also has "200". Other codes go to showErrorCode, and non-JSON
                // bodies go to a toast.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            WithDrawalRecordParent parent = mGson.fromJson(result, WithDrawalRecordParent.class);
                            if (parent.getCode().equals("200")) {
                                // A missing or empty records list adds nothing but still updates
                                // the adapter and placeholder.
                                if (parent.getData() != null && parent.getData().getRecords() != null && parent.getData().getRecords().size() > 0) {
                                    dataList.addAll(parent.getData().getRecords());
                                }
                                adapter.notifyDataSetChanged();
                                setLayoutEmpty();
                            } else {
                                showErrorCode(parent.getCode(), parent.getMessage());
                            }
                        } catch (Exception e) {
                            // Parse errors are only printed; the shown rows stay unchanged.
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
                // Rolls the page back after a failed load-more; for example, failing on page 2
                // resets current to 1. Page 1 is left as it is.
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
     * The placeholder shows only for page 1 with no rows; for example, an empty page 3 after 20
     * rows keeps the list visible.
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
        // Binds each record into item_withdrawal_record_info. The status chain sets the label
        // text, its color, and whether the status label and the initiate button show.
        adapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_withdrawal_record_info, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView statusTv = helper.getView(R.id.status_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView initiateTv = helper.getView(R.id.initiate_Tv);
                TextView lookTv = helper.getView(R.id.look_Tv);
                priceTv.setText("提现金额：¥" + item.getAmount());
                String status = " ";//CONSULTING:协商中, APPLYING:申请中, CONSULT_FAIL:协商失败, PAID:已打款, SUCCESS:支付成功
                // A missing status leaves the label as a single space and does not touch either
                // view's visibility.
                if (!StringTools.isEmpty(item.getStatus())) {
                    if ("CONSULTING".equals(item.getStatus())) {
                        initiateTv.setVisibility(View.GONE);
                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFFF9100));
                        status = "协商中";
                    } else if ("APPLYING".equals(item.getStatus())) {
                        initiateTv.setVisibility(View.GONE);
                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFFF9100));
                        status = "申请中";
                    } else if ("PAID".equals(item.getStatus())) {
                        initiateTv.setVisibility(View.GONE);
                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFFF9100));
                        status = "已打款";
                    } else if ("SUCCESS".equals(item.getStatus())) {
                        initiateTv.setVisibility(View.GONE);
                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF17B000));
                        status = "支付成功";
                    } else if ("CONSULT_FAIL".equals(item.getStatus())) {
                        // A failed consultation sets the label text but hides the label itself,
                        // and offers no initiate button.
                        initiateTv.setVisibility(View.GONE);
                        statusTv.setVisibility(View.GONE);
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFD90000));
                        status = "协商失败";
                    } else if ("FAIL".equals(item.getStatus())) {
                        // Payment failure is the only status that shows the initiate button, with
                        // the label in red.
                        initiateTv.setVisibility(View.VISIBLE);
                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFD90000));
                        status = "支付失败";
                    } else {
                        // Unrecognized statuses hide both the label and the initiate button.
                        initiateTv.setVisibility(View.GONE);
                        statusTv.setVisibility(View.GONE);
                        status = " ";
                    }
                }
                statusTv.setText(status);
                timeTv.setText(StringTools.isEmpty(item.getCreatedTime()) ? "" : item.getCreatedTime());
                nameTv.setText(StringTools.isEmpty(item.getName()) ? "发起人：" : "发起人：" + item.getName());
                // Listeners are set on every bind, replacing those of any earlier record the
                // recycled view showed, so item is always the row being displayed. This one opens
                // WalletAty tagged "WithdrawalPaymentFailedAty" with both beans and this record.
                initiateTv.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "WithdrawalPaymentFailedAty");
                    intent.putExtra("walletBean", walletBean);
                    intent.putExtra("houseBean", houseBean);
                    intent.putExtra("RecordsBean", item);
                    startToAty(WalletAty.class, intent);
                });
                // The look button routes by status: the four in-progress or paid statuses open
                // WithdrawalResultAty with the status and detail list. FAIL opens
                // WithdrawalPaymentFailedAty with the record, and CONSULT_FAIL or any other status
                // does nothing.
                lookTv.setOnClickListener(v -> {
                    if ("CONSULTING".equals(item.getStatus()) || "APPLYING".equals(item.getStatus()) ||
                            "PAID".equals(item.getStatus()) || "SUCCESS".equals(item.getStatus())) {
                        Intent intent = new Intent();
                        intent.putExtra("isWho", "WithdrawalRecordAty");
                        intent.putExtra("value", "WithdrawalInfoFrg");
                        intent.putExtra("status", item.getStatus());
                        intent.putExtra("walletBean", walletBean);
                        intent.putExtra("houseBean", houseBean);
                        // The cast lets the list pass through putExtra as a Serializable.
                        intent.putExtra("detailListBean", (Serializable) item.getDetailList());
                        startToAty(WithdrawalResultAty.class, intent);
                    }
                    if ("FAIL".equals(item.getStatus())) {
                        Intent intent = new Intent();
                        intent.putExtra("isWho", "WithdrawalRecordAty");
                        intent.putExtra("walletBean", walletBean);
                        intent.putExtra("houseBean", houseBean);
                        intent.putExtra("RecordsBean", item);
                        startToAty(WithdrawalPaymentFailedAty.class, intent);
                    }
                });
            }
        };
        dataRv.setAdapter(adapter);
    }

    /**
     * dataSRF is null after onDestroyView's unbind, so late callbacks skip it; 0 ends each
     * indicator at once.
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
     * unbind() throws on a second call, so this must pair with exactly one bind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //解除绑定
        unbinder.unbind();
    }

    /**
     * Sticky main-thread subscription: on registration the latest posted event arrives, and only
     * the "WithdrawalRecordAtyFrg" tag restarts the list from page 1.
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
