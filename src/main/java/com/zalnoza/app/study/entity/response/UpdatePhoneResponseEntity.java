/*
 * Response envelope whose data payload is a single String rather than a nested object.
 */
package com.zalnoza.app.study.entity.response;

public class UpdatePhoneResponseEntity {
    public int code;
    public String data;
    public String msg;
    public boolean success;
}
