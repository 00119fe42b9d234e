/*
 * Shows the options of one question from a question list, taking the option list when the adapter
 * is constructed. Each row's background colour depends on whether the option is the right answer.
 * Each row also gets a letter label derived from its position.
 */
package com.zalnoza.app.study.function.exercises.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.ErrorProneDetailResponseEntity;

import java.util.List;

public class ErrorProneDetailBannerAdapter extends BaseQuickAdapter<ErrorProneDetailResponseEntity.DataBean.QuestionListBean.OptionListBean, BaseViewHolder> {

    /**
     * Takes the layout and the option list together, so the adapter starts with its rows instead
     * of being given data afterwards.
     */
    public ErrorProneDetailBannerAdapter(int layoutResId, List<ErrorProneDetailResponseEntity.DataBean.QuestionListBean.OptionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorProneDetailResponseEntity.DataBean.QuestionListBean.OptionListBean item) {

        // The view is used as an RTextView so that setBackgroundColorNormal can set the background
        // of its normal state.
        RTextView textView = helper.getView(R.id.tv_option);
        // Every row sets one of the two colours, so a row reused for a wrong option does not keep
        // the right-answer colour.
        if (item.rightFlag) {
            textView.setBackgroundColorNormal(getContext().getResources().getColor(R.color.exam_option_right));
        } else {
            textView.setBackgroundColorNormal(getContext().getResources().getColor(R.color.exam_option_normal));
        }

        // Position 0 maps to A through position 8 to I, with four spaces before the option name;
        // for example, position 3 gives "D    " plus the name. No case covers positions above 8,
        // so no text is set for them.
        switch (helper.getAdapterPosition()) {
            case 0:
                textView.setText("A    " + item.optionName);
                break;
            case 1:
                textView.setText("B    " + item.optionName);
                break;
            case 2:
                textView.setText("C    " + item.optionName);
                break;
            case 3:
                textView.setText("D    " + item.optionName);
                break;
            case 4:
                textView.setText("E    " + item.optionName);
                break;
            case 5:
                textView.setText("F    " + item.optionName);
                break;
            case 6:
                textView.setText("G    " + item.optionName);
                break;
            case 7:
                textView.setText("H    " + item.optionName);
                break;
            case 8:
                textView.setText("I    " + item.optionName);
                break;
        }

    }
}
