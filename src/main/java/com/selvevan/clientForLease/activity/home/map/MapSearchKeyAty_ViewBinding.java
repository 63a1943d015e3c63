/*
 * Butter Knife binding for MapSearchKeyAty. The constructor looks up each annotated view by id
 * under the given root, which defaults to the window's decor view, assigns it to the activity's
 * fields, and wires the back button to onClick. unbind nulls those fields and detaches the
 * listener, and can succeed only once per binding.
 */
package com.selvevan.clientForLease.activity.home.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.MClearEditText;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MapSearchKeyAty_ViewBinding implements Unbinder {
    private MapSearchKeyAty target;

    private View backRlView;

    public MapSearchKeyAty_ViewBinding(MapSearchKeyAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The findRequired helpers throw when an id is absent or, for the typed variant, the view has
     * another class. The description string names the field or method in that error.
     */
    public MapSearchKeyAty_ViewBinding(final MapSearchKeyAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search_ET, "field 'searchET'", MClearEditText.class);
        target.historyTFL = Utils.findRequiredViewAsType(source, R.id.history_TFL, "field 'historyTFL'", TagFlowLayout.class);
        target.historyLLT = Utils.findRequiredViewAsType(source, R.id.history_LLT, "field 'historyLLT'", LinearLayout.class);
        target.resultLLT = Utils.findRequiredViewAsType(source, R.id.result_LLT, "field 'resultLLT'", LinearLayout.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backRlView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MapSearchKeyAty target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.searchET = null;
        target.historyTFL = null;
        target.historyLLT = null;
        target.resultLLT = null;
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        backRlView.setOnClickListener(null);
        backRlView = null;
    }
}
