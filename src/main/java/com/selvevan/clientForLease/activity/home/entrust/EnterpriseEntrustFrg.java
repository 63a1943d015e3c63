/*
 * Placeholder for enterprise entrustment that only shows the shared empty-state block with a "not
 * open yet" message.
 */
package com.selvevan.clientForLease.activity.home.entrust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseFrg;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 功能描述：企业委托（暂未开放，只显示提示）
 */
public class EnterpriseEntrustFrg extends BaseFrg {
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId; the views are bound to it here and
        // the Unbinder kept for onDestroyView.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enterprise_entrust_frg;
    }

    @Override
    protected void initParams() {
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("企业委托暂未开放，敬请期待!");
        // The empty-state block is shown explicitly once its icon and text are set.
        generalLLT.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the fields' references to views that no
        // longer exist.
        unbinder.unbind();
    }
}
