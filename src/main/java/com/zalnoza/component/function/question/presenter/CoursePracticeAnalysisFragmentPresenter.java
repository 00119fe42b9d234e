/*
 * Answers display questions for a practice analysis fragment: does a question entity have stem
 * video or audio, sub-question video or audio, or explanation video or audio. Each check returns
 * false for a null entity, and true only for a non-null, non-empty list. For question types 3 and
 * 4, the question-level checks read the parent stem lists, while the sub-question checks read the
 * entity's own lists. It always reports practice mode.
 */
package com.zalnoza.component.function.question.presenter;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.component.function.question.fragment.CoursePracticeFragment;

public class CoursePracticeAnalysisFragmentPresenter extends BasePresenter<CoursePracticeFragment> {
    public int position;

    /**
     * 是否是练习模式
     */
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
            // For types 3 and 4, the stem media comes from the parent lists. For example, type 3
            // with an empty parentTitleVideoList gives false even if titleVideoList has items.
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

        // Explanation media does not depend on the question type.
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
}
