/*
 * Binds each face-to-face course entry into a simple row: the course name as given, and the
 * lecturer and the course time each after a fixed Chinese prefix.
 */
package com.zalnoza.app.study.function.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.FaceCourseListRespEntity;

/**
 * 面授课列表下的-课程列表页 adapter
 */
public class FaceCourseListAdapter extends BaseQuickAdapter<FaceCourseListRespEntity.DataEntity, BaseViewHolder> {
    public FaceCourseListAdapter() {
        super(R.layout.item_face_info_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceCourseListRespEntity.DataEntity item) {
        // Values are joined by string concatenation, so a null lecturer or time shows as the text
        // "null".
        helper.setText(R.id.tv_name, item.getCourseName())
                .setText(R.id.tv_teacher, "授课老师：" + item.getLecturerName())
                .setText(R.id.tv_time, "上课时间：" + item.getCourseTime());
    }
}
