/*
 * Lists question libraries with their name, a line giving the number of question sets and the
 * number of people working on them, and an action label. The label depends on whether the library
 * is bought and, if not, on its sell type.
 */
package com.zalnoza.app.study.function.exercises.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.ExercisesInformationLibraryResponseEntity;
import com.zalnoza.app.study.helper.SpanStringHelper;

public class ExercisesInformationLibraryAdapter extends BaseQuickAdapter<ExercisesInformationLibraryResponseEntity.DataBean, BaseViewHolder> {
    public ExercisesInformationLibraryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExercisesInformationLibraryResponseEntity.DataBean item) {

        // The price string is built before the branch, but only sell type 2 shows it; a sellPrice
        // of 15 gives ¥15.
        String price = "¥" + item.sellPrice;
        TextView view = helper.getView(R.id.tv_confirm);

        // With unitNum 5 and recordNumber 120, the description reads 共5套题  丨  120人在做题.
        helper.setText(R.id.tv_name, item.libraryName)
                .setText(R.id.tv_desc, "共"+item.unitNum+"套题  丨  " + item.recordNumber + "人在做题");
        // Bought libraries always show 去做题. Unbought ones show 免费, the price or 领取 for sell types
        // 1, 2 and 3, and any other type leaves the label unchanged.
        if (item.buyFlag) {
            view.setText("去做题");
        } else {
            switch (item.sellType) {
                case 1:
                    view.setText("免费");
                    break;
                case 2:
                    // The span range 0 to 1 covers just the ¥ sign, and the sp_10 dimension is
                    // cast to int pixels before it is passed in.
                    view.setText(SpanStringHelper.setTextSize(price, 0, 1, (int) getContext().getResources().getDimension(R.dimen.sp_10)));
                    break;
                case 3:
                    view.setText("领取");
                    break;
            }
        }

    }
}
