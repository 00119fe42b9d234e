/*
 * Drives a two-level expandable list of collected questions, with library entries on top and their
 * units beneath. The constructor registers one provider per level. getItemType maps each node to
 * the view type that selects its provider. These type constants must stay equal to what the two
 * providers return from getItemViewType.
 */
package com.zalnoza.component.function.question.adapter.collected;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.QuestionCollectedLibraryResponseEntity;
import com.zalnoza.component.function.question.adapter.node.OnItemNodeClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class QuestionCollectedLibraryAdapter extends BaseNodeAdapter {
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    public QuestionCollectedLibraryAdapter(OnItemNodeClickListener listener) {
        addNodeProvider(new QuestionCollectedLibraryRootNodeProvider());
        addNodeProvider(new QuestionCollectedLibraryItemNodeProvider(listener));

    }


    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof QuestionCollectedLibraryResponseEntity.DataBean) {
            return ITEM_TYPE_ROOT;
        } else if (node instanceof QuestionCollectedLibraryResponseEntity.DataBean.UnitListBean) {
            return ITEM_TYPE_ITEM;
        }
        // Any other node class gets -1, which matches neither registered provider.
        return -1;
    }
}
