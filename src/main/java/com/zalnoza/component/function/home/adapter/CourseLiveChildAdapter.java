/*
 * Binds a flat list of live session beans with the same row rules as the sectioned live adapter.
 * Type-1 rows show a live badge and a viewer count, and other rows show a start time and a
 * reminder button. configRemind styles that button for both the full bind and a "remind" payload
 * bind.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity;

import java.util.List;

public class CourseLiveChildAdapter extends BaseQuickAdapter<CourseLiveResponseEntity.DataBean.ResourceListBean, BaseViewHolder> {


    public CourseLiveChildAdapter(int layoutResId, List<CourseLiveResponseEntity.DataBean.ResourceListBean> data) {
        super(layoutResId,data);
        // Registering tv_wake_up lets taps on the reminder button reach the child click listener.
        addChildClickViewIds(R.id.tv_wake_up);
    }

    /**
     * The first payload must be a String or the cast fails; "remind" restyles only the reminder
     * button.
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseLiveResponseEntity.DataBean.ResourceListBean item,List<?> payloads) {
        //如果数据为空
        if(payloads.size() == 0) return;

        if(((String)payloads.get(0)).equals("remind")){
            configRemind(helper,item);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseLiveResponseEntity.DataBean.ResourceListBean bean) {
        if (bean.courseLiveType == 1) {
            //是否已经开播
            ImageView imageView = helper.getView(R.id.iv_living_gif);
            Glide.with(getContext())
                    .load(R.drawable.ic_playing_gif_white)
                    .into(imageView);
        }

        ImageView imageView = helper.getView(R.id.iv_image);
        GlideHelper.loadInsideImage(getContext(), imageView, bean.lecturerHeadPic);

        // Hiding view_divider at the last data index leaves no line under the final row; the
        // reminder button is hidden for type-1 rows.
        helper.setGone(R.id.group_living_gif, !(bean.courseLiveType == 1))
                .setGone(R.id.tv_live_state, !(bean.courseLiveType == 1))
                .setGone(R.id.tv_wake_up, bean.courseLiveType == 1)
                .setGone(R.id.view_divider, helper.getLayoutPosition() == getData().size() - 1)
                .setText(R.id.tv_name, bean.resourceTitle)
                .setText(R.id.tv_teacher, bean.lecturerName)
                .setImageResource(R.id.iv_live_state_icon, (bean.courseLiveType == 1) ? R.drawable.ic_home_person_count : R.drawable.ic_home_live_time)
                .setText(R.id.tv_desc, (bean.courseLiveType == 1) ? (bean.viewerNum + "人在上课") : (bean.liveStartTime));
        configRemind(helper, bean);

    }

    /**
     * The button text, text color and border color all follow remindFlag, so rerunning this method
     * after a toggle updates all three.
     */
    private void configRemind(BaseViewHolder helper,CourseLiveResponseEntity.DataBean.ResourceListBean bean){
        //是否提醒
        helper.setTextColorRes(R.id.tv_wake_up,bean.remindFlag?R.color.text_color_ccc:R.color.sub_color)
                .setText(R.id.tv_wake_up,bean.remindFlag ? "已提醒":"提醒我");

        RTextView rTextView = helper.getView(R.id.tv_wake_up);
        if(bean.remindFlag){
            rTextView.setBorderColorNormal(getContext().getResources().getColor(R.color.divider1));
        }else{
            rTextView.setBorderColorNormal(getContext().getResources().getColor(R.color.sub_color));
        }

    }

}
