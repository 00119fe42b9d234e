/*
 * Three question menu titles and their positions 1 to 3. A title and a position with the same
 * suffix number belong together.
 */
package com.zalnoza.component.common;

public class QuestionMenuConst {

    public static final String QUESTION_MENU_1 = "章节练习";

    public static final String QUESTION_MENU_2 = "精品题库";

    public static final String QUESTION_MENU_3 = "试卷模拟";

    public static final int QUESTION_MENU_POSITION_1 = 1;

    public static final int QUESTION_MENU_POSITION_2 = 2;

    public static final int QUESTION_MENU_POSITION_3 = 3;
}
