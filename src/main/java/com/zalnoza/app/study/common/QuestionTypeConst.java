/*
 * Numbers question kinds 1 to 5 and turns a kind into a label. convertQuestionType reads
 * singleSelect only for the shared-stem (3) and shared-option (4) kinds; for example, (3, false)
 * yields "共用题干-多选".
 */
package com.zalnoza.app.study.common;

/**
 * 答疑版块的question
 */

public class QuestionTypeConst {

    public static final int SINGLE = 1;

    public static final int MULTIPLE = 2;

    public static final int SHARE_QUESTION = 3;

    public static final int SHARE_OPTION = 4;

    public static final int ANSWER = 5;



    public static String convertQuestionType(int questionType, boolean singleSelect) {
        // 题目类型(1:单选，2:多选，3:共用题干，4:共用选项，5:问答)
        if (questionType == QuestionTypeConst.SINGLE) {
            return "单选";
        } else if (questionType == QuestionTypeConst.MULTIPLE) {
            return "多选";
        } else if (questionType == QuestionTypeConst.SHARE_QUESTION) {
            return singleSelect ? "共用题干-单选" : "共用题干-多选";
        } else if (questionType == QuestionTypeConst.SHARE_OPTION) {
            return singleSelect ? "共用选项-单选" : "共用选项-多选";
        } else if (questionType == QuestionTypeConst.ANSWER) {
            return "问答题";
        }
        // Unknown kinds, such as 0 or 6, fall back to the single-choice label rather than failing.
        return "单选";
    }


}
