/*
 * Shows search suggestions as a list, putting each string into the text view of one row layout.
 */
package com.zalnoza.component.function.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;

/**
 * 搜索联想词列表
 */
public class SearchAutosuggestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchAutosuggestAdapter() {
        super(R.layout.item_search_menu_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // The string is shown exactly as given, with no highlighting or trimming.
        holder.setText(R.id.tv_item, item);
    }
}
