/*
 * Binds live-lesson cards that show either a playing state with a viewer count, or a start time
 * with a 提醒我 reminder button. The constructor registers tv_wake_up for child clicks and builds
 * today's month and day as MM-dd, which the start-time text uses to replace that date with 今天. A
 * full bind sets every field, while a bind with the "remind" payload refreshes only the reminder
 * button through configRemind.
 */
package com.zalnoza.component.function.festival.party_building.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.ItemHomeLiveListNewPartyBuildingBinding;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

import java.util.Calendar;
import java.util.List;

public class HomeNewLiveListPartyBuildingAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.LiveResourceListBean, BaseDataBindingHolder<ItemHomeLiveListNewPartyBuildingBinding>> {
    /**
     * Fixed when the adapter is constructed, so it keeps the day on which the adapter was created.
     */
    private final String today;

    public HomeNewLiveListPartyBuildingAdapter() {
        super(R.layout.item_home_live_list_new_party_building);
        addChildClickViewIds(R.id.tv_wake_up);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // A value below 10 gets a leading 0, so both the month and the day always have two digits
        // and can match the start-time text.
        String monthStr = month < 10 ? ("0" + month) : (month + "");
        String dayStr = day < 10 ? ("0" + day) : (day + "");
        this.today = monthStr + "-" + dayStr;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataBindingHolder<ItemHomeLiveListNewPartyBuildingBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Sets the button's text, text colour and border colour from remindFlag. Both the full bind
     * and the payload bind use it, so the button looks the same either way.
     */
    private void configRemind(BaseViewHolder helper, HomeResponseEntity.DataBean.LiveResourceListBean item) {
        helper.setTextColorRes(R.id.tv_wake_up, item.remindFlag ? R.color.text_color_ccc : R.color.sub_color)
                .setText(R.id.tv_wake_up, item.remindFlag ? "已提醒" : "提醒我")
        ;

        RTextView tvWakeUp = helper.getView(R.id.tv_wake_up);
        if (item.remindFlag) {
            tvWakeUp.setBorderColorNormal(getContext().getResources().getColor(R.color.divider1));
        } else {
            tvWakeUp.setBorderColorNormal(getContext().getResources().getColor(R.color.sub_color));
        }
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemHomeLiveListNewPartyBuildingBinding> helper, HomeResponseEntity.DataBean.LiveResourceListBean item, @NonNull List<?> payloads) {
        // With no payload nothing is rebound here. Only the first payload is read, and it must be
        // a String.
        if (payloads.size() == 0) {
            return;
        }
        String payload = (String) payloads.get(0);
        if (payload.equals("remind")) {
            configRemind(helper, item);
        }
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemHomeLiveListNewPartyBuildingBinding> helper, HomeResponseEntity.DataBean.LiveResourceListBean item) {
        ItemHomeLiveListNewPartyBuildingBinding dataBinding = helper.getDataBinding();
        GlideHelper.loadCircleImage(getContext(),dataBinding.ivIcon,item.lecturerHeadPic);
        dataBinding.tvTitle.setText(item.resourceTitle);
        dataBinding.tvTeacher.setText(item.lecturerName);

        // A courseLiveType of 1 is treated as a live lesson: it shows a person-count icon, the
        // playing GIF and the viewer count, and hides the reminder button. Any other value shows a
        // clock icon, the start time and the reminder button.
        helper.setImageResource(helper.getDataBinding().ivLineUser.getId(), item.courseLiveType == 1 ? R.drawable.ic_home_person_count : R.drawable.ic_home_live_time);
        if (item.courseLiveType == 1) {
            Glide.with(getContext()).load(R.drawable.ic_playing_gif_white).into(dataBinding.ivLivingGif);
            dataBinding.tvWakeUp.setVisibility(View.GONE);
            dataBinding.playing.setVisibility(View.VISIBLE);
            dataBinding.tvDesc.setText(item.viewerNum + "人在上课");
        } else {
            dataBinding.playing.setVisibility(View.GONE);
            dataBinding.tvWakeUp.setVisibility(View.VISIBLE);
            // Drops the first five and the last three characters, so a value shaped like
            // yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm. A match of today is then replaced with 今天.
            String timeStr = item.liveStartTime.substring(5, item.liveStartTime.length() - 3).replace(today, "今天");
            dataBinding.tvDesc.setText(timeStr);
            configRemind(helper, item);
        }
    }
}
