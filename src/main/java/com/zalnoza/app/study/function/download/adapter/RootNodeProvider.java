/*
 * Draws the course header rows of DownLoadClassVideoAdapter, registered for TYPE_LEVEL_0 so that
 * only Root nodes reach convert.
 */
package com.zalnoza.app.study.function.download.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;

class RootNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return DownLoadClassVideoAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_down_course_name;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The cast holds because getItemType maps only Root nodes to TYPE_LEVEL_0.
        DownLoadClassVideoAdapter.Root entity = (DownLoadClassVideoAdapter.Root) baseNode;
        baseViewHolder.setText(R.id.tv_class_name, entity.getCourseBean().courseName)
                .setVisible(R.id.divider, baseViewHolder.getLayoutPosition() != 0);
        // The arrow points down when expanded and right when collapsed, and it changes only when
        // the row is redrawn after a toggle.
        if (entity.isExpanded()) {
            baseViewHolder.setImageDrawable(R.id.iv_close, ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down_gray));
        } else {
            baseViewHolder.setImageDrawable(R.id.iv_close, ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_right_gray));
        }
    }
}
