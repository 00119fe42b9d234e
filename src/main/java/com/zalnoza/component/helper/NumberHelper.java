/*
 * Formats counts and prices as short display strings.
 */
package com.zalnoza.component.helper;

import java.text.DecimalFormat;

/**
 * 类描述：数字提示
 */
public class NumberHelper {
    /**
     * Counts under 10000 print as they are. Larger ones print the ten-thousands, one truncated
     * decimal and 万, so 123456 gives 12.3万 and 10999 gives 1.0万.
     */
    public static String getCountString(int count){
        StringBuilder sb = new StringBuilder();
        int temp = count/10000;
        if(temp == 0){
            sb.append(count);
        }else {
            sb.append(""+temp);
            temp =
                    (count%10000)/1000;
            sb.append(".");
            sb.append(temp);
            sb.append("万");
        }
        return sb.toString();
    }

    public static String getPriceString(double price){
        // Up to two decimals with trailing zeros dropped, so 3.10 gives 3.1 and 3.0 gives 3.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(price);
    }
}
