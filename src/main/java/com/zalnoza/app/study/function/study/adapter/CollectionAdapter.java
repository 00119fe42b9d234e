/*
 * Binds each collected chapter to a row of the fixed item_study_collection layout, showing its
 * chapter name in tv_name and its question count, wrapped in a label, in tv_desc; callers supply
 * only the data.
 */
package com.zalnoza.app.study.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.StudyCollectionRespEntity;

public class CollectionAdapter extends BaseQuickAdapter<StudyCollectionRespEntity.DataEntity, BaseViewHolder> {

    public CollectionAdapter() {
        super(R.layout.item_study_collection);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyCollectionRespEntity.DataEntity itemData) {
        holder.setText(R.id.tv_name, itemData.getChapterName())
                .setText(R.id.tv_desc, "题目数: " + itemData.getQuestionNum() + "道");
    }

}
