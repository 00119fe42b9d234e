/*
 * Renders a course row in the course collected-questions tree. convert casts the node to
 * CourseListBean and writes its course name into the title view. The view type it reports is
 * TYPE_COURSE_ITEM, which the root adapter's getItemType returns for CourseListBean nodes.
 */
package com.zalnoza.component.function.question.adapter.collected;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;

public class CourseQuestionCollectedCourseNodeProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        // The cast assumes the adapter routes only CourseListBean nodes here; a node of another
        // class would throw ClassCastException.
        QuestionsCourseCollectedResponseEntity.CourseListBean bean = (QuestionsCourseCollectedResponseEntity.CourseListBean) baseNode;
        helper.setText(R.id.tv_title, bean.courseName);
    }

    @Override
    public int getItemViewType() {
        return CourseQuestionCollectedRootAdapter.TYPE_COURSE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_question_collected_course_node;
    }
}
