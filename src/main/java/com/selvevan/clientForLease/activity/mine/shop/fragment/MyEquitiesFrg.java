/*
 * Shows one image whose address arrives through a sticky EventBus event, or the no-data
 * placeholder when that address is blank. onMessageEvent keeps the address from events tagged
 * "interests" in interestsUrl and calls loadPic. loadPic swaps visibility between image and
 * placeholder and loads the image with Glide. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.selvevan.clientForLease.activity.mine.shop.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEquitiesFrg extends BaseFrg {

    @BindView(R.id.equities_Iv)
    ImageView equitiesIv;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    Unbinder unbinder;
    /**
     * Last address received. It starts blank, so loadPic shows the placeholder until a non-blank
     * value arrives.
     */
    String interestsUrl= "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_equities;
    }

    /**
     * Only prepares the placeholder's icon and text. Which view is visible is decided later by
     * loadPic.
     */
    @Override
    protected void initParams() {
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");



    }

    /**
     * Sticky delivery on the main thread lets an event posted before this fragment subscribed
     * still reach it, and lets loadPic change views directly. Events with another tag or a null
     * tag are ignored, because equals is called on the literal.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils tip) {
        if ("interests".equals(tip.getIsWho())){
            interestsUrl = tip.getValue();
            loadPic();
        }

    }


    public void loadPic() {
        if (StringTools.isEmpty(interestsUrl)) {
            generalLLT.setVisibility(View.VISIBLE);
            equitiesIv.setVisibility(View.GONE);

        } else {
            generalLLT.setVisibility(View.GONE);
            equitiesIv.setVisibility(View.VISIBLE);

            // The same grey colour fills the image while it loads and after a failed load, so a
            // failure shows grey rather than nothing.
            RequestOptions options = new RequestOptions()
                    .placeholder(new ColorDrawable(ToolsUtils.getColor(getActivity(), R.color.color_FF999999)))
                    .error(new ColorDrawable(ToolsUtils.getColor(getActivity(), R.color.color_FF999999)));
            Glide.with(mContext)
                    .load(interestsUrl)
                    .apply(options)
                    .into(equitiesIv);

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views after super. A second call would throw.
        unbinder.unbind();
    }
}
