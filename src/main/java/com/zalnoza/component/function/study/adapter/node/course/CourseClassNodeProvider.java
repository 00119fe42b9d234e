/*
 * Binds a CourseClassNode row and opens the course page when it is tapped. convert fills the name,
 * lesson count, progress and rounded cover from the node's MineCourseEntity. It colours the
 * progress by whether any study has been done, then shows the resource title and a live badge. The
 * view type returned here must match the one StudyMineCourseAdapter uses for these nodes.
 */
package com.zalnoza.component.function.study.adapter.node.course;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.MineCourseEntity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;

import java.math.BigDecimal;
import com.zalnoza.component.function.study.adapter.StudyMineCourseAdapter;

public class CourseClassNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return StudyMineCourseAdapter.TYPE_LEVEL_COURSE_CLASS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_course_tree_course_class;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        MineCourseEntity entity = ((CourseClassNode) item).getCourseEntity();

        // Progress is printed through BigDecimal's string form, so 35 shows as 已学35% and 35.5 as
        // 已学35.5%.
        helper.setText(R.id.tv_course_name, entity.getCourseName())
                .setText(R.id.tv_course_num, entity.getLessonNum() + "课时")
                .setText(R.id.tv_study_progress, "已学" + entity.getLearnProgress() + "%");

        GlideHelper.loadRoundRectImage(getContext(), (ImageView) helper.getView(R.id.iv_course_cover),
                entity.getCoverKey(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));

        // Any progress above zero, such as 0.5, uses the main colour; exactly zero stays grey.
        if (entity.getLearnProgress().compareTo(new BigDecimal(0)) > 0) {
            helper.setTextColor(R.id.tv_study_progress, getContext().getResources().getColor(R.color.main_color));
        } else {
            helper.setTextColor(R.id.tv_study_progress, getContext().getResources().getColor(R.color.text_color_999));
        }

        MineCourseEntity.ResourceEntity resourceEntity = entity.getResource();
        // Recycled holders keep earlier content, so with no resource the live row, badge image and
        // description are reset before returning.
        if (resourceEntity == null) {
            helper.setVisible(R.id.ll_live, false)
                    .setImageDrawable(R.id.iv_live_now, null)
                    .setText(R.id.tv_desc, "");
            return;
        }

        int courseLiveType = resourceEntity.getCourseLiveType();
        int resourceAttr = resourceEntity.getResourceAttribute();

        // Live only when the attribute is 2 and the live type is 1. For example, attribute 2 with
        // live type 0 hides the live row and greys the title.
        boolean isLiving  = resourceAttr == 2 && courseLiveType == 1;
        helper.setVisible(R.id.ll_live, isLiving)
                .setText(R.id.tv_desc, resourceEntity.getResourceTitle())
                .setTextColorRes(R.id.tv_desc, isLiving ? R.color.main_color : R.color.text_color_999);

        if (isLiving) {
            GlideHelper.loadImage(getContext(), (ImageView)helper.getView(R.id.iv_live_now), R.drawable.ic_playing_gif_white);
        }

    }


    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        MineCourseEntity entity = ((CourseClassNode) data).getCourseEntity();
        // Both the course id and the attribute type come from the bound node's entity.
        VideoCourseInfoActivity.toThis(getContext(), entity.getCourseId(), entity.getCourseAttributeType());
    }
}
