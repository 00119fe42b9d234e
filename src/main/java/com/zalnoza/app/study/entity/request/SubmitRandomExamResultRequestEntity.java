/*
 * Holds a record ID with the user's score and time used, all as ints.
 */
package com.zalnoza.app.study.entity.request;

public class SubmitRandomExamResultRequestEntity {

    /**
     * recordId : 0
     * userScore : 0
     * examUseTime : 0
     */

    public int recordId;
    public int userScore;
    public int examUseTime;
}
