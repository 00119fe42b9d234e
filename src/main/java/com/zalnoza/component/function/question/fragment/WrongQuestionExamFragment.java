/*
 * Shows the wrong questions from exams. The list is loaded by the presenter in initData and filled
 * through setData or setEmptyAdapter. Tapping an entry opens the question screen for that entry's
 * id with the EXAM belong type through ToQuestionsHelper. When that screen returns, its callback
 * reloads the list, so changes made there show up here. Network work is cancelled only when the
 * host activity is finishing.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.zalnoza.component.function.question.adapter.WrongQuestionExamAdapter;
import com.zalnoza.component.function.question.presenter.WrongQuestionExamPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

public class WrongQuestionExamFragment extends MyLazyFragment<WrongQuestionSetActivity, WrongQuestionExamPresenter> {

    private RecyclerView rvList;

    private WrongQuestionExamAdapter mAdapter;

    @Override
    protected WrongQuestionExamPresenter bindPresenter() {
        return new WrongQuestionExamPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        mPresenter.getData();
    }


    @Override
    public void onStop() {
        super.onStop();
        // A temporary stop keeps loads running; they are cancelled only when the activity is
        // closing.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    private void initRecyclerView() {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new WrongQuestionExamAdapter(R.layout.item_wrong_question_exam);

        rvList.setAdapter(mAdapter);

        // The item listener is set after setAdapter, but before any data arrives through setData.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes the adapter holds WrongQuestionListResponseEntity.DataBean
                // items, the type that setData puts in.
                WrongQuestionListResponseEntity.DataBean data = (WrongQuestionListResponseEntity.DataBean)
                        adapter.getData().get(position);

                // BelongTypeConst.EXAM tells the question screen which kind of wrong-question set
                // the id belongs to.
                ToQuestionsHelper.toThisActivityForErr(
                        getAttachActivity(),
                        data.id,
                        BelongTypeConst.EXAM, (resultCode, intent1) -> {

                            // The reload ignores resultCode and intent1, so every return from the
                            // question screen fetches the list again.
                            mPresenter.getData();
                        });
            }
        });
    }

    public void setData(List<WrongQuestionListResponseEntity.DataBean> data) {

        mAdapter.setList(data);
    }

    public void setEmptyAdapter() {
        // The empty-state view shows "暂无错题" with no action, because the last argument is null.
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "暂无错题", null);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_question_exam;
    }

}
