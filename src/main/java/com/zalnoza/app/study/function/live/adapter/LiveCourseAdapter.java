/*
 * Fills each row of a live-course list from one LiveResourceListEntity, picking labels, icons and
 * time text by courseLiveType: 1 is treated as live, -1 as playback, and any other value as
 * upcoming. Several views are first set in one chained pass and then overwritten by later steps.
 * Because of this order, the playback-status text and the blanking of the time on live rows
 * replace what the chain wrote. The divider under the last row is hidden.
 */
package com.zalnoza.app.study.function.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.LiveSaveStatusConst;
import com.zalnoza.app.study.entity.response.LiveInfoRespEntity;
import com.zalnoza.app.study.helper.DateUtil;

/**
 * 直播课程列表
 */

public class LiveCourseAdapter extends BaseQuickAdapter<LiveInfoRespEntity.DataEntity.LiveResourceListEntity, BaseViewHolder> {

    public LiveCourseAdapter() {
        super(R.layout.item_video_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfoRespEntity.DataEntity.LiveResourceListEntity item) {
        int courseLiveType = item.getCourseLiveType();
        item.getPowerType();
        // Playback rows show watched/total, each side formatted by DateUtil.getTime, and other
        // rows show the start time. Exercise progress is shown as done/total, e.g. 3 of 10
        // answered reads 3/10.
        helper.setText(R.id.tv_course_name, item.getLiveTitle())
                .setText(R.id.tv_live_time,courseLiveType == -1 ? DateUtil.getTime(item.getUserWatchDuration())+"/"+DateUtil.getTime(item.getLiveDuration()) : item.getLiveStartTime())
                .setText(R.id.tv_problem_count,item.getUserExerciseNum() + "/" + item.getExerciseNum())
                .setText(R.id.tv_place_holder1,courseLiveType == 1 ? "直播中" :courseLiveType == -1 ? "回放":"直播")
                .setImageResource(R.id.iv_is_buy_or_public,courseLiveType == 1 ? R.drawable.main_bottom_state_palying : courseLiveType == -1 ? R.drawable.ic_live_play_back : R.drawable.ic_live_pre)
                .setBackgroundResource(R.id.fl_item_header,R.drawable.shape_bg_rectangle_top_radius10_green_08d88a)
                .setImageResource(R.id.iv_round,R.drawable.ic_round_rectangle_green)
                .setVisible(R.id.iv_video,false)
                .setVisible(R.id.iv_teacher_notes,false)
        ;

        helper.setImageResource(R.id.iv_is_play_back,courseLiveType == -1 ? R.drawable.ic_live_play_back : R.drawable.ic_live_pre);
        helper.setVisible(R.id.iv_is_buy_or_public,courseLiveType == 1);
        helper.setVisible(R.id.iv_is_play_back,courseLiveType != 1);
        helper.setVisible(R.id.tv_live_time2,courseLiveType == -1);
        helper.setText(R.id.tv_live_time2,item.getLiveStartTime());

        //如果是直播中的状态
        if (courseLiveType == 1) {
            //直播中
            Glide.with(getContext()).asGif().load(R.drawable.main_bottom_state_palying).into((ImageView) helper.getView(R.id.iv_is_buy_or_public));
        }
        //如果是回放状态 并且没有回放视频id  则显示回放的生成状态
        int playbackStatus = item.getPlaybackStatus();

        if(courseLiveType  == - 1 ){
            // Both ids must be empty. If either id is present, the row keeps the watched/total
            // text set in the chain above.
            if(TextUtils.isEmpty(item.getPlaybackVideoId()) && TextUtils.isEmpty(item.getOldPlaybackVideoId()) ){
                //回放中状态
                helper.setText(R.id.tv_live_time, LiveSaveStatusConst.getPlaybackStatusText(playbackStatus));
            }
        }
        if (courseLiveType == 1) {
            // Live rows overwrite the start time written earlier with blank spaces and colour the
            // status label with the main colour. Other rows use the grey text colour.
            helper.setText(R.id.tv_live_time,"                 ")
                    .setTextColor(R.id.tv_place_holder1, ContextCompat.getColor(getContext(),R.color.main_color));
           
        }else {
            helper.setTextColor(R.id.tv_place_holder1, ContextCompat.getColor(getContext(),R.color.text_color_999));
           
        }

        // Hides the divider only on the row at the last adapter position. For example, with 5
        // items, the row at position 4 has no divider.
        if (getItemCount() == helper.getLayoutPosition() + 1) {
            helper.setVisible(R.id.view,false);
        } else {
            helper.setVisible(R.id.view,true);
        }
    }
}
