/*
 * Shows each chapter of wrong questions as a row with its name and wrong-question count, and
 * registers two row buttons so the owning screen receives their taps through the adapter's
 * child-click listener.
 */
package com.zalnoza.app.study.function.study.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.WrongChapterResponseEntity;

public class WrongQuestionsAdapter extends BaseQuickAdapter<WrongChapterResponseEntity.DataBean.ChapterVOListBean, BaseViewHolder> {

    public WrongQuestionsAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_check_wrong, R.id.tv_complete_wrong);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WrongChapterResponseEntity.DataBean.ChapterVOListBean item) {
        // The count reads as a label plus the number, e.g. questionNum 5 gives "错题数：5道".
        helper.setText(R.id.tv_name, item.chapterName).setText(R.id.tv_count, "错题数：" + item.questionNum + "道");
    }
}
