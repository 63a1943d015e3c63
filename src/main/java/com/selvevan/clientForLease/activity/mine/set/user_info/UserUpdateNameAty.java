/*
 * Lets the user edit their nickname, prefilled from preferences. The new name is sent to the
 * server with the user id and stored locally on success. postMsg then posts a non-sticky event
 * tagged "UserUpdateNameAty" and closes the screen. UserInfoAty reacts to that tag by re-reading
 * preferences, so the local write must come before the post.
 */
package com.selvevan.clientForLease.activity.mine.set.user_info;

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
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserUpdateNameAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.name_CET)
    ClearEditText nameCET;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_update_name;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("编辑昵称");

        // Uses the same fallback as UserInfoAty.setData, so submitting the untouched text saves
        // that fallback as the nickname.
        String userName = "";
        if (!StringTools.isEmpty(PreferenceUtils.getUserNickName(this))) {
            userName = PreferenceUtils.getUserNickName(this);
        } else {
            userName = PreferenceUtils.getMobile(this) + "用户";
        }
        nameCET.setText(userName);
        // Places the cursor after the last character; a 6-character name puts it at position 6.
        nameCET.setSelection(userName.length());
    }

    @OnClick({R.id.back_RL, R.id.submit_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.submit_STV:
                submit();
                break;
        }
    }

    /**
     * Rejects only empty input. It sends "nickName" and "id" through
     * ApiTools.updateOnlyHeadPortrait, the same call UserInfoAty uses for the avatar; the fields
     * in the JSON decide what changes.
     */
    private void submit() {
        String name = nameCET.getText().toString();
        if(StringTools.isEmpty(name)){
            showToast("请输入用户昵称!");
            return;
        }
        Map<String, Object> mParam = new HashMap<>();
        mParam.put("nickName", name);
        mParam.put("id", PreferenceUtils.getUserID(this));
        String param = mGson.toJson(mParam);
        showLoadingDialog();
        ApiTools.updateOnlyHeadPortrait(this, param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                dismissLoadingDialog();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // Both the envelope code and the parsed JsonBean code must be "200" before
                // anything is saved.
                if (analysisBean.getCode().equals("200")) {
                    JsonBean jsonBean = mGson.fromJson(result, JsonBean.class);
                    if (jsonBean.getCode().equals("200")) {
                        showToast("修改昵称成功!");
                        // Writes the name before postMsg so that the receiver's setData reads the
                        // new value.
                        PreferenceUtils.write(UserUpdateNameAty.this, "hf_sql", "user_nick_name", name);
                        postMsg();
                    } else {
                        showToast(jsonBean.getMessage());
                    }
                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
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
     * post is not sticky, so only subscribers registered right now receive it. finish then returns
     * to the previous screen.
     */
    public void postMsg() {
        MsgEventUtils utils = new MsgEventUtils();
        utils.setIsWho("UserUpdateNameAty");
        EventBus.getDefault().post(utils);

        finish();
    }
}
