/*
 * Shows a course's after-class questions in a list that a radio group filters three ways. initView
 * reads the arguments from getInstance, builds the adapter and registers with EventBus. initData
 * asks the presenter for data, and the presenter hands the response back through getData. getData
 * wraps it in an AnswerRootNode, and notifyAdapter picks that node's subset for the current
 * filter. EventBus events either mark the data stale, so the next onResume refetches it, or open a
 * question paper's exercise or result screen. Registration happens in initView and is undone in
 * onDestroy.
 */
package com.zalnoza.component.function.study.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.databinding.FragmentAnswerBinding;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.event.AnswerPaperEvent;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;
import com.zalnoza.component.function.study.adapter.node.answer.AnswerRootNode;
import com.zalnoza.component.function.study.presenter.CourseAnswerPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课后习题
 */
public class CourseAnswerFragment extends MyLazyFragment<MyActivity, CourseAnswerPresenter> {
    FragmentAnswerBinding bind;
    public static final String COURSE_ID_CONST = "COURSE_ID_CONST";
    public static final String COURSE_ATTRIBUTE_TYPE_CONST = "COURSE_ATTRIBUTE_TYPE";
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    /**
     * 是否需要刷新
     */
    boolean needRefresh;
    public static final String BELONG_TYPE = "BELONG_TYPE";
    private static final int TYPE_SHOW_ALL = 0;
    private static final int TYPE_ONLY_COURSE = 1;
    private static final int TYPE_ONLY_PAPER = 2;
    private int type;
    private CourseQuestionResponseEntity entity;
    private VideoAnswerRootAdapter adapter;
    public FragmentType fragmentType;
    private int mCourseId;
    private int mCourseAttributeType;
    private AnswerRootNode node;

    /**
     * Packs the course id, attribute type and FragmentType under the same keys that initView reads
     * back, so the keys on both sides must match.
     */
    public static CourseAnswerFragment getInstance(int courseId, int courseAttributeType, FragmentType fragmentType) {
        CourseAnswerFragment instance = new CourseAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_CONST, courseId);
        bundle.putInt(COURSE_ATTRIBUTE_TYPE_CONST, courseAttributeType);
        bundle.putSerializable(ACTIVITY_TYPE, fragmentType);
        instance.setArguments(bundle);
        return instance;
    }

    public enum FragmentType {
        ERR, ALL, FAVORITE, ALL_FULL_SCREEN
    }

    CourseAnswerFragmentListener listener;

    public void setListener(CourseAnswerFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer;
    }

    @Override
    protected CourseAnswerPresenter bindPresenter() {
        return new CourseAnswerPresenter();
    }

    @Override
    protected void initView() {
        // Without arguments nothing is read, registered, bound or adapted, and the screen keeps
        // its bare layout.
        if (getArguments() == null) {
            return;
        }
        mCourseId = getArguments().getInt(COURSE_ID_CONST);
        mCourseAttributeType = getArguments().getInt(COURSE_ATTRIBUTE_TYPE_CONST);
        fragmentType = (FragmentType) getArguments().getSerializable(ACTIVITY_TYPE);
        EventBus.getDefault().register(this);
        bind = FragmentAnswerBinding.bind(getView());
        // A tap only changes the filter; notifyAdapter re-reads the node already stored, so
        // switching tabs sends no request. A checked id outside the three cases leaves type
        // unchanged.
        bind.gpType.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            switch (checkedId) {
                case R.id.rb_all:
                    type = TYPE_SHOW_ALL;
                    break;
                case R.id.rb_exercises:
                    type = TYPE_ONLY_COURSE;
                    break;
                case R.id.rb_test:
                    type = TYPE_ONLY_PAPER;
                    break;
            }
            notifyAdapter();
        });
        // The adapter starts with no data; rows arrive later through setList in notifyAdapter.
        adapter = new VideoAnswerRootAdapter(null, fragmentType, mCourseAttributeType);
        adapter.activity = getAttachActivity();
        bind.rvAnswer.setAdapter(adapter);
        EmptyListDataHelper.setEmptyAdapter(adapter, getContext(), "暂无试题", null);
        // In ERR mode the divider line is hidden.
        if (fragmentType == FragmentType.ERR) {
            initErrData();
        }
    }

    private void initErrData() {
        bind.line.setVisibility(View.GONE);
    }

    public void configQuestionData(List<WrongQuestionListResponseEntity.DataBean> lst) {

    }

    /**
     * Only sets the flag; the actual refetch waits for the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(AnswerUpdateEvent event) {
        needRefresh = true;
    }

    /**
     * The host listener is told first. completedFlag then picks the result screen for a finished
     * paper or the exercise screen otherwise. Both get the paper id, the fixed 7, this course's id
     * and type, and the resource id and type from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToPractice(AnswerPaperEvent event) {
        if (event == null) {
            return;
        }
        if (listener != null) {
            listener.toResultActivity();
        }
        if (event.getData().completedFlag) {
            ExercisesResultActivity.toThis(getAttachActivity(), event.getData().questionPaperId, 7, mCourseId, mCourseAttributeType, event.getData().resourceId, event.getData().resourceAttributeType, null);
        } else {
            ExercisesActivity.questionPaperToThis(getAttachActivity(), event.getData().questionPaperId, 7, mCourseId, mCourseAttributeType, event.getData().resourceId, event.getData().resourceAttributeType,null);
        }
    }

    /**
     * entity is null until the first response, so filter taps before then do nothing. Each branch
     * swaps in one of the node's three lists and names the tab for the user-action record. An
     * unmatched type keeps the list and logs an empty name.
     */
    private void notifyAdapter() {
        if (entity == null) {
            return;
        }
        String name = "";
        switch (type) {
            case TYPE_SHOW_ALL:
                adapter.setList(node.getAllNode());
                name = "全部";
                break;
            case TYPE_ONLY_COURSE:
                adapter.setList(node.getCourseNode());
                name = "随堂练习";
                break;
            case TYPE_ONLY_PAPER:
                adapter.setList(node.getQuestionNode());
                name = "阶段测评";
                break;
        }
        getAttachActivity().addUserAction("课后练习", name, "点击", "", -1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        mPresenter.getData(mCourseAttributeType, mCourseId);
    }

    /**
     * Called with the presenter's response. The node is rebuilt on every response and the current
     * filter is re-applied, so a refresh keeps the selected tab.
     */
    public void getData(CourseQuestionResponseEntity data) {
        this.entity = data;
        node = new AnswerRootNode(entity, fragmentType);
        notifyAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("刷新数据");
        // The flag is cleared after the request goes out. Several update events between two
        // resumes therefore cause only one refetch.
        if (needRefresh) {
            mPresenter.getData(mCourseAttributeType, mCourseId);
            needRefresh = false;
        }
    }

    /**
     * Called from goToPractice before it opens the next screen.
     */
    public interface CourseAnswerFragmentListener {
        void toResultActivity();
    }
}
