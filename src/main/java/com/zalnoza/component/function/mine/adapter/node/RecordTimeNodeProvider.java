/*
 * Binds a group header row of the record tree by writing the TimeNode title into tv_plan_name. Its
 * item view type pairs it with TimeNode items, which it casts without checking.
 */
package com.zalnoza.component.function.mine.adapter.node;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.function.mine.adapter.CourseRecordMoreAdapter;

public class RecordTimeNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Uses the constant from CourseRecordMoreAdapter so header rows get this layout and not
        // the data row layout.
        return CourseRecordMoreAdapter.TYPE_LEVEL_TIME;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_view_record_more_time;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        helper.setText(R.id.tv_plan_name, ((TimeNode) item).getTitle());
    }
}
