package com.zalnoza.app.study;

/**
 * <p> Package Name : com.zalnoza.app.study<br>
 */
public class DataBindingInfo {
}
