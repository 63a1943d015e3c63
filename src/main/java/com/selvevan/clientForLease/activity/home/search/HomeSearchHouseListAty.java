/*
 * Shows a paged list of houses matching one search suggestion passed in through the launching
 * Intent, and opens a house's detail screen when a row is tapped. initParams first starts an
 * asynchronous load of orientation and decoration-effect display names into two maps, then sets up
 * the list and, for the two recognised callers, runs the first search. The refresh and load-more
 * listeners reset or advance `current` and call complexSearchApp again. Each response appends
 * records to `houseList`, which is also the adapter's backing list. The adapter reads both maps
 * while binding rows, so rows bound before the enum reply arrives get no orientation or decoration
 * text.
 */
package com.selvevan.clientForLease.activity.home.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.house.HouseDescAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.home.HomeSearchParent;
import com.selvevan.clientForLease.bean.home.search.brand.DataBean;
import com.selvevan.clientForLease.bean.home.search.house.HouseSearchListBean;
import com.selvevan.clientForLease.bean.index.search.RecordsBean;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeSearchHouseListAty extends BaseAty {

    /**
     * Holds the launching Intent; it is read once, in initParams.
     */
    Intent getIntent;
    /**
     * Stays "" unless the Intent carries an "isWho" extra; it is assigned inside the condition in
     * initParams.
     */
    String isWho = "";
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
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    /**
     * Page size and 1-based page number sent with every search; `current` returns to 1 on refresh,
     * goes up on load-more and goes back down when a load-more request fails.
     */
    private int size = 10;
    private int current = 1;

    /**
     * Suggestion from the Intent that drives every request; while it is null, complexSearchApp
     * returns without sending anything.
     */
    DataBean dataBean;
    private String pathKey="";
    /**
     * Same list instance the adapter displays, so appending to it or clearing it must be followed
     * by notifyDataSetChanged.
     */
    List<RecordsBean> houseList = new ArrayList<>();
    BaseQuickAdapter houseAdapter;
    /**
     * Enum key to display text, filled by getAllEnums and read in convert; filling them does not
     * rebind rows already on screen.
     */
    HashMap<String, String> orientationMap = new HashMap<>();
    HashMap<String, String> decorationEffectMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search_house_list_aty;
    }

    @Override
    protected void initParams() {
        // Started first and not awaited; its reply may arrive before or after the first search
        // result.
        getAllEnums();

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("房源列表");

        dataRv.setLayoutManager(new LinearLayoutManager(this));
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        initAdapter();

        getIntent = getIntent();
        // Only these two callers get a search; for any other caller `dataBean` stays null and
        // later refreshes do nothing, leaving the list empty.
        if (getIntent.hasExtra("isWho") &&
                ("HomeSearchAty".equals(isWho = getIntent.getStringExtra("isWho")) || "MapSearchKeyAty".equals(isWho))) {
            dataBean = (DataBean) getIntent.getSerializableExtra("data");
             pathKey = getIntent.getStringExtra("pathKey");
            complexSearchApp();
        }

        // The old rows are cleared and the page is reset before the request, so page 1 is appended
        // to an empty list.
        dataSRF.setOnRefreshListener(layout -> {
            houseList.clear();
            houseAdapter.notifyDataSetChanged();
            current = 1;
            complexSearchApp();
        });
        dataSRF.setOnLoadmoreListener(layout -> {
            // The page is advanced before the request; a load-more that hits a network error steps
            // it back, so the next attempt asks for the same page again.
            current++;
            complexSearchApp();
        });
    }

    /**
     * Asks for both enum names in one request; a reply that is not JSON or has a code other than
     * "200" leaves the maps as they were.
     */
    private void getAllEnums() {
        List<String> enums = new ArrayList<>();
        enums.add(KeyWord.OrientationEnum.getName());
        enums.add(KeyWord.DecorationEffectEnum.getName());
        ApiTools.getEnum(this, enums, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // getString returns a nested object as its JSON text, which is then parsed
                        // back into an object.
                        JSONObject data = new JSONObject(json.getString("data"));
                        if (data.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray orientation = data.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < orientation.length(); i++) {
                                // Each element is expected to hold "key" and "value"; a repeated
                                // key keeps the last value.
                                String key = orientation.getJSONObject(i).getString("key");
                                String value = orientation.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }
                        if (data.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray decorationEffect = data.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < decorationEffect.length(); i++) {
                                String key = decorationEffect.getJSONObject(i).getString("key");
                                String value = decorationEffect.getJSONObject(i).getString("value");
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
        houseAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_search_hot_house, houseList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView itemSDV = helper.getView(R.id.item_SDV);
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView descTv = helper.getView(R.id.desc_Tv);
                TextView addressTv = helper.getView(R.id.address_Tv);
                SingleTagFL labelFL = helper.getView(R.id.label_FL);
                TextView priceTv = helper.getView(R.id.price_Tv);

                String url = "";
                // Only the first picture entry is used, and only if its type is "picture" and it
                // has a URL; if the first entry is some other type, the image is blank even when a
                // later entry is a picture.
                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    url = !StringTools.isEmpty(item.getPicList().get(0).getUrl()) &&
                            "picture".equals(item.getPicList().get(0).getType()) ? item.getPicList().get(0).getUrl() : "";
                }
                itemSDV.setImageURI(url);

                // Example: community "A", roomQty "2", livingRoomQty "1" gives "A2室1厅"; any empty
                // part is left out.
                String title = "";
                if (!StringTools.isEmpty(item.getCommunity())) {
                    title = item.getCommunity();
                }
                if (!StringTools.isEmpty(item.getRoomQty())) {
                    title += item.getRoomQty() + "室";
                }
                if (!StringTools.isEmpty(item.getLivingRoomQty())) {
                    title += item.getLivingRoomQty() + "厅";
                }
                titleTv.setText(title);

                String desc = "";
                // Example: area 89, floor 5, maxLevel 18 and orientation text "南" give "89m² |
                // 5/18层 | 朝南"; floor is shown only when both floor and maxLevel are set, and an
                // empty area leaves a leading " | ".
                if (!StringTools.isEmpty(item.getArea())) {
                    desc = item.getArea() + "m²";
                }
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    desc += " | " + item.getFloor() + "/" + item.getMaxLevel() + "层";
                }
                if (!StringTools.isEmpty(ToolsUtils.getMapValue(orientationMap, item.getDirection()))) {
                    desc += " | 朝" + ToolsUtils.getMapValue(orientationMap, item.getDirection());
                }
                descTv.setText(desc);
                // Falls back to the path when the community address is empty.
                addressTv.setText(!StringTools.isEmpty(item.getCommunityAddress()) ? item.getCommunityAddress() : item.getPath());

                // Holds at most one label, the decoration-effect text; a new tag adapter is set on
                // every bind, so recycled rows drop their old labels.
                List<String> labelList = new ArrayList<>();
                String decorationEffect = ToolsUtils.getMapValue(decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(decorationEffect)) {
                    labelList.add(decorationEffect);
                }
                labelFL.setAdapter(new SingleTagAdp<String>(labelList) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String s) {
                        // Inflated against labelFL for its layout params but not attached, because
                        // SingleTagAdp adds the returned view itself.
                        TextView tag = (TextView) LayoutInflater.from(HomeSearchHouseListAty.this).inflate(R.layout.item_search_hot_label, labelFL, false);
                        tag.setText(s);
                        return tag;
                    }
                });

                String price = "";
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    // With no price entries, or an empty result, the placeholder text is shown
                    // instead.
                    price = ToolsUtils.getHousePrice(item.getPricList());
                }
                if (!StringTools.isEmpty(price)) {
                    ToolsUtils.setPrice(priceTv, price, 12);
                } else {
                    priceTv.setText("价格待定");
                }
            }
        };
        dataRv.setAdapter(houseAdapter);
        houseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Always sends "HomeSearchAty", whichever caller opened this screen.
            intent.putExtra("isWho", "HomeSearchAty");
            intent.putExtra("valueId", houseList.get(position).getId());
            startToActivity(HouseDescAty.class, intent);
        });
    }

    /**
     * 综合搜索
     */
    private void complexSearchApp() {
        if (dataBean==null){
            return;
        }
        // Request body: paging fields plus the suggestion's fields; referId is taken from the
        // suggestion's rankingId.
        HomeSearchParent parent = new HomeSearchParent();
        parent.setCurrent(current);
        parent.setSize(size);
        parent.setPathKey(pathKey);
        HomeSearchParent.HouseSearchAssociationVoBean bean = new HomeSearchParent.HouseSearchAssociationVoBean();
        bean.setHouseCount(dataBean.getHouseCount());
        bean.setId(dataBean.getId());
        bean.setRegionName(dataBean.getRegionName());
        bean.setType(dataBean.getType());
        bean.setReferId(dataBean.getRankingId());
        parent.setHouseSearchAssociationVo(bean);
        String jsonString = mGson.toJson(parent);
        // The dialog is shown for refreshes and load-mores too, on top of the pull indicators.
        showLoadingDialog();
        ApiTools.complexSearchApp(this, jsonString, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Spinners stop before the body is checked, so they also end on rejected replies.
                dismissLoadingDialog();
                finishRefreshLoad();
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                // This path and the non-200 paths below keep the advanced `current`; only onError
                // steps it back.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // Two checks run in turn: the generic analysis code, then the code in the parsed
                // list bean; both must be "200" to append.
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HouseSearchListBean listBean = mGson.fromJson(result, HouseSearchListBean.class);
                        if (listBean.getCode().equals("200")) {
                            // An empty page appends nothing but still refreshes the adapter and
                            // re-checks the empty view.
                            if (listBean.getData() != null && listBean.getData().getRecords() != null && listBean.getData().getRecords().size() > 0) {
                                houseList.addAll(listBean.getData().getRecords());
                            }
                            houseAdapter.notifyDataSetChanged();
                            setEmpty();
                        } else {
                            showToast(listBean.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Checked before finishRefreshLoad, which ends the loading state that this check
                // relies on.
                if (dataSRF.isLoading()) {
                    current--;
                }
                dismissLoadingDialog();
                finishRefreshLoad();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Ends whichever gesture is active with no delay; if neither is active, nothing happens.
     */
    public void finishRefreshLoad() {
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    /**
     * The empty view shows only for page 1 with no rows. Example: a load-more that returns nothing
     * on page 3 with 20 rows already loaded leaves the list visible.
     */
    private void setEmpty() {
        if (current == 1 && houseList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }
}
