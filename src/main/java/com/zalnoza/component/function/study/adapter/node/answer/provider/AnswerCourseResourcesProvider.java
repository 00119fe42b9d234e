/*
 * Binds a course resource node: the item is cast to ResourceListBean, its title is set, and the
 * top and bottom connector lines follow the bean's flags.
 */
package com.zalnoza.component.function.study.adapter.node.answer.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;

public class AnswerCourseResourcesProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return VideoAnswerRootAdapter.TYPE_COURSE_ITEM_RESOURCES;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_course_item;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        CourseQuestionResponseEntity.ResourceListBean baseNode = (CourseQuestionResponseEntity
                .ResourceListBean) item;
        helper.setText(R.id.tv_title,baseNode.resourceTitle);
        // Both flags are read fresh on every bind, so recycled rows never keep old lines;
        // setVisible switches between VISIBLE and INVISIBLE, so hidden lines still hold their
        // space.
        helper.setVisible(R.id.v_top_line,baseNode.showLeftTopLine);
        helper.setVisible(R.id.v_bottom_line, baseNode.showLeftBottomLine);
    }
}
