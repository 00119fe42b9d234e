/*
 * JSON response whose data is a list of ExercisesResponseEntity items, alongside the code, message
 * and success flag.
 */
package com.zalnoza.component.entity.response;

import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;

import java.util.List;

public class QuestionsCollectedResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<ExercisesResponseEntity> data;


}
