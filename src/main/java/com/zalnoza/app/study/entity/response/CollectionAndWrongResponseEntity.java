/*
 * Envelope whose payload is a list of ExercisesResponseEntity objects, null until assigned.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class CollectionAndWrongResponseEntity {
    public int code;
    public String msg;
    public List<ExercisesResponseEntity> data;
    public boolean success;
}
