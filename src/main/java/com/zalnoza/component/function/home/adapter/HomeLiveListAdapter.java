/*
 * Binds live-course rows in two states chosen by courseLiveType: 1 is a running live class with an
 * animated icon and a viewer count, and any other value is an upcoming class with its start time
 * and a reminder button. A full bind goes through the two-argument convert. A partial refresh sent
 * with the payload "remind" goes only through configRemind, so the host can flip remindFlag and
 * refresh the button without reloading images. tv_wake_up is registered as a child click view, so
 * the host receives reminder taps.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

import java.util.List;

public class HomeLiveListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.LiveResourceListBean, BaseViewHolder> {

    public HomeLiveListAdapter(int resId) {
        super(resId);
        addChildClickViewIds(R.id.tv_wake_up);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeResponseEntity.DataBean.LiveResourceListBean item, List<?> payloads) {
        // Only payload refreshes arrive here; with no payload to apply, the row is left as it is.
        if (payloads.size() == 0) {
            return;
        }
        // Only the first payload is looked at, and it is cast to String, so callers must pass
        // string payloads.
        if (((String) payloads.get(0)).equals("remind")) {
            configRemind(holder, item);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeResponseEntity.DataBean.LiveResourceListBean item) {
        if (item.courseLiveType == 1) {
            ImageView liveIcon = holder.getView(R.id.iv_living_gif);
            Glide.with(getContext()).load(R.drawable.ic_playing_gif_white).into(liveIcon);
        }
        ImageView imgView = holder.getView(R.id.iv_image);
        GlideHelper.loadInsideImage(getContext(), imgView, item.lecturerHeadPic);

        holder.setGone(R.id.group_living_gif, item.courseLiveType != 1)
                .setGone(R.id.tv_live_state, item.courseLiveType != 1)
                .setGone(R.id.tv_wake_up, item.courseLiveType == 1)
                .setGone(R.id.view_divider, holder.getLayoutPosition() == getData().size() - 1)
                .setText(R.id.tv_name, item.resourceTitle)
                .setText(R.id.tv_teacher, item.lecturerName)
                .setImageResource(R.id.iv_live_state_icon, item.courseLiveType == 1
                        ? R.drawable.ic_home_person_count : R.drawable.ic_home_live_time)
                .setText(R.id.tv_desc, item.courseLiveType == 1
                        ? item.viewerNum + "人在上课" : item.liveStartTime.substring(5, item.liveStartTime.length() - 3));
        // Runs for live rows too, where tv_wake_up is hidden, so the button is already correct if
        // a recycled row later shows an upcoming class.
        configRemind(holder, item);
    }

    /**
     * Text, text colour and border colour of the reminder button all follow remindFlag: true gives
     * "已提醒" in grey tones, false gives "提醒我" in the sub colour.
     */
    private void configRemind(BaseViewHolder holder, HomeResponseEntity.DataBean.LiveResourceListBean item) {
        holder.setTextColorRes(R.id.tv_wake_up, item.remindFlag ? R.color.text_color_ccc : R.color.sub_color)
                .setText(R.id.tv_wake_up, item.remindFlag ? "已提醒" : "提醒我");
        RTextView tv = holder.getView(R.id.tv_wake_up);
        if (item.remindFlag) {
            tv.setBorderColorNormal(getContext().getResources().getColor(R.color.divider1));
        } else {
            tv.setBorderColorNormal(getContext().getResources().getColor(R.color.sub_color));
        }
    }
}
