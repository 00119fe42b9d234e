/*
 * Shows a pull-to-refresh list of chapters with wrong questions for the selected major, and opens
 * a chapter's detail screen when one is tapped. initView sets up the status bar, the refresh
 * layout and the adapter, and initData starts the first request. Pull-to-refresh and the
 * network-error retry reuse the same request. The success and error callbacks write into mAdapter,
 * so the adapter must exist before any response arrives.
 */
package com.zalnoza.app.study.function.study.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.response.WrongChapterResponseEntity;
import com.zalnoza.app.study.function.study.adapter.WrongQuestionsCompletedAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class WrongQuestionsCompletedActivity extends MyActivity {

	@BindView(R.id.rv_list)
	RecyclerView rvList;
	@BindView(R.id.smartRefresh)
	SmartRefreshLayout smartRefresh;

	private WrongQuestionsCompletedAdapter mAdapter;
	/**
	 * Holds only the latest request, because each refresh overwrites it; cancellation in onStop
	 * therefore reaches only the most recent call.
	 */
	private Disposable mDisposable;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wrong_questions_completed;
	}

	@Override
	protected void initView() {
		ImmersionBar.with(this)
				.statusBarDarkFont(true)
				.init();
		initRecyclerView();
	}

	@Override
	protected void initData() {
		getWrongList();
	}


	@Override
	protected void onStop() {
		super.onStop();
		// Cancels only when the activity is going away, so a request keeps running through a plain
		// stop such as switching apps.
		if (isFinishing()) {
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
		// Each response replaces the whole list, so pull-to-refresh is the only reload gesture and
		// paging is turned off.
		smartRefresh.setEnableLoadMore(false);
		smartRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				getWrongList();
			}
		});
		rvList.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new WrongQuestionsCompletedAdapter(R.layout.item_wrong_questions_completed);
		rvList.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// The position indexes the adapter's data, which setList filled with chapter items
				// from the response.
				final WrongChapterResponseEntity.DataBean.ChapterVOListBean item = ((BaseQuickAdapter<WrongChapterResponseEntity.DataBean.ChapterVOListBean, ?>) adapter).getData().get(position);
				Intent intent = new Intent(WrongQuestionsCompletedActivity.this, WrongQuestionsDetailActivity.class);
				intent.putExtra("chapterId", item.chapterId);
				// INTENT_FROM_TYPE1 makes the detail screen query its type-one endpoint for this
				// chapter.
				intent.putExtra("fromType", "INTENT_FROM_TYPE1");
				startActivity(intent);
			}
		});
	}

	private void getWrongList() {
		// the exercises major id falls back to the generally selected major id
		mDisposable = RxHttpConfig.get("/app/question/study/wrong/chapter/perish/query/" + SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", -1)), new RxHttpListener() {
			@Override
			public void onSuccess(String data) {
				// An empty body is ignored and leaves the current list unchanged.
				if (!TextUtils.isEmpty(data)) {
					final WrongChapterResponseEntity entity = GsonHelper.toBean(data, WrongChapterResponseEntity.class);
					if (entity != null) {
						switch (entity.code) {
							// Code 14004 sends the user to the login screen instead of showing
							// data.
							case 14004:
								goToLogin();
								break;
							case 1:
								// A missing or empty chapter list shows the common empty view
								// rather than an empty list.
								if (entity.data.chapterVOList == null || entity.data.chapterVOList.size() == 0) {
									EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 6);
								} else {
									mAdapter.setList(entity.data.chapterVOList);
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
				// On failure, the list is replaced by a network-error view whose click runs the
				// same request again.
				EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getWrongList();
					}
				});
			}
		}, new RxHttpDialogListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onEnd() {
				// Stops the refresh spinner; the null check covers a callback that arrives after
				// unbind has cleared the view fields.
				if (smartRefresh != null) {
					smartRefresh.finishRefresh();
				}
			}
		});
	}

}
