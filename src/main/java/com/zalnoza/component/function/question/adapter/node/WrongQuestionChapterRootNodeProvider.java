/*
 * Binds the chapter group header: its name, its wrong count, and an arrow at 0 degrees when
 * expanded and -90 when collapsed. A tap animates the arrow over 200 ms to the other state's
 * angle. It then asks the owning adapter to toggle the group at that position.
 */
package com.zalnoza.component.function.question.adapter.node;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;

/**
 * 错题中心-章节练习-root
 */
public class WrongQuestionChapterRootNodeProvider extends BaseNodeProvider {

    /**
     * Must match ITEM_TYPE_ROOT in WrongQuestionChapterAdapter.
     */
    private static final int ITEM_TYPE_ROOT = 1;

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wrong_question_chapter_root_node_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        WrongQuestionListResponseEntity.DataBean dataBean = (WrongQuestionListResponseEntity.DataBean) data;
        ImageView imageView = helper.getView(R.id.iv_arrow);
        // The rotation is set on every bind so that a recycled view never keeps the angle of an
        // earlier header.
        if (dataBean.isExpanded()) {
            imageView.setRotation(0);
        } else {
            imageView.setRotation(-90);
        }
        helper.setText(R.id.tv_name, dataBean.name).setText(R.id.tv_count, String.valueOf(dataBean.wrongCount));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // With no attached adapter there is nothing to toggle, so the tap is ignored before the
        // arrow is touched.
        if (getAdapter() == null) {
            return;
        }
        WrongQuestionListResponseEntity.DataBean dataBean = (WrongQuestionListResponseEntity.DataBean) data;
        // 开关箭头旋转
        ImageView imageView = helper.getView(R.id.iv_arrow);
        // This check reads isExpanded before expandOrCollapse below changes it, so the arrow turns
        // to the angle of the other state.
        if (dataBean.isExpanded()) {
            imageView.animate().rotation(-90).setDuration(200).start();
        } else {
            imageView.animate().rotation(0).setDuration(200).start();
        }
        // This toggles the node's expanded flag, and convert sets the arrow from that flag when
        // the row is next bound.
        getAdapter().expandOrCollapse(position);
    }
}
