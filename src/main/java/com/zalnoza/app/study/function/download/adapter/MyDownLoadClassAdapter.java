/*
 * Lists downloaded courses, one row per CourseBean, showing the name, major, file count, total
 * size and cover image.
 */
package com.zalnoza.app.study.function.download.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.helper.ConvertUtils;

public class MyDownLoadClassAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    public MyDownLoadClassAdapter() {
        super(R.layout.item_down_course);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseBean courseBean) {
        baseViewHolder.setText(R.id.tv_res_name, courseBean.courseName)
                .setText(R.id.tv_major_name, courseBean.majorName)
                .setText(R.id.tv_res_count, "已下载：" + courseBean.count + "个文件")
                .setText(R.id.tv_total_size, ConvertUtils.formatVolume(courseBean.totalSize))
                .setVisible(R.id.tv_down_hint, !courseBean.endFlag);
        ImageView imageView = baseViewHolder.getView(R.id.iv_cover);
        // Glide loads the cover asynchronously and replaces any earlier request on this reused
        // view.
        Glide.with(getContext()).load(courseBean.cover).into(imageView);
    }
}
