/*
 * Lists stores grouped by area, opens a store's detail screen on tap, and shows an empty hint when
 * there are none. initParams prepares the bar and the adapter before calling getStoreList, because
 * the success callback notifies storeAdapter. The response is flattened into two parallel lists:
 * storeList holds each store, and groupList holds that store's area name at the same index. The
 * adapter reads groupList to decide where an area heading appears.
 */
package com.selvevan.clientForLease.activity.index.store;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.store.list.ChildBean;
import com.selvevan.clientForLease.bean.store.list.DataBean;
import com.selvevan.clientForLease.bean.store.list.StoreListParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 于你店：按区域分组的门店列表，点击门店进入门店详情
 */
public class StoreAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;

    /**
     * The adapter is built over storeList itself. Reloading therefore clears and refills that list
     * in place rather than replacing it.
     */
    BaseQuickAdapter storeAdapter;
    List<ChildBean> storeList = new ArrayList<>();
    //与 storeList 一一对应的区域名
    List<String> groupList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("于你店");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无门店!");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the request, since the success callback notifies it and
        // the row click reads from storeList.
        initAdapter();
        getStoreList();
    }

    /**
     * 门店列表
     */
    private void getStoreList() {
        // The dialog is dismissed on both the success and the error path.
        showLoadingDialog();
        ApiTools.getStoreList(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(result);
                // A body that is not JSON shows its message and leaves the current lists
                // untouched.
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                // The code is compared as the string 200. Any other code goes to showErrorCode,
                // and the lists stay as they were.
                if (!"200".equals(analysis.getCode())) {
                    showErrorCode(analysis.getCode(), analysis.getMsg());
                    return;
                }
                try {
                    // Parsing comes before clearing. If it throws, the catch below leaves the
                    // previous list on screen.
                    StoreListParent parent = mGson.fromJson(result, StoreListParent.class);
                    // Both lists are cleared together so their indexes keep lining up.
                    storeList.clear();
                    groupList.clear();
                    if (parent.getData() != null) {
                        for (DataBean group : parent.getData()) {
                            // A group without children adds no rows and no heading.
                            if (group.getChild() == null) {
                                continue;
                            }
                            // A missing area name becomes empty, and convert then shows no heading
                            // for those stores.
                            String name = !StringTools.isEmpty(group.getName()) ? group.getName() : "";
                            // Example: area A with stores s1 and s2, and area B with s3, give
                            // storeList [s1, s2, s3] and groupList [A, A, B].
                            for (ChildBean store : group.getChild()) {
                                storeList.add(store);
                                groupList.add(name);
                            }
                        }
                    }
                    storeAdapter.notifyDataSetChanged();
                    setEmpty();
                } catch (Exception e) {
                    e.printStackTrace();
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

    private void setEmpty() {
        // Exactly one of the hint and the list is visible: with zero stores the hint shows and the
        // list is gone.
        generalLLT.setVisibility(storeList.size() == 0 ? View.VISIBLE : View.GONE);
        dataRv.setVisibility(storeList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    private void initAdapter() {
        storeAdapter = new BaseQuickAdapter<ChildBean, BaseViewHolder>(R.layout.item_store_list, storeList) {
            @Override
            protected void convert(BaseViewHolder helper, ChildBean item) {
                //区域名只显示在该区域第一家门店上方
                int position = helper.getLayoutPosition();
                String group = groupList.get(position);
                // A heading shows at row 0 or where the area differs from the row above. With [A,
                // A, B] it shows on rows 0 and 2. An empty name never shows, because visibility
                // needs a non-zero length.
                boolean first = position == 0 || !group.equals(groupList.get(position - 1));
                TextView groupTv = helper.getView(R.id.group_Tv);
                groupTv.setText(group);
                helper.setGone(R.id.group_Tv, first && group.length() > 0);

                SimpleDraweeView storeSDV = helper.getView(R.id.store_SDV);
                if (!StringTools.isEmpty(item.getPictureUrl())) {
                    // pictureUrl may hold several comma-separated URLs; only the first is loaded.
                    storeSDV.setImageURI(item.getPictureUrl().split(",")[0]);
                } else {
                    StringTools.loadResPic(StoreAty.this, storeSDV, R.drawable.ic_default_store_banner);
                }
                TextView nameTv = helper.getView(R.id.name_Tv);
                nameTv.setText(!StringTools.isEmpty(item.getName()) ? item.getName() : "");
                //管家N人 | N套房源（与门店详情一致）
                String desc = !StringTools.isEmpty(item.getAgentNo()) ? "管家" + item.getAgentNo() + "人" : "";
                if (!StringTools.isEmpty(item.getHouseNo())) {
                    desc += " | " + item.getHouseNo() + "套房源";
                }
                TextView descTv = helper.getView(R.id.desc_Tv);
                descTv.setText(desc);
                TextView addressTv = helper.getView(R.id.address_Tv);
                addressTv.setText(!StringTools.isEmpty(item.getAddress()) ? item.getAddress() : "");
            }
        };
        dataRv.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "StoreAty");
            // The tapped ChildBean travels in the intent under the key list. isWho marks this list
            // as the caller for StoreDesAty.
            intent.putExtra("list", storeList.get(position));
            startToActivity(StoreDesAty.class, intent);
        });
    }

    @OnClick({R.id.back_RL})
    public void onClick() {
        finish();
    }
}
