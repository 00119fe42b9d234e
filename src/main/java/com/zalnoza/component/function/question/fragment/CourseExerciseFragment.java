/*
 * Shows a list of exercise nodes in a RecyclerView and lets a radio group filter it to all items,
 * course items or question items. initView reads the fragment type from the arguments, builds the
 * adapter and empty view, registers on EventBus and wires the radio group. Data reaches the
 * fragment through configData, which builds or updates the shared node and then re-filters through
 * notifyAdapter using the current showModel. An AnswerUpdateEvent only sets needRefresh, and the
 * presenter reload waits until onResume.
 */
package com.zalnoza.component.function.question.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.CourseExerciseConst;
import com.zalnoza.app.study.databinding.FragmentAnswerBinding;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.function.question.adapter.CourseExerciseAdapter;
import com.zalnoza.component.function.question.adapter.exercise.CourseExerciseNode;
import com.zalnoza.component.function.question.presenter.CourseExerciseFragmentPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseExerciseFragment extends MyLazyFragment<MyActivity, CourseExerciseFragmentPresenter> {

    /**
     * Read in initView from the "activityType" argument and passed to the adapter; it stays null
     * if the fragment has no arguments.
     */
    private CourseExerciseConst.FragmentType fragmentType;

    private FragmentAnswerBinding bind;

    private CourseExerciseAdapter adapter;

    /**
     * Current filter: set to SHOW_ALL in initView, changed by the radio group, and read by
     * notifyAdapter each time the list is rebuilt.
     */
    private CourseExerciseConst.ShowModel showModel;

    /**
     * Holds the grouped data. It is null until the first configData call, and notifyAdapter does
     * nothing while it is null.
     */
    private CourseExerciseNode node;

    /*
     * 是否需要刷新当前的题目
     */
    boolean needRefresh;

    /**
     * The type is stored as a Serializable under "activityType", which is the same key initView
     * reads back, so the two keys must stay equal.
     */
    public static CourseExerciseFragment getInstance(CourseExerciseConst.FragmentType type) {
        CourseExerciseFragment fragment = new CourseExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("activityType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CourseExerciseFragmentPresenter bindPresenter() {
        return new CourseExerciseFragmentPresenter();
    }

    @Override
    protected void initView() {

        // Without arguments, initView returns before the adapter, the binding and the EventBus
        // registration exist, so the fragment shows nothing and notifyAdapter stays a no-op.
        if (getArguments() == null){
            return;
        }

        showModel = CourseExerciseConst.ShowModel.SHOW_ALL;

        fragmentType = (CourseExerciseConst.FragmentType) getArguments().getSerializable("activityType");

        // The adapter starts with no data. notifyAdapter later replaces its list with whichever
        // node subset matches showModel.
        adapter = new CourseExerciseAdapter(null,fragmentType);

        // Registration is needed for notifyItem to receive events. onDestroy makes the matching
        // unregister call.
        EventBus.getDefault().register(this);

        // Binds to the fragment's root view, which must already be inflated from getLayoutId's
        // layout when initView runs.
        bind = FragmentAnswerBinding.bind(getView());

        bind.line.setVisibility(View.GONE);

        // The empty view is set up before any data arrives, so an empty result shows this message
        // instead of a blank list.
        EmptyListDataHelper.setNewEmptyAdapter(adapter, getContext(),"暂无错题",null);

        bind.rvAnswer.setLayoutManager(new LinearLayoutManager(getContext()));
        bind.rvAnswer.setAdapter(adapter);
        bind.gpType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unknown id leaves showModel unchanged but still falls through to
                // notifyAdapter, which then just rebuilds the same subset.
                switch (checkedId){
                    case R.id.rb_all:
                        showModel = CourseExerciseConst.ShowModel.SHOW_ALL;
                        break;
                    case R.id.rb_exercises:
                        showModel = CourseExerciseConst.ShowModel.SHOW_COURSE;
                        break;
                    case R.id.rb_test:
                        showModel = CourseExerciseConst.ShowModel.SHOW_QUESTION;
                        break;
                    default:
                        break;
                }
                notifyAdapter();
            }
        });
    }

    /**
     * Runs on the main thread and only sets a flag. Several events while the fragment is in the
     * background lead to a single reload in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(AnswerUpdateEvent event){
        needRefresh = true;
    }

    private void notifyAdapter(){
        // Checking the radio group before data arrives only updates showModel. That choice is
        // applied on the next configData call.
        if (adapter == null || node == null){
            return;
        }

        switch (showModel){
            case SHOW_ALL:
                adapter.setList(node.getAllNode());
                break;
            case SHOW_COURSE:
                adapter.setList(node.getCourseNode());
                break;
            case SHOW_QUESTION:
                adapter.setList(node.getQuestionNode());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // This is the first load. Later reloads happen only through onResume, after an
        // AnswerUpdateEvent.
        mPresenter.getData();
    }

    public void configData(CourseExerciseAdapter.CourseExerciseBean bean){
        // The first bean creates the node; later beans update that same instance through
        // node.configData. In both cases the list is then re-filtered with the current showModel.
        if (node == null) {
            node = new CourseExerciseNode(bean);
        }else {
            node.configData(bean);
        }
        notifyAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("刷新数据");
        // At most one reload per resume: the flag is cleared right after the request starts, so
        // the next resume without a new event does nothing.
        if (needRefresh){
            mPresenter.getData();
            needRefresh = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer;
    }
}
