/*
 * Carries a response whose data is a single String, held in public fields with no accessors.
 */
package com.zalnoza.app.study.entity.response;

public class ForgetPasswordResponseEntity {

    public int code;
    public String data;
    public String msg;
    public boolean success;
}
