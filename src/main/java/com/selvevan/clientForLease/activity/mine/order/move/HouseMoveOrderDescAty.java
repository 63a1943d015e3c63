/*
 * Shows one house-moving order's details, taken from a RecordsBean passed in the launching intent.
 * initParams sets up the header, and only when the intent carries an isWho extra does it read the
 * bean and call setLayout. setLayout maps the bean's status to a label and decides which optional
 * rows appear. It then copies each non-empty address, floor and appointment time into its text
 * view.
 */
package com.selvevan.clientForLease.activity.mine.order.move;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.house_moving.RecordsBean;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class HouseMoveOrderDescAty extends BaseAty {
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    SuperTextView statusSTV;
    TextView startTv;
    TextView startFloorTv;
    TextView endTv;
    TextView endFloorTv;
    TextView timeTv;
    TextView handleTv;
    TextView handleTimeTv;
    LinearLayout handleLLT;
    TextView resultTv;
    LinearLayout resultLLT;

    Intent getIntent;
    String isWho;
    /**
     * Starts as an empty bean and is replaced by the intent's dataBean extra. Without an isWho
     * extra it stays empty and is never shown.
     */
    RecordsBean dataBean = new RecordsBean();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_move_order_desc;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("搬家");
        getIntent = getIntent();
        // isWho acts as the gate: dataBean is read and the views filled only when this extra is
        // present. Otherwise the layout's default texts stay on screen.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            dataBean = (RecordsBean) getIntent.getSerializableExtra("dataBean");
            setLayout();
        }
    }

    /**
     * Status values are compared exactly, so any value other than the three strings sets no label
     * and leaves both optional rows as the layout defines them. An empty status skips the whole
     * status block.
     */
    private void setLayout() {
        if (!StringTools.isEmpty(dataBean.getStatus())) {
            if ("PROCESSING".equals(dataBean.getStatus())) {
                statusSTV.setText("受理中");
            }
            if ("PROCESSED".equals(dataBean.getStatus())) {
                statusSTV.setText("已受理");
                // The handle row reuses one label and one time view: it shows 受理时间 here and 取消时间
                // for cancelled orders.
                handleLLT.setVisibility(View.VISIBLE);
                handleTv.setText("受理时间");
                if (!StringTools.isEmpty(dataBean.getHandleTime())) {
                    handleTimeTv.setText(dataBean.getHandleTime());
                }
            }
            if ("CANCELLED".equals(dataBean.getStatus())) {
                // A cancelled order shows both the handle row, holding the cancel time, and the
                // result row, holding the reason. For example, status CANCELLED with an empty
                // reason shows the result row with the layout's own text.
                handleLLT.setVisibility(View.VISIBLE);
                resultLLT.setVisibility(View.VISIBLE);
                statusSTV.setText("已取消");
                handleTv.setText("取消时间");
                if (!StringTools.isEmpty(dataBean.getHandleTime())) {
                    handleTimeTv.setText(dataBean.getHandleTime());
                }
                if (!StringTools.isEmpty(dataBean.getReason())) {
                    resultTv.setText(dataBean.getReason());
                }
            }
        }

        // Each field is written only when non-empty, so an empty value leaves the view's existing
        // text instead of blanking it.
        if (!StringTools.isEmpty(dataBean.getMoveOutAddress())) {
            startTv.setText(dataBean.getMoveOutAddress());
        }
        if (!StringTools.isEmpty(dataBean.getMoveOutFloor())) {
            startFloorTv.setText(dataBean.getMoveOutFloor());
        }
        if (!StringTools.isEmpty(dataBean.getMoveInAddress())) {
            endTv.setText(dataBean.getMoveInAddress());
        }
        if (!StringTools.isEmpty(dataBean.getMoveInFloor())) {
            endFloorTv.setText(dataBean.getMoveInFloor());
        }
        if (!StringTools.isEmpty(dataBean.getAppointmentTime())) {
            timeTv.setText(dataBean.getAppointmentTime());
        }
    }

    /**
     * Bound to the back row's click; closes the screen.
     */
    public void onClick() {
        finish();
    }
}
