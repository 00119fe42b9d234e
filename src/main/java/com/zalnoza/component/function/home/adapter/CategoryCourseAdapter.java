/*
 * Renders one course card for a list that mixes three response item types: class entries, course
 * list entries and face-to-face entries. convert picks the branch with instanceof checks. Each
 * branch loads a cover, fills type, title, start time, duration and buyer count, then sets the
 * price area from saleType and buyFlag. The shared setup at the top hides the struck-through cross
 * price first, so a recycled holder shows it only when a paid, unbought item has a nonzero cross
 * price. An object of any other type gets only that shared setup.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.SaleTypeConst;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.common.CategoryCourseConst;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.response.CategoryCourseClassResponseEntity;
import com.zalnoza.component.entity.response.CategoryCourseFragmentResponseEntity;
import com.zalnoza.component.entity.response.CategoryFaceToFaceResponseEntity;

public class CategoryCourseAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements LoadMoreModule {

    /**
     * The given layout must contain every view id that convert touches, because all three branches
     * write to the same ids.
     */
    public CategoryCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        ImageView ivCover = holder.getView(R.id.iv_course_cover);
        // Hidden by default on every bind; only the paid branches below reveal it again.
        holder.setGone(R.id.tv_cross_price, true);
        TextView tvCrossPrice = holder.getView(R.id.tv_cross_price);
        // setFlags replaces the paint's whole flag set, leaving strike-through plus anti-aliasing
        // for the original price.
        tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if(object instanceof CategoryCourseClassResponseEntity.DataBean) {
            CategoryCourseClassResponseEntity.DataBean dataBean = (CategoryCourseClassResponseEntity.DataBean) object;
            // The cover gets rounded corners whose radius comes from the dp_px_4 dimension.
            GlideHelper.loadRoundRectImage(getContext(), ivCover, dataBean.posterKey,
                    getContext().getResources()
                            .getDimensionPixelSize(com.zalnoza.app.study.R.dimen.dp_px_4));
            // Joins teaching types with "+": for example ["A", "B", "C"] gives "A+B+C". A null or
            // empty list leaves the builder empty.
            StringBuilder stringBuilder = new StringBuilder();
            if(dataBean.teachingTypeList != null && dataBean.teachingTypeList.size() > 0) {
                for(int i = 0; i < dataBean.teachingTypeList.size(); i++) {
                    // Only the last element skips the separator, so no trailing "+" appears.
                    if(i == dataBean.teachingTypeList.size() - 1) {
                        stringBuilder.append(dataBean.teachingTypeList.get(i));
                    }else {
                        stringBuilder.append(dataBean.teachingTypeList.get(i));
                        stringBuilder.append("+");
                    }
                }
            }
            // The type label is hidden when the list is null or empty. Duration formats course and
            // lesson counts through a string resource only when lessonNum is nonzero, otherwise
            // blank. The money unit shows only for a paid item not yet bought.
            holder.setText(R.id.tv_course_type, stringBuilder)
                    .setGone(R.id.tv_course_type, dataBean.teachingTypeList == null || dataBean.teachingTypeList.size() == 0)
                    .setText(R.id.tv_course_title, dataBean.className)
                    .setText(R.id.tv_start_time, "开课时间: " + dataBean.beginTime)
                    .setText(R.id.tv_duration, dataBean.lessonNum != 0 ? getContext().getResources().getString(R.string.course_class_lesson, dataBean.courseNum, dataBean.lessonNum) : "")//课时
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getResources().getString(R.string.course_class_buy_num, dataBean.buyNum))
                    .setGone(R.id.tv_money_unit, !(SaleTypeConst.COURSE_CHARGE == dataBean.saleType && !dataBean.buyFlag));

            // Only the free, paid and free-to-claim sale types write tv_money here.
            if(SaleTypeConst.COURSE_FRANCO == dataBean.saleType) {
                //免费
                holder.setText(R.id.tv_money, "免费");
            }else {
                if(SaleTypeConst.COURSE_CHARGE == dataBean.saleType) {
                    //付费
                    holder.setText(R.id.tv_money, dataBean.buyFlag ? "已购买" : String.valueOf(dataBean.classPrice));
                    // The cross price appears only when unbought and nonzero, e.g. crossPrice
                    // 199.0 shows "¥199.0" struck through next to the price.
                    holder.setGone(R.id.tv_cross_price, dataBean.buyFlag || 0d == dataBean.crossPrice);
                    tvCrossPrice.setText("¥" + dataBean.crossPrice);
                }else if(SaleTypeConst.COURSE_RECEIVE == dataBean.saleType){
                    //待免费领取
                    holder.setText(R.id.tv_money, dataBean.buyFlag ? "已领取" : "免费领取");
                }

            }
        } else if(object instanceof CategoryCourseFragmentResponseEntity.DataBean.ListBean){
            CategoryCourseFragmentResponseEntity.DataBean.ListBean dataListBean =
                    (CategoryCourseFragmentResponseEntity.DataBean.ListBean) object;
            // This entry type uses the lecturer's default photo as the cover, with an empty key
            // when there is no lecturer, and no corner rounding.
            GlideHelper.loadInsideImage(getContext(), ivCover, dataListBean.lecturer == null ?
                    "" : dataListBean.lecturer.lecturerDefaultPhoto);
            // A VIDEO attribute gets the video label and the outline year. Any other value is
            // labelled live and shows its begin time.
            holder.setText(R.id.tv_course_type, dataListBean.courseAttributeType == CourseAttributeTypeConst.VIDEO ? "视频" : "直播")
                    .setText(R.id.tv_course_title, dataListBean.courseName)
                    .setText(R.id.tv_start_time, dataListBean.courseAttributeType == CourseAttributeTypeConst.VIDEO ? "课程大纲: "
                            + dataListBean.outlineYear + "年" : "开课时间: " + dataListBean.beginTime)
                    .setText(R.id.tv_duration, dataListBean.lessonNum != 0 ? dataListBean.lessonNum + "课时" : "")//课时
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getResources()
                            .getString(R.string.course_class_buy_num, dataListBean.buyNum))
                    .setGone(R.id.tv_money_unit, !(SaleTypeConst.COURSE_CHARGE == dataListBean.saleType && !dataListBean.buyFlag));
            if(SaleTypeConst.COURSE_FRANCO == dataListBean.saleType) {
                //免费
                holder.setText(R.id.tv_money, "免费");
            }else {
                if(SaleTypeConst.COURSE_CHARGE == dataListBean.saleType) {
                    //付费
                    holder.setText(R.id.tv_money, dataListBean.buyFlag ?
                            "已购买" : String.valueOf(dataListBean.coursePrice));
                    holder.setGone(R.id.tv_cross_price, dataListBean.buyFlag || 0d == dataListBean.crossPrice);
                    tvCrossPrice.setText("¥" + dataListBean.crossPrice);
                }else if(SaleTypeConst.COURSE_RECEIVE == dataListBean.saleType){
                    //待免费领取
                    holder.setText(R.id.tv_money, dataListBean.buyFlag ? "已领取" : "免费领取");
                }

            }
        }else if(object instanceof CategoryFaceToFaceResponseEntity.DataBean.ListBean) {
            CategoryFaceToFaceResponseEntity.DataBean.ListBean faceToFaceBean =
                    (CategoryFaceToFaceResponseEntity.DataBean.ListBean) object;
            GlideHelper.loadRoundRectImage(getContext(), ivCover, faceToFaceBean.posterKey,
                    getContext().getResources()
                            .getDimensionPixelSize(com.zalnoza.app.study.R.dimen.dp_px_4));

            // The type text comes from the face-to-face constant mapping applied to offlineType.
            holder.setText(R.id.tv_course_type,
                            CategoryCourseConst.FaceToFace.getTypeText(faceToFaceBean.offlineType))
                    .setText(R.id.tv_course_title, faceToFaceBean.offlineName)
                    .setText(R.id.tv_start_time, "开课时间: " + faceToFaceBean.offlineStartTime)
                    .setText(R.id.tv_duration, faceToFaceBean.offlineDay != 0 ? "面授时间: " +
                            faceToFaceBean.offlineDay + "天" : "")//面授时间
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getResources()
                            .getString(R.string.course_class_buy_num, faceToFaceBean.buyNum))
                    .setGone(R.id.tv_money_unit, !(SaleTypeConst.COURSE_CHARGE == faceToFaceBean.saleType && !faceToFaceBean.buyFlag));


            if(SaleTypeConst.COURSE_FRANCO == faceToFaceBean.saleType) {
                //免费
                holder.setText(R.id.tv_money, "免费");
            }else {
                if(SaleTypeConst.COURSE_CHARGE == faceToFaceBean.saleType) {
                    //付费
                    holder.setText(R.id.tv_money, faceToFaceBean.buyFlag ?
                            "已购买" : String.valueOf(faceToFaceBean.classPrice));
                    holder.setGone(R.id.tv_cross_price, faceToFaceBean.buyFlag || 0d == faceToFaceBean.crossPrice);
                    tvCrossPrice.setText("¥" + faceToFaceBean.crossPrice);
                }else if(SaleTypeConst.COURSE_RECEIVE == faceToFaceBean.saleType){
                    //待免费领取
                    holder.setText(R.id.tv_money, faceToFaceBean.buyFlag ? "已领取" : "免费领取");
                }

            }
        }
    }
}
