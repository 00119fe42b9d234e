/*
 * Reuses the agreement bottom sheet's layout, height and close handling, changing only the title
 * shown above the HTML description.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;

/**
 * 课程详情（HTML）
 */
public class CourseDetailBottomDialogBuilder extends CourseAgreementBottomDialogBuilder {

    public CourseDetailBottomDialogBuilder(Context context, String description) {
        super(context, "课程详情", description);
    }
}
