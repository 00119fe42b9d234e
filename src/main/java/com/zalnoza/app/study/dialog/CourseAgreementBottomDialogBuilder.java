/*
 * Bottom sheet that shows a title and HTML text in the layout_course_plan_desc layout, sized to
 * almost the full screen height. The public constructor fixes the title to the purchase agreement
 * label. The package-private constructor lets a subclass choose its own title. buildView reads
 * both fields and wires the close icon to dismiss mDialog.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.component.helper.HtmlDisplayHelper;

/**
 * 购课协议（HTML）
 */
public class CourseAgreementBottomDialogBuilder extends BaseBottomSheetBuilder {

    private final String mTitle;
    private final String mContent;

    public CourseAgreementBottomDialogBuilder(Context context, String content) {
        this(context, "购课协议", content);
    }

    /**
     * Package-private, so only classes in this package, such as the course detail builder, can
     * replace the title.
     */
    CourseAgreementBottomDialogBuilder(Context context, String title, String content) {
        super(context);
        mTitle = title;
        mContent = content;
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_course_plan_desc, null);
        // The height is the screen height minus the dp_px_200 dimension in pixels. For example, a
        // 2,400 px screen with a 525 px dimension gives 1,875 px.
        setHeight(ScreenUtils.getScreenHeight(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_200));
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(mTitle);
        // mDialog is read when the icon is clicked, so it only needs to exist by then.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> mDialog.dismiss());
        // The content string goes to HtmlDisplayHelper unchanged.
        HtmlDisplayHelper.loadHtml(view.findViewById(R.id.tv_content_desc), mContent);
        return view;
    }
}
