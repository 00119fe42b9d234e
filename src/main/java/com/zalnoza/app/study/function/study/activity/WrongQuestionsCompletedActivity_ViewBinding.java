/*
 * Connects the completed wrong-questions activity's list and refresh fields to their views and
 * sends back-button clicks to onViewClicked, which finishes the activity. The two-argument
 * constructor does the lookups against any root view, and the one-argument form passes the
 * window's decor view. unbind clears the target, both fields and the back listener, and it throws
 * if it is called a second time.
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

public class WrongQuestionsCompletedActivity_ViewBinding implements Unbinder {
	private WrongQuestionsCompletedActivity target;

	private View ivBackView;

	public WrongQuestionsCompletedActivity_ViewBinding(WrongQuestionsCompletedActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	public WrongQuestionsCompletedActivity_ViewBinding(final WrongQuestionsCompletedActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails at bind time if the id is absent or the view has the wrong
		// type.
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
		WrongQuestionsCompletedActivity target = this.target;
		// A null target means unbind has already run, so the call is rejected instead of repeated.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvList = null;
		target.smartRefresh = null;

		// Clearing the listener releases the captured activity.
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
