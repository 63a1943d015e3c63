/*
 * Shows a fixed list of three rental-community cards, each with an image carousel and a caption
 * image, built from app drawables with no network call. initParams sets up the header and list,
 * and initAdapter must run before getData, because getData fills labelBeanList and then notifies
 * the adapter that initAdapter created. Each card's carousel paths are packed into one
 * comma-joined string in LabelBean's name and split back apart in the adapter's convert.
 */
package com.selvevan.clientForLease.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.map.label.LabelBean;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.image.BannerImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class RentalCommunityAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.data_SRL)
    SmartRefreshLayout dataSRL;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    /**
     * Built in initAdapter over labelBeanList itself, so rows appear once that list is filled and
     * the adapter is notified.
     */
    BaseQuickAdapter adapter;
    List<LabelBean> labelBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rental_community;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("租赁社区");
//         下拉刷新
        dataSRL.setEnableRefresh(false);
//         加载更多
        dataSRL.setEnableLoadmore(false);
        generalTv.setText("暂无数据");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
//         设置布局管理器
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // Must stay before getData, which ends with adapter.notifyDataSetChanged and would fail on
        // a null adapter.
        initAdapter();
        getData();
    }

    private void getData() {
        // Builds exactly three cards; indexes 0, 1 and 2 each pick a different set of four
        // carousel drawables plus one caption drawable.
        for(int i=0;i<3;i++){
            LabelBean labelBean = new LabelBean();
            if(i==0){
                // The four picture strings from loadResPicStr are joined with commas into name,
                // for example "p1,p2,p3,p4", which convert later splits into a four-entry list for
                // the banner.
                labelBean.setName(ToolsUtils.loadResPicStr(this,R.drawable.ic_rental_community_xl_one)
                        +","+ToolsUtils.loadResPicStr(this,R.drawable.ic_rental_community_xl_two)
                        +","+ToolsUtils.loadResPicStr(this,R.drawable.ic_rental_community_xl_three)
                        +","+ToolsUtils.loadResPicStr(this,R.drawable.ic_rental_community_xl_four));
                labelBean.setImgId(R.drawable.ic_rental_community_xl_word);
            }
            if(i==1){
                labelBean.setName(ToolsUtils.loadResPicStr(this,R.drawable.ic_rental_community_yz_one)
                        +","+ToolsUtils.loadResPicStr(this,R.drawable.ic_rental_community_yz_two)
                        +","+ToolsUtils.loadResPicStr(this,R.drawable.ic_rental_community_yz_three)
                        +","+ToolsUtils.loadResPicStr(this,R.drawable.ic_rental_community_yz_four));
                labelBean.setImgId(R.drawable.ic_rental_community_yz_word);
            }
            if(i==2){
                labelBean.setName(ToolsUtils.loadResPicStr(this,R.drawable.ic_rental_community_dc_one)
                        +","+ToolsUtils.loadResPicStr(this,R.drawable.ic_rental_community_dc_two)
                        +","+ToolsUtils.loadResPicStr(this,R.drawable.ic_rental_community_dc_three)
                        +","+ToolsUtils.loadResPicStr(this,R.drawable.ic_rental_community_dc_four));
                labelBean.setImgId(R.drawable.ic_rental_community_dc_word);
            }

            labelBeanList.add(labelBean);
        }
        adapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.item_rental_community, labelBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, LabelBean item) {
                // Views come from a recycled holder, so the banner is pointed at this item's
                // images again on every bind.
                Banner bannerView=helper.getView(R.id.adViewBanner);
                ImageView imgView=helper.getView(R.id.img_Iv);
                String name=item.getName();
                List<String> imagePaths=new ArrayList<>();
                // Only a name containing a comma starts the banner; a single path with no comma
                // leaves the banner untouched.
                if(name.contains(",")){
                    String[] toolsUtils=name.split(",");
                    for(int i=0;i<toolsUtils.length;i++){
                        imagePaths.add(toolsUtils[i]);
                    }
                    initBanner(bannerView,imagePaths);
                }
                // The caption is a drawable resource id, loaded by Glide into img_Iv on every bind
                // whether or not the banner branch ran.
                Glide.with(mContext).load(item.getImgId()).into(imgView);
            }
        };
        dataRv.setAdapter(adapter);
    }

    /**
     * 轮播
     */
    private void initBanner(Banner banner, List<String> imagePaths) {
        //设置图片集合
        banner.setImages(imagePaths);
        // Both the images and the loader are set before start(), which builds the slides from
        // them.
        banner.setImageLoader(new BannerImageLoader());
        banner.start();
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        // Closes the screen; the click arrives from the back_RL container, not from backIv.
        finish();
    }
}
