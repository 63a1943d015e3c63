/*
 * Shows the housekeepers of one store as a vertical list and reports taps on them. initParams
 * reads the store id from the arguments, builds the adapter over dataList, and requests the
 * housekeepers once. The reply is appended to that same list before the adapter is notified. The
 * general_LLT placeholder replaces content_LLT when the id is empty or the reply holds no entries.
 * A tap posts the chosen housekeeper's phone on the default EventBus for subscribers to handle.
 */
package com.selvevan.clientForLease.fragment.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.store.housekeeper.DataBean;
import com.selvevan.clientForLease.bean.store.housekeeper.HouseKeeper;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 门店--管家
 * */
public class HouseKeeperFrg extends BaseFrg {
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.content_LLT)
    LinearLayout contentLLT;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;


    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    /*
     * 数据
     * */
    String storeId = "";
    /**
     * Backing list handed to the adapter, so entries added here appear once notifyDataSetChanged
     * runs; it is never cleared, so a repeated getHouseKeeper call would append a second copy of
     * the results.
     */
    List<DataBean> dataList = new ArrayList<>();

    /*
     * Adapter
     * */
    BaseQuickAdapter keeperAdapter;


    /**
     * Sets no arguments; the caller must attach a Bundle whose "DATA" string is the store id that
     * initParams reads.
     */
    public static HouseKeeperFrg newInstance() {
        HouseKeeperFrg frg = new HouseKeeperFrg();
        return frg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_keeper_frg;
    }

    @Override
    protected void initParams() {
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);

        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // getArguments() must be non-null here; a missing "DATA" key yields null, which
        // getHouseKeeper treats as empty.
        storeId = getArguments().getString("DATA");

        // The adapter has to exist before the request starts, because the success callback calls
        // keeperAdapter.notifyDataSetChanged().
        initAdapter();

        getHouseKeeper();
    }


    /*
     * Adapter
     * */
    private void initAdapter() {
        keeperAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_house_keeper, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                SimpleDraweeView keeperSDV = helper.getView(R.id.keeper_SDV);
                // Avatar choice: the item's photo when non-empty; otherwise gender "male" gives
                // the male drawable and any other value, including null, gives the female one.
                if (!StringTools.isEmpty(item.getPhoto())) {
                    keeperSDV.setImageURI(item.getPhoto());
                } else {
                    if ("male".equals(item.getGender())) {
                        keeperSDV.setImageURI(ToolsUtils.loadResPic(getActivity(), R.drawable.ic_store_keeper_male));
                    } else {
                        keeperSDV.setImageURI(ToolsUtils.loadResPic(getActivity(), R.drawable.ic_store_keeper_female));
                    }
                }

                TextView nameTV = helper.getView(R.id.name_Tv);
                // The name is written only when non-empty; otherwise the TextView keeps its
                // earlier text.
                if (!StringTools.isEmpty(item.getName())) {
                    nameTV.setText(item.getName());
                }
            }
        };


        dataRv.setAdapter(keeperAdapter);

        keeperAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgEventUtils msgEventUtils = new MsgEventUtils();
            msgEventUtils.setIsWho("HouseKeeperFrg");
            // position indexes dataList directly, which works because the adapter displays that
            // same list.
            msgEventUtils.setPhone(dataList.get(position).getPhone());
            EventBus.getDefault().post(msgEventUtils);
        });
    }


    /*
     * 管家
     * */
    private void getHouseKeeper() {
        // With no store id the request is skipped and only the placeholder is shown.
        if (StringTools.isEmpty(storeId)) {
            generalLLT.setVisibility(View.VISIBLE);
            contentLLT.setVisibility(View.GONE);
            return;
        }

        ApiTools.getStoreHouseKeeper(getActivity(), storeId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                // Two checks apply: HttpCodeUtils first inspects the raw body, and a non-JSON body
                // only raises a toast; then the parsed HouseKeeper carries its own code, checked
                // again below.
                AnalysisBean bean = HttpCodeUtils.analysis(data);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        HouseKeeper parent = mGson.fromJson(data, HouseKeeper.class);
                        if ("200".equals(parent.getCode())) {
                            // A null or empty data array switches to the placeholder; the notify
                            // below still runs in both cases.
                            if (parent.getData() != null && parent.getData().size() > 0) {
                                dataList.addAll(parent.getData());
                            } else {
                                generalLLT.setVisibility(View.VISIBLE);
                                contentLLT.setVisibility(View.GONE);
                            }
                            keeperAdapter.notifyDataSetChanged();
                        } else {
                            showErrorCode(parent.getCode(), parent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(bean.getCode(), bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class returned; the fields stay null
        // until this line runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
