/*
 * Wraps a list of exercise responses behind a getter and setter. With no constructor, the list
 * stays null until setList is called.
 */
package com.zalnoza.app.study.event;

import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;

import java.util.List;

public class AnswerResultCourseEvent {

    private List<ExercisesResponseEntity> list;

    public List<ExercisesResponseEntity> getList() {
        return list;
    }

    public void setList(List<ExercisesResponseEntity> list) {
        this.list = list;
    }
}
