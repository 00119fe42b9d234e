/*
 * Shows the wrong-question set grouped by question library, and reuses the chapter fragment's
 * layout. The presenter loads the data in initData and fills the list through setData or
 * setEmptyAdapter. The adapter gets a reload callback that calls back into the presenter. Network
 * work is cancelled only when the host activity is finishing.
 */
package com.zalnoza.component.function.question.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.zalnoza.component.function.question.adapter.node.WrongQuestionLibraryAdapter;
import com.zalnoza.component.function.question.presenter.WrongQuestionLibraryPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

public class WrongQuestionLibraryFragment extends MyLazyFragment<WrongQuestionSetActivity, WrongQuestionLibraryPresenter> {

    private RecyclerView rvList;

    private WrongQuestionLibraryAdapter mAdapter;

    @Override
    protected WrongQuestionLibraryPresenter bindPresenter() {
        return new WrongQuestionLibraryPresenter();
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
        if (getAttachActivity().isFinishing()) {
            // Requests survive a temporary stop and are cancelled only when the activity is
            // closing.
            mPresenter.cancelNetwork();
        }
    }

    private void initRecyclerView() {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The lambda lets the adapter ask for a fresh load; it reads mPresenter when it runs, not
        // when it is created.
        mAdapter = new WrongQuestionLibraryAdapter(() -> mPresenter.getData());

        rvList.setAdapter(mAdapter);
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
        // The layout is shared with WrongQuestionChapterFragment, so both depend on the rv_list id
        // that initRecyclerView looks up.
        return R.layout.fragment_wrong_question_chapter;
    }
}
