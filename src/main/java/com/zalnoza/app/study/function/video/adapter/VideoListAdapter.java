/*
 * Binds video lesson rows with the title, watched and total duration, exercise progress, a play or
 * lock icon, and markers for handouts and video. The icon depends on purchase state and sale type
 * passed in through setDate, so those values only affect rows bound after the call. The divider
 * under the last row is hidden.
 */
package com.zalnoza.app.study.function.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.VideoInfoRespEntity;
import com.zalnoza.app.study.helper.DateUtil;

public class VideoListAdapter extends BaseQuickAdapter<VideoInfoRespEntity.DataEntity.VideoResourceAppVOListEntity, BaseViewHolder> {
    boolean isBuy = false;
    int saleType = 0;
    public VideoListAdapter() {
        super(R.layout.item_video_course);
    }

    /**
     * Stores purchase state and sale type for later binds; rows already on screen keep their old
     * icon until the caller refreshes the list.
     */
    public void setDate(boolean isBuy,int saleType){
        this.isBuy=isBuy;
        this.saleType=saleType;
    }
    @Override
    protected void convert(BaseViewHolder helper, VideoInfoRespEntity.DataEntity.VideoResourceAppVOListEntity item) {
        boolean hasDocument=item.isHandoutFlag();
        boolean hasVide=item.isVideoFlag();
        // The play icon shows when the course is bought, when saleType is 1, or for an audition
        // item unless saleType is 3. For example, an audition item that is not bought with
        // saleType 3 shows the lock. iv_video is set visible and then set again from hasVide, and
        // the last call wins.
        helper.setText(R.id.tv_course_name, item.getCourseResourceTitle())
                .setText(R.id.tv_live_time, DateUtil.getTime(item.getUserWatchDuration())+"/"+DateUtil.getTime(item.getDuration()))
                .setText(R.id.tv_problem_count, item.getUserExerciseNum() +"/"+ item.getExerciseNum())
                .setImageResource(R.id.iv_is_buy_or_public,isBuy||saleType==1||(item.isAuditionFlag()&&saleType!=3) ? R.drawable.ic_video_pause_white : R.drawable.ic_lock)
                .setText(R.id.tv_place_holder1,"视频")
                .setVisible(R.id.iv_video,true)
                .setVisible(R.id.iv_teacher_notes,hasDocument)
                .setVisible(R.id.tv_live_time,hasVide)
                .setVisible(R.id.iv_video,hasVide);
        // With 5 items, the row at position 4 is last and hides its divider.
        if (getItemCount() == helper.getLayoutPosition() + 1) {
            helper.setVisible(R.id.view, false);
        } else {
            helper.setVisible(R.id.view, true);
        }
    }
}
