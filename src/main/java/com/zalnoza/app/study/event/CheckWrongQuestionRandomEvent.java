/*
 * Keeps a list of exercise responses from its constructor. It keeps that same list reference,
 * which setList can later swap for another list.
 */
package com.zalnoza.app.study.event;

import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;

import java.util.List;

public class CheckWrongQuestionRandomEvent {


    private List<ExercisesResponseEntity> list;

    public CheckWrongQuestionRandomEvent(List<ExercisesResponseEntity> list) {
        this.list = list;
    }

    public List<ExercisesResponseEntity> getList() {
        return list;
    }

    public void setList(List<ExercisesResponseEntity> list) {
        this.list = list;
    }
}
