/*
 * Base for the clickable span that stands in for a table in HtmlTextView. The view keeps one
 * prototype, calls newInstance once per table and stores that table's HTML in the copy, so each
 * link opens its own table.
 */
package com.zalnoza.component.widget.html.text;

import android.text.style.ClickableSpan;

/**
 * HtmlTextView 中代替表格的链接；每个表格用 newInstance() 得到一个新 span，并带上该表格的 HTML
 */
public abstract class ClickableTableSpan extends ClickableSpan {

    /**
     * Null until setTableHtml is called; protected so subclasses can read it in onClick.
     */
    protected String tableHtml;

    public abstract ClickableTableSpan newInstance();

    public void setTableHtml(String tableHtml) {
        this.tableHtml = tableHtml;
    }

    public String getTableHtml() {
        return tableHtml;
    }
}
