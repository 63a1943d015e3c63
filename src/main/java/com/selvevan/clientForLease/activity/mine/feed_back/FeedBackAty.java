/*
 * Shows the feedback screen. It reads an optional house list and position from the launching
 * intent, fetches feedback categories, and builds up to seven tab pages in a ViewPager linked to a
 * SlidingTabLayout. Each page gets its category bean, the house list and the position as
 * arguments. Pictures picked for a page come back through onActivityResult, where request codes
 * 1001 to 1007 select the page. They are then posted as a sticky EventBus event tagged with that
 * page's name. The pager exists only after the category request returns data.
 */
package com.selvevan.clientForLease.activity.mine.feed_back;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.feed_back.fragment.ButlerServiceFrg;
import com.selvevan.clientForLease.activity.mine.feed_back.fragment.CleaningMovingFrg;
import com.selvevan.clientForLease.activity.mine.feed_back.fragment.FinancialPaymentFrg;
import com.selvevan.clientForLease.activity.mine.feed_back.fragment.HousingQualityFrg;
import com.selvevan.clientForLease.activity.mine.feed_back.fragment.NeighborhoodFrg;
import com.selvevan.clientForLease.activity.mine.feed_back.fragment.OtherCategoriesFrg;
import com.selvevan.clientForLease.activity.mine.feed_back.fragment.RepairServiceFrg;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.add_img.PictureBean;
import com.selvevan.clientForLease.bean.mine.feed_back.DataBean;
import com.selvevan.clientForLease.bean.mine.feed_back.FeedBackTypeParent;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 意见反馈
 */
public class FeedBackAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    SlidingTabLayout feedSTL;
    ViewPager feedVP;

    /**
     * Holds the launching intent; it is read once in initParams.
     */
    Intent getIntent;

    //邻里空间，管家服务，报修服务，房子质量，其他类别，财务支付，打扫搬运
    Fragment neighborhoodFrg = null, butlerServiceFrg = null, repairServiceFrg = null, housingQualityFrg = null,
    otherCategoriesFrg = null, financialPaymentFrg = null, cleaningMovingFrg = null;

    /**
     * Categories from the server, in server order. Because getItem picks the fragment class by
     * position, this order decides which category each fragment class receives.
     */
    List<DataBean> dataBeanList = new ArrayList<>();
    /**
     * Scratch field that getItem replaces with a new Bundle on every call, so each fragment gets
     * its own arguments object.
     */
    Bundle bundle = null;

    /**
     * Empty by default; it is replaced only when the caller tag is MineFrg.
     */
    List<MyFamilyParent.DataBean.ListBean> houseList = new ArrayList<>();
    /**
     * Index handed to every page fragment; it stays 0 unless a MineFrg caller supplies pos.
     */
    int pos = 0;
    /**
     * Caller tag from the intent. Only the value MineFrg changes houseList and pos; any other
     * value, or no extra, keeps the defaults.
     */
    String isWho = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initParams() {
        // Sets up the bar and title views before the category request starts, so the header is
        // ready while the loading dialog shows.
        ToolsUtils.setStatusBar(FeedBackAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("意见反馈");
        rightTv.setText("我的反馈");
        rightTv.setTextColor(ToolsUtils.getColor(FeedBackAty.this, R.color.color_FF666666));
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("MineFrg".equals(isWho)) {
                // Unchecked cast: the list extra must have been put as a serializable list of
                // ListBean, or this line throws.
                houseList = (List<MyFamilyParent.DataBean.ListBean>) getIntent.getSerializableExtra("list");
                pos = getIntent.getIntExtra("pos", 0);
            }
        }
        //反馈类别
        getFeedBackType();
    }

    private void getFeedBackType() {
        // The dialog opened here is closed at the start of both onSuccess and onError.
        showLoadingDialog();
        ApiTools.getFeedBackType(FeedBackAty.this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                // If HttpCodeUtils.analysis reports that the body is not JSON, its message is
                // shown and the screen keeps no pages.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // A code other than "200", whether from the analysis result or from the parsed
                    // FeedBackTypeParent, goes to showErrorCode with the matching message.
                    if (analysisBean.getCode().equals("200")) {
                        FeedBackTypeParent feedBackTypeParent = mGson.fromJson(result, FeedBackTypeParent.class);
                        if (feedBackTypeParent.getCode().equals("200")) {
                            if (feedBackTypeParent.getData() != null && feedBackTypeParent.getData() != null) {
                                // When the server returns an empty category list, no adapter is
                                // set and the pager stays blank.
                                if (feedBackTypeParent.getData().size() > 0) {
                                    // The beans are appended to the field the pager adapter reads,
                                    // and the adapter is built right after. Each tab therefore
                                    // matches a server category in order.
                                    dataBeanList.addAll(feedBackTypeParent.getData());
                                    initMagicIndicator();
                                }
                            }
                        } else {
                            showErrorCode(feedBackTypeParent.getCode(), feedBackTypeParent.getMessage());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    // A parse failure is only printed. The dialog was already dismissed, so the
                    // user sees an empty pager.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Shows the request exception's message as a toast after closing the dialog.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Pager over the category list. The fragment class for each page is fixed by its position, not
     * by the category's content. As a FragmentStatePagerAdapter it can drop page state and later
     * ask for a page again; getItem then returns the fragment already cached in that position's
     * field.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {

        private List<DataBean> titleList;

        public MyPagerAdapter(android.support.v4.app.FragmentManager fm, List<DataBean> titleList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // Builds a new bundle per call. For example, position 2 gets the current pos, the
            // whole houseList and titleList.get(2), and that bundle goes to RepairServiceFrg.
            bundle = new Bundle();
            bundle.putInt("pos", pos);
            bundle.putSerializable("houseList", (Serializable) houseList);
            bundle.putSerializable("value", titleList.get(position));
            // getCount caps the pages at seven, so getItem is never asked for a position past 6.
            switch (position) {
                case 0:
                    // The fragment is created on the first request and kept in its field. Later
                    // requests set fresh arguments on the same instance.
                    neighborhoodFrg = (neighborhoodFrg == null) ? new NeighborhoodFrg() : neighborhoodFrg;
                    neighborhoodFrg.setArguments(bundle);
                    return neighborhoodFrg;
                case 1:
                    butlerServiceFrg = (butlerServiceFrg == null) ? new ButlerServiceFrg() : butlerServiceFrg;
                    butlerServiceFrg.setArguments(bundle);
                    return butlerServiceFrg;
                case 2:
                    repairServiceFrg = (repairServiceFrg == null) ? new RepairServiceFrg() : repairServiceFrg;
                    repairServiceFrg.setArguments(bundle);
                    return repairServiceFrg;
                case 3:
                    housingQualityFrg = (housingQualityFrg == null) ? new HousingQualityFrg() : housingQualityFrg;
                    housingQualityFrg.setArguments(bundle);
                    return housingQualityFrg;
                case 4:
                    otherCategoriesFrg = (otherCategoriesFrg == null) ? new OtherCategoriesFrg() : otherCategoriesFrg;
                    otherCategoriesFrg.setArguments(bundle);
                    return otherCategoriesFrg;
                case 5:
                    financialPaymentFrg = (financialPaymentFrg == null) ? new FinancialPaymentFrg() : financialPaymentFrg;
                    financialPaymentFrg.setArguments(bundle);
                    return financialPaymentFrg;
                case 6:
                    cleaningMovingFrg = (cleaningMovingFrg == null) ? new CleaningMovingFrg() : cleaningMovingFrg;
                    cleaningMovingFrg.setArguments(bundle);
                    return cleaningMovingFrg;

                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            // Example: nine categories give seven pages and seven tabs, while three categories
            // give three pages. The fragment fields for positions 3 to 6 then stay null.
            return Math.min(titleList.size(), 7);
        }

        /**
         * 配合Tab使用
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // The tab label is the typeName of the category at the same index, so labels and pages
            // stay aligned.
            return titleList.get(position).getTypeName();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }


    private void initMagicIndicator() {
        // Runs only from the success path, after dataBeanList has at least one entry.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), dataBeanList);
        feedVP.setAdapter(adapter);
        // An offscreen limit of seven matches the page cap, so with at most seven pages every page
        // stays alive once created.
        feedVP.setOffscreenPageLimit(7);
        // setViewPager builds the tabs from the adapter's count and page titles, so the adapter
        // must be set on the pager before this call.
        feedSTL.setViewPager(feedVP);
        feedVP.setAdapter(adapter);
        feedSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps straight to the tapped tab without the scroll animation.
                feedVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    public void onClick(View v) {
        // back_RL closes the screen. right_Tv, labelled as the user's own feedback, opens
        // MyFeedBackListAty. Other ids do nothing.
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.right_Tv:
                startToActivity(MyFeedBackListAty.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. Codes outside 1001 to 1007 match no case and also
        // do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 1001 to 1007 follow tab order, from NeighborhoodFrg at 1001 to
                // CleaningMovingFrg at 1007, and match the page positions 0 to 6 in getItem.
                case 1001://邻里空间
                    List<PictureBean> picList1 = new ArrayList<>();
                    List<LocalMedia> mediaList1 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        // Each picked item contributes its compressed path, wrapped in a
                        // PictureBean. For example, two picks give a two-item list.
                        String img_path = mediaList1.get(i).getCompressPath();
                        Uri uri = Uri.fromFile(new File(img_path));
                        if (uri != null) {
                            PictureBean bean = new PictureBean();
                            bean.setPath(img_path);
                            picList1.add(bean);
                        }
                    }
                    // Nothing is posted when the list is empty, so the page sees no event for an
                    // empty pick.
                    if (picList1.size() > 0) {
                        MsgEventUtils eventUtils = new MsgEventUtils();
                        eventUtils.setIsWho("NeighborhoodFrg");
                        eventUtils.setPictureList(picList1);
                        // A sticky post stays stored in EventBus, so a subscriber that registers
                        // after this point still receives it. The isWho value names the page the
                        // pictures belong to.
                        EventBus.getDefault().postSticky(eventUtils);
                    }
                    break;
                case 1002://管家服务
                    List<PictureBean> picList2 = new ArrayList<>();
                    List<LocalMedia> mediaList2 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        String img_path = mediaList2.get(i).getCompressPath();
                        Uri uri = Uri.fromFile(new File(img_path));
                        if (uri != null) {
                            PictureBean bean = new PictureBean();
                            bean.setPath(img_path);
                            picList2.add(bean);
                        }
                    }
                    if (picList2.size() > 0) {
                        MsgEventUtils eventUtils = new MsgEventUtils();
                        // Same steps as 1001, tagged for ButlerServiceFrg.
                        eventUtils.setIsWho("ButlerServiceFrg");
                        eventUtils.setPictureList(picList2);
                        EventBus.getDefault().postSticky(eventUtils);
                    }
                    break;
                case 1003://报修服务
                    List<PictureBean> picList3 = new ArrayList<>();
                    List<LocalMedia> mediaList3 = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        String img_path = mediaList3.get(i).getCompressPath();
                        Uri uri = Uri.fromFile(new File(img_path));
                        if (uri != null) {
                            PictureBean bean = new PictureBean();
                            bean.setPath(img_path);
                            picList3.add(bean);
                        }
                    }
                    if (picList3.size() > 0) {
                        MsgEventUtils eventUtils = new MsgEventUtils();
                        // Same steps, tagged for RepairServiceFrg at position 2.
                        eventUtils.setIsWho("RepairServiceFrg");
                        eventUtils.setPictureList(picList3);
                        EventBus.getDefault().postSticky(eventUtils);
                    }
                    break;
                case 1004://房子质量
                    List<PictureBean> picList4 = new ArrayList<>();
                    List<LocalMedia> mediaList4 = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        String img_path = mediaList4.get(i).getCompressPath();
                        Uri uri = Uri.fromFile(new File(img_path));
                        if (uri != null) {
                            PictureBean bean = new PictureBean();
                            bean.setPath(img_path);
                            picList4.add(bean);
                        }
                    }
                    if (picList4.size() > 0) {
                        MsgEventUtils eventUtils = new MsgEventUtils();
                        // Same steps, tagged for HousingQualityFrg at position 3.
                        eventUtils.setIsWho("HousingQualityFrg");
                        eventUtils.setPictureList(picList4);
                        EventBus.getDefault().postSticky(eventUtils);
                    }
                    break;
                case 1005://其他类别
                    List<PictureBean> picList5 = new ArrayList<>();
                    List<LocalMedia> mediaList5 = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        String img_path = mediaList5.get(i).getCompressPath();
                        Uri uri = Uri.fromFile(new File(img_path));
                        if (uri != null) {
                            PictureBean bean = new PictureBean();
                            bean.setPath(img_path);
                            picList5.add(bean);
                        }
                    }
                    if (picList5.size() > 0) {
                        MsgEventUtils eventUtils = new MsgEventUtils();
                        // Same steps, tagged for OtherCategoriesFrg at position 4.
                        eventUtils.setIsWho("OtherCategoriesFrg");
                        eventUtils.setPictureList(picList5);
                        EventBus.getDefault().postSticky(eventUtils);
                    }
                    break;
                case 1006://财务支付
                    List<PictureBean> picList6 = new ArrayList<>();
                    List<LocalMedia> mediaList6 = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        String img_path = mediaList6.get(i).getCompressPath();
                        Uri uri = Uri.fromFile(new File(img_path));
                        if (uri != null) {
                            PictureBean bean = new PictureBean();
                            bean.setPath(img_path);
                            picList6.add(bean);
                        }
                    }
                    if (picList6.size() > 0) {
                        MsgEventUtils eventUtils = new MsgEventUtils();
                        // Same steps, tagged for FinancialPaymentFrg at position 5.
                        eventUtils.setIsWho("FinancialPaymentFrg");
                        eventUtils.setPictureList(picList6);
                        EventBus.getDefault().postSticky(eventUtils);
                    }
                    break;
                case 1007://打扫搬运
                    List<PictureBean> picList7 = new ArrayList<>();
                    List<LocalMedia> mediaList7 = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        String img_path = mediaList7.get(i).getCompressPath();
                        Uri uri = Uri.fromFile(new File(img_path));
                        if (uri != null) {
                            PictureBean bean = new PictureBean();
                            bean.setPath(img_path);
                            picList7.add(bean);
                        }
                    }
                    if (picList7.size() > 0) {
                        MsgEventUtils eventUtils = new MsgEventUtils();
                        // Same steps, tagged for CleaningMovingFrg, the last page at position 6.
                        eventUtils.setIsWho("CleaningMovingFrg");
                        eventUtils.setPictureList(picList7);
                        EventBus.getDefault().postSticky(eventUtils);
                    }
                    break;
            }
        }
    }
}
