/*
 * Lists the houses the user has collected. initParams starts two independent requests: one fills
 * orientationMap from the orientation enum, and the other fills dataList, which backs the adapter.
 * Rows are built from dataList and look up orientation labels in the map when they are bound.
 * After a successful load, setEmpty switches between the list and the shared empty-state panel,
 * and tapping a row opens the house details screen with that row's id.
 */
package com.selvevan.clientForLease.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.index.house.HouseDetailsAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.mine.MyCollectionParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCollectionAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.back_RL)
    RelativeLayout backRL;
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
     * Created in initAdapter, which runs before getData in initParams so that the success callback
     * has an adapter to notify.
     */
    BaseQuickAdapter baseQuickAdapter = null;

    /**
     * Shared with the adapter by reference; getData appends to it in place and then notifies, so
     * it must not be replaced by a new list object.
     */
    List<MyCollectionParent.DataBean> dataList = new ArrayList<>();

    /**
     * Maps orientation keys from the enum response to their display labels; it stays empty until
     * that response arrives, and for good if the request or its parsing fails.
     */
    HashMap<String, String> orientationMap = new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection_aty;
    }

    @Override
    protected void initParams() {
        // Fired first, but the two callbacks are not ordered, and the enum callback does not
        // notify the adapter, so rows bound before it arrives keep the orientation text they were
        // given.
        getAllEnums();
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("我的收藏");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        initAdapter();
        getData();
    }

    /**
     * 获得当前所需类型枚举
     */
    private void getAllEnums() {
        //  获取朝向类型枚举
        List<String> list = new ArrayList<>();
        list.add(KeyWord.OrientationEnum.getName());

        // Requests only the orientation enum; a non-JSON body, a code other than 200 or a parse
        // error each end the callback quietly with the map unchanged.
        ApiTools.getEnum(this, list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String result = response.body();
                //解析json值
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {

                    return;
                }
                String code = analysisBean.getCode();
                if (code.equals("200")) {

                    try {
                        JSONObject js = new JSONObject(result);
                        // The data field is itself JSON text whose keys are enum names, each
                        // mapping to an array of objects with key and value members.
                        String json = js.getString("data");
                        // data 下以枚举名作为 key 存放各枚举数据
                        JSONObject jsonData = new JSONObject(json);

                        // 朝向
                        if (jsonData.has(KeyWord.OrientationEnum.getName())) {

                            JSONArray jsonArray = jsonData.getJSONArray(KeyWord.OrientationEnum.getName());

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each array entry becomes one map pair; if a key repeats, the
                                // later entry's value wins.
                                String ket = jsonArray.getJSONObject(i).getString("key");
                                String value = jsonArray.getJSONObject(i).getString("value");
                                orientationMap.put(ket, value);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);

            }
        });
    }


    private void initAdapter() {
        // convert runs for each bound row and rebuilds every text from the item, so a recycled row
        // never keeps the previous item's values.
        baseQuickAdapter = new BaseQuickAdapter<MyCollectionParent.DataBean, BaseViewHolder>(R.layout.item_my_collection, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, MyCollectionParent.DataBean item) {

                SimpleDraweeView itemSDV = helper.getView(R.id.item_SDV);
                TextView itemNameTv = helper.getView(R.id.name_Tv);
                TextView itemDescTv = helper.getView(R.id.desc_Tv);
                TextView itemCollectionAddressTv = helper.getView(R.id.address_Tv);
                TextView itemPriceTv = helper.getView(R.id.price_Tv);

                // 缩略图
                String url = "";
                // Only the first picture counts: its url is used when non-empty and its type is
                // exactly picture; otherwise, or with no pictures at all, an empty url is passed
                // to the image view.
                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    url = item.getPicList().get(0).getUrl();
                    String type = item.getPicList().get(0).getType();
                    if (!StringTools.isEmpty(url) && "picture".equals(type)) {// 取第一个图片&&格式为图片
                    } else {
                        url = "";
                    }
                }
                itemSDV.setImageURI(url);

                // 朝向
                String dataOrientationText = ToolsUtils.getMapValue(orientationMap, item.getDirection());

                // 小区
                String dataNameText = "";
                // Builds the title by appending whichever parts are present and skipping the rest,
                // e.g. community A, 2 rooms, 1 living room and orientation 南 give A2室1厅-朝南.
                if (!StringTools.isEmpty(item.getCommunity())) {
                    dataNameText = item.getCommunity();
                }
                // 几室
                if (!StringTools.isEmpty(item.getRoomQty())) {
                    dataNameText = dataNameText + item.getRoomQty() + "室";
                }
                // 几厅
                if (!StringTools.isEmpty(item.getLivingRoomQty())) {
                    dataNameText = dataNameText + item.getLivingRoomQty() + "厅";
                }
                // 朝向
                if (!StringTools.isEmpty(dataOrientationText)) {
                    dataNameText = dataNameText + "-朝" + dataOrientationText;
                }
                itemNameTv.setText(dataNameText);

                // 描述三个参数
                // 面积
                String dataDescText = "";
                // Joins area, floor and orientation with " | ". Area 80 on floor 5 of 18 facing 南
                // gives 80m² | 5/18层 | 朝南. The floor part appears only when both levels are
                // present, and with no area the text begins with the separator, e.g. " | 5/18层".
                if (!StringTools.isEmpty(item.getArea())) {
                    dataDescText = item.getArea() + "m²";
                }
                // 楼层
                if (!StringTools.isEmpty(item.getThisLevel()) && !StringTools.isEmpty(item.getAllLevel())) {
                    dataDescText = dataDescText + " | " + item.getThisLevel() + "/" + item.getAllLevel() + "层";
                }
                // 朝向
                if (!StringTools.isEmpty(dataOrientationText)) {
                    dataDescText = dataDescText + " | 朝" + dataOrientationText;
                }
                itemDescTv.setText(dataDescText);


                // 小区的地址 图片加文字
                String dataCollectionAddressText = "";
                if (!StringTools.isEmpty(item.getCommunityAddress())) {
                    dataCollectionAddressText = item.getCommunityAddress();
                }
                // The address goes through setImg with the location icon even when it is an empty
                // string.
                itemCollectionAddressTv.setText(ToolsUtils.setImg(MyCollectionAty.this, dataCollectionAddressText, R.drawable.ic_mine_location));

                String dataPriceText = "";
                // A missing or empty price list, or a price string that comes back empty, shows
                // 价格待定 (price pending) instead of a formatted price.
                if (item.getPricList()!= null && item.getPricList().size() > 0) {
                    dataPriceText = ToolsUtils.getHousePrice(item.getPricList());
                }
                if (!StringTools.isEmpty(dataPriceText)) {
                    ToolsUtils.setPrice(itemPriceTv, dataPriceText, 12);


                } else {
                    itemPriceTv.setText("价格待定");
                }
            }
        };

        dataRv.setAdapter(baseQuickAdapter);

        // position indexes dataList directly, which matches the adapter because the adapter is
        // built on that same list and no header views are added here.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Marks the caller as MyCollectionAty under isWho and passes the collected house's id
            // as valueId.
            intent.putExtra("isWho", "MyCollectionAty");
            intent.putExtra("valueId", dataList.get(position).getId());
            startToActivity(HouseDetailsAty.class, intent);

        });
    }

    private void getData() {

        // The dialog is dismissed at the start of onSuccess and in onError, so it closes on every
        // outcome.
        showLoadingDialog();
        ApiTools.getMyCollection(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {


                dismissLoadingDialog();
                String result = response.body();
                //解析json值
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                // A body that is not JSON is reported through the parsed message and stops here,
                // leaving the list and panel visibility as they were.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                String code = analysisBean.getCode();
                // The code is checked twice, first on the light parse and then on the Gson bean; a
                // non-200 code at either step goes to showErrorCode with its message.
                if (code.equals("200")) {

                    try {
                        MyCollectionParent myCollectionParent = mGson.fromJson(result, MyCollectionParent.class);
                        if (myCollectionParent.getCode().equals("200")) {
                            if (myCollectionParent.getData() != null) {
                                if (myCollectionParent.getData().size() > 0) {
                                    // Appends rather than replaces, so calling getData again would
                                    // duplicate the rows; it runs once, from initParams.
                                    dataList.addAll(myCollectionParent.getData());
                                    baseQuickAdapter.notifyDataSetChanged();
                                }
                            }
                            // Runs for any 200 response, including one with null or empty data,
                            // which shows the empty panel; a Gson failure skips it and only prints
                            // the stack trace.
                            setEmpty();

                        } else {
                            showErrorCode(myCollectionParent.getCode(), myCollectionParent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(code, analysisBean.getMsg());
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Shows the message of the exception carried by the failed response.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * After this call, exactly one of the list and the empty panel is visible; it is the only
     * place in this class that switches them.
     */
    private void setEmpty() {

        if (dataList.size() == 0) {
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
