/*
 * Binds the top-level expandable rows backed by RootNotExpendNode and toggles them on tap. As with
 * the plan rows, the arrow is set to 0 or -90 degrees on bind and animated after toggling. Opening
 * a root sends an analytics event tagged with the root's name.
 */
package com.zalnoza.component.function.study.adapter.node.course;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.function.study.adapter.StudyMineCourseAdapter;

public class RootNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return StudyMineCourseAdapter.TYPE_LEVEL_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_course_tree_root;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {

        RootNotExpendNode node = (RootNotExpendNode) item;
        ImageView ivClose = helper.getView(R.id.iv_close);

        if (node.isExpanded()) {
            // 展开
            ivClose.setRotation(0);
        } else {
            // 收起
            ivClose.setRotation(-90);
        }

        // An empty or null name hides the name text and shows view_pre in its place; a non-empty
        // name does the reverse.
        boolean isEmpty = TextUtils.isEmpty(node.getRootCourseName());

        helper.setText(R.id.tv_course_name, node.getRootCourseName())
                .setGone(R.id.divider, helper.getLayoutPosition() == 0)
                .setGone(R.id.tv_course_name, isEmpty)
                .setGone(R.id.view_pre, !isEmpty);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if (getAdapter() == null) {
            return;
        }

        // Toggling first means isExpanded below reports the new state.
        getAdapter().expandOrCollapse(position);
        RootNotExpendNode node = (RootNotExpendNode) data;
        ImageView ivClose = helper.getView(R.id.iv_close);
        // 设置角度
        if (node.isExpanded()) {
            //添加埋点
            String name = node.getRootCourseName();
            // Sent only when a root opens; classifyType is the root's own name, which may be
            // empty.
            UmengEventHelper.Builder(getContext(),"Learn_MyCourse_SwitchEffect")
                    .flowPutData("classifyType",name)
                    .sendEvent(false,false);
            ivClose.animate().rotation(0.0f).setDuration(200).start();
        }else {
            ivClose.animate().rotation(-90.0f).setDuration(200).start();
        }
    }
}
