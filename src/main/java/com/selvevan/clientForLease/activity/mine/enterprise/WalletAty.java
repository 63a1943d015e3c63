/*
 * Runs the wallet withdrawal screen. On start it reads its extras according to the caller tag
 * "isWho", shows the balance at once and loads the bank card asynchronously. Clicks route through
 * onClick, and submit() checks the amount, balance and card before calling either the new-request
 * or the update endpoint. SubmitCallback posts an EventBus tag on success and closes the page. The
 * four bean fields are shared state: the intent fills them, the network callbacks update them, and
 * onMessageEvent triggers reloads of the card or the balance.
 */
package com.selvevan.clientForLease.activity.mine.enterprise;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.enterprise.frg.WithdrawalRecordAty;
import com.selvevan.clientForLease.activity.mine.water_balance.MyBankCardAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.mine.wallet.GetBankCard;
import com.selvevan.clientForLease.bean.mine.wallet.GetWalletByMobile;
import com.selvevan.clientForLease.bean.mine.wallet.withdrawal.RecordsBean;
import com.selvevan.clientForLease.utils.CashierInputFilter;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 钱包提现（房屋账户）：填写金额、确认收款银行卡后发起提现申请，需同住人确认。
 * 从支付失败的记录进来时（带 RecordsBean）改为修改该条申请重新发起。
 */
public class WalletAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.right_Tv)
    TextView rightTv;
    @BindView(R.id.balance_Tv)
    TextView balanceTv;
    @BindView(R.id.price_ET)
    EditText priceET;
    @BindView(R.id.bank_Tv)
    TextView bankTv;

    /**
     * Comes from the intent and is replaced by getEmployeeBalance. While it is null the balance
     * reads 0.00 and getBalanceValue returns 0, so submit rejects every positive amount.
     */
    GetWalletByMobile.DataBean walletBean = null;
    /**
     * Supplies houseId and enterpriseEmployeeId for a new request and the house id for the balance
     * query.
     */
    MyFamilyParent.DataBean.ListBean houseBean = null;
    /** 非空时表示重新发起这条失败的申请 */
    RecordsBean recordsBean = null;
    /**
     * Set only by getBankCard, so submit refuses until that request has returned a card.
     */
    GetBankCard.DataBean bankBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("钱包提现");
        rightTv.setText("提现记录");
        priceET.setFilters(new InputFilter[]{new CashierInputFilter()});

        Intent getIntent = getIntent();
        // If isWho is missing it becomes "", neither branch runs, and every bean stays null.
        String isWho = getIntent.hasExtra("isWho") ? getIntent.getStringExtra("isWho") : "";
        if ("WaterElectricityBalanceAty".equals(isWho)) {
            walletBean = (GetWalletByMobile.DataBean) getIntent.getSerializableExtra("bean");
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("dataBean");
        } else if ("WithdrawalPaymentFailedAty".equals(isWho)) {
            // This caller uses different extra keys ("walletBean", "houseBean") from
            // WaterElectricityBalanceAty ("bean", "dataBean").
            walletBean = (GetWalletByMobile.DataBean) getIntent.getSerializableExtra("walletBean");
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("houseBean");
            recordsBean = (RecordsBean) getIntent.getSerializableExtra("RecordsBean");
            // Prefills the amount of the failed request so the user can resubmit it or change it.
            if (recordsBean != null && !StringTools.isEmpty(recordsBean.getAmount())) {
                priceET.setText(recordsBean.getAmount());
            }
        }
        // setBalance runs synchronously from the intent data. getBankCard returns later through
        // its callback and only then fills bankBean and the card text.
        setBalance();
        getBankCard();
    }

    private void setBalance() {
        String balance = "0.00";
        if (walletBean != null) {
            // The display prefers balanceStr and falls back to balance. The "all" button and the
            // limit check in submit both use getBalance.
            balance = !StringTools.isEmpty(walletBean.getBalanceStr()) ? walletBean.getBalanceStr() : walletBean.getBalance();
        }
        balanceTv.setText("可提现余额：¥" + balance);
    }

    /**
     * Returns 0 when walletBean is null, when the balance is missing, or when it does not parse.
     * The catch absorbs the NullPointerException as well as the NumberFormatException.
     */
    private double getBalanceValue() {
        try {
            return Double.parseDouble(walletBean.getBalance());
        } catch (Exception e) {
            return 0;
        }
    }

    @OnClick({R.id.back_RL, R.id.right_Tv, R.id.all_Tv, R.id.bank_RL, R.id.submit_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.right_Tv:
                // Uses the same extra keys ("bean", "dataBean") that WaterElectricityBalanceAty
                // sends here, so the record page receives the same wallet and house.
                Intent intent = new Intent();
                intent.putExtra("isWho", "WalletAty");
                intent.putExtra("bean", walletBean);
                intent.putExtra("dataBean", houseBean);
                startToActivity(WithdrawalRecordAty.class, intent);
                break;
            case R.id.all_Tv:
                if (walletBean != null && !StringTools.isEmpty(walletBean.getBalance())) {
                    // Fills in the whole balance string and moves the cursor to the end of it.
                    priceET.setText(walletBean.getBalance());
                    priceET.setSelection(priceET.getText().length());
                }
                break;
            case R.id.bank_RL:
                // 去绑卡，绑定成功后 MyBankCardAty 发 "MyBankCardAty" 回来
                Intent bankIntent = new Intent();
                bankIntent.putExtra("isWho", "WalletAty");
                startToActivity(MyBankCardAty.class, bankIntent);
                break;
            case R.id.submit_STV:
                submit();
                break;
        }
    }

    private void submit() {
        // The checks run in order: the amount is a number, it is above 0, it is no more than the
        // balance, and a card is bound. An empty field throws in parseDouble and shows the "enter
        // an amount" toast.
        String amount = priceET.getText().toString().trim();
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (Exception e) {
            showToast("请输入提现金额!");
            return;
        }
        if (value <= 0) {
            showToast("提现金额需大于0!");
            return;
        }
        // For example, with a balance of "100.00", "100" passes and "100.01" is rejected.
        if (value > getBalanceValue()) {
            showToast("提现金额不能大于可提现余额!");
            return;
        }
        if (bankBean == null) {
            showToast("请先绑定提现银行卡!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The trimmed text is sent as typed, so "100" goes to the server as "100" and not as the
        // parsed 100.0.
        map.put("amount", amount);
        map.put("bankId", bankBean.getId());
        // Both SubmitCallback paths dismiss this dialog, whether the call succeeds or fails.
        showLoadingDialog();
        // A failed record is resubmitted by its id with only the amount and card. A new request
        // also carries the house, employee and wallet ids.
        if (recordsBean != null) {
            map.put("id", recordsBean.getId());
            ApiTools.withdrawUpdate(this, mGson.toJson(map), new SubmitCallback("ReWalletAty"));
        } else {
            map.put("houseId", houseBean.getHouseId());
            map.put("enterpriseEmployeeId", houseBean.getEnterpriseEmployeeId());
            map.put("walletId", walletBean.getId());
            ApiTools.startWithDrawRequest(this, mGson.toJson(map), new SubmitCallback("WalletAty"));
        }
    }

    /**
     * 提交成功后发出 event：新申请发 "WalletAty"（余额页刷新），重新发起发 "ReWalletAty"
     * （支付失败页关闭、记录列表刷新），然后关闭本页
     */
    private class SubmitCallback extends StringCallback {
        /**
         * The EventBus tag posted on success; it tells subscribers which kind of submit finished.
         */
        private final String event;

        SubmitCallback(String event) {
            this.event = event;
        }

        @Override
        public void onSuccess(Response<String> response) {
            dismissLoadingDialog();
            AnalysisBean analysisBean = HttpCodeUtils.analysis(response.body());
            // A non-JSON body shows its message and posts no event, so the page stays open.
            if (!analysisBean.isJson()) {
                showToast(analysisBean.getMsg());
                return;
            }
            if ("200".equals(analysisBean.getCode())) {
                showToast("提现申请已提交，请等待同住人确认");
                MsgEventUtils eventUtils = new MsgEventUtils();
                eventUtils.setIsWho(event);
                // Posting before finish() lets subscribers refresh while this page closes.
                EventBus.getDefault().post(eventUtils);
                finish();
            } else {
                showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            dismissLoadingDialog();
            showToast(response.getException().getMessage());
        }
    }

    /**
     * 收款银行卡：取已绑定的第一张
     */
    private void getBankCard() {
        ApiTools.getBankCard(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    GetBankCard bankCard = mGson.fromJson(body, GetBankCard.class);
                    if ("200".equals(bankCard.getCode())) {
                        // Only the first bound card is used. An empty or null list leaves bankBean
                        // null, which shows the bind hint and blocks submit.
                        bankBean = bankCard.getData() != null && bankCard.getData().size() > 0 ? bankCard.getData().get(0) : null;
                        if (bankBean != null && !StringTools.isEmpty(bankBean.getAccountNumber())) {
                            String num = bankBean.getAccountNumber();
                            // Shows the last four digits, for example "6222021234" gives "1234".
                            // Math.max keeps a shorter number whole, so "123" stays "123".
                            bankTv.setText("尾号" + num.substring(Math.max(0, num.length() - 4)));
                        } else {
                            bankTv.setText("请绑定提现银行卡");
                        }
                    } else {
                        showErrorCode(bankCard.getCode(), bankCard.getMessage());
                    }
                } catch (Exception e) {
                    // A parse error is only logged, and bankBean keeps whatever value it had
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 房屋账户余额
     */
    private void getEmployeeBalance() {
        // Called only from onMessageEvent and relies on houseBean having been set from the intent.
        ApiTools.getEmployeeBalance(this, houseBean.getHouseId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    GetWalletByMobile walletByMobile = mGson.fromJson(body, GetWalletByMobile.class);
                    if ("200".equals(walletByMobile.getCode())) {
                        // A null data keeps the old walletBean, but the text is still redrawn from
                        // it.
                        if (walletByMobile.getData() != null) {
                            walletBean = walletByMobile.getData();
                        }
                        setBalance();
                    } else {
                        showErrorCode(walletByMobile.getCode(), walletByMobile.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Runs on the main thread, so the handlers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        // 绑卡返回
        if ("MyBankCardAty".equals(msgEventUtils.getIsWho())) {
            getBankCard();
        }
        // 提现记录里协商失败后选择重新提现：回到本页重新填写
        if ("WithdrawalRecordAty".equals(msgEventUtils.getIsWho())) {
            // Clears the old amount before the balance reloads, so a stale value is not checked
            // against the new balance.
            priceET.setText("");
            getEmployeeBalance();
        }
    }
}
