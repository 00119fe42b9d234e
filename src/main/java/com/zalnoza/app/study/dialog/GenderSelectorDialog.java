/*
 * Shows a bottom sheet with male, female and cancel rows. Picking a gender closes the sheet and
 * then reports the matching GenderConst value to the listener that was set beforehand.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.GenderConst;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;

/**
 * 选择性别
 */
public class GenderSelectorDialog extends BaseBottomSheetBuilder {

    /**
     * Receives GenderConst.MALE or GenderConst.FEMALE. The cancel row never calls it.
     */
    public interface OnItemClickListener {
        void onItemClick(int gender);
    }

    private OnItemClickListener mListener;

    public GenderSelectorDialog(Context context) {
        super(context);
    }

    public GenderSelectorDialog setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_gender_selector, null);
        view.findViewById(R.id.tv_gender_male).setOnClickListener(v -> select(GenderConst.MALE));
        view.findViewById(R.id.tv_gender_female).setOnClickListener(v -> select(GenderConst.FEMALE));
        view.findViewById(R.id.tv_gender_cancel).setOnClickListener(v -> mDialog.dismiss());
        return view;
    }

    /**
     * Dismisses before the callback, so the sheet is already closing when the caller reacts. A
     * null listener just closes the sheet.
     */
    private void select(int gender) {
        mDialog.dismiss();
        if (mListener != null) mListener.onItemClick(gender);
    }
}
