/*
 * Connects HighFaceInfoActivity to its layout through ButterKnife. The constructor looks up the
 * four bound views and stores them in the activity's fields. It also sets debouncing click
 * listeners on five buttons, and each listener forwards to onViewClicked. Each button is kept in
 * its own field so unbind can detach its listener later. unbind reverses all of this once.
 */
package com.zalnoza.app.study.function.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.X5WebView;

public class HighFaceInfoActivity_ViewBinding implements Unbinder {
    private HighFaceInfoActivity target;

    private View view7f090279;
    private View view7f09027a;
    private View view7f090346;
    private View view7f090395;
    private View view7f090289;

    public HighFaceInfoActivity_ViewBinding(HighFaceInfoActivity target) {
        // This form uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public HighFaceInfoActivity_ViewBinding(final HighFaceInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when a view is missing or has the wrong type; the quoted
        // text names the field in that error.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090279 = view;
        // DebouncingOnClickListener drops clicks that follow too closely after one it has just
        // passed on, so a double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_empty, "method 'onViewClicked'");
        view7f09027a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view7f090346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
        view7f090395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
        view7f090289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HighFaceInfoActivity target = this.target;
        // target is cleared first, so a second unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled; this is why the request error path in the
        // activity null-checks empty.
        target.rootView = null;
        target.recyclerView = null;
        target.webView = null;
        target.empty = null;

        // Removing each listener and dropping each reference stops the views from holding the
        // activity after unbinding.
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
        view7f09027a.setOnClickListener(null);
        view7f09027a = null;
        view7f090346.setOnClickListener(null);
        view7f090346 = null;
        view7f090395.setOnClickListener(null);
        view7f090395 = null;
        view7f090289.setOnClickListener(null);
        view7f090289 = null;
    }
}
