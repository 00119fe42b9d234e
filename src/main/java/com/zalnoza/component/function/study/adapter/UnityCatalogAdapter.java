/*
 * Fills each practice-step row with the step's name and its seek time, formatted by DateUtil.
 */
package com.zalnoza.component.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.component.entity.UnitySkillPracticeEntity;

import org.jetbrains.annotations.NotNull;

public class UnityCatalogAdapter extends BaseQuickAdapter<UnitySkillPracticeEntity.ContentsBean, BaseViewHolder> {
    public UnityCatalogAdapter() {
        super(R.layout.item_unity_skill_video_position);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, UnitySkillPracticeEntity.ContentsBean item) {
        holder.setText(R.id.tv_step, item.getName())
                .setText(R.id.tv_time, DateUtil.getTime(item.getSeek()));
        // Only the last row hides its divider. With 5 items, position 4 equals getItemCount()-1,
        // so only that row's line is hidden.
        holder.setVisible(R.id.line, holder.getLayoutPosition()!=getItemCount()-1);
    }
}
