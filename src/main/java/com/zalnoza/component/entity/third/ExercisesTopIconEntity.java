/*
 * Public-field holder filled by one constructor call. imageResId is an Android resource id used
 * for the entry's icon.
 */
package com.zalnoza.component.entity.third;

/**
 * 题库顶部入口：名称、图标和是否显示“热”
 */
public class ExercisesTopIconEntity {

    public String name;
    public int imageResId;
    public boolean hotFlag;

    public ExercisesTopIconEntity(String name, int imageResId, boolean hotFlag) {
        this.name = name;
        this.imageResId = imageResId;
        this.hotFlag = hotFlag;
    }
}
