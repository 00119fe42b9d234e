/*
 * Holds one public chapter ID, 0 until assigned.
 */
package com.zalnoza.app.study.entity.request;

public class DoExercisesChildren1DetailRequestEntity {

    /**
     * chapterId : 0
     */

    public int chapterId;
}
