/*
 * Draws one major as a selectable chip inside a group's nested list, with the main-colour
 * background and white text when chosen and the grey background with the normal text colour
 * otherwise. The mode follows the same rule as the group adapter: maxSelect above 1 with a list
 * set checks membership in selectedMajors, anything else compares majorId with
 * currentChildCourseId.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.MajorItemEntity;

import java.util.ArrayList;

public class SelectMajorDataChildItemsAdapter extends BaseQuickAdapter<MajorItemEntity, BaseViewHolder> {
    //多选
    private ArrayList<MajorItemEntity> selectedMajors;
    private int maxSelect = 1;
    //单选
    private int currentChildCourseId = 0;

    public SelectMajorDataChildItemsAdapter() {
        super(R.layout.item_selectmajor_childitemview);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MajorItemEntity item) {
        TextView textView = baseViewHolder.getView(R.id.tv_child_item);
        textView.setText(item.getMajorName());
        // Both branches set background and text colour, so a recycled chip never keeps the other
        // state.
        if (maxSelect > 1 && selectedMajors != null) {
            if (containsChildItem(item)) {
                textView.setBackgroundResource(R.drawable.select_major_shape_radius4_main_color);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.select_major_shape_radius4_grey);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            }
        } else {
            if (currentChildCourseId == item.getMajorId()) {
                textView.setBackgroundResource(R.drawable.select_major_shape_radius4_main_color);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.select_major_shape_radius4_grey);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            }
        }
    }

    /**
     * Same rule as the group adapter's version: an equal entry or one with the same majorId
     * counts, and the list must be non-null.
     */
    public boolean containsChildItem(MajorItemEntity majorItemEntity) {
        boolean isContains = false;
        if (selectedMajors.contains(majorItemEntity)) {
            isContains = true;
        } else {
            for (MajorItemEntity entity : selectedMajors) {
                if (entity.getMajorId() == majorItemEntity.getMajorId()) {
                    isContains = true;
                    break;
                }
            }
        }
        return isContains;
    }

    /**
     * Redraws all chips so the highlight follows the new id.
     */
    public void setCurrentChildCourseId(int currentChildCourseId) {
        this.currentChildCourseId = currentChildCourseId;
        notifyDataSetChanged();
    }

    /**
     * Stores the reference without redrawing, so it should be set before the data or followed by a
     * refresh.
     */
    public void setSelectedMajors(ArrayList<MajorItemEntity> selectedMajors) {
        this.selectedMajors = selectedMajors;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }
}
