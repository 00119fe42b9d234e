/*
 * Binds a simple list of course classes, showing the class name, a price or a fixed label when the
 * price is not positive, and up to two stage tags. The tags are inflated fresh into a LinearLayout
 * on each bind.
 */
package com.zalnoza.component.function.home.adapter;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class CoursePlanClassAdapter extends BaseQuickAdapter<CoursePlanResponseEntity.CourseClassBean, BaseViewHolder> {

    public CoursePlanClassAdapter() {
        super(R.layout.item_course_plan_class_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoursePlanResponseEntity.CourseClassBean item) {
        holder.setText(R.id.tv_course_title, item.getClassName());
        // A price of 0 or below hides the unit and shows the fixed label, e.g. 0 shows the label
        // while 299 shows "299".
        holder.setGone(R.id.tv_price_unit, item.getClassPrice() <= 0);
        holder.setText(R.id.tv_price, item.getClassPrice() <= 0 ? "免费" : String.valueOf(item.getClassPrice()));
        LinearLayout llTags = holder.getView(R.id.ll_tags);
        // Recycled holders still hold the tag views of their previous item, so they are cleared
        // before new ones are added.
        llTags.removeAllViews();
        // Show at most the first two stage tags
        List<String> courseStageTypeDescList = item.getCourseStageTypeDescList() == null ?
                new ArrayList<>() : (item.getCourseStageTypeDescList().size() > 2 ?
                item.getCourseStageTypeDescList().subList(0, 2) : item.getCourseStageTypeDescList());
        for (int i = 0; i < courseStageTypeDescList.size(); i++) {
            // With a null parent the inflated view has no layout params until addView supplies
            // LinearLayout defaults, so the margin can only be set after it is added.
            RTextView rTextView = (RTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tag, null);
            rTextView.setText(courseStageTypeDescList.get(i));
            llTags.addView(rTextView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rTextView.getLayoutParams();
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4);
            rTextView.setLayoutParams(layoutParams);
        }
        // The tag container collapses when there are no tags, including when the list is null.
        holder.setGone(R.id.ll_tags, courseStageTypeDescList.size() == 0);
    }


}
