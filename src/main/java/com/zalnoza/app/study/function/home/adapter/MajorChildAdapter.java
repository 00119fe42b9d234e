/*
 * Shows the majors of one category as a sectioned list: header rows (HeadMajor entries whose
 * isHeader() is true) show their header text, and normal rows show a course name. The selected
 * course is read from the static SelectMajorActivity.instance, so that screen must be alive while
 * rows bind or get clicked. Clicking a different course saves it through saveMajor and posts
 * MajorChooseEvent and MajorChooseRefreshStudyEvent on the default EventBus. Each child click then
 * closes the selection screen, and in the first-entry flow it also opens MainActivity.
 */
package com.zalnoza.app.study.function.home.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.SelectedMajorConst;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.event.MajorChooseRefreshStudyEvent;
import com.zalnoza.app.study.function.home.SelectMajorActivity;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.main.MainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class MajorChildAdapter extends BaseSectionQuickAdapter<MajorParentAdapter.HeadMajor, BaseViewHolder> {

    private OnClickListener listener;
    /**
     * Compared with SelectedMajorConst values: it picks the preference keys in saveMajor, decides
     * whether MainActivity is opened or the listener is called, and is copied into the
     * MajorChooseEvent sent from child rows.
     */
    int fromWhere = 0;

    public MajorChildAdapter(List<MajorParentAdapter.HeadMajor> data,int fromWhere) {
        super(R.layout.item_selectmajor_headerview, R.layout.item_selectmajor_child, data);
        this.fromWhere = fromWhere;
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, final MajorParentAdapter.HeadMajor item) {
        //设置最后一条项目离adapter底部的间距
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)helper.itemView.getLayoutParams();
        // Only the row at the last adapter position gets a 15dp bottom margin, so with 10 items
        // only position 9 gets it. The else branch resets the margin to 0 because a recycled view
        // could still hold the 15dp margin.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            params.bottomMargin = DensityHelper.dip2px(getContext(), 15);
        } else {
            params.bottomMargin = DensityHelper.dip2px(getContext(), 0);
        }
        helper.itemView.setLayoutParams(params);

        ImageView iv_bg = helper.getView(R.id.iv_bg);

        helper.setText(R.id.tv_headMajor, item.header);
        if (!item.isHasSub) {//属于没有子列表的专业
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SelectMajorActivity.instance.currentChildCourseId != item.major.courseId) {
                        saveMajor(SelectMajorActivity.instance.currentParentCourseId,
                                item.major.courseId, item.major.courseName, item.major.serverCode);
                        MajorChooseEvent chooseEvent = new MajorChooseEvent();
                        chooseEvent.courseName = item.major.courseName;
                        chooseEvent.majorId = item.major.courseId;
                        EventBus.getDefault().post(chooseEvent);
                    }
                    if (fromWhere == SelectedMajorConst.FROM_WHERE_FIRST && listener != null) {
                        listener.onClick();
                    }
                    SelectMajorActivity.instance.finish();
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final MajorParentAdapter.HeadMajor item) {
        TextView tv_childMajor = helper.getView(R.id.tv_childMajor);
        tv_childMajor.setText(item.major.courseName);
        tv_childMajor.setBackgroundResource(R.drawable.shape_bg_rectangle_radiu3_grey_eeeeee);
        // The current course is shown in green and every other course in dark grey; both branches
        // set the color because recycled views keep their last one.
        if (SelectMajorActivity.instance.currentChildCourseId == item.major.courseId) {
            tv_childMajor.setTextColor(Color.parseColor("#00D96B"));
        } else {
            tv_childMajor.setTextColor(Color.parseColor("#222222"));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving and the events happen only when the tapped course differs from the
                // current one. Tapping the course that is already selected just closes the screen.
                if (SelectMajorActivity.instance.currentChildCourseId != item.major.courseId) {
                    saveMajor(SelectMajorActivity.instance.currentParentCourseId,
                            item.major.courseId, item.major.courseName,item.major.serverCode);
                    MajorChooseEvent chooseEvent = new MajorChooseEvent();
                    chooseEvent.courseName = item.major.courseName;
                    chooseEvent.majorId = item.major.courseId;
                    chooseEvent.fromWhere = fromWhere;
                    EventBus.getDefault().post(chooseEvent);
                    // The refresh event is posted right after the choose event, and only together
                    // with it.
                    EventBus.getDefault().post(new MajorChooseRefreshStudyEvent());
                }

                SelectMajorActivity.instance.finish();
                // In the first-entry flow, MainActivity is started from the adapter's context
                // after the selection screen is told to finish.
                if(fromWhere == SelectedMajorConst.FROM_WHERE_FIRST){
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    getContext().startActivity(intent);
                }
                SelectMajorActivity.instance.finish();
            }
        });
    }

    /**
     * Exercise selections go under their own three keys, so they do not overwrite the general
     * major selection. Any other fromWhere writes the general keys. For each key set, the parent
     * id, the course id and the course name are written.
     */
    private void saveMajor(int parentId, int childId, String majorName,String serverCode) {
        if (fromWhere == SelectedMajorConst.FROM_WHERE_EXERCISES) {
            SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_PARENT_ID", parentId);
            SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", childId);
            SPHelper.putString("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME", majorName);
        } else {
            SPHelper.putInt("pref_selectmajor_parentid", parentId);
            SPHelper.putInt("pref_select_major_id", childId);
            SPHelper.putString("pref_selectmajor_coursename", majorName);
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only header-row clicks call this, and only when fromWhere is FROM_WHERE_FIRST and a listener
     * has been set.
     */
    public interface OnClickListener {
        void onClick();
    }
}
