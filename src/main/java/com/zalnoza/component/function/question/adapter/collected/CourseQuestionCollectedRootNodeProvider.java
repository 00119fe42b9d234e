/*
 * Renders and toggles the two section headers of the course collected-questions tree. convert
 * labels a header by its class, as the in-class exercise section or the stage assessment section.
 * The divider is shown only above the stage assessment header. The arrow is set to 0 degrees when
 * the section is expanded and -90 degrees when collapsed. A click expands or collapses the section
 * through the adapter, then sets the arrow from the new state without animation.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.CourseQuestionCollectedRootNodeEntity;

public class CourseQuestionCollectedRootNodeProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        if (data instanceof CourseQuestionCollectedRootNodeEntity.CourseRootNode) {
            // The divider is hidden for the first section and shown for the second, so it
            // separates the two headers.
            helper.getView(R.id.v_dev).setVisibility(View.GONE);
            helper.setText(R.id.tv_course_name, "随堂练习题");
        } else if (data instanceof CourseQuestionCollectedRootNodeEntity.QuestionPaperRootNode) {
            helper.getView(R.id.v_dev).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_course_name, "阶段测评");
        }
        // The cast assumes the node is a BaseExpandNode, because the arrow state comes from
        // isExpanded.
        BaseExpandNode baseExpandNode = (BaseExpandNode) data;
        if (baseExpandNode.isExpanded()) {
            helper.getView(R.id.iv_arrow).setRotation(0);
        } else {
            helper.getView(R.id.iv_arrow).setRotation(-90);
        }

    }

    @Override
    public int getItemViewType() {
        return CourseQuestionCollectedRootAdapter.TYPE_EXPAND;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_question_collected_root_node_provider;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        BaseNodeAdapter adapter = getAdapter();
        // The toggle runs first, so isExpanded below already reports the new state and the arrow
        // matches it right away.
        adapter.expandOrCollapse(position);
        BaseExpandNode baseExpandNode = (BaseExpandNode) data;
        if (baseExpandNode.isExpanded()) {
            helper.getView(R.id.iv_arrow).setRotation(0);
        } else {
            helper.getView(R.id.iv_arrow).setRotation(-90);
        }
    }


}
