/*
 * Shows the wrong-question set grouped by chapter. The presenter loads the data in initData, and
 * setData or setEmptyAdapter then fill the list or replace it with an empty-state view. The
 * adapter is given a callback that reloads through the presenter, so actions inside the list can
 * trigger a fresh fetch. Network work is cancelled only when the host activity is finishing.
 */
package com.zalnoza.component.function.question.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.zalnoza.component.function.question.adapter.node.WrongQuestionChapterAdapter;
import com.zalnoza.component.function.question.presenter.WrongQuestionChapterPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

public class WrongQuestionChapterFragment extends MyLazyFragment<WrongQuestionSetActivity, WrongQuestionChapterPresenter> {

    private RecyclerView rvList;

    private WrongQuestionChapterAdapter mAdapter;


    @Override
    protected WrongQuestionChapterPresenter bindPresenter() {
        return new WrongQuestionChapterPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // This needs the presenter from bindPresenter; setData and setEmptyAdapter both need
        // mAdapter, which initView creates.
        mPresenter.getData();
    }


    @Override
    public void onStop() {
        super.onStop();
        // A plain onStop, such as the app going to the background, keeps requests alive; they are
        // cancelled only when the activity is really closing.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    private void initRecyclerView() {
        // The view is looked up by hand because this fragment has no @BindView field for it.
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The adapter gets a reload hook instead of a presenter reference, so it can request a
        // fresh load without knowing where the data comes from.
        mAdapter = new WrongQuestionChapterAdapter(() -> mPresenter.getData());

        rvList.setAdapter(mAdapter);
    }

    public void setData(List<WrongQuestionListResponseEntity.DataBean> data) {

        mAdapter.setList(data);
    }

    public void setEmptyAdapter() {
        // The adapter's contents are replaced with an empty-state view that shows "暂无错题"; no
        // button is set, since the last argument is null.
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "暂无错题", null);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_question_chapter;
    }
}
