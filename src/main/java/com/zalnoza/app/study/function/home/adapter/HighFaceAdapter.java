/*
 * Binds high-end face-to-face courses, with each row labeled by a type text supplied at
 * construction. Each bind fills name, intro, start time, day count and price, then hides all three
 * teacher slots. It applies the enrollment and bought flags and shows up to the first three
 * lecturers with circle-cropped avatars. The count and price values set in the first chain are
 * provisional, because the later calls on the same views overwrite them.
 */
package com.zalnoza.app.study.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.HighFaceRespEntity;

import java.util.List;

/**
 * 高端面授
 */

public class HighFaceAdapter extends BaseQuickAdapter<HighFaceRespEntity.DataEntity, BaseViewHolder> {

    /**
     * Text for every row's type label; the constructor always replaces this default with its
     * argument.
     */
    String faceType = "高端面授";

    public HighFaceAdapter(String type) {
        super(R.layout.item_home_high_face);
        this.faceType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HighFaceRespEntity.DataEntity course) {
        // The count's visibility and the price text set here are overwritten below. The day text
        // for an offline day count of 3 reads "面授3天".
        helper.setText(R.id.tv_course_name, course.getOfflineName())
                .setText(R.id.tv_course_type, faceType)
                .setText(R.id.tv_course_desc, course.getOfflineIntro())
                .setVisible(R.id.tv_high_total_sell, true)
                .setVisible(R.id.tv_primary_price, false)
                .setText(R.id.tv_start_time, course.getOfflineStartTime())
                .setText(R.id.tv_high_total_sell, course.getBuyNum()+"人在学习")
                .setText(R.id.tv_study_day, "面授"+course.getOfflineDay()+"天")
                .setVisible(R.id.tv_high_duration, false)
                .setText(R.id.tv_course_price, "" + course.getClassPriceOrZero());

        // Hidden before the lecturer list is read so a recycled row drops earlier teachers; a null
        // or empty list leaves all three hidden.
        helper.setVisible(R.id.ll_high_teacher_header1, false);
        helper.setVisible(R.id.ll_high_teacher_header2, false);
        helper.setVisible(R.id.ll_high_teacher_header3, false);
        List<HighFaceRespEntity.DataEntity.LecturerAppVOListEntity> teacherList = course.getLecturerAppVOList();
        //显示报名人数
        helper.setVisible(R.id.tv_high_total_sell, course.isEnrollmentFlag());
        //是否购买 false:没购买 true:已购买
        boolean isBuy = course.isBuyFlag();
        // Not bought shows the price with the price-type label (price 99 gives "99"). Bought shows
        // "已购买" and hides the label.
        helper.setVisible(R.id.tv_price_type, !isBuy)
                .setText(R.id.tv_course_price, isBuy ? "已购买" : "" + course.getClassPriceOrZero());

        // A null list ends the bind here, and everything else on the row is already set.
        if (teacherList == null) return;
        int size = teacherList.size();
        HighFaceRespEntity.DataEntity.LecturerAppVOListEntity teacher1 = null, teacher2 = null, teacher3 = null;
        // At most the first three teachers fill slots. Zero teachers leaves every slot
        // hidden.
        switch (Math.min(size, 3)) {
            case 3:
                teacher1 = teacherList.get(0);
                teacher2 = teacherList.get(1);
                teacher3 = teacherList.get(2);
                break;
            case 2:
                teacher1 = teacherList.get(0);
                teacher2 = teacherList.get(1);
                break;
            case 1:
                teacher1 = teacherList.get(0);
                break;
        }

        // Each filled slot is shown with the lecturer's name and head picture, cropped to a
        // circle.
        if (teacher1 != null) {
            helper.setVisible(R.id.ll_high_teacher_header1, true);
            helper.setText(R.id.tv_teacher_name1, teacher1.getFullName());
            Glide.with(getContext()).load(teacher1.getHeadPicKey()).circleCrop().into((ImageView) helper.getView(R.id.iv_teacher_header1));
        }
        if (teacher2 != null) {
            helper.setVisible(R.id.ll_high_teacher_header2, true);
            helper.setText(R.id.tv_teacher_name2, teacher2.getFullName());
            Glide.with(getContext()).load(teacher2.getHeadPicKey()).circleCrop().into((ImageView) helper.getView(R.id.iv_teacher_header2));
        }
        if (teacher3 != null) {
            helper.setVisible(R.id.ll_high_teacher_header3, true);
            helper.setText(R.id.tv_teacher_name3, teacher3.getFullName());
            Glide.with(getContext()).load(teacher3.getHeadPicKey()).circleCrop().into((ImageView) helper.getView(R.id.iv_teacher_header3));
        }
    }
}
