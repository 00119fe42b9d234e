/*
 * Binds one live session per row of a study calendar: a start–end time range, titles, major,
 * lecturer, a study-state mark, and a live-state label chosen from courseLiveType.
 */
package com.zalnoza.component.function.study.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.StudyCalendarResponseEntity;

public class StudyCalendarSchemeAdapter extends BaseQuickAdapter<StudyCalendarResponseEntity.DataBean.LiveListBean, BaseViewHolder> {
    /**
     * courseLiveType values: 0 is not started, 1 is live now and -1 is finished with a replay.
     */
    private static final int NOT_START = 0;
    private static final int LIVING = 1;
    private static final int COMPLETE = -1;

    public StudyCalendarSchemeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCalendarResponseEntity.DataBean.LiveListBean source) {
        //直播结束时间
        String[] endParts = source.liveEndTime.split(" ");
        // liveEndTime is split on a space and its second part taken as the clock; with no space
        // there is no clock and the row is skipped.
        String endClock = endParts.length > 1 ? endParts[1] : null;
        // Both times need at least four characters before their last three are cut off, so
        // "18:30:00" becomes "18:30". If any check fails, the method returns without setting any
        // view.
        if (!TextUtils.isEmpty(endClock) && !TextUtils.isEmpty(source.liveStartTime) && source.liveStartTime.length() >= 4 && endClock.length() >= 4) {
            endClock = endClock.substring(0, endClock.length() - 3);
        } else {
            return;
        }

        // The start time loses its last three characters the same way, so "09:00:00" and
        // "18:30:00" read "09:00-18:30". tv_study_state shows only for completed sessions.
        helper.setGone(R.id.tv_study_state, !source.completedFlag)
                .setText(R.id.tv_time, source.liveStartTime.substring(0, source.liveStartTime.length() - 3) + "-" + endClock)
                .setText(R.id.tv_resource_name, source.liveTitle)
                .setText(R.id.tv_course_name, source.courseName)
                .setTextColorRes(R.id.tv_resource_name, source.courseLiveType == NOT_START ? R.color.text_color_999 : R.color.black)
                .setText(R.id.tv_major_name, source.majorName)
                .setText(R.id.tv_teacher, "讲师:" + source.lecturerName);

        // Any courseLiveType other than the three constants leaves the state label and the live
        // icon unchanged.
        switch (source.courseLiveType) {
            case NOT_START:
                helper.setText(R.id.tv_live_state, "直播未开始")
                        .setTextColorRes(R.id.tv_live_state, R.color.text_color_999)
                        .setGone(R.id.iv_live_icon, true);
                break;
            case LIVING:
                helper.setText(R.id.tv_live_state, "直播中")
                        .setTextColorRes(R.id.tv_live_state, R.color.main_color)
                        .setGone(R.id.iv_live_icon, false);
                ImageView ivLiveIcon = helper.getView(R.id.iv_live_icon);
                // Only live sessions load the animated playing icon into iv_live_icon, which this
                // case has just made visible.
                Glide.with(getContext())
                        .load(R.drawable.ic_playing_gif_white)
                        .into(ivLiveIcon);
                break;
            case COMPLETE:
                helper.setText(R.id.tv_live_state, "回放")
                        .setTextColorRes(R.id.tv_live_state, R.color.text_color)
                        .setGone(R.id.iv_live_icon, true);
                break;
            default:
                break;
        }
    }
}
