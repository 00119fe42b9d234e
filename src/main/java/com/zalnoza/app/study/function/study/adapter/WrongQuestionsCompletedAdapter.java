/*
 * Binds chapter entries to caller-chosen row layouts, showing name and wrong-question count; no
 * child-click ids are registered, so row buttons produce no adapter child-click events.
 */
package com.zalnoza.app.study.function.study.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.WrongChapterResponseEntity;

public class WrongQuestionsCompletedAdapter extends BaseQuickAdapter<WrongChapterResponseEntity.DataBean.ChapterVOListBean, BaseViewHolder> {


    public WrongQuestionsCompletedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WrongChapterResponseEntity.DataBean.ChapterVOListBean item) {
        helper.setText(R.id.tv_name, item.chapterName).setText(R.id.tv_count, "错题数：" + item.questionNum + "道");
    }
}
