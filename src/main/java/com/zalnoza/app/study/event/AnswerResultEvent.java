/*
 * Mutable event filled through setters with the list of answered questions and a total time. The
 * setter stores the list reference it is given, and no value is checked.
 */
package com.zalnoza.app.study.event;

import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import java.util.List;

/**
 * 答题结果，粘性发送给结果页
 */
public class AnswerResultEvent {
    private List<ExercisesResponseEntity> list;
    private int totalTime;

    public List<ExercisesResponseEntity> getList() {
        return list;
    }

    public void setList(List<ExercisesResponseEntity> list) {
        this.list = list;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
