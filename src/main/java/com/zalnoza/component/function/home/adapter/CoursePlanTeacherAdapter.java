/*
 * Binds each lecturer's stage name and loads the head picture key as a circular image.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.CategoryCoursePlanResponseEntity;

public class CoursePlanTeacherAdapter extends BaseQuickAdapter<CategoryCoursePlanResponseEntity.CoursePlanLecturerBean, BaseViewHolder> {
    public CoursePlanTeacherAdapter() {
        super(R.layout.item_system_plan_teacher);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CategoryCoursePlanResponseEntity.CoursePlanLecturerBean item) {
        baseViewHolder.setText(R.id.tv_teacher_name, item.stageName);
        ImageView imageView = baseViewHolder.getView(R.id.iv_teacher_header);
        // The image key is passed to GlideHelper without any check, so empty-key handling is left
        // to that helper.
        GlideHelper.loadCircleImage(getContext(), imageView, item.headPicKey);
    }
}
