/*
 * Common handle for one media player of any type T: subclasses map play, stop and destroy onto the
 * wrapped object held in player.
 */
package com.zalnoza.component.function.question.presenter.practice.data.player;

/**
 * Description:播放器管理bean
 */
public abstract class BasePlayerBean<T> {
    /**
     * Package-private, so the player subclasses in this package read it directly.
     */
    T player;

    public BasePlayerBean(T t) {
        this.player = t;
    }

    /**
     * 播放
     */
    public abstract void play();

    /**
     * 停止
     */
    public abstract void stop();

    /**销毁
     *
     */
    public abstract void destroy();
}
