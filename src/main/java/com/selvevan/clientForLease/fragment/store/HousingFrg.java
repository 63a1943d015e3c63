/*
 * Shows a store's houses as a paged list that grows with each load-more gesture. initParams first
 * requests the orientation and decoration enums, which fill two key-to-label maps. It then builds
 * the adapter over dataList and requests page 1 for the org code from the arguments. Each
 * load-more raises current and fetches the next page of ten; results are appended to dataList and
 * setEmpty toggles the placeholder. Each row joins record fields with the two maps to build its
 * title, description, tags and price.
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
import com.selvevan.clientForLease.bean.index.search.DataBean;
import com.selvevan.clientForLease.bean.index.search.RecordsBean;
import com.selvevan.clientForLease.bean.index.search.SearchParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 门店--房源
 * */
public class HousingFrg extends BaseFrg {
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;

    /*
     * data
     * */
    Unbinder unbinder;
    /**
     * Taken from the "DATA" argument; when empty, getData shows the placeholder and sends nothing.
     */
    String orgCode = "";
    /**
     * Shared with the adapter and only ever appended to, so it holds all pages fetched so far in
     * order.
     */
    List<RecordsBean> dataList = new ArrayList<>();
    /**
     * 1-based page number sent as "current"; raised per load-more and lowered again by onError,
     * never below 1.
     */
    int current = 1;

    /*
     * Adapter
     * */
    BaseQuickAdapter housingAdapter;

    /*
     * 朝向  装修
     * */
    HashMap<String, String> orientationMap = new HashMap<>();
    /**
     * Both maps map a record's enum key to a display label; they stay empty until getAllEnums
     * succeeds, and convert reads them when each row is bound.
     */
    HashMap<String, String> decorationEffectMap = new HashMap<>();


    public static HousingFrg newInstance() {
        HousingFrg frg = new HousingFrg();
        return frg;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_housing_frg;
    }

    @Override
    protected void initParams() {
        // Started before the list request, but both calls are asynchronous, so neither waits for
        // the other.
        getAllEnums();

        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        // Only load-more is enabled; with no pull-to-refresh the list is never reset.
        dataSRF.setEnableRefresh(false);
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getArguments() must be non-null at this point.
        orgCode = getArguments().getString("DATA");

        initAdapter();

        getData();

        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            // current is raised before the request and lowered again if the request fails.
            current++;
            getData();
        });
    }


    //  获取枚举
    private void getAllEnums() {
        // Both enum types go in one request; the reply's "data" object is expected to hold an
        // array under each type name.
        List<String> typeList = new ArrayList<>();
        typeList.add(KeyWord.OrientationEnum.getName());
        typeList.add(KeyWord.DecorationEffectEnum.getName());

        ApiTools.getEnum(getActivity(), typeList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(data);
                if (!bean.isJson()) {
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        JSONObject object = new JSONObject(data);
                        String appointStatus = object.getString("data");
                        JSONObject appointStatusobj = new JSONObject(appointStatus);
                        // Each array element gives a "key" and a "value"; a repeated key keeps the
                        // last value, and a missing type leaves its map empty.
                        if (appointStatusobj.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray typeArr = appointStatusobj.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < typeArr.length(); i++) {
                                String key = typeArr.getJSONObject(i).getString("key");
                                String value = typeArr.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }
                        if (appointStatusobj.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray typeArr = appointStatusobj.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < typeArr.length(); i++) {
                                String key = typeArr.getJSONObject(i).getString("key");
                                String value = typeArr.getJSONObject(i).getString("value");
                                decorationEffectMap.put(key, value);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Errors here are silent; rows are then built with empty maps.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }


    /*
     * 列表
     * */
    private void initAdapter() {
        // Rows are rebuilt from the item on each bind, including a fresh tag adapter.
        housingAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_store_housing, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                String url = "";
                SimpleDraweeView SDV = helper.getView(R.id.keeper_SDV);
                TextView nameTV = helper.getView(R.id.name_Tv);
                TextView descTv = helper.getView(R.id.desc_Tv);
                TextView addresTv = helper.getView(R.id.address_Tv);
                SingleTagFL labelFL = helper.getView(R.id.label_FL);
                TextView priceTv = helper.getView(R.id.price_Tv);

                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    url = item.getPicList().get(0).getUrl();
                    String type = item.getPicList().get(0).getType();
                    // Only the first picture entry is used, and it shows only if its type is
                    // "picture" with a non-empty url; otherwise an empty URI clears the image.
                    if (StringTools.isEmpty(url) || !"picture".equals(type)) {
                        url = "";
                    }
                }
                SDV.setImageURI(url);

                // Title example: community "A", roomQty "2", livingRoomQty "1" and an orientation
                // label "X" give "A2室1厅-朝X"; empty parts are skipped.
                String nameStr = "";
                if (!StringTools.isEmpty(item.getCommunity())) {//楼盘
                    nameStr = item.getCommunity();
                }
                if (!StringTools.isEmpty(item.getRoomQty())) {//几室
                    nameStr = nameStr + item.getRoomQty() + "室";
                }
                if (!StringTools.isEmpty(item.getLivingRoomQty())) {//几厅
                    nameStr = nameStr + item.getLivingRoomQty() + "厅";
                }
                //朝向
                String orientationStr = ToolsUtils.getMapValue(orientationMap, item.getDirection());
                if (!StringTools.isEmpty(orientationStr)) {
                    nameStr = nameStr + "-朝" + orientationStr;
                }
                nameTV.setText(nameStr);

                String descStr = "";
                // Description example: area "80", thisLevel "3", allLevel "10" give "80m² |
                // 3/10层"; the floor part needs both levels, and without an area the text starts
                // with " | ".
                if (!StringTools.isEmpty(item.getArea())) {//面积
                    descStr = item.getArea() + "m²";
                }
                if (!StringTools.isEmpty(item.getThisLevel()) && !StringTools.isEmpty(item.getAllLevel())) {
                    descStr = descStr + " | " + item.getThisLevel() + "/" + item.getAllLevel() + "层";
                }
                if (!StringTools.isEmpty(orientationStr)) {
                    descStr = descStr + " | 朝" + orientationStr;
                }

                descTv.setText(descStr);
                // The address is written only when present; otherwise the TextView keeps its
                // earlier text.
                if (!StringTools.isEmpty(item.getCommunityAddress())) {
                    addresTv.setText(item.getCommunityAddress());
                }

                // Tags in order: smart lock when the flag is set, then the orientation label, then
                // the decoration label, each only when non-empty.
                List<String> labelList = new ArrayList<>();
                if (item.isIntelligentLocks()) {
                    labelList.add("智能锁");
                }

                if (!StringTools.isEmpty(orientationStr)) {
                    labelList.add(orientationStr);
                }

                // 装修
                String decorationEffectStr = ToolsUtils.getMapValue(decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(decorationEffectStr)) {
                    labelList.add(decorationEffectStr);
                }

                labelFL.setAdapter(new SingleTagAdp<String>(labelList) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String tagStr) {
                        // Inflated against labelFL without attaching, so the tag gets that
                        // parent's layout params and the tag layout owns the attaching.
                        TextView tagTv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_index_list_tag, labelFL, false);
                        tagTv.setText(tagStr);
                        return tagTv;
                    }
                });

                String priceStr = "";
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    // The price text comes from ToolsUtils over the whole price list; an empty
                    // result falls back to "价格待定".
                    priceStr = ToolsUtils.getHousePrice(item.getPricList());
                }

                if (!StringTools.isEmpty(priceStr)) {
                    ToolsUtils.setPrice(priceTv, priceStr, 12);
                } else {
                    priceTv.setText("价格待定");
                }
            }
        };

        dataRv.setAdapter(housingAdapter);
    }


    /*
     * 获取数据
     * */
    private void getData() {
        if (StringTools.isEmpty(orgCode)) {
            generalLLT.setVisibility(View.VISIBLE);
            dataRv.setVisibility(View.GONE);
            generalTv.setText("未获取到门店房源信息!");
            return;
        }

        // Gson writes the numbers as JSON numbers and the others as strings, e.g. page 3 sends
        // {"current":3,"size":10,"houseLock":"false","orgCode":…,"status":"2"}.
        Map map = new HashMap();
        map.put("current", current);
        map.put("size", 10);
        map.put("houseLock", "false");
        map.put("orgCode", orgCode);
        map.put("status", "2");
        String data = mGson.toJson(map);
        ApiTools.complexSearch(getActivity(), data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Called first so the load-more indicator stops on every success path, including
                // the early returns.
                finishLoadMore();
                String result = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(result);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        SearchParent parent = mGson.fromJson(result, SearchParent.class);
                        if (parent.getCode().equals("200")) {
                            DataBean dataBean = parent.getData();
                            // Empty or null records add nothing; setEmpty then decides what to
                            // show.
                            if (dataBean.getRecords() != null && dataBean.getRecords().size() > 0) {
                                dataList.addAll(dataBean.getRecords());
                                housingAdapter.notifyDataSetChanged();
                            }
                            setEmpty();
                        } else {
                            // A non-200 code inside the body is only reported; current keeps its
                            // raised value.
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
                // Example: a failed load of page 2 sets current back to 1, so the next load-more
                // asks for page 2 again.
                if (current > 1) {
                    current--;
                }
                finishLoadMore();
                showToast(response.getException().getMessage());
            }
        });
    }

    public void finishLoadMore() {
        // dataSRF is null once unbind has run, and finishing is only needed while a load-more is
        // in progress; 0 ends it with no delay.
        if (dataSRF != null && dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
    }


    /**
     * Only two states change visibility: first page with no data shows the placeholder, a later
     * page with an empty list shows the list; once data exists neither branch applies.
     */
    private void setEmpty() {
        if (current == 1 && dataList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            dataRv.setVisibility(View.GONE);
        } else if (current > 1 && dataList.size() == 0) {
            generalLLT.setVisibility(View.GONE);
            dataRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class returned; until then they are
        // null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which finishLoadMore checks for dataSRF.
        unbinder.unbind();
    }
}
