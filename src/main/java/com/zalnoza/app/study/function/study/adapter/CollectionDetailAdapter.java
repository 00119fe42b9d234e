/*
 * Binds each collection detail entry to a row of whatever layout the caller passes in; that layout
 * must contain tv_name and tv_desc, which receive the section name and the labelled question
 * count.
 */
package com.zalnoza.app.study.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.CollectionDetailResponseEntity;

public class CollectionDetailAdapter extends BaseQuickAdapter<CollectionDetailResponseEntity.DataBean, BaseViewHolder> {

    public CollectionDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDetailResponseEntity.DataBean itemData) {
        helper.setText(R.id.tv_name, itemData.sectionName)
                .setText(R.id.tv_desc, "题目数: " + itemData.questionNum + "道");
    }

}
