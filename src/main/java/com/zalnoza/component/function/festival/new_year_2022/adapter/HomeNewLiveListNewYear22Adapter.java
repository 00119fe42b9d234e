/*
 * Binds live-lesson rows of the festival home page through data binding. A lesson that is live
 * shows a playing animation and a viewer count; any other lesson shows its start time and a
 * reminder button. Partial updates carrying the "remind" payload redo only the reminder button,
 * through the same configRemind that full binds use. The tv_wake_up button is registered for child
 * clicks, so the hosting screen handles reminder taps.
 */
package com.zalnoza.component.function.festival.new_year_2022.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.ItemHomeLiveListNewYear22Binding;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

import java.util.Calendar;
import java.util.List;

public class HomeNewLiveListNewYear22Adapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.LiveResourceListBean, BaseDataBindingHolder<ItemHomeLiveListNewYear22Binding>> {
    //今天
    private final String today;

    public HomeNewLiveListNewYear22Adapter() {
        super(R.layout.item_home_live_list_new_year22);
        addChildClickViewIds(R.id.tv_wake_up);

        // Calendar.MONTH starts at 0, hence the +1; with zero-padding, month 3 and day 5 give
        // "03-05".
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentDate = Calendar.getInstance().get(Calendar.DATE);
        today = (currentMonth < 10 ? "0" + currentMonth : currentMonth + "") + "-" + (currentDate < 10 ? "0" + currentDate : currentDate + "");
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataBindingHolder<ItemHomeLiveListNewYear22Binding> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Reminded items get grey text, a divider-colored border and the done label; the others get
     * festival red and the ask label.
     */
    private void configRemind(BaseViewHolder helper, HomeResponseEntity.DataBean.LiveResourceListBean item) {
        helper.setTextColorRes(R.id.tv_wake_up, item.remindFlag ? R.color.text_color_ccc : R.color.red_new_year22)
                .setText(R.id.tv_wake_up, item.remindFlag ? "已提醒" : "提醒我");
        RTextView tvRemind = helper.getView(R.id.tv_wake_up);
        if (item.remindFlag) {
            tvRemind.setBorderColorNormal(getContext().getResources().getColor(R.color.divider1));
        } else {
            tvRemind.setBorderColorNormal(getContext().getResources().getColor(R.color.red_new_year22));
        }
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemHomeLiveListNewYear22Binding> holder, HomeResponseEntity.DataBean.LiveResourceListBean item, @NonNull List<?> payloads) {
        // With no payloads there is no partial update to apply here. Only the first payload is
        // read, and it is cast to String.
        if (payloads.size() == 0) {
            return;
        }
        String payload = (String) payloads.get(0);
        if (payload.equals("remind")) {
            configRemind(holder, item);
        }
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeLiveListNewYear22Binding> helper, HomeResponseEntity.DataBean.LiveResourceListBean item) {
        ItemHomeLiveListNewYear22Binding binding = helper.getDataBinding();

        GlideHelper.loadCircleImage(getContext(), binding.ivIcon, item.lecturerHeadPic);
        binding.tvTitle.setText(item.resourceTitle);
        binding.tvTeacher.setText(item.lecturerName);

        // courseLiveType 1 marks a lesson as live, and the icon then shows a person count instead
        // of the live-time icon.
        helper.setImageResource(helper.getDataBinding().ivLineUser.getId(), item.courseLiveType == 1 ? R.drawable.ic_home_person_count : R.drawable.ic_home_live_time);
        if (item.courseLiveType == 1) {
            //直播中
            Glide.with(getContext()).load(R.drawable.ic_playing_gif_white).into(binding.ivLivingGif);
            binding.tvWakeUp.setVisibility(View.GONE);
            binding.playing.setVisibility(View.VISIBLE);

            binding.tvDesc.setText(item.viewerNum + "人在上课");
        } else {
            binding.playing.setVisibility(View.GONE);
            binding.tvWakeUp.setVisibility(View.VISIBLE);
            // Drops the first five and last three characters and swaps today's "MM-dd" for the
            // today label. For a start time shaped yyyy-MM-dd HH:mm:ss this leaves "MM-dd HH:mm".
            String timeStr = item.liveStartTime.substring(5, item.liveStartTime.length() - 3).replace(today, "今天");
            binding.tvDesc.setText(timeStr);

            configRemind(helper, item);
        }

    }
}
