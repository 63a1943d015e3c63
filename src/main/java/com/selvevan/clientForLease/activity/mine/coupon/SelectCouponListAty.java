/*
 * Lets the user pick at most one coupon from a paged server list and hands the choice back to the
 * caller through a sticky EventBus event. When opened with isWho "HousePayFrg", initParams reads
 * the caller's PayCouponBean, order amount and referId from the intent and fetches page 1.
 * Pull-to-refresh resets to page 1 and load-more increments current; both call getData, which
 * appends records to dataList, the list SelectAdapter also renders. The selection lives only in
 * the adapter's clickId and is set either by a tap or by matching the caller's couponId once data
 * arrives. Submitting builds a new PayCouponBean from the selected record, or blanks the caller's
 * bean, then posts it and finishes.
 */
package com.selvevan.clientForLease.activity.mine.coupon;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.MyCouponListParent;
import com.selvevan.clientForLease.bean.mine.bill.PayCouponBean;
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

import butterknife.BindView;
import butterknife.OnClick;

public class SelectCouponListAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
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
    SelectAdapter dataAdapter;
    /**
     * Backing list shared by reference with dataAdapter. It only grows across pages until a
     * refresh clears it, so each change must be followed by a notify call.
     */
    List<MyCouponListParent.DataBean.RecordsBean> dataList=new ArrayList<>();
    /**
     * 1-based page number sent as "current"; size is the number of records per page.
     */
    int current=1;
    int size=10;
    Intent getIntent;
    /**
     * The caller's current coupon. It is replaced from the intent in the HousePayFrg case and
     * otherwise stays the bean created here, which the deselect path in onClick still posts.
     */
    PayCouponBean payCouponBean=new PayCouponBean();
    String isWho;
    String couponKind;
    String referId="";
    String orderAmount;
    /**
     * Set true by any tap or by the first successful restore. After that, getData no longer
     * re-selects the caller's coupon, so a later page cannot override the user's choice.
     */
    boolean couponRestored=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_coupon_list_aty;
    }

    @Override
    protected void initParams() {
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("优惠券");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        dataAdapter=new SelectAdapter(R.layout.item_select_coupon_list,dataList);
        dataRv.setAdapter(dataAdapter);
        getIntent=getIntent();
        // Only the HousePayFrg entry loads data on open. For any other or missing isWho, the list
        // stays empty until the user pulls to refresh.
        if (getIntent.hasExtra("isWho")){
            isWho=getIntent.getStringExtra("isWho");
            if (!StringTools.isEmpty(isWho)){
                if ("HousePayFrg".equals(isWho)){
                    payCouponBean= (PayCouponBean) getIntent.getSerializableExtra("childBean");
                    // couponKind and orderAmount become filters in every later getData request
                    // body.
                    couponKind=payCouponBean.getCouponKind();
                    orderAmount=getIntent.getStringExtra("orderAmount");
                    referId=getIntent.getStringExtra("referId");
                    getData();
                }
            }
        }
        // Clears and notifies before the request so stale rows vanish at once. Resetting current
        // to 1 lets setEmpty judge whether the result is truly empty.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            current=1;
            getData();
        });
        // Advances the page before fetching; the new page's records are appended, not swapped in.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getData();
        });
        // Tapping the selected row deselects it (clickId becomes ""), and tapping another row
        // selects that one instead, so at most one id is selected. The whole list is redrawn to
        // move the check mark.
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            couponRestored=true;
            if (!StringTools.isEmpty(dataAdapter.getClickPosition())&&dataAdapter.getClickPosition().equals(dataList.get(position).getId())){
                dataAdapter.setClickPosition("");
            }else {
                dataAdapter.setClickPosition(dataList.get(position).getId());
            }
            dataAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Serializes the current paging and filter fields to JSON, shows a loading dialog and posts
     * the request. The callback appends the returned records and may restore the caller's
     * selection. couponUseStatus is fixed at "0", which the adapter renders as 未使用.
     */
    private void getData() {
        // A raw Map lets int and String values share one body, e.g. {"current":1,"size":10,...}
        // after Gson serializes it.
        Map hashMap=new HashMap();
        hashMap.put("current",current);
        hashMap.put("size",size);
        hashMap.put("orderAmount",orderAmount);
        hashMap.put("couponKind",couponKind);
        hashMap.put("couponUseStatus","0");
        hashMap.put("customerId", PreferenceUtils.getUserID(this));
        hashMap.put("customerName","");
        String params = mGson.toJson(hashMap);
        showLoadingDialog();
        ApiTools.getCouponList(this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the spinner and dialog first so they end on every success path, including
                // the early return for a non-JSON body.
                finishRefreshLoad();
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean= HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()){
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // The code is checked twice: once from HttpCodeUtils' analysis and again from
                    // the parsed bean; either failure goes to showErrorCode.
                    if (analysisBean.getCode().equals("200")){
                        MyCouponListParent couponListParent=mGson.fromJson(body,MyCouponListParent.class);
                        if (couponListParent.getCode().equals("200")){
                            // A missing or empty records list adds nothing. setEmpty below still
                            // runs and decides whether to show the placeholder.
                            if (couponListParent.getData()!=null&&couponListParent.getData().getRecords()!=null&&couponListParent.getData().getRecords().size()>0){
                                dataList.addAll(couponListParent.getData().getRecords());
                                dataAdapter.notifyDataSetChanged();
                                // Scans every loaded row, not only the new page, so a coupon first
                                // returned on page 3 is matched when page 3 arrives.
                                for (int i = 0; i < dataList.size(); i++) {
                                    // The passed-in couponId is marked selected once, on the first
                                    // page that holds it and only before a tap. If getCouponId()
                                    // returns null, this throws, and the surrounding catch skips
                                    // setEmpty.
                                    if (!couponRestored&&payCouponBean!=null&&payCouponBean.getCouponId().equals(dataList.get(i).getId())){
                                        couponRestored=true;
                                        dataAdapter.setClickPosition(dataList.get(i).getId());
                                        break;
                                    }
                                }
                            }
                            // Runs for every 200 response, including those with zero records.
                            setEmpty();
                        }else {
                            showErrorCode(couponListParent.getCode(),couponListParent.getMessage());
                        }
                    }else {
                        showErrorCode(analysisBean.getCode(),analysisBean.getMsg());
                    }
                }catch (Exception e){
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
     * Passing 0 finishes without delay, and only the mode that is active gets finished.
     */
    public void finishRefreshLoad(){
        if (dataSRF.isLoading()){
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()){
            dataSRF.finishRefresh(0);
        }
    }
    /**
     * Example: page 1 with 0 rows hides the list and shows generalLLT. A load-more that returns
     * nothing keeps the list visible, because current is then 2.
     */
    private void setEmpty() {
        if (current==1&&dataList.size()==0){
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        }else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    /**
     * Renders one coupon row and remembers the single selected coupon id in clickId.
     * setClickPosition and getClickPosition store and return that id.
     */
    class SelectAdapter extends BaseQuickAdapter<MyCouponListParent.DataBean.RecordsBean, BaseViewHolder> {
        /**
         * Starts as "", meaning nothing selected; convert compares each row's id against it with
         * equals.
         */
        private String clickId="";
        public void setClickPosition(String clickId) {
            this.clickId = clickId;
        }
        public String getClickPosition(){
            return clickId;
        }
        public SelectAdapter(int layoutResId, @Nullable List<MyCouponListParent.DataBean.RecordsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCouponListParent.DataBean.RecordsBean bean) {
            //1.拿到这个布局
            LinearLayout coupon_LLT = helper.getView(R.id.coupon_LLT);
            //优惠券类型
            TextView coupon_Type_Tv = helper.getView(R.id.coupon_Type_Tv);
            //优惠券使用门槛
            TextView use_Tv = helper.getView(R.id.use_Tv);
            //优惠券到期时间
            TextView end_time_Tv = helper.getView(R.id.end_time_Tv);
            //优惠券金额
            TextView price_Tv = helper.getView(R.id.price_Tv);
            //优惠券状态
            TextView status_Tv = helper.getView(R.id.status_Tv);
            //优惠券是否使用的icon
            ImageView coupon_used_Iv = helper.getView(R.id.coupon_used_Iv);
            ImageView couponSelect_Iv=helper.getView(R.id.couponSelect_Iv);


            // This local couponKind shadows the activity field. It picks the row background, and
            // an empty or unknown kind falls back to the default drawable.
            String  couponKind=bean.getCouponKind();
            if (!StringTools.isEmpty(couponKind)){
                if ("0".equals(couponKind)){
                    coupon_LLT.setBackgroundResource(R.drawable.ic_coupon_activity);//活动劵
                }else if ("1".equals(couponKind)){
                    coupon_LLT.setBackgroundResource(R.drawable.ic_coupon_list_yh);//优惠劵
                }else if ("2".equals(couponKind)){
                    coupon_LLT.setBackgroundResource(R.drawable.ic_coupon_share);//分享优惠劵
                }else if ("3".equals(couponKind)){
                    coupon_LLT.setBackgroundResource(R.drawable.ic_coupon_list_bd);//绑定优惠劵,
                }else if ("4".equals(couponKind)){
                    coupon_LLT.setBackgroundResource(R.drawable.ic_coupon_list_yh);//运营优惠劵,
                }else if ("5".equals(couponKind)){
                    coupon_LLT.setBackgroundResource(R.drawable.ic_coupon_list_dk);//抵扣劵,
                }else if ("6".equals(couponKind)){
                    coupon_LLT.setBackgroundResource(R.drawable.ic_coupon_list_zk);//员工折扣劵
                }else {
                    coupon_LLT.setBackgroundResource(R.drawable.ic_coupon_list_default);
                }
            }else {
                coupon_LLT.setBackgroundResource(R.drawable.ic_coupon_list_default);
            }

            // Only statuses "1" and "2" show the stamp icon; every other value hides it. Setting
            // both branches matters because a recycled holder keeps the previous row's visibility.
            String couponUseStatus=bean.getCouponUseStatus();
            if (!StringTools.isEmpty(couponUseStatus)){
                if ("0".equals(couponUseStatus)){//未使用
                    coupon_used_Iv.setVisibility(View.GONE);
                }else if ("1".equals(couponUseStatus)){//已使用
                    coupon_used_Iv.setVisibility(View.VISIBLE);
                    coupon_used_Iv.setBackgroundResource(R.drawable.ic_coupon_used);

                }else if ("2".equals(couponUseStatus)){//已失效
                    coupon_used_Iv.setVisibility(View.VISIBLE);
                    coupon_used_Iv.setBackgroundResource(R.drawable.ic_coupon_no_used);

                }else {
                    //不显示
                    coupon_used_Iv.setVisibility(View.GONE);
                }
            }else {
               coupon_used_Iv.setVisibility(View.GONE);
            }

            //优惠券金额
            if (!StringTools.isEmpty(bean.getCouponManner())){
                String  couponManner=bean.getCouponManner();//优惠券优惠方式 0 立减 1 折扣
                String couponAmount = !StringTools.isEmpty(bean.getCouponAmount())?bean.getCouponAmount():"";
                if ("0".equals(couponManner)){//优惠方式 0 立减

                    //优惠券
                    // 1.需要拼装的字符串
                    String str = "¥"+couponAmount;
                    // 2.将字符串封装成一个SpannableString 对象 ，相当于 StringBuilder
                    SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                    int mWidth = 1;
                    // Enlarges only the first character, the "¥" sign: for "¥50", the span covers
                    // 0..1 at 16dp.
                    ssb.setSpan(new AbsoluteSizeSpan(16,true),0,mWidth, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // 3.添加到 TextView 中
                    price_Tv.setText(ssb);
                }else if ("1".equals(couponManner)){//折扣
                    //优惠券

                    String str1 = couponAmount+"折";
                    SpannableStringBuilder ssb1 = new SpannableStringBuilder(str1);
                    int mWidth1 = 1;
                    // Enlarges only the last character, "折": for "8.5折" (length 4), the span
                    // covers 3..4.
                    ssb1.setSpan(new AbsoluteSizeSpan(16,true),str1.length()-mWidth1,str1.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    price_Tv.setText(ssb1);

                }else {
                    //优惠券
                    // 1.需要拼装的字符串
                    String str = "¥"+couponAmount;
                    // 2.将字符串封装成一个SpannableString 对象 ，相当于 StringBuilder
                    SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                    // Any other manner is drawn the same way as manner "0".
                    int mWidth = 1;
                    ssb.setSpan(new AbsoluteSizeSpan(16,true),0,mWidth, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // 3.添加到 TextView 中
                    price_Tv.setText(ssb);
                }

            }

            //5.优惠券类型
            coupon_Type_Tv.setText(!StringTools.isEmpty(bean.getCouponKindDesc())?bean.getCouponKindDesc():"");
            //优惠券使用门槛
           String  useStint=bean.getUseStint();
            // "0" means no threshold; otherwise, for example, "100" reads 满100元使用.
            if (!StringTools.isEmpty(useStint)){
                if ("0".equals(useStint)){
                    use_Tv.setText("无门槛使用，每次仅限使用一张");
                }else {
                    use_Tv.setText("满"+useStint+"元使用，每次仅限使用一张");
                }
            }else {
                // A single space rather than empty text.
                use_Tv.setText(" ");
            }
            //优惠券到期时间
            end_time_Tv.setText(!StringTools.isEmpty(bean.getCutoffDataStr())?bean.getCutoffDataStr()+"到期":"");
            //是否限时优惠券
            String   couponType=bean.getCouponType();//1 通用优惠券  0 限时优惠券
            // Only couponType "0" shows status_Tv; any other non-empty value hides it.
            if (!StringTools.isEmpty(couponType)){
                if ("0".equals(couponType)){//限时优惠券
                    //显示
                    status_Tv.setVisibility(View.VISIBLE);
                }else {//通用优惠券
                    //不显示
                    status_Tv.setVisibility(View.GONE);
                }
            }

            // Compares against the adapter-wide clickId, so after each notifyDataSetChanged at
            // most one row shows the selected icon.
            if (clickId.equals(bean.getId())){
                couponSelect_Iv.setBackgroundResource(R.drawable.ic_coupon_selected);
            }else {
               couponSelect_Iv.setBackgroundResource(R.drawable.ic_coupon_select);
            }

        }
    }

    /**
     * back_RL just closes; only submit_LLT posts a result.
     */
    @OnClick({R.id.submit_LLT,R.id.back_RL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.submit_LLT:
                // Finds the selected id in dataList and copies the id, the kind, a display amount
                // and a display name into a new PayCouponBean.
                String  id=dataAdapter.getClickPosition();
                if (!StringTools.isEmpty(id)){
                    for (int i = 0; i < dataList.size(); i++) {
                        if(id.equals(dataList.get(i).getId())){
                            PayCouponBean  couponBean=new PayCouponBean();
                            couponBean.setCouponId(dataList.get(i).getId());
                            couponBean.setCouponKind(dataList.get(i).getCouponKind());
                            String  couponAmount=dataList.get(i).getCouponAmount();
                            String  couponManner=dataList.get(i).getCouponManner();

                            // Display amount: manner "0" or an unknown manner gives "-50元" for 50,
                            // and manner "1" gives "8.5折" for 8.5.
                            if ("0".equals(couponManner)){//优惠方式 0 立减
                                couponBean.setCouponAmount("-"+couponAmount+"元");
                            }else if ("1".equals(couponManner)){//优惠方式 1 折扣
                                couponBean.setCouponAmount(couponAmount+"折");
                            }else {
                                couponBean.setCouponAmount("-"+couponAmount+"元");
                            }

                            //优惠券种类 0 活动券 1 优惠券 2 同享卷 3 合同绑定卷
                            //4 运营优惠卷 5 抵扣卷 6 员工折扣卷
                            String  couponKind=dataList.get(i).getCouponKind();
                            if ("0".equals(couponKind)){
                                couponBean.setCouponName("活动券");
                            }else if ("1".equals(couponKind)){
                                couponBean.setCouponName("优惠券");
                            }else if ("2".equals(couponKind)){
                                couponBean.setCouponName("同享券");
                            }
                            if ("3".equals(couponKind)){
                                couponBean.setCouponName("合同绑定券");
                            }else if ("4".equals(couponKind)){
                                couponBean.setCouponName("优惠券");
                            }else if ("5".equals(couponKind)){
                                couponBean.setCouponName("抵扣券");
                            }else if("6".equals(couponKind)){
                                couponBean.setCouponName("员工折扣券");
                            }

                            MsgEventUtils eventUtils=new MsgEventUtils();
                            eventUtils.setIsWho("SelectCouponListAty");
                            eventUtils.setPayCouponBean(couponBean);
                            // Posted sticky, so a subscriber that registers after this activity
                            // finishes still receives it; isWho identifies the sender.
                            EventBus.getDefault().postSticky(eventUtils);

                            finish();
                            break;
                        }
                    }

                    finish();
                }else {
                    // With no selection, the caller's own bean is posted back with couponId and
                    // couponAmount set to "".
                    if (payCouponBean!=null){


                        MsgEventUtils eventUtils=new MsgEventUtils();
                        eventUtils.setIsWho("SelectCouponListAty");
                        // Changes the object read from the intent in place; other fields, such as
                        // couponKind, are kept.
                        payCouponBean.setCouponId("");
                        payCouponBean.setCouponAmount("");
                        eventUtils.setPayCouponBean(payCouponBean);
                        EventBus.getDefault().postSticky(eventUtils);


                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
