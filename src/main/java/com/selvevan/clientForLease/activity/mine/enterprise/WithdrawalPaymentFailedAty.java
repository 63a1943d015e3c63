/*
 * Shows the details of a withdrawal whose payment failed, using beans passed in the launching
 * intent. The wallet, house and record beans are read, and the text views filled from the record,
 * only when the isWho extra equals "WithdrawalRecordAty"; otherwise the views keep their layout
 * defaults. The agree button forwards the same three beans to WalletAty, tagged with this screen's
 * name. A "ReWalletAty" event on the bus closes the screen.
 */
package com.selvevan.clientForLease.activity.mine.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.mine.wallet.GetWalletByMobile;
import com.selvevan.clientForLease.bean.mine.wallet.withdrawal.RecordsBean;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WithdrawalPaymentFailedAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.status_Tv)
    TextView statusTv;
    @BindView(R.id.failure_ReasonTv)
    TextView failureReasonTv;
    @BindView(R.id.head_SDV)
    SimpleDraweeView headSDV;
    @BindView(R.id.name_Tv)
    TextView nameTv;
    @BindView(R.id.price_Tv)
    TextView priceTv;
    @BindView(R.id.time_Tv)
    TextView timeTv;
    Intent getIntent;
    /**
     * Stays empty until initParams reads the isWho extra. Comparisons put the constant first, so a
     * null extra simply fails to match and never throws.
     */
    String isWho = "";


    /**
     * These three beans stay null unless the launcher is WithdrawalRecordAty. onClick forwards
     * them exactly as they are, null included.
     */
    GetWalletByMobile.DataBean walletBean = null;
    MyFamilyParent.DataBean.ListBean houseBean = null;
    RecordsBean recordsBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_payment_failed_aty;
    }

    @Override
    protected void initParams() {
        backIv.setBackgroundResource(R.drawable.ic_back);
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        titleTv.setText("钱包提现");

        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("WithdrawalRecordAty".equals(isWho)) {
                walletBean = (GetWalletByMobile.DataBean) getIntent.getSerializableExtra("walletBean");
                houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("houseBean");
                recordsBean = (RecordsBean) getIntent.getSerializableExtra("RecordsBean");
                setLayout();
            }
        }
    }

    /**
     * Fills the card only from recordsBean. Each view is written only when its value is non-empty
     * according to StringTools.isEmpty, so blank values leave whatever the view already shows.
     */
    private void setLayout() {
        statusTv.setText("支付失败");

        if (!StringTools.isEmpty(recordsBean.getFailReason())) {
            // A fixed label is put in front of the reason before it is displayed.
            failureReasonTv.setText("支付失败原因：" + recordsBean.getFailReason());
        }

        if (!StringTools.isEmpty(recordsBean.getHeadPortrait())) {
            // The portrait string goes to the Fresco view as an image URI, and Fresco loads the
            // avatar from it.
            headSDV.setImageURI(recordsBean.getHeadPortrait());
        }

        if (!StringTools.isEmpty(recordsBean.getName())) {
            nameTv.setText(recordsBean.getName());
        }

        if (!StringTools.isEmpty(recordsBean.getAmount())) {
            priceTv.setText(recordsBean.getAmount());
        }

        if (!StringTools.isEmpty(recordsBean.getCreatedTime())) {
            timeTv.setText(recordsBean.getCreatedTime());
        }

    }

    @OnClick({R.id.back_RL, R.id.agree_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.agree_STV:
                // Builds a fresh intent with this screen's name under isWho, the same key this
                // screen reads from its own launcher, and carries the three beans under the same
                // keys it received them with.
                Intent intent = new Intent();
                intent.putExtra("isWho", "WithdrawalPaymentFailedAty");
                intent.putExtra("walletBean", walletBean);
                intent.putExtra("houseBean", houseBean);
                intent.putExtra("RecordsBean", recordsBean);
                startToActivity(WalletAty.class, intent);
                break;
        }
    }

    @Subscribe
    @Override
    public void onEvent(MsgEventUtils event) {
        // On "ReWalletAty" this screen closes; WithdrawalRecordAty reloads its lists on the same
        // event, so no second reload is asked for here.
        if ("ReWalletAty".equals(event.getIsWho())) {
            finish();
        }
    }
}
