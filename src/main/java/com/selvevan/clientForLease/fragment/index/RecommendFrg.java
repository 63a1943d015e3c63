/*
 * Shows recommended rental listings in a two-column grid, with an empty-state panel when nothing
 * comes back. Setup binds the views and asks the server for orientation and decoration enums,
 * which turn row codes into labels. It then builds an adapter over the shared dataList and
 * requests the first page of recommended houses. Responses append to dataList and switch between
 * the grid and the empty panel. Tapping a card opens the house details screen with that listing's
 * id, and a sticky "userOnRefresh" event resets paging, clears the list and fetches again.
 */
package com.selvevan.clientForLease.fragment.index;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.index.house.HouseDetailsAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐房源
 */
public class RecommendFrg extends BaseFrg {

    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.recommend_Rv)
    RecyclerView recommendRv;
    /**
     * Created in initData and backed by dataList itself, so the grid changes by editing dataList
     * and then calling notifyDataSetChanged.
     */
    BaseQuickAdapter recommendAdapter;
    List<RecordsBean> dataList = new ArrayList<>();
    /**
     * Page number and page size for each request. setEmpty only shows the empty panel while
     * current is 1.
     */
    int current = 1;
    int size = 20;
    //朝向
    HashMap<String, String> orientationMap = new HashMap<>();
    //装修情况
    HashMap<String, String> decorationEffectMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_frg;
    }

    public static RecommendFrg newInstance() {
        return new RecommendFrg();
    }

    @Override
    protected void initParams() {
        // getView() must already return the inflated layout, and binding has to come before any
        // use of recommendRv or the empty-state widgets below.
        ButterKnife.bind(this, getView());
        // The enum request and the listing request run at the same time. Cards bound before the
        // enum reply arrives lack orientation and decoration labels until they are bound again.
        getAllEnums();
        recommendRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        // The adapter must exist before getData's response calls notifyDataSetChanged on it.
        initData();
        getData();
    }

    private void getAllEnums() {
        List<String> keyType = new ArrayList<>();
        keyType.add(KeyWord.OrientationEnum.getName());
        keyType.add(KeyWord.DecorationEffectEnum.getName());
        ApiTools.getEnum(getActivity(), keyType, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(data);
                // A non-JSON body is dropped silently here, whereas getData shows a toast for it.
                if (!bean.isJson()) {
                    return;
                }
                // Only a 200 reply is parsed. The "data" field is read as a string and parsed
                // again, and each enum name maps to an array of pairs; for example
                // {"key":"1","value":"East"} becomes orientationMap "1" -> "East".
                if (bean.getCode().equals("200")) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(data);
                        String returnJson = jsonObject1.getString("data");
                        JSONObject returnObject = new JSONObject(returnJson);
                        if (returnObject.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray allArray = returnObject.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < allArray.length(); i++) {
                                String key = allArray.getJSONObject(i).getString("key");
                                String value = allArray.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }
                        if (returnObject.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray allArray = returnObject.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < allArray.length(); i++) {
                                String key = allArray.getJSONObject(i).getString("key");
                                String value = allArray.getJSONObject(i).getString("value");
                                decorationEffectMap.put(key, value);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void initData() {
        recommendAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_index_tab_list, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView itemSDV = (SimpleDraweeView) helper.getView(R.id.item_SDV);
                String imgUrl = "";
                // Only the first picture is used, and only when its type is "picture" and its URL
                // is non-empty. Otherwise the image gets an empty URI.
                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    imgUrl = item.getPicList().get(0).getUrl();
                    String type = item.getPicList().get(0).getType();
                    if (StringTools.isEmpty(imgUrl) || !type.equals("picture")) {
                        imgUrl = "";
                    }
                }
                itemSDV.setImageURI(imgUrl);
                TextView itemLocTv = (TextView) helper.getView(R.id.item_loc_Tv);
                item.getRegion();
                String community = item.getCommunity();
                // The text is set in both branches because a recycled holder would otherwise keep
                // the previous card's community.
                if (!StringTools.isEmpty(community)) {
                    itemLocTv.setText(community);
                } else {
                    itemLocTv.setText("");
                }
                TextView priceTv = (TextView) helper.getView(R.id.price_Tv);
                String norPrice = "";
                // With no price list, or an empty result from getHousePrice, the card shows "价格待定"
                // instead.
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    norPrice = ToolsUtils.getHousePrice(item.getPricList());
                }
                if (!StringTools.isEmpty(norPrice)) {
                    ToolsUtils.setPrice(priceTv, norPrice, 12); //设置付款价格
                } else {
                    priceTv.setText("价格待定");
                }
                TextView descTv = (TextView) helper.getView(R.id.desc_Tv);
                String descStr = "";
                // Example: roomQty "2", livingRoomQty "1" and area "89" give "2室 1厅  89m²". Each
                // empty part is skipped along with its unit.
                if (!StringTools.isEmpty(item.getRoomQty())) {
                    descStr = item.getRoomQty() + "室";
                }
                if (!StringTools.isEmpty(item.getLivingRoomQty())) {
                    descStr = descStr + " " + item.getLivingRoomQty() + "厅";
                }
                if (!StringTools.isEmpty(item.getArea())) {
                    descStr = descStr + "  " + item.getArea() + "m²";
                }
                descTv.setText(descStr);
                SingleTagFL labelFL = helper.getView(R.id.label_FL);
                List<String> labelList = new ArrayList<>();
                // A floor label such as "5/18层" appears only when both floor and maxLevel are
                // non-empty.
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    labelList.add(item.getFloor() + "/" + item.getMaxLevel() + "层");
                }
                if (item.isIntelligentLocks()) {
                    labelList.add("智能锁");
                }
                // Direction and decoration codes are translated through the enum maps, and a code
                // with no non-empty translation adds no label.
                String orientationStr = ToolsUtils.getMapValue(orientationMap, item.getDirection());
                if (!StringTools.isEmpty(orientationStr)) {
                    labelList.add("朝" + orientationStr);
                }
                String decorationStr = ToolsUtils.getMapValue(decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(decorationStr)) {
                    labelList.add(decorationStr);
                }
                // A fresh tag adapter is set on every bind so the labels match this item. Each tag
                // is inflated with labelFL as parent but not attached, so the flow layout controls
                // where it is added.
                labelFL.setAdapter(new SingleTagAdp<String>(labelList) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String s) {
                        TextView tag_tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_index_list_tag, labelFL, false);
                        tag_tv.setText(s);
                        return tag_tv;
                    }
                });
            }
        };
        recommendRv.setAdapter(recommendAdapter);
        // position indexes dataList directly, which is the adapter's own list. The details screen
        // gets the caller tag "RecommendFrg" and the listing id.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "RecommendFrg");
            intent.putExtra("valueId", dataList.get(position).getId());
            startToAty(HouseDetailsAty.class, intent);
        });
    }

    /**
     * Asks for page current of size items, filtered by status "2", houseLock false and
     * recommendFlag true, sent as a JSON body.
     */
    private void getData() {
        Map<String, Object> param2 = new HashMap<>();
        param2.put("current", current);
        param2.put("size", size);
        param2.put("status", "2");
        param2.put("houseLock", false);
        param2.put("recommendFlag", true);
        String json = new JSONObject(param2).toString();
        ApiTools.findRecommendHouse(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(data);
                // A non-JSON body shows the analysis message. A JSON body with a code other than
                // 200 goes to showErrorCode.
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        // The body is parsed again with Gson and its own code is checked, so a
                        // reply that passed the first check can still end in a toast of the server
                        // message.
                        SearchParent testParent = mGson.fromJson(data, SearchParent.class);
                        if (testParent.getCode().equals("200")) {
                            DataBean dataBean = testParent.getData();
                            if (dataBean.getRecords() != null && dataBean.getRecords().size() > 0) {
                                // Records are only ever appended, which is why a refresh clears
                                // dataList before fetching page 1 again.
                                dataList.addAll(dataBean.getRecords());
                                recommendAdapter.notifyDataSetChanged();
                            }
                            // This runs even when no records arrived, so an empty first page
                            // brings up the empty panel.
                            setEmpty();
                        } else {
                            showToast(testParent.getMessage());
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
            }
        });
    }

    /**
     * Example: current 1 with 0 items shows the "暂无数据!" panel and hides the grid. Any items, or
     * any page after the first, shows the grid.
     */
    private void setEmpty() {
        if (current == 1 && dataList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            recommendRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            recommendRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils event) {
        // Sticky delivery means an event posted before this fragment registers is still handled
        // once it registers. The adapter null check covers delivery before initData has run.
        if (!StringTools.isEmpty(event.getIsWho()) && "userOnRefresh".equals(event.getIsWho())) {
            current = 1;
            size = 20;
            dataList.clear();
            if (recommendAdapter != null) {
                recommendAdapter.notifyDataSetChanged();
            }
            getData();
        }
    }
}
