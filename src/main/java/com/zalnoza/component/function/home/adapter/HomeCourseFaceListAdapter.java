/*
 * Binds home-page face-to-face entries as a rounded poster, a title and an optional major label.
 * Taps on the cover icon and the chat area are registered as child clicks, so they reach the
 * adapter's child-click listener.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

public class HomeCourseFaceListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.OfflineListBean, BaseViewHolder> {

    public HomeCourseFaceListAdapter() {
        super(R.layout.layout_item_home_face_list_new);
        addChildClickViewIds(R.id.iv_icon_cover, R.id.fl_course_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.OfflineListBean item) {
        int position = helper.getLayoutPosition();
        ImageView imageView = helper.getView(R.id.iv_icon);
        GlideHelper.loadRoundRectImage(getContext(), imageView, item.posterKey, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_8));
        // When major is null the label is hidden and its text is emptied, so no name from a
        // recycled row stays behind.
        helper.setText(R.id.tv_title, item.offlineName)
                // 分类不存在的时候隐藏
                .setGone(R.id.tv_course_major, null==item.major)
                .setText(R.id.tv_course_major, null==item.major ? "" : item.major.majorName);
    }
}
