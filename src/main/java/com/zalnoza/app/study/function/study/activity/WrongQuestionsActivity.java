/*
 * Shows the user's wrong questions grouped by chapter for the current major, under a header that
 * shows a total and opens the completed list. getWrongList picks the major id, fetches the chapter
 * list, fills the adapter and writes the header count. Refresh, the network-error retry and a
 * 10002 result from the detail screen all call getWrongList again. Each chapter row has two
 * buttons that open the same detail screen with the chapter id but different fromType values,
 * logging an analytics event first. addHeaderView must run before any load, because a successful
 * reply writes to tvCount.
 */
package com.zalnoza.app.study.function.study.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.response.WrongChapterResponseEntity;
import com.zalnoza.app.study.function.study.adapter.WrongQuestionsAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

public class WrongQuestionsActivity extends MyActivity {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private WrongQuestionsAdapter mAdapter;
    /**
     * Set by addHeaderView during initView and written by each successful load.
     */
    private TextView tvCount;
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_questions;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getWrongList();
    }

    @Override
    protected void onStop() {
        super.onStop();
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

        }
    }

    private void initRecyclerView() {
        // Load more is off because each load replaces the whole chapter list through setList.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getWrongList();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WrongQuestionsAdapter(R.layout.item_wrong_questions);
        rvList.setAdapter(mAdapter);

        // The header is added once here, before initData starts the first load.
        addHeaderView();

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WrongChapterResponseEntity.DataBean.ChapterVOListBean dataBean =
                    (WrongChapterResponseEntity.DataBean.ChapterVOListBean) adapter.getData().get(position);
            Intent intent = new Intent(this, WrongQuestionsDetailActivity.class);
            intent.putExtra("chapterId", dataBean.chapterId);

            // tv_check_wrong sends fromType INTENT_FROM_TYPE3 and tv_complete_wrong sends
            // INTENT_FROM_TYPE2; each logs its own event with the exercise major id, which is 0
            // when unset.
            switch (view.getId()) {
                case R.id.tv_check_wrong:
                    UmengEventHelper.Builder(getBaseContext(), "ExaminationLibrary_MyWrong_Wrong").flowPutData("majorId", String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0))).sendEvent(true, false);
                    intent.putExtra("fromType", "INTENT_FROM_TYPE3");
                    break;

                case R.id.tv_complete_wrong:
                    UmengEventHelper.Builder(getBaseContext(), "ExaminationLibrary_MyWrong_DestroyedWrong").flowPutData("majorId", String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0))).sendEvent(true, false);
                    intent.putExtra("fromType", "INTENT_FROM_TYPE2");
                    break;

            }

            // Only result code 10002 reloads the chapters and the count; other results leave the
            // list as it is.
            startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == 10002) {
                    getWrongList();
                }
            });
        });
    }

    private void addHeaderView() {
        // Inflated against the list's parent without attaching it, so its layout params come from
        // that parent while the adapter places it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.header_wrong_questions, (ViewGroup) rvList.getParent(), false);
        tvCount = headerView.findViewById(R.id.tv_count);
        // Logs an event with the exercise major id, then opens the completed-questions screen.
        headerView.findViewById(R.id.tv_check_all).setOnClickListener(v -> {
            UmengEventHelper.Builder(getBaseContext(), "ExaminationLibrary_MyWrong_AllDestroyedWrong").flowPutData("majorId", String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0))).sendEvent(true, false);
            startActivity(WrongQuestionsCompletedActivity.class);
        });

        mAdapter.addHeaderView(headerView);
    }

    private void getWrongList() {
        // Falls back to the globally selected major when no exercise major is set
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        // For example, with no exercise major stored (0) and a global major of 12, the request
        // path ends in /12; if both are unset it ends in /0.
        if (majorId == 0) {
            majorId = SPHelper.getInt("pref_select_major_id", 0);
        }

        mDisposable = RxHttpConfig.get("/app/question/study/wrong/chapter/query/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    WrongChapterResponseEntity responseEntity = GsonHelper.toBean(json, WrongChapterResponseEntity.class);
                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            case 1:

                                // With no chapters, header-with-empty is enabled before the empty
                                // view is set, so the header and its count stay visible above the
                                // placeholder.
                                if (responseEntity.data.chapterVOList == null || responseEntity.data.chapterVOList.size() == 0) {
                                    mAdapter.setHeaderWithEmptyEnable(true);
                                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 5);
                                } else {
                                    mAdapter.setList(responseEntity.data.chapterVOList);
                                }
                                // The count is written from removeNum in both branches, whether or
                                // not chapters came back.
                                tvCount.setText("总数：" + responseEntity.data.removeNum);
                                break;

                            case 14004:
                                goToLogin();
                                break;

                            default:
                                toast(responseEntity.msg);
                                break;

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the list shows a network-error view whose click calls getWrongList
                // again.
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), view -> getWrongList());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // The null check guards against the binding having already cleared smartRefresh
                // when the request ends late.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }


}
