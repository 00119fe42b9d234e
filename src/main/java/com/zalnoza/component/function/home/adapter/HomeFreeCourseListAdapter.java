/*
 * Shows free audition course cards, each with a cover image, a title and a view count followed by
 * "人已看", and opens the audition player when a card is tapped. convert stores each row's item as
 * the row view's tag and registers the adapter itself as the one click listener for every row.
 * onClick reads that tag back, sends an analytics event carrying the course id, and then starts
 * the player with the same item.
 */
package com.zalnoza.component.function.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.function.home.audition.AuditionPlayerActivity;
import com.zalnoza.component.helper.NumberHelper;
import com.zalnoza.component.helper.UmengEventHelper;

public class HomeFreeCourseListAdapter extends BaseQuickAdapter<AuditionEntity.ListBean, BaseViewHolder>  implements View.OnClickListener{

    public HomeFreeCourseListAdapter() {
        super(R.layout.item_home_free_course_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditionEntity.ListBean item) {
        // One listener serves every row, so the tag is how onClick learns which item was tapped;
        // it must be set on each bind because rows are recycled.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);
        ImageView imgView = helper.getView(R.id.iv_image);
        Glide.with(getContext()).load(item.getCoverUrl()).into(imgView);
        helper.setText(R.id.tv_name,item.getResourceTitle())
                .setText(R.id.tv_study_count, NumberHelper.getCountString(item.getViewNum())+"人已看");
    }

    @Override
    public void onClick(View v) {
        AuditionEntity.ListBean bean = (AuditionEntity.ListBean) v.getTag();
        // The course id is sent as a string because the event data is built from string values.
        umengEventDetail("HomePage_Home_CardClick",String.valueOf(bean.getCourseId()));
        AuditionPlayerActivity.toThis(getContext(), bean);
    }

    /**
     * Wraps the event under the single key "courseid"; the card click in onClick is its only
     * caller here.
     */
    public void umengEventDetail(String event_flag, String courseid) {
        UmengEventHelper.Builder(getContext(), event_flag)
                .flowPutData("courseid", courseid)
                .sendEvent(true, false);
    }
}
