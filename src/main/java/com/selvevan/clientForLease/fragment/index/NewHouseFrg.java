/*
 * Shows a two-column grid of new-house listings and loads the first page as soon as initParams
 * runs. Setup binds the annotated views to the fragment's root view and requests the orientation
 * and decoration-effect enum tables into two maps. It then builds the adapter over newHouseList
 * and requests a page by current and size. Each response appends to that list, and setEmpty
 * switches between the grid and the empty-state panel. A refresh event clears the list and repeats
 * the request.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页-新房
 */
public class NewHouseFrg extends BaseFrg {
    /**
     * Filled by ButterKnife.bind in initParams; the general* views make up the empty-state panel
     * shown when the first page is empty.
     */
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.new_house_Rv)
    RecyclerView newHouseRv;
    /**
     * Created in initAdapter and may still be null when an event arrives earlier, hence the check
     * in onMessageEvent.
     */
    BaseQuickAdapter newHouseAdp;
    /**
     * Paging values sent to findNewHousePage; setEmpty treats current == 1 as the first page.
     */
    int current = 1;
    int size = 20;
    List<RecordsBean> newHouseList = new ArrayList<>();

    /**
     * Maps an enum key to its display text; getAllEnums fills these and convert reads them for the
     * direction and decoration tags.
     */
    HashMap<String, String> orientationMap = new HashMap<>();//朝向
    HashMap<String, String> decorationEffectMap = new HashMap<>();//装修


    public static NewHouseFrg newInstance() {
        NewHouseFrg fragment = new NewHouseFrg();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_house_frg;
    }

    @Override
    protected void initParams() {
        // getView() must already return the inflated layout, so this depends on initParams running
        // after the view exists.
        ButterKnife.bind(this, getView());
        // The request is asynchronous, so only rows bound after its response has filled the maps
        // get direction and decoration tags.
        getAllEnums();
        newHouseRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);

        // The adapter is set up before the request so the response can add rows to it and notify
        // it.
        initAdapter();
        getData();
    }

    private void getAllEnums() {
        List<String> name = new ArrayList<>();
        name.add(KeyWord.OrientationEnum.getName());
        name.add(KeyWord.DecorationEffectEnum.getName());//装修
        ApiTools.getEnum(getActivity(), name, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(body);
                // A non-JSON body or a non-"200" code leaves both maps empty and shows no message.
                if (!analysis.isJson()) {
                    return;
                }
                if (analysis.getCode().equals("200")) {
                    try {
                        JSONObject object = new JSONObject(body);
                        String data = object.getString("data");
                        JSONObject obA = new JSONObject(data);
                        // Each enum is an array of {key, value} objects; a missing array leaves
                        // its map empty, and a repeated key keeps the last value.
                        if (obA.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray obO = obA.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < obO.length(); i++) {
                                String key = obO.getJSONObject(i).getString("key");
                                String value = obO.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }
                        if (obA.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray obZ = obA.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < obZ.length(); i++) {
                                String key = obZ.getJSONObject(i).getString("key");
                                String value = obZ.getJSONObject(i).getString("value");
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

    private void initAdapter() {
        newHouseAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_new_house_layout, newHouseList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView imageView = helper.getView(R.id.item_SDV);
                // Uses the first picture only when its type is "picture" and its URL is non-empty;
                // otherwise the empty URI clears any image left in a reused cell.
                String url = "";
                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    url = item.getPicList().get(0).getUrl();
                    String type = item.getPicList().get(0).getType();
                    if (StringTools.isEmpty(url) || !type.equals("picture"))
                        url = "";
                }
                imageView.setImageURI(url);

                TextView locTv = helper.getView(R.id.item_loc_Tv);
                String region = item.getRegion();
                String community = item.getCommunity();//小区
                if (!StringTools.isEmpty(community)) {
                    locTv.setText(community);
                } else {
                    locTv.setText("");
                }

                TextView priceTv = helper.getView(R.id.price_Tv);
                String houseCost = "";
                // An absent or empty price list, or an empty price string, shows the fallback
                // text.
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    houseCost = ToolsUtils.getHousePrice(item.getPricList());
                }
                if (!StringTools.isEmpty(houseCost)) {
                    ToolsUtils.setPrice(priceTv, houseCost, 12);
                } else {
                    priceTv.setText("价格待定");
                }
                TextView descTv = helper.getView(R.id.desc_Tv);
                // Room count "3", living rooms "2" and area "110" give "3室 2厅  110m²"; each empty
                // part is skipped.
                String dec = "";
                if (!StringTools.isEmpty(item.getRoomQty())) {
                    dec = item.getRoomQty() + "室";
                }
                if (!StringTools.isEmpty(item.getLivingRoomQty())) {
                    dec = dec + " " + item.getLivingRoomQty() + "厅";
                }
                if (!StringTools.isEmpty(item.getArea())) {
                    dec = dec + "  " + item.getArea() + "m²";
                }
                descTv.setText(dec);

                SingleTagFL labelFL = helper.getView(R.id.label_FL);
                List<String> labels = new ArrayList<>();
                // Tag order is floor, smart lock, orientation, decoration; floor "3" with maxLevel
                // "6" gives "3/6层", and both values are needed.
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    labels.add(item.getFloor() + "/" + item.getMaxLevel() + "层");
                }
                if (item.isIntelligentLocks()) {
                    labels.add("智能锁");
                }
                String direction = ToolsUtils.getMapValue(orientationMap, item.getDirection());
                if (!StringTools.isEmpty(direction)) {
                    labels.add("朝" + direction);
                }
                String decoration = ToolsUtils.getMapValue(decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(decoration))
                    labels.add(decoration);

                // A fresh tag adapter per bind keeps a reused cell from showing another row's
                // tags.
                labelFL.setAdapter(new SingleTagAdp<String>(labels) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String data) {
                        TextView tView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_index_list_tag, labelFL, false);
                        tView.setText(data);
                        return tView;
                    }
                });

            }
        };
        newHouseRv.setAdapter(newHouseAdp);
        // The position indexes newHouseList because the adapter wraps that list; the extras carry
        // the record id and the "NearbyHouseFrg" source tag.
        newHouseAdp.setOnItemClickListener((adapter, view, position) -> {
            Intent i = new Intent();
            i.putExtra("isWho", "NearbyHouseFrg");
            i.putExtra("valueId", newHouseList.get(position).getId());
            startToAty(HouseDetailsAty.class, i);
        });
    }

    private void getData() {
        // Only the page number and size are sent; no filters or coordinates.
        ApiTools.findNewHousePage(getActivity(), current, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(body);
                // A non-JSON body shows its message. A "200" body is parsed into SearchParent and
                // checked on its own code. Any other code goes to showErrorCode.
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                if (analysis.getCode().equals("200")) {
                    try {
                        SearchParent searchParent = mGson.fromJson(body, SearchParent.class);
                        if (searchParent.getCode().equals("200")) {
                            DataBean dataBean = searchParent.getData();
                            // Records are appended, so a reload must clear newHouseList first; an
                            // empty page still runs setEmpty.
                            if (dataBean.getRecords() != null && dataBean.getRecords().size() > 0) {
                                newHouseList.addAll(dataBean.getRecords());
                                newHouseAdp.notifyDataSetChanged();
                            }
                            setEmpty();
                        } else {
                            showToast(searchParent.getMessage());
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
            }


        });
    }

    private void setEmpty() {
        // An empty first page shows the placeholder instead of the grid; every other state shows
        // the grid.
        if (current == 1 && newHouseList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            newHouseRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            newHouseRv.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Only the refresh event matters here; it resets paging, clears the list and the grid, and
     * reloads.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils event) {
        if (!StringTools.isEmpty(event.getIsWho())) {
            if ("userOnRefresh".equals(event.getIsWho())) {
                current = 1;
                size = 20;
                newHouseList.clear();
                // The list is cleared even while the adapter does not exist yet; the adapter is
                // notified only when it does.
                if (newHouseAdp != null) {
                    newHouseAdp.notifyDataSetChanged();
                }
                getData();
            }
        }

    }


}
