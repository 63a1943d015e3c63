/*
 * Shows a paged list of past appointments whose results are VISIT, NO_VISIT or COMPLETED, with
 * pull-to-refresh and load-more, and lets the user phone the assigned keeper or write or view an
 * evaluation through two bottom-sheet dialogs. initParams builds the dialogs and the adapter, then
 * requests page one. Each reply is parsed and added to reFinishList, which the adapter holds by
 * reference, so notifyDataSetChanged is enough to redraw. The page counter current is shared by
 * the listeners, the request and the empty-state check. initDialog must run before rows are bound,
 * because row binding and the row click handlers write to the dialog views.
 */
package com.selvevan.clientForLease.activity.mine.appoint;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.house_details.house.HouseSearchVoBean;
import com.selvevan.clientForLease.bean.mine.appoint.AppointParent;
import com.selvevan.clientForLease.bean.mine.appoint.EmployeeTrackerBean;
import com.selvevan.clientForLease.bean.mine.appoint.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.star.StarBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReservedFinishFrg extends BaseFrg {

    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls the bound view fields
     * below.
     */
    Unbinder unbinder;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.reserved_finish_Rv)
    RecyclerView reFinishRv;
    @BindView(R.id.reserved_finish_SRF)
    SmartRefreshLayout reFinishSRF;
    /**
     * current is the 1-based page number sent with each request, and size is the page length.
     * Refresh resets current to 1 and load-more increments it before requesting.
     */
    int current = 1, size = 10;
    BaseQuickAdapter reFinishAdapter = null;
    /**
     * Shared by reference with reFinishAdapter. It is cleared only inside a successful page-1
     * reply, so a failed refresh keeps the old rows.
     */
    List<RecordsBean> reFinishList = new ArrayList<>();

    BottomSheetDialog phoneDialog = null;
    View phoneView = null;
    TextView phoneTv;
    /**
     * Written before the empty check in call(), so it can hold an empty value, but the phone
     * dialog only opens after a non-empty one is set; the dialog's number tap dials it.
     */
    String callPhone;

    //评价
    BottomSheetDialog evaluateDialog = null;
    /**
     * Views of the evaluation sheet, cached by initDialog and refilled by evaluateItem for
     * whichever row was tapped.
     */
    View evaluateView = null;
    SimpleDraweeView popKeeperSDV;
    TextView popKeeperTv;
    TextView popNumberTv;
    StarBar popRatingBar;
    EditText popEvaluateET;
    SuperTextView popEvaluateSTV;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reserved_finish_frg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class returns; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initParams() {
        // Runs first because the adapter's convert and click handlers use phoneTv, popNumberTv and
        // the evaluation views created here.
        initDialog();
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        reFinishRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        intAdapter();
        // Loads page one with the initial current of 1.
        getReservedList();

        reFinishSRF.setOnRefreshListener(refreshLayout -> {
            current = 1;
            // The list is cleared when the first page's result arrives, and that result is
            // appended to the emptied list. Without this, a refresh would duplicate rows.
            getReservedList();
        });
        reFinishSRF.setOnLoadmoreListener(refreshLayout -> {
            // Advances to the next page; the reply is appended to the current rows rather than
            // replacing them.
            current++;
            getReservedList();
        });
    }


    /**
     * Ends whichever indicator is active with no delay. Both request callbacks call it after the
     * view check, so a finished request stops the spinner whether it succeeded or failed.
     */
    private void finishRefreshLoadMore() {
        if (reFinishSRF.isLoading()) {
            reFinishSRF.finishLoadmore(0);
        }
        if (reFinishSRF.isRefreshing()) {
            reFinishSRF.finishRefresh(0);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, reFinishSRF is null, which is what the request callbacks test to skip UI
        // work for replies that arrive late.
        unbinder.unbind();
    }


    /**
     * Sends a JSON body with keys current, size and results; for the first page that is page 1, 10
     * rows, and the three result names below.
     */
    private void getReservedList() {
        List<String> results = new ArrayList<>();
        results.add("VISIT");
        results.add("NO_VISIT");
        results.add("COMPLETED");

        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("results", results);

        // Shown per request and dismissed first in both callbacks, before the view check.
        showLoadingDialog();
        ApiTools.myHistoryAppointmentPageList(getActivity(), mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // The view was unbound while the request was in flight, so no bound view may be
                // touched.
                if (reFinishSRF == null) {
                    return;
                }
                finishRefreshLoadMore();
                String body = response.body();
                // The reply is checked twice: HttpCodeUtils.analysis reports whether it is JSON
                // and its code, then the full parse into AppointParent must carry code 200 as
                // well.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        AppointParent data = mGson.fromJson(body, AppointParent.class);
                        if (data.getCode().equals("200")) {
                            // Page 1 replaces the list and later pages append. Example: page 1
                            // with 10 records gives 10 rows, then load-more with 4 records on page
                            // 2 gives 14.
                            if (current == 1) {
                                reFinishList.clear();
                            }
                            if (data.getData() != null) {
                                // A missing or empty records list adds nothing, but the adapter is
                                // still notified and the empty state rechecked.
                                if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                                    reFinishList.addAll(data.getData().getRecords());
                                }
                            }
                            reFinishAdapter.notifyDataSetChanged();
                            setLayoutEmpty();
                        } else {
                            showErrorCode(data.getCode(), data.getMessage());
                        }
                    } catch (Exception Ex) {
                        Ex.printStackTrace();
                    }
                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                if (reFinishSRF == null) {
                    return;
                }
                finishRefreshLoadMore();
                // Shows the transport exception's message as a toast.
                showToast(response.getException().getMessage());
            }
        });
    }


    /**
     * The placeholder appears only when page 1 came back empty; an empty later page keeps the list
     * visible with the rows already loaded.
     */
    public void setLayoutEmpty() {
        if (current == 1 && reFinishList.size() == 0) {
            reFinishRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            reFinishRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }


    public void intAdapter() {
        // Row layout bound to reFinishList, so the adapter reads the same list the request
        // callback fills.
        reFinishAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_reserved_finish_layout, reFinishList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView reserved_finish_SDV = helper.getView(R.id.house_SDV);
                TextView reserved_finish_name_Tv = helper.getView(R.id.name_Tv);
                TextView reserved_finish_address_Tv = helper.getView(R.id.address_Tv);
                TextView reserved_finish_price_Tv = helper.getView(R.id.price_Tv);
                TextView reserved_appointDate_Tv = helper.getView(R.id.appointDate_Tv);

                SimpleDraweeView reserved_keeper_SDV = helper.getView(R.id.keeper_SDV);
                LinearLayout reserved_keeper_LLT = helper.getView(R.id.keeper_LLT);

                TextView reserved_house_keeper_Tv = helper.getView(R.id.house_keeper_Tv);

                SuperTextView evaluateSTV = helper.getView(R.id.evaluate_STV);

                String imageUrl = "";
                String houseTitle = "";
                String rentalString = "";

                // Centralized houses take title, image and start rent from the layout fields.
                // Other houses build the title from the community name plus room counts. Example:
                // community "A" with roomQty "2" and livingRoomQty "1" gives "A2室1厅".
                if (!StringTools.isEmpty(item.getHouseType()) && "CENTRALIZED".equals(item.getHouseType())) {
                    if (!StringTools.isEmpty(item.getLayoutName())) {
                        houseTitle = item.getLayoutName();
                    }
                    if (!StringTools.isEmpty(item.getLayoutUrl())) {
                        imageUrl = item.getLayoutUrl();
                    }
                    if (!StringTools.isEmpty(item.getLayoutRentStart())) {
                        rentalString = item.getLayoutRentStart();
                    }
                } else {
                    if (!StringTools.isEmpty(item.getCommunityName())) {
                        houseTitle = item.getCommunityName();
                    }
                    HouseSearchVoBean voBean = item.getHouseSearchVo();
                    if (voBean != null) {
                        // Only the first picture entry is used, and only when its URL is non-empty
                        // and its type is "picture"; otherwise the image URL stays empty.
                        if (voBean.getPicList() != null && voBean.getPicList().size() > 0) {
                            imageUrl = voBean.getPicList().get(0).getUrl();
                            String type = voBean.getPicList().get(0).getType();
                            if (StringTools.isEmpty(imageUrl) || !"picture".equals(type)) {
                                imageUrl = "";
                            }
                        }

                        if (voBean.getPricList() != null && voBean.getPricList().size() > 0) {
                            // The price string is derived by ToolsUtils.getHousePrice from the
                            // whole price list.
                            rentalString = ToolsUtils.getHousePrice(voBean.getPricList());
                        }

                        if (!StringTools.isEmpty(voBean.getRoomQty())) {
                            houseTitle += voBean.getRoomQty() + "室";
                        }

                        if (!StringTools.isEmpty(voBean.getLivingRoomQty())) {
                            houseTitle += voBean.getLivingRoomQty() + "厅";
                        }
                    }
                }

                reserved_finish_SDV.setImageURI(imageUrl);
                reserved_finish_name_Tv.setText(houseTitle);
                String address = StringTools.isEmpty(item.getCommunityAddress()) ? "" : item.getCommunityAddress();
                reserved_finish_address_Tv.setText(address);
                // Price priority: the derived rentalString, then the record's rent, else the text
                // "价格待定".
                if (!StringTools.isEmpty(rentalString)) {
                    ToolsUtils.setPrice(reserved_finish_price_Tv, rentalString, 12);
                } else if (!StringTools.isEmpty(item.getRent())) {
                    ToolsUtils.setPrice(reserved_finish_price_Tv, item.getRent(), 12);
                } else {
                    reserved_finish_price_Tv.setText("价格待定");
                }

                if (!StringTools.isEmpty(item.getAppointDate())) {
                    reserved_appointDate_Tv.setText(item.getAppointDate());
                }

                EmployeeTrackerBean tracker = item.getEmployeeTracker();
                if (tracker != null) {
                    // Keeper avatar: the photo URL if present, else a bundled icon. Only a gender
                    // of exactly "male" picks the male icon; any other value, including null,
                    // picks the female one.
                    if (!StringTools.isEmpty(tracker.getPhoto())) {
                        reserved_keeper_SDV.setImageURI(tracker.getPhoto());
                    } else {
                        if ("male".equals(tracker.getGender())) {
                            reserved_keeper_SDV.setImageURI(ToolsUtils.loadResPic(getActivity(), R.drawable.ic_store_keeper_male));
                        } else {
                            reserved_keeper_SDV.setImageURI(ToolsUtils.loadResPic(getActivity(), R.drawable.ic_store_keeper_female));
                        }
                    }
                    if (!StringTools.isEmpty(tracker.getName())) {
                        reserved_house_keeper_Tv.setText(tracker.getName());
                    } else {
                        reserved_house_keeper_Tv.setText("未命名");
                    }

                    // The lambda captures this row's tracker, so tapping the keeper block passes
                    // that keeper's phone to call().
                    reserved_keeper_LLT.setOnClickListener(view -> call(tracker.getPhone()));

                    if (!StringTools.isEmpty(tracker.getStartDate())) {
                        popNumberTv.setText("");
                    }
                }

                String userEvaluation = item.getUserEvaluation();
                // A row that already has evaluation text shows a coloured "查看评价" button that opens
                // the dialog read-only (flag "1"). Otherwise it shows a grey "评价" button that
                // opens it editable (empty flag). The position is read at click time through
                // getAdapterPosition.
                if (!StringTools.isEmpty(userEvaluation)) {
                    evaluateSTV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50));
                    evaluateSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.white));
                    evaluateSTV.setText("查看评价");
                    evaluateSTV.setOnClickListener(view -> evaluateItem("1", helper.getAdapterPosition()));
                } else {
                    evaluateSTV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));
                    evaluateSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF333333));
                    evaluateSTV.setText("评价");
                    evaluateSTV.setOnClickListener(view -> evaluateItem("", helper.getAdapterPosition()));
                }
            }
        };
        reFinishRv.setAdapter(reFinishAdapter);
    }

    /**
     * The userEvaluation argument is only a mode flag: non-empty means read-only. The dialog's
     * keeper and text always come from the row at adapterPosition.
     */
    private void evaluateItem(String userEvaluation, int adapterPosition) {
        // 弹窗显示所点那一行的管家和评价
        RecordsBean item = reFinishList.get(adapterPosition);
        EmployeeTrackerBean tracker = item.getEmployeeTracker();
        if (tracker != null && !StringTools.isEmpty(tracker.getPhoto())) {
            popKeeperSDV.setImageURI(tracker.getPhoto());
        } else {
            // With no tracker, the female default icon is shown and the name is blank.
            popKeeperSDV.setImageURI(ToolsUtils.loadResPic(getActivity(), tracker != null && "male".equals(tracker.getGender())
                    ? R.drawable.ic_store_keeper_male : R.drawable.ic_store_keeper_female));
        }
        popKeeperTv.setText(tracker != null && !StringTools.isEmpty(tracker.getName()) ? tracker.getName() : "");
        String text = StringTools.isEmpty(item.getUserEvaluation()) ? "" : item.getUserEvaluation();
        popEvaluateET.setText(text);
        // Places the cursor after any existing text.
        popEvaluateET.setSelection(text.length());
        evaluateDialog.show();
        // Read-only mode disables editing and hides the submit button. Editable mode replaces the
        // submit listener on every open, so it captures the position of the row tapped this time.
        if (!StringTools.isEmpty(userEvaluation)) {
            popEvaluateET.setEnabled(false);
            popEvaluateSTV.setVisibility(View.INVISIBLE);
        } else {
            popEvaluateSTV.setVisibility(View.VISIBLE);
            popEvaluateET.setEnabled(true);
            popEvaluateSTV.setOnClickListener(view -> {
                evaluateDialog.dismiss();
                evaluateAppoint(adapterPosition);
            });
        }
    }


    /**
     * Takes the trimmed input; blank input only shows a toast, since the dialog was already
     * dismissed.
     */
    private void evaluateAppoint(int adapterPosition) {
        String evaluate = popEvaluateET.getText().toString().trim();
        if (StringTools.isEmpty(evaluate)) {
            showToast("您还未输入评价信息!");
            return;
        }

        RecordsBean bean = reFinishList.get(adapterPosition);
        // The text is stored on the in-memory row and only that row is redrawn. convert then sees
        // the evaluation and switches its button to the read-only "查看评价" style.
        bean.setUserEvaluation(evaluate);
        reFinishList.set(adapterPosition, bean);
        reFinishAdapter.notifyItemChanged(adapterPosition);
    }

    /**
     * Stores the number for the phone dialog's dial handler, then either shows a toast for a
     * missing number or opens the dialog showing it.
     */
    private void call(String phone) {
        callPhone = phone;
        if (StringTools.isEmpty(phone)) {
            showToast("未获取到管家电话!");
            return;
        }
        phoneTv.setText("拨打电话: " + callPhone);
        phoneDialog.show();
    }


    /**
     * 初始化弹窗
     */
    private void initDialog() {
        phoneDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        phoneView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_call_phone, null);
        phoneDialog.setContentView(phoneView);
        phoneDialog.setCancelable(true);
        phoneTv = phoneView.findViewById(R.id.phone_Tv);

        // Tapping the number closes the sheet and dials the stored callPhone; the cancel entry
        // only closes it.
        phoneTv.setOnClickListener(view -> {
            phoneDialog.dismiss();
            ToolsUtils.userCallPhone(getActivity(), callPhone);
        });

        phoneView.findViewById(R.id.cancel_Tv).setOnClickListener(view -> phoneDialog.dismiss());


        // The evaluation sheet is built once and reused for every row; its views are kept in
        // fields for evaluateItem and evaluateAppoint.
        evaluateDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        evaluateView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_evaluate_layout, null);
        evaluateDialog.setContentView(evaluateView);
        evaluateDialog.setCancelable(true);
        popKeeperSDV = evaluateView.findViewById(R.id.pop_keeper_SDV);
        popKeeperTv = evaluateView.findViewById(R.id.pop_keeper_Tv);
        popNumberTv = evaluateView.findViewById(R.id.pop_number_Tv);
        popRatingBar = evaluateView.findViewById(R.id.pop_ratingBar);
        popEvaluateET = evaluateView.findViewById(R.id.pop_evaluate_ET);
        popEvaluateSTV = evaluateView.findViewById(R.id.pop_evaluate_STV);

        popRatingBar.setChooseNumCallBack(new StarBar.ChooseNumCallBack() {
            @Override
            public void chooseNum(int chooseNum) {

            }
        });
    }

}
