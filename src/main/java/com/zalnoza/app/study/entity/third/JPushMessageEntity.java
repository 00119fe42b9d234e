/*
 * Holds one push message's title and content, plus a module type and its parameters, all as
 * strings.
 */
package com.zalnoza.app.study.entity.third;

public class JPushMessageEntity {

    public String moduleType;
    public String moduleParams;
    public String title;
    public String content;

}
