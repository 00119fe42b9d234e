/*
 * Lists question libraries for the exercise information screen and routes each tap to the practice
 * detail screen, the library purchase page, or the free claim screen, based on purchase state and
 * sell type. Data is requested from the presenter on first load and on a refresh event for
 * position 2. It is also requested on retry and when a free claim returns result code 10002.
 * Results come back through setListData, setEmptyAdapter and finishRefresh. finishRefreshFlag ties
 * the activity's finishRefresh to refreshes started by the event.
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
import com.zalnoza.app.study.entity.response.ExercisesInformationLibraryResponseEntity;
import com.zalnoza.app.study.event.ExercisesInformationRefreshEvent;
import com.zalnoza.app.study.function.exercises.ExercisesInformationActivity;
import com.zalnoza.app.study.function.exercises.activity.ExercisesLibraryActivity;
import com.zalnoza.app.study.function.exercises.adapter.ExercisesInformationLibraryAdapter;
import com.zalnoza.app.study.function.exercises.presenter.ExercisesInformationLibraryPresenter;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.study.activity.DoExercisesChildren2DetailActivity;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class ExercisesInformationLibraryFragment extends MyLazyFragment<ExercisesInformationActivity, ExercisesInformationLibraryPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ExercisesInformationLibraryAdapter adapter;

    @Override
    protected ExercisesInformationLibraryPresenter bindPresenter() {
        return new ExercisesInformationLibraryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercises_information_children2;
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
        // Requests are cancelled only when the host activity is finishing, not on every stop.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static ExercisesInformationLibraryFragment getInstance() {
        return new ExercisesInformationLibraryFragment();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new ExercisesInformationLibraryAdapter(R.layout.item_exercises_information_children2);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Unchecked cast that assumes the adapter holds only library DataBean items,
                // indexed by the tapped position.
                List<ExercisesInformationLibraryResponseEntity.DataBean> dataList = (List<ExercisesInformationLibraryResponseEntity.DataBean>) baseQuickAdapter.getData();
                ExercisesInformationLibraryResponseEntity.DataBean libraryBean = dataList.get(position);
                // Purchase state is checked first, so a bought library opens the detail screen
                // whatever its sellType. For example, buyFlag false with sellType 2 reaches the
                // library page instead. An unbought library whose sellType is not 1, 2 or 3 does
                // nothing on tap.
                if (libraryBean.buyFlag) {// 已购的题库(可能免费或付费)
                    DoExercisesChildren2DetailActivity.toThis(getAttachActivity(), libraryBean.libraryId);
                } else {// 未购的题库(可能免费或付费)
                    if (libraryBean.sellType == 1) {// 免费的题库
                        DoExercisesChildren2DetailActivity.toThis(getAttachActivity(), libraryBean.libraryId);
                    } else if (libraryBean.sellType == 2) {// 收费
                        ExercisesLibraryActivity.toThis(getAttachActivity(), libraryBean.libraryId);
                    } else if (libraryBean.sellType == 3) {// 免费领取
                        // Uses the value 7 where the exam page passes 6; the list reloads only
                        // when the claim screen returns 10002.
                        GetFreeCourseActivity.toThisForResult(ExercisesInformationLibraryFragment.this, libraryBean.libraryId, 7, new GetFreeCourseActivity.FreeResultCallback() {
                            @Override
                            public void callback(int resultCode, Intent data) {
                                if (resultCode == 10002) {
                                    mPresenter.getData();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    public void setListData(ExercisesInformationLibraryResponseEntity result) {
        // Replaces the whole list with the response data rather than appending.
        adapter.setList(result.data);
    }

    /**
     * Set only by refreshData, so the first load, a retry, or a reload after a claim never calls
     * the activity's finishRefresh.
     */
    private boolean finishRefreshFlag;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ExercisesInformationRefreshEvent event){
        // Only position 2 is handled here; events for the chapter and exam pages are ignored.
        if (event.position == 2){
            finishRefreshFlag = true;
            mPresenter.getData();
        }
    }

    public void setEmptyAdapter(boolean isNetError) {
        // On a network error the empty view gets a retry that re-requests data; otherwise a plain
        // empty view is shown, with 15 passed to the helper.
        if (isNetError) {
            EmptyAdapterHelper.setNetErrorAdapter(adapter, getAttachActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getData();
                }
            });
        } else {
            EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getAttachActivity(), 15);
        }
    }

    public void finishRefresh() {
        // Resetting the flag after notifying means each refresh event ends the activity's refresh
        // at most once.
        if (finishRefreshFlag){
            getAttachActivity().finishRefresh();
            finishRefreshFlag = false;
        }
    }
}
