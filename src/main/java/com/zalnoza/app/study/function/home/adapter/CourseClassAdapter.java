/*
 * Binds each course-class entry into an item_home_course_class row of a BaseQuickAdapter list.
 * convert sets a class-type badge, the name, intro, counts and start time, then price text by sale
 * type. Next it rebuilds the tag flow layout from the course types and fills up to three lecturer
 * slots. Because rows are recycled, the tag layout is cleared and the lecturer slots are hidden
 * before being refilled, so nothing from a previous item remains. createTextViewTag supplies one
 * inflated tag view per course type.
 */
package com.zalnoza.app.study.function.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.CourseTypeConst;
import com.zalnoza.app.study.entity.response.CourseClassRespEntity;
import com.zalnoza.app.study.widget.FlowLayout;

import java.util.List;

public class CourseClassAdapter extends BaseQuickAdapter<CourseClassRespEntity.DataEntity, BaseViewHolder> {
    public CourseClassAdapter() {
        super(R.layout.item_home_course_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassRespEntity.DataEntity item) {

        int courseClassType = item.getCourseClassType();
        // The badge first gets the rectangle3 background as a default, so a type outside 1 to 3
        // still shows that background, except type 4, which hides the badge.
        helper.setText(R.id.tv_course_type, item.getCourseClassTypeText())
                .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3);
        if (courseClassType == 4) {
            helper.setVisible(R.id.tv_course_type, false);
        } else {
            helper.setVisible(R.id.tv_course_type, true);
        }
        switch (courseClassType) {
            case 1:
                helper.setText(R.id.tv_course_type, item.getCourseClassTypeText())
                        .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle1);
                break;
            case 2:
                helper.setText(R.id.tv_course_type, item.getCourseClassTypeText())
                        .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle4);
                break;
            case 3:
                helper.setText(R.id.tv_course_type, item.getCourseClassTypeText())
                        .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3);
                break;
        }
        // tv_study_day joins 共, the course count, 课程, a space, the resource count and 课时, so 3
        // courses with 24 resources read "共3课程 24课时". The raw price set here stays only when the
        // sale type is not 1, 2 or 3.
        helper.setText(R.id.tv_course_name, item.getClassName())
                .setText(R.id.tv_course_desc, item.getClassIntro())
                .setText(R.id.tv_high_total_sell, item.getBuyNum()+"人在学习")
                .setVisible(R.id.tv_primary_price, false)
                .setText(R.id.tv_start_time, item.getBeginTime())
                .setText(R.id.tv_study_day, "共" + item.getCourseNum() + "课程 " + item.getCourseResourceNum() + "课时")
                .setVisible(R.id.tv_high_duration, false)
                .setText(R.id.tv_course_price, item.getClassPriceOrZero() + "");

        int saleType = item.getSaleType();
        boolean buyFlag = item.isBuyFlag();
        // Type 1 shows 免费. Type 2 shows the price until bought and then 已购买, with the price-type
        // marker visible only while unbought. Type 3 shows 免费领取 until claimed and then 已领取.
        switch (saleType) {
            case 1:
                helper.setText(R.id.tv_course_price, "免费")
                        .setVisible(R.id.tv_price_type, false)
                        .setText(R.id.tv_high_total_sell, item.getBuyNum() +"人在学习");
                break;
            case 2:
                helper.setText(R.id.tv_course_price, buyFlag ? "已购买" : item.getClassPriceOrZero() + "")
                        .setVisible(R.id.tv_price_type, !buyFlag)
                        .setText(R.id.tv_high_total_sell, item.getBuyNum() +"人在学习");
                break;
            case 3:
                helper.setText(R.id.tv_course_price, buyFlag ? "已领取" : "免费领取")
                        .setVisible(R.id.tv_price_type, false)
                        .setText(R.id.tv_high_total_sell, item.getBuyNum()+ "人在学习");
                break;
        }
        // This comes after the switch, so the enrollment flag alone decides whether the learner
        // count shows.
        helper.setVisible(R.id.tv_high_total_sell, item.isEnrollmentFlag());

        FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.fl_tag);
        // The layout is cleared at once so a recycled row does not show the previous item's tags
        // while the posted rebuild is pending.
        flowLayout.removeAllViews();
        if (item.getCourseTypes() != null && item.getCourseTypes().size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            // Tags are added in a runnable posted to the layout's message queue. If a row is bound
            // twice before the first runnable runs, each runnable clears before adding, so the
            // last one leaves only its own tags.
            flowLayout.post(() -> {
                flowLayout.removeAllViews();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // One LayoutParams instance is shared by every tag, with margins of 10 pixels left
                // and right and 5 pixels top and bottom in raw pixels, not dp.
                layoutParams.setMargins(10, 5, 10, 5);
                for (int i = 0; i < item.getCourseTypes().size(); i++) {
                    View tagView = createTextViewTag(CourseTypeConst.getType(item.getCourseTypes().get(i)), layoutParams, flowLayout);
                    //调用流布局的添加方法，参数为子View和布局参数
                    flowLayout.addView(tagView, layoutParams);
                    flowLayout.invalidate();
                    flowLayout.requestLayout();
                }
            });
        } else {
            flowLayout.setVisibility(View.GONE);
        }

        // All three lecturer slots are hidden first, so a row that earlier showed more lecturers
        // drops the extra ones. The code below re-shows only the slots it fills.
        helper.setVisible(R.id.ll_high_teacher_header1, false)
                .setVisible(R.id.ll_high_teacher_header2, false)
                .setVisible(R.id.ll_high_teacher_header3, false);
        List<CourseClassRespEntity.DataEntity.LecturerVOListEntity> lecturerVOList = item.getLecturerVOList();
        // A null lecturer list returns here, leaving all three slots hidden.
        if (lecturerVOList == null) return;
        int size = lecturerVOList.size();
        CourseClassRespEntity.DataEntity.LecturerVOListEntity entity1 = null;
        CourseClassRespEntity.DataEntity.LecturerVOListEntity entity2 = null;
        CourseClassRespEntity.DataEntity.LecturerVOListEntity entity3 = null;
        // A list of one to three fills that many slots in order. A longer list fills all three
        // slots with its first three lecturers. An empty list leaves all three slots hidden.
        switch (size) {
            case 0:
                break;
            case 1:
                entity1 = lecturerVOList.get(0);
                break;
            case 2:
                entity1 = lecturerVOList.get(0);
                entity2 = lecturerVOList.get(1);
                break;
            case 3:
            default:
                entity1 = lecturerVOList.get(0);
                entity2 = lecturerVOList.get(1);
                entity3 = lecturerVOList.get(2);
                break;
        }
        // Each filled slot shows the lecturer's full name and a circle-cropped head picture loaded
        // by Glide from the head picture key.
        if (entity1 != null) {
            helper.setVisible(R.id.ll_high_teacher_header1, true);
            helper.setText(R.id.tv_teacher_name1, entity1.getFullName());
            Glide.with(getContext()).load(entity1.getHeadPicKey()).circleCrop().into((ImageView) helper.getView(R.id.iv_teacher_header1));
        }
        if (entity2 != null) {
            helper.setVisible(R.id.ll_high_teacher_header2, true);
            helper.setText(R.id.tv_teacher_name2, entity2.getFullName());
            Glide.with(getContext()).load(entity2.getHeadPicKey()).circleCrop().into((ImageView) helper.getView(R.id.iv_teacher_header2));
        }
        if (entity3 != null) {
            helper.setVisible(R.id.ll_high_teacher_header3, true);
            helper.setText(R.id.tv_teacher_name3, entity3.getFullName());
            Glide.with(getContext()).load(entity3.getHeadPicKey()).circleCrop().into((ImageView) helper.getView(R.id.iv_teacher_header3));
        }
    }

    /**
     * Inflates view_item_tag with no parent, so the root's XML layout params are not applied and
     * the passed margins are set on the view instead. The caller adds the returned view to the
     * flow layout.
     */
    private View createTextViewTag(String text, LinearLayout.LayoutParams tagMargin, ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_item_tag, null);
        TextView textView = view.findViewById(R.id.tag);
        textView.setText(text);
        view.setLayoutParams(tagMargin);
        return view;
    }

}
