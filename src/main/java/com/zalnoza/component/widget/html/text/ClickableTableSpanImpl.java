/*
 * When a table link is tapped, opens the stored table in HtmlDataActivity under the title 表格
 * (table); newInstance gives HtmlTextView a fresh span for each table.
 */
package com.zalnoza.component.widget.html.text;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalnoza.component.html.HtmlDataActivity;

/**
 * 点击后在 HtmlDataActivity 中完整显示该表格
 */
public class ClickableTableSpanImpl extends ClickableTableSpan {

    @Override
    public ClickableTableSpan newInstance() {
        return new ClickableTableSpanImpl();
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Uses the clicked view's context, so toThis adds NEW_TASK unless that context is a
        // MyActivity.
        HtmlDataActivity.toThis(widget.getContext(), "表格", tableHtml);
    }
}
