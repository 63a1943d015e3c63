/*
 * Wires `ApplyPwdAty` to its layout in the Butter Knife generated style. The constructor looks up
 * each required view by id under `source` and stores it in the activity's package-visible fields.
 * It also attaches a debouncing click listener on `back_RL` that calls `target.onClick()`.
 * `unbind` nulls those fields, detaches the listener and drops the target, so it can run only
 * once.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyPwdAty_ViewBinding implements Unbinder {
	private ApplyPwdAty target;

	/**
	 * Kept so that `unbind` can remove the click listener it attached.
	 */
	private View backRLView;

	public ApplyPwdAty_ViewBinding(ApplyPwdAty target) {
		// With no root view given, the window's decor view is searched for the ids.
		this(target, target.getWindow().getDecorView());
	}

	public ApplyPwdAty_ViewBinding(final ApplyPwdAty target, View source) {
		this.target = target;

		// `findRequiredView` fails with the quoted field description when an id is missing from
		// the layout.
		target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
		target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
		target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
		target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
		target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
		target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
		target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
		backRLView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		ApplyPwdAty target = this.target;
		// A second `unbind` throws instead of silently running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.statusBar = null;
		target.backIv = null;
		target.titleTv = null;
		target.generalIv = null;
		target.generalTv = null;
		target.generalLLT = null;
		target.dataRv = null;
		target.dataSRF = null;

		backRLView.setOnClickListener(null);
		backRLView = null;
	}
}
