/*
 * Lists live course sessions passed in through the fragment arguments, as header and item rows of
 * CourseLiveSectionEntity. initData hands the raw data to the presenter, and rows reach the list
 * through setAdapterList. Tapping an item requests the live resource and logs a user action.
 * Tapping the wake-up control checks the purchase, then either asks the presenter to toggle a
 * reminder or offers to buy. The tapped position is kept so that notifyCourseLiveItemChanged can
 * later flip that row's flag and redraw it.
 */
package com.zalnoza.component.function.home.fragment;

import android.os.Bundle;
import android.view.View;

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
import com.zalnoza.component.entity.third.CourseLiveSectionEntity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.adapter.CourseLiveAdapter;
import com.zalnoza.component.function.home.presenter.CourseLiveAllDayPresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.CourseLiveHelper;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.HashMap;
import java.util.List;

public class CourseLiveAllDayFragment extends MyLazyFragment<CourseLiveActivity, CourseLiveAllDayPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private CourseLiveAdapter mAdapter;

    /**
     * Row of the last reminder request; set only for bought courses, before the presenter call,
     * and read back by notifyCourseLiveItemChanged.
     */
    private int lastPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_live;
    }

    @Override
    protected CourseLiveAllDayPresenter bindPresenter() {
        return new CourseLiveAllDayPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Returns quietly when there are no arguments, or when the parcelled list is null or
        // empty, so the list stays empty.
        if (getArguments() == null) {
            return;
        }
        CourseLiveResponseEntity courseLiveResponseEntity = getArguments().getParcelable("data");
        if (courseLiveResponseEntity == null || courseLiveResponseEntity.data == null || courseLiveResponseEntity.data.size() == 0) {
            return;
        }
        mPresenter.configListData(courseLiveResponseEntity.data);
    }

    /**
     * The response travels in the argument Bundle, which Android restores when the fragment is
     * re-created, so the entity must be Parcelable.
     */
    public static CourseLiveAllDayFragment getInstance(CourseLiveResponseEntity courseLiveResponseEntity) {
        CourseLiveAllDayFragment courseLiveAllDayFragment = new CourseLiveAllDayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", courseLiveResponseEntity);
        courseLiveAllDayFragment.setArguments(bundle);
        return courseLiveAllDayFragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.cancelNetwork();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // Starts with null data; rows arrive only through setAdapterList.
        mAdapter = new CourseLiveAdapter(R.layout.item_course_live, R.layout.item_home_live_list, null);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                CourseLiveSectionEntity courseLiveSectionEntity = (CourseLiveSectionEntity) baseQuickAdapter.getData().get(i);
                // Header rows carry no resource, so taps on them are ignored.
                if (courseLiveSectionEntity.isHeader()) {
                    return;
                }
                CourseLiveResponseEntity.DataBean.ResourceListBean resourceListBean = (CourseLiveResponseEntity.DataBean.ResourceListBean) courseLiveSectionEntity.getObject();
                PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(getContext(), 2);
                polyvLoginUtil.requestLiveResource(2, resourceListBean.courseId, resourceListBean.resourceId);
                // The action log records the course and resource ids under a label built from the
                // resource title.
                HashMap<String, Object> map = new HashMap<>();
                map.put("courseId", resourceListBean.courseId);
                map.put("resourceId", resourceListBean.resourceId);
                UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity("直播列表", "直播" + resourceListBean.resourceTitle, map);
                mPresenter.postUserAction(userActionRequestEntity);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the wake-up view reacts; other child views of the row do nothing here.
                if (view.getId() != R.id.tv_wake_up) {
                    return;
                }
                // Drops a tap that comes within 500 ms of the previous one, so a quick double tap
                // does not send two toggles.
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                CourseLiveSectionEntity courseLiveSectionEntity = (CourseLiveSectionEntity) baseQuickAdapter.getData().get(i);
                if (courseLiveSectionEntity.isHeader()) {
                    return;
                }
                CourseLiveResponseEntity.DataBean.ResourceListBean resourceListBean = (CourseLiveResponseEntity.DataBean.ResourceListBean) courseLiveSectionEntity.getObject();
                // The purchase check picks the branch: bought courses toggle the reminder, and
                // other courses get the buy dialog.
                CourseLiveHelper.whichPageToJumpTo(resourceListBean.resourceId, 2, resourceListBean.courseId, isBuy -> {
                    if (isBuy) {
                        // Saved before the request so notifyCourseLiveItemChanged knows which row
                        // to update.
                        lastPosition = i;
                        // Asks for the opposite of the current flag; the local flag is flipped
                        // only later, in notifyCourseLiveItemChanged.
                        mPresenter.courseLiveRemind(resourceListBean.resourceId, !resourceListBean.remindFlag);
                        UmengEventHelper.Builder(getAttachActivity(), "HomePage_LiveList_LiveRemind").flowPutData("courseid", String.valueOf(resourceListBean.resourceId))
                                .sendEvent(true, false);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("courseId", resourceListBean.courseId);
                        map.put("resourceId", resourceListBean.resourceId);
                        UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity("首页-直播提醒", "提醒:${" + resourceListBean.resourceTitle + "}", map);
                        mPresenter.postUserAction(userActionRequestEntity);
                    } else {
                        showBuyDialog(resourceListBean.courseId);
                    }
                });
            }
        });
    }

    /**
     * Flips remindFlag of the row at lastPosition and redraws it with payload "remind", so the
     * adapter can update part of the row. It returns early for -1, a missing or empty adapter, or
     * a header row. A toast is shown only when the flag becomes true, e.g. false → true shows it
     * and true → false stays silent.
     */
    public void notifyCourseLiveItemChanged() {
        if (lastPosition == -1) {
            return;
        }
        if (mAdapter == null || mAdapter.getData().size() <= 0) {
            return;
        }
        CourseLiveSectionEntity courseLiveSectionEntity = mAdapter.getData().get(lastPosition);
        if (courseLiveSectionEntity.isHeader()) {
            return;
        }
        CourseLiveResponseEntity.DataBean.ResourceListBean resourceListBean = (CourseLiveResponseEntity.DataBean.ResourceListBean) courseLiveSectionEntity.getObject();
        resourceListBean.remindFlag = !resourceListBean.remindFlag;
        mAdapter.notifyItemChanged(lastPosition, "remind");
        if (resourceListBean.remindFlag) {
            toast("提醒成功");
        }
    }

    /**
     * Replaces the whole adapter list, not only the changed rows.
     */
    public void setAdapterList(List<CourseLiveSectionEntity> list) {
        mAdapter.setList(list);
    }

    /**
     * 购买弹窗
     */
    private void showBuyDialog(int courseId) {
        // The dialog is built before the finishing check, but it is shown only if the activity is
        // still alive.
        BaseDialog dialog = new MessageDialog.Builder(getAttachActivity())
                .setTitle("提示")
                .setMessage("此课程购买后可预约并观看，是否前往购买？")
                .setConfirm("购买课程")
                .setCancel("取消预约")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog baseDialog) {
                        // Confirm opens the course info page with the LIVE attribute; cancel has
                        // no action of its own here.
                        VideoCourseInfoActivity.toThis(getAttachActivity(), courseId, CourseAttributeTypeConst.LIVE);
                    }

                    @Override
                    public void onCancel(BaseDialog baseDialog) {
                    }
                })
                .create();
        // A finishing activity skips show, and the dialog that was built is dropped.
        if (getAttachActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }
}
