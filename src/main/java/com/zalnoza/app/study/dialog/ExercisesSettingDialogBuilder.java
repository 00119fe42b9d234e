/*
 * Bottom sheet that reuses the dialog_bottom_text layout as a settings panel. It hides the text
 * body, shows a switch seeded from the constructor's flag, and when dismissed passes the switch's
 * final state to an optional listener. setOnDismissListener may be called before or after
 * buildView, because the listener field is read only when the dialog closes.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;

/**
 * 做题设置：答对后自动跳到下一题。关闭时回调开关的状态
 */
public class ExercisesSettingDialogBuilder extends BaseBottomSheetBuilder {

    public interface OnDismissListener {
        void onDismiss(boolean autoFlag);
    }

    /**
     * Only sets the switch's starting state; it is never updated from the switch.
     */
    private final boolean mAutoFlag;
    private OnDismissListener mListener;

    public ExercisesSettingDialogBuilder(Context context, boolean autoFlag) {
        super(context);
        mAutoFlag = autoFlag;
    }

    public ExercisesSettingDialogBuilder setOnDismissListener(OnDismissListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_text, null);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText("做题设置");
        // The shared layout carries both a text body and a switch, and this sheet swaps which one
        // shows.
        view.findViewById(R.id.tv_dialog_content).setVisibility(View.GONE);
        SwitchCompat swAuto = view.findViewById(R.id.sw_dialog_switch);
        swAuto.setVisibility(View.VISIBLE);
        swAuto.setText("答对自动跳转下一题");
        swAuto.setChecked(mAutoFlag);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> mDialog.dismiss());
        // Unlike the click handler, this call uses mDialog while buildView runs, so the dialog
        // must already exist. The listener fires on any dismissal, not just the close button, and
        // a null listener is skipped.
        mDialog.setOnDismissListener(dialog -> {
            if (mListener != null) mListener.onDismiss(swAuto.isChecked());
        });
        return view;
    }
}
