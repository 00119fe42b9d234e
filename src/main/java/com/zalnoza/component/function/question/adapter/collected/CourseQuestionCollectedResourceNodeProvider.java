/*
 * Renders a course resource row in the course collected-questions tree. It writes the resource
 * name into the title. It shows or hides the top and bottom connector lines from the bean's
 * showLeftTopLine and showLeftBottomLine flags. As a result, the code that builds the node list
 * controls how the lines join neighbouring rows.
 */
package com.zalnoza.component.function.question.adapter.collected;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;

public class CourseQuestionCollectedResourceNodeProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        QuestionsCourseCollectedResponseEntity.ResourceListBean node = (QuestionsCourseCollectedResponseEntity.ResourceListBean) baseNode;
        helper.setText(R.id.tv_title, node.resourceName);

        helper.setVisible(R.id.v_top_line, node.showLeftTopLine);
        helper.setVisible(R.id.v_bottom_line, node.showLeftBottomLine);
    }

    @Override
    public int getItemViewType() {
        // This value must equal what the root adapter's getItemType returns for ResourceListBean.
        return CourseQuestionCollectedRootAdapter.TYPE_COURSE_ITEM_RESOURCES;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_question_collected_resource_node;
    }
}
