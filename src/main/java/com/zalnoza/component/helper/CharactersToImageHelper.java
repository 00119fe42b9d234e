/*
 * Maps a fixed set of Chinese category labels to the drawable resource ids of their icons.
 * Matching is exact, so any label not listed, even one with extra spaces, gives 0. Null and empty
 * input also give 0. Valid resource ids are never 0, so callers can test for that value to mean
 * "no icon".
 */
package com.zalnoza.component.helper;

import android.text.TextUtils;

import com.zalnoza.app.study.R;

/**
 * 根据文字返回图片资源id
 */
public class CharactersToImageHelper {
    public static int getImageResourceId(String Name) {
        // This check must come first, because a switch on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(Name)) return 0;
        int dr = 0;
        // A String switch compares with equals, so a label must match character for character. To
        // add a category, add a case here with its drawable.
        switch (Name) {
            case "单招":
                dr = R.drawable.ic_major_3dz;
                break;
            case "对口升学":
                dr = R.drawable.ic_major_2dksx;
                break;
            case "高起专":
                dr = R.drawable.ic_major_4gqz;
                break;
            case "高起本":
                dr = R.drawable.ic_major_5gqb;
                break;
            case "专升本":
                dr = R.drawable.ic_major_1zsb;
                break;
            case "成人专升本":
                dr = R.drawable.ic_major_6crzsb;
                break;
            case "考研":
                dr = R.drawable.ic_major_7ky;
                break;
            case "医师类":
                dr = R.drawable.ic_major_8ysl;
                break;
            case "护理类":
                dr = R.drawable.ic_major_9hll;
                break;
            case "药师类":
                dr = R.drawable.ic_major_10ysl;
                break;
            case "健康管理师":
                dr = R.drawable.ic_major_11jkgls;
                break;
            case "教师资格":
                dr = R.drawable.ic_major_12jszg;
                break;
            case "建造造价":
                dr = R.drawable.ic_major_13jzzj;
                break;
            case "会计":
                dr = R.drawable.ic_major_14kj;
                break;
            case "财税":
                dr = R.drawable.ic_major_15sw;
                break;
            case "明星学员":
                dr = R.drawable.ic_news_type_2zytb;
                break;
            case "当月热点":
                dr = R.drawable.ic_news_type_1dyrd;
                break;
            case "志愿填报":
                dr = R.drawable.ic_news_type_3mxxy;
                break;
        }
        // dr stays 0 when no case matches.
        return dr;
    }

}
