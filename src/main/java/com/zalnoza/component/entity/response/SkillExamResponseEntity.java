/*
 * Holds the decoded data of a skill exam. The outer class carries the exam's total time, question
 * count, group name and a list of ExercisesResponseEntity items. The nested QuestionVOListEntity
 * models one question with its text, scoring, answer statistics, flags, media resources and
 * options, and OptionListEntity models one choice. Every type here is a plain bean: each getter
 * returns the field as stored and each setter overwrites it with no check, so primitives read 0 or
 * false and references read null until set. Lists are kept by reference, so changes made through a
 * returned list show in the bean.
 */
package com.zalnoza.component.entity.response;

import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;

import java.util.List;

/**
 * Top-level exam bean; its fields are private and reached only through the getter and setter pairs
 * below.
 */
public class SkillExamResponseEntity {

    /**
     * Stored exactly as given, with no unit conversion or range check; reads 0 until setTotalTime
     * is called.
     */
    private int totalTime;
    /**
     * Independent of questionVOList: no code here keeps the two in step, so this count and the
     * list's size can differ.
     */
    private int questionNum;
    /**
     * Element type is ExercisesResponseEntity from the study package, not the nested
     * QuestionVOListEntity declared below; null until set.
     */
    private List<ExercisesResponseEntity> questionVOList;
    private String groupName;

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this bean's content.
     */
    public List<ExercisesResponseEntity> getQuestionVOList() {
        return questionVOList;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show through getQuestionVOList;
     * passing null clears the field.
     */
    public void setQuestionVOList(List<ExercisesResponseEntity> questionVOList) {
        this.questionVOList = questionVOList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Bean for a single question; it is static, so it can be created without an outer
     * SkillExamResponseEntity instance.
     */
    public static class QuestionVOListEntity {

        /**
         * OptionListEntity has its own questionId field, so options can be matched to a question
         * by comparing the two ints; nothing here sets them to agree.
         */
        private int questionId;
        /**
         * Plain-text and HTML forms of the title are two independent fields; setting one leaves
         * the other unchanged.
         */
        private String questionTitle;
        private String questionHtmlTitle;
        private int point;
        /**
         * Like the title, the resolution has a plain field and an HTML field
         * (questionHtmlResolution) that are set separately.
         */
        private String questionResolution;
        private String questionHtmlResolution;
        /**
         * Kept as one String whatever the question type; this bean does no parsing of the answer.
         */
        private String userHistoryAnswer;
        /**
         * Right and wrong counts are separate ints with no total field; a caller computing a rate
         * must guard against both being 0, e.g. 3 right and 1 wrong gives 3 / (3 + 1) = 0.75.
         */
        private int answerRightNum;
        private int answerWrongNum;
        /**
         * Booleans default to false, so an unset singleFlag reads the same as an explicit false.
         */
        private boolean singleFlag;
        /**
         * questionType, questionKindType, belongType and questionMediaType are raw ints with no
         * checks here; 0 is the default, so an unset field can't be told apart from one set to 0.
         */
        private int questionType;
        private int questionKindType;
        private int belongType;
        private int sectionId;
        private int questionMediaType;
        private boolean collectFlag;
        /**
         * Single media resources come in four groups of three fields, an int id plus a String name
         * and a String key: video, audio, title audio and title video. Each field has its own
         * setter, so nothing keeps a group consistent, and an unset id reads 0.
         */
        private int resourceFileIdVideo;
        private String resourceFileIdVideoName;
        private String resourceFileIdVideoKey;
        private int resourceFileIdAudio;
        private String resourceFileIdAudioName;
        private String resourceFileIdAudioKey;
        /**
         * Title audio group; held apart from the resourceFileIdAudio group above and from
         * titleAudioList below, each set on its own.
         */
        private int resourceFileIdAudioQuestionTitle;
        private String resourceFileIdAudioQuestionTitleName;
        private String resourceFileIdAudioQuestionTitleKey;
        private int resourceFileIdVideoQuestionTitle;
        private String resourceFileIdVideoQuestionTitleName;
        private String resourceFileIdVideoQuestionTitleKey;
        /**
         * Choices for this question, in whatever order the setter was given; null until
         * setOptionList is called, so check before iterating.
         */
        private List<OptionListEntity> optionList;
        /**
         * Read and written through getQuestionList and setQuestionList.
         */
        private List<QuestionOptionDetailVOEntity> questionList;
        private List<QuestionResolutionVOEntity> thirdLevelResolutionList;
        /**
         * These four media lists are independent of the single id/name/key groups above; filling
         * one does not fill the other.
         */
        private List<QuestionFileInfoEntity> titleAudioList;
        private List<QuestionFileInfoEntity> titleVideoList;
        private List<QuestionFileInfoEntity> resolutionAudioList;
        private List<QuestionFileInfoEntity> resolutionVideoList;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getQuestionHtmlTitle() {
            return questionHtmlTitle;
        }

        public void setQuestionHtmlTitle(String questionHtmlTitle) {
            this.questionHtmlTitle = questionHtmlTitle;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public String getQuestionResolution() {
            return questionResolution;
        }

        public void setQuestionResolution(String questionResolution) {
            this.questionResolution = questionResolution;
        }

        public String getQuestionHtmlResolution() {
            return questionHtmlResolution;
        }

        public void setQuestionHtmlResolution(String questionHtmlResolution) {
            this.questionHtmlResolution = questionHtmlResolution;
        }

        public String getUserHistoryAnswer() {
            return userHistoryAnswer;
        }

        public void setUserHistoryAnswer(String userHistoryAnswer) {
            this.userHistoryAnswer = userHistoryAnswer;
        }

        public int getAnswerRightNum() {
            return answerRightNum;
        }

        public void setAnswerRightNum(int answerRightNum) {
            this.answerRightNum = answerRightNum;
        }

        public int getAnswerWrongNum() {
            return answerWrongNum;
        }

        public void setAnswerWrongNum(int answerWrongNum) {
            this.answerWrongNum = answerWrongNum;
        }

        /**
         * Boolean getters use the is prefix, so bean tools expose the property as singleFlag.
         */
        public boolean isSingleFlag() {
            return singleFlag;
        }

        public void setSingleFlag(boolean singleFlag) {
            this.singleFlag = singleFlag;
        }

        public List<QuestionFileInfoEntity> getTitleAudioList() {
            return titleAudioList;
        }

        public void setTitleAudioList(List<QuestionFileInfoEntity> titleAudioList) {
            this.titleAudioList = titleAudioList;
        }

        public List<QuestionFileInfoEntity> getTitleVideoList() {
            return titleVideoList;
        }

        public void setTitleVideoList(List<QuestionFileInfoEntity> titleVideoList) {
            this.titleVideoList = titleVideoList;
        }

        public List<QuestionFileInfoEntity> getResolutionAudioList() {
            return resolutionAudioList;
        }

        public void setResolutionAudioList(List<QuestionFileInfoEntity> resolutionAudioList) {
            this.resolutionAudioList = resolutionAudioList;
        }

        public List<QuestionFileInfoEntity> getResolutionVideoList() {
            return resolutionVideoList;
        }

        public void setResolutionVideoList(List<QuestionFileInfoEntity> resolutionVideoList) {
            this.resolutionVideoList = resolutionVideoList;
        }

        /**
         * Accessors below are not in field order: the title media groups come first, then the
         * plain video and audio groups, then the type fields.
         */
        public int getResourceFileIdAudioQuestionTitle() {
            return resourceFileIdAudioQuestionTitle;
        }

        public void setResourceFileIdAudioQuestionTitle(int resourceFileIdAudioQuestionTitle) {
            this.resourceFileIdAudioQuestionTitle = resourceFileIdAudioQuestionTitle;
        }

        public String getResourceFileIdAudioQuestionTitleName() {
            return resourceFileIdAudioQuestionTitleName;
        }

        public void setResourceFileIdAudioQuestionTitleName(String resourceFileIdAudioQuestionTitleName) {
            this.resourceFileIdAudioQuestionTitleName = resourceFileIdAudioQuestionTitleName;
        }

        public String getResourceFileIdAudioQuestionTitleKey() {
            return resourceFileIdAudioQuestionTitleKey;
        }

        public void setResourceFileIdAudioQuestionTitleKey(String resourceFileIdAudioQuestionTitleKey) {
            this.resourceFileIdAudioQuestionTitleKey = resourceFileIdAudioQuestionTitleKey;
        }

        public int getResourceFileIdVideoQuestionTitle() {
            return resourceFileIdVideoQuestionTitle;
        }

        public void setResourceFileIdVideoQuestionTitle(int resourceFileIdVideoQuestionTitle) {
            this.resourceFileIdVideoQuestionTitle = resourceFileIdVideoQuestionTitle;
        }

        public String getResourceFileIdVideoQuestionTitleName() {
            return resourceFileIdVideoQuestionTitleName;
        }

        public void setResourceFileIdVideoQuestionTitleName(String resourceFileIdVideoQuestionTitleName) {
            this.resourceFileIdVideoQuestionTitleName = resourceFileIdVideoQuestionTitleName;
        }

        public String getResourceFileIdVideoQuestionTitleKey() {
            return resourceFileIdVideoQuestionTitleKey;
        }

        public void setResourceFileIdVideoQuestionTitleKey(String resourceFileIdVideoQuestionTitleKey) {
            this.resourceFileIdVideoQuestionTitleKey = resourceFileIdVideoQuestionTitleKey;
        }

        public int getResourceFileIdVideo() {
            return resourceFileIdVideo;
        }

        public void setResourceFileIdVideo(int resourceFileIdVideo) {
            this.resourceFileIdVideo = resourceFileIdVideo;
        }

        public String getResourceFileIdVideoName() {
            return resourceFileIdVideoName;
        }

        public void setResourceFileIdVideoName(String resourceFileIdVideoName) {
            this.resourceFileIdVideoName = resourceFileIdVideoName;
        }

        public String getResourceFileIdVideoKey() {
            return resourceFileIdVideoKey;
        }

        public void setResourceFileIdVideoKey(String resourceFileIdVideoKey) {
            this.resourceFileIdVideoKey = resourceFileIdVideoKey;
        }

        public int getResourceFileIdAudio() {
            return resourceFileIdAudio;
        }

        public void setResourceFileIdAudio(int resourceFileIdAudio) {
            this.resourceFileIdAudio = resourceFileIdAudio;
        }

        public String getResourceFileIdAudioName() {
            return resourceFileIdAudioName;
        }

        public void setResourceFileIdAudioName(String resourceFileIdAudioName) {
            this.resourceFileIdAudioName = resourceFileIdAudioName;
        }

        public String getResourceFileIdAudioKey() {
            return resourceFileIdAudioKey;
        }

        public void setResourceFileIdAudioKey(String resourceFileIdAudioKey) {
            this.resourceFileIdAudioKey = resourceFileIdAudioKey;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getQuestionKindType() {
            return questionKindType;
        }

        public void setQuestionKindType(int questionKindType) {
            this.questionKindType = questionKindType;
        }

        public int getBelongType() {
            return belongType;
        }

        public void setBelongType(int belongType) {
            this.belongType = belongType;
        }

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public int getQuestionMediaType() {
            return questionMediaType;
        }

        public void setQuestionMediaType(int questionMediaType) {
            this.questionMediaType = questionMediaType;
        }

        /**
         * Same is-prefix rule as isSingleFlag; defaults to false.
         */
        public boolean isCollectFlag() {
            return collectFlag;
        }

        public void setCollectFlag(boolean collectFlag) {
            this.collectFlag = collectFlag;
        }

        public List<QuestionOptionDetailVOEntity> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionOptionDetailVOEntity> questionList) {
            this.questionList = questionList;
        }

        public List<OptionListEntity> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionListEntity> optionList) {
            this.optionList = optionList;
        }

        public List<QuestionResolutionVOEntity> getThirdLevelResolutionList() {
            return thirdLevelResolutionList;
        }

        public void setThirdLevelResolutionList(List<QuestionResolutionVOEntity> thirdLevelResolutionList) {
            this.thirdLevelResolutionList = thirdLevelResolutionList;
        }

        private class QuestionResolutionVOEntity {}

        private class QuestionOptionDetailVOEntity {}

        private class QuestionFileInfoEntity {}

        /**
         * Bean for one answer choice; static, so instances need no enclosing question object.
         */
        public static class OptionListEntity {

            /**
             * Nothing here sorts or deduplicates options, so two entries may share an optionId.
             */
            private int optionId;
            private String optionName;
            /**
             * True marks this choice as correct; several options in one list may each be true, as
             * nothing here limits the count.
             */
            private boolean rightFlag;
            /**
             * Links the option to a question by id only; it is a plain int, not a reference to a
             * QuestionVOListEntity.
             */
            private int questionId;

            public int getOptionId() {
                return optionId;
            }

            public void setOptionId(int optionId) {
                this.optionId = optionId;
            }

            public String getOptionName() {
                return optionName;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }

            /**
             * Is-prefix getter, so bean tools expose the property as rightFlag.
             */
            public boolean isRightFlag() {
                return rightFlag;
            }

            public void setRightFlag(boolean rightFlag) {
                this.rightFlag = rightFlag;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }
        }

    }
}
