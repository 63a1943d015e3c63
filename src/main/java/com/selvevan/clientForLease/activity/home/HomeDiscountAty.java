/*
 * Shows a single promotional image whose address comes from the server. initParams sets up the
 * title bar and then calls getMoveHouseUrl. That method shows a loading dialog, requests the
 * address through ApiTools and, on success, loads the returned data string into moveHouseIv with
 * Glide. The reply is checked twice: HttpCodeUtils first checks that it is JSON with code "200",
 * and then the parsed body must carry the same code.
 */
package com.selvevan.clientForLease.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class HomeDiscountAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    ImageView moveHouseIv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_discount_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("优惠福利");

        getMoveHouseUrl();
    }

    private void getMoveHouseUrl() {
        // Both callbacks dismiss this dialog as their first step after super, so it closes whether
        // the request succeeds or fails.
        showLoadingDialog();
        ApiTools.getMoveHouseUrl(this, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoadingDialog();
                        String result = response.body();
                        AnalysisBean analysis = HttpCodeUtils.analysis(result);
                        // A reply that is not JSON stops here and shows the analysis message as a
                        // toast; nothing is parsed.
                        if (!analysis.isJson()) {
                            showToast(analysis.getMsg());
                            return;
                        }
                        if (analysis.getCode().equals("200")) {
                            try {
                                JsonBean jsonBean = mGson.fromJson(result, JsonBean.class);
                                // The code is compared as a string: a body code of "200"
                                // continues, and any other value goes to showErrorCode with the
                                // body's message.
                                if (jsonBean.getCode().equals("200")) {
                                    // An empty data string leaves the image view unchanged.
                                    if (!StringTools.isEmpty(jsonBean.getData())) {
                                        Glide.with(HomeDiscountAty.this).load(jsonBean.getData()).into(moveHouseIv);
                                    }
                                } else {
                                    showErrorCode(jsonBean.getCode(), jsonBean.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showErrorCode(analysis.getCode(), analysis.getMsg());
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

    /**
     * Only the back row is handled; any other id leaves the switch with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
        }
    }

}
