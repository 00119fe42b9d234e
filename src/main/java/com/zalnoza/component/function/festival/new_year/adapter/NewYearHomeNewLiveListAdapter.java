/*
 * Binds live-lesson rows and records today's date as "MM-dd" once, in the constructor. A full bind
 * sets the avatar, title, teacher and background. It then shows either the live state with a
 * viewer count, or the start time with today's date replaced by "今天" together with a remind
 * button. A partial bind with payload "remind" only restyles that button. tv_wake_up is registered
 * as a child-click view, so its taps reach the adapter's child-click listener.
 */
package com.zalnoza.component.function.festival.new_year.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.ItemHomeLiveListNewBinding;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

import java.util.Calendar;
import java.util.List;

public class NewYearHomeNewLiveListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.LiveResourceListBean, BaseDataBindingHolder<ItemHomeLiveListNewBinding>> {
    /**
     * Set once when the adapter is created and not recomputed on later binds.
     */
    private final String today;

    public NewYearHomeNewLiveListAdapter() {
        super(R.layout.item_home_live_list_new);

        addChildClickViewIds(R.id.tv_wake_up);
        String month;
        String dd;
        // Calendar.MONTH counts from zero, hence + 1.
        int m = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int d = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Month and day are zero-padded to two digits, so the third month and fifth day give
        // "03-05".
        if (m < 10)
            month = "0" + m;
        else
            month = m + "";
        if (d < 10)
            dd = "0" + d;
        else
            dd = d + "";
        today = month + "-" + dd;

    }


    @Override
    public void onBindViewHolder(@NonNull BaseDataBindingHolder<ItemHomeLiveListNewBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    /**
     * When remindFlag is true the button reads "已提醒" in grey with a divider-coloured border; when
     * it is false it reads "提醒我" in sub_color with a matching border.
     */
    private void configRemind(BaseViewHolder baseViewHolder, HomeResponseEntity.DataBean.LiveResourceListBean liveResourceListItemBean) {
        baseViewHolder.setTextColorRes(R.id.tv_wake_up, liveResourceListItemBean.remindFlag ? R.color.text_color_ccc : R.color.sub_color).setText(R.id.tv_wake_up, liveResourceListItemBean.remindFlag ? "已提醒" : "提醒我");
        RTextView rTextView = baseViewHolder.getView(R.id.tv_wake_up);

        if (liveResourceListItemBean.remindFlag) {
            rTextView.setBorderColorNormal(getContext().getResources().getColor(R.color.divider1));
        } else {
            rTextView.setBorderColorNormal(getContext().getResources().getColor(R.color.sub_color));
        }
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeLiveListNewBinding> baseViewHolder, HomeResponseEntity.DataBean.LiveResourceListBean liveResourceListItemBean, List<?> payloads) {
        // An empty payload list does nothing here, and only the first payload is read; any payload
        // other than "remind" leaves the row as it is.
        if (payloads.size() == 0) {
            return;
        }
        String payload = (String) payloads.get(0);
        if (payload.equals("remind")) {
            configRemind(baseViewHolder, liveResourceListItemBean);
        }
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeLiveListNewBinding> baseViewHolder, HomeResponseEntity.DataBean.LiveResourceListBean liveResourceListItemBean) {

        ItemHomeLiveListNewBinding viewDataBinding = baseViewHolder.getDataBinding();

        GlideHelper.loadCircleImage(getContext(), viewDataBinding.ivIcon, liveResourceListItemBean.lecturerHeadPic);


        viewDataBinding.tvTitle.setText(liveResourceListItemBean.resourceTitle);
        viewDataBinding.tvTeacher.setText(liveResourceListItemBean.lecturerName);

        viewDataBinding.playing.setBackgroundResource(R.drawable.shape_bg_rectangle_radius10_new_year);

        viewDataBinding.clItem.setBackgroundColor(getContext().getResources().getColor(R.color.newyear_bg_color));

        // courseLiveType 1 marks a live lesson and gets the person-count icon, while any other
        // value gets the time icon.
        baseViewHolder.setImageResource(baseViewHolder.getDataBinding().ivLineUser.getId(), liveResourceListItemBean.courseLiveType == 1 ? R.drawable.ic_home_person_count_new : R.drawable.ic_home_live_time_new);

        if (liveResourceListItemBean.courseLiveType == 1) {
            //直播中
            Glide.with(getContext()).load(R.drawable.ic_playing_gif_white).into(viewDataBinding.ivLivingGif);
            viewDataBinding.tvWakeUp.setVisibility(View.GONE);
            viewDataBinding.playing.setVisibility(View.VISIBLE);
            viewDataBinding.tvDesc.setText(liveResourceListItemBean.viewerNum + "人在上课");
        } else {
            viewDataBinding.playing.setVisibility(View.GONE);
            viewDataBinding.tvWakeUp.setVisibility(View.VISIBLE);
            String date = liveResourceListItemBean.liveStartTime;
            // 截取 年份
            date = date.substring(5, date.length() - 3).replace(today, "今天");

            viewDataBinding.tvDesc.setText(date);
            // The remind button is styled only for lessons that are not live, since live rows hide
            // it.
            configRemind(baseViewHolder, liveResourceListItemBean);
        }

    }
}
