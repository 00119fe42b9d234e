/*
 * Binds a CourseNode row and opens the course page when it is tapped. It follows the same steps as
 * the course-class rows: name, lesson count, progress colour, then resource title and live badge.
 * Unlike those rows, it adds a lecturer line and uses the lecturer's default photo as the cover.
 * The returned view type ties these nodes to this provider inside StudyMineCourseAdapter.
 */
package com.zalnoza.component.function.study.adapter.node.course;

import android.text.TextUtils;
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

public class CourseNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return StudyMineCourseAdapter.TYPE_LEVEL_COURSE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_course_tree_course;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        MineCourseEntity entity = ((CourseNode) item).getCourseEntity();

        // The teacher group is gone when the lecturer name is null or empty; otherwise it shows
        // the name after the 主讲师: prefix.
        helper.setText(R.id.tv_course_name, entity.getCourseName())
                .setText(R.id.tv_course_num, entity.getLessonNum() + "课时")
                .setText(R.id.tv_study_progress, "已学" + entity.getLearnProgress() + "%")
                .setGone(R.id.group_teacher, TextUtils.isEmpty(entity.getLecturerName()))
                .setText(R.id.tv_lecture_name,"主讲师:" + entity.getLecturerName());

        // The cover slot shows the lecturer's default photo rather than a course cover.
        GlideHelper.loadInsideImage(getContext(), (ImageView) helper.getView(R.id.iv_course_cover),
                entity.getLecturerDefaultPhoto());

        // Progress above zero, such as 0.5, uses the main colour; exactly zero stays grey.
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

        // Live only when the attribute is 2 and the live type is 1; any other pair hides the live
        // row and greys the title.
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
        MineCourseEntity entity = ((CourseNode) data).getCourseEntity();
        VideoCourseInfoActivity.toThis(getContext(), entity.getCourseId(), entity.getCourseAttributeType());
    }
}
