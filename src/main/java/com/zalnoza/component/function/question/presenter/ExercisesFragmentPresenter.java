/*
 * Helpers that decide, for one exercise item, whether its question, sub-question or resolution
 * media lists hold anything, plus two mode checks against the host activity's belong type. For
 * question types 3 and 4 the parent title lists serve the shared stem and the item's own title
 * lists serve the sub-question, while other types use their own title lists and report no
 * sub-question media. A null item gives false from each media check.
 */
package com.zalnoza.component.function.question.presenter;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.component.function.question.fragment.ExercisesFragment;

public class ExercisesFragmentPresenter extends BasePresenter<ExercisesFragment> {
    public boolean isHasQuestionVideo(ExercisesResponseEntity item){
        if (item== null){
            return false;
        }
        if (item.questionType==4||item.questionType==3){
            //题型为3或4时 视频需读取parentTitleVideoList
            return item.parentTitleVideoList != null&& item.parentTitleVideoList.size()>0;

        }else{
            // Types other than 3 and 4 read the item's own title list, so titleVideoList counts as
            // question media here but as sub-question media in isHasChildrenQuestionVideo when the
            // type is 3 or 4.
            return item.titleVideoList != null&& item.titleVideoList.size()>0;
        }

    }

    public boolean isHasQuestionAudio(ExercisesResponseEntity item){
        if (item== null){
            return false;
        }
        if (item.questionType==4||item.questionType==3){
            //题型为3或4时 音频需读取parentTitleAudioList
            return item.parentTitleAudioList != null&& item.parentTitleAudioList.size()>0;

        }else{
            // Same split as the video check: for types other than 3 and 4, titleAudioList is the
            // question's own audio.
            return item.titleAudioList != null&& item.titleAudioList.size()>0;
        }

    }

    public boolean isHasChildrenQuestionVideo(ExercisesResponseEntity item){
        if (item== null){
            return false;
        }
        if (item.questionType==4||item.questionType==3){
            //题型为3或4时 小题的视频需读取titleVideoList
            return item.titleVideoList != null&& item.titleVideoList.size()>0;

        }else{
            // Only types 3 and 4 have sub-question media; any other type reports none even if
            // titleVideoList is filled.
            return false;
        }

    }

    public boolean isHasChildrenQuestionAudio(ExercisesResponseEntity item){
        if (item== null){
            return false;
        }
        if (item.questionType==4||item.questionType==3){
            //题型为3或4时 小题的音频需读取titleAudioList
            return item.titleAudioList != null&& item.titleAudioList.size()>0;

        }else{
            // As with video, a type other than 3 or 4 returns false whatever titleAudioList holds.
            return false;
        }

    }
    /**
     * Resolution media does not depend on question type, unlike the title checks above.
     */
    public boolean isHasAnswerAudio(ExercisesResponseEntity item){
        if (item== null){
            return false;
        }
        //判断音频是否为空
        return item.resolutionAudioList != null&& item.resolutionAudioList.size()>0;
    }
    public boolean isHasAnswerVideo(ExercisesResponseEntity item){
        if (item== null){
            return false;
        }
        //判断视频是否为空
        return item.resolutionVideoList != null&& item.resolutionVideoList.size()>0;
    }



    public boolean isPracticeMode(){
        // Practice mode is any belong type other than EXAM and RANDOM, so SKILL and every other
        // value count as practice.
        return  mView.getAttachActivity().getBelongType()!=BelongTypeConst.EXAM&&mView.getAttachActivity().getBelongType()!=BelongTypeConst.RANDOM;
    }
    public boolean isSkillExamMode(){
        // True just for SKILL, which isPracticeMode also treats as practice, so both checks can be
        // true together.
        return  mView.getAttachActivity().getBelongType()==BelongTypeConst.SKILL;
    }
}
