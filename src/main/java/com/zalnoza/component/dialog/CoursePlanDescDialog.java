/*
 * Shows a bottom sheet that renders one HTML string under a fixed title. newBuilder only stores
 * the string, and show builds the dialog through the base builder and displays it. buildView
 * inflates the layout, sets the sheet height, wires the close button and loads the HTML into the
 * text view.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.component.widget.html.text.HtmlTextView;

/**
 * desc   : 计划课程对比
 */
public class CoursePlanDescDialog extends BaseBottomSheetBuilder {

    private ImageView ivClose;
    private TextView tvDialogTitle;
    private HtmlTextView tvContentDesc;

    private String content;

    /**
     * Private, so instances come only through newBuilder; content is passed unchanged to
     * HtmlDisplayHelper when the view is built.
     */
    private CoursePlanDescDialog(Context context,String content) {
        super(context);
        this.content = content;
    }

    public static CoursePlanDescDialog newBuilder(Context mContext,String content){
        return new CoursePlanDescDialog(mContext,content);
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_course_plan_desc, null);
        // Sheet height is the screen height minus the dp_px_200 offset, leaving that gap above the
        // sheet; for example a 2340 px screen and a 200 px offset give 2140 px.
        setHeight(ScreenUtils.getScreenHeight(mContext)- mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_200));
        initView(view);
        showContent();
        return view;
    }

    private void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        tvContentDesc = view.findViewById(R.id.tv_content_desc);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only a dialog that exists and is showing, so a repeated tap does
                // nothing.
                if (mDialog!=null&&mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });

        tvDialogTitle.setText("计划课程对比");

        // mDialog is dereferenced here without a null check, so it must already exist when
        // buildView runs; the listener itself does nothing.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    private void showContent() {
        HtmlDisplayHelper.loadHtml(tvContentDesc, content);
    }

    public void show(){
        build().show();
    }
}
