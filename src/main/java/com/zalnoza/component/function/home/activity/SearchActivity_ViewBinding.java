/*
 * Connects SearchActivity's view fields and its two click handlers to views found under a root
 * view, and undoes those links in unbind. The one-argument constructor uses the window's decor
 * view as that root. The history clear button and the suggestion panel each fill a field and also
 * get a debounced click listener, while the title view, history title, chip container and
 * suggestion list are only assigned to fields. Only the two clickable views are kept here, so
 * unbind can remove their listeners.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.FlowLayout;
import com.zalnoza.component.widget.TitleViewSearch;

public class SearchActivity_ViewBinding implements Unbinder {

    private SearchActivity target;
    private View tvHistoryClearView;
    private View flAutosuggestView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;
        // Each required lookup throws at bind time when its id is missing or the view has the
        // wrong type, so the layout must contain all six views.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleViewSearch.class);
        target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
        // One lookup serves both the field and the click binding; castView checks the type
        // separately, so a wrong type fails with the field's name.
        View viewHistoryClear = Utils.findRequiredView(source, R.id.tv_history_clear, "field 'tvHistoryClear' and method 'onClearHistory'");
        target.tvHistoryClear = Utils.castView(viewHistoryClear, R.id.tv_history_clear, "field 'tvHistoryClear'", TextView.class);
        this.tvHistoryClearView = viewHistoryClear;
        viewHistoryClear.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClearHistory(p0);
            }
        });
        target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", FlowLayout.class);
        View viewAutoSuggest = Utils.findRequiredView(source, R.id.fl_autosuggest, "field 'flAutosuggest' and method 'hiddenAutosuggestion'");
        target.flAutosuggest = Utils.castView(viewAutoSuggest, R.id.fl_autosuggest, "field 'flAutosuggest'", FrameLayout.class);
        this.flAutosuggestView = viewAutoSuggest;
        // Tapping anywhere on the panel that no child handles reaches hiddenAutosuggestion, which
        // only hides the keyboard.
        viewAutoSuggest.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.hiddenAutosuggestion(p0);
            }
        });
        target.rvAutosuggest = Utils.findRequiredViewAsType(source, R.id.rv_autosuggest, "field 'rvAutosuggest'", RecyclerView.class);
    }

    public void unbind() {
        SearchActivity target = this.target;
        // The target is cleared first, so a second unbind finds null and throws instead of
        // touching views that were already released.
        if (target != null) {
            this.target = null;
            target.titleView = null;
            target.tvHistoryTitle = null;
            target.tvHistoryClear = null;
            target.flowlayoutHistory = null;
            target.flAutosuggest = null;
            target.rvAutosuggest = null;
            this.tvHistoryClearView.setOnClickListener(null);
            this.tvHistoryClearView = null;
            this.flAutosuggestView.setOnClickListener(null);
            this.flAutosuggestView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
