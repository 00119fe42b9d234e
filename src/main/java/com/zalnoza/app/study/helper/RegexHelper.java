/*
 * Validates phone number, password, name and free-text input against fixed patterns; each check
 * returns false for null.
 */
package com.zalnoza.app.study.helper;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public final class RegexHelper {

    /**
     * Eleven digits: 1, then 3 to 9, then nine more, with no spaces or country prefix.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6-16 位字母、数字、下划线或小数点 */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9_.]{6,16}$");
    /** 姓名：2-20 位汉字、字母，可含间隔号和空格 */
    private static final Pattern USERNAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·• ]{2,20}$");
    /** 地址等普通文本：汉字、字母、数字、空白和常用标点 */
    private static final Pattern TEXT = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9\\s#\\-_()（）,，.。、/]+$");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean checkUsername(String name) {
        // The name is trimmed before matching, so outer spaces neither fail it nor count toward
        // the 2 to 20 length.
        return name != null && USERNAME.matcher(name.trim()).matches();
    }

    public static boolean checkText(String text) {
        return text != null && TEXT.matcher(text).matches();
    }

    /**
     * 能否转为 int
     */
    public static boolean canParseInt(String str) {
        if (str == null) return false;
        try {
            // A leading sign is accepted, so -5 and +5 pass. Surrounding spaces fail, as do values
            // beyond int range such as 2147483648.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
