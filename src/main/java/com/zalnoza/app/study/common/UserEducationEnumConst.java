/*
 * Declares education levels as shared instances that pair an Integer value with a text
 * description, with one level defined; main reads that level and prints the description that the
 * inherited getDesc finds for value 1.
 */
package com.zalnoza.app.study.common;

/**
 * 用户学历枚举
 */
public final class UserEducationEnumConst extends BaseEnumConst<Integer> {

    public static final UserEducationEnumConst MIDDLE_SCHOOL_DEGREE = new UserEducationEnumConst(1, "初中");

    public UserEducationEnumConst(Integer value, String desc) {
        super(value, desc);
    }

    public static void main(String[] args) {
        UserEducationEnumConst study = UserEducationEnumConst.MIDDLE_SCHOOL_DEGREE;
        Integer value = study.getValue();
        String desc = study.getDesc();
        String descByValue = getDesc(UserEducationEnumConst.class, 1);
        System.out.println(descByValue);
    }
}
