/*
 * Lists the wrong-question sections of one chapter, whose id arrives by intent, and opens the
 * exercises screen for a tapped section. initData reads chapterId and fromType, and getData builds
 * the request path from both. Pull-to-refresh, the network-error retry and a returning exercises
 * result all call getData again. A chapter id of zero shows a toast instead of sending a request.
 */
package com.zalnoza.app.study.function.study.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.response.CollectionDetailResponseEntity;
import com.zalnoza.app.study.function.study.adapter.WrongQuestionsDetailAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.question.activity.ExercisesActivity;

import io.reactivex.rxjava3.disposables.Disposable;

public class WrongQuestionsDetailActivity extends MyActivity {

	@BindView(R.id.rv_list)
	RecyclerView rvList;
	@BindView(R.id.smartRefresh)
	SmartRefreshLayout smartRefresh;

	private WrongQuestionsDetailAdapter mAdapter;
	/**
	 * Zero means no chapter, because getIntExtra returns the default 0 when the extra is missing.
	 */
	private int mChapterId;
	private Disposable mDisposable;
	/**
	 * Selects the endpoint in getData and is forwarded to the exercises screen; the values handled
	 * are INTENT_FROM_TYPE1, 2 and 3.
	 */
	private String mFromType;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wrong_questions_detail;
	}

	@Override
	protected void initView() {
		initStatusBarConfig();
		initRecyclerView();
	}

	@Override
	protected void initData() {
		if (getIntent() != null) {
			mChapterId = getIntent().getIntExtra("chapterId", 0);
			mFromType = getIntent().getStringExtra("fromType");
		}
		getData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (isFinishing()) {
			// The pending request is cancelled only when the activity is finishing, not on an
			// ordinary stop.
			RxHttpConfig.cancel(mDisposable);
		}
	}

	@OnClick({R.id.iv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			default:
				break;
		}
	}


	private void initRecyclerView() {
		// Each response replaces the whole list, so only pull-to-refresh is enabled.
		smartRefresh.setEnableLoadMore(false);
		smartRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				getData();
			}
		});
		rvList.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new WrongQuestionsDetailAdapter(R.layout.item_wrong_questions_detail);
		rvList.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				final CollectionDetailResponseEntity.DataBean item = ((BaseQuickAdapter<CollectionDetailResponseEntity.DataBean, ?>) adapter).getData().get(position);
				// Opens exercises for the tapped section; a result code of 10002 is passed on to
				// this activity's caller and reloads the list.
				ExercisesActivity.wrongQuestionToThis(WrongQuestionsDetailActivity.this, item.sectionId, 1, "错题集", mFromType, (resultCode, data) -> {
					if (resultCode == 10002) {
						setResult(resultCode);
						getData();
					}
				});
			}
		});
	}


	private void getData() {
		// With no chapter id there is nothing to query, so no request is made.
		if (getIntent() == null || mChapterId == 0) {
			toast("暂无数据");
		} else {
			String api = "";
			// type 1 has its own endpoint, types 2 and 3 share one
			switch (mFromType) {
				case "INTENT_FROM_TYPE1":
					api = "/app/question/study/wrong/chapter/section/perish/query/";
					break;
				case "INTENT_FROM_TYPE2":
				case "INTENT_FROM_TYPE3":
					api = "/app/question/study/wrong/chapter/section/query/";
					break;
				default:
					break;
			}
			// For example, fromType INTENT_FROM_TYPE2 with chapter 7 requests
			// /app/question/study/wrong/chapter/section/query/7.
			mDisposable = RxHttpConfig.get(api + mChapterId, new RxHttpListener() {
				@Override
				public void onSuccess(String data) {
					if (!TextUtils.isEmpty(data)) {
						final CollectionDetailResponseEntity entity = GsonHelper.toBean(data, CollectionDetailResponseEntity.class);
						if (entity != null) {
							switch (entity.code) {
								// Code 14004 redirects the user to login; code 1 carries the list
								// itself in data.
								case 14004:
									goToLogin();
									break;
								case 1:
									// A null or empty list shows the common empty view instead of
									// a blank list.
									if (entity.data == null || entity.data.size() == 0) {
										EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 0);
									} else {
										mAdapter.setList(entity.data);
									}
									break;
								default:
									toast(entity.msg);
									break;
							}
						}
					}
				}

				@Override
				public void onError(Throwable throwable) {
					// On failure, the list shows a network-error view, and a click on that view
					// retries getData.
					EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getData();
						}
					});
				}
			}, new RxHttpDialogListener() {
				@Override
				public void onStart() {

				}

				@Override
				public void onEnd() {
					// Ends the refresh spinner; the null check covers views that unbind has
					// already cleared.
					if (smartRefresh != null) {
						smartRefresh.finishRefresh();
					}
				}
			});
		}
	}

}
