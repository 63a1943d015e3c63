/*
 * Shows the details of one feedback record as read-only text plus a grid of its pictures.
 * initParams sets up the title bar, then reads the launching intent, and only when the extra
 * "isWho" equals "MyFeedBackListAty" does it take the Serializable "data" extra as the record and
 * call setLayout. With any other caller tag, or none, setLayout never runs and the views keep what
 * the layout gives them. setLayout copies each record field into its text view, splits the picture
 * URLs into an adapter list, and opens LookPictureZoomAty when a picture is tapped. The back
 * container closes the screen.
 */
package com.selvevan.clientForLease.activity.mine.feed_back;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.picture.LookPictureZoomAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.mine.feed_back.list.RecordsBean;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedBackDescAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.name_Tv)
    TextView nameTv;
    @BindView(R.id.status_Tv)
    TextView statusTv;
    @BindView(R.id.content_Tv)
    TextView contentTv;
    @BindView(R.id.desc_Tv)
    TextView descTv;
    @BindView(R.id.img_Rv)
    RecyclerView imgRv;
    @BindView(R.id.img_LLT)
    LinearLayout imgLLT;
    @BindView(R.id.address_Tv)
    TextView addressTv;
    @BindView(R.id.phone_Tv)
    TextView phoneTv;
    @BindView(R.id.time_Tv)
    TextView timeTv;

    @BindView(R.id.handle_Name_Tv)
    TextView handleNameTv;
    @BindView(R.id.handle_Num_Tv)
    TextView handleNumTv;
    @BindView(R.id.handle_Result_Tv)
    TextView handleResultTv;
    @BindView(R.id.handle_Time_Tv)
    TextView handleTimeTv;

    /**
     * Starts as an empty record from the instance initializer below; it is replaced by the
     * intent's record only in the matching caller branch of initParams.
     */
    RecordsBean recordsBean;
    Intent getIntent;
    /**
     * Caller tag from the intent; only the value "MyFeedBackListAty" leads to the record being
     * shown.
     */
    String isWho;

    {
        recordsBean = new RecordsBean();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_desc;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(FeedBackDescAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("反馈详情");

        // The intent is read here rather than in setLayout because setLayout depends on
        // recordsBean already holding the passed record.
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("MyFeedBackListAty".equals(isWho)) {
                recordsBean = (RecordsBean) getIntent.getSerializableExtra("data");
                setLayout();
            }
        }
    }

    /**
     * 设置 布局 参数
     */
    private void setLayout() {
        // Pictures are laid out three per row.
        imgRv.setLayoutManager(new GridLayoutManager(FeedBackDescAty.this, 3));
        // Each field defaults to an empty string, so a value that StringTools.isEmpty rejects
        // clears its text view instead of leaving the layout's text.
        String name = "";
        String status = "";
        String content = "";
        String desc = "";
        String address = "";
        String phone = "";
        String time = "";
        String handleName = "";
        String handleNum = "";
        String handleResult = "";
        String handleTime = "";
        if (!StringTools.isEmpty(recordsBean.getFeedbackType())) name = recordsBean.getFeedbackType();
        nameTv.setText(name);
        if (!StringTools.isEmpty(recordsBean.getFeedbackItem())) content = recordsBean.getFeedbackItem();
        contentTv.setText(content);
        // Only "0" and "1" change the status color and label; any other non-empty value leaves
        // status as "" and the text color as it was.
        if (!StringTools.isEmpty(recordsBean.getStatus())) {
            if ("0".equals(recordsBean.getStatus())) {
                statusTv.setTextColor(ToolsUtils.getColor(FeedBackDescAty.this, R.color.color_FFFF9100));
                status = "待处理";
            }
            if ("1".equals(recordsBean.getStatus())) {
                statusTv.setTextColor(ToolsUtils.getColor(FeedBackDescAty.this, R.color.color_FF17B000));
                status = "已处理";
            }
        }
        statusTv.setText(status);
        if (!StringTools.isEmpty(recordsBean.getItemDetail())) desc = recordsBean.getItemDetail();
        descTv.setText(desc);
        List<String> listImg = new ArrayList<>();
        // Example: "a.jpg,b.jpg" gives two entries and "a.jpg" (no comma) gives one. String.split
        // drops trailing empty pieces, so "a.jpg," also gives one entry, while "a.jpg,,b.jpg"
        // gives an empty middle entry. With no URL at all, the picture block is hidden and the
        // list stays empty.
        if (!StringTools.isEmpty(recordsBean.getPictureUrl())) {
            imgLLT.setVisibility(View.VISIBLE);
            String pictureUrl = recordsBean.getPictureUrl();
            if (pictureUrl.contains(",")) {
                for (int i = 0; i < pictureUrl.split(",").length; i++) {
                    listImg.add(pictureUrl.split(",")[i]);
                }
            } else listImg.add(pictureUrl);
        } else imgLLT.setVisibility(View.GONE);
        // The adapter holds listImg directly, and the click handler below passes the same list to
        // the zoom screen.
        BaseQuickAdapter BaseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_my_feed_back_desc_img, listImg) {
            @Override
            protected void convert(BaseViewHolder helper, String imgUrl) {
                ImageView imageView = helper.getView(R.id.display_Iv);
                // Empty entries, such as the middle one from "a.jpg,,b.jpg", load nothing into
                // their cell.
                if (!StringTools.isEmpty(imgUrl)) {
                    RoundedCorners roundedCorners = new RoundedCorners(10);
                    // The image is center-cropped first and then given rounded corners with radius
                    // 10. With both disk and memory caching off, every bind fetches the image from
                    // its source again.
                    RequestOptions options = new RequestOptions().transforms(new CenterCrop(), roundedCorners).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                    Glide.with(mContext).asBitmap().load(imgUrl).apply(options).into(imageView);
                }
            }
        };
        imgRv.setAdapter(BaseQuickAdapter);
        // Passes the tapped position together with the whole list, so the zoom screen can open at
        // that picture and page through the others; the fade transition replaces the default
        // activity animation.
        BaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "ZoomPicture");
            intent.putExtra("pos", position);
            intent.putExtra("ZoomPictureList", (Serializable) listImg);
            startToActivity(LookPictureZoomAty.class, intent);
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        });

        if (!StringTools.isEmpty(recordsBean.getHousePath())) address = recordsBean.getHousePath();
        addressTv.setText(address);
        if (!StringTools.isEmpty(recordsBean.getMobile())) phone = recordsBean.getMobile();
        phoneTv.setText(phone);
        if (!StringTools.isEmpty(recordsBean.getCreatedTime())) time = recordsBean.getCreatedTime();
        timeTv.setText(time);

        // The handler fields follow the same empty-to-"" pattern as the submitter fields above.
        if (!StringTools.isEmpty(recordsBean.getHandlerName())) handleName = recordsBean.getHandlerName();
        handleNameTv.setText(handleName);
        if (!StringTools.isEmpty(recordsBean.getHandler())) handleNum = recordsBean.getHandler();
        handleNumTv.setText(handleNum);
        if (!StringTools.isEmpty(recordsBean.getResult())) handleResult = recordsBean.getResult();
        handleResultTv.setText(handleResult);
        if (!StringTools.isEmpty(recordsBean.getModifiedTime())) handleTime = recordsBean.getModifiedTime();
        handleTimeTv.setText(handleTime);
    }

    /**
     * Bound only to the back container; it closes this screen and returns to whatever launched it.
     */
    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }
}
