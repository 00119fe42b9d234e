/*
 * Lists exams with their name, how many people have attempted them and an action label. The
 * label's text depends on whether the exam is already bought and, if not, on its sell type.
 */
package com.zalnoza.app.study.function.exercises.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.ExercisesInformationExamResponseEntity;
import com.zalnoza.app.study.helper.SpanStringHelper;

public class ExercisesInformationExamAdapter extends BaseQuickAdapter<ExercisesInformationExamResponseEntity.DataBean, BaseViewHolder> {
    public ExercisesInformationExamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExercisesInformationExamResponseEntity.DataBean item) {

        helper.setText(R.id.tv_name, item.examinationName)
                .setText(R.id.tv_desc, "做题人数:" + item.recordNumber);

        // Built before the branch even though only sell type 2 displays it; a sellPrice of 20
        // gives ¥20.
        String price = "¥" + item.sellPrice;
        TextView view = helper.getView(R.id.tv_confirm);
        // A bought exam shows 去做题 whatever its sell type. Otherwise sell type 1 shows 免费, type 2
        // the price and type 3 领取. Any other value leaves the label text unchanged.
        if (item.buyFlag) {
            view.setText("去做题");
        } else {
            switch (item.sellType) {
                case 1:
                    view.setText("免费");
                    break;
                case 2:
                    // Passes the range 0 to 1, which covers only the ¥ sign, with the sp_10
                    // dimension truncated to whole pixels as the size argument.
                    view.setText(SpanStringHelper.setTextSize(price, 0, 1, (int) getContext().getResources().getDimension(R.dimen.sp_10)));
                    break;
                case 3:
                    view.setText("领取");
                    break;
            }
        }

    }
}
