/*
 * Renders a plan's mixed list where each row is either a single course or a course class, wrapped
 * in one of the two nested item classes whose getItemType picks the layout registered in the
 * constructor. convert reads the wrapped entity and fills the row's text fields with defaults. It
 * then overrides the price label and the price-related views according to the sale type and the
 * purchase flag, and loads images with Glide. Class rows also rebuild a tag flow layout and show
 * up to three lecturer headers. Those headers are first hidden, so a recycled row does not keep an
 * earlier item's lecturers.
 */
package com.zalnoza.app.study.function.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.CourseTypeConst;
import com.zalnoza.app.study.entity.response.CourseSystemRespEntity;
import com.zalnoza.app.study.widget.FlowLayout;

import java.util.List;

/**
 * Multi-type adapter keyed by getItemType of each MultiItemEntity; the two nested wrapper classes
 * are the item types this adapter expects.
 */
public class PlanAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Public so PlanFragment can compare item types against it; must equal what
     * CourseItem.getItemType returns, since that int selects the layout and the cast in convert.
     */
    public static final int COURSE = 0;
    private static final int COURSE_CLASS = 1;

    public PlanAdapter() {
        addItemType(COURSE, R.layout.item_home_special_course);
        addItemType(COURSE_CLASS, R.layout.item_home_course_class);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The holder's view type comes from the item's getItemType, so the casts to CourseItem and
        // CourseClassItem below match the wrapper class of each row.
        int itemViewType = holder.getItemViewType();
        // Replace the price text once an item is bought (paid) or claimed (gifted).
        String hasBuy = "已购买";//是否购买
        String hasGet = "已领取";//是否领取
        switch (itemViewType) {
            case COURSE:
                CourseSystemRespEntity.CoursePlanListEntity.CourseListEntity entity = ((CourseItem) item).entity;
                // Used twice: value 2 makes the second label show the begin time instead of the
                // outline year, and values 1 and 2 pick the video or live icon further down.
                int courseAttributeType = entity.getCourseAttributeType();//  课程上课方式
                //课程
                holder
                        .setText(R.id.tv_commend_name_and_course_count, entity.getStageName() + "    " + entity.getCourseCount() + "课时")
                        .setText(R.id.tv_commend_course_name, entity.getCourseName())
                        .setText(R.id.tv_commend_course_desc, entity.getCourseIntro())
                        .setText(R.id.tv_commend_price, "" + entity.getCoursePriceOrZero())
                        .setText(R.id.tv_primary_price, "单独购买")
                        .setVisible(R.id.tv_attention, true)
                        .setText(R.id.tv_commend_label1, "" + CourseTypeConst.getType(entity.getCourseType()))
                        .setText(R.id.tv_commend_label2, courseAttributeType == 2 ? entity.getBeginTime() : entity.getOutlineYear() + "年大纲");
                // The chained setters above set default price text and show the attention view;
                // the switch overrides them per sale type, and sale types other than 1, 2 or 3
                // keep those defaults.
                int courseSaleType = entity.getSaleType();
                boolean isBuyFlag1 = entity.isBuyFlag();
                //1-免费 2-付费 3-赠送
                switch (courseSaleType) {
                    case 1:
                        holder
                                .setText(R.id.tv_commend_price, "免费")
                                .setVisible(R.id.tv_price_type, false)
                                .setVisible(R.id.tv_primary_price, false)
                                .setVisible(R.id.tv_attention, false);
                        break;
                    // Paid: when bought, the price text becomes hasBuy and the three price
                    // decorations are hidden; e.g. not bought with price 99 shows "99" with price
                    // type, solo-purchase and attention views all visible.
                    case 2:
                        holder
                                .setText(R.id.tv_commend_price, isBuyFlag1 ? hasBuy : "" + entity.getCoursePriceOrZero())
                                .setVisible(R.id.tv_price_type, !isBuyFlag1)
                                .setVisible(R.id.tv_primary_price, !isBuyFlag1)
                                .setVisible(R.id.tv_attention, !isBuyFlag1);
                        break;
                    // Gifted: shows hasGet once claimed, otherwise the free-to-claim text; the
                    // price decorations are hidden either way.
                    case 3:
                        holder
                                .setText(R.id.tv_commend_price, isBuyFlag1 ? hasGet : "免费领取")
                                .setVisible(R.id.tv_price_type, false)
                                .setVisible(R.id.tv_primary_price, false)
                                .setVisible(R.id.tv_attention, false);
                        break;
                }
                //封面图
                Glide.with(getContext())
                        .load(entity.getLecturerPicKey())
                        .into((ImageView) holder.getView(R.id.iv_cover));
                //课程类型
                switch (courseAttributeType) {
                    // Only attribute types 1 and 2 set an icon; any other value leaves the icon
                    // the view already had.
                    case 1:
                        holder.setImageDrawable(R.id.iv_course_type, getContext().getResources().getDrawable(R.drawable.ic_video));
                        break;
                    case 2:
                        holder.setImageDrawable(R.id.iv_course_type, getContext().getResources().getDrawable(R.drawable.ic_live));
                        break;
                }
                break;
            case COURSE_CLASS:
                CourseSystemRespEntity.CoursePlanListEntity.CourseClassListEntity classEntity = ((CourseClassItem) item).entity;
                // Sets the badge text and a default background first, so class types outside 1 to
                // 3 still get a background; type 4 then hides the badge.
                holder.setText(R.id.tv_course_type, classEntity.getClassCourseTypeText())
                        .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3);
                int classCourseType = classEntity.getClassCourseType();
                holder.setVisible(R.id.tv_course_type, classCourseType != 4);
                // Each case re-applies the same text and picks its background: 1 uses rectangle1,
                // 2 uses rectangle4, 3 uses rectangle3, the same as the default.
                switch (classCourseType) {
                    case 1:
                        holder.setText(R.id.tv_course_type, classEntity.getClassCourseTypeText())
                                .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle1);
                        break;
                    case 2:
                        holder.setText(R.id.tv_course_type, classEntity.getClassCourseTypeText())
                                .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle4);
                        break;
                    case 3:
                        holder.setText(R.id.tv_course_type, classEntity.getClassCourseTypeText())
                                .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3);
                        break;
                }
                // Study-day text joins course count and hours, e.g. 12 courses and 36 hours give
                // "共12课程 36课时".
                holder.setText(R.id.tv_course_name, classEntity.getClassName())
                        .setText(R.id.tv_course_desc, classEntity.getClassIntro())
                        .setText(R.id.tv_high_total_sell, "单独购买不享有计划服务")
                        .setText(R.id.tv_primary_price, "单独购买")
                        .setText(R.id.tv_start_time, classEntity.getBeginTime())
                        .setText(R.id.tv_study_day, "共" + classEntity.getCourseCount() + "课程 " + classEntity.getCourseHours() + "课时")
                        .setVisible(R.id.tv_high_duration, false)
                        .setText(R.id.tv_course_price, classEntity.getClassPriceOrZero() + "");
                // Same branching as course rows, except that paid classes keep the price-type view
                // visible even when bought, and the solo-purchase note follows the purchase flag.
                int saleType = classEntity.getSaleType();//1-免费 2-付费 3-赠送
                boolean isBuyFlag = classEntity.isBuyFlag();
                switch (saleType) {
                    case 1:
                        holder.setText(R.id.tv_course_price, "免费")
                                .setVisible(R.id.tv_price_type, false)
                                .setVisible(R.id.tv_primary_price, false)
                                .setVisible(R.id.tv_high_total_sell, false)
                                .setText(R.id.tv_high_total_sell, "单独购买不享有计划服务");
                        break;
                    case 2:
                        holder.setText(R.id.tv_course_price, isBuyFlag ? hasBuy : classEntity.getClassPriceOrZero() + "")
                                .setVisible(R.id.tv_price_type, true)
                                .setVisible(R.id.tv_primary_price, !isBuyFlag)
                                .setVisible(R.id.tv_high_total_sell, !isBuyFlag)
                                .setText(R.id.tv_high_total_sell, "单独购买不享有计划服务");
                        break;
                    case 3:
                        holder.setText(R.id.tv_course_price, isBuyFlag ? hasGet : "免费领取")
                                .setVisible(R.id.tv_price_type, false)
                                .setVisible(R.id.tv_primary_price, false)
                                .setVisible(R.id.tv_high_total_sell, false)
                                .setText(R.id.tv_high_total_sell, "单独购买不享有计划服务");
                        break;
                }
                // Cleared at once, so a recycled holder shows no tags from its previous item
                // before the posted block runs.
                FlowLayout flowLayout = holder.getView(R.id.fl_tag);
                flowLayout.removeAllViews();
                List<String> courseTypeList = classEntity.getCourseTypeList();//课程tag
                if (courseTypeList != null && courseTypeList.size() > 0) {
                    flowLayout.setVisibility(View.VISIBLE);
                    // The runnable clears again before adding: if a holder is rebound before an
                    // earlier runnable runs, the queued runnables run in order and the last one's
                    // tags remain.
                    flowLayout.post(() -> {
                        flowLayout.removeAllViews();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // setMargins takes pixels; one params object is shared by every tag view
                        // in this row.
                        params.setMargins(10, 5, 10, 5);
                        for (int i = 0; i < classEntity.getCourseTypeList().size(); i++) {
                            flowLayout.addView(createTextViewTag(classEntity.getCourseTypeList().get(i), params), params);
                            flowLayout.invalidate();
                            flowLayout.requestLayout();
                        }
                    });
                } else {
                    flowLayout.setVisibility(View.GONE);
                }
                // All three headers start hidden and are shown only for the lecturers present, so
                // rows with fewer lecturers don't show stale ones.
                holder
                        .setVisible(R.id.ll_high_teacher_header1, false)
                        .setVisible(R.id.ll_high_teacher_header2, false)
                        .setVisible(R.id.ll_high_teacher_header3, false);
                List<CourseSystemRespEntity.CoursePlanListEntity.CourseClassListEntity.LecturerListEntity> lecturerListEntityList = classEntity.getLecturerList();//班级老师,最多显示3个
                // Returning here only skips lecturer rendering, because this is the last step of
                // the class case.
                if (lecturerListEntityList == null) {
                    return;
                }
                int count = lecturerListEntityList.size();
                CourseSystemRespEntity.CoursePlanListEntity.CourseClassListEntity.LecturerListEntity lecturerListEntity0 = null, lecturerListEntity1 = null, lecturerListEntity2 = null;//老师
                // The count fills up to three slots; default covers more than three, so with 5
                // lecturers only indices 0 to 2 are shown.
                switch (count) {
                    case 0:
                        return;
                    case 1:
                        lecturerListEntity0 = lecturerListEntityList.get(0);
                        break;
                    case 2:
                        lecturerListEntity0 = lecturerListEntityList.get(0);
                        lecturerListEntity1 = lecturerListEntityList.get(1);
                        break;
                    case 3:
                    default:
                        lecturerListEntity0 = lecturerListEntityList.get(0);
                        lecturerListEntity1 = lecturerListEntityList.get(1);
                        lecturerListEntity2 = lecturerListEntityList.get(2);
                        break;
                }
                // Each filled slot shows its header, uses the lecturer's stage name and loads a
                // circle-cropped avatar.
                if (lecturerListEntity0 != null) {
                    holder.setVisible(R.id.ll_high_teacher_header1, true);
                    holder.setText(R.id.tv_teacher_name1, lecturerListEntity0.getStageName());
                    Glide.with(getContext())
                            .load(lecturerListEntity0.getHeadPicUrl())
                            .circleCrop()
                            .into((ImageView) holder.getView(R.id.iv_teacher_header1));
                }
                if (lecturerListEntity1 != null) {
                    holder.setVisible(R.id.ll_high_teacher_header2, true);
                    holder.setText(R.id.tv_teacher_name2, lecturerListEntity1.getStageName());
                    Glide.with(getContext())
                            .load(lecturerListEntity1.getHeadPicUrl())
                            .circleCrop()
                            .into((ImageView) holder.getView(R.id.iv_teacher_header2));
                }
                if (lecturerListEntity2 != null) {
                    holder.setVisible(R.id.ll_high_teacher_header3, true);
                    holder.setText(R.id.tv_teacher_name3, lecturerListEntity2.getStageName());
                    Glide.with(getContext())
                            .load(lecturerListEntity2.getHeadPicUrl())
                            .circleCrop()
                            .into((ImageView) holder.getView(R.id.iv_teacher_header3));
                }
                break;
        }
    }


    /**
     * 创建标签TextView
     */
    private View createTextViewTag(String text, LinearLayout.LayoutParams params) {
        // Inflated with a null parent, so the root's layout attributes are not applied; the given
        // params are set on the view instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_item_tag, null);
        TextView tv_tag = view.findViewById(R.id.tag);
        tv_tag.setText(text);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Wraps a class entity; the caller fills the public entity field before adding the item, and
     * the fixed type routes it to the class layout.
     */
    public static class CourseClassItem implements MultiItemEntity {
        public CourseSystemRespEntity.CoursePlanListEntity.CourseClassListEntity entity;

        @Override
        public int getItemType() {
            return COURSE_CLASS;
        }
    }

    /**
     * Wraps a single course entity and routes it to the course layout through COURSE.
     */
    public static class CourseItem implements MultiItemEntity {
        public CourseSystemRespEntity.CoursePlanListEntity.CourseListEntity entity;

        @Override
        public int getItemType() {
            return COURSE;
        }
    }
}
