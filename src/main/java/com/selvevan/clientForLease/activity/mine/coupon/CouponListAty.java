/*
 * Shows a paged list of coupons for the user id stored in preferences, with pull-to-refresh,
 * load-more and an empty-state panel. initParams sets up the header and adapter, then loads page
 * 1; refresh clears the list and resets the page, and load-more bumps the page before asking
 * again. getData posts the page, size and user id as JSON, appends returned records to dataList,
 * which the adapter shares, and then lets setEmpty choose between the list and the panel. The
 * adapter's convert turns coupon kind, use status, discount manner, threshold, expiry and type
 * codes into backgrounds, badges and text.
 */
package com.selvevan.clientForLease.activity.mine.coupon;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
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
import com.selvevan.clientForLease.bean.mine.MyCouponListParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
优惠券列表
 */
public class CouponListAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;

    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;

    /**
     * Created in initAdapter over dataList, so rows appear by adding to dataList and then
     * notifying this adapter.
     */
    BaseQuickAdapter dataAdapter;
    /**
     * The adapter holds this exact instance, so it must be cleared and filled, never reassigned.
     */
    List<MyCouponListParent.DataBean.RecordsBean> dataList = new ArrayList<>();
    /**
     * Page number sent as "current", starting at 1; refresh resets it to 1 and load-more
     * increments it before the request.
     */
    int current = 1;
    int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list_aty;
    }

    @Override
    protected void initParams() {
        // The empty-state panel's content is set once here; setEmpty only toggles its visibility
        // later.
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");

        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("优惠券");

        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // initAdapter must run before getData, because the success callback notifies dataAdapter.
        initAdapter();

        getData();

        // Clearing and notifying before the request removes old rows at once, and setting current
        // to 1 lets setEmpty show the panel if the reply is empty.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            current = 1;
            getData();
        });
        // current stays incremented even when the request fails or returns no records.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getData();
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);// 页码
        map.put("size", size);// 页面大小
        map.put("couponKind", null);// 优惠券类型
        // Asks for unused and used coupons together in one list.
        map.put("couponUseStatus", "0,1");// 优惠券使用情况 (1已使用，0未使用)
        map.put("customerId", PreferenceUtils.getUserID(this));// 会员id
        map.put("customerName", "");// 用户名
        String data = mGson.toJson(map);

        showLoadingDialog();
        ApiTools.getCouponList(this, data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops the spinners and dialog before any early return below, so a bad reply
                // doesn't leave them running.
                finishRefreshLoad();
                dismissLoadingDialog();

                String s = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(s);
                // A body that isn't JSON only shows a toast; setEmpty isn't called, so the list or
                // panel stays as it was.
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }

                try {
                    // Both the generic parse and the typed bean must report "200" before records
                    // are used.
                    if (bean.getCode().equals("200")) {
                        MyCouponListParent parent = mGson.fromJson(s, MyCouponListParent.class);
                        if (parent.getCode().equals("200")) {
                            // A missing or empty page adds nothing, and the rows already shown
                            // stay.
                            if (parent.getData() != null && parent.getData().getRecords() != null && parent.getData().getRecords().size() > 0) {
                                dataList.addAll(parent.getData().getRecords());
                                dataAdapter.notifyDataSetChanged();
                            }

                            // Runs after every "200" reply, including one with no records.
                            setEmpty();
                        } else {
                            showErrorCode(parent.getCode(), parent.getMessage());
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
                } catch (Exception e) {
                    // A malformed body or null code is only printed; the user sees no message.
                    e.printStackTrace();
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

    /**
     * Finishes whichever gesture is active with no delay; on the first load from initParams
     * neither is active, so nothing happens.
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
        // The panel shows only when page 1 is empty. Example: current 1 with 0 rows shows the
        // panel, while current 3 with 20 rows keeps the list.
        if (current == 1 && dataList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // Renders dataList by reference with the item_coupon_list layout; convert runs for each
        // row as it is bound.
        dataAdapter = new BaseQuickAdapter<MyCouponListParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_coupon_list, dataList) {

            @Override
            protected void convert(BaseViewHolder helper, MyCouponListParent.DataBean.RecordsBean item) {
                LinearLayout couponLlt = helper.getView(R.id.coupon_LLT);
                TextView couponTypeTv = helper.getView(R.id.coupon_Type_Tv);
                TextView useTv = helper.getView(R.id.use_Tv);
                TextView endTimeTv = helper.getView(R.id.end_time_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                ImageView couponUsedIv = helper.getView(R.id.coupon_used_Iv);

                String couponKind = item.getCouponKind();
                // Kinds 3 to 6 each get their own background; an empty or any other kind gets the
                // default.
                if (!StringTools.isEmpty(couponKind)) {
                    if ("3".equals(couponKind)) {
                        couponLlt.setBackgroundResource(R.drawable.ic_coupon_list_bd);
                    } else if ("4".equals(couponKind)) {
                        couponLlt.setBackgroundResource(R.drawable.ic_coupon_list_yh);
                    } else if ("5".equals(couponKind)) {
                        couponLlt.setBackgroundResource(R.drawable.ic_coupon_list_dk);
                    } else if ("6".equals(couponKind)) {
                        couponLlt.setBackgroundResource(R.drawable.ic_coupon_list_zk);
                    } else {
                        couponLlt.setBackgroundResource(R.drawable.ic_coupon_list_default);
                    }
                } else {
                    couponLlt.setBackgroundResource(R.drawable.ic_coupon_list_default);
                }
                //优惠券是否使用 (1已使用，0未使用)
                String couponUseStatus = item.getCouponUseStatus();
                // Status 0, empty or unknown hides the badge; 1 and 2 show it with different
                // images.
                if (!StringTools.isEmpty(couponUseStatus)) {
                    if ("0".equals(couponUseStatus)) {
                        couponUsedIv.setVisibility(View.GONE);
                    } else if ("1".equals(couponUseStatus)) {
                        couponUsedIv.setVisibility(View.VISIBLE);
                        couponUsedIv.setBackgroundResource(R.drawable.ic_coupon_used);
                    } else if ("2".equals(couponUseStatus)) {
                        couponUsedIv.setVisibility(View.VISIBLE);
                        couponUsedIv.setBackgroundResource(R.drawable.ic_coupon_no_used);
                    } else {
                        couponUsedIv.setVisibility(View.GONE);
                    }
                } else {
                    couponUsedIv.setVisibility(View.GONE);
                }

                //coupon_manner 优惠方式（0优惠满减/1优惠券折扣/2)
                if (!StringTools.isEmpty(item.getCouponManner())) {
                    String couponAmount = "";
                    String couponManner = item.getCouponManner();
                    // With no amount, couponAmount stays empty, so the price shows only the symbol
                    // or unit.
                    if (!StringTools.isEmpty(item.getCouponAmount())) {
                        couponAmount = item.getCouponAmount();
                    }
                    if ("0".equals(couponManner)) {
                        // Example: amount "50" becomes "¥50", and the 16dp span covers index 0 to
                        // 1, only the ¥.
                        couponAmount = "¥".concat(couponAmount);
                        //符号字号设为16dp
                        SpannableStringBuilder builder = new SpannableStringBuilder(couponAmount);
                        AbsoluteSizeSpan AbSSpan = new AbsoluteSizeSpan(16, true);
                        builder.setSpan(AbSSpan, 0, 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        priceTv.setText(builder);
                    } else if ("1".equals(couponManner)) {
                        // Example: "8.5" becomes "8.5折", and the span from length-1 to length
                        // covers only the last character, 折.
                        couponAmount = couponAmount.concat("折");
                        SpannableStringBuilder builder = new SpannableStringBuilder(couponAmount);
                        AbsoluteSizeSpan AbSSpan = new AbsoluteSizeSpan(16, true);
                        builder.setSpan(AbSSpan, (couponAmount.length() - 1), couponAmount.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        priceTv.setText(builder);
                    } else {
                        // Any other manner is shown the same way as manner 0.
                        couponAmount = "¥".concat(couponAmount);
                        SpannableStringBuilder builder = new SpannableStringBuilder(couponAmount);
                        AbsoluteSizeSpan AbSSpan = new AbsoluteSizeSpan(16, true);
                        builder.setSpan(AbSSpan, 0, 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        priceTv.setText(builder);
                    }
                }

                String couponKindDesc = !StringTools.isEmpty(item.getCouponKindDesc()) ? item.getCouponKindDesc() : "";
                couponTypeTv.setText(couponKindDesc);
                String useStint = "";
                if (!StringTools.isEmpty(item.getUseStint())) {
                    // A threshold of 0 means no minimum; otherwise, for example, "100" gives
                    // "满100元使用，每次仅限使用一张".
                    if ("0".equals(item.getUseStint())) {
                        useStint = "无门槛使用，每次仅限使用一张";
                    } else {
                        useStint = "满" + item.getUseStint() + "元使用，每次仅限使用一张";
                    }
                } else {
                    useStint = " ";
                }

                useTv.setText(useStint);

                // Appends 到期 to the expiry text, or leaves it empty when there is no date.
                String cutoffDataStr = !StringTools.isEmpty(item.getCutoffDataStr()) ? item.getCutoffDataStr() + "到期" : "";
                endTimeTv.setText(cutoffDataStr);

                // With an empty couponType, statusTv's visibility is left as it was.
                if (!StringTools.isEmpty(item.getCouponType())) {
                    //0是领券中心优惠券 1客户优惠券
                    if ("0".equals(item.getCouponType()))
                        statusTv.setVisibility(View.VISIBLE);
                    else
                        statusTv.setVisibility(View.GONE);
                }
            }
        };
        dataRv.setAdapter(dataAdapter);
    }

    @OnClick({R.id.back_RL})
    public void onClick() {
        // Bound only to the back container; closes this screen.
        finish();
    }

}
