/*
 * Envelope whose payload is a single boolean, which reads false until assigned.
 */
package com.zalnoza.app.study.entity.response;

public class BooleanRespEntity {
    public int code;
    public String msg;
    public boolean data;
    public boolean success;
}
