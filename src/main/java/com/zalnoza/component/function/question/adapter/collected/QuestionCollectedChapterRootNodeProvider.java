/*
 * Renders and toggles chapter header rows of the chapter collected-questions list. When a chapter
 * is expanded, convert sets the arrow to 0 degrees and hides the bottom divider. When collapsed,
 * it sets -90 degrees and hides the divider only for the last chapter (isEnd). It then fills in
 * the chapter name and wrong count. A click animates the arrow over 200 ms toward the other state,
 * then asks the adapter to expand or collapse the row.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.QuestionCollectedChapterResponseEntity;

public class QuestionCollectedChapterRootNodeProvider extends BaseNodeProvider {


    /**
     * Must equal QuestionCollectedChapterAdapter's ITEM_TYPE_ROOT.
     */
    private static final int ITEM_TYPE_ROOT = 1;

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        QuestionCollectedChapterResponseEntity.DataBean bean = (QuestionCollectedChapterResponseEntity.DataBean) data;

        ImageView arrow = (ImageView) holder.getView(R.id.iv_arrow);

        if (bean.isExpanded()) {
            arrow.setRotation(0);
            // When expanded, the section rows follow directly, so the header's own divider is
            // always hidden.
            holder.setGone(R.id.view_bottom_line, true);
        } else {
            arrow.setRotation(-90);
            holder.setGone(R.id.view_bottom_line, bean.isEnd);
        }

        holder.setText(R.id.tv_name, bean.chapterName)
                .setText(R.id.tv_count, String.valueOf(bean.wrongNum));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {


        // With no adapter attached, the click does nothing and the arrow is left unchanged.
        if (getAdapter() == null) {
            return;
        }

        QuestionCollectedChapterResponseEntity.DataBean bean = (QuestionCollectedChapterResponseEntity.DataBean) data;

        ImageView arrow = (ImageView) helper.getView(R.id.iv_arrow);

        // The target rotation is chosen from the state before expandOrCollapse runs below, so the
        // arrow turns to the angle of the other state.
        if (bean.isExpanded()) {
            arrow.animate().rotation(-90).setDuration(200).start();
        } else {
            arrow.animate().rotation(0).setDuration(200).start();
        }

        getAdapter().expandOrCollapse(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_collected_chapter_root_node_provider;
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }
}
