/*
 * Groups two enums that together select which page an exercise list sits on and which kinds of
 * rows it shows.
 */
package com.zalnoza.app.study.common;

/**
 * 课程练习列表的常量
 */
public class CourseExerciseConst {

    /**
     * 列表所在页面：全部、全屏全部、错题
     */
    public enum FragmentType {
        ALL, ALL_FULL_SCREEN, ERR
    }

    /**
     * 列表展示内容：全部、仅课程、仅题目
     */
    public enum ShowModel {
        SHOW_ALL, SHOW_COURSE, SHOW_QUESTION
    }
}
