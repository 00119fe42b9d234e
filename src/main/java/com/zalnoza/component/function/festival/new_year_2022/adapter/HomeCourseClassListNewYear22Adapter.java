/*
 * Binds one course-class row of the festival home list: a price label picked from sale type and
 * purchase flag, then name, start time, counts, course type, a learner count and a horizontal
 * teacher list. Rows are recycled, so every view whose visibility depends on the item is set again
 * on each bind. The learner count uses two views, and which one shows depends on whether the item
 * has teachers.
 */
package com.zalnoza.component.function.festival.new_year_2022.adapter;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.CourseClassTypeConst;
import com.zalnoza.app.study.common.SaleTypeConst;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.home.adapter.HomeCourseClassTeacherAdapter;

public class HomeCourseClassListNewYear22Adapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.ClassListBean, BaseViewHolder> {

    public HomeCourseClassListNewYear22Adapter() {
        super(R.layout.item_home_course_class_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.ClassListBean item) {
        // Hidden first so a recycled row never keeps a crossed price from an earlier item; only
        // the unpaid charge branch can show it again.
        helper.setGone(R.id.tv_cross_price, true);
        if (item.saleType == SaleTypeConst.COURSE_FRANCO) {
            //免费
            helper.setText(R.id.tv_price, "免费");
        } else if (item.saleType == SaleTypeConst.COURSE_CHARGE) {
            //收费
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已购买");
            } else {
                //未购买
                helper.setText(R.id.tv_price, SpanStringHelper.setTextSize("¥" + item.classPrice, 0, 1, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_13)));
                // The crossed price stays hidden when it is 0.
                helper.setGone(R.id.tv_cross_price, item.buyFlag || 0 == item.crossPrice);

                TextView tvCrossPrice = helper.getView(R.id.tv_cross_price);
                // The strike-through flag is set on the view's paint, so it applies to whatever
                // text the view shows.
                tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvCrossPrice.setText("¥" + item.crossPrice);
            }
        } else {
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已领取");
            } else {
                //未领取
                helper.setText(R.id.tv_price, "免费领取");
            }
        }
        helper.setText(R.id.tv_name, item.className)
                .setText(R.id.tv_start_time, "开课时间：" + item.beginTime)
                .setText(R.id.tv_course_count, "共" + item.courseNum + "个课程  " + item.lessonNum + "课时")
                .setGone(R.id.group_course_count, item.lessonNum == 0)
                //课程类型
                .setGone(R.id.tv_course_type, item.lessonNum == 0)
                .setText(R.id.tv_course_type, CourseClassTypeConst.getType(item.classCourseType))
                .setBackgroundResource(R.id.tv_course_type, R.drawable.shape_bg_rectangle_radius2_red_dc0100)
                //购买学习的人数
                .setText(R.id.tv_study_count, SpanStringHelper.setTextColor(item.buyNum + "人在学习", 0, 1 + (item.buyNum + "").length(), getContext().getResources().getColor(R.color.red_new_year22)))
                .setText(R.id.tv_study_count_hidden, SpanStringHelper.setTextColor(item.buyNum + "人在学习", 0, 1 + (item.buyNum + "").length(), getContext().getResources().getColor(R.color.red_new_year22)));

        //老师列表
        RecyclerView rvTeacher = helper.getView(R.id.rv_teacher);
        // Scrolling is turned off in both directions so the inner list does not take gestures away
        // from the row.
        rvTeacher.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Returning false lets the touch go on as usual; on finger-up the row's own click is
        // fired, so tapping the teacher area still opens the item.
        rvTeacher.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                helper.itemView.performClick();
            }
            return false;
        });
        // A null or empty teacher list removes the list and shows the alternate learner-count view
        // instead.
        if (item.lecturerList == null || item.lecturerList.size() == 0) {
            rvTeacher.setVisibility(View.GONE);
            helper.setGone(R.id.tv_study_count, true).setGone(R.id.tv_study_count_hidden, false);
        } else {
            // A recycled row may still have the list gone from an earlier item without teachers.
            if(rvTeacher.getVisibility()==View.GONE){
                rvTeacher.setVisibility(View.VISIBLE);
            }
            helper.setGone(R.id.tv_study_count, false).setGone(R.id.tv_study_count_hidden, true);
            rvTeacher.setAdapter(new HomeCourseClassTeacherAdapter(item.lecturerList));
        }
    }
}
