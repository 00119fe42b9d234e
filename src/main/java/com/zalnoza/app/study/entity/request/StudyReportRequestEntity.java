/*
 * Holds one public major ID, 0 until assigned.
 */
package com.zalnoza.app.study.entity.request;

public class StudyReportRequestEntity {

    /**
     * majorId : 24
     */

    public int majorId;
}
