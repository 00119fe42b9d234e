/*
 * Binds the home page's mixed list of single courses and course classes. Each item must be wrapped
 * in CourseItem or CourseClassItem, whose getItemType returns COURSE or COURSE_CLASS, and the
 * constructor maps each of these to its row layout. convert switches on the holder's view type,
 * casts the item to the matching wrapper and fills the row from the wrapped entity. The course
 * branch sets the price text by sale type, the cover and a type icon. The class branch sets a
 * colored type label, the price by sale type, up to three teacher avatars and a FlowLayout of
 * course-type tags, which it fills in a posted task.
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
import com.zalnoza.app.study.entity.response.FaceInfoRespEntity;
import com.zalnoza.app.study.widget.FlowLayout;

import java.util.List;

/**
 * 首页 间面授课程和课程分类
 */

public class FaceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys: each wrapper returns one of these and the constructor maps each to a layout,
     * so a new row kind needs a constant, a wrapper and an addItemType call together.
     */
    public static final int COURSE = 0;
    public static final int COURSE_CLASS = 1;

    public FaceAdapter() {
        addItemType(COURSE, R.layout.item_home_special_course);
        addItemType(COURSE_CLASS, R.layout.item_home_course_class);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The base adapter derives this view type from the item's getItemType, so the casts below
        // hold only while each wrapper returns its own constant.
        int type = holder.getItemViewType();
        switch (type) {
            case COURSE:
                CourseItem courseItem = (CourseItem) item;
                FaceInfoRespEntity.DataEntity.CourseAppIndexVOListEntity course = courseItem.entity;

                // Attribute type drives both the second label and the corner icon: type 2 shows
                // the begin time and the live icon, type 1 shows the outline year with "年大纲"
                // appended and the video icon.
                int courseAttributeType = course.getCourseAttributeType();

                // Several values here are only defaults: the sale-type switch replaces the price
                // text, and the sign-up flag at the end decides whether the attention view stays
                // visible.
                holder.setText(R.id.tv_commend_name_and_course_count, course.getLecturerName() + "    " + course.getResourceNum() + "课时")
                        .setText(R.id.tv_commend_course_name, course.getCourseName())
                        .setText(R.id.tv_commend_course_desc, course.getCourseIntro())
                        .setText(R.id.tv_commend_price, "" + course.getCoursePriceOrZero())
                        .setVisible(R.id.tv_primary_price, false)
                        .setVisible(R.id.tv_attention, true)

                        .setText(R.id.tv_commend_label1, "" + CourseTypeConst.getType(course.getCourseType()))
                        .setText(R.id.tv_commend_label2, courseAttributeType == 2 ?
                                course.getBeginTime() : course.getOutlineYear() + "年大纲");

                int saleType = course.getSaleType();
                boolean isBuy = course.isBuyFlag();
                // Sale type 1 shows the free text; 2 shows the price until bought (price 99 and
                // not bought gives "99" with the price-type label shown, bought gives "已购买" with
                // it hidden); 3 shows claim or claimed; any other value keeps the plain price set
                // above.
                switch (saleType) {
                    case 1://免费
                        holder.setText(R.id.tv_commend_price, "免费")
                                .setVisible(R.id.tv_price_type, false)
                                .setText(R.id.tv_attention, course.getBoughtNum() + "人在学习");
                        break;
                    case 2://收费
                        holder.setText(R.id.tv_commend_price, !isBuy ? "" + course.getCoursePriceOrZero() : "已购买")
                                .setVisible(R.id.tv_price_type, !isBuy)
                                .setText(R.id.tv_attention, course.getBoughtNum() + "人在学习");
                        break;
                    case 3://免费领取
                        holder.setText(R.id.tv_commend_price, !isBuy ? "免费领取" : "已领取")
                                .setVisible(R.id.tv_price_type, false)
                                .setText(R.id.tv_attention, course.getBoughtNum() + "人在学习");
                        break;
                }
                // This runs after the switch, so this flag alone decides whether the learner count
                // shows, whatever the branches wrote into it.
                holder.setVisible(R.id.tv_attention, course.isDisplaySignUpFlag());//显示已报名
                // The cover shows the lecturer picture key. Glide's into on a recycled ImageView
                // replaces the request from the row's previous binding.
                Glide.with(getContext())
                        .load(course.getLecturerPicKey())
                        .into(((ImageView) holder.getView(R.id.iv_cover)));
                // Only types 1 and 2 set an icon. Any other value leaves whatever drawable the
                // layout or an earlier binding put there.
                switch (courseAttributeType) {
                    case 1:
                        holder.setImageDrawable(R.id.iv_course_type, getContext().getResources().getDrawable(R.drawable.ic_video));
                        break;
                    case 2:
                        holder.setImageDrawable(R.id.iv_course_type, getContext().getResources().getDrawable(R.drawable.ic_live));
                        break;
                }
                break;
            case COURSE_CLASS:
                CourseClassItem classItem = (CourseClassItem) item;
                FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity courseClass = classItem.entity;
                int courseClassType = courseClass.getCourseClassType();

                // The label starts with the rectangle3 background, and types 1 to 3 then reset it,
                // so a type outside those keeps this default.
                holder.setText(R.id.tv_course_type, courseClass.getCourseClassTypeText())
                        .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3);

                //班级类型为4时，标签隐藏
                if (courseClassType == 4) {
                    // Type 4 hides the label. Every other type, known or not, makes it visible
                    // again, which a recycled row needs.
                    holder.setVisible(R.id.tv_course_type, false);
                } else {
                    holder.setVisible(R.id.tv_course_type, true);
                }
                //设置标签背景
                switch (courseClassType) {
                    case 1:
                        holder.setText(R.id.tv_course_type, courseClass.getCourseClassTypeText())
                                .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle1);
                        break;

                    case 2:
                        holder.setText(R.id.tv_course_type, courseClass.getCourseClassTypeText())
                                .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle4);
                        break;

                    case 3:
                        holder.setText(R.id.tv_course_type, courseClass.getCourseClassTypeText())
                                .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3);
                        break;
                }
                // Price text and learner count are defaults that the sale-type switch and the
                // enrollment flag below finalize. The study-day text reads, for 3 courses and 12
                // resources, "共3课程 12课时".
                holder.setText(R.id.tv_course_name, courseClass.getClassName())
                        .setText(R.id.tv_course_desc, courseClass.getClassIntro())
                        .setText(R.id.tv_high_total_sell, courseClass.getBuyNum() + "人在学习")
                        .setVisible(R.id.tv_primary_price, false)
                        .setText(R.id.tv_start_time, courseClass.getBeginTime())//开课时间
                        .setText(R.id.tv_study_day, "共" + courseClass.getCourseNum() + "课程 " + courseClass.getCourseResourceNum() + "课时")
                        .setVisible(R.id.tv_high_duration, false)
                        .setText(R.id.tv_course_price, "" + courseClass.getClassPriceOrZero());

                int saleType1 = courseClass.getSaleType();
                boolean isBuy1 = courseClass.isBuyFlag();
                // These are the same three sale types as the course branch, but free shows "免费课程"
                // and the count goes into tv_high_total_sell.
                switch (saleType1) {
                    case 1://免费
                        holder.setText(R.id.tv_course_price, "免费课程")
                                .setVisible(R.id.tv_price_type, false)
                                .setText(R.id.tv_high_total_sell, courseClass.getBuyNum() + "人在学习");
                        break;
                    case 2://收费
                        holder.setText(R.id.tv_course_price, !isBuy1 ? "" + courseClass.getClassPriceOrZero() : "已购买")
                                .setVisible(R.id.tv_price_type, !isBuy1) //没买显示
                                .setText(R.id.tv_high_total_sell, courseClass.getBuyNum() + "人在学习");
                        break;
                    case 3://免费领取
                        holder.setText(R.id.tv_course_price, !isBuy1 ? "免费领取" : "已领取")
                                .setVisible(R.id.tv_price_type, false)
                                .setText(R.id.tv_high_total_sell, courseClass.getBuyNum() + "人在学习");
                        break;
                }
                // This is decided after the switch, so the enrollment flag controls the count's
                // visibility for every sale type.
                holder.setVisible(R.id.tv_high_total_sell, courseClass.isEnrollmentFlag());//显示报名人数
                //老师头像
                holder.setVisible(R.id.ll_high_teacher_header1, false);
                holder.setVisible(R.id.ll_high_teacher_header2, false);
                holder.setVisible(R.id.ll_high_teacher_header3, false);

                List<FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity.LecturerVOListEntity> teacherList
                        = courseClass.getLecturerVOList();
                //课程类型标签
                FlowLayout view = holder.getView(R.id.fl_tag);
                view.removeAllViews();
                view.setTag(R.id.fl_tag, courseClass);

                if (courseClass.getCourseTypes() != null && courseClass.getCourseTypes().size() > 0) {
                    // Tags are added in a posted task rather than inline, so they appear after
                    // this bind returns. A null or empty type list hides the layout instead.
                    view.setVisibility(View.VISIBLE);
                    //init tags
                    view.post(() -> {
                        // Runs after the post, once the FlowLayout is attached. The margins are
                        // raw pixels, not dp. Skipped if the row was rebound to another item.
                        if (view.getTag(R.id.fl_tag) != courseClass) return;
                        // One params object is shared by every tag and is passed both to the tag
                        // view and to addView.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(10, 5, 10, 5);
                        for (int i = 0; i < courseClass.getCourseTypes().size(); i++) {

                            // Each course-type code gets its text from CourseTypeConst.getType,
                            // and the layout is invalidated and relaid out after each tag is
                            // added.
                            view.addView(createTextViewTag(CourseTypeConst.getType(courseClass.getCourseTypes().get(i)), params, view), params);
                            view.invalidate();
                            view.requestLayout();
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                }


                // A null list returns from convert, not just the branch. The slots hidden above
                // stay hidden, and the tag task already posted still runs.
                if (teacherList == null) return;
                int size = teacherList.size();
                FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity.LecturerVOListEntity teacher1 = null;
                FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity.LecturerVOListEntity teacher2 = null;
                FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity.LecturerVOListEntity teacher3 = null;
                // At most the first three teachers fill slots. An empty list leaves every slot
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
                // Each filled slot is shown with the teacher's name and head picture, which Glide
                // crops to a circle.
                if (teacher1 != null) {
                    holder.setVisible(R.id.ll_high_teacher_header1, true);
                    holder.setText(R.id.tv_teacher_name1, teacher1.getFullName());
                    Glide.with(getContext()).load(teacher1.getHeadPicKey()).circleCrop().into((ImageView) holder.getView(R.id.iv_teacher_header1));
                }
                if (teacher2 != null) {
                    holder.setVisible(R.id.ll_high_teacher_header2, true);
                    holder.setText(R.id.tv_teacher_name2, teacher2.getFullName());
                    Glide.with(getContext()).load(teacher2.getHeadPicKey()).circleCrop().into((ImageView) holder.getView(R.id.iv_teacher_header2));
                }
                if (teacher3 != null) {
                    holder.setVisible(R.id.ll_high_teacher_header3, true);
                    holder.setText(R.id.tv_teacher_name3, teacher3.getFullName());
                    Glide.with(getContext()).load(teacher3.getHeadPicKey()).circleCrop().into((ImageView) holder.getView(R.id.iv_teacher_header3));
                }
                break;
        }
    }

    private View createTextViewTag(String text, LinearLayout.LayoutParams params, ViewGroup parent) {
        // The view is inflated with no parent, so the layout's root params are not applied; the
        // shared params are set on the view before it is returned.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_item_tag, null);
        TextView tagText = view.findViewById(R.id.tag);
        tagText.setText(text);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Wraps a single-course entity so it can share the list with class rows. convert reads the
     * entity's fields directly, so it must be set before the item is bound.
     */
    public static class CourseItem implements MultiItemEntity {

        public FaceInfoRespEntity.DataEntity.CourseAppIndexVOListEntity entity;

        @Override
        public int getItemType() {
            return COURSE;
        }
    }

    /**
     * Wraps a course-class entity. convert reads it as soon as the row binds, so it must be set
     * first.
     */
    public static class CourseClassItem implements MultiItemEntity {

        public FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity entity;

        @Override
        public int getItemType() {
            return COURSE_CLASS;
        }
    }
}
