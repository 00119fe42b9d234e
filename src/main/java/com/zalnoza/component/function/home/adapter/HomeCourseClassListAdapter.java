/*
 * Binds home-page class cards: price state by sale type, joined teaching types, start time, course
 * and lesson counts, study count and a row of lecturer avatars. The lecturer row is a nested
 * RecyclerView that gets a fresh HomeCourseClassTeacherAdapter on each bind. Its scrolling is
 * turned off and taps on it are forwarded to the card, so the whole card acts as one click target.
 * There are two study-count views and exactly one is shown, depending on whether lecturers are
 * present.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.SaleTypeConst;
import com.zalnoza.app.study.helper.SpanStringHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

import java.util.List;

public class HomeCourseClassListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.ClassListBean, BaseViewHolder> {

    public HomeCourseClassListAdapter() {
        super(R.layout.item_home_course_class_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.ClassListBean item) {
        // The original price is hidden at the start of each bind so a recycled row never keeps it
        // from an earlier item; only the unbought paid branch can show it again.
        helper.setGone(R.id.tv_cross_price, true);
        if (item.saleType == SaleTypeConst.COURSE_FRANCO) {
            helper.setText(R.id.tv_price, "免费");
        } else if (item.saleType == SaleTypeConst.COURSE_CHARGE) {
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已购买");
            } else {
                // The range 0 to 1 covers only the leading ¥, so the size change applies to the
                // sign and not to the amount.
                helper.setText(R.id.tv_price, SpanStringHelper.setTextSize("¥" + item.classPrice, 0, 1, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_12)));
                // buyFlag is already false inside this branch, so the view is hidden exactly when
                // crossPrice is 0.
                helper.setGone(R.id.tv_cross_price, item.buyFlag || 0 == item.crossPrice);
                TextView tv_crossPrice = helper.getView(R.id.tv_cross_price);
                tv_crossPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_crossPrice.setText("¥" + item.crossPrice);
            }
        } else {
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已领取");
            } else {
                helper.setText(R.id.tv_price, "免费领取");
            }
        }
        StringBuilder sb = new StringBuilder();

        if (item.teachingTypeList != null && item.teachingTypeList.size() > 0) {
            // Types are joined with "+", so ["Live", "Video"] gives "Live+Video"; a null or empty
            // list leaves the text empty.
            for (int i = 0; i < item.teachingTypeList.size(); i++) {
                if (i == item.teachingTypeList.size() - 1) {
                    sb.append(item.teachingTypeList.get(i));
                } else {
                    sb.append(item.teachingTypeList.get(i)).append("+");
                }
            }
        }

        String strStartTime = "开课时间：" + item.beginTime;
        String strCourseCount = "共" + item.courseNum + "个课程  " + item.lessonNum + "课时";

        // The lesson-count group is hidden when lessonNum is 0. The study-count span colours
        // indices 0 up to the digit count, so buyNum 120 colours "120".
        helper.setText(R.id.tv_name, item.className)
                .setText(R.id.tv_start_time, strStartTime)
                .setText(R.id.tv_course_count, strCourseCount)
                .setGone(R.id.group_course_count, item.lessonNum == 0)
                .setText(R.id.tv_course_type, sb)
                .setText(R.id.tv_study_count, SpanStringHelper
                        .setTextColor(item.buyNum + "人在学习", 0, String.valueOf(item.buyNum).length(), getContext().getResources().getColor(R.color.main_new_color)))
                .setText(R.id.tv_study_count_hidden, SpanStringHelper
                        .setTextColor(item.buyNum + "人在学习", 0, String.valueOf(item.buyNum).length(), getContext().getResources().getColor(R.color.main_new_color)));

        //设置老师列表
        RecyclerView teacherListView = helper.getView(R.id.rv_teacher);
        // Both scroll directions are disabled, so the avatar row never takes drags meant for the
        // outer list.
        teacherListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        //重写rv_teacher上的点击事件
        teacherListView.setOnTouchListener((v, event) -> {
            // Only ACTION_UP triggers the card's click. Returning false leaves the event to the
            // RecyclerView's normal handling.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                helper.itemView.performClick();
            }
            return false;
        });

        //显示老师列表
        if (item.lecturerList == null || item.lecturerList.size() == 0) {
            // Without lecturers the avatar row is removed, and the hidden-variant study count is
            // shown instead of the normal one.
            teacherListView.setVisibility(View.GONE);
            helper.setGone(R.id.tv_study_count, true)
                    .setGone(R.id.tv_study_count_hidden, false);
        } else {
            if (teacherListView.getVisibility() == View.GONE) {
                teacherListView.setVisibility(View.VISIBLE);
            }

            helper.setGone(R.id.tv_study_count, false)
                    .setGone(R.id.tv_study_count_hidden, true);

            List<HomeResponseEntity.DataBean.ClassListBean.LecturerListBean> adapterList;
            // subList cuts the list to three and is a view over the item's list, not a copy.
            // Because of this cut, the child adapter's own cap of four is never reached here.
            if (item.lecturerList.size() > 3) {
                adapterList = item.lecturerList.subList(0, 3);
            } else {
                adapterList = item.lecturerList;
            }
            HomeCourseClassTeacherAdapter adapter = new HomeCourseClassTeacherAdapter(adapterList);
            teacherListView.setAdapter(adapter);
        }
    }
}
