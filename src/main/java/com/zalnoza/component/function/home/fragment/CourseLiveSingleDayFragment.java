/*
 * Shows one day's live sessions in a list and handles taps on them. getInstance packs the day's
 * data into the fragment arguments, and initData reads it back into the adapter. initData relies
 * on the adapter that initRecyclerView creates, so it must run after initView. Tapping a row opens
 * that live resource and logs a user action. Tapping the wake-up button first checks whether the
 * course is bought: if so, it sends a remind toggle through the presenter and remembers the row in
 * lastPosition; if not, it offers a purchase dialog. notifyCourseLiveItemChanged then flips that
 * row's remind flag and redraws it.
 */
package com.zalnoza.component.function.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.adapter.CourseLiveChildAdapter;
import com.zalnoza.component.function.home.presenter.CourseLiveSingleDayPresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.CourseLiveHelper;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.HashMap;

/**
 * 描述：直播
 */
public class CourseLiveSingleDayFragment extends MyLazyFragment<CourseLiveActivity, CourseLiveSingleDayPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initRecyclerView; null until then, which notifyCourseLiveItemChanged checks
     * before touching it.
     */
    private CourseLiveChildAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_live;
    }

    @Override
    protected CourseLiveSingleDayPresenter bindPresenter() {
        return new CourseLiveSingleDayPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Without arguments, which happens when the fragment is not created through getInstance,
        // the list stays as the adapter was created.
        if (getArguments() == null) {
            return;
        }
        CourseLiveResponseEntity.DataBean dataBean = getArguments().getParcelable("bean");
        // A null bean, a null list or an empty list leaves the adapter untouched, so no rows
        // appear.
        if (dataBean != null && dataBean.resourceList != null && 0 != dataBean.resourceList.size()) {
            mAdapter.setList(dataBean.resourceList);
        }
    }

    /**
     * Stores the day's data under the "bean" key that initData reads back.
     */
    public static CourseLiveSingleDayFragment getInstance(CourseLiveResponseEntity.DataBean bean) {
        CourseLiveSingleDayFragment courseLiveSingleDayFragment = new CourseLiveSingleDayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        courseLiveSingleDayFragment.setArguments(bundle);
        return courseLiveSingleDayFragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.cancelNetwork();
    }

    private void initRecyclerView() {
        // The cast assumes rv_list sits directly in a FrameLayout; the top margin comes from the
        // dp_px_10 dimension in code.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rvList.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_px_10);
        rvList.setLayoutParams(layoutParams);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // Starts with null data; initData supplies the day's list afterwards.
        mAdapter = new CourseLiveChildAdapter(R.layout.item_home_live_list, null);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, so the cast relies on the list
                // holding ResourceListBean items as set in initData.
                CourseLiveResponseEntity.DataBean.ResourceListBean bean = (CourseLiveResponseEntity.DataBean.ResourceListBean) adapter.getData().get(position);
                PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(CourseLiveSingleDayFragment.this.getContext(), 2);
                polyvLoginUtil.requestLiveResource(2, bean.courseId, bean.resourceId);
                // The course and resource ids travel as the action's extra data, posted through
                // the presenter with a label and the session title.
                HashMap map = new HashMap();
                map.put("courseId", bean.courseId);
                map.put("resourceId", bean.resourceId);
                UserActionRequestEntity requestEntity = new UserActionRequestEntity("直播列表", "直播:" + bean.resourceTitle, map);
                mPresenter.postUserAction(requestEntity);
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_wake_up) {

                    // Ignores a second tap within 500 ms, so the remind request is not sent twice.
                    if (DoubleClickHelper.isOnDoubleClick(500)) return;
                    CourseLiveResponseEntity.DataBean.ResourceListBean bean = (CourseLiveResponseEntity.DataBean.ResourceListBean) adapter.getData().get(position);

                    // The lambda receives whether the course is bought; only a bought course may
                    // toggle its reminder.
                    CourseLiveHelper.whichPageToJumpTo(bean.resourceId, 2, bean.courseId, isBuy -> {
                        if (isBuy) {
                            // Remembered so notifyCourseLiveItemChanged can find the row later.
                            // Sending !remindFlag requests the opposite of the current state, e.g.
                            // false asks for a reminder to be set.
                            lastPosition = position;
                            mPresenter.courseLiveRemind(bean.resourceId, !bean.remindFlag);

                            //直播提醒
                            UmengEventHelper.Builder(getAttachActivity(), "HomePage_LiveList_LiveRemind")
                                    .flowPutData("courseid", String.valueOf(bean.resourceId))
                                    .sendEvent(true, false);

                            HashMap map = new HashMap();
                            map.put("courseId", bean.courseId);
                            map.put("resourceId", bean.resourceId);
                            UserActionRequestEntity requestEntity = new UserActionRequestEntity("首页-直播提醒", "提醒:${" + bean.resourceTitle + "}", map);
                            mPresenter.postUserAction(requestEntity);
                        } else {
                            // Not bought: the dialog offers to open the course page instead of
                            // setting a reminder.
                            showBuyDialog(bean.courseId);
                        }
                    });

                }
            }
        });

    }


    /**
     * Row of the latest remind request, written before each courseLiveRemind call. A value of -1
     * makes notifyCourseLiveItemChanged do nothing.
     */
    private int lastPosition;


    //提醒成功，刷新状态
    public void notifyCourseLiveItemChanged() {
        if (lastPosition == -1) return;
        // Guards against a missing adapter or an empty list before indexing with lastPosition.
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            CourseLiveResponseEntity.DataBean.ResourceListBean bean = mAdapter.getData().get(lastPosition);
            // Flips the local flag to match the toggle and redraws only that row with the "remind"
            // payload. The toast shows only when the reminder was turned on, not when it was
            // cancelled.
            bean.remindFlag = !bean.remindFlag;
            mAdapter.notifyItemChanged(lastPosition, "remind");
            if (bean.remindFlag) {
                toast("提醒成功");
            }
        }
    }


    //去购买课程
    private void showBuyDialog(int courseId) {
        // Confirm opens the course info page for this course id as a live course; cancel does
        // nothing more in this listener.
        final BaseDialog dialog = new MessageDialog.Builder(getAttachActivity())
                .setTitle("提示")
                .setMessage("此课程购买后可预约并观看，是否前往购买？")
                .setConfirm("购买课程")
                .setCancel("取消预约")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        VideoCourseInfoActivity.toThis(getAttachActivity(), courseId, CourseAttributeTypeConst.LIVE);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                })
                .create();
        // The dialog is built first but shown only while the host activity is not finishing, since
        // showing a window on a finishing activity can fail.
        if (getAttachActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }


}
