/*
 * Builds the same two-level structure as the chapter adapter over WrongQuestionListResponseEntity
 * nodes, but draws it with the library providers. DataBean nodes become headers, ChildListBean
 * nodes sit beneath them, and getItemType chooses between them by class. The listener goes only to
 * the item provider.
 */
package com.zalnoza.component.function.question.adapter.node;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;

import java.util.List;

/**
 * 描述：错题中心-错题库
 */
public class WrongQuestionLibraryAdapter extends BaseNodeAdapter {

    /**
     * These must equal the getItemViewType values of the library root and item providers.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    public WrongQuestionLibraryAdapter(OnItemNodeClickListener listener) {
        addNodeProvider(new WrongQuestionLibraryRootNodeProvider());
        addNodeProvider(new WrongQuestionLibraryItemNodeProvider(listener));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode item = data.get(position);
        if (item instanceof WrongQuestionListResponseEntity.DataBean) {
            return ITEM_TYPE_ROOT;
        } else if (item instanceof WrongQuestionListResponseEntity.DataBean.ChildListBean) {
            return ITEM_TYPE_ITEM;
        }
        // Other node classes get -1, which matches neither provider.
        return -1;
    }
}
