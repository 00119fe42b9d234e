/*
 * Shows each selected major as a plain chip holding only its name, with no selection state or
 * click handling of its own.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.MajorItemEntity;

public class SelectMajorDataChildItemsSelectedAdapter extends BaseQuickAdapter<MajorItemEntity, BaseViewHolder> {

    public SelectMajorDataChildItemsSelectedAdapter() {
        super(R.layout.item_selectmajor_child_selected);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MajorItemEntity item) {
        // Reuses the tv_child_item id that the selectable chip uses, inside a different row
        // layout.
        TextView textView = baseViewHolder.getView(R.id.tv_child_item);
        textView.setText(item.getMajorName());
    }
}
