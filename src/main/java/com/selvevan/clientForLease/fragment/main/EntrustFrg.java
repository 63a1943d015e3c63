/*
 * Shows a screen with a picture whose URL is fetched from the server and loaded with Glide.
 * Pull-to-refresh fetches it again, and a bottom-sheet dialog lets the user phone a store. Views
 * come from the ButterKnife binding made in onCreateView and are nulled in onDestroyView, which is
 * why the network callbacks check dataSRF first. initParams builds the dialog, starts the first
 * fetch and wires refresh; onClick, reached through the binding, either shows the call dialog or
 * opens EntrustedRentalAty.
 */
package com.selvevan.clientForLease.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.entrust.EntrustedRentalAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class EntrustFrg extends BaseFrg {

    Unbinder unbinder;

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    ImageView entrustUrlIv;
    SmartRefreshLayout dataSRF;

    BottomSheetDialog callDialog = null;
    View callView = null;
    TextView callPhoneTv;
    String callPhone = "55500000";

    public static EntrustFrg newInstance() {
        EntrustFrg entrustFrg = new EntrustFrg();
        return entrustFrg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entrust_frg;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(getActivity(), mImmersionBar, statusBar);
        initView();
        getEntrustPictureUrl();
        // 刷新
        dataSRF.setOnRefreshListener(refreshLayout -> {
            // Each pull refetches the picture; both callbacks below end the refresh indicator.
            getEntrustPictureUrl();
        });

    }

    /**
     * 房源委托配置图片
     */
    private void getEntrustPictureUrl() {
        ApiTools.getEntrustPictureUrl(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // unbind nulls every bound view, so a response that lands after onDestroyView
                // returns here without touching any view.
                if (dataSRF == null) {
                    return;
                }
                // Stops the refresh indicator with no delay before parsing, so it ends even when
                // the body is rejected below.
                dataSRF.finishRefresh(0);
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A missing code or message key throws JSONException, which is only printed,
                    // so nothing is shown. getString turns a numeric code into text, so 200 and
                    // "200" both match.
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    if ("200".equals(code)) {
                        String entrustPictureUrl = jsonObject.getString("data");
                        loadImage(getActivity(), entrustPictureUrl, entrustUrlIv);
                    } else {
                        showToast(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (dataSRF == null) {
                    return;
                }
                dataSRF.finishRefresh(0);
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Static and uses only its arguments; Glide fades the image in over 100 ms.
     */
    public static void loadImage(Context mContext, String url, ImageView imageView) {
        Glide.with(mContext)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(imageView);
    }

    private void initView() {
        ToolsUtils.setStatusBar(getActivity(), mImmersionBar, statusBar);
        titleTv.setText("房源委托");
        //底部弹框初始化
        callDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        // Built once and inflated without a parent; onClick only updates callPhoneTv and shows the
        // same dialog.
        callView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_mine_call_phone, null);
        callDialog.setContentView(callView);
        callDialog.setCancelable(true);
        callPhoneTv = callView.findViewById(R.id.call_Phone_Tv);
        callView.findViewById(R.id.call_cancel_Tv).setOnClickListener(v -> callDialog.dismiss());
        callPhoneTv.setOnClickListener(v -> {
            callDialog.dismiss();
            ToolsUtils.userCallPhone(getActivity(), callPhone);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields and click listeners from the view BaseFrg returns; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and listeners; a second call throws, so it must run once per bind.
        unbinder.unbind();
    }

    /**
     * contact_store_STV writes the current callPhone into the dialog text before showing it; any
     * other id falls to default and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_store_STV:
                callPhoneTv.setText("拨打：" + callPhone);
                callDialog.show();
                break;
            case R.id.entrusted_rental_STV:
                startToAty(EntrustedRentalAty.class);
                break;
            default:
                break;
        }
    }
}
