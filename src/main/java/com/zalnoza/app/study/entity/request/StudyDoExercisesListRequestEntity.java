/*
 * Holds one public library ID, 0 until assigned.
 */
package com.zalnoza.app.study.entity.request;

public class StudyDoExercisesListRequestEntity {

    /**
     * libraryId : 9
     */

    public int libraryId;
}
