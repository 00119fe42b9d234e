/*
 * Search settings: a history limit of 30 entries, a key string for stored history, and the option
 * labels for the class and course filters.
 */
package com.zalnoza.component.common;

public class SearchConst {
    public static final int SEARCH_HISTORY_MAX_COUNT = 30;

    public static final String SHARE_KEY_SEARCH_HISTORY = "search_history";

    public static final String[] CLASS_CATEGORY_NAMES = {"全部班型", "旗舰班", "精品班", "专项课", "面授班"};

    public static final String[] COURSE_TYPE_NAMES = {"全部课程", "直播课", "视频课"};
}
