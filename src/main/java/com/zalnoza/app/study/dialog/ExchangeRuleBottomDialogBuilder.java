/*
 * Bottom sheet that shows fixed exchange rules as plain text in the shared dialog_bottom_text
 * layout, with the close button dismissing mDialog.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;

/**
 * 兑换课程的规则说明
 */
public class ExchangeRuleBottomDialogBuilder extends BaseBottomSheetBuilder {

    public ExchangeRuleBottomDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected View buildView() {
        // Inflated with a null parent, so the root's XML layout params are not applied here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_text, null);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText("兑换规则");
        ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(
                "1. 输入兑换码后点击兑换，兑换成功的课程可在学习中查看。\n2. 兑换过的课程可在兑换记录中查看。");
        // The lambda reads mDialog only on click, so the dialog need not exist while buildView
        // runs.
        view.findViewById(R.id.tv_close).setOnClickListener(v -> mDialog.dismiss());
        return view;
    }
}
