/*
 * Shows a list of the course's classes, where each entry is either a live group or a video group.
 * The adapter picks the binder by the item's class: LiveListEntity items go to LiveBinderAdapter
 * and VideoListEntity items to VideoBinderAdapter. Both binders inflate the same row layout and
 * style it the same way. The row whose layout position equals classPosition gets green
 * highlighting, and every other row gets grey and black styling.
 */
package com.zalnoza.app.study.function.clazz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.CourseClassInfoRespEntity;
import com.zalnoza.app.study.widget.RoundProgressBar;

public class ClazzListAdapter extends BaseBinderAdapter {
    /**
     * Index of the highlighted row, compared against each holder's layout position; only the
     * constructor assigns it in this class.
     */
    int classPosition;
    /**
     * Used only to get a LayoutInflater for new rows; colours come from the adapter's own
     * getContext().
     */
    Context context;

    public ClazzListAdapter(Context context, int classPosition) {
        this.context = context;
        this.classPosition = classPosition;
        // Items of any class without a registered binder cannot be displayed by this adapter.
        addItemBinder(CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity.class, new LiveBinderAdapter());
        addItemBinder(CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity.class, new VideoBinderAdapter());
    }

    class VideoBinderAdapter extends BaseItemBinder<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity, BaseViewHolder> {

        @Override
        public void convert(BaseViewHolder holder, CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity data) {
            // The lesson count text is the total number followed by a fixed suffix; for example, a
            // total of 12 shows the number 12 before that suffix.
            holder.setText(R.id.tv_clazz_name, data.getCourseName())
                    .setText(R.id.tv_clazz_num, data.getTotalNum() + "课时")
                    .setText(R.id.tv_teacher_name, data.getLecturerName());
            RoundProgressBar roundProgressBar = holder.findView(R.id.progress);
            // For example, with classPosition 2, the row at position 2 gets the green border and
            // text, while rows 0, 1 and 3 get grey and black. Because the comparison uses layout
            // position, the highlight follows the row's place in the list, not the item's
            // identity.
            if (classPosition == holder.getLayoutPosition()){
                holder.getView(R.id.rl_item).setBackgroundResource(R.drawable.shape_border_rectangle_radius24_main_green);
                holder.setTextColorRes(R.id.tv_clazz_name, R.color.main_color)
                        .setTextColorRes(R.id.tv_clazz_num, R.color.main_color)
                        .setBackgroundResource(R.id.line, R.color.main_color)
                        .setTextColorRes(R.id.tv_teacher_name, R.color.main_color);
                roundProgressBar.setProgress(data.getStudyProgress(), ContextCompat.getColor(getContext(), R.color.main_color));
            }else {
                holder.getView(R.id.rl_item).setBackgroundResource(R.drawable.shape_border_rectangle_radius24_grey);
                holder.setTextColorRes(R.id.tv_clazz_name, R.color.black)
                        .setTextColorRes(R.id.tv_clazz_num, R.color.black)
                        .setBackgroundResource(R.id.line, R.color.grey_300)
                        .setTextColorRes(R.id.tv_teacher_name, R.color.black);
                roundProgressBar.setProgress(data.getStudyProgress(), ContextCompat.getColor(getContext(), R.color.black));
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied against the RecyclerView.
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_clazz, null, false));
        }
    }

    /**
     * Renders live groups with exactly the same fields, colours and highlight rule as
     * VideoBinderAdapter, so a change to one row style has to be repeated in both binders.
     */
    class LiveBinderAdapter extends BaseItemBinder<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity, BaseViewHolder> {

        @Override
        public void convert(BaseViewHolder holder, CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity data) {
            holder.setText(R.id.tv_clazz_name, data.getCourseName())
                    .setText(R.id.tv_clazz_num, data.getTotalNum() + "课时")
                    .setText(R.id.tv_teacher_name, data.getLecturerName());
            RoundProgressBar roundProgressBar = holder.findView(R.id.progress);
            if (classPosition == holder.getLayoutPosition()){
                holder.getView(R.id.rl_item).setBackgroundResource(R.drawable.shape_border_rectangle_radius24_main_green);
                holder.setTextColorRes(R.id.tv_clazz_name, R.color.main_color)
                        .setTextColorRes(R.id.tv_clazz_num, R.color.main_color)
                        .setBackgroundResource(R.id.line, R.color.main_color)
                        .setTextColorRes(R.id.tv_teacher_name, R.color.main_color);
                roundProgressBar.setProgress(data.getStudyProgress(), ContextCompat.getColor(getContext(), R.color.main_color));
            }else {
                holder.getView(R.id.rl_item).setBackgroundResource(R.drawable.shape_border_rectangle_radius24_grey);
                holder.setTextColorRes(R.id.tv_clazz_name, R.color.black)
                        .setTextColorRes(R.id.tv_clazz_num, R.color.black)
                        .setBackgroundResource(R.id.line, R.color.grey_300)
                        .setTextColorRes(R.id.tv_teacher_name, R.color.black);
                roundProgressBar.setProgress(data.getStudyProgress(), ContextCompat.getColor(getContext(), R.color.black));
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_clazz, null, false));
        }
    }

}
