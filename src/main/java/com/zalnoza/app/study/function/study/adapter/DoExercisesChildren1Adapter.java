/*
 * Binds each exercise chapter to a row showing its name, its completed count and its total count,
 * and styles the row by whether any of its questions has been completed yet.
 */
package com.zalnoza.app.study.function.study.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.DoExercisesChapterResponseEntity;

public class DoExercisesChildren1Adapter extends BaseQuickAdapter<DoExercisesChapterResponseEntity.DataBean, BaseViewHolder> {

    public DoExercisesChildren1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoExercisesChapterResponseEntity.DataBean itemData) {

        helper.setText(R.id.tv_name, itemData.chapterName)
                .setText(R.id.tv_complete_num, String.valueOf(itemData.completedNum))
                .setText(R.id.tv_total_num, String.valueOf(itemData.examNum));

        // Both branches set the button background and the count colour, so a recycled row never
        // keeps the other state's look: completedNum 0 gets the gray drawable and black3 text,
        // while 1 or more gets the green drawable and a parsed colour.
        if (itemData.completedNum == 0) {
            helper.setBackgroundResource(R.id.tv_do_exercises, R.drawable.shape_bg_rectangle_radius13_gray_777)
                    .setTextColorRes(R.id.tv_complete_num, R.color.black3);
        } else {
            helper.setBackgroundResource(R.id.tv_do_exercises, R.drawable.shape_bg_rectangle_radius20_green_08d88a)
                    .setTextColor(R.id.tv_complete_num, Color.parseColor("#ff47c88a"));
        }

    }

}
