/*
 * Data binding property ids: _all is 0 and the data variable is 1.
 */
package com.zalnoza.app.study;

/**
 * <p> Description  : BR的作用是用来关联业务model中字段的.<br>
 */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
}
