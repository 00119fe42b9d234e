/*
 * Renders a course row under a study plan and opens that course's collected-homework screen on
 * click. convert shows the course name and hides the bottom divider when lastFlag marks the last
 * course of the plan. The view type 2 must equal QuestionCollectedCourseAdapter's ITEM_TYPE_ITEM.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.QuestionCollectedCourseResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.activity.QuestionCollectedHomeworkActivity;

public class QuestionCollectedCourseItemNodeProvider extends BaseNodeProvider {

    private static final int ITEM_TYPE_ITEM = 2;

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        QuestionCollectedCourseResponseEntity.DataBean.CourseListBean bean = (QuestionCollectedCourseResponseEntity.DataBean.CourseListBean) data;
        holder.setText(R.id.tv_name, bean.courseName)
                .setGone(R.id.view_bottom_line, bean.lastFlag);

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        QuestionCollectedCourseResponseEntity.DataBean.CourseListBean bean = (QuestionCollectedCourseResponseEntity.DataBean.CourseListBean) data;
        // Navigation happens only when the host is a QuestionCollectedActivity; in any other
        // context the click does nothing. The course id, attribute type and name are passed on as
        // they are.
        if (getContext() instanceof QuestionCollectedActivity) {
            QuestionCollectedHomeworkActivity.toThis((QuestionCollectedActivity) getContext(), bean.courseId, bean.courseAttributeType, bean.courseName);
        }
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_collected_course_item_node_provider;
    }
}
