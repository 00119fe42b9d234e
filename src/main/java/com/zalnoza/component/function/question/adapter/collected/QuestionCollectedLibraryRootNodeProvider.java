/*
 * Renders the library rows at the top of the collected-questions tree and toggles them on tap.
 * convert sets the arrow angle and bottom divider from the node's expanded flag, then shows the
 * library name with its wrongNum count. onClick animates the arrow and asks the adapter to expand
 * or collapse that library's units. Both methods use 0 for expanded and -90 for collapsed, so a
 * rebind after the toggle lands where the animation ended.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.QuestionCollectedLibraryResponseEntity;

import org.jetbrains.annotations.NotNull;

public class QuestionCollectedLibraryRootNodeProvider extends BaseNodeProvider {
    private static final int ITEM_TYPE_ROOT = 1;


    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        QuestionCollectedLibraryResponseEntity.DataBean item = (QuestionCollectedLibraryResponseEntity.DataBean) data;
        ImageView imageView = helper.getView(R.id.iv_arrow);
        // When a library is expanded its units follow directly beneath it, so its own divider is
        // always hidden.
        if (item.isExpanded()) {
            imageView.setRotation(0);
            helper.setGone(R.id.view_bottom_line, true);
        } else {
            imageView.setRotation(-90);
            // The expression equals isEnd, so a collapsed library hides its divider only when it
            // is marked as the end of the list.
            helper.setGone(R.id.view_bottom_line, !item.isEnd ? false : true);
        }
        helper.setText(R.id.tv_name, item.libraryName)
                .setText(R.id.tv_count, String.valueOf(item.wrongNum));
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // With no adapter attached there is nothing to expand, so the tap is dropped before any
        // animation starts.
        if (getAdapter() == null) {
            return;
        }
        QuestionCollectedLibraryResponseEntity.DataBean item = (QuestionCollectedLibraryResponseEntity.DataBean) data;
        ImageView imageView = helper.getView(R.id.iv_arrow);
        // isExpanded is read here, before expandOrCollapse below flips it, so the arrow turns to
        // the angle of the other state.
        if (item.isExpanded()) {
            imageView.animate().rotation(-90).setDuration(200).start();
        } else {
            imageView.animate().rotation(0).setDuration(200).start();
        }

        // BaseNodeAdapter inserts this library's child units after the position when expanding and
        // removes them when collapsing.
        getAdapter().expandOrCollapse(position);
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_collected_chapter_root_node_provider;
    }
}
