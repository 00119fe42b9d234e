/*
 * Pairs a setting type code with an on/off flag, false by default.
 */
package com.zalnoza.app.study.entity.request;

public class ExercisesSettingRequestEntity {

    /**
     * type : 0
     * switchFlag : false
     */

    public int type;
    public boolean switchFlag;

}
