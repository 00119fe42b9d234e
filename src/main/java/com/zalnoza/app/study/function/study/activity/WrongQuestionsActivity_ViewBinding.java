/*
 * Binds the wrong-questions activity's list and refresh views and routes back-button clicks to its
 * onViewClicked, then undoes this in unbind. The constructor looks up each required view under the
 * source view and keeps the back view so that unbind can clear its listener later. unbind may run
 * only once; a second call throws.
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

public class WrongQuestionsActivity_ViewBinding implements Unbinder {
	private WrongQuestionsActivity target;

	private View ivBackView;

	public WrongQuestionsActivity_ViewBinding(WrongQuestionsActivity activity) {
		// The window's decor view is the lookup root, so every id is searched across the whole
		// activity layout.
		this(activity, activity.getWindow().getDecorView());
	}

	public WrongQuestionsActivity_ViewBinding(final WrongQuestionsActivity target, View source) {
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
		WrongQuestionsActivity target = this.target;
		// Reading and then nulling target first makes a repeated unbind throw instead of touching
		// fields that are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvList = null;
		target.smartRefresh = null;

		// Removing the listener drops the anonymous class's captured reference to the activity.
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
