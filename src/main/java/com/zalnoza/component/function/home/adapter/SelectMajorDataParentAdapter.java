/*
 * Lists parent majors in a column and marks the one whose majorId equals currentParentCourseId
 * with a white background, a flag icon and bold text. The rows directly above and below the
 * selected index get edge backgrounds that frame it, and setCurrentParentCourseId keeps that index
 * in step with the id.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.MajorItemEntity;

public class SelectMajorDataParentAdapter extends BaseQuickAdapter<MajorItemEntity, BaseViewHolder> {

    private int currentParentCourseId = 0;
    /**
     * Index of the selected row in getData(); stays 0 when no row matches.
     */
    private int selectPositon = 0;

    public SelectMajorDataParentAdapter() {
        super(R.layout.item_selectmajor_parentview);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MajorItemEntity item) {
        TextView textView = baseViewHolder.getView(R.id.tv_parentMajor);
        textView.setText(item.getMajorName());

        if (item.getMajorId() == currentParentCourseId) {
            baseViewHolder.setGone(R.id.iv_flag, false);
            baseViewHolder.itemView.setBackgroundColor(0xFFFFFFFF);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_secondary_new_color));
            textView.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD));
        } else {
            // With selectPositon 2, the row at position 3 gets the bottom-edge background and the
            // row at position 1 the top-edge one; every other unselected row becomes transparent.
            if (selectPositon == (baseViewHolder.getLayoutPosition() - 1)) {
                baseViewHolder.itemView.setBackgroundResource(R.drawable.select_major_header_bottom_bg);
            } else if (selectPositon == (baseViewHolder.getLayoutPosition() + 1)) {
                baseViewHolder.itemView.setBackgroundResource(R.drawable.select_major_header_top_bg);
            } else {
                baseViewHolder.itemView.setBackgroundColor(0x00000000);
            }
            baseViewHolder.setGone(R.id.iv_flag, true);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_666));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Scans the current data for the id, so it must run after the list is loaded; the full refresh
     * redraws the neighbours as well as the old and new selection.
     */
    public void setCurrentParentCourseId(int currentParentCourseId) {
        this.currentParentCourseId = currentParentCourseId;
        this.selectPositon = 0;
        if (getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getMajorId() == currentParentCourseId) {
                    this.selectPositon = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public int getCurrentParentCourseId() {
        return this.currentParentCourseId;
    }
}
