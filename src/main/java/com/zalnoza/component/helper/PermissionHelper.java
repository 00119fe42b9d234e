/*
 * Checks runtime permissions through XXPermissions and, when any are missing, requests them and
 * reports the outcome to a HasStoragePermissionListener. checkMyPermission is the entry point.
 * When everything is already granted it calls the listener at once and returns true. Otherwise it
 * starts an asynchronous request and returns false, so callers must wait for the listener. On
 * denial, one shared static MessageDialog builder shows a hint for the first denied permission,
 * chosen by getDeniedHintString. The dialog offers to open the system permission settings or to
 * cancel.
 */
package com.zalnoza.component.helper;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;
import com.zalnoza.component.function.app.ZalnoZaApplication;

import java.util.List;

public class PermissionHelper {

    /**
     * A false result does not mean denied, only that a request was started; the real outcome
     * arrives later through the listener callbacks.
     */
    public static boolean checkMyPermission(Context context, HasStoragePermissionListener listenerHasPermission, @NonNull String... permission) {
        if (!hasPermission(context, permission)) {
            requestPermission(context, listenerHasPermission, permission);
            return false;
        } else {
            if (listenerHasPermission != null) {
                listenerHasPermission.hasPermission(true);
            }
            return true;
        }
    }

    public static boolean hasPermission(Context context, @NonNull String... permission) {
        //Android 6.0 以前默认有权限
        if (ApiHelper.preM()) {
            return true;
        }
        // Passes the whole varargs array, so the result is true only if every listed permission is
        // granted.
        return XXPermissions.isGranted(context, permission);
    }

    private static void requestPermission(Context context, HasStoragePermissionListener listener, @NonNull String... permission) {
        XXPermissions.with(context)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted; a partial
                        // grant still reaches the listener, as hasPermission(false).
                        if (listener == null) return;
                        listener.hasPermission(all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The warning dialog is shown even when listener is null, and only the
                        // first denied permission picks its text. The listener then receives
                        // noPermission, and may later receive cancel from the dialog as well.
                        showWaningDialog(context, permissions.get(0), listener);
                        if (listener == null) return;
                        listener.noPermission();
                    }
                });
    }


    /**
     * Shared across calls so only one warning dialog is tracked at a time; each call to
     * showWaningDialog replaces it.
     */
    public static MessageDialog.Builder messageDialog;

    public static void showWaningDialog(Context context, String permission, HasStoragePermissionListener listener) {
        // Dismisses a dialog that is still showing before building a new one, so repeated denials
        // do not stack dialogs.
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        messageDialog = new MessageDialog.Builder(context)
                .setTitle("权限拒绝")
                .setMessage(getDeniedHintString(permission))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirming opens settings without notifying the listener.
                        goSetting();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                        if (listener != null) listener.cancel();
                    }
                });
        messageDialog.show();
    }


    /**
     * Uses the application instance rather than the dialog's context to open the settings screen.
     */
    public static void goSetting() {
        //打开系统权限设置
        XXPermissions.startPermissionActivity(ZalnoZaApplication.getInstance());
    }

    /**
     * 获取权限被拒的消息提示
     */
    @NonNull
    public static String getDeniedHintString(String permission) {
        // 未识别的权限也使用存储权限提示文本
        String deniedHintString = "存储权限被拒绝授权，请手动授予权限";

        // 获取申请失败的权限组
        switch (permission) {
            // Switching on a null permission throws NullPointerException. Both storage
            // permissions, and any unlisted permission, yield the storage text; for example CAMERA
            // yields the camera text.
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                deniedHintString = "存储权限被拒绝授权，请手动授予权限";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                deniedHintString = "存储权限被拒绝授权，请手动授予权限";
                break;
            case Manifest.permission.CAMERA:
                deniedHintString = "拍照权限被拒绝授权，请手动授予权限";
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                deniedHintString = "定位权限被拒绝授权，请手动授予权限";
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                deniedHintString = "定位权限被拒绝授权，请手动授予权限";
                break;
            default:
                break;
        }
        return deniedHintString;
    }
}
