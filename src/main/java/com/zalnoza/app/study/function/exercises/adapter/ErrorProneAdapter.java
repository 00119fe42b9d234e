/*
 * Binds each error-prone question record to a list row, showing a rank label, the question title,
 * the wrong-answer rate as a percentage and how many times the question was answered.
 */
package com.zalnoza.app.study.function.exercises.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.ErrorProneResponseEntity;

public class ErrorProneAdapter extends BaseQuickAdapter<ErrorProneResponseEntity.DataBean.RecordVOListBean, BaseViewHolder> {

    public ErrorProneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorProneResponseEntity.DataBean.RecordVOListBean item) {

        // The rank number is the holder's layout position used as is, so position 0 gives 前0名 and
        // any header rows count toward the number.
        helper.setText(R.id.tv_position, "前" + helper.getLayoutPosition() + "名")
                .setText(R.id.tv_title, item.questionTitle)
                .setText(R.id.tv_percent, "错误率" + item.wrongRate + "%")
                .setText(R.id.tv_count, "做题统计" + item.answerNumber + "次");
    }
}
