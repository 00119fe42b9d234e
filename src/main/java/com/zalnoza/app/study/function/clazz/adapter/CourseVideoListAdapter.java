/*
 * Renders one row for each video resource of a class into the shared video course row layout. For
 * each row it shows the watch progress, the exercise count and a play or lock icon. The two
 * constructor flags decide which icon is shown.
 */
package com.zalnoza.app.study.function.clazz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.CourseClassInfoRespEntity;
import com.zalnoza.app.study.helper.DateUtil;

public class CourseVideoListAdapter extends BaseQuickAdapter<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity.VideoResourceListEntity, BaseViewHolder> {

    /**
     * isBuy and saleType are fixed per adapter instance and apply to every row.
     */
    boolean isBuy;
    int saleType;
    public CourseVideoListAdapter(boolean isBuy, int saleType) {
        super(R.layout.item_video_course);
        this.isBuy = isBuy;
        this.saleType = saleType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity.VideoResourceListEntity item) {
        boolean handoutFlag = item.isHandoutFlag();
        boolean videoFlag = item.isVideoFlag();
        // The play icon is shown when isBuy is set, saleType is 1, or the item is an audition item
        // and saleType is not 3. For example, with isBuy false, saleType 2 and audition true, the
        // play icon shows; with saleType 3, the same item shows the lock. iv_video is set twice in
        // this chain, and the later videoFlag call decides its visibility.
        helper.setText(R.id.tv_course_name, item.getCourseResourceTitle())
                .setText(R.id.tv_live_time, DateUtil.getTime(item.getUserWatchDuration()) + "/" + DateUtil.getTime(item.getDuration()))
                .setText(R.id.tv_problem_count, item.getUserExerciseNum() + "/" + item.getExerciseNum())
                .setImageResource(R.id.iv_is_buy_or_public, isBuy || (saleType == 1) || (item.isAuditionFlag() && saleType != 3) ? R.drawable.ic_video_pause_white: R.drawable.ic_lock)
                .setText(R.id.tv_place_holder1, "视频")
                .setVisible(R.id.iv_video, true)
                .setVisible(R.id.iv_teacher_notes, handoutFlag)
                .setVisible(R.id.tv_live_time, videoFlag)
                .setVisible(R.id.iv_video, videoFlag);
        // Hides the divider under the last row, as the live adapter does; all other rows show it
        // again, because holders are recycled.
        if (getItemCount() == helper.getLayoutPosition()+1){
            helper.setVisible(R.id.view, false);
        }else {
            helper.setVisible(R.id.view, true);
        }
    }
}
