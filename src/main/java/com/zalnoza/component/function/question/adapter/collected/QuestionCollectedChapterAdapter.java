/*
 * Two-level tree adapter for the chapter collected-questions list. Chapter DataBean nodes are
 * roots of type 1, and SectionListBean nodes are children of type 2. Each level is drawn by the
 * provider registered for its type. The listener is passed to the section provider, which calls it
 * after a section's question screen returns.
 */
package com.zalnoza.component.function.question.adapter.collected;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.QuestionCollectedChapterResponseEntity;
import com.zalnoza.component.function.question.adapter.node.OnItemNodeClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class QuestionCollectedChapterAdapter extends BaseNodeAdapter {
    /**
     * These values must equal the ITEM_TYPE constants declared in the two chapter providers,
     * because the base adapter matches them against getItemViewType.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    public QuestionCollectedChapterAdapter(OnItemNodeClickListener listener) {
        addNodeProvider(new QuestionCollectedChapterRootNodeProvider());
        addNodeProvider(new QuestionCollectedChapterItemNodeProvider(listener));
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof QuestionCollectedChapterResponseEntity.DataBean) {
            return ITEM_TYPE_ROOT;
        } else if (node instanceof QuestionCollectedChapterResponseEntity.DataBean.SectionListBean) {
            return ITEM_TYPE_ITEM;
        }
        // Any other node class gets -1, which matches neither registered provider.
        return -1;
    }
}
