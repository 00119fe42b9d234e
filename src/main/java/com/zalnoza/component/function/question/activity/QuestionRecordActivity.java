/*
 * Lists the user's exercise records by chapter section and reopens a tapped record either at its
 * results or at the exercises. initData requests the list through the presenter, and setDataList
 * and setEmptyPage are the public entry points for the outcome. Each tap first reports an event
 * through the presenter, then opens the next screen with a callback that reloads the list when
 * result code 10002 comes back.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.component.entity.response.QuestionRecordResponseEntity;
import com.zalnoza.component.function.question.adapter.QuestionRecordAdapter;
import com.zalnoza.component.function.question.presenter.QuestionRecordPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

public class QuestionRecordActivity extends MyActivity<QuestionRecordPresenter> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private QuestionRecordAdapter mAdapter;

    @Override
    protected QuestionRecordPresenter bindPresenter() {

        return new QuestionRecordPresenter();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_question_record;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        mPresenter.getDataList();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuestionRecordAdapter(R.layout.item_question_record);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes the adapter holds QuestionRecordResponseEntity.DataBean items,
                // the type setDataList supplies.
                QuestionRecordResponseEntity.DataBean bean = (QuestionRecordResponseEntity.DataBean) adapter.getData().get(position);
                // This event is sent on every tap, before either screen opens.
                mPresenter.umengEventContinue(bean.courseId, bean.sectionId);
                // A record counts as complete when the position equals the question count. With
                // questionNum 10, a userExamPosition of 10 opens the results and 7 reopens the
                // exercises, both with the section id and the CHAPTER belong type.
                if (bean.userExamPosition == bean.questionNum) {
                    ExercisesResultActivity.toThis(QuestionRecordActivity.this, bean.sectionId, BelongTypeConst.CHAPTER, (resultCode, intent) -> {
                        if (resultCode == 10002) {
                            mPresenter.getDataList();
                        }
                    });
                } else {
                    ExercisesActivity.toThis(getActivity(), bean.sectionId, BelongTypeConst.CHAPTER, (resultCode, intent) -> {
                        if (resultCode == 10002) {
                            mPresenter.getDataList();
                        }

                    });
                }


            }
        });
    }

    /**
     * 设置做题记录列表
     */
    public void setDataList(List<QuestionRecordResponseEntity.DataBean> list) {
        // A null list leaves the current items untouched. An empty list replaces them and then
        // brings in the empty view.
        if (list == null) return;
        mAdapter.setList(list);
        if (mAdapter.getData().size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "暂无做题记录", null);
        }
    }

    public void setEmptyPage() {
        EmptyListDataHelper.setEmptyAdapter(mAdapter, this, "", null);
    }
}
