/*
 * Shows the exercise units of one question library in a pull-to-refresh list and sends a tapped
 * unit to either its result screen or its exercise screen. The library id comes in as an intent
 * extra written by toThis. initData reads it once into mLibraryId, and every later reload reuses
 * it: pull-to-refresh, the error-page retry, and a child screen returning result code 10002.
 * setData, setEmptyOrErrorData and finishRefresh are the public entry points for load results, and
 * they need initView to have run first because it creates mAdapter. Requests are cancelled in
 * onStop only when the activity is finishing.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Intent;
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
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.response.StudyDoExercisesListResponseEntity;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.component.function.question.adapter.QuestionLibraryDetailAdapter;
import com.zalnoza.component.function.question.presenter.QuestionLibraryDetailPresenter;

import java.util.List;

public class QuestionLibraryDetailActivity extends MyActivity<QuestionLibraryDetailPresenter> {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private QuestionLibraryDetailAdapter mAdapter;
    /**
     * Library id read from the intent. It stays 0 when the extra is absent, and that disables
     * every load guarded by the positive-id check.
     */
    private int mLibraryId;


    @Override
    protected QuestionLibraryDetailPresenter bindPresenter() {
        return new QuestionLibraryDetailPresenter();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_question_library_detail;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        if (getIntent() == null) return;
        // getIntExtra falls back to 0, so an intent without "libraryId" gives 0, the request below
        // is skipped, and the list stays empty.
        mLibraryId = getIntent().getIntExtra("libraryId", 0);
        if (mLibraryId > 0) {
            mPresenter.getData(mLibraryId);
        }
    }

    private void initRecyclerView() {
        // Load-more is turned off, so reloading happens only through pull-down refresh, which
        // re-requests the whole library.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mLibraryId > 0) {
                    mPresenter.getData(mLibraryId);
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuestionLibraryDetailAdapter(R.layout.item_question_library_detail);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is a
                // StudyDoExercisesListResponseEntity.DataBean, the element type setData puts in.
                StudyDoExercisesListResponseEntity.DataBean bean = (StudyDoExercisesListResponseEntity.DataBean) adapter.getData().get(position);
                // A finished unit opens its results and an unfinished one opens the exercises.
                // Both pass the unit id with the LIBRARY belong type, and both reload the list
                // only when the child screen returns result code 10002.
                if (bean.finishFlag) {
                    ExercisesResultActivity.toThis(QuestionLibraryDetailActivity.this, bean.unitId, BelongTypeConst.LIBRARY, ((resultCode, intent) -> {
                        if (resultCode == 10002) {
                            mPresenter.getData(mLibraryId);
                        }
                    }));
                } else {
                    ExercisesActivity.toThis(QuestionLibraryDetailActivity.this, bean.unitId, BelongTypeConst.LIBRARY, ((resultCode, intent) -> {
                        if (resultCode == 10002) {
                            mPresenter.getData(mLibraryId);
                        }
                    }));
                }
            }

        });
    }

    /**
     * 设置题库列表数据
     */
    public void setData(List<StudyDoExercisesListResponseEntity.DataBean> list) {
        mAdapter.setList(list);
    }

    /**
     * 设置空白/错误页面
     */
    public void setEmptyOrErrorData(boolean isEmpty) {
        // true shows the empty-state view. false shows the network-error view, whose retry reloads
        // the same library id.
        if (isEmpty) {
            EmptyAdapterHelper.setEmptyAdapter(mAdapter, getActivity(), R.drawable.ic_adapter_empty_common16, "暂无精品练习题");
        } else {
            EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), view -> {
                        mPresenter.getData(mLibraryId);
                    }
            );
        }
    }

    /**
     * 结束刷新
     */
    public void finishRefresh() {
        // The null check covers calls that arrive after the binding's unbind has cleared this
        // field.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling only on finish keeps requests running while the screen is merely hidden, for
        // example behind a child exercise screen whose return may trigger a reload.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    /**
     * The libraryId must be positive, because initData and refresh skip loading for 0 or negative
     * ids.
     */
    public static void toThis(BaseActivity activity, int libraryId) {
        Intent intent = new Intent(activity, QuestionLibraryDetailActivity.class);
        intent.putExtra("libraryId", libraryId);
        activity.startActivity(intent);
    }

}
