/*
 * Binds one top icon tile with its name, image resource and a hot badge hidden whenever hotFlag is
 * false.
 */
package com.zalnoza.component.function.question.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.third.ExercisesTopIconEntity;

public class QuestionTopListAdapter extends BaseQuickAdapter<ExercisesTopIconEntity, BaseViewHolder> {

    public QuestionTopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExercisesTopIconEntity item) {
        // setGone hides on true, so the flag is negated to show the badge only for hot items.
        helper.setText(R.id.tv_name, item.name)
                .setGone(R.id.tv_hot, !item.hotFlag)
                .setImageResource(R.id.iv_image, item.imageResId);
    }


}
