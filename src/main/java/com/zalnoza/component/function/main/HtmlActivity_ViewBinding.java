/*
 * Connects HtmlActivity's title text, share icon, title bar, web view and progress bar to views in
 * a given layout. Clicks on the share and back icons go to the activity's one onViewClicked
 * handler. The constructor fills the fields and keeps both clickable views, and unbind undoes
 * exactly that, so it may run only once per binding.
 */
package com.zalnoza.component.function.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.X5WebView;

public class HtmlActivity_ViewBinding implements Unbinder {
    private HtmlActivity target;

    private View ivShareView;
    private View ivBackView;

    public HtmlActivity_ViewBinding(HtmlActivity target) {
        // The one-argument form searches the whole window, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The share icon is fetched once as a plain View so the same reference can be cast into
        // the field and also keep the click listener; a missing id fails with the quoted
        // description.
        View view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // This id comes from another module's resource class, unlike the other views.
        target.webView = Utils.findRequiredViewAsType(source, com.zalnoza.umenglib.R.id.webView, "field 'webView'", X5WebView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        // The back icon gets no field, only a click listener, and shares onViewClicked with the
        // share icon, so the handler must tell them apart by v.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HtmlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivShare = null;
        target.rlTitleBar = null;
        target.webView = null;
        target.pbProgress = null;

        // The listeners are removed because the anonymous listeners hold the activity.
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
