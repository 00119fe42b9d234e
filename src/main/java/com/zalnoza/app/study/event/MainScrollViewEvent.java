/*
 * Carries a vertical scroll distance, which the constructor sets to 0, and a scroll direction,
 * alongside per-instance ints SCROLL_UP (1) and SCROLL_DOWN (2).
 */
package com.zalnoza.app.study.event;

public class MainScrollViewEvent {
    public int scrollYDistance;
    public int scrollDirection;
    public int SCROLL_UP = 1;
    public int SCROLL_DOWN = 2;


    public MainScrollViewEvent() {
        scrollYDistance = 0;
    }
}
