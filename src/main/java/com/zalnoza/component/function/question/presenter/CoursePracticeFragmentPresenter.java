/*
 * Backs a practice fragment. The media checks decide which stem, sub-question and explanation
 * video or audio to show, using the same type 3 and 4 rule as the analysis presenter.
 * submitExamRecord posts a single answer record. The caller must set position, questionId,
 * belongType and dataId before submitting, since the request is built from those fields.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.request.SubmitPracticeResultRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.question.fragment.CoursePracticeFragment;

import java.util.ArrayList;
import java.util.List;

public class CoursePracticeFragmentPresenter extends BasePresenter<CoursePracticeFragment> {
    /**
     * Zero-based index of the current question, sent as userExamPosition after adding one.
     */
    public int position;
    /**
     * Identifies the answered question; copied into the single sub-record of the request.
     */
    public int questionId;
    /**
     * belongType and dataId identify the data set the answer belongs to and are copied into the
     * request body.
     */
    public int belongType;
    public int dataId;

    public boolean isPracticeMode() {
        return true;
    }

    /**
     * 判断是否有题目视频
     */
    public boolean isHasQuestionVideo(ExercisesResponseEntity bean) {
        if (bean == null) {
            return false;
        }

        //题型 4、3 看题干的视频
        if (bean.questionType == 4 || bean.questionType == 3) {
            // For types 3 and 4, the stem video comes from the parent list. For any other type,
            // the entity's own titleVideoList is used.
            return bean.parentTitleVideoList != null && bean.parentTitleVideoList.size() > 0;
        } else {
            return bean.titleVideoList != null && bean.titleVideoList.size() > 0;
        }
    }

    /**
     * 判断是否有题目音频
     */
    public boolean isHasQuestionAudio(ExercisesResponseEntity bean) {
        if (bean == null) {
            return false;
        }

        //题型 4、3 看题干的音频
        if (bean.questionType == 4 || bean.questionType == 3) {
            // Same split for audio: types 3 and 4 read parentTitleAudioList, other types read
            // titleAudioList.
            return bean.parentTitleAudioList != null && bean.parentTitleAudioList.size() > 0;
        } else {
            return bean.titleAudioList != null && bean.titleAudioList.size() > 0;
        }
    }

    /**
     * 判断小题是否有题目视频
     */
    public boolean isHasChildrenQuestionVideo(ExercisesResponseEntity bean) {
        if (bean == null) {
            return false;
        }

        //只有题型 4、3 有小题
        if (bean.questionType == 4 || bean.questionType == 3) {
            // Only types 3 and 4 report their own title lists as sub-question media. Other types
            // return false, because those lists are already shown as question media.
            return bean.titleVideoList != null && bean.titleVideoList.size() > 0;
        } else {
            return false;
        }
    }

    /**
     * 判断小题是否有题目音频
     */
    public boolean isHasChildrenQuestionAudio(ExercisesResponseEntity bean) {
        if (bean == null) {
            return false;
        }

        //只有题型 4、3 有小题
        if (bean.questionType == 4 || bean.questionType == 3) {
            return bean.titleAudioList != null && bean.titleAudioList.size() > 0;
        } else {
            return false;
        }
    }

    /**
     * 判断解析是否有音频
     */
    public boolean isHasAnswerAudio(ExercisesResponseEntity bean) {
        if (bean == null) {
            return false;
        }

        // Explanation media is checked the same way for every question type.
        return bean.resolutionAudioList != null && bean.resolutionAudioList.size() > 0;
    }

    /**
     * 判断解析是否有视频
     */
    public boolean isHasAnswerVideo(ExercisesResponseEntity bean) {
        if (bean == null) {
            return false;
        }

        return bean.resolutionVideoList != null && bean.resolutionVideoList.size() > 0;
    }


    /**
     * Builds a request with one sub-record holding the answer and its correctness, plus the belong
     * type, data id and one-based position, and posts it to the record endpoint. For example,
     * position 4 is sent as userExamPosition 5.
     */
    public void submitExamRecord(boolean answerFlag, String userAnswer) {

        SubmitPracticeResultRequestEntity entity = new SubmitPracticeResultRequestEntity();
        entity.belongType = belongType;
        entity.dataId = dataId;
        entity.userExamPosition = position + 1;

        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> list = new ArrayList<>();
        SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean bean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
        bean.answerFlag = answerFlag;
        // String.valueOf turns a null answer into the text "null" rather than a null field.
        bean.userAnswer = String.valueOf(userAnswer);
        bean.questionId = questionId;
        list.add(bean);
        entity.recordSubAddDTOList = list;

        RxHttpConfig.post(entity, "/app/question/record/add", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {

                if (!TextUtils.isEmpty(result)) {
                    CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                    if (responseEntity == null) {
                        return;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
