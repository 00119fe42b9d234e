/*
 * Shows one lecturer per cell with a circular avatar and a shortened name. It limits the visible
 * count to four whatever the list size.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

import java.util.List;

public class HomeCourseClassTeacherAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.ClassListBean.LecturerListBean, BaseViewHolder> {


    public HomeCourseClassTeacherAdapter(List<HomeResponseEntity.DataBean.ClassListBean.LecturerListBean> list) {
        super(R.layout.item_home_course_class_teacher_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.ClassListBean.LecturerListBean item) {
        ImageView imageView = helper.getView(R.id.iv_header);
        GlideHelper.loadCircleImage(getContext(), imageView, item.lecturerHeadPic);
        String nameText = "";
        if (item.lecturerName != null) {
            // Names longer than four characters become their first three characters plus "…"; a
            // null name becomes an empty string.
            nameText = item.lecturerName.length() > 4 ? item.lecturerName.substring(0, 3) + "…" : item.lecturerName;
        }
        helper.setText(R.id.tv_name, nameText);
    }

    @Override
    public int getItemCount() {
        // Capping the reported count means items past index 3 are never bound, even if they are in
        // the data.
        return Math.min(super.getItemCount(), 4);
    }
}
