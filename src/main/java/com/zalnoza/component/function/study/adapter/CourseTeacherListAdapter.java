/*
 * Lists a course's lecturers with a skeleton effect. Each bind first covers the name, intro and
 * avatar with grey Broccoli placeholders, then posts a task on the row view that removes them and
 * fills in the real data 1200 ms later. Two maps keyed by each row's itemView hold that row's
 * Broccoli instance and its pending task, so a recycled row reuses its manager and cancels the
 * task left by its earlier item. onDestroy cancels every queued task, drops all placeholders and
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
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.helper.DrawableUtils;

import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class CourseTeacherListAdapter extends BaseQuickAdapter<CourseInfoResponseEntity.DataBean.CourseLecturerListBean, BaseViewHolder> {
    /**
     * One Broccoli per row view, created on the first bind and reused afterwards; entries stay
     * until onDestroy clears them.
     */
    private Map<View, Broccoli> mViewPlaceholderManager = new HashMap<>();
    /**
     * The latest task posted for each row view, kept so a rebind or onDestroy can pass that same
     * instance to removeCallbacks.
     */
    private Map<View, Runnable> mTaskManager = new HashMap<>();
    String color = "#F7F7F7";
    /**
     * Parsed once per adapter from the hex string above and shared by all three placeholder
     * shapes.
     */
    int placeHolderColor = Color.parseColor(color);

    public CourseTeacherListAdapter() {
        super(R.layout.item_course_info_teacher);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseInfoResponseEntity.DataBean.CourseLecturerListBean entity) {
        final View tv_teacher_name = holder.getView(R.id.tv_teacher_name);
        final View tv_teacher_info = holder.getView(R.id.tv_teacher_info);
        final View iv_teacher_header = holder.getView(R.id.iv_teacher_header);

        // RecyclerView reuses itemView across items, so this lookup finds the manager from the
        // row's previous bind.
        Broccoli broccoli = mViewPlaceholderManager.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(holder.itemView, broccoli);
        }
        //清除之前的占位图(如果有的话)，重新添加占位图
        broccoli.removeAllPlaceholders();
        // The two text views get rectangle placeholders, and the avatar gets an oval one to match
        // its circular image.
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
        // Placeholders stay visible from here until the posted task runs.
        broccoli.show();

        //清除之前的任务，重新添加新的任务
        Runnable runnable = mTaskManager.get(holder.itemView);
        // A new task is created on every bind so it captures the current lecturer entity.
        // The previous pending post is cancelled first, so at most one run per row is queued.
        if (runnable != null) {
            holder.itemView.removeCallbacks(runnable);
            runnable = null;
        }
        if (runnable == null) {
            // The task captures this reference so that it clears the same manager that showed
            // these placeholders.
            final Broccoli finalBroccoli = broccoli;
            runnable = new Runnable() {
                @Override
                public void run() {
                    finalBroccoli.removeAllPlaceholders();
                    // Runs on the main thread after the delay. By then entity is still the item
                    // from this bind, because a later bind of the row removes this task.
                    holder.setText(R.id.tv_teacher_name,entity.lecturerName)
                            .setText(R.id.tv_teacher_info,entity.lecturerIntro);
                    ImageView iv_teacher_header = holder.getView(R.id.iv_teacher_header);
                    GlideHelper.loadCircleImage(getContext(), iv_teacher_header, entity.lecturerHeadPic);
                }
            };

            //保存runnable到Map中，方便取出来删除
            mTaskManager.put(holder.itemView, runnable);
        }

        //当数据好了，设置数据。
        holder.itemView.postDelayed(runnable, 1200);
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // Each stored task is removed from its own view, so rows whose delay has not yet passed do
        // not write into views after teardown.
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
