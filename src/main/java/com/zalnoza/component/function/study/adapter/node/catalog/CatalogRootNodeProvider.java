/*
 * Draws a course heading in the catalog tree and toggles its children on tap. Only rootType 3 is
 * collapsible; it shows an arrow that points down when expanded and left when collapsed. Other
 * types hide the arrow and ignore clicks. Progress text is grey at 0% and uses the main color
 * otherwise.
 */
package com.zalnoza.component.function.study.adapter.node.catalog;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.component.helper.UmengEventHelper;

/**
 * 目录 - 根节点
 */

public class CatalogRootNodeProvider extends BaseNodeProvider {
    /**
     * Differs from the leaf provider's type 2 so the adapter routes root nodes here.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        CatalogRootNode rootNode = (CatalogRootNode) data;
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        // The arrow is set without animation during binding, so recycled views match the node's
        // current state.
        if (rootNode.rootType == 3) {
            ivArrow.setVisibility(View.VISIBLE);
            if (rootNode.isExpanded()) {
                ivArrow.setRotation(0f);
            } else {
                ivArrow.setRotation(-90f);
            }
        }else {
            ivArrow.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_course_name,rootNode.courseName)
                .setTextColorRes(R.id.tv_study_progress,
                        rootNode.learnProgress == 0 ? R.color.text_color_a2a5a3 :R.color.main_color)
                .setText(R.id.tv_study_progress,"已学"+rootNode.learnProgress +"%")
                .setText(R.id.tv_course_count,rootNode.resourceNum +"课时");
    }

    /**
     * 控制折叠与展开
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if (getAdapter() == null) {
            return;
        }

        CatalogRootNode rootNode = (CatalogRootNode) data;

        // Clicks on roots other than type 3 do nothing and send no analytics.
        if (rootNode.rootType != 3) return;

        UmengEventHelper.Builder(getContext(),"Learn_CourseDetail_FoldSwitch_New").sendEvent(true,false);
        ImageView imageView = helper.getView(R.id.iv_arrow);
        // The toggle runs first, so isExpanded below reads the new state. The arrow animates over
        // 200 ms to match it, and a second event with the course name is sent only on expand.
        getAdapter().expandOrCollapse(position);
        if (rootNode.isExpanded()) {
            UmengEventHelper.Builder(getContext(),"Learn_CourseDetail_FoldSwitch_New").flowPutData("课程名称",rootNode.courseName).sendEvent(true,false);
            Logger.e("触发了折叠效果");
            imageView.animate().rotation(0f).setDuration(200).start();
        } else {
            imageView.animate().rotation(-90f).setDuration(200).start();
        }
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_catalog_root_node_provider;
    }
}
