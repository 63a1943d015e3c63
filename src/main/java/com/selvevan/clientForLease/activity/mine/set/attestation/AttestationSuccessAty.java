/*
 * Shows the verified user's real name, masked ID number and ID type. initParams starts the ID type
 * request first, and its callback calls analysisData whether the request succeeds or fails.
 * analysisData reads the stored user profile JSON from preferences and fills the three text views,
 * using idTypeMap, filled by the request, to turn the stored type key into a display name.
 */
package com.selvevan.clientForLease.activity.mine.set.attestation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.mine.user.EntityBean;
import com.selvevan.clientForLease.bean.mine.user.UserInfoParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证件信息显示页面
 */
public class AttestationSuccessAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.name_Tv)
    TextView nameTv;
    @BindView(R.id.type_Tv)
    TextView typeTv;
    @BindView(R.id.idNumber_Tv)
    TextView idNumberTv;
    /**
     * Maps ID type key to display name; it stays empty if the request fails or its reply cannot be
     * parsed.
     */
    HashMap<String, String> idTypeMap = new HashMap<>();//证件类型集合

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attestation_success_aty;
    }

    @Override
    protected void initParams() {
        // The request is asynchronous, so the status bar and title below are set before any reply
        // arrives.
        getIdType();
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("证件信息");
    }


    /**
     * 获取证件类型 和 key
     */
    private void getIdType() {
        showLoadingDialog();
        ApiTools.getIdType(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String value = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(value);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        // Entries parsed before a JSONException stay in the map, and the profile
                        // is still shown after the failure.
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            String data = jsonObject.getString("data");
                            JSONObject object = new JSONObject(data);
                            // The type list sits under the KeyWord.IdTypeEnum name inside data;
                            // each element gives a key and its display value.
                            JSONArray jsonArray = object.getJSONArray(KeyWord.IdTypeEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String key = jsonArray.getJSONObject(i).getString("key");
                                String value1 = jsonArray.getJSONObject(i).getString("value");
                                idTypeMap.put(key, value1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
                // The profile is shown whatever the reply held; a type missing from the map is
                // shown as its raw key.
                analysisData();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
                // The profile is shown after a network failure too, with type keys left
                // untranslated.
                analysisData();
            }
        });
    }

    /**
     * 解析用户信息
     */
    private void analysisData() {
        try {
            // Nothing is filled in when no stored profile exists; the toast is the only feedback.
            String value = PreferenceUtils.getUserInfo(this);
            if (StringTools.isEmpty(value)) {
                showToast("未获取到用户信息!");
                return;
            }
            UserInfoParent userInfoParent = mGson.fromJson(value, UserInfoParent.class);
            if (userInfoParent.getCode().equals("200")) {
                if (userInfoParent.getData() != null && userInfoParent.getData().getEntity() != null) {
                    EntityBean entityBean = userInfoParent.getData().getEntity();
                    // The fields are filled only when the entity's name is non-empty, even though
                    // the real name is what appears on screen.
                    if (!StringTools.isEmpty(entityBean.getName())) {
                        if (!StringTools.isEmpty(entityBean.getRealName())) {
                            nameTv.setText(entityBean.getRealName());
                        }
                        String id = entityBean.getIdNo();
                        if (!StringTools.isEmpty(id)) {
                            // Example: a number 123456789012345678 has length 18, so
                            // substring(6,14) is 78901234, which becomes eight asterisks and gives
                            // 123456********5678. Numbers of 14 characters or fewer are shown
                            // unmasked.
                            if (id.length() > 14) {
                                id = id.replace(id.substring(6, 14), "********");
                            }
                            idNumberTv.setText(id);
                        }
                        // The placeholder is kept when the entity has no type; a non-empty key is
                        // translated only if the map has a non-empty name for it.
                        String idType = "未知类型";
                        if (!StringTools.isEmpty(entityBean.getIdType())) {
                            idType = entityBean.getIdType();
                        }
                        if (idTypeMap != null && idTypeMap.size() > 0) {
                            if (!StringTools.isEmpty(idTypeMap.get(idType))) {
                                idType = idTypeMap.get(idType);
                            }
                        }
                        typeTv.setText(idType);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }

}
