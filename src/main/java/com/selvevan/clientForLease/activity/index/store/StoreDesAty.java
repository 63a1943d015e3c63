/*
 * Shows a store's detail screen. It reads the store record passed in the launching intent and
 * fills the header with either a picture banner or a default image, plus the name, staff and
 * listing counts, and the address. It builds two tabs whose pages get the store id or org code as
 * their argument. Tapping the call area, or an event from the keeper page, puts a number into
 * dialPhone and opens a bottom-sheet dialog whose call button dials it. initParams uses the view
 * fields, so they must already be bound.
 */
package com.selvevan.clientForLease.activity.index.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.IndexPicBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.store.list.ChildBean;
import com.selvevan.clientForLease.fragment.store.HouseKeeperFrg;
import com.selvevan.clientForLease.fragment.store.HousingFrg;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//门店详情
public class StoreDesAty extends BaseAty {


    /**
     * Set by StoreDesAty_ViewBinding from the layout ids; they stay null until that binding runs
     * and become null again after unbind.
     */
    AppBarLayout barLayout;
    View lineView;
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    ImageView storeIv;
    XBanner storeXBanner;
    TextView nameTv;
    TextView descTv;
    TextView addressTv;
    SlidingTabLayout tabLayout;
    ViewPager dataVP;

    /**
     * Filled only when the intent's isWho extra is "StoreAty" and a ChildBean arrives under
     * "list"; otherwise it stays null and the header keeps its layout defaults.
     */
    ChildBean childBean = null;//门店数据
    String isWho = "";
    /**
     * Stays empty unless the store record has a telephone; onClick checks it before opening the
     * dialog.
     */
    String storePhone = "";
    //拨号对话框当前显示的号码
    String dialPhone = "";

    /**
     * Cached so later getItem calls hand back the same page instance instead of creating a new
     * one.
     */
    Fragment fragmentOne = null;
    Fragment fragmentTwo = null;

    /**
     * Passed to the two tab pages under the "DATA" key; they stay empty strings when no store
     * record arrived, and are otherwise copied from the record without an emptiness check.
     */
    String storeId = "";
    String orgCode = "";
    ArrayList<String> mTitleList;
    /**
     * Built once in initBottom and reused; the call click and onMessageEvent only change its text
     * and show it.
     */
    BottomSheetDialog callPhoneDialog = null;
    View callPhoneView = null;
    TextView phonePopTv;
    Intent getIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_des_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            // Any other source leaves every store field at its default, so the header keeps its
            // layout text and the tabs get empty ids.
            if ("StoreAty".equals(isWho)) {
                childBean = (ChildBean) (getIntent.getSerializableExtra("list"));
                if (childBean != null) {
                    String pic = childBean.getPictureUrl();
                    if (!StringTools.isEmpty(pic)) {
                        storeXBanner.setVisibility(View.VISIBLE);
                        storeIv.setVisibility(View.GONE);
                        String[] filePathArr;
                        // A comma-separated value gives one banner page per URL, so "a.jpg,b.jpg"
                        // becomes two pages; a value without commas becomes a one-element array.
                        if (pic.contains(",")) {
                            filePathArr = pic.split(",");
                        } else {
                            filePathArr = new String[]{pic};
                        }
                        initBanner(filePathArr);
                    } else {
                        // With no picture, the banner is hidden and the fixed default store image
                        // is shown instead.
                        storeIv.setBackgroundResource(R.drawable.ic_default_store_banner);
                        storeXBanner.setVisibility(View.GONE);
                        storeIv.setVisibility(View.VISIBLE);
                    }
                    if (!StringTools.isEmpty(childBean.getName())) {
                        nameTv.setText(childBean.getName());
                        titleTv.setText(childBean.getName());
                    }
                    //门店管家人数
                    String jl = "";
                    if (!StringTools.isEmpty(childBean.getAgentNo())) {
                        jl = "管家" + childBean.getAgentNo() + "人";
                    }
                    //门店房源
                    String fy = "";
                    if (!StringTools.isEmpty(childBean.getHouseNo())) {
                        fy = " | " + childBean.getHouseNo() + "套房源";
                    }

                    // With an agent count of 3 and a house count of 12 the text reads "管家3人 |
                    // 12套房源". If only the house count is present the text starts with " | ", and
                    // with neither it is empty.
                    descTv.setText(jl + fy);
                    if (!StringTools.isEmpty(childBean.getAddress())) {
                        addressTv.setText(childBean.getAddress());
                    }
                    if (!StringTools.isEmpty(childBean.getTelephone())) {
                        storePhone = childBean.getTelephone();
                    }
                    storeId = childBean.getId();
                    orgCode = childBean.getOrgCode();
                }
            }
        }
        // Runs even without a store record, so the tabs are always built.
        initIndicator();
        initBottom();

        //监听AppBarLayout变化  分割线颜色渐变
        barLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> ToolsUtils.changeViewColor(lineView, verticalOffset, appBarLayout, ToolsUtils.getColor(StoreDesAty.this, R.color.color_FFCCCCCC)));
    }

    /**
     * @instructions 初始化拨号对话框
     **/
    private void initBottom() {
        // Back closes the dialog but a touch outside does not, so the user leaves it through the
        // cancel button, the call button or back.
        callPhoneDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        callPhoneView = LayoutInflater.from(this).inflate(R.layout.pop_call_phone, null);
        callPhoneDialog.setContentView(callPhoneView);
        callPhoneDialog.setCancelable(true);
        callPhoneDialog.setCanceledOnTouchOutside(false);
        //拨打电话
        phonePopTv = (TextView) callPhoneView.findViewById(R.id.phone_Tv);
        // Reads dialPhone at tap time, so the number set by the latest onClick or onMessageEvent
        // is the one dialled.
        phonePopTv.setOnClickListener(view -> {
            callPhoneDialog.dismiss();
            ToolsUtils.userCallPhone(StoreDesAty.this, dialPhone);
        });
        callPhoneView.findViewById(R.id.cancel_Tv).setOnClickListener(view -> {
            callPhoneDialog.dismiss();
        });

    }

    //初始化tablayout
    private void initIndicator() {
        // The two titles give two pages because getCount uses this list's size; a new title needs
        // a matching case in getItem, or that page comes back null.
        mTitleList = new ArrayList<>();
        mTitleList.add("门店管家");
        mTitleList.add("门店房源");
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList);
        dataVP.setAdapter(adapter);
        // A limit of 2 keeps both pages alive once created, so switching tabs does not rebuild
        // them.
        dataVP.setOffscreenPageLimit(2);
        tabLayout.setViewPager(dataVP);
        dataVP.setAdapter(adapter);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the sliding animation.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 门店图片
     *
     * @instructions 初始化轮播图
     **/
    private void initBanner(String[] pic) {
        // The loader below looks images up by position in this same list, so its order matches the
        // banner pages.
        List<IndexPicBean> savedImages = new ArrayList<>();
        for (int i = 0; i < pic.length; i++) {
            IndexPicBean pictureBean = new IndexPicBean();
            pictureBean.setUri(Uri.parse(pic[i]));
            savedImages.add(pictureBean);
        }
        // Auto-play is on only when there are images; a picture string made only of commas splits
        // into an empty list.
        storeXBanner.setAutoPlayAble(savedImages.size() > 0);
        storeXBanner.setIsClipChildrenMode(false);
        storeXBanner.setBannerData(R.layout.item_store_desc_banner, savedImages);
        storeXBanner.setPageTransformer(Transformer.Default);
        storeXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        // Casts each page view to SimpleDraweeView, so the item_store_desc_banner item must be
        // that view type.
        storeXBanner.loadImage((banner, model, view, position) -> ((SimpleDraweeView) view).setImageURI(savedImages.get(position).getUri()));
    }


    /**
     * Reached through the binding's listeners on back_RL and call_phone_LLT; any other id does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.call_phone_LLT:
                // Without a store phone the dialog is never shown and a toast explains why.
                if (StringTools.isEmpty(storePhone)) {
                    showToast("未获取到门店电话!");
                    return;
                }
                // Copying into dialPhone makes the call button dial the store rather than a keeper
                // number left by an earlier event.
                dialPhone = storePhone;
                phonePopTv.setText("拨打电话: " + storePhone);
                callPhoneDialog.show();
                break;
        }
    }

    /**
     * Maps page 0 to HouseKeeperFrg with the store id and page 1 to HousingFrg with the org code;
     * any other position returns null.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> titleList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // A fresh Bundle is built on every call, so the page gets whatever storeId
                    // holds when the pager asks for it.
                    fragmentOne = null == fragmentOne ? new HouseKeeperFrg() : fragmentOne;
                    Bundle bundleOne = new Bundle();
                    bundleOne.putString("DATA", storeId);
                    fragmentOne.setArguments(bundleOne);

                    fragment = fragmentOne;
                    break;
                case 1:
                    fragmentTwo = null == fragmentTwo ? new HousingFrg() : fragmentTwo;
                    Bundle bundle = new Bundle();
                    bundle.putString("DATA", orgCode);
                    fragmentTwo.setArguments(bundle);

                    fragment = fragmentTwo;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

        }
    }

    /**
     * Runs on the main thread for each posted MsgEventUtils. Only events tagged "HouseKeeperFrg"
     * are handled: they show the same dialog with the keeper's phone, or a toast when that phone
     * is empty. The local isWho hides the field of the same name.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils event) {
        String isWho = event.getIsWho();
        if (!StringTools.isEmpty(isWho) && "HouseKeeperFrg".equals(isWho)) {
            if (!StringTools.isEmpty(event.getPhone())) {
                // Replaces any store number left in dialPhone, so the call button now dials the
                // keeper.
                dialPhone = event.getPhone();
                phonePopTv.setText("拨打电话: " + event.getPhone());
                callPhoneDialog.show();
            } else {
                showToast("未获取到门店管家联系方式!");
            }
        }
    }
}
