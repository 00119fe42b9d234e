/*
 * Shows course cards in which each data item is an integer code: 1 is the video-course card and 2
 * is the live-course card. Each card holds a nested RecyclerView that cannot scroll, filled from
 * the lists given to setChildListData. That call must come before binding, because convert reads
 * both lists' sizes. Card width is 345 when exactly one list has items and 300 otherwise. A tap on
 * a nested row sends an analytics event with the course id and opens VideoCourseInfoActivity for
 * it.
 */
package com.zalnoza.component.function.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.List;

public class HomeSpecialCourseListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    /**
     * Shared by every card and replaced only through setChildListData.
     */
    private List<HomeResponseEntity.DataBean.LiveListBean> liveList;
    private List<HomeResponseEntity.DataBean.VideoListBean> videoList;

    public HomeSpecialCourseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer integer) {
        RecyclerView rvCourse = helper.getView(R.id.rv_course);
        // A new layout manager that cannot scroll either way is set on each bind, so the nested
        // list never scrolls by itself inside the card.
        rvCourse.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        TextView tvText = helper.getView(R.id.tv_text);

        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Exactly one non-empty list gives the wide card: 0 live and 3 video give 345; 2 and 2, or
        // 0 and 0, give 300. The sizes are read before the null checks below, so both lists must
        // be non-null here.
        if (liveList.size() == 0 && videoList.size() != 0 || (liveList.size() != 0 && videoList.size() == 0)) {
            layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_345);
        } else {
            layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_300);
        }

        helper.itemView.setLayoutParams(layoutParams);
        // Code 1 builds the video card; a code other than 1 or 2 leaves the title and nested list
        // as they were.
        if ((integer == 1 && videoList != null)) {
            tvText.setText("视频课");
            // A new nested adapter is made on every bind and shares the same list object as this
            // adapter.
            HomeSpecialCourseVideoListAdapter adapter = new HomeSpecialCourseVideoListAdapter(R.layout.item_home_special_course_list_item,videoList);
            rvCourse.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The position indexes videoList directly; this works because the nested
                    // adapter was given that same list.
                    HomeResponseEntity.DataBean.VideoListBean bean = videoList.get(position);
                    UmengEventHelper.Builder(getContext(), "HomePage_Home_CardClick")
                            .flowPutData("courseid", String.valueOf(bean.courseId))
                            .sendEvent(true, false);
                    VideoCourseInfoActivity.toThis(getContext(), bean.courseId,bean.courseAttributeType,true);
                }
            });
        }else if (integer == 2 && liveList != null) {
            tvText.setText("直播课");
            HomeSpecialCourseLiveListAdapter adapter = new HomeSpecialCourseLiveListAdapter(R.layout.item_home_special_course_list_item,liveList);
            rvCourse.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The position indexes liveList directly, matching the list the nested adapter
                    // holds.
                    HomeResponseEntity.DataBean.LiveListBean bean = liveList.get(position);
                    UmengEventHelper.Builder(getContext(), "HomePage_Home_CardClick")
                            .flowPutData("courseid", String.valueOf(bean.courseId))
                            .sendEvent(true, false);
                    VideoCourseInfoActivity.toThis(getContext(), bean.courseId,bean.courseAttributeType,true);
                }
            });
        }
    }

    /**
     * Only stores the two references and does not notify, so cards that are already bound change
     * only after they are rebound.
     */
    public void setChildListData(List<HomeResponseEntity.DataBean.LiveListBean> liveList, List<HomeResponseEntity.DataBean.VideoListBean> videoList) {
        this.liveList = liveList;
        this.videoList = videoList;
    }
}
