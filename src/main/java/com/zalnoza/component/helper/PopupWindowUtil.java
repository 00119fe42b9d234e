/*
 * Holds a single private static instance field and declares no methods.
 */
package com.zalnoza.component.helper;

public class PopupWindowUtil {
    private static PopupWindowUtil instance;
}
