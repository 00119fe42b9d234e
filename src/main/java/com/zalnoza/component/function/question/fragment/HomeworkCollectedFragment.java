/*
 * Shows a user's collected questions for one course, with a radio group that filters between all
 * items, course items and paper items. getInstance stores the course id and attribute type as
 * arguments. initView reads them back, registers on EventBus, wires the radio group and builds the
 * adapter. initData asks the presenter for collected data with those two values. Each response
 * handed to getData rebuilds the node and re-filters it. An AnswerUpdateEvent only sets
 * needRefresh, which triggers one reload on the next onResume.
 */
package com.zalnoza.component.function.question.fragment;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.databinding.FragmentHomeworkCollectedBinding;
import com.zalnoza.component.entity.CourseQuestionCollectedRootNodeEntity;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.function.question.adapter.collected.CourseQuestionCollectedRootAdapter;
import com.zalnoza.component.function.question.presenter.HomeworkCollectedPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeworkCollectedFragment extends MyLazyFragment<MyActivity, HomeworkCollectedPresenter> {

    /**
     * Callback the host can supply through setListener. It is kept in the listener field.
     */
    public interface CourseAnswerFragmentListener{
        void toResultActivity();
    }

    CourseAnswerFragmentListener listener;

    /**
     * Holds one of the TYPE_ constants below. Its default of 0 equals TYPE_SHOW_ALL, so all items
     * show before the radio group is touched.
     */
    private int type;

    /**
     * Last response received. notifyAdapter does nothing while it is null.
     */
    private QuestionsCourseCollectedResponseEntity entity;

    private FragmentHomeworkCollectedBinding bind;

    private CourseQuestionCollectedRootNodeEntity node;

    private CourseQuestionCollectedRootAdapter adapter;

    private int mCourseId;

    /**
     * Argument keys shared by getInstance and initView, so both sides must use these constants.
     */
    public static final String COURSE_ID_CONST = "COURSE_ID_CONST";

    private int mCourseAttributeType;

    public static final String COURSE_ATTRIBUTE_TYPE_CONST = "COURSE_ATTRIBUTE_TYPE";

    public static final String BELONG_TYPE = "BELONG_TYPE";

    /*
     * 是否需要刷新当前的题目
     */
    boolean needRefresh;

    /**
     * Both values are stored as ints. A missing key would read back as 0 in initView.
     */
    public static HomeworkCollectedFragment getInstance(int courseId, int courseAttributeType) {
        HomeworkCollectedFragment fragment = new HomeworkCollectedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_CONST, courseId);
        bundle.putInt(COURSE_ATTRIBUTE_TYPE_CONST, courseAttributeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(CourseAnswerFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected HomeworkCollectedPresenter bindPresenter() {
        return new HomeworkCollectedPresenter();
    }

    @Override
    protected void initView() {

        // Without arguments, initView returns before EventBus registration, the binding and the
        // adapter are set up, so notifyAdapter stays a no-op.
        if (getArguments() == null){
            return;
        }

        mCourseId = getArguments().getInt(COURSE_ID_CONST);

        mCourseAttributeType = getArguments().getInt(COURSE_ATTRIBUTE_TYPE_CONST);

        EventBus.getDefault().register(this);

        bind = FragmentHomeworkCollectedBinding.bind(getView());

        // An unknown checked id keeps the previous type but still rebuilds the list.
        bind.gpType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_all:
                        type = TYPE_SHOW_ALL;
                        break;
                    case R.id.rb_exercises:
                        type = TYPE_ONLY_COURSE;
                        break;
                    case R.id.rb_test:
                        type = TYPE_ONLY_PAPER;
                        break;
                    default:
                        break;
                }
                notifyAdapter();
            }
        });

        // The adapter is created after the radio listener is set. This order is harmless because
        // notifyAdapter returns while adapter is still null. The adapter also receives the host
        // activity.
        adapter = new CourseQuestionCollectedRootAdapter(null, mCourseAttributeType);
        adapter.activity = getAttachActivity();
        bind.rvAnswer.setAdapter(adapter);

        EmptyListDataHelper.setEmptyAdapter(adapter, getContext(), "您还没有任何收藏~", null);

    }

    /**
     * Runs on the main thread. It defers work by setting a flag, so repeated events cause a single
     * reload on resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(AnswerUpdateEvent event){
        needRefresh = true;
    }

    private static final int TYPE_SHOW_ALL = 0;

    private static final int TYPE_ONLY_COURSE = 1;

    private static final int TYPE_ONLY_PAPER = 2;

    private void notifyAdapter(){
        // All three values must exist. Radio changes made before the first response are kept in
        // type and applied when getData calls this method.
        if (entity == null || adapter == null|| node == null){
            return;
        }

        switch (type){
            case TYPE_SHOW_ALL:
                adapter.setList(node.getAllNode());
                break;
            case TYPE_ONLY_COURSE:
                adapter.setList(node.getCourseNode());
                break;
            case TYPE_ONLY_PAPER:
                adapter.setList(node.getQuestionNode());
                break;
            default:
                break;
        }

        // If the chosen subset is empty, for example TYPE_ONLY_PAPER with no question nodes giving
        // a size of 0, the empty view is applied again with the attached activity as context.
        if (adapter.getData().size() == 0){
            EmptyListDataHelper.setEmptyAdapter(adapter, getAttachActivity(), "您还没有任何收藏~", null);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        mPresenter.getCollectedData(mCourseAttributeType,mCourseId);
    }

    /**
     * Every response replaces both entity and node entirely, then re-filters using the current
     * type.
     */
    public void getData(QuestionsCourseCollectedResponseEntity entity){
        this.entity = entity;
        node = new CourseQuestionCollectedRootNodeEntity(entity);
        notifyAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("刷新数据");
        // The flag is cleared right after the request starts, so only a resume that follows a new
        // AnswerUpdateEvent reloads the data.
        if (needRefresh){
            mPresenter.getCollectedData(mCourseAttributeType,mCourseId);
            needRefresh = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework_collected;
    }
}
