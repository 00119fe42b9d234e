/*
 * Shows the exams of the exercise information screen as a list and decides, for each tapped exam,
 * whether to open it, send the user to payment, or start a free claim. Data comes from the
 * presenter on first load and on a refresh event for position 3. It also reloads after a retry and
 * after the exam or claim screen returns result code 10002. Results flow back through setListData,
 * setEmptyAdapter and finishRefresh. finishRefreshFlag makes sure the host activity's
 * finishRefresh runs only for event-driven refreshes.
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
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.response.ExercisesInformationExamResponseEntity;
import com.zalnoza.app.study.event.ExercisesInformationRefreshEvent;
import com.zalnoza.app.study.function.exam.activity.ExamActivity;
import com.zalnoza.app.study.function.exercises.ExercisesInformationActivity;
import com.zalnoza.app.study.function.exercises.adapter.ExercisesInformationExamAdapter;
import com.zalnoza.app.study.function.exercises.presenter.ExercisesInformationExamPresenter;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class ExercisesInformationExamFragment extends MyLazyFragment<ExercisesInformationActivity, ExercisesInformationExamPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ExercisesInformationExamAdapter adapter;

    @Override
    protected ExercisesInformationExamPresenter bindPresenter() {
        return new ExercisesInformationExamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercises_information_children3;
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
        // Requests are cancelled only when the host activity is finishing; a plain stop keeps them
        // alive so results can still be delivered.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static ExercisesInformationExamFragment getInstance() {
        return new ExercisesInformationExamFragment();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new ExercisesInformationExamAdapter(R.layout.item_exercises_information_children3);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Unchecked cast that assumes the adapter holds only exam DataBean items, indexed
                // by the tapped position.
                List<ExercisesInformationExamResponseEntity.DataBean> dataList = (List<ExercisesInformationExamResponseEntity.DataBean>) baseQuickAdapter.getData();
                ExercisesInformationExamResponseEntity.DataBean examBean = dataList.get(position);
                // An exam opens directly when it is bought or its sellType is 1. For example,
                // buyFlag true with sellType 2 goes straight to the exam. Unbought exams with
                // sellType 2 go to payment, sellType 3 goes to the free claim screen, and any
                // other sellType does nothing.
                if (examBean.buyFlag || examBean.sellType == 1) {
                    goToExam(examBean);
                } else {
                    if (examBean.sellType == 2) {
                        // Passes the exam id with the value 6; no result callback is registered
                        // here, so the list is not reloaded after payment.
                        PaymentPlatformActivity.toThis(getAttachActivity(), examBean.examinationId, 6);
                    } else if (examBean.sellType == 3) {
                        GetFreeCourseActivity.toThisForResult(ExercisesInformationExamFragment.this, examBean.examinationId, 6, new GetFreeCourseActivity.FreeResultCallback() {
                            @Override
                            public void callback(int resultCode, Intent data) {
                                // Only result code 10002 triggers a reload so the list reflects
                                // the claim; any other result leaves the list unchanged.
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

    /**
     * Starts the exam with the exam id under unitId and BelongTypeConst.EXAM as its belong type,
     * and reloads the list when the exam screen returns result code 10002.
     */
    private void goToExam(ExercisesInformationExamResponseEntity.DataBean examBean) {
        Intent intent = new Intent(getAttachActivity(), ExamActivity.class);
        intent.putExtra("unitId", examBean.examinationId);
        intent.putExtra("belongType", BelongTypeConst.EXAM);
        startActivityForResult(intent, new MyLazyFragment.FragmentActivityResultCallback() {
            @Override
            public void callback(int resultCode, Intent data) {
                if (resultCode == 10002){
                    mPresenter.getData();
                }
            }
        });
    }

    public void setListData(ExercisesInformationExamResponseEntity result) {
        // Replaces the whole list with the response data rather than appending.
        adapter.setList(result.data);
    }

    /**
     * Set only by refreshData, so the first load, a retry, or a reload after an exam never calls
     * the activity's finishRefresh.
     */
    private boolean finishRefreshFlag;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ExercisesInformationRefreshEvent event){
        // Only position 3 is handled here; events meant for the chapter and library pages are
        // ignored.
        if (event.position == 3){
            finishRefreshFlag = true;
            mPresenter.getData();
        }
    }

    public void setEmptyAdapter(boolean isNetError) {
        // On a network error the empty view gets a retry that re-requests data; otherwise a plain
        // empty view is shown, with 16 passed to the helper.
        if (isNetError) {
            EmptyAdapterHelper.setNetErrorAdapter(adapter, getAttachActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getData();
                }
            });
        } else {
            EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getAttachActivity(), 16);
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
