/*
 * Shows a vertical list of chapters for the exercise information screen. The list loads through
 * the presenter on first data request and again when a refresh event for position 1 arrives.
 * Tapping a chapter opens the chapter exercise detail screen with that chapter's id. The presenter
 * hands results back through setListData, setEmptyAdapter and finishRefresh. finishRefreshFlag
 * links the refresh event to finishRefresh, so the host activity is told to stop refreshing only
 * for loads the event started.
 */
package com.zalnoza.app.study.function.exercises.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.entity.response.ExercisesInformationChapterResponseEntity;
import com.zalnoza.app.study.event.ExercisesInformationRefreshEvent;
import com.zalnoza.app.study.function.exercises.ExercisesInformationActivity;
import com.zalnoza.app.study.function.exercises.adapter.ExercisesInformationChapterAdapter;
import com.zalnoza.app.study.function.exercises.presenter.ExercisesInformationChapterPresenter;
import com.zalnoza.app.study.function.study.activity.DoExercisesChildren1DetailActivity;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class ExercisesInformationChapterFragment extends MyLazyFragment<ExercisesInformationActivity, ExercisesInformationChapterPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ExercisesInformationChapterAdapter adapter;

    @Override
    protected ExercisesInformationChapterPresenter bindPresenter() {
        return new ExercisesInformationChapterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercises_information_children1;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // The subscription made here lasts until onDestroy unregisters it; EventBus throws if the
        // same instance is registered twice without unregistering in between.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mPresenter.getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending requests are cancelled only when the host activity itself is finishing, so a
        // stop from backgrounding leaves them running and their results can still arrive.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static ExercisesInformationChapterFragment getInstance() {
        return new ExercisesInformationChapterFragment();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new ExercisesInformationChapterAdapter(R.layout.item_exercises_information_children1);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The cast is unchecked and relies on the adapter holding only chapter DataBean
                // items; position indexes that same list.
                List<ExercisesInformationChapterResponseEntity.DataBean> dataList = (List<ExercisesInformationChapterResponseEntity.DataBean>) baseQuickAdapter.getData();
                ExercisesInformationChapterResponseEntity.DataBean chapter = dataList.get(position);
                Intent intent = new Intent(getAttachActivity(), DoExercisesChildren1DetailActivity.class);
                intent.putExtra("chapterId", chapter.chapterId);
                startActivity(intent);
            }
        });
    }

    public void setListData(ExercisesInformationChapterResponseEntity result) {
        // Replaces the whole list with the response data rather than appending, so a refresh shows
        // only the latest result.
        adapter.setList(result.data);
    }

    /**
     * Set only by refreshData, so an initial load or a retry from the error view never calls the
     * activity's finishRefresh.
     */
    private boolean finishRefreshFlag;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ExercisesInformationRefreshEvent event){
        // Only position 1 is handled here; the library and exam pages in this package react to 2
        // and 3, and every other event is ignored.
        if (event.position == 1){
            finishRefreshFlag = true;
            mPresenter.getData();
        }
    }

    public void setEmptyAdapter(boolean isNetError) {
        // On a network error the empty view offers a retry that re-requests data; otherwise a
        // plain empty view is shown, with 14 passed to the helper.
        if (isNetError) {
            EmptyAdapterHelper.setNetErrorAdapter(adapter, getAttachActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getData();
                }
            });
        } else {
            EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getAttachActivity(), 14);
        }
    }

    public void finishRefresh() {
        // Clearing the flag after notifying the activity means one refresh event yields at most
        // one finishRefresh call, even if completion is reported again.
        if (finishRefreshFlag){
            getAttachActivity().finishRefresh();
            finishRefreshFlag = false;
        }
    }
}
