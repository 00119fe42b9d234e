/*
 * Attaches the detail activity's RecyclerView and SmartRefreshLayout fields to their views by id
 * and forwards debounced back-button clicks to its onViewClicked. The constructor keeps the back
 * view so the listener can be removed later. unbind nulls the target before clearing anything
 * else, which makes a second call throw instead of running twice.
 */
package com.zalnoza.app.study.function.study.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class WrongQuestionsDetailActivity_ViewBinding implements Unbinder {
	private WrongQuestionsDetailActivity target;

	private View ivBackView;

	public WrongQuestionsDetailActivity_ViewBinding(WrongQuestionsDetailActivity activity) {
		// The decor view covers the entire window, so ids anywhere in the activity layout are
		// found.
		this(activity, activity.getWindow().getDecorView());
	}

	public WrongQuestionsDetailActivity_ViewBinding(final WrongQuestionsDetailActivity target, View source) {
		this.target = target;

		View view;
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
		target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WrongQuestionsDetailActivity target = this.target;
		// A null target means the bindings were already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvList = null;
		target.smartRefresh = null;

		// Dropping the listener removes the last reference this binding holds to the activity
		// through the view.
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
