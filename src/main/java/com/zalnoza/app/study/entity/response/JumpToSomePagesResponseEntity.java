/*
 * Pairs a String id with an int type, both as public fields.
 */
package com.zalnoza.app.study.entity.response;

public class JumpToSomePagesResponseEntity {

    public String id;
    public int type;
}
