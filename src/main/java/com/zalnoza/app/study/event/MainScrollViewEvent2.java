/*
 * Carries only a scroll direction, which defaults to 0 because there is no constructor.
 */
package com.zalnoza.app.study.event;

public class MainScrollViewEvent2 {

    public int scrollDirection;

}
