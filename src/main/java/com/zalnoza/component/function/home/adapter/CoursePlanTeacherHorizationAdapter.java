/*
 * Binds each lecturer for a horizontal row, shortening long stage names so they fit, and loads the
 * head picture key as a circular image.
 */
package com.zalnoza.component.function.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.CategoryCoursePlanResponseEntity;

public class CoursePlanTeacherHorizationAdapter extends BaseQuickAdapter<CategoryCoursePlanResponseEntity.CoursePlanLecturerBean, BaseViewHolder> {
    public CoursePlanTeacherHorizationAdapter() {
        super(R.layout.item_system_plan_teacher_horization);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CategoryCoursePlanResponseEntity.CoursePlanLecturerBean item) {
        // A null or empty stage name becomes "" so that length() and substring below cannot throw.
        String stageName = TextUtils.isEmpty(item.stageName) ? "" : item.stageName;
        // Names longer than four characters keep their first three plus an ellipsis, e.g. "ABCDE"
        // becomes "ABC…", while a four-character name is shown whole.
        baseViewHolder.setText(R.id.tv_teacher_name,
                stageName.length() > 4 ? stageName.substring(0, 3) + "…" : stageName);
        ImageView imageView = baseViewHolder.getView(R.id.iv_teacher_header);
        GlideHelper.loadCircleImage(getContext(), imageView, item.headPicKey);
    }
}
