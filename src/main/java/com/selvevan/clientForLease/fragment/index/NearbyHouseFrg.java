/*
 * Shows a two-column grid of nearby rental listings. It first loads the orientation and
 * decoration-effect enum tables into two maps, then builds an adapter over nearbyList. It fills
 * that list from a complex-search request that carries paging and, when known, the device
 * coordinates. Loading starts only from onMessageEvent: a location event stores the new position
 * in App.bdLocation and reloads, and a refresh event resets paging and reloads. Each response
 * appends records to the shared list, then setEmpty switches between the grid and the empty-state
 * panel.
 */
package com.selvevan.clientForLease.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.index.house.HouseDetailsAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.App;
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
 * 首页-附近房子
 */
public class NearbyHouseFrg extends BaseFrg {

    /**
     * The general* views form the empty-state panel that setEmpty shows in place of the grid;
     * initParams sets its text and image.
     */
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    RecyclerView nearbyRv;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    BaseQuickAdapter nearbyAdapter;
    /**
     * Backing list shared by the adapter, the click handler and setEmpty; responses append to it
     * and the event handlers clear it.
     */
    List<RecordsBean> nearbyList = new ArrayList<>();

    /**
     * Page number and page size sent with each search; setEmpty treats current == 1 as the first
     * page.
     */
    int current = 1;
    int size = 20;

    /**
     * Maps an enum key to its display text; getAllEnums fills these and convert reads them to turn
     * a record's codes into tag labels.
     */
    HashMap<String, String> orientationMap = new HashMap<>();//朝向
    HashMap<String, String> decorationEffectMap = new HashMap<>();//装修

    public static NearbyHouseFrg newInstance() {
        NearbyHouseFrg fragment = new NearbyHouseFrg();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_house_frg;
    }

    @Override
    protected void initParams() {
        // The enum request runs asynchronously, and the maps are read each time a row is bound, so
        // direction and decoration tags appear only on rows bound after the response has filled
        // them.
        getAllEnums();
        nearbyRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        // No search starts here; the list stays empty until onMessageEvent receives a location or
        // refresh event.
        initData();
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
                // A non-JSON body or a code other than "200" leaves both maps empty and shows
                // nothing to the user.
                if (!analysis.isJson()) {
                    return;
                }
                if (analysis.getCode().equals("200")) {
                    try {
                        JSONObject object = new JSONObject(body);
                        String data = object.getString("data");
                        JSONObject obA = new JSONObject(data);
                        // Each enum arrives as an array of {key, value} objects; a missing array
                        // leaves its map untouched, and a repeated key keeps the last value.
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

    private void initData() {
        nearbyAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_index_nearby_list, nearbyList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                // Only the first picture is used, and only when its type is "picture" and its URL
                // is non-empty; otherwise the empty URI replaces any image left in a reused cell.
                SimpleDraweeView imageView = helper.getView(R.id.item_SDV);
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
                // A missing or empty price list, or an empty result from getHousePrice, shows the
                // fallback text instead.
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    houseCost = ToolsUtils.getHousePrice(item.getPricList());
                }
                if (!StringTools.isEmpty(houseCost)) {
                    ToolsUtils.setPrice(priceTv, houseCost, 12);
                } else {
                    priceTv.setText("价格待定");
                }
                TextView descTv = helper.getView(R.id.desc_Tv);
                // Room count "2", living rooms "1" and area "85" give "2室  1厅 85m²"; empty parts
                // are skipped, so without a room count the text starts with the spaces.
                String dec = "";
                if (!StringTools.isEmpty(item.getRoomQty())) {
                    dec = item.getRoomQty() + "室";
                }
                if (!StringTools.isEmpty(item.getLivingRoomQty())) {
                    dec = dec + "  " + item.getLivingRoomQty() + "厅";
                }
                if (!StringTools.isEmpty(item.getArea())) {
                    dec = dec + " " + item.getArea() + "m²";
                }
                descTv.setText(dec);

                SingleTagFL labelFL = helper.getView(R.id.label_FL);
                List<String> labels = new ArrayList<>();
                // Tags are added in a fixed order: floor, smart lock, orientation, decoration.
                // Floor "5" with maxLevel "18" gives "5/18层", and the floor tag needs both values.
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    labels.add(item.getFloor() + "/" + item.getMaxLevel() + "层");
                }
                if (item.isIntelligentLocks()) {
                    labels.add("智能锁");
                }
                // Only a non-empty lookup result becomes a tag; orientation gets the "朝" prefix,
                // decoration is used as is.
                String direction = ToolsUtils.getMapValue(orientationMap, item.getDirection());
                if (!StringTools.isEmpty(direction)) {
                    labels.add("朝" + direction);
                }
                String decoration = ToolsUtils.getMapValue(decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(decoration))
                    labels.add(decoration);

                // A new tag adapter is set on every bind, so a reused cell shows only this row's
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
        nearbyRv.setAdapter(nearbyAdapter);
        // The position indexes nearbyList directly because the adapter wraps that same list; the
        // detail screen gets the record id and the "NearbyHouseFrg" source tag.
        nearbyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent i = new Intent();
            i.putExtra("isWho", "NearbyHouseFrg");
            i.putExtra("valueId", nearbyList.get(position).getId());
            startToAty(HouseDetailsAty.class, i);
        });
    }


    private void getData() {
        // Request body: paging plus fixed filters (status "2", houseLock false, empty pathKey and
        // rankingCode), serialised to JSON below.
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("pathKey", "");
        map.put("rankingCode", "");
        map.put("status", "2");
        map.put("houseLock", false);//智能锁房源
        // Coordinates are sent only when both are positive; a latitude of 0 or a longitude such as
        // -0.12 leaves both keys out.
        if (App.bdLocation != null && App.bdLocation.getLatitude() > 0 && App.bdLocation.getLongitude() > 0) {
            map.put("latitude", App.bdLocation.getLatitude());//纬度
            map.put("longitude", App.bdLocation.getLongitude());//经度
        }
        String data = new JSONObject(map).toString();
        ApiTools.complexSearch(getActivity(), data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(body);
                // A non-JSON body shows its message. A body with code "200" is parsed into
                // SearchParent and checked again on its own code. Any other code goes to
                // showErrorCode.
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                if (analysis.getCode().equals("200")) {
                    try {
                        SearchParent searchParent = mGson.fromJson(body, SearchParent.class);
                        if (searchParent.getCode().equals("200")) {
                            DataBean dataBean = searchParent.getData();
                            // Records are appended, never replacing older ones, so callers clear
                            // nearbyList before asking for page 1 again; an empty page still runs
                            // setEmpty.
                            if (dataBean.getRecords() != null && dataBean.getRecords().size() > 0) {
                                nearbyList.addAll(dataBean.getRecords());
                                nearbyAdapter.notifyDataSetChanged();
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
        // With current at 1 and no rows the placeholder replaces the grid; every other state shows
        // the grid.
        if (current == 1 && nearbyList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            nearbyRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            nearbyRv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the four view fields through NearbyHouseFrg_ViewBinding; the views used in
        // initParams depend on this.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Sticky and on the main thread: the last posted event of this type is delivered on
     * registration, and UI changes here are allowed.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils event) {
        // The new location replaces App.bdLocation, which getData reads for coordinates; the list
        // is cleared first because getData appends. An event with no location is ignored.
        if ("location".equals(event.getIsWho())) {
            if (event.getBdLocation() != null) {
                App.bdLocation = event.getBdLocation();
                nearbyList.clear();
                nearbyAdapter.notifyDataSetChanged();
                getData();
            }
        }
        // Resets paging, clears the list and notifies the adapter before reloading.
        if ("userOnRefresh".equals(event.getIsWho())) {
            current = 1;
            size = 20;
            nearbyList.clear();
            nearbyAdapter.notifyDataSetChanged();
            getData();
        }

    }
}
