/*
 * Envelope whose payload is typed Object, so readers must cast it to its runtime type.
 */
package com.zalnoza.app.study.entity.response;

public class CommonResponseEntity {
    public int code;
    public String msg;
    public Object data;
    public boolean success;
}
