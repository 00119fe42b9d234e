/*
 * Three int codes, 0, 1 and 2, with no lookup method.
 */
package com.zalnoza.component.common;

public class MajorExternalCompanyConst {

    public static final int MAJOR_EXTERNAL_RMYX = 0;

    public static final int MAJOR_EXTERNAL_UPGRADE = 1;

    public static final int MAJOR_EXTERNAL_JZT = 2;
}
