/*
 * Drives the root rows of a two-level download list: each row shows a course name, an arrow turned
 * by expansion state and a selection dot. Tapping the row expands or collapses it through the
 * adapter and animates the arrow. Tapping the dot flips the root's selection, copies it down to
 * the root's items and their handouts, and redraws the root and its children. It then reports to
 * the listener a running count of selected roots and whether any child entry is still selectable.
 * That count lives in the provider instance, so it is shared by every root row this provider
 * binds.
 */
package com.zalnoza.component.function.download.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;

/**
 * 我的下载二级目录
 */
public class MyDownloadDetailRootNodeProvider extends BaseNodeProvider {
    /**
     * The node adapter matches this value against the root nodes' item type to route them to this
     * provider.
     */
    private static final int ITEM_TYPE_ROOT = 1;

    /**
     * Optional; while it is null, dot taps still update the nodes but nobody is told.
     */
    private SelectedAllListener mListener;
    /**
     * Running number of roots selected through their dot. It goes up by one on select and down by
     * one on deselect. Nothing here resets or seeds it, so it only reflects toggles made through
     * this provider.
     */
    private int mRootSelectCount;

    public MyDownloadDetailRootNodeProvider() {
        // Registering the dot routes its taps to onChildClick instead of the row-level onClick.
        addChildClickViewIds(R.id.iv_selected);//全选按钮
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_download_root_node_provider;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        // Binding sets the rotation at once (0° expanded, -90° collapsed), so recycled rows show
        // the right arrow; only onClick animates.
        MyDownloadDetailRootNode entity = (MyDownloadDetailRootNode) data;
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        if (entity.isExpanded()) {
            ivArrow.setRotation(0);
        } else {
            ivArrow.setRotation(-90);
        }

        // The green dot means the root's selectedFlag is set; the grey oval means it is clear.
        helper.setText(R.id.tv_course_name, entity.courseName)
                .setImageResource(R.id.iv_selected, entity.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        // Without an attached adapter there is nothing to expand, so the tap is ignored.
        if (getAdapter() == null) return;

        MyDownloadDetailRootNode entity = (MyDownloadDetailRootNode) data;
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        // The adapter toggles the node's expansion first, so the check below reads the new state
        // and the arrow animates toward it over 200 ms.
        getAdapter().expandOrCollapse(position);
        if (entity.isExpanded()) {
            ivArrow.animate().rotation(0).setDuration(200).start();
        } else {
            ivArrow.animate().rotation(-90).setDuration(200).start();
        }

    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        switch (view.getId()) {
            case R.id.iv_selected://二级目录全选按钮
                if (getAdapter() == null) return;
                MyDownloadDetailRootNode entity = (MyDownloadDetailRootNode) data;
                if (view.getId() == R.id.iv_selected) {
                    // The root's new flag is pushed to every child below.
                    entity.selectedFlag = !entity.selectedFlag;
                    // Counts child entries whose status is none of 1, 2 or 3; only those count as
                    // still choosable.
                    int canBeChooseCount = 0;//排除正在下载的和已下载的视频，可选择数量
                    // A null list leaves every child untouched and the count at 0. Every child
                    // must be a MyDownloadDetailItemNode for the cast to hold.
                    if (entity.list != null) for (BaseNode node : entity.list) {
                        MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) node;
                        //非直播资源
                        if (!TextUtils.isEmpty(itemNode.videoId)) {
                            // Only items with a videoId take the root's flag here; an item without
                            // one keeps its own flag, but its handouts below are still updated.
                            itemNode.selectedFlag = entity.selectedFlag;
                            if (itemNode.downloadStatus != 2
                                    && itemNode.downloadStatus != 1
                                    && itemNode.downloadStatus != 3) {
                                canBeChooseCount++;
                            }
                        }
                        // Items with no handouts add nothing more to the count.
                        if (itemNode.handoutBeanList == null || itemNode.handoutBeanList.size() == 0) {
                            continue;
                        }
                        for (MyDownloadDetailItemNode.HandoutListBean bean : itemNode.handoutBeanList) {
                            // Each handout takes the root's flag whatever its status; status only
                            // decides whether it is counted.
                            bean.selectedFlag = entity.selectedFlag;
                            if (bean.downloadStatus != 2
                                    && bean.downloadStatus != 1
                                    && bean.downloadStatus != 3) {
                                canBeChooseCount++;
                            }
                        }
                    }
                    // Redraws the root row and the list.size() rows after it; e.g. a root at
                    // position 4 with 3 children refreshes positions 4 to 7.
                    getAdapter().notifyItemRangeChanged(position, (entity.list == null ? 0 : entity.list.size()) + 1);
                    // E.g. with 2 roots already selected, selecting this one gives 3; deselecting
                    // it instead gives 1.
                    mRootSelectCount = entity.selectedFlag ? (mRootSelectCount + 1) : (mRootSelectCount - 1);
                    if (mListener != null) {
                        // The boolean is true when at least one video or handout under this root
                        // is in none of statuses 1, 2 or 3.
                        mListener.selected(mRootSelectCount, canBeChooseCount > 0);
                    }
                }
                break;
        }
    }

    /**
     * 设置全选监听
     *
     * @param listener
     */
    public void setSelectedAllListener(SelectedAllListener listener) {
        // Replaces any earlier listener; passing null turns the callbacks off.
        mListener = listener;
    }

    /**
     * 全选回调
     */
    public interface SelectedAllListener {
        /**
         * 全选或取消全选回调
         *
         * @param count              被选中的二级目录数量
         * @param canBeChooseSelect  二级目录下是否还有可被选中的数据
         */
        void selected(int count, boolean canBeChooseSelect);
    }
}
