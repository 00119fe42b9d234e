/*
 * Carries one int position, which the constructor sets and which stays public and changeable.
 */
package com.zalnoza.app.study.event;

/**
 * Description: Banner视图监听事件
 */

public class BannerViewSwitchEvent {


    public int position;

    public BannerViewSwitchEvent(int position) {

        this.position = position;
    }

}
