/*
 * Binds a sectioned course-plan list in which header rows carry a String title and content rows
 * carry one of three course kinds: class, course or offline. convertHeader fills only the title,
 * while convert branches on the runtime type of the row's object and fills the same shared content
 * layout with a cover image, type label, title, time, lesson or day count, buyer count and price.
 * Each branch picks the price text by sale type, using the same three SaleTypeConst values. Views
 * are reset at the start of each bind because the library recycles holders across rows of
 * different kinds.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.SaleTypeConst;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.common.OfflineTypeConst;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.entity.third.CoursePlanSectionEntity;

public class CoursePlanAdapter extends BaseSectionQuickAdapter<CoursePlanSectionEntity, BaseViewHolder> {

    public CoursePlanAdapter() {
        // The null data list starts the adapter empty; rows arrive later through the base class's
        // data-setting methods.
        super(R.layout.item_course_plan_header, R.layout.item_course_plan_content, null);
        setNormalLayout(R.layout.item_course_plan_content);

    }

    @Override
    protected void convertHeader(BaseViewHolder holder, CoursePlanSectionEntity item) {
        // Header objects that are not Strings leave the header views exactly as the recycled
        // holder had them.
        if (item.getObject() instanceof String) {
            if (holder.getLayoutPosition() - getHeaderLayoutCount() == 0) {
                holder.setGone(R.id.view_divider,
                        false);
            } else {
                holder.setGone(R.id.view_divider,
                        false);
            }
            holder.setText(R.id.tv_header_title, (String) item.getObject());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CoursePlanSectionEntity item) {
        ImageView imageView = holder.getView(R.id.iv_course_cover);
        // Hidden by default on every bind so a recycled holder does not keep showing a previous
        // row's crossed-out price; only the COURSE_CHARGE branches below may reveal it again.
        holder.setGone(R.id.tv_cross_price, true);
        TextView tv_cross_price = holder.getView(R.id.tv_cross_price);
        // setFlags replaces the whole flag set, so anti-aliasing is passed in together with
        // strike-through to keep the text smooth.
        tv_cross_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (item.getObject() instanceof CoursePlanResponseEntity.CourseClassBean) {
            CoursePlanResponseEntity.CourseClassBean object = (CoursePlanResponseEntity.CourseClassBean) item.getObject();
            GlideHelper.loadRoundRectImage(getContext(), imageView, object.getPosterKey(),
                    getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
            // Joins the teaching types with "+" and no trailing separator, e.g. ["A", "B", "C"]
            // becomes "A+B+C"; a null or empty list leaves the builder empty.
            StringBuilder stringBuilder = new StringBuilder();
            if (object.getTeachingTypeList() != null && object.getTeachingTypeList().size() > 0) {
                for (int i = 0; i < object.getTeachingTypeList().size(); i++) {
                    if (i == object.getTeachingTypeList().size() - 1) {
                        stringBuilder.append(object.getTeachingTypeList().get(i));
                    } else {
                        stringBuilder.append(object.getTeachingTypeList().get(i));
                        stringBuilder.append("+");
                    }
                }
            }
            // An empty joined string hides the type label instead of showing a blank tag; the
            // money unit shows only for COURSE_CHARGE.
            holder.setText(R.id.tv_course_type, stringBuilder)
                    .setGone(R.id.tv_course_type, TextUtils.isEmpty(stringBuilder))
                    .setText(R.id.tv_course_title, object.getClassName())
                    .setText(R.id.tv_start_time, getContext().getString(R.string.course_class_time, object.getBeginTime()))
                    .setText(R.id.tv_duration, object.getLessonNum() != 0
                            ? getContext().getString(R.string.course_class_lesson, object.getCourseNum(), object.getLessonNum()) : "")
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, object.getBuyNum()))
                    .setGone(R.id.tv_money_unit, object.getSaleType() != SaleTypeConst.COURSE_CHARGE);
            // Only these three sale types write tv_money; the cross price stays hidden unless the
            // sale type is COURSE_CHARGE.
            if (object.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                holder.setText(R.id.tv_money, "免费");
            } else if (object.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                holder.setText(R.id.tv_money, String.valueOf(object.getClassPrice()));
                // The cross price appears only when it is non-zero, e.g. 199 shows as "¥199",
                // while 0 keeps the view gone even though its text is still set.
                holder.setGone(R.id.tv_cross_price, object.getCrossPrice() == 0);
                tv_cross_price.setText("¥" + object.getCrossPrice());
            } else if (object.getSaleType() == SaleTypeConst.COURSE_RECEIVE) {
                holder.setText(R.id.tv_money, "免费领取");
            }
        } else if (item.getObject() instanceof CoursePlanResponseEntity.CourseBean) {
            CoursePlanResponseEntity.CourseBean object = (CoursePlanResponseEntity.CourseBean) item.getObject();
            // The cover uses the lecturer's default photo, and an empty key is passed when the
            // course has no lecturer.
            GlideHelper.loadInsideImage(getContext(), imageView, object.getLecturer() != null ? object.getLecturer().getLecturerDefaultPhoto() : "");
            holder.setText(R.id.tv_course_type, CourseAttributeTypeConst.getType(object.getCourseAttributeType()))
                    .setGone(R.id.tv_course_type, false)
                    .setText(R.id.tv_course_title, object.getCourseName())
                    .setText(R.id.tv_start_time, object.getCourseAttributeType() == CourseAttributeTypeConst.LIVE ? getContext().getString(R.string.course_class_time, object.getBeginTime()) : getContext().getString(R.string.course_class_duration, object.getOutlineYear()))
                    .setText(R.id.tv_duration, object.getLessonNum() != 0
                            ? getContext().getString(R.string.course_lesson, object.getLessonNum()) : "")
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, object.getBuyNum()))
                    .setGone(R.id.tv_money_unit, object.getSaleType() != SaleTypeConst.COURSE_CHARGE);
            if (object.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                holder.setText(R.id.tv_money, "免费");
            } else if (object.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                holder.setText(R.id.tv_money, String.valueOf(object.getCoursePrice()));
                holder.setGone(R.id.tv_cross_price, object.getCrossPrice() == 0);
                tv_cross_price.setText("¥" + object.getCrossPrice());
            } else if (object.getSaleType() == SaleTypeConst.COURSE_RECEIVE) {
                holder.setText(R.id.tv_money, "免费领取");
            }
        } else if (item.getObject() instanceof CoursePlanResponseEntity.OfflineBean) {
            CoursePlanResponseEntity.OfflineBean object = (CoursePlanResponseEntity.OfflineBean) item.getObject();
            GlideHelper.loadInsideImage(getContext(), imageView, object.getPosterKey());
            holder.setText(R.id.tv_course_type, OfflineTypeConst.getType(object.getOfflineType()))
                    .setText(R.id.tv_course_title, object.getOfflineName())
                    .setText(R.id.tv_duration, "面授时间：" + object.getOfflineDay() + "天")
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, object.getStudentCount()))
                    .setGone(R.id.tv_money_unit, object.getSaleType() != SaleTypeConst.COURSE_CHARGE);
            if (object.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                holder.setText(R.id.tv_money, "免费");
            } else if (object.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                holder.setText(R.id.tv_money, String.valueOf(object.getClassPrice()));
                // Offline items never show a crossed-out price, even when charged.
                holder.setGone(R.id.tv_cross_price, true);
            } else if (object.getSaleType() == SaleTypeConst.COURSE_RECEIVE) {
                holder.setText(R.id.tv_money, "免费领取");
            }
        }
    }
}
