/*
 * Binds one course-class card on a home list: its price label, name, start time, course and lesson
 * counts, learner count and an embedded horizontal row of lecturers. Each bind first hides the
 * strike-through price before branching on saleType, because rows are recycled and an earlier item
 * may have shown it. The lecturer row cannot scroll and passes taps on to the card. Whether the
 * row has lecturers decides which of two learner-count views is visible.
 */
package com.zalnoza.component.function.festival.party_building.adapter;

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

public class HomeCourseClassListPartyBuildingAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.ClassListBean, BaseViewHolder> {
    public HomeCourseClassListPartyBuildingAdapter() {
        super(R.layout.item_home_course_class_list_party_building);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeResponseEntity.DataBean.ClassListBean item) {
        helper.setGone(R.id.tv_cross_price, true);
        // Free courses show 免费, and paid ones show 已购买 or the price. Any other sale type shows
        // whether the course was claimed.
        if (item.saleType == SaleTypeConst.COURSE_FRANCO) {
            helper.setText(R.id.tv_price, "免费");
        } else if (item.saleType == SaleTypeConst.COURSE_CHARGE) {
            //收费
            if (item.buyFlag) {
                //已购买
                helper.setText(R.id.tv_price, "已购买");
            } else {
                // The span covers index 0 to 1, so only the ¥ sign takes the dp_px_13 size.
                helper.setText(R.id.tv_price, SpanStringHelper.setTextSize("¥" + item.classPrice, 0, 1, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_13)));
                // buyFlag is false in this branch, so the strike-through price is hidden only when
                // crossPrice is exactly 0.
                helper.setGone(R.id.tv_cross_price, item.buyFlag || 0d == item.crossPrice);
                TextView tvCrossPrice = helper.getView(R.id.tv_cross_price);
                tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvCrossPrice.setText("¥" + item.crossPrice);
            }
        } else {
            //buyFlag 表示是否领取
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已领取");
            } else {
                helper.setText(R.id.tv_price, "免费领取");
            }
        }
        // A lessonNum of 0 hides both the course-count group and the course type label. For the
        // learner count, a buyNum of 25 gives 25人在学习, and the coloured span ends at 2+1=3, which
        // covers 25人.
        helper.setText(R.id.tv_name, item.className)
                .setText(R.id.tv_start_time, "开课时间：" + item.beginTime)
                .setText(R.id.tv_course_count, "共" + item.courseNum + "个课程" +
                        "  " + item.lessonNum + "课时")
                .setGone(R.id.group_course_count, item.lessonNum == 0)
                .setGone(R.id.tv_course_type, item.lessonNum == 0)
                .setText(R.id.tv_course_type, CourseClassTypeConst.getType(item.classCourseType))
                .setText(R.id.tv_study_count, SpanStringHelper.setTextColor(item.buyNum + "人在学习", 0, String.valueOf(item.buyNum).length() + 1, getContext().getResources().getColor(R.color.home_bottom_color)))
                .setText(R.id.tv_study_count_hidden, SpanStringHelper.setTextColor(item.buyNum + "人在学习", 0, String.valueOf(item.buyNum).length() + 1, getContext().getResources().getColor(R.color.home_bottom_color)))
        ;
        RecyclerView rv = helper.getView(R.id.rv_teacher);
        // Both scroll directions are disabled so the lecturer row stays fixed inside the scrolling
        // list.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // When the finger lifts, the touch is passed to the card's own click handler, and
        // returning false leaves the event to normal handling.
        rv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                helper.itemView.performClick();
            }
            return false;
        });
        // A non-empty lecturer list shows the row and tv_study_count, and otherwise the row is
        // gone and tv_study_count_hidden shows instead. Each branch sets both views so recycled
        // rows stay consistent.
        if (null != item.lecturerList && item.lecturerList.size() != 0) {
            if (rv.getVisibility() == View.GONE) {
                rv.setVisibility(View.VISIBLE);
            }
            helper.setGone(R.id.tv_study_count, false).setGone(R.id.tv_study_count_hidden,true);
            // A new adapter is built on every bind from this item's lecturer list.
            HomeCourseClassTeacherAdapter adapter = new HomeCourseClassTeacherAdapter(item.lecturerList);
            rv.setAdapter(adapter);
        }else {
            rv.setVisibility(View.GONE);
            helper.setGone(R.id.tv_study_count,true).setGone(R.id.tv_study_count_hidden,false);
        }
    }
}
