/*
 * Looks up an HtmlDataActivity's title, back button and web container in a layout source and
 * stores them in the activity's fields. It also routes back-button clicks to the activity's
 * onViewClicked method. unbind undoes all of this, and only one call is allowed: a second call
 * finds target already null and throws. The one-argument constructor uses the window's decor view
 * as the source.
 */
package com.zalnoza.component.html;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class HtmlDataActivity_ViewBinding implements Unbinder {
    private HtmlDataActivity target;

    /**
     * Kept so unbind can still detach the click listener after the activity's ivBack field has
     * been cleared.
     */
    private View ivBackView;

    @UiThread
    public HtmlDataActivity_ViewBinding(HtmlDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HtmlDataActivity_ViewBinding(final HtmlDataActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is not found under source, and the quoted
        // description names the field in the error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The listener forwards the click to onViewClicked through ButterKnife's debouncing base
        // class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.flWebContainer = Utils.findRequiredViewAsType(source, R.id.fl_web_container, "field 'flWebContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HtmlDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call hit the check above and
        // throw.
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.flWebContainer = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
