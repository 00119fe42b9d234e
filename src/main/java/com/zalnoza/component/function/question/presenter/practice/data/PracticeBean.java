/*
 * Holds the launch parameters of the question screen, read once from the Intent into final fields
 * by the constructor; only exercisesJson stays mutable and is set afterwards. Missing int extras
 * become 0, so an absent id cannot be told apart from an explicit 0.
 */
package com.zalnoza.component.function.question.presenter.practice.data;

import android.content.Intent;

import com.zalnoza.component.common.PracticeQuestionsConst;

/**
 * 做题页的入参，从 ToQuestionsHelper 写入的 Intent 中读取，缺省为 0
 */
public class PracticeBean {
    private final int courseAttributeType;
    private final int courseId;
    private final int resourceId;
    private final int belongType;
    private final int dataId;
    /**
     * Null when the intent has no FROM_TYPE extra.
     */
    private final PracticeQuestionsConst.FromType fromType;
    /**
     * 直接传入的题目 json（查看解析时使用）
     */
    private String exercisesJson;

    public PracticeBean(Intent intent) {
        courseAttributeType = intent.getIntExtra(PracticeQuestionsConst.COURSE_ATTRIBUTE_TYPE, 0);
        courseId = intent.getIntExtra(PracticeQuestionsConst.COURSE_ID, 0);
        resourceId = intent.getIntExtra(PracticeQuestionsConst.RESOURCE_ID, 0);
        belongType = intent.getIntExtra(PracticeQuestionsConst.BELONG_TYPE, 0);
        dataId = intent.getIntExtra(PracticeQuestionsConst.DATA_ID, 0);
        // The cast throws ClassCastException if some other Serializable is stored under this key.
        fromType = (PracticeQuestionsConst.FromType) intent.getSerializableExtra(PracticeQuestionsConst.FROM_TYPE);
    }

    public int getCourseAttributeType() {
        return courseAttributeType;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getBelongType() {
        return belongType;
    }

    public int getDataId() {
        return dataId;
    }

    public PracticeQuestionsConst.FromType getFromType() {
        return fromType;
    }

    public String getExercisesJson() {
        return exercisesJson;
    }

    public void setExercisesJson(String exercisesJson) {
        this.exercisesJson = exercisesJson;
    }
}
