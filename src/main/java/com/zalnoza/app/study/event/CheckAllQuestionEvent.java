/*
 * Immutable event carrying a question list and the index to open first. Both values are set only
 * by the constructor.
 */
package com.zalnoza.app.study.event;

import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;

import java.util.List;

/**
 * 查看全部解析：题目列表及打开时的位置
 */
public class CheckAllQuestionEvent {

    private List<ExercisesResponseEntity> list;
    private int position;

    public CheckAllQuestionEvent(List<ExercisesResponseEntity> list, int position) {
        this.list = list;
        // position is meant to index into list, and nothing here checks it against the list size.
        this.position = position;
    }

    public List<ExercisesResponseEntity> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }
}
