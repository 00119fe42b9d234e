/*
 * Binds one ranking entry per row: the rank number, nickname, exam time, the score with a 分
 * suffix, and a circular avatar.
 */
package com.zalnoza.component.function.question.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.RankingResponseEntity;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.glide.GlideHelper;

public class ExerceseRankListAdapter extends BaseQuickAdapter<RankingResponseEntity.DataBean, BaseViewHolder> {
    public ExerceseRankListAdapter() {
        super(R.layout.item_exercise_rank_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RankingResponseEntity.DataBean dataBean) {
        int position = baseViewHolder.getLayoutPosition();
        // The rank is the row's position after the headers, plus 4. With one header, the first
        // entry sits at layout position 1 and shows 1 - 1 + 4 = 4.
        baseViewHolder.setText(R.id.tv_position, String.valueOf(position - getHeaderLayoutCount() + 4));
        baseViewHolder.setText(R.id.tv_name, dataBean.nickName);
        // A null or empty time counts as "0"; any non-numeric text makes parseInt throw.
        String timeStr = TextUtils.isEmpty(dataBean.examUseTime) ? "0" : dataBean.examUseTime;
        int time = Integer.parseInt(timeStr);
        // The time is multiplied by 1000 before formatting, so "75" becomes 75000. In int
        // arithmetic, values above 2147483 overflow.
        baseViewHolder.setText(R.id.tv_time, DateUtil.transformTimeToHms(time * 1000));
        baseViewHolder.setText(R.id.tv_score,dataBean.userScore+ "分" );
        ImageView ivHeader = baseViewHolder.getView(R.id.iv_header);
        GlideHelper.loadCircleImage(getContext(), ivHeader, dataBean.avatarKey);
    }
}
