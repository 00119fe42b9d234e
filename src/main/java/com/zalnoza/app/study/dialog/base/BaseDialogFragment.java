/*
 * DialogFragment that hosts a BaseDialog built by its nested Builder, so the activity's
 * FragmentManager manages the dialog. Builder.show creates or reuses the dialog, hands it to a new
 * fragment and shows that fragment. dismiss goes through the fragment while it is attached. The
 * fragment forwards cancel and dismiss back into the dialog's listener lists.
 */
package com.zalnoza.app.study.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 用 DialogFragment 承载的 {@link BaseDialog}，随 Activity 的生命周期显示和关闭
 */
public class BaseDialogFragment extends DialogFragment {

    private BaseDialog mDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Returns the prebuilt dialog. The super fallback runs only after recreation, when onStart
        // closes it again.
        return mDialog != null ? mDialog : super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 被系统重建时已没有 Builder 生成的对话框，直接关闭
        if (mDialog == null) dismissAllowingStateLoss();
    }

    /**
     * DialogFragment 会接管对话框的取消和销毁监听，这里再转给 BaseDialog 的监听
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mDialog != null) mDialog.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDialog != null) mDialog.onDismiss(dialog);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {

        private final FragmentActivity mActivity;
        private BaseDialogFragment mFragment;

        public Builder(FragmentActivity activity) {
            super(activity);
            mActivity = activity;
        }

        @Override
        public BaseDialog show() {
            BaseDialog dialog = getDialog() != null ? getDialog() : create();
            FragmentManager manager = mActivity.getSupportFragmentManager();
            // Showing a fragment after state is saved would make the commit throw. In that case,
            // or while the activity is finishing, the dialog is returned unshown.
            if (mActivity.isFinishing() || manager.isStateSaved()) {
                return dialog;
            }
            mFragment = new BaseDialogFragment();
            mFragment.mDialog = dialog;
            // DialogFragment applies its own cancelable flag to its dialog, so the dialog's flag
            // is copied first to keep it.
            mFragment.setCancelable(dialog.isCancelable());
            mFragment.show(manager, getClass().getName());
            return dialog;
        }

        @Override
        public void dismiss() {
            // When show skipped the fragment, or the fragment is no longer added, the dialog is
            // dismissed directly.
            if (mFragment != null && mFragment.isAdded()) {
                mFragment.dismissAllowingStateLoss();
            } else {
                super.dismiss();
            }
        }
    }
}
