/*
 * Binds a sectioned course list where each row wraps either a String section title or one of four
 * course bean kinds: plans, classes, single courses and offline courses. Headers go through
 * convertHeader. Content rows go through convert, which checks the wrapped object's runtime type
 * and fills the shared content layout with that kind's cover, type label, title, timing,
 * enrollment and price. Price display follows the sale type constant: free, charged with an
 * optional struck-through original price, or free to claim. getTypeNames joins teaching type names
 * into one label for plans and classes.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.SaleTypeConst;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.common.OfflineTypeConst;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.entity.third.CoursePlanSectionEntity;

import java.util.List;

public class CourseDataAdapter extends BaseSectionQuickAdapter<CoursePlanSectionEntity, BaseViewHolder> {

    /**
     * Data starts as null, so rows are supplied later through the adapter's data setters; the
     * content layout is passed both as the section item layout and as the normal layout.
     */
    public CourseDataAdapter() {
        super(R.layout.item_course_major_group_header, R.layout.item_course_major_group_content, null);
        setNormalLayout(R.layout.item_course_major_group_content);
    }


    /**
     * Header rows carry the section title as a String; the divider is shown for every header,
     * including the first one after the list headers.
     */
    @Override
    protected void convertHeader(BaseViewHolder helper, CoursePlanSectionEntity item) {
        if (item.getObject() instanceof String) {
            if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
                helper.setGone(R.id.view_divider,false);
            } else {
                helper.setGone(R.id.view_divider,false);
            }
            helper.setText(R.id.tv_header_title, (String) item.getObject());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePlanSectionEntity item) {
        ImageView imageView = helper.getView(R.id.iv_course_cover);

        // The cross price is hidden first because view holders are recycled and only some charged
        // branches show it again; without this reset a row could keep the previous item's
        // struck-through price.
        helper.setGone(R.id.tv_cross_price,true);

        TextView view = helper.getView(R.id.tv_cross_price);
        // setFlags replaces the paint's flags, so strike-through and anti-aliasing are set
        // together; the line through the text marks the original price.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        // Plan rows load the cover as an inside-fit image, blank the start time, and build the
        // duration text from the outline year; the type label is hidden when the teaching type
        // list is null or empty.
        if (item.getObject() instanceof CourseCollectionResponseEntity.PlanListBean) {
            CourseCollectionResponseEntity.PlanListBean planListBean = (CourseCollectionResponseEntity.PlanListBean) item.getObject();
            GlideHelper.loadInsideImage(getContext(),imageView,planListBean.coverKey);
            // The money unit is visible only for charged items; free and free-to-claim rows show
            // words instead of a number.
            helper.setText(R.id.tv_course_type, getTypeNames(planListBean.teachingTypeList))
                    .setGone(R.id.tv_course_type, planListBean.teachingTypeList == null || planListBean.teachingTypeList.size() == 0)
                    .setText(R.id.tv_course_title, planListBean.getPlanName())
                    .setText(R.id.tv_start_time, "")
                    .setGone(R.id.view_center_divider,true)
                    .setText(R.id.tv_duration,formatMajorName(planListBean.major) + getContext().getString(R.string.course_class_duration,planListBean.getOutlineYear()))
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, planListBean.getEnrollment()))
                    .setGone(R.id.tv_money_unit, !(planListBean.getSaleType() == SaleTypeConst.COURSE_CHARGE))
            ;
            if (planListBean.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                helper.setText(R.id.tv_money, "免费");
            } else if (planListBean.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                helper.setText(R.id.tv_money, String.valueOf(planListBean.getCoursePrice()));
                // The original price shows only when the plan is not bought and crossPrice is
                // nonzero, e.g. buyFlag false with crossPrice 199 shows it, while a bought plan
                // hides it whatever the price; here the text carries no currency sign.
                helper.setGone(R.id.tv_cross_price,!(!planListBean.isBuyFlag() && planListBean.crossPrice!=0));
                helper.setText(R.id.tv_cross_price,String.valueOf(planListBean.crossPrice));
            }else if(planListBean.getSaleType() == SaleTypeConst.COURSE_RECEIVE){
                helper.setText(R.id.tv_money, "免费领取");
            }
        } else if (item.getObject() instanceof CourseCollectionResponseEntity.CourseClassBean) {
            CourseCollectionResponseEntity.CourseClassBean baseBean = (CourseCollectionResponseEntity.CourseClassBean) item.getObject();
            // Class posters get rounded corners with the dp_px_4 dimension in pixels as the
            // radius; the start slot shows the begin time, and the course and lesson counts join
            // the duration only when lessonNum is nonzero.
            GlideHelper.loadRoundRectImage(getContext(), imageView, baseBean.getPosterKey(),getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
            helper.setText(R.id.tv_course_type, getTypeNames(baseBean.getTeachingTypeList()))
                    .setGone(R.id.tv_course_type, baseBean.getTeachingTypeList() == null || baseBean.getTeachingTypeList().size() == 0)
                    .setText(R.id.tv_course_title, baseBean.getClassName())
                    .setText(R.id.tv_start_time, getContext().getString(R.string.course_class_time, baseBean.getBeginTime()))
                    .setGone(R.id.view_center_divider,true)
                    .setText(R.id.tv_duration, formatMajorName(baseBean.major) + (baseBean.getLessonNum()!=0?getContext().getString(R.string.course_class_lesson, baseBean.getCourseNum(), baseBean.getLessonNum()):""))
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, baseBean.getEnrollment()))
                    .setGone(R.id.tv_money_unit, !(baseBean.getSaleType() == SaleTypeConst.COURSE_CHARGE))
            ;
            if (baseBean.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                helper.setText(R.id.tv_money, "免费");
            }  else if (baseBean.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                helper.setText(R.id.tv_money, String.valueOf(baseBean.getClassPrice()));
                // For classes the original price depends only on crossPrice being nonzero; its
                // text is set through the direct TextView reference with a ¥ prefix.
                helper.setGone(R.id.tv_cross_price,0 == baseBean.crossPrice);
                view.setText("\u00A5" + baseBean.crossPrice);
            }else if(baseBean.getSaleType() == SaleTypeConst.COURSE_RECEIVE){
                helper.setText(R.id.tv_money, "免费领取");
            }

        } else if (item.getObject() instanceof CourseCollectionResponseEntity.CourseBean) {
            CourseCollectionResponseEntity.CourseBean course = (CourseCollectionResponseEntity.CourseBean) item.getObject();
            // Course rows use the lecturer's default photo as the cover, or an empty key when no
            // lecturer is attached.
            GlideHelper.loadInsideImage(getContext(),imageView,course.getLecturer()!=null?course.getLecturer().getLecturerDefaultPhoto():"");
            // The type label is always shown and comes from the attribute type; live courses put
            // their begin time in the start slot, and other courses put the outline year duration
            // there.
            helper.setText(R.id.tv_course_type, CourseAttributeTypeConst.getType(course.getCourseAttributeType()))
                    .setGone(R.id.tv_course_type, false)
                    .setText(R.id.tv_course_title, course.getCourseName())
                    .setText(R.id.tv_start_time, (course.getCourseAttributeType() == CourseAttributeTypeConst.LIVE ? getContext().getString(R.string.course_class_time, course.getBeginTime()) : getContext().getString(R.string.course_class_duration,course.getOutlineYear())))
                    .setGone(R.id.view_center_divider,true)
                    .setText(R.id.tv_duration,formatMajorName(course.major)+(course.getLessonNum()!=0?getContext().getString(R.string.course_lesson, course.getLessonNum()):""))
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, course.getEnrollment()))
                    .setGone(R.id.tv_money_unit, !(course.getSaleType() == SaleTypeConst.COURSE_CHARGE))
            ;
            if (course.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                helper.setText(R.id.tv_money, "免费");
            } else if (course.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                helper.setText(R.id.tv_money, String.valueOf(course.getCoursePrice()));
                helper.setGone(R.id.tv_cross_price,0 == course.crossPrice);
                view.setText("\u00A5" + course.crossPrice);
            }else if(course.getSaleType() == SaleTypeConst.COURSE_RECEIVE){
                helper.setText(R.id.tv_money, "免费领取");
            }
        } else if (item.getObject() instanceof CourseCollectionResponseEntity.OfflineListBean) {
            // Offline rows show the offline type, the number of face-to-face days in the duration
            // text, and no enrollment count.
            CourseCollectionResponseEntity.OfflineListBean offlineListBean = (CourseCollectionResponseEntity.OfflineListBean) item.getObject();
            GlideHelper.loadInsideImage(getContext(),imageView,offlineListBean.getPosterKey());
            helper.setText(R.id.tv_course_type, OfflineTypeConst.getType(offlineListBean.getOfflineType()))
                    .setGone(R.id.tv_course_type, false)
                    .setText(R.id.tv_course_title, offlineListBean.getOfflineName())
                    .setText(R.id.tv_start_time, "")
                    .setGone(R.id.view_center_divider,true)
                    .setText(R.id.tv_duration,formatMajorName(offlineListBean.major)+"面授时间："+offlineListBean.getOfflineDay()+"天")
                    .setText(R.id.tv_num,"")
                    .setGone(R.id.tv_money_unit, !(offlineListBean.getSaleType() == SaleTypeConst.COURSE_CHARGE))
            ;
            if (offlineListBean.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                helper.setText(R.id.tv_money, "免费");
            } else if (offlineListBean.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                helper.setText(R.id.tv_money, String.valueOf(offlineListBean.getClassPrice()));
                // Offline items never show an original price, even when charged.
                helper.setGone(R.id.tv_cross_price,true);
            }else if(offlineListBean.getSaleType() == SaleTypeConst.COURSE_RECEIVE){
                helper.setText(R.id.tv_money, "免费领取");
            }
        }

    }

    public String formatMajorName(CourseCollectionResponseEntity.MajorBean majorBean){
        return "";
    }


    /**
     * Joins names with "+" and drops the last one, e.g. ["Live","Video"] builds "Live+Video+" and
     * returns "Live+Video"; a null or empty list gives an empty string.
     */
    private String getTypeNames(List<String> types) {
        String str = "";
        if (types == null) return "";
        for (String s : types) {
            str += s + "+";
        }
        if (str.endsWith("+")) {
            return str.substring(0, str.lastIndexOf("+"));
        }
        return str;
    }


}
