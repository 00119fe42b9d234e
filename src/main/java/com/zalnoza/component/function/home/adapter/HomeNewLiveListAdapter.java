/*
 * Binds live-course rows for the newer home layout. The first row gets an orange background and
 * pink avatar card, and every other row gets blue tones. The start time is shortened, and today's
 * date is replaced by "今天" using the month-day string built once in the constructor. Rows with
 * courseLiveType 1 show an animated icon and a "直播中" badge; other rows show "未开始" and put reminder
 * text in tv_desc. A partial refresh with the payload "remind" redoes only tv_desc. The teacher
 * block and tv_desc are child click views that the host handles.
 */
package com.zalnoza.component.function.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.HomeResponseEntity;

import java.util.Calendar;
import java.util.List;

public class HomeNewLiveListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.LiveResourceListBean, BaseViewHolder> {

    /**
     * Zero-padded "MM-dd" taken when the adapter is built, e.g. month 3 and day 5 give "03-05"; it
     * is not re-read on later binds.
     */
    private final String today;

    public HomeNewLiveListAdapter() {
        super(R.layout.layout_item_home_live_list);
        addChildClickViewIds(R.id.fl_teacher, R.id.tv_desc);
        // Calendar.MONTH counts from zero, hence the +1.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int date = Calendar.getInstance().get(Calendar.DATE);
        today = (month < 10 ? "0" + month : month + "") + "-" + (date < 10 ? "0" + date : date + "");
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeResponseEntity.DataBean.LiveResourceListBean item, List<?> payloads) {
        // Only payload refreshes arrive here; with nothing to apply, the row stays unchanged.
        if (payloads.size() == 0) {
            return;
        }
        // Only the first payload is read, and it is cast to String.
        if (((String) payloads.get(0)).equals("remind")) {
            configRemind(holder, item);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeResponseEntity.DataBean.LiveResourceListBean item) {
        // The layout position drives both the colour scheme (row 0 versus the rest) and the
        // divider (hidden on the last row).
        int pos = holder.getLayoutPosition();
        View vBg = holder.getView(R.id.v_teacher_bg);
        CardView cardView = holder.getView(R.id.cv_teacher);
        vBg.setBackgroundResource(pos == 0 ? R.drawable.shape_bg_radius32_f08341 : R.drawable.shape_bg_radius32_2d99e6);
        cardView.setCardBackgroundColor(getContext().getResources().getColor(pos == 0 ? R.color.bg_avatar_pink : R.color.bg_avatar_light_blue));
        ImageView imgTeacherAvatar = holder.getView(R.id.iv_icon);
        GlideHelper.loadInsideImage(getContext(), imgTeacherAvatar, item.lecturerHeadPic);
        // Drops the first five characters (the year part), then swaps any match of today's "MM-dd"
        // for "今天"; e.g. "03-05 19:30" becomes "今天 19:30" when today is 03-05.
        String dateTime = item.liveStartTime.substring(5).replace(today, "今天");
        holder.setText(R.id.tv_title, item.resourceTitle)
                .setGone(R.id.v_divider, pos + 1 == getData().size())
                .setText(R.id.tv_desc, "")
                .setText(R.id.tv_live_time, dateTime)
                .setText(R.id.tv_live_day, item.lecturerName);
        ImageView iconLiving = holder.getView(R.id.iv_living_gif);
        TextView tvStatus = holder.getView(R.id.tv_status);
        if (item.courseLiveType == 1) {
            iconLiving.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asGif().load(R.drawable.ic_playing_gif).into(iconLiving);
            tvStatus.setBackgroundResource(R.drawable.shape_bg_radius8_fff4dd);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.main_color));
            // The live badge uses narrower, uneven padding; the not-started badge below uses
            // wider, even padding, and both must be reset on every bind because rows are recycled.
            tvStatus.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_2), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_5), 0);
            tvStatus.setText("直播中");
        } else {
            iconLiving.setVisibility(View.GONE);
            tvStatus.setBackgroundResource(R.drawable.shape_bg_rectangle_radius10_ededed);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.white));
            tvStatus.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_10), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_10), 0);
            tvStatus.setText("未开始");

            // Only not-started rows get reminder text.
            configRemind(holder, item);
        }
    }

    /**
     * Only the text reflects remindFlag ("已提醒" or "提醒我"); the text colour and background come out
     * the same in both branches.
     */
    private void configRemind(BaseViewHolder holder, HomeResponseEntity.DataBean.LiveResourceListBean item) {
        holder.setTextColorRes(R.id.tv_desc, R.color.main_new_color)
                .setText(R.id.tv_desc, item.remindFlag ? "已提醒" : "提醒我");
        TextView tv = holder.getView(R.id.tv_desc);
        if (item.remindFlag) {
            tv.setBackgroundColor(getContext().getResources().getColor(R.color.main_new_color_transparent));
        } else {
            tv.setBackgroundColor(getContext().getResources().getColor(R.color.main_new_color_transparent));
        }
    }
}
