/*
 * Wraps a list of exercise responses. It has no constructor, so getList returns null unless
 * setList ran first.
 */
package com.zalnoza.app.study.event;

import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;

import java.util.List;

public class AnswerResultRandomEvent {


    private List<ExercisesResponseEntity> list;

    public List<ExercisesResponseEntity> getList() {
        return list;
    }

    public void setList(List<ExercisesResponseEntity> list) {
        this.list = list;
    }
}
