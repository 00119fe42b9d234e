/*
 * Binds section-level entries to caller-chosen rows showing the section name and its
 * wrong-question count, e.g. questionNum 3 gives "错题数: 3道"; no child-click ids are registered.
 */
package com.zalnoza.app.study.function.study.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.CollectionDetailResponseEntity;

public class WrongQuestionsDetailAdapter extends BaseQuickAdapter<CollectionDetailResponseEntity.DataBean, BaseViewHolder> {

    public WrongQuestionsDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectionDetailResponseEntity.DataBean item) {
        helper.setText(R.id.tv_name, item.sectionName).setText(R.id.tv_desc,"错题数: "+item.questionNum+"道");
    }
}
