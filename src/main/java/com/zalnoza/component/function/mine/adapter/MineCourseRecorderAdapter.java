/*
 * Shows each viewed course as a cover image plus the course name.
 */
package com.zalnoza.component.function.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.MineCourseRecordResponseEntity;

public class MineCourseRecorderAdapter extends BaseQuickAdapter<MineCourseRecordResponseEntity.DataEntity, BaseViewHolder> {

    public MineCourseRecorderAdapter() {
        super(R.layout.item_mine_view_recoder);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCourseRecordResponseEntity.DataEntity item) {
        // Attribute types 1 and 2 load the poster through loadInsideImage. Every other type gets a
        // rounded rectangle with radius 4.
        if (item.getCourseAttributeType() == 2 || item.getCourseAttributeType() == 1) {
            GlideHelper.loadInsideImage(getContext(), (ImageView) helper.getView(R.id.iv_cover), item.getPosterKey());
        } else {
            GlideHelper.loadRoundRectImage(getContext(), (ImageView) helper.getView(R.id.iv_cover), item.getPosterKey(), 4);
        }
        helper.setText(R.id.tv_course_name, item.getCourseName());
    }
}
