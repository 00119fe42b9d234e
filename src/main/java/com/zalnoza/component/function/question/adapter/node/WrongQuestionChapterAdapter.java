/*
 * Shows a two-level expandable list where each WrongQuestionListResponseEntity.DataBean is a
 * header row and each ChildListBean is a row beneath it, with one provider class drawing each
 * kind. getItemType picks the kind from the node's class, and the provider whose getItemViewType
 * equals that number draws the row.
 */
package com.zalnoza.component.function.question.adapter.node;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;

import java.util.List;

/**
 * 章节练习
 */
public class WrongQuestionChapterAdapter extends BaseNodeAdapter {

    /**
     * These two values must equal what the chapter root and item providers return from
     * getItemViewType, or rows get the wrong layout.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    /**
     * The listener goes only to the item provider, which calls it from its question-screen
     * callback.
     */
    public WrongQuestionChapterAdapter(OnItemNodeClickListener listener) {
        addNodeProvider(new WrongQuestionChapterRootNodeProvider());
        addNodeProvider(new WrongQuestionChapterItemNodeProvider(listener));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode item = data.get(position);
        if (item instanceof WrongQuestionListResponseEntity.DataBean) {
            return ITEM_TYPE_ROOT;
        } else if (item instanceof WrongQuestionListResponseEntity.DataBean.ChildListBean) {
            return ITEM_TYPE_ITEM;
        }
        // Any other node class gets -1, a value neither registered provider returns.
        return -1;
    }
}
