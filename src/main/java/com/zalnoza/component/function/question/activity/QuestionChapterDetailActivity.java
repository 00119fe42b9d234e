/*
 * Shows the sections of one chapter, taken from the chapterId int extra, in a pull-to-refresh list
 * fed by QuestionChapterDetailPresenter. initData reports a chapter user action and loads the
 * sections when the id is positive. The public setData, setEmptyOrErrorData and finishRefresh
 * methods update the list, its empty or error view and the refresh spinner. Tapping a section
 * reports another action. It then opens the result screen for finished sections or the exercise
 * screen otherwise, and reloads the chapter when either returns result code 10002.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.response.DoExercisesChildren1DetailResponseEntity;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.function.question.adapter.QuestionChapterDetailAdapter;
import com.zalnoza.component.function.question.presenter.QuestionChapterDetailPresenter;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.HashMap;
import java.util.List;

public class QuestionChapterDetailActivity extends MyActivity<QuestionChapterDetailPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private QuestionChapterDetailAdapter mAdapter;
    /**
     * Is 0 when the extra is missing; only values above 0 trigger loading.
     */
    private int mChapterId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_chapter_detail;
    }

    @Override
    protected QuestionChapterDetailPresenter bindPresenter() {
        return new QuestionChapterDetailPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Without an intent, nothing is reported or loaded.
        if (getIntent() == null) return;
        mChapterId = getIntent().getIntExtra("chapterId", 0);
        /*上报数据*/
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("belongType", BelongTypeConst.CHAPTER);
        stringStringHashMap.put("dataId", mChapterId);
        // The reported name is the chapterName extra, and dataId carries the chapter id even when
        // it is 0.
        UserActionRequestEntity entity = new UserActionRequestEntity(BelongTypeConst.getBelongString(BelongTypeConst.CHAPTER), getIntent().getStringExtra("chapterName"), stringStringHashMap);
        entity.setExercisesMajor();

        // The action is reported for any id, but data is requested only for a positive one.
        mPresenter.postUserAction(entity);
        if (mChapterId > 0) {
            mPresenter.getData(mChapterId);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initRecyclerView() {
        // Only pull-down refresh is used; the list has no paging.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            if (mChapterId > 0) {
                mPresenter.getData(mChapterId);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuestionChapterDetailAdapter(R.layout.item_question_chapter_detail);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Items are cast to the DataBean type that setData supplies.
                DoExercisesChildren1DetailResponseEntity.DataBean dataBean = (DoExercisesChildren1DetailResponseEntity.DataBean) adapter.getData().get(position);

                /*上报数据*/
                HashMap<String, Object> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("belongType", BelongTypeConst.CHAPTER);
                stringStringHashMap.put("dataId", dataBean.sectionId);
                // The section name is appended to the chapter name with no separator; for example,
                // "Ch1" and "Sec2" give "Ch1Sec2".
                UserActionRequestEntity entity = new UserActionRequestEntity(BelongTypeConst.getBelongString(BelongTypeConst.CHAPTER), getIntent().getStringExtra("chapterName") + dataBean.sectionName, stringStringHashMap);
                entity.setExercisesMajor();
                mPresenter.postUserAction(entity);

                //finishFlag = false 未完成
                if (dataBean.finishFlag) {
                    // Finished sections open the result screen, and the return skips both the
                    // exercise screen and the Umeng event below.
                    ExercisesResultActivity.toThis(QuestionChapterDetailActivity.this, dataBean.sectionId, BelongTypeConst.CHAPTER, (resultCode, data) -> {
                        // Result code 10002 from the opened screen triggers a reload, so the
                        // sections' finish states are refreshed.
                        if (resultCode == 10002) {
                            mPresenter.getData(mChapterId);
                        }
                    });
                    return;
                }
                ExercisesActivity.toThis(QuestionChapterDetailActivity.this, dataBean.sectionId, BelongTypeConst.CHAPTER, (resultCode, data) -> {
                    if (resultCode == 10002) {
                        mPresenter.getData(mChapterId);
                    }
                });

                // This event is sent only for unfinished sections, after the exercise screen has
                // been started.
                UmengEventHelper
                        .Builder(getBaseContext(), "ExaminationLibrary_ChapterPractice_SectionName")
                        .flowPutData("sectionId", String.valueOf(dataBean.sectionId))
                        .sendEvent(true, false);
            }
        });
    }

    public void setData(List<DoExercisesChildren1DetailResponseEntity.DataBean> data) {
        // Replaces the whole list rather than adding to it.
        mAdapter.setList(data);
    }

    public void setEmptyOrErrorData(boolean empty) {
        if (empty) {
            EmptyAdapterHelper.setEmptyAdapter(mAdapter, getActivity(), R.drawable.ic_adapter_empty_common15, "暂无章节练习题");
        } else {
            // The retry action on the error view calls getData directly, without the positive-id
            // check used in initData and refresh.
            EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), view -> mPresenter.getData(mChapterId));
        }
    }

    public void finishRefresh() {
        // The null check lets this be called even when the layout field is not bound.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the screen is leaving for good. A stop caused by going to the
        // background keeps requests running.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }
}
