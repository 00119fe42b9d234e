/*
 * Bottom sheet that shows fixed text listing the accuracy threshold behind each rating, with a
 * close button that dismisses it.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;

/**
 * 练习结果评语的规则，与结果页按正确率给出的评语一致
 */
public class LevelBottomDialogBuilder extends BaseBottomSheetBuilder {

    public LevelBottomDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected View buildView() {
        // Reuses the shared text layout and fills its title and body with hard-coded strings. The
        // thresholds are plain text here and are not read from any rule in code.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_text, null);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText("评级规则");
        ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(
                "正确率 ≥ 90%：优秀\n正确率 ≥ 80%：良好\n正确率 ≥ 60%：及格\n正确率 < 60%：有待努力");
        view.findViewById(R.id.tv_close).setOnClickListener(v -> mDialog.dismiss());
        return view;
    }
}
