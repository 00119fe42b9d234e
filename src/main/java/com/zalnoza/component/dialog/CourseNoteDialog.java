/*
 * Shows a bottom sheet where the user writes a note for a named resource. newBuilder sets the name
 * and the submit listener, then builds. buildView gives the sheet a fixed height, focuses the text
 * box and opens the keyboard after a short delay. Submit rejects empty text, hides the keyboard
 * and hands the text to the listener. The submit background follows whether the box is empty.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.component.helper.SoftKeyBoardUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 课件笔记
 */
public class CourseNoteDialog extends BaseBottomSheetBuilder {

    /**
     * Read at tap time. With no listener, submit only hides the keyboard.
     */
    private OnNoteSubmitClickListener onSubmitClick;
    private int resourceId;
    private String resourceName;
    /**
     * Each instance holds its own sheet's EditText, set in buildView.
     */
    private EditText editContent;

    /**
     * The name is read when buildView runs and the listener when submit is tapped. Both setters
     * return this so they can be chained before build.
     */
    public static BaseBottomSheetDialog newBuilder(Activity context, String resourceName, OnNoteSubmitClickListener onSubmitClick){
        return new CourseNoteDialog(context)
                .setResourceName(resourceName)
                .setOnSubmitClick(onSubmitClick).build();
    }

    public CourseNoteDialog(Context context) {
        super(context);
    }

    protected View buildView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_course_do_notes, null);
        // The height is fixed at dp_px_235, converted to pixels and truncated to int.
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_px_235));
        editContent = contentView.findViewById(R.id.et_edit_content);
        editContent.setFocusable(true);
        editContent.requestFocus();
        editContent.setFocusableInTouchMode(true);
        // The keyboard is requested 300 ms later on the main thread, once the sheet has had time
        // to show and take focus.
        Timer timer =new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                editContent.post(() -> {
                    InputMethodManager inputManager = (InputMethodManager)editContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editContent, 0);
                });
                // The timer is cancelled after its single run so its background thread ends.
                timer.cancel();
            }
        }, 300);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            // The keyboard is hidden before dismissing so it does not stay open over the screen
            // underneath.
            SoftKeyBoardUtil.hideSoftKeyboard(mContext,editContent);
            if(mDialog != null){
                mDialog.dismiss();
            }
        });
        TextView tvResourceName = contentView.findViewById(R.id.tv_resource_name);
        tvResourceName.setText(getResourceName());

        final TextView tvSubmit = contentView.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(v -> {
            // isEmpty checks only the length, so text made only of spaces is still submitted.
            // Submitting does not close the sheet.
            String content = editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请输入内容");
                return;
            }
            SoftKeyBoardUtil.hideSoftKeyboard(mContext, editContent);
            if(onSubmitClick != null){
                onSubmitClick.onSubmitClick(content);
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
               // Grey background while empty, gradient once there is text. Before the first edit,
               // the layout's own background shows.
               if(TextUtils.isEmpty(s.toString())){
                   tvSubmit.setBackgroundResource(R.drawable.bg_rectangle_radius28_divider);
               }else {
                   tvSubmit.setBackgroundResource(R.drawable.bg_rectangle_radius28_main_gradient);
               }
            }
        });

        return contentView;
    }

    public CourseNoteDialog setOnSubmitClick(OnNoteSubmitClickListener onSubmitClick){
        this.onSubmitClick = onSubmitClick;
        return this;
    }

    public String getResourceName() {
        return resourceName;
    }

    public CourseNoteDialog setResourceName(String resourceName) {
        this.resourceName = resourceName;
        return this;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }


    /**
     * Receives the entered text, which is never empty when it comes from the submit button.
     */
    public interface OnNoteSubmitClickListener{
        void onSubmitClick(String content);
    }

}
