/*
 * Holds a user ID and a boxed school ID that may be null.
 */
package com.zalnoza.app.study.entity.request;

public class RegisterUpdateInformationRequestEntity {

    /**
     * userId : 0
     * schoolId : null
     */

    public int userId;
    public Integer schoolId;
}
