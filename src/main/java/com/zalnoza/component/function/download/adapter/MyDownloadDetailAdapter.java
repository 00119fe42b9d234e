/*
 * Two-level node adapter for the download detail screen: one provider draws root nodes and one
 * draws item nodes. getItemType picks the provider from each node's class. The two setters pass
 * selection listeners on to the right provider.
 */
package com.zalnoza.component.function.download.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyDownloadDetailAdapter extends BaseNodeAdapter {

    /**
     * BaseNodeAdapter finds a provider by the view type it reports, so these values must match
     * what the two providers return.
     */
    private final static int ITEM_TYPE_ROOT = 1;
    private final static int ITEM_TYPE_ITEM = 2;

    private final MyDownloadDetailRootNodeProvider mRootNodeProvider;
    private final MyDownloadDetailItemNodeProvider mItemNodeProvider;

    public MyDownloadDetailAdapter(int viewType) {
        super();
        mRootNodeProvider = new MyDownloadDetailRootNodeProvider();
        addNodeProvider(mRootNodeProvider);
        // The constructor's viewType goes only to the item provider.
        mItemNodeProvider = new MyDownloadDetailItemNodeProvider(viewType);
        addNodeProvider(mItemNodeProvider);
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof MyDownloadDetailRootNode) {
            return ITEM_TYPE_ROOT;
        } else if (node instanceof MyDownloadDetailItemNode) {
            return ITEM_TYPE_ITEM;
        } else {
            // Any other node type gets -1, which has no registered provider.
            return -1;
        }
    }


    public void setRootProviderSelectedListener(MyDownloadDetailRootNodeProvider.SelectedAllListener listener) {
        mRootNodeProvider.setSelectedAllListener(listener);
    }

    public void setItemProviderSelectedListener(MyDownloadDetailItemNodeProvider.SelectedAllListener listener) {
        mItemNodeProvider.setSelectedAllListener(listener);
    }


}
