/*
 * Converts between zero-based answer option indexes and letters, and formats byte counts as KB, MB
 * or GB.
 */
package com.zalnoza.app.study.helper;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

/**
 * 选项序号与字母互转、文件大小格式化
 */
public final class ConvertUtils {

    /**
     * 选项下标转字母：0 → A，2 → C
     */
    public static String numToLetter(int num) {
        return String.valueOf((char) ('A' + num));
    }

    /**
     * 多个选项下标转字母：[0, 2] → AC
     */
    public static String numToLetter(List<Integer> nums) {
        StringBuilder builder = new StringBuilder();
        if (nums != null) {
            for (Integer num : nums) {
                builder.append(numToLetter(num));
            }
        }
        return builder.toString();
    }

    /**
     * 选项转下标。答案记录里可能是下标（"2"）也可能是字母（"C"），都转成从 0 开始的下标；
     * length 为字母编码的位数。不能识别时返回 -1
     */
    public static int letterToNum(String str, int length) {
        if (TextUtils.isEmpty(str)) return -1;
        String s = str.trim().toUpperCase(Locale.ROOT);
        // isDigitsOnly is true for an empty string, hence the extra check; blank input falls
        // through to the letter loop and returns -1.
        if (TextUtils.isDigitsOnly(s) && !s.isEmpty()) {
            return Integer.parseInt(s);
        }
        int num = 0;
        for (int i = 0; i < Math.min(length, s.length()); i++) {
            char c = s.charAt(i);
            if (c < 'A' || c > 'Z') return -1;
            // Letters are read in base 26 with A as 1, then shifted to zero-based. C gives 3 - 1 =
            // 2, and AB with length 2 gives 1*26 + 2 - 1 = 27. Letters past length are ignored.
            num = num * 26 + (c - 'A' + 1);
        }
        return num - 1;
    }

    /**
     * 字节数转可读大小：0 → 0KB，1536 → 2KB，5242880 → 5.00MB
     */
    public static String formatVolume(double size) {
        double kb = size / 1024;
        // The thresholds use 1024: 1048575 bytes is 1023.999 KB and prints 1024KB, while 1048576
        // bytes prints 1.00MB.
        if (kb < 1024) {
            return String.format(Locale.ROOT, "%.0fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.ROOT, "%.2fMB", mb);
        }
        return String.format(Locale.ROOT, "%.2fGB", mb / 1024);
    }
}
