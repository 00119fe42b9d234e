/*
 * Holds a list of exercise responses given at construction. It keeps the caller's list reference,
 * so edits to that list stay visible through getList.
 */
package com.zalnoza.app.study.event;

import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;

import java.util.List;

public class CheckWrongQuestionEvent {


    private List<ExercisesResponseEntity> list;

    public CheckWrongQuestionEvent(List<ExercisesResponseEntity> list) {
        this.list = list;
    }

    public List<ExercisesResponseEntity> getList() {
        return list;
    }

    public void setList(List<ExercisesResponseEntity> list) {
        this.list = list;
    }

}
