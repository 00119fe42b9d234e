/*
 * Binds one wrong-question row with its name and wrong count, hiding the bottom line on the last
 * position.
 */
package com.zalnoza.component.function.question.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;

public class WrongQuestionExamAdapter extends BaseQuickAdapter<WrongQuestionListResponseEntity.DataBean, BaseViewHolder> {

    public WrongQuestionExamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionListResponseEntity.DataBean item) {
        // Layout position is compared with data size minus 1, so with 5 items the row at position
        // 4 hides its bottom line.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_count, String.valueOf(item.wrongCount))
                .setGone(R.id.view_bottom_line, helper.getLayoutPosition() == getData().size() - 1);
    }


}
