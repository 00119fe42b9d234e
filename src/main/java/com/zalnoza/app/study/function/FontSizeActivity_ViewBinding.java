/*
 * Binds FontSizeActivity's four view fields to views found by id and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view. Unbind may run once
 * only: a second call finds target null and throws IllegalStateException.
 */
package com.zalnoza.app.study.function;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.FontSizeView;

public class FontSizeActivity_ViewBinding implements Unbinder {
    private FontSizeActivity target;

    public FontSizeActivity_ViewBinding(FontSizeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FontSizeActivity_ViewBinding(FontSizeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another view type, so the
        // layout must contain all four views.
        target.fsvFontSize = Utils.findRequiredViewAsType(source, R.id.fsv_font_size, "field 'fsvFontSize'", FontSizeView.class);
        target.tv_font_size1 = Utils.findRequiredViewAsType(source, R.id.tv_font_size1, "field 'tv_font_size1'", TextView.class);
        target.tv_font_size2 = Utils.findRequiredViewAsType(source, R.id.tv_font_size2, "field 'tv_font_size2'", TextView.class);
        target.tv_font_size3 = Utils.findRequiredViewAsType(source, R.id.tv_font_size3, "field 'tv_font_size3'", TextView.class);
    }

    @Override
    public void unbind() {
        FontSizeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the fields are cleared, so a repeated unbind is caught by the
        // check above.
        this.target = null;

        target.fsvFontSize = null;
        target.tv_font_size1=null;
        target.tv_font_size2=null;
        target.tv_font_size3=null;
    }
}
