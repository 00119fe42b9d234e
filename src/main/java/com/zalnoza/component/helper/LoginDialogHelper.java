/*
 * Holds one shared login dialog and a flag marking that the login page is open, so a dialog set
 * while that flag is up is closed at once.
 */
package com.zalnoza.component.helper;

import android.app.Dialog;

/**
 * 类描述： 登录弹框控制
 */
public class LoginDialogHelper {
    private static LoginDialogHelper mInstance;
    private boolean isAtLoginPage = false;

    private LoginDialogHelper(){}

    /**
     * Double-checked lazy creation under the class lock.
     */
    public static LoginDialogHelper getInstance() {
        if (mInstance == null) {
            synchronized (LoginDialogHelper.class) {
                if (mInstance == null) {
                    mInstance = new LoginDialogHelper();
                }
            }
        }
        return mInstance;
    }
    private Dialog loginDialog;

    /**
     * 保存登录弹框
     * @param dialog
     */
    public void setLoginDialog(Dialog dialog){
        // The previous dialog is closed before it is replaced, so the stored one is the only
        // dialog this helper keeps open.
        dismissLoginDialog();

        this.loginDialog = dialog;
        // If the login page is already open, the new dialog is dismissed right away and the flag
        // is cleared, so the flag suppresses only one dialog.
        if(isAtLoginPage){
            isAtLoginPage = false;
            dismissLoginDialog();
        }
    }

    /**
     * 是否是在登录中
     * @return
     */
    public boolean isAtLoginPage(){
        return isAtLoginPage;
    }
    public void setAtLoginPage(boolean is){
        isAtLoginPage = is;
    }

    /**
     * Records whether the login page is open, then closes the current dialog.
     */
    public void dismissLoginDialog(boolean isAtLoginPage){
        this.isAtLoginPage = isAtLoginPage;
        dismissLoginDialog();
    }
    public void dismissLoginDialog(){
        if(loginDialog != null && loginDialog.isShowing()){
            loginDialog.dismiss();
        }
    }
}
