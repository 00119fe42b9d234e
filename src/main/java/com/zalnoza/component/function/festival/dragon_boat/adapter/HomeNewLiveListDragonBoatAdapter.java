/*
 * Binds live-course rows for a festival-styled home list. A full bind fills the lecturer icon,
 * title and name, then shows either a live-now badge with the viewer count or the start time with
 * a reminder button. A partial bind carrying the "remind" payload redraws only the reminder
 * button. The start time is shortened and its date swapped for "今天" when it matches the day the
 * adapter was built.
 */
package com.zalnoza.component.function.festival.dragon_boat.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.ItemHomeLiveListNewDragonBoatBinding;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

import java.util.Calendar;
import java.util.List;

public class HomeNewLiveListDragonBoatAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.LiveResourceListBean,
        BaseDataBindingHolder<ItemHomeLiveListNewDragonBoatBinding>> {
    private final String today;

    public HomeNewLiveListDragonBoatAdapter() {
        super(R.layout.item_home_live_list_new_dragon_boat);
        // Registering tv_wake_up as a child-click view lets whoever owns the adapter receive taps
        // on the reminder button through the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_wake_up);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Builds a zero-padded MM-dd string; MONTH is zero-based, hence the +1, so the ninth day
        // of the sixth month becomes "06-09". It is computed once here, so it holds the date on
        // which the adapter was created.
        today = (month < 10 ? "0" + month : month + "") + "-" + (day < 10 ? "0" + day : day + "");
    }

    @Override
    public void onBindViewHolder(BaseDataBindingHolder<ItemHomeLiveListNewDragonBoatBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Styles the reminder button from remindFlag: grey "已提醒" text with a divider-coloured border
     * once a reminder is set, otherwise "提醒我" in the accent colour with a matching border.
     */
    private void configRemind(BaseViewHolder helper, HomeResponseEntity.DataBean.LiveResourceListBean item) {
        helper.setTextColorRes(R.id.tv_wake_up, item.remindFlag ? R.color.text_color_ccc:R.color.sub_color)
                .setText(R.id.tv_wake_up, item.remindFlag ? "已提醒" : "提醒我");
        RTextView tvWakeUp = helper.getView(R.id.tv_wake_up);
        if (item.remindFlag) {
            tvWakeUp.setBorderColorNormal(getContext().getResources().getColor(R.color.divider1));
        } else {
            tvWakeUp.setBorderColorNormal(getContext().getResources().getColor(R.color.sub_color));
        }
    }


    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeLiveListNewDragonBoatBinding> helper,
                           HomeResponseEntity.DataBean.LiveResourceListBean item, List<?> payloads) {
        // An empty payload list ends here without binding anything.
        if (payloads.size() == 0) {
            return;
        }
        // Only the first payload is read, and it is cast to String; "remind" refreshes just the
        // reminder button so the rest of the row is not rebound.
        if (((String) payloads.get(0)).equals("remind")) {
            configRemind(helper, item);
        }

    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeLiveListNewDragonBoatBinding> helper,
                           HomeResponseEntity.DataBean.LiveResourceListBean item) {
        ItemHomeLiveListNewDragonBoatBinding binding = helper.getDataBinding();
        GlideHelper.loadCircleImage(getContext(), binding.ivIcon, item.lecturerHeadPic);
        binding.tvTitle.setText(item.resourceTitle);
        binding.tvTeacher.setText(item.lecturerName);

        // A courseLiveType of 1 marks a course that is live now; it gets the viewer-count icon,
        // and every other value gets the clock icon.
        helper.setImageResource(helper.getDataBinding().ivLineUser.getId(), item.courseLiveType == 1 ? R.drawable.ic_home_person_count : R.drawable.ic_home_live_time);
        //直播中 隐藏 提醒图标

        if (item.courseLiveType == 1) {
            Glide.with(getContext()).load(R.drawable.ic_playing_gif_white)
                    .into(binding.ivLivingGif);
            binding.tvWakeUp.setVisibility(View.GONE);
            binding.playing.setVisibility(View.VISIBLE);
            binding.tvDesc.setText(item.viewerNum + "人在上课");
        } else {
            binding.playing.setVisibility(View.GONE);
            binding.tvWakeUp.setVisibility(View.VISIBLE);
            // For a value shaped like yyyy-MM-dd HH:mm:ss, dropping the first five and last three
            // characters leaves MM-dd HH:mm, such as "06-09 19:30".
            String start = item.liveStartTime.substring(5, item.liveStartTime.length() - 3);
            // When that MM-dd equals today, "06-09 19:30" becomes "今天 19:30"; any other day is
            // left unchanged.
            start = start.replace(today, "今天");
            binding.tvDesc.setText(start);  //直播时间
            configRemind(helper, item);
        }

    }


}
