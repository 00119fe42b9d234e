/*
 * Drives one practice question: it holds the question data, times how long the user takes, turns
 * an option click into an answer and hands it up to the parent view. It also keeps the question's
 * media players, so only one plays at a time and all are released together. setData and
 * setParentView must be called before any option click, because clickOptionItem uses both. Clicks
 * arrive through setOptionItemOnclick and go to clickOptionItem, which subclasses can override to
 * change how an answer is built.
 */
package com.zalnoza.component.function.question.presenter.practice.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.component.function.question.adapter.NewExercisesOptionAdapter;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.presenter.practice.data.player.BasePlayerBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsFragmentView;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PracticeQuestionsFragmentBasePresenter extends BasePresenter<PracticeQuestionsFragmentView> {

    protected ExercisesRootBean.ExercisesItemBean mDataBean;
    private Disposable timer;
    /**
     * Seconds counted since timeStart, raised by the interval subscription; volatile because
     * interval emits on RxJava's computation scheduler, not on the thread that reads it at submit.
     */
    public volatile int time;

    boolean clickShowAnswer = true;//true点击选项后自动显示答案

    public PracticeQuestionsFragmentBasePresenter(PracticeQuestionsFragmentView mView) {
        this.mView = mView;
    }

    public void timeStart() {
        // Emits once a second, starting one second after subscribing, so time counts whole elapsed
        // seconds; the handle is kept so counting can be stopped.
        this.timer = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe(l -> time++);
    }

    /**
     * Requires timeStart to have run first, because timer is null until then.
     */
    public void timeStop() {
        this.timer.dispose();
    }

    PracticeQuestionsView parentView;

    public void setParentView(PracticeQuestionsView parentView) {
        this.parentView = parentView;
    }

    public void setClickShowAnswer(boolean clickShowAnswer) {
        this.clickShowAnswer = clickShowAnswer;
    }

    public void setData(ExercisesRootBean.ExercisesItemBean mDataBean) {
        this.mDataBean = mDataBean;
    }


    public ExercisesRootBean.ExercisesItemBean getDataBean() {
        return mDataBean;
    }

    public void setOptionItemOnclick(NewExercisesOptionAdapter mAdapter) {
        Logger.e("设置监听---");
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Logger.e("点击答案了---");

                // Goes through the overridable method, so a subclass such as MultiplePresenter
                // gets its own click behaviour.
                clickOptionItem(mAdapter, position);
            }
        });
    }

    /**
     * Single-choice handling: the click replaces any earlier answer with only this position, then
     * submits at once.
     */
    public void clickOptionItem(NewExercisesOptionAdapter adapter, int pos) {
        mDataBean.getUserAnswer().clear();
        mDataBean.getUserAnswer().add(pos);

        // With clickShowAnswer off the answer is not revealed here, but the submit below still
        // happens.
        if (clickShowAnswer)
            mView.showAnswer();

        adapter.notifyDataSetChanged(true);

        // Stops counting so time holds the seconds spent on this question; if timeStart never ran,
        // timer is null and time stays 0. E.g. a click about 12 s after timeStart submits 12.
        if (timer != null) {
            timer.dispose();
        }

        // Needs setParentView to have run; the parent receives the answered item together with its
        // cost time.
        PracticeQuestionsView.SubmitBean submitBean = new PracticeQuestionsView.SubmitBean();
        submitBean.setAnswerCostTime(time);
        submitBean.setItemBean(mDataBean);
        parentView.submit(submitBean);
    }

    /**
     * Players registered for this question; created lazily by addPlayer, so it stays null when
     * nothing was added.
     */
    List<BasePlayerBean> playerList;

    public void addPlayer(BasePlayerBean playerBean) {
        if (playerList == null) {
            playerList = new ArrayList<>();
        }

        playerList.add(playerBean);
    }


    /**
     * Pauses every registered player except {@code playing}, so only one plays at a time; the
     * comparison is by reference.
     */
    public void stopOtherPlayer(BasePlayerBean playing) {
        if (playerList != null) {
            for (BasePlayerBean player : playerList) {
                if (player != playing)
                    player.stop();
            }
        }
    }

    /**
     * Releases every registered player in the order they were added; the list itself is kept.
     */
    public void destroy() {
        if (playerList != null) {
            for (BasePlayerBean player : playerList) {
                player.destroy();
            }
        }
    }

    public boolean isClickShowAnswer() {
        return clickShowAnswer;
    }
}
