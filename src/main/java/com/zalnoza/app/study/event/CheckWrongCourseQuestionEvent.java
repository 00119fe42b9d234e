/*
 * Holds a list of exercise responses passed to the constructor. The list is stored by reference,
 * so later changes the caller makes to it show through getList.
 */
package com.zalnoza.app.study.event;

import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;

import java.util.List;

public class CheckWrongCourseQuestionEvent {

    private List<ExercisesResponseEntity> list;

    public CheckWrongCourseQuestionEvent(List<ExercisesResponseEntity> list) {
        this.list = list;
    }

    public List<ExercisesResponseEntity> getList() {
        return list;
    }

    public void setList(List<ExercisesResponseEntity> list) {
        this.list = list;
    }
}
