/*
 * Draws the top-level catalog rows in a BaseNodeAdapter list where the user picks items to
 * download, and handles taps on them. convert shows the course name and a selection dot, and shows
 * an expand arrow only when rootType is 3. A tap on such a row expands or collapses it and
 * animates the arrow. A tap on the dot selects or clears the whole chapter's videos and handouts.
 * A running count that all roots share is then sent to the listener.
 */
package com.zalnoza.component.function.download.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;

import java.util.ArrayList;
import java.util.List;

public class CourseDownloadRootNodeProvider extends BaseNodeProvider {

    /**
     * Returned by getItemViewType, which is how the node adapter sends catalog root nodes to this
     * provider.
     */
    private static final int ITEM_TYPE_ROOT = 1;

    /**
     * Running total shared by every root this provider binds; only onChildClick changes it, by one
     * per root flip, and nothing here resets it.
     */
    private int mRootSelectCount;
    private SelectedAllListener mListener;

    public CourseDownloadRootNodeProvider() {
        // Registering the dot sends taps on it to onChildClick instead of onClick, which keeps
        // selecting apart from expanding.
        addChildClickViewIds(R.id.iv_selected);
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
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CatalogRootNode node = (CatalogRootNode) baseNode;
        ImageView iv_arrow = baseViewHolder.getView(R.id.iv_arrow);
        // Arrow angle is set on every bind so a recycled view matches this node: 0 when expanded,
        // -90 when collapsed.
        if (node.rootType == 3) {
            iv_arrow.setVisibility(View.VISIBLE);

            if (node.isExpanded()) {
                iv_arrow.setRotation(0);
            } else {
                iv_arrow.setRotation(-90);
            }
        }else{
            iv_arrow.setVisibility(View.GONE);
        }

        baseViewHolder.setText(R.id.tv_course_name, node.courseName)
                .setImageResource(R.id.iv_selected, node.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        BaseNodeAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }

        CatalogRootNode node = (CatalogRootNode) data;
        if (node.rootType != 3) {
            return;
        }

        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        // The state is toggled before the check below, so isExpanded already gives the new state
        // and the arrow turns toward it.
        adapter.expandOrCollapse(position);
        if (node.isExpanded()) {
            iv_arrow.animate().rotation(0).setDuration(200).start();
        } else {
            iv_arrow.animate().rotation(-90).setDuration(200).start();
        }

    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        BaseNodeAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }

        CatalogRootNode node = (CatalogRootNode) data;
        switch (view.getId()) {
            case R.id.iv_selected: {
                //全选整个章：针对child内容是视屏，讲义
                List<Boolean> childSelectFlag = new ArrayList<>(); //true:表示该子项下载状态不为0，保持选中
                for (BaseNode childNode : node.list) {
                    CatalogItemNode itemNode = (CatalogItemNode) childNode;
                    //选中视屏
                    if (!TextUtils.isEmpty(itemNode.videoId)) {
                        if (itemNode.downloadStatus != 0) {
                            itemNode.selectedFlag = true;
                            childSelectFlag.add(true);
                        } else {
                            // Children with status 0 take the opposite of the root's current flag
                            // because the root flips just after; for example, an unselected root
                            // makes them selected.
                            itemNode.selectedFlag = !node.selectedFlag;
                            childSelectFlag.add(false);
                        }
                    }

                    // A child with no handouts adds nothing more, so only its video, if any,
                    // counts.
                    if (itemNode.handoutList == null || itemNode.handoutList.size() == 0) continue;

                    //选中讲义
                    for (CatalogItemNode.CourseHandoutListBean bean : itemNode.handoutList) {
                        if (bean.downloadStatus != 0) {
                            bean.selectedFlag = true;
                            childSelectFlag.add(true);
                        } else {
                            bean.selectedFlag = !node.selectedFlag;
                            childSelectFlag.add(false);
                        }
                    }
                }

                // The root flips only if some child has status 0; if all children are nonzero, or
                // there are none, the root and the count stay as they are. For example, an
                // unselected root with videos of status 0 and 2 gives [false, true], so the root
                // becomes selected and the count goes up by one.
                if(childSelectFlag.contains(false)){
                    node.selectedFlag = !node.selectedFlag;
                    // Rebinds the root's position and the node.list.size() positions after it so
                    // the children's dots are redrawn.
                    adapter.notifyItemRangeChanged(position,node.list.size()+1);
                    // The count moves only with the flip: up if the root ends selected, down
                    // otherwise.
                    mRootSelectCount = node.selectedFlag ? ++mRootSelectCount : --mRootSelectCount;
                }


                // The listener is told even when nothing flipped, so it always gets the current
                // total.
                if (mListener != null) mListener.selected(mRootSelectCount);
            }
            break;
            default:
        }

    }

    public void setSelectedAllListener(SelectedAllListener listener) {
        mListener = listener;
    }

    /**
     * Callback for the shared count of selected roots, sent after each tap on a dot.
     */
    public interface SelectedAllListener {
        void selected(int count);
    }

}
