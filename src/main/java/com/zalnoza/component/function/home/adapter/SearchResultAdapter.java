/*
 * Binds search results of four kinds (plans, classes, courses and offline courses) into one shared
 * card layout, choosing the branch by the runtime type of each item. Every branch fills the cover,
 * type tag, title, time, duration, enrolment and price views, then picks the price text by sale
 * type. The showBuyState flag, fixed at construction, decides whether a bought item shows its
 * purchase state in place of a price. getTypeNames joins a teaching-type list into one tag label.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.SaleTypeConst;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.common.CategoryCourseConst;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.common.OfflineTypeConst;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * When true, bought items show the 已购买 or 已领取 text and hide the price extras; when false they
     * are priced as if not bought.
     */
    private final boolean showBuyState;

    /**
     * Defaults to showing the purchase state.
     */
    public SearchResultAdapter() {
        this(true);
    }

    public SearchResultAdapter(boolean showBuyState) {
        super(R.layout.item_course_plan_content);
        this.showBuyState = showBuyState;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        // Holders are reused, so view visibility is reset here before the type branches run; the
        // divider hides only on the first data row, e.g. with one header the row at layout
        // position 1 gives 1 - 1 = 0 and is hidden.
        baseViewHolder.setGone(R.id.view_divider, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount() == 0);
        baseViewHolder.setGone(R.id.tv_start_time, false);
        ImageView ivCover = baseViewHolder.getView(R.id.iv_course_cover);
        // The crossed-out price starts hidden and is shown again only by a charged branch whose
        // item is not shown as bought and has a non-zero crossPrice.
        baseViewHolder.setGone(R.id.tv_cross_price, true);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_cross_price);
        // setFlags replaces the paint flags, so strike-through and anti-aliasing are set together;
        // doing it on every bind keeps the look on recycled views.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // An item of any other type gets only the resets above, and its other views keep whatever
        // the holder's previous bind set.
        if (o instanceof CourseCollectionResponseEntity.PlanListBean) {
            CourseCollectionResponseEntity.PlanListBean planListBean = (CourseCollectionResponseEntity.PlanListBean) o;
            GlideHelper.loadRoundRectImage(getContext(), ivCover, planListBean.coverKey, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
            // Plans show no start time and use the outline year as duration; the type tag hides
            // when the list is null or empty, and the money unit hides unless the sale type is
            // charged and the item is not shown as bought, e.g. a charged, bought item with
            // showBuyState true hides it.
            baseViewHolder.setText(R.id.tv_course_type, getTypeNames(planListBean.teachingTypeList))
                    .setGone(R.id.tv_course_type, planListBean.teachingTypeList == null || planListBean.teachingTypeList.size() == 0)
                    .setText(R.id.tv_course_title, planListBean.getPlanName())
                    .setText(R.id.tv_start_time, "")
                    .setGone(R.id.tv_start_time, true)
                    .setText(R.id.tv_duration, getContext().getString(R.string.course_class_duration, planListBean.getOutlineYear()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, planListBean.getEnrollment()))
                    .setGone(R.id.tv_money_unit, planListBean.getSaleType() != SaleTypeConst.COURSE_CHARGE || (planListBean.isBuyFlag() && showBuyState));
            // A sale type matching none of the three checks leaves tv_money with the text from the
            // holder's previous bind.
            if (planListBean.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                baseViewHolder.setText(R.id.tv_money, "免费");
            } else if (planListBean.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                // A charged item shows its course price, or 已购买 when bought and showBuyState is
                // on; that same condition, or a crossPrice of 0, keeps the struck-through price
                // hidden.
                baseViewHolder.setText(R.id.tv_money, planListBean.isBuyFlag() && showBuyState ? "已购买" : String.valueOf(planListBean.getCoursePrice()));
                baseViewHolder.setGone(R.id.tv_cross_price, (planListBean.isBuyFlag() && showBuyState) || 0 == planListBean.crossPrice);
                // The struck-through text is set even while hidden, as the prefixed character
                // followed by crossPrice.
                tvPrice.setText("\u00A5" + planListBean.crossPrice);
            } else if (planListBean.getSaleType() == SaleTypeConst.COURSE_RECEIVE) {
                // A receive-type item reads 已领取 once bought and shown, otherwise 免费领取.
                baseViewHolder.setText(R.id.tv_money, planListBean.isBuyFlag() && showBuyState ? "已领取" : "免费领取");
            }
        } else if (o instanceof CourseCollectionResponseEntity.CourseClassBean) {
            CourseCollectionResponseEntity.CourseClassBean courseClassBean = (CourseCollectionResponseEntity.CourseClassBean) o;
            // Classes use their poster key for the cover and take their price from getClassPrice.
            GlideHelper.loadRoundRectImage(getContext(), ivCover, courseClassBean.getPosterKey(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
            // The start slot shows the class begin time; the duration shows course and lesson
            // counts only when lessonNum is non-zero, and otherwise stays visible but empty.
            baseViewHolder.setText(R.id.tv_course_type, getTypeNames(courseClassBean.getTeachingTypeList()))
                    .setGone(R.id.tv_course_type, courseClassBean.getTeachingTypeList() == null || courseClassBean.getTeachingTypeList().size() == 0)
                    .setText(R.id.tv_course_title, courseClassBean.getClassName())
                    .setText(R.id.tv_start_time, getContext().getString(R.string.course_class_time, courseClassBean.getBeginTime()))
                    .setText(R.id.tv_duration, courseClassBean.getLessonNum() != 0 ? getContext().getString(R.string.course_class_lesson, courseClassBean.getCourseNum(), courseClassBean.getLessonNum()) : "")
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, courseClassBean.getEnrollment()))
                    .setGone(R.id.tv_money_unit, courseClassBean.getSaleType() != SaleTypeConst.COURSE_CHARGE || (courseClassBean.isBuyFlag() && showBuyState));
            if (courseClassBean.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                baseViewHolder.setText(R.id.tv_money, "免费");
            } else if (courseClassBean.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                baseViewHolder.setText(R.id.tv_money, courseClassBean.isBuyFlag() && showBuyState ? "已购买" : String.valueOf(courseClassBean.getClassPrice()));
                baseViewHolder.setGone(R.id.tv_cross_price, (courseClassBean.isBuyFlag() && showBuyState) || 0 == courseClassBean.crossPrice);
                tvPrice.setText("\u00A5" + courseClassBean.crossPrice);
            } else if (courseClassBean.getSaleType() == SaleTypeConst.COURSE_RECEIVE) {
                baseViewHolder.setText(R.id.tv_money, courseClassBean.isBuyFlag() && showBuyState ? "已领取" : "免费领取");
            }
        } else if (o instanceof CourseCollectionResponseEntity.CourseBean) {
            CourseCollectionResponseEntity.CourseBean courseBean = (CourseCollectionResponseEntity.CourseBean) o;
            // Courses show the lecturer's default photo through loadInsideImage instead of a
            // rounded cover, and pass an empty key when no lecturer is set.
            GlideHelper.loadInsideImage(getContext(), ivCover, courseBean.getLecturer() != null ? courseBean.getLecturer().getLecturerDefaultPhoto() : "");
            // The tag comes from CourseAttributeTypeConst and hides when that text is empty; a
            // LIVE course shows its begin time in the start slot, any other course its outline
            // year, and the lesson line is blank when lessonNum is 0.
            baseViewHolder.setText(R.id.tv_course_type, CourseAttributeTypeConst.getType(courseBean.getCourseAttributeType()))
                    .setGone(R.id.tv_course_type, TextUtils.isEmpty(CourseAttributeTypeConst.getType(courseBean.getCourseAttributeType())))
                    .setText(R.id.tv_course_title, courseBean.getCourseName())
                    .setText(R.id.tv_start_time, courseBean.getCourseAttributeType() == CourseAttributeTypeConst.LIVE ? getContext().getString(R.string.course_class_time, courseBean.getBeginTime()) : getContext().getString(R.string.course_class_duration, courseBean.getOutlineYear()))
                    .setText(R.id.tv_duration, courseBean.getLessonNum() != 0 ? getContext().getString(R.string.course_lesson, courseBean.getLessonNum()) : "")
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, courseBean.getEnrollment()))
                    .setGone(R.id.tv_money_unit, courseBean.getSaleType() != SaleTypeConst.COURSE_CHARGE || (courseBean.isBuyFlag() && showBuyState));
            if (courseBean.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                baseViewHolder.setText(R.id.tv_money, "免费");
            } else if (courseBean.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                baseViewHolder.setText(R.id.tv_money, courseBean.isBuyFlag() && showBuyState ? "已购买" : String.valueOf(courseBean.getCoursePrice()));
                baseViewHolder.setGone(R.id.tv_cross_price, (courseBean.isBuyFlag() && showBuyState) || 0 == courseBean.crossPrice);
                tvPrice.setText("\u00A5" + courseBean.crossPrice);
            } else if (courseBean.getSaleType() == SaleTypeConst.COURSE_RECEIVE) {
                baseViewHolder.setText(R.id.tv_money, courseBean.isBuyFlag() && showBuyState ? "已领取" : "免费领取");
            }
        } else if (o instanceof CourseCollectionResponseEntity.OfflineListBean) {
            CourseCollectionResponseEntity.OfflineListBean offlineListBean = (CourseCollectionResponseEntity.OfflineListBean) o;
            // Offline courses show a start date and a day count, and leave tv_num empty because no
            // enrolment figure is bound.
            GlideHelper.loadRoundRectImage(getContext(), ivCover, offlineListBean.getPosterKey(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
            // The tag text comes from OfflineTypeConst, while its visibility is decided by
            // CategoryCourseConst.FaceToFace.getTypeText for the same offline type.
            baseViewHolder.setText(R.id.tv_course_type, OfflineTypeConst.getType(offlineListBean.getOfflineType()))
                    .setGone(R.id.tv_course_type, TextUtils.isEmpty(CategoryCourseConst.FaceToFace.getTypeText(offlineListBean.getOfflineType())))
                    .setText(R.id.tv_course_title, offlineListBean.getOfflineName())
                    .setText(R.id.tv_start_time, getContext().getString(R.string.course_offline_start, offlineListBean.getOfflineStartTime()))
                    .setText(R.id.tv_duration, getContext().getString(R.string.course_offline_duration, offlineListBean.getOfflineDay()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, "")
                    .setGone(R.id.tv_money_unit, offlineListBean.getSaleType() != SaleTypeConst.COURSE_CHARGE || (offlineListBean.isBuyFlag() && showBuyState));
            if (offlineListBean.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                baseViewHolder.setText(R.id.tv_money, "免费");
            } else if (offlineListBean.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                baseViewHolder.setText(R.id.tv_money, offlineListBean.isBuyFlag() && showBuyState ? "已购买" : String.valueOf(offlineListBean.getClassPrice()));
                baseViewHolder.setGone(R.id.tv_cross_price, (offlineListBean.isBuyFlag() && showBuyState) || 0 == offlineListBean.crossPrice);
                tvPrice.setText("\u00A5" + offlineListBean.crossPrice);
            } else if (offlineListBean.getSaleType() == SaleTypeConst.COURSE_RECEIVE) {
                baseViewHolder.setText(R.id.tv_money, offlineListBean.isBuyFlag() && showBuyState ? "已领取" : "免费领取");
            }
        }
    }


    /**
     * Joins the list with "+" and then trims the trailing separator, e.g. ["A", "B"] builds "A+B+"
     * and returns "A+B"; null or empty lists return "".
     */
    private String getTypeNames(List<String> teachingTypeList) {
        if (teachingTypeList == null) return "";
        String dataName = "";
        for (String s : teachingTypeList) {
            dataName = dataName + s + "+";
        }
        // The check covers the empty case, where no separator was appended and lastIndexOf would
        // give -1.
        if (dataName.endsWith("+")) {
            dataName = dataName.substring(0, dataName.lastIndexOf("+"));
        }
        return dataName;
    }
}
