/*
 * Lists the user's collected question-library entries. It reloads them from the presenter on each
 * resume and cancels requests on stop only while the host activity is finishing. It inflates the
 * fragment_wrong_question_chapter layout and uses its rv_list.
 */
package com.zalnoza.component.function.question.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.component.entity.response.QuestionCollectedLibraryResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.adapter.collected.QuestionCollectedLibraryAdapter;
import com.zalnoza.component.function.question.presenter.QuestionCollectedLibraryPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

public class QuestionCollectedLibraryFragment extends MyLazyFragment<QuestionCollectedActivity, QuestionCollectedLibraryPresenter>{

    private RecyclerView rvList;
    private QuestionCollectedLibraryAdapter mAdapter;

    @Override
    protected QuestionCollectedLibraryPresenter bindPresenter() {
        return new QuestionCollectedLibraryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_question_chapter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    /**
     * Runs on every resume, so coming back to this screen reloads the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getAttachActivity().isFinishing()){
            mPresenter.cancelNetwork();
        }
    }

    private void initRecyclerView() {
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The adapter is given a callback that runs mPresenter.getData() again; whenever the
        // adapter calls it, the whole list reloads from the presenter.
        mAdapter = new QuestionCollectedLibraryAdapter(()->{
            mPresenter.getData();
        });
        rvList.setAdapter(mAdapter);
    }

    /**
     * A null list clears the current items. Any call that leaves the adapter empty, null included,
     * shows the empty-state message.
     */
    public void setData(List<QuestionCollectedLibraryResponseEntity.DataBean> list) {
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
