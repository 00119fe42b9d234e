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

/**
 * Binds four bean types into one shared row layout. Each branch sets every view that varies, so a
 * recycled row does not keep values from another type. Sale type 1 is free, 2 is paid and 3 is
 * free to claim.
 */
public class SearchResultAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * When false, bought or claimed state is ignored and rows always show the price or the claim
     * label.
     */
    private final boolean showBuyState;

    public SearchResultAdapter() {
        this(true);
    }

    public SearchResultAdapter(boolean showBuyState) {
        super(R.layout.item_course_plan_content);
        this.showBuyState = showBuyState;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        // Layout position includes header rows, so subtracting the header count gives the data
        // index. Only data index 0 hides its divider.
        baseViewHolder.setGone(R.id.view_divider, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount() == 0);
        baseViewHolder.setGone(R.id.tv_start_time, false);
        ImageView ivCover = baseViewHolder.getView(R.id.iv_course_cover);
        // The struck-through price starts hidden. Only the paid branch can show it, and only with
        // a nonzero cross price on an item not shown as bought.
        baseViewHolder.setGone(R.id.tv_cross_price, true);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_cross_price);
        // setFlags replaces the whole flag set, so anti-aliasing has to be passed again next to
        // strike-through.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (o instanceof CourseCollectionResponseEntity.PlanListBean) {
            CourseCollectionResponseEntity.PlanListBean mListBean = (CourseCollectionResponseEntity.PlanListBean) o;
            GlideHelper.loadRoundRectImage(getContext(), ivCover, mListBean.coverKey, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
            // The currency unit shows only for paid items not shown as bought. Free, claim and
            // bought rows put plain text in tv_money instead.
            baseViewHolder.setText(R.id.tv_course_type, getTypeNames(mListBean.teachingTypeList))
                    .setGone(R.id.tv_course_type, mListBean.teachingTypeList == null || mListBean.teachingTypeList.size() == 0)
                    .setText(R.id.tv_course_title, mListBean.getPlanName())
                    .setText(R.id.tv_start_time, "")
                    .setGone(R.id.tv_start_time, true)
                    .setText(R.id.tv_duration, getContext().getString(R.string.course_class_duration, mListBean.getOutlineYear()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, mListBean.getEnrollment()))
                    .setGone(R.id.tv_money_unit, mListBean.getSaleType() != SaleTypeConst.COURSE_CHARGE || (mListBean.isBuyFlag() && showBuyState));
            if (mListBean.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                baseViewHolder.setText(R.id.tv_money, "免费");
            } else if (mListBean.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                baseViewHolder.setText(R.id.tv_money, mListBean.isBuyFlag() && showBuyState ? "已购买" : String.valueOf(mListBean.getCoursePrice()));
                baseViewHolder.setGone(R.id.tv_cross_price, (mListBean.isBuyFlag() && showBuyState) || 0 == mListBean.crossPrice);
                // The text is set even when the view is hidden. For example, crossPrice 199
                // renders as "¥199".
                tvPrice.setText("\u00A5" + mListBean.crossPrice);
            } else if (mListBean.getSaleType() == SaleTypeConst.COURSE_RECEIVE) {
                baseViewHolder.setText(R.id.tv_money, mListBean.isBuyFlag() && showBuyState ? "已领取" : "免费领取");
            }
        } else if (o instanceof CourseCollectionResponseEntity.CourseClassBean) {
            CourseCollectionResponseEntity.CourseClassBean mClassListBean = (CourseCollectionResponseEntity.CourseClassBean) o;
            GlideHelper.loadRoundRectImage(getContext(), ivCover, mClassListBean.getPosterKey(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
            // A lesson count of 0 leaves the duration text empty, but the view stays visible.
            baseViewHolder.setText(R.id.tv_course_type, getTypeNames(mClassListBean.getTeachingTypeList()))
                    .setGone(R.id.tv_course_type, mClassListBean.getTeachingTypeList() == null || mClassListBean.getTeachingTypeList().size() == 0)
                    .setText(R.id.tv_course_title, mClassListBean.getClassName())
                    .setText(R.id.tv_start_time, getContext().getString(R.string.course_class_time, mClassListBean.getBeginTime()))
                    .setText(R.id.tv_duration, mClassListBean.getLessonNum() != 0 ? getContext().getString(R.string.course_class_lesson, mClassListBean.getCourseNum(), mClassListBean.getLessonNum()) : "")
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, mClassListBean.getEnrollment()))
                    .setGone(R.id.tv_money_unit, mClassListBean.getSaleType() != SaleTypeConst.COURSE_CHARGE || (mClassListBean.isBuyFlag() && showBuyState));
            if (mClassListBean.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                baseViewHolder.setText(R.id.tv_money, "免费");
            } else if (mClassListBean.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                baseViewHolder.setText(R.id.tv_money, mClassListBean.isBuyFlag() && showBuyState ? "已购买" : String.valueOf(mClassListBean.getClassPrice()));
                baseViewHolder.setGone(R.id.tv_cross_price, (mClassListBean.isBuyFlag() && showBuyState) || 0 == mClassListBean.crossPrice);
                tvPrice.setText("\u00A5" + mClassListBean.crossPrice);
            } else if (mClassListBean.getSaleType() == SaleTypeConst.COURSE_RECEIVE) {
                baseViewHolder.setText(R.id.tv_money, mClassListBean.isBuyFlag() && showBuyState ? "已领取" : "免费领取");
            }
        } else if (o instanceof CourseCollectionResponseEntity.CourseBean) {
            CourseCollectionResponseEntity.CourseBean mCourseListBean = (CourseCollectionResponseEntity.CourseBean) o;
            // Courses use the lecturer photo as the cover, without rounded corners. With no
            // lecturer, an empty key is passed.
            GlideHelper.loadInsideImage(getContext(), ivCover, mCourseListBean.getLecturer() != null ? mCourseListBean.getLecturer().getLecturerDefaultPhoto() : "");
            // Start-time text depends on the attribute type: 2 shows a begin time, any other value
            // shows the outline year.
            baseViewHolder.setText(R.id.tv_course_type, CourseAttributeTypeConst.getType(mCourseListBean.getCourseAttributeType()))
                    .setGone(R.id.tv_course_type, TextUtils.isEmpty(CourseAttributeTypeConst.getType(mCourseListBean.getCourseAttributeType())))
                    .setText(R.id.tv_course_title, mCourseListBean.getCourseName())
                    .setText(R.id.tv_start_time, mCourseListBean.getCourseAttributeType() == CourseAttributeTypeConst.LIVE ? getContext().getString(R.string.course_class_time, mCourseListBean.getBeginTime()) : getContext().getString(R.string.course_class_duration, mCourseListBean.getOutlineYear()))
                    .setText(R.id.tv_duration, mCourseListBean.getLessonNum() != 0 ? getContext().getString(R.string.course_lesson, mCourseListBean.getLessonNum()) : "")
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, mCourseListBean.getEnrollment()))
                    .setGone(R.id.tv_money_unit, mCourseListBean.getSaleType() != SaleTypeConst.COURSE_CHARGE || (mCourseListBean.isBuyFlag() && showBuyState));
            if (mCourseListBean.getSaleType() == SaleTypeConst.COURSE_FRANCO) {
                baseViewHolder.setText(R.id.tv_money, "免费");
            } else if (mCourseListBean.getSaleType() == SaleTypeConst.COURSE_CHARGE) {
                baseViewHolder.setText(R.id.tv_money, mCourseListBean.isBuyFlag() && showBuyState ? "已购买" : String.valueOf(mCourseListBean.getCoursePrice()));
                baseViewHolder.setGone(R.id.tv_cross_price, (mCourseListBean.isBuyFlag() && showBuyState) || 0 == mCourseListBean.crossPrice);
                tvPrice.setText("\u00A5" + mCourseListBean.crossPrice);
            } else if (mCourseListBean.getSaleType() == SaleTypeConst.COURSE_RECEIVE) {
                baseViewHolder.setText(R.id.tv_money, mCourseListBean.isBuyFlag() && showBuyState ? "已领取" : "免费领取");
            }
        } else if (o instanceof CourseCollectionResponseEntity.OfflineListBean) {
            CourseCollectionResponseEntity.OfflineListBean offlineListBean = (CourseCollectionResponseEntity.OfflineListBean) o;
            GlideHelper.loadRoundRectImage(getContext(), ivCover, offlineListBean.getPosterKey(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
            // Offline rows leave the enrolment count blank.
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
     * Joins entries with "+", so ["A","B"] gives "A+B". A null or empty list gives "".
     */
    private String getTypeNames(List<String> teachingTypeList) {
        if (teachingTypeList == null) return "";
        String dataName = "";
        for (String s : teachingTypeList) {
            dataName = dataName + s + "+";
        }
        if (dataName.endsWith("+")) {
            dataName = dataName.substring(0, dataName.lastIndexOf("+"));
        }
        return dataName;
    }
}
