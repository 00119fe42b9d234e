/*
 * Binds ranking rows with a zero-padded rank, nickname, score followed by "分", a circular avatar
 * and the exam time as HH:MM:SS. The rank is the layout position plus four, so the list's first
 * row shows 04. examUseTime is parsed as seconds, turned into milliseconds, and formatted by
 * transformTime.
 */
package com.zalnoza.app.study.function.exam.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.RankingResponseEntity;
import com.zalnoza.app.study.helper.glide.GlideHelper;

public class RankingAdapter extends BaseQuickAdapter<RankingResponseEntity.DataBean, BaseViewHolder> {

    public RankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingResponseEntity.DataBean item) {
        // Example: position 0 shows "04", position 6 shows "10".
        int position = helper.getLayoutPosition() + 4;
        // An empty examUseTime counts as "0"; a non-numeric value makes parseInt throw. The
        // times-1000 step is int arithmetic.
        helper.setText(R.id.tv_position, position < 10 ? "0" + (position) : String.valueOf(position))
                .setText(R.id.tv_name, item.nickName)
                .setText(R.id.tv_score, item.userScore + "分")
                .setText(R.id.tv_time, transformTime(Integer.parseInt(!TextUtils.isEmpty(item.examUseTime) ? item.examUseTime : "0") * 1000));

        ImageView headerImg = helper.getView(R.id.iv_header);
        GlideHelper.loadCircleImage(getContext(), headerImg, item.avatarKey);
    }

    private String transformTime(long durationInMilliseconds) {
        // Divides the milliseconds back to whole seconds.
        int times = (int) (durationInMilliseconds / 1000);
        int hours = 0;
        int minutes = 0;
        int seconds;
        // Example: 3725 seconds gives hours 1 with 125 left, then minutes 2 and seconds 5, so
        // "01:02:05".
        if (3600 <= times) {
            hours = times / 3600;
            times = times - 3600 * hours;
        }
        if (60 <= times) {
            minutes = times / 60;
            times = times - minutes * 60;
        }
        // A negative input skips both steps above and ends as seconds 0, so "00:00:00".
        if (0 <= times) {
            seconds = times;
        } else {
            seconds = 0;
        }
        StringBuilder buf = new StringBuilder();
        // Each part is padded to two digits only below 10; 100 hours prints as "100".
        if (hours < 10) {
            buf.append("0").append(hours).append(":");
        } else {
            buf.append(hours).append(":");
        }
        if (minutes < 10) {
            buf.append("0").append(minutes).append(":");
        } else {
            buf.append(minutes).append(":");
        }
        if (seconds < 10) {
            buf.append("0").append(seconds);
        } else {
            buf.append(seconds);
        }
        return buf.toString();
    }
}
