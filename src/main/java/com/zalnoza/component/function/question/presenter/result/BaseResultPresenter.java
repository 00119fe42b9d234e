/*
 * Shared logic for a results screen after a set of questions. configData has a helper work through
 * the answered questions and count right, wrong and skipped ones, then stores the results and
 * passes them to the activity. getScore and statisticsPoints derive the percentage and the points
 * from that data, and the listeners open the analysis screen for all questions or only the wrong
 * ones. The lists reach ExercisesActivity as sticky EventBus events posted just before it is
 * launched, so the new activity still receives them once it subscribes.
 */
package com.zalnoza.component.function.question.presenter.result;

import android.view.View;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.event.CheckAllQuestionEvent;
import com.zalnoza.app.study.event.CheckWrongQuestionEvent;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.adapter.exercises_result.ExercisesResultAdapter;
import com.zalnoza.component.function.question.model.ExercisesResultModel;
import com.zalnoza.component.helper.ExercisesResponseEntityHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseResultPresenter extends BasePresenter<ExercisesResultActivity> {

    ExercisesResultModel model;
    //当前用户做对题目的数量
    int rightCount = 0;
    //当前用户做错题目的数量
    int wrongCount = 0;
    //没有做题目的数量
    int doNotCount = 0;
    /**
     * Full question list and its wrong-answer subset, filled by a config callback; null until one
     * has run.
     */
    public ArrayList<ExercisesResponseEntity> list;
    public ArrayList<ExercisesResponseEntity> mWrongList;

    //得分, 总分
    public int getPoints, totalPoints;

    public BaseResultPresenter(ExercisesResultModel model) {
        this.model = model;
    }

    /**
     * 设置适配器监听事件
     *
     * @param adapter
     */
    public void setAdapterOnclickListener(ExercisesResultAdapter adapter) {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Each row's view tag carries its question; indexOf gives its position in list (-1 if
            // absent), which is sent in the event with the list.
            ExercisesResponseEntity obj = (ExercisesResponseEntity) view.getTag();
            EventBus.getDefault().postSticky(new CheckAllQuestionEvent(list, list.indexOf(obj)));
            ExercisesActivity.toThis(mView, mView.dataId, mView.belongType, "全部解析", true);
        });
    }

    public void configData(List<ExercisesResponseEntity> list) {
        ExercisesResponseEntityHelper.configData(list, new ExercisesResponseEntityHelper.ConfigDataListener() {
            @Override
            public void configData(ExercisesResponseEntityHelper.ResultBean bean) {
                BaseResultPresenter.this.list = bean.dataList;
                BaseResultPresenter.this.mWrongList = bean.mWrongList;
                rightCount = bean.rightCount;
                wrongCount = bean.wrongCount;
                doNotCount = bean.doNotCount;
                mView.configData(BaseResultPresenter.this.list, BaseResultPresenter.this.mWrongList, rightCount, wrongCount, doNotCount);
            }
        });
    }

    /**
     * 获取得分
     * 正确率=答对题目数÷总题目数
     */
    public String getScore() {
        float score = (float) 0;
        // With nothing right the result is 0; otherwise it is right divided by all counted
        // questions, times 100, to one decimal.
        if (rightCount != 0) {
            // Locale.US fixes '.' as the decimal mark so the split below works; e.g. 3 right, 1
            // wrong, 0 skipped gives "75.0", returned as "75", while 1 of 3 gives "33.3".
            String scoreValue = String.format(Locale.US, "%.1f", (float) rightCount / (wrongCount + rightCount + doNotCount) * 100);
            String[] split = scoreValue.split("\\.");
            if ("0".equals(split[1])) {
                return split[0];
            }
            return scoreValue;
        }
        return String.valueOf((int) score);
    }

    /**
     * 统计积分，总分，和得分
     */
    public void statisticsPoints(List<ExercisesResponseEntity> list) {
        //得分统计

        for (ExercisesResponseEntity response : list) {

            // Adds to the running totals without resetting them, so each call builds on earlier
            // ones.
            totalPoints += response.point;

            // Questions of type 5 earn their full points whatever was answered.
            if (response.questionType == 5) {//主观题
                //主观题直接计入得分
                getPoints += response.point;//加上这次的考试得分
                continue;
            }

            // Single choice scores if any selected option is marked right.
            if (response.singleFlag) {//单选
                for (ExercisesResponseEntity.OptionListBean optionListBean : response.optionList) {
                    if (optionListBean.isSelected && optionListBean.rightFlag) {
                        getPoints += response.point;//加上这次的考试得分
                        break;
                    }
                }
            } else {//多选or判断
                // Otherwise the selection must match the right flags at every position: e.g. right
                // [T, F, T] with selected [T, F, F] earns nothing, while selected [T, F, T] earns
                // the points.
                boolean[] isSelectedList = new boolean[response.optionList.size()];
                boolean[] rightFlagList = new boolean[response.optionList.size()];

                for (int i = 0; i < response.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean bean = response.optionList.get(i);
                    isSelectedList[i] = bean.isSelected;
                    rightFlagList[i] = bean.rightFlag;
                }

                if (Arrays.equals(isSelectedList, rightFlagList)) {
                    getPoints += response.point;//加上这次的考试得分
                }
            }
        }
    }

    /**
     * 查看错误页面
     *
     * @return
     */
    public View.OnClickListener lookErr() {
        return view -> {
            // Reads mWrongList when clicked, so the list sent is whatever the last config callback
            // stored.
            EventBus.getDefault().postSticky(new CheckWrongQuestionEvent(mWrongList));
            ExercisesActivity.toThis(mView, mView.dataId, mView.belongType, "错题解析", true);
        };
    }

    /**
     * 查看全部页面
     *
     * @return
     */
    public View.OnClickListener lookAll() {
        return view -> {
            // Sends index 0 with the full list, unlike a row click, which sends the tapped
            // question's position.
            EventBus.getDefault().postSticky(new CheckAllQuestionEvent(list, 0));
            ExercisesActivity.toThis(mView, mView.dataId, mView.belongType, "全部解析", true);
        };
    }

    /**
     * 重新练习
     * @return
     */
    public View.OnClickListener reform() {
        // The base class gives no retry listener; both result presenters here return one that asks
        // before restarting.
        return null;
    }
}
