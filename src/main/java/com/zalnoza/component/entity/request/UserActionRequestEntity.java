/*
 * Builds a user-action tracking payload from a title, a description and optional extra parameters,
 * set either through the three-argument constructor or through the setters.
 */
package com.zalnoza.component.entity.request;

import com.zalnoza.app.study.helper.SPHelper;

import java.util.Map;

/**
 * 用户行为埋点：标题、描述和附加参数；extData 为 null 时不发送
 */
public class UserActionRequestEntity {

    private String title;
    private String desc;
    private Map<String, ?> extData;
    //题库专业，仅题库相关行为带上
    private Integer majorId;

    public UserActionRequestEntity() {
    }

    public UserActionRequestEntity(String title, String desc, Map<String, ?> extData) {
        this.title = title;
        this.desc = desc;
        this.extData = extData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtData(Map<String, ?> extData) {
        this.extData = extData;
    }

    public void setExercisesMajor() {
        // Copies the stored question-bank major id at the moment of the call; a later change in
        // storage does not show up here.
        this.majorId = SPHelper.getQuestionMajorId();
    }
}
