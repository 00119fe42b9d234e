/*
 * Binds one search result row for four kinds of course item into a single shared layout, choosing
 * the branch by the item's runtime type. Each bind first resets the views that every branch
 * shares. The matching branch then loads the cover with GlideHelper, fills type, title, time,
 * duration and buyer count, and sets the visibility of each view. The price block follows one rule
 * in every branch: saleType picks the free, paid or claim text, and only an unbought paid item
 * shows a numeric price, its currency unit and a struck-through original price. getTypeNames
 * builds the type label for plan items only.
 */
package com.zalnoza.component.function.mine.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.CourseClassTypeConst;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.common.CategoryCourseConst;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;

import java.util.List;

/**
 * Items are typed as Object so one list can mix plan, class, course and offline beans. An item of
 * any other type gets only the shared resets at the top of convert, and its other views keep what
 * the reused view last showed.
 */
public class SearchCourseUsableAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public SearchCourseUsableAdapter() {
        super(R.layout.item_course_plan_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Subtracting the header count gives the index among data rows, so only the first data row
        // hides its top divider. Every other row shows it, since row views are reused.
        helper.setGone(R.id.view_divider , helper.getLayoutPosition() - getHeaderLayoutCount() == 0);
        ImageView ivCourseCover = helper.getView(R.id.iv_course_cover);
        // Hidden before any branch runs because row views are reused. Only the paid branches may
        // show it again, so a free or claimed row never keeps a previous row's original price.
        helper.setGone(R.id.tv_cross_price , true);
        TextView tvCrossPrice = helper.getView(R.id.tv_cross_price);
        TextPaint paint = tvCrossPrice.getPaint();
        // setFlags replaces the whole flag set with strike-through plus anti-aliasing, so any
        // other paint flags on this view are cleared.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // saleType: 1 free, 2 paid, 3 free to claim
        if (item instanceof CourseCollectionResponseEntity.PlanListBean) {
            CourseCollectionResponseEntity.PlanListBean planListBean = (CourseCollectionResponseEntity.PlanListBean) item;
            GlideHelper.loadRoundRectImage(
                    getContext(),
                    ivCourseCover,
                    planListBean.coverKey,
                    getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
            // The type label is the teaching types joined by plus signs, and it is hidden when the
            // list is null or empty. Start time is blanked and hidden because plans show the
            // outline year as their duration instead.
            helper.setText(R.id.tv_course_type, getTypeNames(planListBean.teachingTypeList))
                    .setGone(R.id.tv_course_type, planListBean.teachingTypeList == null || planListBean.teachingTypeList.size() == 0)
                    .setText(R.id.tv_course_title, planListBean.getPlanName())
                    .setText(R.id.tv_start_time, "")
                    .setGone(R.id.tv_start_time, true)
                    .setText(R.id.tv_duration, getContext().getString(R.string.course_class_duration, planListBean.getOutlineYear()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, planListBean.getBuyNum()))
                    .setGone(R.id.tv_money_unit, !(planListBean.getSaleType() == 2 && !planListBean.isBuyFlag()));
            // The unit shown by the chain above appears only for saleType 2 not yet bought, the
            // one case where tv_money is set to a bare number.
            if (planListBean.getSaleType() == 1) {
                helper.setText(R.id.tv_money, "免费");
            } else if (planListBean.getSaleType() == 2) {
                // A bought paid plan shows a fixed label in place of its price.
                helper.setText(R.id.tv_money, !planListBean.isBuyFlag() ? String.valueOf(planListBean.getCoursePrice()) : "已购买");
                // The original price shows only when the item is unbought and crossPrice is
                // non-zero. For example, crossPrice 199 on an unbought plan gives a visible
                // struck-through "¥199", while crossPrice 0 hides it. The text on the next line is
                // set even when the view is hidden.
                helper.setGone(R.id.tv_cross_price, planListBean.isBuyFlag() || 0 == planListBean.crossPrice);
                tvCrossPrice.setText("¥" + planListBean.crossPrice);
            } else if (planListBean.getSaleType() == 3) {
                // Claim items switch between the claim label and the claimed label by buyFlag,
                // with no unit and no original price.
                helper.setText(R.id.tv_money, !planListBean.isBuyFlag() ? "免费领取" : "已领取");
            }
        } else if (item instanceof CourseCollectionResponseEntity.CourseClassBean) {
            CourseCollectionResponseEntity.CourseClassBean myClassesBean = (CourseCollectionResponseEntity.CourseClassBean) item;
            GlideHelper.loadRoundRectImage(
                    getContext(),
                    ivCourseCover,
                    myClassesBean.getPosterKey(),
                    getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
            // The class type label comes from CourseClassTypeConst, and the view is hidden when
            // that lookup gives empty text; the lookup runs once for the text and again for the
            // check. Duration stays visible but is blank when lessonNum is 0, and otherwise shows
            // the course and lesson counts.
            helper.setText(R.id.tv_course_type, CourseClassTypeConst.getType(myClassesBean.getClassCourseType()))
                    .setGone(R.id.tv_course_type, TextUtils.isEmpty(CourseClassTypeConst.getType(myClassesBean.getClassCourseType())))
                    .setText(R.id.tv_course_title, myClassesBean.getClassName())
                    .setText(R.id.tv_start_time, getContext().getString(R.string.course_class_time, myClassesBean.getBeginTime()))
                    .setGone(R.id.tv_start_time, false)
                    .setText(R.id.tv_duration, myClassesBean.getLessonNum() == 0 ? "" : getContext().getString(R.string.course_class_lesson, myClassesBean.getCourseNum(), myClassesBean.getLessonNum()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, myClassesBean.getBuyNum()))
                    .setGone(R.id.tv_money_unit, !(myClassesBean.getSaleType() == 2 && !myClassesBean.isBuyFlag()));
            if (myClassesBean.getSaleType() == 1) {
                helper.setText(R.id.tv_money, "免费");
            } else if (myClassesBean.getSaleType() == 2) {
                // Classes take their price from getClassPrice, while plans and courses use
                // getCoursePrice.
                helper.setText(R.id.tv_money, !myClassesBean.isBuyFlag() ? String.valueOf(myClassesBean.getClassPrice()) : "已购买");
                helper.setGone(R.id.tv_cross_price, myClassesBean.isBuyFlag() || 0 == myClassesBean.crossPrice);
                tvCrossPrice.setText("¥" + myClassesBean.crossPrice);
            } else if (myClassesBean.getSaleType() == 3) {
                helper.setText(R.id.tv_money, myClassesBean.isBuyFlag() ? "已领取" : "免费领取");
            }
        } else if (item instanceof CourseCollectionResponseEntity.CourseBean) {
            CourseCollectionResponseEntity.CourseBean myCoursesBean = (CourseCollectionResponseEntity.CourseBean) item;
            // Course rows show the lecturer's head picture fitted inside the view rather than a
            // rounded poster. They pass an empty key when the course has no lecturer, so a course
            // without a lecturer never dereferences null here.
            GlideHelper.loadInsideImage(getContext(), ivCourseCover, myCoursesBean.getLecturer() != null ? myCoursesBean.getLecturer().getLecturerHeadPic() : "");
            // Start time depends on courseAttributeType: type 2 shows the begin time, and any
            // other type shows the outline year. Duration is blank when lessonNum is 0.
            helper.setText(R.id.tv_course_type, CourseAttributeTypeConst.getType(myCoursesBean.getCourseAttributeType()))
                    .setGone(R.id.tv_course_type, TextUtils.isEmpty(CourseAttributeTypeConst.getType(myCoursesBean.getCourseAttributeType())))
                    .setText(R.id.tv_course_title, myCoursesBean.getCourseName())
                    .setText(R.id.tv_start_time, myCoursesBean.getCourseAttributeType() == 2 ? getContext().getString(R.string.course_class_time, myCoursesBean.getBeginTime()) : getContext().getString(R.string.course_class_duration, myCoursesBean.getOutlineYear()))
                    .setGone(R.id.tv_start_time, false)
                    .setText(R.id.tv_duration, myCoursesBean.getLessonNum() == 0 ? "" : getContext().getString(R.string.course_lesson, myCoursesBean.getLessonNum()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, myCoursesBean.getBuyNum()))
                    .setGone(R.id.tv_money_unit, !(myCoursesBean.getSaleType() == 2 && !myCoursesBean.isBuyFlag()));
            if (myCoursesBean.getSaleType() == 1) {
                helper.setText(R.id.tv_money, "免费");
            } else if (myCoursesBean.getSaleType() == 2) {
                helper.setText(R.id.tv_money, !myCoursesBean.isBuyFlag() ?
                        String.valueOf(myCoursesBean.getCoursePrice()) : "已购买");
                helper.setGone(R.id.tv_cross_price, myCoursesBean.isBuyFlag() || 0 == myCoursesBean.crossPrice);
                tvCrossPrice.setText("¥" + myCoursesBean.crossPrice);
            } else if (myCoursesBean.getSaleType() == 3) {
                helper.setText(R.id.tv_money, myCoursesBean.isBuyFlag() ? "已领取" : "免费领取");
            }
        } else if (item instanceof CourseCollectionResponseEntity.OfflineListBean) {
            CourseCollectionResponseEntity.OfflineListBean offlineListBean = (CourseCollectionResponseEntity.OfflineListBean) item;
            GlideHelper.loadRoundRectImage(
                    getContext(),
                    ivCourseCover,
                    offlineListBean.getPosterKey(),
                    getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
            // Offline items take their type label from the face-to-face offline type and hide it
            // when the lookup has no text. They always show the start time and the day count.
            helper.setText(R.id.tv_course_type, CategoryCourseConst.FaceToFace.getTypeText(offlineListBean.getOfflineType()))
                    .setGone(R.id.tv_course_type, TextUtils.isEmpty(CategoryCourseConst.FaceToFace.getTypeText(offlineListBean.getOfflineType())))
                    .setText(R.id.tv_course_title, offlineListBean.getOfflineName())
                    .setText(R.id.tv_start_time, getContext().getString(R.string.course_offline_start, offlineListBean.getOfflineStartTime()))
                    .setGone(R.id.tv_start_time, false)
                    .setText(R.id.tv_duration, getContext().getString(R.string.course_offline_duration, offlineListBean.getOfflineDay()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, offlineListBean.getBuyNum()))
                    .setGone(R.id.tv_money_unit, !(offlineListBean.getSaleType() == 2 && !offlineListBean.isBuyFlag()));
            if (offlineListBean.getSaleType() == 1) {
                helper.setText(R.id.tv_money, "免费");
            } else if (offlineListBean.getSaleType() == 2) {
                // Offline items price from getClassPrice, the same as classes.
                helper.setText(R.id.tv_money, !offlineListBean.isBuyFlag() ? String.valueOf(offlineListBean.getClassPrice()) : "已购买");
                helper.setGone(R.id.tv_cross_price, offlineListBean.isBuyFlag() || 0 == offlineListBean.crossPrice);
                tvCrossPrice.setText("¥" + offlineListBean.crossPrice);
            } else if (offlineListBean.getSaleType() == 3) {
                helper.setText(R.id.tv_money, offlineListBean.isBuyFlag() ? "已领取" : "免费领取");
            }
        }
    }

    /**
     * Joins the teaching types with "+" between them by appending "+" after each one and then
     * cutting the last. For ["A", "B"] the loop builds "A+B+" and the trim gives "A+B". A null or
     * empty list gives an empty string, which convert pairs with hiding the label.
     */
    private String getTypeNames(List<String> teachingTypeList) {
        String names = "";
        if (teachingTypeList == null) {
            return "";
        }
        for (String teachingType : teachingTypeList) {
            names += teachingType + "+";
        }
        // lastIndexOf finds the trailing "+" added by the loop, so only that final separator is
        // removed. The endsWith check skips the trim when the loop appended nothing.
        if (names.endsWith("+")) {
            names = names.substring(0, names.lastIndexOf("+"));
        }
        return names;
    }
}
