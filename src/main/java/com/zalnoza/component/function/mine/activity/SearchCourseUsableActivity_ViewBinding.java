/*
 * Wires a SearchCourseUsableActivity to its layout. The constructor looks up each required view by
 * id and casts it into the activity's fields. It also attaches listeners that forward editor
 * actions, text changes and clicks to the activity's handler methods. The views that get
 * listeners, and the text watcher, are kept here so unbind can detach exactly those listeners
 * later. unbind may run once after construction; a second call throws because target has already
 * been cleared.
 */
package com.zalnoza.component.function.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.CheckableTextView;

public class SearchCourseUsableActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private SearchCourseUsableActivity target;

    /**
     * These views are kept only so unbind can remove the listeners set on them. The watcher is
     * kept because removeTextChangedListener needs the same instance that was added.
     */
    private View etSearchTextView;
    private TextWatcher etSearchTextWatcher;
    private View ivClearView;
    private View flMenuCategoryView;
    private View flMenuTypeView;
    private View flMenuTryView;
    private View flMenuFreeView;

    public SearchCourseUsableActivity_ViewBinding(SearchCourseUsableActivity target) {
        // Searches from the window's decor view, so every id below must already be in the
        // activity's inflated content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SearchCourseUsableActivity_ViewBinding(final SearchCourseUsableActivity target, View source) {
        this.target = target;

        // Each findRequired call throws, naming the field, if the id is missing or the view has
        // another type, so a layout change fails here rather than as a later null pointer.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.groupSearchInput = Utils.findRequiredViewAsType(source, R.id.group_search_input, "field 'groupSearchInput'", Group.class);
        // One lookup serves the field and both listeners, so the same view instance gets the
        // editor-action listener and the watcher.
        View view = Utils.findRequiredView(source, R.id.et_search_text, "field 'etSearchText', method 'onSearchTextMethod', and method 'onSearchTextInput'");
        target.etSearchText = Utils.castView(view, R.id.et_search_text, "field 'etSearchText'", EditText.class);
        etSearchTextView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The activity's return value decides whether the editor action counts as handled.
                return target.onSearchTextMethod(p0, p1, p2);
            }
        });
        // Only onTextChanged forwards, and it passes the whole current text rather than the
        // changed range, so onSearchTextInput sees the full query on every edit.
        etSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onSearchTextInput(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etSearchTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearSearchText'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        // DebouncingOnClickListener routes clicks through doClick and ignores further clicks until
        // it re-enables itself on the main thread, so a fast double tap runs clearSearchText once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearSearchText(p0);
            }
        });
        target.clMenu = Utils.findRequiredViewAsType(source, R.id.cl_menu, "field 'clMenu'", ConstraintLayout.class);
        // All four menu frames send clicks to the same onMenuClick, which has to tell them apart
        // by the view it is given.
        view = Utils.findRequiredView(source, R.id.fl_menu_category, "field 'flMenuCategory' and method 'onMenuClick'");
        target.flMenuCategory = Utils.castView(view, R.id.fl_menu_category, "field 'flMenuCategory'", FrameLayout.class);
        flMenuCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        target.tvMenuCategory = Utils.findRequiredViewAsType(source, R.id.tv_menu_category, "field 'tvMenuCategory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_menu_type, "field 'flMenuType' and method 'onMenuClick'");
        target.flMenuType = Utils.castView(view, R.id.fl_menu_type, "field 'flMenuType'", FrameLayout.class);
        flMenuTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        target.tvMenuType = Utils.findRequiredViewAsType(source, R.id.tv_menu_type, "field 'tvMenuType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_menu_try, "field 'flMenuTry' and method 'onMenuClick'");
        target.flMenuTry = Utils.castView(view, R.id.fl_menu_try, "field 'flMenuTry'", FrameLayout.class);
        flMenuTryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        // The try and free labels are bound as CheckableTextView, so the layout must declare that
        // type for these ids or the type check fails.
        target.tvMenuTry = Utils.findRequiredViewAsType(source, R.id.tv_menu_try, "field 'tvMenuTry'", CheckableTextView.class);
        view = Utils.findRequiredView(source, R.id.fl_menu_free, "field 'flMenuFree' and method 'onMenuClick'");
        target.flMenuFree = Utils.castView(view, R.id.fl_menu_free, "field 'flMenuFree'", FrameLayout.class);
        flMenuFreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        target.tvMenuFree = Utils.findRequiredViewAsType(source, R.id.tv_menu_free, "field 'tvMenuFree'", CheckableTextView.class);
        target.srlResult = Utils.findRequiredViewAsType(source, R.id.srl_result, "field 'srlResult'", SmartRefreshLayout.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field first, so a later unbind reports the
        // bindings as cleared even if a step below throws.
        SearchCourseUsableActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields releases the views while the activity object lives on;
        // code that reads these fields after unbind gets null.
        target.ivBack = null;
        target.tvTitle = null;
        target.groupSearchInput = null;
        target.etSearchText = null;
        target.ivClear = null;
        target.clMenu = null;
        target.flMenuCategory = null;
        target.tvMenuCategory = null;
        target.flMenuType = null;
        target.tvMenuType = null;
        target.flMenuTry = null;
        target.tvMenuTry = null;
        target.flMenuFree = null;
        target.tvMenuFree = null;
        target.srlResult = null;
        target.rvResult = null;

        ((TextView) etSearchTextView).setOnEditorActionListener(null);
        ((TextView) etSearchTextView).removeTextChangedListener(etSearchTextWatcher);
        etSearchTextWatcher = null;
        etSearchTextView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        flMenuCategoryView.setOnClickListener(null);
        flMenuCategoryView = null;
        flMenuTypeView.setOnClickListener(null);
        flMenuTypeView = null;
        flMenuTryView.setOnClickListener(null);
        flMenuTryView = null;
        flMenuFreeView.setOnClickListener(null);
        flMenuFreeView = null;
    }
}
