/*
 * Builds a right-anchored drawer dialog for the horizontal course notes layout, with its width and
 * height taken from two dimension resources and its gravity set to the right edge.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.Gravity;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;

class CourseNoteHorizontalDialog extends BaseDialog {

    private final Context mContext;

    public CourseNoteHorizontalDialog(Context context) {
        super(context, R.style.RightSlideDrawerDialog);
        this.mContext = context;
        setContentView(R.layout.layout_course_do_notes_horizontal);

        // getDimension returns pixels as a float, so the cast drops any fraction.
        setWidth((int) mContext.getResources().getDimension(R.dimen.dp_px_406));
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_px_375));
        //设置dialog在右边
        setGravity(Gravity.RIGHT);

    }


}
