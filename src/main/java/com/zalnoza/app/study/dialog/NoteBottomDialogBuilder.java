/*
 * Bottom sheet for writing a note. The submit button trims the text and rejects empty input with a
 * toast while the sheet stays open. Otherwise it closes the sheet and passes the text and the
 * share checkbox state to the listener.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;

/**
 * 记笔记：内容不能为空，可选择是否公开
 */
public class NoteBottomDialogBuilder extends BaseBottomSheetBuilder {

    public interface OnSubmitClickListener {
        /**
         * content is already trimmed and non-empty. shareFlag is the checkbox state at the moment
         * of submit.
         */
        void onSubmit(String content, boolean shareFlag);
    }

    private OnSubmitClickListener mListener;

    public NoteBottomDialogBuilder(Context context) {
        super(context);
    }

    public NoteBottomDialogBuilder setOnSubmitClick(OnSubmitClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_input, null);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText("记笔记");
        EditText etContent = view.findViewById(R.id.et_content);
        etContent.setHint("请输入笔记内容");
        CheckBox cbShare = view.findViewById(R.id.cb_share);
        // The input layout is shared with the question sheet, which leaves this checkbox as the
        // layout defines it, so here it is shown explicitly.
        cbShare.setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> mDialog.dismiss());
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // For example, input of only spaces trims to an empty string and just raises the
            // toast.
            if (content.isEmpty()) {
                ToastUtils.show("请输入笔记内容");
                return;
            }
            mDialog.dismiss();
            if (mListener != null) mListener.onSubmit(content, cbShare.isChecked());
        });
        return view;
    }
}
