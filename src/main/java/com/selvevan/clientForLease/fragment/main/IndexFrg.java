/*
 * Home screen fragment that shows a banner carousel and a sideways brand list, both loaded from
 * the network, above three tabbed child fragments with house lists. onCreateView binds the views
 * and initParams wires them, then calls getBanner and getBrand. A pull-to-refresh handler repeats
 * both requests and posts a sticky event for other subscribers. Each request callback stops the
 * refresh spinner and returns early once the refresh layout is gone. Shortcut tiles route through
 * onClick to other screens, and two of them go to login first when no token is stored. The scan
 * tile returns through onActivityResult and may open an invite dialog.
 */
package com.selvevan.clientForLease.fragment.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.library.DotsIndicator;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.index.CityAty;
import com.selvevan.clientForLease.activity.index.HousekeepingAty;
import com.selvevan.clientForLease.activity.index.IndexMoreAty;
import com.selvevan.clientForLease.activity.index.IndexSearchAty;
import com.selvevan.clientForLease.activity.index.ScanAty;
import com.selvevan.clientForLease.activity.index.apartment.BrandDetailsAty;
import com.selvevan.clientForLease.activity.index.apartment.BrandHouseAty;
import com.selvevan.clientForLease.activity.index.community.FineAty;
import com.selvevan.clientForLease.activity.index.house.BoutiqueHouseAty;
import com.selvevan.clientForLease.activity.index.party.PartyBuildingAty;
import com.selvevan.clientForLease.activity.index.repair.RepairAty;
import com.selvevan.clientForLease.activity.index.store.StoreAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.index.apartment.ApartmentData;
import com.selvevan.clientForLease.bean.index.apartment.DataBean;
import com.selvevan.clientForLease.bean.index.banner.GetBanner;
import com.selvevan.clientForLease.bean.index.banner.RecordsBean;
import com.selvevan.clientForLease.fragment.index.NearbyHouseFrg;
import com.selvevan.clientForLease.fragment.index.NewHouseFrg;
import com.selvevan.clientForLease.fragment.index.RecommendFrg;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.CustomViewPager;
import com.selvevan.clientForLease.view.image.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：首页主界面</p>
 */
public class IndexFrg extends BaseFrg {
    Unbinder unbinder;//控件注入对象
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.search_LLT)
    LinearLayout searchLLT;
    @BindView(R.id.scan_RL)
    RelativeLayout searchRL;
    @BindView(R.id.ad_ViewPager)
    Banner adViewPager;
    @BindView(R.id.dotsIndicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.apartment_RV)
    RecyclerView apartmentRv;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.dataVP)
    CustomViewPager dataVP;

    /**
     * Tab titles built in initIndicator; the size of this list is the page count of
     * MyPagerAdapter, and each index lines up with a case in getItem.
     */
    ArrayList<String> mTitleList;

    /**
     * Paging arguments for the banner request: the first page, ten records per page, and a fixed
     * key. All three are passed unchanged to ApiTools.getBanner on every load and refresh.
     */
    Integer bannerCurrent = 1;
    Integer bannerSize = 10;
    String bannerKey = "sygl";

    /**
     * Child pages are cached on the outer fragment, so getItem creates each one once and hands
     * back the same instance whenever the pager asks again.
     */
    Fragment fragmentOne = null;
    Fragment fragmentTwo = null;
    Fragment fragmentThree = null;

    public static IndexFrg newInstance(){return new IndexFrg();}

    @Override
    protected void initParams() {
        // Shows a fixed default city when the screen opens; nothing else in this class writes to
        // addressTv.
        addressTv.setText("合肥市");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the brand cards scroll sideways in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        apartmentRv.setLayoutManager(linearLayoutManager);

        ToolsUtils.setStatusBar(getActivity(),mImmersionBar, statusBar);
        // Tabs and pager are set up before the requests; the two requests are asynchronous and
        // only fill the banner and brand list when their replies arrive.
        initIndicator();
        getBanner();//获取Banner
        getBrand();//获取品牌

        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // Grows the toolbar by the status bar height so its content sits below the immersive
        // status bar; for example, a height of 150 px with a 63 px status bar becomes 213 px. This
        // only works if the layout gives a fixed height, because adding to WRAP_CONTENT (-2) or
        // MATCH_PARENT (-1) gives a meaningless value.
        layoutParams.height+=ImmersionBar.getStatusBarHeight((Activity) mContext);
        toolbar.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = searchRL.getLayoutParams();
        // Same adjustment for the scan area, so it stays level with the toolbar after the toolbar
        // is made taller.
        layoutParams1.height+=ImmersionBar.getStatusBarHeight((Activity) mContext);
        searchRL.setLayoutParams(layoutParams1);

        // A pull gesture calls userOnRefresh; the spinner is stopped by finishRefresh in the
        // request callbacks, not here.
        dataSRF.setOnRefreshListener(refreshLayout ->
                userOnRefresh()
        );
    }

    /**
     * Reloads the banner and brands, then tells other parts of the app that the user refreshed.
     */
    private void userOnRefresh(){
        getBanner();//获取Banner
        getBrand();//获取品牌

        MsgEventUtils msgEventUtils = new MsgEventUtils();
        msgEventUtils.setIsWho("userOnRefresh");
        // Posted as sticky, so EventBus keeps it as the latest MsgEventUtils, and a subscriber
        // that registers later still receives it. This class's own onMessageEvent only acts on the
        // location tag, so it ignores this event.
        EventBus.getDefault().postSticky(msgEventUtils);
    }

    /**
     * --------------------------------------------------------------------------------------------
     * 房源切换标签数据源
     * --------------------------------------------------------------------------------------------
     */
    private void initIndicator(){
        mTitleList = new ArrayList<>();
        mTitleList.add("推荐房源");
        mTitleList.add("附近好房");
        mTitleList.add("新房出租");
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(),mTitleList);
        dataVP.setAdapter(pagerAdapter);
        // A limit of 3 is more than the two neighbours a three-page pager can have, so every page
        // stays alive instead of being destroyed when the user swipes away.
        dataVP.setOffscreenPageLimit(3);
        // The tab strip reads its labels from getPageTitle and follows the pager's swipes.
        tabLayout.setViewPager(dataVP);
        dataVP.setAdapter(pagerAdapter);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false jumps straight to the page without the smooth-scroll animation when a tab
                // is tapped.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses; ToolsUtils uses it to change the toolbar colour, with white as the given
        // colour.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                ToolsUtils.changeViewColor(toolbar,verticalOffset,appBarLayout
                        ,ToolsUtils.getColor(getContext(),R.color.white));
            }
        });
    }

    /**
     * Pager adapter for the three house tabs. Titles come from the shared list, and fragments come
     * from the outer class's cached fields rather than new instances.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> titleList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int pos) {
            Fragment fragment=null;
            // The switch covers positions 0 to 2, which matches the three titles added in
            // initIndicator.
            switch (pos) {
                case 0:
                    // Creates the page only on first request; later calls, including after a page
                    // was destroyed, reuse the same instance.
                    fragmentOne = fragmentOne==null?new RecommendFrg():fragmentOne;
                    fragment = fragmentOne;
                    break;
                case 1:
                    fragmentTwo = fragmentTwo==null?new NearbyHouseFrg():fragmentTwo;
                    fragment = fragmentTwo;
                    break;
                case 2:
                    fragmentThree = fragmentThree==null?new NewHouseFrg():fragmentThree;
                    fragment = fragmentThree;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Three with the current title list.
            return titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only delegates; the state adapter saves and removes the page, while the cached field
            // still holds the instance for reuse.
            super.destroyItem(container, position, object);
        }
    }

    /**
     * --------------------------------------------------------------------------------------------
     * 获取品牌
     * --------------------------------------------------------------------------------------------
     */
    private void getBrand(){
        // The empty string is passed through to ApiTools.getBrand unchanged.
        ApiTools.getBrand(getActivity(), "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // After onDestroyView, ButterKnife has cleared the bound fields, so a late reply
                // stops here before it touches any view.
                if (dataSRF == null) return;
                // Delay 0 ends the spinner at once; both requests do this, so whichever reply
                // arrives first stops it.
                dataSRF.finishRefresh(0);
                String result = response.body();
                // HttpCodeUtils checks the raw body first. If the body is not JSON, its message is
                // shown and nothing is parsed.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()){
                    showToast(analysisBean.getMsg());
                    return;
                }

                // Only a 200 code is parsed into ApartmentData. The code is checked again on the
                // parsed object, and an empty or missing list leaves the current brand list as it
                // is.
                if (analysisBean.getCode().equals("200")){
                    try {
                        ApartmentData getApartment = mGson.fromJson(result, ApartmentData.class);
                        if ("200".equals(getApartment.getCode()) && getApartment.getData()!=null
                                && getApartment.getData().size()>0){
                            initApartmentData(getApartment.getData());
                        }
                    }catch (Exception e){
                        // Parse failures are only logged, so the screen keeps whatever it showed
                        // before.
                        e.printStackTrace();
                    }
                }else {
                    // Codes other than 200 go to the base class error handler with the server
                    // message.
                    showErrorCode(analysisBean.getCode(),analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The default handling runs first, then the spinner is stopped if the view still
                // exists.
                super.onError(response);
                if (dataSRF == null) return;
                dataSRF.finishRefresh(0);
            }
        });
    }

    /**
     * 获取Banner
     */
    private void getBanner() {
        // Same reply flow as getBrand, except that it has no branch for codes other than 200, so
        // those replies show nothing.
        ApiTools.getBanner(getActivity(), bannerCurrent, bannerSize, bannerKey, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (dataSRF == null) return;
                dataSRF.finishRefresh(0);
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()){
                    showToast(analysisBean.getMsg());
                    return;
                }

                if (analysisBean.getCode().equals("200")){
                    try {
                        GetBanner getBanner = mGson.fromJson(result, GetBanner.class);
                        // A page is needed with a non-empty record list; otherwise the carousel
                        // keeps its current images.
                        if ("200".equals(getBanner.getCode()) && getBanner.getData()!=null
                                && getBanner.getData().getRecords()!=null &&
                                getBanner.getData().getRecords().size()>0){
                            initBanner(getBanner.getData().getRecords());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (dataSRF == null) return;
                dataSRF.finishRefresh(0);
            }
        });
    }

    /**
     * --------------------------------------------------------------------------------------------
     * banner广告视图
     * --------------------------------------------------------------------------------------------
     */
    private void initBanner(List<RecordsBean> datas) {
        //轮播图
        otherBanner(datas);//普通样式控制
    }

    private void otherBanner(List<RecordsBean> datas){
        // Turns each record into its picture URL in list order, so the order of the server records
        // is the order of the slides.
        List<String> bannerList = new ArrayList<>();
        for (int i=0;i< datas.size();i++){
            bannerList.add(datas.get(i).getPictureUrl());
        }
        // Images and loader are set again on each load, and start() then replays the carousel with
        // the new list.
        adViewPager.setImages(bannerList);
        adViewPager.setImageLoader(new GlideImageLoader());
        adViewPager.start(); // 开始轮播
    }

    /**
     * --------------------------------------------------------------------------------------------
     * 品牌信息
     * --------------------------------------------------------------------------------------------
     */
    private void initApartmentData(List<DataBean> datas) {
        // A new adapter is built on each successful load, so a refresh replaces the whole list
        // rather than adding to it.
        BaseQuickAdapter apartmentAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(
                R.layout.item_index_apartment, datas) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                SimpleDraweeView avatarSDV = helper.getView(R.id.item_SDV);
                TextView nameTv = helper.getView(R.id.item_name_Tv);
                // Empty or missing names and URLs fall back to an empty string, so the view is
                // never left with text or an image from a recycled row.
                nameTv.setText(StringTools.isEmpty(item.getName())?"":item.getName());
                avatarSDV.setImageURI(StringTools.isEmpty(item.getUrl())?"":item.getUrl());
            }
        };
        apartmentRv.setAdapter(apartmentAdapter);
        apartmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("isWho","IndexFrg");
                // Passes the clicked brand and the full list to the detail screen. Both casts
                // throw ClassCastException at runtime if DataBean or the list type is not
                // Serializable.
                intent.putExtra("data", (Serializable)datas.get(position));
                intent.putExtra("dataList", (Serializable)datas);
                startToAty(BrandDetailsAty.class,intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields on the view returned by the base class; the bound views must
        // not be used before this call.
        View v = super.onCreateView(inflater,container,savedInstanceState);
        //绑定控件注解
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the parent view is gone, so the fields no longer point at old views. A
        // request that replies after this point finds dataSRF null and does nothing.
        unbinder.unbind();
    }

    /**
     * One handler for every home shortcut; each id picks a target screen in the switch below.
     */
    @OnClick({R.id.appartment_LLT,R.id.location_LLT,R.id.apartment_more_LLT,R.id.search_LLT
            ,R.id.scan_RL,R.id.party_building_Iv,R.id.fine_LLT,R.id.boutique_LLT,R.id.whole_LLT
            ,R.id.renting_LLT,R.id.sharing_LLT,R.id.store_LLT,R.id.housekeeping_LLT,R.id.repair_LLT
            ,R.id.more_LLT,R.id.qin_Iv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fine_LLT://精装公寓
                startToAty(FineAty.class);
                break;
            case R.id.appartment_LLT://精品公寓
            // The brand tile and its "more" link open the same screen.
            case R.id.apartment_more_LLT:
                startToAty(BrandHouseAty.class);
                break;
            case R.id.location_LLT:
                startToAty(CityAty.class);
                break;
            case R.id.search_LLT:
                startToAty(IndexSearchAty.class);
                break;
            case R.id.qin_Iv:
                ToolsUtils.skipAliPayApplet(getActivity());
                break;
            case R.id.scan_RL:
                startScan();
                break;
            case R.id.party_building_Iv://党建
                startToAty(PartyBuildingAty.class);
                break;
            case R.id.boutique_LLT://精品房源
                // BoutiqueHouseAty is opened with an isWho extra that sets which listing it shows.
                // Boutique, renting and sharing each pass their own tag, while the whole-rent tile
                // passes no extra.
                Intent intentBoutique = new Intent();
                intentBoutique.setClass(getActivity(), BoutiqueHouseAty.class);
                intentBoutique.putExtra("isWho", "boutique");
                startActivity(intentBoutique);
                break;
            case R.id.whole_LLT://整租房源
                startToAty(BoutiqueHouseAty.class);
                break;
            case R.id.renting_LLT://合租房源
                Intent intentRenting = new Intent();
                intentRenting.setClass(getActivity(), BoutiqueHouseAty.class);
                intentRenting.putExtra("isWho", "renting");
                startActivity(intentRenting);
                break;
            case R.id.sharing_LLT://共享舍友
                Intent intentSharing = new Intent();
                intentSharing.setClass(getActivity(), BoutiqueHouseAty.class);
                intentSharing.putExtra("isWho", "sharing");
                startActivity(intentSharing);
                break;
            case R.id.store_LLT://于你店
                startToAty(StoreAty.class);
                break;
            case R.id.housekeeping_LLT://居家服务
                // Without a stored token the user goes to login instead. The value extra names the
                // feature they asked for, and the break skips opening the target.
                if (!StringTools.isTokenId(getActivity())){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginAty.class);
                    intent.putExtra("isWho", "IndexFrg");
                    intent.putExtra("value", "housekeeping");
                    startActivity(intent);
                    break;
                }
                startToAty(HousekeepingAty.class);
                break;
            case R.id.repair_LLT://一键报修
                // Same login gate as housekeeping, tagged repair.
                if (!StringTools.isTokenId(getActivity())){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginAty.class);
                    intent.putExtra("isWho", "IndexFrg");
                    intent.putExtra("value", "repair");
                    startActivity(intent);
                    break;
                }
                startToAty(RepairAty.class);
                break;
            case R.id.more_LLT://更多
                startToAty(IndexMoreAty.class);
                break;
        }
    }

    /**
     * 开启扫描
     */
    private void startScan(){
        Intent intent = new Intent(getActivity(), ScanAty.class);
        // The result comes back to onActivityResult under request code 101.
        startActivityForResult(intent, RQF_SCAN);
    }

    /**
     * 应用内回调分支处理
     */
    private final int RQF_SCAN = 101;//扫描
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RQF_SCAN://扫描
                // A missing intent or a missing scanResult extra is ignored without a message. An
                // empty value shows a toast. Any non-empty value opens the invite dialog; the
                // value itself is not passed on.
                if (data != null && data.hasExtra("scanResult")) {
                    if (!StringTools.isEmpty(data.getStringExtra("scanResult"))){
                        inviteJoin();
                    }else {
                        showToast("未识别到数据!");
                    }
                }
                break;
        }
    }

    //邀请加入圈子
    public void inviteJoin() {
        // Inflated with no parent because AlertDialog takes the view as its content.
        View viewCommontPop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_invite_join, null);
        // Not cancelable, so back presses and outside taps do nothing; only the two buttons below
        // close it.
        final AlertDialog mCommontPopDialog = new AlertDialog.Builder(getActivity()
                , R.style.AlertDialogCommont).setView(viewCommontPop).setCancelable(false)
                .show();
        SuperTextView negSTV = viewCommontPop.findViewById(R.id.neg_STV);
        SuperTextView posSTV = viewCommontPop.findViewById(R.id.pos_STV);
        // Both buttons only dismiss the dialog.
        posSTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommontPopDialog.dismiss();
            }
        });
        negSTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommontPopDialog.dismiss();
            }
        });
    }

    /**
     * --------------------------------------------------------------------------------------------
     * EventBus订阅者
     * <p>
     * sticky参数是粘性事件订阅者标志
     *
     * @param msgEventUtils
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        // Events with an empty tag are skipped; only the location tag with a location object
        // reaches the city check.
        String who = msgEventUtils.getIsWho();
        if (!StringTools.isEmpty(who)) {
            if ("location".equals(who)) {
                if (msgEventUtils.getBdLocation()!=null){
                    String city = msgEventUtils.getBdLocation().getCity();
                    if (!StringTools.isEmpty(city)){
                    }
                }
            }
        }
    }
}
