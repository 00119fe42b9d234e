/*
 * Shows the lecturers of a face-to-face course detail with the same skeleton approach and row
 * layout as the course lecturer list. Each bind covers the name, intro and avatar with grey
 * placeholders, then posts a task on the row that, 1200 ms later, removes them, loads the head
 * picture and sets the stage name and intro. Per-row Broccoli managers and pending tasks live in
 * two maps keyed by itemView. onDestroy cancels all pending tasks, clears the placeholders and
 * empties both maps.
 */
package com.zalnoza.component.function.study.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.FaceToFaceDetailEntity;
import com.zalnoza.component.helper.DrawableUtils;

import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

/**
 * 面授课程详情老师列表
 */
public class FaceToFaceCourseTeacherListAdapter extends BaseQuickAdapter<FaceToFaceDetailEntity.LecturerListBean, BaseViewHolder>{

    /**
     * Reused across binds of the same row view; only onDestroy removes entries.
     */
    private Map<View, Broccoli> mViewPlaceholderManager = new HashMap<>();
    /**
     * Holds the runnable last posted on each row, so that removeCallbacks gets the exact instance.
     */
    private Map<View, Runnable> mTaskManager = new HashMap<>();
    String color = "#F7F7F7";
    /**
     * A grey parsed once per adapter instance and shared by all placeholder drawables.
     */
    int placeHolderColor = Color.parseColor(color);

    public FaceToFaceCourseTeacherListAdapter() {
        super(R.layout.item_course_info_teacher);
    }

    @Override
    protected void convert(BaseViewHolder holder, FaceToFaceDetailEntity.LecturerListBean model) {
        final View tv_teacher_name = holder.getView(R.id.tv_teacher_name);
        final View tv_teacher_info = holder.getView(R.id.tv_teacher_info);
        final View iv_teacher_header = holder.getView(R.id.iv_teacher_header);

        // A row view seen for the first time gets a new manager, which is stored for its later
        // binds.
        Broccoli broccoli = mViewPlaceholderManager.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(holder.itemView, broccoli);
        }
        //清除之前的占位图(如果有的话)，重新添加占位图
        broccoli.removeAllPlaceholders();
        // The name and intro get rectangle placeholders, and the avatar gets an oval one.
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tv_teacher_name)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tv_teacher_info)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(iv_teacher_header)
                .setDrawable(DrawableUtils.createOvalDrawable(placeHolderColor))
                .build());
        // Placeholders stay until the posted task runs or onDestroy removes them.
        broccoli.show();

        //清除之前的任务，重新添加新的任务
        Runnable runnable = mTaskManager.get(holder.itemView);
        // A new task is created on every bind, so it uses the current holder and model.
        // Any pending post for this row is cancelled first, so at most one run per row is queued.
        if (runnable != null) {
            holder.itemView.removeCallbacks(runnable);
            runnable = null;
        }
        if (runnable == null) {
            final Broccoli finalBroccoli = broccoli;
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread once the delay passes; model is the item from the
                    // bind that posted this task.
                    finalBroccoli.removeAllPlaceholders();
                    ImageView iv_teacher_header = holder.getView(R.id.iv_teacher_header);
                    GlideHelper.loadCircleImage(getContext(), iv_teacher_header, model.getHeadPicKey());
                    holder.setText(R.id.tv_teacher_name, model.getStageName())
                            .setText(R.id.tv_teacher_info, model.getIntro());
                }
            };
            mTaskManager.put(holder.itemView, runnable);
        }
        //当数据好了，设置数据。
        holder.itemView.postDelayed(runnable, 1200);
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // Each pending task is cancelled on its own row view, so none fires after teardown.
        for (View view : mTaskManager.keySet()) {
            view.removeCallbacks(mTaskManager.get(view));
        }
        for (Broccoli broccoli : mViewPlaceholderManager.values()) {
            broccoli.removeAllPlaceholders();
        }
        mViewPlaceholderManager.clear();
        mTaskManager.clear();
    }
}
