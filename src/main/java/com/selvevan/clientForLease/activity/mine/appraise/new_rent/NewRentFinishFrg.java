/*
 * Shows the already-evaluated new-rent records as a paged list with pull-to-refresh and load-more.
 * initParams sets up the empty placeholder and the adapter, then requests page 1. A pull refresh
 * clears the list and restarts at page 1, while load-more raises the page counter and appends.
 * getData posts the request, parses the response into records, appends them to the list the
 * adapter shares, and setEmpty then chooses between the list and the placeholder. A NewRentSuccess
 * event triggers the same reset and reload as a pull refresh.
 */
package com.selvevan.clientForLease.activity.mine.appraise.new_rent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.appraise.EstimateAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.my_evaluate.GetEvaluateListParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*****************
 * @function 新租评价 已评价
 ****************/
public class NewRentFinishFrg extends BaseFrg {

    /*控件*/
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


    /************************ 其他 *********************/
    Unbinder unbinder;
    /**
     * Wraps newRentFinishList itself, so adding to or clearing that list takes effect on the next
     * notifyDataSetChanged.
     */
    BaseQuickAdapter newRentFinishAdp;
    /**
     * current starts at 1 and rises by one for each load-more; size stays at 10 for every request.
     */
    int current = 1, size = 10;
    List<GetEvaluateListParent.DataBean.RecordsBean> newRentFinishList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_rent_frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the unbinder so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which the response callback checks before it
        // touches any view.
        unbinder.unbind();
    }

    @Override
    protected void initParams() {
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        // The adapter must exist before the first request, since the response appends to its list
        // and notifies it.
        initAdapter();

        current = 1;
        getData();

        dataSRF.setOnRefreshListener(refreshLayout ->
        {
            // The list is emptied and the adapter notified before fetching, so stale rows
            // disappear while the reload runs.
            newRentFinishList.clear();
            newRentFinishAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });
        dataSRF.setOnLoadmoreListener(refreshLayout ->
        {
            // Advanced before the request so the next page is fetched and appended after the
            // existing rows.
            current++;
            getData();
        });
    }

    private void initAdapter() {
        newRentFinishAdp = new BaseQuickAdapter<GetEvaluateListParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_my_rent_evaluated, newRentFinishList) {
            @Override
            protected void convert(BaseViewHolder helper, GetEvaluateListParent.DataBean.RecordsBean item) {

                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                SimpleDraweeView itemSdv = helper.getView(R.id.item_SDV);
                TextView identifierTv = helper.getView(R.id.identifier_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                RelativeLayout detailsRl = helper.getView(R.id.details_RL);

                titleTv.setText(ToolsUtils.getStringValue(item.getTitle()));
                statusTv.setText(ToolsUtils.getStringValue(item.getRealStatus()));

                // businessContent: 图片地址,时间,价格,编号
                String imgUrl = "";
                // Requiring a comma skips the split for empty or single-value content. Only
                // exactly four parts fill the time, price and number views, so for example a
                // three-part string leaves those views unset and the image at its initial value.
                if (!StringTools.isEmpty(item.getBusinessContent()) && item.getBusinessContent().contains(",")) {
                    String[] array = item.getBusinessContent().split(",");
                    if (array.length == 4) {
                        imgUrl = ToolsUtils.getStringValue(array[0]);
                        timeTv.setText(ToolsUtils.getStringValue(array[1]));
                        priceTv.setText(ToolsUtils.getStringValue(array[2]));
                        identifierTv.setText(ToolsUtils.getStringValue(array[3]));
                    }
                }
                itemSdv.setImageURI(imgUrl);
                nameTv.setText(ToolsUtils.getStringValue(item.getWorkName()));

                // Opens the evaluation screen in view mode for this record, passing the record
                // itself along with fixed flags.
                detailsRl.setOnClickListener(view -> {
                    Intent intent2 = new Intent();
                    intent2.putExtra("isWho", "NewRentAty");
                    intent2.putExtra("type", "0");
                    intent2.putExtra("display", "see");
                    intent2.putExtra("dataList", item);
                    startToAty(EstimateAty.class, intent2);
                });

            }
        };

        dataRv.setAdapter(newRentFinishAdp);
    }

    /*
     * @function 获取已评价数据
     */
    private void getData() {
        // The two trailing arguments are fixed for this page; paging comes only from current and
        // size.
        String jsonString = ToolsUtils.getEvaluationJson(getActivity(), current, size, "1", "1");
        showLoadingDialog();
        ApiTools.getEvaluationList(getActivity(), jsonString, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // Stops here if the response arrives after the view was destroyed and unbound.
                if (dataSRF == null)
                    return;
                finishRefreshLoad();
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // A body that is not JSON only shows its message. JSON with code 200 is parsed
                // again into the list bean, and any other code goes to showErrorCode.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                } else {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            GetEvaluateListParent parent = mGson.fromJson(body, GetEvaluateListParent.class);
                            if (parent.getCode().equals("200"))
                                if (parent.getData() != null)
                                    if (parent.getData().getRecords() != null && parent.getData().getRecords().size() > 0) {
                                        newRentFinishList.addAll(parent.getData().getRecords());
                                        newRentFinishAdp.notifyDataSetChanged();
                                    }
                            setEmpty();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                finishRefreshLoad();
                dismissLoadingDialog();
                // Shows the failed request's exception message once the indicators are stopped.
                showToast(response.getException().getMessage());
            }
        });
    }

    /*
     * @function 拉取数据结束
     */
    public void finishRefreshLoad() {
        if (dataSRF == null)
            return;
        // Ends whichever indicator is running, with no delay.
        if (dataSRF.isLoading())
            dataSRF.finishLoadmore(0);
        if (dataSRF.isRefreshing())
            dataSRF.finishRefresh(0);
    }

    /*
     * @function 设置是否为空
     */
    private void setEmpty() {
        // Only page 1 can show the placeholder: if page 1 returns 0 records the list is hidden,
        // while an empty page 3 keeps the rows already loaded visible.
        if (current == 1) {
            if (newRentFinishList.size() > 0) {
                dataRv.setVisibility(View.VISIBLE);
                generalLLT.setVisibility(View.GONE);
            } else {
                dataRv.setVisibility(View.GONE);
                generalLLT.setVisibility(View.VISIBLE);
            }
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }


    /**
     * 判断消息是来自于哪个页面(謹慎貼紙方法)
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        // Matches the isWho that NewRentAty sets after a successful evaluation, then reloads from
        // page 1 like a pull refresh.
        if ("NewRentSuccess".equals(msgEventUtils.getIsWho())) {
            newRentFinishList.clear();
            newRentFinishAdp.notifyDataSetChanged();
            current = 1;
            getData();
        }
    }
}
