package com.zalnoza.app.study.listener;

/**
 * @Description 横竖屏软键盘监听
 */
public interface OnSoftInputWithDifferListener {

    /**
     * Only the portrait-open callback carries a value; the other five take none.
     */
    void isPortraitInputSoftOpen(int soft); //竖屏打开键盘

    void isLandscapeInputSoftOpen(); //横屏打开键盘

    void isPortraitInputSoftClosed();  //竖屏未打开键盘

    void isLandscape(); //横屏

    void isPortrait();  //竖屏

    void isLandscapeInputSoftClose();  //横屏键盘未打开
}
