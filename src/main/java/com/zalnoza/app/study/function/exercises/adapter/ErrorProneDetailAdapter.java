/*
 * Renders the options of one error-prone question as rows. The correct option gets the
 * right-answer background colour and every other option gets the normal colour. Each option's text
 * is prefixed with a letter taken from its position in the list.
 */
package com.zalnoza.app.study.function.exercises.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.ErrorProneDetailResponseEntity;

public class ErrorProneDetailAdapter extends BaseQuickAdapter<ErrorProneDetailResponseEntity.DataBean.OptionListBean, BaseViewHolder> {

    public ErrorProneDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorProneDetailResponseEntity.DataBean.OptionListBean item) {

        // The view is used as an RTextView so that setBackgroundColorNormal can set the background
        // colour for its normal state.
        RTextView textView = helper.getView(R.id.tv_option);
        // Both branches set a colour, so a recycled row never keeps the right-answer colour from
        // the option it showed before.
        if (item.rightFlag) {
            textView.setBackgroundColorNormal(getContext().getResources().getColor(R.color.exam_option_right));
        } else {
            textView.setBackgroundColorNormal(getContext().getResources().getColor(R.color.exam_option_normal));
        }
        // The letter comes from the adapter position: 0 gives A, 1 gives B and so on up to 8,
        // which gives I, followed by four spaces and the option name. For example, position 2 with
        // option name X shows "C    X". Positions past 8 match no case, so setText is not called
        // for them.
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
