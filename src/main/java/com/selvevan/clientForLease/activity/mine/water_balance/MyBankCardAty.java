/*
 * Lists the user's saved bank cards and lets them add or delete one. On start it requests the
 * selectable banks, which feed the wheel picker in one bottom sheet, and the saved cards, which
 * feed the RecyclerView adapter. Both responses are appended into list fields that the picker and
 * the adapter read directly. Adding runs from the add-card sheet, through the bank picker that
 * sets bankCode, to addBank's checks and request. Tapping a card opens a confirmation that leads
 * to deleteBankHttp. When started with isWho "WalletAty", a successful add posts a MsgEventUtils
 * event tagged "MyBankCardAty" and closes the screen instead of reloading.
 */
package com.selvevan.clientForLease.activity.mine.water_balance;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.wallet.GetBank;
import com.selvevan.clientForLease.bean.mine.wallet.GetBankCard;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 我的银行卡
 */
public class MyBankCardAty extends BaseAty {

    /**
     * These six views are assigned by MyBankCardAty_ViewBinding from the layout ids, so they are
     * set before initParams uses them.
     */
    View statusBar;
    ImageView backIv;
    ImageView bankCardIv;
    TextView titleTv;
    TextView tipTv;
    RecyclerView bankRv;

    Intent getIntent;
    /**
     * Holds the "isWho" extra, or null when the extra is absent; only addBank's success branch
     * reads it, to choose between posting an event and reloading the list.
     */
    String isWho;

    /**
     * Backing list of the card adapter; getBankCard only appends to it, and deleteBankHttp removes
     * by position.
     */
    List<GetBankCard.DataBean> bankCardList = new ArrayList<>();
    /**
     * Bank options returned by getBank; the same list object is handed to the picker, so a picker
     * position indexes straight into it.
     */
    List<GetBank.DataBean> bankList = new ArrayList<>();
    BottomSheetDialog bankDialog = null;
    View bankView = null;
    WheelPicker bankPicker;

    BottomSheetDialog addDialog = null;
    View addView = null;
    TextView bankNameTv;
    EditText bankNumberET;
    EditText nameET;
    EditText phoneET;
    /**
     * Key of the bank chosen in the picker; it stays empty until the picker's submit button runs
     * with a non-empty bankList, and addBank refuses to send while it is empty.
     */
    String bankCode = "";

    BaseQuickAdapter bankCardAdp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("银行卡");

        bankRv.setLayoutManager(new LinearLayoutManager(this));

        // initDialog and initAdapter must run before the two requests, because their callbacks
        // write into bankPicker and bankCardAdp.
        initDialog();
        initAdapter();
        getBank();
        getBankCard();

        // Reading the extra after the requests start is enough, since isWho is only used once the
        // user has submitted the add form.
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) isWho = getIntent.getStringExtra("isWho");
    }

    private void initDialog() {
        // Both sheets refuse back-key and outside-touch cancel, so they close only through their
        // own buttons.
        bankDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bankView = LayoutInflater.from(this).inflate(R.layout.pop_bank_layout, null);
        bankDialog.setContentView(bankView);
        bankDialog.setCancelable(false); // 不可以用“返回键”取消
        bankDialog.setCanceledOnTouchOutside(false);
        bankPicker = bankView.findViewById(R.id.bank_WP);

        bankView.findViewById(R.id.cancel_STV).setOnClickListener(v -> bankDialog.dismiss());
        // Submit always closes the sheet but only records a choice when banks were loaded; with an
        // empty list, bankCode and the shown name keep their previous values.
        bankView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            bankDialog.dismiss();
            if (bankList.size() > 0) {
                // Positions match bankList because the picker was given that exact list in
                // getBank.
                int pos = bankPicker.getCurrentItemPosition();
                bankCode = bankList.get(pos).getKey();
                bankNameTv.setText(bankList.get(pos).getName());
            }
        });
        bankPicker.setCyclic(false);//是否循环显示
        bankPicker.isCyclic();
        bankPicker.setIndicator(true);
        bankPicker.setIndicatorColor(0xFFCCCCCC);
        bankPicker.setIndicatorSize(ToolsUtils.dip2pxInt(this, 1));
        bankPicker.setCurtain(false);
        bankPicker.setAtmospheric(true);
        bankPicker.setCurved(true);//设置item字体是否是弧形
        bankPicker.setItemAlign(WheelPicker.ALIGN_CENTER);
        bankPicker.setSelectedItemTextColor(0xFF333333);
        bankPicker.setItemTextColor(0xFF999999);
        bankPicker.setItemTextSize(ToolsUtils.sp2px(this, 16));

        addDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        addView = LayoutInflater.from(this).inflate(R.layout.pop_add_bank, null);
        addDialog.setContentView(addView);
        addDialog.setCancelable(false); // 不可以用“返回键”取消
        addDialog.setCanceledOnTouchOutside(false);

        bankNameTv = addView.findViewById(R.id.select_bank_Tv);
        bankNumberET = addView.findViewById(R.id.bank_ET);
        nameET = addView.findViewById(R.id.name_ET);
        phoneET = addView.findViewById(R.id.phone_ET);

        addView.findViewById(R.id.pop_cancel_RL).setOnClickListener(v -> addDialog.dismiss());
        // The bank name field opens the picker sheet on top of the add sheet rather than accepting
        // typed text.
        bankNameTv.setOnClickListener(v -> bankDialog.show());
        addView.findViewById(R.id.pop_sure_STV).setOnClickListener(v -> addBank());
    }

    /**
     * Checks run in order and stop at the first failure with a toast: bank chosen, card number
     * present, card number at least 15 characters after trimming, name present, phone present,
     * then StringTools.isPhone. For example, a 14-digit number is rejected and a 15-digit one
     * passes the length check.
     */
    private void addBank() {
        if (StringTools.isEmpty(bankCode)) {
            showToast("请选择开户行");
            return;
        }
        if (StringTools.isEmpty(bankNumberET.getText().toString().trim())) {
            showToast("请输入银行卡号");
            return;
        }
        if (bankNumberET.getText().toString().trim().length() < 15) {
            showToast("银行卡号长度不符合要求!");
            return;
        }
        if (StringTools.isEmpty(nameET.getText().toString().trim())) {
            showToast("请输入姓名");
            return;
        }
        if (StringTools.isEmpty(phoneET.getText().toString().trim())) {
            showToast("请输入手机号");
            return;
        }
        if (!StringTools.isPhone(phoneET.getText().toString().trim())) {
            showToast("手机号码不合法!");
            return;
        }
        // The sheet closes before the request, but its fields keep their text because the same
        // dialog view is reused the next time it opens.
        addDialog.dismiss();
        // Request body is a JSON object with accountBank, accountNumber, name and bankMobile, all
        // trimmed, serialized through mGson.
        Map<String, String> map = new HashMap<>();
        map.put("accountBank", bankCode);
        map.put("accountNumber", bankNumberET.getText().toString().trim());
        map.put("name", nameET.getText().toString().trim());
        map.put("bankMobile", phoneET.getText().toString().trim());
        final String json = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.addBank(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean bean = HttpCodeUtils.analysis(response.body());
                // When HttpCodeUtils.analysis marks the body as not JSON, only its message is
                // shown and the list is left unchanged.
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    if (bean.getCode().equals("200")) {
                        // The comparison is written with the literal first, so it is null-safe
                        // when the screen was opened without the extra.
                        if ("WalletAty".equals(isWho)) {
                            MsgEventUtils eventUtils = new MsgEventUtils();
                            eventUtils.setIsWho("MyBankCardAty");  // 发送标识
                            EventBus.getDefault().post(eventUtils);
                            finish();
                        } else {
                            // The list must be cleared first because getBankCard appends to
                            // bankCardList; without this, every existing card would appear twice
                            // after the reload.
                            bankCardList.clear();
                            bankCardAdp.notifyDataSetChanged();
                            getBankCard();
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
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

    /**
     * Fetches the saved cards and appends them to bankCardList. A non-empty result shows the list
     * and hides the tip, an empty one shows the tip, and a null data field leaves both views as
     * they were.
     */
    private void getBankCard() {
        showLoadingDialog();
        ApiTools.getBankCard(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(json);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    // The success code is compared as the string "200"; any other code goes to
                    // showErrorCode with the server message.
                    GetBankCard getBankCard = mGson.fromJson(json, GetBankCard.class);
                    if ("200".equals(getBankCard.getCode())) {
                        if (getBankCard.getData() != null) {
                            if (getBankCard.getData() != null && getBankCard.getData().size() > 0) {
                                bankCardList.addAll(getBankCard.getData());
                                bankCardAdp.notifyDataSetChanged();

                                tipTv.setVisibility(View.GONE);
                                bankRv.setVisibility(View.VISIBLE);
                            } else {
                                tipTv.setVisibility(View.VISIBLE);
                                bankRv.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showErrorCode(getBankCard.getCode(), getBankCard.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures here only hide the loading dialog, with no toast, so the list
            // simply stays as it was.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Loads the bank options of type "bank" for the picker. It is called once from initParams, and
     * because it appends, a second call would duplicate the entries.
     */
    private void getBank() {
        showLoadingDialog();
        ApiTools.getBank(this, "bank", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(json);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    GetBank getBank = mGson.fromJson(json, GetBank.class);
                    if ("200".equals(getBank.getCode())) {
                        if (getBank.getData() != null) {
                            if (getBank.getData() != null && getBank.getData().size() > 0) {
                                bankList.addAll(getBank.getData());
                                bankPicker.setData(bankList);
                                bankPicker.setVisibility(View.VISIBLE);
                            } else {
                                // With no banks the wheel is hidden, and the submit handler then
                                // leaves bankCode empty.
                                bankPicker.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showErrorCode(getBank.getCode(), getBank.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Binds each card row: the bank code, lowercased, picks a background, an icon and a display
     * name, and the account number is shown masked.
     */
    private void initAdapter() {
        bankCardAdp = new BaseQuickAdapter<GetBankCard.DataBean, BaseViewHolder>(R.layout.item_bank_list, bankCardList) {
            @Override
            protected void convert(BaseViewHolder helper, GetBankCard.DataBean item) {
                LinearLayout bankLLT = helper.getView(R.id.bank_LLT);
                ImageView iconIv = helper.getView(R.id.icon_Iv);

                TextView nameTv = helper.getView(R.id.bank_name_Tv);
                TextView numberTv = helper.getView(R.id.bank_number_Tv);

                int bg;
                int icon;
                if (!StringTools.isEmpty(item.getAccountBank())) {
                    // Matching is case-insensitive because of toLowerCase, so "ICBC" and "icbc"
                    // both take the icbc branch.
                    switch (item.getAccountBank().toLowerCase()) {
                        case "abc":
                            bg = R.drawable.ic_bank_nong_ye_bg;
                            icon = R.drawable.ic_bank_nong_ye_icon;
                            nameTv.setText("中国农业银行");
                            break;
                        case "bcm":
                            bg = R.drawable.ic_bank_jiao_tong_bg;
                            icon = R.drawable.ic_bank_jiao_tong_icon;
                            nameTv.setText("中国交通银行");
                            break;
                        case "boc":
                            bg = R.drawable.ic_bank_zhong_guo_bg;
                            icon = R.drawable.ic_bank_zhong_guo_icon;
                            nameTv.setText("中国银行");
                            break;
                        case "ccb":
                            bg = R.drawable.ic_bank_jian_she;
                            icon = R.drawable.ic_bank_jian_she_icon;
                            nameTv.setText("中国建设银行");
                            break;
                        case "cmb":
                            bg = R.drawable.ic_bank_zhao_shang_bg;
                            icon = R.drawable.ic_bank_zhao_shang_icon;
                            nameTv.setText("招商银行");
                            break;
                        case "icbc":
                            bg = R.drawable.ic_bank_gong_shang_bg;
                            icon = R.drawable.ic_bank_gong_shang_icon;
                            nameTv.setText("中国工商银行");
                            break;
                        // The default branch clears the name, so no text from an earlier bound
                        // row remains.
                        default:
                            bg = R.drawable.ic_bank_other_bg;
                            icon = R.drawable.ic_bank_other_icon;
                            nameTv.setText("");
                            break;
                    }
                } else {
                    // A null or empty bank code takes the same fallback as an unknown code.
                    bg = R.drawable.ic_bank_other_bg;
                    icon = R.drawable.ic_bank_other_icon;
                    nameTv.setText("");
                }
                bankLLT.setBackgroundResource(bg);
                iconIv.setBackgroundResource(icon);

                String num = "";
                if (!StringTools.isEmpty(item.getAccountNumber())) {
                    String str = item.getAccountNumber();
                    // Keeps the first four and last three characters around twelve asterisks; for
                    // "6222020200112233445" the result is "6222************445".
                    num = str.substring(0, 4) + "************" + str.substring(str.length() - 3, str.length());
                }
                numberTv.setText(num);
            }
        };
        bankRv.setAdapter(bankCardAdp);
        // Tapping anywhere on a row starts deletion of the card at that position.
        bankCardAdp.setOnItemClickListener((adapter, view, position) -> deleteBank(position));
    }

    /**
     * Builds a fresh confirmation dialog on every tap; only its positive button sends the delete,
     * using the position captured at tap time.
     */
    public void deleteBank(int pos) {
        View deleteView = LayoutInflater.from(this).inflate(R.layout.pop_delete_bank, null);
        Dialog alertDialog = new Dialog(this, R.style.AlertDialogCommont);
        alertDialog.setContentView(deleteView);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();

        SuperTextView cancelSTV = deleteView.findViewById(R.id.neg_STV);
        SuperTextView sureSTV = deleteView.findViewById(R.id.pos_STV);

        cancelSTV.setOnClickListener(v -> alertDialog.dismiss());

        sureSTV.setOnClickListener(v -> {
            alertDialog.dismiss();
            deleteBankHttp(pos);
        });
    }

    private void deleteBankHttp(int pos) {
        showLoadingDialog();
        // The card id is taken from bankCardList at the moment the request is sent.
        ApiTools.deleteBank(this, bankCardList.get(pos).getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean bean = HttpCodeUtils.analysis(response.body());
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    if (bean.getCode().equals("200")) {
                        // On success the card is removed locally rather than the list being
                        // reloaded.
                        bankCardList.remove(pos);
                        bankCardAdp.notifyItemRemoved(pos);
                        bankCardAdp.notifyItemRangeChanged(0, bankCardList.size() - pos);

                        // Toggles between the list and the empty-list tip, so removing the last
                        // card shows the tip.
                        if (bankCardList.size() == 0) {
                            tipTv.setVisibility(View.VISIBLE);
                            bankRv.setVisibility(View.GONE);
                        } else {
                            tipTv.setVisibility(View.GONE);
                            bankRv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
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

    /**
     * Receives clicks from back_RL and add_RL through the binding class; any other view id is
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.add_RL:
                addDialog.show();
                break;
        }
    }
}
