/*
 * Lists the user's collected exams and reloads them from the presenter on each resume. Tapping an
 * item opens the question screen for that exam in collected mode, and when that screen returns a
 * result the list is reloaded so changes made there show up. setData puts the loaded items into
 * the adapter and shows an empty-state view when nothing is left.
 */
package com.zalnoza.component.function.question.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.QuestionCollectedExamResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.adapter.collected.QuestionCollectedExamAdapter;
import com.zalnoza.component.function.question.presenter.QuestionCollectedExamPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

public class QuestionCollectedExamFragment extends MyLazyFragment<QuestionCollectedActivity, QuestionCollectedExamPresenter>{

    private RecyclerView rvList;
    private QuestionCollectedExamAdapter mAdapter;

    @Override
    protected QuestionCollectedExamPresenter bindPresenter() {
        return new QuestionCollectedExamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_collected_exam;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing, not on every stop.
        if (getAttachActivity().isFinishing()){
            mPresenter.cancelNetwork();
        }
    }

    private void initRecyclerView() {
        // Looked up by id instead of bound by annotation, so the lookup only succeeds once the
        // layout has been inflated.
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new QuestionCollectedExamAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's items come from setData, so each one is cast to a DataBean, and
                // position indexes that same list.
                QuestionCollectedExamResponseEntity.DataBean bean = (QuestionCollectedExamResponseEntity.DataBean) adapter.getData().get(position);
                // Any result code causes a reload here; the code is not checked, unlike the
                // callbacks in QuestionExamFragment.
                ToQuestionsHelper.toThisForCollected((MyActivity)getAttachActivity(), BelongTypeConst.EXAM, bean.examinationId, 0, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        mPresenter.getData();
                    }
                });
            }
        });
    }

    /**
     * A null list clears what is shown. After either branch an empty adapter gets the empty-state
     * message.
     */
    public void setData(List<QuestionCollectedExamResponseEntity.DataBean> list) {
        if (list != null) {
            mAdapter.setList(list);
        } else {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (mAdapter.getData().size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "您还没有任何收藏~", null);
        }
    }
}
