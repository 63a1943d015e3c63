/*
 * Builds the home screen of a rental client: a header banner, brand carousel, horizontal news and
 * rental strips and a two-column grid of recommended houses, all filled from network replies.
 * initParams wires the views and adapters, then posts message 0 to mWeakHandler; that message,
 * from startup or pull-to-refresh, runs getData, which empties every backing list and starts six
 * requests in parallel. Each reply callback parses JSON and appends to its own list or configures
 * its own banner, so the lists shared with the adapters must stay the exact objects handed to
 * them. The enum maps filled by getAllEnums are read later when recommendation rows are bound.
 * Banner clicks, the login/verification dialog and getQuestionStatus share questionnaireId to
 * route the user into a questionnaire.
 */
package com.selvevan.clientForLease.fragment.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.HousingTypeChoiceAty;
import com.selvevan.clientForLease.activity.home.LifeServiceAty;
import com.selvevan.clientForLease.activity.home.MoveHouseBannerAty;
import com.selvevan.clientForLease.activity.home.MsgNoticeAty;
import com.selvevan.clientForLease.activity.home.brand.BrandDescAty;
import com.selvevan.clientForLease.activity.home.brand.HotRentalAty;
import com.selvevan.clientForLease.activity.home.entrust.EntrustedRentalAty;
import com.selvevan.clientForLease.activity.home.house.HouseDescAty;
import com.selvevan.clientForLease.activity.home.map.MapFindHouseAty;
import com.selvevan.clientForLease.activity.home.news.LivingMoreAty;
import com.selvevan.clientForLease.activity.home.news.NewMoreAty;
import com.selvevan.clientForLease.activity.home.rental_center.RentalDescAty;
import com.selvevan.clientForLease.activity.home.rental_center.RentalMoreAty;
import com.selvevan.clientForLease.activity.home.search.HomeSearchAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.mine.set.attestation.AttestationAty;
import com.selvevan.clientForLease.activity.questionnaire.QuestionSurveyAty;
import com.selvevan.clientForLease.activity.web.RichTextWebViewAty;
import com.selvevan.clientForLease.activity.web.WebViewH5Aty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.home.brand.HomeHotBrandParent;
import com.selvevan.clientForLease.bean.home.news_list.HomeNewsParent;
import com.selvevan.clientForLease.bean.home.rental_center.list.RecordsBean;
import com.selvevan.clientForLease.bean.home.rental_center.list.RentalCenterParent;
import com.selvevan.clientForLease.bean.index.banner.GetBanner;
import com.selvevan.clientForLease.bean.index.search.DataBean;
import com.selvevan.clientForLease.bean.index.search.SearchParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.utils.WeakHandler;
import com.selvevan.clientForLease.view.ShadowLayout;
import com.selvevan.clientForLease.view.image.GlideImageLoader;
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFrg extends BaseFrg {

    /**
     * Set in onCreateView and released in onDestroyView; it must outlive the view so unbind can
     * run there.
     */
    Unbinder unbinder;


    /**
     * initParams adds the status bar height to this container's layout height so the banner
     * extends under the status bar.
     */
    RelativeLayout bannerRL;

    TextView addressTv;

    //消息红点
    SuperTextView unReadSTV;

    /**
     * Pull-to-refresh container: a pull posts message 0 to mWeakHandler, load-more is turned off
     * in initLayoutManager, and only the banner request ends the refresh animation.
     */
    SmartRefreshLayout dataSRF;

    /**
     * Its vertical scroll offset drives the fade of tabLLT and mTitleTv in the listener set up in
     * initLayoutManager.
     */
    NestedScrollView homeNSV;

    /**
     * Tab bar whose background starts fully transparent and becomes opaque white over the first
     * 200dp of scrolling.
     */
    LinearLayout tabLLT;

    RelativeLayout tabMsgRL;

    /**
     * Title alpha follows the same scroll fraction as the tab bar, starting at 0.
     */
    TextView mTitleTv;

    //品牌热租
    XBanner brandXB;

    //广告
    Banner adViewBanner;

    ShadowLayout brandSLT;

    //最新租房
    RecyclerView rentalRv;

    //生活资讯
    RecyclerView livingRv;

    //品牌资讯
    RecyclerView newRv;

    //智选房源
    RecyclerView recommendRv;

    //圆
    View arcTopView;
    TextView topTv;
    View statusBar;
    /**
     * Page, size and key arguments passed unchanged to ApiTools.getBanner on every load.
     */
    Integer bannerCurrent = 1;
    Integer bannerSize = 10;
    String bannerKey = "sygl";

    //最新租房 adp类
    BaseQuickAdapter rentalAdapter;
    /**
     * Same list object as the one given to rentalAdapter; the adapter reads it directly, so any
     * change needs a following notifyDataSetChanged.
     */
    List<RecordsBean> rentalList = new ArrayList<>();
    //生活资讯 adp类
    BaseQuickAdapter livingAdapter;
    /**
     * Backing list of livingAdapter, cleared by getData and refilled by getLivingTime.
     */
    List<com.selvevan.clientForLease.bean.home.news_list.RecordsBean> livingList=new ArrayList<>();
    //品牌资讯 adp类
    BaseQuickAdapter newAdapter;
    /**
     * Backing list of newAdapter, cleared by getData and refilled by getBrandNews.
     */
    List<com.selvevan.clientForLease.bean.home.news_list.RecordsBean> newList=new ArrayList<>();


    //智选房源 adp类
    BaseQuickAdapter recommendAdapter;
    /**
     * Backing list of recommendAdapter, cleared by getData and refilled by getRecommend.
     */
    List<com.selvevan.clientForLease.bean.index.search.RecordsBean> dataList = new ArrayList<>();
    /**
     * Page number and size sent by getRecommend; nothing in this class changes them, so each load
     * asks for page 1 with 20 records.
     */
    int current = 1;
    int size = 20;

    /**
     * Null until initParams creates it; message 0 is the single entry point into getData for both
     * the first load and pull-to-refresh.
     */
    WeakHandler mWeakHandler=null;

    /**
     * Order matters: the enum request starts first so its maps are more likely filled when
     * recommendation rows bind, the adapters must exist before the first handler message because
     * getData notifies all four without null checks, and the first load is posted only once the
     * handler exists.
     */
    @Override
    protected void initParams() {
        getAllEnums();
        ToolsUtils.setStatusBar(getActivity(), mImmersionBar, statusBar);
        // The added height keeps the header's visible part below the status bar: a 200 px layout
        // height with a 60 px bar becomes 260 px. This needs a fixed layout height, since
        // MATCH_PARENT and WRAP_CONTENT are negative constants, and mContext must be an Activity
        // for the cast.
        ViewGroup.LayoutParams bannerLayoutParams = bannerRL.getLayoutParams();
        bannerLayoutParams.height = bannerLayoutParams.height + ImmersionBar.getStatusBarHeight((Activity) mContext);
        bannerRL.setLayoutParams(bannerLayoutParams);

        // Same status bar compensation for the arc background view.
        ViewGroup.LayoutParams arcLayoutParams = arcTopView.getLayoutParams();
        arcLayoutParams.height = arcLayoutParams.height + ImmersionBar.getStatusBarHeight((Activity) mContext);
        arcTopView.setLayoutParams(arcLayoutParams);

        // Same status bar compensation for the top text view.
        ViewGroup.LayoutParams topLayoutParams = topTv.getLayoutParams();
        topLayoutParams.height = topLayoutParams.height + ImmersionBar.getStatusBarHeight((Activity) mContext);
        topTv.setLayoutParams(topLayoutParams);

        initLayoutManager();
        initAdapter();

        // The null check covers a pull that arrives before the handler is assigned a few lines
        // below.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            if (mWeakHandler!=null){
                mWeakHandler.sendEmptyMessage(0);
            }
        });

        //设置 Handler 消息循环器
        mWeakHandler = new WeakHandler((msg) -> {
            switch (msg.what) {
                case 0: {
                    getData();
                    break;
                }
                default:
                    break;
            }
            return false;
        });
        // Posts the first load through the handler instead of calling getData directly, so startup
        // and refresh share one path.
        if (mWeakHandler!=null){
            mWeakHandler.sendEmptyMessage(0);
        }
        // The dialog is built here, before any banner click can reach it, since the banner
        // listener is attached only after the banner reply arrives.
        initPoP();
    }

    /**
     * Dialog reused for both the "not logged in" and "not verified" prompts; initBanner changes
     * its message and button text before each show.
     */
    View userLoginView;
    Dialog userLoginDialog=null;
    TextView userLoginMsg;
    SuperTextView userLoginSTV;
    /**
     * Shared between the banner click, which stores the record's questionnaire ids, the dialog
     * button, which forwards it to login or verification, and getQuestionStatus, which sends it
     * and replaces it with the server's value.
     */
    String questionnaireId= "";

    /**
     * Inflates the prompt layout once and attaches listeners that read the login state at click
     * time, not at build time.
     */
    private void initPoP() {
        userLoginView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_user_go_question, null);
        userLoginDialog = new Dialog(getActivity(), R.style.AlertDialogCommont);
        userLoginDialog.setCancelable(true);
        userLoginDialog.setContentView(userLoginView);
        //监听关闭  开启轮播
        userLoginDialog.setOnDismissListener(dialog -> adViewBanner.startAutoPlay());
        userLoginMsg = userLoginView.findViewById(R.id.pop_msg_Tv);
        userLoginSTV = userLoginView.findViewById(R.id.pos_STV);
        RelativeLayout cancelRL = userLoginView.findViewById(R.id.pop_cancel_RL);

        cancelRL.setOnClickListener(v -> userLoginDialog.dismiss());
        // Empty token means not logged in: go to login carrying "GoQuestionAty" and the
        // questionnaire id. Logged in with an empty verify status goes to verification with the
        // same extras; logged in and verified only closes the dialog.
        userLoginSTV.setOnClickListener(v -> {
            userLoginDialog.dismiss();
            //判断是否已经登录
            if (!StringTools.isEmpty(PreferenceUtils.getTokenId(getActivity()))){
                //判断是否已经实名认证
                if (StringTools.isEmpty(PreferenceUtils.getIsVerifyStatus(getActivity()))){
                    Intent intent =new Intent();
                    intent.putExtra("isWho","GoQuestionAty");
                    intent.putExtra("value",questionnaireId);
                    startToAty(AttestationAty.class,intent);
                }
            }else {
                Intent intent =new Intent();
                intent.putExtra("isWho","GoQuestionAty");
                intent.putExtra("value",questionnaireId);
                startToAty(LoginAty.class,intent);
            }
        });
    }

    //获取所有枚举
    HashMap<String, String> orientationMap = new HashMap<>();
    HashMap<String, String> decorationEffectMap = new HashMap<>();

    /**
     * Requests both enum groups in one call by name and copies each group's key/value pairs into
     * the matching map; non-JSON, non-200 and error replies change nothing and show no toast.
     */
    private void getAllEnums() {
        List<String> names = new ArrayList<>();
        names.add(KeyWord.OrientationEnum.getName());
        names.add(KeyWord.DecorationEffectEnum.getName());

        ApiTools.getEnum(getActivity(), names, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String bodyStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(bodyStr);
                if (!analysisBean.isJson()) return;
                if (analysisBean.getCode().equals("200")) {
                    try {
                        // The body is reparsed with org.json because data is an object keyed by
                        // enum name, each holding an array of objects with "key" and "value"
                        // fields.
                        JSONObject obj = new JSONObject(bodyStr);
                        String data = obj.getString("data");
                        JSONObject dataObj = new JSONObject(data);
                        //朝向
                        if (dataObj.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray array = dataObj.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < array.length(); i++) {
                                String key = array.getJSONObject(i).getString("key");
                                String value = array.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }
                        //装修效果
                        if (dataObj.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray decorationEffect = dataObj.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < decorationEffect.length(); i++) {
                                String key = decorationEffect.getJSONObject(i).getString("key");
                                String value = decorationEffect.getJSONObject(i).getString("value");
                                decorationEffectMap.put(key, value);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Resets all list content, then starts every section request. The requests run concurrently
     * and their replies arrive in any order; each writes only its own list or widget.
     */
    private void getData() {
        //清空数据
        livingList.clear();
        newList.clear();
        dataList.clear();
        rentalList.clear();
        livingList.clear();
        // Notifying right after clearing keeps the RecyclerViews from binding positions that no
        // longer exist in the lists.
        livingAdapter.notifyDataSetChanged();
        newAdapter.notifyDataSetChanged();
        recommendAdapter.notifyDataSetChanged();
        rentalAdapter.notifyDataSetChanged();

        //banner
        getBanner();
        //推荐
        getRecommend();
        //租房中心
        getRentalCenter();
        //品牌热租
        getHotRent();
        //生活资讯
        getLivingTime();
        //品牌资讯
        getBrandNews();
    }

    //生活资讯
    private void getLivingTime() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "5");
        map.put("newsTypeId", 1);
        map.put("isPublish", true);
        // Gson writes current and size as JSON strings, unlike getHotRent and getRecommend, which
        // send numbers through JSONObject.
        String model = mGson.toJson(map);
        ApiTools.selectPageNews(getActivity(), model, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String bodyStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(bodyStr);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HomeNewsParent bean = mGson.fromJson(bodyStr, HomeNewsParent.class);
                        // A non-null bean with null data or records throws inside the try; the
                        // error is only printed and livingAdapter is not notified.
                        if (bean != null) {
                            if (bean.getData().getRecords().size() > 0) {
                                livingList.addAll(bean.getData().getRecords());
                            }
                        }
                        // Notified even when no records arrived, so an empty reply leaves the
                        // cleared strip empty.
                        livingAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //品牌资讯
    private void getBrandNews() {

        Map<String, Object> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "5");
        map.put("newsTypeId", 2);
        map.put("isPublish", true);
        String model = mGson.toJson(map);
        ApiTools.selectPageNews(getActivity(), model, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String bodyStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(bodyStr);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HomeNewsParent bean = mGson.fromJson(bodyStr, HomeNewsParent.class);
                        if (bean != null) {
                            if (bean.getData().getRecords().size() > 0) {
                                newList.addAll(bean.getData().getRecords());
                            }
                        }
                        newAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Configures the three horizontal strips, the two-column recommendation grid and the header
     * fade tied to scrolling.
     */
    private void initLayoutManager() {
        new LinearLayoutManager(getActivity()).setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager rentalManager = new LinearLayoutManager(getActivity());
        rentalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rentalRv.setLayoutManager(rentalManager);

        LinearLayoutManager livingManager = new LinearLayoutManager(getActivity());
        livingManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        livingRv.setLayoutManager(livingManager);

        LinearLayoutManager newManager = new LinearLayoutManager(getActivity());
        newManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newRv.setLayoutManager(newManager);

        // Recommendation cards are laid out two per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recommendRv.setLayoutManager(manager);

        // The listener keeps its own state across callbacks: the clamped offset, the previous raw
        // offset, the fade distance in pixels and the base colour.
        homeNSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int mScrollY = 0;
            private int lastScrollY = 0;
            private int h = DensityUtil.dp2px(200);
            // Strips the alpha byte from white: 0xFFFFFFFF & 0x00FFFFFF gives 0x00FFFFFF, so the
            // computed alpha can be ORed in.
            private int color = ContextCompat.getColor(getActivity(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates run only when the previous offset was under h; once it reaches h, events
                // just record the offset, leaving the bar opaque. After scrolling back up, the
                // first event under h is skipped and the next one resumes the fade.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // With h = 600 px (200dp at density 3) and scrollY 300, alpha is 255 * 300 /
                    // 600 = 127, giving 0x7FFFFFFF (about half-opaque white) and a title alpha of
                    // 0.5; at 600 or more both are fully opaque.
                    tabLLT.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    mTitleTv.setAlpha(1f * mScrollY / h);
                }
                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent to match a scroll offset of 0 before any scroll event.
        tabLLT.setBackgroundColor(0);
        // Only pull-down refresh is offered; nothing on this screen loads further pages.
        dataSRF.setEnableLoadmore(false);
        mTitleTv.setAlpha(0);
    }


    /**
     * Builds the four adapters over the shared lists and their click listeners; each listener
     * indexes the same list the adapter shows, so the position maps straight to a record.
     */
    private void initAdapter() {
        //最新租房
        rentalAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_home_rental, rentalList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView img = helper.getView(R.id.rental_SDV);
                TextView nameTv = helper.getView(R.id.name_Tv);

                // Only the first of a comma-separated list is shown: "a.jpg,b.jpg" becomes
                // "a.jpg"; an empty value is passed as an empty URI string.
                String pictureUrl = "";
                if (!StringTools.isEmpty(item.getPictureUrl())) {
                    pictureUrl = item.getPictureUrl();
                    if (pictureUrl.contains(",")) {
                        pictureUrl = pictureUrl.split(",")[0];
                    }
                }
                img.setImageURI(pictureUrl);
                String titleStr = "";
                if (!StringTools.isEmpty(item.getName())) {
                    titleStr = item.getName();
                }
                nameTv.setText(titleStr);
            }
        };

        rentalRv.setAdapter(rentalAdapter);

        // Reports code "19" through ToolsUtils.getUserBrisk (the same code as the "more rentals"
        // button), then opens the detail page with the whole record, which putExtra accepts only
        // if it is Serializable or Parcelable.
        rentalAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToolsUtils.getUserBrisk(getActivity(), "19");
            Intent intent = new Intent();
            intent.putExtra("isWho", "HomeFrg");
            intent.putExtra("dataBean", rentalList.get(position));
            startToAty(RentalDescAty.class, intent);
        });


        //生活资讯
        livingAdapter = new BaseQuickAdapter<com.selvevan.clientForLease.bean.home.news_list.RecordsBean, BaseViewHolder>(R.layout.item_home_living, livingList) {
            @Override
            protected void convert(BaseViewHolder helper, com.selvevan.clientForLease.bean.home.news_list.RecordsBean item) {
                SimpleDraweeView imgSDV = helper.getView(R.id.img_SDV);
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView contentTv = helper.getView(R.id.content_Tv);
                View endView = helper.getView(R.id.end_View);

                String pictureUrlStr = "";
                if (!StringTools.isEmpty(item.getPictureUrl())) {
                    pictureUrlStr = item.getPictureUrl();
                }
                imgSDV.setImageURI(pictureUrlStr);

                String titleStr = "";
                if (!StringTools.isEmpty(item.getTitle())) {
                    titleStr = item.getTitle();
                }
                titleTv.setText(titleStr);

                String summaryStr = "";
                if (!StringTools.isEmpty(item.getSummary())) {
                    summaryStr = item.getSummary();
                }
                contentTv.setText(summaryStr);

                //第一条数据 去掉线
                if (helper.getLayoutPosition() == 0) {
                    endView.setVisibility(View.GONE);
                } else {
                    if (helper.getLayoutPosition() == getItemCount() - 1) {
                        endView.setVisibility(View.VISIBLE);
                    } else {
                        endView.setVisibility(View.GONE);
                    }
                }
            }
        };

        livingRv.setAdapter(livingAdapter);

        // The detail page receives only title and id, so the content is loaded again there by id.
        livingAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "LivingTime");
            intent.putExtra("title", livingList.get(position).getTitle());
            intent.putExtra("id", livingList.get(position).getId());
            startToAty(RichTextWebViewAty.class, intent);
        });

        //品牌资讯
        newAdapter = new BaseQuickAdapter<com.selvevan.clientForLease.bean.home.news_list.RecordsBean, BaseViewHolder>(R.layout.item_home_new, newList) {
            @Override
            protected void convert(BaseViewHolder helper, com.selvevan.clientForLease.bean.home.news_list.RecordsBean item) {
                SimpleDraweeView imgSDV = helper.getView(R.id.img_SDV);
                TextView nameTv = helper.getView(R.id.name_Tv);

                String pictureUrlStr = "";
                if (!StringTools.isEmpty(item.getPictureUrl())) {
                    pictureUrlStr = item.getPictureUrl();
                }
                imgSDV.setImageURI(pictureUrlStr);

                String titleStr = "";
                if (!StringTools.isEmpty(item.getTitle())) {
                    titleStr = item.getTitle();
                }
                nameTv.setText(titleStr);
            }
        };

        newRv.setAdapter(newAdapter);

        // Same routing as living news with a different isWho value.
        newAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "BrandNews");
            intent.putExtra("title", newList.get(position).getTitle());
            intent.putExtra("id", newList.get(position).getId());
            startToAty(RichTextWebViewAty.class, intent);
        });

        //推荐房源
        recommendAdapter = new BaseQuickAdapter<com.selvevan.clientForLease.bean.index.search.RecordsBean, BaseViewHolder>(R.layout.item_home_recommend, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, com.selvevan.clientForLease.bean.index.search.RecordsBean item) {
                SimpleDraweeView img = helper.getView(R.id.item_SDV);

                String picUrl = "";
                // The cover is used only when the first media entry is typed "picture" with a
                // non-empty URL; a first entry of another type leaves the cover empty even if
                // later entries are pictures.
                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    picUrl = item.getPicList().get(0).getUrl();
                    String type = item.getPicList().get(0).getType();
                    if (StringTools.isEmpty(picUrl) || !type.equals("picture")) {
                        picUrl = "";
                    }
                }
                img.setImageURI(picUrl);

                TextView locName = helper.getView(R.id.item_loc_Tv);
                String communityStr = "";
                if (!StringTools.isEmpty(item.getCommunity())) {
                    communityStr = item.getCommunity();
                }
                locName.setText(communityStr);

                //价格
                TextView priceTv = helper.getView(R.id.price_Tv);
                // Price text comes from ToolsUtils.getHousePrice over the price list; an empty
                // result, including no list, falls back to the placeholder text.
                String housePrice = "";
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    housePrice = ToolsUtils.getHousePrice(item.getPricList());
                }
                if (!StringTools.isEmpty(housePrice)) {
                    ToolsUtils.setPrice(priceTv, housePrice, 12);
                } else {
                    priceTv.setText("价格待定");
                }

                //描述
                TextView descTv = helper.getView(R.id.desc_Tv);
                String descStr = "";
                if (!StringTools.isEmpty(item.getHouseInformation())) {
                    descStr = item.getHouseInformation();
                }
                descTv.setText(descStr);

                SingleTagFL fl = helper.getView(R.id.label_FL);
                // Tags are rebuilt in a fixed order: floor, smart lock, orientation, decoration
                // effect. Each is skipped when its source is empty.
                List<String> labelList = new ArrayList<>();

                //楼层
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    labelList.add(item.getFloor() + "/" + item.getMaxLevel() + "层");
                }
                //智能锁
                if (item.isIntelligentLocks()) {
                    labelList.add("智能锁");
                }
                //朝向
                String orientationStr = ToolsUtils.getMapValue(orientationMap, item.getDirection());
                if (!StringTools.isEmpty(orientationStr)) {
                    labelList.add("朝" + orientationStr);
                }
                //装修效果
                String effectStr = ToolsUtils.getMapValue(decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(effectStr)) {
                    labelList.add(effectStr);
                }

                // A new tag adapter per bind keeps recycled rows from showing another house's
                // tags; labels are inflated with attachToRoot false so the tag layout adds them
                // itself.
                SingleTagAdp labelAdp = new SingleTagAdp<String>(labelList) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String s) {
                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_recommend_label, fl, false);
                        TextView labelStr = (TextView) inflate;
                        labelStr.setText(s);
                        return inflate;
                    }
                };
                fl.setAdapter(labelAdp);

            }
        };

        recommendRv.setAdapter(recommendAdapter);

        // Only the house id is passed; the detail page loads the house itself.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "HomeFrg");
            intent.putExtra("valueId", dataList.get(position).getId());
            startToAty(HouseDescAty.class, intent);
        });
    }

    /**
     * 获取品牌热租
     */
    private void getHotRent() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", 1);
        map.put("size", 5);
        JSONObject jsonObject = new JSONObject(map);
        ApiTools.getHotRent(getActivity(), jsonObject.toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String bodyStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(bodyStr);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        // A null bean or data throws inside the try; the carousel keeps its
                        // previous content.
                        HomeHotBrandParent bean = mGson.fromJson(bodyStr, HomeHotBrandParent.class);
                        initBrandBanner(bean.getData().getRecords());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 品牌热租轮播图
     */
    private void initBrandBanner(List<com.selvevan.clientForLease.bean.home.brand.RecordsBean> records) {
        brandXB.setBannerData(R.layout.item_home_brand_banner, records);
        brandXB.loadImage((banners, model, view, position) -> {
            SimpleDraweeView brandSDV = view.findViewById(R.id.brand_SDV);
            TextView nameTv = view.findViewById(R.id.name_Tv);
            TextView priceTv = view.findViewById(R.id.price_Tv);
            TextView addressTv = view.findViewById(R.id.address_Tv);

            String pictureUrl="";
            // Same first-of-comma-list rule as the rental strip.
            if (!StringTools.isEmpty(records.get(position).getUrl())){
                pictureUrl = records.get(position).getUrl();
                if (pictureUrl.contains(",")){
                    pictureUrl = pictureUrl.split(",")[0];
                }
            }
            brandSDV.setImageURI(pictureUrl);

            String titleStr = "";
            if (!StringTools.isEmpty(records.get(position).getName())) {
                titleStr = records.get(position).getName();
            }
            nameTv.setText(titleStr);

            // Formats the minimum and maximum amounts as a range joined by " - " with the size
            // argument 12.
            ToolsUtils.setHousePrice(records.get(position).getMinAmount(), records.get(position).getMaxAmount(), priceTv, 12, " - ");

            String addressStr = "";
            if (!StringTools.isEmpty(records.get(position).getAddress())) {
                addressStr = records.get(position).getAddress();
            }
            addressTv.setText(addressStr);

        });

        // Passes the whole brand record to the brand detail page.
        brandXB.setOnItemClickListener((banner, model, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "HomeFrg");
            intent.putExtra("data", records.get(position));
            startToAty(BrandDescAty.class, intent);
        });
    }

    /**
     * 租房中心
     */
    private void getRentalCenter() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", 1);
        map.put("size", 5);
        JSONObject jsonObject = new JSONObject(map);
        ApiTools.getRentalCenter(getActivity(), jsonObject.toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String bodyStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(bodyStr);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        RentalCenterParent bean = mGson.fromJson(bodyStr, RentalCenterParent.class);
                        // The adapter is notified only when data is present; a reply without data
                        // leaves the strip cleared but not redrawn.
                        if (bean.getData() != null) {
                            if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                                rentalList.addAll(bean.getData().getRecords());
                            }
                            rentalAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Requests recommended houses with fixed filter values for status, lock state and recommend
     * flag, using the current and size fields for paging.
     */
    private void getRecommend() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("status", "2");
        map.put("houseLock", false);
        map.put("recommendFlag", true);
        String model = new JSONObject(map).toString();
        ApiTools.findRecommendHouse(getActivity(), model, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String bodyStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(bodyStr);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        SearchParent bean = mGson.fromJson(bodyStr, SearchParent.class);
                        // The parsed body is checked a second time, and its own message is shown
                        // when this code is not "200".
                        if (bean.getCode().equals("200")) {
                            DataBean data = bean.getData();
                            if (data.getRecords() != null && data.getRecords().size() > 0) {
                                dataList.addAll(data.getRecords());
                            }
                            recommendAdapter.notifyDataSetChanged();
                        } else {
                            showToast(bean.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 获取广告
     */
    private void getBanner() {
        ApiTools.getBanner(getActivity(), bannerCurrent, bannerSize, bannerKey, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Called first in both callbacks, so the animation stops once this reply arrives,
                // whatever the other five requests are doing and whatever this body contains.
                dataSRF.finishRefresh(0);
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        GetBanner bean = mGson.fromJson(result, GetBanner.class);
                        if ("200".equals(bean.getCode())) {
                            // An empty or missing record list leaves the banner as it was.
                            if (bean.getData() != null && bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                                List<com.selvevan.clientForLease.bean.index.banner.RecordsBean> records = bean.getData().getRecords();
                                //广告
                                initBanner(records);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dataSRF.finishRefresh(0);
            }
        });
    }

    /**
     * Builds a URL list with the same indexes as records, so the click position maps back to the
     * record that supplied the image.
     */
    private void initBanner(List<com.selvevan.clientForLease.bean.index.banner.RecordsBean> records) {
        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            imageUrls.add(records.get(i).getPictureUrl());
        }
        // Keeps every page in memory rather than re-creating pages while cycling.
        adViewBanner.setOffscreenPageLimit(records.size());
        adViewBanner.setImages(imageUrls);
        adViewBanner.setImageLoader(new GlideImageLoader());
        //   设置点击事件
        adViewBanner.setOnBannerListener(position -> {
            String jumpType = records.get(position).getJumpType();
            if (!StringTools.isEmpty(jumpType)) {
                switch (jumpType) {
                    //页面
                    case "appPageDetails": {
                        //问卷调查
                        if ("questionnaire".equals(records.get(position).getAppPageDetails())){
                            questionnaireId= records.get(position).getQuestionnaireIds();
                            //判断是否登录
                            if (!StringTools.isEmpty(PreferenceUtils.getTokenId(getActivity()))){
                                //判断是否已经实名认证
                                if (StringTools.isEmpty(PreferenceUtils.getIsVerifyStatus(getActivity()))) {
                                    userLoginMsg.setText("账号未实名认证，是否实名认证!");
                                    userLoginSTV.setText("立即认证");
                                    userLoginDialog.show();
                                    // Stops autoplay so the banner doesn't keep cycling behind the
                                    // dialog; the dismiss listener restarts it.
                                    adViewBanner.stopAutoPlay();
                                    return;
                                }
                                // Logged in and verified: check the questionnaire status on the
                                // server before opening it.
                                getQuestionStatus();
                            }else {
                                adViewBanner.stopAutoPlay();
                                userLoginMsg.setText("账号未登录，请先登录!");
                                userLoginSTV.setText("立即登录");
                                userLoginDialog.show();
                            }
                        } else if ("movePlace".equals(records.get(position).getAppPageDetails())) {
                            startToAty(MoveHouseBannerAty.class);
                        }
                        break;
                    }
                    //跳转链接
                    case "url": {
                        Intent intent = new Intent();
                        intent.putExtra("isWho", "HomeFrg");
                        intent.putExtra("title", records.get(position).getPictureName());
                        intent.putExtra("webUrl", records.get(position).getLinkUrl());
                        startToAty(WebViewH5Aty.class, intent);
                        break;
                    }
                }
            }
        });
        // Applies the images, loader and listener set above; calling it again on refresh reloads
        // the new list.
        adViewBanner.start();
    }

    /**
     * banner跳转页面获取问卷调查
     */
    private void getQuestionStatus() {
        showLoadingDialog();
        ApiTools.getQuestionStatus(getActivity(), questionnaireId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String bodyStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(bodyStr);

                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }

                if (analysisBean.getCode().equals("200")) {
                    JsonBean bean = mGson.fromJson(bodyStr, JsonBean.class);
                    // The returned data replaces questionnaireId before navigating; an empty value
                    // means nothing opens and no message is shown.
                    if (!StringTools.isEmpty(bean.getData())) {
                        questionnaireId = bean.getData();
                        Intent intent = new Intent();
                        intent.putExtra("isWho", "GoQuestionAty");
                        intent.putExtra("value", questionnaireId);
                        startToAty(QuestionSurveyAty.class, intent);
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_home_frg;
    }

    /**
     * Pending handler messages are removed so a queued refresh cannot reach getData after the
     * views are unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mWeakHandler!=null){
            mWeakHandler.removeCallbacksAndMessages(null);
        }
    }

    public static HomeFrg newInstance() {
        HomeFrg fragment = new HomeFrg();
        return fragment;
    }

    /**
     * Quick-entry buttons open their screens; some first report a usage code through
     * ToolsUtils.getUserBrisk, and the fixed web pages share WebViewH5Aty with title and URL
     * extras.
     */
    @OnClick({R.id.more_brand_Tv, R.id.find_entrust_LLT,
            R.id.find_brand_LLT, R.id.find_map_LLT,
            R.id.find_service_LLT, R.id.more_rental_Tv,
            R.id.more_new_Tv, R.id.more_living_Tv,
            R.id.search_house_LLT, R.id.tab_msg_RL,R.id.cy_Iv,
            R.id.parking_fee_Iv,R.id.charging_pile_Iv})
    public void onClick(View view) {
        switch (view.getId()) {
            //更多-品牌热租
            case R.id.more_brand_Tv: {
                startToAty(HotRentalAty.class);
                break;
            }
            //更多生活资讯
            case R.id.more_living_Tv: {
                startToAty(LivingMoreAty.class);
                break;
            }
            //更多品牌资讯
            case R.id.more_new_Tv: {
                startToAty(NewMoreAty.class);
                break;
            }
            //更多租房中心
            case R.id.more_rental_Tv: {
                ToolsUtils.getUserBrisk(getActivity(), "19");
                startToAty(RentalMoreAty.class);
                break;
            }
            //找委托
            case R.id.find_entrust_LLT: {
                ToolsUtils.getUserBrisk(getActivity(), "5");
                startToAty(EntrustedRentalAty.class);
                break;
            }
            //找品牌
            case R.id.find_brand_LLT: {
                ToolsUtils.getUserBrisk(getActivity(), "6");
                startToAty(HousingTypeChoiceAty.class);
                break;
            }
            //地图找房
            case R.id.find_map_LLT: {
                ToolsUtils.getUserBrisk(getActivity(), "1");
                startToAty(MapFindHouseAty.class);
                break;
            }
            //承寓
            case R.id.cy_Iv: {
                Intent intent = new Intent();
                intent.putExtra("isWho", "HomeFrg");
                intent.putExtra("title", "承寓");
                intent.putExtra("webUrl", ConstantUtils.HOME_HOUSING);
                startToAty(WebViewH5Aty.class, intent);
                break;
            }
            //找服务
            case R.id.find_service_LLT: {
                startToAty(LifeServiceAty.class);
                break;
            }
            //停车缴费
            case R.id.parking_fee_Iv: {
                Intent intent = new Intent();
                intent.putExtra("isWho", "HomeFrg");
                intent.putExtra("title", "停车缴费");
                intent.putExtra("webUrl", "https://www.zayting.com/unipay/ctrl/main/distribute");
                startToAty(WebViewH5Aty.class, intent);
                break;
            }
            //充电桩
            case R.id.charging_pile_Iv: {
                Intent intent = new Intent();
                intent.putExtra("isWho", "HomeFrg");
                intent.putExtra("title", "找充电桩");
                intent.putExtra("webUrl", "https://cv.hfcdgs.com/module/HFStationNetwork.html#/HFchargenet");
                startToAty(WebViewH5Aty.class, intent);
                break;
            }
            //跳转搜索界面
            case R.id.search_house_LLT: {
                ToolsUtils.getUserBrisk(getActivity(), "2");
                startToAty(HomeSearchAty.class);
                break;
            }
            //消息通知
            case R.id.tab_msg_RL: {
                // Without a login token the user goes to login with "MsgNoticeAty" as the
                // follow-up target, and the method returns before the notice screen opens.
                if (!StringTools.isTokenId(getActivity())) {
                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(), LoginAty.class);
                    intent1.putExtra("isWho", "HomeFrg");
                    intent1.putExtra("value", "MsgNoticeAty");
                    startActivity(intent1);
                    return;
                }
                startToAty(MsgNoticeAty.class);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs on the main thread; as a sticky subscriber it also receives the last posted event when
     * it registers. "msgNotice" with value "unRead" shows the red dot, any other value hides it,
     * and "isTokenId" always hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onMessageEvent(MsgEventUtils utils) {
        String isWho = utils.getIsWho();
        if (!StringTools.isEmpty(isWho)) {
            if ("msgNotice".equals(isWho)) {
                if ("unRead".equals(utils.getValue())) {
                    unReadSTV.setVisibility(View.VISIBLE);
                } else {
                    unReadSTV.setVisibility(View.GONE);
                }
            }
            if ("isTokenId".equals(isWho)) {
                unReadSTV.setVisibility(View.GONE);
            }
        }
    }
}
