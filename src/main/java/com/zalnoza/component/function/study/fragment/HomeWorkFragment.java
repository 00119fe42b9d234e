/*
 * Lists homework question papers and opens one when the list reports a HomeWorkEvent. initView
 * registers with EventBus and builds the adapter with an empty view, and initData asks the
 * presenter for data. The response is then rendered by getData. An AnswerUpdateEvent only sets
 * needRefresh, and onResume reloads once and clears the flag. The EventBus registration made in
 * initView is released in onDestroy.
 */
package com.zalnoza.component.function.study.fragment;

import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.databinding.FragmentHomeWorkBinding;
import com.zalnoza.component.entity.response.HomeWorkResponse;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.event.HomeWorkEvent;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.study.adapter.HomeWorkAdapter;
import com.zalnoza.component.function.study.presenter.HomeWorkPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWorkFragment extends MyLazyFragment<MyActivity, HomeWorkPresenter> {
    FragmentHomeWorkBinding bind;
    private HomeWorkAdapter adapter;
    private HomeWorkResponse entity;
    CourseAnswerFragmentListener listener;

    /**
     * An empty Bundle is still set, because initView returns early when the arguments are null.
     * That would leave bind and adapter unset and the fragment unregistered.
     */
    public static HomeWorkFragment getInstance() {
        HomeWorkFragment fragment = new HomeWorkFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String COURSE_ID_CONST = "COURSE_ID_CONST";
    public static final String COURSE_ATTRIBUTE_TYPE_CONST = "COURSE_ATTRIBUTE_TYPE";
    public static final String BELONG_TYPE = "BELONG_TYPE";
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";

    /**
     * Optional callback; goToPractice calls it, if set, before opening any screen.
     */
    public void setListener(CourseAnswerFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected HomeWorkPresenter bindPresenter() {
        return new HomeWorkPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_work;
    }

    @Override
    protected void initView() {
        if (getArguments() == null) {
            return;
        }
        // Registration happens only when arguments exist and is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        bind = FragmentHomeWorkBinding.bind(getView());
        adapter = new HomeWorkAdapter();
        bind.rvAnswer.setAdapter(adapter);
        // When the list is empty the adapter shows a "no questions" message.
        EmptyListDataHelper.setEmptyAdapter(adapter, getContext(), "暂无试题", null);
    }

    /**
     * Set by AnswerUpdateEvent and consumed in onResume, so several answer updates cause only one
     * reload.
     */
    boolean needRefresh;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(AnswerUpdateEvent event) {
        needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToPractice(HomeWorkEvent event) {
        if (event == null) {
            return;
        }
        if (listener != null) {
            listener.toResultActivity();
        }
        // Completed papers open the result screen and unfinished ones open the exercise screen.
        // Both get the same paper id, the 7, the resource id and the attribute type.
        if (event.getData().isCompletedFlag()) {
            ExercisesResultActivity.toThis(getAttachActivity(), event.getData().getQuestionPaperId(),
                    7, event.getData().getResourceId(),
                    event.getData().getResourceAttributeType(), null);
        } else {
            ExercisesActivity.questionPaperToThis(getAttachActivity(), event.getData().getQuestionPaperId(),
                    7, event.getData().getResourceId(),
                    event.getData().getResourceAttributeType(), null);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        mPresenter.getData();
    }

    /**
     * The adapter's list is refilled in place. When the response data is null it stays empty and
     * the empty view shows.
     */
    public void getData(HomeWorkResponse data) {
        this.entity = data;
        adapter.getData().clear();
        if (entity.getData() != null) {
            adapter.getData().addAll(entity.getData());
        }
        adapter.notifyDataSetChanged();
    }

    public interface CourseAnswerFragmentListener {
        void toResultActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("刷新数据");
        // The flag is cleared after requesting, so later resumes without new answer updates do not
        // reload.
        if (needRefresh) {
            mPresenter.getData();
            needRefresh = false;
        }
    }
}
