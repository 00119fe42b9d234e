package com.zalnoza.component.function.home.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.helper.DrawableUtils;

import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

/**
 * Dialog variant of the tag list: a grey placeholder covers each tag, and the text is filled in
 * after a delay.
 */
public class DialogCoursePlanDetailTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Keyed by item view, so a recycled holder reuses one Broccoli and keeps one pending Runnable.
     */
    private Map<View, Broccoli> mViewPlaceholderManager = new HashMap<>();
    private Map<View, Runnable> mTaskManager = new HashMap<>();

    public DialogCoursePlanDetailTagAdapter() {
        super(R.layout.layout_course_plan_tag_dialog);
    }

    String color = "#F7F7F7";
    int placeHolderColor = Color.parseColor(color);

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        View place = holder.getView(R.id.rtv_text);
        Broccoli broccoli = mViewPlaceholderManager.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(holder.itemView, broccoli);
        }

        // Drops the placeholder from the previous bind before adding a new one for this view.
        broccoli.removeAllPlaceholders();
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(place)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5.f))
                .build());

        broccoli.show();

        // Replace the placeholder with the real text after a delay
        Runnable runnable = mTaskManager.get(holder.itemView);
        // If a task already exists for this view, its pending post is cancelled and a task for the
        // current item replaces it, so only one is queued per view.
        if (runnable != null) {
            holder.itemView.removeCallbacks(runnable);
        }
        Broccoli finalBroccoli = broccoli;
        runnable = new Runnable() {
            @Override
            public void run() {
                finalBroccoli.removeAllPlaceholders();
                holder.setText(R.id.rtv_text, item);
            }
        };
        mTaskManager.put(holder.itemView, runnable);
        // Delay is 2400 / 2 = 1200 ms.
        holder.itemView.postDelayed(runnable, 2400 / 2);
    }

    /**
     * Call when the dialog goes away: cancels pending posts, clears placeholders and releases the
     * view references.
     */
    public void onDestroy() {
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
