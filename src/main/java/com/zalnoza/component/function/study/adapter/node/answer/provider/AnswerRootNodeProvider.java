/*
 * Binds the two collapsible section headers of the answer tree and toggles them on tap. convert
 * picks title and divider by node subclass: the course root shows "随堂练习题" without the divider, and
 * the question-paper root shows "阶段测评" with it. It then points the arrow down when expanded or
 * sideways when collapsed. onClick asks the adapter to expand or collapse the tapped position,
 * then rereads the node's state to set the arrow.
 */
package com.zalnoza.component.function.study.adapter.node.answer.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.function.study.adapter.node.answer.AnswerRootNode;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;

public class AnswerRootNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return VideoAnswerRootAdapter.TYPE_EXPAND;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_course_root_node_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        BaseNode baseNode = item;
        // Other node classes keep the title and divider from the row's previous bind, but must
        // still be BaseExpandNode or the cast below throws.
        if (baseNode instanceof AnswerRootNode.CourseRootNode) {
            helper.getView(R.id.v_dev).setVisibility(View.GONE);
            helper.setText(R.id.tv_course_name, "随堂练习题");
        } else if (baseNode instanceof AnswerRootNode.QuestionPaperRootNode) {
            helper.getView(R.id.v_dev).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_course_name, "阶段测评");
        }

        BaseExpandNode baseExpandNode = (BaseExpandNode) baseNode;
        if (baseExpandNode.isExpanded()) {
            // 0 degrees marks an expanded section; -90 turns the arrow a quarter turn
            // counter-clockwise for a collapsed one.
            helper.getView(R.id.iv_arrow).setRotation(0);
        } else {
            helper.getView(R.id.iv_arrow).setRotation(-90);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode node, int position) {
        // The toggle runs before the state check, so isExpanded already reports the new state and
        // the arrow rotates to match it.
        getAdapter().expandOrCollapse(position);
        BaseExpandNode baseExpandNode = (BaseExpandNode) node;
        if (baseExpandNode.isExpanded()) {
            helper.getView(R.id.iv_arrow).setRotation(0);
        } else {
            helper.getView(R.id.iv_arrow).setRotation(-90);
        }
    }
}
