/*
 * Shows a video course's catalog as a list and keeps it in step with playback, login and exercise
 * events. getInstance stores the course id, attribute type and playback choices in the arguments,
 * and initData reads them. initData then asks the presenter for course info and registers on
 * EventBus, except for the FACE attribute type, which loads no catalog. getData fills the adapter
 * and scrolls to the item to resume, while setEmptyList shows an empty view instead.
 * notifyDataSetChanged redraws the rows whose current state changed.
 */
package com.zalnoza.component.function.study.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.event.PlayNextResourceEvent;
import com.zalnoza.component.event.QuestionPaperEvent;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.adapter.VideoCatalogAdapter;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;
import com.zalnoza.component.function.study.presenter.VideoCatalogPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCatalogFragment extends MyLazyFragment<MyActivity, VideoCatalogPresenter> {

    /**
     * Keys of the argument Bundle that getInstance writes and that initData and
     * scrollToLastWatchItem read.
     */
    private static final String COURSE_ATTRIBUTE_TYPE_CONST = "COURSE_ATTRIBUTE_TYPE";
    private static final String COURSE_ID_CONST = "COURSE_ID_CONST";

    private static final String SALE_TYPE = "SALE_TYPE";
    private static final String BUY_FLAG = "BUY_FLAG";
    private static final String RESOURCE_ID = "RESOURCE_ID";
    private static final String IS_AUTO_PLAY = "IS_AUTO_PLAY";

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private VideoCatalogAdapter mAdapter;
    /**
     * Read from the arguments in initData; both stay 0 when there are no arguments, and every
     * later reload reuses them.
     */
    private int mCourseId;
    private int mCourseAttributeType;

    /**
     * Keeps all settings in the arguments Bundle, so they are restored if the system recreates the
     * fragment.
     */
    public static VideoCatalogFragment getInstance(int courseId, int courseAttributeType, boolean buyFlag, int saleType, int resourceId, boolean isAutoPlay) {
        VideoCatalogFragment fragment = new VideoCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_CONST, courseId);
        bundle.putInt(COURSE_ATTRIBUTE_TYPE_CONST, courseAttributeType);
        bundle.putInt(SALE_TYPE, saleType);
        bundle.putBoolean(BUY_FLAG, buyFlag);
        bundle.putInt(RESOURCE_ID, resourceId);
        bundle.putBoolean(IS_AUTO_PLAY, isAutoPlay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected VideoCatalogPresenter bindPresenter() {
        return new VideoCatalogPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // With no arguments, nothing is loaded and the fragment never registers for events.
        if (getArguments() == null) {
            return;
        }
        //课程id
        mCourseId = getArguments().getInt(COURSE_ID_CONST);
        //课程类型
        mCourseAttributeType = getArguments().getInt(COURSE_ATTRIBUTE_TYPE_CONST);

        //类型为4时不加载目录
        if (mCourseAttributeType == CourseAttributeTypeConst.FACE) {
            return;
        }
        // Registration happens only on this path, so a FACE-type course receives none of the
        // subscribed events below.
        mPresenter.getCourseInfo(mCourseId, mCourseAttributeType);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the host activity is finishing, so a plain stop, such
        // as going to the background, keeps pending loads alive.
        if (getAttachActivity() != null && getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new VideoCatalogAdapter();
        rvList.setAdapter(mAdapter);
    }

    /**
     * Chooses the row to scroll to after data loads. In auto-play mode it looks for the item whose
     * resourceId equals the RESOURCE_ID argument. Otherwise it looks for the item flagged as last
     * watched. Only CatalogItemNode entries are checked, and the first match wins.
     */
    public void scrollToLastWatchItem() {
        //判断是自动播放还是续播
        boolean autoPlay = false;
        int resourceId = 0;
        if (getArguments() != null) {
            autoPlay = getArguments().getBoolean(IS_AUTO_PLAY);
            resourceId = getArguments().getInt(RESOURCE_ID);
        }

        // -1 means no match was found, and the list is then left unscrolled.
        int pos = -1;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            BaseNode item = mAdapter.getData().get(i);

            if (item instanceof CatalogItemNode) {
                CatalogItemNode itemNode = (CatalogItemNode) item;
                // For example, with autoPlay true and RESOURCE_ID 12, the entry with resourceId 12
                // is chosen and posted as the course choice; lastWatchFlag is ignored in this
                // mode.
                if (autoPlay && resourceId == itemNode.resourceId) {
                    // Any older sticky choice is cleared before the new one is posted, so
                    // subscribers that register later see this item.
                    EventBus.getDefault().removeStickyEvent(CourseChooseEvent.class);
                    CourseChooseEvent event = new CourseChooseEvent(itemNode.resourceId,
                            itemNode.courseId,
                            itemNode.resourceTitle,
                            itemNode.resourceAttributeType,
                            itemNode.playbackType,
                            itemNode.lecturerName,
                            itemNode.lecturerDefaultPhoto,
                            itemNode.liveStartTime,
                            itemNode.liveEndTime);
                    EventBus.getDefault().postSticky(event);
                    pos = i;
                    break;
                }

                if (!autoPlay && itemNode.lastWatchFlag) {
                    pos = i;
                    break;
                }
            }
        }
        if (pos == -1) {
            return;
        }

        // The cast holds because initRecyclerView installed a LinearLayoutManager; the row is
        // placed 30 pixels below the top of the list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(pos, 30);
        }
    }

    /**
     * A network error shows only a message, while the other case adds a no-course placeholder
     * image.
     */
    public void setEmptyList(boolean netWorkError) {
        if (netWorkError) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "网络加载出错", null);
        } else {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", R.drawable.ic_empty_placeholder_no_course, null);
        }
    }

    /**
     * Scrolling runs only after the list is replaced, so the search sees the new data.
     */
    public void getData(List<CatalogRootNode> data) {
        mAdapter.setList(data);
        scrollToLastWatchItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataList(PlayNextResourceEvent event) {
        if (event == null) {
            return;
        }
        setCurrentItem(event.getResourceId(), event);
    }

    private void setCurrentItem(int resourceId, PlayNextResourceEvent event) {
        // Before data has loaded there is nothing to match, so the presenter is not called.
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            return;
        }
        List<BaseNode> leaves = mAdapter.getData();
        mPresenter.setCurrentItem(resourceId, leaves, event);
    }

    /**
     * Redraws the new current row and the one marked before it, then records the new one. For
     * example, with last position 2 and position 5, rows 5 and 2 are refreshed and 5 becomes the
     * last position. When the last position is -1, only the new row is refreshed.
     */
    public void notifyDataSetChanged(int position) {
        if (this.mAdapter == null) {
            return;
        }
        mAdapter.notifyItemChanged(position);
        if (mAdapter.getLastPosition() != -1) {
            mAdapter.notifyItemChanged(mAdapter.getLastPosition());
        }
        mAdapter.setLastPosition(position);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // Only a successful login reloads the catalog, using the ids read in initData; FACE-type
        // courses still load nothing.
        if (event == null || !event.isLogin) {
            return;
        }
        if (getArguments() == null) {
            return;
        }
        if (mCourseAttributeType == CourseAttributeTypeConst.FACE) {
            return;
        }
        mPresenter.getCourseInfo(mCourseId, mCourseAttributeType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToPractice(QuestionPaperEvent event) {
        if (event == null) {
            return;
        }
        // The video is paused before another page opens over it. A completed paper opens the
        // result page and an unfinished one opens the exercise page, and both get the same course
        // and resource details.
        if (getActivity() instanceof VideoCourseInfoActivity) {
            ((VideoCourseInfoActivity) getActivity()).pauseVideo();
        }
        //做题
        //已完成做题，查看解析
        if (event.completedFlag) {
            //查看解析
            ExercisesResultActivity.toThis(getAttachActivity(), event.questionPaperId, 7,
                    mCourseId,
                    mCourseAttributeType,
                    event.resourceId,
                    event.resourceAttributeType,
                    (resultCode, data) -> {
                        // Either page returning 10002 reloads the catalog with the same ids; any
                        // other result code leaves the list as it is.
                        if (resultCode == 10002) {
                            mPresenter.getCourseInfo(mCourseId, mCourseAttributeType);
                        }
                    });
        } else {
            ExercisesActivity.questionPaperToThis(getAttachActivity(), event.questionPaperId, 7,
                    mCourseId,
                    mCourseAttributeType,
                    event.resourceId,
                    event.resourceAttributeType,
                    (resultCode, data) -> {
                        if (resultCode == 10002) {
                            //返回请求数据
                            mPresenter.getCourseInfo(mCourseId, mCourseAttributeType);
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_video_catalog;
    }
}
