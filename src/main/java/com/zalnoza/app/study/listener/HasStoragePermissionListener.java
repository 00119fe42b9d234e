/*
 * Storage-permission outcomes: a boolean result, a cancellation, or no permission.
 */
package com.zalnoza.app.study.listener;

/**
 * @Description 存储权限监听
 */
public interface HasStoragePermissionListener {

    void hasPermission(boolean hasPermission);

    void cancel();

    void noPermission();

}
