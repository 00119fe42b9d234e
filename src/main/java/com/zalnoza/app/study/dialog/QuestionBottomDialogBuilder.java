/*
 * Bottom sheet for asking a question, using the shared input layout. Submit trims the text and
 * keeps the sheet open with a toast when nothing is left. Otherwise it closes the sheet and hands
 * the text to the listener.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;

/**
 * 提问：内容不能为空
 */
public class QuestionBottomDialogBuilder extends BaseBottomSheetBuilder {

    public interface OnQuestionClickListener {
        /**
         * Called only with trimmed, non-empty text, and only after the sheet has been dismissed.
         */
        void onSubmit(String content);
    }

    private OnQuestionClickListener mListener;

    public QuestionBottomDialogBuilder(Context context) {
        super(context);
    }

    public QuestionBottomDialogBuilder setOnQuestionClickListener(OnQuestionClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_input, null);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText("提问");
        EditText etContent = view.findViewById(R.id.et_content);
        etContent.setHint("请输入问题内容");
        // Close only dismisses the sheet; the listener is not told.
        view.findViewById(R.id.tv_close).setOnClickListener(v -> mDialog.dismiss());
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtils.show("请输入问题内容");
                return;
            }
            // A null listener still lets the sheet close on a valid submit.
            mDialog.dismiss();
            if (mListener != null) mListener.onSubmit(content);
        });
        return view;
    }
}
