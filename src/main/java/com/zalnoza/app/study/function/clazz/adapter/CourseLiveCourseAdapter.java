/*
 * Renders one row for each live session of a class into the shared video course row layout. The
 * item's course live type sets the label text, the status icon, which time lines are visible and
 * the label colour. For -1 the row shows watched time over total duration, and shows a playback
 * status text instead when both playback video ids are empty. For 1 the label has an animated icon
 * and the time line is hidden. The divider is hidden under the last row.
 */
package com.zalnoza.app.study.function.clazz.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.LiveSaveStatusConst;
import com.zalnoza.app.study.entity.response.CourseClassInfoRespEntity;
import com.zalnoza.app.study.helper.DateUtil;

public class CourseLiveCourseAdapter extends BaseQuickAdapter<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity.LiveResourceListEntity, BaseViewHolder> {


    public CourseLiveCourseAdapter() {
        super(R.layout.item_video_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity.LiveResourceListEntity item) {
        // Only 1 and -1 are treated specially below; any other value takes the third label and the
        // default icon.
        int liveStatus = item.getCourseLiveType();
        item.getPowerType();
        // The -1 case shows watched time over total length, formatted by DateUtil. Other values
        // show the raw start time string, which later steps may override or hide.
        helper.setText(R.id.tv_course_name, item.getLiveTitle())
                .setText(R.id.tv_live_time, liveStatus == -1 ? DateUtil.getTime(item.getUserWatchDuration()) + "/" + DateUtil.getTime(item.getLiveDuration()) : item.getLiveStartTime())
                .setText(R.id.tv_problem_count, item.getUserExerciseNum() + "/" + item.getExerciseNum())
                .setText(R.id.tv_place_holder1, liveStatus == 1 ? "直播中" : (liveStatus == -1 ? "回放" : "直播"))
                .setImageResource(R.id.iv_is_buy_or_public, liveStatus == 1 ? R.drawable.main_bottom_state_palying : (liveStatus == -1 ? R.drawable.ic_live_play_back : R.drawable.ic_live_pre))
                .setBackgroundResource(R.id.fl_item_header, R.drawable.shape_bg_rectangle_top_radius10_green_08d88a)
                .setImageResource(R.id.iv_round, R.drawable.ic_round_rectangle_green)
                .setVisible(R.id.iv_video, false)
                .setVisible(R.id.iv_teacher_notes, false);
        // iv_is_buy_or_public is shown only for status 1 and iv_is_play_back only for other
        // statuses, so exactly one of the two icons is visible.
        helper.setImageResource(R.id.iv_is_play_back, liveStatus == -1 ? R.drawable.ic_live_play_back : R.drawable.ic_live_pre);
        helper.setVisible(R.id.iv_is_buy_or_public, liveStatus == 1);
        helper.setVisible(R.id.iv_is_play_back, liveStatus != 1);
        helper.setVisible(R.id.tv_live_time2, liveStatus == -1);
        helper.setText(R.id.tv_live_time2, item.getLiveStartTime());
        if (liveStatus == 1) {
            // Replaces the static resource set above with the same drawable played as a GIF
            // through Glide.
            Glide.with(getContext()).asGif().load(R.drawable.main_bottom_state_palying).into((ImageView) helper.getView(R.id.iv_is_buy_or_public));
        }
        int playbackStatus = item.getPlaybackStatus();
        // For -1 with neither a playback id nor an old playback id, the duration text is replaced
        // by a status text looked up from the playback status.
        if (liveStatus == -1 && TextUtils.isEmpty(item.getPlaybackVideoId()) && TextUtils.isEmpty(item.getOldPlaybackVideoId())) {
            helper.setText(R.id.tv_live_time, LiveSaveStatusConst.getPlaybackStatusText(playbackStatus));
        }
        // This step runs after the text steps above, so for status 1 the time line is hidden
        // whatever it holds, and for other statuses it is made visible again on recycled rows.
        if (liveStatus == 1) {
            helper.setVisible(R.id.tv_live_time, false)
                    .setTextColor(R.id.tv_place_holder1, ContextCompat.getColor(getContext(), R.color.main_color));
        } else {
            helper.setVisible(R.id.tv_live_time, true)
                    .setTextColor(R.id.tv_place_holder1, ContextCompat.getColor(getContext(), R.color.text_color_999));
        }
        // The divider is hidden only when the row is last; for example, with 5 items, position 4
        // satisfies 5 == 4 + 1.
        if (getItemCount() == helper.getLayoutPosition()+1){
            helper.setVisible(R.id.view, false);
        }else {
            helper.setVisible(R.id.view, true);
        }
    }

}
