/*
 * Binds each home class item in the new-year style. It sets a price label chosen by sale type and
 * purchase flag, the name and count texts, a type tag, a study count with the number coloured, and
 * a horizontal teacher list. The teacher list cannot scroll and forwards finger-up touches to the
 * row as a click, so taps on it act like taps on the item. Two study-count views take turns: one
 * is shown when the class has teachers, the other when it has none.
 */
package com.zalnoza.component.function.festival.new_year.adapter;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class NewYearHomeCourseClassListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.ClassListBean, BaseViewHolder> {

    public NewYearHomeCourseClassListAdapter() {
        super(R.layout.item_home_course_class_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HomeResponseEntity.DataBean.ClassListBean courseBean) {
        // Holders are recycled, so the crossed-out price is hidden first, and only an unpurchased
        // paid class shows it again.
        baseViewHolder.setGone(R.id.tv_cross_price, true);
        if (courseBean.saleType == SaleTypeConst.COURSE_FRANCO) {
            baseViewHolder.setText(R.id.tv_price, "免费");
        } else if (courseBean.saleType == SaleTypeConst.COURSE_CHARGE) {
            if (!courseBean.buyFlag) {
                // The span from 0 to 1 resizes only the "¥" sign to dp_px_13, so for "¥99" only
                // "¥" changes size.
                baseViewHolder.setText(R.id.tv_price, SpanStringHelper.setTextSize("¥" + courseBean.classPrice, 0, 1, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_13)));


                // Inside this branch buyFlag is false, so the view is hidden only when crossPrice
                // is exactly 0.
                baseViewHolder.setGone(R.id.tv_cross_price, courseBean.buyFlag ? true : 0D == courseBean.crossPrice);
                //原价
                TextView crossPriceView = baseViewHolder.getView(R.id.tv_cross_price);

                // setFlags replaces the paint's flags with strike-through plus anti-alias.
                crossPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                crossPriceView.setText("¥" + courseBean.crossPrice);
            } else {
                baseViewHolder.setText(R.id.tv_price, "已购买");
            }
        } else {
            // Any other sale type shows "claimed" when bought and "claim for free" otherwise.
            if (courseBean.buyFlag) {
                baseViewHolder.setText(R.id.tv_price, "已领取");
            } else {
                baseViewHolder.setText(R.id.tv_price, "免费领取");
            }
        }


        // The count group and the type tag are both hidden when lessonNum is 0. The coloured span
        // ends at the digit count + 1, so for buyNum 120 the text "120人在学习" gets the span 0–4,
        // which colours "120人".
        baseViewHolder.setText(R.id.tv_name, courseBean.className)
                .setText(R.id.tv_start_time, "开课时间：" + courseBean.beginTime)
                .setText(R.id.tv_course_count, "共" + courseBean.courseNum + "个课程  " + courseBean.lessonNum + "课时")
                .setGone(R.id.group_course_count, courseBean.lessonNum == 0)
                .setGone(R.id.tv_course_type, courseBean.lessonNum == 0)
                .setText(R.id.tv_course_type, CourseClassTypeConst.getType(courseBean.classCourseType))
                .setBackgroundResource(R.id.tv_course_type, R.drawable.shape_bg_rectangle_radius2_new_year_gradient)
                .setText(R.id.tv_study_count, SpanStringHelper.setTextColor(courseBean.buyNum + "人在学习", 0, String.valueOf(courseBean.buyNum).length() + 1, getContext().getResources().getColor(R.color.new_year_color)))
                .setText(R.id.tv_study_count_hidden, SpanStringHelper.setTextColor(courseBean.buyNum + "人在学习", 0, String.valueOf(courseBean.buyNum).length() + 1, getContext().getResources().getColor(R.color.new_year_color)));

        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_teacher);
        // A new non-scrolling manager is set on every bind, so the teacher strip is laid out but
        // never scrolls.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

        });
        // Returning false leaves the event to the RecyclerView, while ACTION_UP also fires the
        // row's click.
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                baseViewHolder.itemView.performClick();
            }
            return false;
        });
        // A null or empty lecturer list hides the strip and shows tv_study_count_hidden in place
        // of tv_study_count.
        if (courseBean.lecturerList == null || courseBean.lecturerList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            baseViewHolder.setGone(R.id.tv_study_count, true).setGone(R.id.tv_study_count_hidden, false);
        } else {
            // A recycled holder may have hidden the strip on an earlier bind, so it is made
            // visible again here.
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            baseViewHolder.setGone(R.id.tv_study_count, false).setGone(R.id.tv_study_count_hidden, true);
            // A fresh teacher adapter is made on each bind for this item's list.
            recyclerView.setAdapter(new HomeCourseClassTeacherAdapter(courseBean.lecturerList));
        }
    }
}
