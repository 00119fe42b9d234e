/*
 * Request body with a start and end date as strings and a detail flag.
 */
package com.zalnoza.component.entity.request;

public class StudyCalendarRequestEntity {
    public String endDate;
    public String startDate;
    public boolean queryDetailFlag;

}
