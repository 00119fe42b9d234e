/*
 * Binds a sectioned list of live sessions. String section objects fill the day header, and
 * resource beans fill rows that differ by whether courseLiveType is 1. A type-1 row shows an
 * animated live badge and a viewer count with no reminder button; any other row shows the start
 * time and a reminder button. configRemind holds the button's look and is shared by the full bind
 * and the payload bind, so a "remind" notification can restyle just the button.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.zalnoza.component.entity.third.CourseLiveSectionEntity;

import java.util.List;

public class CourseLiveAdapter extends BaseSectionQuickAdapter<CourseLiveSectionEntity, BaseViewHolder> {



    /**
     * Registering tv_wake_up routes taps on the reminder button to the child click listener.
     */
    public CourseLiveAdapter(int sectionHeadResId, int layoutResId, List<CourseLiveSectionEntity> data) {
        super(sectionHeadResId, layoutResId, data);
        setNormalLayout(layoutResId);
        addChildClickViewIds(R.id.tv_wake_up);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, CourseLiveSectionEntity item) {
        if (item.getObject() instanceof String) {
            helper.setText(R.id.tv_day, (String) item.getObject());
        }
    }


    /**
     * Partial rebind path: the first payload is cast to String, so another payload type throws.
     * Only "remind" is acted on, and only for resource rows, leaving images and texts as they
     * were.
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseLiveSectionEntity item,List<?> payloads) {
        //如果数据为空
        if(payloads.size() == 0) return;

        if(((String)payloads.get(0)).equals("remind")){
            if(item.getObject() instanceof  CourseLiveResponseEntity.DataBean.ResourceListBean){
                CourseLiveResponseEntity.DataBean.ResourceListBean object = (CourseLiveResponseEntity.DataBean.ResourceListBean) item.getObject();
                configRemind(helper,object);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseLiveSectionEntity item) {
        if (item.getObject() instanceof CourseLiveResponseEntity.DataBean.ResourceListBean) {
            CourseLiveResponseEntity.DataBean.ResourceListBean bean = (CourseLiveResponseEntity.DataBean.ResourceListBean) item.getObject();

            // The gif is loaded only for live rows; for other rows the group holding it is set
            // gone below.
            if (bean.courseLiveType == 1) {
                //是否已经开播
                ImageView imageView = helper.getView(R.id.iv_living_gif);
                Glide.with(getContext())
                        .load(R.drawable.ic_playing_gif_white)
                        .into(imageView);
            }

            ImageView imageView = helper.getView(R.id.iv_image);
            GlideHelper.loadInsideImage(getContext(),imageView,bean.lecturerHeadPic);

            // The divider is hidden when the layout position equals the last data index, so the
            // final row draws none; live rows build their description from viewerNum, others show
            // the raw start time string.
            helper.setGone(R.id.group_living_gif, !(bean.courseLiveType == 1))
                    .setGone(R.id.tv_live_state, !(bean.courseLiveType == 1))
                    .setGone(R.id.tv_wake_up, bean.courseLiveType == 1)
                    .setGone(R.id.view_divider,helper.getLayoutPosition() == getData().size()-1)
                    .setText(R.id.tv_name,bean.resourceTitle)
                    .setText(R.id.tv_teacher,bean.lecturerName)
                    .setImageResource(R.id.iv_live_state_icon,(bean.courseLiveType == 1) ? R.drawable.ic_home_person_count : R.drawable.ic_home_live_time)
                    .setText(R.id.tv_desc,(bean.courseLiveType == 1) ? (bean.viewerNum + "人在上课") : (bean.liveStartTime));
            configRemind(helper,bean);
        }
    }

    /**
     * remindFlag true gives grey "reminded" text with a divider-colored border; false gives
     * "remind me" with text and border both in sub_color.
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
