/*
 * Holds one question's detail: text and resolution in plain and HTML form, audio and video
 * resource ids with key and name strings, options with per-option select counts, and a list of
 * sub-questions. DataBean and QuestionListBean repeat most of the same fields. Each declares its
 * own OptionListBean, so the two option types are distinct classes even though their fields are
 * identical. There is no logic; all fields are public and read directly.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class ErrorProneDetailResponseEntity {


    /**
     * code : 0
     * data : {"collectFlag":true,"optionList":[],"questionHtmlResolution":"string","questionHtmlTitle":"string","questionId":0,"questionList":[],"questionResolution":"string","questionTitle":"string","questionType":0,"sectionId":0,"totalAnswerNum":0,"videoFlag":true,"resourceFileIdAudio":0,"resourceFileIdAudioKey":0,"resourceFileIdAudioName":0,"resourceFileIdVideo":0,"resourceFileIdVideoKey":0,"resourceFileIdVideoName":0,"imageFlag":true,"resourceFileIdAudioQuestionTitle":0,"resourceFileIdAudioQuestionTitleKey":0,"resourceFileIdAudioQuestionTitleName":0,"resourceFileIdVideoQuestionTitle":0,"resourceFileIdVideoQuestionTitleKey":0,"resourceFileIdVideoQuestionTitleName":0}
     * msg : string
     * success : true
     */

    public int code;
    /**
     * Null until assigned; every read of question fields needs a check on it first.
     */
    public DataBean data;
    public String msg;
    public boolean success;

    /**
     * The top-level question, plus collect, video and image flags and the answer total used with
     * the option select counts.
     */
    public static class DataBean {
        /**
         * collectFlag : true
         * optionList : []
         * questionHtmlResolution : string
         * questionHtmlTitle : string
         * questionId : 0
         * questionList : []
         * questionResolution : string
         * questionTitle : string
         * questionType : 0
         * sectionId : 0
         * totalAnswerNum : 0
         * videoFlag : true
         * resourceFileIdAudio : 0
         * resourceFileIdAudioKey : 0
         * resourceFileIdAudioName : 0
         * resourceFileIdVideo : 0
         * resourceFileIdVideoKey : 0
         * resourceFileIdVideoName : 0
         * imageFlag : true
         * resourceFileIdAudioQuestionTitle : 0
         * resourceFileIdAudioQuestionTitleKey : 0
         * resourceFileIdAudioQuestionTitleName : 0
         * resourceFileIdVideoQuestionTitle : 0
         * resourceFileIdVideoQuestionTitleKey : 0
         * resourceFileIdVideoQuestionTitleName : 0
         */

        public boolean collectFlag;
        /**
         * Each text comes in a plain and an HTML form; nothing here converts one into the other or
         * falls back between them.
         */
        public String questionHtmlResolution;
        public String questionHtmlTitle;
        public int questionId;
        public String questionResolution;
        public String questionTitle;
        public int questionType;
        public int sectionId;
        public int totalAnswerNum;
        /**
         * videoFlag and imageFlag default to false and are separate from the resource ids, so a
         * nonzero resourceFileIdVideo does not set videoFlag here.
         */
        public boolean videoFlag;
        /**
         * Each resource is an int id plus key and name strings; the QuestionTitle-suffixed fields
         * repeat the same trio as a second, independent set.
         */
        public int resourceFileIdAudio;
        public String resourceFileIdAudioKey;
        public String resourceFileIdAudioName;
        public int resourceFileIdVideo;
        public String resourceFileIdVideoKey;
        public String resourceFileIdVideoName;
        public boolean imageFlag;
        public int resourceFileIdAudioQuestionTitle;
        public String resourceFileIdAudioQuestionTitleKey;
        public String resourceFileIdAudioQuestionTitleName;
        public int resourceFileIdVideoQuestionTitle;
        public String resourceFileIdVideoQuestionTitleKey;
        public String resourceFileIdVideoQuestionTitleName;
        /**
         * Holds DataBean.OptionListBean entries. That list type cannot be assigned to a
         * QuestionListBean.OptionListBean list even though the fields match.
         */
        public List<OptionListBean> optionList;
        /**
         * Each entry carries its own optionList, point, totalAnswerNum and userHistoryAnswer, kept
         * apart from the top-level ones.
         */
        public List<QuestionListBean> questionList;
        /**
         * A plain string; nothing here parses it into option ids or compares it with rightFlag.
         */
        public String userHistoryAnswer;
        /**
         * Defaults to 0 when unset, the same as the sub-question point fields.
         */
        public int point;

        public static class OptionListBean {
            /**
             * optionId : 0
             * optionName : string
             * rightFlag : true
             * selectNum : 0
             */

            public int optionId;
            public String optionName;
            public boolean rightFlag;
            /**
             * Any selection rate is left to callers: for example, selectNum 3 against
             * totalAnswerNum 12 gives 25%. If totalAnswerNum is 0, the caller must avoid dividing
             * by zero.
             */
            public int selectNum;
        }

        /**
         * One sub-question with the same text, resolution and resource fields as DataBean, plus
         * its own score, answer total, history answer and options.
         */
        public static class QuestionListBean {

            /**
             * point : 0
             * questionHtmlResolution : string
             * questionHtmlTitle : string
             * questionId : 0
             * questionResolution : string
             * questionTitle : string
             * resourceFileIdAudio : 0
             * resourceFileIdAudioKey : 0
             * resourceFileIdAudioName : 0
             * resourceFileIdAudioQuestionTitle : 0
             * resourceFileIdAudioQuestionTitleKey : 0
             * resourceFileIdAudioQuestionTitleName : 0
             * resourceFileIdVideo : 0
             * resourceFileIdVideoKey : 0
             * resourceFileIdVideoName : 0
             * resourceFileIdVideoQuestionTitle : 0
             * resourceFileIdVideoQuestionTitleKey : 0
             * resourceFileIdVideoQuestionTitleName : 0
             * totalAnswerNum : 0
             */

            public int point;
            public String questionHtmlResolution;
            public String questionHtmlTitle;
            public int questionId;
            public String questionResolution;
            public String questionTitle;
            public int resourceFileIdAudio;
            public String resourceFileIdAudioKey;
            public String resourceFileIdAudioName;
            public int resourceFileIdAudioQuestionTitle;
            public String resourceFileIdAudioQuestionTitleKey;
            public String resourceFileIdAudioQuestionTitleName;
            public int resourceFileIdVideo;
            public String resourceFileIdVideoKey;
            public String resourceFileIdVideoName;
            public int resourceFileIdVideoQuestionTitle;
            public String resourceFileIdVideoQuestionTitleKey;
            public String resourceFileIdVideoQuestionTitleName;
            public int totalAnswerNum;
            public String userHistoryAnswer;
            public List<OptionListBean> optionList;


            /**
             * A separate class from DataBean.OptionListBean with the same four fields; converting
             * between them means copying each field.
             */
            public static class OptionListBean {
                /**
                 * optionId : 0
                 * optionName : string
                 * rightFlag : true
                 * selectNum : 0
                 */

                public int optionId;
                public String optionName;
                public boolean rightFlag;
                public int selectNum;
            }
        }
    }
}
