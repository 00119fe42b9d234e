/*
 * Lists the user's collected questions grouped by chapter. The presenter fetches the data on every
 * resume and hands the results back through setData, which fills the adapter or shows an empty
 * message. The adapter's callback also triggers a fresh fetch.
 */
package com.zalnoza.component.function.question.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.component.entity.response.QuestionCollectedChapterResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.adapter.collected.QuestionCollectedChapterAdapter;
import com.zalnoza.component.function.question.presenter.QuestionCollectedChapterPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

public class QuestionCollectedChapterFragment extends MyLazyFragment<QuestionCollectedActivity, QuestionCollectedChapterPresenter> {

    private QuestionCollectedChapterAdapter mAdapter;
    private RecyclerView rvList;

    @Override
    protected QuestionCollectedChapterPresenter bindPresenter() {
        return new QuestionCollectedChapterPresenter();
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

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume keeps the list current after the user returns from other
        // screens.
        mPresenter.getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getAttachActivity().isFinishing()) {
            // Requests are cancelled only when the activity is finishing, so a page that is merely
            // in the background keeps its requests running.
            mPresenter.cancelNetwork();
        }
    }

    private void initRecyclerView() {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The callback passed to the adapter reloads the whole list through the presenter.
        mAdapter = new QuestionCollectedChapterAdapter(() -> mPresenter.getData());
        rvList.setAdapter(mAdapter);
    }


    public void setData(List<QuestionCollectedChapterResponseEntity.DataBean> dataBeans) {
        // A null result clears the current list rather than keeping stale rows.
        if (dataBeans != null) {
            mAdapter.setList(dataBeans);
        } else {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // An empty list, whether from null or from an empty result, gets the empty view with the
        // "no collections yet" message.
        if (mAdapter.getData().size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "您还没有任何收藏~", null);
        }
    }
}
