/*
 * Lists records as a node tree in which time nodes and record-list nodes alternate. Each node type
 * is drawn by its own registered provider.
 */
package com.zalnoza.component.function.mine.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.function.mine.adapter.node.RecordDataNodeProvider;
import com.zalnoza.component.function.mine.adapter.node.RecordListNode;
import com.zalnoza.component.function.mine.adapter.node.RecordTimeNodeProvider;
import com.zalnoza.component.function.mine.adapter.node.TimeNode;

import java.util.List;

public class CourseRecordMoreAdapter extends BaseNodeAdapter {

    /**
     * getItemType returns these values. Each provider is matched to nodes by item type.
     */
    public static final int TYPE_LEVEL_TIME = 0;
    public static final int TYPE_LEVEL_DATA_LIST = 1;


    public CourseRecordMoreAdapter() {
        addNodeProvider(new RecordTimeNodeProvider());
        addNodeProvider(new RecordDataNodeProvider());
    }


    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // The node is read from the adapter's own data rather than the list passed in. Any node
        // that is neither kind gets -1.
        BaseNode node = getData().get(position);
        if (node instanceof TimeNode) {
            return TYPE_LEVEL_TIME;
        } else if (node instanceof RecordListNode) {
            return TYPE_LEVEL_DATA_LIST;
        }
        return -1;
    }
}
