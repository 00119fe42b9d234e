/*
 * Shows a loading dialog in onStart and dismisses it in onEnd, for use as the dialog hooks of
 * RxHttpConfig requests.
 */
package com.zalnoza.app.study.http;

import android.app.Activity;

import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;

import java.lang.ref.WeakReference;

public class RxLoadingDialogListener implements RxHttpDialogListener {

    /**
     * Weak, so a pending request does not stop a closed activity from being collected.
     */
    private WeakReference<Activity> weakReference;
    private BaseDialog mLoadingDialog;

    public RxLoadingDialogListener(Activity activity) {
        this.weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onStart() {
        Activity activity = weakReference.get();
        if (activity != null) {
            // Built once and reused, so repeated requests share one dialog.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialogBuilder
                        .Builder(activity)
                        .create();
            }
            // A finishing activity gets no dialog.
            if (!activity.isFinishing()) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void onEnd() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
