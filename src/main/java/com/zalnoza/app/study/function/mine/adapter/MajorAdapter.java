/*
 * Shows each major's name in a row of the item_usercenter_major layout. Each bind fills the row's
 * single text view from getMajorName.
 */
package com.zalnoza.app.study.function.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.MajorItemEntity;

public class MajorAdapter extends BaseQuickAdapter<MajorItemEntity, BaseViewHolder> {


    public MajorAdapter() {
        super(R.layout.item_usercenter_major);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MajorItemEntity item) {
        TextView textView = baseViewHolder.getView(R.id.tv_child_item);
        textView.setText(item.getMajorName());
    }
}
