/*
 * Connects a CategoryCourseFragment to its inflated layout. The constructor looks up five
 * CheckableTextView filters, a RecyclerView and a SmartRefreshLayout in source and stores them in
 * the fragment's fields. Clicks on all five filters go to the single onViewClicked(View) method,
 * which gets the clicked view and must use it to tell the filters apart. Each filter view is also
 * kept here so that unbind can detach its listener. unbind can run only once per instance.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.CheckableTextView;

public class CategoryCourseFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this object fills. unbind sets it to null, so it also marks whether
     * unbinding has already happened.
     */
    private CategoryCourseFragment target;

    /**
     * Direct references to the clickable filter views. They are kept so unbind can clear each
     * view's click listener after the fragment's own fields have been nulled.
     */
    private View tvAllView;
    private View tvLiveView;
    private View tvVideoView;
    private View tvHasVoiceView;
    private View tvFreeView;

    public CategoryCourseFragment_ViewBinding(final CategoryCourseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", CheckableTextView.class);
        tvAllView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks. The anonymous listener
        // captures target, so the view keeps the fragment reachable until unbind removes the
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onViewClicked'");
        target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", CheckableTextView.class);
        tvLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
        target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", CheckableTextView.class);
        tvVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_has_voice, "field 'tvHasVoice' and method 'onViewClicked'");
        target.tvHasVoice = Utils.castView(view, R.id.tv_has_voice, "field 'tvHasVoice'", CheckableTextView.class);
        tvHasVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_free, "field 'tvFree' and method 'onViewClicked'");
        target.tvFree = Utils.castView(view, R.id.tv_free, "field 'tvFree'", CheckableTextView.class);
        tvFreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views that have no click handler are looked up and cast in one step, with no separate
        // view reference kept.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CategoryCourseFragment target = this.target;
        // A second call fails at once instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAll = null;
        target.tvLive = null;
        target.tvVideo = null;
        target.tvHasVoice = null;
        target.tvFree = null;
        target.rvList = null;
        target.smartRefresh = null;

        // Listeners are removed after the fragment's fields are cleared. This drops the last
        // reference each filter view holds to the fragment.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvLiveView.setOnClickListener(null);
        tvLiveView = null;
        tvVideoView.setOnClickListener(null);
        tvVideoView = null;
        tvHasVoiceView.setOnClickListener(null);
        tvHasVoiceView = null;
        tvFreeView.setOnClickListener(null);
        tvFreeView = null;
    }
}
