/*
 * Request body reporting an error on one question; the constructor fixes the question's identity
 * and leaves the error details to be filled in.
 */
package com.zalnoza.component.entity.request;

import java.util.ArrayList;

public class SubmitQuestionErrorRequestEntity {
    public int belongType;
    public int majorId;
    public String majorName;
    public int questionId;

    public ArrayList<Integer> errorTypeList;
    public ArrayList<String> errorImageList;
    /**
     * Starts empty rather than null, as the constructor does for both lists, so callers can append
     * without null checks.
     */
    public String errorContent = "";

    public SubmitQuestionErrorRequestEntity(int belongType, int majorId, String majorName, int questionId) {
        this.belongType = belongType;
        this.majorId = majorId;
        this.majorName = majorName;
        this.questionId = questionId;
        errorTypeList = new ArrayList<>();
        errorImageList = new ArrayList<>();
    }
}
